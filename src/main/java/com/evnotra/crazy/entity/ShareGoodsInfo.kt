/*
 * Holds a shared goods item's ids, name, picture, text, status code and creation time.
 */
package com.evnotra.crazy.entity

data class ShareGoodsInfo(
    val create_time: Int,
    val fn_id: String,
    val id: Int,
    val name: String,
    val pic: String,
    val status_code: Int,
    val text: String
) : JsonTag
