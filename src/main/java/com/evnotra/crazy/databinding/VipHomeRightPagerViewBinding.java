/*
 * Binds a pager layout whose views are inflated directly into the caller's parent, so that parent
 * serves as the binding's root. inflate adds the layout's children to parent and binds parent.
 * bind expects to find a PagerIndicatorView and a ViewPager2 there and throws a
 * NullPointerException naming the first absent id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.PagerIndicatorView;

public final class VipHomeRightPagerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PagerIndicatorView indicator;

  @NonNull
  public final ViewPager2 vpRight;

  private VipHomeRightPagerViewBinding(@NonNull View rootView,
      @NonNull PagerIndicatorView indicator, @NonNull ViewPager2 vpRight) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.vpRight = vpRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipHomeRightPagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so no separate root is produced; bind then
    // searches parent for the new children.
    inflater.inflate(R.layout.vip_home_right_pager_view, parent);
    return bind(parent);
  }

  @NonNull
  public static VipHomeRightPagerViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.indicator;
      PagerIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vpRight;
      ViewPager2 vpRight = ViewBindings.findChildViewById(rootView, id);
      if (vpRight == null) {
        break missingId;
      }

      return new VipHomeRightPagerViewBinding(rootView, indicator, vpRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
