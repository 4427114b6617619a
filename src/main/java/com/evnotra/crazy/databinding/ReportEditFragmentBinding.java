/*
 * Binds the report_edit_fragment layout, whose FrameLayout root holds twenty required views: two
 * EditTexts, three RecyclerViews, a ScrollView, a TitleBarView, a BZRoundConstraintLayout, an
 * ImageButton, a nested FrameLayout and ten TextViews. Both inflate overloads end in bind, and
 * bind can also wrap a view tree the caller has already inflated. Lookups run in a fixed order,
 * and the first absent id aborts with an exception naming it, so a returned binding never holds a
 * null field. The root is cast to FrameLayout only at the end, after every child has been found.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.TitleBarView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundConstraintLayout;

public final class ReportEditFragmentBinding implements ViewBinding {
  /**
   * Typed as FrameLayout rather than View because bind casts the root, which lets getRoot return
   * the narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BZRoundConstraintLayout bzllRetry;

  @NonNull
  public final EditText etBscanTips;

  @NonNull
  public final EditText etDoctorAdvice;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageButton ibCloseRetry;

  @NonNull
  public final RecyclerView rvBaby;

  @NonNull
  public final RecyclerView rvImgs;

  @NonNull
  public final RecyclerView rvMother;

  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final TitleBarView tbvTitleBar;

  @NonNull
  public final TextView tvBabyItemTips;

  @NonNull
  public final TextView tvBabyWeight;

  @NonNull
  public final TextView tvBabyWeightLabel;

  @NonNull
  public final TextView tvCheckDate;

  @NonNull
  public final TextView tvInsert;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvMotherWeight;

  @NonNull
  public final TextView tvNextCheckDate;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvWeekDay;

  /**
   * Private: instances come only from bind, after every reference has been checked against null.
   */
  private ReportEditFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull BZRoundConstraintLayout bzllRetry, @NonNull EditText etBscanTips,
      @NonNull EditText etDoctorAdvice, @NonNull FrameLayout flMain,
      @NonNull ImageButton ibCloseRetry, @NonNull RecyclerView rvBaby, @NonNull RecyclerView rvImgs,
      @NonNull RecyclerView rvMother, @NonNull ScrollView svRoot, @NonNull TitleBarView tbvTitleBar,
      @NonNull TextView tvBabyItemTips, @NonNull TextView tvBabyWeight,
      @NonNull TextView tvBabyWeightLabel, @NonNull TextView tvCheckDate, @NonNull TextView tvInsert,
      @NonNull TextView tvLabel1, @NonNull TextView tvMotherWeight,
      @NonNull TextView tvNextCheckDate, @NonNull TextView tvRetry, @NonNull TextView tvWeekDay) {
    this.rootView = rootView;
    this.bzllRetry = bzllRetry;
    this.etBscanTips = etBscanTips;
    this.etDoctorAdvice = etDoctorAdvice;
    this.flMain = flMain;
    this.ibCloseRetry = ibCloseRetry;
    this.rvBaby = rvBaby;
    this.rvImgs = rvImgs;
    this.rvMother = rvMother;
    this.svRoot = svRoot;
    this.tbvTitleBar = tbvTitleBar;
    this.tvBabyItemTips = tvBabyItemTips;
    this.tvBabyWeight = tvBabyWeight;
    this.tvBabyWeightLabel = tvBabyWeightLabel;
    this.tvCheckDate = tvCheckDate;
    this.tvInsert = tvInsert;
    this.tvLabel1 = tvLabel1;
    this.tvMotherWeight = tvMotherWeight;
    this.tvNextCheckDate = tvNextCheckDate;
    this.tvRetry = tvRetry;
    this.tvWeekDay = tvWeekDay;
  }

  /**
   * Returns the same FrameLayout that was given to bind, whether or not it was attached to a
   * parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attaching, so the root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static ReportEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent serves only to build layout parameters for the root.
    // Adding the root to parent is left to the step below.
    View root = inflater.inflate(R.layout.report_edit_fragment, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly
    // and a null parent raises NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportEditFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break out of the block it still names the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this block, while the success path returns from inside it.
    // The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.bzllRetry;
      // The result is cast to BZRoundConstraintLayout on assignment. A different view class under
      // this id raises ClassCastException instead of breaking out.
      BZRoundConstraintLayout bzllRetry = ViewBindings.findChildViewById(rootView, id);
      if (bzllRetry == null) {
        break missingId;
      }

      id = R.id.etBscanTips;
      EditText etBscanTips = ViewBindings.findChildViewById(rootView, id);
      if (etBscanTips == null) {
        break missingId;
      }

      id = R.id.etDoctorAdvice;
      EditText etDoctorAdvice = ViewBindings.findChildViewById(rootView, id);
      if (etDoctorAdvice == null) {
        break missingId;
      }

      id = R.id.flMain;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.ibCloseRetry;
      ImageButton ibCloseRetry = ViewBindings.findChildViewById(rootView, id);
      if (ibCloseRetry == null) {
        break missingId;
      }

      id = R.id.rvBaby;
      RecyclerView rvBaby = ViewBindings.findChildViewById(rootView, id);
      if (rvBaby == null) {
        break missingId;
      }

      id = R.id.rvImgs;
      RecyclerView rvImgs = ViewBindings.findChildViewById(rootView, id);
      if (rvImgs == null) {
        break missingId;
      }

      id = R.id.rvMother;
      RecyclerView rvMother = ViewBindings.findChildViewById(rootView, id);
      if (rvMother == null) {
        break missingId;
      }

      id = R.id.svRoot;
      ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.tbvTitleBar;
      TitleBarView tbvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbvTitleBar == null) {
        break missingId;
      }

      id = R.id.tvBabyItemTips;
      TextView tvBabyItemTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyItemTips == null) {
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

      id = R.id.tvCheckDate;
      TextView tvCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDate == null) {
        break missingId;
      }

      id = R.id.tvInsert;
      TextView tvInsert = ViewBindings.findChildViewById(rootView, id);
      if (tvInsert == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvMotherWeight;
      TextView tvMotherWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvMotherWeight == null) {
        break missingId;
      }

      id = R.id.tvNextCheckDate;
      TextView tvNextCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextCheckDate == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvWeekDay;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      // Reached only once all twenty lookups have succeeded. The FrameLayout cast comes last, so a
      // missing child is reported before a wrong root type would be.
      return new ReportEditFragmentBinding((FrameLayout) rootView, bzllRetry, etBscanTips,
          etDoctorAdvice, flMain, ibCloseRetry, rvBaby, rvImgs, rvMother, svRoot, tbvTitleBar,
          tvBabyItemTips, tvBabyWeight, tvBabyWeightLabel, tvCheckDate, tvInsert, tvLabel1,
          tvMotherWeight, tvNextCheckDate, tvRetry, tvWeekDay);
    }
    // Example: if every view through svRoot is found but tbvTitleBar is not, id equals
    // R.id.tbvTitleBar and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
