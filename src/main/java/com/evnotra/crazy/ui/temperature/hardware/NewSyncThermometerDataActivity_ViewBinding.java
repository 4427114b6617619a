/*
 * Fills a NewSyncThermometerDataActivity's recycler view and title-right button from the root view
 * by id. unbind clears both fields and throws if the bindings were already cleared.
 */
package com.evnotra.crazy.ui.temperature.hardware;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

import butterknife.internal.Utils;

public class NewSyncThermometerDataActivity_ViewBinding implements Unbinder {
  public NewSyncThermometerDataActivity target;

  @UiThread
  public NewSyncThermometerDataActivity_ViewBinding(NewSyncThermometerDataActivity target,
      View source) {
    this.target = target;

    // Throws at binding time if either id is missing from the layout or the view has a different
    // class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_new_sync_thermometer_data, "field 'mRecyclerView'", RecyclerView.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'mBtnRight'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSyncThermometerDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mBtnRight = null;
  }
}
