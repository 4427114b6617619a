/*
 * Binds the seven title-bar and status views of StoreWebViewFragment from an inflated layout by
 * ID, and clears them again on unbind. findRequiredViewAsType throws if a view is missing or has
 * another type, naming the field in its message.
 */
package com.evnotra.crazy.ui.webview;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class StoreWebViewFragment_ViewBinding implements Unbinder {
    public StoreWebViewFragment target;

    @UiThread
    public StoreWebViewFragment_ViewBinding(StoreWebViewFragment target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", Button.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
        target.rlAbout = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
        target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", RelativeLayout.class);
        target.imgPostDetailRefresh = Utils.findRequiredViewAsType(source, R.id.img_post_detail_refresh, "field 'imgPostDetailRefresh'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StoreWebViewFragment target = this.target;
        // A second unbind fails here because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views so they can be released.
        target.btnBack = null;
        target.tvTitle = null;
        target.btnTitleRight = null;
        target.rlTitle = null;
        target.rlAbout = null;
        target.llNoNetwork = null;
        target.imgPostDetailRefresh = null;
    }
}
