/*
 * Describes one hardware device with ids, name, icon, description, bind state, sync state and last
 * measurement time.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

/**
 * 硬件设备信息
 */
public class BaseHardware implements JsonTag {

    public int id;
    public int bz_id;
    public String hname;
    public String icon;
    public String description;
    /**
     * Kept as a string and passed through its getter and setter unchanged.
     */
    private String user_bind;//是否绑定硬件
    public int is_sync;//0 首次连接，1非首次
    public int last_time;//最后测量时间

    public static final int TYPE_THERMOMETER = 1; // 体温计

    public String getUser_bind() {
        return user_bind;
    }

    public boolean hasNotSyncBefore(){
        // True only for 0, the first-connection value; any other is_sync value reads as synced
        // before.
        return 0 == is_sync;
    }

    public void setUser_bind(String user_bind) {
        this.user_bind = user_bind;
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out bz_id.
        return "BaseHardware{" +
                "id=" + id +
                ", hname='" + hname + '\'' +
                ", icon='" + icon + '\'' +
                ", description='" + description + '\'' +
                ", user_bind='" + user_bind + '\'' +
                ", is_sync=" + is_sync +
                ", last_time=" + last_time +
                '}';
    }

}
