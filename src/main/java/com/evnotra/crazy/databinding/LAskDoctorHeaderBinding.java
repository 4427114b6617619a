/*
 * Binds the l_ask_doctor_header layout into a caller-supplied parent instead of giving it a root
 * of its own. inflate adds the layout's views directly into parent, then binds parent itself, so
 * getRoot returns that parent typed as a plain View. The twelve child fields are all looked up
 * beneath it. bind checks the ids in the same order as the fields and throws naming the first one
 * not found, so a binding exists only when all twelve views are present.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.lib.utilandview.view.RatioImageView;

public final class LAskDoctorHeaderBinding implements ViewBinding {
  /**
   * Holds the view that was bound. After inflate this is the caller's parent group, not a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AutoScrollADDisplayer adDisplayer;

  @NonNull
  public final View adDivide;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flDoctors;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final RatioImageView ivVipAd;

  @NonNull
  public final LinearLayout llAskInfo;

  @NonNull
  public final RelativeLayout rlAsk;

  @NonNull
  public final RecyclerView rlAskInfo;

  @NonNull
  public final RecyclerView rlDoctorList;

  @NonNull
  public final RelativeLayout rlFind;

  private LAskDoctorHeaderBinding(@NonNull View rootView,
      @NonNull AutoScrollADDisplayer adDisplayer, @NonNull View adDivide, @NonNull EditText etSearch,
      @NonNull FrameLayout flDoctors, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull RatioImageView ivVipAd, @NonNull LinearLayout llAskInfo,
      @NonNull RelativeLayout rlAsk, @NonNull RecyclerView rlAskInfo,
      @NonNull RecyclerView rlDoctorList, @NonNull RelativeLayout rlFind) {
    this.rootView = rootView;
    this.adDisplayer = adDisplayer;
    this.adDivide = adDivide;
    this.etSearch = etSearch;
    this.flDoctors = flDoctors;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivVipAd = ivVipAd;
    this.llAskInfo = llAskInfo;
    this.rlAsk = rlAsk;
    this.rlAskInfo = rlAskInfo;
    this.rlDoctorList = rlDoctorList;
    this.rlFind = rlFind;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload. The layout must go into an existing parent, and there is no
   * way to inflate it detached.
   */
  @NonNull
  public static LAskDoctorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent immediately. Its return value is
    // ignored because bind works from parent.
    inflater.inflate(R.layout.l_ask_doctor_header, parent);
    return bind(parent);
  }

  @NonNull
  public static LAskDoctorHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so when a break leaves this block, id holds the one
    // just missed. For example, if iv_2 is absent, the five lookups from ad_displayer through iv_1
    // pass, the break happens at iv_2, and the message names iv_2.
    missingId: {
      id = R.id.ad_displayer;
      AutoScrollADDisplayer adDisplayer = ViewBindings.findChildViewById(rootView, id);
      if (adDisplayer == null) {
        break missingId;
      }

      id = R.id.adDivide;
      View adDivide = ViewBindings.findChildViewById(rootView, id);
      if (adDivide == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_doctors;
      FrameLayout flDoctors = ViewBindings.findChildViewById(rootView, id);
      if (flDoctors == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_vip_ad;
      RatioImageView ivVipAd = ViewBindings.findChildViewById(rootView, id);
      if (ivVipAd == null) {
        break missingId;
      }

      id = R.id.ll_ask_info;
      LinearLayout llAskInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAskInfo == null) {
        break missingId;
      }

      id = R.id.rl_ask;
      RelativeLayout rlAsk = ViewBindings.findChildViewById(rootView, id);
      if (rlAsk == null) {
        break missingId;
      }

      id = R.id.rl_ask_info;
      RecyclerView rlAskInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlAskInfo == null) {
        break missingId;
      }

      id = R.id.rl_doctor_list;
      RecyclerView rlDoctorList = ViewBindings.findChildViewById(rootView, id);
      if (rlDoctorList == null) {
        break missingId;
      }

      id = R.id.rl_find;
      RelativeLayout rlFind = ViewBindings.findChildViewById(rootView, id);
      if (rlFind == null) {
        break missingId;
      }

      // rootView is passed uncast because the root field is a plain View. Unlike the other
      // bindings, bind here accepts a root of any view type.
      return new LAskDoctorHeaderBinding(rootView, adDisplayer, adDivide, etSearch, flDoctors, iv1,
          iv2, ivVipAd, llAskInfo, rlAsk, rlAskInfo, rlDoctorList, rlFind);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
