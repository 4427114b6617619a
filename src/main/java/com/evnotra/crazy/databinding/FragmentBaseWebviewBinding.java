/*
 * Binds the fragment_base_webview layout, giving typed access to its title bar controls, bottom
 * divider and web view. inflate builds the view tree and defers to bind, which resolves each child
 * by ID in a fixed order and stops at the first absent one, reporting it through an exception
 * instead of returning a partial binding. The root doubles as rlParent, so both fields refer to
 * the same RelativeLayout.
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
import com.evnotra.crazy.views.webview.CustomWebView;

/**
 * Instances come only from bind, so every public field is set once and refers to a view inside the
 * root returned by getRoot.
 */
public final class FragmentBaseWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RelativeLayout rlTitleReal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final CustomWebView webview;

  private FragmentBaseWebviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivRight, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlParent, @NonNull RelativeLayout rlTitleReal,
      @NonNull TextView tvTitle, @NonNull View viewLineBottom, @NonNull CustomWebView webview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.ivRight = ivRight;
    this.llTitle = llTitle;
    this.rlParent = rlParent;
    this.rlTitleReal = rlTitleReal;
    this.tvTitle = tvTitle;
    this.viewLineBottom = viewLineBottom;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params; the explicit addView then attaches it, so a null parent with attachToParent
    // true fails at that call.
    View root = inflater.inflate(R.layout.fragment_base_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // rlParent is the root view itself, not a looked-up child, so it needs no ID check and
      // cannot trigger the missing-view path.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rl_title_real;
      RelativeLayout rlTitleReal = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleReal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are absent, id holds the first failing
      // one; for example, if iv_right and webview are both missing, the message names iv_right.
      id = R.id.webview;
      CustomWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentBaseWebviewBinding((RelativeLayout) rootView, ivBack, ivRefresh, ivRight,
          llTitle, rlParent, rlTitleReal, tvTitle, viewLineBottom, webview);
    }
    // getResourceName turns the int ID into a readable name such as package:id/iv_right before the
    // exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
