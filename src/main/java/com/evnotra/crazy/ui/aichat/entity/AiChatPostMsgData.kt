/*
 * Holds an outgoing chat message and flattens its non-null fields into a string map.
 */
package com.evnotra.crazy.ui.aichat.entity

import com.evnotra.crazy.entity.JsonTag

data class AiChatPostMsgData(
    val content: String? = null,
    var voice: String? = null,
    var voice_key: String? = null,
    var voice_size: Int? = null,
    var image: String? = null,
    var image_key: String? = null,
    var image_size: String? = null
) : JsonTag {
    /**
     * Null fields are left out, so a text-only message yields just action and content.
     */
    fun toFieldMap(): Map<String, String> {
        val map = HashMap<String, String>()
        map["action"] = "chat_stream"

        content?.let { map["content"] = it }
        voice?.let { map["voice"] = it }
        voice_key?.let { map["voice_key"] = it }
        // voice_size is the only Int field, so 2048 becomes "2048".
        voice_size?.let { map["voice_size"] = it.toString() }
        image?.let { map["image"] = it }
        image_key?.let { map["image_key"] = it }
        image_size?.let { map["image_size"] = it }
        return map
    }
}
