/*
 * Binds the activity_choose_doctor layout, which holds a RecyclerView and an included title bar.
 * The title bar's own views are bound by TitleBackBinding, so callers reach them through the views
 * field rather than from this class. Lookups run in field order and stop at the first absent id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ActivityChooseDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TitleBackBinding views;

  private ActivityChooseDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull TitleBackBinding views) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.views = views;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root by itself. The optional addView below is the only attach
    // step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseDoctorBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants rather than the root, so
      // these ids must sit inside the layout below its top view.
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.views;
      View views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }
      // The include is found as a plain View and then passed to TitleBackBinding.bind, which
      // builds the nested binding from that view.
      TitleBackBinding binding_views = TitleBackBinding.bind(views);

      return new ActivityChooseDoctorBinding((LinearLayout) rootView, rvContent, binding_views);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
