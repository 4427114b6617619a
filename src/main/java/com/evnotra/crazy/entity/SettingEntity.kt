/*
 * Holds a single integer setting named page_shiyong.
 */
package com.evnotra.crazy.entity

data class SettingEntity(
    val page_shiyong: Int,
) : JsonTag
