/*
 * Holds keyword suggestions: flat sub_keys and grouped rel_keys lists.
 */
package com.evnotra.crazy.ui.communitys.entity

import com.evnotra.crazy.entity.JsonTag

data class SearchResultKeyEntity(
    val sub_keys: List<String>,
    val rel_keys: List<List<String>>
) : JsonTag
