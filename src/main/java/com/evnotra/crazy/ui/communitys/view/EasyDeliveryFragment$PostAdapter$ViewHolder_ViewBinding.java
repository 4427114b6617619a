/*
 * Binds the seven row views of PostAdapter.ViewHolder to their ids in a source view and clears
 * them on unbind. The constructor looks up each id with Utils.findRequiredViewAsType, giving the
 * field name for its error message and the class the view must have. unbind works once: it clears
 * target, then nulls every field, and any later call throws.
 */
package com.evnotra.crazy.ui.communitys.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class EasyDeliveryFragment$PostAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private EasyDeliveryFragment.PostAdapter.ViewHolder target;

    @UiThread
    public EasyDeliveryFragment$PostAdapter$ViewHolder_ViewBinding(EasyDeliveryFragment.PostAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.btnJieBang = Utils.findRequiredViewAsType(source, R.id.btn_jiebang, "field 'btnJieBang'", TextView.class);
        target.llEasyDeliveryQuickReply = Utils.findRequiredViewAsType(source, R.id.ll_quick_reply, "field 'llEasyDeliveryQuickReply'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EasyDeliveryFragment.PostAdapter.ViewHolder target = this.target;
        // A second unbind finds target null and throws IllegalStateException instead of nulling
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMessage = null;
        target.ivHead = null;
        target.tvUserName = null;
        target.tvDate = null;
        target.btnJieBang = null;
        target.llEasyDeliveryQuickReply = null;
    }
}
