/*
 * Holds one search-result link with its title and cover.
 */
package com.evnotra.crazy.ui.communitys.entity

import com.evnotra.crazy.entity.JsonTag

data class SearchResultLinkEntity(
    val cover: String,
    val link: String,
    val title: String,
) : JsonTag
