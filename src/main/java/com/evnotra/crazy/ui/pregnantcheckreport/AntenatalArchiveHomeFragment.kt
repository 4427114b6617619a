package com.evnotra.crazy.ui.pregnantcheckreport

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ToastUtils
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.AntenatalArchiveHomeFragmentBinding
import com.evnotra.crazy.databinding.ItemAntenatalRecordBinding
import com.evnotra.crazy.databinding.PopupWindowSelectedArchiveBinding
import com.evnotra.crazy.db.AntenatalFile
import com.evnotra.crazy.entity.AntenatalArchiveBean
import com.evnotra.crazy.ui.base.BaseViewBindingFragment
import com.evnotra.crazy.ui.newpay.SmallVipViewModel
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.ui.vip2.VipBuyActivity
import com.evnotra.crazy.utils.AnalyticsEvents
import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.crazy.utils.ImagePicUtils
import com.evnotra.crazy.utils.PermissionFlowHelper
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.ShareHelper
import com.evnotra.crazy.utils.StatusResult
import util.DateUtils

/**
 * Home of the antenatal archive ("fetal_chart", paid): the selected archive's card, the fetal growth
 * chart with its measure choice, share and save, and the check records filed under the archive.
 * Without the function unlocked the cover and the adviser card stay over the content.
 */
class AntenatalArchiveHomeFragment : BaseViewBindingFragment<AntenatalArchiveHomeFragmentBinding>() {

    val vm: AntenatalArchiveHomeViewModel by lazy {
        ViewModelProvider(this)[AntenatalArchiveHomeViewModel::class.java]
    }

    val analyseService = AnalyticsEvents

    private val mergeVm: AntenatalMergeViewModel by lazy {
        ViewModelProvider(this)[AntenatalMergeViewModel::class.java]
    }

    private val vipVm: SmallVipViewModel by lazy {
        ViewModelProvider(this)[SmallVipViewModel::class.java].apply { setFunctionType(FN_ID) }
    }

    /** The shared invite code the user may redeem here; null when none was passed or usable. */
    private val inviteCode: String? by lazy { requireActivity().intent.getStringExtra(EXTRA_INVITE_CODE) }

    private val recordAdapter = RecordAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tbvTitleBar.setTitle(TITLE)
        binding.rvAntenatal.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAntenatal.adapter = recordAdapter
        binding.rgChartType.check(R.id.rbNICHD)

        binding.cstEmptyUserInfo.setOnClickListener {
            EditAntenatalArchiveFragment.start(requireActivity(), EditAntenatalArchiveFragment.TYPE_ADD)
        }
        binding.cstUserInfo.setOnClickListener {
            vm.selectedArchive.value?.let {
                EditAntenatalArchiveFragment.start(requireActivity(), EditAntenatalArchiveFragment.TYPE_EDIT, it)
            }
        }
        binding.llUpload.setOnClickListener {
            vm.selectedArchive.value?.let { UploadReportFragment.start(requireActivity(), it) }
        }
        binding.tvSelectedArchive.setOnClickListener { showArchivePopup() }
        binding.ivArrow.setOnClickListener { showArchivePopup() }
        binding.ivShare.setOnClickListener { ChartBitmapAction(this).invoke() }
        binding.bztSaveImg.setOnClickListener { saveChartToAlbum() }
        binding.tvCover.setOnClickListener { unlock() }
        binding.tvCover.text = if (inviteCode != null) "使用邀请码解锁" else "开通会员解锁"
        binding.tvGuide.setOnClickListener {
            SPUtil.setFirstInAntenatalArchive(false)
            showGuide(false)
        }
        showGuide(SPUtil.isFirstInAntenatalArchive())

        vm.archives.observe(viewLifecycleOwner, FunctionObserver(::bindArchives))
        vm.selectedArchive.observe(viewLifecycleOwner, FunctionObserver(::bindArchive))
        vm.records.observe(viewLifecycleOwner, FunctionObserver(recordAdapter::setData))
        vm.shareChartPath.observe(viewLifecycleOwner, FunctionObserver { (path, name) ->
            ShareHelper.shareWithImagePath(requireActivity(), "胎儿发育曲线 $name", name, path, "", null)
        })
        vm.codeExchanged.observe(viewLifecycleOwner, FunctionObserver { bindVip() })
        mergeVm.mergeStatus.observe(viewLifecycleOwner, FunctionObserver {
            // The merged records belong to a new archive, so the list is fetched again.
            if (it.status == StatusResult.Status.SUCCESS) {
                vm.loadArchives()
            }
        })
        mergeVm.mergeData()
    }

    /**
     * Runs on every return, so an archive added or edited, or a purchase made, shows at once.
     */
    override fun onResume() {
        super.onResume()
        bindVip()
        vm.loadArchives()
    }

    private fun bindVip() {
        val vip = vipVm.isVip()
        binding.clCover.isVisible = !vip
        binding.payCodeView.isVisible = !vip
    }

    private fun unlock() {
        val code = inviteCode
        if (code != null) {
            vm.exchangeInviteCode(code)
        } else {
            VipBuyActivity.startWithPay(requireActivity(), true)
        }
    }

    private fun showGuide(show: Boolean) {
        binding.tvGuide.isVisible = show
        binding.ivAddRecordGuide.isVisible = show
        binding.ivShareTip.isVisible = show
    }

    private fun bindArchives(list: List<AntenatalArchiveBean>) {
        val empty = list.isEmpty()
        binding.cstEmpty.isVisible = empty
        binding.cstEmptyUserInfo.isVisible = empty
        binding.ivEmpty.isVisible = empty
        binding.cstUserInfo.isVisible = !empty
        binding.llMain.isVisible = !empty
    }

    private fun bindArchive(archive: AntenatalArchiveBean?) {
        archive ?: return
        binding.tvSelectedArchive.text = archive.nickname
        binding.tvNickName.text = archive.nickname
        binding.tvHospital.text = archive.hospital
        ImageLoader.with(requireActivity()).load(archive.avatar).placeholder(R.drawable.jpg_cjda_baby_head)
            .into(binding.ivAvatar)
        // due_date is in epoch seconds; the week counts from 280 days before it, as in the merge.
        val (week, day) = mergeVm.calcGestationWeekDay(archive.due_date.toLong(), DateUtils.nowSeconds())
        binding.tvPregnancyWeek.text = "孕${week}周${day}天"
    }

    private fun showArchivePopup() {
        val archives = vm.archives.value ?: return
        val popupBinding = PopupWindowSelectedArchiveBinding.inflate(layoutInflater)
        val popup = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val adapter = PopupWindowSelectedArchiveAdapter(requireContext()) {
            vm.selectArchive(it)
            popup.dismiss()
        }
        adapter.addAll(archives.map { it.nickname ?: "" })
        adapter.selectedPosition = archives.indexOf(vm.selectedArchive.value).coerceAtLeast(0)
        popupBinding.rvItem.layoutManager = LinearLayoutManager(requireContext())
        popupBinding.rvItem.adapter = adapter
        popupBinding.tvAdd.setOnClickListener {
            popup.dismiss()
            EditAntenatalArchiveFragment.start(requireActivity(), EditAntenatalArchiveFragment.TYPE_ADD)
        }
        popup.showAsDropDown(binding.tvSelectedArchive)
    }

    private fun saveChartToAlbum() {
        PermissionFlowHelper.requestPermission(
            requireActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            PermissionFlowHelper.PermissionOptions.forStorage()
        ) {
            val path = ImagePicUtils.saveBitmapToPictures(
                requireContext(),
                binding.chartView.drawToBitmap(),
                "crazy_${System.currentTimeMillis()}.jpg"
            )
            ToastUtils.showShort(if (path.isEmpty()) "保存失败" else "已保存到相册")
        }
    }

    /** One check record: date with pregnancy week and day, the doctor's advice and the tips. */
    private class RecordAdapter : RecyclerView.Adapter<RecordAdapter.Holder>() {

        private var data: List<AntenatalFile> = emptyList()

        class Holder(val binding: ItemAntenatalRecordBinding) : RecyclerView.ViewHolder(binding.root)

        fun setData(list: List<AntenatalFile>) {
            data = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemAntenatalRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = data[position]
            holder.binding.tvDate.text =
                "${DateUtils.formatMillis(item.date * 1000L, "yyyy-MM-dd")} 孕${item.week}周${item.day}天"
            holder.binding.tvPosition.text = (data.size - position).toString()
            holder.binding.tvSuggest.text = item.suggest
            holder.binding.cstSuggest.isVisible = !item.suggest.isNullOrEmpty()
            holder.binding.tvTips.text = item.tips
            holder.binding.cstTips.isVisible = !item.tips.isNullOrEmpty()
        }
    }

    companion object {

        const val FN_ID = "fetal_chart"

        private const val TITLE = "产检管理"

        private const val EXTRA_INVITE_CODE = "inviteCode"

        /** The web page action "goToAntenatal" opens the screen this way. */
        fun launch(context: Context) {
            start(context, null)
        }

        fun start(context: Context, inviteCode: String? = null) {
            val intent = Intent()
            intent.putExtra(EXTRA_INVITE_CODE, inviteCode)
            CommonActivity.startWithIntent(context, AntenatalArchiveHomeFragment::class.java, intent)
        }
    }
}
