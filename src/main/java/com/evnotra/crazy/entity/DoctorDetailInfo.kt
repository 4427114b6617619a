/*
 * Describes one doctor's detail record: only id and price must be given, every text field defaults
 * to null, and is_suspended defaults to 0 when the data omits it.
 */
package com.evnotra.crazy.entity

data class DoctorDetailInfo(
        val id: Int,
        val dname: String? = null,
        val pic: String? = null,
        val title: String? = null,
        val clinic_name: String? = null,
        val good_at: String? = null,
        val hospital: String? = null,
        val hospital_grade: String? = null,
        val recommend_rate: String? = null,
        val price: Int,
        val description: String? = null,
        val is_suspended: Int = 0,                      //0 默认 开通状态，1，暂停开通
        val partner_pic: String? = null,
        val partner_name: String? = null,
        val partner_key:String? = null,
) : JsonTag
