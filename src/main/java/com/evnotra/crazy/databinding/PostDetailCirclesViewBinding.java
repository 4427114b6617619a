/*
 * Wraps layout post_detail_circles_view, which has a RecyclerView, two text views and two
 * dividers. inflate adds the layout's views directly into a required parent and binds that parent,
 * so the root is the parent. bind needs all five child views and stops at the first one missing.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class PostDetailCirclesViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvCircles;

  @NonNull
  public final TextView tvCircleCount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDivider2;

  private PostDetailCirclesViewBinding(@NonNull View rootView, @NonNull RecyclerView rvCircles,
      @NonNull TextView tvCircleCount, @NonNull TextView tvLabel, @NonNull View vDivider,
      @NonNull View vDivider2) {
    this.rootView = rootView;
    this.rvCircles = rvCircles;
    this.tvCircleCount = tvCircleCount;
    this.tvLabel = tvLabel;
    this.vDivider = vDivider;
    this.vDivider2 = vDivider2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The binding's root is parent itself, and every lookup in bind runs across all of parent's
   * content, so a null parent is rejected at once.
   */
  @NonNull
  public static PostDetailCirclesViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this overload attaches the views and returns parent, so the result is
    // not kept and parent is bound instead.
    inflater.inflate(R.layout.post_detail_circles_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PostDetailCirclesViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.rv_circles;
      RecyclerView rvCircles = ViewBindings.findChildViewById(rootView, id);
      if (rvCircles == null) {
        break missingId;
      }

      id = R.id.tv_circle_count;
      TextView tvCircleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleCount == null) {
        break missingId;
      }

      // Other layouts also use the ID tv_label, which causes no clash because each lookup only
      // searches under the rootView given to this bind.
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the two dividers share the View type, so
      // swapping them here would go unnoticed.
      return new PostDetailCirclesViewBinding(rootView, rvCircles, tvCircleCount, tvLabel, vDivider,
          vDivider2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
