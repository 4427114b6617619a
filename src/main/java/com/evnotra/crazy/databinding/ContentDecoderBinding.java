/*
 * Wraps an inflated content_decoder layout in an object that holds typed, final references to its
 * two checkboxes, its image view, its QRCodeReaderView and its root. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each required child by id and builds an
 * instance only when all of them are found. A caller may also call bind directly on a tree
 * inflated elsewhere. The instance keeps no state beyond these references, which are fixed at
 * construction.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

public final class ContentDecoderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox enableDecodingCheckbox;

  @NonNull
  public final CheckBox flashlightCheckbox;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final QRCodeReaderView qrdecoderview;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ContentDecoderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox enableDecodingCheckbox, @NonNull CheckBox flashlightCheckbox,
      @NonNull ImageView ivScan, @NonNull LinearLayout mainLayout,
      @NonNull QRCodeReaderView qrdecoderview) {
    this.rootView = rootView;
    this.enableDecodingCheckbox = enableDecodingCheckbox;
    this.flashlightCheckbox = flashlightCheckbox;
    this.ivScan = ivScan;
    this.mainLayout = mainLayout;
    this.qrdecoderview = qrdecoderview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDecoderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDecoderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters;
    // any attaching happens on the next step, where attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.content_decoder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDecoderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a lookup returns null the break leaves id
    // holding that view's id for the error below.
    missingId: {
      id = R.id.enable_decoding_checkbox;
      CheckBox enableDecodingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (enableDecodingCheckbox == null) {
        break missingId;
      }

      id = R.id.flashlight_checkbox;
      CheckBox flashlightCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (flashlightCheckbox == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      // mainLayout is the root itself, not a looked-up child, so mainLayout and rootView refer to
      // one object; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.qrdecoderview;
      QRCodeReaderView qrdecoderview = ViewBindings.findChildViewById(rootView, id);
      if (qrdecoderview == null) {
        break missingId;
      }

      return new ContentDecoderBinding((LinearLayout) rootView, enableDecodingCheckbox,
          flashlightCheckbox, ivScan, mainLayout, qrdecoderview);
    }
    // Reached only through a break; the numeric id is turned into its resource name, so the
    // message names the missing view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
