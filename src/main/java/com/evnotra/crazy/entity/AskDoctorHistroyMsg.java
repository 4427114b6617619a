package com.evnotra.crazy.entity;

import java.util.List;

import util.DateUtils;

/**
 * The history of an ask-doctor conversation as the server sends it: the doctor's card and the
 * messages, oldest first.
 */
public class AskDoctorHistroyMsg implements JsonTag {
    private InfoBean info;
    private List<QuestionBean> list;

    public InfoBean getInfo() {
        return info;
    }

    public List<QuestionBean> getList() {
        return list;
    }

    /** The doctor and the partner clinic that answer the questions. */
    public static class InfoBean implements JsonTag {
        private int doctor_id;
        private String doctor_name;
        private String doctor_pic;
        private String doctor_title;
        private String partner_name;
        private String partner_pic;

        public int getDoctor_id() {
            return doctor_id;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public String getDoctor_pic() {
            return doctor_pic;
        }

        public String getDoctor_title() {
            return doctor_title;
        }

        public String getPartner_name() {
            return partner_name;
        }

        public String getPartner_pic() {
            return partner_pic;
        }
    }

    /**
     * One message: its author, content type ("text", "image", "audio", "mp3", "sys") and content,
     * the time in seconds, and the local send state (0 sent, 1 sending, 2 failed).
     */
    public static class QuestionBean implements JsonTag {
        private int uid;
        private String name;
        private String pic;
        private String content_type;
        private String content;
        private int doctor_id;
        private long create_date;
        private int state;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getContent_type() {
            return content_type;
        }

        public void setContent_type(String content_type) {
            this.content_type = content_type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getDoctor_id() {
            return doctor_id;
        }

        public void setCreate_date(long create_date) {
            this.create_date = create_date;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /** The message time as the chat shows it ("刚刚", "5分钟前", ... or the date). */
        public String getFormatedDateStr() {
            return DateUtils.relativeTime(create_date);
        }
    }
}
