/*
 * Connects the views of an inflated layout to the fields of a ThermometerDetailActivity and sends
 * clicks on five views to its onEventClick. The constructor looks up each required view by id and
 * casts it where the field type needs it. Views that only take clicks are kept in this object's
 * own fields so that unbind can detach their listeners later. unbind clears the activity's view
 * fields and these references. Because it nulls target first, a second call throws.
 */
package com.evnotra.crazy.ui.temperature.hardware;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;


public class ThermometerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    public ThermometerDetailActivity target;
    /**
     * Held only so that unbind can remove the click listener from this view.
     */
    public View ibBackView;
    public View ivMoreView;
    public View btnSyncView;
    public View tvHelpView;
    public View tvShareView;

    @UiThread
    public ThermometerDetailActivity_ViewBinding(ThermometerDetailActivity target2, View source) {
        this.target = target2;
        // Every click target goes to onEventClick.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target2.onEventClick(v);
            }
        };
        target2.tvChargeState = Utils.findRequiredViewAsType(source, R.id.tv_charge_state, "field 'tvChargeState'", TextView.class);
        // iv_more is both a field and a click target, so it is fetched untyped and then cast, and
        // the same View receives the listener; the description string goes into the exception
        // message if the id is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onEventClick'");
        target2.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        this.ivMoreView = view;
        view.setOnClickListener(click);
        target2.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
        target2.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target2.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvDeviceId'", TextView.class);
        target2.tvLastSyncTime = Utils.findRequiredViewAsType(source, R.id.tv_last_sync_time, "field 'tvLastSyncTime'", TextView.class);
        target2.cbAutoSync = Utils.findRequiredViewAsType(source, R.id.cb_auto_sync, "field 'cbAutoSync'", CheckBox.class);
        target2.vCover = Utils.findRequiredView(source, R.id.v_cover, "field 'vCover'");
        target2.tvOperateTip = Utils.findRequiredViewAsType(source, R.id.tv_operate_tip, "field 'tvOperateTip'", TextView.class);
        // These four ids have no field on the activity; only their click listener is wired.
        View view2 = Utils.findRequiredView(source, R.id.ib_back, "method 'onEventClick'");
        this.ibBackView = view2;
        view2.setOnClickListener(click);
        View view3 = Utils.findRequiredView(source, R.id.btn_sync, "method 'onEventClick'");
        this.btnSyncView = view3;
        view3.setOnClickListener(click);
        View view4 = Utils.findRequiredView(source, R.id.tv_help, "method 'onEventClick'");
        this.tvHelpView = view4;
        view4.setOnClickListener(click);
        View view5 = Utils.findRequiredView(source, R.id.tv_share, "method 'onEventClick'");
        this.tvShareView = view5;
        view5.setOnClickListener(click);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThermometerDetailActivity target2 = this.target;
        // target is nulled before anything else, so any later unbind call falls through to the
        // exception.
        if (target2 != null) {
            this.target = null;
            target2.tvChargeState = null;
            target2.ivMore = null;
            target2.svContent = null;
            target2.ivIcon = null;
            target2.tvDeviceId = null;
            target2.tvLastSyncTime = null;
            target2.cbAutoSync = null;
            target2.vCover = null;
            target2.tvOperateTip = null;
            // Removing the listeners drops each view's reference to the anonymous listener, which
            // in turn references the activity.
            this.ivMoreView.setOnClickListener(null);
            this.ivMoreView = null;
            this.ibBackView.setOnClickListener(null);
            this.ibBackView = null;
            this.btnSyncView.setOnClickListener(null);
            this.btnSyncView = null;
            this.tvHelpView.setOnClickListener(null);
            this.tvHelpView = null;
            this.tvShareView.setOnClickListener(null);
            this.tvShareView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
