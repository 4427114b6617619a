/*
 * Binds l_item_upgradepaper_empty: a RelativeLayout root that is also exposed as rlEmptyView, plus
 * a btnBBS button and a tvNotify text view. inflate creates the tree and ends in bind. bind checks
 * btnBBS, then takes the root, then checks tvNotify, and throws with the resource name of the
 * first missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LItemUpgradepaperEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBBS;

  /**
   * Points at the root view itself rather than at a child.
   */
  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final TextView tvNotify;

  private LItemUpgradepaperEmptyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBBS,
      @NonNull RelativeLayout rlEmptyView, @NonNull TextView tvNotify) {
    this.rootView = rootView;
    this.btnBBS = btnBBS;
    this.rlEmptyView = rlEmptyView;
    this.tvNotify = tvNotify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LItemUpgradepaperEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LItemUpgradepaperEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.l_item_upgradepaper_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LItemUpgradepaperEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBBS;
      Button btnBBS = ViewBindings.findChildViewById(rootView, id);
      if (btnBBS == null) {
        break missingId;
      }

      // The cast happens only after btnBBS is found, so a missing button is reported before a
      // wrong root type could raise ClassCastException.
      RelativeLayout rlEmptyView = (RelativeLayout) rootView;

      id = R.id.tvNotify;
      TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      return new LItemUpgradepaperEmptyBinding((RelativeLayout) rootView, btnBBS, rlEmptyView,
          tvNotify);
    }
    // getResourceName maps the id left by the last assignment, either R.id.btnBBS or
    // R.id.tvNotify, to the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
