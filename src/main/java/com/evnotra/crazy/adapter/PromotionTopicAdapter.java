/*
 * Shows promotion topics as rows with a rounded image, a title and discount text, each tappable.
 * getView inflates a row once and keeps its views in a holder stored as the tag. On every bind it
 * reloads the image through ImageLoader and replaces the click listener. A tap logs an analytics
 * event, then opens the topic's link when it has one, or otherwise shows the product detail by
 * productid.
 */
package com.evnotra.crazy.adapter;

import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PromotionTopics;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.store.StoreWebUtil;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.lib.utilandview.view.RatioImageView;

import java.util.List;

public class PromotionTopicAdapter extends AbsListAdapter<PromotionTopics.PromotionTopic>{
	private Context mContext;

	public PromotionTopicAdapter(Context context, List<PromotionTopics.PromotionTopic> promotionTopics) {
		super(context, promotionTopics);
		mContext = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final PromotionTopics.PromotionTopic topic = listData.get(position);
		PromotionTopicViewHolder holder;
		if (convertView == null){
			// With a non-null root and no attach flag, inflate attaches the layout to a new
			// RelativeLayout and returns that RelativeLayout, so it is the view that gets the tag
			// and is recycled.
			convertView = LayoutInflater.from(context).inflate(R.layout.promotion_topic_list_item, new RelativeLayout(context));
			holder = new PromotionTopicViewHolder();
			holder.topicImage = (RatioImageView) convertView.findViewById(R.id.iv_sale_topic);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_sale_topic_title);
			holder.discountText = (TextView) convertView.findViewById(R.id.tv_sale_topic_discount);
			convertView.setTag(holder);
		}else {
			holder = (PromotionTopicViewHolder) convertView.getTag();
		}
		// The same default image covers loading, failure and a null URL; the corner radius is 8dp
		// converted to pixels for the screen density.
		ImageLoader.with(context).load(topic.imgurl).placeholder(R.drawable.home_img_entrancedefault)
				.error(R.drawable.home_img_entrancedefault).fallback(R.drawable.home_img_entrancedefault)
				.transform(new RoundedCorners(DensityUtil.dip2px(mContext, 8.0F))).into(holder.topicImage);
		holder.titleText.setText(topic.name);
		holder.discountText.setText(topic.discount);
		// The listener is replaced on each bind so a recycled row opens the topic it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsEvents.onEvent("商城", "商城首页", "促销专题");
				// An empty or null link opens the product detail page instead, and that path
				// requires context to be an Activity for the cast.
				if (TextUtils.isEmpty(topic.link)) {
					StoreWebUtil.getInstance((Activity) context).showItemDetail(topic.productid, "", "", 1, 0, "mall");
				}else {
					AdJumpUtils.openLink(context, topic.link);
				}
			}
		});

		return convertView;
	}

	private static class PromotionTopicViewHolder {
		RatioImageView topicImage;
		TextView titleText;
		TextView discountText;
	}
}
