/*
 * Binds the activity_withdraw_record layout, whose only required child is an OvulationPullDownView
 * under a LinearLayout root. inflate builds the tree and defers to bind. bind looks up that single
 * id and either builds the holder or throws a NullPointerException naming the id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

import com.evnotra.crazy.views.OvulationPullDownView;

public final class ActivityWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OvulationPullDownView opvRecord;

  private ActivityWithdrawRecordBinding(@NonNull LinearLayout rootView,
      @NonNull OvulationPullDownView opvRecord) {
    this.rootView = rootView;
    this.opvRecord = opvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the method returns the root whatever
    // attachToParent is. The parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.activity_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.opv_record;
      OvulationPullDownView opvRecord = ViewBindings.findChildViewById(rootView, id);
      if (opvRecord == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityWithdrawRecordBinding((LinearLayout) rootView, opvRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
