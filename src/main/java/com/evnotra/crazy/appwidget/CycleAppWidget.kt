/*
 * Draws a home-screen widget showing the current menstrual-cycle phase and a day count, and opens
 * the app when the widget is tapped. Each update reads one snapshot from getCycleWidgetData, then
 * builds a RemoteViews per widget id in updateWidget, scaling text and icons to the widget's size.
 * A tap comes back as a broadcast to onReceive, which picks the activities to open from login
 * state, stored data and the privacy flag. requestUpdate broadcasts a standard update for every
 * placed instance, which reaches onUpdate through the base class's onReceive.
 */
package com.evnotra.crazy.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import com.evnotra.crazy.R
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.ui.calendar.CalendarNewActivity
import com.evnotra.crazy.ui.initdata.InitPeriodActivity
import com.evnotra.crazy.ui.main.MainActivity
import com.evnotra.crazy.utils.ActivityStack
import com.evnotra.crazy.utils.AnalyticsEvents
import com.evnotra.crazy.utils.SPUtil
import app.util.AppInfoUtil
import app.widget.createClickPendingIntent
import app.widget.createScaledBitmap
import app.widget.getCycleWidgetData
import app.widget.getWidgetScale

class CycleAppWidget : AppWidgetProvider() {

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // onEnabled runs when the first instance of this provider is placed, so this analytics
        // event is logged once per activation, not once per widget.
        AnalyticsEvents.logWidget("circle", "init")
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base call turns standard widget broadcasts, such as the update that requestUpdate
        // sends, into onUpdate calls, so it must stay before the custom handling.
        super.onReceive(context, intent)

        when (intent.action) {
            "android.appwidget.action.APPWIDGET_CLICK" -> {
                AnalyticsEvents.logWidget("circle", "click")
                val intentList = ArrayList<Intent>()
                // When this flag is false, only the home intent is launched and the login and
                // database checks below are skipped.
                if (!SPUtil.getShowPrivacyAgreement()) {
                    intentList.add(ActivityStack.homeIntent(context))
                    context.startActivities(intentList.toTypedArray())
                    return
                }
                // setPeriod is true only for a logged-in user who is not a visitor; otherwise no
                // period screen is pushed.
                val setPeriod = SPUtil.getInstance().isLoggedIn && !SPUtil.getInstance().isVisitorInMachine
                val init = DbNormalUtils.getInstance(context).getValidInitPersonal() != null
                // The first intent is the bottom of the back stack: home normally, or MainActivity
                // on tab 1 when isFirstInMain2 is true.
                if (!SPUtil.getInstance().isFirstInMain2()) {
                    intentList.add(ActivityStack.homeIntent(context))
                } else {
                    intentList.add(Intent(context, MainActivity::class.java).putExtra("Tab", 1))
                }
                if (setPeriod) {
                    intentList.add(if (init) Intent(context, CalendarNewActivity::class.java) else Intent(context, InitPeriodActivity::class.java))
                }
                // The last intent ends up on top. For a logged-in user with no valid init record
                // the stack is [base screen, InitPeriodActivity], so Back returns to the base
                // screen.
                context.startActivities(intentList.toTypedArray())
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // One snapshot is fetched and shared by every widget id, so all instances show the same
        // phase and count.
        val snapshot = getCycleWidgetData()
        for (id in appWidgetIds) updateWidget(context, appWidgetManager, id, snapshot.getCycle(), snapshot.getDays())
    }

    /**
     * 更新控件
     */
    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, cycle: Cycle?, dayCount: Int) {
        // The scale multiplies every text size and bitmap size below against a 155×155 base; for
        // example, a scale of 1.2 makes the 26sp phase label 31.2sp.
        val scale = getWidgetScale(appWidgetManager, appWidgetId, 155, 155)
        val remoteViews = RemoteViews(context.packageName, R.layout.appwidget_cycle).apply {
            // The phase icon is hidden for a late period and for a null cycle, so those branches
            // below set no icon bitmap.
            if (cycle == Cycle.MenstruationBeLate || cycle == null) setViewVisibility(R.id.ivCycleTipIcon, View.GONE) else setViewVisibility(R.id.ivCycleTipIcon, View.VISIBLE)
            setTextViewTextSize(R.id.tvCycleTip, TypedValue.COMPLEX_UNIT_SP, 26f * scale)

            setImageViewBitmap(R.id.ivAddIcon, context.createScaledBitmap(R.drawable.icon_xzj_add_16, 16, 16, scale))
            setTextViewTextSize(R.id.tvAdd, TypedValue.COMPLEX_UNIT_SP, 14f * scale)

            // There are two day-count layouts, and only one is visible: the ovulation phases use
            // the second group, and every other case uses the first.
            if (cycle == Cycle.Ovulation || cycle == Cycle.OvulationDay) {
                setViewVisibility(R.id.llCycleDay, View.GONE)
                setViewVisibility(R.id.rlCycleDay2, View.VISIBLE)

                setTextViewTextSize(R.id.tvCycleDayTip2, TypedValue.COMPLEX_UNIT_SP, 14f * scale)
                setTextViewTextSize(R.id.tvCycleDay2, TypedValue.COMPLEX_UNIT_SP, 24f * scale)
                setTextViewTextSize(R.id.tvCycleDaySymbol2, TypedValue.COMPLEX_UNIT_SP, 14f * scale)
                // The count is capped for display: 99 shows "99", while 100 or more shows "99+".
                setTextViewText(R.id.tvCycleDay2, if (dayCount < 100) "$dayCount" else "99+")
            } else {
                setViewVisibility(R.id.llCycleDay, View.VISIBLE)
                setViewVisibility(R.id.rlCycleDay2, View.GONE)

                setTextViewTextSize(R.id.tvCycleDayTip, TypedValue.COMPLEX_UNIT_SP, 14f * scale)
                setTextViewTextSize(R.id.tvCycleDay, TypedValue.COMPLEX_UNIT_SP, 24f * scale)
                setTextViewTextSize(R.id.tvCycleDaySymbol, TypedValue.COMPLEX_UNIT_SP, 14f * scale)
                if (cycle == null) {
                    // A null cycle shows "N" whatever dayCount holds.
                    setTextViewText(R.id.tvCycleDay, "N")
                } else {
                    setTextViewText(R.id.tvCycleDay, if (dayCount < 100) "$dayCount" else "99+")
                }
            }

            // Each phase sets its label, colour and icon, plus the prefix for whichever day-count
            // layout was made visible above.
            when (cycle) {
                Cycle.MenstrualPeriod -> {
                    setTextViewText(R.id.tvCycleTip, "月经期")
                    setTextColor(R.id.tvCycleTip, context.getColor(R.color.color_FF5E62))
                    setImageViewBitmap(R.id.ivCycleTipIcon, context.createScaledBitmap(R.drawable.icon_xzj_menstrual_22, 22, 22, scale))
                    setTextViewText(R.id.tvCycleDayTip, "月经第")
                }

                Cycle.Ovulation -> {
                    setTextViewText(R.id.tvCycleTip, "排卵期")
                    setTextColor(R.id.tvCycleTip, context.getColor(R.color.color_FF8154))
                    setImageViewBitmap(R.id.ivCycleTipIcon, context.createScaledBitmap(R.drawable.icon_xzj_ovulation_22, 22, 22, scale))
                    setTextViewText(R.id.tvCycleDayTip2, "距排卵期结束")
                }

                Cycle.OvulationDay -> {
                    setTextViewText(R.id.tvCycleTip, "排卵日")
                    setTextColor(R.id.tvCycleTip, context.getColor(R.color.color_FF8154))
                    setImageViewBitmap(R.id.ivCycleTipIcon, context.createScaledBitmap(R.drawable.icon_xzj_ovulation_22, 22, 22, scale))
                    setTextViewText(R.id.tvCycleDayTip2, "距排卵期结束")
                }

                Cycle.SafePeriodMenstruation -> {
                    setTextViewText(R.id.tvCycleTip, "安全期")
                    setTextColor(R.id.tvCycleTip, context.getColor(R.color.color_03B65B))
                    setImageViewBitmap(R.id.ivCycleTipIcon, context.createScaledBitmap(R.drawable.icon_xzj_safe_22, 22, 22, scale))
                    setTextViewText(R.id.tvCycleDayTip, "距月经期")
                }

                Cycle.SafePeriodOvulation -> {
                    setTextViewText(R.id.tvCycleTip, "安全期")
                    setTextColor(R.id.tvCycleTip, context.getColor(R.color.color_03B65B))
                    setImageViewBitmap(R.id.ivCycleTipIcon, context.createScaledBitmap(R.drawable.icon_xzj_safe_22, 22, 22, scale))
                    setTextViewText(R.id.tvCycleDayTip, "距排卵期")
                }

                Cycle.MenstruationBeLate -> {
                    setTextViewText(R.id.tvCycleTip, "月经迟到")
                    setTextColor(R.id.tvCycleTip, context.getColor(R.color.color_FF5E62))
                    setTextViewText(R.id.tvCycleDayTip, "月经晚来")
                }

                else -> {
                    setTextViewText(R.id.tvCycleTip, "？？期")
                    setTextColor(R.id.tvCycleTip, context.getColor(R.color.color_FF5E62))
                    setTextViewText(R.id.tvCycleDayTip, "月经第")
                }
            }
            // The click intent is set again on every update because updateAppWidget replaces the
            // whole view state.
            setOnClickPendingIntent(R.id.rlRoot, createClickPendingIntent(context, CycleAppWidget::class.java))
        }

        // This pushes the finished views to the launcher for this single id.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    companion object {
        /**
         * This sends an update broadcast for every placed instance of this provider. If none are
         * placed, the id array is empty and onUpdate draws nothing.
         */
        fun requestUpdate(context: Context) {
            val manager = AppWidgetManager.getInstance(context)
            val ids = manager.getAppWidgetIds(ComponentName(context, CycleAppWidget::class.java))
            Intent(context, CycleAppWidget::class.java).also {
                it.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                it.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                context.sendBroadcast(it)
            }
        }
    }
}
