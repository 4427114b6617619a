/*
 * Holds one question record with many fields; Lombok's @Getter and @Setter generate accessors for
 * every non-static field. getDisplayReply turns the reply into display text. Audio and image reply
 * types become fixed placeholder labels, and any other type shows the reply text itself.
 */
package com.evnotra.crazy.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class AskDoctorQuestion implements JsonTag {

    private String age;
    private int bill;
    private String clinic_name;
    private String content;
    private String content_type;
    private int create_date;
    private int doctor_id;
    private String doctor_name;
    private int from_doctor;
    private int from_equipment;
    private String from_id;
    private int gender;
    private int id;
    private String media_attr;
    private String mobile;
    private String msg;
    private int owner;
    private String partner_doctor_id;
    private String partner_item_key;
    private String partner_key;
    private String partner_order_id;
    private String partner_question_id;
    private String partner_uid;
    private String pic;
    private int price;

    @SerializedName("private")
    private int privateX;//是否私密
    private String realname;
    private int recommend;
    private int relate_id;
    private int relate_type;
    private String reply;
    private int reply_content_type_no;
    private int reply_count;

    private String reply_type;
    //结算费用
    private int settlement_price;
    private int sort;
    private int status_code;
    private int status_reply;
    private int tag_id;
    private int type_code;
    private int uid;
    private int view_count;
    private String view_pages;

    private static final String REPLY_TYPE_AUDIO = "audio";
    private static final String REPLY_TYPE_IMAGE = "image";

    /**
     * The constant is compared with equals against reply_type, so a null reply_type falls through
     * and reply is returned unchanged, even when reply itself is null.
     */
    public String getDisplayReply() {
        String display = reply;
        if (REPLY_TYPE_AUDIO.equals(reply_type)) {
            display = "[语音]";
        } else if (REPLY_TYPE_IMAGE.equals(reply_type)) {
            display = "[图片]";
        }
        return display;
    }
}
