package com.evnotra.crazy.entity;

import java.util.List;

/** The server's settings for the checkup reports page: the entrance icons shown above the report list. */
public class ReportConfig {

    private List<EntranceBean> entrance;

    public List<EntranceBean> getEntrance() {
        return entrance;
    }

    public void setEntrance(List<EntranceBean> entrance) {
        this.entrance = entrance;
    }

    /** One entrance: an icon that opens a web page. */
    public static class EntranceBean {
        private String icon;
        private String url;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
