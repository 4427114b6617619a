/*
 * Binds the fragment_crazy_base_webview layout, a RelativeLayout with a title bar, a
 * pull-to-refresh wrapper, a web view and a holder frame. inflate builds the tree and defers to
 * bind, which resolves the ten looked-up children in a fixed order and returns a binding only when
 * every one is present. The root itself also fills rlParent, so getRoot and rlParent return the
 * same object. A missing child ends the lookups and raises a NullPointerException naming that
 * child's ID.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.webview.SafeWebView;
import com.evnotra.crazy.ui.webview.WebViewPullToRefreshView;

public final class FragmentCrazyBaseWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flFullScreenHolder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final WebViewPullToRefreshView refreshView;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RelativeLayout rlTitleReal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final SafeWebView webview;

  /**
   * The private constructor only stores references; the checks have already happened in bind, its
   * one caller.
   */
  private FragmentCrazyBaseWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flFullScreenHolder, @NonNull ImageView ivBack,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivRight, @NonNull LinearLayout llTitle,
      @NonNull WebViewPullToRefreshView refreshView, @NonNull RelativeLayout rlParent,
      @NonNull RelativeLayout rlTitleReal, @NonNull TextView tvTitle, @NonNull View viewLineBottom,
      @NonNull SafeWebView webview) {
    this.rootView = rootView;
    this.flFullScreenHolder = flFullScreenHolder;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.ivRight = ivRight;
    this.llTitle = llTitle;
    this.refreshView = refreshView;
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
  public static FragmentCrazyBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrazyBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflater is told not to attach; the manual
    // addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_crazy_base_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrazyBaseWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // flFullScreenHolder is looked up first, so its absence is reported even if later views such
      // as webview are also missing.
      id = R.id.flFullScreenHolder;
      FrameLayout flFullScreenHolder = ViewBindings.findChildViewById(rootView, id);
      if (flFullScreenHolder == null) {
        break missingId;
      }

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

      // refresh_view and webview are each found by their own ID search beneath the root, so the
      // binding makes no assumption about which one contains the other.
      id = R.id.refresh_view;
      WebViewPullToRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // Taking rlParent from the root rather than by ID means a layout whose root is not a
      // RelativeLayout fails here with ClassCastException before the remaining lookups run.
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

      id = R.id.webview;
      SafeWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentCrazyBaseWebviewBinding((RelativeLayout) rootView, flFullScreenHolder,
          ivBack, ivRefresh, ivRight, llTitle, refreshView, rlParent, rlTitleReal, tvTitle,
          viewLineBottom, webview);
    }
    // The name comes from the id last assigned, for example package:id/refresh_view when the
    // refresh view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
