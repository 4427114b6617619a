/*
 * Binds the activity_yunji_login layout: a rounded head image, four text views, and an included
 * title bar exposed as a nested TitleBackBinding. Both inflate overloads end in bind. bind walks
 * six ids in a fixed order and wraps the include right after its null check. It then either builds
 * the holder or throws with the name of the first missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityYunjiLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivHeadIcon;

  /**
   * The included title bar's children are reached through this nested binding, not through fields
   * of this class.
   */
  @NonNull
  public final TitleBackBinding llTitleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUserName;

  private ActivityYunjiLoginBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivHeadIcon, @NonNull TitleBackBinding llTitleBar,
      @NonNull TextView tvContent, @NonNull TextView tvLogin, @NonNull TextView tvTips,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHeadIcon = ivHeadIcon;
    this.llTitleBar = llTitleBar;
    this.tvContent = tvContent;
    this.tvLogin = tvLogin;
    this.tvTips = tvTips;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYunjiLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYunjiLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yunji_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYunjiLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_head_icon;
      RoundedImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.llTitleBar;
      // Looked up as a plain View because the nested binding, not this class, knows the type of
      // the included root.
      View llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }
      // Built as soon as the include is found, before the four text views are checked. If one of
      // them turns out to be missing, this nested binding is dropped along with the thrown
      // exception.
      TitleBackBinding binding_llTitleBar = TitleBackBinding.bind(llTitleBar);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two TextViews would still
      // compile but would bind the wrong views to the fields.
      return new ActivityYunjiLoginBinding((LinearLayout) rootView, ivHeadIcon, binding_llTitleBar,
          tvContent, tvLogin, tvTips, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
