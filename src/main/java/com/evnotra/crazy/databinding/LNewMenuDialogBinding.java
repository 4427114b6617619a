/*
 * Binds the l_new_menu_dialog layout, exposing its ListView lv1 and the inner RelativeLayout
 * rl_dialog under a RelativeLayout root. Both inflate methods go through bind, which checks lv1
 * first and rl_dialog second and throws on the first one absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LNewMenuDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lv1;

  @NonNull
  public final RelativeLayout rlDialog;

  private LNewMenuDialogBinding(@NonNull RelativeLayout rootView, @NonNull ListView lv1,
      @NonNull RelativeLayout rlDialog) {
    this.rootView = rootView;
    this.lv1 = lv1;
    this.rlDialog = rlDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LNewMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LNewMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching is controlled only by attachToParent. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.l_new_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LNewMenuDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.lv1;
      ListView lv1 = ViewBindings.findChildViewById(rootView, id);
      if (lv1 == null) {
        break missingId;
      }

      id = R.id.rl_dialog;
      RelativeLayout rlDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlDialog == null) {
        break missingId;
      }

      // rootView and rlDialog are separate views: the root is cast, while rlDialog is a child
      // found by id.
      return new LNewMenuDialogBinding((RelativeLayout) rootView, lv1, rlDialog);
    }
    // If lv1 is missing, rl_dialog is never looked up, because the break happens before id is
    // reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
