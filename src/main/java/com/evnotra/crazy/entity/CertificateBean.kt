/*
 * Pairs a title with a jump link, and unlike the other records here it is not a JsonTag.
 */
package com.evnotra.crazy.entity

data class CertificateBean(
  val title: String,
  val jump_link: String,
)
