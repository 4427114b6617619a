/*
 * Looks up every view the web player fragment needs in the inflated layout and stores it into the
 * fragment's fields, then clears those fields again on unbind. The constructor runs once per
 * inflated source view. Each lookup throws if its id is missing or the view has a different type,
 * so the layout must contain all of these ids. No listeners are registered here, so unbind only
 * has to drop view references. Unbind may run once per binding; a second call throws.
 */
package com.evnotra.crazy.ui.player;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.DanMu.DanMuLayout;
import com.evnotra.crazy.views.DanMu.IndexDanMu;
import com.evnotra.lib.utilandview.view.ProgressWheel;

public class WebPlayerFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It is non-null from construction until unbind, and null afterwards,
     * which is the state unbind checks to detect a repeated call.
     */
    private WebPlayerFragment target;

    /**
     * Annotated to run on the UI thread, since it reads the view tree of source.
     */
    @UiThread
    public WebPlayerFragment_ViewBinding(WebPlayerFragment target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call searches source for the id and casts the result to the
        // given class. The quoted text names the field in the exception thrown when the view is
        // absent or of the wrong type.
        target.pwLoading = Utils.findRequiredViewAsType(source, R.id.pw_loading, "field 'pwLoading'", ProgressWheel.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        target.surfaceview = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'surfaceview'", SurfaceView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.ivBig = Utils.findRequiredViewAsType(source, R.id.iv_big, "field 'ivBig'", ImageView.class);
        // The field name and the layout id differ here: rlController is bound to rl_title_real.
        target.rlController = Utils.findRequiredViewAsType(source, R.id.rl_title_real, "field 'rlController'", RelativeLayout.class);
        // dml is a DanMuLayout, while dml3 further down is an IndexDanMu bound to the id dm_3, so
        // the two are different view types.
        target.dml = Utils.findRequiredViewAsType(source, R.id.dml, "field 'dml'", DanMuLayout.class);
        target.ivBack2 = Utils.findRequiredViewAsType(source, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
        target.ivBack3 = Utils.findRequiredViewAsType(source, R.id.iv_back3, "field 'ivBack3'", ImageView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.ivPlay2 = Utils.findRequiredViewAsType(source, R.id.iv_play2, "field 'ivPlay2'", ImageView.class);
        target.ivPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'ivPause'", ImageView.class);
        target.ivPause2 = Utils.findRequiredViewAsType(source, R.id.iv_pause2, "field 'ivPause2'", ImageView.class);
        target.ivPause3 = Utils.findRequiredViewAsType(source, R.id.iv_pause3, "field 'ivPause3'", ImageView.class);
        target.etDanMu2 = Utils.findRequiredViewAsType(source, R.id.et_dan_mu2, "field 'etDanMu2'", EditText.class);
        target.tvSend2 = Utils.findRequiredViewAsType(source, R.id.tv_send2, "field 'tvSend2'", TextView.class);
        target.ivDanMuSwitch2 = Utils.findRequiredViewAsType(source, R.id.iv_dan_mu_switch2, "field 'ivDanMuSwitch2'", ImageView.class);
        target.tvClarity2 = Utils.findRequiredViewAsType(source, R.id.tv_clarity2, "field 'tvClarity2'", TextView.class);
        target.llController2 = Utils.findRequiredViewAsType(source, R.id.ll_controller2, "field 'llController2'", LinearLayout.class);
        target.llClarity2 = Utils.findRequiredViewAsType(source, R.id.ll_clarity2, "field 'llClarity2'", LinearLayout.class);
        target.llClarity3 = Utils.findRequiredViewAsType(source, R.id.ll_clarity3, "field 'llClarity3'", LinearLayout.class);
        target.ivLike2 = Utils.findRequiredViewAsType(source, R.id.iv_like2, "field 'ivLike2'", ImageView.class);
        target.ivLike3 = Utils.findRequiredViewAsType(source, R.id.iv_like3, "field 'ivLike3'", ImageView.class);
        target.seekbar2 = Utils.findRequiredViewAsType(source, R.id.seekbar2, "field 'seekbar2'", SeekBar.class);
        target.rlVideoController2 = Utils.findRequiredViewAsType(source, R.id.rl_video_controller2, "field 'rlVideoController2'", RelativeLayout.class);
        target.rlVideoController3 = Utils.findRequiredViewAsType(source, R.id.rl_video_controller3, "field 'rlVideoController3'", RelativeLayout.class);
        target.ivDanMuSwitch3 = Utils.findRequiredViewAsType(source, R.id.iv_dan_mu_switch3, "field 'ivDanMuSwitch3'", ImageView.class);
        target.tvClarity3 = Utils.findRequiredViewAsType(source, R.id.tv_clarity3, "field 'tvClarity3'", TextView.class);
        target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
        target.dml3 = Utils.findRequiredViewAsType(source, R.id.dm_3, "field 'dml3'", IndexDanMu.class);
        target.tvReply3 = Utils.findRequiredViewAsType(source, R.id.tv_reply3, "field 'tvReply3'", TextView.class);
        target.ivReply3 = Utils.findRequiredViewAsType(source, R.id.iv_reply3, "field 'ivReply3'", ImageView.class);
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this method as well.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The reference is copied into a local so the fields can still be cleared after
        // this.target is nulled.
        WebPlayerFragment target = this.target;
        // A repeated unbind fails fast here instead of silently nulling fields that a newer
        // binding may have set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field resets means any later call to unbind hits the guard
        // above.
        this.target = null;

        // Nulling each field keeps the fragment from holding the destroyed view hierarchy. After
        // this point every one of these fields is null until a new binding sets them again.
        target.pwLoading = null;
        target.seekbar = null;
        target.surfaceview = null;
        target.ivPlay = null;
        target.ivBig = null;
        target.rlController = null;
        target.dml = null;
        target.ivBack2 = null;
        target.ivBack3 = null;
        target.tvTitle2 = null;
        target.ivPlay2 = null;
        target.ivPause = null;
        target.ivPause2 = null;
        target.ivPause3 = null;
        target.etDanMu2 = null;
        target.tvSend2 = null;
        target.ivDanMuSwitch2 = null;
        target.tvClarity2 = null;
        target.llController2 = null;
        target.llClarity2 = null;
        target.llClarity3 = null;
        target.ivLike2 = null;
        target.ivLike3 = null;
        target.seekbar2 = null;
        target.rlVideoController2 = null;
        target.rlVideoController3 = null;
        target.ivDanMuSwitch3 = null;
        target.tvClarity3 = null;
        target.tvTitle3 = null;
        target.dml3 = null;
        target.tvReply3 = null;
        target.ivReply3 = null;
    }
}
