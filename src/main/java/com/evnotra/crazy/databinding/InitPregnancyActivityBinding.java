/*
 * Holds typed references to the seven required views of layout init_pregnancy_activity, rooted at
 * a ConstraintLayout. The inflate overloads build the tree and call bind. bind finds each child by
 * id in field order and throws a NullPointerException naming the first one absent; otherwise it
 * casts the root and calls the private constructor.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class InitPregnancyActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnPregnancy and btnPrepare are TextViews, so they offer only TextView methods despite their
   * btn names.
   */
  @NonNull
  public final TextView btnPregnancy;

  @NonNull
  public final TextView btnPrepare;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  /**
   * Private so instances come only from bind, which has ruled out null for each argument.
   */
  private InitPregnancyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPregnancy, @NonNull TextView btnPrepare,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivBack, @NonNull TextView tvRight,
      @NonNull TextView tvText1, @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.btnPregnancy = btnPregnancy;
    this.btnPrepare = btnPrepare;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.tvRight = tvRight;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitPregnancyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitPregnancyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from it and still return the layout root.
    View root = inflater.inflate(R.layout.init_pregnancy_activity, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitPregnancyActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // If both buttons are absent, id is left at btnPregnancy's value because it is checked
      // first.
      id = R.id.btnPregnancy;
      TextView btnPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (btnPregnancy == null) {
        break missingId;
      }

      id = R.id.btnPrepare;
      TextView btnPrepare = ViewBindings.findChildViewById(rootView, id);
      if (btnPrepare == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvText1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tvText2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new InitPregnancyActivityBinding((ConstraintLayout) rootView, btnPregnancy,
          btnPrepare, ivAvatar, ivBack, tvRight, tvText1, tvText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
