/*
 * Holds an integer popularity value plus a nullable list of avatar strings.
 */
package com.evnotra.crazy.entity

data class LivePopularity(
    val popularity: Int,
    val avatars: List<String>?
) : JsonTag
