/*
 * Recommended goods shown under a post; getGlist returns an empty list instead of null when none
 * were sent.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * 帖子详情页面的最新商品
 * 
 */
public class PostDetailBottomGoods implements JsonTag {

	private List<RecommendGoods> glist;

	@NonNull
	public List<RecommendGoods> getGlist() {
		if (glist == null){
			return Collections.emptyList();
		}
		return glist;
	}

	public static class RecommendGoods implements JsonTag {

		public String goods_img; // 商品图片路径
		public String id; // 商品id
		public String goods_url; // 商品页地址
		public long create_time; // 商品发布时间
		public String title; // 商品名

	}

}
