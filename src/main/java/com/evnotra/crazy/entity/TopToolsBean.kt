/*
 * Data holder for one top tool: its title, icon and jump link.
 */
package com.evnotra.crazy.entity

data class TopToolsBean(
    val title: String,
    val icon: String,
    val jump_link: String
) : JsonTag
