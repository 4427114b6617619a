package com.evnotra.crazy.entity;

import java.util.List;

/** The service entries shown above a forum's post list: each with a title, a subtitle, an icon and a link. */
public class SortEntry implements JsonTag {

    private List<SortEntryEntity> sort_entry;

    public List<SortEntryEntity> getSort_entry() {
        return sort_entry;
    }

    public static class SortEntryEntity implements JsonTag {
        private String title;
        private String subtitle;
        private String icon;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }
    }
}
