/*
 * Binds a SamePrengPostAdapter.ViewHolder to the five views of a post row: avatar, title, author,
 * view count and reply count. The constructor fills the fields and unbind clears them once,
 * throwing if called again. The class is generic and open, so it can be extended for a holder
 * subclass.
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

public class SamePrengPostAdapter$ViewHolder_ViewBinding<T extends SamePrengPostAdapter.ViewHolder> implements Unbinder {
    /**
     * Holder being filled. It is protected for subclasses and set to null by unbind.
     */
    protected T target;

    /**
     * All five ids are required in the source layout. A missing id throws, naming the field in its
     * description string.
     */
    @UiThread
    public SamePrengPostAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.civ_headimg, "field 'ivHead'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        target.tvViews = Utils.findRequiredViewAsType(source, R.id.tv_readcount, "field 'tvViews'", TextView.class);
        target.tvReplies = Utils.findRequiredViewAsType(source, R.id.tv_replycount, "field 'tvReplies'", TextView.class);
    }

    /**
     * Overrides must call this method because of CallSuper, otherwise these fields stay bound.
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
