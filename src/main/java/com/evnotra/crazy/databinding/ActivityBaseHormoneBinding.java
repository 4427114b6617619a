/*
 * Wraps the views of the activity_base_hormone layout. inflate builds the view tree, and bind
 * looks up the two required children and hands them, with the RelativeLayout root, to the private
 * constructor. Callers therefore only ever get an instance whose fields are all non-null, and a
 * missing child makes bind throw instead of returning.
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
import com.evnotra.crazy.views.ViewPagerScrollView;

public final class ActivityBaseHormoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUseHelp;

  @NonNull
  public final ViewPagerScrollView svContent;

  private ActivityBaseHormoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUseHelp, @NonNull ViewPagerScrollView svContent) {
    this.rootView = rootView;
    this.ivUseHelp = ivUseHelp;
    this.svContent = svContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseHormoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseHormoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater give the root the
    // parent's layout params without adding it. The add happens below only when requested, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_hormone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseHormoneBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set.
    int id;
    // Each lookup stores its id before searching. If iv_use_help exists but sv_content is absent,
    // id still equals R.id.sv_content when the block is left, so the exception names sv_content.
    missingId: {
      id = R.id.iv_use_help;
      ImageView ivUseHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivUseHelp == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ViewPagerScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a RelativeLayout fails
      // here with ClassCastException.
      return new ActivityBaseHormoneBinding((RelativeLayout) rootView, ivUseHelp, svContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
