/*
 * Holds one test-kit record that also carries sync bookkeeping through IDSyncDataInterface: a
 * local id, a server rid, a sync status and time, a delete flag and sid. The overridden getters
 * and setters are the ones the interface reaches. date, color, status, lh, image and location have
 * plain accessors. equals and hashCode compare every field, so two objects for the same record
 * become unequal once any sync field differs.
 */
package com.evnotra.crazy.db;

import java.util.Objects;

public class TestKit implements IDSyncDataInterface{

    /**
     * 主键id
     **/
    private Long id;
    /**
     * 日期
     **/
    private long date;
    /**
     * 同步标记
     **/
    private int sync_status;
    /**
     * 同步服务器时间戳
     **/
    private int sync_time;
    /**
     * 是否已删除
     **/
    private int isdelete;
    /**
     * 验孕棒颜色
     **/
    private int color;
    /**
     * 验孕棒结果
     **/
    private int status;
    /**
     * 用户ID
     **/
    private int sid;
    private int lh;
    /**
     * 服务器返回值id
     **/
    private String rid;
    /**
     * 图片路径
     **/
    private String image;
    /**
     * 图片所在地址
     **/
    private String location;

    /**
     * Leaves id, rid, image and location null and every numeric field 0.
     */
    public TestKit() {
    }

    /**
     * Copies all twelve arguments unchanged with no range checks.
     */
    public TestKit(Long id, long date, int sync_status, int sync_time, int isdelete, int color, int status, int sid, int lh, String rid, String image, String location) {
        this.id = id;
        this.date = date;
        this.sync_status = sync_status;
        this.sync_time = sync_time;
        this.isdelete = isdelete;
        this.color = color;
        this.status = status;
        this.sid = sid;
        this.lh = lh;
        this.rid = rid;
        this.image = image;
        this.location = location;
    }

    /**
     * Field-by-field equality covering every stored field, including id and the sync fields.
     * hashCode covers the same fields, so hash-based collections group equal kits together.
     */
    @Override
    public boolean equals(Object o) {
        // Same object short-circuits to true before any field is compared.
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }

        // Any differing field makes the inner disjunction true, and its negation returns false;
        // for example, two kits differing only in sync_time, 10 versus 11, are unequal. id, rid,
        // image and location go through Objects.equals, so two nulls match.
        if (o instanceof TestKit) {
            TestKit newKit = (TestKit) o;
            return !(!Objects.equals(id, newKit.id)
                    || date != newKit.date
                    || sync_status != newKit.sync_status
                    || sync_time != newKit.sync_time
                    || isdelete != newKit.isdelete
                    || color != newKit.color
                    || status != newKit.status
                    || sid != newKit.sid
                    || lh != newKit.lh
                    || !Objects.equals(rid, newKit.rid)
                    || !Objects.equals(image, newKit.image)
                    || !Objects.equals(location, newKit.location)
            );
        }

        // Reached only for a non-TestKit argument; Object's identity check returns false here,
        // because the same object already returned true above.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Changing any field after a kit is inserted into a HashSet or used as a HashMap key
        // changes its hash, so that entry can no longer be found.
        return Objects.hash(id, date, sync_status, sync_time, isdelete, color, status, sid, lh, rid, image, location);
    }

    public int getColor() {
        return color;
    }

    public long getDate() {
        return date;
    }

    @Override
    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int getIsdelete() {
        return isdelete;
    }

    public int getLh() {
        return lh;
    }

    public String getLocation() {
        return location;
    }

    @Override
    public String getRid() {
        return rid;
    }

    @Override
    public int getSid() {
        return sid;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int getSync_status() {
        return sync_status;
    }

    @Override
    public int getSync_time() {
        return sync_time;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDate(long date) {
        this.date = date;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public void setIsdelete(int isdelete) {
        this.isdelete = isdelete;
    }

    public void setLh(int lh) {
        this.lh = lh;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public void setRid(String rid) {
        this.rid = rid;
    }

    @Override
    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    @Override
    public void setSync_time(int sync_time) {
        this.sync_time = sync_time;
    }
}
