/*
 * Collects the fields of a post submission behind setters. Most setters ignore empty or
 * non-positive input, so the earlier value, or null, is kept. Numeric ids and day values are
 * turned into decimal strings as they are stored. setValidateBean copies four verification strings
 * from a ValidateBean through the same guarded setters, so a blank entry there never clears a
 * value set earlier.
 */
package com.evnotra.crazy.entity.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evnotra.crazy.entity.JsonTag;
import com.evnotra.lib.validatedialog2.ValidateBean;

public class SendPostParams implements JsonTag{

    private String token;
    private String activity;
    private String bbirthday;
    private String duedate;
    private String fid;
    private String geetest_challenge;
    private String geetest_seccode;
    private String geetest_validate;
    private String typeid;
    private int img_hide;
    private String message;
    private String ovulateDay;
    private String poll_option;
    private String special;
    private String subject;
    private String tag_id;
    private String sortid;
    private String price;

    public String getActivity() {
        return activity;
    }

    public String getBbirthday() {
        return bbirthday;
    }

    public String getDuedate() {
        return duedate;
    }

    public String getFid() {
        return fid;
    }

    public String getGeetest_challenge() {
        return geetest_challenge;
    }

    public String getGeetest_seccode() {
        return geetest_seccode;
    }

    public String getGeetest_validate() {
        return geetest_validate;
    }

    public int getImg_hide() {
        return img_hide;
    }

    public String getMessage() {
        return message;
    }

    public String getOvulateDay() {
        return ovulateDay;
    }

    public String getPoll_option() {
        return poll_option;
    }

    public String getPrice() {
        return price;
    }

    public String getSortid() {
        return sortid;
    }

    public String getSpecial() {
        return special;
    }

    public String getSubject() {
        return subject;
    }

    public String getTag_id() {
        return tag_id;
    }

    public String getToken() {
        return token;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setActivity(String activity) {
        // A null or empty argument leaves the field unchanged, so once set it cannot be cleared
        // through this setter. The same rule holds for every String setter here.
        if (!TextUtils.isEmpty(activity)) {
            this.activity = activity;
        }
    }

    public void setBbirthday(String bbirthday) {
        if (!TextUtils.isEmpty(bbirthday)) {
            this.bbirthday = bbirthday;
        }
    }

    /**
     * Takes a long but stores its decimal text, and only when it is positive. For example, 12345
     * becomes "12345", while 0 or a negative value leaves duedate as it was.
     */
    public void setDuedate(long duedate) {
        if (duedate > 0) {
            this.duedate = String.valueOf(duedate);
        }
    }

    /**
     * An fid of 0 or below is ignored, so the field stays null if no positive id is ever given.
     */
    public void setFid(int fid) {
        if (fid > 0) {
            this.fid = String.valueOf(fid);
        }
    }

    public void setGeetest_challenge(String geetest_challenge) {
        if (!TextUtils.isEmpty(geetest_challenge)) {
            this.geetest_challenge = geetest_challenge;
        }
    }

    public void setGeetest_seccode(String geetest_seccode) {
        if (!TextUtils.isEmpty(geetest_seccode)) {
            this.geetest_seccode = geetest_seccode;
        }
    }

    public void setGeetest_validate(String geetest_validate) {
        if (!TextUtils.isEmpty(geetest_validate)) {
            this.geetest_validate = geetest_validate;
        }
    }

    /**
     * Unlike most setters here, there is no guard: any int, 0 included, overwrites img_hide.
     */
    public void setImg_hide(int img_hide) {
        this.img_hide = img_hide;
    }

    public void setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            this.message = message;
        }
    }

    public void setOvulateDay(long ovulateDay) {
        if (ovulateDay > 0) {
            this.ovulateDay = String.valueOf(ovulateDay);
        }
    }

    public void setPoll_option(String poll_option) {
        if (!TextUtils.isEmpty(poll_option)) {
            this.poll_option = poll_option;
        }
    }

    /**
     * Stored as text with no check that it is numeric; only null or empty input is skipped.
     */
    public void setPrice(String price) {
        if (!TextUtils.isEmpty(price)) {
            this.price = price;
        }
    }

    public void setSortid(int sortid) {
        if (sortid > 0) {
            this.sortid = String.valueOf(sortid);
        }
    }

    public void setSpecial(String special) {
        if (!TextUtils.isEmpty(special)) {
            this.special = special;
        }
    }

    public void setSubject(String subject) {
        if (!TextUtils.isEmpty(subject)) {
            this.subject = subject;
        }
    }

    /**
     * There is no positive check here, unlike setFid and setSortid. An id of 0 is stored as "0",
     * and a negative one as its signed text.
     */
    public void setTag_id(int tag_id) {
        this.tag_id = String.valueOf(tag_id);
    }

    public void setToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            this.token = token;
        }
    }

    /**
     * Follows the same positive-only rule as setFid; the if without braces guards only the
     * assignment.
     */
    public void setTypeid(int typeid) {
        if (typeid > 0)
            this.typeid = String.valueOf(typeid);
    }

    /**
     * Each check repeats the one inside the setter it calls, so an empty field in validateBean
     * leaves the matching value untouched. validateBean itself is dereferenced without a check, so
     * it must not be null.
     */
    public void setValidateBean(@NonNull ValidateBean validateBean) {
        if (!TextUtils.isEmpty(validateBean.token)) {
            setToken(validateBean.token);
        }
        if (!TextUtils.isEmpty(validateBean.challenge)) {
            setGeetest_challenge(validateBean.challenge);
        }
        if (!TextUtils.isEmpty(validateBean.validate)) {
            setGeetest_validate(validateBean.validate);
        }
        if (!TextUtils.isEmpty(validateBean.seccode)) {
            setGeetest_seccode(validateBean.seccode);
        }
    }
}
