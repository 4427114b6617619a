/*
 * Wraps the a_myfavorite layout in an object that gives callers typed, final references to its
 * LinearLayout root and eleven child views. Both inflate overloads build the view tree and then
 * pass it to bind. bind looks up every required child by id and then calls the private
 * constructor. If any child is absent, bind throws an exception naming the first missing id. Each
 * field is set once, so an instance always reflects the one tree it was bound to, and binding a
 * different tree needs a new instance.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.OvulationPullDownView;

public final class AMyfavoriteBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot with its concrete LinearLayout type; bind fills it
   * by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbMyFavoriteEdit;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final OvulationPullDownView lvContent;

  @NonNull
  public final RelativeLayout rlMyFavoriteSelectAll;

  @NonNull
  public final LinearLayout rlTitle;

  /**
   * Declared as a plain View, so any widget type carrying the rl_title_view id satisfies bind.
   */
  @NonNull
  public final View rlTitleView;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMyFavoriteDelete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLineBottom;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found and is non-null.
   */
  private AMyfavoriteBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbMyFavoriteEdit,
      @NonNull FrameLayout flContent, @NonNull ImageButton ibBack,
      @NonNull OvulationPullDownView lvContent, @NonNull RelativeLayout rlMyFavoriteSelectAll,
      @NonNull LinearLayout rlTitle, @NonNull View rlTitleView, @NonNull TextView tvEdit,
      @NonNull TextView tvMyFavoriteDelete, @NonNull TextView tvTitle,
      @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.cbMyFavoriteEdit = cbMyFavoriteEdit;
    this.flContent = flContent;
    this.ibBack = ibBack;
    this.lvContent = lvContent;
    this.rlMyFavoriteSelectAll = rlMyFavoriteSelectAll;
    this.rlTitle = rlTitle;
    this.rlTitleView = rlTitleView;
    this.tvEdit = tvEdit;
    this.tvMyFavoriteDelete = tvMyFavoriteDelete;
    this.tvTitle = tvTitle;
    this.viewLineBottom = viewLineBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AMyfavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AMyfavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater build layout params for the root
    // from that parent without adding it. Attaching is done only on request just below, so a null
    // parent with attachToParent set to true fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.a_myfavorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AMyfavoriteBinding bind(@NonNull View rootView) {
    // Each step below assigns this before its lookup. After a break it therefore still holds the
    // id of the view that was not found, and the error path reports that id.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor call and
    // reaching the throw below. Lookups run in a fixed order, so if both cb_my_favorite_edit and
    // tv_title are absent, only cb_my_favorite_edit is reported.
    missingId: {
      id = R.id.cb_my_favorite_edit;
      CheckBox cbMyFavoriteEdit = ViewBindings.findChildViewById(rootView, id);
      if (cbMyFavoriteEdit == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.lvContent;
      OvulationPullDownView lvContent = ViewBindings.findChildViewById(rootView, id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.rl_my_favorite_select_all;
      RelativeLayout rlMyFavoriteSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlMyFavoriteSelectAll == null) {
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

      id = R.id.tv_my_favorite_delete;
      TextView tvMyFavoriteDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFavoriteDelete == null) {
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new AMyfavoriteBinding((LinearLayout) rootView, cbMyFavoriteEdit, flContent, ibBack,
          lvContent, rlMyFavoriteSelectAll, rlTitle, rlTitleView, tvEdit, tvMyFavoriteDelete,
          tvTitle, viewLineBottom);
    }
    // Turns the numeric id into its full resource name, in the form package:id/name, so the
    // message identifies the missing view, e.g. one ending in id/fl_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
