package com.evnotra.crazy.entity;

import com.evnotra.crazy.db.Todo;

public class PlanDataEntity{
    /**
     * Each type code sits next to a label string. These are only constants, and no method here
     * checks that an entry's type and label match.
     */
    public static final String LABEL_OPEN_PLAN = "open_plan";
    public static final int TYPE_OPEN_PLAN = 0x99;

    public static final String LABEL_CUSTOM_PLAN = "custom_plan";
    public static final int TYPE_CUSTOM_TODO = 0x88;

    public static final String LABEL_TEMPERATURE = "jichutiwenjiance";
    public static final int TYPE_TEMPERATURE = 0x33;

    public static final String LABEL_MENSES_CYCLE = "yuejingzhouqijiance";
    public static final int TYPE_MENSES_COME = 0x11;

    public static final String LABEL_BSCAN = "bchaocepailuan";
    public static final int TYPE_BSCAN = 0x55;

    public static final String LABEL_OVULATION_PAGER = "pailuanshizhijiance";
    public static final int TYPE_OVULATION_PAGER = 0x44;

    public static final String LABEL_SEX_SUGGESTION = "tongfangjianyi";
    public static final int TYPE_SEX_SUGGESTION = 0x66;

    public static final String LABEL_EAT_FOLIC = "chiyesuan";
    public static final int TYPE_EAT_FOLIC = 0x77;

    /**
     * Category codes 0x101 to 0x103 lie above the largest type code, 0x99, so a category value
     * never equals a type value.
     */
    public static final int CATEGORY_OVULATION_DATE = 0x101;
    public static final int CATEGORY_RISK_PREDICTION = 0x102;
    public static final int CATEGORY_CUSTOM_TODO = 0x103;

    /**
     * Unlike the other type codes, TYPE_MENSES_GO has no label constant of its own.
     */
    public static final int TYPE_MENSES_GO = 0x22;//月经末期

    /**
     * Holds the same string as LABEL_CUSTOM_PLAN, so comparing labels cannot tell the two apart.
     */
    public static final String LABEL_CUSTOM_TODO = "custom_plan";

    private String title, desc;
    private String label;
    private boolean isTodayData;
    private String value;
    private int iconRes;    // 图片
    private int type;    // 用于区别该条数据
    private int category;   // 数据种类，用于区分是处于排卵期预测的数据还是怀孕风险预测的数据
    private String time;
    private Todo toDoTask;

    public PlanDataEntity() {

    }

    public PlanDataEntity(int type, String title, String desc, String label,
                          String value, int category, String time, int iconRes, boolean isTodayData) {
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.label = label;
        this.value = value;
        this.category = category;
        this.time = time;
        this.iconRes = iconRes;
        this.isTodayData = isTodayData;
    }

    public int getCategory() {
        return category;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * @see #setValue(String)
     */
    public String getValue() {
        return value;
    }


    public int getIconRes() {
        return iconRes;
    }

    public String getLabel() {
        return label;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Null unless setToDo was called; neither constructor fills it.
     */
    public Todo getToDoTask() {
        return toDoTask;
    }

    public int getType() {
        return type;
    }

    public boolean isTodayData() {
        return isTodayData;
    }

    /**
     * @see #getDesc()
     */
    public PlanDataEntity setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    /**
     * @see #getValue()
     */
    public PlanDataEntity setValue(String value){
        this.value = value;
        return this;
}

    public PlanDataEntity setCategory(int category) {
        this.category = category;
        return this;
    }

    public PlanDataEntity setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    /**
     * @see #getLabel()
     */
    public PlanDataEntity setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * 用于区别该条数据
     * @see #getType()
     */
    public PlanDataEntity setType(int type) {
        this.type = type;
        return this;
    }


    /**
     * 设置title
     * @see #getTitle()
     */
    public PlanDataEntity setTitle(String title) {
        this.title = title;
        return this;
    }


    /**
     * @see #isTodayData()
     */
    public PlanDataEntity setTodayData(boolean todayData) {
        isTodayData = todayData;
        return this;
    }

    public PlanDataEntity setTime(String time) {
        this.time = time;
        return this;
    }

    public PlanDataEntity setToDo(Todo todo) {
        this.toDoTask = todo;
        return this;
    }
}
