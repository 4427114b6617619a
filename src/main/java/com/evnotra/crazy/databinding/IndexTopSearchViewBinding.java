/*
 * Gives typed access to the views of a search header that is inflated straight into a caller's
 * container: a search bar, a list container, a search button and a search text. inflate adds the
 * layout's views to the given parent and then binds that parent, so the parent itself becomes the
 * root. bind can also be called on its own with any view that already holds these children.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class IndexTopSearchViewBinding implements ViewBinding {
  /**
   * Root is whatever view reached bind; after inflate it is the caller's parent, not a view
   * created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final RelativeLayout rlBabyList;

  @NonNull
  public final BZRoundTextView tvSearchBtn;

  @NonNull
  public final TextView tvSearchTxt;

  private IndexTopSearchViewBinding(@NonNull View rootView, @NonNull LinearLayout llSearchBar,
      @NonNull RelativeLayout rlBabyList, @NonNull BZRoundTextView tvSearchBtn,
      @NonNull TextView tvSearchTxt) {
    this.rootView = rootView;
    this.llSearchBar = llSearchBar;
    this.rlBabyList = rlBabyList;
    this.tvSearchBtn = tvSearchBtn;
    this.tvSearchTxt = tvSearchTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexTopSearchViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup leaves this block with id still naming the view that was not found, so no
    // separate flag is needed. For example, if llSearchBar is found but rl_baby_list is not, id is
    // R.id.rl_baby_list when control reaches the throw.
    missingId: {
      id = R.id.llSearchBar;
      LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.rl_baby_list;
      RelativeLayout rlBabyList = ViewBindings.findChildViewById(rootView, id);
      if (rlBabyList == null) {
        break missingId;
      }

      id = R.id.tvSearchBtn;
      BZRoundTextView tvSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBtn == null) {
        break missingId;
      }

      id = R.id.tvSearchTxt;
      TextView tvSearchTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTxt == null) {
        break missingId;
      }

      return new IndexTopSearchViewBinding(rootView, llSearchBar, rlBabyList, tvSearchBtn,
          tvSearchTxt);
    }
    // getResourceName returns the full package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IndexTopSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at once because the views are attached to it and it is then bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument call attaches the inflated views to parent, which
    // is why parent, not the return value, goes to bind.
    inflater.inflate(R.layout.index_top_search_view, parent);
    return bind(parent);
  }
}
