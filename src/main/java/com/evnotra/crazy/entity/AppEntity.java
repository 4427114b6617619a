package com.evnotra.crazy.entity;

import java.util.List;

/** The recommended apps, and the contact line shown under them. */
public class AppEntity implements JsonTag {

    public List<AppEntityBean> list;
    public String contact;

    public List<AppEntityBean> getList() {
        return list;
    }

    public String getContact() {
        return contact;
    }

    /** One recommended app: name, description, icon and download address. */
    public static class AppEntityBean implements JsonTag {
        public String name;
        public String describe;
        public String icon;
        public String download;

        public String getName() {
            return name;
        }

        public String getDescribe() {
            return describe;
        }

        public String getIcon() {
            return icon;
        }

        public String getDownload() {
            return download;
        }
    }

    /** The apps in the "data" of an app-list reply; empty when the reply carries none. */
    public static java.util.ArrayList<AppEntityBean> fromJson(String json) {
        java.util.ArrayList<AppEntityBean> apps = new java.util.ArrayList<AppEntityBean>();
        String data = app.util.JsonUtil.getData(json);
        if (data == null) {
            return apps;
        }
        try {
            AppEntity entity = new com.google.gson.Gson().fromJson(data, AppEntity.class);
            if (entity != null && entity.list != null) {
                apps.addAll(entity.list);
            }
        } catch (com.google.gson.JsonParseException e) {
            e.printStackTrace();
        }
        return apps;
    }
}
