/*
 * Describes one guide item whose type field holds one of the five codes below, while data carries
 * its content, image, button, links and studies.
 */
package com.evnotra.crazy.module.amhguide.domain.model

import com.evnotra.crazy.entity.JsonTag

data class ORAItemBean(
    val data: ORAItemDataBean,
    val id: Int,
    val idx: String,
    val sub_title: String,
    val title: String,
    val type: Int
) : JsonTag {
    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_TEXT_IMAGE = 1
        const val TYPE_TEXT_IMAGE_BUTTON = 2
        const val TYPE_TEXT_IMAGE_LINK = 3
        const val TYPE_CLASS = 4
    }
}
