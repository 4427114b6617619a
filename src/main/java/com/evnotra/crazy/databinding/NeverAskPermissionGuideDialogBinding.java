/*
 * Holds typed references to the six child views of the never_ask_permission_guide_dialog layout
 * plus its LinearLayout root. Both inflate overloads build the view tree and pass it to bind,
 * which can also be called on a tree inflated elsewhere. bind looks up every required child and
 * only then calls the private constructor, so a returned object never has an unset field.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class NeverAskPermissionGuideDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogSetting;

  @NonNull
  public final Button btnNotOpen;

  @NonNull
  public final Button btnOpened;

  @NonNull
  public final ImageView ivDialogImg;

  @NonNull
  public final TextView tvDialogMsg;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private NeverAskPermissionGuideDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogSetting, @NonNull Button btnNotOpen, @NonNull Button btnOpened,
      @NonNull ImageView ivDialogImg, @NonNull TextView tvDialogMsg,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDialogSetting = btnDialogSetting;
    this.btnNotOpen = btnNotOpen;
    this.btnOpened = btnOpened;
    this.ivDialogImg = ivDialogImg;
    this.tvDialogMsg = tvDialogMsg;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeverAskPermissionGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeverAskPermissionGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params for that
    // parent. The view is added below only on request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.never_ask_permission_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeverAskPermissionGuideDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out of this block and skips the rest. If
    // btnDialogSetting and btnNotOpen are found but btnOpened is not, id holds R.id.btnOpened and
    // the three later lookups never run.
    missingId: {
      id = R.id.btnDialogSetting;
      Button btnDialogSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogSetting == null) {
        break missingId;
      }

      id = R.id.btnNotOpen;
      Button btnNotOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnNotOpen == null) {
        break missingId;
      }

      id = R.id.btnOpened;
      Button btnOpened = ViewBindings.findChildViewById(rootView, id);
      if (btnOpened == null) {
        break missingId;
      }

      id = R.id.ivDialogImg;
      ImageView ivDialogImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogImg == null) {
        break missingId;
      }

      id = R.id.tvDialogMsg;
      TextView tvDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMsg == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type fails here with
      // ClassCastException.
      return new NeverAskPermissionGuideDialogBinding((LinearLayout) rootView, btnDialogSetting,
          btnNotOpen, btnOpened, ivDialogImg, tvDialogMsg, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
