/*
 * Binds the single-child community_search_result_tab_item layout: a FrameLayout root holding one
 * TextView, tvTab. inflate creates the views and passes them to bind. bind resolves tvTab or
 * throws with its resource name.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class CommunitySearchResultTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTab;

  private CommunitySearchResultTabItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySearchResultTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so root layout params from XML are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchResultTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the FrameLayout itself. Any attaching to parent is done
    // just below.
    View root = inflater.inflate(R.layout.community_search_result_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchResultTabItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With one child this check is the only way the block can be left early. Its break always
      // reports tvTab.
      id = R.id.tvTab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a FrameLayout.
      return new CommunitySearchResultTabItemBinding((FrameLayout) rootView, tvTab);
    }
    // Reached only when tvTab is absent. The resource name makes the error identify the view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
