/*
 * Connects a BaiDaiDialogFragment to its layout with ButterKnife: the close icon and five
 * BaiDaiDialogItemView rows go into the fragment's fields, and each of them also gets a click
 * listener. The close icon calls onIvCloseClicked with no argument. All five rows call the single
 * onViewClicked and pass the tapped row, so that method must tell them apart by the view it
 * receives. unbind may run only once; it nulls the six fields and detaches all six listeners.
 */
package com.evnotra.crazy.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.BaiDaiDialogItemView;

public class BaiDaiDialogFragment_ViewBinding implements Unbinder {
    public BaiDaiDialogFragment target;

    /**
     * These are second references to the same six views the fragment holds. unbind nulls the
     * fragment's copies, so these keep the views reachable until their listeners are removed.
     */
    public View closeButton;
    public View ganzaoItemView;
    public View zhanchouItemView;
    public View ruyezhuangItemView;
    public View shuizhuangItemView;
    public View danqingzhuangItemView;

    @UiThread
    public BaiDaiDialogFragment_ViewBinding(BaiDaiDialogFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method because one lookup serves both; it
        // appears in the exception if iv_close is absent.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onIvCloseClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'",
                android.widget.ImageView.class);
        closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIvCloseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.item_ganzao, "field 'itemGanzao' and method 'onViewClicked'");
        // castView throws if the view at item_ganzao is not a BaiDaiDialogItemView.
        target.itemGanzao = Utils.castView(view, R.id.item_ganzao, "field 'itemGanzao'",
                BaiDaiDialogItemView.class);
        ganzaoItemView = view;
        // Every listener here debounces, and ButterKnife shares that gate across them, so a tap on
        // one row followed at once by a tap on another reaches the fragment only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The row is passed through unchanged, so onViewClicked receives the same object
                // that is stored in itemGanzao.
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_zhanchou, "field 'itemZhanchou' and method 'onViewClicked'");
        target.itemZhanchou = Utils.castView(view, R.id.item_zhanchou, "field 'itemZhanchou'",
                BaiDaiDialogItemView.class);
        zhanchouItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_ruyezhuang, "field 'itemRuyezhuang' and method 'onViewClicked'");
        target.itemRuyezhuang = Utils.castView(view, R.id.item_ruyezhuang, "field 'itemRuyezhuang'",
                BaiDaiDialogItemView.class);
        ruyezhuangItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_shuizhuang, "field 'itemShuizhuang' and method 'onViewClicked'");
        target.itemShuizhuang = Utils.castView(view, R.id.item_shuizhuang, "field 'itemShuizhuang'",
                BaiDaiDialogItemView.class);
        shuizhuangItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_danqingzhuang, "field 'itemDanqingzhuang' and method 'onViewClicked'");
        target.itemDanqingzhuang = Utils.castView(view, R.id.item_danqingzhuang, "field 'itemDanqingzhuang'",
                BaiDaiDialogItemView.class);
        danqingzhuangItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaiDaiDialogFragment t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a repeated call throws at the check above rather than failing on the
        // listener fields, which are null by then.
        this.target = null;

        t.ivClose = null;
        t.itemGanzao = null;
        t.itemZhanchou = null;
        t.itemRuyezhuang = null;
        t.itemShuizhuang = null;
        t.itemDanqingzhuang = null;

        // Each listener captures the fragment, so it is removed before the field is dropped;
        // dropping the field alone would leave the view pointing at the fragment.
        closeButton.setOnClickListener(null);
        closeButton = null;
        ganzaoItemView.setOnClickListener(null);
        ganzaoItemView = null;
        zhanchouItemView.setOnClickListener(null);
        zhanchouItemView = null;
        ruyezhuangItemView.setOnClickListener(null);
        ruyezhuangItemView = null;
        shuizhuangItemView.setOnClickListener(null);
        shuizhuangItemView = null;
        danqingzhuangItemView.setOnClickListener(null);
        danqingzhuangItemView = null;
    }
}
