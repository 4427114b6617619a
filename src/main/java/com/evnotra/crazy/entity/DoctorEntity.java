/*
 * Plain data holder: four top-level values and a list of DtListBean rows, each row a flat record
 * of strings and ints. Every member is a private field behind a getter and setter with no checks,
 * conversion or defaults, so what is stored is returned unchanged, including null for the list and
 * any string. DtListBean has its own couponCenomination, couponID and qCouponKey. Nothing here
 * links a row's values to the outer q-prefixed ones, so keeping them in agreement is up to whoever
 * fills the object.
 */
package com.evnotra.crazy.entity;

import java.util.List;

public class DoctorEntity {

	/**
	 * The int fields start at 0 until a setter runs, so a 0 here looks the same as a value that
	 * was never set.
	 */
	private int qAmount;
	private int qCouponCenomination;
	private int qCouponID;
	private String qCouponKey;
	/**
	 * Stays null until setDtList is called, and getDtList hands that null back, so check for null
	 * before iterating.
	 */
	private List<DtListBean> dtList;

	public List<DtListBean> getDtList() {
		// Returns the stored list itself, not a copy, so changes made through the result are seen
		// by everyone holding this entity.
		return dtList;
	}

	public int getqAmount() {
		return qAmount;
	}

	public int getqCouponCenomination() {
		return qCouponCenomination;
	}

	public int getqCouponID() {
		return qCouponID;
	}

	public String getqCouponKey() {
		return qCouponKey;
	}

	public void setDtList(List<DtListBean> dtList) {
		// Keeps the caller's list reference, so later edits to that list show up here too.
		this.dtList = dtList;
	}

	public void setqAmount(int qAmount) {
		this.qAmount = qAmount;
	}

	public void setqCouponCenomination(int qCouponCenomination) {
		this.qCouponCenomination = qCouponCenomination;
	}

	public void setqCouponID(int qCouponID) {
		this.qCouponID = qCouponID;
	}

	public void setqCouponKey(String qCouponKey) {
		this.qCouponKey = qCouponKey;
	}

	/**
	 * One row of dtList. Being static, it can be created without an outer DoctorEntity and keeps
	 * no reference to one.
	 */
	public static class DtListBean {

		/**
		 * Stored per row and separate from the outer qCouponCenomination and qCouponID; setting
		 * one side never changes the other.
		 */
		private int couponCenomination;
		private int couponID;
		/**
		 * Money-like values such as append_price, my_money, recommend_rate and settlement_price
		 * are strings, while price is an int. Arithmetic on the string ones needs parsing first,
		 * and Integer.parseInt throws on empty or non-numeric text.
		 */
		private String append_price;
		private String baichuan_uid;
		private String clinic_name;
		/**
		 * create_date and last_reply_time are kept as plain strings; no format is checked or
		 * enforced here.
		 */
		private String create_date;
		private String description;
		private String dname;
		private String good_at;
		private String hospital;
		private String hospital_grade;
		private String id;
		private String last_reply_time;
		private String my_money;
		private String partner_doctor_id;
		private String partner_key;
		private String pic;
		private String recommend_rate;
		private String settlement_price;
		private String status_code;
		private String title;
		private String type_code;
		/**
		 * data_type, exists, price and reply_count read 0 until their setters run.
		 */
		private int data_type;
		private int exists;
		private int price;
		private int reply_count;
		/**
		 * Independent of the outer DoctorEntity.qCouponKey; the two can hold different values.
		 */
		private String qCouponKey;

		public String getAppend_price() {
			return append_price;
		}

		public String getBaichuan_uid() {
			return baichuan_uid;
		}

		public String getClinic_name() {
			return clinic_name;
		}

		public int getCouponCenomination() {
			return couponCenomination;
		}

		public int getCouponID() {
			return couponID;
		}

		public String getCreate_date() {
			return create_date;
		}

		public int getData_type() {
			return data_type;
		}

		public String getDescription() {
			return description;
		}

		public String getDname() {
			return dname;
		}

		public int getExists() {
			return exists;
		}

		public String getGood_at() {
			return good_at;
		}

		public String getHospital() {
			return hospital;
		}

		public String getHospital_grade() {
			return hospital_grade;
		}

		public String getId() {
			return id;
		}

		public String getLast_reply_time() {
			return last_reply_time;
		}

		public String getMy_money() {
			return my_money;
		}

		public String getPartner_doctor_id() {
			return partner_doctor_id;
		}

		public String getPartner_key() {
			return partner_key;
		}

		public String getPic() {
			return pic;
		}

		public int getPrice() {
			return price;
		}

		public String getRecommend_rate() {
			return recommend_rate;
		}

		public int getReply_count() {
			return reply_count;
		}

		public String getSettlement_price() {
			return settlement_price;
		}

		public String getStatus_code() {
			return status_code;
		}

		public String getTitle() {
			return title;
		}

		public String getType_code() {
			return type_code;
		}

		public String getqCouponKey() {
			return qCouponKey;
		}

		public void setAppend_price(String append_price) {
			this.append_price = append_price;
		}

		public void setBaichuan_uid(String baichuan_uid) {
			this.baichuan_uid = baichuan_uid;
		}

		public void setClinic_name(String clinic_name) {
			this.clinic_name = clinic_name;
		}

		public void setCouponCenomination(int couponCenomination) {
			this.couponCenomination = couponCenomination;
		}

		public void setCouponID(int couponID) {
			this.couponID = couponID;
		}

		public void setCreate_date(String create_date) {
			this.create_date = create_date;
		}

		public void setData_type(int data_type) {
			this.data_type = data_type;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setDname(String dname) {
			this.dname = dname;
		}

		public void setExists(int exists) {
			this.exists = exists;
		}

		public void setGood_at(String good_at) {
			this.good_at = good_at;
		}

		public void setHospital(String hospital) {
			this.hospital = hospital;
		}

		public void setHospital_grade(String hospital_grade) {
			this.hospital_grade = hospital_grade;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setLast_reply_time(String last_reply_time) {
			this.last_reply_time = last_reply_time;
		}

		public void setMy_money(String my_money) {
			this.my_money = my_money;
		}

		public void setPartner_doctor_id(String partner_doctor_id) {
			this.partner_doctor_id = partner_doctor_id;
		}

		public void setPartner_key(String partner_key) {
			this.partner_key = partner_key;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}

		public void setPrice(int price) {
			this.price = price;
		}

		public void setRecommend_rate(String recommend_rate) {
			this.recommend_rate = recommend_rate;
		}

		public void setReply_count(int reply_count) {
			this.reply_count = reply_count;
		}

		public void setSettlement_price(String settlement_price) {
			this.settlement_price = settlement_price;
		}

		public void setStatus_code(String status_code) {
			this.status_code = status_code;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setType_code(String type_code) {
			this.type_code = type_code;
		}

		public void setqCouponKey(String qCouponKey) {
			this.qCouponKey = qCouponKey;
		}
	}
}
