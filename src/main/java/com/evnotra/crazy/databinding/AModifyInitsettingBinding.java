/*
 * Binds the a_modify_initsetting layout, collecting ten members from its LinearLayout root: a
 * SwitchCompat, three LinearLayout rows, five TextViews and a nested TitleBackBinding for the
 * llTitleBar subtree. bind resolves them in declaration order and stops at the first one absent,
 * reporting its resource name. Only a complete set reaches the private constructor. The title bar
 * is found as a plain View and passed to TitleBackBinding.bind, so the nested binding, not the
 * view, is stored.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AModifyInitsettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat cbRow;

  /**
   * Holds the nested binding built from the llTitleBar view rather than the view itself.
   */
  @NonNull
  public final TitleBackBinding llTitleBar;

  @NonNull
  public final LinearLayout trLooper;

  @NonNull
  public final LinearLayout trMaxLooper;

  @NonNull
  public final LinearLayout trMinLooper;

  @NonNull
  public final TextView tvHtDays;

  @NonNull
  public final TextView tvJqDays;

  @NonNull
  public final TextView tvLooperDays;

  @NonNull
  public final TextView tvMaxLooperDays;

  @NonNull
  public final TextView tvMinLooperDays;

  /**
   * Private; bind is its only caller and passes every argument after its null check, in the same
   * order as the fields.
   */
  private AModifyInitsettingBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat cbRow,
      @NonNull TitleBackBinding llTitleBar, @NonNull LinearLayout trLooper,
      @NonNull LinearLayout trMaxLooper, @NonNull LinearLayout trMinLooper,
      @NonNull TextView tvHtDays, @NonNull TextView tvJqDays, @NonNull TextView tvLooperDays,
      @NonNull TextView tvMaxLooperDays, @NonNull TextView tvMinLooperDays) {
    this.rootView = rootView;
    this.cbRow = cbRow;
    this.llTitleBar = llTitleBar;
    this.trLooper = trLooper;
    this.trMaxLooper = trMaxLooper;
    this.trMinLooper = trMinLooper;
    this.tvHtDays = tvHtDays;
    this.tvJqDays = tvJqDays;
    this.tvLooperDays = tvLooperDays;
    this.tvMaxLooperDays = tvMaxLooperDays;
    this.tvMinLooperDays = tvMinLooperDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AModifyInitsettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AModifyInitsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own root, which the cast in bind depends on;
    // attaching to parent happens afterwards.
    View root = inflater.inflate(R.layout.a_modify_initsetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AModifyInitsettingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cbRow;
      SwitchCompat cbRow = ViewBindings.findChildViewById(rootView, id);
      if (cbRow == null) {
        break missingId;
      }

      id = R.id.llTitleBar;
      // Typed as View because only its presence is checked here; typed access comes from the
      // nested binding built next.
      View llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view, and it
      // runs before the remaining lookups.
      TitleBackBinding binding_llTitleBar = TitleBackBinding.bind(llTitleBar);

      // The three LinearLayout rows follow, looked up in the same way as the other views.
      id = R.id.tr_looper;
      LinearLayout trLooper = ViewBindings.findChildViewById(rootView, id);
      if (trLooper == null) {
        break missingId;
      }

      id = R.id.tr_max_looper;
      LinearLayout trMaxLooper = ViewBindings.findChildViewById(rootView, id);
      if (trMaxLooper == null) {
        break missingId;
      }

      id = R.id.tr_min_looper;
      LinearLayout trMinLooper = ViewBindings.findChildViewById(rootView, id);
      if (trMinLooper == null) {
        break missingId;
      }

      id = R.id.tv_ht_days;
      TextView tvHtDays = ViewBindings.findChildViewById(rootView, id);
      if (tvHtDays == null) {
        break missingId;
      }

      id = R.id.tv_jq_days;
      TextView tvJqDays = ViewBindings.findChildViewById(rootView, id);
      if (tvJqDays == null) {
        break missingId;
      }

      id = R.id.tv_looper_days;
      TextView tvLooperDays = ViewBindings.findChildViewById(rootView, id);
      if (tvLooperDays == null) {
        break missingId;
      }

      id = R.id.tv_max_looper_days;
      TextView tvMaxLooperDays = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLooperDays == null) {
        break missingId;
      }

      // Last lookup; once it passes, all ten members are resolved.
      id = R.id.tv_min_looper_days;
      TextView tvMinLooperDays = ViewBindings.findChildViewById(rootView, id);
      if (tvMinLooperDays == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; several share type TextView or LinearLayout, so
      // a swapped pair would compile yet bind fields to the wrong views.
      return new AModifyInitsettingBinding((LinearLayout) rootView, cbRow, binding_llTitleBar,
          trLooper, trMaxLooper, trMinLooper, tvHtDays, tvJqDays, tvLooperDays, tvMaxLooperDays,
          tvMinLooperDays);
    }
    // Reached only by a break, with id set to the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
