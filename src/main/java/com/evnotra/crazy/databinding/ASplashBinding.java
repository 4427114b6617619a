/*
 * Binds the a_splash layout, whose root is a ConstraintLayout, to typed fields for its containers,
 * image, logo, guideline and text views. The inflate overloads inflate the layout and hand it to
 * bind. bind casts the root first, then looks up the eight child ids in order and throws on the
 * first that is absent. clRoot is the root itself rather than a child found by id, so it never
 * causes the missing-view exception.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.SplashAdvImageView;

public final class ASplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView and getRoot(), because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flSDKContainer;

  @NonNull
  public final FrameLayout flyGoToDetails;

  /**
   * Guideline is a View subclass in ConstraintLayout, so it is found by id like the other children
   * and must exist in the layout.
   */
  @NonNull
  public final Guideline gline1;

  /**
   * The view with id iv_ad must be a SplashAdvImageView or a subclass, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SplashAdvImageView ivAd;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvSDKSkip;

  @NonNull
  public final TextView tvSkip;

  private ASplashBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout flSDKContainer, @NonNull FrameLayout flyGoToDetails,
      @NonNull Guideline gline1, @NonNull SplashAdvImageView ivAd, @NonNull LinearLayout llLogo,
      @NonNull TextView tvCopyright, @NonNull TextView tvSDKSkip, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flSDKContainer = flSDKContainer;
    this.flyGoToDetails = flyGoToDetails;
    this.gline1 = gline1;
    this.ivAd = ivAd;
    this.llLogo = llLogo;
    this.tvCopyright = tvCopyright;
    this.tvSDKSkip = tvSDKSkip;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ASplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach false. The explicit addView that
    // follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.a_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The cast happens before any lookup. A root of another type therefore fails with
      // ClassCastException before any child is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // From here on, id holds the lookup in progress, so a break names exactly the view that was
      // not found.
      id = R.id.flSDKContainer;
      FrameLayout flSDKContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSDKContainer == null) {
        break missingId;
      }

      id = R.id.flyGoToDetails;
      FrameLayout flyGoToDetails = ViewBindings.findChildViewById(rootView, id);
      if (flyGoToDetails == null) {
        break missingId;
      }

      id = R.id.gline_1;
      Guideline gline1 = ViewBindings.findChildViewById(rootView, id);
      if (gline1 == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      SplashAdvImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.tvCopyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvSDKSkip;
      TextView tvSDKSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSDKSkip == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object already held in
      // clRoot.
      return new ASplashBinding((ConstraintLayout) rootView, clRoot, flSDKContainer, flyGoToDetails,
          gline1, ivAd, llLogo, tvCopyright, tvSDKSkip, tvSkip);
    }
    // The message carries the resource name of the missing id. A missing tv_skip, for example,
    // gives a message ending in id/tv_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
