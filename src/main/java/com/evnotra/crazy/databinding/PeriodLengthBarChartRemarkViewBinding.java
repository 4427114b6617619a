/*
 * Binds the chart remark layout, a LinearLayout root with one required text view. Both inflate
 * overloads inflate the layout, optionally attach it, and pass the root to bind, which finds the
 * text view by id or throws naming it.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class PeriodLengthBarChartRemarkViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRatio;

  private PeriodLengthBarChartRemarkViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRatio) {
    this.rootView = rootView;
    this.tvRatio = tvRatio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodLengthBarChartRemarkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodLengthBarChartRemarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.period_length_bar_chart_remark_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodLengthBarChartRemarkViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With one lookup, a break here always means tvRatio was missing, and id still holds
    // R.id.tvRatio for the message.
    missingId: {
      id = R.id.tvRatio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PeriodLengthBarChartRemarkViewBinding((LinearLayout) rootView, tvRatio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
