/*
 * Wraps one page of withdrawal records with count, limit and page numbers. Each record maps its
 * numeric status to a fixed Chinese label.
 */
package com.evnotra.crazy.entity;

import java.util.List;

public class WithDrawList implements JsonTag{

    public int count;
    public int limit;
    public int page;
    public List<WithDrawItem> list;

    public static class WithDrawItem implements JsonTag {
        public static final int STATUS_NOT_COMFIRM = 1;
        public static final int STATUS_COMFIRM = 2;
        public static final int STATUS_REFUND = 3;

        public String id;
        public int amount;
        public String wx_nickname;
        public String mobile;
        public int status;
        public int create_time;

        /**
         * Maps 1, 2 and 3 to their labels. Any other status, including the default 0, gives an
         * empty string rather than null, so callers can show the result directly.
         */
        public String getStatusDes() {
            switch (status) {
                case STATUS_NOT_COMFIRM:
                    return "未确认收钱";
                case STATUS_COMFIRM:
                    return "已确认收钱";
                case STATUS_REFUND:
                    return "已退还至疯狂造人账户";
                default:
                    return "";
            }
        }
    }
}
