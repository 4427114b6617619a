/*
 * Adds server identifiers, a string rid and an int sid, to the sync contract.
 */
package com.evnotra.crazy.db;

public interface IDSyncDataInterface extends ISyncData {
    public void setRid(String rid);

    public void setSid(int sid);

    public String getRid();

    public int getSid();
}
