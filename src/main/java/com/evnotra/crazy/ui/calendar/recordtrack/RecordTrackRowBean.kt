/*
 * Collapses a list of calendar day entries into one summary row. Each boolean flag is true when
 * any day has that record. Each coded field becomes the distinct non-zero codes seen across the
 * days. Only the old-style symptom codes are then ordered, using the companion's fixed display
 * table.
 */
package com.evnotra.crazy.ui.calendar.recordtrack

data class RecordTrackRowBean(
    val bloodShow: Boolean = false,
    val bloodColorShow: List<Int> = emptyList(),
    val bloodFormShow: List<Int> = emptyList(),
    val periodPainShow: List<Int> = emptyList(),
    val baiDaiShow: List<Int> = emptyList(),
    val sexRecord: Boolean = false,
    val moodOldShow: List<Int> = emptyList(),
    val moodShow: List<Int> = emptyList(),
    val pressureShow: List<Int> = emptyList(),
    val eatFolicAcidShow: Boolean = false,
    val symptomOldShow: List<Int> = emptyList(),
    val symptomShow: List<Int> = emptyList(),
) {
    companion object {
        /**
         * An empty list gives all-false flags and empty lists, the same as the defaults.
         */
        fun fromCalendars(calendarList: List<CalendarEx>): RecordTrackRowBean {
            val sexRecord = calendarList.map { it.hasSexRecord }.any { it }
            val bloodShow = calendarList.map { it.calendar.bloodvolume }.any { it > 0 }

            //取出非 0 的问题编号，最后转换成哈希set以达到去重的效果
            val bloodColorShow = calendarList.map { it.calendar.menses_bloodcolor }.filter { it != 0 }.toSet().toList()
            // The set keeps first-seen order, so days coded 2, 0, 3, 2 give [2, 3].
            val bloodFormShow = calendarList.map { it.calendar.menses_bloodshape }.filter { it != 0 }.toSet().toList()
            val periodPainShow = calendarList.map { it.calendar.dysmenorrhea }.filter { it != 0 }.toSet().toList()
            val baiDaiShow = calendarList.map { it.calendar.baidai_status }.filter { it != 0 }.toSet().toList()
            val moodOldShow = calendarList.map { it.calendar.mood }.filter { it != 0 }.toSet().toList()
            val moodShow = calendarList.map { it.calendar.menses_emotion }.filter { it != 0 }.toSet().toList()
            val pressureShow = calendarList.map { it.calendar.menses_pressure }.filter { it != 0 }.toSet().toList()
            val eatFolicAcidShow = calendarList.map { it.calendar.folate }.any { it > 0 }
            // flatMap merges each day's symptom list before dedup. Sorting uses the table
            // positions, so {1, 12, 9} becomes [12, 1, 9] because their positions are 2, 0 and 11.
            val symptomOldShow = calendarList.flatMap { it.calendar.zhengZhuangList }.filter { it != 0 }.toSet().sortedWith(getSortComparator()).toList()
            // Unlike the old symptoms, these codes are not re-sorted and stay in first-seen order.
            val symptomShow = calendarList.flatMap { it.calendar.mensesBodySymptomList }.filter { it != 0 }.toSet().toList()

            return RecordTrackRowBean(
                bloodShow = bloodShow,
                bloodColorShow = bloodColorShow,
                bloodFormShow = bloodFormShow,
                periodPainShow = periodPainShow,
                baiDaiShow = baiDaiShow,
                sexRecord = sexRecord,
                moodOldShow = moodOldShow,
                moodShow = moodShow,
                pressureShow = pressureShow,
                eatFolicAcidShow = eatFolicAcidShow,
                symptomOldShow = symptomOldShow,
                symptomShow = symptomShow,
            )

        }

        // symptom code -> display position
        private val sortOrder = listOf(12,11,1,2,3,4,7,5,6,8,10,9,13,14,15,16,17).withIndex()
            .associate { (index, value) -> value to index }
        fun getSortComparator(): Comparator<Int> = Comparator { o1: Int, o2: Int ->
            val order1 = sortOrder[o1] ?: 0
            // A code missing from the table gets position 0, ties with code 12, and sorts to the
            // front. sortedWith is stable, so tied codes keep their set order.
            val order2 = sortOrder[o2] ?: 0
            order1.compareTo(order2)
        }

    }
}
