/*
 * Models an AI chat history payload: a last id plus a list of messages, each of which may carry an
 * attachment, voice data, analysis rows, a selection question and mall results. Role and type
 * strings are shared constants on the outer class. The MessageData companion builds AI messages on
 * the device with fixed negative ids and a creation time in seconds. The collected state is a
 * mutable 0/1 integer, read and written through isCollected and setCollected.
 */
package com.evnotra.crazy.ui.aichat.entity

import util.DateUtils
import com.evnotra.crazy.entity.JsonTag

/**
 * AI 聊天历史记录数据
 */
data class AiChatHistoryData(
    val last_id: Int,
    val messages: List<MessageData>,
) : JsonTag {

    /**
     * Values for MessageData.role; the role is compared as a plain string, so the server must send
     * exactly these spellings.
     */
    companion object {
        const val ROLE_AI = "assistant"
        const val ROLE_CS = "cs"
        const val ROLE_SPECIFIC = "specific"
        const val ROLE_USER = "user"


        const val TYPE_IMAGE = "image"
        const val TYPE_IMAGE_KEY = "image_key"
        const val TYPE_TEXT = "text"
        const val TYPE_VOICE = "voice"
        const val TYPE_VOICE_KEY = "voice_key"
    }

    data class AnalysisItem(
        val date: String,
        val col_name: String,
        val value: String,
    ) : JsonTag

    data class Attachment(
        val image: ImageData
    ) : JsonTag

    data class ImageData(
        val url: String,
        val image_key: String?,
        val size: String?
    ) : JsonTag

    /**
     * localWelcomeLinks is the only field with a default, and among the builders below only
     * createWelcomeTaskMessage fills it.
     */
    data class MessageData(
        val attachment: Attachment?,
        val content: String,
        val create_time: Long,
        val id: Int,
        var is_collect: Int,
        val role: String,    // ROLE_AI, ROLE_USER, ROLE_CS, ROLE_SPECIFIC
        val voice_data: VoiceData?,
        /**
         * 分析数据
         */
        val analysis_data: List<AnalysisItem>?,
        /**
         * 选择的数据
         */
        val selection: Selection?,
        val search_keyword_mall: List<AiChatMallData>?,

        /**
         * 本地数据
         */
        var localWelcomeLinks: List<WelcomeIndexData.IndexLinksData>? = null
    ) : JsonTag {

        companion object {
            /**
             * WELCOME_CHAT_ID is also used by createSelectionMessage, so this id alone does not
             * tell a welcome text from a selection message.
             */
            const val WELCOME_CHAT_ID = -2
            const val WELCOME_TASK_CHAT_ID = -3
            const val SUGGEST_CHAT_ID = -4

            /**
             * 创建一个欢迎消息
             */
            fun createWelcomeMessage(content: String): MessageData {
                // ROLE_AI is passed by position among named arguments, which Kotlin accepts
                // because it sits in the role parameter's own slot.
                return MessageData(
                    attachment = null,
                    content = content,
                    create_time = DateUtils.nowSeconds(),
                    id = WELCOME_CHAT_ID,
                    is_collect = 0,
                    ROLE_AI,
                    voice_data = null,
                    analysis_data = null,
                    selection = null,
                    search_keyword_mall = null
                )
            }

            /**
             * 创建一个欢迎任务消息
             */
            fun createWelcomeTaskMessage(list: List<WelcomeIndexData.IndexLinksData>?): MessageData {
                // Content is left empty because the welcome links in localWelcomeLinks carry what
                // this message shows.
                return MessageData(
                    attachment = null,
                    content = "",
                    create_time = DateUtils.nowSeconds(),
                    id = WELCOME_TASK_CHAT_ID,
                    is_collect = 0,
                    ROLE_AI,
                    voice_data = null,
                    analysis_data = null,
                    selection = null,
                    search_keyword_mall = null,
                    localWelcomeLinks = list
                )
            }

            /**
             * 创建一条选择题消息
             */
            fun createSelectionMessage(): MessageData {
                val create_time = DateUtils.nowSeconds()
                // Builds a "multiple" selection with three options and selected set to listOf(1),
                // so isSingle returns false for it.
                val selection = Selection(
                    "multiple",
                    listOf("A", "B", "C"),
                    listOf(1),
                    SubmitButton("提交")
                )

                return MessageData(
                    attachment = null,
                    content = "测试",
                    create_time = create_time,
                    id = WELCOME_CHAT_ID,
                    is_collect = 0,
                    ROLE_AI,
                    voice_data = null,
                    analysis_data = null,
                    selection = selection,
                    search_keyword_mall = null
                )
            }
        }

        /**
         * Only exactly 1 counts as collected; any other value, such as 0 or 2, reads as not
         * collected.
         */
        fun isCollected(): Boolean {
            return is_collect == 1
        }

        /**
         * Writes only 0 or 1, matching what isCollected checks.
         */
        fun setCollected(collected: Boolean) {
            is_collect = if (collected) 1 else 0
        }

    }


    data class Selection(
        val type: String,
        val options: List<String>,
        var selected: List<Int>,
        val submit_button: SubmitButton,
    ) : JsonTag {
        /**
         * Only the exact string "single" matches; "multiple" or any other type is treated as not
         * single.
         */
        fun isSingle(): Boolean {
            return type == "single"
        }
    }

    data class SubmitButton(
        val text: String,
    ) : JsonTag

    data class VoiceData(
        val voice: String,
        val voice_key: String?,
        val size: Int
    ) : JsonTag

}
