/*
 * Wraps a list of VideoEndingRecommend items, with no other fields.
 */
package com.evnotra.crazy.entity

data class VideoEndingData(
    val recommend: List<VideoEndingRecommend>,
) : JsonTag
