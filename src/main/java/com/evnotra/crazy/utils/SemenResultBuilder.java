/*
 * Grades a stored semen analysis against fixed thresholds in two parallel ways. The add*Result
 * methods write a status code, sometimes with an explanatory note, per item key into an
 * AnalyzeResult. The build*Ranges methods return an ordered list of RangeBarData segments, with
 * the segment that holds the measured value marked as the indicator. analyzeSemen drives the first
 * path by reading each field of a Semen record, and buildRanges dispatches the second path by item
 * key. describeItem supplies the reference text for a key. The same integer item keys appear in
 * all three paths, so changing a key means changing every switch and every addNewItemResult call
 * that uses it.
 */
package com.evnotra.crazy.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.db.Semen;
import com.evnotra.crazy.views.rangeindicatorview.RangeBarData;

import java.util.ArrayList;

/**
 * Holds only static helpers with no fields; every call builds fresh lists and RangeBarData
 * objects, so results from separate calls share nothing.
 */
public class SemenResultBuilder {

    /**
     * Returns a new list with one reference-range line for keys 1 to 20 and an empty list for any
     * other key, so callers never receive null.
     */
    @NonNull
    public static ArrayList<String> describeItem(int item, @Nullable String level) {
        ArrayList<String> resultList = new ArrayList<>();

        // Keys here match those passed to addNewItemResult and buildRanges; the text for key 16
        // describes the combined A+B threshold that addAbMotilityResult checks.
        switch (item) {
            case 1://VOL 体积
                resultList.add("2ml<=精液量（VOL）<= 5ml");
                break;
            case 2://AGGL1 凝集情况
                resultList.add("正常、一般、粘稠、适中");
                break;
            case 3://APPR1 外观
                resultList.add("灰白、乳白、浅黄");
                break;
            case 4://PH
                resultList.add("7.2<=酸碱度（PH）<= 8");
                break;
            case 5://禁欲时间
                resultList.add("3天<=禁欲时间（ABS）<=7天");
                break;
            case 6://液化量
                resultList.add("液化量（ml）>=1.5ml");
                break;
            case 7://Liquefy_time液化时间
                resultList.add("液化时间（min） <30min");
                break;
            case 8://样本精子总数
                resultList.add("样本精子总数（百万）>=20");
                break;
            case 9://精子密度
                resultList.add("精子密度浓度（百万/ml）>=15");
                break;
            case 10://畸形率
                resultList.add("畸形率（%）<15%");
                break;
            case 11://白细胞
                resultList.add("白细胞浓度（WBC）<=5/HP");
                break;
            case 12://红细胞
                resultList.add("0< 红细胞浓度（WBC）<=5/HP");
                break;
            case 13://精细胞
                resultList.add("活动精子浓度（MSC）>=14");
                break;
            case 14://活动率
                resultList.add("精子总活力(活率)（%）>=40%");
                break;

            case 15://A级
                resultList.add("A级（快速前向运动）>=25%");
                break;

            case 16://AB
                resultList.add("B级（慢速前向运动）A+B>=50%");
                break;

            case 17://D级
                resultList.add("D级（不活动精子率）<60%");
                break;

            case 18://FUNC
                resultList.add("有效精子数（FUNCS）>=14");
                break;

            case 19://FSC
                resultList.add("有效精子浓度（FSC）>=7");
                break;

            case 20://LIVINGINDEX
                resultList.add("精子活力指数>=80");
                break;
        }
        return resultList;

    }

    /**
     * Builds four pH segments, 0–7, 7–7.2, 7.2–8.0 and 8.0 upward, and marks at most one of them.
     * Example: phValue 7.1 fails the 7.2–8.0 test and passes the 7.0–7.2 test, so the second
     * segment becomes the indicator with value 7.1 and the low colour. A value of 0 or below
     * matches no branch, so every segment stays unmarked.
     */
    @NonNull
    public static ArrayList<RangeBarData> buildPhRanges(float phValue) {
        ArrayList<RangeBarData> rangeList = new ArrayList<>();

        //static range value
        //即 { 0-7.0 , 7.0-7.2 , 7.2-8.0 , 8.0以上}

        RangeBarData statePh1 = new RangeBarData();
        // Segments are appended lowest first, so list position follows the pH scale.
        statePh1.setxLabel("偏低");
        statePh1.setRangeMin(0);
        statePh1.setRangeMax(7);
        rangeList.add(statePh1);

        RangeBarData statePh2 = new RangeBarData();
        statePh2.setxLabel("略低");
        statePh2.setRangeMin(7);
        statePh2.setRangeMax(7.2f);
        rangeList.add(statePh2);

        RangeBarData statePh3 = new RangeBarData();
        statePh3.setxLabel("正常");
        statePh3.setRangeMin(7.2f);
        statePh3.setRangeMax(8.0f);
        rangeList.add(statePh3);

        RangeBarData statePh4 = new RangeBarData();
        statePh4.setxLabel("偏高");
        statePh4.setRangeMin(8.0f);
        // The last segment gets no maximum set, unlike the three before it.
        rangeList.add(statePh4);

        //set bar indicator
        if (Tools.isGreaterOrEqual(phValue, 7.2) && Tools.isLessOrEqual(phValue, 8.0)) {
            // The normal band is tested first and is inclusive at both ends, so exactly 7.2 or
            // exactly 8.0 lands here and not in a neighbouring segment.
            statePh3.setIsIndicator(true);//set true
            statePh3.setIndicatorValue(phValue);
            statePh3.setBarBackgroundColor(RangeBarData.BAR_COLOR_NORMAL);
        } else if (Tools.isGreaterOrEqual(phValue, 7.0) && phValue < 7.2) {
            statePh2.setIsIndicator(true);
            statePh2.setIndicatorValue(phValue);
            statePh2.setBarBackgroundColor(RangeBarData.BAR_COLOR_LOW);
        } else if (phValue < 7 && phValue > 0) {
            statePh1.setIsIndicator(true);
            statePh1.setIndicatorValue(phValue);
            statePh1.setBarBackgroundColor(RangeBarData.BAR_COLOR_LOW);
        } else if (phValue > 8.0) {
            statePh4.setIsIndicator(true);
            statePh4.setIndicatorValue(phValue);
            statePh4.setBarBackgroundColor(RangeBarData.BAR_COLOR_HIGH);
        }
        return rangeList;
    }

    /**
     * Records the pH grade under item key 4 with the same boundaries and branch order as
     * buildPhRanges, so the bar and the status code agree. Codes are 1 for 7.2–8.0, 9 for 7.0 up
     * to 7.2, 2 with a note below 7.0, and 4 with a note above 8.0. A pH of 0 or below adds
     * nothing, so item 4 can be absent from the result.
     */
    public static void addPhResult(@NonNull AnalyzeResult analyzeResult, float phValue) {
        if (Tools.isGreaterOrEqual(phValue, 7.2) && Tools.isLessOrEqual(phValue, 8.0)) {
            analyzeResult.addNewItemResult(4, 1);

        } else if (Tools.isGreaterOrEqual(phValue, 7.0) && phValue < 7.2) {//略低
            analyzeResult.addNewItemResult(4, 9);

        } else if (phValue < 7.0 && phValue > 0) {//偏低
            analyzeResult.addNewItemResult(4, 2, "有少精、无精的风险。");

        } else if (phValue > 8.0) {//偏高
            analyzeResult.addNewItemResult(4, 4, "有精囊炎、前列腺炎、急性炎症的风险。");
        }
    }


    /**
     * Dispatches to the range builder for the item key and returns its list. Keys 2, 3, 6 and 16,
     * which have no case here, and any unknown key get the empty list created up front.
     */
    @NonNull
    public static ArrayList<RangeBarData> buildRanges(int itemkey, float itemValue) {
        ArrayList<RangeBarData> rbdList = new ArrayList<>();

        // Each case replaces rbdList with the builder's own new list, so the initial list is
        // returned only when no case matches.
        switch (itemkey) {
            case 1://VOL 体积
                rbdList = buildVolumeRanges(itemValue);
                break;
            case 4://PH
                rbdList = buildPhRanges(itemValue);
                break;
            case 5://禁欲时间
                rbdList = buildAbstinencyRanges(itemValue);
                break;
            case 7://Liquefy_time液化时间
                rbdList = buildLiquefyTimeRanges(itemValue);
                break;
            case 8://样本精子总数
                rbdList = buildTotalSampleRanges(itemValue);
                break;
            case 9://精子密度
                rbdList = buildDensityRanges(itemValue);
                break;
            case 10://畸形率
                rbdList = buildAbnormalRateRanges(itemValue);
                break;
            case 11://白细胞
                rbdList = buildWbcRanges(itemValue);
                break;
            case 12://红细胞
                rbdList = buildRbcRanges(itemValue);
                break;
            case 13://精细胞
                rbdList = buildMscRanges(itemValue);
                break;
            case 14://活动率
                rbdList = buildLivingRateRanges(itemValue);
                break;

            case 15://A级
                rbdList = buildProgressiveMotilityRanges(itemValue);
                break;

            case 17://D级
                rbdList = buildNonMotileRanges(itemValue);
                break;

            case 18://FUNC
                rbdList = buildFuncsRanges(itemValue);
                break;

            case 19://FSC
                rbdList = buildFscRanges(itemValue);
                break;

            case 20://LIVINGINDEX
                rbdList = buildLivingIndexRanges(itemValue);
                break;


        }


        return rbdList;
    }

    /**
     * Two segments, 0–5 and 5 upward. A value in (0, 5] marks the first in the normal colour, and
     * a value above 5 marks the second in the high colour. Example: 5.0 hits the first branch
     * because its upper test is inclusive, while 5.01 goes to the second. Zero or negative values
     * mark neither segment.
     */
    @NonNull
    public static ArrayList<RangeBarData> buildRbcRanges(float rbcValue) {
        ArrayList<RangeBarData> rangeList = new ArrayList<>();

        //static range value
        RangeBarData stateRbc0 = new RangeBarData();
        stateRbc0.setxLabel("正常");
        stateRbc0.setRangeMin(0);
        stateRbc0.setRangeMax(5);
        rangeList.add(stateRbc0);

        RangeBarData stateRbc1 = new RangeBarData();
        stateRbc1.setxLabel("异常");
        stateRbc1.setRangeMin(5);
        rangeList.add(stateRbc1);


        //set bar indicator
        if (rbcValue > 0 && Tools.isLessOrEqual(rbcValue, 5.0)) {
            //正常
            stateRbc0.setIsIndicator(true);//set true
            stateRbc0.setIndicatorValue(rbcValue);
            stateRbc0.setBarBackgroundColor(RangeBarData.BAR_COLOR_NORMAL);
        } else if (rbcValue > 5) {
            stateRbc1.setIsIndicator(true);
            stateRbc1.setIndicatorValue(rbcValue);
            stateRbc1.setBarBackgroundColor(RangeBarData.BAR_COLOR_HIGH);
        }

        return rangeList;
    }

    /**
     * Records item key 12 as code 1 for values in (0, 5] and code 11 with a note above 5. It
     * records nothing for 0 or below. The extra positive check is what excludes 0, since the
     * inclusive lower-bound test alone would accept it.
     */
    public static void addRbcResult(@NonNull AnalyzeResult analyzeResult, float rbcValue) {
        if (Tools.isGreaterOrEqual(rbcValue, 0.0) && Tools.isLessOrEqual(rbcValue, 5.0) && rbcValue > 0) {
            analyzeResult.addNewItemResult(12, 1);

        } else if (rbcValue > 5) {
            analyzeResult.addNewItemResult(12, 11, "怀疑为精囊结核、前列腺癌。");
        }
    }


    /**
     * Runs each add*Result helper against one Semen record in item-key order 1 through 20,
     * accumulating into a fresh AnalyzeResult. A null record yields an empty result rather than an
     * exception. Several helpers add nothing for zero, non-matching or unparsed values, so the
     * result may hold fewer than 20 items.
     */
    @NonNull
    public static AnalyzeResult analyzeSemen(@Nullable Semen item) {
        AnalyzeResult analyzeResult = new AnalyzeResult();
        if (item != null) {
            //精液体积VOL
            addVolumeResult(analyzeResult, item.getVol());
            addAgglutinationResult(analyzeResult, item.getAggl1());
            addAppearanceResult(analyzeResult, item.getAppr1());
            addPhResult(analyzeResult, item.getPh());
            addAbstinencyResult(analyzeResult, item.getAbstinency());
            addLiquefyResult(analyzeResult, item.getLiquefy());
            addLiquefyTimeResult(analyzeResult, item.getLiquefy_time());
            // Total sample is stored as text and converted here with NaN as the fallback value;
            // addTotalSampleResult returns without adding anything when it receives NaN.
            addTotalSampleResult(analyzeResult, app.util.StringUtils.toFloatOrDefault(item.getTotal_sample(), Float.NaN));
            addDensityResult(analyzeResult, item.getDensity());
            addAbnormalRateResult(analyzeResult, item.getAbnormalrate());
            addWbcResult(analyzeResult, item.getWbc());
            addRbcResult(analyzeResult, item.getRbc());
            addMscResult(analyzeResult, item.getMsc());
            addLivingRateResult(analyzeResult, item.getLivingrate());

            addProgressiveMotilityResult(analyzeResult, item.getAlv());//A
            // A and B levels are passed together because item 16 is judged on their sum.
            addAbMotilityResult(analyzeResult, item.getAlv(), item.getBlv());//AB
            addNonMotileResult(analyzeResult, item.getDlv());//D
            addFuncsResult(analyzeResult, item.getFuncs());
            addFscResult(analyzeResult, item.getFsc());
            addLivingIndexResult(analyzeResult, item.getLivingindex());
        }
        return analyzeResult;
    }

    /**
     * Splits the count scale at 20 into a low segment 0–20 and a normal segment from 20 with no
     * maximum set. Unlike most builders here, the low test starts at >= 0, so a zero count still
     * marks the low segment. Example: 12.5 marks the first segment in the low colour, and 20 marks
     * the second in the normal colour.
     */
    @NonNull
    public static ArrayList<RangeBarData> buildTotalSampleRanges(float totalSampleValue) {
        ArrayList<RangeBarData> rangeList = new ArrayList<>();

        //static range value
        //样本精子总数（百万）
        RangeBarData totalSampleRange = new RangeBarData();
        totalSampleRange.setxLabel("偏少");
        totalSampleRange.setRangeMin(0);
        totalSampleRange.setRangeMax(20);
        rangeList.add(totalSampleRange);

        RangeBarData totalSampleRange2 = new RangeBarData();
        totalSampleRange2.setxLabel("正常");
        totalSampleRange2.setRangeMin(20);
        rangeList.add(totalSampleRange2);


        //set bar indicator
        if (totalSampleValue >= 0 && totalSampleValue < 20) {
            //偏少
            totalSampleRange.setIsIndicator(true);//set true
            totalSampleRange.setIndicatorValue(totalSampleValue);
            totalSampleRange.setBarBackgroundColor(RangeBarData.BAR_COLOR_LOW);
        } else if (Tools.isGreaterOrEqual(totalSampleValue, 20.0)) {
            //正常
            totalSampleRange2.setIsIndicator(true);
            totalSampleRange2.setIndicatorValue(totalSampleValue);
            totalSampleRange2.setBarBackgroundColor(RangeBarData.BAR_COLOR_NORMAL);
        }

        return rangeList;
    }

    /**
     * The NaN check runs first, so an unparsed count adds no entry for key 8. Exactly 0 is tested
     * before the general below-20 case, so a zero count gets code 12 with its own note instead of
     * code 15. Example: 0 gives code 12, 8 gives code 15 and 25 gives code 1. Negative values also
     * reach the below-20 branch.
     */
    public static void addTotalSampleResult(@NonNull AnalyzeResult analyzeResult,  float totalSampleValue) {
        if (Float.isNaN(totalSampleValue)) {
            return;
        }
        if (Tools.isGreaterOrEqual(totalSampleValue, 20.0)) {
            analyzeResult.addNewItemResult(8, 1);
        } else if (Tools.isEqual(totalSampleValue, 0.0)) {//无精
            analyzeResult.addNewItemResult(8, 12, "怀疑为无精症。怀疑睾丸生精功能低下，先天性输精管、精囊缺陷或输精管受阻等情况导致。");
        } else if (totalSampleValue < 20) {//精子数量低
            analyzeResult.addNewItemResult(8, 15, "精索静脉曲张、铅金属等有害工业污染、大剂量放射性及某些药物影响。");
        }
    }


    /**
     * Five segments with cut points at 1.5, 2.0, 5.0 and 8.0, the last having no maximum set.
     * Branches run in the order normal, second, fourth, first, fifth segment, so shared endpoints
     * resolve to the earlier branch. Example: 2.0 marks the normal segment, 1.5 marks the second
     * and 8.0 marks the fourth. Positive values below 1.5 mark the first segment, and 0 or less
     * marks nothing.
     */
    @NonNull
    public static ArrayList<RangeBarData> buildVolumeRanges(float volumeValue) {
        ArrayList<RangeBarData> rangeList = new ArrayList<>();

        //static range value
        //1.5  2.0  5.0  8.0
        RangeBarData stateVolume1 = new RangeBarData();
        stateVolume1.setxLabel("偏少");
        stateVolume1.setRangeMin(0);
        stateVolume1.setRangeMax(1.5f);
        rangeList.add(stateVolume1);

        RangeBarData stateVolume2 = new RangeBarData();
        stateVolume2.setxLabel("略少");
        stateVolume2.setRangeMin(1.5f);
        stateVolume2.setRangeMax(2.0f);
        rangeList.add(stateVolume2);

        RangeBarData stateVolume3 = new RangeBarData();
        stateVolume3.setxLabel("正常");
        stateVolume3.setRangeMin(2f);
        stateVolume3.setRangeMax(5f);
        rangeList.add(stateVolume3);


        RangeBarData stateVolume4 = new RangeBarData();
        stateVolume4.setxLabel("略多");
        stateVolume4.setRangeMin(5f);
        stateVolume4.setRangeMax(8);
        rangeList.add(stateVolume4);


        RangeBarData stateVolume5 = new RangeBarData();
        stateVolume5.setxLabel("过多");
        stateVolume5.setRangeMin(8f);
        rangeList.add(stateVolume5);


        //set bar indicator
        if (Tools.isGreaterOrEqual(volumeValue, 2.0) && Tools.isLessOrEqual(volumeValue, 5.0)) {
            //进入正常区
            stateVolume3.setIsIndicator(true);//set true
            stateVolume3.setIndicatorValue(volumeValue);
            stateVolume3.setBarBackgroundColor(RangeBarData.BAR_COLOR_NORMAL);
        } else if (Tools.isGreaterOrEqual(volumeValue, 1.5) && Tools.isLessOrEqual(volumeValue, 2.0)) {
            stateVolume2.setIsIndicator(true);
            stateVolume2.setIndicatorValue(volumeValue);
            stateVolume2.setBarBackgroundColor(RangeBarData.BAR_COLOR_LOW);

        } else if (Tools.isLessOrEqual(volumeValue, 8.0) && volumeValue > 5) {
            stateVolume4.setIsIndicator(true);
            stateVolume4.setIndicatorValue(volumeValue);
            stateVolume4.setBarBackgroundColor(RangeBarData.BAR_COLOR_HIGH);

        } else if (volumeValue < 1.5 && volumeValue > 0) {
            stateVolume1.setIsIndicator(true);
            stateVolume1.setIndicatorValue(volumeValue);
            stateVolume1.setBarBackgroundColor(RangeBarData.BAR_COLOR_LOW);
        } else if (volumeValue > 8.0) {
            stateVolume5.setIsIndicator(true);
            stateVolume5.setIndicatorValue(volumeValue);
            stateVolume5.setBarBackgroundColor(RangeBarData.BAR_COLOR_HIGH);
        }


        return rangeList;
    }

    /**
     * Mirrors buildVolumeRanges under item key 1 with the same branch order, so an endpoint such
     * as 2.0 gets code 1 here and marks the normal bar there. Codes are 1 in [2, 5], 13 in [1.5,
     * 2), 14 in (5, 8], 15 with a note in (0, 1.5) and 10 with a note above 8. Zero or negative
     * volume adds nothing.
     */
    public static void addVolumeResult(@NonNull AnalyzeResult analyzeResult, float volumeValue) {
        if (Tools.isGreaterOrEqual(volumeValue, 2.0) && Tools.isLessOrEqual(volumeValue, 5.0)) {
            analyzeResult.addNewItemResult(1, 1);
        } else if (Tools.isGreaterOrEqual(volumeValue, 1.5) && Tools.isLessOrEqual(volumeValue, 2.0)) {//略少
            analyzeResult.addNewItemResult(1, 13);
        } else if (Tools.isLessOrEqual(volumeValue, 8.0) && volumeValue > 5) {//略多
            analyzeResult.addNewItemResult(1, 14);
        } else if (volumeValue < 1.5 && volumeValue > 0) {//偏少
            analyzeResult.addNewItemResult(1, 15, "怀疑精囊、前列腺有病变。");
        } else if (volumeValue > 8.0) {//过多
            analyzeResult.addNewItemResult(1, 10, "精液量过多，精子被稀释、有碍生育。");
        }
    }


    /**
     * Uses the same 0–5 and 5-upward split and the same branch tests as buildRbcRanges. Zero or
     * negative values leave both segments unmarked.
     */
    @NonNull
    public static ArrayList<RangeBarData> buildWbcRanges(float wbcValue) {
        ArrayList<RangeBarData> rangeList = new ArrayList<>();

        //static range value
        RangeBarData stateWbc0 = new RangeBarData();
        stateWbc0.setxLabel("正常");
        stateWbc0.setRangeMin(0);
        stateWbc0.setRangeMax(5);
        rangeList.add(stateWbc0);

        RangeBarData stateWbc1 = new RangeBarData();
        stateWbc1.setxLabel("异常");
        stateWbc1.setRangeMin(5);
        rangeList.add(stateWbc1);

        //set bar indicator
        if (wbcValue > 0 && Tools.isLessOrEqual(wbcValue, 5.0)) {
            //正常
            stateWbc0.setIsIndicator(true);//set true
            stateWbc0.setIndicatorValue(wbcValue);
            stateWbc0.setBarBackgroundColor(RangeBarData.BAR_COLOR_NORMAL);
        } else if (wbcValue > 5) {
            //白细胞
            stateWbc1.setIsIndicator(true);
            stateWbc1.setIndicatorValue(wbcValue);
            stateWbc1.setBarBackgroundColor(RangeBarData.BAR_COLOR_HIGH);
        }

        return rangeList;
    }

    /**
     * Item key 11 gets code 1 for (0, 5] and code 11 with a note above 5. It gets no entry for 0
     * or below.
     */
    public static void addWbcResult(@NonNull AnalyzeResult analyzeResult, float wbcValue) {
        if (Tools.isLessOrEqual(wbcValue, 5.0) && wbcValue > 0) {
            analyzeResult.addNewItemResult(11, 1);
        } else if (wbcValue > 5) {
            analyzeResult.addNewItemResult(11, 11, "白细胞增多。怀疑为精囊炎、前列腺炎或结核。");
        }
    }


    /**
     * Three segments, 0–3, 3–7 and 7 upward. Above 7 marks the last in the high colour, and (0, 3)
     * marks the first in the low colour. Every other value, including 3, 7, 0 and negatives, falls
     * to the else branch and marks the middle segment in the normal colour. Example: 2.5 marks the
     * first segment, 7.0 the middle one and 7.5 the last.
     */
    @NonNull
    public static ArrayList<RangeBarData> buildAbstinencyRanges(float abstinencyValue) {
        ArrayList<RangeBarData> rangeList = new ArrayList<>();

        //static range value
        //3 7
        //禁欲时间
        //即 { 0-3.0天 , 3.0天-7.0天 , 7.0-天 , }
        RangeBarData stateAbstinencyt1 = new RangeBarData();
        stateAbstinencyt1.setxLabel("异常");
        stateAbstinencyt1.setRangeMin(0);
        stateAbstinencyt1.setRangeMax(3);
        rangeList.add(stateAbstinencyt1);

        RangeBarData stateAbstinencyt2 = new RangeBarData();
        stateAbstinencyt2.setxLabel("正常");
        stateAbstinencyt2.setRangeMin(3);
        stateAbstinencyt2.setRangeMax(7);
        rangeList.add(stateAbstinencyt2);

        RangeBarData stateAbstinencyt3 = new RangeBarData();
        stateAbstinencyt3.setxLabel("异常");
        stateAbstinencyt3.setRangeMin(7);
        rangeList.add(stateAbstinencyt3);


        //set bar indicator
        if (abstinencyValue > 7) {
            stateAbstinencyt3.setIsIndicator(true);//set true
            stateAbstinencyt3.setIndicatorValue(abstinencyValue);
            stateAbstinencyt3.setBarBackgroundColor(RangeBarData.BAR_COLOR_HIGH);
        } else if (abstinencyValue < 3 && abstinencyValue > 0) {
            stateAbstinencyt1.setIsIndicator(true);
            stateAbstinencyt1.setIndicatorValue(abstinencyValue);
            stateAbstinencyt1.setBarBackgroundColor(RangeBarData.BAR_COLOR_LOW);
        } else {
            stateAbstinencyt2.setIsIndicator(true);
            stateAbstinencyt2.setIndicatorValue(abstinencyValue);
            stateAbstinencyt2.setBarBackgroundColor(RangeBarData.BAR_COLOR_NORMAL);
        }

        return rangeList;
    }

    /**
     * A normal segment 0–15 and an abnormal segment from 15 with no maximum set. The normal test
     * is strict at both ends, so 15 itself reaches the inclusive abnormal branch, and 0 marks
     * nothing.
     */
    @NonNull
    public static ArrayList<RangeBarData> buildAbnormalRateRanges(float abnormalValue) {//畸形率
        ArrayList<RangeBarData> rangeList = new ArrayList<>();

        //static range value
        //{精子总畸形}
        RangeBarData abnormalRate = new RangeBarData();
        abnormalRate.setxLabel("正常");
        abnormalRate.setRangeMin(0);
        abnormalRate.setRangeMax(15);
        rangeList.add(abnormalRate);

        RangeBarData abnormalRate2 = new RangeBarData();
        abnormalRate2.setxLabel("异常");
        abnormalRate2.setRangeMin(15);
        rangeList.add(abnormalRate2);

        //set bar indicator
        if (abnormalValue > 0 && abnormalValue < 15) {
            //正常
            abnormalRate.setIsIndicator(true);//set true
            abnormalRate.setIndicatorValue(abnormalValue);
            abnormalRate.setBarBackgroundColor(RangeBarData.BAR_COLOR_NORMAL);

        } else if (Tools.isGreaterOrEqual(abnormalValue, 15.0)) {
            abnormalRate2.setIsIndicator(true);
            abnormalRate2.setIndicatorValue(abnormalValue);
            abnormalRate2.setBarBackgroundColor(RangeBarData.BAR_COLOR_HIGH);
        }

        return rangeList;
    }

    /**
     * Item key 10 is tested from the abnormal end. A value of 15 or more gives code 11 with a
     * note, exactly 0 gives code 0, and anything else, including negative values, gives code 1.
     */
    public static void addAbnormalRateResult(@NonNull AnalyzeResult analyzeResult, float abnormalValue) {//畸形率

        if (Tools.isGreaterOrEqual(abnormalValue, 15.0)) {
            analyzeResult.addNewItemResult(10, 11, "可能原因有精索静脉曲张、静脉回流不畅、血液带有毒代谢产物从肾或者肾上腺静脉逆流至睾丸。");
        } else if (abnormalValue == 0) {
            analyzeResult.addNewItemResult(10, 0);

        } else {
            analyzeResult.addNewItemResult(10, 1);

        }
    }

    /**
     * Item key 5 uses the same split as buildAbstinencyRanges but separates out 0. Above 7 gives
     * code 11 and (0, 3) gives code 12, and both attach the same note text. Exactly 0 gives code
     * 0, and 3 through 7, plus negatives, give code 1.
     */
    public static void addAbstinencyResult(@NonNull AnalyzeResult analyzeResult, float abstinencyValue) {
        if (abstinencyValue > 7) {
            analyzeResult.addNewItemResult(5, 11, "为确保检查的准确性，建议检查前禁欲3-7天。小于3天精液量不够；而大于7天，死精子、异型精子可能会增加，而且活动率可能偏低，都会影响检查结果。");
        } else if (abstinencyValue < 3 && abstinencyValue > 0) {
            analyzeResult.addNewItemResult(5, 12, "为确保检查的准确性，建议检查前禁欲3-7天。小于3天精液量不够；而大于7天，死精子、异型精子可能会增加，而且活动率可能偏低，都会影响检查结果。");
        } else if (abstinencyValue == 0) {
            analyzeResult.addNewItemResult(5, 0);
        } else {
            analyzeResult.addNewItemResult(5, 1);
        }
    }

    /**
     * Compares the stored text with fixed positions of Semen.AGGL1_ITEMS. Entries 0–3 give code 1,
     * and entry 4 gives code 12 with a note. Text equal to none of the first five entries adds no
     * item 2 entry. When none of the first four match, index 4 is read, so the array needs at
     * least five entries.
     */
    public static void addAgglutinationResult(@NonNull AnalyzeResult analyzeResult, String aglValue) {
        String[] aggl1 = Semen.AGGL1_ITEMS;
        if (aggl1[0].equals(aglValue) || aggl1[1].equals(aglValue) || aggl1[2].equals(aglValue) || aggl1[3].equals(aglValue)) {
            analyzeResult.addNewItemResult(2, 1);
        } else if (aggl1[4].equals(aglValue)) {
            analyzeResult.addNewItemResult(2, 12, "可能因为精子减少所致，怀疑生殖系统炎症。");
        }
    }

    /**
     * A-grade bar with an abnormal segment 0–25 and a normal segment from 25. Values in (0, 25)
     * mark the first segment in the low colour, and 25 or more mark the second in the normal
     * colour. Example: 18 marks the first and 25 the second.
     */
    @NonNull
    public static ArrayList<RangeBarData> buildProgressiveMotilityRanges(float recoveryRateValue) {
        ArrayList<RangeBarData> rangeList = new ArrayList<>();

        //static range value
        //{A级（快速前向运动）>=25%}
        RangeBarData recoveryRate = new RangeBarData();
        recoveryRate.setxLabel("异常");
        recoveryRate.setRangeMin(0);
        recoveryRate.setRangeMax(25);
        rangeList.add(recoveryRate);

        RangeBarData recoveryRate2 = new RangeBarData();
        recoveryRate2.setxLabel("正常");
        recoveryRate2.setRangeMin(25);
        rangeList.add(recoveryRate2);

        //set bar indicator
        if (recoveryRateValue > 0 && recoveryRateValue < 25) {
            recoveryRate.setIsIndicator(true);//set true
            recoveryRate.setIndicatorValue(recoveryRateValue);
            recoveryRate.setBarBackgroundColor(RangeBarData.BAR_COLOR_LOW);
        } else if (Tools.isGreaterOrEqual(recoveryRateValue, 25.0)) {
            recoveryRate2.setIsIndicator(true);
            recoveryRate2.setIndicatorValue(recoveryRateValue);
            recoveryRate2.setBarBackgroundColor(RangeBarData.BAR_COLOR_NORMAL);
        }

        return rangeList;
    }

    /**
     * Item key 15 gets code 1 for 25 or more and code 0 for exactly 0. Everything else, including
     * negatives, gets code 12 with a note.
     */
    public static void addProgressiveMotilityResult(@NonNull AnalyzeResult analyzeResult, float recoveryRateValue) {
        if (Tools.isGreaterOrEqual(recoveryRateValue, 25.0)) {
            analyzeResult.addNewItemResult(15, 1);
        } else if (recoveryRateValue == 0) {
            analyzeResult.addNewItemResult(15, 0);
        } else {
            analyzeResult.addNewItemResult(15, 12, "怀疑为弱精。");
        }
    }

    /**
     * Matches Semen.APPR1_ITEMS by position in three groups. Entries 0–2 give code 1, while
     * entries 3–4 and 5–6 both give code 11 with different notes. Text matching none of the seven
     * entries adds no item 3 entry, and reaching the later groups requires at least seven entries
     * in the array.
     */
    public static void addAppearanceResult(@NonNull AnalyzeResult analyzeResult, String apprValue) {
        String[] appr1 = Semen.APPR1_ITEMS;
        if (appr1[0].equals(apprValue) || appr1[1].equals(apprValue) || appr1[2].equals(apprValue)) {//正常
            analyzeResult.addNewItemResult(3, 1);
        } else if (appr1[3].equals(apprValue) || appr1[4].equals(apprValue)) {
            analyzeResult.addNewItemResult(3, 11, "怀疑前列腺炎、精囊炎。");
        } else if (appr1[5].equals(apprValue) || appr1[6].equals(apprValue)) {
            analyzeResult.addNewItemResult(3, 11, "怀疑生殖系统炎症、结核和肿瘤等。");
        }
    }

    /**
     * Item key 16 is judged on the sum of the A and B levels. The sum is checked first, so a B
     * level of 0 gives code 0 only when A alone is below 50. Example: A 55 with B 0 gives code 1,
     * A 30 with B 0 gives code 0, and A 30 with B 10 (sum 40) gives code 12 with a note.
     */
    public static void addAbMotilityResult(@NonNull AnalyzeResult analyzeResult, float nar/*A级*/, float narab/*B级*/) {
        //A级（快速前向运动）+B级（慢速前向运动）A+B>=50%
        float abValue = nar + narab;
        if (Tools.isGreaterOrEqual(abValue, 50.0)) {
            analyzeResult.addNewItemResult(16, 1);
        } else if (narab == 0) {//narab B>0才检出
            analyzeResult.addNewItemResult(16, 0);
        } else {
            analyzeResult.addNewItemResult(16, 12, "怀疑为弱精。");
        }
    }

    /**
     * Item key 9 gets code 1 for 15 or more and code 0 for exactly 0. Anything else, meaning
     * values between 0 and 15 and negatives, gets code 12 with a note.
     */
    public static void addDensityResult(@NonNull AnalyzeResult analyzeResult, float densityValue) {
        if (Tools.isGreaterOrEqual(densityValue, 15.0)) {
            analyzeResult.addNewItemResult(9, 1);
        } else if (densityValue == 0) {
            analyzeResult.addNewItemResult(9, 0);
        } else {
            analyzeResult.addNewItemResult(9, 12, "怀疑为少精。");
        }
    }

    /**
     * Density bar split at 15. Values in (0, 15) mark the low segment, and 15 or more mark the
     * normal segment. Zero or negative values mark neither.
     */
    @NonNull
    public static ArrayList<RangeBarData> buildDensityRanges(float densityValue) {
        ArrayList<RangeBarData> rangeList = new ArrayList<>();

        //static range value
        //{精子密度浓度}
        //正常 >= 15E6/ml,偏少< 15E6/ml
        RangeBarData densityRate = new RangeBarData();
        densityRate.setxLabel("偏少");
        densityRate.setRangeMin(0);
        densityRate.setRangeMax(15);
        rangeList.add(densityRate);

        RangeBarData densityRate2 = new RangeBarData();
        densityRate2.setxLabel("正常");
        densityRate2.setRangeMin(15);
        rangeList.add(densityRate2);

        //set bar indicator
        if (densityValue > 0 && densityValue < 15) {
            densityRate.setIsIndicator(true);//set true
            densityRate.setIndicatorValue(densityValue);
            densityRate.setBarBackgroundColor(RangeBarData.BAR_COLOR_LOW);
        } else if (Tools.isGreaterOrEqual(densityValue, 15.0)) {
            densityRate2.setIsIndicator(true);
            densityRate2.setIndicatorValue(densityValue);
            densityRate2.setBarBackgroundColor(RangeBarData.BAR_COLOR_NORMAL);
        }

        return rangeList;
    }

    /**
     * Non-motile bar split at 60, with the normal segment first. Values in (0, 60) mark it in the
     * normal colour, and 60 or more mark the second segment in the high colour.
     */
    @NonNull
    public static ArrayList<RangeBarData> buildNonMotileRanges(float deadRateValue) {
        ArrayList<RangeBarData> rangeList = new ArrayList<>();

        //static range value
        //{D级（不活动精子率）<60%}
        RangeBarData deadRate = new RangeBarData();
        deadRate.setxLabel("正常");
        deadRate.setRangeMin(0);
        deadRate.setRangeMax(60);
        rangeList.add(deadRate);

        RangeBarData deadRate2 = new RangeBarData();
        deadRate2.setxLabel("异常");
        deadRate2.setRangeMin(60);
        rangeList.add(deadRate2);


        //set bar indicator
        if (deadRateValue > 0 && deadRateValue < 60) {
            //正常
            deadRate.setIsIndicator(true);//set true
            deadRate.setIndicatorValue(deadRateValue);
            deadRate.setBarBackgroundColor(RangeBarData.BAR_COLOR_NORMAL);
        } else if (Tools.isGreaterOrEqual(deadRateValue, 60.0)) {
            deadRate2.setIsIndicator(true);
            deadRate2.setIndicatorValue(deadRateValue);
            deadRate2.setBarBackgroundColor(RangeBarData.BAR_COLOR_HIGH);
        }

        return rangeList;
    }

    /**
     * Item key 17 treats higher values as worse. A value of 60 or more gives code 11 with no note,
     * exactly 0 gives code 0, and all other values give code 1.
     */
    public static void addNonMotileResult(@NonNull AnalyzeResult analyzeResult, float deadRateValue) {
        if (Tools.isGreaterOrEqual(deadRateValue, 60.0)) {
            analyzeResult.addNewItemResult(17, 11);
        } else if (deadRateValue == 0) {
            analyzeResult.addNewItemResult(17, 0);
        } else {
            analyzeResult.addNewItemResult(17, 1);
        }
    }

    /**
     * FSC bar split at 7. Values in (0, 7) mark the first segment in the low colour, and 7 or more
     * mark the second in the normal colour.
     */
    @NonNull
    public static ArrayList<RangeBarData> buildFscRanges(float fscValue) {
        ArrayList<RangeBarData> rangeList = new ArrayList<>();

        //static range value
        //{有效精子浓度（FSC）>=7}
        RangeBarData fscRate = new RangeBarData();
        fscRate.setxLabel("异常");
        fscRate.setRangeMin(0);
        fscRate.setRangeMax(7);
        rangeList.add(fscRate);

        RangeBarData fscRate2 = new RangeBarData();
        fscRate2.setxLabel("正常");
        fscRate2.setRangeMin(7);
        rangeList.add(fscRate2);


        //set bar indicator
        if (fscValue > 0 && fscValue < 7) {
            fscRate.setIsIndicator(true);//set true
            fscRate.setIndicatorValue(fscValue);
            fscRate.setBarBackgroundColor(RangeBarData.BAR_COLOR_LOW);
        } else if (Tools.isGreaterOrEqual(fscValue, 7.0)) {
            fscRate2.setIsIndicator(true);
            fscRate2.setIndicatorValue(fscValue);
            fscRate2.setBarBackgroundColor(RangeBarData.BAR_COLOR_NORMAL);
        }

        return rangeList;
    }

    /**
     * Item key 19 gets code 1 for 7 or more and code 0 for exactly 0. Anything else gets code 12
     * with no note.
     */
    public static void addFscResult(@NonNull AnalyzeResult analyzeResult, float fscValue) {
        if (Tools.isGreaterOrEqual(fscValue, 7.0)) {
            analyzeResult.addNewItemResult(19, 1);
        } else if (fscValue == 0) {
            analyzeResult.addNewItemResult(19, 0);
        } else {
            analyzeResult.addNewItemResult(19, 12);
        }
    }

    /**
     * FUNCS bar split at 14, built the same way as buildMscRanges. Values in (0, 14) mark the low
     * segment, and 14 or more mark the normal one.
     */
    @NonNull
    public static ArrayList<RangeBarData> buildFuncsRanges(float funcsValue) {
        ArrayList<RangeBarData> rangeList = new ArrayList<>();

        //static range value
        //{有效精子数（FUNCS）>=14}
        RangeBarData funcsRate = new RangeBarData();
        funcsRate.setxLabel("异常");
        funcsRate.setRangeMin(0);
        funcsRate.setRangeMax(14);
        rangeList.add(funcsRate);

        RangeBarData funcsRate2 = new RangeBarData();
        funcsRate2.setxLabel("正常");
        funcsRate2.setRangeMin(14);
        rangeList.add(funcsRate2);


        //set bar indicator
        if (funcsValue > 0 && funcsValue < 14) {
            funcsRate.setIsIndicator(true);//set true
            funcsRate.setIndicatorValue(funcsValue);
            funcsRate.setBarBackgroundColor(RangeBarData.BAR_COLOR_LOW);
        } else if (Tools.isGreaterOrEqual(funcsValue, 14.0)) {
            funcsRate2.setIsIndicator(true);
            funcsRate2.setIndicatorValue(funcsValue);
            funcsRate2.setBarBackgroundColor(RangeBarData.BAR_COLOR_NORMAL);
        }

        return rangeList;
    }

    /**
     * Item key 18 follows the same three-way pattern at threshold 14: code 1 at 14 or above, code
     * 0 for exactly 0, and code 12 otherwise.
     */
    public static void addFuncsResult(@NonNull AnalyzeResult analyzeResult, float funcsValue) {
        if (Tools.isGreaterOrEqual(funcsValue, 14.0)) {
            analyzeResult.addNewItemResult(18, 1);
        } else if (funcsValue == 0) {
            analyzeResult.addNewItemResult(18, 0);
        } else {
            analyzeResult.addNewItemResult(18, 12);
        }
    }

    /**
     * Item key 6 has only two outcomes. A value of 1.5 or more gives code 1, and every other
     * value, including 0, gives code 0. buildRanges has no case for this key.
     */
    public static void addLiquefyResult(@NonNull AnalyzeResult analyzeResult, float liquefyValue) {//液化量
        if (Tools.isGreaterOrEqual(liquefyValue, 1.5)) {
            analyzeResult.addNewItemResult(6, 1);
        } else {
            analyzeResult.addNewItemResult(6, 0);
        }
    }

    /**
     * Three segments, 0–30, 30–60 and 60 upward. Both later branches include 60, but the middle
     * test runs first, so exactly 60 marks the middle segment. Values above 60 mark the last,
     * which shares the high colour. Example: 45 marks the middle segment, 75 the last and 0 none.
     */
    @NonNull
    public static ArrayList<RangeBarData> buildLiquefyTimeRanges(float liquefyTimeValue) {//液化时间
        ArrayList<RangeBarData> rangeList = new ArrayList<>();

        //static range value
        //{液化时间 <30min}
        RangeBarData liquefyTimeRate = new RangeBarData();
        liquefyTimeRate.setxLabel("正常");
        liquefyTimeRate.setRangeMin(0);
        liquefyTimeRate.setRangeMax(30);
        rangeList.add(liquefyTimeRate);

        RangeBarData liquefyTimeRate3 = new RangeBarData();
        liquefyTimeRate3.setxLabel("略多");
        liquefyTimeRate3.setRangeMin(30);
        liquefyTimeRate3.setRangeMax(60);
        rangeList.add(liquefyTimeRate3);

        RangeBarData liquefyTimeRate2 = new RangeBarData();
        liquefyTimeRate2.setxLabel("异常");
        liquefyTimeRate2.setRangeMin(60);
        rangeList.add(liquefyTimeRate2);


        //set bar indicator
        if (liquefyTimeValue > 0 && liquefyTimeValue < 30) {
            //正常
            liquefyTimeRate.setIsIndicator(true);//set true
            liquefyTimeRate.setIndicatorValue(liquefyTimeValue);
            liquefyTimeRate.setBarBackgroundColor(RangeBarData.BAR_COLOR_NORMAL);
        } else if (Tools.isGreaterOrEqual(liquefyTimeValue, 30.0) && Tools.isLessOrEqual(liquefyTimeValue, 60.0)) {
            liquefyTimeRate3.setIsIndicator(true);
            liquefyTimeRate3.setIndicatorValue(liquefyTimeValue);
            liquefyTimeRate3.setBarBackgroundColor(RangeBarData.BAR_COLOR_HIGH);
        } else if (Tools.isGreaterOrEqual(liquefyTimeValue, 60.0)) {
            liquefyTimeRate2.setIsIndicator(true);
            liquefyTimeRate2.setIndicatorValue(liquefyTimeValue);
            liquefyTimeRate2.setBarBackgroundColor(RangeBarData.BAR_COLOR_HIGH);
        }

        return rangeList;
    }

    /**
     * Item key 7 checks the middle band first. [30, 60] gives code 14, (0, 30) gives code 1 and
     * exactly 0 gives code 0. The else branch, reached by values above 60 and by negatives, gives
     * code 11 with a note. Example: 60 gives 14, and 61 gives 11.
     */
    public static void addLiquefyTimeResult(@NonNull AnalyzeResult analyzeResult, float liquefyTimeValue) {//液化时间
        if (Tools.isGreaterOrEqual(liquefyTimeValue, 30.0) && Tools.isLessOrEqual(liquefyTimeValue, 60.0)) {
            analyzeResult.addNewItemResult(7, 14);
        } else if (liquefyTimeValue < 30 && liquefyTimeValue > 0) {
            analyzeResult.addNewItemResult(7, 1);
        } else if (liquefyTimeValue == 0) {
            analyzeResult.addNewItemResult(7, 0);
        } else {
            analyzeResult.addNewItemResult(7, 11, "液化时间过长会抑制精子活动而影响生育，一般由慢性炎症（例如前列腺炎）导致。");
        }
    }

    /**
     * Living-index bar split at 80. Values in (0, 80) mark the first segment in the low colour,
     * and 80 or more mark the second in the normal colour.
     */
    @NonNull
    public static ArrayList<RangeBarData> buildLivingIndexRanges(float livingIndexValue) {//精子活力指数
        ArrayList<RangeBarData> rangeList = new ArrayList<>();

        //static range value
        //{精子活动指数 }
        RangeBarData livingIndexRate = new RangeBarData();
        livingIndexRate.setxLabel("异常");
        livingIndexRate.setRangeMin(0);
        livingIndexRate.setRangeMax(80);
        rangeList.add(livingIndexRate);

        RangeBarData livingIndexRate2 = new RangeBarData();
        livingIndexRate2.setxLabel("正常");
        livingIndexRate2.setRangeMin(80);
        rangeList.add(livingIndexRate2);


        //set bar indicator
        if (livingIndexValue > 0 && livingIndexValue < 80) {
            livingIndexRate.setIsIndicator(true);//set true
            livingIndexRate.setIndicatorValue(livingIndexValue);
            livingIndexRate.setBarBackgroundColor(RangeBarData.BAR_COLOR_LOW);
        } else if (Tools.isGreaterOrEqual(livingIndexValue, 80.0)) {
            livingIndexRate2.setIsIndicator(true);
            livingIndexRate2.setIndicatorValue(livingIndexValue);
            livingIndexRate2.setBarBackgroundColor(RangeBarData.BAR_COLOR_NORMAL);
        }

        return rangeList;
    }

    /**
     * Item key 20 gets code 1 for 80 or more and code 0 for exactly 0. Anything else gets code 12
     * with no note.
     */
    public static void addLivingIndexResult(@NonNull AnalyzeResult analyzeResult, float livingIndexValue) {//精子活动指数
        if (Tools.isGreaterOrEqual(livingIndexValue, 80.0)) {
            analyzeResult.addNewItemResult(20, 1);
        } else if (livingIndexValue == 0) {
            analyzeResult.addNewItemResult(20, 0);
        } else {
            analyzeResult.addNewItemResult(20, 12);
        }
    }

    /**
     * Living-rate bar split at 40. Values in (0, 40) mark the first segment in the low colour, and
     * 40 or more mark the second in the normal colour.
     */
    @NonNull
    public static ArrayList<RangeBarData> buildLivingRateRanges(float livingRateValue) {//活动率
        ArrayList<RangeBarData> rangeList = new ArrayList<>();

        //static range value
        //{精子总活力 >=40%}
        RangeBarData livingRate = new RangeBarData();
        livingRate.setxLabel("异常");
        livingRate.setRangeMin(0);
        livingRate.setRangeMax(40);
        rangeList.add(livingRate);

        RangeBarData livingRate2 = new RangeBarData();
        livingRate2.setxLabel("正常");
        livingRate2.setRangeMin(40);
        rangeList.add(livingRate2);


        //set bar indicator
        if (livingRateValue > 0 && livingRateValue < 40) {
            livingRate.setIsIndicator(true);//set true
            livingRate.setIndicatorValue(livingRateValue);
            livingRate.setBarBackgroundColor(RangeBarData.BAR_COLOR_LOW);
        } else if (Tools.isGreaterOrEqual(livingRateValue, 40.0)) {
            livingRate2.setIsIndicator(true);
            livingRate2.setIndicatorValue(livingRateValue);
            livingRate2.setBarBackgroundColor(RangeBarData.BAR_COLOR_NORMAL);
        }

        return rangeList;
    }

    /**
     * Item key 14 gets code 1 for 40 or more and code 0 for exactly 0. Anything else gets code 12
     * with a note. Example: 35 gives code 12.
     */
    public static void addLivingRateResult(@NonNull AnalyzeResult analyzeResult, float livingRateValue) {//活动率
        if (Tools.isGreaterOrEqual(livingRateValue, 40.0)) {
            analyzeResult.addNewItemResult(14, 1);
        } else if (livingRateValue == 0) {
            analyzeResult.addNewItemResult(14, 0);
        } else {
            analyzeResult.addNewItemResult(14, 12, "活动不良/不活动精子增多，是导致不育的重要原因之一。常见于精索静脉曲张、泌尿生殖系感染，某些药物影响等。");
        }
    }

    /**
     * MSC bar split at 14. Values in (0, 14) mark the first segment in the low colour, and 14 or
     * more mark the second in the normal colour. Zero or negative values mark neither.
     */
    @NonNull
    public static ArrayList<RangeBarData> buildMscRanges(float mscValue) {
        ArrayList<RangeBarData> rangeList = new ArrayList<>();

        //static range value
        //{活动精子浓度（MSC）>=14}
        RangeBarData mscRate = new RangeBarData();
        mscRate.setxLabel("异常");
        mscRate.setRangeMin(0);
        mscRate.setRangeMax(14);
        rangeList.add(mscRate);

        RangeBarData mscRate2 = new RangeBarData();
        mscRate2.setxLabel("正常");
        mscRate2.setRangeMin(14);
        rangeList.add(mscRate2);


        //set bar indicator
        if (mscValue > 0 && mscValue < 14) {
            mscRate.setIsIndicator(true);//set true
            mscRate.setIndicatorValue(mscValue);
            mscRate.setBarBackgroundColor(RangeBarData.BAR_COLOR_LOW);
        } else if (Tools.isGreaterOrEqual(mscValue, 14.0)) {
            mscRate2.setIsIndicator(true);
            mscRate2.setIndicatorValue(mscValue);
            mscRate2.setBarBackgroundColor(RangeBarData.BAR_COLOR_NORMAL);
        }

        return rangeList;
    }

    /**
     * Item key 13 gets code 1 for 14 or more and code 0 for exactly 0. Anything else gets code 12
     * with no note.
     */
    public static void addMscResult(@NonNull AnalyzeResult analyzeResult, float mscValue) {
        if (Tools.isGreaterOrEqual(mscValue, 14.0)) {
            analyzeResult.addNewItemResult(13, 1);
        } else if (mscValue == 0) {
            analyzeResult.addNewItemResult(13, 0);
        } else {
            analyzeResult.addNewItemResult(13, 12);
        }
    }
}
