/*
 * Holds typed references to the five required views of the layout_rating_check_userinfo layout,
 * whose root must be a LinearLayout. The inflate overloads inflate the layout, optionally add it
 * to a parent, and pass the new root to bind. bind looks up each child by ID in a fixed order and
 * either builds the instance or throws naming the first missing ID.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LayoutRatingCheckUserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutUserdata;

  @NonNull
  public final TextView txtvRatingAddress;

  @NonNull
  public final TextView txtvRatingPhone;

  @NonNull
  public final TextView txtvRatingUsername;

  @NonNull
  public final TextView txtvRatingZipcode;

  private LayoutRatingCheckUserinfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutUserdata, @NonNull TextView txtvRatingAddress,
      @NonNull TextView txtvRatingPhone, @NonNull TextView txtvRatingUsername,
      @NonNull TextView txtvRatingZipcode) {
    this.rootView = rootView;
    this.layoutUserdata = layoutUserdata;
    this.txtvRatingAddress = txtvRatingAddress;
    this.txtvRatingPhone = txtvRatingPhone;
    this.txtvRatingUsername = txtvRatingUsername;
    this.txtvRatingZipcode = txtvRatingZipcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingCheckUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflated root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingCheckUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for the root's layout params without
    // attaching it. The result is always the layout's own root, never parent.
    View root = inflater.inflate(R.layout.layout_rating_check_userinfo, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingCheckUserinfoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being sought, so after a break it names the missing view.
    missingId: {
      id = R.id.layout_userdata;
      // The lookup returns null when no descendant has this ID. The implicit cast throws
      // ClassCastException if the matching view has a different class.
      LinearLayout layoutUserdata = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserdata == null) {
        break missingId;
      }

      id = R.id.txtv_rating_address;
      TextView txtvRatingAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtvRatingAddress == null) {
        break missingId;
      }

      id = R.id.txtv_rating_phone;
      TextView txtvRatingPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtvRatingPhone == null) {
        break missingId;
      }

      id = R.id.txtv_rating_username;
      TextView txtvRatingUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtvRatingUsername == null) {
        break missingId;
      }

      id = R.id.txtv_rating_zipcode;
      TextView txtvRatingZipcode = ViewBindings.findChildViewById(rootView, id);
      if (txtvRatingZipcode == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root fails here even when all
      // five children exist.
      return new LayoutRatingCheckUserinfoBinding((LinearLayout) rootView, layoutUserdata,
          txtvRatingAddress, txtvRatingPhone, txtvRatingUsername, txtvRatingZipcode);
    }
    // The message gives the full resource name, for example one ending in id/txtv_rating_phone
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
