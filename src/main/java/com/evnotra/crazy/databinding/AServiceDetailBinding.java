/*
 * Binds the views of the a_service_detail layout into one object whose public final fields give
 * typed access to its children. The inflate overloads build the view tree and hand its root to
 * bind. bind looks up each child by id in a fixed order and either builds the binding or throws
 * with the first id it could not find. Fields are set once in the private constructor, so a
 * returned binding holds every view and none is null.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.DrawableCenterTextView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class AServiceDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the given view to ConstraintLayout,
   * so a root of any other class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gline1;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LRecyclerView lrv1;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final DrawableCenterTextView tvKefu;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTitleBg;

  private AServiceDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gline1,
      @NonNull ImageButton ibBack, @NonNull LRecyclerView lrv1, @NonNull TextView tvJoin,
      @NonNull DrawableCenterTextView tvKefu, @NonNull TextView tvShare, @NonNull TextView tvTitle,
      @NonNull View vTitleBg) {
    this.rootView = rootView;
    this.gline1 = gline1;
    this.ibBack = ibBack;
    this.lrv1 = lrv1;
    this.tvJoin = tvJoin;
    this.tvKefu = tvKefu;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.vTitleBg = vTitleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached nowhere, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, so the inflater uses parent only to build
    // layout params and the add happens explicitly below; with attachToParent true and a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.a_service_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AServiceDetailBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out past the return, so the code after this block runs only when id
    // holds a missing view's id; for example, if gline_1 is found and ib_back is not, the message
    // names ib_back and later ids are never checked.
    missingId: {
      id = R.id.gline_1;
      Guideline gline1 = ViewBindings.findChildViewById(rootView, id);
      if (gline1 == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.lrv_1;
      LRecyclerView lrv1 = ViewBindings.findChildViewById(rootView, id);
      if (lrv1 == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      DrawableCenterTextView tvKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_title_bg;
      // Declared as plain View, so any view class under v_title_bg is accepted, while the typed
      // lookups above throw a ClassCastException if their id belongs to a view of another class.
      View vTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBg == null) {
        break missingId;
      }

      return new AServiceDetailBinding((ConstraintLayout) rootView, gline1, ibBack, lrv1, tvJoin,
          tvKefu, tvShare, tvTitle, vTitleBg);
    }
    // getResourceName returns the fully qualified package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
