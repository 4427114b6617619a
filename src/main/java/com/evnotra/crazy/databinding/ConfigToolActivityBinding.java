/*
 * Holds typed references to a LinearLayout root and six children of R.layout.config_tool_activity:
 * an ImageButton, two RecyclerViews, an ImageView and two TextViews. Both inflate methods build
 * the tree and pass it to bind, which resolves the ids in a fixed order and either constructs a
 * holder with final fields or throws naming the first missing id. getRoot returns the root as a
 * LinearLayout, the type bind casts it to.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ConfigToolActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RecyclerView rcvIVFTool;

  @NonNull
  public final RecyclerView rcvUserTools;

  /**
   * Typed as ImageView, so the view under R.id.tvEmpty must be an ImageView or subclass; any other
   * type fails with ClassCastException on assignment in bind.
   */
  @NonNull
  public final ImageView tvEmpty;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private ConfigToolActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack,
      @NonNull RecyclerView rcvIVFTool, @NonNull RecyclerView rcvUserTools,
      @NonNull ImageView tvEmpty, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.rcvIVFTool = rcvIVFTool;
    this.rcvUserTools = rcvUserTools;
    this.tvEmpty = tvEmpty;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigToolActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigToolActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false keeps the returned view the inflated root;
    // attachment happens next, where a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.config_tool_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigToolActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If ibBack and rcvIVFTool are found but rcvUserTools is not, the break leaves id equal to
      // R.id.rcvUserTools and the message names it.
      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rcvIVFTool;
      RecyclerView rcvIVFTool = ViewBindings.findChildViewById(rootView, id);
      if (rcvIVFTool == null) {
        break missingId;
      }

      id = R.id.rcvUserTools;
      RecyclerView rcvUserTools = ViewBindings.findChildViewById(rootView, id);
      if (rcvUserTools == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      ImageView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, else ClassCastException.
      return new ConfigToolActivityBinding((LinearLayout) rootView, ibBack, rcvIVFTool,
          rcvUserTools, tvEmpty, tvSave, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
