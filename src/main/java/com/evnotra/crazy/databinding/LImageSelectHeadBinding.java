/*
 * Holds the l_image_select_head layout's RelativeLayout root and its image button found by id.
 * Both inflate methods inflate the layout and pass the root to bind. bind returns a binding only
 * when the button exists beneath the root; otherwise it throws a NullPointerException that names
 * the missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LImageSelectHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnSelectImg;

  private LImageSelectHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnSelectImg) {
    this.rootView = rootView;
    this.btnSelectImg = btnSelectImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LImageSelectHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LImageSelectHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout parameters; any
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.l_image_select_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LImageSelectHeadBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break reaches the error code only when btn_select_img is absent
    // from the root's descendants.
    missingId: {
      id = R.id.btn_select_img;
      ImageButton btnSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LImageSelectHeadBinding((RelativeLayout) rootView, btnSelectImg);
    }
    // Turns R.id.btn_select_img into its resource name, so the message reads as a name rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
