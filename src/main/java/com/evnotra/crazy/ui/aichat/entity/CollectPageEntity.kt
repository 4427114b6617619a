/*
 * Wraps one page number with the saved items listed for it.
 */
package com.evnotra.crazy.ui.aichat.entity

import com.evnotra.crazy.entity.JsonTag

data class CollectPageEntity(val page: Int, val list: List<CollectItemEntity>) : JsonTag
