/*
 * Holds one hormone report (HCG, progesterone, E2 with their units) as a synced record and turns
 * it into level codes, suggestion strings and range bars for display. Reference ranges come from
 * two places. When an original report exists, JSON range lists stored on the record are parsed and
 * searched with a key built from the pregnancy week or cycle phase at the report date. Otherwise
 * progesterone is graded against fixed per-unit thresholds. Parsed ranges are cached in
 * per-instance fields on first successful lookup, and the HCG rise rate compares this record with
 * an earlier one passed in by the caller.
 */
package com.evnotra.crazy.db;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evnotra.crazy.entity.GoHealthRange;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PregnancyStage;
import com.evnotra.crazy.utils.AnalyzeResult;
import com.evnotra.crazy.utils.HormoneRangeFinder;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.DateRange;
import com.evnotra.crazy.views.rangeindicatorview.RangeBarData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import util.DateUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets the id, delete flag, sync time, sync status, sid and rid accessors from
 * IDSyncDataInterface; the rest are plain fields plus the analysis methods near the end.
 */
public class EarlyPregnancy implements IDSyncDataInterface {
    private Long id;
    /**
     * Report time in seconds: getPeridStr passes it to DateUtils.fromSeconds and getHcgRate
     * divides date differences by 3600 to get hours.
     */
    private long date;
    private float hcg;
    private String hcg_unit;
    private float prog;
    private String prog_unit;
    private int isdelete;
    private int sync_time;
    private int sync_status;
    private int sid;
    private String rid;
    private float e2;
    private String e2_unit;
    /**
     * Only the value 1 makes isNewReport return true.
     */
    private int is_new;
    private String name;
    private int gender;
    private int age;
    private String report_url;
    private String remarks;
    private String original_report;

    /**
     * JSON arrays of GoHealthRange, parsed on demand by the get*GoHealthRange methods; an empty or
     * null string means no report range, so the level becomes 0 and the bar list empty.
     */
    private String hcg_range;
    private String hcg_suggestion;
    private String prog_range;
    private String prog_suggestion;
    private String e2_range;
    private String e2_suggestion;

    /**
     * Tolerance for the float comparisons at 46.8 and 31.2 nmol/L in getProgLocalLevel, so a value
     * stored as a float just under a threshold still counts as reaching it.
     */
    private static final double limit = 0.0001;
    /**
     * Item type codes accepted by getItemName, getItemCode and getFormatSuggestion; any other
     * value yields empty strings.
     */
    public static final int ITEM_HCG = 1;
    public static final int ITEM_P = 2;

    public static final int ITEM_E2 = 3;
    /**
     * Phase labels returned by getPeridStr and used as lookup keys into the progesterone and E2
     * range lists, so they must match the labels in those JSON lists.
     */
    private static final String PERIOD_FOLLICLE = "卵泡期";
    private static final String PERIOD_OVULATION = "排卵期";
    private static final String PERIOD_LUTEAL = "黄体期";
    private static final String PERIOD_EARLY = "孕早期";
    private static final String PERIOD_MIDDLE = "孕中期";
    private static final String PERIOD_LATER = "孕晚期";

    public EarlyPregnancy() {
    }

    public EarlyPregnancy(Long id, long date, float hcg, String hcg_unit, float prog, String prog_unit, int isdelete, int sync_time, int sync_status, int sid, String rid, float e2, String e2_unit, int is_new, String name, int gender, int age, String report_url, String remarks, String original_report, String hcg_range, String hcg_suggestion, String prog_range, String prog_suggestion, String e2_range, String e2_suggestion) {
        this.id = id;
        this.date = date;
        this.hcg = hcg;
        this.hcg_unit = hcg_unit;
        this.prog = prog;
        this.prog_unit = prog_unit;
        this.isdelete = isdelete;
        this.sync_time = sync_time;
        this.sync_status = sync_status;
        this.sid = sid;
        this.rid = rid;
        this.e2 = e2;
        this.e2_unit = e2_unit;
        this.is_new = is_new;
        this.name = name;
        this.gender = gender;
        this.age = age;
        this.report_url = report_url;
        this.remarks = remarks;
        this.original_report = original_report;
        this.hcg_range = hcg_range;
        this.hcg_suggestion = hcg_suggestion;
        this.prog_range = prog_range;
        this.prog_suggestion = prog_suggestion;
        this.e2_range = e2_range;
        this.e2_suggestion = e2_suggestion;
    }

    /**
     * The int argument widens to the long date field; every other field keeps its default.
     */
    public EarlyPregnancy(int date) {
        this.date = date;
    }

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

    public float getHcg() {
        return hcg;
    }

    public void setHcg(float hcg) {
        this.hcg = hcg;
    }

    public String getHcg_unit() {
        return hcg_unit;
    }

    public void setHcg_unit(String hcg_unit) {
        this.hcg_unit = hcg_unit;
    }

    public float getProg() {
        return prog;
    }

    public void setProg(float prog) {
        this.prog = prog;
    }

    public String getProg_unit() {
        return prog_unit;
    }

    public void setProg_unit(String prog_unit) {
        this.prog_unit = prog_unit;
    }

    @Override
    public int getIsdelete() {
        return isdelete;
    }

    @Override
    public void setIsdelete(int isdelete) {
        this.isdelete = isdelete;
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

    @Override
    public String getRid() {
        return rid;
    }

    @Override
    public void setRid(String rid) {
        this.rid = rid;
    }

    public float getE2() {
        return e2;
    }

    public void setE2(float e2) {
        this.e2 = e2;
    }

    public String getE2_unit() {
        return e2_unit;
    }

    public void setE2_unit(String e2_unit) {
        this.e2_unit = e2_unit;
    }

    public boolean isNewReport() {
        return is_new == 1;
    }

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

    public String getHcg_range() {
        return hcg_range;
    }

    public void setHcg_range(String hcg_range) {
        this.hcg_range = hcg_range;
    }

    public String getHcg_suggestion() {
        return hcg_suggestion;
    }

    public void setHcg_suggestion(String hcg_suggestion) {
        this.hcg_suggestion = hcg_suggestion;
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

    @NonNull
    @Override
    public String toString() {
        return "EarlyPregnancy{" +
                "age=" + age +
                ", id=" + id +
                ", date=" + date +
                ", hcg=" + hcg +
                ", hcg_unit='" + hcg_unit + '\'' +
                ", prog=" + prog +
                ", prog_unit='" + prog_unit + '\'' +
                ", isdelete=" + isdelete +
                ", sync_time=" + sync_time +
                ", sync_status=" + sync_status +
                ", sid=" + sid +
                ", rid='" + rid + '\'' +
                ", e2=" + e2 +
                ", e2_unit='" + e2_unit + '\'' +
                ", is_new=" + is_new +
                ", name='" + name + '\'' +
                ", gender=" + gender +
                ", remarks='" + remarks + '\'' +
                ", original_report='" + original_report + '\'' +
                '}';
    }

    /**
     * Filled by getHCGGoHealthRange. A null result is not stored as a hit, so the lookup is
     * repeated on later calls. A found range is returned from then on even if date, hcg or
     * hcg_range change through setters.
     */
    private GoHealthRange hcgRangCache = null;

    //按孕周拿到参考范围
    private GoHealthRange getHCGGoHealthRange() {
        // The pregnancy check runs before the cache, so a date outside pregnancy yields null even
        // when a range was cached earlier.
        if (!PeriodStateManager.getInstance().isPregnant(date)) {
            return null;
        }

        if (hcgRangCache != null) {
            return hcgRangCache;
        }

        Gson gson = new Gson();

        // All three conditions must hold: a nonzero HCG value, a non-empty range string and a
        // nonzero week. The list is then searched with the key week minus one followed by the week
        // character, so week 6 looks up "5周".
        int week = PoMensesUtil.getPregnancyWeek(date);
        GoHealthRange result = null;
        if (hcg != 0 && !TextUtils.isEmpty(hcg_range) && week != 0) {
            List<GoHealthRange> list = gson.fromJson(hcg_range, new TypeToken<List<GoHealthRange>>() {
            }.getType());
            //报告给出的hcg范围按孕周查找
            result = HormoneRangeFinder.findHealthRange((week - 1) + "周", list);
        }
        hcgRangCache = result;
        return result;
    }


    private GoHealthRange pRangCache = null;

    /**
     * Same caching as the HCG lookup, but with no pregnancy check. The key is the phase label from
     * getPeridStr, which may be empty when neither a pregnancy stage nor a cycle record covers the
     * date.
     */
    private GoHealthRange getPGoHealthRange() {
        if (pRangCache != null) {
            return pRangCache;
        }

        Gson gson = new Gson();
        String perid = getPeridStr(date);
        GoHealthRange result = null;
        if (prog != 0 && !TextUtils.isEmpty(prog_range)) {
            List<GoHealthRange> list = gson.fromJson(prog_range, new TypeToken<List<GoHealthRange>>() {
            }.getType());
            result = HormoneRangeFinder.findHealthRange(perid, list);
        }
        pRangCache = result;
        return result;
    }

    /**
     * 拿到报告给的分期
     */
    private String getPeridStr(long date) {
        // A pregnancy stage covering the date takes priority; the early, middle and later checks
        // run in that order, and a stage matching none of them leaves the label empty.
        PregnancyStage pregnancyStage = PeriodStateManager.getInstance().getPregnancyStageAt(date);
        String perid = "";
        if (pregnancyStage != null) {
            if (pregnancyStage.isPregnantEarlyPeriod(date)) {
                perid = PERIOD_EARLY;
            } else if (pregnancyStage.isPregnantMiddlePeriod(date)) {
                perid = PERIOD_MIDDLE;
            } else if (pregnancyStage.isPregnantLaterPeriod(date)) {
                perid = PERIOD_LATER;
            }
        } else {
            // Outside pregnancy, the phase is found by comparing the date-only form of the report
            // time with the ovulation range of the cycle at that date.
            DateTime dateTime = DateUtils.fromSeconds(date);
            DateTime dateTime3 = DateUtils.toDateOnly(dateTime);
            PeriodInfo pre_pinfo = PeriodStateManager.getInstance().getPeriodInfoAt(date);

            if (pre_pinfo != null) {
                DateRange ovRange = pre_pinfo.getOvulaPeriodRange();
                if (ovRange != null) {
                    // Strictly before the start gives the follicle label and strictly after the
                    // end gives the luteal label, so both end days count as ovulation.
                    if (dateTime3.lt(ovRange.getStart())) {
                        perid = PERIOD_FOLLICLE;
                    } else if (dateTime3.gt(ovRange.getEnd())) {
                        perid = PERIOD_LUTEAL;
                    } else {
                        perid = PERIOD_OVULATION;
                    }
                }
            }
        }

        return perid;
    }

    /**
     * Display name used as the heading line in getFormatSuggestion.
     */
    public static String getItemName(int itemType) {
        String name = "";
        switch (itemType) {
            case ITEM_HCG:
                name = "人绒毛膜促性腺激素";
                break;
            case ITEM_P:
                name = "孕酮";
                break;
            case ITEM_E2:
                name = "雌二雄";
                break;
        }
        return name;
    }

    /**
     * Short code shown in parentheses after the item name in getFormatSuggestion.
     */
    public static String getItemCode(int itemType) {
        String code = "";
        switch (itemType) {
            case ITEM_HCG:
                code = "HCG";
                break;
            case ITEM_P:
                code = "P";
                break;
            case ITEM_E2:
                code = "E2";
                break;
        }
        return code;
    }

    /**
     * 按原始报告的范围
     */
    public int getHCGLevel() {
        // Level comes from getCommonLevel with the week-matched report range; no matching range,
        // no HCG value or a non-pregnant date all give 0.
        GoHealthRange goHealthRange = getHCGGoHealthRange();
        if (null != goHealthRange) {
            return getCommonLevel(hcg, goHealthRange.high, goHealthRange.low);
        }
        return 0;
    }

    /**
     * 有原始报告时按报告的范围，否则按本地写死的范围
     */
    public int getProgLevel() {
        // The presence of original_report, not of prog_range, chooses between the report's range
        // and the fixed thresholds. A record with a report but no usable range therefore gets 0.
        if (TextUtils.isEmpty(original_report)) {
            return getProgLocalLevel();
        } else {
            return getProgGoHealthLevel();
        }
    }


    /**
     * Only the value is passed through Tools.formatFloat; the unit is left unchanged.
     */
    public float getStandardHCGValue() {
        return Tools.formatFloat(hcg);
    }

    public ArrayList<RangeBarData> getHCGRangeList() {
        ArrayList<RangeBarData> list = new ArrayList<>();
        GoHealthRange range = getHCGGoHealthRange();
        if (null != range) {
            // Returns the bars built by AnalyzeResult from the report range; the empty list made
            // above is returned only when no range was found.
            return AnalyzeResult.getThreeSectionRangeWithLowEqual(hcg, range.low, range.high);
        }
        return list;
    }

    public int getProgGoHealthLevel() {
        GoHealthRange goHealthRange = getPGoHealthRange();
        if (null != goHealthRange) {
            return getCommonLevel(prog, goHealthRange.high, goHealthRange.low);
        }
        return 0;
    }

    /**
     * 本地写死的范围 nmol/L ng/mL  μg/L
     */
    public int getProgLocalLevel() {
        // A zero value is treated as absent and graded 0 before the unit is checked. An
        // unrecognised or null unit also ends at 0.
        if (prog == 0) {
            return 0;
        }
        int progLevel = 0;
        // The codes here are 6, 1, 2 and 7 from highest to lowest band, unlike the 4, 2 and 1 from
        // getCommonLevel. For example 50 nmol/L fails the 78 test, passes the 46.8 test and gives
        // 1, while 30 nmol/L falls through to 7.
        if ("nmol/L".equals(prog_unit)) {
            if (prog >= 78.0f) {
                progLevel = 6;
            } else if (prog > 46.8 || (Math.abs(prog - 46.8) < limit)) {
                progLevel = 1;
            } else if (prog > 31.2 || (Math.abs(prog - 31.2) < limit)) {
                progLevel = 2;
            } else {
                progLevel = 7;
            }
        } else if ("ng/mL".equals(prog_unit) || "\u03bcg/L".equals(prog_unit)) {
            if (prog >= 25) {
                progLevel = 6;
            } else if (prog >= 15) {
                progLevel = 1;
            } else if (prog >= 10) {
                progLevel = 2;
            } else {
                progLevel = 7;
            }
        }

        return progLevel;
    }

    /**
     * Lists the normal band as text for the current unit. A null or unknown unit gets all three
     * unit variants so something is always shown.
     */
    public ArrayList<String> getPNormalRange() {
        ArrayList<String> strings = new ArrayList<>();
        if ("nmol/L".equals(prog_unit)) {
            strings.add("46.8nmol/L<=P<78.0nmol/L");
        } else if ("ng/mL".equals(prog_unit)) {
            strings.add("15ng/ml<=P<25ng/ml");
        } else if ("\u03bcg/L".equals(prog_unit)) {
            strings.add("15\u03bcg/L<=P<25\u03bcg/L");
        } else {
            //没有单位或者单位不对，列出全部
            strings.add("15ng/ml<=P<25ng/ml");
            strings.add("15\u03bcg/L<=P<25\u03bcg/L");
            strings.add("46.8nmol/L<=P<78.0nmol/L");
        }
        return strings;
    }

    public List<String> getProgAnalyzeResult() {
        List<String> analyzeStrings = new ArrayList<>();
        // Only the four local codes have a message, so a report-based level of 4 yields an empty
        // list.
        int level = getProgLevel();
        if (level == 6) {
            analyzeStrings.add("\u60a8\u7684\u5b55\u916e\u60c5\u51b5\u826f\u597d\uff0c\u795d\u60a8\u5bab\u5185\u597d\u5b55^_^");
        } else if (level == 7) {
            analyzeStrings.add("\u60a8\u7684\u5b55\u916e\u4e0d\u8db3\uff0c\u6709\u80ce\u505c\u80b2\u5371\u9669\uff0c\u8bf7\u5c3d\u5feb\u4e0e\u533b\u751f\u8ddf\u8fdb\u68c0\u67e5");
        } else if (level == 2) {
            analyzeStrings.add("\u60a8\u7684\u5b55\u916e\u8f83\u6b63\u5e38\u503c\u4f4e\uff0c\u8bf7\u5c3d\u5feb\u4e0e\u533b\u751f\u8ddf\u8fdb\u68c0\u67e5");
        } else if (level == 1) {
            analyzeStrings.add("\u60a8\u7684\u5b55\u916e\u5c5e\u4e8e\u6b63\u5e38\u8303\u56f4\uff0c\u4f46\u4e5f\u8981\u6301\u7eed\u7559\u610f\u5594");
        }

        return analyzeStrings;
    }

    /**
     * 有原始报告时按报告的范围，否则按本地写死的范围
     */
    public ArrayList<RangeBarData> getPRangeList() {
        // Same rule as getProgLevel: a non-empty original_report selects the report range even
        // when it cannot be found.
        boolean isReport = !TextUtils.isEmpty(original_report);
        return getPRangeList(prog, isReport);
    }

    /**
     * The value to mark is a parameter rather than always prog, but the range still comes from
     * this record's prog_range and date, and the local branch from this record's prog_unit.
     */
    public ArrayList<RangeBarData> getPRangeList(float hormone, boolean isReport) {
        if (isReport) {
            GoHealthRange range = getPGoHealthRange();
            if (null != range) {
                return AnalyzeResult.getThreeSectionRangeWithLowEqual(hormone, range.low, range.high);
            }
            return new ArrayList<>();
        } else {
            return getPLocalRangeList(hormone);
        }
    }

    /**
     * An unknown or null unit returns an empty list, so no bar is drawn.
     */
    private ArrayList<RangeBarData> getPLocalRangeList(float hormone) {
        ArrayList<RangeBarData> barDatas = new ArrayList<>();
        //处理标尺范围,单位不同，处理也不同
        if ("nmol/L".equals(prog_unit)) {
            barDatas = getPRangeList(hormone, 31.2f, 46.8f, 78);
        } else if ("ng/mL".equals(prog_unit)) {
            barDatas = getPRangeList(hormone, 10, 15, 25);
        } else if ("\u03bcg/L".equals(prog_unit)) {
            barDatas = getPRangeList(hormone, 10, 15, 25);
        }
        return barDatas;
    }

    /**
     * Builds four consecutive bars from zero: up to insufficientRangeMax, up to lowRangeMax, up to
     * normalRangeMax, then an open-ended top bar with no maximum. At most one bar is marked with
     * the value and a colour.
     */
    public static ArrayList<RangeBarData> getPRangeList(float hormone, float insufficientRangeMax, float lowRangeMax, float normalRangeMax) {
        ArrayList<RangeBarData> barDatas = new ArrayList<>();
        RangeBarData rangeBarData = new RangeBarData();
        rangeBarData.setxLabel("不足");
        rangeBarData.setRangeMin(0);
        rangeBarData.setRangeMax(insufficientRangeMax);
        barDatas.add(rangeBarData);

        RangeBarData rangeBarData2 = new RangeBarData();
        rangeBarData2.setxLabel("偏低");
        rangeBarData2.setRangeMin(insufficientRangeMax);
        rangeBarData2.setRangeMax(lowRangeMax);
        barDatas.add(rangeBarData2);

        RangeBarData rangeBarData3 = new RangeBarData();
        rangeBarData3.setxLabel("正常");
        rangeBarData3.setRangeMin(lowRangeMax);
        rangeBarData3.setRangeMax(normalRangeMax);
        barDatas.add(rangeBarData3);

        RangeBarData rangeBarData4 = new RangeBarData();
        rangeBarData4.setxLabel("良好");
        rangeBarData4.setRangeMin(normalRangeMax);
        barDatas.add(rangeBarData4);

        // Checks run top bar first. With thresholds 10, 15 and 25, a value of 30 marks the top
        // bar, 5 the first, 20 the third and 12 the second, while 0 marks none.
        if (normalRangeMax > 0 && hormone >= normalRangeMax) {
            rangeBarData4.setIsIndicator(true);
            rangeBarData4.setIndicatorValue(hormone);
            rangeBarData4.setBarBackgroundColor(RangeBarData.BAR_COLOR_NORMAL);
        } else if (insufficientRangeMax > 0 && hormone < insufficientRangeMax && hormone != 0) {
            rangeBarData.setIsIndicator(true);
            rangeBarData.setIndicatorValue(hormone);
            rangeBarData.setBarBackgroundColor(RangeBarData.BAR_COLOR_LOW_EARLY_PREGNANCY);
        } else if (lowRangeMax != 0 && Tools.isGreaterOrEqual(hormone, lowRangeMax) &&
                hormone < normalRangeMax && hormone != 0) {
            rangeBarData3.setIsIndicator(true);
            rangeBarData3.setIndicatorValue(hormone);
            rangeBarData3.setBarBackgroundColor(RangeBarData.BAR_COLOR_NORMAL);
        } else if (insufficientRangeMax != 0 && Tools.isGreaterOrEqual(hormone, insufficientRangeMax) &&
                hormone < lowRangeMax && hormone != 0) {
            rangeBarData2.setIsIndicator(true);
            rangeBarData2.setIndicatorValue(hormone);
            rangeBarData2.setBarBackgroundColor(RangeBarData.BAR_COLOR_LOW);
        }

        return barDatas;
    }

    /**
     * Cache for getE2GoHealthRange, with the same rules as the progesterone cache, including the
     * shared phase-label key.
     */
    private GoHealthRange e2RangCache = null;

    private GoHealthRange getE2GoHealthRange() {
        if (e2RangCache != null) {
            return e2RangCache;
        }

        Gson gson = new Gson();
        String perid = getPeridStr(date);
        GoHealthRange result = null;
        // A zero E2 value or an empty e2_range skips parsing and leaves the result null, so
        // getE2Level returns 0 and getE2RangeList an empty list.
        if (e2 != 0 && !TextUtils.isEmpty(e2_range)) {
            List<GoHealthRange> list = gson.fromJson(e2_range, new TypeToken<List<GoHealthRange>>() {
            }.getType());
            result = HormoneRangeFinder.findHealthRange(perid, list);
        }
        e2RangCache = result;
        return result;
    }

    public int getE2Level() {
        GoHealthRange goHealthRange = getE2GoHealthRange();
        if (null != goHealthRange) {
            return getCommonLevel(e2, goHealthRange.high, goHealthRange.low);
        }
        return 0;
    }

    public ArrayList<RangeBarData> getE2RangeList() {
        ArrayList<RangeBarData> list = new ArrayList<>();
        GoHealthRange range = getE2GoHealthRange();
        if (null != range) {
            return AnalyzeResult.getThreeSectionRangeWithLowEqual(e2, range.low, range.high);
        }
        return list;
    }

    /**
     * Takes max before min, and callers pass high then low. The result is 4 above max, 2 below
     * min, 1 inside, and 0 otherwise. With min 5 and max 20, a value of 25 gives 4, 3 gives 2, 10
     * gives 1, and 0 gives 0 because it is below min but zero.
     */
    private int getCommonLevel(float value, float max, float min) {
        //没有max也没有min，或者没有值
        int result = 0;
        // A max of zero or less disables the upper check, so any value then falls to the min and
        // in-range tests.
        if (max > 0 && value > max) {
            result = 4;
        } else if (!Float.isNaN(min) && value < min) {
            if (value != 0.0f) {
                result = 2;
            }
        } else if ((!Float.isNaN(min) || max != 0.0f) && value != 0.0f) {
            result = 1;
        }

        return result;
    }


    /**
     * Order is HCG, progesterone, E2, and items with an empty suggestion are left out, so the list
     * can be empty.
     */
    public List<String> getGoSuggestions() {
        List<String> hormones = new ArrayList<>();
        if (!TextUtils.isEmpty(hcg_suggestion)) {
            hormones.add(getFormatSuggestion(hcg_suggestion, ITEM_HCG));
        }
        if (!TextUtils.isEmpty(prog_suggestion)) {
            hormones.add(getFormatSuggestion(prog_suggestion, ITEM_P));
        }
        if (!TextUtils.isEmpty(e2_suggestion)) {
            hormones.add(getFormatSuggestion(e2_suggestion, ITEM_E2));
        }

        return hormones;
    }

    /**
     * Produces the item name and code in parentheses on one line, then the suggestion on the next
     * line indented by six spaces.
     */
    private static String getFormatSuggestion(String suggestion, int itemType) {
        String format = "";
        if (!TextUtils.isEmpty(suggestion)) {
            format += getItemName(itemType) + "(" + getItemCode(itemType) + ")\n";
            format += "      " + suggestion;
        }
        return format;
    }

    /** HCG rate levels: at least 66% rise in 48 hours is normal, 29% to 66% a little low, below 29% low. */
    public static final float HCG_RATE_NORMAL = 66.0F;
    public static final float HCG_RATE_LOW = 29.0F;

    /**
     * The HCG rise in percent per 48 hours from the earlier report to this one, or 0 when it
     * cannot be worked out (no earlier report, no values, or not a later time).
     */
    public double getHcgRate(EarlyPregnancy last) {
        // Every case that cannot give a rate returns 0: no earlier record, a non-positive value on
        // either side, or a date not after the earlier one. The last case also keeps the hours
        // below from being zero or negative.
        if (last == null || last.hcg <= 0 || hcg <= 0 || date <= last.date) {
            return 0;
        }
        double hours = (date - last.date) / 3600.0;
        // The observed ratio is scaled to a 48-hour span by raising it to 48 divided by the hours
        // elapsed. Doubling over 24 hours gives 2 squared minus 1, so 300 percent. A rise from 100
        // to 166 over exactly 48 hours gives 66 percent.
        return (Math.pow(hcg / (double) last.hcg, 48.0 / hours) - 1) * 100;
    }

    /** 0 without a rate, 1 normal, 9 a little low, 2 low (codes as AnalyzeResult.getHormoneLeverStr). */
    public int getHCGRateLevel(EarlyPregnancy last) {
        // Repeats getHcgRate's guard so that missing data gives 0 rather than a rate of 0, which
        // would otherwise fall below HCG_RATE_LOW and be graded 2.
        if (last == null || last.hcg <= 0 || hcg <= 0 || date <= last.date) {
            return 0;
        }
        double rate = getHcgRate(last);
        if (rate >= HCG_RATE_NORMAL) {
            return 1;
        }
        return rate >= HCG_RATE_LOW ? 9 : 2;
    }

    /**
     * Uses the integer part of HCG_RATE_NORMAL, so the text stays in step with the threshold in
     * getHCGRateLevel.
     */
    public ArrayList<String> getHCGRateNormalRange() {
        ArrayList<String> range = new ArrayList<>();
        range.add("48小时HCG增长率>=" + (int) HCG_RATE_NORMAL + "%");
        return range;
    }

    /** True when the report date lies outside the pregnancy stage, where the HCG rate is not judged. */
    public boolean isMoreThanPregnancyDuration() {
        // Delegates entirely to PeriodStateManager.isPregnant for the report date.
        return !PeriodStateManager.getInstance().isPregnant(date);
    }

    /** The suggestions for a report without an original one, from the HCG rate and the progesterone level. */
    public String[] getAnalyzeResult(EarlyPregnancy last) {
        List<String> result = new ArrayList<>();
        // Level 1 gets a fixed message, and 9 or 2 get one built from
        // AnalyzeResult.getHormoneLeverStr. A level of 0, from no earlier record or no values,
        // adds nothing.
        int rateLevel = getHCGRateLevel(last);
        if (rateLevel == 1) {
            result.add("HCG增长良好，请按时复查。");
        } else if (rateLevel != 0) {
            result.add("HCG增长" + AnalyzeResult.getHormoneLeverStr(rateLevel) + "，建议遵医嘱复查HCG。");
        }
        int progLevel = getProgLevel();
        // getProgLevel may return local codes (6, 1, 2, 7) or report codes (4, 2, 1) depending on
        // original_report. AnalyzeResult.isLevelNormalOrUnknown decides which of them are left
        // out.
        if (progLevel != 0 && !AnalyzeResult.isLevelNormalOrUnknown(progLevel)) {
            result.add("孕酮" + AnalyzeResult.getHormoneLeverStr(progLevel) + "，建议咨询医生。");
        }
        // Returns an empty array when neither check adds a message.
        return result.toArray(new String[0]);
    }
}
