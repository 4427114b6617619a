/*
 * Wraps the askinfo_image_select_head layout, a RelativeLayout root holding an ImageButton and a
 * CheckBox, as typed fields. inflate builds the tree detached and passes its root to bind. bind
 * resolves both children by their underscore ids and throws with the name of the first one absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AskinfoImageSelectHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnSelectImg;

  /**
   * Bound as a CheckBox, so the view with id tv_privacy must be a CheckBox or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox tvPrivacy;

  private AskinfoImageSelectHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnSelectImg, @NonNull CheckBox tvPrivacy) {
    this.rootView = rootView;
    this.btnSelectImg = btnSelectImg;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskinfoImageSelectHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskinfoImageSelectHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root rather than the parent; the parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.askinfo_image_select_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskinfoImageSelectHeadBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_select_img;
      ImageButton btnSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectImg == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      CheckBox tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, and no public field aliases it, so
      // getRoot is the only way to reach it.
      return new AskinfoImageSelectHeadBinding((RelativeLayout) rootView, btnSelectImg, tvPrivacy);
    }
    // Example: if btn_select_img is absent, id is still R.id.btn_select_img, the message names it,
    // and tv_privacy is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
