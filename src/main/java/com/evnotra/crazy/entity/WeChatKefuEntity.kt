/*
 * Describes a link entry with display fields, whose clickLink opens the link through
 * CommonActivity or ChatLauncher depending on link_type.
 */
package com.evnotra.crazy.entity

import android.content.Context

import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.views.ChatLauncher

data class WeChatKefuEntity(
    val bubble_text: String,
    val id: Int,
    val link: String,
    val module: String,
    val name: String,
    val scene: String,
    val update_time: Int,
    val link_type: Int
) : JsonTag {

    fun clickLink(context: Context) {
        // A link_type of 1 sends the link to CommonActivity.openUrl, and every other value,
        // including 0, goes to ChatLauncher.openLink.
        if (link_type == 1) {
            CommonActivity.openUrl(context, link)
        } else {
            ChatLauncher.openLink(context, link)
        }
    }
}
