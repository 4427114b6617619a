/*
 * Models every entry of a chat list as a sealed hierarchy. Each subclass fixes its direction
 * (isSend) and an integer type code in the base constructor. Subclasses override the open chatId,
 * createTime, analysisCount and isCollected properties with their own fields, so reads through a
 * ChatItem reference return the subclass values. textContent and isReceiveMessage derive their
 * results by checking the concrete subclass. AiResponseItem gathers text in a StringBuilder,
 * starting from its content argument and growing through appendContent.
 */
package com.evnotra.crazy.ui.aichat.entity

sealed class ChatItem(
    // 用户发送的消息为true，收到的消息为false
    val isSend: Boolean,
    val type: Int,
    open var chatId: Int,
    open val createTime: Long,
    open var analysisCount: Int?,
    open var isCollected: Boolean = false
) {
    companion object {
        // 1表示未知类型，2表示发送的文字消息,3表示收到的文字消息
        const val TYPE_UNKNOWN = 1

        const val TYPE_SEND_TEXT = 2
        const val TYPE_RECEIVE_TEXT = 3
        /**
         * The legacy aliases equal the current codes, so codes 2 and 3 each have two names.
         */
        const val TYPE_SEND_TEXT_LEGACY = TYPE_SEND_TEXT
        const val TYPE_RECEIVE_TEXT_LEGACY = TYPE_RECEIVE_TEXT

        // 4 表示发送的图片消息
        const val TYPE_SEND_IMAGE = 4

        // 5表示AI回复的消息
        const val TYPE_AI_RESPONSE = 5

        // 6表示发送的语音消息
        const val TYPE_SEND_VOICE = 6

        // 用于接收某个选项卡的内容
        const val TYPE_RECEIVE_SELECTION = 7

        const val TYPE_WELCOME_TASK = 8
        const val TYPE_SUGGEST_QUESTION = 9 // AI引导提问

    }

    /**
     * Only the three text-bearing kinds give text. An AiResponseItem returns the builder's full
     * text, including appended chunks, not its content field. Every other kind gives an empty
     * string.
     */
    val textContent: String
        get() {
            return when (this) {
                is SendTextItem -> content
                is ReceiveTextItem -> content
                is AiResponseItem -> contentBuilder.toString()
                else -> ""
            }
        }


    /**
     * 是否为收到的消息
     */
    val isReceiveMessage: Boolean
        get() {
            // True only for a ReceiveTextItem or AiResponseItem whose isAi is true. A
            // ReceiveSelectionItem with isAi true still yields false.
            return !isSend && (this is ReceiveTextItem && this.isAi || this is AiResponseItem && this.isAi)
        }


    data class SendTextItem(
        override var chatId: Int,
        override val createTime: Long,
        val content: String,
        override var analysisCount: Int?
    ) : ChatItem(isSend = true, type = TYPE_SEND_TEXT, chatId, createTime, analysisCount)

    data class SendImageItem(
        override var chatId: Int,
        override val createTime: Long,
        val image: AiChatHistoryData.ImageData,
        val text: String?,
        val voice: AiChatHistoryData.VoiceData?,
        override var analysisCount: Int?
    ) : ChatItem(isSend = true, type = TYPE_SEND_IMAGE, chatId, createTime, analysisCount)

    data class SendVoiceItem(
        override var chatId: Int,
        override val createTime: Long,
        val content: AiChatHistoryData.VoiceData,
        override var analysisCount: Int?
    ) : ChatItem(isSend = true, type = TYPE_SEND_VOICE, chatId, createTime, analysisCount)

    /**
     * Passes null as analysisCount. isCollected is forwarded so the base value matches the
     * override.
     */
    data class ReceiveTextItem(
        val isAi: Boolean,
        override var chatId: Int,
        override val createTime: Long,
        val content: String,
        var isTextSpeaking: Boolean = false,
        override var isCollected: Boolean = false,
        val mallList: List<AiChatMallData>? = null,
    ) : ChatItem(
        isSend = false,
        type = TYPE_RECEIVE_TEXT,
        chatId,
        createTime,
        null,
        isCollected = isCollected
    )

    /**
     * The internal constructor together with this annotation makes copy() internal as well.
     * contentBuilder is declared in the body, so it is not part of equals, hashCode or copy. A
     * copy seeds a new builder from content alone.
     */
    @ConsistentCopyVisibility
    data class AiResponseItem internal constructor(
        var status: Int,
        val isAi: Boolean,
        override val createTime: Long = 0,
        val content: String? = null,// 这里将被放到StringBuilder用于追加输出
        val responseContent: String? = null,
        val role: String? = null,
        override var chatId: Int = -1,
        var isTextSpeaking: Boolean = false,
        override var isCollected: Boolean = false,
        var mallList: List<AiChatMallData>? = null,
    ) : ChatItem(
        isSend = false,
        type = TYPE_AI_RESPONSE,
        chatId = chatId,
        createTime = createTime,
        analysisCount = null,
        isCollected = isCollected
    ) {
        val contentBuilder = StringBuilder()

        // This block has to follow the contentBuilder initializer, because initializers run in
        // declaration order. If it came first, appendContent would run on a builder that is not
        // yet set.
        init {
            appendContent(content)
        }

        fun appendContent(content: String?) {
            // Null chunks are skipped. Built with content "Hi", then appendContent(" there") and
            // appendContent(null), textContent gives "Hi there".
            content ?: return
            contentBuilder.append(content)
        }
    }

    // 表示一个选择后点击收到的项
    data class ReceiveSelectionItem(
        val isAi: Boolean,
        override var chatId: Int,
        override val createTime: Long,
        val title: String,
        val selection: AiChatHistoryData.Selection,
        val changingSelected: HashSet<Int>,
        var isTextSpeaking: Boolean = false,
        override var isCollected: Boolean = false
    ) : ChatItem(
        isSend = false,
        type = TYPE_RECEIVE_SELECTION,
        chatId = chatId,
        createTime = createTime,
        analysisCount = null,
        isCollected = isCollected
    )


    /**
     * Passes null as analysisCount and keeps the default isCollected of false.
     */
    data class WelcomeTaskItem(
        override var chatId: Int,
        override val createTime: Long,
        val links: List<WelcomeIndexData.IndexLinksData>?,
    ) : ChatItem(isSend = false, type = TYPE_WELCOME_TASK, chatId, createTime, null)

    // AI引导提问
    data class SuggestQuestionItem(
        override var chatId: Int,
        override val createTime: Long,
        val suggestQuestionData: SuggestQuestionData,
    ) : ChatItem(isSend = false, type = TYPE_SUGGEST_QUESTION, chatId, createTime, null)
}
