/*
 * Binds home_guide_dialog, a ConstraintLayout with a cancel ImageButton and an ImageView. Either
 * inflate overload produces the view tree, then bind checks ib_cancel and then iv_ad. The private
 * constructor is called only when both exist. The fields are final, so a binding keeps the views
 * found at bind time for its whole lifetime.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class HomeGuideDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibCancel;

  @NonNull
  public final ImageView ivAd;

  private HomeGuideDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibCancel, @NonNull ImageView ivAd) {
    this.rootView = rootView;
    this.ibCancel = ibCancel;
    this.ivAd = ivAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. Without a parent, LayoutInflater does not
    // turn the root's layout_ attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGuideDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // ib_cancel is checked before iv_ad, so if both are absent the error names ib_cancel.
      id = R.id.ib_cancel;
      ImageButton ibCancel = ViewBindings.findChildViewById(rootView, id);
      if (ibCancel == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      // The root is cast last, after both children have resolved. A non-ConstraintLayout root
      // fails here with ClassCastException.
      return new HomeGuideDialogBinding((ConstraintLayout) rootView, ibCancel, ivAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
