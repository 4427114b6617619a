package com.evnotra.crazy.ui.initdata

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.util.ToastUtils
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.InitPrePregnancyDurationActivityBinding
import com.evnotra.crazy.db.InitPersonal
import com.evnotra.crazy.ui.base.BaseViewBindingActivity

/**
 * Onboarding step after the fetus count: how long the user has been trying to conceive
 * (by_duration: 1 less than a year, 2 a year or more). The data then goes on to the luteal-phase
 * step, which saves it.
 */
class InitPrePregnancyDurationActivity : BaseViewBindingActivity<InitPrePregnancyDurationActivityBinding>() {

    /** 0 means nothing chosen yet; the next button rejects it. */
    private var duration = 0

    companion object {
        private const val EXTRA_INIT_DATA = "key_init_data"

        fun start(context: Context, initData: InitPersonal) {
            val starter = Intent(context, InitPrePregnancyDurationActivity::class.java)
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
        getBinding().rgPrePregnancyDuration.setOnCheckedChangeListener { _, checkedId ->
            duration = when (checkedId) {
                R.id.rbLessThanOneYear -> 1
                R.id.rbMoreThanYear -> 2
                else -> 0
            }
        }
        getBinding().btnNextStep.setOnClickListener {
            if (duration <= 0) {
                ToastUtils.postShowShort("请选择一个标签")
            } else {
                val data = intent.getSerializableExtra(EXTRA_INIT_DATA) as InitPersonal
                data.setBy_duration(duration)
                InitHuangTiActivity.launch(this, data)
            }
        }
    }
}
