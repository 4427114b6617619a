/*
 * Handles one step of the initial profile flow: the user picks an age on a number picker. The age
 * becomes a birthday on January 1 of the current year minus the age. That birthday is stored on
 * the InitPersonal carried in the intent, which is then passed on to InitFetusNumActivity. start
 * adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, as Android requires for such
 * launches.
 */
package com.evnotra.crazy.ui.initdata

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import util.DateUtils
import com.evnotra.crazy.databinding.InitAgeActivityBinding
import com.evnotra.crazy.db.InitPersonal
import com.evnotra.crazy.ui.base.BaseViewBindingActivity

class InitAgeActivity : BaseViewBindingActivity<InitAgeActivityBinding>() {

    companion object {
        private const val EXTRA_INIT_DATA = "key_init_data"

        fun start(context: Context, initData: InitPersonal) {
            val starter = Intent(context, InitAgeActivity::class.java)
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
        // 初始化年龄选择器
        getBinding().npAge.apply {
            // Allows ages 10–99 and starts at 28.
            minValue = 10
            maxValue = 99
            value = 28
        }
        // Forwards touches on rlNp to the picker and consumes them by returning true.
        getBinding().rlNp.setOnTouchListener { _, event ->
            getBinding().npAge.onTouchEvent(event)
            true
        }
        bindNextButton()
    }

    /**
     * Only the year depends on age, e.g. age 28 gives January 1 of the current year minus 28, in
     * DateUtils' JSON date format.
     */
    private fun birthdayFromAge(age: Int): String {
        val today = DateUtils.getLocalTodayDate()
        val year = today.year - age
        return DateUtils.getJsonDate(year, 1, 1)
    }

    private fun bindNextButton() {
        getBinding().btnNextStep.setOnClickListener {
            val age = getBinding().npAge.value
            val birthday = birthdayFromAge(age)
            // The cast throws if the intent lacks the extra, e.g. when the activity was not opened
            // through start.
            val data = intent.getSerializableExtra(EXTRA_INIT_DATA) as InitPersonal
            data.setBirthday(birthday)
            InitFetusNumActivity.start(this, data)
        }
    }
}
