/*
 * Binds the subcircle layout, a ConstraintLayout with an action button, a rounded icon, a join
 * toggle and a title, to typed public fields. Both inflate overloads build the view tree and hand
 * its root to bind. bind looks up the four children by id in a fixed order. It returns a binding
 * only when all four exist, and otherwise throws naming the first id it could not find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DiscoverCirclesSubcircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibAction;

  @NonNull
  public final RoundedImageView ivIcon;

  @NonNull
  public final ToggleButton tbJoin;

  @NonNull
  public final TextView tvTitle;

  private DiscoverCirclesSubcircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibAction, @NonNull RoundedImageView ivIcon,
      @NonNull ToggleButton tbJoin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibAction = ibAction;
    this.ivIcon = ivIcon;
    this.tbJoin = tbJoin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverCirclesSubcircleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout are not applied, and the caller
    // must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverCirclesSubcircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, not the parent. The parent still
    // supplies layout params. A true attachToParent with a null parent fails at addView, after
    // inflation.
    View root = inflater.inflate(R.layout.discover_circles_subcircle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverCirclesSubcircleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so on a break id names the view that failed. For
    // example, if ib_action and iv_icon exist but tb_join does not, the block exits with id =
    // R.id.tb_join and tv_title is never searched.
    missingId: {
      id = R.id.ib_action;
      ImageButton ibAction = ViewBindings.findChildViewById(rootView, id);
      if (ibAction == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tb_join;
      ToggleButton tbJoin = ViewBindings.findChildViewById(rootView, id);
      if (tbJoin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even when all
      // four children were found.
      return new DiscoverCirclesSubcircleBinding((ConstraintLayout) rootView, ibAction, ivIcon,
          tbJoin, tvTitle);
    }
    // getResourceName gives the full name in package:id/entry form, so the message ends with
    // something like ":id/tb_join".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
