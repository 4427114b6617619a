/*
 * Holds a titled group of RecommendDoctorBean entries, and the list itself may be null.
 */
package com.evnotra.crazy.entity

data class RecommendDoctorsBean(val title: String, val list: List<RecommendDoctorBean>?) : JsonTag
