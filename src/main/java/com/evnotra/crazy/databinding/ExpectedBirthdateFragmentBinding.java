/*
 * Binds the expected_birthdate_fragment layout: a RelativeLayout root, a commit button and a
 * DatePicker from the project's picker package. bind locates both children and then wraps them
 * together with the root. inflate calls bind on freshly inflated views.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.picker.DatePicker;

public final class ExpectedBirthdateFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * This is the picker package's DatePicker, not android.widget.DatePicker, as the import shows.
   * The layout entry must be that class for the cast in bind to succeed.
   */
  @NonNull
  public final DatePicker datePickPregnant;

  private ExpectedBirthdateFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCommit, @NonNull DatePicker datePickPregnant) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.datePickPregnant = datePickPregnant;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpectedBirthdateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpectedBirthdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the returned View is the new root even when a parent is given.
    View root = inflater.inflate(R.layout.expected_birthdate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpectedBirthdateFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The commit button is checked before the picker, so when both are absent the error names
      // btnCommit.
      id = R.id.btnCommit;
      Button btnCommit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.datePickPregnant;
      DatePicker datePickPregnant = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (datePickPregnant == null) {
        break missingId;
      }

      return new ExpectedBirthdateFragmentBinding((RelativeLayout) rootView, btnCommit,
          datePickPregnant);
    }
    // Reached only after a break inside the block, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
