/*
 * Carries the payload of a guide item, and every field defaults to an empty string or empty list,
 * so a caller can leave out fields an item does not use.
 */
package com.evnotra.crazy.module.amhguide.domain.model

import com.evnotra.crazy.entity.JsonTag

data class ORAItemDataBean(
    val content: String = "",
    val image: String = "",
    val image_link: String = "",
    val btn_title: String = "",
    val btn_title_color: String = "",
    val btn_color: String = "",
    val btn_link: String = "",
    val links: List<ORALink> = emptyList(),
    val studys: List<ORAStudy> = emptyList()
) : JsonTag
