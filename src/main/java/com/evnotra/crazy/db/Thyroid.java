/*
 * Holds one thyroid lab report: seven measured indicators, patient details and the bookkeeping
 * fields that IDSyncDataInterface requires. Each indicator carries four pieces of data: a float
 * value, a unit string, a lower reference bound kept as a String and an upper reference bound kept
 * as a float. Each indicator also has its own suggestion text. Analysis, reference-range text and
 * range bars are all delegated to ThyroidAnalysisUtils, which receives either this whole object or
 * raw bounds. Apart from the is_new check, the class only stores and returns values. The ITEM_
 * constants 1 to 7 pick an indicator in the static name and code lookups.
 */
package com.evnotra.crazy.db;

import com.evnotra.crazy.utils.AnalyzeResult;
import com.evnotra.crazy.utils.ThyroidAnalysisUtils;
import com.evnotra.crazy.views.rangeindicatorview.RangeBarData;

import java.util.ArrayList;

/**
 * The overridden accessors (id, isdelete, sync_time, sync_status, sid, rid) are the ones the sync
 * interface relies on; the rest are plain bean accessors.
 */
public class Thyroid implements IDSyncDataInterface {
    /**
     * Indicator numbers 1 through 7, in the same order as the field groups below. getItemName and
     * getItemCode switch on them, and any number outside 1..7 matches no case.
     */
    public static final int ITEM_TT3 = 1;
    public static final int ITEM_TT4 = 2;
    public static final int ITEM_TSH = 3;
    public static final int ITEM_FT3 = 4;
    public static final int ITEM_FT4 = 5;
    public static final int ITEM_TPO_AB = 6;
    public static final int ITEM_TG_AB = 7;

    /**
     * Boxed Long, so unlike the primitive fields it can be null; the no-argument constructor
     * leaves it null.
     */
    private Long id;
    private long date;

    //三碘甲状腺原氨酸（TT3）
    private float tt3;
    private String tt3_unit;
    /**
     * Lower bound is stored as text while the matching upper bound is a float. Every indicator
     * group below follows the same split, so code that needs both bounds as numbers must convert
     * the min itself.
     */
    private String tt3_minValue;
    private float tt3_maxValue;

    //甲状腺素（TT4）
    private float tt4;
    private String tt4_unit;
    private String tt4_minValue;
    private float tt4_maxValue;

    //超敏促甲状腺激素（TSH）
    private float tsh;
    private String tsh_unit;
    private String tsh_minValue;
    private float tsh_maxValue;

    //游离T3（FT3）
    private float ft3;
    private String ft3_unit;
    private String ft3_minValue;
    private float ft3_maxValue;

    //游离T4（FT4）
    private float ft4;
    private String ft4_unit;
    private String ft4_minValue;
    private float ft4_maxValue;

    //甲状腺过氧化物酶抗体（TPO-Ab）
    private float tpo_ab;
    private String tpo_ab_unit;
    private String tpo_ab_minValue;
    private float tpo_ab_maxValue;

    //甲状腺球蛋白抗体（TG-Ab）
    private float tg_ab;
    private String tg_ab_unit;
    private String tg_ab_minValue;
    private float tg_ab_maxValue;

    /**
     * Raw integer flag; only the exact value 1 counts as new in isNewReport.
     */
    private int is_new;
    private String name;
    private int gender;
    private int age;
    private String report_url;
    private String remarks;
    private String original_report;

    /**
     * Sync bookkeeping exposed through IDSyncDataInterface; this class stores the values and never
     * changes them on its own.
     */
    private int isdelete;
    private int sync_time;
    private int sync_status;
    private int sid;
    private String rid;

    /**
     * One suggestion string per indicator, in the same order as the ITEM_ constants. Nothing in
     * this class computes or fills them; they hold whatever a setter or the constructor supplied.
     */
    private String tt3_suggestion;
    private String tt4_suggestion;
    private String tsh_suggestion;
    private String ft3_suggestion;
    private String ft4_suggestion;
    private String tpo_ab_suggestion;
    private String tg_ab_suggestion;

    /**
     * Leaves every float and int at 0, every String null and id null, so callers must set fields
     * before analysis or sync.
     */
    public Thyroid() {
    }

    /**
     * Arguments follow field order: for each indicator in turn (TT3, TT4, TSH, FT3, FT4, TPO-Ab,
     * TG-Ab) come value, unit, String min, float max. Then come patient fields, sync fields and
     * the seven suggestions. Many neighbouring parameters share a type, so swapping two of them
     * still compiles; keep the order exactly.
     */
    public Thyroid(Long id, long date, float tt3, String tt3_unit, String tt3_minValue, float tt3_maxValue, float tt4, String tt4_unit, String tt4_minValue, float tt4_maxValue, float tsh, String tsh_unit, String tsh_minValue, float tsh_maxValue, float ft3, String ft3_unit, String ft3_minValue, float ft3_maxValue, float ft4, String ft4_unit, String ft4_minValue, float ft4_maxValue, float tpo_ab, String tpo_ab_unit, String tpo_ab_minValue, float tpo_ab_maxValue, float tg_ab, String tg_ab_unit, String tg_ab_minValue, float tg_ab_maxValue, int is_new, String name, int gender, int age, String report_url, String remarks, String original_report, int isdelete, int sync_time, int sync_status, int sid, String rid, String tt3_suggestion, String tt4_suggestion, String tsh_suggestion, String ft3_suggestion, String ft4_suggestion, String tpo_ab_suggestion, String tg_ab_suggestion) {
        this.id = id;
        this.date = date;
        this.tt3 = tt3;
        this.tt3_unit = tt3_unit;
        this.tt3_minValue = tt3_minValue;
        this.tt3_maxValue = tt3_maxValue;
        this.tt4 = tt4;
        this.tt4_unit = tt4_unit;
        this.tt4_minValue = tt4_minValue;
        this.tt4_maxValue = tt4_maxValue;
        this.tsh = tsh;
        this.tsh_unit = tsh_unit;
        this.tsh_minValue = tsh_minValue;
        this.tsh_maxValue = tsh_maxValue;
        this.ft3 = ft3;
        this.ft3_unit = ft3_unit;
        this.ft3_minValue = ft3_minValue;
        this.ft3_maxValue = ft3_maxValue;
        this.ft4 = ft4;
        this.ft4_unit = ft4_unit;
        this.ft4_minValue = ft4_minValue;
        this.ft4_maxValue = ft4_maxValue;
        this.tpo_ab = tpo_ab;
        this.tpo_ab_unit = tpo_ab_unit;
        this.tpo_ab_minValue = tpo_ab_minValue;
        this.tpo_ab_maxValue = tpo_ab_maxValue;
        this.tg_ab = tg_ab;
        this.tg_ab_unit = tg_ab_unit;
        this.tg_ab_minValue = tg_ab_minValue;
        this.tg_ab_maxValue = tg_ab_maxValue;
        this.is_new = is_new;
        this.name = name;
        this.gender = gender;
        this.age = age;
        this.report_url = report_url;
        this.remarks = remarks;
        this.original_report = original_report;
        this.isdelete = isdelete;
        this.sync_time = sync_time;
        this.sync_status = sync_status;
        this.sid = sid;
        this.rid = rid;
        this.tt3_suggestion = tt3_suggestion;
        this.tt4_suggestion = tt4_suggestion;
        this.tsh_suggestion = tsh_suggestion;
        this.ft3_suggestion = ft3_suggestion;
        this.ft4_suggestion = ft4_suggestion;
        this.tpo_ab_suggestion = tpo_ab_suggestion;
        this.tg_ab_suggestion = tg_ab_suggestion;
    }

    /**
     * 指标名称
     */
    public static String getItemName(int type) {
        // Starting from an empty string means an unmatched type returns "" rather than null. For
        // example, getItemName(8) returns "" and getItemName(3) returns the TSH name.
        String name = "";
        switch (type) {
            case ITEM_TT3:
                name = "三碘甲状腺原氨酸";
                break;
            case ITEM_TT4:
                name = "甲状腺素";
                break;
            case ITEM_TSH:
                name = "超敏促甲状腺激素";
                break;
            case ITEM_FT3:
                name = "游离T3";
                break;
            case ITEM_FT4:
                name = "游离T4";
                break;
            case ITEM_TPO_AB:
                name = "甲状腺过氧化物酶抗体";
                break;
            case ITEM_TG_AB:
                name = "甲状腺球蛋白抗体";
                break;
        }
        return name;
    }

    /**
     * 指标英文字母名称
     */
    public static String getItemCode(int type) {
        // Same fallback as getItemName: getItemCode(0) returns "". The two antibody codes use an
        // underscore, so ITEM_TPO_AB gives "TPO_Ab".
        String code = "";
        switch (type) {
            case ITEM_TT3:
                code = "TT3";
                break;
            case ITEM_TT4:
                code = "TT4";
                break;
            case ITEM_TSH:
                code = "TSH";
                break;
            case ITEM_FT3:
                code = "FT3";
                break;
            case ITEM_FT4:
                code = "FT4";
                break;
            case ITEM_TPO_AB:
                code = "TPO_Ab";
                break;
            case ITEM_TG_AB:
                code = "TG_Ab";
                break;
        }
        return code;
    }

    /**
     * Pure pass-through to ThyroidAnalysisUtils.buildRangeBars. The parameter order is min, unit,
     * max, which differs from the field order (unit, min, max). The min must already be a float,
     * although the fields keep it as a String.
     */
    public static ArrayList<RangeBarData> getRangeList(float minValue, String unit, float maxValue) {
        return ThyroidAnalysisUtils.buildRangeBars(minValue, unit, maxValue);
    }

    /**
     * Passes this object itself, so the result reflects the field values at the moment of the
     * call. Set all values, units and bounds before calling.
     */
    public AnalyzeResult getAnalyzeResult() {
        return ThyroidAnalysisUtils.analyzeThyroid(this);
    }

    /**
     * checkedIndex and unit are forwarded unchanged; no bounds check happens here, so any
     * validation of checkedIndex is up to ThyroidAnalysisUtils.
     */
    public ArrayList<String> getNormalRange(int checkedIndex, String unit) {
        return ThyroidAnalysisUtils.buildReferenceRanges(this, checkedIndex, unit);
    }

    /**
     * Compares against exactly 1. Values 0, 2 or -1 all give false, and a freshly constructed
     * object gives false because is_new defaults to 0.
     */
    public boolean isNewReport() {
        return is_new == 1;
    }

    /**
     * Interface override; returns null for a report built with the no-argument constructor and
     * never given an id.
     */
    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public float getTt3() {
        return tt3;
    }

    public void setTt3(float tt3) {
        this.tt3 = tt3;
    }

    public String getTt3_unit() {
        return tt3_unit;
    }

    public void setTt3_unit(String tt3_unit) {
        this.tt3_unit = tt3_unit;
    }

    /**
     * Returns the stored text as is, without parsing; null if it was never set.
     */
    public String getTt3_minValue() {
        return tt3_minValue;
    }

    public void setTt3_minValue(String tt3_minValue) {
        this.tt3_minValue = tt3_minValue;
    }

    /**
     * Upper bound is already a float; it reads 0.0 if never set, which can't be told apart from a
     * real bound of zero.
     */
    public float getTt3_maxValue() {
        return tt3_maxValue;
    }

    public void setTt3_maxValue(float tt3_maxValue) {
        this.tt3_maxValue = tt3_maxValue;
    }

    public float getTt4() {
        return tt4;
    }

    public void setTt4(float tt4) {
        this.tt4 = tt4;
    }

    public String getTt4_unit() {
        return tt4_unit;
    }

    public void setTt4_unit(String tt4_unit) {
        this.tt4_unit = tt4_unit;
    }

    public String getTt4_minValue() {
        return tt4_minValue;
    }

    public void setTt4_minValue(String tt4_minValue) {
        this.tt4_minValue = tt4_minValue;
    }

    public float getTt4_maxValue() {
        return tt4_maxValue;
    }

    public void setTt4_maxValue(float tt4_maxValue) {
        this.tt4_maxValue = tt4_maxValue;
    }

    /**
     * TSH value follows the same pattern as the other indicators: 0.0 means either unset or a
     * measured zero.
     */
    public float getTsh() {
        return tsh;
    }

    public void setTsh(float tsh) {
        this.tsh = tsh;
    }

    public String getTsh_unit() {
        return tsh_unit;
    }

    public void setTsh_unit(String tsh_unit) {
        this.tsh_unit = tsh_unit;
    }

    public String getTsh_minValue() {
        return tsh_minValue;
    }

    public void setTsh_minValue(String tsh_minValue) {
        this.tsh_minValue = tsh_minValue;
    }

    public float getTsh_maxValue() {
        return tsh_maxValue;
    }

    public void setTsh_maxValue(float tsh_maxValue) {
        this.tsh_maxValue = tsh_maxValue;
    }

    public float getFt3() {
        return ft3;
    }

    public void setFt3(float ft3) {
        this.ft3 = ft3;
    }

    public String getFt3_unit() {
        return ft3_unit;
    }

    public void setFt3_unit(String ft3_unit) {
        this.ft3_unit = ft3_unit;
    }

    public String getFt3_minValue() {
        return ft3_minValue;
    }

    public void setFt3_minValue(String ft3_minValue) {
        this.ft3_minValue = ft3_minValue;
    }

    public float getFt3_maxValue() {
        return ft3_maxValue;
    }

    public void setFt3_maxValue(float ft3_maxValue) {
        this.ft3_maxValue = ft3_maxValue;
    }

    public float getFt4() {
        return ft4;
    }

    public void setFt4(float ft4) {
        this.ft4 = ft4;
    }

    public String getFt4_unit() {
        return ft4_unit;
    }

    public void setFt4_unit(String ft4_unit) {
        this.ft4_unit = ft4_unit;
    }

    public String getFt4_minValue() {
        return ft4_minValue;
    }

    public void setFt4_minValue(String ft4_minValue) {
        this.ft4_minValue = ft4_minValue;
    }

    public float getFt4_maxValue() {
        return ft4_maxValue;
    }

    public void setFt4_maxValue(float ft4_maxValue) {
        this.ft4_maxValue = ft4_maxValue;
    }

    public float getTpo_ab() {
        return tpo_ab;
    }

    public void setTpo_ab(float tpo_ab) {
        this.tpo_ab = tpo_ab;
    }

    public String getTpo_ab_unit() {
        return tpo_ab_unit;
    }

    public void setTpo_ab_unit(String tpo_ab_unit) {
        this.tpo_ab_unit = tpo_ab_unit;
    }

    public String getTpo_ab_minValue() {
        return tpo_ab_minValue;
    }

    public void setTpo_ab_minValue(String tpo_ab_minValue) {
        this.tpo_ab_minValue = tpo_ab_minValue;
    }

    public float getTpo_ab_maxValue() {
        return tpo_ab_maxValue;
    }

    public void setTpo_ab_maxValue(float tpo_ab_maxValue) {
        this.tpo_ab_maxValue = tpo_ab_maxValue;
    }

    public float getTg_ab() {
        return tg_ab;
    }

    public void setTg_ab(float tg_ab) {
        this.tg_ab = tg_ab;
    }

    public String getTg_ab_unit() {
        return tg_ab_unit;
    }

    public void setTg_ab_unit(String tg_ab_unit) {
        this.tg_ab_unit = tg_ab_unit;
    }

    public String getTg_ab_minValue() {
        return tg_ab_minValue;
    }

    public void setTg_ab_minValue(String tg_ab_minValue) {
        this.tg_ab_minValue = tg_ab_minValue;
    }

    public float getTg_ab_maxValue() {
        return tg_ab_maxValue;
    }

    public void setTg_ab_maxValue(float tg_ab_maxValue) {
        this.tg_ab_maxValue = tg_ab_maxValue;
    }

    /**
     * Raw flag for storage or sync; use isNewReport for the yes/no meaning.
     */
    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getReport_url() {
        return report_url;
    }

    public void setReport_url(String report_url) {
        this.report_url = report_url;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getOriginal_report() {
        return original_report;
    }

    public void setOriginal_report(String original_report) {
        this.original_report = original_report;
    }

    /**
     * From here to setRid, the accessors implement IDSyncDataInterface and only read or write the
     * stored fields.
     */
    @Override
    public int getIsdelete() {
        return isdelete;
    }

    @Override
    public void setIsdelete(int isdelete) {
        this.isdelete = isdelete;
    }

    /**
     * sync_time is an int, so whatever time scale callers store must fit in int range.
     */
    @Override
    public int getSync_time() {
        return sync_time;
    }

    @Override
    public void setSync_time(int sync_time) {
        this.sync_time = sync_time;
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
    public int getSid() {
        return sid;
    }

    @Override
    public void setSid(int sid) {
        this.sid = sid;
    }

    /**
     * rid is a String while sid is an int; the two identifiers are kept separately and neither is
     * derived from the other here.
     */
    @Override
    public String getRid() {
        return rid;
    }

    @Override
    public void setRid(String rid) {
        this.rid = rid;
    }

    /**
     * Suggestion getters from here to the end return the stored text unchanged; null if nothing
     * was set.
     */
    public String getTt3_suggestion() {
        return tt3_suggestion;
    }

    public void setTt3_suggestion(String tt3_suggestion) {
        this.tt3_suggestion = tt3_suggestion;
    }

    public String getTt4_suggestion() {
        return tt4_suggestion;
    }

    public void setTt4_suggestion(String tt4_suggestion) {
        this.tt4_suggestion = tt4_suggestion;
    }

    public String getTsh_suggestion() {
        return tsh_suggestion;
    }

    public void setTsh_suggestion(String tsh_suggestion) {
        this.tsh_suggestion = tsh_suggestion;
    }

    public String getFt3_suggestion() {
        return ft3_suggestion;
    }

    public void setFt3_suggestion(String ft3_suggestion) {
        this.ft3_suggestion = ft3_suggestion;
    }

    public String getFt4_suggestion() {
        return ft4_suggestion;
    }

    public void setFt4_suggestion(String ft4_suggestion) {
        this.ft4_suggestion = ft4_suggestion;
    }

    public String getTpo_ab_suggestion() {
        return tpo_ab_suggestion;
    }

    public void setTpo_ab_suggestion(String tpo_ab_suggestion) {
        this.tpo_ab_suggestion = tpo_ab_suggestion;
    }

    /**
     * Last indicator in ITEM_ order (ITEM_TG_AB, 7), matching the final constructor argument.
     */
    public String getTg_ab_suggestion() {
        return tg_ab_suggestion;
    }

    public void setTg_ab_suggestion(String tg_ab_suggestion) {
        this.tg_ab_suggestion = tg_ab_suggestion;
    }
}
