/*
 * Binds one selection item of the video detail screen. inflate builds the item layout and passes
 * it to bind, which treats the root itself as the item layout and looks up a single title child.
 * The result holds both views, and getRoot returns the same view that llItemVideoSelectionsRoot
 * refers to.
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

public final class ItemVideoDetailSelectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemVideoSelectionsRoot;

  @NonNull
  public final TextView tvItemVideoSelectionsTitle;

  private ItemVideoDetailSelectionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemVideoSelectionsRoot,
      @NonNull TextView tvItemVideoSelectionsTitle) {
    this.rootView = rootView;
    this.llItemVideoSelectionsRoot = llItemVideoSelectionsRoot;
    this.tvItemVideoSelectionsTitle = tvItemVideoSelectionsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailSelectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the root is added only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_detail_selections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailSelectionsBinding bind(@NonNull View rootView) {
    // The root view itself is the item's root layout.
    LinearLayout llItemVideoSelectionsRoot = (LinearLayout) rootView;

    // findChildViewById searches only below rootView, so the root can't be found by its own id;
    // that is why the root is cast above instead of looked up.
    int id;
    missingId: {
      id = R.id.tv_item_video_selections_title;
      TextView tvItemVideoSelectionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVideoSelectionsTitle == null) {
        break missingId;
      }

      return new ItemVideoDetailSelectionsBinding((LinearLayout) rootView,
          llItemVideoSelectionsRoot, tvItemVideoSelectionsTitle);
    }
    // Reached only when the title is absent; the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
