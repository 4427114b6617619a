/*
 * A category record whose image_url defaults to null when it is omitted.
 */
package com.evnotra.crazy.entity

data class CategoryItem(
  val category_id: String,
  val category_name: String,
  val cid: String,
  val image_url: String? = null
) : JsonTag
