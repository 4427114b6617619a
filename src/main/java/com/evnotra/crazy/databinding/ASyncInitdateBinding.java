/*
 * Binds the a_sync_initdate layout into one object of typed fields: a finish button, a
 * SyncProgressBar from the shared utility library and four text views. inflate creates the
 * RelativeLayout root and passes it to bind. bind resolves the six children in declaration order
 * and throws NullPointerException naming the first missing one, so a returned instance has every
 * field set.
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
import com.evnotra.lib.utilandview.view.SyncProgressBar;

public final class ASyncInitdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSyncFinish;

  @NonNull
  public final SyncProgressBar syncPb;

  @NonNull
  public final TextView tvInitdateRemind;

  @NonNull
  public final TextView tvInitdateRemindText;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSyncStatus;

  /**
   * Private so instances come only from bind, which checks every reference before calling here.
   */
  private ASyncInitdateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSyncFinish,
      @NonNull SyncProgressBar syncPb, @NonNull TextView tvInitdateRemind,
      @NonNull TextView tvInitdateRemindText, @NonNull TextView tvProgress,
      @NonNull TextView tvSyncStatus) {
    this.rootView = rootView;
    this.btnSyncFinish = btnSyncFinish;
    this.syncPb = syncPb;
    this.tvInitdateRemind = tvInitdateRemind;
    this.tvInitdateRemindText = tvInitdateRemindText;
    this.tvProgress = tvProgress;
    this.tvSyncStatus = tvSyncStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ASyncInitdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASyncInitdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned view the layout root. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.a_sync_initdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASyncInitdateBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. If sync_pb is absent, the checks stop right after
    // btn_sync_finish and the thrown message names sync_pb, not a later id.
    missingId: {
      id = R.id.btn_sync_finish;
      Button btnSyncFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncFinish == null) {
        break missingId;
      }

      id = R.id.sync_pb;
      // Assigning the result to SyncProgressBar fixes the expected type. A view of another class
      // with this id fails the cast at this line rather than returning null.
      SyncProgressBar syncPb = ViewBindings.findChildViewById(rootView, id);
      if (syncPb == null) {
        break missingId;
      }

      id = R.id.tv_initdate_remind;
      TextView tvInitdateRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvInitdateRemind == null) {
        break missingId;
      }

      id = R.id.tv_initdate_remind_text;
      TextView tvInitdateRemindText = ViewBindings.findChildViewById(rootView, id);
      if (tvInitdateRemindText == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_sync_status;
      TextView tvSyncStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncStatus == null) {
        break missingId;
      }

      return new ASyncInitdateBinding((RelativeLayout) rootView, btnSyncFinish, syncPb,
          tvInitdateRemind, tvInitdateRemindText, tvProgress, tvSyncStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
