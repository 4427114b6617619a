/*
 * Wraps the item_chat_right layout and holds direct references to its twenty child views, so
 * callers can reach them without repeated findViewById lookups. Both inflate overloads build the
 * view tree from R.layout.item_chat_right, optionally add its root to a parent, and then hand that
 * root to bind. bind resolves each child by id in a fixed order. It either builds the immutable
 * binding or throws, naming the first id it could not find. The constructor is private, so bind is
 * the only way to obtain an instance, and getRoot returns the RelativeLayout that bind received.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.im.view.LCIMPlayButton;
import com.evnotra.crazy.widget.CircleImageView;

public final class ItemChatRightBinding implements ViewBinding {
  /**
   * The layout's outermost view is kept private and exposed only through getRoot, whose return
   * type is narrowed from View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once in the constructor, so a binding keeps pointing
   * at the same views for its whole life, and bind ensures none of them is null.
   */
  @NonNull
  public final LCIMPlayButton btnAudio;

  @NonNull
  public final ConstraintLayout clPostContent;

  @NonNull
  public final FrameLayout flChatAllContent;

  @NonNull
  public final FrameLayout flStatus;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivErrorStatus;

  @NonNull
  public final ImageView ivPostImg;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar pbChatStatus;

  @NonNull
  public final ToggleButton tbReadStatus;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPostMessage;

  @NonNull
  public final TextView tvPostSubject;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUname;

  @NonNull
  public final View vLeaveCover;

  /**
   * Making the constructor private leaves bind as the only way to build a binding, so every
   * reference has been found before it is stored.
   */
  private ItemChatRightBinding(@NonNull RelativeLayout rootView, @NonNull LCIMPlayButton btnAudio,
      @NonNull ConstraintLayout clPostContent, @NonNull FrameLayout flChatAllContent,
      @NonNull FrameLayout flStatus, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivContent, @NonNull ImageView ivErrorStatus, @NonNull ImageView ivPostImg,
      @NonNull LinearLayout llAudio, @NonNull LinearLayout llContent,
      @NonNull ProgressBar pbChatStatus, @NonNull ToggleButton tbReadStatus,
      @NonNull TextView tvAudio, @NonNull TextView tvContent, @NonNull TextView tvPostMessage,
      @NonNull TextView tvPostSubject, @NonNull TextView tvQuote, @NonNull TextView tvTime,
      @NonNull TextView tvUname, @NonNull View vLeaveCover) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.clPostContent = clPostContent;
    this.flChatAllContent = flChatAllContent;
    this.flStatus = flStatus;
    this.ivAvatar = ivAvatar;
    this.ivContent = ivContent;
    this.ivErrorStatus = ivErrorStatus;
    this.ivPostImg = ivPostImg;
    this.llAudio = llAudio;
    this.llContent = llContent;
    this.pbChatStatus = pbChatStatus;
    this.tbReadStatus = tbReadStatus;
    this.tvAudio = tvAudio;
    this.tvContent = tvContent;
    this.tvPostMessage = tvPostMessage;
    this.tvPostSubject = tvPostSubject;
    this.tvQuote = tvQuote;
    this.tvTime = tvTime;
    this.tvUname = tvUname;
    this.vLeaveCover = vLeaveCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance that bind received, not a copy or a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params derived from a parent
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested: the parent still supplies
    // LayoutParams, but inflate returns the item root rather than the parent, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.item_chat_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child view is absent the exception comes after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemChatRightBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block gives every failed lookup one shared exit: break leaves id holding the id
    // that was not found, and only the successful path returns from inside the block.
    missingId: {
      // If several ids are absent, the one checked earliest here is reported; with both tv_time
      // and tv_uname missing, the message names tv_time.
      id = R.id.btn_audio;
      // findChildViewById returns null when no view with this id exists under rootView; the result
      // is typed by the local variable, so a view of another class under this id fails with
      // ClassCastException rather than null.
      LCIMPlayButton btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.cl_post_content;
      ConstraintLayout clPostContent = ViewBindings.findChildViewById(rootView, id);
      if (clPostContent == null) {
        break missingId;
      }

      id = R.id.fl_chat_all_content;
      FrameLayout flChatAllContent = ViewBindings.findChildViewById(rootView, id);
      if (flChatAllContent == null) {
        break missingId;
      }

      id = R.id.fl_status;
      FrameLayout flStatus = ViewBindings.findChildViewById(rootView, id);
      if (flStatus == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_error_status;
      ImageView ivErrorStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorStatus == null) {
        break missingId;
      }

      id = R.id.iv_post_img;
      ImageView ivPostImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPostImg == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pb_chat_status;
      ProgressBar pbChatStatus = ViewBindings.findChildViewById(rootView, id);
      if (pbChatStatus == null) {
        break missingId;
      }

      id = R.id.tb_read_status;
      ToggleButton tbReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tbReadStatus == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_post_message;
      TextView tvPostMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPostMessage == null) {
        break missingId;
      }

      id = R.id.tv_post_subject;
      TextView tvPostSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvPostSubject == null) {
        break missingId;
      }

      id = R.id.tvQuote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_uname;
      TextView tvUname = ViewBindings.findChildViewById(rootView, id);
      if (tvUname == null) {
        break missingId;
      }

      id = R.id.v_leave_cover;
      View vLeaveCover = ViewBindings.findChildViewById(rootView, id);
      if (vLeaveCover == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ItemChatRightBinding((RelativeLayout) rootView, btnAudio, clPostContent,
          flChatAllContent, flStatus, ivAvatar, ivContent, ivErrorStatus, ivPostImg, llAudio,
          llContent, pbChatStatus, tbReadStatus, tvAudio, tvContent, tvPostMessage, tvPostSubject,
          tvQuote, tvTime, tvUname, vLeaveCover);
    }
    // Turns the numeric id into its full resource name so the message identifies the view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    // If, for example, ll_audio were absent, the message would end with the resource name of
    // R.id.ll_audio.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
