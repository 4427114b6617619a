/*
 * Binds the eleven required child views of an inflated community_listview_item layout, whose root
 * is a RelativeLayout, to final public fields. inflate builds the tree from the layout resource
 * and hands its root to bind. bind looks up each child by id in order and builds the binding only
 * when none is missing. Otherwise it throws, naming the first absent id. Because the fields are
 * set once in the private constructor, a binding always refers to a single inflated item view.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

/**
 * A view binding for {@link com.evnotra.crazy.R.layout#community_listview_item} layouts.
 */
@SuppressWarnings("ALL")
public final class CommunityListviewItemBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot. Callers use it when attaching the item or
   * reusing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/community_listeview_item_time}</p>
   */
  @NonNull
  public final TextView communityListeviewItemTime;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/community_listeview_item_who}</p>
   */
  @NonNull
  public final TextView communityListeviewItemWho;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/community_listview_item_feedback}</p>
   */
  @NonNull
  public final TextView communityListviewItemFeedback;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/community_listview_item_icon}</p>
   */
  @NonNull
  public final ImageView communityListviewItemIcon;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/community_listview_item_looktimes}</p>
   */
  @NonNull
  public final TextView communityListviewItemLooktimes;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/community_listview_item_title}</p>
   */
  @NonNull
  public final TextView communityListviewItemTitle;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/iv_divider}</p>
   */
  @NonNull
  public final ImageView ivDivider;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/iv_essence}</p>
   */
  @NonNull
  public final ImageView ivEssence;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/iv_havepic}</p>
   */
  @NonNull
  public final ImageView ivHavepic;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/ll_author_date}</p>
   */
  @NonNull
  public final LinearLayout llAuthorDate;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/ll_title}</p>
   */
  @NonNull
  public final LinearLayout llTitle;

  /**
   * The arguments are positional, and most share a type: six TextViews, four ImageViews and two
   * LinearLayouts sit next to each other. A reordering that keeps types aligned would compile and
   * silently attach views to the wrong fields, so keep it matched to the call in bind.
   */
  private CommunityListviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView communityListeviewItemTime, @NonNull TextView communityListeviewItemWho,
      @NonNull TextView communityListviewItemFeedback, @NonNull ImageView communityListviewItemIcon,
      @NonNull TextView communityListviewItemLooktimes,
      @NonNull TextView communityListviewItemTitle, @NonNull ImageView ivDivider,
      @NonNull ImageView ivEssence, @NonNull ImageView ivHavepic,
      @NonNull LinearLayout llAuthorDate, @NonNull LinearLayout llTitle) {
    this.rootView = rootView;
    this.communityListeviewItemTime = communityListeviewItemTime;
    this.communityListeviewItemWho = communityListeviewItemWho;
    this.communityListviewItemFeedback = communityListviewItemFeedback;
    this.communityListviewItemIcon = communityListviewItemIcon;
    this.communityListviewItemLooktimes = communityListviewItemLooktimes;
    this.communityListviewItemTitle = communityListviewItemTitle;
    this.ivDivider = ivDivider;
    this.ivEssence = ivEssence;
    this.ivHavepic = ivHavepic;
    this.llAuthorDate = llAuthorDate;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no container layout params and is not attached.
   */
  @NonNull
  public static CommunityListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToParent true is honoured by the addView
    // below, so a null parent must not be combined with attachToParent true.
    View root = inflater.inflate(R.layout.community_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityListviewItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // Ids are checked in alphabetical order and the block stops at the first null. For example, if
    // only ll_title is missing, the first ten lookups succeed, the eleventh breaks, and id equals
    // R.id.ll_title when the error is built.
    missingId: {
      id = R.id.community_listeview_item_time;
      // The declared type narrows the found view. A view with this id but of a different class
      // throws ClassCastException rather than the missing-view error.
      TextView communityListeviewItemTime = ViewBindings.findChildViewById(rootView, id);
      if (communityListeviewItemTime == null) {
        break missingId;
      }

      id = R.id.community_listeview_item_who;
      TextView communityListeviewItemWho = ViewBindings.findChildViewById(rootView, id);
      if (communityListeviewItemWho == null) {
        break missingId;
      }

      id = R.id.community_listview_item_feedback;
      TextView communityListviewItemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (communityListviewItemFeedback == null) {
        break missingId;
      }

      id = R.id.community_listview_item_icon;
      ImageView communityListviewItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (communityListviewItemIcon == null) {
        break missingId;
      }

      id = R.id.community_listview_item_looktimes;
      TextView communityListviewItemLooktimes = ViewBindings.findChildViewById(rootView, id);
      if (communityListviewItemLooktimes == null) {
        break missingId;
      }

      id = R.id.community_listview_item_title;
      TextView communityListviewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityListviewItemTitle == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_essence;
      ImageView ivEssence = ViewBindings.findChildViewById(rootView, id);
      if (ivEssence == null) {
        break missingId;
      }

      id = R.id.iv_havepic;
      ImageView ivHavepic = ViewBindings.findChildViewById(rootView, id);
      if (ivHavepic == null) {
        break missingId;
      }

      id = R.id.ll_author_date;
      LinearLayout llAuthorDate = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorDate == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // Reached only when all eleven children were found. The cast still requires the root itself
      // to be a RelativeLayout.
      return new CommunityListviewItemBinding((RelativeLayout) rootView, communityListeviewItemTime,
          communityListeviewItemWho, communityListviewItemFeedback, communityListviewItemIcon,
          communityListviewItemLooktimes, communityListviewItemTitle, ivDivider, ivEssence,
          ivHavepic, llAuthorDate, llTitle);
    }
    // After a break, id is the lookup that failed. Its resource name identifies the absent view in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
