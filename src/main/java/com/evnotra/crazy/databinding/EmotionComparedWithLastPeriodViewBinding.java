/*
 * Binds the comparison-with-last-period layout to ten typed fields: a Guideline, two change icons,
 * two LinearLayout day rows and five text views. The contents are inflated straight into a
 * caller-supplied, non-null parent, and that parent is the root the binding keeps. bind resolves
 * all ten children by id in a fixed order. It returns a binding only when every one is found, and
 * otherwise throws a NullPointerException naming the first id that was missing.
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

public final class EmotionComparedWithLastPeriodViewBinding implements ViewBinding {
  /**
   * Refers to the caller's container rather than a layout-defined root, which is why it is typed
   * as View.
   */
  @NonNull
  private final View rootView;

  /**
   * A Guideline is a ConstraintLayout helper view, yet it is required here like every other child,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline glCenterX;

  @NonNull
  public final ImageView ivNegativeChangeIcon;

  @NonNull
  public final ImageView ivPositiveChangeIcon;

  @NonNull
  public final LinearLayout llNegativeRecordDays;

  @NonNull
  public final LinearLayout llPositiveRecordDay;

  @NonNull
  public final TextView tvComparedTitle;

  @NonNull
  public final TextView tvNegativeChange;

  @NonNull
  public final TextView tvPositiveChange;

  @NonNull
  public final TextView tvPositiveRecordDays;

  @NonNull
  public final TextView tvRecordNegativeDay;

  /**
   * Arguments follow the same order as the lookups in bind, which keeps the two lists easy to
   * check against each other.
   */
  private EmotionComparedWithLastPeriodViewBinding(@NonNull View rootView,
      @NonNull Guideline glCenterX, @NonNull ImageView ivNegativeChangeIcon,
      @NonNull ImageView ivPositiveChangeIcon, @NonNull LinearLayout llNegativeRecordDays,
      @NonNull LinearLayout llPositiveRecordDay, @NonNull TextView tvComparedTitle,
      @NonNull TextView tvNegativeChange, @NonNull TextView tvPositiveChange,
      @NonNull TextView tvPositiveRecordDays, @NonNull TextView tvRecordNegativeDay) {
    this.rootView = rootView;
    this.glCenterX = glCenterX;
    this.ivNegativeChangeIcon = ivNegativeChangeIcon;
    this.ivPositiveChangeIcon = ivPositiveChangeIcon;
    this.llNegativeRecordDays = llNegativeRecordDays;
    this.llPositiveRecordDay = llPositiveRecordDay;
    this.tvComparedTitle = tvComparedTitle;
    this.tvNegativeChange = tvNegativeChange;
    this.tvPositiveChange = tvPositiveChange;
    this.tvPositiveRecordDays = tvPositiveRecordDays;
    this.tvRecordNegativeDay = tvRecordNegativeDay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionComparedWithLastPeriodViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, with "parent" as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, inflate adds the layout's children to parent and returns parent, so
    // the result is not needed.
    inflater.inflate(R.layout.emotion_compared_with_last_period_view, parent);
    // bind runs against parent, so the lookups see the newly added children together with any
    // views parent already had.
    return bind(parent);
  }

  @NonNull
  public static EmotionComparedWithLastPeriodViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Setting id before each search leaves it naming the failed view at a break. For example, if
    // the first seven ids are found but tvPositiveChange is not, id equals R.id.tvPositiveChange,
    // and tvPositiveRecordDays and tvRecordNegativeDay are never searched.
    missingId: {
      id = R.id.glCenterX;
      // The declared type must match the view at glCenterX. A view of another class throws
      // ClassCastException here instead of being reported as missing.
      Guideline glCenterX = ViewBindings.findChildViewById(rootView, id);
      if (glCenterX == null) {
        break missingId;
      }

      id = R.id.ivNegativeChangeIcon;
      ImageView ivNegativeChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNegativeChangeIcon == null) {
        break missingId;
      }

      id = R.id.ivPositiveChangeIcon;
      ImageView ivPositiveChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPositiveChangeIcon == null) {
        break missingId;
      }

      id = R.id.llNegativeRecordDays;
      LinearLayout llNegativeRecordDays = ViewBindings.findChildViewById(rootView, id);
      if (llNegativeRecordDays == null) {
        break missingId;
      }

      id = R.id.llPositiveRecordDay;
      // The id ends in Day, not Days, and must match the layout's id exactly for the lookup to
      // succeed.
      LinearLayout llPositiveRecordDay = ViewBindings.findChildViewById(rootView, id);
      if (llPositiveRecordDay == null) {
        break missingId;
      }

      id = R.id.tvComparedTitle;
      TextView tvComparedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvComparedTitle == null) {
        break missingId;
      }

      id = R.id.tvNegativeChange;
      TextView tvNegativeChange = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeChange == null) {
        break missingId;
      }

      id = R.id.tvPositiveChange;
      TextView tvPositiveChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveChange == null) {
        break missingId;
      }

      id = R.id.tvPositiveRecordDays;
      TextView tvPositiveRecordDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveRecordDays == null) {
        break missingId;
      }

      id = R.id.tvRecordNegativeDay;
      TextView tvRecordNegativeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNegativeDay == null) {
        break missingId;
      }

      // No cast is applied to rootView, so the binding accepts whatever container type the caller
      // inflated into.
      return new EmotionComparedWithLastPeriodViewBinding(rootView, glCenterX, ivNegativeChangeIcon,
          ivPositiveChangeIcon, llNegativeRecordDays, llPositiveRecordDay, tvComparedTitle,
          tvNegativeChange, tvPositiveChange, tvPositiveRecordDays, tvRecordNegativeDay);
    }
    // Produces a package:id/entry name, so a missing glCenterX yields a message ending
    // ":id/glCenterX".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
