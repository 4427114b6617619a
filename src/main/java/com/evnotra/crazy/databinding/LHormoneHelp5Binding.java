/*
 * Holds the l_hormone_help_5 layout's ScrollView root together with one image view and two text
 * views found by id. Both inflate methods inflate the layout and hand the root to bind. bind then
 * looks up each required child in turn and either builds the binding or throws, naming the first
 * id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LHormoneHelp5Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivSemenAd1;

  @NonNull
  public final TextView tvSemenAd1;

  @NonNull
  public final TextView tvSemenAd2;

  private LHormoneHelp5Binding(@NonNull ScrollView rootView, @NonNull ImageView ivSemenAd1,
      @NonNull TextView tvSemenAd1, @NonNull TextView tvSemenAd2) {
    this.rootView = rootView;
    this.ivSemenAd1 = ivSemenAd1;
    this.tvSemenAd1 = tvSemenAd1;
    this.tvSemenAd2 = tvSemenAd2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LHormoneHelp5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LHormoneHelp5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout parameters; any
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.l_hormone_help_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LHormoneHelp5Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives an early exit: a failed lookup breaks out while id still holds the
    // failing id, so the code after the block can report it. The lookups search the root's
    // descendants, not the root itself.
    missingId: {
      id = R.id.iv_semen_ad_1;
      ImageView ivSemenAd1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSemenAd1 == null) {
        break missingId;
      }

      id = R.id.tv_semen_ad_1;
      TextView tvSemenAd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSemenAd1 == null) {
        break missingId;
      }

      id = R.id.tv_semen_ad_2;
      TextView tvSemenAd2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSemenAd2 == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new LHormoneHelp5Binding((ScrollView) rootView, ivSemenAd1, tvSemenAd1, tvSemenAd2);
    }
    // For example, if iv_semen_ad_1 and tv_semen_ad_1 are found but tv_semen_ad_2 is not, id holds
    // R.id.tv_semen_ad_2 and the message ends with that resource's name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
