/*
 * Binds the twenty child views of the item_chat_left layout to final fields so callers can update
 * them directly. These include audio, image, quoted-post and status widgets. inflate builds the
 * tree from the layout resource and delegates to bind. bind resolves every child by id in a fixed
 * order, stops at the first one that is absent and reports its resource name in a
 * NullPointerException. The root is kept private and exposed through getRoot as a RelativeLayout.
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

public final class ItemChatLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The element with id btn_audio must be an LCIMPlayButton, or the typed assignment in bind
   * throws ClassCastException. The same holds for ivAvatar and CircleImageView.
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

  /**
   * Declared as a plain View, so only View methods such as setVisibility are available on it
   * without a cast.
   */
  @NonNull
  public final View vLeaveCover;

  /**
   * Assigns references only and touches no view state. Every field is non-null because bind calls
   * this constructor only after all lookups succeed.
   */
  private ItemChatLeftBinding(@NonNull RelativeLayout rootView, @NonNull LCIMPlayButton btnAudio,
      @NonNull ConstraintLayout clPostContent, @NonNull FrameLayout flChatAllContent,
      @NonNull FrameLayout flStatus, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivContent,
      @NonNull ImageView ivErrorStatus, @NonNull ImageView ivPostImg, @NonNull LinearLayout llAudio,
      @NonNull LinearLayout llContent, @NonNull ProgressBar pbChatStatus,
      @NonNull ToggleButton tbReadStatus, @NonNull TextView tvAudio, @NonNull TextView tvContent,
      @NonNull TextView tvPostMessage, @NonNull TextView tvPostSubject, @NonNull TextView tvQuote,
      @NonNull TextView tvTime, @NonNull TextView tvUname, @NonNull View vLeaveCover) {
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
    // Returns the same view that bind received, typed as RelativeLayout because bind cast it.
    return rootView;
  }

  @NonNull
  public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params. Attaching
    // happens below, and only on request.
    View root = inflater.inflate(R.layout.item_chat_left, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must supply a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run from btn_audio to v_leave_cover in field order. A layout lacking both iv_avatar
    // and tv_time reports iv_avatar, because the break happens at the first failure and later
    // lookups never run.
    missingId: {
      id = R.id.btn_audio;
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

      // The id here is llContent, and tvQuote below is written the same way. Renaming either in
      // the layout without updating this step leaves R.id without that name, and this lookup no
      // longer compiles.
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

      // The element must be a ToggleButton, so callers can read or set its checked state directly
      // through this field.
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
      // Looked up as a plain View, so any widget type carrying the id v_leave_cover satisfies this
      // step.
      View vLeaveCover = ViewBindings.findChildViewById(rootView, id);
      if (vLeaveCover == null) {
        break missingId;
      }

      // Runs only after all twenty lookups succeed. The root is cast to RelativeLayout, so any
      // other root type throws ClassCastException here.
      return new ItemChatLeftBinding((RelativeLayout) rootView, btnAudio, clPostContent,
          flChatAllContent, flStatus, ivAvatar, ivContent, ivErrorStatus, ivPostImg, llAudio,
          llContent, pbChatStatus, tbReadStatus, tvAudio, tvContent, tvPostMessage, tvPostSubject,
          tvQuote, tvTime, tvUname, vLeaveCover);
    }
    // getResourceName converts the id left by the failed step into its readable name, which the
    // exception message then includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
