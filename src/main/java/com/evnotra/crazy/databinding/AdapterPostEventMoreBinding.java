/*
 * Binds the adapter_post_event_more layout, whose LinearLayout root holds an ImageView, a
 * RecyclerView and five TextViews. The inflate overloads create the view tree and pass its root to
 * bind. bind collects each child by ID in a fixed order and either returns a complete binding or
 * throws for the first ID it cannot find. llRoot refers to the same view as the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AdapterPostEventMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * This is the same object as rootView and getRoot(), so changes to it, such as visibility or
   * padding, act on the whole item.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private AdapterPostEventMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView rv, @NonNull TextView tvDes,
      @NonNull TextView tvFollow, @NonNull TextView tvFollowNum, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.llRoot = llRoot;
    this.rv = rv;
    this.tvDes = tvDes;
    this.tvFollow = tvFollow;
    this.tvFollowNum = tvFollowNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPostEventMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPostEventMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the call fails at addView, so callers that want
    // the view attached must supply the container.
    View root = inflater.inflate(R.layout.adapter_post_event_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPostEventMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // The root is taken as llRoot by a cast, not by a lookup, because findChildViewById searches
      // only the root's descendants. A root that is not a LinearLayout ends in ClassCastException
      // here, before the remaining lookups run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterPostEventMoreBinding((LinearLayout) rootView, iv, llRoot, rv, tvDes,
          tvFollow, tvFollowNum, tvTime, tvTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // This line is reached only through a break, so id is always the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
