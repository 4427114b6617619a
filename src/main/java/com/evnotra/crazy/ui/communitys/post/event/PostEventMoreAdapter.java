/*
 * Lists other events, each row showing a picture, title, description, follower count and time
 * range, plus a nested horizontal row of up to five follower images. Tapping a row opens the
 * event's link through CommonActivity.openUrl.
 */
package com.evnotra.crazy.ui.communitys.post.event;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PostEventMore;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;

import java.util.List;

/**
 * 互动报名 -- 更多
 */
public class PostEventMoreAdapter extends SimpleRecyclerviewAdapter<PostEventMore> {
    public PostEventMoreAdapter(Context context, List<PostEventMore> data) {
        super(context, data);
    }

    @Override
    public int getItemResource(int viewType) {
        return R.layout.adapter_post_event_more;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHolder(CustomViewHolder holder, int position) {
        PostEventMore postEventMore = getItem(position);
        ImageLoader.getInstance().displayImage(context, postEventMore.getPic_url(), holder.getAsImageView(R.id.iv));
        holder.getAsTextView(R.id.tv_title).setText(postEventMore.getTitle());
        holder.getAsTextView(R.id.tv_des).setText(postEventMore.getDesc());
        // Appending "" turns the count into text; passing an int straight to setText would be read
        // as a string resource id.
        holder.getAsTextView(R.id.tv_follow_num).setText(postEventMore.getFollow_count() + "");
        holder.getAsTextView(R.id.tv_time).setText(postEventMore.getTime_range());

        // Each bind creates a new layout manager and image adapter, so a recycled row always shows
        // the current item's followers.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        RecyclerView rv = (RecyclerView) holder.getView(R.id.rv);
        rv.setLayoutManager(layoutManager);
        PostEventImageAdapter adapter = new PostEventImageAdapter(context, postEventMore.getFollow_user());
        // Lowers the image adapter's default cap of 8 to 5 images.
        adapter.setMaxCount(5);
        rv.setAdapter(adapter);

        // The click goes on ll_root and opens the link of the item captured at bind time.
        View.OnClickListener listener = v -> openLink(postEventMore, v);
        holder.getView(R.id.ll_root).setOnClickListener(listener);
    }

    public final void openLink(PostEventMore more, View view) {
        CommonActivity.openUrl(context, more.getLink());
    }
}
