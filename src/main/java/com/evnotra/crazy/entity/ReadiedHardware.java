/*
 * Hardware entry that extends BaseHardware with a recommend flag, a bind flag, a purchase link,
 * images, and prices mapped from the JSON keys original_price and price. isRecommend is true only
 * when recommend is 1.
 */
package com.evnotra.crazy.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 准备好的硬件实体
 */
public class ReadiedHardware extends BaseHardware {
	/**
	 * 推荐的硬件
	 */
	public int recommend;
	public boolean hasBinded = false;
	public String buy_url;
	public String img;
    public String poster;

	@SerializedName("original_price")
	public int originalPrice;
    @SerializedName("price")
	public int price;

	public boolean isRecommend() {
		return recommend == 1;
	}

	/**
	 * Reports only recommend, buy_url and hasBinded, not the prices or images.
	 */
	@Override
	public String toString() {
		return "ReadiedHardware{" +
				"recommend=" + recommend +
				", buy_url='" + buy_url + '\'' +
                ", hasBinded=" + hasBinded +
				'}';
	}

}
