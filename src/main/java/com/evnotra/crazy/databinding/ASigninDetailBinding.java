/*
 * Binds the views of the a_signin_detail layout to typed, final fields, so callers can reach them
 * without looking each one up again. Either inflate overload inflates the layout and passes the
 * root to bind; bind can also be called directly on a root that is already inflated. bind looks up
 * each required id under the root in a fixed order, stops at the first one that is absent, and
 * throws with that id's resource name. Only when every id is found does it call the private
 * constructor. The ll_task child is wrapped by ASigninTaskBinding.bind, so that layout's required
 * views are checked as part of this binding too.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.OvulationPullDownView;

public final class ASigninDetailBinding implements ViewBinding {
  /**
   * This is the root that bind was given, cast to LinearLayout; getRoot returns it with that
   * concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnExchange;

  @NonNull
  public final LinearLayout ivRefreshDetail;

  @NonNull
  public final LinearLayout ivRefreshExchange;

  /**
   * This holds a nested binding rather than a view: the ll_task child is found as a plain View and
   * wrapped, so its inner views are reached through this object's fields.
   */
  @NonNull
  public final ASigninTaskBinding llTask;

  @NonNull
  public final OvulationPullDownView pullRefreshViewDetail;

  @NonNull
  public final OvulationPullDownView pullRefreshViewExchange;

  @NonNull
  public final RadioButton rbDetail;

  @NonNull
  public final RadioButton rbExchange;

  @NonNull
  public final RadioButton rbTask;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final RelativeLayout rlEmptyExchange;

  @NonNull
  public final RelativeLayout rlExchange;

  @NonNull
  public final TextView tvEmptyDetail;

  @NonNull
  public final TextView tvNotify;

  /**
   * The constructor is private, so bind is the only way to get an instance. bind reaches this call
   * only after every lookup returned non-null, so no field is ever null.
   */
  private ASigninDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnExchange, @NonNull LinearLayout ivRefreshDetail,
      @NonNull LinearLayout ivRefreshExchange, @NonNull ASigninTaskBinding llTask,
      @NonNull OvulationPullDownView pullRefreshViewDetail,
      @NonNull OvulationPullDownView pullRefreshViewExchange, @NonNull RadioButton rbDetail,
      @NonNull RadioButton rbExchange, @NonNull RadioButton rbTask, @NonNull RelativeLayout rlDetail,
      @NonNull RelativeLayout rlEmptyExchange, @NonNull RelativeLayout rlExchange,
      @NonNull TextView tvEmptyDetail, @NonNull TextView tvNotify) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExchange = btnExchange;
    this.ivRefreshDetail = ivRefreshDetail;
    this.ivRefreshExchange = ivRefreshExchange;
    this.llTask = llTask;
    this.pullRefreshViewDetail = pullRefreshViewDetail;
    this.pullRefreshViewExchange = pullRefreshViewExchange;
    this.rbDetail = rbDetail;
    this.rbExchange = rbExchange;
    this.rbTask = rbTask;
    this.rlDetail = rlDetail;
    this.rlEmptyExchange = rlEmptyExchange;
    this.rlExchange = rlExchange;
    this.tvEmptyDetail = tvEmptyDetail;
    this.tvNotify = tvNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ASigninDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASigninDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when attachToParent is true. The parent only
    // supplies layout params here, and the add below is explicit, so attachToParent may be true
    // only when parent is non-null.
    View root = inflater.inflate(R.layout.a_signin_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a view is missing, the exception is thrown after the root has
    // already been placed in parent.
    return bind(root);
  }

  @NonNull
  public static ASigninDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the id that failed. On success the return inside the block ends the method, so the
    // throw is reached only on a miss.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnExchange;
      Button btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.ivRefreshDetail;
      LinearLayout ivRefreshDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshDetail == null) {
        break missingId;
      }

      id = R.id.ivRefreshExchange;
      LinearLayout ivRefreshExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshExchange == null) {
        break missingId;
      }

      id = R.id.ll_task;
      // This child is taken as a plain View because it goes to ASigninTaskBinding.bind. That call
      // casts it to ScrollView and throws its own exception for any missing inner view, so such a
      // failure does not pass through this block's throw.
      View llTask = ViewBindings.findChildViewById(rootView, id);
      if (llTask == null) {
        break missingId;
      }
      ASigninTaskBinding binding_llTask = ASigninTaskBinding.bind(llTask);

      id = R.id.pull_refresh_view_detail;
      OvulationPullDownView pullRefreshViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshViewDetail == null) {
        break missingId;
      }

      id = R.id.pull_refresh_view_exchange;
      OvulationPullDownView pullRefreshViewExchange = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshViewExchange == null) {
        break missingId;
      }

      id = R.id.rb_detail;
      RadioButton rbDetail = ViewBindings.findChildViewById(rootView, id);
      if (rbDetail == null) {
        break missingId;
      }

      id = R.id.rb_exchange;
      RadioButton rbExchange = ViewBindings.findChildViewById(rootView, id);
      if (rbExchange == null) {
        break missingId;
      }

      id = R.id.rb_task;
      RadioButton rbTask = ViewBindings.findChildViewById(rootView, id);
      if (rbTask == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rlEmptyExchange;
      RelativeLayout rlEmptyExchange = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyExchange == null) {
        break missingId;
      }

      id = R.id.rl_exchange;
      RelativeLayout rlExchange = ViewBindings.findChildViewById(rootView, id);
      if (rlExchange == null) {
        break missingId;
      }

      id = R.id.tvEmptyDetail;
      TextView tvEmptyDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDetail == null) {
        break missingId;
      }

      id = R.id.tvNotify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout. That check
      // comes only after every child lookup has succeeded.
      return new ASigninDetailBinding((LinearLayout) rootView, btnBack, btnExchange,
          ivRefreshDetail, ivRefreshExchange, binding_llTask, pullRefreshViewDetail,
          pullRefreshViewExchange, rbDetail, rbExchange, rbTask, rlDetail, rlEmptyExchange, rlExchange,
          tvEmptyDetail, tvNotify);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if tvNotify
    // is absent, the message ends with id/tvNotify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
