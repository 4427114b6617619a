/*
 * Pairs send_count with a nullable conv_id, and its defaults of 0 and null permit construction
 * with no arguments.
 */
package com.evnotra.crazy.entity

data class VipSendBean constructor(val send_count: Int = 0,
                                   val conv_id: String? = null) : JsonTag
