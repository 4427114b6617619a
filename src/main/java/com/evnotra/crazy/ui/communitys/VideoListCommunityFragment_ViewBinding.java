/*
 * Connects a fragment's recycler list field to its view in the inflated layout, and later breaks
 * that link. The constructor does the lookup once. unbind may then run only once, since it clears
 * the stored target and a second call throws.
 */
package com.evnotra.crazy.ui.communitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class VideoListCommunityFragment_ViewBinding implements Unbinder {
    public VideoListCommunityFragment target;

    @UiThread
    public VideoListCommunityFragment_ViewBinding(VideoListCommunityFragment target, View source) {
        this.target = target;

        // Fails with IllegalStateException, quoting the field name, if the id is absent from
        // source or the view is not an LRecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv_video_list_community, "field 'mRecyclerView'", LRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoListCommunityFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing fields is what makes a repeated unbind hit the check
        // above.
        this.target = null;

        target.mRecyclerView = null;
    }
}
