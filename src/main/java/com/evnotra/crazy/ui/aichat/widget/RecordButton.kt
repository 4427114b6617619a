/*
 * A press-and-hold button that records speech. While a finger is down it shows a centred dialog
 * with a running mm:ss timer. Touch events drive a three-state gesture machine. Sliding above the
 * button switches to cancel mode. On release the file is either passed to onFinishRecord or
 * deleted. The dialog's show and dismiss listeners start and stop the timer. recordSeconds is
 * shared between the timer thread and the UI thread.
 */
package com.evnotra.crazy.ui.aichat.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.LcimChatRecordLayoutBinding
import com.evnotra.crazy.utils.PermissionFlowHelper
import permission.PermissionChecker
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.TimeZone

class RecordButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "RecordButton"
        /**
         * finishRecording compares with <=, so a count of exactly 1 is rejected. Because the first
         * timer tick runs immediately, releasing within the first second leaves recordSeconds at 1
         * and discards the take.
         */
        const val MIN_RECORD_SECONDS = 1 // 录音最少录制多久，1s
    }

    /**
     * IDLE means no accepted press, so MOVE and UP are ignored. SLIDE_UP_TO_CANCEL means releasing
     * sends. RELEASE_TO_CANCEL means the finger is above the button and releasing discards.
     */
    internal enum class RecordGestureState {
        IDLE, SLIDE_UP_TO_CANCEL, RELEASE_TO_CANCEL
    }

    private val recordIndicator: Dialog by lazy {
        Dialog(context, R.style.lcim_record_dialog_style)
    }
    private val recordViewBinding: LcimChatRecordLayoutBinding by lazy {
        LcimChatRecordLayoutBinding.inflate(LayoutInflater.from(context), null, false)
    }
    private var timer: Timer? = null
    /**
     * Reset to 0 when the dialog is shown and incremented once per second by RecordTimerTask on
     * the timer's thread.
     */
    private var recordSeconds = 0

    private var recordFile: File? = null
    var onFinishRecord: ((file: File, duration: Int) -> Unit)? = null
    private var saving = false
    private var gestureState: RecordGestureState = RecordGestureState.IDLE

    init {
        initViews()
        initRecordIndicator()
    }

    fun initViews() {
    }

    private fun prepareRecording() {

    }

    /**
     * Requires the context to be a FragmentActivity, since the cast throws otherwise. Returns true
     * only when audio permission is already held; otherwise it starts the permission request and
     * the press is not accepted.
     */
    fun checkPermissionAndRecord(): Boolean {
        val activity = context as FragmentActivity
        val permissionChecker = PermissionChecker(activity)

        return if (permissionChecker.hasPermission(android.Manifest.permission.RECORD_AUDIO)) {
            prepareRecording()
            recordIndicator.show()
            true
        } else {
            PermissionFlowHelper.requestPermission(
                context as FragmentActivity,
                android.Manifest.permission.RECORD_AUDIO,
                PermissionFlowHelper.buildRationale(
                    "如需发送语音，她扶需要获取你手机的“录音”权限哦~",
                    "如需发送语音，她扶需要获取你手机的“录音”权限哦，你可以前往手机设置-应用管理-她扶-权限管理，打开录音权限哦",
                    "发送语音需要系统录制音频权限!",
                    0
                )
            ) { }
            // Returning false keeps gestureState IDLE, so the user must press again after granting
            // permission.
            false
        }
    }

    fun finishRecording() {
        resetRecordState()
        recordIndicator.dismiss()
        // A cancel gesture deletes the file before any duration check.
        if (gestureState == RecordGestureState.RELEASE_TO_CANCEL) {
            deleteRecordFile()
        } else {
            if (recordSeconds <= MIN_RECORD_SECONDS) {
                Toast.makeText(context, "多说点吧～", Toast.LENGTH_SHORT).show()
                deleteRecordFile()
            } else {
                saving = true
                // If no file is set, the callback is not invoked at all.
                recordFile?.apply {
                    onFinishRecord?.invoke(this, recordSeconds)
                    saving = false
                    recordFile = null
                }
            }
        }
    }
    fun deleteRecordFile() {
        recordFile?.run { if (exists()) delete() }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Always returns true so the button keeps receiving the MOVE and UP events of the gesture
        // that began here.
        when (event!!.action) {
            MotionEvent.ACTION_CANCEL -> {
                text = "按住 说话"
                cancelRecording()
            }

            MotionEvent.ACTION_DOWN -> if (checkPermissionAndRecord()) {
                text = "松开 发送"
                // starts from slide up to cancel status
                setTextViewByStatus(RecordGestureState.SLIDE_UP_TO_CANCEL)
                gestureState = RecordGestureState.SLIDE_UP_TO_CANCEL
            }

            MotionEvent.ACTION_UP -> if (gestureState != RecordGestureState.IDLE) {
                if (gestureState == RecordGestureState.RELEASE_TO_CANCEL) {
                    cancelRecording()
                } else {
                    finishRecording()
                }
                text = "按住 说话"
                gestureState = RecordGestureState.IDLE
            }

            MotionEvent.ACTION_MOVE -> if (gestureState != RecordGestureState.IDLE) {
                // Touch y is relative to the view's top edge. For example, y = -5 means the finger
                // is above the button, so releasing there cancels.
                if (event.y < 0) {
                    gestureState = RecordGestureState.RELEASE_TO_CANCEL
                    text = "松开手指，取消发送"
                } else {
                    gestureState = RecordGestureState.SLIDE_UP_TO_CANCEL
                    text = "松开 发送"
                }
                setTextViewByStatus(gestureState)
            }
        }
        return true
    }

    /**
     * The else branch covers IDLE and leaves the dialog views as they are.
     */
    private fun setTextViewByStatus(state: RecordGestureState) {
        recordViewBinding.run {
            when (state) {
                RecordGestureState.SLIDE_UP_TO_CANCEL -> {
                    textView.text = "松开发送，上滑取消"
                    ivCancel.visibility = View.GONE
                    imageView.visibility = View.VISIBLE
                    tvTimer.visibility = View.VISIBLE
                }

                RecordGestureState.RELEASE_TO_CANCEL -> {
                    textView.text = "松开手指，取消发送"
                    ivCancel.visibility = View.VISIBLE
                    imageView.visibility = View.GONE
                    tvTimer.visibility = View.INVISIBLE
                }

                else -> {}
            }
        }
    }

    fun cancelRecording() {
        resetRecordState()
        recordIndicator.dismiss()
        deleteRecordFile()
    }

    fun resetRecordState() {

    }

    /**
     * Called from init, so the dialog and its listeners exist before the first touch. The timer's
     * lifetime matches the dialog's visibility.
     */
    fun initRecordIndicator() {
        recordViewBinding.run {
            ivCancel.visibility = View.GONE
            recordIndicator.setContentView(
                recordViewBinding.root, WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT
                )
            )
        }
        recordIndicator.setOnDismissListener { di ->
            timer?.cancel()
        }
        recordIndicator.window!!.attributes.gravity = Gravity.CENTER
        // A new Timer is created on each show because a cancelled java.util.Timer cannot schedule
        // again. The task runs at once, then every 1000 ms.
        recordIndicator.setOnShowListener { di ->
            val timer = Timer()
            recordSeconds = 0
            timer.schedule(
                RecordTimerTask(this@RecordButton, recordViewBinding), 0L, 1000L
            )
            this@RecordButton.timer = timer
        }
    }

    /**
     * run executes on the Timer's background thread, so the label update is posted to the view's
     * UI thread.
     */
    internal class RecordTimerTask(
        private val button: RecordButton, private val binding: LcimChatRecordLayoutBinding
    ) : TimerTask() {
        @SuppressLint("SimpleDateFormat")
        var timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
        var elapsedDate = Date()

        override fun run() {
            // Formatting happens before the increment, so the first tick shows 00:00.
            elapsedDate.time = button.recordSeconds * 1000L

            val elapsedStr = timeFormat.format(elapsedDate)
            binding.tvTimer.post { binding.tvTimer.text = elapsedStr }

            button.recordSeconds += 1
        }

    }
}
