/*
 * Binds the wife_flash_sale layout by inflating it straight into a required parent and treating
 * that parent as the root. It then finds the ll_container LinearLayout inside, and bind throws
 * with the resource name if that container is absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class WifeFlashSaleBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view given to bind, rather than a layout root of
   * its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llContainer;

  private WifeFlashSaleBinding(@NonNull View rootView, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WifeFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws on null despite the non-null annotation, because annotations are not enforced at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, and bind then searches parent for
    // the container.
    inflater.inflate(R.layout.wife_flash_sale, parent);
    return bind(parent);
  }

  @NonNull
  public static WifeFlashSaleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      return new WifeFlashSaleBinding(rootView, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
