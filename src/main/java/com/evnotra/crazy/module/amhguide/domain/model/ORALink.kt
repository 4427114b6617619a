/*
 * Holds one link with an icon, a target link and a title, marked with JsonTag.
 */
package com.evnotra.crazy.module.amhguide.domain.model

import com.evnotra.crazy.entity.JsonTag

data class ORALink(
    val icon: String,
    val link: String,
    val title: String
) : JsonTag
