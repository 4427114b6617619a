/*
 * Lets the user add a prenatal check report to an archive that arrives in the launching intent.
 * The user can open the editor empty for direct input, or pick images after a report-type dialog.
 * A quick-edit choice picks one image and shows an analysis animation whose result feeds the
 * editor. The other choice picks up to nine images and hands them to a view model for upload. The
 * fragment observes the upload status to show and dismiss a loading dialog and, on success, opens
 * the editor with the returned list; each of these three paths ends in ReportEditFragment.start
 * with the same archive.
 */
package com.evnotra.crazy.ui.pregnantcheckreport

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.util.StatusBarUtil
import com.evnotra.crazy.databinding.UploadReportFragmentBinding
import com.evnotra.crazy.entity.AnalysisImageBean
import com.evnotra.crazy.entity.AntenatalArchiveBean
import com.evnotra.crazy.ui.base.BaseFragmentActivity
import com.evnotra.crazy.ui.base.BaseViewBindingFragment
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.ui.pregnantcheckreport.edit.AnalysisAnimaFragment
import com.evnotra.crazy.ui.pregnantcheckreport.edit.ReportEditFragment
import com.evnotra.crazy.utils.ActivityStack
import com.evnotra.crazy.utils.DialogUtils
import com.evnotra.crazy.utils.PhotoPickerHelper
import com.evnotra.crazy.utils.StatusResult
import com.evnotra.crazy.views.LoadingDialog
import com.evnotra.lib.utilandview.utils.DensityUtil

/**
 * 上传孕检报告
 */
class UploadReportFragment : BaseViewBindingFragment<UploadReportFragmentBinding>() {

    companion object {
        const val GROUP_UPLOAD_KEY = "GROUP_UPLOAD"
        /**
         * Key under which start stores the archive in the intent and under which the lazy archive
         * property reads it back.
         */
        const val ARCHIVE_EXTRA_KEY = "AntenatalArchiveBean"

        fun start(context: Context, archive: AntenatalArchiveBean) {
            val intent = Intent().apply {
                putExtra(ARCHIVE_EXTRA_KEY, archive)
            }
            CommonActivity.startWithIntent(context, UploadReportFragment::class.java, intent)
        }
    }

    private val imageViewModel by lazy {
        ViewModelProvider(this).get(UploadReportImageViewModel::class.java)
    }

    /**
     * This is read once, on first use, from the host activity's intent. The cast throws if the
     * activity was launched without the archive extra that start puts in.
     */
    private val archive by lazy {
        requireActivity().intent.getSerializableExtra(ARCHIVE_EXTRA_KEY) as AntenatalArchiveBean
    }

    /**
     * Holds the dialog shown on LOADING, so the SUCCESS and ERROR branches can dismiss it.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtil.setLightStatusBar(requireActivity(), true)

        //标题栏
        binding.tbvTitleBar.binding.tvRight.run {
            text = "拍摄技巧"
            setTextColor(Color.parseColor("#333333"))
            setOnClickListener { onShotSkillClick(it) }
            visibility = View.VISIBLE
        }
        binding.tvInputDirect.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvInputDirect.setOnClickListener { onDirectInputClick(it) }
        // Adds the status bar height to the title bar's top padding so its contents sit below the
        // status bar.
        binding.tbvTitleBar.apply {
            setPadding(
                paddingLeft, DensityUtil.getStatusBarHeight2(),
                paddingRight, paddingBottom
            )
        }

        //示例报告
        binding.tv2.setOnClickListener(::onExampleClick)
        binding.ivUpload.setOnClickListener(::onUploadClick)

        imageViewModel.uploadStatus().observe(viewLifecycleOwner) {
            when (it.status) {
                StatusResult.Status.LOADING -> {
                    loadingDialog = DialogUtils.createLoadingDialog(requireActivity(), null)
                    DialogUtils.showDialog(loadingDialog!!)
                }
                StatusResult.Status.SUCCESS -> {
                    DialogUtils.dismissDialog(loadingDialog)
                    // Here data is the uploaded image list, so the editor opens with those images
                    // and no analysis result.
                    openReportEditWithImages(it.data!!, null)
                }
                StatusResult.Status.ERROR -> {
                    DialogUtils.dismissDialog(loadingDialog)
                }
                else -> {}
            }
        }
    }

    private fun onExampleClick(v: View) {
        ExampleReportDialogFragment().show(childFragmentManager, "ExampleReport")
    }

    private fun onUploadClick(v: View) {
        ReportTypeDialogFragment().apply {
            // The dialog reports a Boolean choice, which pickerImg treats as quick edit or not.
            onResult = ::pickerImg
        }.show(childFragmentManager, "TypeDialog")
    }

    private fun onDirectInputClick(v: View) {
        openReportEditWithImages(emptyList(), null)
    }

    private fun onShotSkillClick(v: View) {
        ShotSkillFragment.start(requireContext())
    }

    private fun pickerImg(isQuickEdit: Boolean) {
        // Quick edit allows one image because onFilesPicked then calls single() on the list.
        // Otherwise up to nine are allowed; for example, picking 4 files sends a 4-entry list to
        // uploadImages.
        val max = if (isQuickEdit) 1 else 9
        PhotoPickerHelper.with(requireActivity() as BaseFragmentActivity)
            .maxCount(max)
            .setCameraEnabled(false)
            .onPicked { onFilesPicked(isQuickEdit, it) }
            .start()
    }

    private fun onFilesPicked(isQuickEdit: Boolean, it: List<String>) {
        // Registers the host activity under the upload group before either branch continues.
        ActivityStack.getInstance().addToGroup(GROUP_UPLOAD_KEY, requireActivity())
        val list = PhotoPickerHelper.getFilesByPath(it)
        if (isQuickEdit) {
            showAnalysisAnima(list.single())
        } else {
            imageViewModel.uploadImages(list)
        }
    }

    private fun showAnalysisAnima(url: String) {
        AnalysisAnimaFragment.show(childFragmentManager, url)
        {
            // The callback pair carries the image in first and the analysis result in second. The
            // editor gets a one-item list with that result.
            it.second.let { bean -> openReportEditWithImages(listOf(it.first), bean) }
        }
    }

    private fun openReportEditWithImages(urls: List<String>, bean: AnalysisImageBean?) {
        requireContext().let { ReportEditFragment.start(it, archive, urls, bean) }
    }
}
