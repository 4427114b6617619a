/*
 * Gives typed access to layout a_bindmate_tips: a LinearLayout root containing a ScrollView, a
 * TextView and a DrawableCenterTextView from com.evnotra.lib.utilandview.view. bind resolves these
 * three children in order, so only the first absent one is reported. It returns a binding only
 * when all three are present.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.DrawableCenterTextView;

public final class ABindmateTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableCenterTextView btnHowToSwitch;

  /**
   * Bound as a ScrollView; the rl_bind view must be one or the lookup below fails with
   * ClassCastException.
   */
  @NonNull
  public final ScrollView rlBind;

  @NonNull
  public final TextView tvFf2Detail1;

  private ABindmateTipsBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableCenterTextView btnHowToSwitch, @NonNull ScrollView rlBind,
      @NonNull TextView tvFf2Detail1) {
    this.rootView = rootView;
    this.btnHowToSwitch = btnHowToSwitch;
    this.rlBind = rlBind;
    this.tvFf2Detail1 = tvFf2Detail1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ABindmateTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ABindmateTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the root is inflated here; it is attached to parent by the next check, so passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.a_bindmate_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ABindmateTipsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_how_to_switch;
      DrawableCenterTextView btnHowToSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnHowToSwitch == null) {
        break missingId;
      }

      id = R.id.rl_bind;
      ScrollView rlBind = ViewBindings.findChildViewById(rootView, id);
      if (rlBind == null) {
        break missingId;
      }

      id = R.id.tv_ff2_detail1;
      TextView tvFf2Detail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFf2Detail1 == null) {
        break missingId;
      }

      // Runs only after all three lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ABindmateTipsBinding((LinearLayout) rootView, btnHowToSwitch, rlBind,
          tvFf2Detail1);
    }
    // id still holds the ID of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
