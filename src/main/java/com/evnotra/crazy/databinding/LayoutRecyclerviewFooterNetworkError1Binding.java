/*
 * Holds typed references to the views of the layout_recyclerview_footer_network_error1 layout: an
 * ImageView, an error text and a RelativeLayout root. inflate optionally attaches the new root to
 * a parent and passes it to bind. bind looks up the two children by ID and reuses the root as
 * loadingView, throwing with the first missing ID's name if a lookup fails.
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

public final class LayoutRecyclerviewFooterNetworkError1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingProgressbar;

  /**
   * This is the same object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final TextView networkErrorText;

  private LayoutRecyclerviewFooterNetworkError1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loadingProgressbar, @NonNull RelativeLayout loadingView,
      @NonNull TextView networkErrorText) {
    this.rootView = rootView;
    this.loadingProgressbar = loadingProgressbar;
    this.loadingView = loadingView;
    this.networkErrorText = networkErrorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewFooterNetworkError1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewFooterNetworkError1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The addView below attaches, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_recyclerview_footer_network_error1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewFooterNetworkError1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id keeps the ID being sought, so a break reports that one.
      id = R.id.loading_progressbar;
      ImageView loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      // The root cast sits between the two lookups. A root that is not a RelativeLayout therefore
      // fails with ClassCastException after the first child is found but before network_error_text
      // is checked.
      RelativeLayout loadingView = (RelativeLayout) rootView;

      id = R.id.network_error_text;
      // Null means no descendant has this ID; a non-TextView match throws ClassCastException.
      TextView networkErrorText = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorText == null) {
        break missingId;
      }

      return new LayoutRecyclerviewFooterNetworkError1Binding((RelativeLayout) rootView,
          loadingProgressbar, loadingView, networkErrorText);
    }
    // Converts the missing numeric ID into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
