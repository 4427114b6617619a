/*
 * Binds the define_progress_msg layout: a LinearLayout root with a message TextView and an
 * ImageView, both required. inflate builds the tree and passes its root to bind, which finds the
 * two children by id and throws naming the first one that is absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class DefineProgressMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defineProgressMsg;

  @NonNull
  public final ImageView iosProgressbar;

  private DefineProgressMsgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView defineProgressMsg, @NonNull ImageView iosProgressbar) {
    this.rootView = rootView;
    this.defineProgressMsg = defineProgressMsg;
    this.iosProgressbar = iosProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefineProgressMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefineProgressMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params. Returning the layout root rather than
    // parent is what lets bind cast it to LinearLayout.
    View root = inflater.inflate(R.layout.define_progress_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefineProgressMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.define_progress_msg;
      // The lookup uses R.id.define_progress_msg, a view id inside the layout, not the layout
      // resource with the same name.
      TextView defineProgressMsg = ViewBindings.findChildViewById(rootView, id);
      if (defineProgressMsg == null) {
        break missingId;
      }

      id = R.id.ios_progressbar;
      ImageView iosProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (iosProgressbar == null) {
        break missingId;
      }

      return new DefineProgressMsgBinding((LinearLayout) rootView, defineProgressMsg,
          iosProgressbar);
    }
    // Only the id reached before the break is reported, so if both children are missing, the
    // message names define_progress_msg, the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
