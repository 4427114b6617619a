/*
 * Holds one week's content and baby figures; the getters split the content nodes by title.
 */
package com.evnotra.crazy.entity

data class WeeklyChange(
	val words: Int,
	val need_time: Int,
	val isread: Int,
	val read_weeks: Int,
	val id: Int,
	val cover_pic: String?,
	val week: Int,
	val content: List<WeeklyChangeContentNode>?,
	var users_list: List<UidAndAvatar>?,
	var baby_weight: Float,
	var head_foot_length: Int,
) : JsonTag {

	/**
	 * Returns the first match only, and null when content is null or has no such node.
	 */
	fun getBabyChange(): WeeklyChangeContentNode? {
		return content.orEmpty().find { it.node_title == "宝宝变化" }
	}

	fun getMotherChange(): List<WeeklyChangeContentNode> {
		return content.orEmpty().filter { it.node_title != "宝宝变化" }
	}
}
