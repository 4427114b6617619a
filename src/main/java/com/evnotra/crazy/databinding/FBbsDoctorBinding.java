/*
 * Exposes the f_bbs_doctor layout: a LinearLayout root whose only bound child is an
 * OvulationPullDownView list. inflate creates the views, and bind finds the list by ID and returns
 * the holder, throwing if the list is absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.OvulationPullDownView;

/**
 * 医生
 */
public final class FBbsDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the ID opv_list anywhere beneath the root, not only among its direct children.
   */
  @NonNull
  public final OvulationPullDownView opvList;

  private FBbsDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull OvulationPullDownView opvList) {
    this.rootView = rootView;
    this.opvList = opvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FBbsDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FBbsDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout parameters. Attaching waits for the flag check
    // below.
    View root = inflater.inflate(R.layout.f_bbs_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FBbsDoctorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.opv_list;
      OvulationPullDownView opvList = (OvulationPullDownView) ViewBindings.findChildViewById(rootView, id);
      if (opvList == null) {
        break missingId;
      }

      // Only one lookup comes before this, so a failure here is either the missing opv_list error
      // or a ClassCastException from the root cast.
      return new FBbsDoctorBinding((LinearLayout) rootView, opvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
