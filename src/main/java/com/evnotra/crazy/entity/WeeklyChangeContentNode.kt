/*
 * One titled block of weekly text; WeeklyChange splits these by title.
 */
package com.evnotra.crazy.entity

data class WeeklyChangeContentNode(
	val node_title: String?,
	val node_content: String?,
) : JsonTag
