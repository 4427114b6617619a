package com.evnotra.crazy.entity;

import java.util.List;

/** The clinic's header data: recommended doctors and the keywords people ask about. */
public class RecomDocAndKeyWord implements JsonTag {

    public List<RecommendBean> recommend;
    public List<KeyWord> keyword;

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public List<KeyWord> getKeyword() {
        return keyword;
    }

    /** A recommended doctor: name, job title, picture and the page about the doctor. */
    public static class RecommendBean implements JsonTag {
        public String doctor_name;
        public String title;
        public String pic;
        public String url;

        public String getDoctor_name() {
            return doctor_name;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }

    /** A keyword people search for. */
    public static class KeyWord implements JsonTag {
        public String content;

        public String getContent() {
            return content;
        }
    }
}
