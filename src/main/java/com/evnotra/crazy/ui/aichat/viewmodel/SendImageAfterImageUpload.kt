/*
 * Given the image's UploadFile result, stores the uploaded image in the shared imageData holder
 * and then takes one of two paths. If the post has a voice path, it uploads that voice file and
 * chains into SendImageAfterVoiceUpload. Otherwise it posts the message to the bot at once. Both
 * network calls subscribe on the io scheduler. The ObjectRef holders carry the uploaded data out
 * to anyone holding the same refs.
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
import java.io.File

internal class SendImageAfterImageUpload(
    private val imageData: ObjectRef<ImageData>,
    private val postData: AiChatPostMsgData,
    private val model: AiChatVModel,
    private val voiceData: ObjectRef<VoiceData>,
) : (UploadFile) -> ObservableSource<out ResponseBody>? {
    override fun invoke(it: UploadFile): ObservableSource<out ResponseBody>? {
        // image_size comes from the original post data, not the upload result. Both branches read
        // imageData.element with !!, so it must be set before either branch runs.
        imageData.element = ImageData(
            url = it.url,
            image_key = it.key,
            size = postData.image_size
        )
        val voice = postData.voice
        return if (voice != null) {
            val file = File(voice)
            TServerImpl
                .uploadFile(
                    model.getApplication<Application>(),
                    file,
                    "audio/*"
                )
                .subscribeOn(Schedulers.io())
                .flatMap(
                    SendImageAfterVoiceUpload(
                        voiceFile = file,
                        voiceData = voiceData,
                        postData = postData,
                        model = model,
                        imageData = imageData
                    )::invoke
                )
        } else {
            TServerImpl
                .getBot(
                    model.getApplication<Application>(),
                    postData.apply {
                        // apply changes postData in place, so every holder of this object now sees
                        // the uploaded image URL, key and size.
                        image = imageData.element!!.url
                        image_key = imageData.element!!.image_key
                        image_size = imageData.element!!.size
                    }
                )
                .subscribeOn(Schedulers.io())
        }
    }
}
