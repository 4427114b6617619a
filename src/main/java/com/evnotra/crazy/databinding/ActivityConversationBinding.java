/*
 * Binds the activity_conversation layout: a FrameLayout, a GroupChatClosedBottomView, an
 * LRecyclerView, two TextViews and an LCIMInputBottomBar, with the ConstraintLayout root exposed
 * again as rlRoot. bind checks the six searched views in a fixed order and gives up at the first
 * absent one, while rlRoot needs no search. Both inflate overloads end in bind, so every field of
 * a returned binding is set.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.im.view.GroupChatClosedBottomView;
import com.evnotra.crazy.utils.leancloud.LCIMInputBottomBar;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class ActivityConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final GroupChatClosedBottomView gccbv1;

  @NonNull
  public final LRecyclerView lrv1;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final TextView tvNotifyBar;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final LCIMInputBottomBar viewInputbottombar;

  private ActivityConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBottom, @NonNull GroupChatClosedBottomView gccbv1,
      @NonNull LRecyclerView lrv1, @NonNull ConstraintLayout rlRoot,
      @NonNull TextView tvNotifyBar, @NonNull TextView tvTips,
      @NonNull LCIMInputBottomBar viewInputbottombar) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.gccbv1 = gccbv1;
    this.lrv1 = lrv1;
    this.rlRoot = rlRoot;
    this.tvNotifyBar = tvNotifyBar;
    this.tvTips = tvTips;
    this.viewInputbottombar = viewInputbottombar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false gives the root its parent's layout params
    // without attaching it. attachToParent then decides whether to attach, and a true value with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported. With fl_bottom and gccbv1 present
      // but lrv1 absent, id is R.id.lrv1 at the break, and the later ids are never searched.
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.gccbv1;
      GroupChatClosedBottomView gccbv1 = ViewBindings.findChildViewById(rootView, id);
      if (gccbv1 == null) {
        break missingId;
      }

      id = R.id.lrv1;
      LRecyclerView lrv1 = ViewBindings.findChildViewById(rootView, id);
      if (lrv1 == null) {
        break missingId;
      }

      // Taken from the root without a search, so it cannot fail as missing and leaves id
      // unchanged. It refers to the same object as rootView, and the cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.tv_notify_bar;
      TextView tvNotifyBar = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyBar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_inputbottombar;
      LCIMInputBottomBar viewInputbottombar = ViewBindings.findChildViewById(rootView, id);
      if (viewInputbottombar == null) {
        break missingId;
      }

      // Reached only after all six searches have returned non-null views.
      return new ActivityConversationBinding((ConstraintLayout) rootView, flBottom, gccbv1, lrv1,
          rlRoot, tvNotifyBar, tvTips, viewInputbottombar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
