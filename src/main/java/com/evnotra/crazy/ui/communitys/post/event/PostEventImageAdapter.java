/*
 * Shows a list of image address strings as a horizontal row of images, loading each string into
 * the layout's iv view through ImageLoader. The number of rows laid out is capped by maxCount, so
 * a long list shows only its leading entries.
 */
package com.evnotra.crazy.ui.communitys.post.event;

import android.content.Context;
import android.widget.ImageView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;

import java.util.List;

/**
 * 查看其他活动页面，子项图片
 */

public class PostEventImageAdapter extends SimpleRecyclerviewAdapter<String> {
    /**
     * Upper bound on shown images; it starts at 8, and callers lower it through setMaxCount before
     * the adapter is attached.
     */
    public int maxCount = 8;

    public PostEventImageAdapter(Context context, List<String> data) {
        super(context, data);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        // Takes the smaller of the list size and the cap: with 12 strings and maxCount 5 this
        // returns 5, so positions 5 to 11 are never bound.
        return Math.min(super.getItemCount(), maxCount);
    }

    @Override
    public int getItemResource(int viewType) {
        return R.layout.adapter_post_event_image;
    }

    @Override
    public void onBindHolder(CustomViewHolder holder, int position) {
        ImageView iv = (ImageView) holder.getView(R.id.iv);
        ImageLoader.getInstance().loadImage(context, data.get(position), iv);
    }
}
