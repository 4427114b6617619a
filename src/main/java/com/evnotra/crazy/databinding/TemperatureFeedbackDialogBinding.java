/*
 * Gives typed access to the eight required child views of the temperature_feedback_dialog layout,
 * whose root is a ConstraintLayout. inflate creates the view tree unattached, adds it to the
 * parent only on request, and then calls bind. bind walks the required ids in a fixed order and
 * builds the binding only when every one resolves. Otherwise it throws, naming the first missing
 * id. After construction, callers read the public final fields directly and use getRoot to obtain
 * the top view for the dialog.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundLinearLayout;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class TemperatureFeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final BZRoundLinearLayout llContent;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BZRoundTextView tvOk;

  @NonNull
  public final TextView tvResult;

  private TemperatureFeedbackDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull ImageView ivTips,
      @NonNull BZRoundLinearLayout llContent, @NonNull LinearLayout llTips,
      @NonNull TextView tvDesc, @NonNull BZRoundTextView tvOk, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivTips = ivTips;
    this.llContent = llContent;
    this.llTips = llTips;
    this.tvDesc = tvDesc;
    this.tvOk = tvOk;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemperatureFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The caller is expected to place getRoot itself, for example as
    // a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemperatureFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached at this point. The flag below decides whether parent receives it,
    // so the returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.temperature_feedback_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemperatureFeedbackDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on failure, it identifies the view that was not found.
    int id;
    // The eight lookups stop at the first null. With ivTips and tvOk both absent, ivTips is
    // reported, since it is checked third and tvOk seventh.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.llContent;
      BZRoundLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llTips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvOk;
      BZRoundTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Reached only when all eight children exist. The cast then requires the root to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new TemperatureFeedbackDialogBinding((ConstraintLayout) rootView, ivClose, ivIcon,
          ivTips, llContent, llTips, tvDesc, tvOk, tvResult);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
