package com.evnotra.crazy.db;

/**
 * An ultrasound (B-scan) record of one day (table BSCAN_DB, one row a date): the endometrium
 * thickness, the sizes of up to three follicles in each ovary, a status, and the report picture
 * (server address and local path), with the sync fields.
 */
public class Bscan implements DateSyncDataInterface {

    private Long id;
    private int date;
    private int sync_status;
    private int sync_time;
    private int isdelete;
    private double endothelium;
    private int left1;
    private int left2;
    private int left3;
    private int right1;
    private int right2;
    private int right3;
    private int status;
    private String picurl;
    private String location;

    public Bscan() {
    }

    public Bscan(Long id, int date, int sync_status, int sync_time, int isdelete, double endothelium, int left1,
                 int left2, int left3, int right1, int right2, int right3, int status, String picurl, String location) {
        this.id = id;
        this.date = date;
        this.sync_status = sync_status;
        this.sync_time = sync_time;
        this.isdelete = isdelete;
        this.endothelium = endothelium;
        this.left1 = left1;
        this.left2 = left2;
        this.left3 = left3;
        this.right1 = right1;
        this.right2 = right2;
        this.right3 = right3;
        this.status = status;
        this.picurl = picurl;
        this.location = location;
    }

    /** The largest follicle size of both ovaries. */
    public int getBiggestFollicle() {
        return Math.max(Math.max(Math.max(left1, left2), Math.max(left3, right1)), Math.max(right2, right3));
    }

    /** Whether a follicle size is the largest of the record (0 never is). */
    public boolean isBiggestFollicle(int size) {
        return size > 0 && size == getBiggestFollicle();
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public int getDate() {
        return date;
    }

    @Override
    public void setDate(int date) {
        this.date = date;
    }

    @Override
    public int getSync_status() {
        return sync_status;
    }

    @Override
    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    @Override
    public int getSync_time() {
        return sync_time;
    }

    @Override
    public void setSync_time(int sync_time) {
        this.sync_time = sync_time;
    }

    @Override
    public int getIsdelete() {
        return isdelete;
    }

    @Override
    public void setIsdelete(int isdelete) {
        this.isdelete = isdelete;
    }

    public double getEndothelium() {
        return endothelium;
    }

    public void setEndothelium(double endothelium) {
        this.endothelium = endothelium;
    }

    public int getLeft1() {
        return left1;
    }

    public void setLeft1(int left1) {
        this.left1 = left1;
    }

    public int getLeft2() {
        return left2;
    }

    public void setLeft2(int left2) {
        this.left2 = left2;
    }

    public int getLeft3() {
        return left3;
    }

    public void setLeft3(int left3) {
        this.left3 = left3;
    }

    public int getRight1() {
        return right1;
    }

    public void setRight1(int right1) {
        this.right1 = right1;
    }

    public int getRight2() {
        return right2;
    }

    public void setRight2(int right2) {
        this.right2 = right2;
    }

    public int getRight3() {
        return right3;
    }

    public void setRight3(int right3) {
        this.right3 = right3;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return "Bscan{id=" + id + ", date=" + date + ", endothelium=" + endothelium + ", left=" + left1 + "/" + left2
                + "/" + left3 + ", right=" + right1 + "/" + right2 + "/" + right3 + ", status=" + status
                + ", picurl=" + picurl + ", location=" + location + ", sync_status=" + sync_status
                + ", isdelete=" + isdelete + "}";
    }

    /** This day's record as the Lua table LuaBscan (same form as Temperature.toLuaTable). */
    public org.keplerproject.luajava.LuaObject toLuaTable(org.keplerproject.luajava.LuaState luaState) {
        org.keplerproject.luajava.LuaObject bscanData = com.evnotra.crazy.utils.LuaUtils.newGlobalTable(luaState, "LuaBscan");
        try {
            com.evnotra.crazy.utils.LuaUtils.setFieldValue(bscanData, "date", this.date);
            com.evnotra.crazy.utils.LuaUtils.setFieldValue(bscanData, "endothelium", this.endothelium);
            com.evnotra.crazy.utils.LuaUtils.setFieldValue(bscanData, "follicle", getBiggestFollicle());
            com.evnotra.crazy.utils.LuaUtils.setFieldValue(bscanData, "status", this.status);
        } catch (org.keplerproject.luajava.LuaException e) {
            e.printStackTrace();
        }
        return bscanData;
    }
}
