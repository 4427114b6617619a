/*
 * Hosts the app's bottom tab bar, where the checked RadioGroup button decides which of four tab
 * fragments appears in fl_content. Each fragment is created once, cached by radio button id, and
 * then hidden or shown rather than replaced. onCreate wires everything up once, in order: the
 * initial tab from the intent extra or a deep link, view model loading, broadcast receivers,
 * EventBus, IM and push helpers, skin loading and the hospital tab decorations; onDestroy undoes
 * the registrations. A tab tap arrives twice: onCheckedChanged switches the fragment, then onClick
 * checks for a quick second tap and asks the view model to refresh. Tab icons come from a
 * downloaded skin when it loads and from drawable resources otherwise, and the companion builds
 * the intents other screens use to open a given tab.
 */
package com.evnotra.crazy.ui.main

import android.animation.ValueAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.AMainBinding
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.fragments.FragmentGuards
import com.evnotra.crazy.fragments.NewWifeFragment
import com.evnotra.crazy.ui.base.BaseViewBindingActivity
import com.evnotra.crazy.ui.calendar.CalendarActivity
import com.evnotra.crazy.ui.clinic.view.FakeClinicFragment
import com.evnotra.crazy.ui.communitys.NewCommunityHomeFragment
import com.evnotra.crazy.ui.hospital.OnlineHospitalFragment
import com.evnotra.crazy.ui.im.floatchatview.ChatFloatViewManager
import com.evnotra.crazy.ui.login.LoginPhoneFragment
import com.evnotra.crazy.ui.other.activity.LockActivity
import com.evnotra.crazy.ui.other.activity.WelcomeActivity
import com.evnotra.crazy.utils.ActivityStack
import com.evnotra.crazy.utils.AnalyticsEvents
import com.evnotra.crazy.utils.AppResumeHelper
import com.evnotra.crazy.utils.AppReturnForegroundController
import com.evnotra.crazy.utils.AppStateChecker
import com.evnotra.crazy.utils.AutoStartGuideHelper
import com.evnotra.crazy.utils.DebugLog
import com.evnotra.crazy.utils.DeepLinkRouter
import com.evnotra.crazy.utils.HomeSkinManager
import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.Tools
import com.evnotra.crazy.utils.ULinkHelper
import com.evnotra.crazy.utils.UidSync
import com.evnotra.crazy.utils.UserfieldSyncHelper
import com.evnotra.crazy.utils.VipSendHelper
import com.evnotra.crazy.utils.VipShareULinkHandler
import com.evnotra.crazy.utils.WebUrlHandler
import com.evnotra.crazy.utils.leancloud.LeanCloudIMHelper
import com.evnotra.lib.utilandview.utils.DensityUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.push.PushHelper
import util.DateUtils
import app.util.StatusBarUtil

class MainActivity : BaseViewBindingActivity<AMainBinding>(), RadioGroup.OnCheckedChangeListener {

    /**
     * Runs when the activity object is constructed, before onCreate inflates the layout, so vector
     * drawable resources can be used as compound drawables on the tab buttons.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * Tab fragment cache keyed by the tab's radio button id, not by the TAB_ constants;
     * getFragmentForTab fills it lazily and finishTab empties it one key at a time.
     */
    val fragments: SparseArray<Fragment> by lazy { SparseArray<Fragment>() }
    /**
     * Fragment now shown in fl_content; it is null before the first switch and after finishTab
     * removes the shown one. Back presses, activity results and focus changes are forwarded only
     * to it.
     */
    private var currentFragment: Fragment? = null
    /**
     * Read from the isFromLogin extra in onCreate and onNewIntent; when true, the delayed login
     * check does not show the login sheet.
     */
    private var fromLogin: Boolean = false
    private var skinLoaded: Boolean = false // 皮肤图片是否被下载完成

    private var dataHelper: DbNormalUtils? = null
    private val handler = Handler(Looper.getMainLooper())
    val viewModel: MainViewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }
    /**
     * Time in ms of the last tap on the already current tab; 0 means no first tap is pending, so
     * the next tap only opens a new double-tap window.
     */
    private var lastTabClickTime: Long = 0
    /**
     * Time of the first Back press; a second press within 1000 ms exits the app.
     */
    private var lastBackPressTime: Long = 0

    // 是否监听 radio 按钮选中变化事件
    private var checkedListenerEnabled = true

    // 关闭指定 Tab
    val finishTabReceiver: FinishTabRec by lazy { FinishTabRec() }
    /**
     * Both receivers are lazy and created once per activity, so the instance registered in
     * onCreate is the same one unregistered in onDestroy.
     */
    val bindPhoneReceiver: BindPhoneSuccessReceiver by lazy { BindPhoneSuccessReceiver() }

    val bbsRadioButton: View
        get() = binding.rbBbs

    /**
     * 是不是从登陆页面跳过来的
     */
    val isFromLogin: Boolean
        get() = fromLogin

    /**
     * Registered for the local ACTION_BIND_SUCCESS broadcast. It clears the visitor flag before
     * calling updateMineIcon, because updateMineIcon reads that flag to choose between the visitor
     * icon and the regular mine icon.
     */
    inner class BindPhoneSuccessReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            SPUtil.getInstance().isVisitorInMachine = false
            updateMineIcon()
        }
    }

    /**
     * onCheckedChanged is called directly for the home tab because no button is checked yet and
     * the group listener would not fire; this shows the home fragment before any tab from the
     * intent is applied.
     */
    override fun initUI() {
        binding.rgTab.setOnCheckedChangeListener(this@MainActivity)
        // 首次默认选中的 Tab
        onCheckedChanged(binding.rgTab, R.id.rb_home)

        // For a radio button, the check change runs before its click listener, so onClick always
        // sees the fragment that was just switched to.
        binding.rbBbs.setOnClickListener(this@MainActivity)
        binding.rbHospital.setOnClickListener(this@MainActivity)
        binding.rbHome.setOnClickListener(this@MainActivity)
        binding.rbMine.setOnClickListener(this@MainActivity)
        binding.ibCalendar.setOnClickListener(this@MainActivity)
        // Sets resource icons up front; loadSkinBackground replaces them later if the skin loads.
        resetTabIcons()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the visible fragment receives the result; hidden tab fragments do not.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun isGestureBackEnable(): Boolean {
        return false
    }

    override fun onBackPressed() {
        // A NewWifeFragment may consume Back itself, and the double-press exit logic runs only
        // when it does not.
        if (handleFragmentBack()) {
            return
        }

        // Back 键退出应用
        val now = System.currentTimeMillis()
        // Example: a press at t=0 shows the toast and stores 0; a press at t=800 exits; a press at
        // t=1500 would instead show the toast again and restart the window.
        if (now - lastBackPressTime < 1000) {
            ActivityStack.getInstance().finishAll()
            ImageLoader.getInstance().release(this)
            Tools.exitApp(this)
            finish()
        } else {
            showToast("再按一次退出疯狂造人")
            lastBackPressTime = now
        }
    }

    /**
     * 处理某些 Fragment 里自带的 Back 逻辑
     */
    private fun handleFragmentBack(): Boolean {
        if (currentFragment is NewWifeFragment) {
            return (currentFragment as NewWifeFragment).handleBackPressed()
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog.logDebug("MainActivity savedInstanceState: $savedInstanceState")
        // A non-null saved state means the activity is being recreated. Instead of restoring the
        // tabs, the app restarts from WelcomeActivity in a cleared task, and none of the
        // registrations below happen.
        if (savedInstanceState != null) {
            val intent = Intent(this, WelcomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
            return
        }

        CrazyApplication.getInstance().onMainActivityCreate()
        // A value of -1 makes selectTab do nothing, which leaves the home fragment that initUI
        // already shows.
        var i = -1
        if (intent != null) {
            i = intent.getIntExtra(EXTRA_TAB, -1)
            fromLogin = intent.getBooleanExtra("isFromLogin", false)
        }
        // A tab resolved from a deep link overrides the EXTRA_TAB value.
        val wtab = DeepLinkRouter.getMainTab(this, intent)
        if (wtab != null) {
            i = wtab
        }

        initUI()
        viewModel.initialize()

        // 锁屏状态切后台恢复
        if (!TextUtils.isEmpty(spfUtil.getLock())) {
            DebugLog.logVerboseWithTag("test5", "lock MainActivity")
            LockActivity.launch(this, false)
        }

        // Runs after initUI so the listeners already exist; performClick on the chosen button
        // triggers both onCheckedChanged and onClick.
        selectTab(i)
        this.dataHelper = DbNormalUtils.getInstance(this)
        // Paired with the unregister call in onDestroy; the second receiver is registered a few
        // lines below on ACTION_BIND_SUCCESS.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(finishTabReceiver, IntentFilter(ACTION_FINISH_TAB))

        loadSkinBackground()
        viewModel.loadData()
        AutoStartGuideHelper.showIfXiaomi(this)
        dataHelper!!.removeDuplicateRecordsAsync()
        // 访客状态绑定成功后刷新头像
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(bindPhoneReceiver, IntentFilter("ACTION_BIND_SUCCESS"))
        UserfieldSyncHelper.uploadUserfield()
        // Registers onEvent for IM message events; it is unregistered in onDestroy.
        EventBus.getDefault().register(this)
        LeanCloudIMHelper.connect(this)
        ChatFloatViewManager.initialize()
        // 统一处理前后台返回时的业务逻辑
        AppReturnForegroundController.register(this)
        // 初始化问医生 TAB 图标
        initHospitalTab()
        VipSendHelper.maybeFetchVipSend()
        ULinkHelper.initialize(this)
        // Handles the launch intent's data URI; onNewIntent does the same for later intents.
        ULinkHelper.handleUri(this, intent.getData())
        handleDeepLink(intent)
        showHospitalTag()
        // Reads from getIntent(), so it only sees the launch intent; onNewIntent repeats this
        // inline for new intents.
        handleWxExtInfo()
        scheduleLoginCheck()
        UidSync.sync(SPUtil.getInstance().uid)

        // A bubble text of "..." gives the BBS tab the red-dot more icon, and any other text
        // clears that icon; the text becomes the bubble in both cases.
        viewModel.getBbsBubbleText().observe(this) { txt: String ->
            binding.rbBbs.setMoreIconRes(
                if ("..." == txt) {
                    R.drawable.ic_red_point_more_16
                } else {
                    null
                }
            )
            binding.rbBbs.setBubbleTxt(txt)
        }
        viewModel.loadBbsBubble()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the EventBus and local broadcast registrations made in onCreate.
        EventBus.getDefault().unregister(this)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishTabReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(bindPhoneReceiver)
    }

    /**
     * EventBus subscriber using the default thread mode, so it runs on the posting thread; each IM
     * message event makes the view model recount unread messages.
     */
    @Subscribe
    fun onEvent(event: LCIMIMTypeMessageEvent?) {
        viewModel.refreshUnreadCount()
    }

    /**
     * 初始化问医生 TAB 的图标
     * 隐藏诊所或今天已展示过时，不执行升级动画
     */
    fun initHospitalTab() {
        // The config entry is asserted non-null, so a missing entry throws here. With the clinic
        // hidden, the fake hospital icon is used and no animation runs; otherwise the upgrade
        // animation starts 1 s later unless isShowHospitalIconToday returns true. This runs after
        // initUI's resetTabIcons, so its icon choice stands until a skin failure calls
        // resetTabIcons again.
        val entry = CrazyApplication.getInstance().getConfigEntry()!!
        val hideClinic = entry.hideClinic()
        val drawableRes = if (hideClinic) R.drawable.new_bg_tab_fake_hospital else R.drawable.new_bg_tab_hospital

        binding.rbHospital.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            drawableRes,
            0,
            0
        )
        if (!hideClinic && !SPUtil.isShowHospitalIconToday()) {
            binding.llUpgrade.postDelayed({ playUpgradeAnimation() }, 1000)
        }
    }

    fun handleDeepLink(intent : Intent?) {
        val url = intent?.dataString
        if (url != null && url.startsWith("fkzr://")) {
            WebUrlHandler.create(this, WebView(this)).handleUrl(url)
        }
    }

    /**
     * 播放升级提示动画
     */
    private fun playUpgradeAnimation() {
        // Today's date is stored before animating, which the check in initHospitalTab uses to play
        // the animation at most once per day.
        SPUtil.setShowHospitalIcon(DateUtils.formatToday())
        // Cross-fade over 500 ms: at animated value 0.3 the hospital tab has alpha 0.7 and
        // llUpgrade has alpha 0.3. reverse() is posted 3 s after start, so the upgrade view stays
        // fully visible for about 2.5 s before fading back.
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                with(binding) {
                    rbHospital.alpha = 1 - value
                    llUpgrade.alpha = value
                }
            }
        }
        valueAnimator.start()

        // 持续3秒后执行逆向动画
        binding.llUpgrade.postDelayed({ valueAnimator.reverse() }, 3_000)
    }

    /**
     * Called from onClick after onCheckedChanged has already switched fragments, so on a normal
     * tab tap the tag matches the current fragment and each tap goes through the double-tap check.
     */
    fun switchToFragment(tag: String?) {
        // 双击tab刷新
        if (tag == currentFragment?.javaClass?.name) {
            // 连续 click 500 ms内则发出刷新方法
            handleTabDoubleClick()
        } else {
            // A mismatch clears any pending first tap. This happens, for example, on the hospital
            // tab when it holds a FakeClinicFragment.
            lastTabClickTime = 0 // 不是同一个，则不计
        }
    }

    override fun onClick(v: View?) {
        // Apart from the double-tap check, each tab logs its own analytics; the calendar button
        // opens CalendarActivity instead of switching tabs.
        when (v?.id) {
            R.id.rb_bbs -> {
                val name = NewCommunityHomeFragment::class.java.name
                switchToFragment(name)
                AnalyticsEvents.analyticsIndexAll("TAB社区")
            }
            R.id.rb_home -> {
                val name = NewWifeFragment::class.java.name
                switchToFragment(name)
            }
            R.id.rb_hospital -> {
                val name = OnlineHospitalFragment::class.java.name
                switchToFragment(name)
                // Tapping the hospital tab hides the tag shown by showHospitalTag.
                binding.llHospitalTag.visibility = View.GONE
                AnalyticsEvents.analyticsIndexAll("TAB诊所")
                AnalyticsEvents.logHospitalTabBar("hospital")
            }
            R.id.rb_mine -> {
                val name = PersonFragment::class.java.name
                switchToFragment(name)
                AnalyticsEvents.analyticsIndexAll("TAB我的")
            }
            R.id.ib_calendar -> {
                // If the guide, tip or dialog guard returns true, the tap is consumed and the
                // calendar does not open.
                if (FragmentGuards.handleGuideShowing(supportFragmentManager)) return
                if (FragmentGuards.handleTipShowing(supportFragmentManager)) return
                if (FragmentGuards.handleDialogShowing(supportFragmentManager)) return
                CalendarActivity.start(this)
                AnalyticsEvents.analyticsIndexAll("TAB日历")
            }
        }
    }

    fun handleTabDoubleClick() {
        val now = System.currentTimeMillis()
        // Example: a tap at t=10000 is stored; a tap at t=10300, 300 ms later, refreshes the
        // fragment and resets the time to 0; a tap at t=10900 then counts as a new first tap.
        if (now - lastTabClickTime < 500) {
            lastTabClickTime = 0
            viewModel.refreshFragment(currentFragment)
        } else {
            this.lastTabClickTime = System.currentTimeMillis()
        }
    }

    fun handleWxExtInfo() {
        val info = intent.getStringExtra(EXTRA_WX_EXT_INFO)
        if (!info.isNullOrEmpty()) {
            WebUrlHandler.create(this, WebView(this)).handleUrl(info)
        }
    }

    fun scheduleLoginCheck() {
        // Delayed 500 ms on the main-looper handler, so it runs after the rest of onCreate has
        // finished.
        handler.postDelayed({ showLoginIfNeeded() }, 500)
    }

    private fun showLoginIfNeeded() {
        // The login sheet is forced, not cancelable, only when the activity was not opened from
        // login and isVisitorExpired is true.
        if (!fromLogin && SPUtil.getInstance().isVisitorExpired) {
            LoginPhoneFragment.show(this, cancelable = false)
        }
    }

    fun loadSkinBackground() {
        val skinUtil = HomeSkinManager()
        // The callback runs once the skin is loaded. skinLoaded is set first because
        // updateMineIcon, called at the end, applies skin images only when it is true.
        skinUtil.loadSkin(this) {
            try {
                skinLoaded = true
                skinUtil.applyBackgroundSkin(binding.vTabBg, "background_banner.jpg", "background_banner.jpg")
                skinUtil.applyTabSkin(
                    binding.rbHome,
                    "crazy_banner_checked.jpg",
                    "crazy_banner_unchecked.jpg"
                )
                skinUtil.applyTabSkin(binding.rbBbs, "bbs_banner_checked.jpg", "bbs_banner_unchecked.jpg")
                skinUtil.applyTabSkin(
                    binding.rbHospital,
                    "clinic_banner_checked.jpg",
                    "clinic_banner_unchecked.jpg"
                )
                skinUtil.applyBackgroundSkin(binding.ibCalendar, "rili_banner_checked.jpg", "rili_banner_unchecked.jpg")
                updateMineIcon()
            } catch (e: Exception) {
                // Cleared before resetTabIcons so that its updateMineIcon call falls back to
                // drawable resources instead of trying the skin again.
                skinLoaded = false
                resetTabIcons()
                e.printStackTrace()
            }
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // False only while onNewIntent unchecks the home button, so that change does not switch
        // fragments.
        if (!checkedListenerEnabled) return

        // The fragment is created and cached the first time this button id is used.
        val fragment = getFragmentForTab(checkedId)
        val tabName = fragment.javaClass.simpleName

        AnalyticsEvents.analyticsBottomTab(tabName)

        // The previous fragment is hidden, not removed, so its view and state survive; onPause is
        // called on it directly before hiding.
        val transaction = supportFragmentManager.beginTransaction()
        // show or hide
        currentFragment?.let {
            it.onPause()
            transaction.hide(it)
        }
        // A fragment already added on an earlier visit is only shown; a new one is added to
        // fl_content in the same transaction.
        val isNew = !fragment.isAdded
        if (isNew) {
            transaction.add(R.id.fl_content, fragment)
        }
        transaction.show(fragment)
        // Allows the commit even after the activity state has been saved, at the cost of the
        // change being lost if that state is restored.
        transaction.commitAllowingStateLoss()
        currentFragment = fragment

        // PersonFragment gets a pink status bar, and every other tab uses white.
        if (fragment is NewWifeFragment) {
            StatusBarUtil.setStatusBar(this, Color.WHITE, Color.BLACK, true)
        } else if (fragment is PersonFragment) {
            StatusBarUtil.setStatusBar(this, Color.parseColor("#FF80AA"), Color.BLACK, false)
        } else {
            StatusBarUtil.setStatusBar(this, Color.WHITE, Color.BLACK, true)
        }

        // Only a fragment that was already added is reported as shown again, which lets the view
        // model react to a revisit.
        if (!isNew) {
            viewModel.onFragmentShownAgain(currentFragment)
        }
    }

    fun getFragmentForTab(checkedId: Int): Fragment {
        // Creation depends on the button id; any id other than bbs, hospital or mine creates a
        // NewWifeFragment.
        var fragment = fragments.get(checkedId)
        if (fragment == null) {
            fragment = when (checkedId) {
                R.id.rb_bbs -> NewCommunityHomeFragment.newInstance()
                R.id.rb_hospital -> {
                    val entry = CrazyApplication.getInstance().getConfigEntry()!!
                    // The clinic config is read only when the hospital fragment is first created,
                    // so the choice between the fake clinic and the online hospital stays fixed
                    // while the cached fragment lives.
                    if (entry.hideClinic()) {
                        FakeClinicFragment()
                    } else {
                        OnlineHospitalFragment.newInstance()
                    }
                }
                R.id.rb_mine -> PersonFragment.newInstance()
                else -> NewWifeFragment()
            }
            fragments.put(checkedId, fragment)
        }
        return fragment
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        this.dataHelper = DbNormalUtils.getInstance(this)
        var i = -1
        if (intent != null) {
            i = intent.getIntExtra(EXTRA_TAB, -1)
            fromLogin = intent.getBooleanExtra("isFromLogin", false)
            ULinkHelper.handleUri(this, intent.getData())
            // Handled inline from the new intent, because handleWxExtInfo reads getIntent(), which
            // still holds the launch intent here.
            val info = intent.getStringExtra(EXTRA_WX_EXT_INFO)
            if (!info.isNullOrEmpty()) {
                WebUrlHandler.create(this, WebView(this)).handleUrl(info)
            }
        }
        // For a recognized tab, home is unchecked while the listener is disabled. If home was the
        // checked tab, selecting it again with performClick then checks it anew and runs
        // onCheckedChanged.
        if (i == TAB_HOME || i == TAB_BBS || i == TAB_HOSPITAL || i == TAB_MINE) {
            checkedListenerEnabled = false
            binding.rbHome.setChecked(false)
            checkedListenerEnabled = true
        }
        selectTab(i)
        // Deep links are handled after the tab switch.
        handleDeepLink(intent)
    }

    fun selectTab(tab: Int) {
        // Only the four TAB_ values act; -1 or any other value leaves the current tab.
        // performClick checks the button and fires onClick, as a real tap would.
        when (tab) {
            TAB_HOME -> {
                binding.rbHome.performClick()
            }
            TAB_BBS -> {
                binding.rbBbs.performClick()
            }
            TAB_HOSPITAL -> {
                binding.rbHospital.performClick()
            }
            TAB_MINE -> {
                binding.rbMine.performClick()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshUnreadCount()
        updateMineIcon()
        // Push registration is tried on every resume until PushHelper.registered becomes true, and
        // only while getShowPrivacyAgreement returns true.
        if (!PushHelper.registered) {
            if (SPUtil.getShowPrivacyAgreement()) {
                PushHelper.registerPush(this)
                PushHelper.connectHmsIfNeeded(this)
            }
        }
        AppResumeHelper.onActivityResumed(this)
    }

    fun updateMineIcon() {
        val isVisitor = SPUtil.getInstance().isVisitorInMachine
        val isVip = SPUtil.isUserVip()
        // VIP takes priority over visitor, which takes priority over a regular user, both for skin
        // images and for the resource fallback.
        if (skinLoaded) {
            try {
                val skinUtil = HomeSkinManager()
                if (isVip) {
                    skinUtil.applyTabSkin(
                        binding.rbMine,
                        "vip_banner_checked.jpg",
                        "vip_banner_unchecked.jpg"
                    )
                } else if (isVisitor) {
                    skinUtil.applyTabSkin(
                        binding.rbMine,
                        "nl_banner_checked.jpg",
                        "nl_banner_unchecked.jpg"
                    )
                } else {
                    skinUtil.applyTabSkin(
                        binding.rbMine,
                        "my_banner_checked.jpg",
                        "my_banner_unchecked.jpg"
                    )
                }
            } catch (e: Exception) {
                // If applying the skin image fails, resource icons are used for this call only;
                // skinLoaded stays true.
                setMineIconRes(isVip, isVisitor)
                e.printStackTrace()
            }
        } else {
            setMineIconRes(isVip, isVisitor)
        }
    }

    fun setMineIconRes(isVip: Boolean, isVisitor: Boolean) {
        val iconRes = when {
            isVip -> R.drawable.new_tab_icon_vip_common
            isVisitor -> R.drawable.bg_tab_mine_unlogin
            else -> R.drawable.bg_tab_mine
        }
        binding.rbMine.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0)
    }

    fun resetTabIcons() {
        // Clears the tab group's padding and restores resource icons for all tabs. The mine icon
        // goes through updateMineIcon so it still follows VIP and visitor state.
        binding.rgTab.setPadding(0, 0, 0, 0)
        binding.rbHome.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.new_bg_tab_home, 0, 0)
        binding.rbBbs.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.new_bg_tab_bbs, 0, 0)
        binding.rbHospital.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.new_bg_tab_hospital,
            0,
            0
        )
        updateMineIcon()
    }

    fun showHospitalTag() {
        // The entry may be null here, in which case no tag is shown.
        val entry = CrazyApplication.getInstance().getConfigEntry()
        entry?.hospital_tag?.let { hospitalTag ->
            val isLatest =
                SPUtil.isNewHospitalTagChanged(hospitalTag.dateline)
            // The tag is shown only when isNewHospitalTagChanged returns true for its dateline.
            // That dateline is stored at once, so the same tag is not shown again on a later call.
            if (isLatest) {
                SPUtil.setNewHospitalTag(hospitalTag.dateline)
            } else {
                return
            }
            binding.llHospitalTag.visibility = View.VISIBLE
            binding.tvHospitalTag.text = hospitalTag.content
            // 样式
            binding.llHospitalTag.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                // Runs on the first layout pass after the tag becomes visible and then removes
                // itself, so the margin is computed once.
                override fun onGlobalLayout() {
                    val layoutParams =
                        binding.llHospitalTag.layoutParams as RelativeLayout.LayoutParams
                    binding.llHospitalTag.measure(
                        View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED
                    )
                    // The screen width is split into five equal slots, and the left margin centers
                    // the tag over the slot at index 3. Example: a width of 1080 gives 216 px
                    // slots, so a 100 px wide tag gets 648 + (216 - 100) / 2 = 706 px and sits 44
                    // dp above the bottom.
                    val duration = DensityUtil.getScreenWidth() / 5
                    layoutParams.setMargins(
                        duration * 3 + (duration - binding.llHospitalTag.measuredWidth) / 2,
                        0,
                        0,
                        DensityUtil.dip2px(44f)
                    )
                    binding.llHospitalTag.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * Tab fragments that implement this receive the activity's window focus changes through
     * onWindowFocusChanged.
     */
    interface OnActivityFocusChanged {
        fun onFocusChanged(hasFocus: Boolean)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (currentFragment is OnActivityFocusChanged) {
            (currentFragment as OnActivityFocusChanged?)?.onFocusChanged(hasFocus)
        }

    }

    override fun onStart() {
        super.onStart()
        // Pending push messages are fetched every time the activity starts.
        PushHelper.fetchPendingMessages(this)
    }

    /**
     * 处理关闭指定 TAB 的请求
     */
    inner class FinishTabRec : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Int.MIN_VALUE marks a broadcast without the FinishTab extra, which is ignored.
            val intExtra = intent.getIntExtra("FinishTab", Int.MIN_VALUE)
            if (intExtra != Int.MIN_VALUE) {
                finishTab(intExtra)
            }
        }
    }

    fun finishTab(tab: Int) {
        DebugLog.logVerboseWithTag("test4", "finishTab")
        // The int is used as a key into fragments, so it matches only when it is a radio button id
        // as used by getFragmentForTab.
        val f = fragments[tab]
        if (f != null) {
            // Removed from the cache first, so the next selection of that tab creates a fresh
            // fragment.
            fragments.remove(tab)
            if (f.isAdded) {
                DebugLog.logVerboseWithTag("test4", "finishTab2")
                val transaction = supportFragmentManager.beginTransaction()
                transaction.remove(f)
                transaction.commitAllowingStateLoss()
            }
        }
        // If the removed fragment was the visible one, currentFragment is cleared, and fl_content
        // shows no tab until one is selected.
        if (currentFragment != null && currentFragment == f) {
            currentFragment = null
        }
    }


    // 增加 vip 分享口令监听
    fun initVipShareHandler() {
        // The clipboard is watched on focus now, and again each time AppStateChecker reports that
        // the app has gone to the background.
        VipShareULinkHandler.watchClipboardOnFocus(this)
        AppStateChecker.watch(this, object : AppStateChecker.StateChangeListener {
            override fun onStateChanged(isForeground: Boolean) {
                if (!isForeground) {
                    VipShareULinkHandler.watchClipboardOnFocus(this@MainActivity)
                }
            }
        })
    }

    companion object Navigator {
        /**
         * These four values are the only ones selectTab and onNewIntent act on, and EXTRA_TAB
         * carries one of them.
         */
        const val TAB_HOME: Int = 1

        const val TAB_BBS: Int = 2
        const val TAB_HOSPITAL: Int = 4
        const val TAB_MINE: Int = 5

        const val EXTRA_TAB: String = "Tab"
        const val EXTRA_WX_EXT_INFO: String = "wxExtInfo"

        /**
         * 关闭指定 Tab 的广播 Action
         */
        const val ACTION_FINISH_TAB: String = "com.evnotra.crazy.ui.main.MainActivity.FinishTabRec"


        /**
         * All start and create helpers delegate to createIntentForTabWithInfo, which defaults to
         * the home tab and no info.
         */
        @JvmStatic
        fun start(context: Context) {
            startTabWithInfo(context)
        }

        @JvmStatic
        fun startTab(context: Context, tab: Int) {
            startTabWithInfo(context, tab)
        }

        @JvmStatic
        fun startTabWithInfo(context: Context, tab: Int = TAB_HOME, info: String? = null) {
            context.startActivity(createIntentForTabWithInfo(context, tab, info))
        }

        @Suppress("unused")
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return createIntentForTabWithInfo(context)
        }

        @JvmStatic
        fun createIntentForTab(context: Context, tab: Int): Intent {
            return createIntentForTabWithInfo(context, tab)
        }

        @JvmStatic
        fun createIntentForTabWithInfo(
            context: Context,
            tab: Int = TAB_HOME,
            info: String? = null
        ): Intent {
            // A null info is still stored as an extra; handleWxExtInfo treats null and empty alike
            // and does nothing.
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(EXTRA_TAB, tab)
            intent.putExtra(EXTRA_WX_EXT_INFO, info)
            // Starting an activity from a non-Activity context, such as the application or a
            // service, requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }
    }
}
