/*
 * Holds the l_image_select_head2 layout's RelativeLayout root with an image button and a plain
 * button found by id. Both inflate methods inflate the layout and pass the root to bind. bind
 * checks each child in order and builds the binding only when both exist, otherwise throwing with
 * the missing id's name.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LImageSelectHead2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnSelectImg;

  @NonNull
  public final Button btnSend;

  private LImageSelectHead2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnSelectImg, @NonNull Button btnSend) {
    this.rootView = rootView;
    this.btnSelectImg = btnSelectImg;
    this.btnSend = btnSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LImageSelectHead2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LImageSelectHead2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout parameters; any
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.l_image_select_head2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LImageSelectHead2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set to the id that failed; lookups cover the
    // root's descendants, not the root itself.
    missingId: {
      id = R.id.btn_select_img;
      ImageButton btnSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectImg == null) {
        break missingId;
      }

      // Checked only after btn_select_img was found, so a layout missing both buttons reports
      // btn_select_img.
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LImageSelectHead2Binding((RelativeLayout) rootView, btnSelectImg, btnSend);
    }
    // For example, a missing btnSend leaves id at R.id.btnSend, and the exception message ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
