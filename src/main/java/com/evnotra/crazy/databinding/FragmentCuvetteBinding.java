/*
 * Binds the fragment_cuvette layout, giving typed access to a show button, a tab layout, a view
 * pager and an included error layout. inflate builds the tree and calls bind, which checks the
 * four children in order; the included error view is wrapped in its own LAllErrorBinding, so
 * llNoNetwork exposes that nested binding rather than a plain View.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.xtablayout.XTabLayout;

public final class FragmentCuvetteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibShow;

  @NonNull
  public final LAllErrorBinding llNoNetwork;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final ViewPager vp1;

  private FragmentCuvetteBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibShow,
      @NonNull LAllErrorBinding llNoNetwork, @NonNull XTabLayout tabLayout, @NonNull ViewPager vp1) {
    this.rootView = rootView;
    this.ibShow = ibShow;
    this.llNoNetwork = llNoNetwork;
    this.tabLayout = tabLayout;
    this.vp1 = vp1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCuvetteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCuvetteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cuvette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCuvetteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ib_show;
      ImageButton ibShow = ViewBindings.findChildViewById(rootView, id);
      if (ibShow == null) {
        break missingId;
      }

      id = R.id.ll_no_network;
      // The included layout is fetched as a plain View since only its ID is known here; its own
      // children are resolved by LAllErrorBinding.bind in the next step.
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      // The nested binding is created before tab_layout and vp_1 are looked up, so it is simply
      // discarded if either of those turns out to be missing.
      LAllErrorBinding binding_llNoNetwork = LAllErrorBinding.bind(llNoNetwork);

      id = R.id.tab_layout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_1;
      ViewPager vp1 = ViewBindings.findChildViewById(rootView, id);
      if (vp1 == null) {
        break missingId;
      }

      // The cast must match the layout's LinearLayout root, and the four checked children are
      // passed in field order.
      return new FragmentCuvetteBinding((LinearLayout) rootView, ibShow, binding_llNoNetwork,
          tabLayout, vp1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
