/*
 * Binds the userinfo_social layout: a LinearLayout root containing a FlowLayout from
 * org.apmem.tools.layouts, exposed as flMedalView. inflate builds the tree and forwards it to
 * bind. bind looks the FlowLayout up by id and throws if it is absent, so getRoot and flMedalView
 * are set on every instance.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

import org.apmem.tools.layouts.FlowLayout;

public final class UserinfoSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library FlowLayout, so the view under fl_medal_view must be that class. The
   * generic result of findChildViewById is assigned without a visible cast, and a view of another
   * type fails with ClassCastException at that assignment.
   */
  @NonNull
  public final FlowLayout flMedalView;

  private UserinfoSocialBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flMedalView) {
    this.rootView = rootView;
    this.flMedalView = flMedalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.userinfo_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoSocialBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.fl_medal_view;
      FlowLayout flMedalView = ViewBindings.findChildViewById(rootView, id);
      if (flMedalView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is of
      // another type.
      return new UserinfoSocialBinding((LinearLayout) rootView, flMedalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
