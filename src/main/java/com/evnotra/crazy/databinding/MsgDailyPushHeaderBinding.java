/*
 * Holds typed references to two plain views, item_divider and tv_bottom_line, inside the
 * RelativeLayout root of the msg_daily_push_header layout. inflate inflates that layout, attaches
 * it to a parent only on request, and passes the root to bind. bind returns a binding only when
 * both views are found, and otherwise throws with the missing view's resource name.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class MsgDailyPushHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both references are typed as View, so the layout may use any view class for these IDs without
   * breaking the lookups.
   */
  @NonNull
  public final View itemDivider;

  @NonNull
  public final View tvBottomLine;

  private MsgDailyPushHeaderBinding(@NonNull RelativeLayout rootView, @NonNull View itemDivider,
      @NonNull View tvBottomLine) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.tvBottomLine = tvBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgDailyPushHeaderBinding bind(@NonNull View view) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so when the block is left by a break, id names the view that
    // was not found.
    missingId: {
      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(view, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.tv_bottom_line;
      View tvBottomLine = ViewBindings.findChildViewById(view, id);
      if (tvBottomLine == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new MsgDailyPushHeaderBinding((RelativeLayout) view, itemDivider, tvBottomLine);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MsgDailyPushHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgDailyPushHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false supplies its layout parameters but keeps root as the
    // inflated layout root, which bind needs for the RelativeLayout cast.
    View root = inflater.inflate(R.layout.msg_daily_push_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
