/*
 * Exposes the twelve ID-bearing child views of chat_selection_left_item under a ConstraintLayout
 * root, including two BZRoundTextViews, a nested ConstraintLayout, a LinearLayout and several
 * image and text views. inflate creates the tree detached, adds it to the parent only when
 * attachToParent is set, and passes the root to bind. bind looks the children up one by one in the
 * order of its fields. It constructs the binding only after every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first ID not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class ChatSelectionLeftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BZRoundTextView btnCommit;

  @NonNull
  public final ConstraintLayout clyContent;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLoading;

  /**
   * Declared and looked up as LinearLayout, so the view carrying this ID must be a LinearLayout or
   * a subclass of it.
   */
  @NonNull
  public final LinearLayout rgSelection;

  /**
   * Declared and looked up as ImageView, so the view carrying this ID must be an ImageView or a
   * subclass, not a TextView.
   */
  @NonNull
  public final ImageView tvAiTips;

  @NonNull
  public final BZRoundTextView tvDone;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  private ChatSelectionLeftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BZRoundTextView btnCommit, @NonNull ConstraintLayout clyContent,
      @NonNull ImageView ivAudio, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCollect,
      @NonNull ImageView ivDelete, @NonNull ImageView ivLoading,
      @NonNull LinearLayout rgSelection, @NonNull ImageView tvAiTips,
      @NonNull BZRoundTextView tvDone, @NonNull TextView tvMsg, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.clyContent = clyContent;
    this.ivAudio = ivAudio;
    this.ivAvatar = ivAvatar;
    this.ivCollect = ivCollect;
    this.ivDelete = ivDelete;
    this.ivLoading = ivLoading;
    this.rgSelection = rgSelection;
    this.tvAiTips = tvAiTips;
    this.tvDone = tvDone;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSelectionLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes are not
    // applied until the caller adds it with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSelectionLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.chat_selection_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSelectionLeftItemBinding bind(@NonNull View rootView) {
    // The labeled block is left at the first missing child so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btnCommit;
      // The BZRoundTextView type comes from the assignment. A view of another type under this ID
      // fails the cast instead of reaching the missing-view path.
      BZRoundTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.clyContent;
      ConstraintLayout clyContent = ViewBindings.findChildViewById(rootView, id);
      if (clyContent == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.rgSelection;
      LinearLayout rgSelection = ViewBindings.findChildViewById(rootView, id);
      if (rgSelection == null) {
        break missingId;
      }

      id = R.id.tvAiTips;
      ImageView tvAiTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTips == null) {
        break missingId;
      }

      id = R.id.tvDone;
      BZRoundTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only if all twelve lookups succeeded. Casting rootView requires the layout's root
      // element to be a ConstraintLayout.
      return new ChatSelectionLeftItemBinding((ConstraintLayout) rootView, btnCommit, clyContent,
          ivAudio, ivAvatar, ivCollect, ivDelete, ivLoading,
          rgSelection, tvAiTips, tvDone, tvMsg, tvTime);
    }
    // id is the ID whose lookup failed. For example, it is R.id.ivLoading if the first six views
    // were found and ivLoading was not, and the later five are then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
