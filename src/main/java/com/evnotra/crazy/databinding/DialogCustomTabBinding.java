/*
 * Binds the dialog_custom_tab layout, rooted in a ConstraintLayout, to eight required child views,
 * among them a RecyclerView and a RadioGroup with two RadioButtons. inflate creates the view tree
 * and passes its root to bind. bind finds every child by ID in a fixed order and only then calls
 * the private constructor. The radio buttons are found by searching the whole tree, separately
 * from rgOrder, so the binding itself does not check that they sit inside that group.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class DialogCustomTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final RadioButton rbOrderPost;

  @NonNull
  public final RadioButton rbOrderReply;

  @NonNull
  public final RadioGroup rgOrder;

  @NonNull
  public final RecyclerView rvCustomTab;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOrderLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, with all eight views already checked non-null.
   */
  private DialogCustomTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDismiss,
      @NonNull RadioButton rbOrderPost, @NonNull RadioButton rbOrderReply,
      @NonNull RadioGroup rgOrder, @NonNull RecyclerView rvCustomTab, @NonNull TextView tvConfirm,
      @NonNull TextView tvOrderLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.rbOrderPost = rbOrderPost;
    this.rbOrderReply = rbOrderReply;
    this.rgOrder = rgOrder;
    this.rvCustomTab = rvCustomTab;
    this.tvConfirm = tvConfirm;
    this.tvOrderLabel = tvOrderLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the addView call below attaches the view, so a
    // null parent with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.dialog_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomTabBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on any break it names the view that was not found.
    missingId: {
      // Lookup order affects only the message: if iv_dismiss and rb_order_post are both missing,
      // the exception names iv_dismiss, because the first miss ends the search.
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.rb_order_post;
      RadioButton rbOrderPost = ViewBindings.findChildViewById(rootView, id);
      if (rbOrderPost == null) {
        break missingId;
      }

      id = R.id.rb_order_reply;
      RadioButton rbOrderReply = ViewBindings.findChildViewById(rootView, id);
      if (rbOrderReply == null) {
        break missingId;
      }

      id = R.id.rg_order;
      RadioGroup rgOrder = ViewBindings.findChildViewById(rootView, id);
      if (rgOrder == null) {
        break missingId;
      }

      id = R.id.rv_custom_tab;
      RecyclerView rvCustomTab = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomTab == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_order_label;
      TextView tvOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException if the layout's root
      // is another type.
      return new DialogCustomTabBinding((ConstraintLayout) rootView, ivDismiss, rbOrderPost,
          rbOrderReply, rgOrder, rvCustomTab, tvConfirm, tvOrderLabel, tvTitle);
    }
    // Converts the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
