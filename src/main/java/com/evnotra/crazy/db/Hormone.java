/*
 * Holds one sex-hormone report: six measured values, each with its own unit string, the report's
 * range and suggestion text for each item, personal details, and the sync fields required by
 * IDSyncDataInterface. The standard-value getters divide some units by fixed factors and pass
 * every result through Tools.formatFloat. The range getters and getAnalyzeResult all read one
 * HormoneAnalyzeHelper result, which is built from this object on the first such call and then
 * reused. getSexHormoneType sorts the report into BASIC or GENERAL from the cycle day of its date.
 */
package com.evnotra.crazy.db;

import androidx.annotation.NonNull;

import com.evnotra.crazy.utils.AnalyzeResult;
import com.evnotra.crazy.utils.HormoneAnalyzeHelper;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.rangeindicatorview.RangeBarData;

import java.util.ArrayList;

public class Hormone implements IDSyncDataInterface {

    /**
     * 基础报告单
     */
    public static final int BASIC = 1;
    /**
     * 一般报告单
     */
    public static final int GENERAL = 2;

    /**
     * These item codes are the keys taken by getItemName, getItemCode, getNormalRange and
     * getRangeList. PRL is 5 and T is 6, so the numbers do not follow the order of declaration. A
     * code outside 1 to 6 matches no case in any of those methods.
     */
    public static final int ITEM_FSH = 1;
    public static final int ITEM_LH = 2;
    public static final int ITEM_E2 = 3;
    public static final int ITEM_P = 4;
    public static final int ITEM_T = 6;
    public static final int ITEM_PRL = 5;

    /**
     * This is a boxed Long. It stays null in an object made with the no-argument constructor until
     * setId is called.
     */
    private Long id;
    /**
     * getSexHormoneType passes this date to PeriodStateManager to find the cycle day of the
     * report.
     */
    private long date;
    private float fsh;// 促卵泡激素
    private String fsh_unit;
    private float lh;// 促黄体生成素
    private String lh_unit;
    private float e2;// 雌二醇
    private String e2_unit;
    private float prog;// 孕酮
    private String prog_unit;
    private float prl;// 泌乳素
    private String prl_unit;
    private float testosterone;// 睾酮
    private String testosterone_unit;

    /**
     * 是否删除
     */
    private int isdelete;
    /**
     * 同步时间
     */
    private int sync_time;
    /**
     * 同步状态。 0: 未上传，1:已上传，2：正在上传
     */
    private int sync_status;
    /**
     * 服务器hid
     */
    private int sid;
    /**
     * 对应服务器hid
     */
    private String rid;

    /**
     * Only the value 1 counts as new in isNewReport.
     */
    private int is_new;

    private String name;
    private int gender;
    private String remarks;
    private String original_report;

    private String fsh_range;
    private String fsh_suggestion;
    private String lh_range;
    private String lh_suggestion;
    private String e2_range;
    private String e2_suggestion;
    private String prog_range;
    private String prog_suggestion;
    private String testosterone_range;
    private String testosterone_suggestion;
    private String prl_range;
    private String prl_suggestion;
    /**
     * 报告单原图地址
     */
    private String report_url;
    private int age;


    // 当前对象的分析结果缓存
    private HormoneAnalyzeHelper.HormoneResult cachedResult;

    /**
     * Returns the item's Chinese display name. A code that matches no case returns the empty
     * string.
     */
    public static String getItemName(int item) {
        String name = "";
        switch (item) {
            case ITEM_FSH:
                name = "促卵泡激素";
                break;
            case ITEM_LH:
                name = "促黄体生成素";
                break;
            case ITEM_E2:
                name = "雌二醇";
                break;
            case ITEM_P:
                name = "孕酮";
                break;
            case ITEM_PRL:
                name = "泌乳素";
                break;
            case ITEM_T:
                name = "睾酮";
                break;
        }
        return name;
    }

    /**
     * Returns the short item code, for example ITEM_P gives "P". An unknown code returns the empty
     * string.
     */
    public static String getItemCode(int item) {
        String code = "";
        switch (item) {
            case ITEM_FSH:
                code = "FSH";
                break;
            case ITEM_LH:
                code = "LH";
                break;
            case ITEM_E2:
                code = "E2";
                break;
            case ITEM_P:
                code = "P";
                break;
            case ITEM_T:
                code = "T";
                break;
            case ITEM_PRL:
                code = "PRL";
                break;
        }
        return code;
    }

    /**
     * Arguments are taken by position, and age comes between gender and report_url, unlike the
     * field order. Callers must keep exactly this sequence, because many neighbouring parameters
     * share a type and a swap would still compile.
     */
    public Hormone(Long id, long date, float fsh, String fsh_unit, float lh, String lh_unit, float e2,
                   String e2_unit, float prog, String prog_unit, float prl, String prl_unit, float testosterone,
                   String testosterone_unit, int isdelete, int sync_time, int sync_status, int sid, String rid,
                   int is_new, String name, int gender, int age, String report_url, String remarks, String original_report,
                   String fsh_range, String fsh_suggestion, String lh_range, String lh_suggestion, String e2_range,
                   String e2_suggestion, String prog_range, String prog_suggestion, String testosterone_range,
                   String testosterone_suggestion, String prl_range, String prl_suggestion) {
        this.id = id;
        this.date = date;
        this.fsh = fsh;
        this.fsh_unit = fsh_unit;
        this.lh = lh;
        this.lh_unit = lh_unit;
        this.e2 = e2;
        this.e2_unit = e2_unit;
        this.prog = prog;
        this.prog_unit = prog_unit;
        this.prl = prl;
        this.prl_unit = prl_unit;
        this.testosterone = testosterone;
        this.testosterone_unit = testosterone_unit;
        this.isdelete = isdelete;
        this.sync_time = sync_time;
        this.sync_status = sync_status;
        this.sid = sid;
        this.rid = rid;
        this.is_new = is_new;
        this.name = name;
        this.gender = gender;
        this.age = age;
        this.report_url = report_url;
        this.remarks = remarks;
        this.original_report = original_report;
        this.fsh_range = fsh_range;
        this.fsh_suggestion = fsh_suggestion;
        this.lh_range = lh_range;
        this.lh_suggestion = lh_suggestion;
        this.e2_range = e2_range;
        this.e2_suggestion = e2_suggestion;
        this.prog_range = prog_range;
        this.prog_suggestion = prog_suggestion;
        this.testosterone_range = testosterone_range;
        this.testosterone_suggestion = testosterone_suggestion;
        this.prl_range = prl_range;
        this.prl_suggestion = prl_suggestion;
    }

    public Hormone() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * FSH, and LH below, get no unit conversion. The stored value goes through formatFloat
     * whatever fsh_unit holds.
     */
    public float getStandardFSHValue() {
        return Tools.formatFloat(fsh);
    }

    public float getStandardPRLValue() {
        // Only the exact string mIU/L is divided by 21.2, so 424 becomes 20 before formatting. Any
        // other unit, including null, passes through unscaled, because equals is called on the
        // literal.
        if ("mIU/L".equals(prl_unit)) {
            return Tools.formatFloat(prl / 21.2f);
        } else {
            return Tools.formatFloat(prl);
        }
    }

    public float getStandardE2Value() {
        // A pmol/L value is divided by 3.67, so 367 becomes 100 before formatting. Every other
        // unit string is left as it is.
        if ("pmol/L".equals(e2_unit)) {
            return Tools.formatFloat(e2 / 3.67f);
        } else {
            return Tools.formatFloat(e2);
        }
    }

    public float getStandardLHValue() {
        return Tools.formatFloat(lh);
    }

    public float getStandardProgValue() {
        // An nmol/L value is divided by 3.18, so 31.8 becomes 10. Any other unit falls through to
        // the unscaled return.
        if ("nmol/L".equals(prog_unit)) {
            return Tools.formatFloat(prog / 3.18f);
        }
        return Tools.formatFloat(prog);
    }

    public float getStandardTestosteroneValue() {
        // nmol/L is divided by 3.47, for example 3.47 becomes 1. Every other unit, including ng/mL
        // and μg/L, is returned unscaled.
        if ("nmol/L".equals(testosterone_unit)) {
            return Tools.formatFloat(testosterone / 3.47f);
        }
        return Tools.formatFloat(testosterone);
    }

    /**
     * The value setters change only the raw number. The matching unit field and any cached
     * analysis result are left as they were.
     */
    public void setFsh(float f) {
        fsh = f;
    }

    public void setPrl(float p) {
        prl = p;
    }

    public void setE2(float e) {
        e2 = e;
    }

    public void setLh(float l) {
        lh = l;
    }

    public void setProg(float p) {
        prog = p;
    }

    public void setTestosterone(float t) {
        this.testosterone = t;
    }

    /**
     * The raw getters return the stored number in its own unit, with no conversion or formatting,
     * unlike the getStandard methods.
     */
    public float getFsh() {
        return fsh;
    }

    public float getLh() {
        return lh;
    }

    public float getE2() {
        return e2;
    }

    public float getProg() {
        return prog;
    }

    public float getPrl() {
        return prl;
    }

    public float getTestosterone() {
        return testosterone;
    }

    public String getFsh_unit() {
        return fsh_unit;
    }

    public void setFsh_unit(String fsh_unit) {
        this.fsh_unit = fsh_unit;
    }

    public String getLh_unit() {
        return lh_unit;
    }

    public void setLh_unit(String lh_unit) {
        this.lh_unit = lh_unit;
    }

    public String getE2_unit() {
        return e2_unit;
    }

    public void setE2_unit(String e2_unit) {
        this.e2_unit = e2_unit;
    }

    public String getProg_unit() {
        return prog_unit;
    }

    public void setProg_unit(String prog_unit) {
        this.prog_unit = prog_unit;
    }

    public String getPrl_unit() {
        return prl_unit;
    }

    public void setPrl_unit(String prl_unit) {
        this.prl_unit = prl_unit;
    }

    public String getTestosterone_unit() {
        return testosterone_unit;
    }

    public void setTestosterone_unit(String testosterone_unit) {
        this.testosterone_unit = testosterone_unit;
    }

    /**
     * 周期第2到第5天返回 BASIC，其余返回 GENERAL
     */
    public int getSexHormoneType() {
        // The period day index for this report's date comes from the shared PeriodStateManager
        // singleton.
        int periodDayIndex = PeriodStateManager.getInstance().getPeriodDayIndex(date);
        // The literal 2 equals GENERAL and 1 equals BASIC. For example, index 1 or 6 gives 2, and
        // index 2 or 5 gives 1.
        if (periodDayIndex < 2 || periodDayIndex > 5) {
            return 2;
        } else {
            return 1;
        }
    }

    public int getIsdelete() {
        return isdelete;
    }

    public void setIsdelete(int isdelete) {
        this.isdelete = isdelete;
    }

    public int getSync_time() {
        return sync_time;
    }

    public void setSync_time(int sync_time) {
        this.sync_time = sync_time;
    }

    public int getSync_status() {
        return sync_status;
    }

    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    /**
     * Only is_new equal to 1 gives true; 0, 2 or any other value gives false.
     */
    public boolean isNewReport() {
        return is_new == 1;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public int getGender() {
        return gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }


    public int getAge() {
        return age;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getOriginal_report() {
        return original_report;
    }

    public void setOriginal_report(String original_report) {
        this.original_report = original_report;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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

    public String getFsh_range() {
        return fsh_range;
    }

    public void setFsh_range(String fsh_range) {
        this.fsh_range = fsh_range;
    }

    public String getFsh_suggestion() {
        return fsh_suggestion;
    }

    public void setFsh_suggestion(String fsh_suggestion) {
        this.fsh_suggestion = fsh_suggestion;
    }

    public String getLh_range() {
        return lh_range;
    }

    public void setLh_range(String lh_range) {
        this.lh_range = lh_range;
    }

    public String getLh_suggestion() {
        return lh_suggestion;
    }

    public void setLh_suggestion(String lh_suggestion) {
        this.lh_suggestion = lh_suggestion;
    }

    public String getE2_range() {
        return e2_range;
    }

    public void setE2_range(String e2_range) {
        this.e2_range = e2_range;
    }

    public String getE2_suggestion() {
        return e2_suggestion;
    }

    public void setE2_suggestion(String e2_suggestion) {
        this.e2_suggestion = e2_suggestion;
    }

    public String getProg_range() {
        return prog_range;
    }

    public void setProg_range(String prog_range) {
        this.prog_range = prog_range;
    }

    public String getProg_suggestion() {
        return prog_suggestion;
    }

    public void setProg_suggestion(String prog_suggestion) {
        this.prog_suggestion = prog_suggestion;
    }

    public String getTestosterone_range() {
        return testosterone_range;
    }

    public void setTestosterone_range(String testosterone_range) {
        this.testosterone_range = testosterone_range;
    }

    public String getTestosterone_suggestion() {
        return testosterone_suggestion;
    }

    public void setTestosterone_suggestion(String testosterone_suggestion) {
        this.testosterone_suggestion = testosterone_suggestion;
    }

    public String getPrl_range() {
        return prl_range;
    }

    public void setPrl_range(String prl_range) {
        this.prl_range = prl_range;
    }

    public String getPrl_suggestion() {
        return prl_suggestion;
    }

    public void setPrl_suggestion(String prl_suggestion) {
        this.prl_suggestion = prl_suggestion;
    }

    /**
     * 从 HormoneResult 获取自己的正常值范围
     */
    public ArrayList<String> getNormalRange(int item, String unit) {
        // The first call to any of the three analysis getters builds the result from the whole
        // object. Later calls reuse it.
        if (cachedResult == null) {
            cachedResult = HormoneAnalyzeHelper.analyzeHormone(this);
        }
        // The returned list is a fresh ArrayList, so adding or removing entries does not change
        // the cached lists. An item code that matches no case gives an empty list.
        ArrayList<String> range = new ArrayList<>();
        switch (item) {
            case ITEM_FSH:
                range.addAll(cachedResult.getFshNormalRange());
                break;
            case ITEM_LH:
                range.addAll(cachedResult.getLhNormalRange());
                break;
            case ITEM_E2:
                range.addAll(cachedResult.getE2NormalRange());
                break;
            case ITEM_P:
                range.addAll(cachedResult.getpNormalRange());
                break;
            case ITEM_T:
                range.addAll(cachedResult.gettNormalRange());
                break;
            case ITEM_PRL:
                range.addAll(cachedResult.getPrlNormalRange());
                break;
        }
        return range;
    }

    /**
     * 从 HormoneResult 获取自己的 RangeBarData 数据
     */
    public ArrayList<RangeBarData> getRangeList(int item) {
        if (cachedResult == null) {
            cachedResult = HormoneAnalyzeHelper.analyzeHormone(this);
        }
        // As in getNormalRange, the list is new but the RangeBarData elements are the same objects
        // held by the cached result.
        ArrayList<RangeBarData> range = new ArrayList<>();
        switch (item) {
            case ITEM_FSH:
                range.addAll(cachedResult.getFshRangeList());
                break;
            case ITEM_LH:
                range.addAll(cachedResult.getLhRangeList());
                break;
            case ITEM_E2:
                range.addAll(cachedResult.getE2RangeList());
                break;
            case ITEM_P:
                range.addAll(cachedResult.getpRangeList());
                break;
            case ITEM_T:
                range.addAll(cachedResult.gettRangeList());
                break;
            case ITEM_PRL:
                range.addAll(cachedResult.getPrlRangeList());
                break;
        }
        return range;
    }

    /**
     * Each call returns the same cached object until setcachedResult replaces it. HormoneResult is
     * returned here through its AnalyzeResult type.
     */
    public AnalyzeResult getAnalyzeResult() {
        if (cachedResult == null) {
            cachedResult = HormoneAnalyzeHelper.analyzeHormone(this);
        }
        return cachedResult;
    }

    /**
     * Passing null clears the cache, so the next analysis getter rebuilds it from the current
     * field values.
     */
    public void setcachedResult(HormoneAnalyzeHelper.HormoneResult hormoneResult) {
        this.cachedResult = hormoneResult;
    }

    @NonNull
    @Override
    public String toString() {
        // The text leaves out the range and suggestion fields, report_url and the cached result.
        return "Hormone{" +
                "age=" + age +
                ", id=" + id +
                ", date=" + date +
                ", fsh=" + fsh +
                ", fsh_unit='" + fsh_unit + '\'' +
                ", lh=" + lh +
                ", lh_unit='" + lh_unit + '\'' +
                ", e2=" + e2 +
                ", e2_unit='" + e2_unit + '\'' +
                ", prog=" + prog +
                ", prog_unit='" + prog_unit + '\'' +
                ", prl=" + prl +
                ", prl_unit='" + prl_unit + '\'' +
                ", testosterone=" + testosterone +
                ", testosterone_unit='" + testosterone_unit + '\'' +
                ", isdelete=" + isdelete +
                ", sync_time=" + sync_time +
                ", sync_status=" + sync_status +
                ", sid=" + sid +
                ", rid='" + rid + '\'' +
                ", is_new=" + is_new +
                ", name='" + name + '\'' +
                ", gender=" + gender +
                ", remarks='" + remarks + '\'' +
                ", original_report='" + original_report + '\'' +
                '}';
    }
}
