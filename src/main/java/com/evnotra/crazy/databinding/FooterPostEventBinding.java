/*
 * Binds a footer layout made of a LinearLayout root and one required RecyclerView. inflate builds
 * the view detached, adds it to parent only when asked, then passes it to bind. bind either
 * returns the binding or throws naming rv_footer.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class FooterPostEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list inside the footer; bind guarantees it is non-null once construction succeeds.
   */
  @NonNull
  public final RecyclerView rvFooter;

  private FooterPostEventBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFooter) {
    this.rootView = rootView;
    this.rvFooter = rvFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterPostEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterPostEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent, if any, only shapes layout parameters. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.footer_post_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterPostEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_footer;
      RecyclerView rvFooter = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFooter == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new FooterPostEventBinding((LinearLayout) rootView, rvFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
