/*
 * Binds the views of the auto-light dialog layout to typed fields, so callers can reach them
 * without their own lookups. Either inflate overload loads the layout and passes its root to bind.
 * bind finds the seven required children by id in a fixed order and builds the instance. bind can
 * also wrap a view that was inflated elsewhere. Every field is final, so an instance keeps the
 * references it was built with and never searches the hierarchy again.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.module.songzilingmiao.presentation.views.GongpinSelectView;

public final class ChildtempleAutoLightDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLight;

  @NonNull
  public final ConstraintLayout clyContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final GongpinSelectView viewGoods;

  /**
   * Private, so every instance comes from bind, where each child argument has already been checked
   * for null.
   */
  private ChildtempleAutoLightDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLight, @NonNull ConstraintLayout clyContent,
      @NonNull ImageView ivClose, @NonNull TextView tvPrice, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull GongpinSelectView viewGoods) {
    this.rootView = rootView;
    this.btnLight = btnLight;
    this.clyContent = clyContent;
    this.ivClose = ivClose;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewGoods = viewGoods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildtempleAutoLightDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent: the inflater gets no parent to build layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildtempleAutoLightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the view is added exactly once, by addView
    // below; passing parent still lets the inflater build layout params from it. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.childtemple_auto_light_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildtempleAutoLightDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the shared error path below; id always holds the id being
    // searched, so the message names the first missing view. Example: if btn_light is found but
    // cly_content is absent, the break at the second check leaves id at R.id.cly_content, and the
    // later views are never searched.
    missingId: {
      id = R.id.btn_light;
      ImageView btnLight = ViewBindings.findChildViewById(rootView, id);
      if (btnLight == null) {
        break missingId;
      }

      id = R.id.cly_content;
      ConstraintLayout clyContent = ViewBindings.findChildViewById(rootView, id);
      if (clyContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_goods;
      GongpinSelectView viewGoods = ViewBindings.findChildViewById(rootView, id);
      if (viewGoods == null) {
        break missingId;
      }

      return new ChildtempleAutoLightDialogBinding((ConstraintLayout) rootView, btnLight, clyContent,
          ivClose, tvPrice, tvTip, tvTitle, viewGoods);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
