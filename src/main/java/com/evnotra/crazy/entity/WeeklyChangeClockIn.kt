/*
 * Pairs a read-weeks count with an optional list of users.
 */
package com.evnotra.crazy.entity

data class WeeklyChangeClockIn(
	val read_weeks: Int,
	val users_list: List<UidAndAvatar>?,
) : JsonTag
