/*
 * Wraps the l_item_upgradepaper row, a LinearLayout, in fields for a head image, a quick-reply
 * container, four text views and a nested binding for btn_jiebang. inflate creates the tree,
 * attaches it only on request, and hands it to bind. bind resolves the children in declaration
 * order and stops at the first absent one with a NullPointerException carrying its resource name.
 * The button child is exposed through LBbsJhyButtonBinding rather than as a raw view.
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

public final class LItemUpgradepaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the result of LBbsJhyButtonBinding.bind applied to the btn_jiebang view, not the view
   * itself.
   */
  @NonNull
  public final LBbsJhyButtonBinding btnJiebang;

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

  private LItemUpgradepaperBinding(@NonNull LinearLayout rootView,
      @NonNull LBbsJhyButtonBinding btnJiebang, @NonNull CircleImageView ivHead,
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
  public static LItemUpgradepaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LItemUpgradepaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for layout params while leaving
    // the attach decision to the flag. When the flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.l_item_upgradepaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LItemUpgradepaperBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and whichever required child is first found missing leaves its
    // id in id when the block is exited. For example, if only tv_username is absent, every earlier
    // lookup succeeds and the message names tv_username.
    missingId: {
      id = R.id.btn_jiebang;
      View btnJiebang = ViewBindings.findChildViewById(rootView, id);
      if (btnJiebang == null) {
        break missingId;
      }
      // The nested binding is built immediately after btn_jiebang is found, before iv_head and the
      // text views are checked, so it runs even if a later lookup fails.
      LBbsJhyButtonBinding binding_btnJiebang = LBbsJhyButtonBinding.bind(btnJiebang);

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

      return new LItemUpgradepaperBinding((LinearLayout) rootView, binding_btnJiebang, ivHead, llQuickReply,
          tvDate, tvMessage, tvTitle, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
