/*
 * Prepares data, images and click intents for app widgets. getCycleWidgetData reads the shared
 * period state from PeriodStateManager and the application's PoMenses. It chooses a Cycle and a
 * day count for today's stage and returns them as CycleData, calling isMenstruationLate to turn a
 * safe-period result into a late one. getWidgetScale yields the factor that createScaledBitmap
 * applies to a drawable's size.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import util.DateUtils
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.appwidget.Cycle
import com.evnotra.crazy.entity.PoMenses
import com.evnotra.crazy.entity.ProStage
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.lib.utilandview.extension.dp2px
import androidx.core.content.ContextCompat
import java.util.TimeZone
import kotlin.math.absoluteValue

const val EXTRA_IS_HAVE_DATA = "is_have_data"

const val ACTION_APPWIDGET_CLICK = "android.appwidget.action.APPWIDGET_CLICK"

/**
 * Request code 0 with FLAG_UPDATE_CURRENT means calls for the same class share one PendingIntent,
 * with the newest hasData extra replacing the older one.
 */
fun createClickPendingIntent(context: Context, clazz: Class<*>, hasData: Boolean = false): PendingIntent {
    val intent = Intent(ACTION_APPWIDGET_CLICK)
    intent.setClass(context, clazz)
    intent.putExtra(EXTRA_IS_HAVE_DATA, hasData)
    return PendingIntent.getBroadcast(
        context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

fun getCycleWidgetData(): CycleData {
    // PoMenses is loaded on demand because the late-period check below reads it.
    if (CrazyApplication.getInstance().poMenses == null) {
        CrazyApplication.getInstance().loadPoMenses()
    }

    // 大姨妈信息
    val todaySeconds = DateUtils.todaySeconds()
    val periodStateManager = PeriodStateManager.getInstance()
    val periodInfo = periodStateManager.getPeriodInfoAt(todaySeconds)
    var showCycle: Cycle? = null
    var day: Int
    // showCycle stays null and day is 0 for other stages, and whenever the needed period info is
    // missing.
    when (periodStateManager.state.proStage) {
        ProStage.AnQuan -> {
                val ovulationStart = periodInfo?.ovulaPeriodRange?.start
                if (ovulationStart != null) {
                    // 距离排卵日=-(本次排卵日-今天)-1
                    val ovalutionDay =
                        DateUtils.daysSince(ovulationStart.getMilliseconds(TimeZone.getDefault()))
                    // A negative value means the ovulation start still lies ahead; for example, -3
                    // gives day 2.
                    if (ovalutionDay < 0) {
                        showCycle = Cycle.SafePeriodOvulation
                        day = (-ovalutionDay - 1).toInt()
                    } else {// 大姨妈第N天=-(大姨妈开始日期-今天)
                        // Once the ovulation start has passed, day is the negated daysSince of
                        // endDate, and it is replaced by mensesDelay when the period is late.
                        val startDay =
                            DateUtils.daysSince(periodInfo!!.endDate.getMilliseconds(TimeZone.getDefault()).absoluteValue)
                        showCycle = Cycle.SafePeriodMenstruation
                        day = (-startDay).toInt()
                        val poMenses = CrazyApplication.getInstance().poMenses
                        if (poMenses.isMenstruationLate() && poMenses != null) {
                            showCycle = Cycle.MenstruationBeLate
                            day = poMenses.mensesDelay
                        }
                    }
                } else {
                    day = 0
                }
            }

        ProStage.YueJin -> {
                if (periodInfo != null) {
                    // Adding 1 makes the first period day, where numDaysFrom gives 0, count as day
                    // 1.
                    day = (periodInfo.firstDate.numDaysFrom(DateUtils.today()) + 1)
                    showCycle = Cycle.MenstrualPeriod
                } else {
                    day = 0
                }
            }

        ProStage.PaiLuan -> {
                val ovulationRange = periodInfo?.ovulaPeriodRange
                val ovulation = periodInfo?.ovalute
                if (periodInfo != null && ovulationRange != null && ovulation != null) {
                    val oday =
                        DateUtils.daysSince(ovulation.getMilliseconds(TimeZone.getDefault()))
                    // 距离经期整数为负
                    val startDay =
                        ovulationRange.end?.let { DateUtils.daysSince(it.getMilliseconds(TimeZone.getDefault())) }
                            ?: 0L
                    // OvulationDay is chosen only when daysSince of the ovulation date is 0; day
                    // is always counted from the end of the ovulation range, or is 0 when the
                    // range has no end.
                    showCycle = if (oday == 0L) {
                        Cycle.OvulationDay
                    } else {
                        Cycle.Ovulation
                    }
                    day = (-startDay).toInt()
                } else {
                    day = 0
                }
            }

        else -> {
                day = 0
            }
    }
    return CycleData(showCycle, day)
}

fun Context.createScaledBitmap(
    @DrawableRes resId: Int,
    width: Int,
    height: Int,
    scale: Float,
): Bitmap? {
    // Width and height are in dp, converted by dp2px and then scaled; the result is null when no
    // drawable is returned.
    return ContextCompat.getDrawable(this, resId)
        ?.toBitmap((dp2px(width) * scale).toInt(), (dp2px(height) * scale).toInt())
}

/**
 * 获取Widget宽高的缩放比例
 */
fun getWidgetScale(
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
    width: Int,
    height: Int,
): Float {
    val minWidth = appWidgetManager.getAppWidgetOptions(appWidgetId).getInt(
        AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0
    )
    val minHeight = appWidgetManager.getAppWidgetOptions(appWidgetId).getInt(
        AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 0
    )
    // The smaller ratio wins so that both sides fit: a minimum of 300 by 110 against 200 by 100
    // gives 1.5 and 1.1, so 1.1; a missing size gives 1.
    val scale = if (minWidth > 0 && minHeight > 0) {
        (minWidth / width.toFloat()).coerceAtMost(minHeight / height.toFloat())
    } else {
        1f
    }
    return scale
}

fun PoMenses?.isMenstruationLate(): Boolean {
    // Returns false unless the user is a woman (SPUtil.SEX_WOMAN).
    if (SPUtil.getInstance().sex != SPUtil.SEX_WOMAN) return false
    val last =
        if (this != null && this.periodInfoList.isNotEmpty()) {
            this.periodInfoList[this.periodInfoList.size - 1]
        } else {
            null
        }

    // last is only checked for null, so this is true for a woman user with a non-empty
    // periodInfoList and a positive mensesDelay; a null receiver gives false.
    return last != null && this != null && this.mensesDelay > 0
}
