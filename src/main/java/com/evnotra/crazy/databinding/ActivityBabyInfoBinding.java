/*
 * Collects typed references to the activity_baby_info layout: a LinearLayout root containing two
 * buttons, an EditText, a title bar, two ImageViews, four RelativeLayouts and three TextViews.
 * inflate produces the layout and hands it to bind. bind resolves all thirteen IDs in a set order
 * and builds the binding only after all succeed, throwing on the first absence.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ActivityBabyInfoBinding implements ViewBinding {
  /**
   * Root passed to bind and returned from getRoot; unlike some bindings, there is no public field
   * for it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etBabyName;

  /**
   * Holds the binding of the title layout built inside bind, not the raw view.
   */
  @NonNull
  public final TitleBackBinding icTitle;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Like the other RelativeLayout fields, found by its own ID; the declared type requires a
   * RelativeLayout or subclass in the layout.
   */
  @NonNull
  public final RelativeLayout rlBabyAvatar;

  @NonNull
  public final RelativeLayout rlBabyBirthday;

  @NonNull
  public final RelativeLayout rlBabyName;

  @NonNull
  public final RelativeLayout rlBabySex;

  @NonNull
  public final TextView tvBabyBirthday;

  @NonNull
  public final TextView tvBabySex;

  @NonNull
  public final TextView tvHint;

  /**
   * Private; bind is the only caller and supplies arguments it has already null-checked, in the
   * field order used here.
   */
  private ActivityBabyInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnSubmit, @NonNull EditText etBabyName, @NonNull TitleBackBinding icTitle,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivIcon, @NonNull RelativeLayout rlBabyAvatar,
      @NonNull RelativeLayout rlBabyBirthday, @NonNull RelativeLayout rlBabyName,
      @NonNull RelativeLayout rlBabySex, @NonNull TextView tvBabyBirthday,
      @NonNull TextView tvBabySex, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSubmit = btnSubmit;
    this.etBabyName = etBabyName;
    this.icTitle = icTitle;
    this.ivAvatar = ivAvatar;
    this.ivIcon = ivIcon;
    this.rlBabyAvatar = rlBabyAvatar;
    this.rlBabyBirthday = rlBabyBirthday;
    this.rlBabyName = rlBabyName;
    this.rlBabySex = rlBabySex;
    this.tvBabyBirthday = tvBabyBirthday;
    this.tvBabySex = tvBabySex;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; the caller is responsible for placing the
   * returned root.
   */
  @NonNull
  public static ActivityBabyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBabyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which is what bind needs. The
    // parent, if any, still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_baby_info, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBabyInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_baby_name;
      EditText etBabyName = ViewBindings.findChildViewById(rootView, id);
      if (etBabyName == null) {
        break missingId;
      }

      // ic_title is checked for presence like the other IDs; only a found view goes on to
      // TitleBackBinding.bind.
      id = R.id.ic_title;
      View icTitle = ViewBindings.findChildViewById(rootView, id);
      if (icTitle == null) {
        break missingId;
      }
      TitleBackBinding binding_icTitle = TitleBackBinding.bind(icTitle);

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rl_baby_avatar;
      RelativeLayout rlBabyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlBabyAvatar == null) {
        break missingId;
      }

      id = R.id.rl_baby_birthday;
      RelativeLayout rlBabyBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlBabyBirthday == null) {
        break missingId;
      }

      id = R.id.rl_baby_name;
      RelativeLayout rlBabyName = ViewBindings.findChildViewById(rootView, id);
      if (rlBabyName == null) {
        break missingId;
      }

      id = R.id.rl_baby_sex;
      RelativeLayout rlBabySex = ViewBindings.findChildViewById(rootView, id);
      if (rlBabySex == null) {
        break missingId;
      }

      id = R.id.tv_baby_birthday;
      TextView tvBabyBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyBirthday == null) {
        break missingId;
      }

      id = R.id.tv_baby_sex;
      TextView tvBabySex = ViewBindings.findChildViewById(rootView, id);
      if (tvBabySex == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // All thirteen lookups have passed by here, so no constructor argument is null. The root
      // cast still throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityBabyInfoBinding((LinearLayout) rootView, btnDelete, btnSubmit,
          etBabyName, binding_icTitle, ivAvatar, ivIcon, rlBabyAvatar, rlBabyBirthday, rlBabyName,
          rlBabySex, tvBabyBirthday, tvBabySex, tvHint);
    }
    // The order of lookups decides which ID is reported. If btn_delete and tv_hint were both
    // missing, the message names btn_delete, because it is checked first and breaks out before
    // tv_hint is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
