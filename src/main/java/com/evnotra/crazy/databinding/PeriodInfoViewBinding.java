/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the binding's
 * root is that parent rather than a new view. inflate adds the layout's views to parent and then
 * binds against parent; bind can also be called alone on any view that already contains them. It
 * requires nine child views: a barrier, an image, four text views and three plain views. They are
 * looked up in a fixed order, and bind throws on the first one missing.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class PeriodInfoViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind was given, which is the parent in the
   * inflate path.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final ImageView ivIndicatorPoint;

  @NonNull
  public final TextView tvBloodDays;

  @NonNull
  public final TextView tvIndicatorDate;

  @NonNull
  public final TextView tvPeriodBarLength;

  @NonNull
  public final TextView tvPeriodStartEndDate;

  @NonNull
  public final View vBloodBar;

  @NonNull
  public final View vFutureBar;

  @NonNull
  public final View vPeriodBar;

  private PeriodInfoViewBinding(@NonNull View rootView, @NonNull Barrier barrierEnd,
      @NonNull ImageView ivIndicatorPoint, @NonNull TextView tvBloodDays,
      @NonNull TextView tvIndicatorDate, @NonNull TextView tvPeriodBarLength,
      @NonNull TextView tvPeriodStartEndDate, @NonNull View vBloodBar, @NonNull View vFutureBar,
      @NonNull View vPeriodBar) {
    this.rootView = rootView;
    this.barrierEnd = barrierEnd;
    this.ivIndicatorPoint = ivIndicatorPoint;
    this.tvBloodDays = tvBloodDays;
    this.tvIndicatorDate = tvIndicatorDate;
    this.tvPeriodBarLength = tvPeriodBarLength;
    this.tvPeriodStartEndDate = tvPeriodStartEndDate;
    this.vBloodBar = vBloodBar;
    this.vFutureBar = vFutureBar;
    this.vPeriodBar = vPeriodBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only one overload exists; a parent is mandatory because the layout's views must go into it.
   */
  @NonNull
  public static PeriodInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" when given null, since the @NonNull annotation is not
    // enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null. Its return value is
    // ignored because bind is given parent directly, which also makes getRoot return parent.
    inflater.inflate(R.layout.period_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PeriodInfoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id on the failing lookup. For example, if barrierEnd and ivIndicatorPoint are
    // found but tvBloodDays is not, the message names R.id.tvBloodDays.
    missingId: {
      id = R.id.barrierEnd;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.ivIndicatorPoint;
      ImageView ivIndicatorPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorPoint == null) {
        break missingId;
      }

      id = R.id.tvBloodDays;
      TextView tvBloodDays = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodDays == null) {
        break missingId;
      }

      id = R.id.tvIndicatorDate;
      TextView tvIndicatorDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorDate == null) {
        break missingId;
      }

      id = R.id.tvPeriodBarLength;
      TextView tvPeriodBarLength = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodBarLength == null) {
        break missingId;
      }

      id = R.id.tvPeriodStartEndDate;
      TextView tvPeriodStartEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodStartEndDate == null) {
        break missingId;
      }

      id = R.id.vBloodBar;
      View vBloodBar = ViewBindings.findChildViewById(rootView, id);
      if (vBloodBar == null) {
        break missingId;
      }

      id = R.id.vFutureBar;
      View vFutureBar = ViewBindings.findChildViewById(rootView, id);
      if (vFutureBar == null) {
        break missingId;
      }

      id = R.id.vPeriodBar;
      View vPeriodBar = ViewBindings.findChildViewById(rootView, id);
      if (vPeriodBar == null) {
        break missingId;
      }

      // No cast is needed since the root is kept as a plain View; this line runs only when all
      // nine lookups succeeded.
      return new PeriodInfoViewBinding(rootView, barrierEnd, ivIndicatorPoint, tvBloodDays,
          tvIndicatorDate, tvPeriodBarLength, tvPeriodStartEndDate, vBloodBar, vFutureBar,
          vPeriodBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
