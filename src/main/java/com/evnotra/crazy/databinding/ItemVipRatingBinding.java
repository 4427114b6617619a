/*
 * Wraps the item_vip_rating layout, whose root is a BZRoundLinearLayout, and exposes its rating
 * bar and two text views as typed fields. Both inflate overloads lead into bind. bind resolves
 * each child by id and builds the object only once all three are found; otherwise it throws,
 * naming the first missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

import com.evnotra.lib.utilandview.view.roundview.BZRoundLinearLayout;

public final class ItemVipRatingBinding implements ViewBinding {
  @NonNull
  private final BZRoundLinearLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  private ItemVipRatingBinding(@NonNull BZRoundLinearLayout rootView,
      @NonNull RatingBar ratingBar, @NonNull TextView tvComment, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.tvComment = tvComment;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public BZRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater derive layout params from the
    // parent without adding the view. Attaching is then done separately, so the returned root is
    // always the new row and not the parent.
    View root = inflater.inflate(R.layout.item_vip_rating, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, on failure, the code after the block reports exactly
      // the view that was missing.
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BZRoundLinearLayout; any other root type fails
      // here with ClassCastException.
      return new ItemVipRatingBinding((BZRoundLinearLayout) rootView, ratingBar, tvComment, tvName);
    }
    // A missing ratingBar yields a name like com.evnotra.crazy:id/ratingBar, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
