package com.evnotra.crazy.module.ovarian_reserve.presentation.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import app.util.ToastUtils
import com.evnotra.crazy.databinding.OvarianReserveExportLayoutBinding
import com.evnotra.crazy.databinding.OvarianReserveIndexBinding
import com.evnotra.crazy.db.OvarianReserve
import com.evnotra.crazy.entity.WeChatKefuEntity
import com.evnotra.crazy.module.ovarian_reserve.presentation.main.view.OvarianReserveItemView
import com.evnotra.crazy.ui.base.BaseViewBindingFragment
import com.evnotra.crazy.ui.hormone.OvarianReserveModifyActivity
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.utils.ImagePicUtils
import com.evnotra.lib.utilandview.utils.DensityUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 卵巢储备功能: the AMH reports one page each, newest first, or the empty page with its add button
 * when there are none.
 */
class OvarianReserveIndexFragment : BaseViewBindingFragment<OvarianReserveIndexBinding>() {

    private val viewModel by lazy {
        ViewModelProvider(this)[OvarianReserveIndexViewModel::class.java]
    }

    private val pagerAdapter = ItemPagerAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tbvTitleBar.setTitle("卵巢储备功能")
        binding.rvPager.adapter = pagerAdapter
        binding.ibAddBtn.setOnClickListener { addReport() }
        binding.clEmpty.ibAddBtn.setOnClickListener { addReport() }

        viewModel.records.observe(viewLifecycleOwner) { showRecords(it) }

        viewLifecycleOwner.lifecycleScope.launch {
            val kefu = viewModel.cachedKefu ?: viewModel.fetchKefu()
            val guide = viewModel.cachedBookGuideInfo ?: viewModel.fetchBookGuideInfo()
            pagerAdapter.setExtras(kefu, guide)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every return, so reports added or edited meanwhile show up.
        viewModel.loadRecords()
    }

    private fun showRecords(records: List<OvarianReserve>) {
        val empty = records.isEmpty()
        binding.clEmpty.root.isVisible = empty
        binding.rvPager.isVisible = !empty
        binding.ibAddBtn.isVisible = !empty
        pagerAdapter.setRecords(records)
    }

    private fun addReport() {
        startActivity(Intent(requireContext(), OvarianReserveModifyActivity::class.java))
    }

    /**
     * Draws the report as a picture, at screen width and its full height, without the buttons, and
     * saves it to the pictures folder.
     */
    private fun exportReport(state: OvarianReserveItemView.UiState) {
        val exportBinding = OvarianReserveExportLayoutBinding.inflate(layoutInflater)
        exportBinding.orivItemView.setUiState(state.copy(isExport = true))
        val root = exportBinding.root
        root.measure(
            View.MeasureSpec.makeMeasureSpec(DensityUtil.getScreenWidth(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.UNSPECIFIED
        )
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        val bitmap = root.drawToBitmap()
        val context = requireContext().applicationContext
        val name = "ovarian_reserve_${state.ovarianReserve.date}.png"
        viewLifecycleOwner.lifecycleScope.launch {
            val path = withContext(Dispatchers.IO) { ImagePicUtils.saveBitmapToPictures(context, bitmap, name) }
            ToastUtils.showShort(if (path.isEmpty()) "保存失败" else "已保存到相册")
        }
    }

    private inner class ItemPagerAdapter : PagerAdapter() {
        private var records: List<OvarianReserve> = emptyList()
        private var kefu: WeChatKefuEntity? = null
        private var guide: CharSequence? = null

        fun setRecords(list: List<OvarianReserve>) {
            records = list
            notifyDataSetChanged()
        }

        fun setExtras(kefu: WeChatKefuEntity?, guide: CharSequence?) {
            this.kefu = kefu
            this.guide = guide
            notifyDataSetChanged()
        }

        override fun getCount(): Int = records.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val itemView = OvarianReserveItemView(container.context)
            itemView.setUiState(OvarianReserveItemView.UiState(records[position], position, kefu, guide))
            itemView.onExportClick = ::exportReport
            container.addView(itemView)
            return itemView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        // Every page is rebuilt on a data change, so new records and loaded extras show at once.
        override fun getItemPosition(obj: Any): Int = POSITION_NONE
    }

    companion object {
        fun start(context: Context) {
            CommonActivity.start(context, OvarianReserveIndexFragment::class.java)
        }
    }
}
