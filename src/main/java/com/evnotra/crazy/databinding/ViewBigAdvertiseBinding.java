/*
 * Wraps a RelativeLayout-rooted layout that holds two image views, so callers can reach them
 * through fields. inflate creates R.layout.view_big_advertise unattached, optionally adds it to
 * parent, and passes it to bind. bind looks up both images and throws an exception with the id's
 * resource name if either is absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ViewBigAdvertiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdDelete;

  @NonNull
  public final ImageView ivBigAdvertise;

  private ViewBigAdvertiseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdDelete,
      @NonNull ImageView ivBigAdvertise) {
    this.rootView = rootView;
    this.ivAdDelete = ivAdDelete;
    this.ivBigAdvertise = ivBigAdvertise;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBigAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBigAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // It is kept unattached so the return value is the layout root that bind casts, not the
    // parent; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.view_big_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBigAdvertiseBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A break moves control to the exception code with id still set to the lookup that failed.
    missingId: {
      id = R.id.iv_ad_delete;
      ImageView ivAdDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAdDelete == null) {
        break missingId;
      }

      // Checked after ivAdDelete, so when both are missing the reported id is iv_ad_delete.
      id = R.id.iv_big_advertise;
      ImageView ivBigAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (ivBigAdvertise == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ViewBigAdvertiseBinding((RelativeLayout) rootView, ivAdDelete, ivBigAdvertise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
