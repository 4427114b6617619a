/*
 * Holds lists of entry items and lists of field/text pairs, one of each under the huaiyun key and
 * one under the beiyun key. The outer class only stores and returns the lists it is given. It
 * never copies, filters or defaults them, so each getter returns null until its setter or a parser
 * fills it. HomeEnterBean carries both the values read for an item and extra display state: a
 * blank-slot flag, a position, a drawable, reminder flags and a time.
 */
package com.evnotra.crazy.entity;

import android.graphics.drawable.BitmapDrawable;

import java.util.List;

public class HomeEnterEntity implements JsonTag {
	/**
	 * Stays null when the source has no huaiyun key, so callers must null-check before iterating;
	 * the same holds for the other three lists.
	 */
	private List<HomeEnterBean> huaiyun;
	private List<HomeEnterBean> beiyun;
	/**
	 * The function_ lists hold bare field/text pairs that run parallel to the two item lists
	 * above.
	 */
	private List<InteractiveEntity> function_huaiyun;
	private List<InteractiveEntity> function_beiyun;

	public void setFunction_huaiyun(List<InteractiveEntity> function_huaiyun) {
		this.function_huaiyun = function_huaiyun;
	}

	public List<InteractiveEntity> getFunction_huaiyun() {
		return function_huaiyun;
	}

	public void setFunction_beiyun(List<InteractiveEntity> function_beiyun) {
		this.function_beiyun = function_beiyun;
	}

	public List<InteractiveEntity> getFunction_beiyun() {
		return function_beiyun;
	}

	public List<HomeEnterBean> getHuaiyun() {
		return huaiyun;
	}

	public void setHuaiyun(List<HomeEnterBean> huaiyun) {
		this.huaiyun = huaiyun;
	}

	public List<HomeEnterBean> getBeiyun() {
		return beiyun;
	}

	public void setBeiyun(List<HomeEnterBean> beiyun) {
		this.beiyun = beiyun;
	}

	/**
	 * One entry. id, pic, title and link come first; every field after them defaults to false, 0
	 * or null when nothing sets it.
	 */
	public static class HomeEnterBean {
		private String id;
		private String pic;
		private String title;
		private String link;
		// 额外加的字段
		private boolean isBlankItem;
		private int position;

		/**
		 * transient keeps the drawable out of Java serialization and out of Gson's default field
		 * mapping, so it must be set again after an object is restored.
		 */
		private transient BitmapDrawable bitmapDrawable;
		private String skinFileName;// 皮肤文件名，格式形如 home_ico_secret.png
		private boolean isShowTime;// "显示时间"标志位
		private boolean isShowRedPoint;// 提醒开关
		/**
		 * Kept as plain text; nothing in this class parses or validates it, so whoever sets it
		 * must supply the expected form.
		 */
		private String alertTime;// 提醒时间 格式为 HH:mm

		private boolean isShowFinishTip;// 是否显示"还差1次完成今日目标"提示

		// 旧的key
		private String text;
		private String field;
		/**
		 * Defaults to 0, which Android never assigns as a resource id, so 0 means no resource was
		 * set.
		 */
		private int resId;

		/**
		 * The boolean setters drop the is prefix (setBlankItem, setShowTime) while the getters and
		 * fields keep it.
		 */
		public void setBlankItem(boolean blankItem) {
			isBlankItem = blankItem;
		}

		public boolean isBlankItem() {
			return isBlankItem;
		}

		public void setPosition(int position) {
			this.position = position;
		}

		public int getPosition() {
			return position;
		}

		public void setBitmapDrawable(BitmapDrawable bitmapDrawable) {
			this.bitmapDrawable = bitmapDrawable;
		}

		public BitmapDrawable getBitmapDrawable() {
			return bitmapDrawable;
		}

		public void setSkinFileName(String skinFileName) {
			this.skinFileName = skinFileName;
		}

		public String getSkinFileName() {
			return skinFileName;
		}

		public boolean isShowTime() {
			return isShowTime;
		}

		public void setShowTime(boolean isShowTime) {
			this.isShowTime = isShowTime;
		}

		public boolean isShowRedPoint() {
			return isShowRedPoint;
		}

		public void setShowRedPoint(boolean isShowRedPoint) {
			this.isShowRedPoint = isShowRedPoint;
		}

		public String getAlertTime() {
			return alertTime;
		}

		public void setAlertTime(String alertTime) {
			this.alertTime = alertTime;
		}

		public boolean isShowFinishTip() {
			return isShowFinishTip;
		}

		public void setShowFinishTip(boolean isShowFinishTip) {
			this.isShowFinishTip = isShowFinishTip;
		}

		public void setField(String field) {
			this.field = field;
		}

		public String getField() {
			return field;
		}

		public void setResId(int resId) {
			this.resId = resId;
		}

		public int getResId() {
			return resId;
		}

		public void setText(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getPic() {
			return pic;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getLink() {
			return link;
		}

		public void setLink(String link) {
			this.link = link;
		}
	}

	/**
	 * A bare field/text pair with no other state; both values stay null unless set.
	 */
	public static class InteractiveEntity {
		private String field;
		private String text;

		public void setField(String field) {
			this.field = field;
		}

		public String getField() {
			return field;
		}

		public void setText(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}
}
