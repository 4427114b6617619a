/*
 * Binds the wife_flash_sale_more_item layout, a RelativeLayout root with the ivShiguan image and
 * the tvShiguan text. inflate always runs through bind, which finds both children by id,
 * iv_shiguan first. If one is absent, bind throws a NullPointerException naming the first missing
 * id; otherwise it keeps the root and both views for the caller.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class WifeFlashSaleMoreItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShiguan;

  @NonNull
  public final TextView tvShiguan;

  private WifeFlashSaleMoreItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivShiguan, @NonNull TextView tvShiguan) {
    this.rootView = rootView;
    this.ivShiguan = ivShiguan;
    this.tvShiguan = tvShiguan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifeFlashSaleMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifeFlashSaleMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. A true attachToParent
    // then adds the view here and needs a non-null parent.
    View root = inflater.inflate(R.layout.wife_flash_sale_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifeFlashSaleMoreItemBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_shiguan;
      ImageView ivShiguan = ViewBindings.findChildViewById(rootView, id);
      if (ivShiguan == null) {
        break missingId;
      }

      id = R.id.tv_shiguan;
      TextView tvShiguan = ViewBindings.findChildViewById(rootView, id);
      if (tvShiguan == null) {
        break missingId;
      }

      // Reached only when both lookups returned views. The root must be a RelativeLayout or the
      // cast throws.
      return new WifeFlashSaleMoreItemBinding((RelativeLayout) rootView, ivShiguan, tvShiguan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
