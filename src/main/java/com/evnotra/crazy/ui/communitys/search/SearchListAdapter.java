/*
 * Renders search results of two kinds in one list: ordinary post rows and, for items whose type is
 * 2, a container holding a Baidu native ad. getItemViewType picks the kind, getItemView builds the
 * matching view, and onBindHolder fills in only post rows, because ad containers are fully set up
 * when they are created. Post rows highlight the matched words in the title and content, and they
 * change colours and show a marker for posts already read.
 */
package com.evnotra.crazy.ui.communitys.search;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.BaiduNativeAdPlacement;
import com.baidu.mobads.BaiduNativeH5AdView;
import com.baidu.mobads.BaiduNativeH5AdViewManager;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.SearchThreadResult;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import com.evnotra.crazy.ui.communitys.post.detail.PostDetailUtilKt;
import com.evnotra.crazy.utils.SPUtil;
import app.util.StringUtils;

import java.util.List;

public class SearchListAdapter extends SimpleBaseAdapter<SearchThreadResult.SearchThread> {

  private final int markColor = Color.parseColor("#FF668C");
  private static final int VIEW_TYPE_NORMAL = 0;
  private static final int VIEW_TYPE_UNION_AD = 1;

  public SearchListAdapter(Context context, List<SearchThreadResult.SearchThread> data) {
    super(context, data);
  }

  @Override
  public int getViewTypeCount() {
    // This count has to cover both values returned by getItemViewType, so post rows and ad rows
    // are recycled separately.
    return 2;
  }

  @Override
  public int getItemResource(int position) {
    // No layout resource is given because getItemView builds every view itself.
    return 0;
  }

  @Override
  public View getItemView(@NonNull ViewGroup parent, int viewType) {
    if (viewType == VIEW_TYPE_UNION_AD) {
      return getUnionADView();
    }
    return LayoutInflater.from(parent.getContext()).inflate(R.layout.community_search_item, parent, false);
  }

  private View getUnionADView() {
    // The 16dp margin pads the container and is also subtracted twice from the screen width when
    // the ad size is computed below.
    int margin = DensityUtil.dip2px(16.0F);
    final FrameLayout container = new FrameLayout(context);
    container.setPadding(margin, margin, margin, margin);
    container.setBackgroundColor(Color.WHITE);

    BaiduNativeAdPlacement placement = new BaiduNativeAdPlacement();
    // String concatenation turns the configured placement id into a String.
    placement.setApId("" +
        CrazyApplication.getInstance().getCrazyConfig().getSsp_baidu_ad().getAndroid_bbs_search_2());
    final BaiduNativeH5AdView adView = BaiduNativeH5AdViewManager.getInstance()
        .getBaiduNativeH5AdView(
            context,
            placement,
            R.drawable.home_img_entrancedefault
        );

    // The manager may return an ad view that is already attached elsewhere. It is detached first,
    // because adding a view that still has a parent throws.
    if (adView.getParent() != null) {
      ((ViewGroup) adView.getParent()).removeView(adView);
    }
    adView.setEventListener(new BaiduNativeH5AdView.BaiduNativeH5EventListner() {
      @Override
      public void onAdDataLoaded() {

      }

      @Override
      public void onAdShow() {
        // The ad stays hidden until it is actually shown. The list is then told to redraw so that
        // the row takes its new height.
        adView.setVisibility(View.VISIBLE);
        notifyDataSetChanged();
      }

      @Override
      public void onAdFail(String errReason) {
        // On failure the padding is removed, so the container, whose ad view stays gone, collapses
        // to no size.
        container.setPadding(0, 0, 0, 0);
      }

      @Override
      public void onAdClick() {
      }
    });
    adView.setVisibility(View.GONE);

    // The banner fills the screen width minus both margins, at a 12:5 ratio. For example, a 1080
    // px screen with 48 px margins gives 984 by 410 px, since integer division of 984*5 by 12
    // gives 410.
    int width = DensityUtil.getScreenWidth() - 2 * margin;
    int height = width * 5 / 12;
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
    layoutParams.gravity = Gravity.CENTER;
    adView.setLayoutParams(layoutParams);

    adView.makeRequest(new RequestParameters.Builder().setWidth(width).setHeight(height).build());
    adView.recordImpression();

    container.addView(adView);
    return container;
  }

  @Override
  public int getItemViewType(int position) {
    SearchThreadResult.SearchThread item = getItem(position);
    // Type 2 marks an ad slot. A null item falls back to a post row.
    if (item != null && item.type == 2) { return VIEW_TYPE_UNION_AD; }
    return VIEW_TYPE_NORMAL;
  }

  @Override
  public void onBindHolder(@NonNull SimpleBaseAdapter.ViewHolder holder, int position) {
    // Ad rows need no binding, because their content is set up when the view is created.
    if (getItemViewType(position) == VIEW_TYPE_NORMAL) {
      final SearchThreadResult.SearchThread item = getItem(position);
      // The read state is looked up by post id and drives the title colour, the author colour and
      // the read marker below.
      final boolean isBrowsed = SPUtil.getInstance().hasReadPost(String.valueOf(item.tid));
      //标题
      TextView title = holder.getAsTextView(R.id.tv_title);
      title.setText(StringUtils.highlightKeywords(item.subject, item.words, markColor));
      title.setTextColor(
          ContextCompat.getColor(context, isBrowsed ? R.color.post_detail_report : R.color.common_title_color));
      //人
      TextView editor = holder.getAsTextView(R.id.tv_editor);
      editor.setText(item.author);
      editor.setTextColor(
          ContextCompat.getColor(context, !isBrowsed ? R.color.custom_left_text : R.color.post_detail_report));
      //内容
      TextView content = holder.getAsTextView(R.id.tv_content);
      content.setText(StringUtils.highlightKeywords(item.content, item.words, markColor));
      //阅读标记
      holder.getView2(R.id.tv_browse_status).setVisibility(isBrowsed ? View.VISIBLE : View.GONE);
      //评论数
      TextView replyNumber = holder.getAsTextView(R.id.tv_reply_number);
      replyNumber.setText(PostDetailUtilKt.formatCount(item.replies));
    }
  }
}
