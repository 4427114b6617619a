/*
 * Handles the next profile step: the user picks how many fetuses from a radio group, and the
 * choice is kept in fetusNum. The next button writes it to the InitPersonal from the intent and
 * opens InitPrePregnancyDurationActivity, but only after a choice has been made; otherwise it
 * shows a toast. start builds the intent the same way as the other steps.
 */
package com.evnotra.crazy.ui.initdata

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.util.ToastUtils
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.InitFetusNumActivityBinding
import com.evnotra.crazy.db.InitPersonal
import com.evnotra.crazy.ui.base.BaseViewBindingActivity

class InitFetusNumActivity : BaseViewBindingActivity<InitFetusNumActivityBinding>() {

    /**
     * A value of 0 means nothing is chosen yet; 1–3 are the single choices, and 4 stands for the
     * rbOverThreeChild option.
     */
    private var fetusNum = 0

    companion object {
        private const val EXTRA_INIT_DATA = "key_init_data"

        fun start(context: Context, initData: InitPersonal) {
            val starter = Intent(context, InitFetusNumActivity::class.java)
            if (context !is Activity) starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            starter.putExtra(EXTRA_INIT_DATA, initData)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTopBar()
        initUI()
    }

    override fun initUI() {
        bindNextButton()
        getBinding().rgFetusNum.setOnCheckedChangeListener { _, checkedId ->
            fetusNum = when (checkedId) {
                R.id.rbOneChild -> 1
                R.id.rbTwoChild -> 2
                R.id.rbThreeChild -> 3
                R.id.rbOverThreeChild -> 4
                else -> 0
            }
        }
    }

    private fun bindNextButton() {
        getBinding().btnNextStep.setOnClickListener {
            // Shows a short toast asking the user to pick a label and stays on this screen.
            if (fetusNum <= 0) {
                ToastUtils.postShowShort("请选择一个标签")
            } else {
                // The cast throws if the intent lacks the extra.
                val data = intent.getSerializableExtra(EXTRA_INIT_DATA) as InitPersonal
                data.setFetus_num(fetusNum)
                InitPrePregnancyDurationActivity.start(this, data)
            }
        }
    }
}
