/*
 * Binds the community_search_recommend_view layout into a caller's container. inflate adds the
 * layout's views to parent and then binds parent, so the parent becomes the root. bind requires
 * rvRecommend and tvRecommend among the root's descendants and throws naming the first one absent.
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

public final class CommunitySearchRecommendViewBinding implements ViewBinding {
  /**
   * A plain View, since the root is the container the caller passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvRecommend;

  private CommunitySearchRecommendViewBinding(@NonNull View rootView,
      @NonNull RecyclerView rvRecommend, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.rvRecommend = rvRecommend;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySearchRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the new views to it; the returned
    // view is ignored because parent is bound directly.
    inflater.inflate(R.layout.community_search_recommend_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CommunitySearchRecommendViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvRecommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      // Reached only after rvRecommend was found, so a message naming tvRecommend means the
      // RecyclerView exists but this TextView does not.
      id = R.id.tvRecommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      return new CommunitySearchRecommendViewBinding(rootView, rvRecommend, tvRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
