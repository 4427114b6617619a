/*
 * Holds typed references to the comment field, the two radio buttons and the radio group of the
 * a_temp_accurate layout, under a LinearLayout root. Both inflate overloads end in bind, which
 * finds every child by id before the private constructor runs, so a returned binding never holds a
 * null view; a missing child ends in a NullPointerException instead.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ATempAccurateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioGroup rgChoice;

  private ATempAccurateBinding(@NonNull LinearLayout rootView, @NonNull EditText etComment,
      @NonNull RadioButton rbNo, @NonNull RadioButton rbYes, @NonNull RadioGroup rgChoice) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rgChoice = rgChoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ATempAccurateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ATempAccurateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching; attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.a_temp_accurate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ATempAccurateBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    // Lookups run in this order and stop at the first miss, so if both rb_no and rg_choice are
    // absent only rb_no is named.
    missingId: {
      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.rg_choice;
      RadioGroup rgChoice = ViewBindings.findChildViewById(rootView, id);
      if (rgChoice == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new ATempAccurateBinding((LinearLayout) rootView, etComment, rbNo, rbYes, rgChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
