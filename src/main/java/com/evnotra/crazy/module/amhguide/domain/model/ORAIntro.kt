/*
 * Holds an intro entry with a numeric id, a link and a title, marked with JsonTag.
 */
package com.evnotra.crazy.module.amhguide.domain.model

import com.evnotra.crazy.entity.JsonTag

data class ORAIntro(
    val id: Int,
    val link: String,
    val title: String
) : JsonTag
