/*
 * Wraps the l_item_easy_delivery layout, a LinearLayout row, in fields for its head image,
 * quick-reply container, four text views and a nested button binding. inflate builds the tree and
 * always finishes in bind. bind looks up each required child in a fixed order and fails with the
 * name of the first one it does not find. The btn_jiebang child is exposed through
 * LBbsJscButtonBinding instead of as a bare view.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;

public final class LItemEasyDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the result of LBbsJscButtonBinding.bind on the btn_jiebang view, not that view itself.
   */
  @NonNull
  public final LBbsJscButtonBinding btnJiebang;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llQuickReply;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  private LItemEasyDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull LBbsJscButtonBinding btnJiebang, @NonNull CircleImageView ivHead,
      @NonNull LinearLayout llQuickReply, @NonNull TextView tvDate, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnJiebang = btnJiebang;
    this.ivHead = ivHead;
    this.llQuickReply = llQuickReply;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LItemEasyDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the root is returned detached, and the caller is responsible for
   * adding it to a hierarchy. With true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static LItemEasyDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.l_item_easy_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LItemEasyDeliveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_jiebang;
      View btnJiebang = ViewBindings.findChildViewById(rootView, id);
      if (btnJiebang == null) {
        break missingId;
      }
      // The nested bind runs as soon as btn_jiebang is found and before the remaining lookups, so
      // it has already executed even when a later child turns out to be missing.
      LBbsJscButtonBinding binding_btnJiebang = LBbsJscButtonBinding.bind(btnJiebang);

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_quick_reply;
      LinearLayout llQuickReply = ViewBindings.findChildViewById(rootView, id);
      if (llQuickReply == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type that getRoot promises to return.
      return new LItemEasyDeliveryBinding((LinearLayout) rootView, binding_btnJiebang, ivHead,
          llQuickReply, tvDate, tvMessage, tvTitle, tvUsername);
    }
    // Reached only by a break. getResourceName turns the failing id, for instance R.id.tv_date,
    // into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
