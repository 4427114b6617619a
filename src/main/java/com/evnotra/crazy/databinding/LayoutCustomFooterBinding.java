/*
 * Binds a footer LinearLayout that holds three ViewStubs (end, loading and network-error) and
 * exposes the root a second time as loadingView. inflate inflates the layout detached, adds it to
 * a parent if asked, then passes the root to bind, which resolves the stubs by id and throws on
 * the first one missing.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LayoutCustomFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewStub endViewstub;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ViewStub loadingViewstub;

  @NonNull
  public final ViewStub networkErrorViewstub;

  private LayoutCustomFooterBinding(@NonNull LinearLayout rootView, @NonNull ViewStub endViewstub,
      @NonNull LinearLayout loadingView, @NonNull ViewStub loadingViewstub,
      @NonNull ViewStub networkErrorViewstub) {
    this.rootView = rootView;
    this.endViewstub = endViewstub;
    this.loadingView = loadingView;
    this.loadingViewstub = loadingViewstub;
    this.networkErrorViewstub = networkErrorViewstub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_custom_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomFooterBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The lookup order only affects reporting: the first absent stub is the one named in the
    // exception, and later stubs go unchecked.
    missingId: {
      id = R.id.end_viewstub;
      ViewStub endViewstub = ViewBindings.findChildViewById(rootView, id);
      if (endViewstub == null) {
        break missingId;
      }

      // loadingView is not looked up; it is the root cast to LinearLayout, so it and rootView
      // refer to the same view and have no missing-id check.
      LinearLayout loadingView = (LinearLayout) rootView;

      id = R.id.loading_viewstub;
      ViewStub loadingViewstub = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewstub == null) {
        break missingId;
      }

      id = R.id.network_error_viewstub;
      ViewStub networkErrorViewstub = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorViewstub == null) {
        break missingId;
      }

      // All four view references are non-null here, since every lookup that could fail has already
      // passed.
      return new LayoutCustomFooterBinding((LinearLayout) rootView, endViewstub, loadingView,
          loadingViewstub, networkErrorViewstub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
