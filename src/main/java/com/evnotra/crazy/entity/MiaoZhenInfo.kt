/*
 * Immutable record pairing a timestamp with the android ID, IMEI and MAC, marked as JsonTag.
 */
package com.evnotra.crazy.entity

data class MiaoZhenInfo(
    val timestamp: Long,
    val androidId: String,
    val imei: String,
    val mac: String
): JsonTag
