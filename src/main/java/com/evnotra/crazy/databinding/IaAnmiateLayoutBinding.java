/*
 * Binds a LinearLayout whose root is also exposed as iaLLayout and which contains one ImageView.
 * bind looks up the image by ID and then casts the root for both the private root and the public
 * layout field. When the image is missing, bind throws a NullPointerException naming its ID.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class IaAnmiateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iaImg;

  /**
   * Same object as rootView, not a nested layout; changes made through either reference apply to
   * the one root view.
   */
  @NonNull
  public final LinearLayout iaLLayout;

  private IaAnmiateLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView iaImg,
      @NonNull LinearLayout iaLLayout) {
    this.rootView = rootView;
    this.iaImg = iaImg;
    this.iaLLayout = iaLLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IaAnmiateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IaAnmiateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ia_anmiate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IaAnmiateLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only child lookup, so a NullPointerException from this binding always concerns ia_img.
      id = R.id.ia_img;
      ImageView iaImg = ViewBindings.findChildViewById(rootView, id);
      if (iaImg == null) {
        break missingId;
      }

      // The root is cast only after ia_img is found; a non-LinearLayout root throws
      // ClassCastException here instead of the missing-ID error.
      LinearLayout iaLLayout = (LinearLayout) rootView;

      // rootView is cast again for the constructor, so both fields refer to the single object cast
      // above.
      return new IaAnmiateLayoutBinding((LinearLayout) rootView, iaImg, iaLLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
