/*
 * Binds the d_bbsbottom_action layout: a LinearLayout root holding a cancel Button, two
 * HorizontalScrollViews and four LinearLayouts, all exposed as final fields. inflate builds the
 * tree from the layout, and bind resolves each child by id in a fixed order. A binding exists only
 * when all seven views were found. A missing view stops construction with a NullPointerException
 * naming its resource, and the later lookups are skipped.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class DBbsbottomActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final HorizontalScrollView hslAction1;

  @NonNull
  public final HorizontalScrollView hslAction2;

  @NonNull
  public final LinearLayout llAction1Box;

  @NonNull
  public final LinearLayout llAction2Box;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShareBox;

  private DBbsbottomActionBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull HorizontalScrollView hslAction1, @NonNull HorizontalScrollView hslAction2,
      @NonNull LinearLayout llAction1Box, @NonNull LinearLayout llAction2Box,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llShareBox) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.hslAction1 = hslAction1;
    this.hslAction2 = hslAction2;
    this.llAction1Box = llAction1Box;
    this.llAction2Box = llAction2Box;
    this.llShare = llShare;
    this.llShareBox = llShareBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DBbsbottomActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached. Use
    // the three-argument form when the container's params must apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DBbsbottomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d_bbsbottom_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DBbsbottomActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Leaving this labeled block by break skips the constructor and falls through to the error
    // path, with id set to the view that was not found.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches each direct child's subtree in child order. If an id is
      // duplicated, the first match in that order is the one bound.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.hsl_action1;
      HorizontalScrollView hslAction1 = ViewBindings.findChildViewById(rootView, id);
      if (hslAction1 == null) {
        break missingId;
      }

      id = R.id.hsl_action2;
      HorizontalScrollView hslAction2 = ViewBindings.findChildViewById(rootView, id);
      if (hslAction2 == null) {
        break missingId;
      }

      id = R.id.ll_action1_box;
      LinearLayout llAction1Box = ViewBindings.findChildViewById(rootView, id);
      if (llAction1Box == null) {
        break missingId;
      }

      id = R.id.ll_action2_box;
      LinearLayout llAction2Box = ViewBindings.findChildViewById(rootView, id);
      if (llAction2Box == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_share_box;
      LinearLayout llShareBox = ViewBindings.findChildViewById(rootView, id);
      if (llShareBox == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the root is taken by cast. A root that
      // is not a LinearLayout makes this throw ClassCastException.
      return new DBbsbottomActionBinding((LinearLayout) rootView, btnCancel, hslAction1, hslAction2,
          llAction1Box, llAction2Box, llShare, llShareBox);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
