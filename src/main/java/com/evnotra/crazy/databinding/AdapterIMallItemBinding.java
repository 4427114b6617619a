/*
 * Binds the adapter_i_mall_item layout: a RecyclerView, a view-all button, an image, and rule and
 * title text, all under a LinearLayout root. The inflate overloads inflate the layout and pass it
 * to bind. bind looks up the five ids in order and builds the holder only if each one is found.
 * Otherwise it throws with the resource name of the first missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;


public final class AdapterIMallItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView allItems;

  @NonNull
  public final Button btnViewAll;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  private AdapterIMallItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allItems, @NonNull Button btnViewAll, @NonNull ImageView ivAd,
      @NonNull TextView tvRule, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.allItems = allItems;
    this.btnViewAll = btnViewAll;
    this.ivAd = ivAd;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIMallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIMallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attachment, when
    // requested, happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_i_mall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIMallItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.all_items;
      // This is the first check: if all_items is missing, none of the other four ids is searched
      // and the exception names all_items.
      RecyclerView allItems = ViewBindings.findChildViewById(rootView, id);
      if (allItems == null) {
        break missingId;
      }

      id = R.id.btn_view_all;
      Button btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views, so none of the public fields can be
      // null.
      return new AdapterIMallItemBinding((LinearLayout) rootView, allItems, btnViewAll, ivAd, tvRule,
          tvTitle);
    }
    // getResourceName yields the full name of the failing id; for example, it ends in id/tv_rule
    // when that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
