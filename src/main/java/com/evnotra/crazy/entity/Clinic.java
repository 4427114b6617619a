package com.evnotra.crazy.entity;

import java.util.List;

/**
 * The online clinic's home data as the server sends it (parsed with Gson) and as it is cached:
 * the rotating latest messages, the health section, services, recommended services, answered
 * problems, overseas test-tube offers and search tags.
 */
public class Clinic {
    private List<String> latest;
    private Health health;
    private List<ServiceEntity> service;
    private List<ServiceEntity> recommend;
    private List<ProblemEntity> problem;
    private List<ShiguanEntity> shiguan;
    private List<TagEntity> tag;

    public List<String> getLatest() {
        return latest;
    }

    public Health getHealth() {
        return health;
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

    public List<ShiguanEntity> getShiguan() {
        return shiguan;
    }

    public List<TagEntity> getTag() {
        return tag;
    }

    /** One section of the clinic list: its title, its "all" link and its place in the list. */
    public static class SectionEntity {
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

    public static class Health {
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

        public static class HealthList {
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

    public static class ServiceEntity {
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

    public static class ProblemEntity {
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

    public static class ShiguanEntity {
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

    public static class TagEntity {
        private String name;
        private String link;

        public String getName() {
            return name;
        }

        public String getLink() {
            return link;
        }
    }
}
