package com.evnotra.crazy.module.amhguide.domain.model

import com.evnotra.crazy.entity.JsonTag

/**
 * Entry of ORAItemDataBean.studys: a course tile with its cover icon, title and selling price (in yuan).
 */
data class ORAStudy(
    val desc: String,
    val icon: String,
    val link: String,
    val selling_price: Int,
    val title: String
) : JsonTag
