/*
 * Binds the symptom_compared_with_last_period_view layout, inflating its views directly into a
 * caller-supplied parent that then serves as the binding's root. bind fetches ten required
 * children in declaration order: a Guideline, two ImageViews, two LinearLayouts and five
 * TextViews. The private constructor stores them in public final fields that callers use to fill
 * in the views. inflate is only inflation into parent followed by bind(parent), so inflating twice
 * into the same parent adds the views twice.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class SymptomComparedWithLastPeriodViewBinding implements ViewBinding {
  /**
   * Typed as View because the root is the caller's container, not a view declared by this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Guideline is a ConstraintLayout positioning helper that draws nothing. It is still looked up
   * and required like the other views, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline glCenterX;

  @NonNull
  public final ImageView ivCountChangeIcon;

  @NonNull
  public final ImageView ivDayChangeIcon;

  /**
   * llRecordCount and llRecordDays are looked up from rootView independently of the text views and
   * icons. bind therefore never checks that any of those views actually sits inside either
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llRecordCount;

  @NonNull
  public final LinearLayout llRecordDays;

  @NonNull
  public final TextView tvComparedTitle;

  @NonNull
  public final TextView tvCountChange;

  @NonNull
  public final TextView tvDaysChange;

  @NonNull
  public final TextView tvRecordCount;

  @NonNull
  public final TextView tvRecordDays;

  private SymptomComparedWithLastPeriodViewBinding(@NonNull View rootView,
      @NonNull Guideline glCenterX, @NonNull ImageView ivCountChangeIcon,
      @NonNull ImageView ivDayChangeIcon, @NonNull LinearLayout llRecordCount,
      @NonNull LinearLayout llRecordDays, @NonNull TextView tvComparedTitle,
      @NonNull TextView tvCountChange, @NonNull TextView tvDaysChange,
      @NonNull TextView tvRecordCount, @NonNull TextView tvRecordDays) {
    this.rootView = rootView;
    this.glCenterX = glCenterX;
    this.ivCountChangeIcon = ivCountChangeIcon;
    this.ivDayChangeIcon = ivDayChangeIcon;
    this.llRecordCount = llRecordCount;
    this.llRecordDays = llRecordDays;
    this.tvComparedTitle = tvComparedTitle;
    this.tvCountChange = tvCountChange;
    this.tvDaysChange = tvDaysChange;
    this.tvRecordCount = tvRecordCount;
    this.tvRecordDays = tvRecordDays;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SymptomComparedWithLastPeriodViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message parent, because both the inflation and bind depend on a
    // non-null container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. The returned view is ignored and bind searches from
    // parent, where the children now live.
    inflater.inflate(R.layout.symptom_compared_with_last_period_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SymptomComparedWithLastPeriodViewBinding bind(@NonNull View rootView) {
    // Only the first missing id is reported, because each failed check breaks out immediately. For
    // example, a layout lacking both ivDayChangeIcon (checked third) and tvRecordDays (checked
    // last) reports only ivDayChangeIcon.
    int id;
    missingId: {
      Guideline glCenterX = ViewBindings.findChildViewById(rootView, R.id.glCenterX);
      if (glCenterX == null) {
        id = R.id.glCenterX;
        break missingId;
      }
      ImageView ivCountChangeIcon = ViewBindings.findChildViewById(rootView, R.id.ivCountChangeIcon);
      if (ivCountChangeIcon == null) {
        id = R.id.ivCountChangeIcon;
        break missingId;
      }
      ImageView ivDayChangeIcon = ViewBindings.findChildViewById(rootView, R.id.ivDayChangeIcon);
      if (ivDayChangeIcon == null) {
        id = R.id.ivDayChangeIcon;
        break missingId;
      }
      LinearLayout llRecordCount = ViewBindings.findChildViewById(rootView, R.id.llRecordCount);
      if (llRecordCount == null) {
        id = R.id.llRecordCount;
        break missingId;
      }
      LinearLayout llRecordDays = ViewBindings.findChildViewById(rootView, R.id.llRecordDays);
      if (llRecordDays == null) {
        id = R.id.llRecordDays;
        break missingId;
      }
      TextView tvComparedTitle = ViewBindings.findChildViewById(rootView, R.id.tvComparedTitle);
      if (tvComparedTitle == null) {
        id = R.id.tvComparedTitle;
        break missingId;
      }
      TextView tvCountChange = ViewBindings.findChildViewById(rootView, R.id.tvCountChange);
      if (tvCountChange == null) {
        id = R.id.tvCountChange;
        break missingId;
      }
      TextView tvDaysChange = ViewBindings.findChildViewById(rootView, R.id.tvDaysChange);
      if (tvDaysChange == null) {
        id = R.id.tvDaysChange;
        break missingId;
      }
      TextView tvRecordCount = ViewBindings.findChildViewById(rootView, R.id.tvRecordCount);
      if (tvRecordCount == null) {
        id = R.id.tvRecordCount;
        break missingId;
      }
      TextView tvRecordDays = ViewBindings.findChildViewById(rootView, R.id.tvRecordDays);
      if (tvRecordDays == null) {
        id = R.id.tvRecordDays;
        break missingId;
      }
      // Reached only when all ten lookups returned non-null.
      return new SymptomComparedWithLastPeriodViewBinding(rootView, glCenterX, ivCountChangeIcon,
          ivDayChangeIcon, llRecordCount, llRecordDays, tvComparedTitle, tvCountChange, tvDaysChange,
          tvRecordCount, tvRecordDays);
    }
    // getResourceName yields the package:type/entry name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
