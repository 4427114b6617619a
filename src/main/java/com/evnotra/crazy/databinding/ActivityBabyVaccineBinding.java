/*
 * Binds the activity_baby_vaccine layout: a LinearLayout root holding a title bar and a
 * RecyclerView. inflate passes the new root to bind, which requires both IDs and throws on the
 * first one missing.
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

public final class ActivityBabyVaccineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBackBinding icTitle;

  @NonNull
  public final RecyclerView rvContent;

  private ActivityBabyVaccineBinding(@NonNull LinearLayout rootView,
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
  public static ActivityBabyVaccineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind receives the layout root. A true attachToParent then
   * adds it to parent, which must be non-null.
   */
  @NonNull
  public static ActivityBabyVaccineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_baby_vaccine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBabyVaccineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ic_title;
      View icTitle = ViewBindings.findChildViewById(rootView, id);
      if (icTitle == null) {
        break missingId;
      }
      // Converts the found title view into a TitleBackBinding, so the field holds that binding
      // rather than the view.
      TitleBackBinding binding_icTitle = TitleBackBinding.bind(icTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a layout whose root is another type throws
      // ClassCastException.
      return new ActivityBabyVaccineBinding((LinearLayout) rootView, binding_icTitle, rvContent);
    }
    // id is whichever lookup failed: with ic_title present and rv_content absent, it is
    // R.id.rv_content, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
