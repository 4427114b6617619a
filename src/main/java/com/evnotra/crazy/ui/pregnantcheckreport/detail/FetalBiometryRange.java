/*
 * Classifies a measurement as below, within or above a per-week range, or reports that no data
 * applies. Each compareSet method treats a zero input as no data, then fetches the week's row from
 * WEEK_TABLE, where weeks 14 to 40 are the only keys. It then picks that group's lower and upper
 * pair and passes them to compareRange. Groups A, B, D and E multiply the input by 10 before
 * comparing, while group C compares the raw value.
 */
package com.evnotra.crazy.ui.pregnantcheckreport.detail;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

//胎儿生物测量数据表
@StabilityInferred(parameters = 0)
public final class FetalBiometryRange {
    /**
     * Returned both for a zero input and for a week with no table row, and kept apart from the -1,
     * 0 and 1 comparison results.
     */
    public static final int RESULT_NO_DATA = -10;
    public static final int RESULT_BELOW = -1;
    public static final int RESULT_WITHIN = 0;
    public static final int RESULT_ABOVE = 1;

    /**
     * The compare methods are instance methods, so callers reach them through this shared
     * instance.
     */
    @NotNull
    public static final FetalBiometryRange INSTANCE = new FetalBiometryRange();

    // 表数据：孕周 -> 各组下限/上限
    // 0/1:E 组, 2/3:B 组, 4/5:A 组, 6/7:D 组, 8/9:C 组
    @NotNull
    public static final Map<Integer, int[]> WEEK_TABLE = MapsKt.mapOf(
            TuplesKt.to(14, new int[]{907, 1050, 274, 318, 753, 859, 112, 151, 71, 97}),
            TuplesKt.to(15, new int[]{1028, 1180, 302, 349, 858, 981, 143, 183, 92, 125}),
            TuplesKt.to(16, new int[]{1149, 1309, 332, 381, 963, 1101, 174, 215, 118, 160}),
            TuplesKt.to(17, new int[]{1270, 1439, 362, 414, 1067, 1221, 204, 247, 149, 202}),
            TuplesKt.to(18, new int[]{1391, 1567, 393, 447, 1172, 1340, 234, 277, 185, 250}),
            TuplesKt.to(19, new int[]{1511, 1695, 424, 480, 1276, 1458, 262, 307, 227, 307}),
            TuplesKt.to(20, new int[]{1630, 1820, 455, 514, 1380, 1575, 290, 336, 275, 373}),
            TuplesKt.to(21, new int[]{1747, 1943, 486, 548, 1483, 1691, 317, 364, 331, 447}),
            TuplesKt.to(22, new int[]{1862, 2064, 518, 581, 1586, 1806, 344, 391, 394, 532}),
            TuplesKt.to(23, new int[]{1975, 2182, 549, 615, 1689, 1920, 369, 418, 466, 628}),
            TuplesKt.to(24, new int[]{2085, 2297, 580, 648, 1790, 2033, 394, 444, 546, 737}),
            TuplesKt.to(25, new int[]{2191, 2408, 610, 680, 1891, 2145, 418, 469, 637, 859}),
            TuplesKt.to(26, new int[]{2295, 2516, 640, 712, 1991, 2257, 441, 493, 740, 997}),
            TuplesKt.to(27, new int[]{2394, 2619, 669, 743, 2091, 2368, 464, 517, 853, 1149}),
            TuplesKt.to(28, new int[]{2489, 2718, 697, 773, 2188, 2478, 486, 540, 978, 1318}),
            TuplesKt.to(29, new int[]{2580, 2813, 724, 801, 2285, 2587, 506, 562, 1114, 1501}),
            TuplesKt.to(30, new int[]{2665, 2902, 750, 828, 2380, 2696, 526, 584, 1260, 1698}),
            TuplesKt.to(31, new int[]{2746, 2987, 774, 854, 2474, 2805, 546, 605, 1414, 1908}),
            TuplesKt.to(32, new int[]{2821, 3067, 797, 878, 2565, 2913, 564, 625, 1574, 2129}),
            TuplesKt.to(33, new int[]{2889, 3141, 818, 901, 2655, 3022, 582, 644, 1740, 2360}),
            TuplesKt.to(34, new int[]{2952, 3210, 837, 922, 2743, 3130, 598, 663, 1911, 2600}),
            TuplesKt.to(35, new int[]{3008, 3274, 853, 940, 2828, 3238, 614, 681, 2085, 2851}),
            TuplesKt.to(36, new int[]{3056, 3332, 868, 957, 2910, 3346, 629, 699, 2262, 3111}),
            TuplesKt.to(37, new int[]{3098, 3384, 880, 971, 2990, 3455, 643, 716, 2437, 3376}),
            TuplesKt.to(38, new int[]{3131, 3430, 889, 983, 3067, 3564, 656, 732, 2604, 3637}),
            TuplesKt.to(39, new int[]{3157, 3471, 896, 992, 3141, 3674, 669, 747, 2752, 3884}),
            TuplesKt.to(40, new int[]{3174, 3505, 899, 999, 3211, 3785, 680, 762, 2873, 4105})
    );

    public static final int COLUMN_COUNT;

    static {
        // Because it is assigned in the static block, it is not a compile-time constant and is
        // read at run time.
        COLUMN_COUNT = 8;
    }

    /**
     * 比较 A 组
     * @param week 孕周
     * @param recheckValue 复查值
     * @return int -10 值为 0 或没有该孕周范围
     */
    public final int compareSetA(int week, int recheckValue) {
        // Zero is checked before the table lookup, so a measured value of zero can never be
        // classified, even for a valid week.
        if (recheckValue == 0) return RESULT_NO_DATA;
        int[] dataArray = WEEK_TABLE.get(week);
        if (dataArray == null) return RESULT_NO_DATA;
        // Group A uses indices 4 and 5, with max passed before min; for example, at week 20 an
        // input of 140 becomes 1400, which lies within 1380 to 1575 and returns 0, while 137
        // becomes 1370 and returns -1.
        return compareRange(recheckValue * 10, dataArray[5], dataArray[4]);
    }

    /**
     * 比较 B 组
     * @param week 孕周
     * @param recheckValue 复查值
     * @return int -10 值为 0 或没有该孕周范围
     */
    public final int compareSetB(int week, int recheckValue) {
        if (recheckValue == 0) return RESULT_NO_DATA;
        int[] dataArray = WEEK_TABLE.get(week);
        if (dataArray == null) return RESULT_NO_DATA;
        // Group B uses indices 2 and 3; for example, at week 20 an input of 46 becomes 460, which
        // lies within 455 to 514 and returns 0.
        return compareRange(recheckValue * 10, dataArray[3], dataArray[2]);
    }

    /**
     * 比较 C 组
     * @param week 孕周
     * @param recheckValue 复查值
     * @return int -10 值为 0 或没有该孕周范围
     */
    public final int compareSetC(int week, int recheckValue) {
        if (recheckValue == 0) return RESULT_NO_DATA;
        int[] dataArray = WEEK_TABLE.get(week);
        if (dataArray == null) return RESULT_NO_DATA;
        // Group C is compared unscaled against indices 8 and 9; for example, at week 30 an input
        // of 1300 lies within 1260 to 1698 and returns 0.
        return compareRange(recheckValue, dataArray[9], dataArray[8]);
    }

    /**
     * 比较 D 组
     * @param week 孕周
     * @param recheckValue 复查值
     * @return int -10 值为 0 或没有该孕周范围
     */
    public final int compareSetD(int week, int recheckValue) {
        if (recheckValue == 0) return RESULT_NO_DATA;
        int[] dataArray = WEEK_TABLE.get(week);
        if (dataArray == null) return RESULT_NO_DATA;
        // Group D uses indices 6 and 7 after scaling by 10.
        return compareRange(recheckValue * 10, dataArray[7], dataArray[6]);
    }

    /**
     * 比较 E 组
     * @param week 孕周
     * @param recheckValue 复查值
     * @return int -10 值为 0 或没有该孕周范围
     */
    public final int compareSetE(int week, int recheckValue) {
        if (recheckValue == 0) return RESULT_NO_DATA;
        int[] dataArray = WEEK_TABLE.get(week);
        if (dataArray == null) return RESULT_NO_DATA;
        // Group E uses indices 0 and 1 after scaling by 10.
        return compareRange(recheckValue * 10, dataArray[1], dataArray[0]);
    }

    public final int compareRange(int value, int max, int min) {
        // Both bounds are inclusive; at week 20 in group A, 1575 returns 0 and 1576 returns 1.
        // Callers must pass max before min.
        return value > max ? RESULT_ABOVE : value < min ? RESULT_BELOW : 0;
    }

    @NotNull
    public final Map<Integer, int[]> getWeekTable() {
        // Returns the shared map itself, so any change a caller makes to a row array changes the
        // results of every later compare call.
        return WEEK_TABLE;
    }
}
