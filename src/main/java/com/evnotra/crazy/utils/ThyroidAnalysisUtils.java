/*
 * Grades the seven thyroid test items of a Thyroid record and builds the text around those grades.
 * analyzeThyroid is the entry point. With no original report, it runs one analyzer per item, and
 * each analyzer stores a status code and an optional note in the shared AnalyzeResult.
 * addThyroidSuggestions then reads those codes back and appends pattern-based suggestions, so it
 * must run after the analyzers. With an original report, each item is graded through
 * AnalyzeResult.getCommonResult using the record's own per-item suggestion text instead. The
 * remaining helpers turn an item's reference range into a display string or range-bar data.
 */
package com.evnotra.crazy.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.db.Thyroid;
import com.evnotra.crazy.views.rangeindicatorview.RangeBarData;

import java.util.ArrayList;

import app.util.StringUtils;

/**
 * Item indices used throughout are 1 TT3, 2 TT4, 3 TSH, 4 FT3, 5 FT4, 6 TPO-Ab and 7 TG-Ab,
 * matching the labels in buildReferenceRanges. Every analyzer stores code 4 above max, 2 below
 * min, 0 when there is no range or no value, and 1 otherwise.
 */
public class ThyroidAnalysisUtils {

    /**
     * Grades FT3 under index 4; min is NaN when the record has no lower bound. For example, with
     * min 3.1 and max 6.8, a value of 7.2 gives 4, 2.5 gives 2, 0 gives 0 and 5 gives 1.
     */
    public static void analyzeFt3(@NonNull AnalyzeResult analyzeResult, float value, float max, float min) {
        // The upper bound is tested first, and only when max is positive, so a max of 0 means no
        // upper bound rather than a bound at zero.
        if (max > 0 && value > max) {
            analyzeResult.addNewItemResult(4, 4, "见于甲状腺功能亢进症。");
        } else if (!Float.isNaN(min) && value < min && value != 0) {
            analyzeResult.addNewItemResult(4, 2, "见于甲状腺功能减退症等。");
        } else if ((Float.isNaN(min) && max == 0) || value == 0) {
            analyzeResult.addNewItemResult(4, 0);
        } else {
            analyzeResult.addNewItemResult(4, 1);
        }
    }

    /**
     * Same rules as analyzeFt3, stored under index 5 with its own notes.
     */
    public static void analyzeFt4(@NonNull AnalyzeResult analyzeResult, float value, float max, float min) {
        if (max > 0 && value > max) {
            analyzeResult.addNewItemResult(5, 4, "见于甲状腺功能亢进症。");
        } else if (!Float.isNaN(min) && value < min && value != 0) {
            analyzeResult.addNewItemResult(5, 2, "见于甲状腺功能减退症，另外，也可见于肝脏疾病、肾功能衰竭等。");
        } else if ((Float.isNaN(min) && max == 0) || value == 0) {
            analyzeResult.addNewItemResult(5, 0);
        } else {
            analyzeResult.addNewItemResult(5, 1);
        }
    }

    @NonNull
    public static String formatSuggestion(@Nullable String suggestion, int index) {
        // A null or empty suggestion yields an empty string. Otherwise the item's name and code
        // from Thyroid head the text, followed by a newline and the suggestion indented by six
        // spaces.
        return !TextUtils.isEmpty(suggestion) ? Thyroid.getItemName(index) + "(" + Thyroid.getItemCode(index) + ")\n" + "      " + suggestion : "";
    }

    /**
     * Reads the codes the analyzers stored and appends one suggestion for each rule that matches.
     * The rules are checked in a fixed order, and more than one can fire, for example the last
     * rule together with the first or second.
     */
    public static void addThyroidSuggestions(@NonNull AnalyzeResult analyzeResult) {
        int tt3 = analyzeResult.get(1);
        int tt4 = analyzeResult.get(2);
        int ft3 = analyzeResult.get(4);
        int ft4 = analyzeResult.get(5);
        int tsh = analyzeResult.get(3);
        int tpo = analyzeResult.get(6);
        int tg = analyzeResult.get(7);
        // The two antibody items must be either high (4) or in range (1) here; codes 0 or 2 for
        // them block this rule.
        if (tt3 == 4 && tt4 == 4 && ft3 == 4 && ft4 == 4 && tsh == 2 && (tg == 4 || tg == 1) && (tpo == 4 || tpo == 1)) {
            analyzeResult.addSuggestion("怀疑为甲状腺功能亢进（简称甲亢），是由于甲状腺合成释放过多的甲状腺激素，造成机体代谢亢进和交感神" +
                    "经兴奋，引起心悸、出汗、进食和便次增多和体重减少的病症。多数患者还常常同时有突眼、眼睑水肿、视力减退等症状。建议您到正规" +
                    "医院系统检查。");
        }
        if (tt3 == 2 && tt4 == 2 && ft3 == 2 && ft4 == 2 && tsh == 4 && (tg == 4 || tg == 1) && (tpo == 4 || tpo == 1)) {
            analyzeResult.addSuggestion("怀疑为甲状腺功能减退（简称甲减），是由于甲状腺激素合成及分泌减少，或其生理效应不足所致机体代谢" +
                    "降低的一种疾病。按其病因分为原发性甲减，继发性甲减及周围性甲减三类。建议您到正规医院系统检查。");
        }
        // This rule and the next add the same text as the first rule. Their TT3 and TT4 codes (4/1
        // and 1/4) exclude both the first rule and each other, so that text is added at most once.
        if (tt3 == 4 && tt4 == 1 && ft3 == 4 && ft4 == 1 && tsh == 2) {
            analyzeResult.addSuggestion("怀疑为甲状腺功能亢进（简称甲亢），是由于甲状腺合成释放过多的甲状腺激素，造成机体代谢亢进和交感神" +
                    "经兴奋，引起心悸、出汗、进食和便次增多和体重减少的病症。多数患者还常常同时有突眼、眼睑水肿、视力减退等症状。建议您到正规" +
                    "医院系统检查。");
        }
        if (tt3 == 1 && tt4 == 4 && ft3 == 1 && ft4 == 4 && tsh == 2) {
            analyzeResult.addSuggestion("怀疑为甲状腺功能亢进（简称甲亢），是由于甲状腺合成释放过多的甲状腺激素，造成机体代谢亢进和交感神" +
                    "经兴奋，引起心悸、出汗、进食和便次增多和体重减少的病症。多数患者还常常同时有突眼、眼睑水肿、视力减退等症状。建议您到正规" +
                    "医院系统检查。");
        }
        // Differs from the second rule only in TSH being low (2) instead of high (4), and it does
        // not check the antibody codes.
        if (tt3 == 2 && tt4 == 2 && ft3 == 2 && ft4 == 2 && tsh == 2) {
            analyzeResult.addSuggestion("怀疑为继发性甲减，是由于甲状腺激素合成及分泌减少，或其生理效应不足所致机体代谢" +
                    "降低的一种疾病。按其病因分为原发性甲减，继发性甲减及周围性甲减三类。建议您到正规医院系统检查。");
        }
        // Checks only TT3, TT4 and TSH. Its TSH code of 1 keeps it apart from the rule above with
        // the same TT3 and TT4 codes.
        if (tt3 == 4 && tt4 == 1 && tsh == 1) {
            analyzeResult.addSuggestion("怀疑为甲状腺肿大，建议您到正规医院系统检查。");
        }
        if (tt3 == 1 && tt4 == 1 && ft3 == 1 && ft4 == 1 && tsh == 2) {
            analyzeResult.addSuggestion("怀疑为亚临床甲亢，通常没有临床症状，或症状不确切、不特异，建议您到正规医院系统检查。");
        }
        if (tt3 == 1 && tt4 == 1 && ft3 == 1 && ft4 == 1 && tsh == 4) {
            analyzeResult.addSuggestion("怀疑为亚临床甲减，通常没有临床症状，或症状不确切、不特异，建议您到正规医院系统检查。");
        }

        // Depends only on the two antibody codes, so it can add to any thyroid-function suggestion
        // above.
        if (tg == 4 && tpo == 4) {
            analyzeResult.addSuggestion("怀疑为桥本氏甲状腺炎，又名慢性淋巴细胞性甲状腺炎，是一种自体免疫性疾病，建议您到正规医院系统检查。");
        }
    }

    /**
     * Returns a list with at most one entry: the formatted range of the item at the given index. A
     * null item, an index outside 1 to 7, or an item with neither bound gives an empty list.
     */
    @NonNull
    public static ArrayList<String> buildReferenceRanges(@Nullable Thyroid item, int index, @Nullable String originalReport) {
        ArrayList<String> referenceRanges = new ArrayList<>();
        String range = "";
        if (item != null) {
            switch (index) {
                case 1:
                    range = formatRangeText("TT3", item.getTt3_minValue(), item.getTt3_maxValue(), item.getTt3_unit());
                    break;
                case 2:
                    range = formatRangeText("TT4", item.getTt4_minValue(), item.getTt4_maxValue(), item.getTt4_unit());
                    break;
                case 3:
                    range = formatRangeText("TSH", item.getTsh_minValue(), item.getTsh_maxValue(), item.getTsh_unit());
                    break;
                case 4:
                    range = formatRangeText("FT3", item.getFt3_minValue(), item.getFt3_maxValue(), item.getFt3_unit());
                    break;
                case 5:
                    range = formatRangeText("FT4", item.getFt4_minValue(), item.getFt4_maxValue(), item.getFt4_unit());
                    break;
                case 6:
                    range = formatRangeText("TPO-Ab", item.getTpo_ab_minValue(), item.getTpo_ab_maxValue(), item.getTpo_ab_unit());
                    break;
                case 7:
                    range = formatRangeText("TG-Ab", item.getTg_ab_minValue(), item.getTg_ab_maxValue(), item.getTg_ab_unit());
                    break;
            }
        }
        // formatRangeText returns an empty string when the item has no bounds, so nothing is added
        // in that case.
        if (!TextUtils.isEmpty(range)) {
            referenceRanges.add(range);
        }
        return referenceRanges;
    }

    /**
     * Formats an item's reference range, with min parsed from text and NaN when it cannot be
     * parsed. For example, name "TSH", min "0.27", max 4.2 and unit "u" give "0.27u ≤ TSH  ≤
     * 4.2u". Without min the result is "TSH ≤ 4.2u", and with only min it is "TSH ≥ 0.27u".
     */
    @NonNull
    public static String formatRangeText(@Nullable String name, @Nullable String minStr, float max, @Nullable String unit) {
        StringBuilder sb = new StringBuilder();
        float min = StringUtils.toFloatOrDefault(minStr, Float.NaN);
        boolean minNaN = Float.isNaN(min);
        // A max of 0 or below counts as no upper bound, the same convention the analyzers use.
        boolean hasMax = max > 0;
        if (!minNaN && hasMax) {
            // min_unit  ≤ 	name   ≤  max_unit
            sb.append(min).append(unit).append(" ≤ ").append(name).append("  ≤ ").append(max).append(unit);
        } else if (hasMax) {
            sb.append(name).append(" ≤ ").append(max).append(unit);
        } else if (!minNaN) {
            sb.append(name).append(" ≥ ").append(min).append(unit);
        }
        // When neither bound is present, no branch above has written anything, and an empty string
        // is returned.
        return minNaN && !hasMax ? "" : sb.toString();
    }

    /**
     * Parses the text min the same way as the other helpers, NaN when absent, before passing the
     * value, min and max to AnalyzeResult.getCommonRange.
     */
    @NonNull
    public static ArrayList<RangeBarData> buildRangeBars(float num, @Nullable String minStr, float maxNum) {
        float min = StringUtils.toFloatOrDefault(minStr, Float.NaN);
        return AnalyzeResult.getCommonRange(num, min, maxNum);
    }

    /**
     * A null item returns an empty AnalyzeResult. Max values come from the record as floats, while
     * min values are stored as text and are parsed to NaN when missing.
     */
    @NonNull
    public static AnalyzeResult analyzeThyroid(@Nullable Thyroid item) {
        AnalyzeResult analyzeResult = new AnalyzeResult();
        if (item != null) {
            // The branch depends on whether the record has an original report. Without one, the
            // built-in notes and combined suggestions are used.
            if (TextUtils.isEmpty(item.getOriginal_report())) {
                analyzeTt3(analyzeResult, item.getTt3(), item.getTt3_maxValue(), StringUtils.toFloatOrDefault(item.getTt3_minValue(), Float.NaN));
                analyzeTt4(analyzeResult, item.getTt4(), item.getTt4_maxValue(), StringUtils.toFloatOrDefault(item.getTt4_minValue(), Float.NaN));
                analyzeTsh(analyzeResult, item.getTsh(), item.getTsh_maxValue(), StringUtils.toFloatOrDefault(item.getTsh_minValue(), Float.NaN));
                analyzeFt3(analyzeResult, item.getFt3(), item.getFt3_maxValue(), StringUtils.toFloatOrDefault(item.getFt3_minValue(), Float.NaN));
                analyzeFt4(analyzeResult, item.getFt4(), item.getFt4_maxValue(), StringUtils.toFloatOrDefault(item.getFt4_minValue(), Float.NaN));
                analyzeTpoAb(analyzeResult, item.getTpo_ab(), item.getTpo_ab_maxValue(), StringUtils.toFloatOrDefault(item.getTpo_ab_minValue(), Float.NaN));
                analyzeTgAb(analyzeResult, item.getTg_ab(), item.getTg_ab_maxValue(), StringUtils.toFloatOrDefault(item.getTg_ab_minValue(), Float.NaN));
                // Must come after all seven analyzers, since it reads the codes they have just
                // stored.
                addThyroidSuggestions(analyzeResult);
            } else {
                // In this branch each item gets the record's own suggestion text through
                // formatSuggestion, and addThyroidSuggestions is not run.
                AnalyzeResult.getCommonResult(analyzeResult, item.getTt3(), item.getTt3_maxValue(),
                        StringUtils.toFloatOrDefault(item.getTt3_minValue(), Float.NaN), 1, formatSuggestion(item.getTt3_suggestion(), 1));
                AnalyzeResult.getCommonResult(analyzeResult, item.getTt4(), item.getTt4_maxValue(),
                        StringUtils.toFloatOrDefault(item.getTt4_minValue(), Float.NaN), 2, formatSuggestion(item.getTt4_suggestion(), 2));
                AnalyzeResult.getCommonResult(analyzeResult, item.getTsh(), item.getTsh_maxValue(),
                        StringUtils.toFloatOrDefault(item.getTsh_minValue(), Float.NaN), 3, formatSuggestion(item.getTsh_suggestion(), 3));
                AnalyzeResult.getCommonResult(analyzeResult, item.getFt3(), item.getFt3_maxValue(),
                        StringUtils.toFloatOrDefault(item.getFt3_minValue(), Float.NaN), 4, formatSuggestion(item.getFt3_suggestion(), 4));
                AnalyzeResult.getCommonResult(analyzeResult, item.getFt4(), item.getFt4_maxValue(),
                        StringUtils.toFloatOrDefault(item.getFt4_minValue(), Float.NaN), 5, formatSuggestion(item.getFt4_suggestion(), 5));
                AnalyzeResult.getCommonResult(analyzeResult, item.getTpo_ab(), item.getTpo_ab_maxValue(),
                        StringUtils.toFloatOrDefault(item.getTpo_ab_minValue(), Float.NaN), 6, formatSuggestion(item.getTpo_ab_suggestion(), 6));
                AnalyzeResult.getCommonResult(analyzeResult, item.getTg_ab(), item.getTg_ab_maxValue(),
                        StringUtils.toFloatOrDefault(item.getTg_ab_minValue(), Float.NaN), 7, formatSuggestion(item.getTg_ab_suggestion(), 7));
            }
        }
        return analyzeResult;
    }

    /**
     * Grades TG-Ab under index 7. A below-range value gets code 2 with no note, and only a value
     * above max carries text.
     */
    public static void analyzeTgAb(@NonNull AnalyzeResult analyzeResult, float value, float max, float min) {
        if (max > 0 && value > max) {
            analyzeResult.addNewItemResult(7, 4, "见于自身免疫性甲状腺疾病，其他甲状腺疾病及健康人群血中亦可检出，抗甲状腺球蛋白抗体是" +
                    "慢性淋巴细胞性甲状腺炎的特异性诊断指标，常显著增高。");
        } else if (!Float.isNaN(min) && value < min && value != 0) {
            analyzeResult.addNewItemResult(7, 2);
        } else if ((Float.isNaN(min) && max == 0) || value == 0) {
            analyzeResult.addNewItemResult(7, 0);
        } else {
            analyzeResult.addNewItemResult(7, 1);
        }

    }

    /**
     * Grades TPO-Ab under index 6 with the shared rules, adding a note only above max.
     */
    public static void analyzeTpoAb(@NonNull AnalyzeResult analyzeResult, float value, float max, float min) {
        if (max > 0 && value > max) {
            analyzeResult.addNewItemResult(6, 4, "见于桥本甲状腺炎和Graves病(毒性弥漫性甲状腺肿)。");
        } else if (!Float.isNaN(min) && value < min && value != 0) {
            analyzeResult.addNewItemResult(6, 2);
        } else if ((Float.isNaN(min) && max == 0) || value == 0) {
            analyzeResult.addNewItemResult(6, 0);
        } else {
            analyzeResult.addNewItemResult(6, 1);
        }

    }

    /**
     * Grades TSH under index 3 with the shared rules. Its high and low codes drive the TSH checks
     * in addThyroidSuggestions.
     */
    public static void analyzeTsh(@NonNull AnalyzeResult analyzeResult, float value, float max, float min) {
        if (max > 0 && value > max) {
            analyzeResult.addNewItemResult(3, 4,
                    "见于原发性甲状腺功能减退症、伴有甲状腺功能低下的桥本病、外源性促甲状腺激素分泌肿瘤、亚急性甲状腺炎恢复期等。" +
                            "另外低碘饮食、寒冷刺激、新生儿期、老年期及妊娠期，促甲状腺激素也会增高。");
        } else if (!Float.isNaN(min) && value < min && value != 0) {
            analyzeResult.addNewItemResult(3, 2, "见于垂体性甲状腺功能减退症、非促甲状腺激素瘤所致的甲亢，以及摄入阿司匹林、" +
                    "皮质激素及静脉使用肝素等。");
        } else if ((Float.isNaN(min) && max == 0) || value == 0) {
            analyzeResult.addNewItemResult(3, 0);
        } else {
            analyzeResult.addNewItemResult(3, 1);
        }
    }

    /**
     * Grades TT3 under index 1 with the shared rules and a note for each out-of-range direction.
     */
    public static void analyzeTt3(@NonNull AnalyzeResult analyzeResult, float value, float max, float min) {
        if (max > 0 && value > max) {
            analyzeResult.addNewItemResult(1, 4, "见于甲状腺功能亢进，也可见于亚急性甲状腺炎、垂体腺瘤、急性肝炎、妊娠等。");
        } else if (!Float.isNaN(min) && value < min && value != 0) {
            analyzeResult.addNewItemResult(1, 2, "见于甲状腺功能减退症以及严重的肝、肾疾病等。");
        } else if ((Float.isNaN(min) && max == 0) || value == 0) {
            analyzeResult.addNewItemResult(1, 0);
        } else {
            analyzeResult.addNewItemResult(1, 1);
        }

    }

    /**
     * Grades TT4 under index 2, using the same rules and the same above-max text as TT3.
     */
    public static void analyzeTt4(@NonNull AnalyzeResult analyzeResult, float value, float max, float min) {
        if (max > 0 && value > max) {
            analyzeResult.addNewItemResult(2, 4, "见于甲状腺功能亢进，也可见于亚急性甲状腺炎、垂体腺瘤、急性肝炎、妊娠等。");
        } else if (!Float.isNaN(min) && value < min && value != 0) {
            analyzeResult.addNewItemResult(2, 2, "见于甲状腺功能低下、桥本甲状腺炎、以及严重的肝、肾疾病等。");
        } else if ((Float.isNaN(min) && max == 0) || value == 0) {
            analyzeResult.addNewItemResult(2, 0);
        } else {
            analyzeResult.addNewItemResult(2, 1);
        }

    }
}
