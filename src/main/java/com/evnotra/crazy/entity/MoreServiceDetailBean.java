/*
 * Describes a purchasable service as read from JSON: its ids, title and picture, current and
 * original prices, part count, share link, end time, cycle length, detail images and whether the
 * user has joined.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public class MoreServiceDetailBean implements JsonTag {

    public static final int STATUS_NO_JOIN = 0;
    public static final int STATUS_JOINED = 1;

    public String service_id;
    public String service_code;
    public String title;
    public String pic;

    public String desc;

    public int now_price;
    public int orig_price;

    public int parts;

    public String share_link;

    public int service_end_time;
    public int cycle_days;

    public int status; // 参加状态 0-未参加 1-已参加
    public String kefu_uid;

    public List<String> details_imgs;

    public String code_desc;

    /**
     * True only for status 1; 0 and any other value count as not joined.
     */
    public boolean isJoined() {
        return status == STATUS_JOINED;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setServiceEndTime(int service_end_time) {
        this.service_end_time = service_end_time;
    }

    @NonNull
    public List<String> optDetailImgs() {
        return details_imgs == null ? Collections.emptyList() : details_imgs;
    }

}
