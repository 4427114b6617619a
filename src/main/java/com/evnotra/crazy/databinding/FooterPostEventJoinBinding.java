/*
 * Binds a footer layout made of a LinearLayout root holding a single required EditText. The
 * inflate overloads create the view detached, add it to parent only when attachToParent is set,
 * and pass it to bind. bind returns the binding or throws naming et_footer.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class FooterPostEventJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text entry inside the footer; always non-null once bind returns.
   */
  @NonNull
  public final EditText etFooter;

  private FooterPostEventJoinBinding(@NonNull LinearLayout rootView, @NonNull EditText etFooter) {
    this.rootView = rootView;
    this.etFooter = etFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterPostEventJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterPostEventJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters at this step; attaching happens below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.footer_post_event_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterPostEventJoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_footer;
      EditText etFooter = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etFooter == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root to be that type.
      return new FooterPostEventJoinBinding((LinearLayout) rootView, etFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
