/*
 * Holds a suggestion's content, ids and create_time, plus a nested Sysadmin record.
 */
package com.evnotra.crazy.entity

data class HormoneSuggestionEntity(
    val content: String,
    val create_time: Int,
    val id: Int,
    val sid: Int,
    val uid: Int,
    val sysadmin: Sysadmin,
) : JsonTag {
    data class Sysadmin(
        val kefu_url: String,
        val user_id: Int,
        val kefu_type: Int,
    ) : JsonTag {
        /**
         * True only when kefu_type is 2; every other value gives false.
         */
        fun isWXKefu(): Boolean {
            return kefu_type == 2
        }
    }
}
