/*
 * Holds one mall item's name, subtitle, price, image, link, tags, status and timestamps as an
 * immutable data class.
 */
package com.evnotra.crazy.ui.aichat.entity

import com.evnotra.crazy.entity.JsonTag

data class AiChatMallData(
    val create_time: Int,
    val id: Int,
    val img_url: String,
    val link: String,
    val name: String,
    val price: Int,
    val status_code: Int,
    val tags: String,
    val update_time: Int,
    val subtitle: String
) : JsonTag
