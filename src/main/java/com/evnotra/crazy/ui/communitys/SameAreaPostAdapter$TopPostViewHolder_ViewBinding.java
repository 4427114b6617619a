/*
 * Binds a TopPostViewHolder to the five views of a pinned-post row, looked up by resource id when
 * the binding is constructed and cleared again by unbind. A second unbind throws
 * IllegalStateException because the holder reference is already null.
 */
package com.evnotra.crazy.ui.communitys;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public final class SameAreaPostAdapter$TopPostViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; it is null once unbind has run.
     */
    private SameAreaPostAdapter.TopPostViewHolder target;

    /**
     * Every lookup is required, so the layout must contain all five ids. The title and the two
     * icons are cast to their widget types, while the two separator views stay plain View.
     */
    @UiThread
    public SameAreaPostAdapter$TopPostViewHolder_ViewBinding(SameAreaPostAdapter.TopPostViewHolder target, View source) {
        this.target = target;

        target.tvPostTitle = Utils.findRequiredViewAsType(source, R.id.community_list_stick_text, "field 'tvPostTitle'", TextView.class);
        target.listDriver = Utils.findRequiredView(source, R.id.community_list_driver, "field 'listDriver'");
        target.vSplite = Utils.findRequiredView(source, R.id.v_splite, "field 'vSplite'");
        target.ivEssence = Utils.findRequiredViewAsType(source, R.id.iv_essence, "field 'ivEssence'", ImageView.class);
        target.ivHavePic = Utils.findRequiredViewAsType(source, R.id.iv_havepic, "field 'ivHavePic'", ImageView.class);
    }

    /**
     * Takes a local copy first, then clears the holder reference and each field.
     */
    @Override
    public void unbind() {
        SameAreaPostAdapter.TopPostViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPostTitle = null;
        target.listDriver = null;
        target.vSplite = null;
        target.ivEssence = null;
        target.ivHavePic = null;
    }
}
