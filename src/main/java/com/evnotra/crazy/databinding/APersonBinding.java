/*
 * Wraps the a_person layout, exposing its RelativeLayout root, a FragmentContainerView and a
 * ViewStub as typed final fields. inflate builds the tree and passes it to bind. bind looks up
 * f_person_id, then vs_guide, and builds the binding only if both are present; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class APersonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The FragmentContainerView that hosts fragments in this screen. bind only locates it; attaching
   * a fragment is up to the caller.
   */
  @NonNull
  public final FragmentContainerView fPersonId;

  /**
   * Keeps the ViewStub itself; after it is inflated the stub leaves the hierarchy, and this
   * reference then points to a detached view.
   */
  @NonNull
  public final ViewStub vsGuide;

  private APersonBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView fPersonId, @NonNull ViewStub vsGuide) {
    this.rootView = rootView;
    this.fPersonId = fPersonId;
    this.vsGuide = vsGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static APersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static APersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses the parent only for the root's layout params. The root is added to the parent just
    // below, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.a_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static APersonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.f_person_id;
      FragmentContainerView fPersonId = ViewBindings.findChildViewById(rootView, id);
      if (fPersonId == null) {
        break missingId;
      }

      id = R.id.vs_guide;
      ViewStub vsGuide = ViewBindings.findChildViewById(rootView, id);
      if (vsGuide == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new APersonBinding((RelativeLayout) rootView, fPersonId, vsGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
