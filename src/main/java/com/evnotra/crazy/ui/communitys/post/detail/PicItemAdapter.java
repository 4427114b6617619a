/*
 * Shows a post's images in a RecyclerView, capping the visible rows at MAX_NUM and opening a
 * full-screen image browser on tap. getItemCount limits the rows. onBindHolder loads each image,
 * toggles the trailing spacer, and on the last visible slot shows the overflow label when more
 * images exist. The tap handler passes tid, postDetailData and isEvent along with the images.
 * isEvent is read when the tap happens, so setEvent must be called before a tap for the flag to
 * reach the browser.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PostDetail;
import com.evnotra.crazy.ui.communitys.BBSImageBrowerActivity;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;

import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.ImageLoader;

import java.util.List;

public class PicItemAdapter extends SimpleRecyclerviewAdapter<String> {

    /**
     * Upper bound on rows shown. With 8 images, getItemCount returns 5 and the overflow label
     * appears on position 4.
     */
    public static final int MAX_NUM = 5;
    public int tid;

    public PostDetail.DataEntity postDetailData;

    public boolean isEvent;

    public PicItemAdapter(Context context, List<String> data, int tid, PostDetail.DataEntity data1) {
        super(context, data);
        this.tid = tid;
        postDetailData = data1;
    }

    @Override
    public int getItemCount() {
        if (data.size() <= MAX_NUM) {
            return super.getItemCount();
        } else {
            return MAX_NUM;
        }
    }

    @Override
    public int getItemResource(int viewType) {
        return R.layout.adapter_pic_item;
    }

    @Override
    public void onBindHolder(CustomViewHolder holder, int position) {
        ImageView ivPic = holder.getView(R.id.iv);
        TextView tv = holder.getView(R.id.tv_all);
        View space = holder.getView(R.id.space);

        ImageLoader.getInstance().displayImage(context, data.get(position), ivPic);
        // Hides the spacer only after the item that is the final entry of data. Every other item
        // keeps its spacing.
        if (position == data.size() - 1) {
            space.setVisibility(View.GONE);
        } else {
            space.setVisibility(View.VISIBLE);
        }
        // The browser gets the full data list, including entries beyond the cap, plus the position
        // of the tapped image.
        ivPic.setOnClickListener(v -> {
            AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "图片查看");
            BBSImageBrowerActivity.startFull(context, tid, data, position, postDetailData, isEvent);
        });
        // Shows the overflow label only on index MAX_NUM - 1 and only when data holds more than
        // MAX_NUM entries. With exactly 5 images it stays hidden.
        if (position == MAX_NUM - 1 && data.size() > MAX_NUM) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    public void setEvent(boolean event) {
        isEvent = event;
    }
}
