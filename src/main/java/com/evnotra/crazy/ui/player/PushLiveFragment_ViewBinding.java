/*
 * Binds PushLiveFragment's controls and title text, all found by id in source. Five views (camera
 * surface, push, orientation, beauty, clarity) are both fragment fields and click targets, back is
 * a click target only, and the title is a field only. Each click target gets its own listener
 * object built from this binding and the fragment, and is kept here so unbind can detach it.
 */
package com.evnotra.crazy.ui.player;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

import com.app.main.ui.player.PushLiveBackClickListener;
import com.app.main.ui.player.PushLiveBeautyClickListener;
import com.app.main.ui.player.PushLiveClarityClickListener;
import com.app.main.ui.player.PushLiveOrientationClickListener;
import com.app.main.ui.player.PushLivePushClickListener;
import com.app.main.ui.player.PushLiveSurfaceClickListener;

public class PushLiveFragment_ViewBinding implements Unbinder {
    public PushLiveFragment target;
    public View viewCameraSurface;
    public View viewIvPush;
    public View viewIvOrientation;
    public View viewIvBeauty;
    public View viewTvClarity;
    public View viewIvBack;

    @UiThread
    public PushLiveFragment_ViewBinding(final PushLiveFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the listener. findRequiredView fails if the id is
        // missing, and castView then fails if the view is not a SurfaceView.
        view = Utils.findRequiredView(source, R.id.camera_surface, "field 'cameraSurface' and method 'onViewClicked'");
        target.cameraSurface = Utils.castView(view, R.id.camera_surface, "field 'cameraSurface'", SurfaceView.class);
        viewCameraSurface = view;
        view.setOnClickListener(new PushLiveSurfaceClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.iv_push, "field 'ivPush' and method 'onViewClicked'");
        target.ivPush = Utils.castView(view, R.id.iv_push, "field 'ivPush'", ImageView.class);
        viewIvPush = view;
        view.setOnClickListener(new PushLivePushClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.iv_orientation, "field 'ivOrientation' and method 'onViewClicked'");
        target.ivOrientation = Utils.castView(view, R.id.iv_orientation, "field 'ivOrientation'", ImageView.class);
        viewIvOrientation = view;
        view.setOnClickListener(new PushLiveOrientationClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.iv_beauty, "field 'ivBeauty' and method 'onViewClicked'");
        target.ivBeauty = Utils.castView(view, R.id.iv_beauty, "field 'ivBeauty'", ImageView.class);
        viewIvBeauty = view;
        view.setOnClickListener(new PushLiveBeautyClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.tv_clarity, "field 'tvClarity' and method 'onViewClicked'");
        target.tvClarity = Utils.castView(view, R.id.tv_clarity, "field 'tvClarity'", TextView.class);
        viewTvClarity = view;
        view.setOnClickListener(new PushLiveClarityClickListener(this,target));
        // The fragment's blink tick reads this field and stops once unbind sets it back to null.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new PushLiveBackClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local before nulling the field lets the rest of unbind clear the
        // fragment's views, while a repeated call throws.
        PushLiveFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fragment fields are cleared first. Then each stored view drops its click listener,
        // so none keeps holding a listener that references this binding and the fragment.
        target.cameraSurface = null;
        target.ivPush = null;
        target.ivOrientation = null;
        target.ivBeauty = null;
        target.tvClarity = null;
        target.tvTitle = null;

        viewCameraSurface.setOnClickListener(null);
        viewCameraSurface = null;
        viewIvPush.setOnClickListener(null);
        viewIvPush = null;
        viewIvOrientation.setOnClickListener(null);
        viewIvOrientation = null;
        viewIvBeauty.setOnClickListener(null);
        viewIvBeauty = null;
        viewTvClarity.setOnClickListener(null);
        viewTvClarity = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
