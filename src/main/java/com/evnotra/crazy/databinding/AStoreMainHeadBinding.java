/*
 * Holds typed references to the views of the a_store_main_head layout: an auto-scrolling ad
 * displayer, two brand containers, the root content column and a flash-category radio group. The
 * inflate overloads create the layout and pass its root to bind, or a caller passes an existing
 * root to bind directly. bind resolves each required child once, and the instance keeps those
 * references, with getRoot returning the top view.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AutoScrollADDisplayer;

public final class AStoreMainHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoScrollADDisplayer adDisplayer;

  @NonNull
  public final LinearLayout llBrand;

  @NonNull
  public final LinearLayout llBrandContainer;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RadioGroup rgFlashCategory;

  private AStoreMainHeadBinding(@NonNull LinearLayout rootView,
      @NonNull AutoScrollADDisplayer adDisplayer, @NonNull LinearLayout llBrand,
      @NonNull LinearLayout llBrandContainer, @NonNull LinearLayout llContent,
      @NonNull RadioGroup rgFlashCategory) {
    this.rootView = rootView;
    this.adDisplayer = adDisplayer;
    this.llBrand = llBrand;
    this.llBrandContainer = llBrandContainer;
    this.llContent = llContent;
    this.rgFlashCategory = rgFlashCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AStoreMainHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AStoreMainHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false so the returned view is the layout root rather
    // than the parent. Attaching is done by hand below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.a_store_main_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AStoreMainHeadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this labeled block leaves id naming the
    // first required view that was not found. The checks run in this fixed order and stop at the
    // first gap.
    missingId: {
      id = R.id.ad_displayer;
      AutoScrollADDisplayer adDisplayer = ViewBindings.findChildViewById(rootView, id);
      if (adDisplayer == null) {
        break missingId;
      }

      id = R.id.ll_brand;
      LinearLayout llBrand = ViewBindings.findChildViewById(rootView, id);
      if (llBrand == null) {
        break missingId;
      }

      id = R.id.ll_brand_container;
      LinearLayout llBrandContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBrandContainer == null) {
        break missingId;
      }

      // The content column is the root view itself, so it needs no lookup. The root must be a
      // LinearLayout or the casts here and below throw ClassCastException.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rg_flash_category;
      RadioGroup rgFlashCategory = ViewBindings.findChildViewById(rootView, id);
      if (rgFlashCategory == null) {
        break missingId;
      }

      return new AStoreMainHeadBinding((LinearLayout) rootView, adDisplayer, llBrand,
          llBrandContainer, llContent, rgFlashCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
