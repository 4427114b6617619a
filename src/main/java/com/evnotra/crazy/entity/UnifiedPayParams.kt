/*
 * Data holder for one unified payment request; both order ids and the agreement sign are optional
 * and default to null.
 */
package com.evnotra.crazy.entity

/**
 * description ：统一支付参数
 */
data class UnifiedPayParams(
    val project_code: String,
    val pay_type: Int,
    val amount: Int,
    val app_code: String,
    val case_params: String?,
    val order_id: Int? = null,
    val project_order_id: Int? = null,
    val agreement_sign: String? = null
) : JsonTag {
    companion object {
        /**
         * Named values for pay_type.
         */
        const val PAY_TYPE_WECHAT = 2
        const val PAY_TYPE_ALI = 30

        /**
         * Stage codes numbered 1 to 3.
         */
        const val PREGNANCY_CODE_PREPREGNANCY = 1
        const val PREGNANCY_CODE_PREGNANCY = 2
        const val PREGNANCY_CODE_RECOVER = 3
    }
}
