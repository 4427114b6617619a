package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.vip.SlidingTabLayout;

/**
 * Holds the views of R.layout.activity_vip_introduction, whose root is a LinearLayout.
 */
public final class ActivityVipIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout ctlVip;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvAgreeAgreement;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVipFullEntry;

  @NonNull
  public final TextView tvVipLimitCount;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityVipIntroductionBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout ctlVip, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvAgreeAgreement, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvVipFullEntry, @NonNull TextView tvVipLimitCount,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ctlVip = ctlVip;
    this.tabLayout = tabLayout;
    this.tvAgreeAgreement = tvAgreeAgreement;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvVipFullEntry = tvVipFullEntry;
    this.tvVipLimitCount = tvVipLimitCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipIntroductionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ctlVip;
      LinearLayout ctlVip = ViewBindings.findChildViewById(rootView, id);
      if (ctlVip == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAgreeAgreement;
      TextView tvAgreeAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeAgreement == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvVipFullEntry;
      TextView tvVipFullEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvVipFullEntry == null) {
        break missingId;
      }

      id = R.id.tvVipLimitCount;
      TextView tvVipLimitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLimitCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityVipIntroductionBinding((LinearLayout) rootView, btnBack, ctlVip, tabLayout,
          tvAgreeAgreement, tvOriginalPrice, tvPrice, tvVipFullEntry, tvVipLimitCount, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
