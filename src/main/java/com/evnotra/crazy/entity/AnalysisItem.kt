/*
 * Pairs a day count with Int-to-Double points; Gson maps value to the JSON key "val".
 */
package com.evnotra.crazy.entity

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class AnalysisItem(
    //孕周天
    val day: Int,
    //标注点
    @SerializedName("val") val value: HashMap<Int, Double>
) : JsonTag
