/*
 * Gives typed access to the eleven ID-bearing views of chat_pic_right_item beneath a
 * ConstraintLayout root: a nested ConstraintLayout, a CircleImageView, an ImageFilterView, other
 * image views, a LinearLayout and five text views. inflate creates the hierarchy without attaching
 * it, attaches it on request and then delegates to bind. bind resolves each child by ID in a fixed
 * order and stops at the first one that is absent. Only when all eleven are found does it build
 * the binding through the private constructor, whose final fields keep the views found at bind
 * time.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;

public final class ChatPicRightItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by ID below the root, so it is a different view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clVoice;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageFilterView ivPic;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llyAnalysisRecord;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNumDesc;

  @NonNull
  public final TextView tvTime;

  private ChatPicRightItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVoice, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivDelete, @NonNull ImageFilterView ivPic, @NonNull ImageView ivVoice,
      @NonNull LinearLayout llyAnalysisRecord, @NonNull TextView tvDuration,
      @NonNull TextView tvGo, @NonNull TextView tvMsg, @NonNull TextView tvNumDesc,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clVoice = clVoice;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.ivPic = ivPic;
    this.ivVoice = ivVoice;
    this.llyAnalysisRecord = llyAnalysisRecord;
    this.tvDuration = tvDuration;
    this.tvGo = tvGo;
    this.tvMsg = tvMsg;
    this.tvNumDesc = tvNumDesc;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPicRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The view is left detached and, lacking a parent,
    // gets no layout params from the XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPicRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps LayoutInflater from adding the view; parent, if given, only
    // supplies layout params. The addView below is the single point of attachment and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.chat_pic_right_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPicRightItemBinding bind(@NonNull View rootView) {
    // The labeled block is left at the first missing child so its ID can be reported.
    int id;
    missingId: {
      id = R.id.clVoice;
      // Each lookup stores its ID in id before searching, which is what the error path after the
      // block reads.
      ConstraintLayout clVoice = ViewBindings.findChildViewById(rootView, id);
      if (clVoice == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPic;
      // The generic findChildViewById takes its type from the assignment. A view with this ID of
      // another class fails with ClassCastException rather than taking the missing-view path.
      ImageFilterView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.llyAnalysisRecord;
      LinearLayout llyAnalysisRecord = ViewBindings.findChildViewById(rootView, id);
      if (llyAnalysisRecord == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvNumDesc;
      TextView tvNumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNumDesc == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views. The root cast requires the
      // layout's top element to be a ConstraintLayout.
      return new ChatPicRightItemBinding((ConstraintLayout) rootView, clVoice, ivAvatar, ivDelete,
          ivPic, ivVoice, llyAnalysisRecord, tvDuration,
          tvGo, tvMsg, tvNumDesc, tvTime);
    }
    // Example: if clVoice through tvGo are found but tvMsg is not, id equals R.id.tvMsg here, the
    // exception names that resource, and tvNumDesc and tvTime are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
