/*
 * Binds the report_edit_baby_weight_popup layout, which has a LinearLayout root and one required
 * child, ivArrow. Both inflate overloads end in bind. bind looks up that child before it casts the
 * root, and if the id is absent it throws with the resource name.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ReportEditBabyWeightPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  private ReportEditBabyWeightPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportEditBabyWeightPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less form: the root gets no layout parameters from a container and is not attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportEditBabyWeightPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes the root's layout parameters. Attaching
    // happens below through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.report_edit_baby_weight_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportEditBabyWeightPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds, so a missing ivArrow is reported
      // before a wrong root type would be.
      return new ReportEditBabyWeightPopupBinding((LinearLayout) rootView, ivArrow);
    }
    // At this point id can only be R.id.ivArrow, the one id this binding checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
