/*
 * Binds the a_sync layout: a sync button, a divider view, three text views and an included title
 * bar that is wrapped in its own TitleBackBinding. inflate produces the root and hands it to bind.
 * bind walks the ids in a fixed order and builds the nested title binding from the found view. It
 * either returns a complete instance or throws, naming the first absent id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ASyncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final View line;

  /**
   * Wrapper built by TitleBackBinding.bind from the view with id rl_title, not the raw view
   * itself.
   */
  @NonNull
  public final TitleBackBinding rlTitle;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvSyncCount;

  @NonNull
  public final TextView tvSyncTime;

  private ASyncBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSync,
      @NonNull View line, @NonNull TitleBackBinding rlTitle, @NonNull TextView textView,
      @NonNull TextView tvSyncCount, @NonNull TextView tvSyncTime) {
    this.rootView = rootView;
    this.btnSync = btnSync;
    this.line = line;
    this.rlTitle = rlTitle;
    this.textView = textView;
    this.tvSyncCount = tvSyncCount;
    this.tvSyncTime = tvSyncTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ASyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and attaching manually keeps the returned view the layout root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.a_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASyncBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_sync;
      Button btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      // Any exception from TitleBackBinding.bind propagates as is, before textView and the later
      // ids are even checked.
      TitleBackBinding binding_rlTitle = TitleBackBinding.bind(rlTitle);

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_sync_count;
      TextView tvSyncCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncCount == null) {
        break missingId;
      }

      id = R.id.tv_sync_time;
      TextView tvSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncTime == null) {
        break missingId;
      }

      return new ASyncBinding((RelativeLayout) rootView, btnSync, line, binding_rlTitle, textView,
          tvSyncCount, tvSyncTime);
    }
    // Reached only through a break. getResourceName turns the stored id into its full resource
    // name, so a missing tv_sync_time yields a message ending in that id's entry name rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
