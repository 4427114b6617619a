/*
 * Performs the view lookups behind ButterKnife.bind for ExchangeItemAdapter.ViewHolder. The
 * constructor fills every annotated field from the row view, and unbind clears them again. The
 * target reference is the only state, and whether it is null tells if the binding is still live.
 */
package com.evnotra.crazy.ui.other.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class ExchangeItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExchangeItemAdapter.ViewHolder target;

    @UiThread
    public ExchangeItemAdapter$ViewHolder_ViewBinding(ExchangeItemAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing from the layout or the view
        // has another type. The row layout must therefore contain all ten ids with these view
        // types.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
        target.rlOrderInfo = Utils.findRequiredViewAsType(source, R.id.rl_order_info, "field 'rlOrderInfo'", LinearLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.btnCopyOrder = Utils.findRequiredViewAsType(source, R.id.btn_copy_order, "field 'btnCopyOrder'", Button.class);
        target.btnHuodongStatus = Utils.findRequiredViewAsType(source, R.id.btn_huodong_status, "field 'btnHuodongStatus'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeItemAdapter.ViewHolder target = this.target;
        // A second unbind call throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is nulled so the holder no longer references the row's views after unbinding.
        target.ivImg = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvExpressName = null;
        target.tvSubtitle = null;
        target.rlOrderInfo = null;
        target.tvStatus = null;
        target.llContent = null;
        target.btnCopyOrder = null;
        target.btnHuodongStatus = null;
    }
}
