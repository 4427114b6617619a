/*
 * Binds the three views of VideoPlayerMoreDialogFragment from its inflated layout by id and clears
 * them on unbind. The constructor fills the fields, and unbind sets them back to null.
 */
package com.evnotra.crazy.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class VideoPlayerMoreDialogFragment_ViewBinding implements Unbinder {
    public VideoPlayerMoreDialogFragment target;

    @UiThread
    public VideoPlayerMoreDialogFragment_ViewBinding(VideoPlayerMoreDialogFragment target, View source) {
        this.target = target;

        // Throws with a message naming the field if the id is missing or the view has the wrong
        // type.
        target.mLlayRootView = Utils.findRequiredViewAsType(source, R.id.ll_dialog_video_root, "field 'mLlayRootView'", LinearLayout.class);
        target.mTvCopyLink = Utils.findRequiredViewAsType(source, R.id.tv_dialog_video_copy_link, "field 'mTvCopyLink'", TextView.class);
        target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_dialog_video_follow, "field 'mTvFollow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayerMoreDialogFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlayRootView = null;
        target.mTvCopyLink = null;
        target.mTvFollow = null;
    }
}
