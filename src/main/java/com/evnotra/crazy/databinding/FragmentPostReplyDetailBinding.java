/*
 * Binds the fragment_post_reply_detail layout, whose root is a ConstraintLayout, to eleven typed
 * fields: an ImageButton, an ImageView, a ListView, a PullToRefreshView, a ReplyDetailBottomBar,
 * layout containers, TextViews and two plain Views. inflate turns the layout into a view tree and
 * passes its root to bind. bind resolves each child id in the order the fields are declared and
 * either returns a fully populated binding or throws a NullPointerException naming the first id it
 * could not find. No field can be null or change after construction.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.communitys.post.detail.ReplyDetailBottomBar;
import com.evnotra.crazy.views.PullToRefreshView;

public final class FragmentPostReplyDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ListView lv;

  @NonNull
  public final PullToRefreshView pullRefreshView;

  @NonNull
  public final ReplyDetailBottomBar replyDetailBottomBar;

  /**
   * Declared as a LinearLayout, while rlTitleReal below is a RelativeLayout, so the view at
   * rl_title must be a LinearLayout for bind's typed assignment to succeed.
   */
  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTitleReal;

  @NonNull
  public final TextView tvPostDetail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewMask;

  /**
   * Private; bind passes in views it has already found, so none of these arguments can be null
   * here.
   */
  private FragmentPostReplyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibBack, @NonNull ImageView ivMore, @NonNull ListView lv,
      @NonNull PullToRefreshView pullRefreshView, @NonNull ReplyDetailBottomBar replyDetailBottomBar,
      @NonNull LinearLayout rlTitle, @NonNull RelativeLayout rlTitleReal,
      @NonNull TextView tvPostDetail, @NonNull TextView tvTitle, @NonNull View viewLineBottom,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivMore = ivMore;
    this.lv = lv;
    this.pullRefreshView = pullRefreshView;
    this.replyDetailBottomBar = replyDetailBottomBar;
    this.rlTitle = rlTitle;
    this.rlTitleReal = rlTitleReal;
    this.tvPostDetail = tvPostDetail;
    this.tvTitle = tvTitle;
    this.viewLineBottom = viewLineBottom;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostReplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root; addView below
    // attaches it when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_post_reply_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostReplyDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ib_back;
      // Each typed assignment casts the found view, so a view of the wrong type at a present id
      // throws ClassCastException rather than the missing-view message below.
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.lv;
      ListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.pull_refresh_view;
      PullToRefreshView pullRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshView == null) {
        break missingId;
      }

      id = R.id.replyDetailBottomBar;
      // A custom view type is found and cast like the standard widgets; unlike an included layout,
      // no nested binding is built for it.
      ReplyDetailBottomBar replyDetailBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (replyDetailBottomBar == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_real;
      RelativeLayout rlTitleReal = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleReal == null) {
        break missingId;
      }

      id = R.id.tv_post_detail;
      TextView tvPostDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDetail == null) {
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

      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails here even when all children exist.
      return new FragmentPostReplyDetailBinding((ConstraintLayout) rootView, ibBack, ivMore, lv,
          pullRefreshView, replyDetailBottomBar, rlTitle, rlTitleReal, tvPostDetail, tvTitle,
          viewLineBottom, viewMask);
    }
    // The message carries the full resource name of the id that was being looked up when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
