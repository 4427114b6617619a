/*
 * Binds the v_init_pregnancy_rate_chart layout: a RelativeLayout root with two ImageButtons,
 * ibLeft and ibRight, and a ViewPager, vpChart1. inflate creates the tree and hands it to bind.
 * bind resolves the three children by id in that order and passes them to the private constructor.
 * The binding only stores references; it sets no adapter, listener or page on the ViewPager.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evnotra.crazy.R;

public final class VInitPregnancyRateChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibLeft;

  @NonNull
  public final ImageButton ibRight;

  @NonNull
  public final ViewPager vpChart1;

  /**
   * ibLeft and ibRight share a type, so swapping them in the call from bind would compile yet tie
   * each field to the other button.
   */
  private VInitPregnancyRateChartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibLeft, @NonNull ImageButton ibRight, @NonNull ViewPager vpChart1) {
    this.rootView = rootView;
    this.ibLeft = ibLeft;
    this.ibRight = ibRight;
    this.vpChart1 = vpChart1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VInitPregnancyRateChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VInitPregnancyRateChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params. The root is added below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.v_init_pregnancy_rate_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VInitPregnancyRateChartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups stop at the first missing id in the order ibLeft, ibRight, vpChart1. For example, a
    // layout lacking only vpChart1 reports vpChart1 after both buttons were found.
    missingId: {
      id = R.id.ibLeft;
      ImageButton ibLeft = ViewBindings.findChildViewById(rootView, id);
      if (ibLeft == null) {
        break missingId;
      }

      id = R.id.ibRight;
      ImageButton ibRight = ViewBindings.findChildViewById(rootView, id);
      if (ibRight == null) {
        break missingId;
      }

      id = R.id.vpChart1;
      ViewPager vpChart1 = ViewBindings.findChildViewById(rootView, id);
      if (vpChart1 == null) {
        break missingId;
      }

      return new VInitPregnancyRateChartBinding((RelativeLayout) rootView, ibLeft, ibRight,
          vpChart1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
