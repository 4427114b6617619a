/*
 * Binds and releases the tip text and list view of PrenatalChartFragment.ViewHolder: the
 * constructor looks both up by id in the source view and throws if either is missing or of the
 * wrong type, and unbind clears them exactly once.
 */
package com.evnotra.crazy.ui.prenatalchart;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class PrenatalChartFragment$ViewHolder_ViewBinding implements Unbinder {
    private PrenatalChartFragment.ViewHolder holder;

    @UiThread
    public PrenatalChartFragment$ViewHolder_ViewBinding(PrenatalChartFragment.ViewHolder holder, View source) {
        this.holder = holder;
        holder.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        holder.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrenatalChartFragment.ViewHolder target = this.holder;
        // Repeating unbind throws, because holder was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        holder = null;

        target.tvTip = null;
        target.lv = null;
    }
}
