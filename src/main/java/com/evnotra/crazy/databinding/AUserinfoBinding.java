/*
 * Gives typed access to the views of the a_userinfo layout. Both inflate overloads build the view
 * tree and pass it to bind, which finds each of ten required children by id and hands them, with
 * the root, to the private constructor. An instance therefore exists only after every lookup has
 * succeeded, and its fields never change afterwards.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.PullZooInListView;
import com.evnotra.lib.utilandview.view.DrawableCenterTextView;

public final class AUserinfoBinding implements ViewBinding {
  /**
   * Top of the tree, exposed through getRoot; bind casts the root to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final PullZooInListView pzilUserInfo;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final View rlTitleView;

  @NonNull
  public final DrawableCenterTextView tvBottomR;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomLine;

  /**
   * Holds the stub object itself; after the stub is inflated it leaves the hierarchy, so the view
   * it produces must be kept from the inflate call's return value.
   */
  @NonNull
  public final ViewStub vsNoNetwork;

  private AUserinfoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibShare, @NonNull LinearLayout llBottom,
      @NonNull PullZooInListView pzilUserInfo, @NonNull RelativeLayout rlTitle,
      @NonNull View rlTitleView, @NonNull DrawableCenterTextView tvBottomR,
      @NonNull TextView tvTitle, @NonNull View vBottomLine, @NonNull ViewStub vsNoNetwork) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibShare = ibShare;
    this.llBottom = llBottom;
    this.pzilUserInfo = pzilUserInfo;
    this.rlTitle = rlTitle;
    this.rlTitleView = rlTitleView;
    this.tvBottomR = tvBottomR;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
    this.vsNoNetwork = vsNoNetwork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout's own root, not the parent; a
    // non-null parent still lends its layout params. Attaching happens by hand below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.a_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AUserinfoBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break, it still names the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labeled block and skips the return; lookups run in order
    // and stop at the first missing view, so only that one is reported.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_share;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.pzil_user_info;
      PullZooInListView pzilUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (pzilUserInfo == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_view;
      View rlTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_r;
      DrawableCenterTextView tvBottomR = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomR == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.vs_no_network;
      ViewStub vsNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (vsNoNetwork == null) {
        break missingId;
      }

      // Any root type other than LinearLayout makes this cast throw ClassCastException.
      return new AUserinfoBinding((LinearLayout) rootView, ibBack, ibShare, llBottom, pzilUserInfo,
          rlTitle, rlTitleView, tvBottomR, tvTitle, vBottomLine, vsNoNetwork);
    }
    // Converts the failing id to its full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
