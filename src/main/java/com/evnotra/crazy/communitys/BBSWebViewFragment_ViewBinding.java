/*
 * Wires the fragment's web view, its video and non-video layouts, the refresh icon and the
 * no-network panel from a source view into the target's fields. Debounced clicks on the panel are
 * forwarded to onNoNetworkClick. The constructor must run before those fields are used, and unbind
 * reverses the binding and detaches the click listener.
 */
package com.evnotra.crazy.communitys;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.VideoEnabledWebView;

public class BBSWebViewFragment_ViewBinding<T extends BBSWebViewFragment> implements Unbinder {
    protected T target;
    private View llNoNetworkView;
    @UiThread
    public BBSWebViewFragment_ViewBinding(final T target, View source) {
        this.target = target;
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", VideoEnabledWebView.class);
        target.nonVideoLayout = Utils.findRequiredViewAsType(source, R.id.nonVideoLayout, "field 'nonVideoLayout'", RelativeLayout.class);
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.img_post_detail_refresh, "field 'ivRefresh'", ImageView.class);
        View llNoNetwork = Utils.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork' and method 'onNoNetworkClick'");
        target.llNoNetwork = llNoNetwork;
        // A private copy of the panel is kept so unbind can still detach its listener after the
        // target's field has been set to null.
        llNoNetworkView = llNoNetwork;
        llNoNetwork.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNoNetworkClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.webview = null;
        target.nonVideoLayout = null;
        target.videoLayout = null;
        target.ivRefresh = null;
        target.llNoNetwork = null;
        llNoNetworkView.setOnClickListener(null);
        llNoNetworkView = null;
        this.target = null;
    }
}
