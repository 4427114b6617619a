/*
 * Given a voice file's upload result, deletes the local file and stores the uploaded voice, with
 * its duration, in the shared voiceData holder. It then posts a new voice-only AiChatPostMsgData
 * to the bot on the io scheduler.
 */
package com.evnotra.crazy.ui.aichat.viewmodel

import android.app.Application
import com.evnotra.crazy.entity.UploadFile
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.ui.aichat.entity.AiChatHistoryData.VoiceData
import com.evnotra.crazy.ui.aichat.entity.AiChatPostMsgData
import kotlin.jvm.internal.Ref.ObjectRef
import okhttp3.ResponseBody
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import app.util.FileUtils
import java.io.File

internal class SendVoiceAfterUpload(
    private val file: File,
    private val voiceData: ObjectRef<VoiceData>,
    private val duration: Int,
    private val model: AiChatVModel,
) : (UploadFile) -> ObservableSource<out ResponseBody>? {
    override fun invoke(it: UploadFile): ObservableSource<out ResponseBody>? {
        // 删除语音文件
        FileUtils.deleteFileReturningSize(file)
        // The duration is stored as size; the same url, key and duration go into both the holder
        // and the request.
        voiceData.element = VoiceData(
            voice = it.url,
            voice_key = it.key,
            size = duration
        )
        // A new post object is built here, so no text or image fields are sent with the voice.
        return TServerImpl
            .getBot(
                model.getApplication<Application>(),
                AiChatPostMsgData(voice = it.url, voice_key = it.key, voice_size = duration),
            )
            .subscribeOn(Schedulers.io())
    }
}
