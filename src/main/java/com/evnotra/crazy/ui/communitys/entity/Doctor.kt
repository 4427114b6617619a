/*
 * Holds one doctor's clinic, hospital, grade and picture fields, with value-based data-class
 * equality.
 */
package com.evnotra.crazy.ui.communitys.entity

import com.evnotra.crazy.entity.JsonTag

data class Doctor(
    val clinic_name: String,
    val clinic_no: String,
    val dname: String,
    val hospital: String,
    val hospital_grade: String,
    val id: Int,
    val pic: String
): JsonTag
