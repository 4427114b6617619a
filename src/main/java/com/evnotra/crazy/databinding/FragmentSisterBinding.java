/*
 * Binds a layout whose LinearLayout root holds a single OvulationPullDownView with the id pdv.
 * bind looks that view up and either returns a holder for it or throws an error naming pdv.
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
import com.evnotra.crazy.views.OvulationPullDownView;

public final class FragmentSisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OvulationPullDownView pdv;

  private FragmentSisterBinding(@NonNull LinearLayout rootView,
      @NonNull OvulationPullDownView pdv) {
    this.rootView = rootView;
    this.pdv = pdv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; when attachToParent is true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_sister, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pdv;
      // If no view under the root has this id, the break leaves id at R.id.pdv, which the error
      // message then names.
      OvulationPullDownView pdv = ViewBindings.findChildViewById(rootView, id);
      if (pdv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentSisterBinding((LinearLayout) rootView, pdv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
