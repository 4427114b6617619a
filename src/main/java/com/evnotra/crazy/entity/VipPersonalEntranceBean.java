/*
 * Keeps the notice and entrance lists in private fields. They are reached only through getters
 * that turn a null list into an empty one, so callers can loop without checking for null.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public class VipPersonalEntranceBean implements JsonTag {

    private List<VipNotice> bz_vip_notice; // 公告
    private List<VipEntrance> bz_vip_personal;

    public static class VipEntrance {
        public String title;
        public String introduce;
    }

    public static class VipNotice {
        public String content;
        public String link;
    }

    @NonNull
    public List<VipEntrance> getEntrances() {
        // Collections.emptyList() cannot be changed, so adding to the result throws when the field
        // was null.
        return bz_vip_personal == null ? Collections.emptyList() : bz_vip_personal;
    }

    public List<VipNotice> getNotices() {
        return bz_vip_notice == null ? Collections.emptyList() : bz_vip_notice;
    }
}
