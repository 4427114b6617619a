/*
 * Holds the views of the R.layout.v_jiqiao layout: a ScrollView root with a SwitchCompat and a
 * TextView. Callers get an instance from inflate, which builds the view tree, or from bind, which
 * wraps a tree that already exists. Both paths end in bind, which looks up each required child
 * once and keeps the reference in a final field, so later code reads the views directly.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class VJiqiaoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * 体温
   */
  @NonNull
  public final SwitchCompat cbTemp;

  @NonNull
  public final TextView tvTemp;

  private VJiqiaoBinding(@NonNull ScrollView rootView, @NonNull SwitchCompat cbTemp,
      @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.cbTemp = cbTemp;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VJiqiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VJiqiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent can still supply layout parameters. The
    // view is then added by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.v_jiqiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VJiqiaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_temp;
      SwitchCompat cbTemp = ViewBindings.findChildViewById(rootView, id);
      if (cbTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      return new VJiqiaoBinding((ScrollView) rootView, cbTemp, tvTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
