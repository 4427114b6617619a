/*
 * Binds the three child views of the item_feed_video_list layout, an image and two text views,
 * under a LinearLayout root. The inflate overloads create the layout and pass its root to bind.
 * bind checks the children by id in a fixed order and builds the binding only if all three are
 * found; otherwise it names the first missing id in a NullPointerException.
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

public final class ItemFeedVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemFeedVideoListCover;

  @NonNull
  public final TextView tvItemFeedVideoListDuration;

  @NonNull
  public final TextView tvItemFeedVideoListName;

  /**
   * Stores references only; bind guarantees none of them is null before calling this.
   */
  private ItemFeedVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemFeedVideoListCover,
      @NonNull TextView tvItemFeedVideoListDuration, @NonNull TextView tvItemFeedVideoListName) {
    this.rootView = rootView;
    this.ivItemFeedVideoListCover = ivItemFeedVideoListCover;
    this.tvItemFeedVideoListDuration = tvItemFeedVideoListDuration;
    this.tvItemFeedVideoListName = tvItemFeedVideoListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that attaching below stays optional; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_feed_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedVideoListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the code after this block can report the absent view;
    // if the duration view is missing, the cover lookup has already succeeded and the name lookup
    // is never made.
    missingId: {
      id = R.id.iv_item_feed_video_list_cover;
      ImageView ivItemFeedVideoListCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFeedVideoListCover == null) {
        break missingId;
      }

      id = R.id.tv_item_feed_video_list_duration;
      TextView tvItemFeedVideoListDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFeedVideoListDuration == null) {
        break missingId;
      }

      id = R.id.tv_item_feed_video_list_name;
      TextView tvItemFeedVideoListName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFeedVideoListName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemFeedVideoListBinding((LinearLayout) rootView, ivItemFeedVideoListCover,
          tvItemFeedVideoListDuration, tvItemFeedVideoListName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
