/*
 * Binds the a_store_main_head_search layout, a RelativeLayout root holding a search text field and
 * a search image button, to typed fields. The inflate overloads inflate the layout and pass its
 * root to bind, which resolves both children or throws.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AStoreMainHeadSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etStoreHeadSearch;

  @NonNull
  public final ImageButton ibStoreHeadSearch;

  private AStoreMainHeadSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etStoreHeadSearch, @NonNull ImageButton ibStoreHeadSearch) {
    this.rootView = rootView;
    this.etStoreHeadSearch = etStoreHeadSearch;
    this.ibStoreHeadSearch = ibStoreHeadSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AStoreMainHeadSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AStoreMainHeadSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_store_main_head_search, parent, false);
    // Attaching manually after inflating with false keeps the return value the layout root. A true
    // attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AStoreMainHeadSearchBinding bind(@NonNull View rootView) {
    int id;
    // If the text field is missing, id still holds R.id.et_store_head_search and the exception
    // reports that name. The button is only looked up after the field is found.
    missingId: {
      id = R.id.et_store_head_search;
      EditText etStoreHeadSearch = ViewBindings.findChildViewById(rootView, id);
      if (etStoreHeadSearch == null) {
        break missingId;
      }

      id = R.id.ib_store_head_search;
      ImageButton ibStoreHeadSearch = ViewBindings.findChildViewById(rootView, id);
      if (ibStoreHeadSearch == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top-level view is not a RelativeLayout
      // fails here with ClassCastException.
      return new AStoreMainHeadSearchBinding((RelativeLayout) rootView, etStoreHeadSearch,
          ibStoreHeadSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
