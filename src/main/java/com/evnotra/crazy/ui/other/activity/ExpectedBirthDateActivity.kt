/*
 * Lets the user pick the start of a pregnancy, either from the last period or from a due date, on
 * a two-page pager toggled by a radio button. onCreate loads the stored personal cycle settings,
 * or defaults if none exist, and wires the radio button to the pager. onDateSelected checks the
 * chosen date's distance from today. It then edits the calendar records for the period start day,
 * the period end day and today, and syncs them when the network is available. savePersonal updates
 * the personal settings on the server first and stores them locally only after the server answers.
 */
package com.evnotra.crazy.ui.other.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.evnotra.crazy.databinding.ExpectedBirthdateActivityBinding
import com.evnotra.crazy.db.Calendar
import com.evnotra.crazy.db.InitPersonal
import com.evnotra.crazy.ui.base.BaseViewBindingActivity
import com.evnotra.crazy.sync.CalendarSyncHelper
import com.evnotra.crazy.ui.initdata.InitFinishTransitionActivity
import com.evnotra.crazy.ui.other.fragment.LastPeriodFragment
import com.evnotra.crazy.ui.other.fragment.DueDateFragment
import com.evnotra.crazy.utils.NetworkTips
import com.evnotra.crazy.utils.PregnancyHelper
import com.evnotra.lib.utilandview.extension.onSingleClick
import hirondelle.date4j.DateTime
import java.util.ArrayList
import org.joda.time.LocalDate
import org.json.JSONObject
import util.DateUtils
import app.util.NetworkUtil
import toolkit.Toaster
import com.evnotra.crazy.db.DbNormalUtils
import network.BaseObserver
import com.evnotra.crazy.https.ApiService

/**
 * 预产期设置
 */
class ExpectedBirthDateActivity : BaseViewBindingActivity<ExpectedBirthdateActivityBinding>() {

    private val dbUtils by lazy { DbNormalUtils.getInstance(this) }
    /**
     * Assigned in onCreate before anything reads it, so onDateSelected must not run before
     * onCreate.
     */
    private lateinit var initPersonal: InitPersonal


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTopBar()

        initPersonalDefaults()

        // A checked radio button shows page 0 (last period) and an unchecked one shows page 1 (due
        // date), matching the adapter's positions.
        binding.viewPager.adapter = BirthDatePagerAdapter(supportFragmentManager)
        binding.rbCalculateExpectedBirthDate.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.viewPager.currentItem = if (isChecked) 0 else 1
        }
        // This is set after the listener is attached, so the listener fires and the pager starts
        // on page 0.
        binding.rbCalculateExpectedBirthDate.isChecked = true

        binding.tvRight.onSingleClick {
            val now = LocalDate.now()
            onDateSelected(now.year, now.monthOfYear, now.dayOfMonth)
        }
    }

    private fun initPersonalDefaults() {
        // The defaults are used only in memory here; they are saved only if onDateSelected later
        // calls savePersonal.
        initPersonal = dbUtils.queryInitPersonal() ?: InitPersonal().apply {
            cycle = 28
            days = 5
            setLaw(true)
            luteal_phase = 14
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ExpectedBirthDateActivity::class.java).apply {
                // A non-Activity context has no task to join, so the intent needs NEW_TASK.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    /**
     * diffDays counts days from the selected date to today, so it is positive for past dates. For
     * example, a date 10 days ago gives 10.
     */
    fun onDateSelected(year: Int, month: Int, day: Int) {
        //选择的日期
        val date = DateTime.forDateOnly(year, month, day)
        //今日日期
        val today = DateUtils.getLocalNow()
        //时间差  今日-选择的日期
        val diffDays = date.numDaysFrom(today)

        // A date is accepted only when 5 < diffDays < 280, that is, 6 to 279 days in the past.
        // Which toast appears depends on the active radio page.
        if (diffDays <= 5) {
            if (binding.rbCalculateExpectedBirthDate.isChecked) {
                Toaster.show("末次月经必须是5天以前")
            } else {
                Toaster.show("选择日期距今不能超过280天")
            }
        } else if (diffDays >= 280) {
            if (binding.rbCalculateExpectedBirthDate.isChecked) {
                Toaster.show("选择日期距今不能超过280天")
            } else {
                Toaster.show("预产期不能是今天以前")
            }
        } else {
            // 生成记录
            val list: MutableList<Calendar> = ArrayList<Calendar>()
            // Slot 0 is today's pregnancy log, slot 1 is the period start and slot 2 is the period
            // end. Slot 0 stays null when today is already within a pregnancy.
            val logs = arrayOfNulls<JSONObject>(3)
            var yuenei: JSONObject? = null
            var yuewai: JSONObject? = null
            var daji: JSONObject? = null

            // 经期结束日
            val last = date.plusDays(initPersonal.days)

            //没有来潮就设定一个默认时间
            if (initPersonal.lastday <= 0) {
                // The selected date becomes the last-period timestamp only when none is stored.
                initPersonal.lastday = DateUtils.toTimestamp(date, true)
                savePersonal(initPersonal)
            }

            //获取经期开始日的记录
            val test1 = dbUtils.queryOneCalendar(DateUtils.dateTime2TimeStamp(date))
            //获取经期结束日的记录
            val test2 = dbUtils.queryOneCalendar(DateUtils.dateTime2TimeStamp(last))

            // Today's timestamp is used both for the pregnancy check and for looking up today's
            // calendar record.
            val lastStart = DateUtils.toTimestamp(today, true)

            // 今日记录设置怀孕状态
            if (!PregnancyHelper.getInstance().isInPregnancy(lastStart)) {
                val test0 = dbUtils.queryOneCalendar(lastStart)
                daji = test0.setPregnancyJo(1)
                list.add(test0)
                logs[0] = daji
            }

            //第一个记录设置为经期开始
            yuenei = test1.setStatusJo(1)
            logs[1] = yuenei
            //第二个记录设置为经期结束
            yuewai = test2.setStatusJo(2)
            logs[2] = yuewai
            list.add(test1)
            list.add(test2)

            // Without a network, the edited records are neither synced nor followed by the
            // transition screen.
            if (!NetworkUtil.isAvailable(this)) {
                NetworkTips.show(this, "怀孕状态切换")
                return
            }

            // The three logs, including a null slot 0, are spread as varargs. The callback opens
            // the transition screen.
            CalendarSyncHelper.syncCalendars(this, null, list, {
                InitFinishTransitionActivity.launch(this, false, null)
            }, *logs)

        }
    }

    private fun savePersonal(b: InitPersonal) {
        // The object that was sent, b, is persisted locally, not the one the server returns.
        ApiService.updateInitPersonal(this, b.toParamList()).subscribe(object : BaseObserver<InitPersonal>() {
            override fun onNext(initPersonal: InitPersonal) {
                persistPersonal(b)
                super.onNext(initPersonal)
            }
        })
    }

    private fun persistPersonal(personal: InitPersonal) {
        val utils = DbNormalUtils.getInstance(this)
        // Clearing before inserting leaves a single stored personal record.
        utils.clearInitPersonal()
        utils.insertInitPersonal(personal)
    }

    inner class BirthDatePagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): Fragment {
            return if (position == 0) LastPeriodFragment() else DueDateFragment()
        }
    }
}
