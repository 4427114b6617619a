/*
 * Binds a record list screen made of a ConstraintLayout root, an ImageView, an LRecyclerView from
 * an external list library and an included title section. inflate always routes through bind,
 * which finds the three children by id and wraps the included section in a TitleBackBinding before
 * constructing. bind throws rather than return a binding with a missing child.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class AifastRecordActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LRecyclerView rvData;

  /**
   * Holds the binding built from the included title view, not the view itself.
   */
  @NonNull
  public final TitleBackBinding titleBack;

  private AifastRecordActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull LRecyclerView rvData,
      @NonNull TitleBackBinding titleBack) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rvData = rvData;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AifastRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AifastRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, the explicit addView attaches the
    // root, and parent must not be null.
    View root = inflater.inflate(R.layout.aifast_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AifastRecordActivityBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The layout ids here are snake_case (rv_data, title_back) while the fields are camelCase.
      // Renaming an id in the layout therefore means editing these R.id references, not the field
      // names.
      id = R.id.rv_data;
      LRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.title_back;
      View titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }
      TitleBackBinding binding_titleBack = TitleBackBinding.bind(titleBack);

      return new AifastRecordActivityBinding((ConstraintLayout) rootView, ivDelete, rvData,
          binding_titleBack);
    }
    // getResourceName maps whichever id was current at the break, for example title_back, to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
