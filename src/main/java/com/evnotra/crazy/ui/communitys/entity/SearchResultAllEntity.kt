/*
 * Groups the sections of one combined search result: diet items, links, keyword suggestions, forum
 * threads and an AI answer.
 */
package com.evnotra.crazy.ui.communitys.entity

import com.evnotra.crazy.entity.DietItem
import com.evnotra.crazy.entity.JsonTag

/**
 * Only ai_result is nullable; every other section must be present.
 */
data class SearchResultAllEntity(
    val diet: List<DietItem>,
    val links: List<SearchResultLinkEntity>,
    val keyword_recommend: SearchResultKeyEntity,
    val discuz_thread: List<SearchResultPostEntity>,
    val ai_result: SearchResultAiEntity?,
) : JsonTag
