/*
 * Holds typed references to the views of the share_vip_bottom_dialog layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes its root to bind. bind finds each of
 * thirteen child views by id and constructs the binding only when all of them are present.
 * Otherwise it throws a NullPointerException naming the first id, in declaration order, that could
 * not be found. The two Group fields are ConstraintLayout helpers that set visibility on the views
 * they reference; they are not parents of those views.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

import com.evnotra.lib.utilandview.view.DrawableCenterTextView;

public final class ShareVipBottomDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the view passed in, so the layout's root must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  /**
   * A Group has no children of its own. Changing its visibility changes the views it references,
   * which lets one call swap the done state against the share state.
   */
  @NonNull
  public final Group groupDone;

  @NonNull
  public final Group groupShare;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final TextView tvDoneTip;

  @NonNull
  public final TextView tvShareCopyLink;

  @NonNull
  public final TextView tvShareImage;

  @NonNull
  public final TextView tvShareQQ;

  @NonNull
  public final TextView tvShareWx;

  @NonNull
  public final TextView tvShareWxMoment;

  /**
   * Typed as the library's DrawableCenterTextView. The generic lookup in bind casts on assignment,
   * so the layout must declare that class for this id or bind fails with ClassCastException.
   */
  @NonNull
  public final DrawableCenterTextView tvTitle;

  @NonNull
  public final TextView tvValidTip;

  private ShareVipBottomDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull Group groupDone, @NonNull Group groupShare, @NonNull ImageView ivClose,
      @NonNull ImageView ivDone, @NonNull TextView tvDoneTip, @NonNull TextView tvShareCopyLink,
      @NonNull TextView tvShareImage, @NonNull TextView tvShareQQ, @NonNull TextView tvShareWx,
      @NonNull TextView tvShareWxMoment, @NonNull DrawableCenterTextView tvTitle,
      @NonNull TextView tvValidTip) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.groupDone = groupDone;
    this.groupShare = groupShare;
    this.ivClose = ivClose;
    this.ivDone = ivDone;
    this.tvDoneTip = tvDoneTip;
    this.tvShareCopyLink = tvShareCopyLink;
    this.tvShareImage = tvShareImage;
    this.tvShareQQ = tvShareQQ;
    this.tvShareWx = tvShareWx;
    this.tvShareWxMoment = tvShareWxMoment;
    this.tvTitle = tvTitle;
    this.tvValidTip = tvValidTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareVipBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareVipBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root. When requested, the
    // root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.share_vip_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareVipBottomDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // id is updated before each search, so after a break it still holds the id whose lookup
    // returned null, and the code after the block can report it.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.groupDone;
      Group groupDone = ViewBindings.findChildViewById(rootView, id);
      if (groupDone == null) {
        break missingId;
      }

      id = R.id.groupShare;
      Group groupShare = ViewBindings.findChildViewById(rootView, id);
      if (groupShare == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.tvDoneTip;
      TextView tvDoneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneTip == null) {
        break missingId;
      }

      id = R.id.tvShareCopyLink;
      TextView tvShareCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCopyLink == null) {
        break missingId;
      }

      id = R.id.tvShareImage;
      TextView tvShareImage = ViewBindings.findChildViewById(rootView, id);
      if (tvShareImage == null) {
        break missingId;
      }

      id = R.id.tvShareQQ;
      TextView tvShareQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQQ == null) {
        break missingId;
      }

      id = R.id.tvShareWx;
      TextView tvShareWx = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWx == null) {
        break missingId;
      }

      id = R.id.tvShareWxMoment;
      TextView tvShareWxMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWxMoment == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      DrawableCenterTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValidTip;
      TextView tvValidTip = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTip == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a ConstraintLayout; any other root type
      // throws ClassCastException at this point.
      return new ShareVipBottomDialogBinding((ConstraintLayout) rootView, btnDone, groupDone,
          groupShare, ivClose, ivDone, tvDoneTip, tvShareCopyLink, tvShareImage, tvShareQQ,
          tvShareWx, tvShareWxMoment, tvTitle, tvValidTip);
    }
    // Converts the failing id into its full resource name, such as com.evnotra.crazy:id/btnDone,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
