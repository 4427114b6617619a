/*
 * An immutable JsonTag record of a tool's title, icon, btn_copy and jump_link.
 */
package com.evnotra.crazy.entity

data class BottomToolBean(
  val title: String,
  val icon: String,
  val btn_copy: String,
  val jump_link: String,
) : JsonTag
