/*
 * Gives typed access to the eighteen required child views of the fragment_post_detail layout,
 * among them several custom view types and two plain View fields. The inflate methods build the
 * tree under a ConstraintLayout root and pass it to bind. bind looks every id up once in a fixed
 * order and throws on the first one missing. It calls the private constructor only after all
 * eighteen succeed, so no binding is built with a null field.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.communitys.post.detail.GroupChatBubbleView;
import com.evnotra.crazy.ui.communitys.post.detail.PostDetaiBottomShoppingView;
import com.evnotra.crazy.ui.communitys.post.detail.PostDetailBottomLz;
import com.evnotra.crazy.ui.communitys.post.detail.PostDetailBottomNormal;
import com.evnotra.crazy.ui.communitys.post.detail.view.TitleUserInfoView;
import com.evnotra.crazy.views.PullToRefreshView;
import com.evnotra.crazy.views.PullZooInListView;

public final class FragmentPostDetailBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot with its type narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GroupChatBubbleView groupChatBubbleView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageView ivGuessYouLike;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final PullZooInListView lv;

  @NonNull
  public final PostDetaiBottomShoppingView pbsv1;

  @NonNull
  public final PostDetailBottomLz postBottomLz;

  @NonNull
  public final PostDetailBottomNormal postBottomNormal;

  @NonNull
  public final PullToRefreshView pullRefreshView;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TitleUserInfoView tuiv1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the lookup accepts any view class with this id.
   */
  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View viewMask;

  /**
   * Parameter order must match the argument order in bind, since several neighbours share a type.
   * Swapping ibBack and ibShare, or rlAd, rlContent and rlTitle, would still compile but store the
   * wrong views.
   */
  private FragmentPostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull GroupChatBubbleView groupChatBubbleView, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibShare, @NonNull ImageView ivGuessYouLike, @NonNull ImageView ivGuide,
      @NonNull ImageView ivTitle, @NonNull PullZooInListView lv,
      @NonNull PostDetaiBottomShoppingView pbsv1, @NonNull PostDetailBottomLz postBottomLz,
      @NonNull PostDetailBottomNormal postBottomNormal,
      @NonNull PullToRefreshView pullRefreshView, @NonNull RelativeLayout rlAd,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlTitle,
      @NonNull TitleUserInfoView tuiv1, @NonNull TextView tvTitle, @NonNull View vBottomLine,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.groupChatBubbleView = groupChatBubbleView;
    this.ibBack = ibBack;
    this.ibShare = ibShare;
    this.ivGuessYouLike = ivGuessYouLike;
    this.ivGuide = ivGuide;
    this.ivTitle = ivTitle;
    this.lv = lv;
    this.pbsv1 = pbsv1;
    this.postBottomLz = postBottomLz;
    this.postBottomNormal = postBottomNormal;
    this.pullRefreshView = pullRefreshView;
    this.rlAd = rlAd;
    this.rlContent = rlContent;
    this.rlTitle = rlTitle;
    this.tuiv1 = tuiv1;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root has no layout params from any container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching is done by addView
    // below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id set to that view's id, so the
    // exception names the first missing view in the order below. For example, with both rl_ad and
    // tv_title missing, only rl_ad is reported.
    missingId: {
      id = R.id.groupChatBubbleView;
      // findChildViewById searches the subtrees of rootView's children but not rootView itself,
      // and its generic result is cast to the declared type. A view found under this id with
      // another class throws ClassCastException instead of taking the missing-view path.
      GroupChatBubbleView groupChatBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (groupChatBubbleView == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_share;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.iv_guess_you_like;
      ImageView ivGuessYouLike = ViewBindings.findChildViewById(rootView, id);
      if (ivGuessYouLike == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.lv;
      PullZooInListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.pbsv_1;
      PostDetaiBottomShoppingView pbsv1 = ViewBindings.findChildViewById(rootView, id);
      if (pbsv1 == null) {
        break missingId;
      }

      id = R.id.post_bottom_lz;
      PostDetailBottomLz postBottomLz = ViewBindings.findChildViewById(rootView, id);
      if (postBottomLz == null) {
        break missingId;
      }

      id = R.id.post_bottom_normal;
      PostDetailBottomNormal postBottomNormal = ViewBindings.findChildViewById(rootView, id);
      if (postBottomNormal == null) {
        break missingId;
      }

      id = R.id.pull_refresh_view;
      PullToRefreshView pullRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshView == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tuiv1;
      TitleUserInfoView tuiv1 = ViewBindings.findChildViewById(rootView, id);
      if (tuiv1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // This is the last lookup; passing its check means all eighteen views were found.
      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new FragmentPostDetailBinding((ConstraintLayout) rootView, groupChatBubbleView, ibBack,
          ibShare, ivGuessYouLike, ivGuide, ivTitle, lv, pbsv1, postBottomLz, postBottomNormal,
          pullRefreshView, rlAd, rlContent, rlTitle, tuiv1, tvTitle, vBottomLine, viewMask);
    }
    // getResourceName converts the failing id into a package:type/name string for the message,
    // such as one ending in id/rl_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
