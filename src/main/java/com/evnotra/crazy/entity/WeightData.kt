/*
 * Holds one dated chart point with its label and gram value.
 */
package com.evnotra.crazy.entity

import hirondelle.date4j.DateTime
import java.util.TimeZone

data class WeightData(
	val dateTime: DateTime,
	val xLabel: String,
	val yValue: Float
) {
	val yText: String get() = "${yValue}g"

	/**
	 * Compares against the current time in the device's default time zone.
	 */
	fun isInTheFuture(): Boolean {
		return dateTime.isInTheFuture(TimeZone.getDefault())
	}

	fun isThisWeek(): Boolean {
		return xLabel.contains("本周变化")
	}
}
