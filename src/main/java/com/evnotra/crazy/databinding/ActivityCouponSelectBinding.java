/*
 * Binds the activity_coupon_select layout: a FloatAppBarLRecyclerView, a TextView with id tvEmpty,
 * and an included title bar bound into its own TitleBackBinding. bind searches in field order,
 * builds the nested binding last, and throws with the resource name of the first missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.FloatAppBarLRecyclerView;

public final class ActivityCouponSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatAppBarLRecyclerView lrv1;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TitleBackBinding views;

  private ActivityCouponSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatAppBarLRecyclerView lrv1, @NonNull TextView tvEmpty,
      @NonNull TitleBackBinding views) {
    this.rootView = rootView;
    this.lrv1 = lrv1;
    this.tvEmpty = tvEmpty;
    this.views = views;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached. The addView below attaches it only on request, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_coupon_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponSelectBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set.
    int id;
    missingId: {
      id = R.id.lrv1;
      FloatAppBarLRecyclerView lrv1 = ViewBindings.findChildViewById(rootView, id);
      if (lrv1 == null) {
        break missingId;
      }

      // The resource id here is the camelCase tvEmpty, unlike the snake_case ids around it, so a
      // layout change must keep that exact id.
      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.views;
      View views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }
      // The include's root View is passed to TitleBackBinding.bind, and the resulting nested
      // binding, not the raw View, is stored in views.
      TitleBackBinding binding_views = TitleBackBinding.bind(views);

      return new ActivityCouponSelectBinding((ConstraintLayout) rootView, lrv1, tvEmpty,
          binding_views);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
