package com.evnotra.crazy.entity;

import java.util.List;

/**
 * The result a reply screen hands back to its caller (as JSON in the "recordEntity" extra):
 * error_code 0 on success, the kind of record in type, and the reply itself in data.
 */
public class RecordEntity implements JsonTag {

    private int error_code;
    private String error_message;
    private String type;
    private DataEntity data;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /** The reply: its text, the quoted floor, its pictures and its pid. */
    public static class DataEntity implements JsonTag {
        private String content;
        private String quote;
        private String quote_pid;
        private List<String> picUrl;
        private String pid;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getQuote() {
            return quote;
        }

        public void setQuote(String quote) {
            this.quote = quote;
        }

        public String getQuote_pid() {
            return quote_pid;
        }

        public void setQuote_pid(String quote_pid) {
            this.quote_pid = quote_pid;
        }

        public List<String> getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(List<String> picUrl) {
            this.picUrl = picUrl;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }
}
