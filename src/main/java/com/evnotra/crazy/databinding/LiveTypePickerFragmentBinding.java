/*
 * Binds the live_type_picker_fragment layout, which has two TextViews used as buttons, two
 * NumberPicker views and two title TextViews below a ConstraintLayout root. inflate builds the
 * tree and delegates to bind. bind looks up the six ids in order and passes them to the private
 * constructor, or throws naming the first id it cannot find. Two of the resource ids use
 * underscores while their fields are camel case.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

public final class LiveTypePickerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the layout views with the ids btn_cancel and btn_sure must be
   * TextView or a subclass of it; another class fails with a ClassCastException in bind.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final NumberPicker npLocal;

  @NonNull
  public final NumberPicker npType;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, so bind is the only way to obtain an instance, and the constructor performs no checks
   * of its own.
   */
  private LiveTypePickerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSure, @NonNull NumberPicker npLocal,
      @NonNull NumberPicker npType, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.npLocal = npLocal;
    this.npType = npType;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTypePickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTypePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_type_picker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTypePickerFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The resource ids are btn_cancel and btn_sure while the fields are btnCancel and btnSure,
      // so searches in the layout file must use the underscore names.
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

      // Both pickers must be NumberPicker views from the utilandview library, because the
      // assignments check them against that type.
      id = R.id.npLocal;
      NumberPicker npLocal = ViewBindings.findChildViewById(rootView, id);
      if (npLocal == null) {
        break missingId;
      }

      id = R.id.npType;
      NumberPicker npType = ViewBindings.findChildViewById(rootView, id);
      if (npType == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six lookups have succeeded.
      return new LiveTypePickerFragmentBinding((ConstraintLayout) rootView, btnCancel, btnSure,
          npLocal, npType, tvTitle1, tvTitle2);
    }
    // Example: if the layout lacks npType, the three lookups before it passed, id equals
    // R.id.npType, and the message ends in id/npType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
