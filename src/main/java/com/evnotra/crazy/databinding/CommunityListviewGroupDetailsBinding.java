/*
 * Collects the fourteen required child views of an inflated community_listview_group_details
 * layout, whose root is a RelativeLayout, into final public fields for direct access. inflate
 * builds the view tree and always passes its root on to bind. bind looks up each child by id in a
 * fixed order and calls the private constructor only after all fourteen are found. If any lookup
 * returns null, bind throws instead of returning a partly filled binding, so a caller that gets an
 * instance can use every field without null checks.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.evnotra.lib.utilandview.view.DrawableCenterTextView;

/**
 * A view binding for {@link com.evnotra.crazy.R.layout#community_listview_group_details} layouts.
 */
@SuppressWarnings("ALL")
public final class CommunityListviewGroupDetailsBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to RelativeLayout. getRoot returns it so callers can
   * attach or reuse the whole tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/btn_back}</p>
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/btn_title_right}</p>
   */
  @NonNull
  public final Button btnTitleRight;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/community_list}</p>
   */
  @NonNull
  public final OvulationPullDownView communityList;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/community_listview_join_group}</p>
   */
  @NonNull
  public final DrawableCenterTextView communityListviewJoinGroup;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/community_post}</p>
   */
  @NonNull
  public final ImageButton communityPost;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/iv}</p>
   */
  @NonNull
  public final ImageView iv;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/ll_join_group}</p>
   */
  @NonNull
  public final LinearLayout llJoinGroup;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/rg_theme}</p>
   */
  @NonNull
  public final RadioGroup rgTheme;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/rl_content}</p>
   */
  @NonNull
  public final RelativeLayout rlContent;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/rl_error}</p>
   */
  @NonNull
  public final RelativeLayout rlError;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/rl_title}</p>
   */
  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/scrollview}</p>
   */
  @NonNull
  public final HorizontalScrollView scrollview;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/tv_error_info}</p>
   */
  @NonNull
  public final TextView tvErrorInfo;

  /**
   * <p class="highlight"><b>Note:</b> extracted from: {@code @+id/tv_title}</p>
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The arguments are positional, and several share a type: three RelativeLayouts, two
   * ImageButtons and two TextViews. Swapping two of the same type still compiles but binds the
   * wrong views, so the order must match the call in bind.
   */
  private CommunityListviewGroupDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnTitleRight,
      @NonNull OvulationPullDownView communityList,
      @NonNull DrawableCenterTextView communityListviewJoinGroup,
      @NonNull ImageButton communityPost, @NonNull ImageView iv,
      @NonNull LinearLayout llJoinGroup, @NonNull RadioGroup rgTheme,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlError,
      @NonNull RelativeLayout rlTitle, @NonNull HorizontalScrollView scrollview,
      @NonNull TextView tvErrorInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTitleRight = btnTitleRight;
    this.communityList = communityList;
    this.communityListviewJoinGroup = communityListviewJoinGroup;
    this.communityPost = communityPost;
    this.iv = iv;
    this.llJoinGroup = llJoinGroup;
    this.rgTheme = rgTheme;
    this.rlContent = rlContent;
    this.rlError = rlError;
    this.rlTitle = rlTitle;
    this.scrollview = scrollview;
    this.tvErrorInfo = tvErrorInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no container layout params and is left unattached.
   */
  @NonNull
  public static CommunityListviewGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityListviewGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while still letting a non-null parent
    // supply layout params. Attaching is done below with addView, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.community_listview_group_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityListviewGroupDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the error.
    int id;
    // Lookups follow the ids in alphabetical order, and that order decides which id is reported.
    // If rl_error and tv_title are both absent, the loop breaks at rl_error and the message names
    // only that id.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      Button btnTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.community_list;
      // Each assignment narrows the found view to the declared type. A view with this id but of
      // another class throws ClassCastException here rather than being reported as missing.
      OvulationPullDownView communityList = ViewBindings.findChildViewById(rootView, id);
      if (communityList == null) {
        break missingId;
      }

      id = R.id.community_listview_join_group;
      DrawableCenterTextView communityListviewJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (communityListviewJoinGroup == null) {
        break missingId;
      }

      id = R.id.community_post;
      ImageButton communityPost = ViewBindings.findChildViewById(rootView, id);
      if (communityPost == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_join_group;
      LinearLayout llJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (llJoinGroup == null) {
        break missingId;
      }

      id = R.id.rg_theme;
      RadioGroup rgTheme = ViewBindings.findChildViewById(rootView, id);
      if (rgTheme == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_error;
      RelativeLayout rlError = ViewBindings.findChildViewById(rootView, id);
      if (rlError == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scrollview;
      HorizontalScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. It runs only after all fourteen lookups
      // have succeeded, so a root of the wrong type fails here even when every child exists.
      return new CommunityListviewGroupDetailsBinding((RelativeLayout) rootView, btnBack,
          btnTitleRight, communityList, communityListviewJoinGroup, communityPost, iv, llJoinGroup,
          rgTheme, rlContent, rlError, rlTitle, scrollview, tvErrorInfo, tvTitle);
    }
    // id still holds the value from the lookup that broke out of the block. Its resource name
    // makes the error point at the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
