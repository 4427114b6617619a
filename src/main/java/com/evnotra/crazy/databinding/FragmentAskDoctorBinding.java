/*
 * Binds a FrameLayout-rooted screen holding an ask button, a no-network error section and an
 * LRecyclerView list. The error section is an included layout, exposed as its own
 * LAllErrorBinding. bind checks ib_ask, then ll_no_network, then lrv1, and the first one missing
 * stops binding with its resource name.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class FragmentAskDoctorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibAsk;

  /**
   * Nested binding for the included error section, reached through its own fields rather than as a
   * raw view.
   */
  @NonNull
  public final LAllErrorBinding llNoNetwork;

  @NonNull
  public final LRecyclerView lrv1;

  private FragmentAskDoctorBinding(@NonNull FrameLayout rootView, @NonNull ImageButton ibAsk,
      @NonNull LAllErrorBinding llNoNetwork, @NonNull LRecyclerView lrv1) {
    this.rootView = rootView;
    this.ibAsk = ibAsk;
    this.llNoNetwork = llNoNetwork;
    this.lrv1 = lrv1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ask_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskDoctorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ib_ask;
      ImageButton ibAsk = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibAsk == null) {
        break missingId;
      }

      id = R.id.ll_no_network;
      // Kept as a plain View because LAllErrorBinding.bind does the typed lookups inside it. A
      // child missing there throws from that call before lrv1 is checked.
      View llNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetwork == null) {
        break missingId;
      }
      LAllErrorBinding binding_llNoNetwork = LAllErrorBinding.bind(llNoNetwork);

      id = R.id.lrv1;
      LRecyclerView lrv1 = (LRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lrv1 == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root must be a FrameLayout for the cast.
      return new FragmentAskDoctorBinding((FrameLayout) rootView, ibAsk, binding_llNoNetwork, lrv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
