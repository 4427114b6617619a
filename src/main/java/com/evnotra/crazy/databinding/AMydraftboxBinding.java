/*
 * Binds the a_mydraftbox layout to final, typed references. These are its root LinearLayout and
 * nine children: an ImageButton, a ListView, a RelativeLayout, a LinearLayout, three TextViews and
 * two views kept as plain View. inflate creates the tree and hands the root to bind. bind finds
 * each child by id in a fixed order and builds the instance only when all nine are present.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AMydraftboxBinding implements ViewBinding {

  /**
   * getRoot returns this view, and bind casts the root to LinearLayout unchecked.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ListView lvDraftBox;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final View rlTitleView;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any kind of view with the id view_line_bottom satisfies the lookup.
   */
  @NonNull
  public final View viewLineBottom;

  /**
   * The arguments follow bind's lookup order. Several share a type, so swapped arguments would
   * compile but bind the wrong fields.
   */
  private AMydraftboxBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack,
      @NonNull ListView lvDraftBox, @NonNull RelativeLayout rlEmptyView,
      @NonNull LinearLayout rlTitle, @NonNull View rlTitleView, @NonNull TextView tvEdit,
      @NonNull TextView tvNotify, @NonNull TextView tvTitle, @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.lvDraftBox = lvDraftBox;
    this.rlEmptyView = rlEmptyView;
    this.rlTitle = rlTitle;
    this.rlTitleView = rlTitleView;
    this.tvEdit = tvEdit;
    this.tvNotify = tvNotify;
    this.tvTitle = tvTitle;
    this.viewLineBottom = viewLineBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given container layout
   * parameters.
   */
  @NonNull
  public static AMydraftboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AMydraftboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters. Passing false keeps the returned view as
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.a_mydraftbox, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AMydraftboxBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first view not found, and
    // later views are not searched.
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.lvDraftBox;
      ListView lvDraftBox = ViewBindings.findChildViewById(rootView, id);
      if (lvDraftBox == null) {
        break missingId;
      }

      id = R.id.rlEmptyView;
      RelativeLayout rlEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_view;
      View rlTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleView == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvNotify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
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

      // This line is reached only when all nine lookups succeed. A non-LinearLayout root throws a
      // ClassCastException here instead.
      return new AMydraftboxBinding((LinearLayout) rootView, ibBack, lvDraftBox, rlEmptyView,
          rlTitle, rlTitleView, tvEdit, tvNotify, tvTitle, viewLineBottom);
    }
    // For example, if every view through tv_title is found but view_line_bottom is missing, id
    // holds R.id.view_line_bottom and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
