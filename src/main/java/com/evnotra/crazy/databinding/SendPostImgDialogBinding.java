/*
 * Gives typed access to the views of the send_post_img_dialog layout, with a ConstraintLayout as
 * the root. The inflate overloads inflate without attaching, add the root to a parent only on
 * request, and then call bind. bind checks the six child IDs one after another and builds the
 * binding only when every lookup succeeds. Otherwise it throws a NullPointerException that names
 * the first ID it could not find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class SendPostImgDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivView1;

  @NonNull
  public final ScrollView sv1;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final View vBg;

  /**
   * Private, so bind is the only place a binding is created, and only after all six lookups have
   * returned non-null views.
   */
  private SendPostImgDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivView1, @NonNull ScrollView sv1, @NonNull TextView tvDel,
      @NonNull TextView tvLabelTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivView1 = ivView1;
    this.sv1 = sv1;
    this.tvDel = tvDel;
    this.tvLabelTitle = tvLabelTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendPostImgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendPostImgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the root returned here is always the
    // inflated layout itself.
    View root = inflater.inflate(R.layout.send_post_img_dialog, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendPostImgDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that was being
    // searched for.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivView1;
      ImageView ivView1 = ViewBindings.findChildViewById(rootView, id);
      if (ivView1 == null) {
        break missingId;
      }

      id = R.id.sv1;
      ScrollView sv1 = ViewBindings.findChildViewById(rootView, id);
      if (sv1 == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // v_bg is fetched as a plain View, so any view type with that ID passes this check.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a ConstraintLayout.
      return new SendPostImgDialogBinding((ConstraintLayout) rootView, ivClose, ivView1, sv1,
          tvDel, tvLabelTitle, vBg);
    }
    // The error names only the first missing ID. Any IDs after it in the order above are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
