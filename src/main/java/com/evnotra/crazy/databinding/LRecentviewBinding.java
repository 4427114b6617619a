/*
 * Holds typed references to the views of an inflated l_recentview layout: a title text, a date
 * text and two bottom-line views under a LinearLayout root. inflate creates the layout and hands
 * its root to bind. bind fills the fields only when all four children are found, and otherwise
 * throws, naming the first id that is absent.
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

public final class LRecentviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers can change visibility or layout but not text, even though the
   * id starts with tv.
   */
  @NonNull
  public final View tvBottomLine;

  @NonNull
  public final View tvBottomLine1;

  @NonNull
  public final TextView tvPostDate;

  @NonNull
  public final TextView tvPostTitle;

  /**
   * Only bind calls this, after checking that every argument is non-null.
   */
  private LRecentviewBinding(@NonNull LinearLayout rootView, @NonNull View tvBottomLine,
      @NonNull View tvBottomLine1, @NonNull TextView tvPostDate, @NonNull TextView tvPostTitle) {
    this.rootView = rootView;
    this.tvBottomLine = tvBottomLine;
    this.tvBottomLine1 = tvBottomLine1;
    this.tvPostDate = tvPostDate;
    this.tvPostTitle = tvPostTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LRecentviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LRecentviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the new root itself rather than the
    // parent, so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.l_recentview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LRecentviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in field order: tv_bottom_line, tv_bottom_line1, tv_post_date, tv_post_title. If
    // the first two exist but tv_post_date does not, id is left as R.id.tv_post_date and the
    // exception reports that name.
    missingId: {
      id = R.id.tv_bottom_line;
      View tvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_bottom_line1;
      View tvBottomLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLine1 == null) {
        break missingId;
      }

      id = R.id.tv_post_date;
      TextView tvPostDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDate == null) {
        break missingId;
      }

      id = R.id.tv_post_title;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws a
      // ClassCastException.
      return new LRecentviewBinding((LinearLayout) rootView, tvBottomLine, tvBottomLine1,
          tvPostDate, tvPostTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
