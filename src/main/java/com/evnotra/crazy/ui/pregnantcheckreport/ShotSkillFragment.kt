/*
 * Full-screen page opened inside CommonActivity, with its content padded to start below the title
 * bar. The bar is first padded down by the status bar height. The main column is then padded by
 * the bar's measured height. The bar turns from transparent to white once the page scrolls past 10
 * pixels.
 */
package com.evnotra.crazy.ui.pregnantcheckreport

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import com.evnotra.crazy.databinding.ShotSkillFragmentBinding
import com.evnotra.crazy.ui.base.BaseViewBindingFragment
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.lib.utilandview.utils.DensityUtil
import app.util.StatusBarUtil

class ShotSkillFragment : BaseViewBindingFragment<ShotSkillFragmentBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtil.setLightStatusBar(requireActivity(), true)
        binding.tbvTitleBar.updatePadding(top = DensityUtil.getStatusBarHeight2())

        // UI 主内容区添加 padding
        binding.llMain.post {
            val tbvTitleBarH = binding.tbvTitleBar.height
            binding.llMain.setPadding(
                binding.llMain.paddingLeft,
                tbvTitleBarH,
                binding.llMain.paddingRight,
                binding.llMain.paddingBottom
            )
        }

        // Scroll positions of 10 or less keep the bar transparent, so it only turns white once
        // content slides under it.
        binding.svRoot.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.tbvTitleBar.setBackgroundColor(if (scrollY > 10) Color.WHITE else Color.TRANSPARENT)
        }

    }

    companion object {
        fun start(context: Context) {
            CommonActivity.start(context, ShotSkillFragment::class.java)
        }
    }
}
