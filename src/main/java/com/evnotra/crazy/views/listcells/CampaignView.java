/*
 * Shows a horizontal list of campaigns in a feed cell, with a link to the full campaign index.
 * bind stores the feed source type and gives the RecyclerView a horizontal layout manager and a
 * new adapter over the content's list. Each row shows the title, icon, address and follower count
 * (shortened from ten thousand up). It also shows either running-campaign details or a finished
 * label, chosen from the end time. A tap on a row reports an analytics event for some source types
 * and opens either a post or a link.
 */
package com.evnotra.crazy.views.listcells;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import util.DateUtils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.ViewCampaignBinding;
import com.evnotra.crazy.entity.FeedFlowEntity1;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.DateFormatUtil;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * desc :  活动列表
 */

public class CampaignView extends LinearLayout {

    public Context context;
    public ViewCampaignBinding binding;
    /**
     * The inner adapter's click handler reads this at click time, so the value from the latest
     * bind applies to every row.
     */
    public int sourceType;

    public CampaignView(Context context) {
        super(context);
        initView(context);
    }

    public CampaignView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CampaignView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Numbers below 10000, including negatives, are returned as they are. Exact multiples get one
     * decimal, so 20000 gives "2.0万". Other values round to one decimal with US symbols: 12345
     * gives 1.2345, then "1.2" and "1.2万", and 99999 rounds up to "10.0万".
     */
    public final String formatFollowCount(int number) {
        int TEN_THOUSAND = 10000;
        if (number / TEN_THOUSAND > 0) {
            return number % TEN_THOUSAND == 0
                    ? number / TEN_THOUSAND + ".0万"
                    : Double.valueOf(new DecimalFormat("#.0", new DecimalFormatSymbols(Locale.US)).format(number /(double) TEN_THOUSAND )) + "万";
        }
        return String.valueOf(number);
    }

    public final void initView(Context context) {
        this.context = context;
        binding = ViewCampaignBinding.inflate(LayoutInflater.from(context), this,true);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public final void onAllClick(View view) {
        CommonActivity.openUrl(context, ApiUrls.ACTIVE_INDEX_URL);
    }

    public void bind(FeedFlowEntity1.Content content, int sourceType) {
        this.sourceType = sourceType;
        binding.tvAllCampaign.setOnClickListener(this::onAllClick);
        // A new layout manager and adapter are set on every bind, replacing any earlier ones.
        binding.rlCampaign.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rlCampaign.setAdapter(new CampaignAdapter(context, content.list));
    }

    public class CampaignAdapter extends SimpleRecyclerviewAdapter<FeedFlowEntity1.Content.ListContent> {

        public CampaignAdapter(Context context, List<FeedFlowEntity1.Content.ListContent> items) {
            super(context, items);
        }

        @Override
        public int getItemResource(int position) {
            return R.layout.item_campaign_content;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindHolder(CustomViewHolder holder, int position) {
            RelativeLayout rlContent = (RelativeLayout) holder.getView(R.id.rl_content);
            ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
            TextView tvContent = (TextView) holder.getView(R.id.tv_content);
            TextView tvNumber = (TextView) holder.getView(R.id.tv_number);
            TextView tvNumberRight = (TextView) holder.getView(R.id.tv_number_right);
            TextView timeOrStock = (TextView) holder.getView(R.id.time_or_stock);
            TextView timeOrStockRight = (TextView) holder.getView(R.id.time_or_stock_right);
            TextView tvReport = (TextView) holder.getView(R.id.tv_report);
            TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
            ImageView ivSameArea = (ImageView) holder.getView(R.id.iv_same_area);
            FeedFlowEntity1.Content.ListContent item = data.get(position);
            // An empty or null address writes an empty string, so the holder does not keep the
            // text of a row bound to it earlier.
            if (TextUtils.isEmpty(item.addr)) {
                tvAddress.setText("");
            } else {
                tvAddress.setText(item.addr);
            }
            ImageLoader.getInstance().load(context, item.thumb_pic, ivIcon);
            rlContent.setOnClickListener(v -> onItemClick(item, v));
            tvContent.setText(item.title);
            tvNumber.setText(formatFollowCount(item.follow_count));
            // end_time is parsed as whole seconds and turned into milliseconds; a non-numeric
            // value makes Long.parseLong throw. A result of zero or below takes the
            // running-campaign branch.
            double time_diff = DateFormatUtil.INSTANCE.getDaysSince(Long.parseLong(item.end_time) * 1000L);
            if (time_diff <= 0) {
                // Running campaigns with a positive area_id show the icon in place of the report
                // label; the others show the report label.
                if (item.area_id > 0) {
                    ivSameArea.setVisibility(VISIBLE);
                    tvReport.setVisibility(GONE);
                    Glide.with(context)
                            .load(R.drawable.home_icon_activity_samecity)
                            .into(ivSameArea);
                } else {
                    ivSameArea.setVisibility(GONE);
                    tvReport.setVisibility(VISIBLE);
                    tvReport.setBackgroundResource(R.drawable.campaign_reporting_bg);
                    tvReport.setTextColor(Color.WHITE);
                    tvReport.setText(context.getString(R.string.reporting));
                }
                // Stock is shown only when both tid and number are positive; otherwise the
                // remaining days are shown.
                if (item.tid > 0 && item.number > 0) {
                    tvNumberRight.setText(context.getString(R.string.number_and_stock));
                    timeOrStock.setText(" " + item.stock);
                    timeOrStockRight.setText(" 份");
                } else {
                    tvNumberRight.setText(context.getString(R.string.number_and_leave_day));
                    // Days left are the whole part of the absolute day difference plus one: a
                    // difference of -2.4 gives 2 + 1 = 3.
                    timeOrStock.setText(" " + ((int) Math.abs(DateUtils.daysSince(Long.parseLong(item.end_time) * 1000L)) + 1));
                    timeOrStockRight.setText(" 天");
                }
            } else {
                // Ended campaigns show the finished label and no icon; the stock or days-left text
                // is cleared.
                tvNumberRight.setText("");
                timeOrStock.setText("");
                timeOrStockRight.setText("");
                ivSameArea.setVisibility(GONE);
                tvReport.setVisibility(VISIBLE);
                tvReport.setBackgroundResource(R.drawable.campaign_finish_bg);
                tvReport.setTextColor(Color.parseColor("#333333"));
                tvReport.setText(context.getString(R.string.report_finish));
            }
        }

        public final void onItemClick(FeedFlowEntity1.Content.ListContent finalItem, View view) {
            // sourceType 17 and 34 each report their own event; other values report nothing.
            if (17 == sourceType) {
                AnalyticsEvents.reportEvent("首页信息流", "信息流配置内容", "限时活动");
            } else if (34 == sourceType) {
                AnalyticsEvents.reportEvent("quanzi_v8.1.0", "quanzi_shouye", "信息流点击");
            }

            // A non-zero tid opens that post's detail screen; a zero tid falls back to the item's
            // link.
            if (finalItem.tid != 0) {
                CommonActivity.openPostDetail(context, finalItem.tid);
            } else {
                CommonActivity.openUrl(context, finalItem.link);
            }
        }
    }
}
