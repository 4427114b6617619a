/*
 * Binds the d_recommenddoctor layout, a LinearLayout root holding a Button and a GridView, to
 * typed final fields. inflate builds the tree and passes it to bind. bind finds both children by
 * ID and either returns the binding or throws a NullPointerException that names the missing view.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class DRecommenddoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final GridView gvDoctor;

  private DRecommenddoctorBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnter,
      @NonNull GridView gvDoctor) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.gvDoctor = gvDoctor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DRecommenddoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DRecommenddoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view; attaching, when asked for, is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.d_recommenddoctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DRecommenddoctorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // btn_enter is checked before gv_doctor, so when both are absent the error reports btn_enter.
    missingId: {
      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.gv_doctor;
      GridView gvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (gvDoctor == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DRecommenddoctorBinding((LinearLayout) rootView, btnEnter, gvDoctor);
    }
    // Uses the ID left in id by the failed lookup to build a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
