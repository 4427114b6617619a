/*
 * Binds the sex-and-age picker layout: a RelativeLayout root with cancel and confirm text views,
 * two NumberPicker widgets and a title. bind resolves btn_cancel, btn_sure, np_age, np_sex and
 * tv_title in that order and throws on the first one missing, so a caller holding an instance can
 * use every field without null checks. The one-argument inflate returns a tree that is not
 * attached to anything, and the three-argument form can add it to a container.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

public final class FragmentSexAndAgePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  /**
   * NumberPicker here is the class imported from the shared utility view package rather than
   * android.widget, so its methods follow that class.
   */
  @NonNull
  public final NumberPicker npAge;

  @NonNull
  public final NumberPicker npSex;

  @NonNull
  public final TextView tvTitle;

  private FragmentSexAndAgePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSure, @NonNull NumberPicker npAge,
      @NonNull NumberPicker npSex, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.npAge = npAge;
    this.npSex = npSex;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSexAndAgePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSexAndAgePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters and attaching is done by addView; passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sex_and_age_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSexAndAgePickerBinding bind(@NonNull View rootView) {
    int id;
    // When several ids are missing, only the first in this order is reported; with np_age and
    // tv_title both absent, the message names np_age.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.np_age;
      NumberPicker npAge = ViewBindings.findChildViewById(rootView, id);
      if (npAge == null) {
        break missingId;
      }

      id = R.id.np_sex;
      NumberPicker npSex = ViewBindings.findChildViewById(rootView, id);
      if (npSex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout, and it is reached only after all
      // five lookups have returned views.
      return new FragmentSexAndAgePickerBinding((RelativeLayout) rootView, btnCancel, btnSure,
          npAge, npSex, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
