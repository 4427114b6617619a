/*
 * Data class pairing an fn_id with two Int prices and optional button texts; the companion names
 * the fn_id strings.
 */
package com.evnotra.crazy.entity

/**
 * equals and hashCode compare all nine properties, including member_coupon.
 */
data class PayInfo(
    val id: Int,
    val fn_id: String,
    val name: String,
    val original_price: Int,
    val selling_price: Int,
    val sales_text: String?,
    val btn_text: String?,
    val btn2_text: String?,
    val member_coupon: MemberCoupon?,
) : JsonTag {

    /**
     * These are const val, so they can serve as compile-time when branches against fn_id.
     */
    companion object {
        const val FN_ID_CYCLE = "cycle_analysis"
        const val FN_ID_SYMPTOM_ANALYSIS = "symptom_analysis"
        const val FN_ID_OVULATION = "ovulation_analysis"
        const val FN_ID_RECORD = "record_analysis"
        const val FN_ID_FETAL_CHART = "fetal_chart"
        const val FN_ID_HCG_TREND = "hcg_trend"
    }
}
