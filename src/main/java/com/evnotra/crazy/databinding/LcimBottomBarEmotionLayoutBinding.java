/*
 * Binds the emotion bar layout, whose views are inflated straight into a parent the caller
 * supplies, so that parent becomes the binding's root. inflate attaches the layout's content to
 * the parent and then runs bind on the parent. bind looks up an ImageView, a PageIndicatorView and
 * a ViewPager, and throws naming the first one that is missing.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evnotra.crazy.R;
import com.rd.PageIndicatorView;

public final class LcimBottomBarEmotionLayoutBinding implements ViewBinding {
  /**
   * Typed as View rather than LinearLayout because it is whatever view bind received, normally the
   * parent from inflate. No cast is made on it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivEmojiDel;

  @NonNull
  public final PageIndicatorView piv1;

  @NonNull
  public final ViewPager vp1;

  private LcimBottomBarEmotionLayoutBinding(@NonNull View rootView, @NonNull ImageView ivEmojiDel,
      @NonNull PageIndicatorView piv1, @NonNull ViewPager vp1) {
    this.rootView = rootView;
    this.ivEmojiDel = ivEmojiDel;
    this.piv1 = piv1;
    this.vp1 = vp1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LcimBottomBarEmotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check backs the annotation, since no parentless overload exists and the content
    // needs a parent to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so bind must search parent itself.
    inflater.inflate(R.layout.lcim_bottom_bar_emotion_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LcimBottomBarEmotionLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.iv_emoji_del;
      ImageView ivEmojiDel = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiDel == null) {
        break missingId;
      }

      id = R.id.piv_1;
      PageIndicatorView piv1 = ViewBindings.findChildViewById(rootView, id);
      if (piv1 == null) {
        break missingId;
      }

      id = R.id.vp_1;
      ViewPager vp1 = ViewBindings.findChildViewById(rootView, id);
      if (vp1 == null) {
        break missingId;
      }

      // Any view holding all three IDs as descendants can serve as the root here.
      return new LcimBottomBarEmotionLayoutBinding(rootView, ivEmojiDel, piv1, vp1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
