/*
 * Wraps the toast layout's inflated tree in an object that exposes its LinearLayout root and the
 * one required TextView child. Both inflate overloads load the layout and pass it to bind, which
 * looks the child up and then either builds the instance or throws, naming the missing ID.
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

public final class LayoutToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtToastContent;

  private LayoutToastBinding(@NonNull LinearLayout rootView, @NonNull TextView txtToastContent) {
    this.rootView = rootView;
    this.txtToastContent = txtToastContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it, and attaching is left
    // to the next step. Passing attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.txt_toast_content;
      TextView txtToastContent = ViewBindings.findChildViewById(rootView, id);
      if (txtToastContent == null) {
        break missingId;
      }

      return new LayoutToastBinding((LinearLayout) rootView, txtToastContent);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // :id/txt_toast_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
