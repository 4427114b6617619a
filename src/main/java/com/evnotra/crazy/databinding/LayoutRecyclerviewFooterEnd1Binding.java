/*
 * Holds typed references to the views of the layout_recyclerview_footer_end1 layout: an end text,
 * an ImageView and a RelativeLayout root. inflate optionally attaches the new root to a parent and
 * passes it to bind. bind finds the two children by ID and reuses the root itself as loadingView.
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

public final class LayoutRecyclerviewFooterEnd1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loadingEndText;

  @NonNull
  public final ImageView loadingProgressbar;

  /**
   * This is the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout loadingView;

  private LayoutRecyclerviewFooterEnd1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView loadingEndText, @NonNull ImageView loadingProgressbar,
      @NonNull RelativeLayout loadingView) {
    this.rootView = rootView;
    this.loadingEndText = loadingEndText;
    this.loadingProgressbar = loadingProgressbar;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerviewFooterEnd1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerviewFooterEnd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The addView below does the attaching, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_recyclerview_footer_end1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerviewFooterEnd1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order, and id keeps the one being sought so the error below can name it.
      id = R.id.loading_end_text;
      // The lookup returns null when the ID is absent beneath the root, and the implicit cast
      // throws if the matching view is not a TextView.
      TextView loadingEndText = ViewBindings.findChildViewById(rootView, id);
      if (loadingEndText == null) {
        break missingId;
      }

      id = R.id.loading_progressbar;
      ImageView loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      // The root is used as loadingView, so no lookup is made for it. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout loadingView = (RelativeLayout) rootView;

      return new LayoutRecyclerviewFooterEnd1Binding((RelativeLayout) rootView, loadingEndText,
          loadingProgressbar, loadingView);
    }
    // Resolves the missing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
