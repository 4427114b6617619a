/*
 * Wraps the community_search_history_item layout, whose root is itself the keyword TextView, so
 * bind needs no child lookup and both fields refer to the same view.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class CommunitySearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvKeyword;

  private CommunitySearchHistoryItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvKeyword) {
    this.rootView = rootView;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the TextView; attaching, when asked, is a separate
    // addView on the parent.
    View root = inflater.inflate(R.layout.community_search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchHistoryItemBinding bind(@NonNull View rootView) {
    // Null is rejected by name before the cast; a root that is not a TextView fails with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvKeyword and rootView are the same object, so setting text on either changes what the root
    // shows.
    TextView tvKeyword = (TextView) rootView;

    return new CommunitySearchHistoryItemBinding((TextView) rootView, tvKeyword);
  }
}
