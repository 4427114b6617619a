/*
 * Holds typed references to the views of the item_campaign_content layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree from the layout
 * resource and hands its root to bind. bind finds each required child by id and passes them all to
 * the private constructor. bind can also be called directly on a tree that was inflated elsewhere.
 * Every field is final and set once, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ItemCampaignContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSameArea;

  @NonNull
  public final LinearLayout llAttention;

  /**
   * Refers to the same object as rootView. bind does not search for this view; it casts the root
   * itself, so both fields name the layout's top view.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView timeOrStock;

  @NonNull
  public final TextView timeOrStockRight;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberRight;

  @NonNull
  public final TextView tvReport;

  /**
   * Only stores references and changes no view, so text, images and visibility are set by the
   * caller after binding.
   */
  private ItemCampaignContentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flIcon,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSameArea, @NonNull LinearLayout llAttention,
      @NonNull RelativeLayout rlContent, @NonNull TextView timeOrStock,
      @NonNull TextView timeOrStockRight, @NonNull TextView tvAddress, @NonNull TextView tvContent,
      @NonNull TextView tvNumber, @NonNull TextView tvNumberRight, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.ivIcon = ivIcon;
    this.ivSameArea = ivSameArea;
    this.llAttention = llAttention;
    this.rlContent = rlContent;
    this.timeOrStock = timeOrStock;
    this.timeOrStockRight = timeOrStockRight;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvNumber = tvNumber;
    this.tvNumberRight = tvNumberRight;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // root from that parent without adding it. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_campaign_content, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so the step order decides which id is reported
    // when several views are absent. For example, if both fl_icon and tv_report are missing, the
    // break happens at fl_icon and tv_report is never looked up.
    missingId: {
      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_same_area;
      ImageView ivSameArea = ViewBindings.findChildViewById(rootView, id);
      if (ivSameArea == null) {
        break missingId;
      }

      id = R.id.ll_attention;
      LinearLayout llAttention = ViewBindings.findChildViewById(rootView, id);
      if (llAttention == null) {
        break missingId;
      }

      // There is no lookup here because this view is the root itself. The cast throws
      // ClassCastException if bind receives a root that is not a RelativeLayout.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.time_or_stock;
      TextView timeOrStock = ViewBindings.findChildViewById(rootView, id);
      if (timeOrStock == null) {
        break missingId;
      }

      id = R.id.time_or_stock_right;
      TextView timeOrStockRight = ViewBindings.findChildViewById(rootView, id);
      if (timeOrStockRight == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_right;
      TextView tvNumberRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRight == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast again for the private
      // rootView field.
      return new ItemCampaignContentBinding((RelativeLayout) rootView, flIcon, ivIcon, ivSameArea,
          llAttention, rlContent, timeOrStock, timeOrStockRight, tvAddress, tvContent, tvNumber,
          tvNumberRight, tvReport);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. A
    // missing view therefore ends in a NullPointerException, never in a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
