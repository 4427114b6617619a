/*
 * Binds the age-entry layout, whose root is a RelativeLayout, to typed fields for its back and
 * next buttons, age picker and two containers. The one-argument inflate delegates to the
 * three-argument form. That form inflates the layout, attaches it only if asked, and passes the
 * new root to bind. bind finds every child and builds the binding, so an instance exists only when
 * all five were found.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

public final class InitAgeActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the layout's RelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final NumberPicker npAge;

  @NonNull
  public final RelativeLayout rlNp;

  @NonNull
  public final RelativeLayout rlTitle;

  private InitAgeActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnNextStep, @NonNull NumberPicker npAge, @NonNull RelativeLayout rlNp,
      @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNextStep = btnNextStep;
    this.npAge = npAge;
    this.rlNp = rlNp;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitAgeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitAgeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that fit parent without
    // adding the view. The attachToParent check then decides whether to add it, and bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.init_age_activity, parent, false);
    // When attachToParent is true, parent must be non-null because it receives the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitAgeActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup exits with id holding that view's ID. For example, if btn_back and
    // btnNextStep are found but npAge is not, the exception names npAge.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNextStep;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.npAge;
      NumberPicker npAge = ViewBindings.findChildViewById(rootView, id);
      if (npAge == null) {
        break missingId;
      }

      id = R.id.rlNp;
      RelativeLayout rlNp = ViewBindings.findChildViewById(rootView, id);
      if (rlNp == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. It runs only after all five children
      // have been found.
      return new InitAgeActivityBinding((RelativeLayout) rootView, btnBack, btnNextStep, npAge,
          rlNp, rlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
