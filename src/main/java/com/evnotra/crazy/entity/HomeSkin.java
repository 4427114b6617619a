package com.evnotra.crazy.entity;

/** The home screen's skin: where its images are and when it applies. */
public class HomeSkin implements JsonTag {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements JsonTag {

        private String skin_url;
        private int update_time;
        private int start_time;
        private int end_time;

        public String getSkin_url() {
            return skin_url;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public int getStart_time() {
            return start_time;
        }

        public int getEnd_time() {
            return end_time;
        }
    }
}
