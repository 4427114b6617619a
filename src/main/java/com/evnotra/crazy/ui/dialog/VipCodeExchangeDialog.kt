package com.evnotra.crazy.ui.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.evnotra.crazy.databinding.VipCodeExchangeDialogBinding
import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.crazy.utils.Tools
import java.io.Serializable

/**
 * des: 好友分享的会员兑换码弹窗：分享人头像和昵称、权益图、兑换码（或不可兑换时的说明）和一个按钮
 */
class VipCodeExchangeDialog : BaseDialogFragment<VipCodeExchangeDialogBinding>() {

    /**
     * What the dialog shows. customText, when not null, is shown in place of fallbackText.
     */
    data class DialogUiState(
        val avatar: String?,
        val username: String?,
        val userBenefitImg: String?,
        val buttonText: String,
        val customText: String?,
        val fallbackText: String?,
    ) : Serializable

    companion object {
        private const val EXTRA_UI_STATE = "extra_ui_state"

        fun show(fm: FragmentManager, uiState: DialogUiState, onButtonClick: () -> Unit) {
            val dialog = VipCodeExchangeDialog().apply {
                arguments = bundleOf(EXTRA_UI_STATE to uiState)
                this.onButtonClick = onButtonClick
            }
            Tools.showDialogFragment(fm, dialog, "VipCodeExchangeDialog")
        }
    }

    /**
     * Runs after the dialog is dismissed, so it can open another screen without this dialog on top.
     */
    private var onButtonClick: (() -> Unit)? = null

    override fun doBusiness() {
        val uiState = requireArguments().getSerializable(EXTRA_UI_STATE) as DialogUiState
        ImageLoader.getInstance().loadImage(requireContext(), uiState.avatar, binding.rivAvatar)
        binding.tvName.text = uiState.username
        ImageLoader.getInstance().loadImage(requireContext(), uiState.userBenefitImg, binding.rivPic)
        binding.tvCode.text = uiState.customText ?: uiState.fallbackText
        binding.tvCopy.text = uiState.buttonText
        binding.tvCopy.setOnClickListener {
            dismissAllowingStateLoss()
            onButtonClick?.invoke()
        }
    }
}
