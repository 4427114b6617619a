/*
 * Binds a list of AI chat messages to rows and manages their playback, selection and delete state.
 * Rows come in several kinds: user text, image and voice messages, assistant replies, choice
 * prompts, a welcome task card and suggested questions. `getItemViewType` returns each item's
 * `type`, which picks a layout in `getItemResource` and a bind method in `onBindHolder`. The bind
 * methods read and write adapter-wide state: the delete mode, the set of selected ids, the
 * currently playing voice and view, and one coroutine scope that drives the "thinking" animation.
 * Callers see user actions through the nullable callback properties, and drive text speaking
 * through `markTextPlayed` and `markTextStopped`.
 */
package com.evnotra.crazy.ui.aichat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.ChatMallItemBinding
import com.evnotra.crazy.databinding.ChatPicRightItemBinding
import com.evnotra.crazy.databinding.ChatSelectionLeftItemBinding
import com.evnotra.crazy.databinding.ChatSuggestQuestionItemBinding
import com.evnotra.crazy.databinding.ChatSuggestQuestionListItemBinding
import com.evnotra.crazy.databinding.ChatTxtLeftItemBinding
import com.evnotra.crazy.databinding.ChatTxtRightItemBinding
import com.evnotra.crazy.databinding.ChatVoiceRightItemBinding
import com.evnotra.crazy.databinding.ChatWelcomeTaskItemBinding
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.entity.BBSUserInfo
import com.evnotra.crazy.ui.aichat.entity.ChatItem
import com.evnotra.crazy.ui.aichat.utils.ChatImageDisplayUtil
import com.evnotra.crazy.ui.calendar.CalendarActivity
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.ui.ovulation.OvulationMainActivity
import com.evnotra.crazy.ui.temperature.TemperatureChartActivity
import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.crazy.utils.extention.formatHundredthsOneDecimal
import com.evnotra.crazy.utils.extention.startLoopVisibleAnim
import com.evnotra.crazy.utils.music.MusicPlayer
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter.CustomViewHolder
import com.evnotra.lib.utilandview.extension.dp2px
import com.evnotra.lib.utilandview.extension.onClick
import com.evnotra.lib.utilandview.extension.showToast
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.ext.tables.TablePlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import playback.PlayStateListener
import util.DateUtils
import java.util.HashSet
import java.util.TimeZone

/**
 * Implements PlayStateListener so the audio player can report state changes back to this adapter.
 * The adapter passes itself to `prepare`, and `onVoicePlayStateChanged` then drives the voice
 * bubble animation.
 */
class AiChatAdapter(context: Context) : SimpleRecyclerviewAdapter<ChatItem>(context, null), PlayStateListener {

    companion object {
        /**
         * Holds 300. `isTimeShown` compares it directly with the difference of two `createTime`
         * values, so it is measured in whatever unit `createTime` uses.
         */
        const val TIME_GAP_MILLIS = 5 * 60L
    }

    /**
     * Bubble width outside delete mode is the screen width minus 159dp (90+30+30+9). On a
     * 360dp-wide screen this leaves 201dp.
     */
    private val maxWidth by lazy {
        context.resources.displayMetrics.widthPixels - 90.dp2px - 30.dp2px - 30.dp2px - 9.dp2px
    }
    /**
     * Bubble width in delete mode subtracts 168dp (90+30+15+15+9+9), which is 9dp more than
     * `maxWidth` and makes room for the delete checkbox. On a 360dp screen this leaves 192dp.
     */
    private val maxWidthShowDelete by lazy {
        context.resources.displayMetrics.widthPixels - 90.dp2px - 30.dp2px - 15.dp2px - 15.dp2px - 9.dp2px - 9.dp2px
    }

    private val userInfo: BBSUserInfo? by lazy(UserInfoInitializer)

    /**
     * Only one loop animation runs at a time, because every status-1 bind cancels this scope and
     * replaces it. A var is needed because a cancelled scope cannot launch new work.
     */
    private var coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Remembers which TextView the current loop animation runs on. A status-3 bind cancels the
     * scope only when it rebinds that same view.
     */
    private var loopingView: View? = null


    /**
     * Shared by both Markwon instances so that tapping a link in rendered markdown opens it
     * through `CommonActivity.openUrl`.
     */
    val otherPlugin by lazy {
        object : AbstractMarkwonPlugin() {
            override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                builder.linkResolver { _, link -> CommonActivity.openUrl(context, link) }
            }
        }
    }

    /**
     * Includes table support and is used for received text and finished (status 3) AI replies.
     */
    private val markwon: Markwon by lazy {
        Markwon.builder(context)
            .usePlugin(TablePlugin.create(context))
            .usePlugin(otherPlugin)
            .build()
    }
    /**
     * Has no table plugin and is used only while an AI reply is still streaming (status 2).
     */
    private val markwonNoTable: Markwon by lazy {
        Markwon.builder(context)
            .usePlugin(otherPlugin)
            .build()
    }

    /**
     * Holds the chatIds ticked in delete mode. Bind methods read it to restore checkbox state on
     * recycled rows, and `updateSelected` is the only place that writes it.
     */
    private val selectedIds = HashSet<Int>()
    /**
     * Turns off row long-press, shows the delete checkboxes and narrows bubbles to
     * `maxWidthShowDelete`. Already bound rows pick up a change only after they are rebound, for
     * example through `clearSelection`.
     */
    var deleteMode = false
    /**
     * Holds the voice value being played, or an empty string when nothing plays. Voice binds
     * compare it with their own voice to decide whether to animate. The play-state callback clears
     * it when states 2, 3 or 4 arrive.
     */
    private var playingVoice = ""

    /**
     * All callbacks are optional. When one is null, the user action still updates local state,
     * such as `isCollected` or `changingSelected`, but nothing outside the adapter is told.
     */
    var onItemLongClick: ((ChatItem, View) -> Unit)? = null
    var onMessageTextChanged: ((Int, String) -> Unit)? = null
    var onPlayStop: ((Int) -> Unit)? = null
    var onCollectChanged: ((Int, Boolean) -> Unit)? = null
    var onSelectionChanged: ((Int, Set<Int>) -> Unit)? = null
    var onSuggestClick: ((String) -> Unit)? = null
    /**
     * The voice icon whose animation the play-state callback starts and stops. Each tap in
     * `playVoice` and each bind of the playing voice overwrites it.
     */
    private var playingView: View? = null
    private val audioPlayer by lazy(AudioPlayerInitializer)

    private val dbUtils by lazy(DbUtilsInitializer(context))
    /**
     * Computed once per adapter instance, so the welcome card keeps querying the same day even if
     * the adapter outlives midnight.
     */
    private val todayStartSeconds by lazy(TodayStartSecondsInitializer)

    private var showAudioIcon = false

    /**
     * Reports the position and text to the caller first, then flags the item as speaking and
     * rebinds it so its audio icon turns pink and animates. Only receive-text and AI-response
     * items carry the flag. An out-of-range position throws at `data[position]`; the exception is
     * caught and printed, after the callback has already run.
     */
    fun markTextPlayed(position: Int, text: String) {
        try {
            onMessageTextChanged?.invoke(position, text)
            when (val item = data[position]) {
                is ChatItem.ReceiveTextItem -> item.isTextSpeaking = true
                is ChatItem.AiResponseItem -> {
                    item.isTextSpeaking = true
                }

                else -> {}
            }
            notifyItemChanged(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each ChatItem supplies its own type number, and both `getItemResource` and `onBindHolder`
     * branch on that number.
     */
    override fun getItemViewType(position: Int): Int = data[position].type

    /**
     * Types 3 and 5 share the left text layout, so received text and AI replies use the same
     * binding class. Any other unlisted type gets the right text layout, but `onBindHolder` binds
     * nothing for it.
     */
    override fun getItemResource(viewType: Int): Int {
        return when (viewType) {
            2 -> R.layout.chat_txt_right_item
            4 -> R.layout.chat_pic_right_item
            6 -> R.layout.chat_voice_right_item
            3, 5 -> R.layout.chat_txt_left_item
            7 -> R.layout.chat_selection_left_item
            8 -> R.layout.chat_welcome_task_item
            9 -> R.layout.chat_suggest_question_list_item
            else -> R.layout.chat_txt_right_item
        }
    }

    /**
     * Sends each row to the bind method for its type number. The cast inside each bind method
     * relies on `type` matching the ChatItem subclass, for example type 2 must be a SendTextItem.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindHolder(holder: CustomViewHolder, position: Int) {
        loadingAnimation?.stop() // Stop any ongoing animation
        when (data[position].type) {
            2 -> onBindSendTxt(holder, position)
            3 -> onBindReceiveTxt(holder, position)
            4 -> onBindSendImage(holder, position)
            6 -> onBindSendVoice(holder, position)
            7 -> onBindReceiveSelection(holder, position)
            8 -> onBindWelcome(holder, position)
            9 -> onBindSuggestQuestion(holder, position)
            5 -> onBindAiResponse(holder, position)
        }
    }


    /**
     * Binds a user text bubble. It uses the user's avatar, the time header, the delete checkbox,
     * and a "record data" row that opens AIFastRecordActivity.
     */
    private fun onBindSendTxt(holder: CustomViewHolder, position: Int) {
        val item = data[position] as ChatItem.SendTextItem
        val binding = ChatTxtRightItemBinding.bind(holder.itemView)

        // Long-press is disabled in delete mode so that it cannot open the item menu while rows
        // are being ticked.
        holder.itemView.isLongClickable = !deleteMode
        holder.itemView.setOnLongClickListener {
            onItemLongClick?.invoke(item, binding.tvMsg)
            true
        }

        ImageLoader.getInstance().loadImageWithPlaceholder(
            context,
            userInfo?.bavatar ?: "",
            binding.ivAvatar,
            R.drawable.ic_common_icon_avatar_default
        )

        binding.tvMsg.text = item.content
        // The bubble is narrowed in delete mode so that the checkbox fits beside it.
        binding.tvMsg.maxWidth = if (deleteMode) maxWidthShowDelete else maxWidth

        bindTime(binding.tvTime, position, item.createTime)

        // 删除状态
        binding.ivDelete.tag = item.chatId
        // The tag and selected state are reset on every bind because holders are recycled. The
        // click then flips the view's own selected flag and mirrors it into `selectedIds`.
        binding.ivDelete.isSelected = selectedIds.contains(item.chatId)
        binding.ivDelete.isVisible = deleteMode
        binding.ivDelete.onClick {
            it.isSelected = !it.isSelected
            updateSelected(it.isSelected, item.chatId)
        }

        // 分析数据
        binding.llyAnalysisRecord.isVisible = (item.analysisCount ?: 0) > 0
        // The record row is visible only when `analysisCount` is above zero; a null count is
        // treated as 0. The text is still set even when the row is hidden.
        binding.tvNumDesc.text = context.getString(R.string.record_data_num, item.analysisCount)
        binding.tvGo.onClick {
            AIFastRecordActivity.start(context)
        }
    }

    /**
     * Binds a user image message. An optional caption and an optional voice clip are attached to
     * the same bubble, along with the same delete and record-data controls as a text message.
     */
    @SuppressLint("DefaultLocale")
    private fun onBindSendImage(holder: CustomViewHolder, position: Int) {
        val item = data[position] as ChatItem.SendImageItem
        val binding = ChatPicRightItemBinding.bind(holder.itemView)

        holder.itemView.isLongClickable = !deleteMode
        holder.itemView.setOnLongClickListener {
            onItemLongClick?.invoke(item, binding.ivPic)
            true
        }

        ImageLoader.getInstance().loadImageWithPlaceholder(
            context,
            userInfo?.bavatar ?: "",
            binding.ivAvatar,
            R.drawable.ic_common_icon_avatar_default
        )


        bindTime(binding.tvTime, position, item.createTime)


        // The caption view is hidden when the text is null or empty. Its width is only updated
        // when text exists.
        binding.tvMsg.isVisible = !item.text.isNullOrEmpty()
        item.text?.let {
            binding.tvMsg.text = it
            binding.tvMsg.maxWidth = if (deleteMode) maxWidthShowDelete else maxWidth
        }


        // The voice block re-attaches the animation to this row's icon when this voice is the one
        // playing. This keeps the playing state visible after the row is recycled and rebound.
        binding.clVoice.isVisible = item.voice != null
        item.voice?.let { voiceData ->

            binding.tvDuration.text = String.format("%01d''", voiceData.size)
            if (playingVoice.isNotEmpty() && playingVoice == voiceData.voice) {
                playingView = binding.ivVoice
                startVoiceAnimation(playingView)
            } else {
                stopVoiceAnimation(binding.ivVoice)
            }
            binding.clVoice.onClick {
                playVoice(voiceData.voice_key, voiceData.voice, binding.ivVoice)
            }
        }
        // `size` is a "width,height" string. For example, "640,480" gives imgW 640 and imgH 480.
        // If `size` is null or a part is missing, that dimension is 0.
        val size = item.image.size?.split(",")?.map { it.toInt() }
        val url = item.image.url
        val imgW = size?.getOrNull(0) ?: 0
        val imgH = size?.getOrNull(1) ?: 0
        // The URL and both dimensions go to ChatImageDisplayUtil, with `ic_placeholder` as the
        // fallback image.
        ChatImageDisplayUtil.displayImage(context, binding.ivPic, url, imgW, imgH, R.drawable.ic_placeholder)

        // 删除状态
        binding.ivDelete.tag = item.chatId
        binding.ivDelete.isSelected = selectedIds.contains(item.chatId)
        binding.ivDelete.isVisible = deleteMode
        binding.ivDelete.onClick {
            it.isSelected = !it.isSelected
            updateSelected(it.isSelected, item.chatId)
        }

        // 分析数据
        binding.llyAnalysisRecord.isVisible = (item.analysisCount ?: 0) > 0
        binding.tvNumDesc.text = context.getString(R.string.record_data_num, item.analysisCount)
        binding.tvGo.onClick {
            AIFastRecordActivity.start(context)
        }
    }

    /**
     * Binds a user voice message. The duration label comes from `content.size`, so 7 shows as 7''.
     * The icon animates only while `playingVoice` equals this clip's voice.
     */
    @SuppressLint("DefaultLocale")
    private fun onBindSendVoice(holder: CustomViewHolder, position: Int) {
        val item = data[position] as ChatItem.SendVoiceItem
        val binding = ChatVoiceRightItemBinding.bind(holder.itemView)

        holder.itemView.isLongClickable = !deleteMode
        holder.itemView.setOnLongClickListener {
            onItemLongClick?.invoke(item, binding.clVoice)
            true
        }

        ImageLoader.getInstance().loadImageWithPlaceholder(
            context,
            userInfo?.bavatar ?: "",
            binding.ivAvatar,
            R.drawable.ic_common_icon_avatar_default
        )

        bindTime(binding.tvTime, position, item.createTime)

        binding.tvDuration.text = String.format("%01d''", item.content.size)
        // The non-empty check stops an idle player (empty `playingVoice`) from matching a clip
        // whose voice string is also empty.
        if (playingVoice.isNotEmpty() && playingVoice == item.content.voice) {
            playingView = binding.ivVoice
            startVoiceAnimation(binding.ivVoice)
        } else {
            stopVoiceAnimation(binding.ivVoice)
        }

        binding.clVoice.onClick {
            playVoice(item.content.voice_key, item.content.voice, binding.ivVoice)
        }

        // 删除状态
        binding.ivDelete.tag = item.chatId
        binding.ivDelete.isSelected = selectedIds.contains(item.chatId)
        binding.ivDelete.isVisible = deleteMode
        binding.ivDelete.onClick {
            it.isSelected = !it.isSelected
            updateSelected(it.isSelected, item.chatId)
        }


        // 分析数据
        binding.llyAnalysisRecord.isVisible = (item.analysisCount ?: 0) > 0
        binding.tvNumDesc.text = context.getString(R.string.record_data_num, item.analysisCount)
        binding.tvGo.onClick {
            AIFastRecordActivity.start(context)
        }
    }


    /**
     * Starts or toggles playback for one clip. Tapping clip A when idle prepares A and records it.
     * Tapping A again while it plays reaches the else branch and stops it. Tapping B while A plays
     * first stops A; then `isPlaying` is false, so B is prepared.
     */
    private fun playVoice(voice_key: String?, voice: String, view: View) {
        // 停止之前播放的所有声音
        if (playingVoice != voice) {
            // The player is stopped first so that the check below sees it as idle and prepares the
            // new clip.
            if (audioPlayer.isPlaying()) {
                audioPlayer.stop()
            }
            stopVoiceAnimation(view)
        }
        // The tapped icon becomes the target of the animation that the play-state callback starts
        // and stops.
        playingView = view
        if (!audioPlayer.isPlaying()) {
            // The adapter registers itself as listener. Playback actually begins later, when state
            // 0 calls `setPlayWhenReady(true)`.
            audioPlayer.prepare(voice_key, voice, this)
            playingVoice = voice
        } else {
            audioPlayer.stop()
        }
    }

    /**
     * 当播放状态改变时
     */
    override fun onVoicePlayStateChanged(state: Int) {
        // State 0 starts playback and state 1 starts the animation on `playingView`. States 2, 3
        // and 4 stop the animation and clear `playingVoice`, so later binds no longer treat that
        // clip as playing.
        if (state == 0) {
            audioPlayer.setPlayWhenReady(true)

        } else if (state == 1) {
            startVoiceAnimation(playingView)
        } else if (state == 2 || state == 3) {
            stopVoiceAnimation(playingView)
            playingVoice = ""
        } else if (state == 4) {
            stopVoiceAnimation(playingView)
            playingVoice = ""
        }
    }

    /**
     * The view's background must be an AnimationDrawable; the cast throws otherwise. A null view
     * is ignored, and an animation that is already running is not restarted.
     */
    private fun startVoiceAnimation(view: View?) {
        if (view != null) {
            (view.background as AnimationDrawable).apply {
                if (!this.isRunning) {
                    this.start()
                }
            }
        }
    }

    // 停止语音动画
    private fun stopVoiceAnimation(view: View?) {
        if (view != null) {
            (view.background as AnimationDrawable).apply {
                this.stop()
                // Selecting frame 0 after stopping returns the icon to its resting frame rather
                // than leaving it on a mid-animation frame.
                this.selectDrawable(0)
            }
        }
    }

    /**
     * Binds an assistant text message. It renders markdown with tables, shows the AI tip, the
     * speak/stop audio icon, the delete checkbox, a hidden collect button, and an optional list of
     * product cards.
     */
    private fun onBindReceiveTxt(holder: CustomViewHolder, position: Int) {
        val item = data[position] as ChatItem.ReceiveTextItem
        val binding = ChatTxtLeftItemBinding.bind(holder.itemView)

        holder.itemView.isLongClickable = !deleteMode
        holder.itemView.setOnLongClickListener {
            onItemLongClick?.invoke(item, binding.clyContent)
            true
        }

        ImageLoader.getInstance().loadDrawable(
            context,
            R.drawable.ic_ai_avatar_female,
            binding.ivAvatar
        )

        // The text is parsed first and only applied when it differs from what the TextView already
        // shows. Rebinding an unchanged message, for example after toggling speech, therefore does
        // not reset the TextView.
        markwon.toMarkdown(item.content).apply {
            if (!binding.tvMsg.text.contentEquals(this)) {
                markwon.setParsedMarkdown(binding.tvMsg, this)
            }
        }
        // The message text gets its own long-press listener as well, so a press on the text still
        // reaches `onItemLongClick`.
        binding.tvMsg.maxWidth = if (deleteMode) maxWidthShowDelete else maxWidth
        binding.tvMsg.isLongClickable = !deleteMode
        binding.tvMsg.setOnLongClickListener {
            onItemLongClick?.invoke(item, binding.clyContent)
            true
        }

        binding.tvAiTips.onClick {
            context.showToast(R.string.ai_msg_tips)
        }
        binding.tvAiTips.isVisible = item.isAi

        bindTime(binding.tvTime, position, item.createTime)

        // The tint and animation follow `isTextSpeaking`, which `markTextPlayed` and
        // `markTextStopped` set before rebinding the row.
        if (item.isTextSpeaking) {
            binding.ivAudio.backgroundTintList = context.getColorStateList(R.color.color_FF6C9A)
            startVoiceAnimation(binding.ivAudio)
        } else {
            binding.ivAudio.backgroundTintList = context.getColorStateList(R.color.color_999999)
            stopVoiceAnimation(binding.ivAudio)
        }
        // A tap while idle goes through `markTextPlayed`. A tap while speaking only calls
        // `onPlayStop` and rebinds; it does not clear `isTextSpeaking` itself.
        binding.ivAudio.onClick {
            if (!item.isTextSpeaking) {
                // 语音播放
                markTextPlayed(position, item.content)
            } else {
                onPlayStop?.invoke(position)
                notifyItemChanged(position)
            }
        }
        // Uses `isInvisible` rather than `isVisible`, so the icon keeps its space in the layout
        // when hidden.
        binding.ivAudio.isInvisible = !showAudioIcon

        binding.ivDelete.tag = item.chatId
        binding.ivDelete.isSelected = selectedIds.contains(item.chatId)
        binding.ivDelete.isVisible = deleteMode
        binding.ivDelete.onClick {
            it.isSelected = !it.isSelected
            updateSelected(it.isSelected, item.chatId)
        }

        // 收藏功能
        binding.ivCollect.isVisible = false
        // Clicking passes the state from before the toggle to `onCollectChanged`, then flips
        // `isCollected` locally and rebinds.
        binding.ivCollect.isSelected = item.isCollected
        binding.ivCollect.onClick {
            onCollectChanged?.invoke(item.chatId, item.isCollected)
            item.isCollected = !item.isCollected
            notifyItemChanged(position)
        }

        // Product cards are rebuilt from scratch on every bind, since a recycled holder may still
        // hold cards from another message. Each card is as wide as the bubble for the current
        // mode.
        val mallList = item.mallList
        if (!mallList.isNullOrEmpty()) {
            binding.ivAvatarMall.isVisible = true
            binding.llyMall.isVisible = true
            ImageLoader.getInstance().loadDrawable(
                context,
                R.drawable.ic_ai_avatar_female,
                binding.ivAvatarMall
            )
            // Clears the cards a recycled holder may still hold from another message before the
            // new ones are added.
            binding.llyMall.removeAllViews()
            mallList.forEach { aiChatMallData ->
                val bingMall = ChatMallItemBinding.inflate(
                    LayoutInflater.from(context),
                    binding.llyMall,
                    false
                )
                bingMall.tvTitle.text = aiChatMallData.name
                bingMall.tvDesc.text = aiChatMallData.subtitle
                // The price goes through `formatHundredthsOneDecimal` and gets a "¥" prefix.
                bingMall.tvPrice.text = "¥" + formatHundredthsOneDecimal(aiChatMallData.price)
                ImageLoader.getInstance().loadImage(
                    context,
                    aiChatMallData.img_url,
                    bingMall.ivPic
                )

                bingMall.root.onClick {
                    CommonActivity.openUrl(context, aiChatMallData.link)
                }

                binding.llyMall.addView(
                    bingMall.root,
                    LinearLayout.LayoutParams(
                        if (deleteMode) maxWidthShowDelete else maxWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )

            }
            // Returning here skips the two lines below, which hide the product area when the list
            // is null or empty.
            return
        }

        binding.ivAvatarMall.isVisible = false
        binding.llyMall.isVisible = false
    }

    /**
     * Rebuilds the list of suggested questions on every bind. Each question becomes a tappable
     * view that passes its text to `onSuggestClick`.
     */
    private fun onBindSuggestQuestion(holder: CustomViewHolder, position: Int) {
        val item = data[position] as ChatItem.SuggestQuestionItem

        // This local `data` shadows the adapter's `data` list for the rest of the method.
        val data = item.suggestQuestionData

        val binding = ChatSuggestQuestionListItemBinding.bind(holder.itemView)

        // The title text depends only on whether `chat_id` is 0.
        binding.tvTitle.text = if (data.chat_id == 0) "可能要问的" else "试着问我"
        binding.containerQuestion.removeAllViews()
        data.list.forEach { question ->
            val bing = ChatSuggestQuestionItemBinding.inflate(
                LayoutInflater.from(context),
                binding.containerQuestion,
                false
            )
            bing.root.text = question
            bing.root.onClick {
                onSuggestClick?.invoke(question)
            }

            binding.containerQuestion.addView(bing.root)
        }
    }


    /**
     * Binds an assistant choice prompt. Options are TextViews built in code. The user's pending
     * picks live in `item.changingSelected`, while `selection.selected` being non-empty marks the
     * prompt as already submitted.
     */
    private fun onBindReceiveSelection(holder: CustomViewHolder, position: Int) {
        val item = data[position] as ChatItem.ReceiveSelectionItem
        val binding = ChatSelectionLeftItemBinding.bind(holder.itemView)

        holder.itemView.isLongClickable = !deleteMode
        holder.itemView.setOnLongClickListener {
            onItemLongClick?.invoke(item, binding.clyContent)
            true
        }

        ImageLoader.getInstance().loadDrawable(
            context,
            R.drawable.ic_ai_avatar_female,
            binding.ivAvatar
        )
        bindTime(binding.tvTime, position, item.createTime)
        binding.ivDelete.tag = item.chatId
        binding.ivDelete.isSelected = selectedIds.contains(item.chatId)
        binding.ivDelete.isVisible = deleteMode
        binding.ivDelete.onClick {
            it.isSelected = !it.isSelected
            updateSelected(it.isSelected, item.chatId)
        }

        // Here `width` is used rather than `maxWidth`, so the bubble is always exactly the full
        // allowed width.
        binding.tvMsg.width = if (deleteMode) maxWidthShowDelete else maxWidth
        //数据
        val selection = item.selection
        // Once anything is stored in `selection.selected`, the options are disabled, the commit
        // button is hidden and the done label shows.
        val commited = selection.selected.isNotEmpty()
        //标题
        binding.tvMsg.text = item.title
        //提示语
        binding.tvDone.isVisible = commited
        //提交按钮
        binding.btnCommit.isVisible = !commited
        binding.btnCommit.text = selection.submit_button.text
        // Commit only passes the chatId and the pending set to the caller. The adapter itself
        // never fills `selection.selected`.
        binding.btnCommit.onClick {
            // 提交选择
            onSelectionChanged?.invoke(item.chatId, item.changingSelected)
        }
        //选项
        binding.rgSelection.removeAllViews()
        // One TextView is created per option and indexed by position. Its selected state is
        // restored from `changingSelected`, which survives rebinding.
        selection.options.forEachIndexed { optionIndex, optionValue ->

            val optionTextView = TextView(context).apply {
                gravity = Gravity.TOP
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.selector_common_icon_checklist),
                    null,
                    null,
                    null
                )
                textSize = 16f
                setTextColor(Color.parseColor("#333333"))
                isSelected = item.changingSelected.contains(optionIndex)
                isEnabled = !commited
                text = optionValue
                // Every option gets 12dp top padding. Bottom padding is 12dp except on the last
                // option, which gets 0.
                setPadding(
                    0,
                    12.dp2px,
                    0,
                    if (optionIndex < selection.options.size - 1) 12.dp2px else 0
                )
                compoundDrawablePadding = 11.dp2px

                // In single mode the set is cleared before adding, so it holds at most one index.
                // With options [A, B, C] and {0} chosen, tapping C gives {2}, and tapping C again
                // gives {}. In multi mode each tap adds or removes only its own index.
                setOnClickListener {
                    isSelected = !isSelected
                    if (selection.isSingle()) {
                        item.changingSelected.clear()
                        if (isSelected) {
                            item.changingSelected.add(optionIndex)
                        }
                    } else {
                        if (isSelected) {
                            item.changingSelected.add(optionIndex)
                        } else {
                            item.changingSelected.remove(optionIndex)
                        }
                    }
                    // The row is rebound so the option views are rebuilt from the updated
                    // `changingSelected`.
                    notifyItemChanged(position)
                }
            }
            binding.rgSelection.addView(optionTextView)
        }
    }

    /**
     * Binds an AI reply by its status. Status 1 shows an animated placeholder, status 2 shows the
     * streaming text without controls, and status 3 shows the final markdown with the full set of
     * controls. Any other status changes only the avatar, the hidden product area and the cleared
     * long-press listeners.
     */
    @SuppressLint("SetTextI18n")
    private fun onBindAiResponse(holder: CustomViewHolder, position: Int) {
        val item = data[position] as ChatItem.AiResponseItem
        val binding = ChatTxtLeftItemBinding.bind(holder.itemView)

        ImageLoader.getInstance().loadDrawable(
            context,
            R.drawable.ic_ai_avatar_female,
            binding.ivAvatar
        )

        // These resets run for every status. The holder may still carry listeners and product
        // views from an earlier bind of this layout.
        binding.ivAvatarMall.isVisible = false
        binding.llyMall.isVisible = false
        binding.root.setOnLongClickListener(null)
        binding.tvMsg.setOnLongClickListener(null)
        when (item.status) {
            1 -> {
                binding.tvMsg.text = "正在思考&输入中..."
                binding.tvMsg.maxWidth = maxWidth
                binding.ivLoading.isVisible = false
                binding.ivAudio.isVisible = false
                binding.ivCollect.isVisible = false
                binding.tvAiTips.isVisible = false
                binding.ivDelete.isVisible = false
                // Any loop already running is stopped, and a fresh scope is created for the
                // placeholder animation on this row.
                this.coroutineScope.cancel()
                this.coroutineScope = CoroutineScope(Dispatchers.Main)
                binding.tvMsg.startLoopVisibleAnim(this.coroutineScope)
                // Recorded so that a later status-3 bind of this same view knows the loop belongs
                // to it.
                loopingView = binding.tvMsg
            }

            2 -> {
                binding.ivLoading.isVisible = false
                binding.ivAudio.isVisible = false
                binding.ivCollect.isVisible = false
                binding.tvAiTips.isVisible = false
                binding.ivDelete.isVisible = false
                // The whole accumulated `contentBuilder` is re-rendered on each streaming bind.
                this.markwonNoTable.setMarkdown(binding.tvMsg, item.contentBuilder.toString())
                // Cancelling ends the placeholder loop. The next line forces the text visible,
                // whatever state the loop left it in.
                this.coroutineScope.cancel()
                binding.tvMsg.isVisible = true
            }

            3 -> {
                // A status-3 bind cancels the scope only when the loop runs on this row's view, so
                // a loop on another row keeps going.
                if (loopingView === binding.tvMsg) this.coroutineScope.cancel()
                binding.tvMsg.isVisible = true
                // Same compare-before-set as in received text, so final content is not reapplied
                // on rebinds.
                markwon.toMarkdown(item.contentBuilder.toString()).apply {
                    if (!binding.tvMsg.text.contentEquals(this)) {
                        markwon.setParsedMarkdown(binding.tvMsg, this)
                    }
                }
                binding.ivLoading.isVisible = false

                binding.tvAiTips.isVisible = item.isAi
                binding.tvAiTips.onClick {
                    context.showToast(R.string.ai_msg_tips)
                }

                // 语音播放
                binding.ivAudio.isVisible = true
                // `isVisible` and then `isInvisible` are both set. The net effect is that the icon
                // keeps its space and is shown only when `showAudioIcon` is true.
                binding.ivAudio.isInvisible = !showAudioIcon
                if (item.isTextSpeaking) {
                    binding.ivAudio.backgroundTintList = context.getColorStateList(R.color.color_FF6C9A)
                    startVoiceAnimation(binding.ivAudio)
                } else {
                    binding.ivAudio.backgroundTintList = context.getColorStateList(R.color.color_999999)
                    stopVoiceAnimation(binding.ivAudio)
                }
                binding.ivAudio.onClick {
                    if (!item.isTextSpeaking) {
                        // 语音播放
                        markTextPlayed(position, item.contentBuilder.toString())
                    } else {
                        onPlayStop?.invoke(position)
                        notifyItemChanged(position)
                    }
                }

                binding.ivDelete.tag = item.chatId
                binding.ivDelete.isSelected = selectedIds.contains(item.chatId)
                binding.ivDelete.isVisible = deleteMode
                binding.ivDelete.onClick {
                    it.isSelected = !it.isSelected
                    updateSelected(it.isSelected, item.chatId)
                }

                binding.tvMsg.maxWidth = if (deleteMode) maxWidthShowDelete else maxWidth

                // Long-press is wired only once the reply is final; statuses 1 and 2 keep the null
                // listeners set at the top.
                binding.root.isLongClickable = !deleteMode
                binding.root.setOnLongClickListener {
                    onItemLongClick?.invoke(item, binding.clyContent)
                    true
                }

                binding.tvMsg.isLongClickable = !deleteMode
                binding.tvMsg.setOnLongClickListener {
                    onItemLongClick?.invoke(item, binding.clyContent)
                    true
                }

                binding.ivCollect.isVisible = false
                binding.ivCollect.isSelected = item.isCollected
                binding.ivCollect.onClick {
                    onCollectChanged?.invoke(item.chatId, item.isCollected)
                    item.isCollected = !item.isCollected
                    notifyItemChanged(position)
                }

                val mallList = item.mallList
                // Same product-card rebuild as in received text. The return skips the hiding lines
                // below it.
                if (!mallList.isNullOrEmpty()) {
                    binding.ivAvatarMall.isVisible = true
                    binding.llyMall.isVisible = true
                    ImageLoader.getInstance().loadDrawable(
                        context,
                        R.drawable.ic_ai_avatar_female,
                        binding.ivAvatarMall
                    )
                    binding.llyMall.removeAllViews()
                    mallList.forEach { aiChatMallData ->
                        val bingMall = ChatMallItemBinding.inflate(
                            LayoutInflater.from(context),
                            binding.llyMall,
                            false
                        )
                        bingMall.tvTitle.text = aiChatMallData.name
                        bingMall.tvDesc.text = aiChatMallData.subtitle
                        bingMall.tvPrice.text = "¥" + formatHundredthsOneDecimal(aiChatMallData.price)
                        ImageLoader.getInstance().loadImage(
                            context,
                            aiChatMallData.img_url,
                            bingMall.ivPic
                        )

                        bingMall.root.onClick {
                            CommonActivity.openUrl(context, aiChatMallData.link)
                        }

                        binding.llyMall.addView(
                            bingMall.root,
                            LinearLayout.LayoutParams(
                                if (deleteMode) maxWidthShowDelete else maxWidth,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        )

                    }
                    return
                }

                binding.ivAvatarMall.isVisible = false
                binding.llyMall.isVisible = false

            }

        }
    }

    /**
     * Mirrors `markTextPlayed`. It calls `onPlayStop` first, clears the speaking flag on
     * receive-text or AI-response items, and rebinds so the icon turns grey and stops. An
     * out-of-range position is caught and printed.
     */
    fun markTextStopped(position: Int) {
        try {
            onPlayStop?.invoke(position)
            when (val item = data[position]) {
                is ChatItem.ReceiveTextItem -> item.isTextSpeaking = false
                is ChatItem.AiResponseItem -> {
                    item.isTextSpeaking = false
                }

                else -> {}
            }
            notifyItemChanged(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var loadingAnimation: AnimationDrawable? = null


    /**
     * Binds the welcome card. Three database lookups for the start of today mark the temperature,
     * ovulation and sex checkboxes, and each checkbox opens its own screen. Up to two link entries
     * are also shown.
     */
    private fun onBindWelcome(holder: CustomViewHolder, position: Int) {
        val item = data[position] as ChatItem.WelcomeTaskItem

        val binding = ChatWelcomeTaskItemBinding.bind(holder.itemView)

        // 体温
        dbUtils.getTemperatureValue(todayStartSeconds).let {
            // A recorded temperature counts only when the returned value is above 0.
            binding.cbTemperature.isSelected = it > 0
            binding.cbTemperature.onClick {
                TemperatureChartActivity.launch(context)
            }
        }
        // 排卵
        dbUtils.getOvulationsOnDay(todayStartSeconds).let {
            //没有时为空列表
            binding.cbOvulate.isSelected = it.isNotEmpty()
            binding.cbOvulate.onClick {
                OvulationMainActivity.launch(context)
            }
        }
        // 同房
        dbUtils.hasSexOnDay(todayStartSeconds).let {
            // Each check is re-queried on every bind, so returning to the list after recording
            // shows the new state once the row is rebound.
            binding.cbSex.isSelected = it
            binding.cbSex.onClick {
                CalendarActivity.launch(context, true)
            }
        }


        // 链接入口
        item.links?.forEachIndexed { index, data ->
            val image = when (index) {
                0 -> binding.ivLink1
                1 -> binding.ivLink2
                else -> null
            }
            val text = when (index) {
                0 -> binding.tvLink1
                1 -> binding.tvLink2
                else -> null
            }

            val container = when (index) {
                0 -> binding.containerLink1
                1 -> binding.containerLink2
                else -> null
            }

            // The image, text and container are null for indices above 1, so links past the second
            // one are skipped.
            image?.let {
                ImageLoader.getInstance().loadImage(context, data.icon, it)
            }
            text?.text = data.text
            // 点击事件
            container?.onClick {
                CommonActivity.openUrl(context, data.link)
            }
        }
    }

    /**
     * Inserts the item and notifies only that position, so the rows after it shift without a full
     * refresh.
     */
    fun addItem(position: Int, item: ChatItem) {
        data.add(position, item)
        notifyItemInserted(position)
    }

    /**
     * Cancelling the scope stops any placeholder loop. A later status-1 bind creates a new scope.
     */
    fun stopAllAnimations() {
        loadingAnimation?.stop()
        coroutineScope.cancel()
    }

    /**
     * Under 60 seconds, the value is zero-padded, so 7 gives 07''. Otherwise minutes and seconds
     * are padded separately, so 125 gives 02''05''.
     */
    @SuppressLint("DefaultLocale")
    fun formatDuration(seconds: Long): String {
        if (seconds < 60) {
            return String.format("%02d''", seconds)
        } else {
            val min = String.format("%02d", seconds / 60)
            val sec = String.format("%02d", seconds % 60)
            return String.format("%s''%s''", min, sec)
        }
    }


    /**
     * Adding is a set add, so ticking the same id twice keeps one entry. Removing an absent id
     * does nothing.
     */
    fun updateSelected(isSelected: Boolean, chatId: Int) {
        if (isSelected) {
            selectedIds.add(chatId)
        } else {
            selectedIds.remove(chatId)
        }
    }

    /**
     * An id of -1 is never returned, even if it was ticked.
     */
    fun getSelectedIds(): List<Int> {
        return selectedIds.filter { it != -1 }.toList()
    }

    /**
     * Clears the whole selection and removes every message-type item whose chatId is in `ids`.
     * Welcome and suggestion items always stay. This method sends no notify call, so the screen
     * does not change until something notifies the adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun deleteChat(ids: List<Int>) {
        selectedIds.clear()
        data.removeAll { item ->
            when (item) {
                is ChatItem.AiResponseItem -> ids.contains(item.chatId)
                is ChatItem.ReceiveSelectionItem -> ids.contains(item.chatId)
                is ChatItem.SendTextItem -> ids.contains(item.chatId)
                is ChatItem.ReceiveTextItem -> ids.contains(item.chatId)
                is ChatItem.SendImageItem -> ids.contains(item.chatId)
                is ChatItem.SendVoiceItem -> ids.contains(item.chatId)
                else -> false
            }
        }
    }

    /**
     * Leaves delete mode and rebinds every row, so the checkboxes hide, long-press returns and
     * bubbles widen back to `maxWidth`.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        deleteMode = false
        selectedIds.clear()
        notifyDataSetChanged()
    }

    /**
     * The text is formatted only when the header is shown, so hidden headers keep whatever text
     * they held before.
     */
    private fun bindTime(timeView: TextView, position: Int, time: Long) {
        timeView.isVisible = isTimeShown(position)
        if (timeView.isVisible) {
            timeView.text = formatTimeDefault(time)
        }
    }

    /**
     * 聊天时间默认格式
     * 如果当前是今天，则显示"今天 HH:mm"
     * 如果当前是昨天，则显示"昨天 HH:mm"
     * 否则，显示"MM月dd日 HH:mm"
     *
     * @param timestamp 时间戳
     * @param showMonthDay 是否显示月日，如果为true，则始终显示"MM月dd日 HH:mm"，否则按今天/昨天/日期显示
     * @return 格式化后的时间字符串
     */
    private fun formatTimeDefault(timestamp: Long, showMonthDay: Boolean = false): String {
        val dateTime = DateUtils.timestamp2DateTime(timestamp)
        return if (showMonthDay) {
            dateTime.format("MM月DD日 hh:mm")
        } else {
            when {
                dateTime.isSameDayAs(DateUtils.today()) -> "今天 ${dateTime.format("hh:mm")}"
                // The message's date-only value is compared with today, and a gap of exactly 1
                // gives the yesterday label. Every other date falls through to the month/day
                // pattern.
                DateUtils.toDateOnly(dateTime)
                    .numDaysFrom(DateUtils.today()) == 1 -> "昨天 ${dateTime.format("hh:mm")}"

                else -> dateTime.format("MM月DD日 hh:mm")
            }
        }
    }

    /**
     * The first row always shows a time header. Every later row shows one only when it is more
     * than `TIME_GAP_MILLIS` newer than the row above it.
     */
    private fun isTimeShown(position: Int): Boolean {
        if (position == 0) return true

        val current = data[position].createTime
        val previous = data[position - 1].createTime

        // The comparison is strict. If the previous row's time is 1000, a current time of 1301
        // shows the header and 1300 does not. Out-of-order times give a negative gap and hide it.
        return (current - previous) > TIME_GAP_MILLIS
    }


}
