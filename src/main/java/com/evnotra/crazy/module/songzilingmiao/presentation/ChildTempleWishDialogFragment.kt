/*
 * Shows a bottom dialog where the user writes a wish, or a returned wish when a positive pid is
 * passed, and may pick offering goods. bindContent sets the title and button image from pid, then
 * wires the goods list, the clicks and the view-model observers; the last of these starts the
 * goods load. On submit, wish text is required. With no goods chosen a goods-free bless is sent,
 * with a zero total a goods bless is sent directly, and otherwise a pay dialog opens. A finished
 * bless or payment refreshes the host activity, which is cast to SongZiLingMiaoIndexActivity2, and
 * closes the dialog.
 */
package com.evnotra.crazy.module.songzilingmiao.presentation

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.ChildtempleWishDialogBinding
import com.evnotra.crazy.module.songzilingmiao.domain.model.BlessPayInfo
import com.evnotra.crazy.module.songzilingmiao.presentation.viewmodel.ChildTempleGoodsVModel
import com.evnotra.crazy.ui.dialog.BaseDialogFragment
import com.evnotra.crazy.utils.DialogUtils
import com.evnotra.lib.utilandview.extension.onClick
import com.evnotra.lib.utilandview.extension.showToast
import formatter.formatAmount

/**
 * 送子灵庙 - 许愿
 */
@StabilityInferred(parameters = 0)
class ChildTempleWishDialogFragment : BaseDialogFragment<ChildtempleWishDialogBinding>() {

    companion object {
        const val ARG_PID = "KEY_PID"

        /**
         * pid > 0 表示还愿
         */
        @JvmStatic
        fun show(fragmentManager: FragmentManager, pid: Int? = null) {
            create(pid).show(fragmentManager, "ChildTempleWishDialogFragment")
        }

        @JvmStatic
        fun create(pid: Int?) = ChildTempleWishDialogFragment().apply {
            // A null pid is stored as a null value, and the pid property then reads it back as 0,
            // which means wish mode.
            arguments = bundleOf(ARG_PID to pid)
        }
    }

    private val goodsAdapter by lazy { ChildTempleWishGoodsAdapter(requireContext()) }
    private val viewModel by lazy { ViewModelProvider(this)[ChildTempleGoodsVModel::class.java] }
    private val progressDialog by lazy { DialogUtils.createLoadingDialog(requireActivity(), null) }
    private val pid by lazy { arguments?.getInt(ARG_PID) ?: 0 }
    /**
     * Bound to the main looper, so the delayed price sync runs on the UI thread.
     */
    private val uiHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun applyWindowStyle() {
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            attributes = attributes.apply { gravity = Gravity.BOTTOM }
            // Fills the full-screen window with a translucent dark backdrop behind the
            // bottom-aligned content.
            setBackgroundDrawable(ColorDrawable().apply { color = Color.parseColor("#9C000000") })
        }
    }

    override fun applyDialogStyle() = setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog_FullWidth_BottomInAndOut2)

    override fun bindContent() {
        // Only a positive pid selects the returned-wish mode; zero or a negative value shows the
        // plain wish.
        if (pid > 0) {
            binding.tvTitle.text = "还 愿"
            binding.btnWish.setImageResource(R.drawable.childtemple_img_rewish_btn)
        } else {
            binding.tvTitle.text = "许 愿"
            binding.btnWish.setImageResource(R.drawable.childtemple_img_wish_btn)
        }

        initRecyclerView()
        initClick()
        initViewModel()
    }

    private fun initClick() {
        binding.ivClose.onClick {
            dismissAllowingStateLoss()
        }

        binding.btnWish.onClick {
            // Only empty text is rejected; text made only of spaces still passes.
            if (binding.etWish.text.isNullOrEmpty()) {
                showToast("请写下您的愿望哦")
                return@onClick
            }
            // A null or empty id string means no goods were selected.
            val goodsIds = viewModel.buildGoodsIds(goodsAdapter.getSelectedList())
            if (goodsIds.isNullOrEmpty()) {
                viewModel.blessWithoutGoods(pid, binding.etWish.text.toString())
                return@onClick
            }

            // The total is in cents, so a selected set priced at 0 skips payment.
            if (viewModel.getTotalPrice().value == 0) {
                viewModel.blessWithGoods(goodsIds, pid, binding.etWish.text.toString())
                return@onClick
            }

            // The pay dialog is a child of this fragment, and its listener decides whether this
            // dialog closes.
            ChildTemplePayDialogFragment.show(childFragmentManager, buildPayInfo(goodsIds),
                object : ChildTemplePayDialogFragment.PaymentListener {
                    override fun onPaySuccess(code: Int) {
                        // Same refresh-and-close path as a successful bless result below.
                        val activity = requireActivity() as SongZiLingMiaoIndexActivity2
                        activity.refreshData()
                        dismissAllowingStateLoss()
                    }

                    override fun onPayFailure(code: Int, subCode: Int, message: String?, detail: String?) {
                        // Keeps the listener's default handling, then passes the failure detail to
                        // the view model.
                        super.onPayFailure(code, subCode, message, detail)
                        viewModel.onPayFailed(detail)
                    }
                })
        }
    }

    private fun initRecyclerView() {
        binding.rvData.layoutManager = LinearLayoutManager(requireContext())
        // Both callback arguments are ignored; the whole total is read again from the adapter
        // after each quantity change.
        goodsAdapter.onGoodsNumChanged = { _, _ ->
            viewModel.updateTotalPrice(goodsAdapter.totalPrice)
        }
        binding.rvData.adapter = goodsAdapter
    }

    /**
     * 构建支付信息
     */
    @Suppress("SameParameterValue")
    fun buildPayInfo(goodsIds: String? = null): BlessPayInfo {
        val params = BlessPayInfo.BlessCaseParams(goodsIds, pid, binding.etWish.text.toString(), 1)
        // The amount falls back to 0 when the total LiveData holds no value yet.
        return BlessPayInfo("crazy_lingmiao_bless", viewModel.getTotalPrice().value ?: 0, params)
    }

    @SuppressLint("SetTextI18n")
    private fun initViewModel() {
        viewModel.getLoading().observe(viewLifecycleOwner) { showDialog ->
            if (showDialog) progressDialog.show() else progressDialog.dismiss()
        }

        //合计价格
        viewModel.getTotalPrice().observe(viewLifecycleOwner) { price ->
            binding.tvPrice.text = "合计 ￥${(price / 100.0).formatAmount()}元"
        }

        // 填充祝福品列表
        viewModel.getGoodsList().observe(viewLifecycleOwner) {
            goodsAdapter.addAll(it, true)

            //延迟同步界面的价格
            uiHandler.postDelayed({ viewModel.updateTotalPrice(goodsAdapter.totalPrice) }, 100L)
        }

        //祝福结果
        viewModel.getBlessResult().observe(viewLifecycleOwner) { result ->
            if (result != null) {
                val activity = requireActivity() as SongZiLingMiaoIndexActivity2
                activity.refreshData()
                dismissAllowingStateLoss()
            }
        }

        viewModel.getUiEvent().observe(viewLifecycleOwner) { result ->
            if (result == ChildTempleGoodsVModel.ReloadGoods) viewModel.loadGoods()
        }

        //查询所有祝福品
        viewModel.loadGoods()
    }
}
