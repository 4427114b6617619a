/*
 * Holds typed references to the views of the msg_daily_push_item layout: a round avatar image, a
 * label image, five text views and a line view, all inside a LinearLayout root. inflate inflates
 * the layout, optionally adds it to a parent and passes the root to bind. bind searches for each
 * child by ID in a fixed order. The first absent child stops the search and produces a
 * NullPointerException carrying that child's resource name, so a returned binding has every field
 * set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;

public final class MsgDailyPushItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The avatar type is com.evnotra.crazy.widget.CircleImageView, as imported above, which differs
   * from the CircleImageView class used by MyBlacklistItemBinding.
   */
  @NonNull
  public final CircleImageView civHeadimg;

  @NonNull
  public final ImageView ivPushLabel;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvPushViewDetail;

  @NonNull
  public final TextView tvReadcount;

  @NonNull
  public final TextView tvReplycount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private MsgDailyPushItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHeadimg, @NonNull ImageView ivPushLabel,
      @NonNull TextView tvAuthor, @NonNull TextView tvPushViewDetail,
      @NonNull TextView tvReadcount, @NonNull TextView tvReplycount, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.civHeadimg = civHeadimg;
    this.ivPushLabel = ivPushLabel;
    this.tvAuthor = tvAuthor;
    this.tvPushViewDetail = tvPushViewDetail;
    this.tvReadcount = tvReadcount;
    this.tvReplycount = tvReplycount;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDailyPushItemBinding bind(@NonNull View view) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id and then searches under view. Breaking out of this labeled block skips
    // the return and reaches the throw with id still naming the view that failed.
    missingId: {
      id = R.id.civ_headimg;
      // CircleImageView here is the one from the evnotra util library, so the layout must use that
      // class for this lookup's type.
      CircleImageView civHeadimg = ViewBindings.findChildViewById(view, id);
      // The generic lookup casts to the declared type when it is assigned above. A view with this
      // ID but of another class therefore throws ClassCastException there, and never reaches this
      // null check.
      if (civHeadimg == null) {
        break missingId;
      }

      id = R.id.iv_push_label;
      ImageView ivPushLabel = ViewBindings.findChildViewById(view, id);
      if (ivPushLabel == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(view, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_push_view_detail;
      TextView tvPushViewDetail = ViewBindings.findChildViewById(view, id);
      if (tvPushViewDetail == null) {
        break missingId;
      }

      // tv_readcount and tv_replycount are bound as separate text views. This code only requires
      // them to exist; what text they show is left to the caller.
      id = R.id.tv_readcount;
      TextView tvReadcount = ViewBindings.findChildViewById(view, id);
      if (tvReadcount == null) {
        break missingId;
      }

      id = R.id.tv_replycount;
      TextView tvReplycount = ViewBindings.findChildViewById(view, id);
      if (tvReplycount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // The line view is typed as plain View, so any view class under view_line satisfies this
      // lookup.
      View viewLine = ViewBindings.findChildViewById(view, id);
      if (viewLine == null) {
        break missingId;
      }

      // Requires view to be a LinearLayout; another root type fails at this cast.
      return new MsgDailyPushItemBinding((LinearLayout) view, civHeadimg, ivPushLabel, tvAuthor,
          tvPushViewDetail, tvReadcount, tvReplycount, tvTitle, viewLine);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MsgDailyPushItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDailyPushItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Whether root is attached is decided by the
    // addView below, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.msg_daily_push_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
