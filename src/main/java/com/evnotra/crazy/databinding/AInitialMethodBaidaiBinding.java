/*
 * Binds the a_initial_method_baidai layout, a RelativeLayout root holding a ScrollView and an
 * included title section. inflate creates the tree and passes it to bind. bind finds contener,
 * then finds the included section's root and wraps it in its own TitleBackBinding. A missing view
 * at this level throws, naming its id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AInitialMethodBaidaiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView contener;

  /**
   * A nested binding rather than a single widget, so callers reach the title section's views
   * through topTitle's own fields.
   */
  @NonNull
  public final TitleBackBinding topTitle;

  private AInitialMethodBaidaiBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView contener, @NonNull TitleBackBinding topTitle) {
    this.rootView = rootView;
    this.contener = contener;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AInitialMethodBaidaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AInitialMethodBaidaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the addView below attaches the root
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.a_initial_method_baidai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AInitialMethodBaidaiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.contener;
      ScrollView contener = ViewBindings.findChildViewById(rootView, id);
      if (contener == null) {
        break missingId;
      }

      id = R.id.topTitle;
      // Looked up as a plain View because only its id is checked here; its type and children are
      // dealt with by the nested bind call.
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      // TitleBackBinding.bind runs only after the included root is found, so a missing topTitle is
      // reported here with this layout's id before any nested lookup happens.
      TitleBackBinding binding_topTitle = TitleBackBinding.bind(topTitle);

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws a
      // ClassCastException.
      return new AInitialMethodBaidaiBinding((RelativeLayout) rootView, contener,
          binding_topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
