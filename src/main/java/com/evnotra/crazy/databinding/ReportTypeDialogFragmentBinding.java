/*
 * Binds the report_type_dialog_fragment layout, whose root is a BZRoundLinearLayout, and exposes
 * its two TextViews, tvBchao and tvOther. inflate creates the layout without attaching, optionally
 * adds it to a parent, and passes the root to bind. bind looks up both children in order and fails
 * with the missing id's name if either is absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundLinearLayout;

public final class ReportTypeDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final BZRoundLinearLayout rootView;

  @NonNull
  public final TextView tvBchao;

  @NonNull
  public final TextView tvOther;

  private ReportTypeDialogFragmentBinding(@NonNull BZRoundLinearLayout rootView,
      @NonNull TextView tvBchao, @NonNull TextView tvOther) {
    this.rootView = rootView;
    this.tvBchao = tvBchao;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public BZRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportTypeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportTypeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_type_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportTypeDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvBchao is looked up before tvOther, so if both are missing the exception reports tvBchao.
      id = R.id.tvBchao;
      TextView tvBchao = ViewBindings.findChildViewById(rootView, id);
      if (tvBchao == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a BZRoundLinearLayout.
      return new ReportTypeDialogFragmentBinding((BZRoundLinearLayout) rootView, tvBchao, tvOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
