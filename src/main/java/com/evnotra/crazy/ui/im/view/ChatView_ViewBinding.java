package com.evnotra.crazy.ui.im.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

import butterknife.internal.Utils;

/**
 * Fills twenty view fields of ChatView. Each field set in the constructor has a matching null in
 * unbind, so a new field needs both.
 */
public class ChatView_ViewBinding implements Unbinder {
    public ChatView target;

    /**
     * Construct only on the UI thread, where the views under source are read.
     */
    @UiThread
    public ChatView_ViewBinding(ChatView target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        // vLeaveCover and vPostContentLayout are bound without a type argument and stay plain
        // Views. The rest carry their widget class.
        target.vLeaveCover = Utils.findRequiredView(source, R.id.v_leave_cover, "field 'vLeaveCover'");
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content,
                "field 'tvContent'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent,
                "field 'llContent'", LinearLayout.class);
        target.tvQuote = Utils.findRequiredViewAsType(source, R.id.tvQuote, "field 'tvQuote'", TextView.class);
        target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'",
                ImageView.class);
        target.llAudio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'llAudio'",
                LinearLayout.class);
        // LCIMPlayButton lives in this package, so it needs no import.
        target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btn_audio, "field 'btnAudio'",
                LCIMPlayButton.class);
        target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
        target.vPostContentLayout = Utils.findRequiredView(source, R.id.cl_post_content,
                "field 'vPostContentLayout'");
        target.tvPostSubject = Utils.findRequiredViewAsType(source, R.id.tv_post_subject,
                "field 'tvPostSubject'", TextView.class);
        target.tvPostMessage = Utils.findRequiredViewAsType(source, R.id.tv_post_message,
                "field 'tvPostMessage'", TextView.class);
        target.ivPostImg = Utils.findRequiredViewAsType(source, R.id.iv_post_img,
                "field 'ivPostImg'", ImageView.class);
        target.tvUname = Utils.findRequiredViewAsType(source, R.id.tv_uname, "field 'tvUname'", TextView.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.fl_status,
                "field 'statusLayout'", FrameLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_chat_status,
                "field 'progressBar'", ProgressBar.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.iv_error_status,
                "field 'errorView'", ImageView.class);
        target.tbReadStatus = Utils.findRequiredViewAsType(source, R.id.tb_read_status,
                "field 'tbReadStatus'", ToggleButton.class);
        target.flChatAllContent = Utils.findRequiredViewAsType(source, R.id.fl_chat_all_content,
                "field 'flChatAllContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The null check makes unbind single-use. The first call clears target, and a second
        // throws IllegalStateException.
        ChatView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these drops ChatView's hold on the views, even if ChatView itself stays alive.
        target.tvTime = null;
        target.ivAvatar = null;
        target.vLeaveCover = null;
        target.tvContent = null;
        target.llContent = null;
        target.tvQuote = null;
        target.ivContent = null;
        target.llAudio = null;
        target.btnAudio = null;
        target.tvAudio = null;
        target.vPostContentLayout = null;
        target.tvPostSubject = null;
        target.tvPostMessage = null;
        target.ivPostImg = null;
        target.tvUname = null;
        target.statusLayout = null;
        target.progressBar = null;
        target.errorView = null;
        target.tbReadStatus = null;
        target.flChatAllContent = null;
    }
}
