/*
 * A country id and nullable name, with RECOMMOND_ID kept as a class-level constant.
 */
package com.evnotra.crazy.entity

data class CountryBean(
  val country_id: Int = 0,
  val country_name: String? = null
) : JsonTag {
  companion object {
    const val RECOMMOND_ID = 1
  }
}
