/*
 * Holds typed references to the title bar, back and edit buttons, previous and next arrows and the
 * list view of the a_temperature_batch_recode layout, under a LinearLayout root. Both inflate
 * overloads build the view tree and pass it to bind, which finds each child by id and builds the
 * binding only when all are present. The public fields are therefore never null. A missing child
 * ends in a NullPointerException naming its id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ATemperatureBatchRecodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnEdit;

  /**
   * Same object as rootView: bind takes it from the root itself, not from an id lookup.
   */
  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ListView mListView;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final View rlTitleView;

  @NonNull
  public final TextView tvTitle;

  private ATemperatureBatchRecodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnEdit, @NonNull LinearLayout frameLayout,
      @NonNull ImageView ivNext, @NonNull ImageView ivPrevious, @NonNull ListView mListView,
      @NonNull LinearLayout rlTitle, @NonNull View rlTitleView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.frameLayout = frameLayout;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.mListView = mListView;
    this.rlTitle = rlTitle;
    this.rlTitleView = rlTitleView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ATemperatureBatchRecodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ATemperatureBatchRecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching; attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.a_temperature_batch_recode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ATemperatureBatchRecodeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    // Lookups stop at the first miss, so if both btn_edit and tv_title are absent only btn_edit is
    // named.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // There is no lookup here, so this step can never break out, but the cast comes before
      // iv_next: a root that is not a LinearLayout throws ClassCastException before the later
      // children are checked.
      LinearLayout frameLayout = (LinearLayout) rootView;

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.mListView;
      ListView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_view;
      // Declared as plain View, so whatever view carries rl_title_view is accepted without a type
      // check.
      View rlTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first argument repeats the cast from above, so the root and frameLayout are the same
      // LinearLayout.
      return new ATemperatureBatchRecodeBinding((LinearLayout) rootView, btnBack, btnEdit,
          frameLayout, ivNext, ivPrevious, mListView, rlTitle, rlTitleView, tvTitle);
    }
    // getResourceName gives the "package:id/entry" form; for example, a missing list reports an id
    // ending in ":id/mListView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
