/*
 * Binds the dialog_hide_post layout: a LinearLayout root with a RecyclerView and a cancel
 * TextView. inflate creates the tree and passes it to bind, which requires both children and
 * throws naming whichever ID is missing first.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class DialogHidePostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDialogHidePost;

  @NonNull
  public final TextView tvDialogHidePostCancel;

  /**
   * Private; bind calls it only after both lookups succeed.
   */
  private DialogHidePostBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDialogHidePost, @NonNull TextView tvDialogHidePostCancel) {
    this.rootView = rootView;
    this.rvDialogHidePost = rvDialogHidePost;
    this.tvDialogHidePostCancel = tvDialogHidePostCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHidePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHidePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets layout params; attachment comes from addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_hide_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHidePostBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched, so a break here leaves it naming the missing view. If the
    // RecyclerView is absent, the cancel view is never looked up.
    missingId: {
      id = R.id.rv_dialog_hide_post;
      RecyclerView rvDialogHidePost = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogHidePost == null) {
        break missingId;
      }

      id = R.id.tv_dialog_hide_post_cancel;
      TextView tvDialogHidePostCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogHidePostCancel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new DialogHidePostBinding((LinearLayout) rootView, rvDialogHidePost,
          tvDialogHidePostCancel);
    }
    // Turns the failed ID into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
