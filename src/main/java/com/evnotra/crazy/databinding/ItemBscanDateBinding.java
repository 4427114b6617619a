/*
 * Binds the item_bscan_date layout, whose root is itself a TextView, so no id lookup is needed.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class ItemBscanDateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, since the layout consists of this single TextView.
   */
  @NonNull
  public final TextView tvPeriod;

  private ItemBscanDateBinding(@NonNull TextView rootView, @NonNull TextView tvPeriod) {
    this.rootView = rootView;
    this.tvPeriod = tvPeriod;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBscanDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBscanDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bscan_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBscanDateBinding bind(@NonNull View rootView) {
    // The explicit null check makes a null argument fail with a NullPointerException naming
    // rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here. Unlike the other bindings,
    // there is no missing-view case.
    TextView tvPeriod = (TextView) rootView;

    return new ItemBscanDateBinding((TextView) rootView, tvPeriod);
  }
}
