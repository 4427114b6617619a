/*
 * Binds the userinfo_empty layout: a LinearLayout root holding one TextView, tvListContent.
 * inflate creates the layout and delegates to bind. bind finds the TextView by id and throws if it
 * is absent, so every built instance has both views set.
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

public final class UserinfoEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvListContent;

  private UserinfoEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvListContent) {
    this.rootView = rootView;
    this.tvListContent = tvListContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.userinfo_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoEmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // With a single required view, the only id that can reach the throw below is tv_list_content.
    // A root that is not a LinearLayout fails instead with ClassCastException at the cast.
    missingId: {
      id = R.id.tv_list_content;
      TextView tvListContent = ViewBindings.findChildViewById(rootView, id);
      if (tvListContent == null) {
        break missingId;
      }

      return new UserinfoEmptyBinding((LinearLayout) rootView, tvListContent);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message, for
    // example one ending in id/tv_list_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
