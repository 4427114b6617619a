/*
 * Caches the data behind the home screen's popups and picks at most one popup to show. Each fetch
 * or load method, all started together by refreshAll, runs a request or background computation
 * whose observer writes its result into one of the shared fields below. dispatchIndexPopup later
 * reads those fields in a fixed priority order and passes exactly one type constant, with its
 * data, to the callback. Fields are set only when a result arrives, except that a skipped week-tip
 * load clears weekTip, so a dispatch made before responses return sees earlier values or null. The
 * week tip uses a generation counter so that only the newest load may publish.
 */
package com.evnotra.crazy.fragments

import util.DateUtils
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.entity.HomeGuideBean
import com.evnotra.crazy.entity.IndexMemberCoupon
import com.evnotra.crazy.entity.MemberCoupon
import com.evnotra.crazy.entity.OvulationAd
import com.evnotra.crazy.entity.PushNotifyInfo
import com.evnotra.crazy.entity.StatisticsNumbers
import com.evnotra.crazy.entity.VipDiscountEntity
import com.evnotra.crazy.fragments.quickrecord.QuickRecordDialogHelper
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.utils.LuaFunApi
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.lib.bznettools.ErrorHandlerObserver

object IndexDataManager {

    var ovulationAd: OvulationAd? = null
    var pushNotifyInfo: PushNotifyInfo? = null
    var statisticsNumbers: StatisticsNumbers? = null
    /**
     * Holds the pregnancy week number and its message. It is written from an IO thread and read by
     * dispatch, so it is volatile to make the newest write visible to other threads.
     */
    @Volatile
    var weekTip: Pair<Int, String>? = null
    /**
     * Each loadWeekTip call increments this. A background computation publishes only if the
     * generation it captured still matches, so a slower, older computation cannot overwrite a
     * newer tip or a skip's null. The counter also serves as the lock for writes to weekTip.
     */
    private val weekTipGeneration = java.util.concurrent.atomic.AtomicInteger()
    var memberCoupon: MemberCoupon? = null
    var homeGuide: HomeGuideBean? = null
    var vipDiscount: VipDiscountEntity? = null

    /**
     * These are the type codes passed to the dispatch callback. Callers compare them only by
     * value.
     */
    const val TYPE_OVULATION_AD = 2
    const val TYPE_PUSH_NOTIFY = 4
    const val TYPE_NONE = 6

    const val TYPE_QUICK_RECORD = 10
    const val TYPE_WEEK_TIP = 11
    const val TYPE_MEMBER_COUPON = 12
    const val TYPE_ANALYSIS_VIP = 13
    const val TYPE_HOME_GUIDE = 14
    const val TYPE_VIP_DISCOUNT = 15

    // 按优先级依次判断，回调通知应展示哪个弹窗
    @JvmStatic
    fun dispatchIndexPopup(callback: (type: Int, data: Any?) -> Unit) {
        // The first true branch wins, so the callback runs exactly once. For example, if the
        // discount is valid and homeGuide is also set, only TYPE_VIP_DISCOUNT is sent.
        // Analysis-VIP eligibility is checked before weekTip and memberCoupon, even though all
        // three share one priority comment.
        when {
            // Priority 1: 订阅折扣
            isVipDiscountValid() -> callback(TYPE_VIP_DISCOUNT, vipDiscount)

            // Priority 2: homeGuide
            homeGuide != null -> callback(TYPE_HOME_GUIDE, homeGuide)

            // Priority 3: 快速记录弹窗
            QuickRecordDialogHelper.shouldShowQuickRecord() -> callback(TYPE_QUICK_RECORD, null)

            // Priority 4: 排卵期广告
            shouldShowOvulationAd() -> callback(TYPE_OVULATION_AD, ovulationAd)

            // Priority 5: 推送通知弹窗
            !pushNotifyInfo?.msg.isNullOrEmpty() -> callback(TYPE_PUSH_NOTIFY, pushNotifyInfo)

            // Priority 6: 周弹窗
            isAnalysisVipEligible() -> callback(TYPE_ANALYSIS_VIP, null)
            weekTip != null -> callback(TYPE_WEEK_TIP, weekTip)
            memberCoupon != null -> callback(TYPE_MEMBER_COUPON, memberCoupon)

            // Priority 7: 无弹窗
            else -> callback(TYPE_NONE, null)
        }
    }

    @JvmStatic
    fun refreshAll() {
        // The loaders are started without waiting on one another, so their results can arrive in
        // any order.
        fetchOvulationAd()
        fetchPushNotifyInfo()
        fetchStatisticsNumbers()
        loadWeekTip()
        fetchMemberCoupon()
        fetchHomeGuide()
        fetchVipDiscount()
    }

    fun loadWeekTip() {
        val userInfo = SPUtil.getInstance().getBbsUserInfo()
        // The counter is incremented before the skip check, so a skip also invalidates any
        // computation still running.
        val generation = weekTipGeneration.incrementAndGet()
        val shouldSkip = (userInfo?.isVip == true)
                || (userInfo?.isSymptomAnalysisVip == true)
                || (SPUtil.isWeekChangeNotifiedToday())
        if (shouldSkip) {
            synchronized(weekTipGeneration) { weekTip = null }
            return
        }
        // onErrorComplete absorbs any failure in computeWeekTip, which leaves weekTip at its
        // earlier value.
        io.reactivex.Completable.fromAction {
            // 在 IO 线程计算周提示
            val tip = computeWeekTip()
            synchronized(weekTipGeneration) {
                if (generation == weekTipGeneration.get()) weekTip = tip
            }
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .onErrorComplete()
            .subscribe()
    }

    /**
     * A tip is produced only when pregnant and the day falls on 0 or 6 within the week. For
     * example, pregnantDay 84 gives week 12, remainder 0, which yields week 11 analysis.
     * pregnantDay 90 gives week 12, remainder 6, which yields week 13 prediction. When not
     * pregnant, the remainder stays -1 and the result is null.
     */
    private fun computeWeekTip(): Pair<Int, String>? {
        // Period data is loaded first so the state below reflects current records.
        LuaFunApi.loadPoMenses()
        val periodState = PeriodStateManager.getInstance().getState()
        var weekNum = -1
        var surplusDay = -1
        if (periodState.isPregnant()) {
            weekNum = periodState.getPregnantDay() / 7
            surplusDay = periodState.getPregnantDay() % 7
        }
        // 逻辑：surplusDay==0 → 可查看上一周分析；surplusDay==6 → 可查看下一周预测
        return when (surplusDay) {
            // The prefix decrement and increment run before interpolation, so the number in the
            // Pair and the one in the text agree.
            0 -> Pair(--weekNum, "你的孕${weekNum}周分析已生成")
            6 -> Pair(++weekNum, "你的孕${weekNum}周预测已生成")
            else -> null
        }
    }

    /**
     * Three conditions must all hold: a discount is cached, the isCancelVipPay flag is true, and
     * the first product's preferential_time, in seconds, is later than now. A missing item or
     * price yields 0, which returns false.
     */
    fun isVipDiscountValid(): Boolean {
        if (vipDiscount == null) return false
        if (!SPUtil.isCancelVipPay()) return false
        // 从 vipDiscount 的 VipItem 取第一个产品并获取 preferential_time
        val item = vipDiscount!!.list.firstOrNull()
        // my_price 有 preferential_time: 优惠截止时间戳（秒）
        val preferentialTime = item?.my_price?.preferential_time ?: 0
        // 截止时间晚于当前时间 → 有效
        return preferentialTime * 1000L > 0 && (preferentialTime * 1000L) > System.currentTimeMillis()
    }

    /**
     * Returns false when no user info is stored. Otherwise it requires the notify flag, no full
     * VIP, no exchange-code use, and at least one of the six feature VIPs.
     */
    fun isAnalysisVipEligible(): Boolean {
        val userInfo = SPUtil.getInstance().getBbsUserInfo() ?: return false
        return SPUtil.isShowVipNotifyDialog()
                && !userInfo.isVip
                && !userInfo.isUseFeatureExchangeCode
                && (userInfo.isSymptomAnalysisVip
                || userInfo.isRecordAnalysisVip
                || userInfo.isOvulationAnalysisVip
                || userInfo.isHcgTrendVip
                || userInfo.isCycleAnalysisVip
                || userInfo.isAntenatalArchiveVip)
    }

    fun fetchMemberCoupon() {
        TServerImpl.getIndexMemberCoupon()
            .subscribe(MemberCouponObserver())
    }

    /**
     * Stores the coupon from each response. Error handling is inherited from ErrorHandlerObserver.
     */
    private class MemberCouponObserver : ErrorHandlerObserver<IndexMemberCoupon>() {
        override fun onNext(t: IndexMemberCoupon) {
            super.onNext(t)
            memberCoupon = t.member_coupon
        }
    }

    fun fetchHomeGuide() {
        // Sends 2 while pregnant and 1 otherwise, alongside the fixed arguments null and 5.
        val net = if (PeriodStateManager.getInstance().getState().isPregnant()) {
            2 // 孕期
        } else {
            1 // 月经期或未知状态
        }
        TServerImpl.getHomeGuide(null, 5, net)
            .subscribe(HomeGuideObserver())
    }

    private class HomeGuideObserver : ErrorHandlerObserver<HomeGuideBean>() {
        override fun onNext(t: HomeGuideBean) {
            super.onNext(t)
            homeGuide = t
        }

        /**
         * The empty override keeps a failed request from changing homeGuide, which stays at its
         * previous value.
         */
        override fun onError(errorCode: Int, msg: String?) {
            // 不处理错误
        }
    }

    fun fetchPushNotifyInfo() {
        TServerImpl.getPushNotifyInfo(CrazyApplication.getInstance())
            .subscribe(PushNotifyObserver())
    }

    private class PushNotifyObserver : ErrorHandlerObserver<PushNotifyInfo>() {
        override fun onNext(t: PushNotifyInfo) {
            pushNotifyInfo = t
            super.onNext(t)
        }
    }

    fun fetchStatisticsNumbers() {
        TServerImpl.getStatisticsNumbers(CrazyApplication.getInstance())
            .subscribe(StatisticsObserver())
    }

    private class StatisticsObserver : ErrorHandlerObserver<StatisticsNumbers>() {
        override fun onNext(t: StatisticsNumbers) {
            // Saves last_time to preferences before caching the statistics.
            SPUtil.getInstance().setLastPregShareTime(t.last_time)
            statisticsNumbers = t
            super.onNext(t)
        }
    }

    fun fetchVipDiscount() {
        val configEntry = CrazyApplication.getInstance().configEntry
        // Requests only when the config is loaded and its app_index_vip_preferential entry is set
        // to show. Otherwise vipDiscount keeps its previous value. The result is delivered on the
        // main thread.
        if (configEntry != null) {
            val bbsVipInfo = configEntry.app_index_vip_preferential
            if (bbsVipInfo != null && bbsVipInfo.isShow) {
                TServerImpl.getVipDiscount("app_index")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(VipDiscountObserver())
            }
        }
    }

    private class VipDiscountObserver : ErrorHandlerObserver<VipDiscountEntity>() {
        override fun onNext(t: VipDiscountEntity) {
            super.onNext(t)
            vipDiscount = t
        }
    }

    /**
     * All of these must hold: a cached ad with a non-empty id, a menses record, a stored first day
     * that differs from the current first_day, and today counting as ovulation status. If the
     * stored first day equals first_day, the result is false.
     */
    fun shouldShowOvulationAd(): Boolean {
        val adId = ovulationAd?.id
        if (adId.isNullOrEmpty()) return false
        // Condition 1: showOvulationAdPeriodFirstDay != first_day
        // Condition 2: 今天处于排卵期
        val menses = CrazyApplication.getInstance().poMenses ?: return false
        val lastPeriodFirstDay = SPUtil.getInstance().lastShowOvulationAdPeriodFirstDay
        val condition1 = lastPeriodFirstDay != menses.first_day
        return condition1 && isOvulationAdPeriodValid()
    }

    fun isOvulationAdPeriodValid(): Boolean {
        // Today's status is looked up with the local current timestamp from DateUtils.
        val nowDate = DateUtils.getLocalNowTimeStamp()
        val dayStatus = PeriodStateManager.getInstance().getDayStatus(nowDate)
        return PeriodStateManager.isPaiLuanStatus(dayStatus)
    }

    fun fetchOvulationAd() {
        TServerImpl.getOvulationAd(CrazyApplication.getInstance())
            .subscribe(OvulationAdObserver())
    }

    private class OvulationAdObserver : ErrorHandlerObserver<OvulationAd>() {
        override fun onNext(t: OvulationAd) {
            ovulationAd = t
            super.onNext(t)
        }
    }
}
