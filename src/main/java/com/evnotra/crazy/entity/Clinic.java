package com.evnotra.crazy.entity;

import java.util.List;

/**
 * The clinic home page as the server sends it (and as SPUtil caches it): overseas IVF entries,
 * services and recommended services, questions, tags, the health section and the latest news lines.
 */
public class Clinic implements JsonTag {

    private List<ShiguanEntity> shiguan;
    private List<ServiceEntity> service;
    private List<ServiceEntity> recommend;
    private List<ProblemEntity> problem;
    private List<TagEntity> tag;
    private Health health;
    private List<String> latest;

    public List<ShiguanEntity> getShiguan() {
        return shiguan;
    }

    public List<ServiceEntity> getService() {
        return service;
    }

    public List<ServiceEntity> getRecommend() {
        return recommend;
    }

    public List<ProblemEntity> getProblem() {
        return problem;
    }

    public List<TagEntity> getTag() {
        return tag;
    }

    public Health getHealth() {
        return health;
    }

    public List<String> getLatest() {
        return latest;
    }

    /** A section of the clinic page: its title and the link of its "more" entry. */
    public static class SectionEntity implements JsonTag {
        private String txt_name;
        private String link;
        private int order;

        public String getTxt_name() {
            return txt_name;
        }

        public String getLink() {
            return link;
        }

        public int getOrder() {
            return order;
        }
    }

    /** An overseas IVF entry. */
    public static class ShiguanEntity implements JsonTag {
        private String title;
        private String pic;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getLink() {
            return link;
        }
    }

    /** A paid service with its list price and special price. */
    public static class ServiceEntity implements JsonTag {
        private String title;
        private String pic;
        private String link;
        private String cost_price;
        private String special_price;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getLink() {
            return link;
        }

        public String getCost_price() {
            return cost_price;
        }

        public String getSpecial_price() {
            return special_price;
        }
    }

    /** An answered question. */
    public static class ProblemEntity implements JsonTag {
        private String avatar;
        private String question;
        private String reply;
        private String link;

        public String getAvatar() {
            return avatar;
        }

        public String getQuestion() {
            return question;
        }

        public String getReply() {
            return reply;
        }

        public String getLink() {
            return link;
        }
    }

    public static class TagEntity implements JsonTag {
        private String name;
        private String link;

        public String getName() {
            return name;
        }

        public String getLink() {
            return link;
        }
    }

    /** The health section: its title, link and entries. */
    public static class Health implements JsonTag {
        private String name;
        private String link;
        private List<HealthList> list;

        public String getName() {
            return name;
        }

        public String getLink() {
            return link;
        }

        public List<HealthList> getList() {
            return list;
        }

        public static class HealthList implements JsonTag {
            private String name;
            private String desc;
            private String pic;
            private String link;

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getPic() {
                return pic;
            }

            public String getLink() {
                return link;
            }
        }
    }

    /** An entry of the health section as a flat item. */
    public static class HealthEntity extends Health.HealthList {
    }
}
