/*
 * Holds typed references to the views of the view_live_play layout, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree from the layout
 * and hands its root to bind. bind finds each of the eight required children by ID and passes
 * them, with the root, to the private constructor. The binding stores references only and keeps no
 * other state. If a child is missing, bind throws instead of returning a partial binding.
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
import com.evnotra.crazy.views.TranslateAvatarsLayout;
import com.evnotra.lib.utilandview.view.RatioImageView;

public final class ViewLivePlayBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is typed LinearLayout because bind casts the passed view to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAuthorAvatar;

  @NonNull
  public final RatioImageView rivPic;

  @NonNull
  public final RelativeLayout rlBottomInfo;

  @NonNull
  public final RelativeLayout rlHeadContain;

  @NonNull
  public final TranslateAvatarsLayout talViewsAvatars;

  @NonNull
  public final TextView tvLiving;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCount;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ViewLivePlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAuthorAvatar,
      @NonNull RatioImageView rivPic, @NonNull RelativeLayout rlBottomInfo,
      @NonNull RelativeLayout rlHeadContain, @NonNull TranslateAvatarsLayout talViewsAvatars,
      @NonNull TextView tvLiving, @NonNull TextView tvTitle, @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.ivAuthorAvatar = ivAuthorAvatar;
    this.rivPic = rivPic;
    this.rlBottomInfo = rlBottomInfo;
    this.rlHeadContain = rlHeadContain;
    this.talViewsAvatars = talViewsAvatars;
    this.tvLiving = tvLiving;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLivePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the root. Attaching is done explicitly below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_live_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLivePlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first missing view, in the order listed here.
    missingId: {
      id = R.id.iv_author_avatar;
      ImageView ivAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.riv_pic;
      RatioImageView rivPic = ViewBindings.findChildViewById(rootView, id);
      if (rivPic == null) {
        break missingId;
      }

      id = R.id.rl_bottom_info;
      RelativeLayout rlBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomInfo == null) {
        break missingId;
      }

      id = R.id.rl_head_contain;
      RelativeLayout rlHeadContain = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadContain == null) {
        break missingId;
      }

      id = R.id.tal_views_avatars;
      TranslateAvatarsLayout talViewsAvatars = ViewBindings.findChildViewById(rootView, id);
      if (talViewsAvatars == null) {
        break missingId;
      }

      id = R.id.tv_living;
      TextView tvLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvLiving == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ViewLivePlayBinding((LinearLayout) rootView, ivAuthorAvatar, rivPic, rlBottomInfo,
          rlHeadContain, talViewsAvatars, tvLiving, tvTitle, tvViewCount);
    }
    // Reached only through a break. getResourceName turns the ID into its full resource name; for
    // example, a missing riv_pic yields a message with a name ending in id/riv_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
