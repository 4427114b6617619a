/*
 * Binds select_circles_activity: a ConstraintLayout screen holding an included title bar, an
 * LRecyclerView and a TextView tvConfirm. bind walks the IDs in order and hands the title bar view
 * to TitleBackBinding.bind, so the binding exposes it as a nested binding rather than a plain
 * view. Instances come only from bind, after every lookup has succeeded.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class SelectCirclesActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included title bar, built from the l_tool_bar view during bind.
   */
  @NonNull
  public final TitleBackBinding lToolBar;

  @NonNull
  public final LRecyclerView rlCircleList;

  @NonNull
  public final TextView tvConfirm;

  private SelectCirclesActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBackBinding lToolBar, @NonNull LRecyclerView rlCircleList,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.lToolBar = lToolBar;
    this.rlCircleList = rlCircleList;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCirclesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCirclesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_circles_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCirclesActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.l_tool_bar;
      // Looked up as a plain View since only its ID is needed here; its own children are resolved
      // by the nested bind next.
      View lToolBar = ViewBindings.findChildViewById(rootView, id);
      if (lToolBar == null) {
        break missingId;
      }
      // Runs before rl_circle_list is checked, so a title bar missing its own children fails
      // inside TitleBackBinding.bind before the remaining IDs here are tried.
      TitleBackBinding binding_lToolBar = TitleBackBinding.bind(lToolBar);

      id = R.id.rl_circle_list;
      LRecyclerView rlCircleList = ViewBindings.findChildViewById(rootView, id);
      if (rlCircleList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new SelectCirclesActivityBinding((ConstraintLayout) rootView, binding_lToolBar,
          rlCircleList, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
