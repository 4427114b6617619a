/*
 * Binds the adapter_post_detail_tx_ad layout, whose only required child is the RelativeLayout
 * under R.id.rl_ad. inflate builds the tree and bind checks for that child before creating the
 * binding, so any binding returned always holds it.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AdapterPostDetailTxAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference kept; if rl_ad is absent, bind throws a NullPointerException naming
   * it instead of returning a binding.
   */
  @NonNull
  public final RelativeLayout rlAd;

  /**
   * Private, so bind is the only way to get an instance, and only after the rl_ad lookup has
   * succeeded.
   */
  private AdapterPostDetailTxAdBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAd) {
    this.rootView = rootView;
    this.rlAd = rlAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPostDetailTxAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPostDetailTxAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_post_detail_tx_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPostDetailTxAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new AdapterPostDetailTxAdBinding((LinearLayout) rootView, rlAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
