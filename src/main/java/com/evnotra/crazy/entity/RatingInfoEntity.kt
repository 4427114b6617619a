/*
 * Wraps a nullable list of RatingInfo items under the evaluate field.
 */
package com.evnotra.crazy.entity

data class RatingInfoEntity(val evaluate: List<RatingInfo>?) : JsonTag
