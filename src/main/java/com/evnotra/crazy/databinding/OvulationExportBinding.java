/*
 * Binds the ovulation_export layout, a ConstraintLayout that holds a RecyclerView, three
 * TextViews, an ImageView and two container layouts, into one holder with final fields. inflate
 * builds the view tree and delegates to bind. bind checks the seven IDs in order and throws a
 * NullPointerException naming the first one that is missing. Otherwise it passes all the views to
 * the private constructor, and callers reach them through the fields and getRoot.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;


public final class OvulationExportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmptyDemo;

  @NonNull
  public final LinearLayout llAppName;

  /**
   * Only the RecyclerView itself is bound here, and the binding sets no adapter on it, so the
   * caller supplies whatever fills its rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the view found under rl_title in this layout, which must be a RelativeLayout here.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBloodDay;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvPeriodDay;

  /**
   * Private so that every instance has passed the null checks in bind.
   */
  private OvulationExportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmptyDemo, @NonNull LinearLayout llAppName,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvBloodDay, @NonNull TextView tvPage, @NonNull TextView tvPeriodDay) {
    this.rootView = rootView;
    this.ivEmptyDemo = ivEmptyDemo;
    this.llAppName = llAppName;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.tvBloodDay = tvBloodDay;
    this.tvPage = tvPage;
    this.tvPeriodDay = tvPeriodDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvulationExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvulationExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.ovulation_export, parent, false);
    // Adds the root by hand when asked, which requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field order; the first null result breaks out of the labelled block
   * with id still set to the failing ID.
   */
  @NonNull
  public static OvulationExportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_empty_demo;
      ImageView ivEmptyDemo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyDemo == null) {
        break missingId;
      }

      id = R.id.ll_app_name;
      LinearLayout llAppName = ViewBindings.findChildViewById(rootView, id);
      if (llAppName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_blood_day;
      TextView tvBloodDay = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodDay == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.tv_period_day;
      TextView tvPeriodDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodDay == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast to ConstraintLayout throws
      // ClassCastException if rootView is of another type.
      return new OvulationExportBinding((ConstraintLayout) rootView, ivEmptyDemo, llAppName,
          recyclerView, rlTitle, tvBloodDay, tvPage, tvPeriodDay);
    }
    // Turns the failing ID into its package:id/name form for the message. If tv_page is missing,
    // for example, the message names tv_page, and tv_period_day is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
