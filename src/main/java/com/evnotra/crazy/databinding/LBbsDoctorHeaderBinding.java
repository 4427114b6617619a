/*
 * Binds a header layout rooted in a LinearLayout, exposing a Button and a RecyclerView. Both
 * inflate overloads delegate to bind, which resolves the Button first and then the RecyclerView,
 * and builds the binding only when both exist. The caller configures the RecyclerView (adapter,
 * layout manager) through the rlvBook field.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LBbsDoctorHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAllBook;

  @NonNull
  public final RecyclerView rlvBook;

  private LBbsDoctorHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button btnAllBook,
      @NonNull RecyclerView rlvBook) {
    this.rootView = rootView;
    this.btnAllBook = btnAllBook;
    this.rlvBook = rlvBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LBbsDoctorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached; it has to be added to a view hierarchy before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LBbsDoctorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the LinearLayout root, while parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.l_bbs_doctor_header, parent, false);
    if (attachToParent) {
      // addView needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LBbsDoctorHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_allBook;
      Button btnAllBook = ViewBindings.findChildViewById(rootView, id);
      if (btnAllBook == null) {
        break missingId;
      }

      id = R.id.rlv_book;
      RecyclerView rlvBook = ViewBindings.findChildViewById(rootView, id);
      if (rlvBook == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException.
      return new LBbsDoctorHeaderBinding((LinearLayout) rootView, btnAllBook, rlvBook);
    }
    // If btn_allBook is absent, the lookup stops there and the message names btn_allBook; rlv_book
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
