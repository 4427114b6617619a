/*
 * Plain data holder for a doctor profile with consultation prices, hospital, reply statistics and
 * a subscription flag. Its state is exposed both as public fields and through matching getters and
 * setters. Only hasSubscribed interprets a value, and every other accessor returns or stores its
 * field unchanged.
 */
package com.evnotra.crazy.entity;

/**
 * 医生信息
 */
public class IMDoctorInfo {

    public String id;
    public String baichuan_uid;
    public String partner_key;
    public String partner_pic;
    public String pic;
    public String hospital;
    public String type_code;
    /**
     * price is the only price kept as an int; append_price, settlement_price and my_money are
     * Strings, so any arithmetic on them needs parsing first.
     */
    public int price;
    public String append_price;
    public String settlement_price;
    public String create_date;
    public String status_code;
    public String my_money;// 当前可用余额
    public String hospital_grade;
    public String title;
    public String recommend_rate;
    public String dname;
    public String clinic_name;
    /**
     * reply_count and recommend_rate are Strings as well, so a count or rate must be parsed before
     * it can be compared as a number.
     */
    public String reply_count;
    public String last_reply_time;
    /**
     * Counts as subscribed only when exactly 1; see hasSubscribed.
     */
    public int is_subscribe;
    public String description;
    public String good_at;
    public String imPass;
    public String partner_doctor_id;
    public String partner_name;

    /**
     * Getters return the stored field directly: an unset String comes back null and an unset int
     * as 0.
     */
    public String getId() {
        return id;
    }

    public String getBaichuan_uid() {
        return baichuan_uid;
    }

    public String getPartner_key() {
        return partner_key;
    }

    public String getPartner_pic() {
        return partner_pic;
    }

    public String getPic() {
        return pic;
    }

    public String getHospital() {
        return hospital;
    }

    public String getType_code() {
        return type_code;
    }

    public int getPrice() {
        return price;
    }

    public String getAppend_price() {
        return append_price;
    }

    public String getSettlement_price() {
        return settlement_price;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getMy_money() {
        return my_money;
    }

    public String getHospital_grade() {
        return hospital_grade;
    }

    public String getTitle() {
        return title;
    }

    public String getRecommend_rate() {
        return recommend_rate;
    }

    public String getDname() {
        return dname;
    }

    public String getClinic_name() {
        return clinic_name;
    }

    public String getReply_count() {
        return reply_count;
    }

    public String getLast_reply_time() {
        return last_reply_time;
    }

    public int getIs_subscribe() {
        return is_subscribe;
    }

    public String getDescription() {
        return description;
    }

    public String getGood_at() {
        return good_at;
    }

    /**
     * Any value other than 1, including 0 or 2, gives false.
     */
    public boolean hasSubscribed() {
        return 1 == is_subscribe;
    }

    public String getImPass() {
        return imPass;
    }

    public String getPartner_doctor_id() {
        return partner_doctor_id;
    }

    public String getPartner_name() {
        return partner_name;
    }

    /**
     * Setters only assign; none checks or trims its input, and null is stored as given.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setBaichuan_uid(String baichuan_uid) {
        this.baichuan_uid = baichuan_uid;
    }

    public void setPartner_key(String partner_key) {
        this.partner_key = partner_key;
    }

    public void setPartner_pic(String partner_pic) {
        this.partner_pic = partner_pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setType_code(String type_code) {
        this.type_code = type_code;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setAppend_price(String append_price) {
        this.append_price = append_price;
    }

    public void setSettlement_price(String settlement_price) {
        this.settlement_price = settlement_price;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public void setMy_money(String my_money) {
        this.my_money = my_money;
    }

    public void setHospital_grade(String hospital_grade) {
        this.hospital_grade = hospital_grade;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRecommend_rate(String recommend_rate) {
        this.recommend_rate = recommend_rate;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public void setClinic_name(String clinic_name) {
        this.clinic_name = clinic_name;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public void setLast_reply_time(String last_reply_time) {
        this.last_reply_time = last_reply_time;
    }

    public void setIs_subscribe(int is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGood_at(String good_at) {
        this.good_at = good_at;
    }

    public void setImPass(String imPass) {
        this.imPass = imPass;
    }

    public void setPartner_doctor_id(String partner_doctor_id) {
        this.partner_doctor_id = partner_doctor_id;
    }

    public void setPartner_name(String partner_name) {
        this.partner_name = partner_name;
    }

}
