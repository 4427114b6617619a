/*
 * Feeds a RecyclerView with home feed entries. Each entry's raw type becomes a view type, a
 * matching cell view is built, and the entry is bound to it. A refresh goes through addAllAtFirst,
 * which drops hidden entries, replaces older entries of the refreshable kinds and inserts a marker
 * row between new and old content. Later pages go through addAllAtLast. Both methods then move one
 * hard ad to a fixed index and renumber post rows. The marker index, the post-number map and the
 * clicked tids are shared state that the binders read, and cell callbacks feed clicks and hide
 * requests back into it.
 */
package com.evnotra.crazy.fragments;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.FeedFlowEntity1;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.views.listcells.AdvertiseView;
import com.evnotra.crazy.views.listcells.BaiduUnionAdView;
import com.evnotra.crazy.views.listcells.BigAdvertiseView;
import com.evnotra.crazy.views.listcells.CampaignView;
import com.evnotra.crazy.views.listcells.FeedVideoListView;
import com.evnotra.crazy.views.listcells.FlashSaleView;
import com.evnotra.crazy.views.listcells.HistoricalView;
import com.evnotra.crazy.views.listcells.LivePlayView;
import com.evnotra.crazy.views.listcells.NormalItemView;
import com.evnotra.crazy.views.listcells.PostItemCallback;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import app.util.ToastUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFeedAdapter extends SimpleRecyclerviewAdapter<FeedFlowEntity1.Content> implements
    PostItemCallback {
    public static final int TYPE_BIG_ADVERTISE = 0;
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_POST = 2;
    public static final int TYPE_CAMPAIGN = 3;
    public static final int TYPE_BAIDU_UNION_AD = 4;
    public static final int TYPE_STORE = 5;
    public static final int TYPE_VIDEO_LIST = 6;
    public static final int TYPE_ADVERTISE = 17; // 小广告
    public static final int TYPE_HARD_AD = 51; // 硬广
    private static final int TYPE_HOME_FEED_HISTORIC = 34;
    private LRecyclerView lrv1;
    /**
     * Index in data of the marker row, or -1 before any marker exists; getItemViewType checks it
     * before it looks at the entry's type.
     */
    private int historicPosition = -1;
    /**
     * Both add methods move the first hard ad found at any other index to this index.
     */
    private int photoAdsPosition = 3;// 硬广插入的位置
    protected LayoutInflater layoutInflater;
    /**
     * Assigned only in the constructor, so every cell receives 17 (TYPE_ADVERTISE) as its flow
     * type.
     */
    private int informationFlowType; // 信息流类型
    private Map<Integer,Integer> postPositions = new HashMap<>();// 记录帖子的位置，key是在adapter中的位置，value是在页面显示的
    private OnHiddenPostClickListener onHiddenPostClickListener;
    private List<Integer> hasClickedTid = new ArrayList<>();//记录了点击过的tid

    HomeFeedAdapter(Context context, LRecyclerView lrv1) {
        super(context, Collections.<FeedFlowEntity1.Content>emptyList());
        this.lrv1 = lrv1;
        layoutInflater = LayoutInflater.from(this.context);
        informationFlowType = TYPE_ADVERTISE;

    }

    @Override
    public int getItemResource(int viewType) {
        // Cells are built in getItemView, so no layout resource is given here.
        return 0;
    }

    @Override
    protected View getItemView(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HOME_FEED_HISTORIC:
                return new HistoricalView(context);
            case TYPE_ADVERTISE:
                return new AdvertiseView(context);
            case TYPE_BAIDU_UNION_AD://百度联盟
                return new BaiduUnionAdView(context);
            case TYPE_CAMPAIGN://活动
                return new CampaignView(context);
            case TYPE_POST: //帖子
                return new NormalItemView(context);
            case TYPE_LIVE://直播
                return new LivePlayView(context);
            case TYPE_BIG_ADVERTISE://大广告
                return new BigAdvertiseView(context);
            case TYPE_STORE://闪购
                return new FlashSaleView(context);
            case TYPE_VIDEO_LIST://视频列表
                return new FeedVideoListView(context);
            case TYPE_HARD_AD://硬广
                return new AdvertiseView(context);
            // A view type with no case, such as one derived from an unknown raw type, gets the
            // historical-row layout; onBindHolder binds nothing to it.
            default:
                return View.inflate(parent.getContext(), R.layout.l_post_item_historical, null);
        }
    }

    @Override
    protected void onBindHolder(CustomViewHolder holder, int position) {
        // The same getItemViewType result chose the view class in getItemView, so each cast in the
        // binders matches the cell built for that position.
        switch (getItemViewType(position)) {
            case TYPE_HOME_FEED_HISTORIC:
                onBindHolder_Historic(holder);
                break;
            case TYPE_ADVERTISE:
                onBindHolder_Advertise(holder, position);
                break;
            case TYPE_BAIDU_UNION_AD://百度联盟
                onBindHolder_UnionAd(holder);
                break;
            case TYPE_CAMPAIGN://活动
                onBindHolder_Campaign(holder, position);
                break;
            case TYPE_POST: //帖子
                onBindHolder_Default(holder, position);
                break;
            case TYPE_LIVE://直播
                onBindHolder_Live(holder, position);
                break;
            case TYPE_BIG_ADVERTISE://大广告
                onBindHolder_BigAdvertise(holder, position);
                break;
            case TYPE_STORE:// 闪购
                onBindHolder_Store(holder, position);
                break;
            case TYPE_VIDEO_LIST:// 视频集
                onBindHolder_VideoList(holder,position);
                break;
            case TYPE_HARD_AD:// 硬广
                onBindHolder_Advertise(holder, position);
                break;
            default:
                break;
        }
    }

    private void onBindHolder_VideoList(CustomViewHolder holder, final int position) {
        FeedFlowEntity1.Content entity = getItem(position);
        ((FeedVideoListView) holder.itemView).setData(entity);
    }

    private void onBindHolder_Default(CustomViewHolder holder, final int position) {
        // postPositions holds the 1-based number computed by the add methods, counted from the
        // start of the row's section, before or after the marker.
        AnalyticsEvents.onEventWithParam("首页信息流", "信息流推荐内容", "位置"+postPositions.get(position));

        // Passes whether this tid is already in hasClickedTid; the cell reports clicks back to
        // this adapter, and markViewed records the tid.
        FeedFlowEntity1.Content entity = getItem(position);
        ((NormalItemView) holder.itemView).bind(entity,hasClickedTid.contains(entity.tid),position,informationFlowType,
                context instanceof androidx.lifecycle.LifecycleOwner ? (androidx.lifecycle.LifecycleOwner) context : null);
        ((NormalItemView) holder.itemView).setOnItemClicked(this);
    }

    private void onBindHolder_Store(CustomViewHolder holder, final int pos) {
        FeedFlowEntity1.Content entity = getItem(pos);
        ((FlashSaleView) holder.itemView).bind(entity.list, informationFlowType);
    }

    private void onBindHolder_UnionAd(CustomViewHolder helper) {
        ((BaiduUnionAdView) helper.itemView).onBind();
    }

    private void onBindHolder_Live(CustomViewHolder holder, final int pos) {
        FeedFlowEntity1.Content entity = getItem(pos);
        ((LivePlayView) holder.itemView).bind(entity,informationFlowType);
    }

    private void onBindHolder_BigAdvertise(CustomViewHolder holder, final int position) {
        FeedFlowEntity1.Content entity = getItem(position);
        ((BigAdvertiseView) holder.itemView).bind(entity,position,informationFlowType);
        ((BigAdvertiseView) holder.itemView).setOnItemClicked(this);
    }


    /**
     * Serves both TYPE_ADVERTISE and TYPE_HARD_AD rows and, unlike most binders, passes no flow
     * type.
     */
    private void onBindHolder_Advertise(CustomViewHolder holder, final int position) {
        FeedFlowEntity1.Content entity = getItem(position);
        ((AdvertiseView) holder.itemView).bind(entity,position);
        ((AdvertiseView) holder.itemView).setOnItemClicked(this);
    }

    private void onBindHolder_Campaign(CustomViewHolder holder, final int position) {
        FeedFlowEntity1.Content entity = getItem(position);
        ((CampaignView) holder.itemView).bind(entity,informationFlowType);
    }

    private void onBindHolder_Historic(CustomViewHolder holder) {
        // Tapping the marker row records the action, scrolls lrv1 to the top and then calls its
        // refresh.
        holder.itemView.setOnClickListener(view -> {
            AnalyticsEvents.onEventWithParam("首页信息流", "信息流操作",
                "上次看到这里刷新");
            lrv1.scrollToPosition(0);
            lrv1.refresh();
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Position must be a valid index into data. The checks run in order: the marker index wins
        // over any type, raw type 51 keeps its own view type, and raw type 1 without a big picture
        // becomes a small advert. Every other raw type is shifted down by one; for example, raw 3
        // gives 2 (TYPE_POST), raw 1 with is_big_pic 1 gives 0, and raw 6 gives 5.
        FeedFlowEntity1.Content entity = data.get(position);
        if (historicPosition != -1 && historicPosition == position) {
            return TYPE_HOME_FEED_HISTORIC;
        }else if(TYPE_HARD_AD == entity.type){
            return TYPE_HARD_AD;
        }else if(entity.type == TYPE_LIVE && entity.is_big_pic != 1){//直播信息流 is_big_pic =1 时候显示居中图片
            return TYPE_ADVERTISE;
        }else {
            return entity.type - 1;
        }
    }

    void addAllAtFirst(@Nullable List<FeedFlowEntity1.Content> list) {
        // A null page is ignored. An empty page still drops the old marker and, if old entries
        // remain, puts a new one at index 0.
        if (list == null) return;
        if (historicPosition >= 0) {
            // The old marker is removed first, so only one marker ever exists and the removals
            // below see real entries only.
            data.remove(historicPosition);
            historicPosition = -1;
        }
        //屏蔽主题过滤
        List<FeedFlowEntity1.Content> tempList = new ArrayList<>(list);
        for(int i = 0 ; i<tempList.size();i++) {
            FeedFlowEntity1.Content postEntity = tempList.get(i);
            // The constants are compared here with raw types, not view types. Raw 3, which becomes
            // a post row, is dropped when its tid is hidden, and raw 1 or 51 is dropped when its
            // ad_id is hidden.
            if(TYPE_CAMPAIGN == postEntity.type && SPUtil.getInstance().isFeedFlowHidePost(String.valueOf(postEntity.tid))){
                list.remove(postEntity);
            }
            if((TYPE_LIVE == postEntity.type ||TYPE_HARD_AD == postEntity.type) && SPUtil.getInstance().isFeedFlowHideAd(String.valueOf(postEntity.ad_id))){
                list.remove(postEntity);
            }
        }

        // Becomes true if the new page has a raw type 1 big-picture entry, a type 2 entry or a
        // type 5 entry. All older entries of those kinds are then removed, so a page that brings
        // any of them replaces them all.
        boolean needClear = false;
        for (FeedFlowEntity1.Content content : list) {
            if ((content.type == TYPE_LIVE && content.is_big_pic == 1)
                || content.type == TYPE_POST
                || content.type == TYPE_STORE) {
                needClear = true;
                break;
            }
        }
        if (needClear) {
            // Walks backwards, so removing index i doesn't shift the entries still to be checked.
            for (int i = data.size() - 1; i >= 0; i--) {
                FeedFlowEntity1.Content content = data.get(i);
                if ((content.type == TYPE_LIVE && content.is_big_pic == 1)
                    || content.type == TYPE_POST
                    || content.type == TYPE_STORE) {
                    data.remove(i);
                }
            }
        }
        // With old data present, a blank entry becomes the marker, and prepending list leaves it
        // at index list.size(). For example, 5 new entries over 8 old ones put the new entries at
        // 0-4, the marker at 5 and the old entries from 6. With no old data, no marker is added.
        if (data.size() > 0) {
            historicPosition = list.size();
            data.add(0, new FeedFlowEntity1.Content());
        }
        data.addAll(0, list);
        //找出不在固定位置的硬广
        FeedFlowEntity1.Content hardContent = null;
        // Only the first hard ad that is not already at photoAdsPosition is taken out; any further
        // hard ads stay where they are.
        for (int i = 0; i < data.size(); i++) {
            FeedFlowEntity1.Content content = data.get(i);
            if (TYPE_HARD_AD == content.type && photoAdsPosition != i) {
                data.remove(i);
                if (historicPosition > i) {
                    historicPosition--;
                }
                hardContent = content;
                break;
            }
        }
        if (hardContent != null) {
            // The ad is put back only if at least photoAdsPosition entries remain; otherwise it is
            // left out of data.
            if (data.size() >= photoAdsPosition) {
                // 防止硬广与历史插入同位置，产生错位
                if (historicPosition >= photoAdsPosition) {
                    // Inserting at photoAdsPosition pushes every later row up by one, including
                    // the marker, so its index moves along.
                    historicPosition++;
                }
                data.add(photoAdsPosition, hardContent);
            }
        }
        //更新帖子位置信息
        int postPosition; // 帖子位置
        int postNumBeforeH; // 在历史记录之前的帖子数
        int postNumAfterH; // 在历史记录之后的帖子数
        // Numbers post rows by view type and restarts at 1 after the marker. For example, view
        // types post, advert, post, marker, post give {0:1, 2:2, 4:1}.
        for (postNumBeforeH = postNumAfterH = postPosition = 0; postPosition < data.size(); postPosition++) {
            if (postPosition < historicPosition) {
                if (getItemViewType(postPosition) == TYPE_POST) {
                    postNumBeforeH++;
                    postPositions.put(postPosition,postNumBeforeH);
                }
            } else {
                if (getItemViewType(postPosition) == TYPE_POST) {
                    postNumAfterH++;
                    postPositions.put(postPosition,postNumAfterH);
                }
            }
        }
        // Many rows may have moved, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    void addAllAtLast(@Nullable List<FeedFlowEntity1.Content> list) {
        if (list == null) return;
        // Removes from the page every kind that addAllAtFirst manages (raw type 1 big-picture, 2
        // and 5) and every hidden post or ad. It walks backwards so index removal stays correct
        // and changes the caller's list in place.
        if (list.size() > 0) {
            for (int i = list.size() - 1; i >= 0; i--) {
                FeedFlowEntity1.Content content = list.get(i);
                if ((content.type == TYPE_LIVE && content.is_big_pic == 1)
                    || content.type == TYPE_POST
                    || content.type == TYPE_STORE
                    || ( TYPE_CAMPAIGN == content.type && SPUtil.getInstance().isFeedFlowHidePost(String.valueOf(content.tid)))
                    ||((TYPE_LIVE == content.type ||TYPE_HARD_AD == content.type) && SPUtil.getInstance().isFeedFlowHideAd(String.valueOf(content.ad_id)))) {
                    list.remove(i);
                }
            }
        }
        data.addAll(list);
        //找出不在固定位置的硬广
        FeedFlowEntity1.Content hardContent = null;
        for (int i = 0; i < data.size(); i++) {
            FeedFlowEntity1.Content content = data.get(i);
            if (TYPE_HARD_AD == content.type && photoAdsPosition != i) {
                data.remove(i);
                if (historicPosition > i) {
                    historicPosition--;
                }
                hardContent = content;
                break;
            }
        }
        if (hardContent != null) {
            if (data.size() >= photoAdsPosition) {
                // 防止硬广与历史插入同位置，产生错位
                if (historicPosition >= photoAdsPosition) {
                    historicPosition++;
                }
                data.add(photoAdsPosition, hardContent);
            }
        }

        int postPosition; // 帖子位置
        int postNumBeforeH; // 在历史记录之前的帖子数
        int postNumAfterH; // 在历史记录之后的帖子数
        for (postNumBeforeH = postNumAfterH = postPosition = 0; postPosition < data.size(); postPosition++) {
            if (postPosition < historicPosition) {
                if (getItemViewType(postPosition) == TYPE_POST) {
                    postNumBeforeH++;
                    postPositions.put(postPosition,postNumBeforeH);
                }
            } else {
                if (getItemViewType(postPosition) == TYPE_POST) {
                    postNumAfterH++;
                    postPositions.put(postPosition,postNumAfterH);
                }
            }
        }
        notifyDataSetChanged();
    }

    // 更新历史记录位置(下标从0开始)
    void updateHistoryPosition(int removeIndexFromAnswerId) {
        // If an entry before the marker was taken out, the marker index drops by one; an index at
        // or after the marker changes nothing. For example, a marker at 5 with index 2 gives 4.
        if (historicPosition > removeIndexFromAnswerId)
            historicPosition--;
    }

    boolean isExistHardAdContent() {
        // Returns false for empty data; otherwise it returns true as soon as any entry has raw
        // type 51, wherever that entry sits.
        if (data != null && data.size() > 0) {
            for (FeedFlowEntity1.Content content : data) {
                if (TYPE_HARD_AD == content.type) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 记录点击过的帖子 */
    @Override
    public void markViewed(int tid) {
        // Each tid is kept once, so repeated clicks don't grow the list.
        if(!hasClickedTid.contains(tid)) {
            hasClickedTid.add(tid);
        }
    }

    @Override
    public void blockThread(int position,int id,int type){
        // Type 0 stores the id as a hidden post and type 1 stores it as a hidden ad, the same
        // records that both add methods filter by. Any other type stores nothing but still shows
        // the toast.
        if(type==0)//屏蔽帖子
            SPUtil.getInstance().setFeedFlowHidePostId(String.valueOf(id));
        else if(TYPE_LIVE==type){
            SPUtil.getInstance().setFeedFlowHideAdId(String.valueOf(id));
        }
        ToastUtils.showShort("已为您屏蔽该主题");
        // The listener is optional; when none is set, only the stored preference and the toast
        // take effect.
        if(onHiddenPostClickListener!=null)
        onHiddenPostClickListener.onHiddenPostClick(position);
    }

    /** The cell reports the author, whom the screen's blacklist dialog names and blocks. */
    @Override
    public void blockUser(int uid, @Nullable String nickName) {
        onBlacklistClick(uid, nickName);
    }

    public void onBlacklistClick(int position, String uid) {
        // Blacklist clicks are only forwarded, and they are dropped when no listener is set.
        if(onHiddenPostClickListener!=null)
            onHiddenPostClickListener.onBlacklistClick(position,uid);
    }

    void setOnHiddenPostClickListener(OnHiddenPostClickListener listener){
        this.onHiddenPostClickListener = listener;
    }

    public interface OnHiddenPostClickListener{
        void onHiddenPostClick(int position);
        void onBlacklistClick(int position, String uid);
    }

    /** Tells the screen that a feed item was picked or a topic blocked. */
    public interface OnFeedActionListener {
        void onItemSelected(int position, String value);

        void onTopicBlocked(int position);
    }
}
