/*
 * Pairs a uid with a conv_id, and since both have defaults it can be built without arguments.
 */
package com.evnotra.crazy.entity

data class ConvTop(
  val uid: Int = 0,
  val conv_id: String = ""
) : JsonTag
