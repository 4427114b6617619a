/*
 * Binds the live_shopping_dialog layout, whose LinearLayout root holds one required
 * FloatAppBarLRecyclerView found by id. inflate builds the tree and bind checks the child, then
 * either returns the binding or throws naming the missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.FloatAppBarLRecyclerView;

public final class LiveShoppingDialogBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to that class, so getRoot returns
   * it without further casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatAppBarLRecyclerView lrv1;

  private LiveShoppingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FloatAppBarLRecyclerView lrv1) {
    this.rootView = rootView;
    this.lrv1 = lrv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveShoppingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveShoppingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.live_shopping_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveShoppingDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lrv1;
      FloatAppBarLRecyclerView lrv1 = ViewBindings.findChildViewById(rootView, id);
      if (lrv1 == null) {
        break missingId;
      }

      // The cast follows the lookup, so a root that is not a LinearLayout fails here with a
      // ClassCastException.
      return new LiveShoppingDialogBinding((LinearLayout) rootView, lrv1);
    }
    // With a single lookup, reaching this line always means id is R.id.lrv1, so the message ends
    // in id/lrv1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
