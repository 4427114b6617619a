/*
 * Lists circles, with an entry at position 0 that opens circle discovery. Other positions show a
 * circle's tag name in its font color, with its cover image loaded as the background. A click
 * opens either that circle's content list or the discovery screen for forumId, and reports an
 * analytics event in both cases. The last item gets a right margin so the row ends with spacing.
 */
package com.evnotra.crazy.ui.communitys.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BBSCircleListBean;
import com.evnotra.crazy.ui.communitys.CircleContentListActivity;
import com.evnotra.crazy.ui.communitys.circles.DiscoverCirclesActivity;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class CommunityCycleAdapter extends SimpleRecyclerviewAdapter<BBSCircleListBean.BBSCircleBean> {

  public static int ITEM_TYPE = 34;
  public static int ADD_TYPE = 0x11;
  /**
   * Forum id passed to the discovery screen when the first entry is clicked.
   */
  public int forumId;

  public CommunityCycleAdapter(Context context, int forumId, @Nullable List<BBSCircleListBean.BBSCircleBean> l) {
    super(context, l);
    this.forumId = forumId;
  }

  @Override
  public int getItemViewType(int position) {
    // Only position 0 is the discovery entry; the choice depends on position alone, not on the
    // data.
    return (position == 0) ? ADD_TYPE : ITEM_TYPE;
  }

  @Override
  public int getItemResource(int position) {
    if (ADD_TYPE == position) {
      return R.layout.community_add_cycle_item;
    } else {
      return R.layout.community_cycle_item;
    }
  }

  @Override
  public void onBindHolder(final CustomViewHolder holder, final int position) {
    final ViewGroup.MarginLayoutParams lp =
        (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
    // Recycled views keep their old params, so every non-last position resets the margin to 0 and
    // only the last gets 15dp.
    if (position == data.size() - 1) {
      lp.rightMargin = DensityUtil.dip2px(15);
    } else {
      lp.rightMargin = 0;
    }
    holder.itemView.setLayoutParams(lp);
    // data must hold an entry at every position, including 0, because the discovery entry reads
    // one too.
    final BBSCircleListBean.BBSCircleBean item = data.get(position);
    final int itemViewType = getItemViewType(position);
    if (ITEM_TYPE == itemViewType) {
      ((TextView) holder.itemView).setText(item.tag_name);
      int fontColor = parseFontColor(item.font_color);
      ((TextView) holder.itemView).setTextColor(fontColor);
      // The cover image is loaded asynchronously and set as the background when ready. An image
      // that arrives after the view has been rebound to another item is ignored.
      ImageLoader.getInstance().loadBitmap(context, item.follow_cover, new SimpleTarget<Bitmap>() {
        @Override public void onResourceReady(@NonNull Bitmap resource,
            @Nullable Transition<? super Bitmap> glideAnimation) {
          // Compares the holder's current position and the item's identity. If the holder now
          // shows position 5 while this load was for position 2, the bitmap is dropped.
          int pos = holder.getAdapterPosition();
          if (pos != position || pos >= data.size() || data.get(pos) != item) {
            return;
          }
          holder.itemView.setBackground(
              new BitmapDrawable(CommunityCycleAdapter.this.context.getResources(), resource));
        }
      });
    }
    // The view type is captured at bind time and handed to the click handler.
    holder.itemView.setOnClickListener(v -> onCycleClick(itemViewType, item, v));
  }

  public final int parseFontColor(@Nullable String fontColor) {
    // Null, empty or unparsable input falls back to black, while "#FF0000" gives red.
    if (!TextUtils.isEmpty(fontColor)) {
      try {
        return Color.parseColor(fontColor);
      } catch (IllegalArgumentException ignored) {
      }
    }
    return Color.BLACK;
  }

  public final void onCycleClick(int itemViewType, BBSCircleListBean.BBSCircleBean item, View v) {
    // Circle entries open the content list for item.tag_id; the discovery entry ignores item and
    // uses forumId.
    if (ITEM_TYPE == itemViewType) {
      CircleContentListActivity.start(v.getContext(), item.tag_id);
      AnalyticsEvents.reportEvent("quanzi_v8.1.0", "quanzi_shouye", "进入圈子主页");
    } else {
      DiscoverCirclesActivity.start(v.getContext(), forumId);
      AnalyticsEvents.reportEvent("quanzi_v8.1.0", "quanzi_shouye", "发现圈子");
    }
  }
}
