/*
 * Attaches an AskDoctorHeader to its inflated layout: the constructor finds each required view by
 * id, stores most of them in the header's fields, and registers debounced click listeners that
 * forward to the header's handler methods. The ivVipAd image and the rlCard row both forward to
 * onRlCardClicked, so either one triggers the same handler. rl_ask and rl_find are kept in this
 * binding's own fields so unbind can reach them. unbind may be called once; a second call throws.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AutoScrollADDisplayer;

/**
 * Binds header views and their click handlers. rl_ask, rl_find and tv_more_serivce get handlers
 * but no target field.
 */
public class AskDoctorHeader_ViewBinding implements Unbinder {
    public AskDoctorHeader target;

    /**
     * Views whose listeners unbind detaches; they are held here because the header has no field
     * for rl_ask or rl_find, and its ivVipAd field is cleared first.
     */
    public View vipAdView;
    public View askRowView;
    public View findRowView;

    @UiThread
    public AskDoctorHeader_ViewBinding(final AskDoctorHeader target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rlDoctorList = Utils.findRequiredViewAsType(source, R.id.rl_doctor_list, "field 'rlDoctorList'", RecyclerView.class);
        target.rlAskInfo = Utils.findRequiredViewAsType(source, R.id.rl_ask_info, "field 'rlAskInfo'", RecyclerView.class);
        target.flDoctors = Utils.findRequiredView(source, R.id.fl_doctors, "field 'flDoctors'");
        // Found as a plain View first so the same reference can both be cast into ivVipAd and
        // receive the listener; castView throws if it is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_vip_ad, "field 'ivVipAd' and method 'onRlCardClicked'");
        target.ivVipAd = Utils.castView(view, R.id.iv_vip_ad, "field 'ivVipAd'", ImageView.class);
        vipAdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRlCardClicked();
            }
        });
        target.adMyDisplayer = Utils.findRequiredViewAsType(source, R.id.ad_displayer, "field 'adMyDisplayer'", AutoScrollADDisplayer.class);
        target.adDivide = Utils.findRequiredView(source, R.id.adDivide, "field 'adDivide'");
        target.llAskInfo = Utils.findRequiredViewAsType(source, R.id.ll_ask_info, "field 'llAskInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_ask, "method 'onRlAskClicked'");
        askRowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRlAskClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_find, "method 'onRlFindClicked'");
        findRowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRlFindClicked();
            }
        });
        // the header's card, price and service views
        target.rlCard = Utils.findRequiredView(source, R.id.rl_card, "field 'rlCard' and method 'onRlCardClicked'");
        // Calls the same onRlCardClicked as the ivVipAd listener, so a click on either view
        // reaches one handler.
        target.rlCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRlCardClicked();
            }
        });
        target.tvPirce = Utils.findRequiredViewAsType(source, R.id.tv_pirce, "field 'tvPirce'", TextView.class);
        target.tvOrginPrice = Utils.findRequiredViewAsType(source, R.id.tv_orgin_price, "field 'tvOrginPrice'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvLabelService = Utils.findRequiredViewAsType(source, R.id.tv_label_service, "field 'tvLabelService'", TextView.class);
        target.rlService = Utils.findRequiredViewAsType(source, R.id.rl_service, "field 'rlService'", RecyclerView.class);
        // The lookup result is used only to attach the listener; onTvMoreSerivceClicked receives
        // the clicked view as its argument, unlike the no-argument handlers above.
        Utils.findRequiredView(source, R.id.tv_more_serivce, "method 'onTvMoreSerivceClicked'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onTvMoreSerivceClicked(v);
                    }
                });
    }

    @CallSuper
    @Override
    public void unbind() {
        AskDoctorHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so a second unbind fails at the check above instead of
        // touching nulled views.
        this.target = null;

        target.etSearch = null;
        target.rlDoctorList = null;
        target.rlAskInfo = null;
        target.flDoctors = null;
        target.ivVipAd = null;
        target.adMyDisplayer = null;
        target.adDivide = null;
        target.llAskInfo = null;

        // Listeners come off through the binding's own references because the header fields were
        // nulled above and rl_ask and rl_find never had one.
        vipAdView.setOnClickListener(null);
        vipAdView = null;
        askRowView.setOnClickListener(null);
        askRowView = null;
        findRowView.setOnClickListener(null);
        findRowView = null;
    }
}
