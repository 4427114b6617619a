/*
 * Looks up five views of the conversation screen in a source view by resource id and stores each
 * into a field of the given ConversationActivity, then clears those fields on unbind. The
 * constructor needs a source that already contains every id, and unbind may run only once per
 * binding.
 */
package com.evnotra.crazy.ui.im;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.im.view.GroupChatClosedBottomView;
import com.evnotra.crazy.utils.leancloud.LCIMInputBottomBar;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import butterknife.internal.Utils;

public class ConversationActivity_ViewBinding implements Unbinder {
    public ConversationActivity target;

    @UiThread
    public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, with the quoted field name in its message,
        // when the id is absent from source or the view is not of the given class, so a layout
        // mismatch fails here at bind time.
        target.lrv1 = Utils.findRequiredViewAsType(source, R.id.lrv1, "field 'lrv1'", LRecyclerView.class);
        target.inputBottomBar = Utils.findRequiredViewAsType(source, R.id.view_inputbottombar,
                "field 'inputBottomBar'", LCIMInputBottomBar.class);
        target.vNotifyBar = Utils.findRequiredViewAsType(source, R.id.tv_notify_bar,
                "field 'vNotifyBar'", TextView.class);
        target.gccbv1 = Utils.findRequiredViewAsType(source, R.id.gccbv1, "field 'gccbv1'",
                GroupChatClosedBottomView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConversationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first makes any later unbind hit the null check above.
        this.target = null;

        target.lrv1 = null;
        target.inputBottomBar = null;
        target.vNotifyBar = null;
        target.gccbv1 = null;
        target.tvTips = null;
    }
}
