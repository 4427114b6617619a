/*
 * Holds typed references to the views of layout init_pre_pregnancy_duration_activity_new. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up the six required
 * children by id, casts the root to ConstraintLayout and hands them to the private constructor.
 * bind also works on a tree inflated elsewhere, and getRoot returns the root it received.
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

public final class InitPrePregnancyDurationActivityNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnHalfYearDown;

  @NonNull
  public final TextView btnHalfYearUp;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvText1;

  private InitPrePregnancyDurationActivityNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnHalfYearDown, @NonNull TextView btnHalfYearUp,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivBack, @NonNull TextView tvRight,
      @NonNull TextView tvText1) {
    this.rootView = rootView;
    this.btnHalfYearDown = btnHalfYearDown;
    this.btnHalfYearUp = btnHalfYearUp;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.tvRight = tvRight;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitPrePregnancyDurationActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached, so the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitPrePregnancyDurationActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the inflater can still build the
    // root's layout params from it, and the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.init_pre_pregnancy_duration_activity_new, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView runs on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitPrePregnancyDurationActivityNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.btnHalfYearDown;
      // Lookups run in field order. If btnHalfYearUp and tvRight are both absent, the block is
      // left with id set to btnHalfYearUp's value and only that one is reported.
      TextView btnHalfYearDown = ViewBindings.findChildViewById(rootView, id);
      if (btnHalfYearDown == null) {
        break missingId;
      }

      id = R.id.btnHalfYearUp;
      TextView btnHalfYearUp = ViewBindings.findChildViewById(rootView, id);
      if (btnHalfYearUp == null) {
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

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new InitPrePregnancyDurationActivityNewBinding((ConstraintLayout) rootView,
          btnHalfYearDown, btnHalfYearUp, ivAvatar, ivBack, tvRight, tvText1);
    }
    // For a missing tvRight, getResourceName yields the package:id/tvRight form, which becomes the
    // end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
