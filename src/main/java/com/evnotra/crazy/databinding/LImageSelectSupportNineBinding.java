/*
 * Binds the l_image_select_support_nine layout into a caller's container, exposing a check box, a
 * frame container, a RecyclerView and two plain views found by id. inflate always attaches the
 * layout's views to the given parent, which then serves as the binding's root. bind finds each
 * required child in order and throws, naming the first missing id, when any is absent.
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

public final class LImageSelectSupportNineBinding implements ViewBinding {
  /**
   * Holds the container passed to inflate, or whatever view was passed to bind, which is why it is
   * a plain View.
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

  private LImageSelectSupportNineBinding(@NonNull View rootView, @NonNull CheckBox cbPicWaring,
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
  public static LImageSelectSupportNineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are added into it; null throws
    // NullPointerException with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind searches parent's
    // subtree; if parent already holds views with these ids, the first match found wins.
    inflater.inflate(R.layout.l_image_select_support_nine, parent);
    return bind(parent);
  }

  @NonNull
  public static LImageSelectSupportNineBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the failing id, so lookups stop at the first
    // gap; for example, a missing f_head_container means rv_pics and both line views are never
    // checked.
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

      // The root is passed through uncast because it is kept as a plain View.
      return new LImageSelectSupportNineBinding(rootView, cbPicWaring, fHeadContainer, rvPics,
          vLineAbove, vLineBelow);
    }
    // The message ends with the missing resource's name, for example cb_pic_waring when the check
    // box is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
