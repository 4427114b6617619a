/*
 * Maps an ovarian reserve record's AMH value to two outputs: four range bars for a range indicator
 * view, and an AnalyzeResult holding a result item with an optional suggestion. getRangeBars and
 * analyzeAmh choose the path. When the record has an original report, the record's own min and max
 * reference values decide the result. Otherwise the fixed cut points 0.7, 2.0 and 6.8 decide it.
 * getAmhRangeBars and analyzeAmhDescription each repeat those cut points, so a change to one set
 * leaves the bars and the descriptions out of step unless both are changed.
 */
package com.evnotra.crazy.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.StringUtils;

import com.evnotra.crazy.db.OvarianReserve;
import com.evnotra.crazy.views.rangeindicatorview.RangeBarData;

import java.util.ArrayList;

public class AmhUtils {

    /**
     * Builds four adjacent bars: 0 to 0.7, 0.7 to 2, 2 to 6.8, and one from 6.8 with no max set.
     * It then marks the single bar that holds amh with the value and a color. Example: amh 1.5
     * fails the normal test and passes the 0.7 to 2 test, so the second bar becomes the indicator
     * with the low color.
     */
    @NonNull
    public static ArrayList<RangeBarData> getAmhRangeBars(float amh) {
        ArrayList<RangeBarData> bars = new ArrayList<>();

        RangeBarData bar_low = new RangeBarData();
        bar_low.setxLabel("偏低");
        bar_low.setRangeMin(0.0f);
        bar_low.setRangeMax(0.7f);
        bars.add(bar_low);

        RangeBarData bar_sl_low = new RangeBarData();
        bar_sl_low.setxLabel("略低");
        bar_sl_low.setRangeMin(0.7f);
        bar_sl_low.setRangeMax(2f);
        bars.add(bar_sl_low);

        RangeBarData bar_normal = new RangeBarData();
        bar_normal.setxLabel("正常");
        bar_normal.setRangeMin(2.0f);
        bar_normal.setRangeMax(6.8f);
        bars.add(bar_normal);

        RangeBarData bar_high = new RangeBarData();
        bar_high.setxLabel("过高");
        bar_high.setRangeMin(6.8f);
        bars.add(bar_high);

        // The normal band is tested first. If no branch matches, every bar stays unmarked and the
        // list is still returned.
        if (Tools.isAtLeast(amh, 2.0d) && Tools.isBelow(amh, 6.8d)) {
            bar_normal.setIsIndicator(true);
            bar_normal.setIndicatorValue(amh);
            bar_normal.setBarBackgroundColor(RangeBarData.BAR_COLOR_NORMAL);
        } else if (Tools.isAtLeast(amh, 0.7d) && amh < 2) {
            bar_sl_low.setIsIndicator(true);
            bar_sl_low.setIndicatorValue(amh);
            bar_sl_low.setBarBackgroundColor(RangeBarData.BAR_COLOR_LOW);
        } else if (amh > 6.8d) {
            bar_high.setIsIndicator(true);
            bar_high.setIndicatorValue(amh);
            bar_high.setBarBackgroundColor(RangeBarData.BAR_COLOR_HIGH);
        } else if (amh < 0.7d) {
            bar_low.setIsIndicator(true);
            bar_low.setIndicatorValue(amh);
            bar_low.setBarBackgroundColor(RangeBarData.BAR_COLOR_LOW);
        }

        return bars;
    }

    /**
     * An original report means the record carries its own reference limits. In that case the bars
     * come from AnalyzeResult.getCommonRange, using the stored max and the min parsed from text,
     * with NaN when the text can't be parsed. Otherwise the fixed AMH bands are used.
     */
    @NonNull
    public static ArrayList<RangeBarData> getRangeBars(@NonNull OvarianReserve item) {
        // 判断是否有原始指标
        if (!TextUtils.isEmpty(item.getOriginal_report())) {
            return AnalyzeResult.getCommonRange(item.getAmh(), StringUtils.toFloatOrDefault(item.getAmh_minValue(), Float.NaN), item.getAmh_maxValue());
        } else {
            //根据AMH 根据数值给出分析结果
            return AmhUtils.getAmhRangeBars(item.getAmh());
        }
    }

    /**
     * Puts the AMH heading, a newline and an indent before a non-empty suggestion. Null or empty
     * input gives an empty string, never null.
     */
    @NonNull
    public static String formatSuggestion(@Nullable String amh_suggestion) {
        if (!TextUtils.isEmpty(amh_suggestion)) {
            return "抗苗勒式管激素(AMH)\n      " + amh_suggestion;
        } else {
            return "";
        }
    }

    /**
     * 有原始指标时，这里对AMH数值进行解析
     */
    @NonNull
    public static AnalyzeResult analyzeAmhValue(@Nullable OvarianReserve item) {
        // Picks the result code from the record's limits. Above a positive max gives 4, below a
        // parsed min gives 2, no limits at all or an amh of 0 gives 0, and anything else gives 1.
        // Example: max 6.0, min "1.0" and amh 0.5 give 2. The same record with amh 0 gives 0,
        // because the below-min test excludes zero. A null item gives an empty result.
        AnalyzeResult analyzeResult = new AnalyzeResult();
        if (item != null) {
            float amh = item.getAmh();
            float maxValue = item.getAmh_maxValue();
            // An unparseable min becomes NaN, which switches off the below-min test.
            float minValue = StringUtils.toFloatOrDefault(item.getAmh_minValue(), Float.NaN);
            // 数值比较得到参考结果
            if (maxValue > 0 && amh > maxValue) {
                analyzeResult.addNewItemResult(1, 4);
            } else if (!Float.isNaN(minValue) && amh < minValue && amh != 0) {
                analyzeResult.addNewItemResult(1, 2);
            } else if ((Float.isNaN(minValue) && maxValue == 0) || amh == 0) {
                analyzeResult.addNewItemResult(1, 0);
            } else {
                analyzeResult.addNewItemResult(1, 1);
            }

            if (!TextUtils.isEmpty(item.getAmh_suggestion())) {
                analyzeResult.addSuggestion(formatSuggestion(item.getAmh_suggestion()));
            }
        }
        return analyzeResult;
    }

    /**
     * 用数值描述替代原始指标
     */
    @NonNull
    public static AnalyzeResult analyzeAmhDescription(@Nullable OvarianReserve item) {
        // Uses the fixed bands and attaches a description to each. Normal gives code 1, slightly
        // low 9, high 5 and low 2, so the high code differs from the 4 used by analyzeAmhValue. A
        // null item, or a value that no band matches, gives an empty AnalyzeResult.
        AnalyzeResult analyzeResult = new AnalyzeResult();
        if (item != null) {
            float amh = item.getAmh();
            if (Tools.isAtLeast(amh, 2.0) && Tools.isBelow(amh, 6.8)) {
                analyzeResult.addNewItemResult(1, 1,
                        "AMH数值越高，代表卵子存量越丰沛，适合受孕的黄金期较长；"
                        + "AMH值越低则卵巢功能越差，35岁过后AMH值会开始急速下降");
            } else if (Tools.isAtLeast(amh, 0.7) && amh < 2) {
                analyzeResult.addNewItemResult(1, 9, "AMH略低");
            } else if (amh > 6.8) {
                analyzeResult.addNewItemResult(1, 5,
                        "AMH过高，考虑有多囊性卵巢症候群的体质，使用排卵针剂、药物时，卵巢也容易对药物反应过度而排出过多的卵子，造成卵巢过度刺激症候群");
            } else if (amh < 0.7) {
                analyzeResult.addNewItemResult(1, 2, "AMH偏低，卵子库存量已严重不足，几乎难以受孕");
            }
        }
        return analyzeResult;
    }

    /**
     * Uses the same report test as getRangeBars but accepts null. A null item goes to
     * analyzeAmhDescription, which returns an empty result.
     */
    @NonNull
    public static AnalyzeResult analyzeAmh(@Nullable OvarianReserve item) {
        // 判断是否有原始指标
        if (item != null && !TextUtils.isEmpty(item.getOriginal_report())) {
            return analyzeAmhValue(item);
        } else {
            //根据AMH 根据数值给出分析结果
            return analyzeAmhDescription(item);
        }
    }
}
