package com.evnotra.crazy.entity;

import com.evnotra.crazy.db.Todo;

import java.util.ArrayList;
import java.util.List;

/** The preparation plans the user can add: one entry per plan type, and the user's own plans. */
public class CustomPlanDetailEntity implements JsonTag {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** The types of the plans in this list; never null. */
    public List<String> getLabelList() {
        List<String> labels = new ArrayList<>();
        if (data != null) {
            for (DataBean bean : data) {
                labels.add(bean.getType());
            }
        }
        return labels;
    }

    public static class DataBean implements JsonTag {
        private String type;
        private String title;
        /** How many users added the plan. */
        private int parts;
        private int status;
        private transient Todo toDo;
        private transient List<TabEntity> tagEntityList;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getParts() {
            return parts;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Todo getToDo() {
            return toDo;
        }

        public void setToDo(Todo toDo) {
            this.toDo = toDo;
        }

        public List<TabEntity> getTagEntityList() {
            return tagEntityList;
        }

        public void setTagEntityList(List<TabEntity> tagEntityList) {
            this.tagEntityList = tagEntityList;
        }

        /** A coloured tag shown on the plan. */
        public static class TabEntity {
            private final String title;
            private final int color;

            public TabEntity(String title, int color) {
                this.title = title;
                this.color = color;
            }

            public String getTitle() {
                return title;
            }

            public int getColor() {
                return color;
            }
        }
    }
}
