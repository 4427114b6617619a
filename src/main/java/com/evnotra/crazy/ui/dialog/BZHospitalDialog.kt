package com.evnotra.crazy.ui.dialog

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import com.evnotra.crazy.databinding.DialogBzHospitalBinding
import com.evnotra.crazy.R
import kotlin.math.abs
import pl.droidsonroids.gif.AnimationListener
import pl.droidsonroids.gif.GifDrawable

class BZHospitalDialog : BaseDialogFragment<DialogBzHospitalBinding>(), AnimationListener {

    companion object {
        @JvmStatic
        fun newInstance() = BZHospitalDialog()
    }

    private val gifDrawableLazy by lazy { GifDrawable(resources, R.raw.bz_hospital) }

    private var lineAnimator: ObjectAnimator? = null

    /**
     * 滑动之后触发
     */
    var onSwipeCallback: (() -> Unit)? = null


    override fun onAnimationCompleted(loopNumber: Int) {
        gifDrawableLazy.removeAnimationListener(this)
        dismiss()
    }

    override fun onDestroyView() {
        lineAnimator?.cancel()
        lineAnimator = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCancelable = false
        gifDrawableLazy.pause()
        binding.ivHospital.setImageDrawable(gifDrawableLazy)
        gifDrawableLazy.addAnimationListener(this)

        binding.ivLine.run {
            isVisible = true
            lineAnimator = ObjectAnimator.ofFloat(binding.ivLine, "alpha", 0f, 1f).apply {
                duration = 800
                repeatMode = ObjectAnimator.REVERSE
                repeatCount = ObjectAnimator.INFINITE
                start()
            }
        }

        var downY = 0f
        binding.root.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    val diff = abs(event.y - downY)
                    if (diff > binding.ivLine.height * 0.4f) {
                        onSwipeCallback?.invoke()
                        binding.ivLine.isVisible = false
                        gifDrawableLazy.start()
                        binding.root.isEnabled = false
                    }
                }
            }
            true
        }
    }
}
