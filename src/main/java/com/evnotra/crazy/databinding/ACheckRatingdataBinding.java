/*
 * Binds the a_check_ratingdata layout to typed fields. inflate builds the view tree from the
 * layout resource, can add it to a parent, and then passes it to bind. bind looks up each required
 * child by id and builds the immutable holder. Callers read llRoot and scrollvUserinfo directly
 * and use getRoot as the view to show.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ACheckRatingdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ScrollView scrollvUserinfo;

  private ACheckRatingdataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull ScrollView scrollvUserinfo) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.scrollvUserinfo = scrollvUserinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ACheckRatingdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ACheckRatingdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating with attach set to false lets the parent supply layout
    // params to the root. Attaching is then done by hand just below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.a_check_ratingdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ACheckRatingdataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block sends every failed lookup to one shared throw, and success returns from
    // inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.scrollv_userinfo;
      ScrollView scrollvUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (scrollvUserinfo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type fails here
      // with a ClassCastException.
      return new ACheckRatingdataBinding((LinearLayout) rootView, llRoot, scrollvUserinfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
