/*
 * Binds the activity_has_close_conversation layout, exposing an ask button, a DoctorDetailView, an
 * LRecyclerView and the LinearLayout root. The inflate overloads create the view tree from that
 * layout and pass it to bind. bind resolves the children by id and either returns a binding or
 * throws, naming the first id that was not found.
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
import com.evnotra.crazy.ui.clinic.view.DoctorDetailView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class ActivityHasCloseConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAsk;

  @NonNull
  public final DoctorDetailView clDoctor;

  /**
   * Points to the same object as rootView; it is set by casting rather than by an id lookup, so it
   * can never be the missing view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LRecyclerView lrv1;

  private ActivityHasCloseConversationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAsk, @NonNull DoctorDetailView clDoctor, @NonNull LinearLayout llRoot,
      @NonNull LRecyclerView lrv1) {
    this.rootView = rootView;
    this.btnAsk = btnAsk;
    this.clDoctor = clDoctor;
    this.llRoot = llRoot;
    this.lrv1 = lrv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHasCloseConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHasCloseConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_has_close_conversation, parent, false);
    // A caller passing attachToParent true must also pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHasCloseConversationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_ask;
      Button btnAsk = ViewBindings.findChildViewById(rootView, id);
      if (btnAsk == null) {
        break missingId;
      }

      id = R.id.cl_doctor;
      // findChildViewById returns the type the assignment asks for, so a view with id cl_doctor
      // that is not a DoctorDetailView fails here with ClassCastException.
      DoctorDetailView clDoctor = ViewBindings.findChildViewById(rootView, id);
      if (clDoctor == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself serves as llRoot; id keeps the
      // value R.id.cl_doctor until the next assignment.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.lrv1;
      LRecyclerView lrv1 = ViewBindings.findChildViewById(rootView, id);
      if (lrv1 == null) {
        break missingId;
      }

      return new ActivityHasCloseConversationBinding((LinearLayout) rootView, btnAsk, clDoctor,
          llRoot, lrv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
