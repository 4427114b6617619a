/*
 * Binds the newer age-entry layout, rooted in a ConstraintLayout, to typed fields for a next
 * button shown as a TextView, an avatar, a back image, a year picker, its container and two texts.
 * Callers either inflate, which creates the root, attaches it if asked and then calls bind, or
 * call bind directly on an existing root. bind checks the seven children in a fixed order and
 * fails on the first one absent. The private constructor only stores references, so the fields
 * never change after creation.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

public final class InitAgeActivityNewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NumberPicker npYear;

  @NonNull
  public final RelativeLayout rlNp;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvText1;

  private InitAgeActivityNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivBack, @NonNull NumberPicker npYear,
      @NonNull RelativeLayout rlNp, @NonNull TextView tvRight, @NonNull TextView tvText1) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.npYear = npYear;
    this.rlNp = rlNp;
    this.tvRight = tvRight;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitAgeActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitAgeActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root rather
    // than the parent, which is what bind must get.
    View root = inflater.inflate(R.layout.init_age_activity_new, parent, false);
    // Adding happens here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitAgeActivityNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The order of lookups decides which ID is reported when several views are absent. If both
    // ivBack and tvText1 are missing, ivBack is reported because it is checked first.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.npYear;
      NumberPicker npYear = ViewBindings.findChildViewById(rootView, id);
      if (npYear == null) {
        break missingId;
      }

      id = R.id.rlNp;
      RelativeLayout rlNp = ViewBindings.findChildViewById(rootView, id);
      if (rlNp == null) {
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

      // The cast fails with ClassCastException if the root is not a ConstraintLayout. It is
      // reached only when all seven children exist.
      return new InitAgeActivityNewBinding((ConstraintLayout) rootView, btnNext, ivAvatar, ivBack,
          npYear, rlNp, tvRight, tvText1);
    }
    // Reached only through a break, with id set to the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
