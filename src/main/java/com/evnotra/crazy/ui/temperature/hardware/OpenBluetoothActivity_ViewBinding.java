/*
 * Connects OpenBluetoothActivity to its layout with ButterKnife. The constructor looks up each
 * required view in source and stores it in the activity's fields. It routes clicks on the open and
 * cancel views through DebouncingOnClickListener to onEventClick. unbind reverses this: it clears
 * the fields and detaches both click listeners. It can run only once, because a second call
 * throws.
 */
package com.evnotra.crazy.ui.temperature.hardware;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class OpenBluetoothActivity_ViewBinding implements Unbinder {
    private OpenBluetoothActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View openView;
    private View cancelView;

    @UiThread
    public OpenBluetoothActivity_ViewBinding(OpenBluetoothActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view has a
        // different type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_open_bluetooth_title, "field 'mTvTitle'", TextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_open_bluetooth_tip, "field 'mTvTip'", TextView.class);
        View view;
        // This view is both a field and a click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_open_bluetooth_open, "field 'mTvOpenBluetooth' and method 'onEventClick'");
        target.mTvOpenBluetooth = Utils.castView(view, R.id.tv_open_bluetooth_open, "field 'mTvOpenBluetooth'", TextView.class);
        openView = view;
        // The debouncing listener drops a click that arrives right after another, so a double tap
        // does not run onEventClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onEventClick(v);
            }
        });
        target.mVsSearchDevice = Utils.findRequiredViewAsType(source, R.id.vs_open_bluetooth_search_device, "field 'mVsSearchDevice'", ViewStub.class);
        target.mIvUnopened = Utils.findRequiredViewAsType(source, R.id.iv_open_bluetooth_unopened, "field 'mIvUnopened'", ImageView.class);
        // The cancel view is only a click target and is not stored in any activity field.
        view = Utils.findRequiredView(source, R.id.tv_open_bluetooth_cancel, "method 'onEventClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onEventClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenBluetoothActivity target = this.target;
        // The target is nulled first, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvTip = null;
        target.mTvOpenBluetooth = null;
        target.mVsSearchDevice = null;
        target.mIvUnopened = null;

        // Removing the listeners stops the views from keeping a reference to the activity through
        // the bound callbacks.
        openView.setOnClickListener(null);
        openView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
