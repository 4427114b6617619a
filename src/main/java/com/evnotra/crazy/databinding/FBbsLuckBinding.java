/*
 * Holds the views of the f_bbs_luck layout. Its RelativeLayout root has a fold button, two
 * FlowLayout containers, an add button, an ImageView named ibJumpWeb, an OvulationPullDownView
 * list, a nested RelativeLayout and a ScrollView. inflate produces the tree and passes it to bind,
 * which checks the eight children in declaration order and returns the holder only once all are
 * found. Callers read the public final fields directly, and nothing here changes after
 * construction.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.OvulationPullDownView;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 运势
 */
public final class FBbsLuckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFold;

  @NonNull
  public final FlowLayout flManView;

  @NonNull
  public final FlowLayout flWomenView;

  @NonNull
  public final ImageButton ibAdd;

  /**
   * Declared as ImageView although its name starts with ib. The cast in bind also accepts an
   * ImageButton, because that class extends ImageView.
   */
  @NonNull
  public final ImageView ibJumpWeb;

  @NonNull
  public final OvulationPullDownView opdList;

  /**
   * A nested RelativeLayout, a different object from rootView even though both have that type.
   */
  @NonNull
  public final RelativeLayout rlPostlist;

  @NonNull
  public final ScrollView svZz;

  private FBbsLuckBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFold,
      @NonNull FlowLayout flManView, @NonNull FlowLayout flWomenView, @NonNull ImageButton ibAdd,
      @NonNull ImageView ibJumpWeb, @NonNull OvulationPullDownView opdList,
      @NonNull RelativeLayout rlPostlist, @NonNull ScrollView svZz) {
    this.rootView = rootView;
    this.btnFold = btnFold;
    this.flManView = flManView;
    this.flWomenView = flWomenView;
    this.ibAdd = ibAdd;
    this.ibJumpWeb = ibJumpWeb;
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
  public static FBbsLuckBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root stays unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FBbsLuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f_bbs_luck, parent, false);
    // Done after inflation, so the attached view is the layout root. The parent has already lent
    // its LayoutParams to that root in the inflate call above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FBbsLuckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The eight checks run top to bottom. If btn_fold is present and fl_man_view is missing, id
      // equals R.id.fl_man_view at the break and the message names that entry.
      id = R.id.btn_fold;
      Button btnFold = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFold == null) {
        break missingId;
      }

      id = R.id.fl_man_view;
      // Both FlowLayout lookups cast to the same class, so swapping the two IDs in the layout
      // would bind them to the opposite fields without any error.
      FlowLayout flManView = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (flManView == null) {
        break missingId;
      }

      id = R.id.fl_women_view;
      FlowLayout flWomenView = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (flWomenView == null) {
        break missingId;
      }

      id = R.id.ib_add;
      ImageButton ibAdd = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
        break missingId;
      }

      id = R.id.ib_jump_web;
      ImageView ibJumpWeb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ibJumpWeb == null) {
        break missingId;
      }

      id = R.id.opd_list;
      OvulationPullDownView opdList = (OvulationPullDownView) ViewBindings.findChildViewById(rootView, id);
      if (opdList == null) {
        break missingId;
      }

      id = R.id.rl_postlist;
      RelativeLayout rlPostlist = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPostlist == null) {
        break missingId;
      }

      id = R.id.sv_zz;
      ScrollView svZz = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svZz == null) {
        break missingId;
      }

      return new FBbsLuckBinding((RelativeLayout) rootView, btnFold, flManView, flWomenView, ibAdd,
          ibJumpWeb, opdList, rlPostlist, svZz);
    }
    // Reached only through a break, because every path that completes the block returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
