/*
 * Binds the daliy_tip_fragment layout to eight typed final fields under a ConstraintLayout root:
 * two CheckedTextViews, a LinearLayout, a PregnancyStageView, three TextViews and a plain View.
 * Both inflate overloads build the view tree and pass it to bind. bind resolves each ID in
 * declaration order and creates the binding only once every view has been found. Otherwise it
 * throws a NullPointerException carrying the resource name of the first ID that was not found.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.weekdaychange.PregnancyStageView;

public final class DaliyTipFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CheckedTextView, so it holds a checked state as well as text that callers can read or
   * toggle.
   */
  @NonNull
  public final CheckedTextView btnRemider;

  @NonNull
  public final CheckedTextView btnSubmit;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * A PregnancyStageView from com.evnotra.crazy.ui.weekdaychange, bound here with no setup; any
   * configuration is left to the caller.
   */
  @NonNull
  public final PregnancyStageView psv1;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so just the base View methods are available without a cast.
   */
  @NonNull
  public final View vDiver;

  private DaliyTipFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView btnRemider, @NonNull CheckedTextView btnSubmit,
      @NonNull LinearLayout llBottom, @NonNull PregnancyStageView psv1,
      @NonNull TextView tvContent, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull View vDiver) {
    this.rootView = rootView;
    this.btnRemider = btnRemider;
    this.btnSubmit = btnSubmit;
    this.llBottom = llBottom;
    this.psv1 = psv1;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vDiver = vDiver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaliyTipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaliyTipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new ConstraintLayout root because attach is false; the parent, if
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.daliy_tip_fragment, parent, false);
    // attachToParent being true requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaliyTipFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each miss jumps past the return to the throw below. If only vDiver is absent, seven lookups
    // succeed and the message names vDiver.
    missingId: {
      id = R.id.btnRemider;
      CheckedTextView btnRemider = ViewBindings.findChildViewById(rootView, id);
      if (btnRemider == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      CheckedTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.psv1;
      PregnancyStageView psv1 = ViewBindings.findChildViewById(rootView, id);
      if (psv1 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDiver;
      View vDiver = ViewBindings.findChildViewById(rootView, id);
      if (vDiver == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; bind on any other root throws
      // ClassCastException here.
      return new DaliyTipFragmentBinding((ConstraintLayout) rootView, btnRemider, btnSubmit,
          llBottom, psv1, tvContent, tvTip, tvTitle, vDiver);
    }
    // id is left at the ID that failed, and getResourceName turns it into package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
