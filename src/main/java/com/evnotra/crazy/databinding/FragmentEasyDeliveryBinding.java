/*
 * Gives typed access to the seven required child views of the fragment_easy_delivery layout. Both
 * inflate methods build the view tree and pass its root to bind. bind looks up each view once,
 * throws on the first missing id, and only then calls the private constructor. The fields are
 * final, so they stay tied to that one view tree.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.OvulationPullDownView;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentEasyDeliveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFold;

  @NonNull
  public final FlowLayout flWomenView;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageButton ibChoice;

  @NonNull
  public final OvulationPullDownView opdList;

  @NonNull
  public final RelativeLayout rlPostlist;

  @NonNull
  public final ScrollView svZz;

  private FragmentEasyDeliveryBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFold,
      @NonNull FlowLayout flWomenView, @NonNull ImageButton ibAdd, @NonNull ImageButton ibChoice,
      @NonNull OvulationPullDownView opdList, @NonNull RelativeLayout rlPostlist,
      @NonNull ScrollView svZz) {
    this.rootView = rootView;
    this.btnFold = btnFold;
    this.flWomenView = flWomenView;
    this.ibAdd = ibAdd;
    this.ibChoice = ibChoice;
    this.opdList = opdList;
    this.rlPostlist = rlPostlist;
    this.svZz = svZz;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEasyDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEasyDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params. Attaching is left to
    // the explicit addView below, which throws a NullPointerException when attachToParent is true
    // but parent is null.
    View root = inflater.inflate(R.layout.fragment_easy_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEasyDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still holding the failing id, so the
    // message below names the first missing view in lookup order.
    missingId: {
      id = R.id.btn_fold;
      // findChildViewById searches only below rootView's children. A view with this id but another
      // type throws ClassCastException at this assignment rather than taking the missing-view
      // path.
      Button btnFold = ViewBindings.findChildViewById(rootView, id);
      if (btnFold == null) {
        break missingId;
      }

      id = R.id.fl_women_view;
      FlowLayout flWomenView = ViewBindings.findChildViewById(rootView, id);
      if (flWomenView == null) {
        break missingId;
      }

      id = R.id.ib_add;
      ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
        break missingId;
      }

      id = R.id.ib_choice;
      ImageButton ibChoice = ViewBindings.findChildViewById(rootView, id);
      if (ibChoice == null) {
        break missingId;
      }

      id = R.id.opd_list;
      OvulationPullDownView opdList = ViewBindings.findChildViewById(rootView, id);
      if (opdList == null) {
        break missingId;
      }

      id = R.id.rl_postlist;
      RelativeLayout rlPostlist = ViewBindings.findChildViewById(rootView, id);
      if (rlPostlist == null) {
        break missingId;
      }

      id = R.id.sv_zz;
      ScrollView svZz = ViewBindings.findChildViewById(rootView, id);
      if (svZz == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new FragmentEasyDeliveryBinding((RelativeLayout) rootView, btnFold, flWomenView,
          ibAdd, ibChoice, opdList, rlPostlist, svZz);
    }
    // For example, if ib_add is absent, id equals R.id.ib_add here, and getResourceName returns a
    // package:id/ib_add style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
