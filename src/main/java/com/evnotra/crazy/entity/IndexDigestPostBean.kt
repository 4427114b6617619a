/*
 * Holds one page of DigestPostBean items with its page, limit and uid.
 */
package com.evnotra.crazy.entity

data class IndexDigestPostBean(
    val limit: Int,
    val list: List<DigestPostBean>,
    val page: Int,
    val uid: Int,
) : JsonTag
