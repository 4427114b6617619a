/*
 * Stores a user's initial cycle profile and fertility answers, and converts them to and from the
 * server's form. fromJson reads a JSONObject field by field. toParamList writes the same thirteen
 * keys back as strings for a POST. lastday travels as a date string but is held here as a
 * timestamp, and law travels as 1 or 0 but is held as a boolean.
 */
package com.evnotra.crazy.db;

import androidx.collection.ArrayMap;

import com.evnotra.crazy.entity.DBEntity;

import util.DateUtils;
import app.util.JsonUtil;
import app.util.StringUtils;

import hirondelle.date4j.DateTime;

import org.json.JSONObject;

/**
 * 记录初始化信息
 */

public class InitPersonal implements DBEntity {

    private Long id;
    /**
     * This is a timestamp. fromJson stores 0 here when the received date string cannot be parsed.
     */
    private long lastday;// 上次经期日期
    /**
     * This is held as a boolean. fromJson maps only the wire value 1 to true, and toParamList
     * writes it back as "1" or "0".
     */
    private boolean law;// 0/1，月经是否规律
    private int cycle;// 平均周期
    private int days;// 平均经期长度
    private int shortest;// 最短周期
    private int longest; // 最长周期
    private int luteal_phase; // 黄体期长度

    private double height; // 身高
    private String birthday; // 生日
    // 记录不易怀孕原因
    private int fetus_num; // 懷孕胎數
    private int by_duration; // 不易懷孕時長
    private int by_problem; // 不易懷孕疾病
    private String by_problems; // 不易懷孕疾病选项

    public InitPersonal() {
    }

    /**
     * Here longest comes before shortest, the reverse of the field declarations. Positional
     * callers must follow this order, since both are ints and a swap would still compile.
     */
    public InitPersonal(Long id, long lastday, boolean law, int cycle, int longest, int shortest,
            int days, int luteal_phase, double height, String birthday, int fetus_num,
            int by_duration, int by_problem, String by_problems) {
        this.id = id;
        this.lastday = lastday;
        this.law = law;
        this.cycle = cycle;
        this.longest = longest;
        this.shortest = shortest;
        this.days = days;
        this.luteal_phase = luteal_phase;
        this.height = height;
        this.birthday = birthday;
        this.fetus_num = fetus_num;
        this.by_duration = by_duration;
        this.by_problem = by_problem;
        this.by_problems = by_problems;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getLastday() {
        return this.lastday;
    }

    public void setLastday(long lastday) {
        this.lastday = lastday;
    }

    public boolean getLaw() {
        return this.law;
    }

    public void setLaw(boolean law) {
        this.law = law;
    }

    public int getCycle() {
        return this.cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public int getShortest() {
        return this.shortest;
    }

    public void setShortest(int shortest) {
        this.shortest = shortest;
    }

    public int getDays() {
        return this.days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getLongest() {
        return this.longest;
    }

    public void setLongest(int longest) {
        this.longest = longest;
    }

    public int getLuteal_phase() {
        return this.luteal_phase;
    }

    public void setLuteal_phase(int luteal_phase) {
        this.luteal_phase = luteal_phase;
    }

    public double getHeight() {
        return this.height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getFetus_num() {
        return this.fetus_num;
    }

    public void setFetus_num(int fetus_num) {
        this.fetus_num = fetus_num;
    }

    public int getBy_duration() {
        return this.by_duration;
    }

    public void setBy_duration(int by_duration) {
        this.by_duration = by_duration;
    }

    public int getBy_problem() {
        return this.by_problem;
    }

    public void setBy_problem(int by_problem) {
        this.by_problem = by_problem;
    }

    public String getBy_problems() {
        return this.by_problems;
    }

    public void setBy_problems(String by_problems) {
        this.by_problems = by_problems;
    }

    /**
     * Every field is read independently into a new object, and no cross-checks are made, for
     * example that shortest is at most longest. Any law value other than 1 becomes false.
     */
    public static InitPersonal fromJson(JSONObject obj) {
        InitPersonal personal = new InitPersonal();
        String lastday = JsonUtil.getString(obj, "lastday");
        personal.setLaw(JsonUtil.getInt(obj, "law") == 1);
        personal.setCycle(JsonUtil.getInt(obj, "cycle"));
        personal.setShortest(JsonUtil.getInt(obj, "shortest"));
        personal.setLongest(JsonUtil.getInt(obj, "longest"));
        personal.setDays(JsonUtil.getInt(obj, "days"));
        personal.setLuteal_phase(JsonUtil.getInt(obj, "luteal_phase"));

        // isParseable guards the DateTime constructor, so a malformed lastday gives 0 instead of
        // an exception.
        if (DateTime.isParseable(lastday)) {
            personal.setLastday(DateUtils.toTimestamp(new DateTime(lastday)));
        } else {
            personal.setLastday(0);
        }
        personal.setHeight(JsonUtil.getDouble(obj, "height"));
        // birthday uses getStringOrDefault with an empty default, while by_problems below uses
        // plain getString.
        personal.setBirthday(JsonUtil.getStringOrDefault(obj, "birthday", ""));
        personal.setFetus_num(JsonUtil.getInt(obj, "fetus_num"));
        personal.setBy_duration(JsonUtil.getInt(obj, "by_duration"));
        personal.setBy_problem(JsonUtil.getInt(obj, "by_problem"));
        personal.setBy_problems(JsonUtil.getString(obj, "by_problems"));
        return personal;
    }

    /**
     * 转换为post参数。
     */
    public ArrayMap<String, String> toParamList() {
        // The capacity of 4 is only a starting size. The ArrayMap grows to hold all thirteen
        // entries put below.
        ArrayMap<String, String> paramList = new ArrayMap<>(4);
        // The timestamp is turned back into a date and formatted. A lastday of 0 from fromJson is
        // still formatted here, not left out.
        paramList.put("lastday", DateUtils.formatDate(DateUtils.fromTimestamp(lastday)));
        paramList.put("law", law ? "1" : "0");
        paramList.put("cycle", cycle + "");
        paramList.put("days", days + "");
        paramList.put("shortest", shortest + "");
        paramList.put("longest", longest + "");
        paramList.put("luteal_phase", luteal_phase + ""); // 黄体期长度

        // Concatenation uses the double's text form, so a height of 160 is sent as "160.0".
        paramList.put("height", height + "");
        // A null birthday is sent as the empty string.
        paramList.put("birthday", StringUtils.nullToEmpty(birthday));

        paramList.put("fetus_num", fetus_num + "");
        paramList.put("by_duration", by_duration + "");
        paramList.put("by_problem", by_problem + "");
        // Unlike birthday, by_problems is concatenated directly, so a null value is sent as the
        // text "null".
        paramList.put("by_problems", by_problems + "");
        return paramList;
    }
}
