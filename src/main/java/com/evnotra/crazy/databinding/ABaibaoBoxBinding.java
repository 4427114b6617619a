/*
 * Gives typed access to layout a_baibao_box, whose LinearLayout root contains one required
 * OvulationPullDownView. inflate builds the layout and hands the root to bind, which finds that
 * child or throws a NullPointerException naming its resource.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.OvulationPullDownView;

public final class ABaibaoBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OvulationPullDownView lvFollowList;

  private ABaibaoBoxBinding(@NonNull LinearLayout rootView,
      @NonNull OvulationPullDownView lvFollowList) {
    this.rootView = rootView;
    this.lvFollowList = lvFollowList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ABaibaoBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ABaibaoBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach by itself; when attachToParent is true the root is added on the
    // next line, so parent must then be non-null.
    View root = inflater.inflate(R.layout.a_baibao_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ABaibaoBoxBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lv_follow_list;
      OvulationPullDownView lvFollowList = ViewBindings.findChildViewById(rootView, id);
      if (lvFollowList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after the child was already found.
      return new ABaibaoBoxBinding((LinearLayout) rootView, lvFollowList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
