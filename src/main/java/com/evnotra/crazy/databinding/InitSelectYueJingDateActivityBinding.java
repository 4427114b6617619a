/*
 * Wraps the inflated init_select_yue_jing_date_activity layout and holds typed references to its
 * RelativeLayout root and six child views, so callers use fields instead of id lookups. Both
 * inflate overloads end in bind, which looks up each required view by id and either builds the
 * binding once all are found or throws naming the first missing id. Every field is final and set
 * once in the private constructor, so a binding stays tied to the one view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class InitSelectYueJingDateActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomCover;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final View topCover;

  private InitSelectYueJingDateActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomCover, @NonNull ImageButton btnBack, @NonNull Button btnNextStep,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvMonth, @NonNull View topCover) {
    this.rootView = rootView;
    this.bottomCover = bottomCover;
    this.btnBack = btnBack;
    this.btnNextStep = btnNextStep;
    this.rlTitle = rlTitle;
    this.rvMonth = rvMonth;
    this.topCover = topCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitSelectYueJingDateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container; the caller places getRoot() in the view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitSelectYueJingDateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so inflate returns the layout's own root rather than the parent,
    // which is what bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.init_select_yue_jing_date_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitSelectYueJingDateActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      id = R.id.bottomCover;
      View bottomCover = ViewBindings.findChildViewById(rootView, id);
      if (bottomCover == null) {
        break missingId;
      }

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

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rvMonth;
      RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.topCover;
      View topCover = ViewBindings.findChildViewById(rootView, id);
      if (topCover == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout's root to be a
      // RelativeLayout, otherwise a ClassCastException is thrown here.
      return new InitSelectYueJingDateActivityBinding((RelativeLayout) rootView, bottomCover,
          btnBack, btnNextStep, rlTitle, rvMonth, topCover);
    }
    // id still holds the resource id of the step that failed, so if bottomCover through rlTitle
    // are present but rvMonth is not, the message carries the full resource name of rvMonth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
