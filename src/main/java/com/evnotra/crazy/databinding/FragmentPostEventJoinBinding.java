/*
 * Binds the fragment_post_event_join layout: inflate builds the view tree and bind looks up three
 * required children in order, throwing on the first one absent. The title bar is not kept as a raw
 * view but wrapped in its own TitleBackBinding, so callers reach its children through llTitleBar.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AdapterLinearLayout;

public final class FragmentPostEventJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final TitleBackBinding llTitleBar;

  @NonNull
  public final AdapterLinearLayout lv;

  private FragmentPostEventJoinBinding(@NonNull LinearLayout rootView, @NonNull Button btnJoin,
      @NonNull TitleBackBinding llTitleBar, @NonNull AdapterLinearLayout lv) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.llTitleBar = llTitleBar;
    this.lv = lv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostEventJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostEventJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so bind gets the layout root; attaching with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_post_event_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostEventJoinBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_join;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.llTitleBar;
      // Looked up as a plain View because it only serves as the root passed to
      // TitleBackBinding.bind below; the nested binding, not this view, is what goes into the
      // field.
      View llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }
      TitleBackBinding binding_llTitleBar = TitleBackBinding.bind(llTitleBar);

      // id is reassigned here, so a missing lv is reported as R.id.lv even though the title bar
      // passed.
      id = R.id.lv;
      AdapterLinearLayout lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentPostEventJoinBinding((LinearLayout) rootView, btnJoin,
          binding_llTitleBar, lv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
