/*
 * Binds the four child views of the change_node_view layout to typed fields so callers can use
 * them without their own lookups. inflate adds the layout's views straight into a parent the
 * caller supplies and then runs bind over that parent, so the parent becomes the binding's root.
 * bind checks each required id in a fixed order and builds the binding only when all four are
 * present; otherwise it throws with the resource name of the first id it could not find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ChangeNodeViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; after inflate this is the parent that was passed in, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvNodeContent;

  @NonNull
  public final TextView tvNodeTitle;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final View vBottomLine;

  private ChangeNodeViewBinding(@NonNull View rootView, @NonNull TextView tvNodeContent,
      @NonNull TextView tvNodeTitle, @NonNull TextView tvSeeMore, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.tvNodeContent = tvNodeContent;
    this.tvNodeTitle = tvNodeTitle;
    this.tvSeeMore = tvSeeMore;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the two-argument LayoutInflater.inflate with a non-null root
   * attaches the new views to that root.
   */
  @NonNull
  public static ChangeNodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at run time, so a null parent is rejected here before
    // any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.change_node_view, parent);
    // The value returned by inflate is not used; parent itself is searched, since the new views
    // now sit inside it.
    return bind(parent);
  }

  @NonNull
  public static ChangeNodeViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvNodeContent;
      TextView tvNodeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeContent == null) {
        break missingId;
      }

      id = R.id.tvNodeTitle;
      TextView tvNodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeTitle == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new ChangeNodeViewBinding(rootView, tvNodeContent, tvNodeTitle, tvSeeMore,
          vBottomLine);
    }
    // getResourceName gives the full name: if tvSeeMore is the first view not found, the message
    // ends with id/tvSeeMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
