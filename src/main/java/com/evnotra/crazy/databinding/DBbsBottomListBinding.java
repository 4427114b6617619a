/*
 * Binds the views of the d_bbs_bottom_list layout to typed fields: a cancel Button, a ListView and
 * a title TextView under a LinearLayout root. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each child by id and either returns a binding holding all
 * three views or throws, naming the first missing id. The fields are final, so a binding always
 * refers to the one tree it was built from.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class DBbsBottomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ListView lvItemBox;

  @NonNull
  public final TextView tvTitle;

  private DBbsBottomListBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ListView lvItemBox, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.lvItemBox = lvItemBox;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DBbsBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DBbsBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout params to root, while false keeps
    // root detached so the flag below decides attachment. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.d_bbs_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DBbsBottomListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.lv_item_box;
      ListView lvItemBox = ViewBindings.findChildViewById(rootView, id);
      if (lvItemBox == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DBbsBottomListBinding((LinearLayout) rootView, btnCancel, lvItemBox, tvTitle);
    }
    // id still holds the lookup that failed. For example, if lv_item_box is absent, the message
    // names lv_item_box and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
