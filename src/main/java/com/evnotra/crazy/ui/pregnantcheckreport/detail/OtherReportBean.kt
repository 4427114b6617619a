/*
 * Wraps one antenatal record as a list item for the other-reports list, giving read-only access to
 * a cover image, a visit title and a formatted date. The companion factory derives all three
 * values from the record and its position in the list.
 */
package com.evnotra.crazy.ui.pregnantcheckreport.detail

import com.evnotra.crazy.db.AntenatalFile
import util.DateUtils

/**
 * 其他产检报告实体类
 *
 * @param title 标题，例如"第1次 孕12周+1"
 * @param date 日期
 * @param img 封面
 * @param antenatal 源数据
 */
data class OtherReportBean(
    private val img: String?,
    private val title: String,
    private val date: String,
    private val antenatal: AntenatalFile
) {
    val titleText: String
        get() = title

    val dateText: String
        get() = date

    val imgText: String?
        get() = img

    val antenatalFile: AntenatalFile
        get() = antenatal

    companion object {
        fun fromAntenatal(index: Int, antenatal: AntenatalFile): OtherReportBean {
            // The cover is the first entry of imgs2, or null when that list is empty.
            val img = antenatal.imgs2.firstOrNull()
            // The index is zero-based, so for index 0, week 12 and day 1 this gives "第1次 孕12周+1".
            // With day 0 the "+day" part is left off.
            val title = "第${index + 1}次 孕${antenatal.week}周" + if (antenatal.day > 0) "+${antenatal.day}" else ""
            val date = DateUtils.formatDateWithDashesOfSeconds(antenatal.date)
            return OtherReportBean(img, title, date, antenatal)
        }
    }

}
