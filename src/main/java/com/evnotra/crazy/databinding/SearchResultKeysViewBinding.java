/*
 * Binds search_result_keys_view, a ConstraintLayout holding a SearchResultKeysView and a TextView
 * label. Both inflate overloads funnel into bind, which finds the two children by ID in order and
 * throws on the first one absent, so a built instance always carries both views.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.communitys.view.SearchResultKeysView;

public final class SearchResultKeysViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchResultKeysView rvKeys;

  @NonNull
  public final TextView tvKeyType;

  private SearchResultKeysViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchResultKeysView rvKeys, @NonNull TextView tvKeyType) {
    this.rootView = rootView;
    this.rvKeys = rvKeys;
    this.tvKeyType = tvKeyType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultKeysViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultKeysViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only lending layout params; the view is added to parent only
    // when asked, which needs parent non-null.
    View root = inflater.inflate(R.layout.search_result_keys_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultKeysViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so after a break it names the missing child; rvKeys is
    // checked first, so if both are absent the error reports rvKeys.
    missingId: {
      id = R.id.rvKeys;
      SearchResultKeysView rvKeys = ViewBindings.findChildViewById(rootView, id);
      if (rvKeys == null) {
        break missingId;
      }

      id = R.id.tvKeyType;
      TextView tvKeyType = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyType == null) {
        break missingId;
      }

      return new SearchResultKeysViewBinding((ConstraintLayout) rootView, rvKeys, tvKeyType);
    }
    // The missing ID is turned into its full resource name for the message, so a layout without
    // tvKeyType gives an error ending in that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
