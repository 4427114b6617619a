/*
 * Backs the AI chat screen by loading quick questions, an optional welcome entry, paged chat
 * history and suggested questions into LiveData. It also sends text, voice and image messages
 * whose replies come back as a stream of JSON lines. Server data comes through TServerImpl, either
 * by blocking calls inside IO coroutines or by Rx chains that hand results to the main thread, and
 * history and detail records become list items through toChatItem. pageIndex is shared paging
 * state: 0 means the first page, the only one that gets the welcome entry, and -1 means nothing is
 * left. After a send, analyzingChatIds and lastAnalysisTime drive a polling loop that reports
 * per-chat analysis progress until the pending list empties or five minutes pass.
 */
package com.evnotra.crazy.ui.aichat.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.ui.aichat.entity.AiChatAnalysisPageData
import com.evnotra.crazy.ui.aichat.entity.AiChatHistoryData
import com.evnotra.crazy.ui.aichat.entity.AiChatPostMsgData
import com.evnotra.crazy.ui.aichat.entity.AiChatResponseStream
import com.evnotra.crazy.ui.aichat.entity.ChatItem
import com.evnotra.crazy.ui.aichat.entity.QuickQuestionData
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.crazy.utils.RxSchedulers
import com.evnotra.crazy.utils.StatusResult
import com.evnotra.crazy.entity.BaseFiled
import com.evnotra.crazy.utils.CustomerExection
import com.evnotra.lib.bznettools.HelperUtils
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.DateUtils
import app.util.FileUtils
import app.util.JsonUtils

/**
 * State lives until onCleared, where the send streams are disposed; coroutines on viewModelScope
 * are cancelled by the framework at the same point, which also ends any polling loop.
 */
class AiChatVModel(application: Application) : AndroidViewModel(application) {

    val tag = "AiChatVModel"

    /**
     * 轮询时间
     */
    private val pollDelay = 20000L

    /**
     * 5分钟不得分析, 则停止轮询分析状态
     */
    private val analysisTimeout = 5 * 60 * 1000

    /**
     * 分页参数id
     */
    private var pageIndex = 0

    /**
     * 聊天历史记录
     */
    private val _historyLiveData = MutableLiveData<StatusResult<List<ChatItem>>>()
    /**
     * For each refresh or loadMore, observers see loading, then success or failure, then idle.
     */
    val historyLiveData: LiveData<StatusResult<List<ChatItem>>> get() = _historyLiveData

    /**
     * 发送消息结果
     */
    private val _sendResultLiveData = MutableLiveData<StatusResult<ChatItem>>()
    val sendResultLiveData: LiveData<StatusResult<ChatItem>> get() = _sendResultLiveData

    /**
     * 分析状态
     */
    private val _analysisStatusLiveData = MutableLiveData<ChatItem.AiResponseItem>()
    val analysisStatusLiveData: LiveData<ChatItem.AiResponseItem> get() = _analysisStatusLiveData

    /**
     * 传递正在分析对象
     */
    private val analyzingChatIds = mutableListOf<Int>()

    /**
     * 每个chat id的分析进度, 解析条目数量
     */
    private val _progressLiveData = MutableLiveData<List<Pair<Int, Int>>>()
    /**
     * Each pair is (chat_id, number of analysis entries returned for it), e.g. (42, 3) for a chat
     * with three entries.
     */
    val progressLiveData: LiveData<List<Pair<Int, Int>>> get() = _progressLiveData

    /**
     * 每个chat id的选择状态
     */
    private val _selectionLiveData = MutableLiveData<Pair<Int, Set<Int>>>()
    /**
     * Set only after the server accepts a choice sent by submitSelection; the pair is (chatId,
     * selected option ids).
     */
    val selectionLiveData: LiveData<Pair<Int, Set<Int>>> get() = _selectionLiveData

    /**
     * 当前正在发送文字消息的 disposable
     */
    private var sendTextDisposable: Disposable? = null

    /**
     * 当前正在发送语音消息的 disposable
     */
    private var sendVoiceDisposable: Disposable? = null

    /**
     * 当前正在发送图片消息的 disposable
     */
    private var sendImageDisposable: Disposable? = null

    /**
     * Every send stream, also one that a newer send of the same kind replaced in the fields above,
     * so that clearing cancels them all.
     */
    private val sendDisposables = CompositeDisposable()

    /**
     * 最后一次发送消息返回的 chat id
     */
    private var lastChatId = 0

    /**
     * 开始轮询分析状态的时间戳
     */
    private var lastAnalysisTime: Long = 0

    /**
     * Starts a coroutine that polls the analyzing list every 20 seconds. lastAnalysisTime is
     * shared by all loops, so each call also extends loops already running, and a loop that resets
     * it to 0 stops every running loop at its next check. Polls happen at 0, 20, ..., 280 seconds
     * and the check at 300 seconds ends the loop, so one call polls at most 15 times.
     */
    fun loopAnalysisIng() {
        this.lastAnalysisTime = System.currentTimeMillis()

        viewModelScope.launch {
            fun timeout(): Boolean {
                // With lastAnalysisTime at 0 the difference is the whole epoch time, far above
                // 300000 ms, so a reset value always counts as timed out.
                return System.currentTimeMillis() - lastAnalysisTime >= analysisTimeout
            }

            while (true) {

                if (timeout()) {
                    lastAnalysisTime = 0
                    break
                }

                val list = getAnalysisIng()
                // An empty reply leaves progress untouched and polling goes on; getAnalysisIng
                // also returns an empty list when the request fails.
                if (list.isNotEmpty()) {
                    val array = list.map {
                        // A chat the server reports is no longer counted as pending; removing an
                        // id that is not in the list does nothing.
                        analyzingChatIds.remove(it.chat_id)
                        it.chat_id to it.data.size
                    }
                    _progressLiveData.value = array
                }

                // Once every id added by a send has been reported, zeroing the start time makes
                // the next check end the loop, after one more 20 second wait.
                if (analyzingChatIds.isEmpty()) {
                    lastAnalysisTime = 0
                }

                // delay suspends instead of blocking, and it is where cancelling viewModelScope
                // stops the loop.
                delay(pollDelay)
            }
        }
    }

    /**
     * 图片压缩后的缓存目录
     */
    val cachePath: String by lazy {
        // The cached images are stored in an "aiChat" folder under the application cache
        // directory, made here so the scaled copy can be written into it.
        (CrazyApplication.getInstance().cacheDir.path + File.separator + "aiChat").also { File(it).mkdirs() }
    }

    /**
     * 快捷问题
     */
    private val _quickQuestionsLiveData = MutableLiveData<StatusResult<List<QuickQuestionData>>>()
    val quickQuestionsLiveData: LiveData<StatusResult<List<QuickQuestionData>>> get() = _quickQuestionsLiveData

    /**
     * 获取快捷问题
     */
    private suspend fun fetchQuickQuestions(): StatusResult<List<QuickQuestionData>> =
        withContext(Dispatchers.IO) {
            // blockingFirst waits for the first emission; an error or an empty source throws and
            // is returned as a failure.
            try {
                val data =
                    TServerImpl.getQuickQuestions(getApplication()).blockingFirst()
                StatusResult.success(data)
            } catch (e: Exception) {
                e.printStackTrace()
                StatusResult.failure(Throwable(e))
            }
        }

    /**
     * Holds null when the suggestion request fails, so observers must handle a missing item.
     */
    private val _suggestLiveData = MutableLiveData<ChatItem.SuggestQuestionItem?>()
    val suggestLiveData: LiveData<ChatItem.SuggestQuestionItem?> get() = _suggestLiveData

    /**
     * 获取下方推荐问题
     */
    private suspend fun fetchSuggestQuestions(chatId: Int): ChatItem.SuggestQuestionItem? =
        withContext(Dispatchers.IO) {
            try {
                val suggestQuestions = TServerImpl.getSuggestQuestions(
                    getApplication(),
                    chatId
                ).blockingFirst()
                // SUGGEST_CHAT_ID is the id this list item type is given. Its time is 0.
                ChatItem.SuggestQuestionItem(AiChatHistoryData.MessageData.SUGGEST_CHAT_ID, 0L, suggestQuestions)
            } catch (e: Exception) {
                // Any failure gives null, which both callers post unchanged.
                e.printStackTrace()
                null
            }
        }

    /**
     * Called for each streamed reply with a positive chat id, so suggestions follow the latest
     * answered chat.
     */
    fun startFetchSuggestQuestions(chatId: Int) {
        viewModelScope.launch {
            _suggestLiveData.value = fetchSuggestQuestions(chatId)
        }
    }

    /**
     * 删除id
     */
    private val _deleteStatusLiveData = MutableLiveData<StatusResult<List<Int>>>()
    val deleteStatusLiveData: LiveData<StatusResult<List<Int>>> get() = _deleteStatusLiveData

    /**
     * Sets loading first, then the result; on success the value carries the same ids that were
     * passed in.
     */
    fun deleteChat(ids: List<Int>) {
        viewModelScope.launch {
            _deleteStatusLiveData.value = StatusResult.loading()
            _deleteStatusLiveData.value = postDeleteChat(ids)
        }
    }

    private suspend fun postDeleteChat(list: List<Int>): StatusResult<List<Int>> =
        withContext(Dispatchers.IO) {

            // Ids are sent as one comma-separated string, e.g. [3, 7] becomes "3,7"; an empty list
            // gives an empty string.
            val ids = list.joinToString(separator = ",")
            try {

                // The reply body is not used; getting past this call without an exception is what
                // counts as success.
                TServerImpl.deleteChat(getApplication(), ids).blockingFirst()

                StatusResult.success(list)

            } catch (e: Exception) {
                e.printStackTrace()
                StatusResult.failure(Throwable(e))
            }
        }

    /**
     * 刷新数据
     */
    fun fetchData() {
        // The steps run one after another in this coroutine: quick questions, welcome entry, first
        // history page, then suggestions. Each step suspends on IO and resumes on the main thread,
        // so the LiveData values are set on the main thread.
        viewModelScope.launch {
            // 获取快捷问题
            _quickQuestionsLiveData.value = fetchQuickQuestions()

            // 获取聊天列表
            _historyLiveData.value = StatusResult.loading()

            // fetchData does not reset pageIndex, so calling it again after a page was loaded
            // continues from the stored cursor and gets no welcome entry unless updateLastId(0)
            // came first.
            val welcomeData = fetchWelcomeData()

            _historyLiveData.value = fetchChatHistory(welcomeData)
            // Idle follows right after the result, so observers must act on the success or failure
            // value when it arrives.
            _historyLiveData.value = StatusResult.idle()

            // Suggestions are requested with chat id 0 here, while streamed replies request them
            // with their own positive chat id.
            _suggestLiveData.value = fetchSuggestQuestions(0)
        }
    }

    /**
     * 是否能加载更多聊天记录
     */
    fun hasMore() = pageIndex > -1

    /**
     * Overrides the paging cursor: -1 makes hasMore false and makes fetchChatHistory return an
     * empty success without a request, while 0 makes the next refresh prepend the welcome entry
     * again.
     */
    fun updateLastId(lastId: Int) {
        pageIndex = lastId
    }

    /**
     * 加载更多聊天记录
     */
    fun loadMore() {
        // When pageIndex is -1, fetchChatHistory answers with an empty list, so calling this past
        // the last page still emits loading, an empty success and idle.
        viewModelScope.launch {
            _historyLiveData.value = StatusResult.loading()
            _historyLiveData.value = fetchChatHistory()
            _historyLiveData.value = StatusResult.idle()
        }
    }

    /**
     * @param welcomeData 欢迎内容, 仅首次刷新时拼接
     */
    private suspend fun fetchChatHistory(welcomeData: AiChatHistoryData.MessageData? = null): StatusResult<List<ChatItem>> {
        if (pageIndex == -1) return StatusResult.success(emptyList())

        return withContext(Dispatchers.IO) {
            try {
                // pageIndex is written from the IO thread inside the chain; the server's last_id
                // becomes the cursor for the next call, and a last_id of -1 makes hasMore false.
                val history = TServerImpl.getChatHistory(getApplication(), pageIndex)
                    .flatMap { data ->
                        // 记录下一页的分页参数
                        pageIndex = data.last_id
                        val messages = data.messages.toMutableList()
                        // The welcome entry goes in front of the page's messages.
                        welcomeData?.let { messages.add(0, it) }
                        // Emitting the messages one at a time lets map convert each one, and
                        // toList gathers them back in order.
                        Observable.fromIterable(messages)
                    }
                    .map { toChatItem(it) }
                    .toList().blockingGet()
                StatusResult.success(history)
            } catch (e: Exception) {
                e.printStackTrace()
                StatusResult.failure(Throwable(e))
            }
        }
    }

    /**
     * 获取欢迎数据
     */
    private suspend fun fetchWelcomeData(): AiChatHistoryData.MessageData? {

        // Any page after the first gets no welcome entry.
        if (pageIndex != 0) {
            return null
        }

        return withContext(Dispatchers.IO) {
            try {

                val entry = CrazyApplication.getInstance().configEntry
                // When the period state's isAiWelcome() is true, a text message from the app
                // config is used; otherwise a task message is built from links fetched from the
                // server.
                if (PeriodStateManager.getInstance().getState().isAiWelcome()) {
                    // Yields null when the config entry or its ai_welcome text is missing or
                    // empty.
                    entry?.ai_welcome?.let {
                        if (it.isNotEmpty()) {
                            AiChatHistoryData.MessageData.createWelcomeMessage(it)
                        } else {
                            null
                        }
                    }

                } else {
                    // blockingLast waits for the source to complete and takes its last value;
                    // links are read with ?. and passed on even when null.
                    val welcomeIndex = TServerImpl.getWelcomeIndex(getApplication()).blockingLast()
                    AiChatHistoryData.MessageData.createWelcomeTaskMessage(welcomeIndex?.links)
                }

            } catch (e: Exception) {
                // A failure only drops the welcome entry; the history still loads.
                e.printStackTrace()
                null
            }
        }
    }


    /**
     * 获取正在分析中的数据
     */
    private suspend fun getAnalysisIng(): List<AiChatAnalysisPageData.AiChatAnalysisListData> =
        withContext(Dispatchers.IO) {
            try {
                // Failures give an empty list, which the polling loop treats the same as nothing
                // to report.
                TServerImpl.getChatAnalysisIng(getApplication()).blockingFirst()
            } catch (e: Exception) {
                e.printStackTrace()
                listOf()
            }
        }

    private val _chatDetailLiveData = MutableLiveData<ChatItem>()
    val chatDetailLiveData: LiveData<ChatItem> get() = _chatDetailLiveData

    /**
     * 获取 chat 详情
     */
    fun getOneChat(chatId: Int?) {
        // A null id does nothing: no request and no LiveData change.
        chatId ?: return

        // Only a successful reply updates chatDetailLiveData; errors are left to
        // DialogErrorObserver.
        TServerImpl.getChatInfo(getApplication(), chatId).compose(RxSchedulers.ioToMainSingle())
            .map { toChatItem(it) }.subscribe(object : DialogErrorObserver<ChatItem>() {
                override fun onNext(t: ChatItem) {
                    super.onNext(t)
                    _chatDetailLiveData.value = t
                }
            })
    }

    /**
     * 将消息数据按角色转换为列表条目
     */
    internal fun toChatItem(data: AiChatHistoryData.MessageData): ChatItem {
        // Picks the item type by role and then by which optional fields are present, and the first
        // match wins; e.g. a user message with both voice_data and an image becomes a
        // SendVoiceItem.
        when (data.role) {
            "assistant" -> {
                val selection = data.selection
                // A selection takes precedence over the welcome ids, and the selected set is
                // copied into a new HashSet, so later changes to the item's choices do not alter
                // data.selection.selected.
                if (selection != null) {
                    return ChatItem.ReceiveSelectionItem(
                        false, data.id, data.create_time, data.content, selection, HashSet(selection.selected)
                    )
                }
                // WELCOME_TASK_CHAT_ID marks the welcome links entry.
                if (data.id == AiChatHistoryData.MessageData.WELCOME_TASK_CHAT_ID) {
                    return ChatItem.WelcomeTaskItem(data.id, data.create_time, data.localWelcomeLinks)
                }
                // WELCOME_CHAT_ID gets false for the first flag, and every other assistant id gets true.
                return ChatItem.ReceiveTextItem(
                    data.id != AiChatHistoryData.MessageData.WELCOME_CHAT_ID, data.id, data.create_time, data.content,
                    isCollected = data.isCollected(), mallList = data.search_keyword_mall
                )
            }
            "user" -> {
                // The analysis count is 0 when analysis_data is null; the same rule holds for
                // image and text items.
                val voiceData = data.voice_data
                if (voiceData != null) {
                    return ChatItem.SendVoiceItem(
                        data.id, data.create_time, voiceData, data.analysis_data?.size ?: 0
                    )
                }
                val image = data.attachment?.image
                if (image != null) {
                    // voice_data passed here is always null, because a message with voice was
                    // already returned above.
                    return ChatItem.SendImageItem(
                        data.id, data.create_time, image, data.content, data.voice_data,
                        data.analysis_data?.size ?: 0
                    )
                }
                return ChatItem.SendTextItem(
                    data.id, data.create_time, data.content, data.analysis_data?.size ?: 0
                )
            }
            "cs" -> return ChatItem.ReceiveTextItem(
                false, data.id, data.create_time, data.content, mallList = data.search_keyword_mall
            )
            "specific" -> return ChatItem.ReceiveTextItem(
                false, data.id, data.create_time, data.content, mallList = data.search_keyword_mall
            )
        }
        // Unknown roles fall back to a received text item with the false flag and no mall list.
        return ChatItem.ReceiveTextItem(false, data.id, data.create_time, data.content)
    }

    /**
     * 提交选择项
     */
    fun submitSelection(chatId: Int, selected: Set<Int>) {
        // Option ids are sent comma-separated, e.g. {2, 5} gives "2,5", in the set's iteration
        // order.
        TServerImpl.getSelectionJson(
            chatId, selected.joinToString(",")
        ).compose(RxSchedulers.ioToMainSingle()).subscribe(object : DialogErrorObserver<JsonElement>() {
            override fun onNext(t: JsonElement) {
                super.onNext(t)
                // The posted pair holds the same set instance that was passed in.
                _selectionLiveData.value = chatId to selected
            }
        })
    }

    /**
     * 发送文字消息
     */
    @SuppressLint("CheckResult")
    fun sendTextMsg(content: String) {

        // Send time in seconds, taken before the request and handed to the response mapper.
        val startTime = DateUtils.nowSeconds()

        // The reply body is read line by line, and each non-blank line is one JSON envelope; a new
        // SendTextResponseMapper is built for each streamed piece, so nothing inside it carries
        // over between pieces.
        sendTextDisposable = TServerImpl.getBot(getApplication(), AiChatPostMsgData(content)).flatMap { responseBody ->

            val reader = BufferedReader(InputStreamReader(responseBody.byteStream()))
            var line: String? = null
            Observable.create<AiChatResponseStream> { emitter ->
                try {
                // Disposal is checked only between lines, so a readLine that is waiting blocks
                // until the next line or the end of the body.
                while (!emitter.isDisposed && reader.readLine().also { line = it } != null) {

                    Log.e(tag, "sendTextMsg: line = $line")

                    // Blank lines are skipped, and a null parse result is skipped too without
                    // raising an error.
                    if (!line.isNullOrBlank()) {
                        val data: BaseFiled<AiChatResponseStream>? = JsonUtils.fromJsonType(
                            line, object : TypeToken<BaseFiled<AiChatResponseStream>>() {}.type
                        )
                        Log.e(tag, "sendTextMsg: data = $data")

                        if (data != null) {
                            // Only error_code 0 with a payload is emitted; any other envelope
                            // becomes a CustomerExection. After onError, RxJava's create emitter
                            // reports itself disposed, so the loop exits at its next check.
                            if (data.error_code == 0 && data.data != null) {
                                emitter.onNext(data.data)
                            } else {
                                emitter.onError(CustomerExection(data))
                            }
                        }
                    }
                }
                } finally {
                    // Reader and body are closed in every case; an IOException from readLine still
                    // reaches the subscriber, because create routes thrown exceptions to onError.
                    reader.close()
                    responseBody.close()
                }
                // After an error this completion is ignored, as the emitter is already disposed.
                emitter.onComplete()
            }
        }.map { stream ->
            SendTextResponseMapper(startTime, content)(stream)
        }.subscribeSendMsg()
    }

    /**
     * 发送语音消息
     */
    @SuppressLint("CheckResult")
    fun sendVoiceMsg(file: File, duration: Int) {

        val startTime = DateUtils.nowSeconds()

        // One holder is handed to both SendVoiceAfterUpload and SendVoiceResponseMapper, so
        // whatever the first stores in its element is what the second reads.
        val voiceRef = Ref.ObjectRef<AiChatHistoryData.VoiceData>()

        // The upload runs first on the IO scheduler, and its result goes to SendVoiceAfterUpload,
        // whose response body is then read as a stream of lines.
        sendVoiceDisposable = TServerImpl.uploadFile(getApplication(), file, "audio/*").subscribeOn(Schedulers.io()).flatMap(SendVoiceAfterUpload(file, voiceRef, duration, this)::invoke).flatMap { responseBody ->

            val reader = BufferedReader(InputStreamReader(responseBody.byteStream()))
            var line: String? = null
            Observable.create<AiChatResponseStream> { emitter ->
                try {
                // Same envelope rules as the text send: blank or unparsed lines are skipped,
                // error_code 0 with data is emitted, and anything else ends the stream.
                while (!emitter.isDisposed && reader.readLine().also { line = it } != null) {

                    Log.e(tag, "sendTextMsg: line = $line")

                    if (!line.isNullOrBlank()) {
                        val data: BaseFiled<AiChatResponseStream>? = JsonUtils.fromJsonType(
                            line, object : TypeToken<BaseFiled<AiChatResponseStream>>() {}.type
                        )
                        Log.e(tag, "sendTextMsg: data = $data")

                        if (data != null) {
                            if (data.error_code == 0 && data.data != null) {
                                emitter.onNext(data.data)
                            } else {
                                emitter.onError(CustomerExection(data))
                            }
                        }
                    }
                }
                } finally {
                    reader.close()
                    responseBody.close()
                }
                emitter.onComplete()
            }
        }.map { stream ->
            SendVoiceResponseMapper(startTime, voiceRef, duration)(stream)
        }.subscribeSendMsg()
    }

    /**
     * 发送图片消息
     */
    fun sendImageMsg(postData: AiChatPostMsgData) {

        val startTime = DateUtils.nowSeconds()

        val imageRef = Ref.ObjectRef<AiChatHistoryData.ImageData>()
        // Both holders are shared between SendImageAfterImageUpload and SendImageResponseMapper in
        // the same way as in the voice send.
        val voiceRef = Ref.ObjectRef<AiChatHistoryData.VoiceData>()

        // postData.image must be non-null; a null path throws here, on the calling thread, before
        // anything is sent.
        val file = File(postData.image!!)
        // The scaled copy goes under cachePath with the source file's name, e.g. photo.jpg becomes
        // <cache>/aiChat/photo.jpg, and the original file is uploaded if saveScaledPng returns
        // null. This scaling runs on the caller's thread.
        val scaleFile =
            FileUtils.saveScaledPng(file.path, cachePath + File.separator + file.name) ?: file

        sendImageDisposable = TServerImpl.uploadFile(getApplication(), scaleFile, "image/*").subscribeOn(Schedulers.io())
            .flatMap(SendImageAfterImageUpload(imageRef, postData, this, voiceRef)::invoke).flatMap { responseBody ->

            val reader = BufferedReader(InputStreamReader(responseBody.byteStream()))
            var line: String? = null
            Observable.create<AiChatResponseStream> { emitter ->
                try {
                while (!emitter.isDisposed && reader.readLine().also { line = it } != null) {

                    Log.e(tag, "sendTextMsg: line = $line")

                    if (!line.isNullOrBlank()) {
                        val data: BaseFiled<AiChatResponseStream>? = JsonUtils.fromJsonType(
                            line, object : TypeToken<BaseFiled<AiChatResponseStream>>() {}.type
                        )
                        Log.e(tag, "sendTextMsg: data = $data")

                        if (data != null) {
                            if (data.error_code == 0 && data.data != null) {
                                emitter.onNext(data.data)
                            } else {
                                emitter.onError(CustomerExection(data))
                            }
                        }
                    }
                }
                } finally {
                    reader.close()
                    responseBody.close()
                }
                emitter.onComplete()
            }
        }.map { stream ->
            SendImageResponseMapper(startTime, imageRef, postData, voiceRef)(stream)
        }.subscribeSendMsg()
    }


    /**
     * Shared tail of all three sends: it sets loading first, delivers each mapped item on the main
     * thread and turns errors into a code and message.
     */
    @SuppressLint("CheckResult")
    private fun Observable<ChatItem>.subscribeSendMsg(): Disposable {
        return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // subscribeOn and observeOn both pass onSubscribe down on the subscribing thread,
                // so this runs at once on the caller's thread; LiveData.setValue needs the main
                // thread, so the send methods must be called from it.
                _sendResultLiveData.value = StatusResult.loading()
            }.subscribe({ item ->
                if (item.isSend) {
                    // A sent item records its chat id as pending analysis and as lastChatId, which
                    // the error branch later removes.
                    analyzingChatIds.add(item.chatId)
                    lastChatId = item.chatId
                    _sendResultLiveData.value = StatusResult.success(item)
                } else if (item is ChatItem.AiResponseItem) {
                    val value = _analysisStatusLiveData.value
                    // A reply is posted unless both it and the current value have status 1, so
                    // repeated status-1 pieces reach observers once; e.g. current 1 and new 1 is
                    // skipped, current 1 and new 2 is posted, and a first value is always posted.
                    if (item.status != 1
                        || value == null || value.status != 1
                    ) {
                        this@AiChatVModel._analysisStatusLiveData.value = item
                    }
                    val chatId = item.chatId
                    // Every reply piece with a positive chat id starts another polling coroutine,
                    // resets lastAnalysisTime and requests suggestions for that chat.
                    if (chatId > 0) {
                        loopAnalysisIng()
                        startFetchSuggestQuestions(chatId)
                    }
                }

            }, {
                val code: Int
                val msg: String
                if (it is CustomerExection) {

                    // Only CustomerExection is checked against connectivity: offline gives -9998
                    // with a fixed message asking the user to check the network, and online gives
                    // the server's own code and text.
                    if (!HelperUtils.isNetworkAvailable(getApplication())) {
                        code = -9998
                        msg = "对不起,无法连接到服务器,请检查网络"
                    } else {

                        code = it.errorCode
                        msg = it.errorString
                    }
                } else {
                    // Any other throwable, including I/O failures while reading the stream, gives
                    // -9996 with its message, or an empty string if it has none.
                    code = -9996
                    msg = it.message ?: ""
                }
                _sendResultLiveData.value = StatusResult.error(code, msg)
                // Taking lastChatId out of the pending list means a failed send can leave the list
                // empty, which lets the polling loop end.
                analyzingChatIds.remove(lastChatId)
                this@AiChatVModel.lastChatId = 0

            }, {
            }).also { sendDisposables.add(it) }
    }

    /**
     * Disposes the latest send of each kind and then the composite, which also holds older sends;
     * a disposed stream leaves its reader loop at the next line check and closes the body.
     */
    override fun onCleared() {
        super.onCleared()
        sendTextDisposable?.dispose()
        sendVoiceDisposable?.dispose()
        sendImageDisposable?.dispose()
        sendDisposables.dispose()
    }
}
