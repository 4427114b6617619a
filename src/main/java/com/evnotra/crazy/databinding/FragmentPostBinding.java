/*
 * Binds the fragment_post layout, whose single required child is lrv1 under a LinearLayout root;
 * inflate creates the tree, and bind checks and stores that one view.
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

public final class FragmentPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatAppBarLRecyclerView lrv1;

  private FragmentPostBinding(@NonNull LinearLayout rootView,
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
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the explicit addView decides attachment; attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, reaching the error path always means lrv1 was not found below
    // rootView's children.
    missingId: {
      id = R.id.lrv1;
      FloatAppBarLRecyclerView lrv1 = ViewBindings.findChildViewById(rootView, id);
      if (lrv1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentPostBinding((LinearLayout) rootView, lrv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
