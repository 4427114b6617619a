/*
 * Binds a post's picture URLs into at most five cells and opens the full-screen browser on tap.
 * getItemCount caps the shown cells at five, and onBindHolder puts a see-all label on the fifth
 * cell when more pictures exist. onPicClick passes the whole uncapped list, so every picture can
 * be browsed.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PostDetail;
import com.evnotra.crazy.ui.communitys.BBSImageBrowerActivity;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;

import java.util.List;

public class PostImageAdapter extends SimpleRecyclerviewAdapter<String> {
    public final int type;
    public final PostDetail.DataEntity detail;
    /**
     * Read at tap time, so a change applies to later taps without rebinding.
     */
    public boolean allowSave;

    public PostImageAdapter(Context context, List<String> picList, int type, PostDetail.DataEntity detail) {
        super(context, picList);
        this.type = type;
        this.detail = detail;
    }

    @Override
    public int getItemResource(int viewType) {
        return R.layout.adapter_pic_item;
    }

    @Override
    public void onBindHolder(CustomViewHolder holder, int position) {
        ImageView iv = (ImageView) holder.getView(R.id.iv);
        TextView tvAll = (TextView) holder.getView(R.id.tv_all);
        View view = holder.getView(R.id.space);
        ImageLoader.getInstance().load(context, data.get(position), iv);
        // The spacer is hidden after the last shown cell, which is the fifth when there are more
        // than five pictures.
        if (position == getItemCount() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        iv.setOnClickListener(v -> onPicClick(position, v));
        // E.g. 8 pictures show 5 cells with the label on the fifth; tapping that cell opens the
        // browser at index 4 of all 8.
        if (position == 4 && data.size() > 5) {
            tvAll.setVisibility(View.VISIBLE);
        } else {
            tvAll.setVisibility(View.GONE);
        }
    }

    private void onPicClick(int position, View view) {
        // 统计事件
        AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "图片查看");
        // 进入图片浏览页面查看大图
        BBSImageBrowerActivity.startFull(context, type, data, position, detail, allowSave);
    }

    @Override
    public int getItemCount() {
        if (data.size() <= 5) {
            return super.getItemCount();
        }
        return 5;
    }

    public void setAllowSave(boolean allowSave) {
        this.allowSave = allowSave;
    }
}
