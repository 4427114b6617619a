/*
 * Gives typed access to five views of the new_wife_recover_view layout, which is inflated straight
 * into a caller-supplied parent. inflate attaches the views to that parent and binds the parent
 * itself as the root. bind builds the object only after every one of the five lookups succeeds.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AutoScrollADDisplayer2;

public final class NewWifeRecoverViewBinding implements ViewBinding {
  /**
   * A plain View, never cast, since the root is the container the views were added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llScjs;

  @NonNull
  public final RecyclerView rcvIvfTools;

  @NonNull
  public final ImageView vArcBottom;

  @NonNull
  public final View vSearchBarPlaceHolder;

  @NonNull
  public final AutoScrollADDisplayer2 wifeLuckPregnacyAdd;

  private NewWifeRecoverViewBinding(@NonNull View rootView, @NonNull LinearLayout llScjs,
      @NonNull RecyclerView rcvIvfTools, @NonNull ImageView vArcBottom,
      @NonNull View vSearchBarPlaceHolder,
      @NonNull AutoScrollADDisplayer2 wifeLuckPregnacyAdd) {
    this.rootView = rootView;
    this.llScjs = llScjs;
    this.rcvIvfTools = rcvIvfTools;
    this.vArcBottom = vArcBottom;
    this.vSearchBarPlaceHolder = vSearchBarPlaceHolder;
    this.wifeLuckPregnacyAdd = wifeLuckPregnacyAdd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewWifeRecoverViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time, so this check fails fast with the
    // argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag attaches immediately, so bind is pointed at
    // parent.
    inflater.inflate(R.layout.new_wife_recover_view, parent);
    return bind(parent);
  }

  @NonNull
  public static NewWifeRecoverViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id naming that view. If ll_scjs and rcv_ivf_tools
    // exist but v_arc_bottom does not, the last two lookups are skipped and v_arc_bottom is
    // reported.
    missingId: {
      // Several ids here use underscores unlike their field names; the lookups rely on the id
      // form, such as ll_scjs for llScjs.
      id = R.id.ll_scjs;
      LinearLayout llScjs = ViewBindings.findChildViewById(rootView, id);
      if (llScjs == null) {
        break missingId;
      }

      id = R.id.rcv_ivf_tools;
      RecyclerView rcvIvfTools = ViewBindings.findChildViewById(rootView, id);
      if (rcvIvfTools == null) {
        break missingId;
      }

      id = R.id.v_arc_bottom;
      ImageView vArcBottom = ViewBindings.findChildViewById(rootView, id);
      if (vArcBottom == null) {
        break missingId;
      }

      id = R.id.vSearchBarPlaceHolder;
      View vSearchBarPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (vSearchBarPlaceHolder == null) {
        break missingId;
      }

      id = R.id.wife_luck_pregnacy_add;
      AutoScrollADDisplayer2 wifeLuckPregnacyAdd = ViewBindings.findChildViewById(rootView, id);
      if (wifeLuckPregnacyAdd == null) {
        break missingId;
      }

      return new NewWifeRecoverViewBinding(rootView, llScjs, rcvIvfTools, vArcBottom,
          vSearchBarPlaceHolder, wifeLuckPregnacyAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
