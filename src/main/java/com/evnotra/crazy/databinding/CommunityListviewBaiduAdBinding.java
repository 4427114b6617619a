/*
 * Wraps a layout whose root is a single RelativeLayout and whose children are not looked up. bind
 * only checks the root for null and casts it, so both fields point at the same view object.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

/**
 * A view binding for {@link com.evnotra.crazy.R.layout#community_listview_baidu_ad} layouts.
 */
@SuppressWarnings("ALL")
public final class CommunityListviewBaiduAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself.
   */
  @NonNull
  public final RelativeLayout rlBaiduAd;

  private CommunityListviewBaiduAdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBaiduAd) {
    this.rootView = rootView;
    this.rlBaiduAd = rlBaiduAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityListviewBaiduAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityListviewBaiduAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it. The false flag leaves attaching
    // to the addView call below.
    View root = inflater.inflate(R.layout.community_listview_baidu_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityListviewBaiduAdBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root would get through both casts and produce a
    // binding that holds nulls. This check stops that.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is also its own named view, so the same object is stored in both fields. A root
    // that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout rlBaiduAd = (RelativeLayout) rootView;

    return new CommunityListviewBaiduAdBinding((RelativeLayout) rootView, rlBaiduAd);
  }
}
