/*
 * Builds one display item for a day by checking that day's calendar record against what a
 * record-track row asks for. The create method reads each part of the row. A Boolean flag set to
 * false gives null, and otherwise the day's own value. Each id list becomes one Boolean per id
 * through matchValue or matchList. A row with no ids gives null.
 */
package com.evnotra.crazy.ui.calendar.recordtrack

data class RecordTrackItemBean(
  val bloodShow: Int? = null,
  val bloodColorShow: List<Boolean>? = emptyList(),
  val bloodFormShow: List<Boolean>? = emptyList(),
  val periodPainShow: List<Boolean>? = emptyList(),
  val baiDaiShow: List<Boolean>? = emptyList(),
  val sexRecord: Boolean? = false,
  val moodOldShow: List<Boolean>? = emptyList(),
  val moodShow: List<Boolean>? = emptyList(),
  val pressureShow: List<Boolean>? = emptyList(),
  val eatFolicAcidShow: Boolean? = null,
  val symptomOldShow: List<Boolean>? = emptyList(),
  val symptomShow: List<Boolean>? = emptyList(),
) {
  companion object {

    /**
     * Field order in the constructor call must match the declaration, since arguments are
     * positional.
     */
    fun create(calendarEx: CalendarEx, rowBean: RecordTrackRowBean): RecordTrackItemBean {
      // Null means the row hides this field, which keeps it apart from a recorded value of zero.
      val bloodShow = if (!rowBean.bloodShow) null
      else calendarEx.calendar.bloodvolume
      val bloodColorShow =
        matchValue(rowBean.bloodColorShow, calendarEx.calendar.menses_bloodcolor)
      val bloodFormShow = matchValue(rowBean.bloodFormShow, calendarEx.calendar.menses_bloodshape)
      val periodPainShow =
        matchValue(rowBean.periodPainShow, calendarEx.calendar.dysmenorrhea)
      val baiDaiShow = matchValue(rowBean.baiDaiShow, calendarEx.calendar.baidai_status)
      val sexRecord =
        if (!rowBean.sexRecord) null
        else calendarEx.hasSexRecord
      val moodOldShow = matchValue(rowBean.moodOldShow, calendarEx.calendar.mood)
      val moodShow = matchValue(rowBean.moodShow, calendarEx.calendar.menses_emotion)
      val pressureShow = matchValue(rowBean.pressureShow, calendarEx.calendar.menses_pressure)
      // Any positive folate gives true, and zero or negative gives false.
      val eatFolicAcidShow =
        if (!rowBean.eatFolicAcidShow) null
        else calendarEx.calendar.folate > 0
      val symptomOldShow =
        matchList(rowBean.symptomOldShow, calendarEx.calendar.zhengZhuangList)
      val symptomShow =
        matchList(rowBean.symptomShow, calendarEx.calendar.mensesBodySymptomList)
      return RecordTrackItemBean(
        bloodShow,
        bloodColorShow,
        bloodFormShow,
        periodPainShow,
        baiDaiShow,
        sexRecord,
        moodOldShow,
        moodShow,
        pressureShow,
        eatFolicAcidShow,
        symptomOldShow,
        symptomShow,
      )
    }

    /**
     * For example, ids [1, 2, 3] against value 2 give [false, true, false].
     */
    fun matchValue(list: List<Int>, value: Int): List<Boolean>? =
      matchList(list, listOf(value))

    // For each id in list, whether it appears in value; null when list is empty
    fun matchList(list: List<Int>, value: List<Int>): List<Boolean>? {
      return if (list.isNotEmpty()) {
        // Results keep the order of list and any duplicate ids in it. Each lookup scans all of
        // value.
        list.map { value.contains(it) }
      } else null
    }
  }
}
