package com.evnotra.crazy.ui.pregnantcheckreport.edit

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evnotra.crazy.databinding.AnalysisAnimaFragmentBinding
import com.evnotra.crazy.entity.AnalysisImageBean
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.crazy.utils.ImagePicUtils
import com.evnotra.crazy.utils.RxSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Full-screen scan over the picked report picture while it is uploaded and read by the server's
 * report analysis; hands on the uploaded url with the analysis and closes. A failed upload or
 * analysis shows its error and closes without a result.
 */
class AnalysisAnimaFragment : DialogFragment() {

    private var binding: AnalysisAnimaFragmentBinding? = null

    private var onResult: ((Pair<String, AnalysisImageBean>) -> Unit)? = null

    private var scanAnimator: ObjectAnimator? = null

    private var disposable: Disposable? = null

    private val path: String by lazy { requireArguments().getString(ARG_PATH).orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return AnalysisAnimaFragmentBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        ImageLoader.with(requireActivity()).load(File(path)).into(binding.ivImg)
        binding.tvTips.text = "正在识别报告"
        binding.tvPoints.text = "..."
        // The scan line sweeps the picture top to bottom until the answer comes.
        binding.ivImg.post {
            val height = this.binding?.ivImg?.height?.toFloat() ?: return@post
            scanAnimator = ObjectAnimator.ofFloat(binding.ivScaner, View.TRANSLATION_Y, 0f, height).apply {
                duration = 1500
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        }
        analyse()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun analyse() {
        val context = requireContext().applicationContext
        val cacheDir = context.cacheDir.absolutePath
        Observable.fromCallable { ImagePicUtils.compressImage(path, cacheDir) ?: File(path) }
            .subscribeOn(Schedulers.io())
            .flatMap { TServerImpl.uploadFile(context, it, "image/png") }
            .flatMap { file -> TServerImpl.getAnalysisImage(context, file.url).map { file.url to it } }
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : DialogErrorObserver<Pair<String, AnalysisImageBean>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposable = d
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    dismissAllowingStateLoss()
                }

                override fun onNext(data: Pair<String, AnalysisImageBean>) {
                    super.onNext(data)
                    dismissAllowingStateLoss()
                    onResult?.invoke(data)
                }
            })
    }

    override fun onDestroyView() {
        scanAnimator?.cancel()
        disposable?.dispose()
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_PATH = "path"

        /** path is the picked picture on this device. */
        fun show(fragmentManager: FragmentManager, path: String, onResult: (Pair<String, AnalysisImageBean>) -> Unit) {
            val fragment = AnalysisAnimaFragment()
            fragment.arguments = Bundle().apply { putString(ARG_PATH, path) }
            fragment.onResult = onResult
            fragment.show(fragmentManager, "AnalysisAnima")
        }
    }
}
