/*
 * Binds the screen_shot_qr_code_card layout, a LinearLayout root with two images, a RelativeLayout
 * container and two text views, to typed fields. inflate creates the tree and bind looks up the
 * five children by id, returning a binding only when all are present and throwing with the first
 * missing id otherwise.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ScreenShotQrCodeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvScanInfo;

  @NonNull
  public final TextView tvUserName;

  /**
   * Reachable only through bind, so no field is ever null.
   */
  private ScreenShotQrCodeCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadIcon, @NonNull ImageView ivScan,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvScanInfo,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHeadIcon = ivHeadIcon;
    this.ivScan = ivScan;
    this.rlContent = rlContent;
    this.tvScanInfo = tvScanInfo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenShotQrCodeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenShotQrCodeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; with attach false it returns the card root
    // itself, which bind needs.
    View root = inflater.inflate(R.layout.screen_shot_qr_code_card, parent, false);
    // A null parent here would throw from addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenShotQrCodeCardBinding bind(@NonNull View rootView) {
    int id;
    // id always names the view currently being sought; when a lookup returns null the block is
    // left with that value kept.
    missingId: {
      id = R.id.iv_head_icon;
      ImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_scan_info;
      TextView tvScanInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvScanInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the cast relies on the layout root being a
      // LinearLayout.
      return new ScreenShotQrCodeCardBinding((LinearLayout) rootView, ivHeadIcon, ivScan, rlContent,
          tvScanInfo, tvUserName);
    }
    // For a missing tv_scan_info, the message reads Missing required view with ID:
    // com.evnotra.crazy:id/tv_scan_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
