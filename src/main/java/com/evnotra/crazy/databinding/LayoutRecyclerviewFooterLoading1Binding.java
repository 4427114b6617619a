/*
 * Holds typed references to the views of the layout_recyclerview_footer_loading1 layout: an
 * ImageView, a loading text and a RelativeLayout root. inflate optionally attaches the new root to
 * a parent and passes it to bind. bind finds the two children by ID and reuses the root as
 * loadingView.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LayoutRecyclerviewFooterLoading1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingProgressbar;

  @NonNull
  public final TextView loadingText;

  /**
   * This is the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout loadingView;

  private LayoutRecyclerviewFooterLoading1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loadingProgressbar, @NonNull TextView loadingText,
      @NonNull RelativeLayout loadingView) {
    this.rootView = rootView;
    this.loadingProgressbar = loadingProgressbar;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewFooterLoading1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewFooterLoading1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_recyclerview_footer_loading1, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewFooterLoading1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id keeps the ID currently sought, so the error path can name whichever lookup failed.
      id = R.id.loading_progressbar;
      // Null means no descendant has this ID. A view of another class with this ID throws
      // ClassCastException instead.
      ImageView loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so the root must be a RelativeLayout or this
      // cast throws.
      RelativeLayout loadingView = (RelativeLayout) rootView;

      return new LayoutRecyclerviewFooterLoading1Binding((RelativeLayout) rootView, loadingProgressbar,
          loadingText, loadingView);
    }
    // getResourceName gives the package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
