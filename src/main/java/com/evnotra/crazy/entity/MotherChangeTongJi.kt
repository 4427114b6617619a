/*
 * Bundles five non-null menses statistics records, each of its own type, into one immutable
 * JsonTag value.
 */
package com.evnotra.crazy.entity

data class MotherChangeTongJi(
    val menses_othersymptom_top: MensesOtherSymptomTop,
    val menses_stomach_top: MensesStomachTop,
    val menses_vomitus_days: MensesVomitusDays,
    val menses_pressure_item: MensesPressureItem,
    val menses_emotion_item: MensesEmotionItem
) : JsonTag
