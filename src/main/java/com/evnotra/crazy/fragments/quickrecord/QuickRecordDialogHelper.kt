/*
 * Decides whether today's quick-record prompt should appear and which stage dialog it is, then
 * shows that dialog and supplies the entrance animations the dialogs play. `updateDialogType`
 * checks today's calendar entry against the current stage, stores the chosen dialog in the shared
 * mutable `dialogType` and reports whether today is still unrecorded. `showDialog` only reads
 * `dialogType`, so `shouldShowQuickRecord` or `needsQuickRecord` must run first. Once
 * `markQuickRecordHidden` saves the skip flag, `shouldShowQuickRecord` returns false.
 */
package com.evnotra.crazy.fragments.quickrecord

import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.fragment.app.FragmentManager
import util.DateUtils
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.entity.ProStage
import com.evnotra.crazy.utils.DateFormatUtil
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.lib.utilandview.utils.DensityUtil

/**
 * 快速记录帮助类
 */
object QuickRecordDialogHelper {

    // 动画常量
    const val ANIM_START_OFFSET = 200L
    const val ANIM_DURATION = 600L

    // 阶段类型
    var dialogType = 0
    /**
     * A `dialogType` of 0 means no dialog; `updateDialogType` sets one of these three values.
     */
    const val STAGE_BLOOD = 1
    const val STAGE_OVULATION = 2
    const val STAGE_LUTEAL = 3

    /**
     * 显示对应的 Dialog
     */
    @JvmStatic
    fun showDialog(fm: FragmentManager) {
        // Any other value, such as 0 after the `HuaiYun` stage, matches no branch and shows
        // nothing.
        when (dialogType) {
            STAGE_BLOOD -> QuickRecordBloodDialog.newInstance().show(fm, "QuickRecordBloodDialog")
            STAGE_OVULATION -> QuickRecordOvulDialog.newInstance().show(fm, "QuickRecordOvulDialog")
            STAGE_LUTEAL -> QuickRecordLutealDialog.newInstance().show(fm, "QuickRecordLutealDialog")
        }
    }

    /**
     * 是否应该进行快速记录
     */
    fun shouldShowQuickRecord(): Boolean {
        // These checks short-circuit before `updateDialogType`, so `dialogType` keeps its earlier
        // value. `regtime` is multiplied by 1000 to get milliseconds, and a null `regtime` becomes
        // 0.
        return if (SPUtil.isQuickRecordSkipped()
            || SPUtil.getInstance().isVisitorInMachine
            || DateFormatUtil.isSameDay(SPUtil.getInstance().getBbsUserInfo()?.regtime.let { (it ?: 0) * 1000L })
            || (PeriodStateManager.getInstance().getState().getProStage() == ProStage.HuaiYun)
        ) {
            false
        } else {
            needsQuickRecord()
        }
    }

    /**
     * 是否需要快速记录
     */
    fun needsQuickRecord(): Boolean {
        // Calling this also rewrites `dialogType` as a side effect.
        return updateDialogType()
    }

    /**
     * 创建渐现入场动画
     */
    fun createFadeInAnimation(): Animation = AlphaAnimation(0f, 1f).apply {
        startOffset = ANIM_START_OFFSET
        duration = ANIM_DURATION
    }

    /**
     * The translation starts 20dp below the view's final spot and moves up while the alpha goes
     * from 0 to 1. The caller's `startOffset` delays the whole set.
     */
    fun createSlideFadeAnimation(startOffset: Long): Animation {
        val move = TranslateAnimation(
            0f, 0f,
            DensityUtil.dip2px(20f).toFloat(), 0f
        ).apply {
            this.startOffset = ANIM_START_OFFSET
            this.duration = ANIM_DURATION
        }
        val alpha = AlphaAnimation(0f, 1f).apply {
            this.duration = ANIM_DURATION
        }
        return AnimationSet(true).apply {
            addAnimation(move)
            addAnimation(alpha)
            this.startOffset = startOffset
        }
    }

    fun markQuickRecordHidden() {
        // After this is saved, `shouldShowQuickRecord` returns false every time.
        SPUtil.setQuickRecordSkipped(true)
    }

    /**
     * 根据当前阶段更新弹窗类型，返回当天是否尚未记录
     */
    fun updateDialogType(): Boolean {
        var flag = false
        // The reset means stages with no dialog leave 0 behind, even if an earlier call set a
        // type.
        dialogType = 0
        val currCalendar = DbNormalUtils.getInstance(CrazyApplication.getInstance())
            .getCalendarOnDayOrNew(DateUtils.getLocalNowTimeStamp())
        when (PeriodStateManager.getInstance().getState().getProStage()) {
            ProStage.YueJin -> {
                dialogType = STAGE_BLOOD
                // This is true only when neither blood volume nor blood colour has been recorded
                // today.
                flag = if (currCalendar.bloodvolume > 0 || currCalendar.menses_bloodcolor > 0) {
                    false
                } else {
                    true
                }
            }

            ProStage.PaiLuan -> {
                dialogType = STAGE_OVULATION
                val hasSexOnDay = DbNormalUtils.getInstance(CrazyApplication.getInstance())
                    .hasSexOnDay(DateUtils.getLocalNowTimeStamp())
                // This is true only when today has neither a discharge status nor a sex entry.
                flag = if (currCalendar.baidai_status > 0 || hasSexOnDay) {
                    false
                } else {
                    true
                }
            }

            // No dialog is chosen here: `dialogType` stays 0 and the result is false.
            ProStage.HuaiYun -> {}
            ProStage.RECOVERY -> {}
            else -> {
                //黄体期
                PeriodStateManager.getInstance().lastPeriodInfo?.apply {
                    val personalInfo =
                        DbNormalUtils.getInstance(CrazyApplication.getInstance()).validInitPersonal
                    val luteal = personalInfo?.luteal_phase ?: 14
                    val delay = CrazyApplication.getInstance().poMenses?.mensesDelay ?: 0
                    // `diffPredict` is the number of days from `endDate` minus (luteal + delay) up
                    // to today. For example, with luteal 14 and delay 0, an `endDate` of the 30th
                    // gives the 16th, so on the 20th `diffPredict` is 4 and the dialog applies.
                    val diffPredict = this.endDate.minusDays(luteal + delay).numDaysFrom(
                        DateUtils.today()
                    )
                    if (diffPredict >= 0) {
                        dialogType = STAGE_LUTEAL
                        // This is true when today's body-symptom text is null or empty.
                        flag = TextUtils.isEmpty(currCalendar.menses_bodysymptom)
                    }
                }
            }
        }
        return flag
    }

    fun animateStaggered(views: List<View>) {
        // The first view starts at once, the second after 200 ms, the third after 400 ms, and so
        // on.
        views.forEachIndexed { index, view ->
            view.startAnimation(createSlideFadeAnimation(ANIM_START_OFFSET * index))
        }
    }
}
