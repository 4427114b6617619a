/*
 * Binds the activity_my_qr_code layout: a LinearLayout root with a head icon, a scan image, a
 * content RelativeLayout, two TextViews and an included title bar. bind resolves each child by id
 * in field order. The title bar is found as a plain View and wrapped by TitleBackBinding.bind, so
 * its own children are reached through the nested binding held in llTitleBar. A missing id among
 * the views looked up here ends bind with an exception that names it.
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

public final class ActivityMyQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final ImageView ivScan;

  /**
   * Holds the result of TitleBackBinding.bind on the view found under id llTitleBar, not that view
   * itself.
   */
  @NonNull
  public final TitleBackBinding llTitleBar;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvScanInfo;

  @NonNull
  public final TextView tvUserName;

  private ActivityMyQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadIcon, @NonNull ImageView ivScan,
      @NonNull TitleBackBinding llTitleBar, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvScanInfo, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHeadIcon = ivHeadIcon;
    this.ivScan = ivScan;
    this.llTitleBar = llTitleBar;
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
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      id = R.id.llTitleBar;
      // Looked up as a plain View because it is passed straight to TitleBackBinding.bind rather
      // than stored.
      View llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }
      // Runs before rl_content and the TextViews are looked up, so anything TitleBackBinding.bind
      // throws leaves this method directly rather than through the missing-id report below.
      TitleBackBinding binding_llTitleBar = TitleBackBinding.bind(llTitleBar);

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

      return new ActivityMyQrCodeBinding((LinearLayout) rootView, ivHeadIcon, ivScan,
          binding_llTitleBar, rlContent, tvScanInfo, tvUserName);
    }
    // For example, if iv_scan is absent, the block exits with id equal to R.id.iv_scan, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
