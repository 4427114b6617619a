/*
 * Binds the footer layout: a LinearLayout root, also exposed as llFooterMore, holding one TextView
 * found by id. inflate creates the view, optionally attaches it to a parent, and passes it to
 * bind. bind either returns the holder or throws NullPointerException naming the missing id.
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

public final class ItemPostDetailFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFooterMore;

  @NonNull
  public final TextView tvFooterMore;

  private ItemPostDetailFootBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFooterMore, @NonNull TextView tvFooterMore) {
    this.rootView = rootView;
    this.llFooterMore = llFooterMore;
    this.tvFooterMore = tvFooterMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is added to it below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_post_detail_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailFootBinding bind(@NonNull View rootView) {
    // The root view is this field, so it comes from a cast. ViewBindings.findChildViewById
    // searches only the root's children and would not match the root itself.
    LinearLayout llFooterMore = (LinearLayout) rootView;

    int id;
    // id is set before the lookup so the code after the block can name it. When tv_footer_more is
    // absent, the message ends with that id's full resource name.
    missingId: {
      id = R.id.tv_footer_more;
      TextView tvFooterMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterMore == null) {
        break missingId;
      }

      return new ItemPostDetailFootBinding((LinearLayout) rootView, llFooterMore, tvFooterMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
