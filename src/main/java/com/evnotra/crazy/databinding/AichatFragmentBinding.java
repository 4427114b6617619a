/*
 * Binds the chat fragment layout: a ConstraintLayout root holding two BZRoundTextView views, an
 * AiChatInputView, a LinearLayout, a RecyclerView, a SmartRefreshLayout and an included title
 * section. inflate produces the tree and hands it to bind. bind resolves the seven children in a
 * fixed order and wraps the included title section in its own TitleBackBinding before the private
 * constructor stores everything.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.aichat.widget.AiChatInputView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class AichatFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BZRoundTextView btnCancel;

  @NonNull
  public final BZRoundTextView btnDelete;

  @NonNull
  public final AiChatInputView inputView;

  @NonNull
  public final LinearLayout llyDelete;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Unlike the other fields, this holds a TitleBackBinding built from the included view, not the
   * View itself.
   */
  @NonNull
  public final TitleBackBinding titleBack;

  private AichatFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BZRoundTextView btnCancel, @NonNull BZRoundTextView btnDelete,
      @NonNull AiChatInputView inputView, @NonNull LinearLayout llyDelete,
      @NonNull RecyclerView rvMsg, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TitleBackBinding titleBack) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.inputView = inputView;
    this.llyDelete = llyDelete;
    this.rvMsg = rvMsg;
    this.srlRefresh = srlRefresh;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AichatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AichatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView below does so when asked, and it needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.aichat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AichatFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // Lookups run in the order below. If both rvMsg and titleBack are absent, the exception names
    // rvMsg because it is checked first.
    missingId: {
      id = R.id.btnCancel;
      BZRoundTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      BZRoundTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.inputView;
      AiChatInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.llyDelete;
      LinearLayout llyDelete = ViewBindings.findChildViewById(rootView, id);
      if (llyDelete == null) {
        break missingId;
      }

      id = R.id.rvMsg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.titleBack;
      // The included title section is fetched as a plain View first, because only its id is needed
      // to detect that it is absent; it is wrapped afterwards.
      View titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so TitleBackBinding.bind is never called with
      // a missing view.
      TitleBackBinding binding_titleBack = TitleBackBinding.bind(titleBack);

      // All seven children are non-null here; the cast requires the root to be a ConstraintLayout.
      return new AichatFragmentBinding((ConstraintLayout) rootView, btnCancel, btnDelete, inputView,
          llyDelete, rvMsg, srlRefresh, binding_titleBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
