/*
 * Binds the item_vlog_reply layout, which is inflated directly into a caller-supplied parent, so
 * the parent itself becomes the binding's root. inflate adds the layout's views to the parent.
 * bind then looks up six children by id under that parent: an avatar, two LinearLayouts and three
 * text views. If any is absent, bind stops at the first missing one and throws with its resource
 * name.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

import com.evnotra.crazy.widget.CircleImageView;

public final class ItemVlogReplyBinding implements ViewBinding {
  /**
   * This is typed only as View because it is whatever container the layout was inflated into, not
   * a fixed layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final LinearLayout llPostMain;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvTime;

  private ItemVlogReplyBinding(@NonNull View rootView, @NonNull CircleImageView civHead,
      @NonNull LinearLayout llPostMain, @NonNull LinearLayout llReply, @NonNull TextView tvName,
      @NonNull TextView tvQuote, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.llPostMain = llPostMain;
    this.llReply = llReply;
    this.tvName = tvName;
    this.tvQuote = tvQuote;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVlogReplyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no parentless inflate here, because the layout's views need a parent to hold them.
    // A null parent is rejected up front with a NullPointerException whose message is just parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent immediately, which is why
    // bind is called on parent rather than on a returned child.
    inflater.inflate(R.layout.item_vlog_reply, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemVlogReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, and the first null breaks out with id still set to that view.
      // For example, a missing ll_reply leaves id at R.id.ll_reply, and the last three views are
      // never searched.
      id = R.id.civ_head;
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.ll_post_main;
      LinearLayout llPostMain = ViewBindings.findChildViewById(rootView, id);
      if (llPostMain == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a plain View.
      return new ItemVlogReplyBinding(rootView, civHead, llPostMain, llReply, tvName, tvQuote,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
