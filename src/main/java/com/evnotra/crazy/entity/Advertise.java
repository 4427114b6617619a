/*
 * Carries one ad slot's data: a place key that is matched against the AD_TYPE constants, lists of
 * image URLs and links, an optional text title, and forum and thread ids. The list getters never
 * return null and substitute an immutable empty list instead. The two convenience constructors
 * fill only place, id, urls and links. equals and hashCode use the same seven fields, so instances
 * work as keys in hash-based collections.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * 广告数据的格式化实体
 */
public class Advertise implements Serializable {

    public static final String AD_TYPE_CATEGORY = "category";//新版星座占位广告接口
    public static final String AD_TYPE_TODO = "todo";//新版左下todo占位广告
    public static final String AD_TYPE_DIET_DETAIL = "diet_detail";//新版推荐详情占位广告接口
    public static final String AD_TYPE_CLASS = "class";//新版推荐文章占位广告
    public static final String AD_TYPE_PREGNANCY_GIFT = "pregnancyGift";//新版孕育大礼占位广告
    public static final String AD_TYPE_MALL_HOME = "mall_home";//新版商城占位
	public static final String AD_TYPE_POST_DETAIL = "threadDetail";//帖子详情页的占位广告
	public static final String AD_TYPE_POST_DETAIL_IVF = "threadDetail_ivf";//帖子详情页的移植期占位广告
    public static final String AD_TYPE_HOME = "forumHome";//首页广告
    public static final String AD_TYPE_HOME_LUCKPREGNANCY = "home_topPregnancy";//首页备孕广告
    public static final String AD_TYPE_HOME_BANNER = "homeBanner";//首页Banner广告的占位字段
	public static final String AD_TYPE_HOME_ACTIVITY = "homeActivity";//首页活动广告的占位字段
    public static final String AD_TYPE_PERSONAL = "personal";//我的页面广告占位
    public static final String AD_TYPE_CLINIC = "clinic";//首页点击广告的Banner占位字段
	public static final String AD_TYPE_SLIDESHOW = "slideshow";//本地显示广告的占位符
    public static final String AD_TYPE_COMMUNITY_HOME = "fourm_home_tiny";//社区首页广告
	public static final String AD_TYPE_THREAD_AREA = "city_group";//专稿区广告
	public static final String AD_TYPE_FOOTER = "footer";//下拉刷新页广告占位字段
	public static final String AD_TYPE_GROUP_LIST = "groupList"; // 小组列表普通广告位。

    //广告属性值，分别对应：广告位、图片条、文本值、文本链、版块、帖子、广告id
    public String place;
    public List<String> urls;
    public String title;
    public List<String> links;
    public int fid;
	public List<Integer> tid;
    public int id;

	@Override
	public String toString() {
		return "Advertise [place=" + place +
				", urls=" + urls +
				", title=" + title +
				", links=" + links +
				", fid=" + fid +
				", tid=" + tid +
				", id=" + id +
				"]";
	}

	/**
     * 该广告内是否含有或展示为文本广告
     */
    public boolean isTextAD() {
        // True only when title is non-null and non-empty, so an empty string counts as no text,
        // just like null.
        return !TextUtils.isEmpty(title);
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    /**
     * The empty list returned for a null urls is immutable, so callers must not add to the result.
     */
    @NonNull
    public List<String> getUrls() {
        if (urls == null) {
            return Collections.emptyList();
        }
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Follows the same null rule as getUrls: a missing links list reads as an immutable empty
     * list.
     */
    @NonNull
    public List<String> getLinks() {
        if (links == null) {
            return Collections.emptyList();
        }
        return links;
    }

    public void setLinks(List<String> links) {
        this.links = links;
    }
	public int getFid() {
		return fid;
	}
	public void setFid(int fid) {
		this.fid = fid;
	}
	/**
	 * Unlike getUrls and getLinks, this may return null.
	 */
	public List<Integer> getTid() {
		return tid;
	}
	public void setTid(List<Integer> tid) {
		this.tid = tid;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

    public Advertise(){}

    /**
     * Wraps url and link in one-element immutable lists, so adding through getUrls or getLinks
     * afterwards throws. title, fid and tid keep their defaults.
     */
    public Advertise(String place,int id,String url,String link){
        this.place = place;
        this.id = id;
        this.urls = Collections.singletonList(url);
        this.links = Collections.singletonList(link);
    }

    /**
     * Stores the given lists by reference, so later changes to them show up in this ad and in its
     * equals and hashCode results.
     */
    public Advertise(String place,int id,List<String> urls,List<String> links){
        this.place = place;
        this.id = id;
        this.urls = urls;
        this.links = links;
    }

	/**
	 * Needs an exact class match, so a subclass instance never equals an Advertise. The ints are
	 * compared first, then each nullable field, where two nulls count as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Advertise that = (Advertise) o;

		if (fid != that.fid) return false;
		if (id != that.id) return false;
		if (place != null ? !place.equals(that.place) : that.place != null) return false;
		if (urls != null ? !urls.equals(that.urls) : that.urls != null) return false;
		if (title != null ? !title.equals(that.title) : that.title != null) return false;
		if (links != null ? !links.equals(that.links) : that.links != null) return false;
		return tid != null ? tid.equals(that.tid) : that.tid == null;

	}

	/**
	 * Folds the same fields as equals with the multiply-by-31 pattern, and a null field adds 0.
	 * Equal ads therefore always hash alike.
	 */
	@Override
	public int hashCode() {
		int result = place != null ? place.hashCode() : 0;
		result = 31 * result + (urls != null ? urls.hashCode() : 0);
		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (links != null ? links.hashCode() : 0);
		result = 31 * result + fid;
		result = 31 * result + (tid != null ? tid.hashCode() : 0);
		result = 31 * result + id;
		return result;
	}
    /** The first link of the ad, or null when it has none. */
    public String getFirstLinkUrl() {
        List<String> list = getLinks();
        return list.isEmpty() ? null : list.get(0);
    }

    /** The first image url of the ad, or null when it has none. */
    public String getFirstAdImgUrl() {
        List<String> list = getUrls();
        return list.isEmpty() ? null : list.get(0);
    }
}
