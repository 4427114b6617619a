/*
 * Binds the community_search_result_mall_item layout, whose root is a BZRoundConstraintLayout, to
 * four typed child fields: one RoundedImageView and three TextViews. inflate creates the view tree
 * and then hands it to bind. bind looks up each child in a fixed order and fails fast with the
 * resource name of the first one it cannot find. Because the constructor is private and only bind
 * calls it, every binding holds a non-null view for each field.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CommunitySearchResultMallItemBinding implements ViewBinding {
  @NonNull
  private final BZRoundConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemOriginPrice;

  @NonNull
  public final TextView tvItemPrice;

  private CommunitySearchResultMallItemBinding(@NonNull BZRoundConstraintLayout rootView,
      @NonNull RoundedImageView ivPic, @NonNull TextView tvItemName,
      @NonNull TextView tvItemOriginPrice, @NonNull TextView tvItemPrice) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvItemName = tvItemName;
    this.tvItemOriginPrice = tvItemOriginPrice;
    this.tvItemPrice = tvItemPrice;
  }

  @Override
  @NonNull
  public BZRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySearchResultMallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither passes a parent nor attaches. The inflated root's own layout_*
    // attributes are therefore ignored until it is added to a parent with fresh params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchResultMallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item root itself rather than
    // the parent. That lets bind receive the item root even when it is attached on the next line.
    View root = inflater.inflate(R.layout.community_search_result_mall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchResultMallItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is ivPic, tvItemName, tvItemOriginPrice, tvItemPrice. This order only
      // decides which id is reported when several are absent.
      id = R.id.ivPic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemOriginPrice;
      TextView tvItemOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      // getRoot later returns this same object as a BZRoundConstraintLayout. A root of any other
      // class fails here with ClassCastException.
      return new CommunitySearchResultMallItemBinding((BZRoundConstraintLayout) rootView, ivPic,
          tvItemName, tvItemOriginPrice, tvItemPrice);
    }
    // Turns the numeric id into its package:type/name form for the error. For example, a missing
    // price view would be reported under its tvItemPrice entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
