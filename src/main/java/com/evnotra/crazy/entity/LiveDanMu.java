/*
 * Holds one page of message rows with paging counts, a tid, view and time values, and a separate
 * info block. Each row implements DanMuInfo by returning its message's content and type and its
 * own username, so anything that takes DanMuInfo can show rows directly. All values are ints or
 * Strings with plain getters and setters and no checks. Missing values stay 0 or null.
 */
package com.evnotra.crazy.entity;

import com.evnotra.crazy.views.DanMu.DanMuInfo;

import java.io.Serializable;
import java.util.List;

public class LiveDanMu implements Serializable{

    private int page;
    private int page_size;
    private int page_count;
    private int count;
    private int tid;
    /**
     * time, last_post_time and the info block's server_time are plain ints; nothing here fixes or
     * converts their unit.
     */
    private int time;
    private int last_post_time;
    private int views;
    /**
     * Repeats tid, last_post_time and views beside a server_time; nothing here keeps it in step
     * with the top-level copies.
     */
    private DataEntity1 info;
    /**
     * The field is named list, but its accessors are setData and getData.
     */
    private List<DataEntity2> list;

    public DataEntity1 getInfo() {
        return info;
    }

    public void setInfo(DataEntity1 info) {
        this.info = info;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setLast_post_time(int last_post_time) {
        this.last_post_time = last_post_time;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setData(List<DataEntity2> list) {
        this.list = list;
    }

    public int getPage() {
        return page;
    }

    public int getPage_size() {
        return page_size;
    }

    public int getPage_count() {
        return page_count;
    }

    public int getCount() {
        return count;
    }

    public int getTid() {
        return tid;
    }

    public int getTime() {
        return time;
    }

    public int getLast_post_time() {
        return last_post_time;
    }

    public int getViews() {
        return views;
    }

    public List<DataEntity2> getData() {
        return list;
    }

    /**
     * Plain holder for the info block; every int reads 0 when the source omits it.
     */
    public static class DataEntity1 {
        private int tid;
        private int server_time;
        private int last_post_time;
        private int views;

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public int getServer_time() {
            return server_time;
        }

        public void setServer_time(int server_time) {
            this.server_time = server_time;
        }

        public int getLast_post_time() {
            return last_post_time;
        }

        public void setLast_post_time(int last_post_time) {
            this.last_post_time = last_post_time;
        }

        public int getViews() {
            return views;
        }

        public void setViews(int views) {
            this.views = views;
        }
    }

    /**
     * getText and getType read through message without a null check, so message must be set before
     * a DanMuInfo consumer calls them, or a NullPointerException results.
     */
    public static class DataEntity2 implements DanMuInfo{

        private int pid;
        private int uid;
        private String username;
        private MessageEntity message;
        private int dateline;

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setMessage(MessageEntity message) {
            this.message = message;
        }

        public void setDateline(int dateline) {
            this.dateline = dateline;
        }

        public int getPid() {
            return pid;
        }

        public int getUid() {
            return uid;
        }

        public MessageEntity getMessage() {
            return message;
        }

        public int getDateline() {
            return dateline;
        }

        public String getUsername() {
            return username;
        }

        @Override
        public String getText() {
            return message.getContent();
        }

        @Override
        public String getType() {
            return message.getType();
        }

        /**
         * The interface spells it getUserName, alongside this class's own getUsername; both return
         * the same username field.
         */
        @Override
        public String getUserName() {
            return username;
        }

        /**
         * Type and content pair; both stay null until set, and the row's getType and getText
         * return them unchanged.
         */
        public static class MessageEntity {
            /**
             * type : faq
             * content : 怀孕后期腿抽筋的原因是什么
             */

            private String type;
            private String content;

            public void setType(String type) {
                this.type = type;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }
        }


    }
}
