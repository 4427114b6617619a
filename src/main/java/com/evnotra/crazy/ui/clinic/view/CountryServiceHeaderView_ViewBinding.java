/*
 * Looks up four views of a CountryServiceHeaderView by id, namely the entry row, the
 * auto-scrolling ad displayer and two plain Views, and stores them in the header; unbind nulls
 * them again.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AutoScrollADDisplayer;

public class CountryServiceHeaderView_ViewBinding implements Unbinder {
    public CountryServiceHeaderView target;

    @UiThread
    public CountryServiceHeaderView_ViewBinding(CountryServiceHeaderView target, View source) {
        this.target = target;

        target.llEnter = Utils.findRequiredViewAsType(source, R.id.ll_enter, "field 'llEnter'", LinearLayout.class);
        target.adDisplayer = Utils.findRequiredViewAsType(source, R.id.ad_displayer, "field 'adDisplayer'", AutoScrollADDisplayer.class);
        // These two are bound as untyped Views, so any widget with the id satisfies the lookup.
        target.lineBottomView = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'lineBottomView'");
        target.spaceEnterView = Utils.findRequiredView(source, R.id.view_space_enter, "field 'spaceEnterView'");
    }

    @CallSuper
    @Override
    public void unbind() {
        CountryServiceHeaderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a repeated unbind throws rather than clearing twice.
        this.target = null;

        target.llEnter = null;
        target.adDisplayer = null;
        target.lineBottomView = null;
        target.spaceEnterView = null;
    }
}
