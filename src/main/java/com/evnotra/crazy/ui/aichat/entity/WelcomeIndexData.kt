/*
 * Immutable JsonTag value: a Long _time plus IndexLinksData entries, each holding text, link and
 * icon strings.
 */
package com.evnotra.crazy.ui.aichat.entity

import com.evnotra.crazy.entity.JsonTag

data class WelcomeIndexData(val _time: Long, val links: List<IndexLinksData>) : JsonTag {

    data class IndexLinksData(
        val text: String,
        val link: String,
        val icon: String
    ) : JsonTag
}
