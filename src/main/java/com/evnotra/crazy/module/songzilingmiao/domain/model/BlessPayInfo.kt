/*
 * Carries a payment request: a project code, an Int price and case parameters. The parameters are
 * either bless options, all nullable, or a light option with a day count.
 */
package com.evnotra.crazy.module.songzilingmiao.domain.model

import com.evnotra.crazy.entity.JsonTag

data class BlessPayInfo (
    val project_code: String,
    val price: Int,
    val caseParams: CaseParams,
): JsonTag {
    /**
     * Marks which kind of purchase the parameters belong to.
     */
    sealed class CaseParams : JsonTag

    data class BlessCaseParams(
        val good_arr: String?,
        val pid: Int?,
        val content: String?,
        val package_first: Int?,
    ) : CaseParams()

    data class LightCaseParams(
        val day: Int,
    ) : CaseParams()

}
