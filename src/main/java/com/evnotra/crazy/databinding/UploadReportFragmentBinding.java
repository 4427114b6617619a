/*
 * Binds the upload_report_fragment layout, a ConstraintLayout holding two images, a title bar,
 * four text views and a background view. The inflate overloads create the view tree, and bind
 * checks that all eight children are present before building the binding. A caller that already
 * has the inflated root can call bind directly and get the same result.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.TitleBarView;

public final class UploadReportFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDemo;

  @NonNull
  public final ImageView ivUpload;

  /**
   * Typed as the app's own TitleBarView, so the lookup in bind only succeeds if the view with ID
   * tbvTitleBar is that class.
   */
  @NonNull
  public final TitleBarView tbvTitleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvInputDirect;

  @NonNull
  public final View vBg;

  private UploadReportFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDemo, @NonNull ImageView ivUpload, @NonNull TitleBarView tbvTitleBar,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvInputDirect, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivDemo = ivDemo;
    this.ivUpload = ivUpload;
    this.tbvTitleBar = tbvTitleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvInputDirect = tvInputDirect;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root, not parent, is what bind receives. addView
    // then attaches it only on request, and a null parent is allowed only when no attachment is
    // requested.
    View root = inflater.inflate(R.layout.upload_report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadReportFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // The lookups run ivDemo, ivUpload, tbvTitleBar, tv1, tv2, tv3, tvInputDirect, vBg. If the
    // first five are found and tv3 is absent, the block exits with id equal to R.id.tv3, and later
    // views are not checked.
    missingId: {
      id = R.id.ivDemo;
      ImageView ivDemo = ViewBindings.findChildViewById(rootView, id);
      if (ivDemo == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.tbvTitleBar;
      TitleBarView tbvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbvTitleBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvInputDirect;
      TextView tvInputDirect = ViewBindings.findChildViewById(rootView, id);
      if (tvInputDirect == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a non-ConstraintLayout root with a
      // missing child reports the missing ID, not a cast error.
      return new UploadReportFragmentBinding((ConstraintLayout) rootView, ivDemo, ivUpload,
          tbvTitleBar, tv1, tv2, tv3, tvInputDirect, vBg);
    }
    // Converts the ID held at the break into its resource name so the exception says which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
