/*
 * Holds typed references to an avatar image and two text views inside the RelativeLayout root of
 * the my_blacklist_item layout. inflate inflates the layout, attaches it to a parent only when
 * asked, and passes the root to bind. bind searches for the three children by ID in a fixed order.
 * It returns a populated binding, or throws a NullPointerException naming the first ID it could
 * not find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MyBlacklistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The avatar uses de.hdodenhof.circleimageview.CircleImageView, not the com.evnotra.crazy.widget
   * class of the same simple name used in MsgDailyPushItemBinding. The layout must declare this
   * exact class.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvCancelBlacklist;

  @NonNull
  public final TextView tvName;

  private MyBlacklistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvCancelBlacklist,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCancelBlacklist = tvCancelBlacklist;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBlacklistItemBinding bind(@NonNull View view) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means that, after a break, id holds the ID that was missing.
    // For example, if only tv_name is absent, the message names tv_name.
    missingId: {
      id = R.id.iv_avatar;
      // The typed assignment casts the found view. A view under iv_avatar of another class throws
      // ClassCastException here instead of failing the null check.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(view, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_blacklist;
      TextView tvCancelBlacklist = ViewBindings.findChildViewById(view, id);
      if (tvCancelBlacklist == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(view, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires view to be a RelativeLayout, the root type of this layout.
      return new MyBlacklistItemBinding((RelativeLayout) view, ivAvatar, tvCancelBlacklist, tvName);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MyBlacklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBlacklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below rather than by the inflater, so root stays
    // the layout's own root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.my_blacklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
