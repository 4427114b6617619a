package com.evnotra.crazy.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the test-tube (IVF) services of a country, as the server sends it: the special
 * entries shown in the header, the ad placement and the hospitals' service list. The opt getters
 * return an empty list where the server left a list out.
 */
public class CuvetteServiceBean implements Serializable {
    private int ad_id;
    private List<SpecialListBean> special_list;
    private List<ServiceListBean> service_list;

    public int getAd_id() {
        return ad_id;
    }

    public List<SpecialListBean> optSpecial_list() {
        return special_list == null ? new ArrayList<>() : special_list;
    }

    public List<ServiceListBean> optService_list() {
        return service_list == null ? new ArrayList<>() : service_list;
    }

    public static class SpecialListBean implements Serializable {
        private String special_name;
        private String into_pic;
        private String url;

        public String getSpecial_name() {
            return special_name;
        }

        public String getInto_pic() {
            return into_pic;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class ServiceListBean implements Serializable {
        private String service_name;
        private String service_img;
        private String district;
        private String link;
        private List<String> tags;
        private List<FeatureBean> feature;

        public String getService_name() {
            return service_name;
        }

        public String getService_img() {
            return service_img;
        }

        public String getDistrict() {
            return district;
        }

        public String getLink() {
            return link;
        }

        public List<String> optTags() {
            return tags == null ? new ArrayList<>() : tags;
        }

        public List<FeatureBean> optFeature() {
            return feature == null ? new ArrayList<>() : feature;
        }

        public static class FeatureBean implements Serializable {
            private String name;
            private String rgb_color_code;

            public String getName() {
                return name;
            }

            public String getRgb_color_code() {
                return rgb_color_code;
            }
        }
    }
}
