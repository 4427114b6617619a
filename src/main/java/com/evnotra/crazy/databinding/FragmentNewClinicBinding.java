/*
 * Gives typed access to the two image buttons and the fragment container of the
 * fragment_new_clinic layout, which has a LinearLayout root. bind resolves btn_back, btn_mine and
 * fcv_1 in that order and throws on the first missing id, so a returned binding always holds all
 * three views.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class FragmentNewClinicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnMine;

  @NonNull
  public final FragmentContainerView fcv1;

  private FragmentNewClinicBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnMine, @NonNull FragmentContainerView fcv1) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMine = btnMine;
    this.fcv1 = fcv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewClinicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewClinicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_clinic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewClinicBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left with break on the first null lookup, carrying that id to the
    // exception below. For example, with btn_mine missing, fcv_1 is never looked up.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_mine;
      ImageButton btnMine = ViewBindings.findChildViewById(rootView, id);
      if (btnMine == null) {
        break missingId;
      }

      id = R.id.fcv_1;
      FragmentContainerView fcv1 = ViewBindings.findChildViewById(rootView, id);
      if (fcv1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentNewClinicBinding((LinearLayout) rootView, btnBack, btnMine, fcv1);
    }
    // getResourceName turns the int id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
