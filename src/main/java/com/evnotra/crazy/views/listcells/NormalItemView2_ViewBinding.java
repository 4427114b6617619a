/*
 * Connects a NormalItemView2 to its child views and click handlers. The constructor walks the
 * source in a fixed order, resolving each id, checking its class and writing it into the matching
 * target field. Four views also get debounced listeners that pass the clicked view to
 * onTvViewClicked, onTvCommentClicked, onPostDeleteClicked and onTvLikeClicked. unbind runs at
 * most once: it nulls the target reference, clears all twenty-four target fields, then detaches
 * the four listeners.
 */
package com.evnotra.crazy.views.listcells;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.communitys.post.detail.FlowAvatarLayout;
import de.hdodenhof.circleimageview.CircleImageView;
import com.evnotra.lib.utilandview.view.DrawableCenterTextView;
import com.evnotra.lib.utilandview.view.RatioImageView;

public class NormalItemView2_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind, and unbind relies on that to reject a
   * second call.
   */
  public NormalItemView2 target;

  /**
   * This field and the next three hold the click sources, so unbind can remove their listeners
   * after the target's fields are already null.
   */
  public View tvViewButton;

  public View tvCommentButton;

  public View ivDeleteButton;

  /**
   * The like container has no target field, so this is the only reference to it.
   */
  public View likeButton;

  @UiThread
  public NormalItemView2_ViewBinding(final NormalItemView2 target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent or
    // the view is not of the stated class.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", RatioImageView.class);
    target.tvViewAll = Utils.findRequiredViewAsType(source, R.id.tv_view_all, "field 'tvViewAll'", TextView.class);
    target.llImgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'llImgs'", LinearLayout.class);
    // Reused for each view that is both a field and a click source: it is found once, cast into
    // the field, saved for unbind, then given a listener.
    View view;
    // The message names both the field and the method, so a missing tv_view is reported against
    // each use.
    view = Utils.findRequiredView(source, R.id.tv_view, "field 'tvView' and method 'onTvViewClicked'");
    target.tvView = Utils.castView(view, R.id.tv_view, "field 'tvView'", DrawableCenterTextView.class);
    tvViewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onTvCommentClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", DrawableCenterTextView.class);
    tvCommentButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCommentClicked(v);
      }
    });
    // The like count text and icon get no listener of their own, and the like click is wired on
    // ll_post_item_normal_like_num at the end.
    target.mTvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_post_item_normal_like_num, "field 'mTvLikeNum'", TextView.class);
    target.mIvLikeNum = Utils.findRequiredViewAsType(source, R.id.iv_post_item_normal_like_num, "field 'mIvLikeNum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_item_post_delete, "field 'ivDelete' and method 'onPostDeleteClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_item_post_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPostDeleteClicked(v);
      }
    });
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_item_post_create_time, "field 'tvCreateTime'", TextView.class);
    target.llChatting = Utils.findRequiredViewAsType(source, R.id.ll_chatting, "field 'llChatting'", LinearLayout.class);
    target.tvChatting = Utils.findRequiredViewAsType(source, R.id.tv_chatting, "field 'tvChatting'", TextView.class);
    target.ivChattingIcon = Utils.findRequiredViewAsType(source, R.id.iv_chatting_icon, "field 'ivChattingIcon'", ImageView.class);
    target.tvChattingNum = Utils.findRequiredViewAsType(source, R.id.tv_chatting_num, "field 'tvChattingNum'", TextView.class);
    target.llChattingDesc = Utils.findRequiredViewAsType(source, R.id.ll_chatting_desc, "field 'llChattingDesc'", LinearLayout.class);
    target.llChattedDesc = Utils.findRequiredViewAsType(source, R.id.ll_chatted_desc, "field 'llChattedDesc'", LinearLayout.class);
    target.tvGroupChatDesc = Utils.findRequiredViewAsType(source, R.id.tv_group_chat_desc, "field 'tvGroupChatDesc'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.flowAvatarLayout = Utils.findRequiredViewAsType(source, R.id.flow_avatar_layout, "field 'flowAvatarLayout'", FlowAvatarLayout.class);
    // GroupChatCardBubbleView has no import, so it resolves to a class in this same package.
    target.groupChatCardBubbleView = Utils.findRequiredViewAsType(source, R.id.groupChatCardBubbleView, "field 'groupChatCardBubbleView'", GroupChatCardBubbleView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Bound only for its click: the target gets no field for this view, and onTvLikeClicked
    // receives it as the clicked view.
    view = Utils.findRequiredView(source, R.id.ll_post_item_normal_like_num, "method 'onTvLikeClicked'");
    likeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvLikeClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalItemView2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes any later unbind hit the check above and throw
    // IllegalStateException.
    this.target = null;

    target.civHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivRight = null;
    target.tvViewAll = null;
    target.llImgs = null;
    target.tvView = null;
    target.tvComment = null;
    target.mTvLikeNum = null;
    target.mIvLikeNum = null;
    target.ivDelete = null;
    target.tvCreateTime = null;
    target.llChatting = null;
    target.tvChatting = null;
    target.ivChattingIcon = null;
    target.tvChattingNum = null;
    target.llChattingDesc = null;
    target.llChattedDesc = null;
    target.tvGroupChatDesc = null;
    target.ivRightIcon = null;
    target.flowAvatarLayout = null;
    target.groupChatCardBubbleView = null;
    target.tvEmptyMsg = null;
    target.llBottom = null;

    // Listeners are removed through the binding's own references, which are still set although the
    // matching target fields were just cleared.
    tvViewButton.setOnClickListener(null);
    tvViewButton = null;
    tvCommentButton.setOnClickListener(null);
    tvCommentButton = null;
    ivDeleteButton.setOnClickListener(null);
    ivDeleteButton = null;
    likeButton.setOnClickListener(null);
    likeButton = null;
  }
}
