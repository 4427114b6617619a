/*
 * Binds the footer layout l_item_upgradepaper_footer, a LinearLayout holding a progress bar and a
 * text view. Both children are required: bind looks up progressBar1 and then tv_footer, and throws
 * with the resource name of the first one missing. inflate builds the tree, attaches it to the
 * given parent only when asked, and delegates to bind.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LItemUpgradepaperFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView tvFooter;

  private LItemUpgradepaperFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar1, @NonNull TextView tvFooter) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent-derived layout params are applied to the root.
   */
  @NonNull
  public static LItemUpgradepaperFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LItemUpgradepaperFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that one bind path serves both cases;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.l_item_upgradepaper_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LItemUpgradepaperFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and the returned binding keeps it as the
      // value of getRoot.
      return new LItemUpgradepaperFooterBinding((LinearLayout) rootView, progressBar1, tvFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
