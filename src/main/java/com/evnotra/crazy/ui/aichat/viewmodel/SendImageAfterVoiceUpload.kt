/*
 * Final step when an image message also carries voice. It deletes the local voice file, records
 * the uploaded voice in voiceData, then writes both the image and voice fields into postData and
 * posts it to the bot on the io scheduler. It depends on imageData already being set by the image
 * step, because the !! reads throw a NullPointerException otherwise.
 */
package com.evnotra.crazy.ui.aichat.viewmodel

import android.app.Application
import com.evnotra.crazy.entity.UploadFile
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.ui.aichat.entity.AiChatHistoryData.ImageData
import com.evnotra.crazy.ui.aichat.entity.AiChatHistoryData.VoiceData
import com.evnotra.crazy.ui.aichat.entity.AiChatPostMsgData
import kotlin.jvm.internal.Ref.ObjectRef
import okhttp3.ResponseBody
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import app.util.FileUtils
import java.io.File

internal class SendImageAfterVoiceUpload(
    private val voiceFile: File,
    private val voiceData: ObjectRef<VoiceData>,
    private val postData: AiChatPostMsgData,
    private val model: AiChatVModel,
    private val imageData: ObjectRef<ImageData>,
) : (UploadFile) -> ObservableSource<out ResponseBody>? {
    override fun invoke(it: UploadFile): ObservableSource<out ResponseBody>? {
        // 删除语音文件
        FileUtils.deleteFileReturningSize(voiceFile)
        // size falls back to 0 when voice_size is null, so the stored VoiceData always has a size.
        voiceData.element = VoiceData(
            voice = it.url,
            voice_key = it.key,
            size = postData.voice_size ?: 0
        )
        return TServerImpl
            .getBot(
                model.getApplication<Application>(),
                postData.apply {
                    image = imageData.element!!.url
                    image_key = imageData.element!!.image_key
                    image_size = imageData.element!!.size
                    voice = voiceData.element!!.voice
                    voice_key = voiceData.element!!.voice_key
                    voice_size = voiceData.element!!.size
                }
            )
            .subscribeOn(Schedulers.io())
    }
}
