/*
 * Wraps the community_search_recommend_item layout, whose root is the keyword TextView itself;
 * bind casts that root and stores it twice, as rootView and as tvKeyword.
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

public final class CommunitySearchRecommendItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvKeyword;

  private CommunitySearchRecommendItemBinding(@NonNull TextView rootView,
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
  public static CommunitySearchRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; adding to it is a separate step so root is
    // still the TextView.
    View root = inflater.inflate(R.layout.community_search_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchRecommendItemBinding bind(@NonNull View rootView) {
    // The explicit null check gives a named NullPointerException before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed because the keyword view is the root; a root of another type throws
    // ClassCastException.
    TextView tvKeyword = (TextView) rootView;

    return new CommunitySearchRecommendItemBinding((TextView) rootView, tvKeyword);
  }
}
