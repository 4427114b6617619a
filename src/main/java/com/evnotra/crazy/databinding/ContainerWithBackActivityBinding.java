/*
 * Holds typed references to a LinearLayout root, a FrameLayout child and an included section
 * wrapped as a TitleBackBinding, all from R.layout.container_with_back_activity. Both inflate
 * methods build the tree and pass it to bind. bind finds both ids in order, lets TitleBackBinding
 * bind the included view, and returns a holder or throws naming the first missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ContainerWithBackActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TitleBackBinding ilTitleBar;

  private ContainerWithBackActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull TitleBackBinding ilTitleBar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ilTitleBar = ilTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerWithBackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerWithBackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root; a true attachToParent then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.container_with_back_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerWithBackActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ilTitleBar;
      // Fetched as a plain View; a null here is reported under R.id.ilTitleBar before any nested
      // binding is tried.
      View ilTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ilTitleBar == null) {
        break missingId;
      }
      // Exceptions from TitleBackBinding.bind are not caught, so they leave this method unchanged
      // rather than through the missingId path.
      TitleBackBinding binding_ilTitleBar = TitleBackBinding.bind(ilTitleBar);

      return new ContainerWithBackActivityBinding((LinearLayout) rootView, flContainer,
          binding_ilTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
