/*
 * Inflates or wraps the a_pregnant_gift_success layout and holds two buttons, an image view and a
 * text view found under its LinearLayout root. bind checks btn_big_back, btn_open_pregnant_travel,
 * iv_evnotra_icon and tv_label in that order. It throws a NullPointerException naming the first
 * one missing, so a returned instance holds all four.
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

public final class APregnantGiftSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBigBack;

  @NonNull
  public final Button btnOpenPregnantTravel;

  @NonNull
  public final ImageView ivEvnotraIcon;

  @NonNull
  public final TextView tvLabel;

  private APregnantGiftSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btnBigBack,
      @NonNull Button btnOpenPregnantTravel, @NonNull ImageView ivEvnotraIcon,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btnBigBack = btnBigBack;
    this.btnOpenPregnantTravel = btnOpenPregnantTravel;
    this.ivEvnotraIcon = ivEvnotraIcon;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static APregnantGiftSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static APregnantGiftSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; with attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.a_pregnant_gift_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static APregnantGiftSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If only tv_label is missing, the first three lookups succeed, the break happens with id set
    // to R.id.tv_label, and that name appears in the message.
    missingId: {
      id = R.id.btn_big_back;
      Button btnBigBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBigBack == null) {
        break missingId;
      }

      id = R.id.btn_open_pregnant_travel;
      Button btnOpenPregnantTravel = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPregnantTravel == null) {
        break missingId;
      }

      id = R.id.iv_evnotra_icon;
      ImageView ivEvnotraIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEvnotraIcon == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException here.
      return new APregnantGiftSuccessBinding((LinearLayout) rootView, btnBigBack,
          btnOpenPregnantTravel, ivEvnotraIcon, tvLabel);
    }
    // Reached only through a break, when id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
