/*
 * This is the contract for stored records that sync: a Long id, an int sync time, a delete flag,
 * and a sync status holding one of the three SYNC_STATUS constants.
 */
package com.evnotra.crazy.db;

import com.evnotra.crazy.entity.DBEntity;

public interface ISyncData extends DBEntity {

    public static final int SYNC_STATUS_NOUPLOAD = 0;
    public static final int SYNC_STATUS_UPLOADED = 1;
    public static final int SYNC_STATUS_UPLOADING = 2;

    public void setId(Long id);

    public Long getId();

    public void setSync_time(int sync_time);

    public int getSync_time();

    public void setIsdelete(int isdelete);

    public int getIsdelete();

    /**
     * 同步状态: 0: 没有同步，1：已经同步，2：正在同步
     */
    public void setSync_status(int sync_status);

    public int getSync_status();

}
