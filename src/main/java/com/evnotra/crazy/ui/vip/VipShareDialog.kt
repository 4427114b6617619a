/*
 * Shows a bottom-sheet dialog that shares a VIP invite built from the ShareVipUserInfoBean passed
 * in its arguments. show() puts the bean into the fragment's arguments. onViewCreated fills a
 * share card that is never attached to the dialog, then wires the buttons. Every share button goes
 * through onShareClick, which runs the chosen channel, logs it with a feature label and then
 * updates the share record through the ViewModel. The image and copy-link paths hide the share
 * group and show the done group. The platform shares leave the dialog unchanged.
 */
package com.evnotra.crazy.ui.vip

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.ShareVipBottomDialogBinding
import com.evnotra.crazy.databinding.ShareVipImageViewBinding
import com.evnotra.crazy.entity.ShareVipUserInfoBean
import com.evnotra.crazy.ui.dialog.BaseBottomDialogFragment
import com.evnotra.crazy.utils.AnalyticsEvents
import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.crazy.utils.ImagePicUtils
import com.evnotra.crazy.utils.PermissionFlowHelper
import com.evnotra.crazy.utils.Tools
import com.evnotra.lib.utilandview.extension.dpToPx
import com.evnotra.lib.utilandview.extension.measureWithWidth
import com.evnotra.lib.utilandview.extension.onClick
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import qrcode.QrCodeUtils
import util.DateUtils
import app.util.ToastUtils

class VipShareDialog : BaseBottomDialogFragment() {

    private lateinit var binding: ShareVipBottomDialogBinding
    /**
     * The lazy cast has no null check, so shareInfo may only be read when the arguments came from
     * show(); otherwise the first access throws.
     */
    private val shareInfo: ShareVipUserInfoBean by lazy { arguments?.get(EXTRA_INFO_KEY) as ShareVipUserInfoBean }
    /**
     * The card layout is inflated once and never added to the dialog's view tree; it exists only
     * to be filled, measured and captured as a bitmap in shareImage.
     */
    private val shareImageBinding by lazy { ShareVipImageViewBinding.inflate(LayoutInflater.from(context)) }
    private val shareVm by lazy { ViewModelProvider(this).get(ShareVipVModel::class.java) }

    companion object {
        fun show(fm: FragmentManager, bean: ShareVipUserInfoBean?) {
            // A null bean returns early, so the dialog is never created without its data.
            bean ?: return
            val dialog = VipShareDialog().apply {
                arguments = bundleOf(EXTRA_INFO_KEY to bean)
            }
            Tools.showDialogFragment(fm, dialog, "VipShareDialog")
        }

        const val EXTRA_INFO_KEY = "extra_info"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ShareVipBottomDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindShareContent()
        initClicks()
    }

    private fun initClicks() {
        binding.apply {
            ivClose.onClick { dismissAllowingStateLoss() }
            btnDone.onClick { dismissAllowingStateLoss() }
            tvShareWx.setOnClickListener(::onShareClick)
            tvShareWxMoment.setOnClickListener(::onShareClick)
            tvShareQQ.setOnClickListener(::onShareClick)
            tvShareImage.setOnClickListener(::onShareClick)
            tvShareCopyLink.setOnClickListener(::onShareClick)
        }
    }

    /**
     * An fn_id other than the two known ones gives an empty label, so the event reads, for
     * example, "微信_". The record update runs for every routed click, including the image path
     * before its permission callback has run.
     */
    private fun onShareClick(v: View) {
        // 埋点统计分享途径
        val feature = when (shareInfo.fn_id) {
            "hcg_trend" -> "HCG"
            "fetal_chart" -> "产检管理"
            else -> ""
        }
        when (v.id) {
            R.id.tvShareWx -> shareTo(SHARE_MEDIA.WEIXIN).also { AnalyticsEvents.logVipShareWay("微信_$feature") }
            R.id.tvShareWxMoment -> shareTo(SHARE_MEDIA.WEIXIN_CIRCLE).also { AnalyticsEvents.logVipShareWay("朋友圈_$feature") }
            R.id.tvShareQQ -> shareTo(SHARE_MEDIA.QQ).also { AnalyticsEvents.logVipShareWay("QQ_$feature") }
            R.id.tvShareImage -> shareImage().also { AnalyticsEvents.logVipShareWay("生成图片_$feature") }
            R.id.tvShareCopyLink -> copyLink().also { AnalyticsEvents.logVipShareWay("复制链接_$feature") }
        }
        // 更新分享记录
        shareVm.updateShareRecord(shareInfo.share_user_info.code)
    }

    private fun bindShareContent() {
        val binding = shareImageBinding
        ImageLoader.getInstance().loadImage(requireContext(), shareInfo.member_info.avatar, binding.ivAvatar)
        binding.tvNickname.text = shareInfo.member_info.username
        // The server text holds literal backslash-n pairs; they become real line breaks before
        // display.
        binding.tvShareText.text = shareInfo.text.replace("\\n", "\n")
        ImageLoader.getInstance().loadImageWithPlaceholder(
            requireContext(),
            shareInfo.web_pic,
            binding.ivImg,
            R.drawable.ic_placeholder
        )
        // A null or empty link_qr falls back to a QR code generated locally from link at 50dp
        // square, with the launcher icon in the middle.
        if (shareInfo.link_qr.isNullOrEmpty()) {
            // 没有二维码图片时根据链接生成，中间带应用图标
            val bitmap = QrCodeUtils.createQrCodeWithLogo(
                shareInfo.link,
                50.dpToPx(),
                50.dpToPx(),
                BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
            )
            binding.ivQrCode.setImageBitmap(bitmap)
        } else {
            ImageLoader.getInstance().loadImageWithPlaceholder(
                requireContext(),
                shareInfo.link_qr,
                binding.ivQrCode,
                R.drawable.ic_placeholder
            )
        }
        // expires_time is converted with toLong, so a non-numeric value throws while the card is
        // being filled. The pattern formats the expiry down to the hour.
        binding.tvTip2.text = getString(
            R.string.share_new_user_valid, DateUtils.formatDate(
                "yyyy年MM月dd日HH时", shareInfo
                    .share_user_info.expires_time.toLong()
            )
        )
    }

    // region 保存到相册
    @SuppressLint("CheckResult")
    private fun requestStoragePermission(action: () -> Unit) {
        // The toast and the action run only inside the helper's callback.
        PermissionFlowHelper.requestPermission(
            requireActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            PermissionFlowHelper.PermissionOptions.forStorage()
        ) {
            ToastUtils.postShowShort("正在保存到相册……")
            action()
        }
    }

    private fun shareImage() {
        requestStoragePermission {
            // 这里需要重新测量 进行刷新
            binding.apply {
                // The card has no parent to lay it out, so it is measured explicitly before the
                // capture. Its width is 84% of 375dp; at density 2 that is 750 × 0.84 = 630px.
                shareImageBinding.clyRoot.measureWithWidth((375.dpToPx() * 0.84).toInt())
            }
            val bitmap = Tools.viewShot(shareImageBinding.root, 3)
            ImagePicUtils.saveBitmapToPictures(
                requireContext(),
                bitmap,
                "crazy_${System.currentTimeMillis()}.jpg"
            )
            // The bitmap is recycled once it has been saved, so it must not be used after this
            // point.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
            binding.tvDoneTip.text = getString(R.string.share_image_done)
            binding.tvValidTip.text = getString(R.string.share_valid)
            // This swaps the share buttons for the done message, the same switch that copyLink
            // performs with different texts.
            binding.groupShare.visibility = View.INVISIBLE
            binding.groupDone.visibility = View.VISIBLE
        }
    }
    // endregion

    private fun copyLink() {
        // The copied text joins the share text, the link and the redeem code with blank lines, so
        // the receiver gets everything in one paste.
        val text =
            "${shareInfo.text}\n\n领取链接：${shareInfo.link}\n\n兑换码：${shareInfo.share_user_info.code}\n复制这段话打开【疯狂造人APP】即可获取。"
        Tools.copyText(requireContext(), text)
        binding.tvDoneTip.text = getString(R.string.share_copy_link_done)
        binding.tvValidTip.text = getString(R.string.share_copy_link_valid)
        binding.groupShare.visibility = View.INVISIBLE
        binding.groupDone.visibility = View.VISIBLE
    }

    /**
     * Sends a web-link card with a fixed title, the share text as its description and pic as its
     * thumbnail; pic is a different field from web_pic shown on the image card.
     */
    private fun shareTo(platform: SHARE_MEDIA) {
        val shareAction = ShareAction(requireActivity())
        val web = UMWeb(shareInfo.link)
        web.title = "送你疯狂造人vip特权"
        web.description = shareInfo.text
        web.setThumb(UMImage(requireContext(), shareInfo.pic))
        shareAction
            .withMedia(web)
            .setPlatform(platform)
            .share()
    }
}
