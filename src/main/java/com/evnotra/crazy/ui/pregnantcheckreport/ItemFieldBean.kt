/*
 * Represents one antenatal measurement as a typed, named, unit-labelled text value that can be
 * edited, range-checked and copied into an AntenatalFile. The companion factories build one item
 * per measurement type. fromAntenatalFile turns a file's stored integer fields into items, and
 * fillAntenatalFile writes one item's parsed value back. Values stay strings until they are
 * written to the file, so parsing and rounding happen only then.
 */
package com.evnotra.crazy.ui.pregnantcheckreport

import com.evnotra.crazy.db.AntenatalFile
import kotlin.math.roundToInt

/**
 * itemValue and isSelected are mutable so an item can be edited and toggled in place. Data-class
 * equality and copy() cover all five constructor properties.
 */
data class ItemFieldBean(
    val type: Int,
    val itemName: String,
    var itemValue: String,
    val itemUnit: String,
    var isSelected: Boolean = false,
) {

    fun isUnknown() = type == TYPE_UNKNOWN

    /**
     * Text that does not parse as a number reports false, so an empty or garbled value counts as
     * in range. For example, a BPD of "250" is out of range and "95" is not. HL, CRL and heart
     * rate have only a lower bound, so zero or a negative value is rejected.
     */
    val isValueOutOfRange: Boolean
        get() {
            val d = itemValue.toDoubleOrNull() ?: return false
            return when (type) {
                TYPE_WEIGHT -> d < 20 || d > 300
                TYPE_HEIGHT -> d < 20 || d > 300
                TYPE_FUNDUS_HEIGHT -> d < 5 || d > 100
                TYPE_BPD -> d < 10 || d > 200
                TYPE_AC -> d < 20 || d > 700
                TYPE_HC -> d < 50 || d > 700
                TYPE_FL -> d < 5 || d > 200
                TYPE_HL -> d <= 0
                TYPE_CRL -> d <= 0
                TYPE_HEART_RATE -> d <= 0
                else -> false
            }
        }

    /**
     * Out-of-range values are dropped without touching the file. Weight is converted from
     * kilograms to grams ("65.5" gives 65500) and fundus height from centimetres to millimetres
     * ("32.4" gives 324). Types without a branch, such as height and unknown, write nothing.
     */
    fun fillAntenatalFile(antenatalFile: AntenatalFile) {
        if (isValueOutOfRange) return
        when (type) {
            TYPE_WEIGHT -> antenatalFile.weight = (itemValue.toDoubleOrNull() ?: 0.0).times(1000).roundToInt()
            TYPE_FUNDUS_HEIGHT -> antenatalFile.fundusheight = (itemValue.toDoubleOrNull() ?: 0.0).times(10).roundToInt()
            // Millimetre fields are rounded to whole millimetres: "85.5" becomes 86. A value that
            // does not parse is stored as 0.
            TYPE_BPD -> antenatalFile.bpd = wholeMillimetres()
            TYPE_AC -> antenatalFile.ac = wholeMillimetres()
            TYPE_HC -> antenatalFile.hc = wholeMillimetres()
            TYPE_FL -> antenatalFile.fl = wholeMillimetres()
            TYPE_HL -> antenatalFile.hl = wholeMillimetres()
            TYPE_CRL -> antenatalFile.crl = wholeMillimetres()
            // Heart rate must be a whole number: "140.5" fails toIntOrNull and is stored as 0.
            TYPE_HEART_RATE -> antenatalFile.h = itemValue.toIntOrNull() ?: 0
        }
    }

    /**
     * NaN is filtered out before rounding because roundToInt throws on NaN. It then falls back to
     * 0, like unparsable text.
     */
    private fun wholeMillimetres(): Int =
        itemValue.toDoubleOrNull()?.takeUnless { it.isNaN() }?.roundToInt() ?: 0

    companion object {
        const val TYPE_UNKNOWN = -22
        const val TYPE_WEIGHT = 1 // 体重
        const val TYPE_HEIGHT = 2 // 身高
        const val TYPE_FUNDUS_HEIGHT = 3 // 宫底高度
        const val TYPE_BPD = 4 // 双顶径
        const val TYPE_AC = 5 // 腹围
        const val TYPE_HC = 6 // 头围
        const val TYPE_FL = 7 // 股骨长
        const val TYPE_HL = 8 // 肱骨长
        const val TYPE_CRL = 9 // 头臂长
        const val TYPE_HEART_RATE = 10 // 胎心率

        /**
         * Because this is a getter, every access builds new items with empty values and long
         * names, so edits to one list never reach the next.
         */
        val default: List<ItemFieldBean>
            get() = listOf(
                createBpd(),
                createHc(),
                createAbdomen(),
                createFl(),
                createHl(),
                createCrl(),
                createHeartRate(),
            )

        /**
         * Only fields greater than zero produce an item, so a file with none set yields an empty
         * list. Items keep the same order as default, with the stored millimetre integers as their
         * text. Weight, height and fundus height are never read back here.
         */
        fun fromAntenatalFile(antenatalFile: AntenatalFile, shortName: Boolean = false): List<ItemFieldBean> =
            mutableListOf<ItemFieldBean>().apply {
                if (antenatalFile.bpd > 0) add(createBpd(value = antenatalFile.bpd.toString(), shortName = shortName))
                if (antenatalFile.hc > 0) add(createHc(value = antenatalFile.hc.toString(), shortName = shortName))
                if (antenatalFile.ac > 0) add(createAbdomen(value = antenatalFile.ac.toString(), shortName = shortName))
                if (antenatalFile.fl > 0) add(createFl(value = antenatalFile.fl.toString(), shortName = shortName))
                if (antenatalFile.hl > 0) add(createHl(value = antenatalFile.hl.toString(), shortName = shortName))
                if (antenatalFile.crl > 0) add(createCrl(value = antenatalFile.crl.toString(), shortName = shortName))
                if (antenatalFile.h > 0) add(createHeartRate(value = antenatalFile.h.toString(), shortName = shortName))
            }

        fun createWeight(value: String = "") = ItemFieldBean(
            type = TYPE_WEIGHT,
            itemName = "体重",
            itemValue = value,
            itemUnit = "kg",
        )

        fun createHeight(value: String = "") = ItemFieldBean(
            type = TYPE_HEIGHT,
            itemName = "身高",
            itemValue = value,
            itemUnit = "cm",
        )

        fun createFundusHeight(value: String = "") = ItemFieldBean(
            type = TYPE_FUNDUS_HEIGHT,
            itemName = "宫底高度",
            itemValue = value,
            itemUnit = "cm",
        )

        /**
         * With shortName, the trailing Latin abbreviation is left off the display name.
         */
        fun createBpd(value: String = "", shortName: Boolean = false) = ItemFieldBean(
            type = TYPE_BPD,
            itemName = if (shortName) "双顶径" else "双顶径BPD",
            itemValue = value,
            itemUnit = "mm",
        )

        fun createAbdomen(value: String = "", shortName: Boolean = false) = ItemFieldBean(
            type = TYPE_AC,
            itemName = if (shortName) "腹围" else "腹围AC",
            itemValue = value,
            itemUnit = "mm",
        )

        fun createHc(value: String = "", shortName: Boolean = false) = ItemFieldBean(
            type = TYPE_HC,
            itemName = if (shortName) "头围" else "头围HC",
            itemValue = value,
            itemUnit = "mm",
        )

        fun createFl(value: String = "", shortName: Boolean = false) = ItemFieldBean(
            type = TYPE_FL,
            itemName = if (shortName) "股骨长" else "股骨长FL",
            itemValue = value,
            itemUnit = "mm",
        )

        fun createHl(value: String = "", shortName: Boolean = false) = ItemFieldBean(
            type = TYPE_HL,
            itemName = if (shortName) "肱骨长" else "肱骨长HL",
            itemValue = value,
            itemUnit = "mm",
        )

        fun createCrl(value: String = "", shortName: Boolean = false) = ItemFieldBean(
            type = TYPE_CRL,
            itemName = if (shortName) "头臂长" else "头臂长CRL",
            itemValue = value,
            itemUnit = "mm",
        )

        fun createHeartRate(value: String = "", shortName: Boolean = false) = ItemFieldBean(
            type = TYPE_HEART_RATE,
            itemName = if (shortName) "胎心率" else "胎心率H",
            itemValue = value,
            itemUnit = "次/分钟",
        )

        /**
         * Placeholder item of the unknown type: isUnknown() identifies it, and fillAntenatalFile
         * writes nothing for it.
         */
        fun createEmpty() = ItemFieldBean(
            type = TYPE_UNKNOWN,
            itemName = "",
            itemValue = "",
            itemUnit = "",
        )
    }
}
