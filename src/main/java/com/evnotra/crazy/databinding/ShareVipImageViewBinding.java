/*
 * Exposes the views of the share_vip_image_view layout, whose root is a FrameLayout and which
 * contains a ConstraintLayout along with guidelines, images, a QR-code ImageFilterView and text
 * fields. inflate creates the tree and forwards its root to bind. bind resolves fifteen ids in a
 * fixed order and builds the binding only when every one is found. The first id that resolves to
 * nothing is turned into a resource name and thrown as a NullPointerException, so a partly
 * matching layout never yields a binding.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ShareVipImageViewBinding implements ViewBinding {
  /**
   * Returned by getRoot, and obtained in bind by casting the supplied view, so the layout's root
   * must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * An inner ConstraintLayout found by id below the FrameLayout root. It is distinct from rootView
   * despite its name.
   */
  @NonNull
  public final ConstraintLayout clyRoot;

  /**
   * Guidelines take part only in constraint layout and draw nothing. They are still required ids,
   * so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  /**
   * The avatar view comes from the third-party roundedimageview library. The layout must declare
   * that class for this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageFilterView ivQrCode;

  /**
   * Typed as the androidx.legacy Space rather than android.widget.Space. A layout declaring the
   * framework Space for this id would fail the cast in bind.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvLogoTip;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvShareText;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  private ShareVipImageViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clyRoot, @NonNull Guideline guideLeft,
      @NonNull Guideline guideRight, @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivBg,
      @NonNull ImageView ivDivider, @NonNull ImageView ivImg, @NonNull ImageView ivLogo,
      @NonNull ImageFilterView ivQrCode, @NonNull Space spaceBottom, @NonNull TextView tvLogoTip,
      @NonNull TextView tvNickname, @NonNull TextView tvShareText, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.clyRoot = clyRoot;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivDivider = ivDivider;
    this.ivImg = ivImg;
    this.ivLogo = ivLogo;
    this.ivQrCode = ivQrCode;
    this.spaceBottom = spaceBottom;
    this.tvLogoTip = tvLogoTip;
    this.tvNickname = tvNickname;
    this.tvShareText = tvShareText;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareVipImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller places the returned root
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareVipImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attachToRoot is false. That root, not parent, is
    // what bind must search.
    View root = inflater.inflate(R.layout.share_vip_image_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareVipImageViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // Every lookup records its id in id first. After a break, id therefore names exactly the view
    // that was missing, and the lookups after it never run.
    missingId: {
      id = R.id.clyRoot;
      ConstraintLayout clyRoot = ViewBindings.findChildViewById(rootView, id);
      if (clyRoot == null) {
        break missingId;
      }

      id = R.id.guideLeft;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guideRight;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageFilterView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tvLogoTip;
      TextView tvLogoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoTip == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvShareText;
      TextView tvShareText = ViewBindings.findChildViewById(rootView, id);
      if (tvShareText == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so every field of the result is non-null.
      return new ShareVipImageViewBinding((FrameLayout) rootView, clyRoot, guideLeft, guideRight,
          ivAvatar, ivBg, ivDivider, ivImg, ivLogo, ivQrCode, spaceBottom, tvLogoTip, tvNickname,
          tvShareText, tvTip1, tvTip2);
    }
    // Resolves the failing id to a name such as com.evnotra.crazy:id/ivQrCode, so the exception
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
