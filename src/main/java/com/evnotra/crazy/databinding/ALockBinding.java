/*
 * Binds the a_lock layout, a LinearLayout root holding a SimplePasswordEditText and two TextViews,
 * to typed fields. The inflate overloads build the tree and pass its root to bind. bind finds the
 * three children by id and throws a NullPointerException naming the first absent one.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.SimplePasswordEditText;

public final class ALockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimplePasswordEditText spetPassw;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvRetryTimes;

  private ALockBinding(@NonNull LinearLayout rootView, @NonNull SimplePasswordEditText spetPassw,
      @NonNull TextView tvForget, @NonNull TextView tvRetryTimes) {
    this.rootView = rootView;
    this.spetPassw = spetPassw;
    this.tvForget = tvForget;
    this.tvRetryTimes = tvRetryTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ALockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ALockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; addView runs only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.a_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ALockBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run spet_passw, tvForget, tvRetryTimes, and each sets id first so a break reports
    // the first one missing.
    missingId: {
      id = R.id.spet_passw;
      SimplePasswordEditText spetPassw = ViewBindings.findChildViewById(rootView, id);
      if (spetPassw == null) {
        break missingId;
      }

      id = R.id.tvForget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tvRetryTimes;
      TextView tvRetryTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryTimes == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ALockBinding((LinearLayout) rootView, spetPassw, tvForget, tvRetryTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
