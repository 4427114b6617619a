/*
 * Binds the report_detail_view layout to typed references, so callers reach its sixteen child
 * views without repeated id lookups. The layout is inflated straight into a parent the caller
 * supplies, and that parent then becomes the binding's root, so the root is not a view the layout
 * declares. bind walks the required ids in a fixed order and collects each view. It reaches the
 * private constructor only once all of them are found, so every instance holds non-null references
 * that stay fixed for its lifetime. The first missing id stops the walk and is reported by its
 * resource name.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.RatioImageView;

public final class ReportDetailViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; when built through inflate this is the caller's parent
   * container that received the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAdviceEmpty;

  @NonNull
  public final ImageView ivBabyItemsEmpty;

  @NonNull
  public final ImageView ivBabyWeightResult;

  /**
   * Typed as RatioImageView, so the view found under this id must be that class or the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final ImageView ivMotherWeightResult;

  @NonNull
  public final ImageView ivTipsEmpty;

  @NonNull
  public final RecyclerView rvBabyItems;

  @NonNull
  public final TextView tvBabyWeight;

  @NonNull
  public final TextView tvBabyWeightLabel;

  @NonNull
  public final TextView tvDoctorAdvice;

  @NonNull
  public final TextView tvMotherWeight;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUnNormal;

  @NonNull
  public final TextView tvWeekDay;

  @NonNull
  public final View vBabyWeightAnchor;

  @NonNull
  public final View vMotherWeightAnchor;

  /**
   * Private so that bind is the only way in, which means every field has been checked against null
   * before it is stored.
   */
  private ReportDetailViewBinding(@NonNull View rootView, @NonNull ImageView ivAdviceEmpty,
      @NonNull ImageView ivBabyItemsEmpty, @NonNull ImageView ivBabyWeightResult,
      @NonNull RatioImageView ivCover, @NonNull ImageView ivMotherWeightResult,
      @NonNull ImageView ivTipsEmpty, @NonNull RecyclerView rvBabyItems,
      @NonNull TextView tvBabyWeight, @NonNull TextView tvBabyWeightLabel,
      @NonNull TextView tvDoctorAdvice, @NonNull TextView tvMotherWeight, @NonNull TextView tvTips,
      @NonNull TextView tvUnNormal, @NonNull TextView tvWeekDay, @NonNull View vBabyWeightAnchor,
      @NonNull View vMotherWeightAnchor) {
    this.rootView = rootView;
    this.ivAdviceEmpty = ivAdviceEmpty;
    this.ivBabyItemsEmpty = ivBabyItemsEmpty;
    this.ivBabyWeightResult = ivBabyWeightResult;
    this.ivCover = ivCover;
    this.ivMotherWeightResult = ivMotherWeightResult;
    this.ivTipsEmpty = ivTipsEmpty;
    this.rvBabyItems = rvBabyItems;
    this.tvBabyWeight = tvBabyWeight;
    this.tvBabyWeightLabel = tvBabyWeightLabel;
    this.tvDoctorAdvice = tvDoctorAdvice;
    this.tvMotherWeight = tvMotherWeight;
    this.tvTips = tvTips;
    this.tvUnNormal = tvUnNormal;
    this.tvWeekDay = tvWeekDay;
    this.vBabyWeightAnchor = vBabyWeightAnchor;
    this.vMotherWeightAnchor = vMotherWeightAnchor;
  }

  /**
   * Returns the stored root; after inflate this is the caller's parent container itself.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload and no attach flag, because the layout's children are added
   * directly to parent and that parent then serves as the root.
   */
  @NonNull
  public static ReportDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException naming the parameter, before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated content to parent, so the
    // lookups that follow search parent's descendants.
    inflater.inflate(R.layout.report_detail_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ReportDetailViewBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it is exactly the id that was missing.
    // It is declared outside the labeled block so the code after the block can still read it.
    int id;
    // The labeled block is the single exit for every failed lookup. A full pass returns from
    // inside it, so the code after it runs only when some view was not found.
    missingId: {
      id = R.id.ivAdviceEmpty;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class under this id raises ClassCastException rather than breaking out.
      ImageView ivAdviceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivAdviceEmpty == null) {
        break missingId;
      }

      id = R.id.ivBabyItemsEmpty;
      ImageView ivBabyItemsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyItemsEmpty == null) {
        break missingId;
      }

      id = R.id.ivBabyWeightResult;
      ImageView ivBabyWeightResult = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyWeightResult == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RatioImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivMotherWeightResult;
      ImageView ivMotherWeightResult = ViewBindings.findChildViewById(rootView, id);
      if (ivMotherWeightResult == null) {
        break missingId;
      }

      id = R.id.ivTipsEmpty;
      ImageView ivTipsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsEmpty == null) {
        break missingId;
      }

      id = R.id.rvBabyItems;
      RecyclerView rvBabyItems = ViewBindings.findChildViewById(rootView, id);
      if (rvBabyItems == null) {
        break missingId;
      }

      id = R.id.tvBabyWeight;
      TextView tvBabyWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyWeight == null) {
        break missingId;
      }

      id = R.id.tvBabyWeightLabel;
      TextView tvBabyWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyWeightLabel == null) {
        break missingId;
      }

      id = R.id.tvDoctorAdvice;
      TextView tvDoctorAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorAdvice == null) {
        break missingId;
      }

      id = R.id.tvMotherWeight;
      TextView tvMotherWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvMotherWeight == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvUnNormal;
      TextView tvUnNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvUnNormal == null) {
        break missingId;
      }

      id = R.id.tvWeekDay;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      id = R.id.vBabyWeightAnchor;
      View vBabyWeightAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vBabyWeightAnchor == null) {
        break missingId;
      }

      id = R.id.vMotherWeightAnchor;
      View vMotherWeightAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vMotherWeightAnchor == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups have succeeded.
      return new ReportDetailViewBinding(rootView, ivAdviceEmpty, ivBabyItemsEmpty,
          ivBabyWeightResult, ivCover, ivMotherWeightResult, ivTipsEmpty, rvBabyItems, tvBabyWeight,
          tvBabyWeightLabel, tvDoctorAdvice, tvMotherWeight, tvTips, tvUnNormal, tvWeekDay,
          vBabyWeightAnchor, vMotherWeightAnchor);
    }
    // Example: if ivAdviceEmpty is found but ivBabyItemsEmpty is not, id still equals
    // R.id.ivBabyItemsEmpty, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
