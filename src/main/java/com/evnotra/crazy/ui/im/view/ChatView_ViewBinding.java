/*
 * Binds the views of one chat message view into fields of a ChatView: time, avatar, name, text,
 * quote, image, audio, post preview, send status and read status. The constructor looks up all
 * twenty ids in source and fails at the first one that is missing or of the wrong class. Unbind
 * nulls the same twenty fields in the same order. Because every lookup is required, the layout
 * behind source must contain all twenty ids, or binding throws.
 */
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

public class ChatView_ViewBinding implements Unbinder {
    public ChatView target;

    @UiThread
    public ChatView_ViewBinding(ChatView target, View source) {
        this.target = target;

        // The quoted name is only text for the exception message, so it may differ from the field
        // it fills, as with tvTime here for timeText.
        target.timeText = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        // Kept as a plain View with no cast, so any view type with this id is accepted.
        target.leaveCover = Utils.findRequiredView(source, R.id.v_leave_cover, "field 'vLeaveCover'");
        target.contentText = Utils.findRequiredViewAsType(source, R.id.tv_content,
                "field 'tvContent'", TextView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.llContent,
                "field 'llContent'", LinearLayout.class);
        target.quoteView = Utils.findRequiredViewAsType(source, R.id.tvQuote, "field 'tvQuote'", TextView.class);
        target.contentImage = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'",
                ImageView.class);
        target.audioLayout = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'llAudio'",
                LinearLayout.class);
        // LCIMPlayButton is resolved from this package, so the view under btn_audio must be of
        // that class or a subclass for the cast to succeed.
        target.audioButton = Utils.findRequiredViewAsType(source, R.id.btn_audio, "field 'btnAudio'",
                LCIMPlayButton.class);
        target.audioText = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
        target.postLayout = Utils.findRequiredView(source, R.id.cl_post_content,
                "field 'vPostContentLayout'");
        target.postSubjectText = Utils.findRequiredViewAsType(source, R.id.tv_post_subject,
                "field 'tvPostSubject'", TextView.class);
        target.postMessageText = Utils.findRequiredViewAsType(source, R.id.tv_post_message,
                "field 'tvPostMessage'", TextView.class);
        target.postImage = Utils.findRequiredViewAsType(source, R.id.iv_post_img,
                "field 'ivPostImg'", ImageView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_uname, "field 'tvUname'", TextView.class);
        target.statusFrame = Utils.findRequiredViewAsType(source, R.id.fl_status,
                "field 'statusLayout'", FrameLayout.class);
        target.statusProgress = Utils.findRequiredViewAsType(source, R.id.pb_chat_status,
                "field 'progressBar'", ProgressBar.class);
        target.errorStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_error_status,
                "field 'errorView'", ImageView.class);
        target.readStatusToggle = Utils.findRequiredViewAsType(source, R.id.tb_read_status,
                "field 'tbReadStatus'", ToggleButton.class);
        target.flChatAllContent = Utils.findRequiredViewAsType(source, R.id.fl_chat_all_content,
                "field 'flChatAllContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local and nulls the field before clearing, so a second unbind finds
        // null and throws instead of silently doing nothing.
        ChatView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these drops the ChatView's references to its child views; the views themselves
        // are left unchanged, and there are no listeners to remove.
        target.timeText = null;
        target.avatarView = null;
        target.leaveCover = null;
        target.contentText = null;
        target.contentLayout = null;
        target.quoteView = null;
        target.contentImage = null;
        target.audioLayout = null;
        target.audioButton = null;
        target.audioText = null;
        target.postLayout = null;
        target.postSubjectText = null;
        target.postMessageText = null;
        target.postImage = null;
        target.nameText = null;
        target.statusFrame = null;
        target.statusProgress = null;
        target.errorStatusIcon = null;
        target.readStatusToggle = null;
        target.flChatAllContent = null;
    }
}
