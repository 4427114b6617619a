/*
 * Shows a full-screen preview of a local image and lets the user attach a typed or recorded
 * question to it. The image path arrives as an intent extra. When the input view sends text or a
 * voice recording, the activity packs the message, the image path and the image's pixel size into
 * an AiChatPostMsgData, returns it with RESULT_OK and closes. Only startForResult delivers that
 * result back to a caller; start opens the same screen with no receiver for the result.
 */
package com.evnotra.crazy.ui.aichat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.evnotra.crazy.databinding.AiReportPreviewActivityBinding
import com.evnotra.crazy.ui.aichat.entity.AiChatPostMsgData
import com.evnotra.crazy.ui.base.BaseViewBindingActivity
import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.crazy.utils.PhotoPickerHelper
import com.evnotra.crazy.utils.leancloud.SoftKeyboardUtil
import com.evnotra.lib.utilandview.extension.onClick
import com.luck.picture.lib.entity.LocalMedia
import app.util.StatusBarUtil

/**
 * 报告预览
 */
class AiPhotoPreviewActivity : BaseViewBindingActivity<AiReportPreviewActivityBinding>() {

    companion object {
        const val EXTRA_FILE_KEY = "extra_file"
        const val EXTRA_IMAGE_DATA_KEY = "extra_image_data"

        @JvmStatic
        fun start(
            context: Context,
            filePath: String
        ) {
            val intent = Intent(context, AiPhotoPreviewActivity::class.java)
            // Android requires a new task when an activity is started from a context that is not
            // itself an activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_FILE_KEY, filePath)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startForResult(
            context: Context,
            filePath: String,
            activityResult: ActivityResultLauncher<Intent>
        ) {
            val intent = Intent(context, AiPhotoPreviewActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(EXTRA_FILE_KEY, filePath)
            activityResult.launch(intent)
        }
    }

    private val filePath by lazy {
        // Falls back to an empty path when the extra is missing, which skips the image loading in
        // initUI.
        intent?.getStringExtra(EXTRA_FILE_KEY) ?: ""
    }

    /**
     * Built only on the first send, since both send callbacks read its width and height.
     */
    private val localImageMedia: LocalMedia by lazy {
        PhotoPickerHelper.createLocalMedia(this, filePath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
    }

    override fun initUI() {
        super.initUI()
        StatusBarUtil.setStatusBarColors(this, Color.BLACK, Color.BLACK, false)
        getBinding().ivBack.onClick { onBackPressedDispatcher.onBackPressed() }
        if (filePath.isNotEmpty()) ImageLoader.getInstance().load(this, filePath, getBinding().ivReport)

        // Hides the input view's bottom area while the soft keyboard is shown and restores it when
        // the keyboard closes.
        SoftKeyboardUtil().setKeyboardListener(this) { _, visibility ->
            getBinding().inputView.setBottomVisible(!visibility)
        }

        getBinding().inputView.run {
            setTint("请帮我解读报告")
            onSendText = {
                setResult(RESULT_OK, Intent().apply {
                    // image_size is written as width,height; for example, a 1080 by 1920 image
                    // gives "1080,1920".
                    putExtra(
                        EXTRA_IMAGE_DATA_KEY,
                        AiChatPostMsgData(
                            it,
                            image = filePath,
                            image_size = "${localImageMedia.width},${localImageMedia.height}"
                        )
                    )
                })
                finish()
            }
            // A voice message carries the recording's absolute path and its duration instead of
            // text, along with the same image fields as a text message.
            onSendRecord = { file, duration ->
                setResult(RESULT_OK, Intent().apply {
                    putExtra(
                        EXTRA_IMAGE_DATA_KEY,
                        AiChatPostMsgData(
                            voice = file.absolutePath,
                            voice_size = duration,
                            image_size = "${localImageMedia.width},${localImageMedia.height}",
                            image = filePath
                        )
                    )
                })
                finish()
            }
        }
    }
}
