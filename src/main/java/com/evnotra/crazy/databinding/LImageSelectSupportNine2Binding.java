/*
 * Binds the l_image_select_support_nine2 layout into a caller's container, exposing a check box, a
 * frame container, a RecyclerView and two plain views found by id. Unlike single-root bindings,
 * inflate always attaches the layout's views to the given parent, and that parent becomes the
 * binding's root. bind then finds each required child in turn and throws, naming the first missing
 * id, if any is absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LImageSelectSupportNine2Binding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container or view was passed in, not a fixed
   * layout root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox cbPicWaring;

  @NonNull
  public final FrameLayout fHeadContainer;

  @NonNull
  public final RecyclerView rvPics;

  @NonNull
  public final View vLineAbove;

  @NonNull
  public final View vLineBelow;

  private LImageSelectSupportNine2Binding(@NonNull View rootView, @NonNull CheckBox cbPicWaring,
      @NonNull FrameLayout fHeadContainer, @NonNull RecyclerView rvPics,
      @NonNull View vLineAbove, @NonNull View vLineBelow) {
    this.rootView = rootView;
    this.cbPicWaring = cbPicWaring;
    this.fHeadContainer = fHeadContainer;
    this.rvPics = rvPics;
    this.vLineAbove = vLineAbove;
    this.vLineBelow = vLineBelow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LImageSelectSupportNine2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are added into it; null throws
    // NullPointerException with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind searches parent's
    // subtree; if parent already holds views with these ids, the first match found wins.
    inflater.inflate(R.layout.l_image_select_support_nine2, parent);
    return bind(parent);
  }

  @NonNull
  public static LImageSelectSupportNine2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the failing id, so the five lookups run in order
    // and stop at the first gap, for example a missing rv_pics means the two line views are never
    // looked up.
    missingId: {
      id = R.id.cb_pic_waring;
      CheckBox cbPicWaring = ViewBindings.findChildViewById(rootView, id);
      if (cbPicWaring == null) {
        break missingId;
      }

      id = R.id.f_head_container;
      FrameLayout fHeadContainer = ViewBindings.findChildViewById(rootView, id);
      if (fHeadContainer == null) {
        break missingId;
      }

      id = R.id.rv_pics;
      RecyclerView rvPics = ViewBindings.findChildViewById(rootView, id);
      if (rvPics == null) {
        break missingId;
      }

      id = R.id.v_line_above;
      View vLineAbove = ViewBindings.findChildViewById(rootView, id);
      if (vLineAbove == null) {
        break missingId;
      }

      id = R.id.v_line_below;
      View vLineBelow = ViewBindings.findChildViewById(rootView, id);
      if (vLineBelow == null) {
        break missingId;
      }

      // No cast is needed because the root stays a plain View.
      return new LImageSelectSupportNine2Binding(rootView, cbPicWaring, fHeadContainer, rvPics,
          vLineAbove, vLineBelow);
    }
    // The message ends with the missing resource's name, for example v_line_below when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
