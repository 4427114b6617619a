/*
 * Binds a rating list row: a LinearLayout root with an EditText, a Spinner and two TextViews
 * located by id. Callers inflate through either overload or call bind on an existing view. bind
 * either returns a holder whose four fields are all non-null or throws NullPointerException naming
 * the first id it could not find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ItemRatingListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtDatacontent;

  @NonNull
  public final Spinner spnDatacontent;

  @NonNull
  public final TextView txtvDatatip1;

  @NonNull
  public final TextView txtvDatatip2;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ItemRatingListitemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtDatacontent, @NonNull Spinner spnDatacontent,
      @NonNull TextView txtvDatatip1, @NonNull TextView txtvDatatip2) {
    this.rootView = rootView;
    this.edtDatacontent = edtDatacontent;
    this.spnDatacontent = spnDatacontent;
    this.txtvDatatip1 = txtvDatatip1;
    this.txtvDatatip2 = txtvDatatip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row its layout params; the explicit
    // add below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rating_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingListitemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run edt_datacontent, spn_datacontent, txtv_datatip1, txtv_datatip2. With the Spinner
    // absent, the break leaves id at spn_datacontent and neither TextView is searched.
    missingId: {
      id = R.id.edt_datacontent;
      EditText edtDatacontent = ViewBindings.findChildViewById(rootView, id);
      if (edtDatacontent == null) {
        break missingId;
      }

      id = R.id.spn_datacontent;
      // The generic result is assigned as Spinner, so a different view type under this id fails
      // with ClassCastException instead of returning null.
      Spinner spnDatacontent = ViewBindings.findChildViewById(rootView, id);
      if (spnDatacontent == null) {
        break missingId;
      }

      id = R.id.txtv_datatip1;
      TextView txtvDatatip1 = ViewBindings.findChildViewById(rootView, id);
      if (txtvDatatip1 == null) {
        break missingId;
      }

      id = R.id.txtv_datatip2;
      TextView txtvDatatip2 = ViewBindings.findChildViewById(rootView, id);
      if (txtvDatatip2 == null) {
        break missingId;
      }

      return new ItemRatingListitemBinding((LinearLayout) rootView, edtDatacontent, spnDatacontent,
          txtvDatatip1, txtvDatatip2);
    }
    // id here is always the last id assigned before the break, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
