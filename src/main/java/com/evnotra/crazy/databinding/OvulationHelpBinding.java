/*
 * Binds the ovulation_help layout, a RelativeLayout root, and gives typed fields for three
 * RadioButtons, a back ImageButton, three ViewStubs, a LinearLayout and a plain View. inflate
 * builds the tree and passes it to bind. bind checks nine IDs in order, throws a
 * NullPointerException naming the first missing one, and otherwise builds a holder whose fields
 * never change.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;


public final class OvulationHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton ovDirectionsBtn1;

  @NonNull
  public final RadioButton ovDirectionsBtn2;

  @NonNull
  public final RadioButton ovDirectionsBtn3;

  @NonNull
  public final ImageButton ovDirectionsBtnBack;

  /**
   * Holds the ViewStub itself, not whatever it later inflates. ViewStub.inflate removes the stub
   * from its parent, so this field then points at a detached stub, and the inflated view must be
   * taken from inflate's return value.
   */
  @NonNull
  public final ViewStub ovDirectionsVb1;

  @NonNull
  public final ViewStub ovDirectionsVb2;

  @NonNull
  public final ViewStub ovDirectionsVb3;

  /**
   * Typed LinearLayout in this layout; bindings for other layouts may give a field with the same
   * name a different type.
   */
  @NonNull
  public final LinearLayout rlTitle;

  /**
   * Typed only as View, so callers need a cast for any subclass behaviour.
   */
  @NonNull
  public final View rlTitleView;

  /**
   * Private so that instances come only from bind, after all nine views have been found.
   */
  private OvulationHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton ovDirectionsBtn1, @NonNull RadioButton ovDirectionsBtn2,
      @NonNull RadioButton ovDirectionsBtn3, @NonNull ImageButton ovDirectionsBtnBack,
      @NonNull ViewStub ovDirectionsVb1, @NonNull ViewStub ovDirectionsVb2,
      @NonNull ViewStub ovDirectionsVb3, @NonNull LinearLayout rlTitle, @NonNull View rlTitleView) {
    this.rootView = rootView;
    this.ovDirectionsBtn1 = ovDirectionsBtn1;
    this.ovDirectionsBtn2 = ovDirectionsBtn2;
    this.ovDirectionsBtn3 = ovDirectionsBtn3;
    this.ovDirectionsBtnBack = ovDirectionsBtnBack;
    this.ovDirectionsVb1 = ovDirectionsVb1;
    this.ovDirectionsVb2 = ovDirectionsVb2;
    this.ovDirectionsVb3 = ovDirectionsVb3;
    this.rlTitle = rlTitle;
    this.rlTitleView = rlTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvulationHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvulationHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's root, which bind casts
    // to RelativeLayout.
    View root = inflater.inflate(R.layout.ovulation_help, parent, false);
    // Attaches by hand only on request, which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs each lookup in field order and breaks out of the labelled block at the first null, so the
   * error names the earliest missing ID.
   */
  @NonNull
  public static OvulationHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ov_directions_btn_1;
      RadioButton ovDirectionsBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (ovDirectionsBtn1 == null) {
        break missingId;
      }

      id = R.id.ov_directions_btn_2;
      RadioButton ovDirectionsBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (ovDirectionsBtn2 == null) {
        break missingId;
      }

      id = R.id.ov_directions_btn_3;
      RadioButton ovDirectionsBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (ovDirectionsBtn3 == null) {
        break missingId;
      }

      id = R.id.ov_directions_btn_back;
      ImageButton ovDirectionsBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ovDirectionsBtnBack == null) {
        break missingId;
      }

      // The stubs are searched like any other child, so bind must run before any of them is
      // inflated; once inflated, a stub is gone from the tree and its lookup returns null.
      id = R.id.ov_directions_vb_1;
      ViewStub ovDirectionsVb1 = ViewBindings.findChildViewById(rootView, id);
      if (ovDirectionsVb1 == null) {
        break missingId;
      }

      id = R.id.ov_directions_vb_2;
      ViewStub ovDirectionsVb2 = ViewBindings.findChildViewById(rootView, id);
      if (ovDirectionsVb2 == null) {
        break missingId;
      }

      id = R.id.ov_directions_vb_3;
      ViewStub ovDirectionsVb3 = ViewBindings.findChildViewById(rootView, id);
      if (ovDirectionsVb3 == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type under this ID passes the check.
      id = R.id.rl_title_view;
      View rlTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new OvulationHelpBinding((RelativeLayout) rootView, ovDirectionsBtn1, ovDirectionsBtn2,
          ovDirectionsBtn3, ovDirectionsBtnBack, ovDirectionsVb1, ovDirectionsVb2, ovDirectionsVb3,
          rlTitle, rlTitleView);
    }
    // Converts the failing int ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
