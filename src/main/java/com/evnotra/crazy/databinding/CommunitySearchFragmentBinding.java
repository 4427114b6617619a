/*
 * Binds the views of the community_search_fragment layout to typed fields. inflate turns the
 * layout into a view tree and hands its root to bind, which looks up each required child by id and
 * builds the object only when all ten are found. Callers read the public fields directly and use
 * getRoot as the view to show. Instances are immutable once built and are created only through
 * bind.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.communitys.search.CommunitySearchHistoryView;
import com.evnotra.crazy.ui.communitys.search.CommunitySearchRecommendView;

public final class CommunitySearchFragmentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type, so getRoot exposes it
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerSearch;

  @NonNull
  public final Flow flowSearchType;

  @NonNull
  public final RecyclerView rvSearchAssociate;

  @NonNull
  public final TextView tvSearchTypeAskDoctor;

  @NonNull
  public final TextView tvSearchTypeCanEat;

  @NonNull
  public final TextView tvSearchTypeGoods;

  @NonNull
  public final TextView tvSearchTypePost;

  @NonNull
  public final TextView tvSearchTypeUser;

  @NonNull
  public final CommunitySearchHistoryView vHistory;

  @NonNull
  public final CommunitySearchRecommendView vRecommend;

  /**
   * Private, so bind is the only way in; by the time this runs, each argument has passed its null
   * check.
   */
  private CommunitySearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerSearch, @NonNull Flow flowSearchType,
      @NonNull RecyclerView rvSearchAssociate, @NonNull TextView tvSearchTypeAskDoctor,
      @NonNull TextView tvSearchTypeCanEat, @NonNull TextView tvSearchTypeGoods,
      @NonNull TextView tvSearchTypePost, @NonNull TextView tvSearchTypeUser,
      @NonNull CommunitySearchHistoryView vHistory, @NonNull CommunitySearchRecommendView vRecommend) {
    this.rootView = rootView;
    this.containerSearch = containerSearch;
    this.flowSearchType = flowSearchType;
    this.rvSearchAssociate = rvSearchAssociate;
    this.tvSearchTypeAskDoctor = tvSearchTypeAskDoctor;
    this.tvSearchTypeCanEat = tvSearchTypeCanEat;
    this.tvSearchTypeGoods = tvSearchTypeGoods;
    this.tvSearchTypePost = tvSearchTypePost;
    this.tvSearchTypeUser = tvSearchTypeUser;
    this.vHistory = vHistory;
    this.vRecommend = vRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The parent is passed only so the root's layout params can be built
    // for it. Attaching is done separately so that root stays the inflated view, since inflating
    // with attach set would return the parent instead.
    View root = inflater.inflate(R.layout.community_search_fragment, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first miss, so when both containerSearch and
    // vHistory are absent the error names containerSearch.
    missingId: {
      id = R.id.containerSearch;
      // Searches the descendants of rootView for the id and yields null when none matches.
      FrameLayout containerSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerSearch == null) {
        break missingId;
      }

      id = R.id.flowSearchType;
      Flow flowSearchType = ViewBindings.findChildViewById(rootView, id);
      if (flowSearchType == null) {
        break missingId;
      }

      id = R.id.rvSearchAssociate;
      RecyclerView rvSearchAssociate = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchAssociate == null) {
        break missingId;
      }

      id = R.id.tvSearchTypeAskDoctor;
      TextView tvSearchTypeAskDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTypeAskDoctor == null) {
        break missingId;
      }

      id = R.id.tvSearchTypeCanEat;
      TextView tvSearchTypeCanEat = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTypeCanEat == null) {
        break missingId;
      }

      id = R.id.tvSearchTypeGoods;
      TextView tvSearchTypeGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTypeGoods == null) {
        break missingId;
      }

      id = R.id.tvSearchTypePost;
      TextView tvSearchTypePost = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTypePost == null) {
        break missingId;
      }

      id = R.id.tvSearchTypeUser;
      TextView tvSearchTypeUser = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTypeUser == null) {
        break missingId;
      }

      id = R.id.vHistory;
      CommunitySearchHistoryView vHistory = ViewBindings.findChildViewById(rootView, id);
      if (vHistory == null) {
        break missingId;
      }

      id = R.id.vRecommend;
      CommunitySearchRecommendView vRecommend = ViewBindings.findChildViewById(rootView, id);
      if (vRecommend == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other type throws ClassCastException here
      // rather than the missing-view error.
      return new CommunitySearchFragmentBinding((ConstraintLayout) rootView, containerSearch,
          flowSearchType, rvSearchAssociate, tvSearchTypeAskDoctor, tvSearchTypeCanEat,
          tvSearchTypeGoods, tvSearchTypePost, tvSearchTypeUser, vHistory, vRecommend);
    }
    // id still holds the value assigned just before the failed lookup, so it names the view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child fails fast with its resource name, for example "Missing required view with
    // ID: com.evnotra.crazy:id/vHistory", instead of returning a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
