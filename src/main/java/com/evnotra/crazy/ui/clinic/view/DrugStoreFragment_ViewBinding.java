/*
 * Fills the drug store fragment's view fields from a source view and sends clicks on the
 * back-to-top button and the no-network layout to the fragment's onClick, each through a
 * debouncing listener. The constructor does all lookups and wiring at once, and unbind undoes
 * them. The binding keeps its own references to the two clickable views so their listeners can
 * still be removed after the fragment's fields are cleared. unbind may run only once per binding;
 * a second call finds target null and throws IllegalStateException.
 */
package com.evnotra.crazy.ui.clinic.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class DrugStoreFragment_ViewBinding implements Unbinder {
    public DrugStoreFragment target;

    /**
     * Kept apart from the fragment's fields so unbind can detach the click listeners after it has
     * nulled those fields.
     */
    public View backTopView;
    public View noNetworkView;

    @UiThread
    public DrugStoreFragment_ViewBinding(final DrugStoreFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error if the id is absent; the description string names
        // both the field and the method so that error points at what needed the view.
        view = Utils.findRequiredView(source, R.id.ib_store_back_top, "field 'ib_store_back_top' and method 'onClick'");
        target.ib_store_back_top = Utils.castView(view, R.id.ib_store_back_top, "field 'ib_store_back_top'", ImageButton.class);
        backTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.hsv_top_flash_category = Utils.findRequiredViewAsType(source, R.id.hsv_top_flash_category, "field 'hsv_top_flash_category'", HorizontalScrollView.class);
        target.rg_top_flash_category = Utils.findRequiredViewAsType(source, R.id.rg_top_flash_category, "field 'rg_top_flash_category'", RadioGroup.class);
        target.lv_flash_deal = Utils.findRequiredViewAsType(source, R.id.lv_flash_deal, "field 'lv_flash_deal'", ListView.class);
        // This view is stored as a plain View on the fragment, so unlike the button above no cast
        // is made.
        view = Utils.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork' and method 'onClick'");
        target.llNoNetwork = view;
        noNetworkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DrugStoreFragment target = this.target;
        // Clearing target first makes any later unbind call fail here instead of touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ib_store_back_top = null;
        target.hsv_top_flash_category = null;
        target.rg_top_flash_category = null;
        target.lv_flash_deal = null;
        target.llNoNetwork = null;

        // Listeners are detached last, through the binding's own references, because the fragment
        // fields were already nulled above.
        backTopView.setOnClickListener(null);
        backTopView = null;
        noNetworkView.setOnClickListener(null);
        noNetworkView = null;
    }
}
