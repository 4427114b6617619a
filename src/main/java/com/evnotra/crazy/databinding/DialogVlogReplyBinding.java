/*
 * Gives typed access to the dialog_vlog_reply layout: a ConstraintLayout root holding an EditText,
 * an ImageView, a TextView and a FloatAppBarLRecyclerView. The inflate overloads create the view
 * tree and hand it to bind. bind resolves the four children in a fixed order and fails on the
 * first one absent, so a holder exists only when every child is present.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.FloatAppBarLRecyclerView;

public final class DialogVlogReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as a TextView despite its name; bind assigns the found view to this type, so a layout
   * that uses another widget under ivEmpty throws ClassCastException there.
   */
  @NonNull
  public final TextView ivEmpty;

  @NonNull
  public final FloatAppBarLRecyclerView lrv1;

  private DialogVlogReplyBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etReply,
      @NonNull ImageView ivClose, @NonNull TextView ivEmpty,
      @NonNull FloatAppBarLRecyclerView lrv1) {
    this.rootView = rootView;
    this.etReply = etReply;
    this.ivClose = ivClose;
    this.ivEmpty = ivEmpty;
    this.lrv1 = lrv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVlogReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVlogReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, which bind needs; parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_vlog_reply, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVlogReplyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Lookups run etReply, ivClose, ivEmpty, then lrv1. If both ivClose and lrv1 are missing, only
    // ivClose is reported, because the first break ends the search.
    missingId: {
      id = R.id.etReply;
      EditText etReply = ViewBindings.findChildViewById(rootView, id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      TextView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.lrv1;
      FloatAppBarLRecyclerView lrv1 = ViewBindings.findChildViewById(rootView, id);
      if (lrv1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found, so a wrong root
      // type surfaces as ClassCastException rather than as a missing-view error.
      return new DialogVlogReplyBinding((ConstraintLayout) rootView, etReply, ivClose, ivEmpty,
          lrv1);
    }
    // id holds the child that failed, and getResourceName returns it in package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
