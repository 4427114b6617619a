/*
 * Binds a SameAreaPostAdapter.ViewHolder to the five views of a normal post row: avatar, title,
 * author, view count and reply count. The class is generic and not final, and target is protected,
 * so a subclass binding a subclass of the holder can extend it. unbind clears everything once and
 * throws if called again.
 */
package com.evnotra.crazy.ui.communitys;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class SameAreaPostAdapter$ViewHolder_ViewBinding<T extends SameAreaPostAdapter.ViewHolder> implements Unbinder {
    /**
     * Holder being filled. It is protected so subclasses can reach it, and null after unbind.
     */
    protected T target;

    @UiThread
    public SameAreaPostAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.civ_headimg, "field 'ivHead'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_readcount, "field 'tvViews'", TextView.class);
        target.tvReplies = Utils.findRequiredViewAsType(source, R.id.tv_replycount, "field 'tvReplies'", TextView.class);
    }

    /**
     * Marked CallSuper, so an overriding unbind must call this one for these five fields to be
     * cleared. A repeated call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvTitle = null;
        target.tvAuthor = null;
        target.tvViews = null;
        target.tvReplies = null;
    }
}
