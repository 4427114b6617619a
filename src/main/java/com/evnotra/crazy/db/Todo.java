/*
 * Holds one reminder record: its type, value and title, whether to remind, the clock time of the
 * reminder and the time it was last done. It also carries the sync fields (id, sid, rid, sync
 * status and time, delete flag) that it exposes through IDSyncDataInterface. Completion is not
 * stored as a flag. isCompleted works it out on each call by comparing record_time with today, so
 * it lapses by itself when the day changes. getClockDateTime turns the clockTime string into a
 * DateTime with a fallback, and getClone copies the persisted fields through the full constructor.
 */
package com.evnotra.crazy.db;

import util.DateUtils;

import hirondelle.date4j.DateTime;

/**
 * <Pre>
 * Todo为纯定时工具。
 * 提醒完成打卡的状态通过record_time属性，与当前日期比较。isSameDay则表示完成打卡。
 * </Per>
 */
public class Todo implements IDSyncDataInterface {

    /**
     * Values for the type field; setType takes any String, and nothing in this class checks the
     * value against these three.
     */
    public static final String TYPE_ERERY = "everyDay", TYPE_TIMES = "timesDay",
            TYPE_MENS = "mensDay";
    /**
     * Int sort categories from 1 to 5; typeForSort defaults to TYPE_CUSTOMER, the highest of them.
     */
    public static final int TYPE_WEIGHT = 1, TYPE_BSCAN = 2, TYPE_PAPER = 3, TYPE_TEMP = 4,
            TYPE_CUSTOMER = 5;

    private Long id;
    private int sync_status;
    private int sync_time;
    private int isdelete;
    private String type, value, title;
    private int derail;// 0 不提醒，1 提醒
    private String clockTime;// 0000-00-00 00:00，提醒的时间
    private long record_time;// 完成的时间, 0 表示未完成
    private int sid;
    private String rid;

    /**
     * These three public fields are display state only. Neither the full constructor nor getClone
     * sets them, so a clone starts with num 7, titleVisiable false and typeForSort TYPE_CUSTOMER.
     */
    public int num = 7;//显示的天数
    public boolean titleVisiable = false;//值用于显示是否显示标题
    public int typeForSort = TYPE_CUSTOMER;

    /**
     * @see Todo#getClockDateTime()
     */
    public String getClockTime() {
        return clockTime;
    }

    /**
     * 提醒的时间，无法解析时取当前的时分
     */
    public DateTime getClockDateTime() {
        // date4j's isParseable picks the branch. A parseable clockTime is returned with whatever
        // date and time parts it holds. Otherwise the result is a time-only value built from now:
        // an unparseable string read at 08:30:45 gives 08:30:00 with no date.
        if (DateTime.isParseable(clockTime)) {
            return new DateTime(clockTime);
        } else {
            DateTime dateTime = DateUtils.getNow();
            return DateTime.forTimeOnly(dateTime.getHour(), dateTime.getMinute(), 0, 0);
        }
    }

    /**
     * 1 表示提醒
     */
    public int getDerail() {
        return derail;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public int getIsdelete() {
        return isdelete;
    }

    /**
     * 完成的时间,无值则记为 0
     */
    public long getRecord_time() {
        return record_time;
    }

    @Override
    public String getRid() {
        return rid;
    }

    @Override
    public int getSid() {
        return sid;
    }

    @Override
    public int getSync_status() {
        return sync_status;
    }

    @Override
    public int getSync_time() {
        return sync_time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * 提醒已完成：（通过 record_time 来记录）
     * <p>
     * 0 表示未完成
     * 非 0 且为今天表示已完成
     */
    public boolean isCompleted() {
        // A zero stamp short-circuits before any conversion. A non-zero stamp from yesterday reads
        // as not completed, so completion resets each day without record_time being cleared.
        return 0 != record_time && DateUtils.timestampToDateTime(record_time).isSameDayAs(DateUtils.getToday());
    }

    /**
     * 1 表示提醒
     */
    public boolean isDerail() {
        // Only exactly 1 means remind; 0 and any other stored value, such as 2, read as false.
        return (1 == derail);
    }

    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
    }

    /**
     * @see Todo#getDerail()
     */
    public void setDerail(int derail) {
        this.derail = derail;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public void setIsdelete(int isdelete) {
        this.isdelete = isdelete;
    }

    /**
     * @see Todo#getRecord_time()
     */
    public void setRecord_time(long record_time) {
        this.record_time = record_time;
    }

    @Override
    public void setRid(String rid) {
        this.rid = rid;
    }

    @Override
    public void setSid(int sid) {
        this.sid = sid;
    }

    @Override
    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    @Override
    public void setSync_time(int sync_time) {
        this.sync_time = sync_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @see Todo#getType()
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @see Todo#getValue()
     */
    public void setValue(String value) {
        this.value = value;
    }

    public Todo() {

    }

    public Todo getClone() {
        // Copies field by field through the full constructor. Every copied field is a primitive, a
        // Long or a String, so the clone shares no mutable state with this object.
        return new Todo(id, sync_status, sync_time, isdelete, type, value, title, clockTime, derail, sid, rid, record_time);
    }

    /**
     * Parameter order is not field order: clockTime comes before derail and record_time comes
     * last, so positional callers such as getClone must follow this signature.
     */
    public Todo(Long id, int sync_status, int sync_time, int isdelete, String type, String value, String title, String clockTime, int derail, int sid, String rid, long record_time) {
        super();
        this.id = id;
        this.sync_status = sync_status;
        this.sync_time = sync_time;
        this.isdelete = isdelete;
        this.type = type;
        this.value = value;
        this.title = title;
        this.clockTime = clockTime;
        this.derail = derail;
        this.sid = sid;
        this.rid = rid;
        this.record_time = record_time;
    }
}
