/*
 * Binds a refresh header: a LinearLayout root with a tip TextView and a progress ImageView, where
 * the root is also exposed as llRefreshTop. inflate creates the view detached, adds it to a parent
 * if asked, and delegates to bind, which checks the two children and throws naming the first one
 * absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LayoutCustomRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headTipsTextView;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final LinearLayout llRefreshTop;

  /**
   * The constructor is private and fed only by bind; llRefreshTop and rootView are the same
   * object, so a change made through either field affects a single view.
   */
  private LayoutCustomRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headTipsTextView, @NonNull ImageView ivProgress,
      @NonNull LinearLayout llRefreshTop) {
    this.rootView = rootView;
    this.headTipsTextView = headTipsTextView;
    this.ivProgress = ivProgress;
    this.llRefreshTop = llRefreshTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached in a separate step; attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_custom_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomRefreshHeaderBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // If head_tipsTextView is missing, iv_progress is never looked up and the message names
    // head_tipsTextView.
    missingId: {
      id = R.id.head_tipsTextView;
      TextView headTipsTextView = ViewBindings.findChildViewById(rootView, id);
      if (headTipsTextView == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so it never reaches the missing-id
      // path; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llRefreshTop = (LinearLayout) rootView;

      return new LayoutCustomRefreshHeaderBinding((LinearLayout) rootView, headTipsTextView,
          ivProgress, llRefreshTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
