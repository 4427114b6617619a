package com.evnotra.crazy.ui.pregnantcheckreport.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import com.evnotra.crazy.databinding.BabyItemHelpFragmentBinding
import com.evnotra.crazy.ui.base.BaseViewBindingFragment
import com.evnotra.crazy.ui.other.activity.CommonActivity

/**
 * Help page explaining the fetal measurements of a check report (the picture in its layout).
 */
class BabyItemHelpFragment : BaseViewBindingFragment<BabyItemHelpFragmentBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tbvTitleBar.setTitle("胎儿指标说明")
    }

    companion object {
        fun show(context: Context) {
            CommonActivity.start(context, BabyItemHelpFragment::class.java)
        }
    }
}
