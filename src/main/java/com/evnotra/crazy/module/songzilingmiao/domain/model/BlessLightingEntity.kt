/*
 * Holds a lighting record: an optional uid with its start and due times as Long values.
 */
package com.evnotra.crazy.module.songzilingmiao.domain.model

import com.evnotra.crazy.entity.JsonTag

data class BlessLightingEntity(
    val uid: Int?,
    val lighting_due_time: Long,
    val lighting_start_time: Long,
) : JsonTag
