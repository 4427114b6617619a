/*
 * Binds the activity_vaccine_content layout, exposing a RecyclerView and an included title bar;
 * the title bar comes as its own TitleBackBinding rather than as a raw view. The inflate overloads
 * produce the view tree and pass it to bind. bind finds both children beneath the root, wraps the
 * include, and throws with the id of the first missing one.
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


public final class ActivityVaccineContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding, so the title bar's children are reached through icTitle rather than
   * through fields of this class.
   */
  @NonNull
  public final TitleBackBinding icTitle;

  @NonNull
  public final RecyclerView rvContent;

  private ActivityVaccineContentBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBackBinding icTitle, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVaccineContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVaccineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vaccine_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVaccineContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_title;
      // The include is looked up as a plain View because its concrete type belongs to the included
      // layout. Only after the null check is it handed to TitleBackBinding.bind.
      View icTitle = ViewBindings.findChildViewById(rootView, id);
      if (icTitle == null) {
        break missingId;
      }
      TitleBackBinding binding_icTitle = TitleBackBinding.bind(icTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new ActivityVaccineContentBinding((LinearLayout) rootView, binding_icTitle, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
