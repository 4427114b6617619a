/*
 * Wraps layout post_detail_bottom_shopping_view, which has a close button, a ViewPager and a page
 * indicator. inflate adds the layout's views directly into a required parent and binds that
 * parent, so the parent becomes the root. bind needs all three child views before it builds the
 * holder.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evnotra.crazy.R;
import com.rd.PageIndicatorView;

public final class PostDetailBottomShoppingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final PageIndicatorView piv1;

  @NonNull
  public final ViewPager vpContent;

  private PostDetailBottomShoppingViewBinding(@NonNull View rootView,
      @NonNull ImageButton ibClose, @NonNull PageIndicatorView piv1,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.piv1 = piv1;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose root is parent itself, and the lookups in bind search everything
   * parent holds, including its earlier children.
   */
  @NonNull
  public static PostDetailBottomShoppingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent, which is why bind is given parent
    // rather than the inflate result.
    inflater.inflate(R.layout.post_detail_bottom_shopping_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PostDetailBottomShoppingViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.piv_1;
      PageIndicatorView piv1 = ViewBindings.findChildViewById(rootView, id);
      if (piv1 == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when ib_close, piv_1 and vp_content are all found; if vp_content alone is
      // missing, the first two lookups succeed and the exception names vp_content.
      return new PostDetailBottomShoppingViewBinding(rootView, ibClose, piv1, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
