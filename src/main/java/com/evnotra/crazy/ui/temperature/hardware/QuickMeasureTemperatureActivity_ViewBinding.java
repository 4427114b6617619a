/*
 * Butter Knife binding for QuickMeasureTemperatureActivity. The constructor looks up the title
 * button and the switch under the source view and assigns them to the activity's fields.
 * findRequiredViewAsType fails if a view is missing or has another type. unbind nulls those fields
 * and its own target reference.
 */
package com.evnotra.crazy.ui.temperature.hardware;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class QuickMeasureTemperatureActivity_ViewBinding implements Unbinder {

    public QuickMeasureTemperatureActivity target;

    @UiThread
    public QuickMeasureTemperatureActivity_ViewBinding(QuickMeasureTemperatureActivity target, View source) {
        this.target = target;

        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'mBtnRight'", Button.class);
        target.mCbQuickMeasureTemperature = Utils.findRequiredViewAsType(source, R.id.cb_quick_measure_temperature, "field 'mCbQuickMeasureTemperature'", Switch.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        QuickMeasureTemperatureActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnRight = null;
        target.mCbQuickMeasureTemperature = null;
    }
}
