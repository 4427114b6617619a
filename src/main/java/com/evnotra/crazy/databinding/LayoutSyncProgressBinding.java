/*
 * Holds typed references to the three required views of the layout_sync_progress layout, whose
 * root must be a LinearLayout. The inflate overloads inflate the layout, optionally add it to a
 * parent, and pass the root to bind. bind finds each child by ID in order and builds the instance,
 * or throws naming the first missing ID.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LayoutSyncProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final ProgressBar pbSync;

  @NonNull
  public final TextView tvProgress;

  private LayoutSyncProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgProgress,
      @NonNull ProgressBar pbSync, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.imgProgress = imgProgress;
    this.pbSync = pbSync;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSyncProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSyncProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, so the result is the layout's own root.
    View root = inflater.inflate(R.layout.layout_sync_progress, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSyncProgressBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID currently sought, so after a break it names the absent view.
    missingId: {
      id = R.id.img_progress;
      ImageView imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.pb_sync;
      // The lookup returns null if no descendant has this ID. The implicit cast throws if the
      // matching view is not a ProgressBar.
      ProgressBar pbSync = ViewBindings.findChildViewById(rootView, id);
      if (pbSync == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, so any other root fails here even when all three
      // children are found.
      return new LayoutSyncProgressBinding((LinearLayout) rootView, imgProgress, pbSync,
          tvProgress);
    }
    // Gives the missing ID's full resource name, for example one ending in id/pb_sync.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
