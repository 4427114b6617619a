/*
 * Creates or edits an antenatal archive inside CommonActivity. The launch extras choose add or
 * edit mode and may supply a bean that prefills the form. The user fills in a nickname, due date
 * and hospital, and can pick an avatar to upload. The view model handles upload, save and delete,
 * while the fragment observes each result: it stores the returned avatar URL, or finishes the
 * activity when a save or delete succeeds. The commit button's enabled state also serves as the
 * back-press test for unsaved input.
 */
package com.evnotra.crazy.ui.pregnantcheckreport

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import util.DateUtils
import app.util.StatusBarUtil
import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.EditAntenatalArchiveFragmentBinding
import com.evnotra.crazy.entity.AntenatalArchiveBean
import com.evnotra.crazy.ui.base.BaseFragmentActivity
import com.evnotra.crazy.ui.base.BaseViewBindingFragment
import com.evnotra.crazy.ui.dialog.CommonDialogFragment
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.utils.PhotoPickerHelper
import com.evnotra.crazy.utils.StatusResult
import com.evnotra.crazy.utils.Tools
import com.evnotra.lib.utilandview.utils.DensityUtil
import app.util.ToastUtils
import com.evnotra.lib.utilandview.utils.watcher.SimpleTextWatcher
import hirondelle.date4j.DateTime

class EditAntenatalArchiveFragment : BaseViewBindingFragment<EditAntenatalArchiveFragmentBinding>() {

    private val mActivity by lazy { requireActivity() }

    /**
     * Defaults to TYPE_ADD when the extra is absent; only TYPE_EDIT shows delete and changes the
     * title and button text.
     */
    private val type: Int by lazy { requireActivity().intent.getIntExtra("type", TYPE_ADD) }

    /**
     * Null in add mode; when present its fields prefill the form and its id is passed to save and
     * delete.
     */
    private val editArchiveBean: AntenatalArchiveBean? by lazy {
        mActivity.intent.getSerializableExtra("editArchiveBean") as AntenatalArchiveBean?
    }

    private val viewModel: AntenatalArchiveViewModel by lazy {
        ViewModelProvider(this)[AntenatalArchiveViewModel::class.java]
    }

    /**
     * Chosen due date; null until set by the picker or by prefill, and a null value is saved as 0
     * seconds.
     */
    private var dueDate: DateTime? = null

    /**
     * Avatar URL from prefill or from a successful upload; sent unchanged, possibly null, when
     * saving.
     */
    private var avatarUrl: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtil.setStatusBarDarkMode(requireActivity(), true)

        // Runs before prefill so a new form starts with a disabled grey button; prefill calls it
        // again once the fields are filled.
        updateCommitBtnState()
        binding.tvDelete.visibility = if (type == TYPE_EDIT) View.VISIBLE else View.GONE
        binding.tbvTitleBar.setTitle(if (type == TYPE_EDIT) "修改档案" else "添加档案")
        binding.tvCommit.text = if (type == TYPE_EDIT) "确认保存" else "确认添加"

        // Observers are bound to viewLifecycleOwner, and any status other than SUCCESS is ignored.
        viewModel.getAvatarResult().observe(viewLifecycleOwner) {
            if (it.status == StatusResult.Status.SUCCESS) {
                avatarUrl = it.data
                ImageLoader.with(requireActivity()).load(avatarUrl).placeholder(R.drawable.jpg_cjda_baby_head).into(binding.ivAvatar)
            }
        }
        viewModel.getSaveResult().observe(viewLifecycleOwner) {
            if (it.status == StatusResult.Status.SUCCESS) {
                mActivity.finish()
            }
        }
        viewModel.getDeleteResult().observe(viewLifecycleOwner) {
            if (it.status == StatusResult.Status.SUCCESS) {
                mActivity.finish()
            }
        }

        binding.etNickName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                updateCommitBtnState()
            }
        })
        binding.ivAvatar.setOnClickListener { pickAvatar() }

        binding.tvDueDate.setOnClickListener { showDatePicker() }

        binding.tvCommit.setOnClickListener {
            saveArchive()
        }
        binding.tvDelete.setOnClickListener { showDeleteDialog() }

        // Prefill runs after the text watcher is attached, so setText on the nickname also
        // refreshes the button state.
        editArchiveBean?.run {
            avatarUrl = avatar
            ImageLoader.with(mActivity).load(avatar).placeholder(R.drawable.jpg_cjda_baby_head).into(binding.ivAvatar)
            binding.etNickName.setText(nickname)
            // due_date is in epoch seconds: it is converted for the picker state and multiplied by
            // 1000 for formatting, so 1700000000 becomes 1700000000000 ms.
            dueDate = DateUtils.fromSecondsLocal(due_date.toLong())
            binding.tvDueDate.text = DateUtils.formatMillis(due_date * 1000L, "yyyy-MM-dd")
            binding.etHospital.setText(hospital)
            updateCommitBtnState()
        }

        // Registered with the activity as owner, so every back press goes through confirmExit
        // instead of closing directly.
        mActivity.onBackPressedDispatcher.addCallback(mActivity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirmExit()
            }
        })
    }

    /**
     * An enabled button means a nickname and due date are present, so the user is asked whether to
     * save; otherwise the activity finishes at once.
     */
    private fun confirmExit() {
        if (binding.tvCommit.isEnabled) {
            val dialog = CommonDialogFragment()
                .setTitle("提示")
                .setMessage("退出将会丢失内容，是否先保存？")
                .setLeftButtonText("取消")
                .setLeftTextColorRes(R.color.color_888888)
                .setRightButtonText("保存")
                .setRightTextColorRes(R.color.color_FF6C9A)
            // Left button leaves without saving, right button saves first
            dialog.setOnButtonClickListener { _, isLeftClick ->
                if (isLeftClick) {
                    mActivity.finish()
                } else {
                    // performClick runs saveArchive, so validation still applies, and the activity
                    // finishes only when the save observer reports success.
                    binding.tvCommit.performClick()
                }
            }
            dialog.show(mActivity.supportFragmentManager, "save_dialogFragment")
        } else {
            mActivity.finish()
        }
    }

    private fun saveArchive() {
        val nicknameText = binding.etNickName.text.toString().trim()
        val hospitalText = binding.etHospital.text.toString().trim()
        // Adding sends id 0.
        val id = editArchiveBean?.id ?: 0
        // The nickname must be 1 to 12 characters of CJK ideographs, Latin letters or dots; the
        // hospital uses the same set but may be empty. Both are trimmed first, so "Li.Na" passes
        // while "Anna 2" fails on the space and digit.
        if (nicknameText.matches(Regex("^[\\u4E00-\\u9FA5A-Za-z.]{1,12}$")) && hospitalText.matches(Regex("^[\\u4E00-\\u9FA5A-Za-z.]{0,12}$"))) {
            viewModel.saveArchive(id, nicknameText, avatarUrl, dueDate?.let { DateUtils.toEpochSeconds(it) } ?: 0L, hospitalText)
        } else {
            ToastUtils.showShort("仅支持中文、英文、“.”，长度12个字以内")
        }
    }

    private fun showDeleteDialog() {
        // Here the left button is the destructive confirm, the reverse of the layout in the exit
        // dialog.
        val dialog = CommonDialogFragment()
            .setTitle("提示")
            .setMessage("删除后，该档案对应的档案信息、相关产检数据将被删除")
            .setRightButtonText("取消")
            .setRightTextColorRes(R.color.color_FF6C9A)
            .setLeftButtonText("确认删除")
            .setLeftTextColorRes(R.color.color_888888)
        // Left button confirms the deletion
        dialog.setOnButtonClickListener { _, isLeftClick ->
            if (isLeftClick) {
                // On success the delete observer finishes the activity.
                viewModel.deleteArchive(editArchiveBean?.id ?: 0)
            }
        }
        dialog.show(mActivity.supportFragmentManager, "del_dialogFragment")
    }

    private fun showDatePicker() {
        val dialog = DialogDatePickerFragment.newInstance("选择日期")
        // Opens the picker at the previously chosen date if there is one.
        dueDate?.let {
            dialog.setInitDate(it)
        }
        dialog.setOnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            dueDate = DateTime.forDateOnly(year, monthOfYear, dayOfMonth)
            // Setting this text, together with dueDate, can enable the commit button.
            binding.tvDueDate.text = DateUtils.formatYmd(year, monthOfYear, dayOfMonth)
            updateCommitBtnState()
        }
        Tools.showDialogFragment(requireActivity(), dialog, "DialogDatePickerFragment")
    }

    /**
     * Both trimmed nickname and due-date text must be non-empty; hospital and avatar are optional.
     * The background colour is set by hand alongside the enabled flag.
     */
    private fun updateCommitBtnState() {
        val nicknameText = binding.etNickName.text.toString().trim()
        val dueDateText = binding.tvDueDate.text.toString().trim()
        binding.tvCommit.let {
            if (TextUtils.isEmpty(nicknameText) || TextUtils.isEmpty(dueDateText)) {
                it.isEnabled = false
                it.setBackgroundColor(Color.parseColor("#CDCDCD"))
            } else {
                it.isEnabled = true
                it.setBackgroundColor(Color.parseColor("#FF6C9A"))
            }
        }
    }

    /**
     * The image is cropped to a 72dp square converted to pixels, then compressed, before the
     * callback receives its paths.
     */
    private fun pickAvatar() {
        PhotoPickerHelper.create(requireActivity() as BaseFragmentActivity)
            .setCropEnabled(true)
            .setCompressEnabled(true)
            .setCropSize(DensityUtil.dip2px(72F), DensityUtil.dip2px(72F))
            .setSelectCallback { paths ->
                val path = if (PhotoPickerHelper.toPathList(paths).isEmpty()) "" else PhotoPickerHelper.toPathList(paths)[0]
                if (!TextUtils.isEmpty(path)) {
                    // The upload result arrives through the avatar observer, which sets avatarUrl
                    // and reloads the image.
                    viewModel.uploadAvatar(path, requireContext().cacheDir.absolutePath)
                }
            }
            .showTakePhotoDialog()
    }

    companion object {

        const val TYPE_ADD = 0

        const val TYPE_EDIT = 1

        /**
         * Puts type and the optional bean into the extras read by the lazy properties; TYPE_EDIT
         * with a null bean leaves id 0 for save and delete.
         */
        fun start(context: Context, type: Int, bean: AntenatalArchiveBean? = null) {
            val intent = Intent()
            intent.putExtra("type", type)
            intent.putExtra("editArchiveBean", bean)
            CommonActivity.startWithIntent(context, EditAntenatalArchiveFragment::class.java, intent)
        }
    }
}
