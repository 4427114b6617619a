package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.ui.communitys.TodayRecommendView;
import com.evnotra.crazy.views.ThreeImageAdvertiseDisplayer;

import com.evnotra.crazy.R;

/**
 * Data binding for f_bbs_group (the forum groups page): advert, entry rows, my and all groups, loading and error states and the post button. The layout has no variables.
 */
public class BbsGroupBinding extends ViewDataBinding {
  @NonNull
  public final ThreeImageAdvertiseDisplayer advertiseView;

  @NonNull
  public final View bbsEntryDivider;

  @NonNull
  public final TextView bbsEntryTitle;

  @NonNull
  public final ImageView communityPost;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llAllGroup;

  @NonNull
  public final LinearLayout llBbsEntry;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llMyGroup;

  @NonNull
  public final TodayRecommendView recommendView;

  @NonNull
  public final NestedScrollView scrollView;

  private long mDirtyFlags = 0x1L;

  /** Used by the data-binding mapper for a view inflated from f_bbs_group. */
  public BbsGroupBinding(@Nullable Object bindingComponent, @NonNull View root) {
    this(bindingComponent, root, findViews(root));
  }

  private BbsGroupBinding(Object bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, 0);
    this.advertiseView = (ThreeImageAdvertiseDisplayer) views[0];
    this.bbsEntryDivider = (View) views[1];
    this.bbsEntryTitle = (TextView) views[2];
    this.communityPost = (ImageView) views[3];
    this.ivLoading = (ImageView) views[4];
    this.llAllGroup = (LinearLayout) views[5];
    this.llBbsEntry = (LinearLayout) views[6];
    this.llError = (LinearLayout) views[7];
    this.llLoading = (LinearLayout) views[8];
    this.llMyGroup = (LinearLayout) views[9];
    this.recommendView = (TodayRecommendView) views[10];
    this.scrollView = (NestedScrollView) views[11];
    setRootTag(root);
    invalidateAll();
  }

  private static Object[] findViews(View rootView) {
    int id;
    missingId: {
      id = R.id.advertise_view;
      ThreeImageAdvertiseDisplayer advertiseView = ViewBindings.findChildViewById(rootView, id);
      if (advertiseView == null) {
        break missingId;
      }

      id = R.id.bbs_entry_divider;
      View bbsEntryDivider = ViewBindings.findChildViewById(rootView, id);
      if (bbsEntryDivider == null) {
        break missingId;
      }

      id = R.id.bbs_entry_title;
      TextView bbsEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (bbsEntryTitle == null) {
        break missingId;
      }

      id = R.id.community_post;
      ImageView communityPost = ViewBindings.findChildViewById(rootView, id);
      if (communityPost == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_all_group;
      LinearLayout llAllGroup = ViewBindings.findChildViewById(rootView, id);
      if (llAllGroup == null) {
        break missingId;
      }

      id = R.id.ll_bbs_entry;
      LinearLayout llBbsEntry = ViewBindings.findChildViewById(rootView, id);
      if (llBbsEntry == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_my_group;
      LinearLayout llMyGroup = ViewBindings.findChildViewById(rootView, id);
      if (llMyGroup == null) {
        break missingId;
      }

      id = R.id.recommend_view;
      TodayRecommendView recommendView = ViewBindings.findChildViewById(rootView, id);
      if (recommendView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new Object[] {advertiseView, bbsEntryDivider, bbsEntryTitle, communityPost, ivLoading, llAllGroup, llBbsEntry, llError, llLoading, llMyGroup, recommendView, scrollView};
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /** The layout declares no variables, so no id is accepted. */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /** No observable fields are bound, so no change concerns this binding. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /** With no variables there is no expression to apply: a pass only clears the pending state. */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static BbsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BbsGroupBinding>inflateInternal(inflater, R.layout.f_bbs_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BbsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BbsGroupBinding bind(@NonNull View view) {
    return (BbsGroupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.f_bbs_group);
  }
}
