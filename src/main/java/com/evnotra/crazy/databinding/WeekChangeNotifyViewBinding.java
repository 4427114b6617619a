/*
 * Binds the week change notify layout, which is inflated straight into a caller-supplied parent
 * rather than as a standalone tree. The root here is that parent, and bind requires only one text
 * view beneath it.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

/**
 * week_change_notify_view.xml
 */
public final class WeekChangeNotifyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvNotify;

  private WeekChangeNotifyViewBinding(@NonNull View rootView, @NonNull TextView tvNotify) {
    this.rootView = rootView;
    this.tvNotify = tvNotify;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is attached to parent as it is inflated, and bind runs on parent, so every call
   * adds a new set of children. A null parent is rejected with a NullPointerException whose
   * message is "parent".
   */
  @NonNull
  public static WeekChangeNotifyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.week_change_notify_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WeekChangeNotifyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvNotify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      return new WeekChangeNotifyViewBinding(rootView, tvNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
