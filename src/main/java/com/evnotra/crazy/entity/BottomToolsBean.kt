/*
 * Groups BottomToolBean entries with title, image, link and colors, and the list may be null.
 */
package com.evnotra.crazy.entity

data class BottomToolsBean(
  val title: String,
  val main_img: String,
  val jump_link: String,
  val bg_color: String,
  val btn_color: String,
  val list: List<BottomToolBean>?,
) : JsonTag
