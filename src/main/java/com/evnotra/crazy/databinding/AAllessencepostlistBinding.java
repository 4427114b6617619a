/*
 * Gives typed access to the views of layout a_allessencepostlist: a RelativeLayout root holding a
 * send button, an OvulationPullDownView list, a RelativeLayout container and a title bar wrapped
 * as a TitleBackBinding. Both inflate overloads end in bind, which can also be called on an
 * already inflated view. bind either returns a binding with every field set or throws, so the
 * public fields are never null on a returned instance.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.OvulationPullDownView;

public final class AAllessencepostlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSendpost;

  @NonNull
  public final OvulationPullDownView communityList;

  @NonNull
  public final RelativeLayout llSendpost;

  /**
   * Holds a TitleBackBinding built from the rl_title child, not the child View itself.
   */
  @NonNull
  public final TitleBackBinding rlTitle;

  private AAllessencepostlistBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSendpost, @NonNull OvulationPullDownView communityList,
      @NonNull RelativeLayout llSendpost, @NonNull TitleBackBinding rlTitle) {
    this.rootView = rootView;
    this.btnSendpost = btnSendpost;
    this.communityList = communityList;
    this.llSendpost = llSendpost;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AAllessencepostlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AAllessencepostlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next check. With attachToParent true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.a_allessencepostlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AAllessencepostlistBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves id holding the lookup that failed, while success returns from inside the
    // block, so the code after it runs only on failure. If community_list is absent, id is
    // R.id.community_list and the message ends with its full name in the form
    // package:id/community_list.
    missingId: {
      id = R.id.btn_sendpost;
      Button btnSendpost = ViewBindings.findChildViewById(rootView, id);
      if (btnSendpost == null) {
        break missingId;
      }

      id = R.id.community_list;
      OvulationPullDownView communityList = ViewBindings.findChildViewById(rootView, id);
      if (communityList == null) {
        break missingId;
      }

      id = R.id.ll_sendpost;
      RelativeLayout llSendpost = ViewBindings.findChildViewById(rootView, id);
      if (llSendpost == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      TitleBackBinding binding_rlTitle = TitleBackBinding.bind(rlTitle);

      return new AAllessencepostlistBinding((RelativeLayout) rootView, btnSendpost,
          communityList, llSendpost, binding_rlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
