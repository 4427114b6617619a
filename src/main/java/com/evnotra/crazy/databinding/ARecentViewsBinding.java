/*
 * Gives typed access to the single ListView in the a_recent_views layout, whose root must be a
 * LinearLayout. inflate creates the view and passes it to bind, and bind returns the holder or
 * throws when the list is absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ARecentViewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lv1;

  private ARecentViewsBinding(@NonNull LinearLayout rootView, @NonNull ListView lv1) {
    this.rootView = rootView;
    this.lv1 = lv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ARecentViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ARecentViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind searches this layout's root. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.a_recent_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ARecentViewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so the exception can name it if the list is missing.
      id = R.id.lv1;
      ListView lv1 = ViewBindings.findChildViewById(rootView, id);
      if (lv1 == null) {
        break missingId;
      }

      // Unchecked cast: a layout whose root is not a LinearLayout fails here with
      // ClassCastException.
      return new ARecentViewsBinding((LinearLayout) rootView, lv1);
    }
    // Reached only when lv1 was not found. The id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
