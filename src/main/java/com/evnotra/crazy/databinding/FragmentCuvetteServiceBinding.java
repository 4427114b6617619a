/*
 * Binds the fragment_cuvette_service layout, a FrameLayout holding an included error layout and an
 * LRecyclerView. inflate creates the tree and hands it to bind, which looks up both children by
 * ID, wraps the error view in its own LAllErrorBinding and throws, naming the first missing ID.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class FragmentCuvetteServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LAllErrorBinding llNoNetwork;

  @NonNull
  public final LRecyclerView lrv1;

  private FragmentCuvetteServiceBinding(@NonNull FrameLayout rootView,
      @NonNull LAllErrorBinding llNoNetwork, @NonNull LRecyclerView lrv1) {
    this.rootView = rootView;
    this.llNoNetwork = llNoNetwork;
    this.lrv1 = lrv1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCuvetteServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCuvetteServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is left to addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cuvette_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCuvetteServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ll_no_network;
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      // llNoNetwork is stored as this nested binding, so callers reach the error layout's children
      // through it rather than by ID.
      LAllErrorBinding binding_llNoNetwork = LAllErrorBinding.bind(llNoNetwork);

      id = R.id.lrv1;
      LRecyclerView lrv1 = ViewBindings.findChildViewById(rootView, id);
      if (lrv1 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which has to be the layout's top element for the binding
      // to be built.
      return new FragmentCuvetteServiceBinding((FrameLayout) rootView, binding_llNoNetwork, lrv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
