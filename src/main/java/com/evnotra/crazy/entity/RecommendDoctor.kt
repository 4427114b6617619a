/*
 * Holds a doctor's id, name, intro and picture, and @Parcelize generates the Parcelable code so it
 * can travel in Bundles.
 */
package com.evnotra.crazy.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendDoctor(val cid: Int = 0, val name: String? = null, val intro: String? = null, val pic: String? = null) : JsonTag, Parcelable
