/*
 * Feeds a mixed community list in which each entry's numeric type picks one of several cell views.
 * refreshData filters out content the user should not see, replaces or appends the page, and moves
 * the first ad entry to index AD_POSITION before redrawing. Cells call back through
 * PostItemCallback to mark posts read, hide posts or ads, and block users. Hide choices are stored
 * in SPUtil, and block and hide events are forwarded to listener. Read ids live only in
 * hasReadItemList and set the read state of normal post cells.
 */
package com.evnotra.crazy.ui.communitys.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.FeedFlowEntity1;
import com.evnotra.crazy.fragments.HomeFeedAdapter;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.views.listcells.AdvertiseView;
import com.evnotra.crazy.views.listcells.BaiduUnionAdView;
import com.evnotra.crazy.views.listcells.BigAdvertiseView;
import com.evnotra.crazy.views.listcells.CampaignView;
import com.evnotra.crazy.views.listcells.FeedVideoListView;
import com.evnotra.crazy.views.listcells.FlashSaleView;
import com.evnotra.crazy.views.listcells.LivePlayView;
import com.evnotra.crazy.views.listcells.NormalItemView;
import com.evnotra.crazy.views.listcells.PostItemCallback;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;

import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityFeedAdapter extends SimpleRecyclerviewAdapter<FeedFlowEntity1.Content>
    implements PostItemCallback {
  /**
   * Target index for the type-101 ad entry, so it appears as the fourth row.
   */
  public static final int AD_POSITION = 3;
  /**
   * Thread ids marked viewed, without duplicates, held only in memory.
   */
  public final List<Integer> hasReadItemList = new ArrayList<>();
  /**
   * Passed unchanged to most cell views' bind methods.
   */
  public final int displayMode;
  public final LifecycleOwner lifecycleOwner;
  public HomeFeedAdapter.OnFeedActionListener listener;

  public CommunityFeedAdapter(Context context, List<FeedFlowEntity1.Content> l, int displayMode,
      LifecycleOwner lifecycleOwner) {
    super(context, l);
    this.displayMode = displayMode;
    this.lifecycleOwner = lifecycleOwner;
  }

  public void refreshData(@NonNull List<FeedFlowEntity1.Content> data, boolean firstPage) {

    // The loop walks a copy because entries are removed from data while it runs. data is the
    // caller's list and is changed in place.
    List<FeedFlowEntity1.Content> hisList =
        new ArrayList<>(data);

    for (int i = 0; i < hisList.size(); i++) {
      FeedFlowEntity1.Content content = hisList.get(i);
      // For VIP users, entries of type 101, 5 and 1 are removed.
      if (SPUtil.isUserVip()) {
        if (content.type == 101 ||
            content.type == 5 ||
            content.type == 1) {
          data.remove(content);
        }
      }
    }

    removeHiddenItems(data);
    // The first page replaces the current list and later pages append; ad relocation runs on the
    // combined list.
    if (firstPage) {
      this.data.clear();
    }
    this.data.addAll(data);
    relocateAdItem();
    notifyDataSetChanged();
  }

  public void setActionListener(HomeFeedAdapter.OnFeedActionListener listener) {
    this.listener = listener;
  }

  @Override
  public void blockUser(int uid, String avatar) {
    if (listener != null) {
      listener.onItemSelected(uid, avatar);
    }
  }

  @Override
  public void markViewed(int id) {
    // The contains check keeps one copy of each id, so viewing a post twice stores it once.
    if (!hasReadItemList.contains(id)) hasReadItemList.add(id);
  }

  @Override
  public void blockThread(int position, int id, int item) {
    // item 0 hides a post id and 1 hides an ad id. Any other value stores nothing but still shows
    // the toast and notifies the listener.
    if (item == 0) {
      SPUtil.getInstance().hideFeedPostId(String.valueOf(id));
    } else if (1 == item) {
      SPUtil.getInstance().hideFeedAdId(String.valueOf(id));
    }

    ToastUtils.postShow("已为您屏蔽该主题");
    if (listener != null) {
      listener.onTopicBlocked(position);
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Maps entry type to view type: 11 to 0, 2 to 1, 3 to 2, 4 to 3, 5 to 4, 6 to 5, 7 to 6, 101
    // to 9, and anything else to 7. View types 7 and 9 both use AdvertiseView.
    int type = data.get(position).type;
    switch (type) {
      case 11:
        return 0;
      case 2:
        return 1;
      case 3:
        return 2;
      case 4:
        return 3;
      case 5:
        return 4;
      case 6:
        return 5;
      case 7:
        return 6;
      case 101:
        return 9;
    }
    return 7;
  }

  @Override
  public int getItemResource(int position) {
    return 0;
  }

  @Override
  public View getItemView(@NonNull ViewGroup parent, int viewType) {
    switch (viewType) {
      case 0:
        return new BigAdvertiseView(context);
      case 1:
        return new LivePlayView(context);
      case 2:
        return new NormalItemView(context);
      case 3:
        return new CampaignView(context);
      case 4:
        return new BaiduUnionAdView(context);
      case 5:
        return new FlashSaleView(context);
      case 6:
        return new FeedVideoListView(context);
      case 7:
      case 9:
        return new AdvertiseView(context);
    }

    // Reached only for a view type that getItemViewType does not return.
    return View.inflate(parent.getContext(), R.layout.l_post_item_historical, null);
  }

  @Override
  public void onBindHolder(@NonNull CustomViewHolder holder, int position) {
    int viewType = getItemViewType(position);
    switch (viewType) {
      case 0:
        bindBigAdvertise(holder, position);
        break;
      case 1:
        bindLivePlay(holder, position);
        break;

      case 2:
        bindNormalItem(holder, position);
        break;
      case 3:
        bindCampaign(holder, position);
        break;
      case 4:
        // The Baidu cell receives no item and binds itself.
        bindBaiduUnionAd(holder);
        break;
      case 5:
        bindFlashSale(holder, position);
        break;
      case 6:
        bindFeedVideo(holder, position);
        break;
      case 7:
      case 9:
        bindAdvertise(holder, position);
        break;
    }
  }

  public final void bindAdvertise(CustomViewHolder holder, int position) {
    FeedFlowEntity1.Content item = getItem(position);
    AdvertiseView view = (AdvertiseView) holder.itemView;
    view.bind(item, position);
    view.setOnItemClicked(this);
  }

  public final void bindBigAdvertise(CustomViewHolder holder, int position) {
    FeedFlowEntity1.Content item = getItem(position);
    // A type-11 entry with banner data is converted to list content before the big ad view binds
    // it; any other entry binds as is.
    if (item.type == 11 && item.getNormal() != null) {
      item = FeedFlowEntity1.bannerAd2ListContent(item.getNormal());
    }
    BigAdvertiseView view = (BigAdvertiseView) holder.itemView;
    view.bind(item, position, displayMode);
    view.setOnItemClicked(this);
  }

  public final void bindCampaign(CustomViewHolder holder, int position) {
    FeedFlowEntity1.Content item = getItem(position);
    CampaignView view = (CampaignView) holder.itemView;
    view.bind(item, displayMode);
  }

  public final void bindNormalItem(CustomViewHolder holder, int position) {
    FeedFlowEntity1.Content item = getItem(position);
    NormalItemView view = (NormalItemView) holder.itemView;
    // The read state comes from hasReadItemList, which markViewed fills.
    view.bind(item, hasReadItemList.contains(item.tid), position, displayMode, lifecycleOwner);
    view.setOnItemClicked(this);
  }

  public final void bindLivePlay(CustomViewHolder holder, int position) {
    FeedFlowEntity1.Content item = getItem(position);
    LivePlayView view = (LivePlayView) holder.itemView;
    view.bind(item, displayMode);
  }

  public final void bindFeedVideo(CustomViewHolder holder, int position) {
    FeedFlowEntity1.Content item = getItem(position);
    FeedVideoListView view = (FeedVideoListView) holder.itemView;
    view.setData(item);
  }

  public final void bindFlashSale(CustomViewHolder holder, int position) {
    FeedFlowEntity1.Content item = getItem(position);
    FlashSaleView view = (FlashSaleView) holder.itemView;
    view.bind(item.list, displayMode);
  }

  public final void bindBaiduUnionAd(CustomViewHolder holder) {
    BaiduUnionAdView view = (BaiduUnionAdView) holder.itemView;
    view.onBind();
  }

  /**
   * 将广告项移到下标为AD_POSITION的位置
   */
  public final void relocateAdItem() {
    FeedFlowEntity1.Content adContent = null;
    // Only the first type-101 entry not already at AD_POSITION is moved. One already at index 3 is
    // skipped, and later ad entries stay where they are.
    for (int i = 0; i < data.size(); i++) {
      FeedFlowEntity1.Content feedFlowContent = data.get(i);
      if (101 == feedFlowContent.type &&
          AD_POSITION != i) {
        adContent = feedFlowContent;
        data.remove(i);
        break;
      }
    }
    // Example: an ad at index 0 of five entries is removed, leaving four, and is inserted at index
    // 3. If fewer than three entries remain after removal, the ad is not put back.
    if (adContent != null && data.size() >= AD_POSITION) {
      data.add(AD_POSITION, adContent);
    }
  }

  public final void removeHiddenItems(@NonNull List<FeedFlowEntity1.Content> data) {
    // Walks backwards so that removals do not shift the entries still to be checked.
    for (int i = data.size() - 1; i >= 0; --i) {
      FeedFlowEntity1.Content content = data.get(i);
      boolean isHidden = false;
      if (content.isPost()) isHidden =
          SPUtil.getInstance().isFeedHidePost(String.valueOf(content.tid));
      // Later checks overwrite earlier ones. The ad check replaces a post result, and the type-11
      // banner check replaces both using the banner's own id.
      if (content.isAdOrHardAd()) {
        isHidden = SPUtil.getInstance().isFeedHideAd(String.valueOf(content.ad_id));
      }
      if (11 == content.type && content.getNormal() != null) {
        isHidden = SPUtil.getInstance().isFeedHideAd(String.valueOf(content.getNormal().id));
      }
      if (isHidden) data.remove(content);
    }
  }

  /** Receives hide and blacklist clicks on feed items. */
  public HomeFeedAdapter.OnHiddenPostClickListener hiddenPostClickListener;

  public void setOnHiddenPostClickListener(HomeFeedAdapter.OnHiddenPostClickListener listener) {
    this.hiddenPostClickListener = listener;
  }

  /** Whether the list already holds the hard ad item (type 0x33) the feed puts at the top. */
  public boolean isExistHardAdContent() {
    if (data == null) return false;
    for (FeedFlowEntity1.Content content : data) {
      if (content.type == 0x0033) return true;
    }
    return false;
  }

  /**
   * 是否含有广告
   *
   * @return true if has ad item
   */
  public boolean hasAdItem() {
    if (data == null || data.size() <= 0) return false;
    for (FeedFlowEntity1.Content content : data) {
      // Only type 101 counts here; type-11 banners and type 0x33 entries do not.
      if (101 == (content.type)) return true;
    }
    return false;
  }
}
