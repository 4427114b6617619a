/*
 * Shows a feed section as a horizontally scrolling row of video cards under a tappable header. The
 * constructor chain ends in initView, which inflates the layout into this view, sets up the
 * RecyclerView and creates the adapter with no data. setData later swaps in a content block's
 * list. Each bound card loads its cover, shows its title and a formatted duration, and opens the
 * video detail screen when tapped. A header tap posts a SyncEvent carrying 51 on the default
 * EventBus.
 */
package com.evnotra.crazy.views.listcells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.LayoutFeedVideoListBinding;
import com.evnotra.crazy.entity.FeedFlowEntity1;
import com.evnotra.crazy.ui.communitys.VideoDetailCommunityActivity;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import events.SyncEvent;

public class FeedVideoListView extends LinearLayout {
    public Context context;
    public FeedVideoAdapter adapter;

    public FeedVideoListView(Context context) {
        this(context, null);
    }

    public FeedVideoListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedVideoListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutFeedVideoListBinding vb =
                LayoutFeedVideoListBinding.inflate(LayoutInflater.from(context), this, true);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Nested scrolling is turned off so this horizontal list does not take part in nested
        // scrolling with an outer scrolling parent.
        vb.rvFeedVideoList.setNestedScrollingEnabled(false);
        vb.rvFeedVideoList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts with no list; items arrive only through setData.
        adapter = new FeedVideoAdapter(context, null);
        vb.rvFeedVideoList.setAdapter(adapter);
        vb.rlFeedVideoListTop.setOnClickListener(this::onEventClick);
    }

    public class FeedVideoAdapter extends SimpleRecyclerviewAdapter<FeedFlowEntity1.Content.ListContent> {

        public FeedVideoAdapter(Context context, List<FeedFlowEntity1.Content.ListContent> data) {
            super(context, data);
        }

        @Override
        public int getItemResource(int viewType) {
            return R.layout.item_feed_video_list;
        }

        @Override
        public void onBindHolder(CustomViewHolder holder, int position) {
            // Only the last item gets a right margin
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // Every other position is set back to 0 explicitly because holders are recycled. A
            // view that was last before may be rebound at another position and would otherwise
            // keep the 15dp margin.
            layoutParams.rightMargin = position == (data.size() - 1) ? DensityUtil.dip2px(15) : 0;
            holder.itemView.setLayoutParams(layoutParams);
            FeedFlowEntity1.Content.ListContent listContent = data.get(position);
            ImageLoader.getInstance().load(FeedVideoListView.this.context, listContent.cover_pic,
                    holder.getView(R.id.iv_item_feed_video_list_cover), true);
            // The length string is parsed as a double and truncated, so "3725.6" becomes 3725
            // seconds. That gives 3725/3600 = 1 hour, 3725%3600/60 = 2 minutes and 3725%60 = 5
            // seconds, shown as 01:02:05. A length of 125 seconds has no hours and shows as 02:05.
            // A non-numeric length throws NumberFormatException during binding.
            int length = (int) Double.parseDouble(listContent.length);
            int length_hour = length / 3600;
            int length_minute = length % 3600 / 60;
            int length_second = length % 60;
            String length_str = length_hour > 0 ?
                    String.format(Locale.getDefault(), "%02d:%02d:%02d", length_hour, length_minute, length_second)
                    : String.format(Locale.getDefault(), "%02d:%02d", length_minute, length_second);
            // mutate() gives this view its own drawable state, so setting alpha 127 of 255 (about
            // half opacity) does not change other views that share the same background resource.
            holder.getView(R.id.tv_item_feed_video_list_duration).getBackground().mutate().setAlpha(127);
            TextView tvName = holder.getView(R.id.tv_item_feed_video_list_name);
            TextView tvDuration = holder.getView(R.id.tv_item_feed_video_list_duration);
            tvName.setText(listContent.title);
            tvDuration.setText(length_str);
            // The lambda captures this position's item, so each card opens its own entry.
            holder.itemView.setOnClickListener(view -> openVideoDetail(listContent, view));
        }

        private static void openVideoDetail(FeedFlowEntity1.Content.ListContent listContent, View view) {
            // The id is parsed with Integer.parseInt, which throws NumberFormatException if it is
            // not a plain integer.
            VideoDetailCommunityActivity.start(view.getContext(), 0,
                    listContent.tid, Integer.parseInt(listContent.id));
        }
    }

    public void setData(FeedFlowEntity1.Content content) {
        // A null block returns early and leaves the previously shown items in place rather than
        // clearing them.
        if (content == null) return;
        adapter.removeAll();
        adapter.addAll(content.list);
    }

    public void onEventClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.rl_feed_video_list_top) {
            EventBus.getDefault().post(new SyncEvent(51));
        }
    }
}
