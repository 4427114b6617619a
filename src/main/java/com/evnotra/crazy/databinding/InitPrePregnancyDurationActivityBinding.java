/*
 * Binds the init_pre_pregnancy_duration_activity layout, rooted in a RelativeLayout, to seven
 * typed views, among them two RadioButtons and a MultiLineRadioGroup. inflate creates the layout
 * and passes its root to bind, which finds each view by ID in field order and builds the instance
 * only when all seven are present; otherwise it throws a NullPointerException naming the first ID
 * not found.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.MultiLineRadioGroup;

public final class InitPrePregnancyDurationActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final RadioButton rbLessThanOneYear;

  @NonNull
  public final RadioButton rbMoreThanYear;

  @NonNull
  public final MultiLineRadioGroup rgPrePregnancyDuration;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind, with views already confirmed non-null; the fields it sets
   * are final.
   */
  private InitPrePregnancyDurationActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnNextStep,
      @NonNull RadioButton rbLessThanOneYear, @NonNull RadioButton rbMoreThanYear,
      @NonNull MultiLineRadioGroup rgPrePregnancyDuration, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNextStep = btnNextStep;
    this.rbLessThanOneYear = rbLessThanOneYear;
    this.rbMoreThanYear = rbMoreThanYear;
    this.rgPrePregnancyDuration = rgPrePregnancyDuration;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitPrePregnancyDurationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitPrePregnancyDurationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.init_pre_pregnancy_duration_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitPrePregnancyDurationActivityBinding bind(@NonNull View rootView) {
    int id;
    // btnBack is found under R.id.btn_back; each step assigns id before its lookup, so a break
    // leaves id on the ID that failed.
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

      id = R.id.rbLessThanOneYear;
      RadioButton rbLessThanOneYear = ViewBindings.findChildViewById(rootView, id);
      if (rbLessThanOneYear == null) {
        break missingId;
      }

      id = R.id.rbMoreThanYear;
      RadioButton rbMoreThanYear = ViewBindings.findChildViewById(rootView, id);
      if (rbMoreThanYear == null) {
        break missingId;
      }

      id = R.id.rgPrePregnancyDuration;
      // The group is looked up separately from its two buttons; bind checks that all three exist
      // but not that the buttons sit inside the group.
      MultiLineRadioGroup rgPrePregnancyDuration = ViewBindings.findChildViewById(rootView, id);
      if (rgPrePregnancyDuration == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded; rootView must be a RelativeLayout for this
      // cast.
      return new InitPrePregnancyDurationActivityBinding((RelativeLayout) rootView, btnBack,
          btnNextStep, rbLessThanOneYear, rbMoreThanYear, rgPrePregnancyDuration, rlTitle, tvTitle);
    }
    // Example: a tree lacking tvTitle passes the first six lookups, breaks with id equal to
    // R.id.tvTitle, and the exception message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
