/*
 * Sends the app's analytics to the Umeng SDK. Almost every helper fixes an event id, and usually a
 * key, from the constants or from string literals. It then passes a single value to reportEvent,
 * which wraps it in a one-entry map and calls MobclickAgent.onEvent with the application context
 * from CrazyApplication.getInstance(). Four commerce helpers build maps with several fields
 * instead, and the page helpers forward to the MobclickAgent page calls. The object keeps no
 * mutable state of its own, and initUmeng sets the SDK up at most once per process.
 */
package com.evnotra.crazy.utils

import android.content.Context
import android.text.TextUtils
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.fragments.NewWifeFragment
import com.evnotra.crazy.ui.communitys.NewCommunityHomeFragment
import com.evnotra.crazy.ui.main.MessageNavigationFragment
import com.evnotra.crazy.ui.main.PersonFragment
import com.seedit.util.Crypt
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

object AnalyticsEvents {

    /**
     * Event id shared by logIndexAll, logIndexAllEvent and logIndexWay. They differ only in key:
     * "All" for the first two and "way" for the last.
     */
    const val indexKey = "index201120"
    const val all = "全部"
    const val visit = "访问"
    const val postDetail = "postdetail"
    /**
     * The version suffix is part of the stored text. Editing it produces a different string, which
     * no longer matches events already sent under the old one.
     */
    const val switchStateV730 = "切换状态v7.3.0"
    /**
     * Used as the key, not the event id, in logPersonalV730. It is paired there with personalV730
     * as the event id.
     */
    const val centerV730 = "centerv7.3.0"
    const val initialProfileV730 = "初始资料v7.3.0"
    const val bindHusbandV730 = "绑定老公v7.3.0"
    const val addBabyV730 = "添加宝宝v7.3.0"
    const val switchAccountV730 = "切换账号v7.3.0"
    const val settingsV730 = "设置v7.3.0"
    const val storyV730 = "造造故事v7.3.0"
    const val footV730 = "footv7.3.0"
    const val topV730 = "topv7.3.0"
    const val personalPostV730 = "个人帖子v7.3.0"
    const val personalReplyV730 = "个人回复v7.3.0"
    const val personalBrowseHistoryV730 = "个人浏览记录v7.3.0"
    const val personalFavoriteV730 = "个人收藏v7.3.0"
    const val personalDraftV730 = "个人草稿v7.3.0"
    const val personalAvatarV730 = "个人头像v7.3.0"
    const val blockV730 = "屏蔽v7.3.0"
    const val newbieVideoV730 = "新手视频v7.3.0"
    const val prizeQueryV730 = "奖品查询v7.3.0"
    const val couponV730 = "优惠券v7.3.0"
    const val feedbackV730 = "意见反馈v7.3.0"
    const val init = "init"
    const val circle = "circle"
    const val editTemperature = "修改体温"
    const val silan = "silan"
    const val startPopupButton = "启动弹窗按钮"
    const val startPopupClose = "启动弹窗关闭"
    const val communityV4 = "社区V4"
    const val postButton = "发帖按钮"
    const val homeV3Plus = "首页V3plus"
    const val bottomTab = "底部Tab"
    const val themeSortByViews = "主题排序-按浏览量"
    const val themeSortByTime = "主题排序-按发表时间"
    const val publicWelfare = "公益助力"
    const val coinTask = "蝌蚪币任务"
    const val followTaButton = "关注TA"
    /**
     * convenient and newbie serve as keys under the event id BBtKey in logTemperatureConvenient
     * and logTemperatureNewbie.
     */
    const val convenient = "convenient"
    const val newbie = "newbie"
    /**
     * A format pattern rather than a finished value. For example, String.format(tabFormat,
     * "index") yields "indextab".
     */
    const val tabFormat = "%stab"
    const val post = "发帖"
    const val ai = "AI"
    const val guideNotifyManage = "引导页-系统通知管理"
    const val openNotifyPermission = "打开系统通知权限"
    const val wechat = "微信"
    const val moments = "朋友圈"
    const val qzone = "QQ空间"
    const val weibo = "微博"
    const val remindHusband = "提醒老公"
    const val inviteHusband = "邀请老公"
    /**
     * Event id for the two temperature helpers. temperatureKey below holds "temperature", which
     * differs only in case, so the two are unequal strings.
     */
    const val BBtKey = "Temperature"
    const val bbt = "基础体温"
    const val home = "首页"
    const val smartAnalysis = "智能分析"
    /**
     * Event id for logCalendarRecord and logCalendarOther, which pass openRecord and other2 as
     * their keys.
     */
    const val calendarV2 = "日历V2"
    const val ultrasound = "B超测排"
    const val pregnancyRate = "好孕率"
    const val vaccine = "疫苗"
    const val labReport = "化验单"
    const val enablePasswordLock = "开启密码锁"
    const val back = "返回"
    const val babyInfoPage = "宝宝信息页"
    const val addBaby = "添加宝宝"
    const val temperatureKey = "temperature"
    const val typingInput = "Typing_input"
    const val quickInput = "Quick_input"
    const val voiceInput = "Voice_input"
    /**
     * edit, edit2 and edit3 hold the same text. So do home/home2/home3, post/post2/post3/post4 and
     * other/other2/other3/other4. A report carries only the string, so these names cannot be told
     * apart once sent.
     */
    const val edit = "编辑"
    const val album = "相册"
    const val viewImage = "图片查看"
    const val saveLocal = "保存到本地"
    const val businessCard = "名片"
    const val openRecord = "打开记录"
    const val editTime = "编辑时间"
    /**
     * Event id for logDueDate, logDateRecord and logPregnantState, which differ only by key
     * ("DueDate", "DateRecord", "State").
     */
    const val pregnantDate = "PregnantDate"
    const val search = "搜索"
    const val edit2 = "编辑"
    const val copy = "Copy"
    const val delete = "Delete"
    const val submitEssence = "投稿到精华-投稿"
    const val submitEssenceNotice = "投稿到精华-认可须知"
    const val play = "Play"
    const val collect = "Collect"
    const val sort = "排序"
    const val comment = "评论"
    const val symptomFemale = "[选择症状]女方"
    const val symptomMale = "[选择症状]男方"
    const val ovulationStrip = "排卵试纸"
    const val submitToEssence = "投稿到精华"
    const val jumpPeriod = "跳转经期"
    /**
     * The leading space is part of the value, and skip below has one too. Any comparison against
     * these strings must include that space.
     */
    const val remind = " 提醒"
    const val measureWrong = "测量方式不正确"
    const val addPage = "添加页"
    const val home2 = "首页"
    const val delete2 = "删除"
    /**
     * Event id for all seven logHcg* helpers. Each of them picks its value from a Boolean.
     */
    const val hCG = "HCG"
    const val semen = "Semen"
    const val skip = " 跳过"
    const val awesome = "赞"
    const val goCheck = "去检查"
    const val goSettings = "去设置"
    const val report = "举报"
    const val goBless = "去祝福"
    const val award = "打赏"
    const val open = "打开"
    const val showPage = "展示页"
    const val help = "帮助"
    const val scan = "扫码"
    const val saveQRCode = "保存二维码"
    const val checkTable = "产检表"
    const val bottomRightPost = "右下角发帖"
    const val topRightPost = "右上角发帖"
    const val medicalReports = "Medical_Reports"
    const val edit3 = "编辑"
    const val scanFinder = "扫一扫"
    const val joinCircle = "加入圈子"
    const val quitCircle = "退出圈子"
    const val other = "其他"
    const val setting = "设置"
    const val helpCommunity = "帮帮造造"
    const val mall = "商城"
    const val forumInfoAppear = "论坛信息-出现"
    const val selectCycle = "选择周期"
    const val batchRecord = "批量记录"
    const val bUltra = "B超"
    const val enterDetail = "进入详情"
    const val refuseShare = "残忍拒绝(分享)"
    const val clickRecord = "点击记录"
    const val imageShare = "图片-分享"
    const val save = "保存"
    const val selectUnit = "选择单位"
    const val cancelHideBody = "取消隐藏正文"
    const val cancelHideReply = "取消隐藏回复"
    const val originalPost = "原帖"
    const val shareMoments = "分享到朋友圈"
    const val shareWeibo = "分享到新浪微博"
    const val shareQQFriend = "分享到QQ好友"
    const val shareQZone = "分享到QQ空间"
    const val saveToAlbum = "保存到相册"
    const val view = "View"
    const val entry = "入口"
    const val selectDoctor = "选择分配医生"
    const val closePopup = "关闭弹窗"
    const val shareWechatFriend = "分享到微信好友"
    /**
     * Holds the same text as shareQQFriend, and shareWeibo2 the same as shareWeibo. Either name
     * sends an identical value.
     */
    const val shareQqFriend = "分享到QQ好友"
    const val shareWeibo2 = "分享到新浪微博"
    const val memberEntryV880 = "会员入口v8.8.0"
    const val imageShareWechat = "图片快捷分享到微信好友"
    const val postShareWechat = "帖子快捷分享到微信好友"
    const val addNewOrder = "添加新单"
    const val send = "send"
    const val noThanks = "不客气"
    const val chatV870 = "chat_v8.7.0"
    const val community = "社区"
    const val postDetail2 = "帖子详情"
    const val reply = "回复"
    const val originalReport = "原始报告"
    const val hideBody = "隐藏正文"
    const val hideReply = "隐藏回复"
    const val bottomAutoRefresh = "底部自动加载刷新"
    const val lastSeenRefresh = "上次看到这里刷新"
    const val report2 = "举报"
    const val exportToAlbum = "导出到相册"
    const val cancel = "取消"
    const val joinNow = "我要参加"
    /**
     * quanziHome and quanziHomeKey end in different words, so they are distinct strings and not
     * interchangeable.
     */
    const val quanziHome = "quanzi_shouye"
    const val quickReplyPosition = "[接好孕]快速回复位置"
    const val walkCycleRemind = "关闭过往周期提醒"
    const val specialRuleClick = "专区规则点击"
    const val doctorBookClick = "医生有话说图书点击"
    const val detailClick = "详情点击"
    const val doctorDetailClick = "医生有话说详情点击"
    const val viewAllClick = "查看全部点击"
    const val pregnancyClass = "好孕课堂"
    const val post2 = "发帖"
    const val other2 = "其他"
    const val homeFeed = "首页信息流"
    const val viewCycle = "翻看周期"
    const val feedClick = "信息流点击"
    const val todayRecommend = "今日推荐"
    const val enterHome = "进入首页"
    const val enterCircle = "进入圈子"
    const val howGetMedal = "如何获得勋章"
    const val batchRecordMenu = "批量记录"
    const val landscapeExport = "横屏/导出"
    /**
     * addCart, collectIcon, finishPayment and submitPayment are the event ids of the four
     * map-building commerce helpers. login is the event id of logLoginUserId.
     */
    const val addCart = "__add_cart"
    const val collectIcon = "__collect"
    const val finishPayment = "__finish_payment"
    const val login = "__login"
    const val submitPayment = "__submit_payment"
    /**
     * These values join segments with '/'. Nothing here splits them, so each full string travels
     * as one value.
     */
    const val sisterContentDetail = "姐妹/内容推荐/详情"
    const val sisterContentFollow = "姐妹/内容推荐/关注她"
    const val sisterSpaceTab = "姐妹/内容推荐/个人空间"
    const val sisterFollowDetail = "姐妹/已关注动态/详情"
    const val sisterFollowSpace = "姐妹/已关注动态/个人空间"
    const val sisterPersonalSpace = "姐妹/达人推荐滑动条/个人空间"
    const val sisterFollowHer = "姐妹/达人推荐滑动条/关注她"
    const val sisterRecommendRefresh = "姐妹/达人推荐滑动条/换一批"
    const val recommendToFriend = "把她推荐给朋友-前往个人页"
    const val forumInfoSettings = "论坛信息-去设置"
    const val forumInfoLater = "论坛信息-等等再去"
    const val autoStart = "自启动"
    const val bbtV2Plus = "基础体温V2plus"
    const val webView = "WebView"
    const val unfollowShort = "取关"
    const val editProfileAvatar = "编辑资料/头像"
    const val relatedServices = "相关服务"
    const val doctorSayEnterColumn = "医生有话说进入栏目"
    const val clickNormalPost = "点击普通帖"
    const val jub = "Jub"
    const val inviteFriend = "邀请好友"
    const val clickMoreMenu = "点击更多呼出菜单"
    const val editProfileUsername = "编辑资料/用户名"
    const val signInPage = "签到页"
    const val enableRemind = "开启提醒"
    const val serviceEntry = "服务入口"
    const val forceRemind = "强制提醒"
    const val entryLeft = "入口左"
    const val publish = "发布"
    const val clinic = "诊所"
    const val entryRight = "入口右"
    const val myDraft = "我的草稿"
    const val treasureBoxTemple = "百宝箱/送子灵庙/功德箱"
    const val disclaimerRemind = "免责提醒"
    const val copyContent = "复制内容"
    const val premiumMedical = "高端医疗"
    const val selectCircle = "选择圈子"
    const val viewRange = "看范围"
    const val shareWechatFriend2 = "分享到微信好友"
    const val popupGoSettings = "弹窗去设置"
    const val shareMoments2 = "分享到朋友圈"
    const val indexTab = "indexTab"
    const val ask = "提问"
    const val qrCode = "二维码"
    const val postConsultPastCycle = "发帖咨询(过往周期)"
    /**
     * message, communityTab, personalTab and appearWife are the four values logBottomTab can send.
     */
    const val message = "消息"
    const val enterAskPage = "进入提问页"
    const val mySpaceEntry = "我的空间入口"
    const val popupEnterHome = "弹窗进入首页"
    const val postConsultCurrentCycle = "发帖咨询(当前周期)"
    const val askExpert = "问专家"
    const val contactAssistant = "联系造造"
    const val exitAskPage = "退出提问页"
    const val othersSpace = "别人的空间"
    const val askSisters = "问姐妹"
    const val shareQZone2 = "分享到QQ空间"
    const val systemMessage = "系统消息"
    const val askNextStep = "提问下一步"
    const val postReply = "帖子回复"
    const val selectAskInfo = "选择提问信息"
    const val followTa = "关注ta"
    const val lutealAbnormalHelp = "黄体异常帮助"
    const val dailySelection = "每日精选"
    const val clickUploadReport = "点击上传报告/病例"
    const val clickOrgAvatar = "点击机构号头像"
    const val feedRecommendItem = "信息流推荐item"
    const val addHormoneSix = "激素六项-添加"
    const val imageSave = "图片-保存"
    const val systemMessageViewPost = "系统消息查看原帖"
    const val longPressQrCode = "长按二维码"
    const val clickOrgAd = "点击机构号广告"
    const val feedConfigContent = "信息流配置内容"
    const val addSemenRoutine = "精液常规-添加"
    const val selectDoctorName = "选择医生[医生名字]"
    /**
     * Event id for logPersonalV730, which pairs it with the key centerV730.
     */
    const val personalV730 = "gerenv7.3.0"
    const val feedRecommendContent = "信息流推荐内容"
    const val addThyroid = "甲状腺功能-添加"
    const val mallHome = "商城首页"
    const val clickConsultCoupon = "点击问诊券"
    const val feedOperation = "信息流操作"
    const val accuracyEntry = "准不准入口"
    const val addOther = "其他-添加"
    const val timeSwitch = "时间切换"
    const val flashSale1 = "秒杀一"
    const val askFailed = "提问失败"
    const val avatarUsername = "头像用户名"
    const val analysisAccurate = "分析接口:准"
    const val list = "列表"
    const val replyOrderDefault = "回复顺序-默认排序"
    const val flashSale2 = "秒杀二"
    const val home3 = "首页"
    const val content = "内容"
    const val analysisInaccurate = "分析接口:不准"
    const val oneClickBooking = "一键预约"
    const val replyOrderMostLiked = "回复顺序-最多点赞"
    const val flashSale3 = "秒杀三"
    const val mine = "我的"
    /**
     * Event id for the five logJumpout* helpers. They differ only in key.
     */
    const val jumpoutRecord = "JumpoutRecord"
    const val image = "图片"
    const val clickReplyMenu = "点击回复呼出菜单"
    const val flashSale4 = "秒杀四"
    const val communityPersonalPageV730 = "社区个人页v7.3.0"
    const val accuracyExit = "准不准退出"
    const val replyMenuFollow = "点击回复-关注TA"
    const val flashSale5 = "秒杀五"
    const val postpartumRecovery = "产后恢复"
    const val hospitalIdentification = "hospital_identification"
    const val like = "点赞"
    const val accuracySubmit = "准不准提交"
    const val replyMenuReport = "点击回复-举报"
    const val flashSale6 = "秒杀六"
    const val hospitalAvatar = "hospital_avatar"
    const val bigImageAd = "大图广告"
    const val help2 = "帮助"
    const val replyMenuDelete = "点击回复-删除"
    const val flashSale7 = "秒杀七"
    const val hospitalSearch = "hospital_search"
    const val living = "正在直播"
    const val personalV2 = "个人V2"
    const val replyMenuReply = "点击回复-回复"
    const val flashSale8 = "秒杀八"
    const val album2 = "相册"
    const val hospitalClickQuestion = "hospital_clickquestion"
    const val limitedTimeActivity = "限时活动"
    const val replyMenuCopy = "点击回复-复制内容"
    const val flashSale9 = "秒杀九"
    const val askDoctor = "问医生"
    const val mallPurchase = "商城购买"
    const val exportFailedAcknowledge = "导出失败(知道了)"
    const val replyMenuSetRecommended = "点击回复-设为推荐回复"
    const val flashSale10 = "秒杀十"
    const val fromCycleAnalysis = "from_cycle_analysis"
    const val umengAppKey = "YOUR_UMENG_APP_KEY"
    const val pullRefresh = "下拉刷新"
    const val flashSaleOther = "秒杀其它"
    const val fromRecordAnalysis = "from_record_analysis"
    const val umengSecret = "YOUR_UMENG_SECRET"
    const val today = "今天"
    const val recommendReplyLoadAll = "推荐回复-加载全部"
    const val signInPage2 = "签到页面"
    /**
     * Event id for logWidget, whose key is supplied by the caller.
     */
    const val widget = "widget"
    const val clickEnter = "点击进入"
    const val closeAnalysisInfo = "关闭分析信息"
    const val remindSound = "提醒声音"
    const val recommendReplyCollapseAll = "推荐回复-收起全部"
    const val signInButton = "签到按钮"
    const val vaccine2 = "疫苗"
    const val exit = "退出"
    const val dropdownOption = "下拉选项"
    const val remindSoundSelectRingtone = "提醒声音-选择铃声类型"
    const val signInMapExpand = "签到地图展开"
    const val userStatus = "用户状态"
    const val click = "点击"
    const val signInMapCollapse = "签到地图收起"
    const val inviteFriend2 = "邀请好友"
    const val clickKey = "click"
    const val switchUnit = "切换单位"
    const val sendInviteCodeToHusband = "发送邀请码给老公"
    const val husbandWechatBindHelp = "老公如何使用微信绑定"
    const val screenshotFeedback = "物理截屏-意见反馈"
    const val coinTaskTab = "蝌蚪币任务Tab"
    /**
     * Ends with a colon, so appended text follows it directly. For example, catchPregnancyPrefix +
     * "x" gives "接好孕:x".
     */
    const val catchPregnancyPrefix = "接好孕:"
    const val unbindHusband = "已绑定老公-解除绑定"
    const val screenshotShare = "物理截屏-分享"
    const val coinDetailTab = "蝌蚪币明细Tab"
    const val sprinkleLuck = "撒好孕棒"
    const val postOperation = "帖子操作"
    const val homeNoticeAppear = "首页通知-出现"
    const val clickPopup = "点击弹出"
    const val replyDetail = "回复详情"
    const val coinExchangeTab = "蝌蚪币兑换Tab"
    const val catchPregnancy = "接好孕"
    const val quanziV810 = "quanzi_v8.1.0"
    const val homeNoticeLater = "首页通知-等等再去"
    const val switchUnit2 = "切换单位"
    const val other3 = "其他"
    const val post3 = "发帖"
    const val serviceEntryTemple = "服务入口送子灵庙"
    const val homeNoticeSettings = "首页通知-去设置"
    const val batchRecord3 = "批量记录"
    const val myGroupAdd = "我的群组'+'"
    const val draft = "草稿"
    const val serviceEntry1 = "服务入口1"
    const val quanziList = "quanzi_list"
    const val classList = "课堂列表"
    const val featureRemindAppear = "功能提醒-出现"
    const val communityPostDetailPage = "社区帖子详情页"
    const val medalClick = "勋章点击"
    const val serviceEntry2 = "服务入口2"
    const val quanziHomeKey = "quanzi_home"
    /**
     * Event id for logBeginGuidanceLogin, logBeginGuidanceGold, logBeginVideo, logVideoPlay and
     * logVideoSkip.
     */
    const val beginGuidance = "begin_guidance"
    const val featureRemindLater = "功能提醒-等等再去"
    const val reply2 = "回复"
    const val entry2 = "入口"
    const val moreMyCoupon = "更多-我的优惠券"
    const val selectSymptom = "选择症状"
    const val postListPage = "帖子列表页"
    const val featureRemindSettings = "功能提醒-去设置"
    const val help3 = "帮助"
    const val personalPage = "个人页"
    const val morePrizeQuery = "更多-奖品查询"
    const val detailedMaster = "detailed_master"
    /**
     * Event id for logSearchHot and logSearchPreType. searchResult below covers the three result
     * helpers.
     */
    const val searchStart = "Search_Start"
    const val communityV2Plus = "社区V2plus"
    const val principleTips = "原理技巧"
    const val like2 = "点赞"
    const val followList = "关注列表"
    const val moreCoinDetail = "更多-蝌蚪币明细"
    const val discoverCircle = "发现圈子"
    const val searchResult = "Search_Result"
    const val diagnosisBasis = "诊断依据"
    const val fansList = "粉丝列表"
    const val moreCoinTask = "更多-蝌蚪币任务"
    const val enterCircleHome = "进入圈子主页"
    /**
     * Event id for logServiceFrom.
     */
    const val service = "service"
    const val other4 = "其他"
    const val communityTab = "社区Tab"
    const val disableSmartThreshold = "关闭智能阈值"
    const val backToGroup = "返回群组"
    const val editProfile = "编辑资料"
    const val moreExchangeRecord = "更多-兑换记录"
    /**
     * Same text as the literal event id in logLuanchaoVisit, logGuideVisit, logLuanchaoStartClick
     * and logLuanchaoFeatureClick. Those calls use the literal, so changing this constant leaves
     * them unchanged.
     */
    const val luanchaoTest = "Luanchaotest"
    const val renameRemindLater = "改名提醒-暂不修改"
    const val personalTab = "个人Tab"
    const val enableSmartThreshold = "开启智能阈值"
    const val favorite = "收藏"
    const val follow = "关注"
    const val moreFeedback = "更多-意见反馈"
    /**
     * Event id for logPofTheme.
     */
    const val pofTheme = "POF_theme"
    const val renameRemindGo = "改名提醒-去修改"
    const val appearWife = "出现-老婆"
    const val otherAlt = "其它"
    const val reverseBrowse = "倒序浏览"
    const val cancelFollow = "取消关注"
    const val blockButton = "屏蔽按钮"
    const val splashAd = "启屏页广告"
    const val copyPostLink = "复制帖子链接"
    const val viewAvatarLarge = "查看头像大图"
    const val ai2 = "AI"
    const val activityPost = "活动-发帖"
    const val click2 = "点击"
    const val activityLinkButton = "活动链接-按钮"
    const val postList = "帖子列表"
    const val activityLinkUnderline = "活动链接-下划线"
    const val privateMessage = "私信"
    const val post4 = "发帖"
    const val shareV2 = "分享V2"
    const val scienceLectureEntry = "科学大讲堂入口"
    const val homeV3 = "首页V3"
    const val treasureBox = "百宝箱"
    const val pregnancyClass2 = "好孕课堂"
    const val hospitalColumn = "医院专栏"
    const val doctorSayFollowEnterColumn = "医生有话说关注并进入栏目"
    const val clickTopPost = "点击置顶帖"

    @JvmStatic
    fun logServiceFrom(value: String) {
        // Sends event "service" with key "from". For example, logServiceFrom("x") records
        // {from=x}.
        reportEvent(AnalyticsEvents.service, "from", value)
    }

    @JvmStatic
    fun logShizhiEdit(value: String) {
        // The three shizhi helpers share the literal event id "shizhi" and differ only by key:
        // "bianji", "index" or "luru".
        reportEvent("shizhi", "bianji", value)
    }

    @JvmStatic
    fun logShizhiIndex(value: String) {
        reportEvent("shizhi", "index", value)
    }

    @JvmStatic
    fun logShizhiInput(value: String) {
        reportEvent("shizhi", "luru", value)
    }

    @JvmStatic
    fun logPersonalV730(value: String) {
        // Event id is personalV730 and key is centerV730. The caller's value is the only part that
        // varies.
        reportEvent(AnalyticsEvents.personalV730, AnalyticsEvents.centerV730, value)
    }

    @JvmStatic
    fun logPostDetailPage(value: String) {
        // Key is the literal "Page" under the postDetail event id.
        reportEvent(AnalyticsEvents.postDetail, "Page", value)
    }

    @JvmStatic
    fun logBottomTab(simpleName: String) {
        // Compares the argument by exact string equality against the runtime simpleName of each of
        // the four fragment classes. The first match picks the tab value.
        val value = when (simpleName) {
            NewWifeFragment::class.java.simpleName -> AnalyticsEvents.appearWife
            NewCommunityHomeFragment::class.java.simpleName -> AnalyticsEvents.communityTab
            PersonFragment::class.java.simpleName -> AnalyticsEvents.personalTab
            MessageNavigationFragment::class.java.simpleName -> AnalyticsEvents.message
            else -> ""
        }
        // An unmatched name yields "", and then no event is sent. Only the four known fragments
        // are ever reported under homeV3Plus/bottomTab.
        if (!TextUtils.isEmpty(value)) {
            reportEvent(AnalyticsEvents.homeV3Plus, AnalyticsEvents.bottomTab, value)
        }
    }

    @JvmStatic
    fun logOvulationFrom(value: String) {
        reportEvent("ovulation_analysis", "from", value)
    }

    // the key argument is not forwarded; the event is reported with an empty key
    @JvmStatic
    fun logPofTheme(key: String, value: String) {
        reportEvent(AnalyticsEvents.pofTheme, "", value)
    }

    @JvmStatic
    fun logTemperatureConvenient(value: String) {
        // Event "Temperature" with key "convenient". logTemperatureNewbie below differs only in
        // its key.
        reportEvent(AnalyticsEvents.BBtKey, AnalyticsEvents.convenient, value)
    }

    @JvmStatic
    fun logTemperatureNewbie(value: String) {
        reportEvent(AnalyticsEvents.BBtKey, AnalyticsEvents.newbie, value)
    }

    @JvmStatic
    fun logBeginGuidanceLogin(value: String) {
        // First of several helpers under the beginGuidance event id, each with its own key.
        reportEvent(AnalyticsEvents.beginGuidance, "login", value)
    }

    @JvmStatic
    fun logVipFrom(value: String) {
        // Event id "vip_from" is a different string from "vip" and "Vip_Share" used further down,
        // so these land as separate events.
        reportEvent("vip_from", "from", value)
    }

    @JvmStatic
    fun logCalendarRecord(value: String) {
        reportEvent(AnalyticsEvents.calendarV2, AnalyticsEvents.openRecord, value)
    }

    @JvmStatic
    fun logCalendarOther(value: String) {
        reportEvent(AnalyticsEvents.calendarV2, AnalyticsEvents.other2, value)
    }

    @JvmStatic
    fun logHomeFeedComment(value: String) {
        // logHomeFeedComment and logHomeFeedJinghua share the homeFeed event id and differ only in
        // key.
        reportEvent(AnalyticsEvents.homeFeed, "comment", value)
    }

    @JvmStatic
    fun logHomeFeedJinghua(value: String) {
        reportEvent(AnalyticsEvents.homeFeed, "jinghuafeed", value)
    }

    @JvmStatic
    fun onEvent(eventId: String) {
        // Sends the bare event id with no attributes, always using the application instance as
        // context. The overload taking a Context uses the caller's context instead.
        MobclickAgent.onEvent(CrazyApplication.getInstance(), eventId)
    }

    @JvmStatic
    fun onEventBBSV4(value: String) {
        // Event id is community with the fixed key "社区首页"; only the value varies.
        reportEvent(AnalyticsEvents.community, "社区首页", value)
    }

    @JvmStatic
    fun onEventPostReply(value: String) {
        // The value is prefixed before sending. onEventPostReply("abc") sends value "回复区域新开页-abc"
        // under event "社区V3", key "帖子详情页".
        reportEvent("社区V3", "帖子详情页", "回复区域新开页-${value}")
    }

    @JvmStatic
    fun logIndexAll(value: String) {
        // Sends the same event, key and value as logIndexAllEvent. Only this one is @JvmStatic.
        reportEvent(AnalyticsEvents.indexKey, "All", value)
    }

    //固定属性：用户id，区分不同用户，需要接入;
    @JvmStatic
    fun logLoginUserId(userId: Long) {
        // The string template first turns the Long into decimal text (42 becomes "42"). That text
        // goes through Crypt.encode before being sent under key "userid" of event "__login".
        reportEvent(AnalyticsEvents.login, "userid", Crypt.encode("$userId"))
    }

    @JvmStatic
    fun logIndexWay(value: String) {
        reportEvent(AnalyticsEvents.indexKey, "way", value)
    }

    fun logIndexAllEvent(value: String) {
        reportEvent(AnalyticsEvents.indexKey, "All", value)
    }

    @JvmStatic
    fun logHospitalTabBar(value: String) {
        reportEvent("crazy_hospital", "tablebar", value)
    }

    fun logHospitalMidTools(value: String) {
        // Like most hospital helpers, it has no @JvmStatic. Each one uses its own literal event id
        // and key.
        reportEvent("hospital_midtools", "midtools", value)
    }

    fun logHospitalBottomTools(isPregnant: Boolean, value: String) {
        val key = if (isPregnant) "prepared_bottomtools" else "pregnant_bottomtools"
        reportEvent("hospital_bottomtools", key, value)
    }

    fun logHospitalTopTools(isPregnant: Boolean, value: String) {
        val key = if (isPregnant) "prepared_toptools" else "pregnant_toptools"
        reportEvent("hospital_toptools", key, value)
    }

    fun logHospitalRecommend(isPregnant: Boolean, value: String) {
        val key = if (isPregnant) "prepared_recommend" else "pregnant_recommend"
        reportEvent("hospital_recommend", key, value)
    }

    fun logHospitalQuestionTab(value: String) {
        reportEvent("hospital_questiontab", "questiontab", value)
    }

    fun logHospitalWindow(value: String) {
        reportEvent("hospital_window", "window", value)
    }

    @JvmStatic
    fun logLuanchaoVisit(value: String) {
        // Uses a literal event id equal to the luanchaoTest constant. The four Luanchaotest
        // helpers differ only in key.
        reportEvent("Luanchaotest", "luanchao_visit", value)
    }

    @JvmStatic
    fun logGuideVisit(value: String) {
        reportEvent("Luanchaotest", "guide_visit", value)
    }

    fun logLuanchaoStartClick(value: String) {
        reportEvent("Luanchaotest", "start_click", value)
    }

    fun logLuanchaoFeatureClick(value: String) {
        reportEvent("Luanchaotest", "feature_click", value)
    }

    fun logPregnancyVisitFrom(value: String) {
        // Shares the event id "pregnancy_change" with logPregnancyChangeWho and uses the key
        // "visit_from".
        reportEvent("pregnancy_change", "visit_from", value)
    }

    fun logPregnancyChangeWho(isMama: Boolean) {
        // Only two values are possible. true gives "妈妈变化" and false gives "宝宝变化", both under key
        // "change_who".
        val value = if (isMama) "妈妈变化" else "宝宝变化"
        reportEvent("pregnancy_change", "change_who", value)
    }

    fun logDueDate(value: String) {
        reportEvent(AnalyticsEvents.pregnantDate, "DueDate", value)
    }

    fun logDateRecord(value: String) {
        reportEvent(AnalyticsEvents.pregnantDate, "DateRecord", value)
    }

    fun logPregnantState(value: String) {
        reportEvent(AnalyticsEvents.pregnantDate, "State", value)
    }

    fun logJumpoutMenstruation(value: String) {
        // Each logJumpout* helper uses one capitalised or lower-case literal key. Keys are sent
        // exactly as written.
        reportEvent(AnalyticsEvents.jumpoutRecord, "Menstruation", value)
    }

    fun logJumpoutOvulation(value: String) {
        reportEvent(AnalyticsEvents.jumpoutRecord, "Ovulation", value)
    }

    fun logJumpoutSafety(value: String) {
        reportEvent(AnalyticsEvents.jumpoutRecord, "Safety", value)
    }

    fun logJumpoutJumpout(value: String) {
        reportEvent(AnalyticsEvents.jumpoutRecord, "Jumpout", value)
    }

    fun logJumpoutClick(value: String) {
        reportEvent(AnalyticsEvents.jumpoutRecord, "click", value)
    }

    fun logAi(value: String) {
        // The same constant serves as both event id and key. logAi("x") sends event "AI" with
        // {AI=x}.
        reportEvent(AnalyticsEvents.ai, AnalyticsEvents.ai, value)
    }

    fun logWidget(key: String, value: String) {
        // Unlike most helpers, the key comes from the caller, and widget is the only fixed part.
        reportEvent(AnalyticsEvents.widget, key, value)
    }

    fun logSearchHot(value: String) {
        reportEvent(AnalyticsEvents.searchStart, "search_hot", value)
    }

    fun logSearchPreType(value: String) {
        reportEvent(AnalyticsEvents.searchStart, "pre_type", value)
    }

    fun logSearchResultQuestion(value: String) {
        // The three search-result helpers share searchResult and differ by key: result_question,
        // result_type or result_rank.
        reportEvent(AnalyticsEvents.searchResult, "result_question", value)
    }

    fun logSearchResultType(value: String) {
        reportEvent(AnalyticsEvents.searchResult, "result_type", value)
    }

    fun logSearchResultRank(value: String) {
        reportEvent(AnalyticsEvents.searchResult, "result_rank", value)
    }

    fun logBeginGuidanceGold(value: String) {
        reportEvent(AnalyticsEvents.beginGuidance, "user_gold", value)
    }

    fun logVipPaymentFinished(value: String) {
        // Event id "vip" is shared by logVipPaymentFinished, logVipPaymentSubmit,
        // logVipUnlockButton and logVipFreeButton.
        reportEvent("vip", "payment_finished", value)
    }

    fun logBeginVideo(value: String) {
        reportEvent(AnalyticsEvents.beginGuidance, "begin_video", value)
    }

    fun logVideoPlay(value: String) {
        reportEvent(AnalyticsEvents.beginGuidance, "video_play", value)
    }

    fun logVideoSkip(value: String) {
        reportEvent(AnalyticsEvents.beginGuidance, "video_skip", value)
    }

    fun logVipShareStart(value: String) {
        // The six Vip_Share helpers share the event id "Vip_Share" and differ only in key.
        reportEvent("Vip_Share", "Start_Share", value)
    }

    fun logVipShareDetectFunction(value: String) {
        reportEvent("Vip_Share", "Detect_Function", value)
    }

    fun logVipShareDetectResult(value: String) {
        reportEvent("Vip_Share", "Detect_Result", value)
    }

    fun logVipShareShareFunction(value: String) {
        reportEvent("Vip_Share", "Share_Function", value)
    }

    fun logVipShareShareResult(value: String) {
        reportEvent("Vip_Share", "Share_Result", value)
    }

    fun logVipShareWay(value: String) {
        reportEvent("Vip_Share", "Way_Share", value)
    }

    fun logVipPaymentSubmit(value: String) {
        reportEvent("vip", "payment_submit", value)
    }

    fun logVipUnlockButton(value: String) {
        reportEvent("vip", "unlock_buttom", value)
    }

    fun logVipFreeButton(value: String) {
        reportEvent("vip", "free_button", value)
    }

    fun logHcgConsult(isPaid: Boolean) {
        // Turns the Boolean into one of two fixed strings under this helper's key.
        // logHcgConsult(true) sends event "HCG" with {consult-who=consult_paid}, and false sends
        // consult_unpaid.
        reportEvent(
            AnalyticsEvents.hCG,
            "consult-who",
            if (isPaid) "consult_paid" else "consult_unpaid"
        )
    }

    fun logHcgVisitState(isPregnant: Boolean) {
        // Here the Boolean selects a pregnancy state rather than paid status. true gives
        // visit_Pregnancy and false gives visit_try_to_pre.
        reportEvent(
            AnalyticsEvents.hCG,
            "visit_state",
            if (isPregnant) "visit_Pregnancy" else "visit_try_to_pre"
        )
    }

    fun logHcgRecord(isPaid: Boolean) {
        reportEvent(
            AnalyticsEvents.hCG,
            "record_who",
            if (isPaid) "record_paid" else "record_unpaid"
        )
    }

    fun logHcgPaidState(isPregnant: Boolean) {
        reportEvent(
            AnalyticsEvents.hCG,
            "paid_state",
            if (isPregnant) "paid_pregancy" else "paid_try_to_pre"
        )
    }

    fun logHcgVisitWho(isPaid: Boolean) {
        reportEvent(
            AnalyticsEvents.hCG,
            "visit_who",
            if (isPaid) "visit_paid" else "visit_unpaid"
        )
    }

    fun logHcgDownload(isPaid: Boolean) {
        reportEvent(
            AnalyticsEvents.hCG,
            "download_who",
            if (isPaid) "download_paid" else "download_unpaid"
        )
    }

    fun logHcgExplain(isPaid: Boolean) {
        reportEvent(
            AnalyticsEvents.hCG,
            "explain_who",
            if (isPaid) "explain_paid" else "explain_unpaid"
        )
    }

    /**
     * [userId]用户id，需要加密
     *
     */
    fun logAddCart(userId: Long, item: String) {
        // Unlike reportEvent, this sends three attributes in one event. amount is always the fixed
        // text "0", and userid is converted to decimal text and then passed through Crypt.encode.
        val eventData = mapOf(
            "userid" to Crypt.encode("$userId"),
            "item" to item,//商品名称
            "amount" to "0"//金额
        )
        MobclickAgent.onEvent(CrazyApplication.getInstance(), AnalyticsEvents.addCart, eventData)
    }

    fun logCollect(item: String) {
        val eventData = mapOf(
            "item" to item
        )
        // Sends only the item attribute, with no user id attached.
        MobclickAgent.onEvent(CrazyApplication.getInstance(), AnalyticsEvents.collectIcon, eventData)
    }

    fun logFinishPayment(userId: Long, orderId: Long, item: String, amount: Float) {
        // All values become strings. orderId 1001 becomes "1001", and amount uses Float's
        // toString, so 12.5f gives "12.5" and 10f gives "10.0".
        val eventData = mapOf(
            "userid" to Crypt.encode("$userId"),
            "orderid" to "$orderId",
            "item" to item,//商品名称
            "amount" to "$amount"//金额
        )
        MobclickAgent.onEvent(CrazyApplication.getInstance(), AnalyticsEvents.finishPayment, eventData)
    }

    fun logSubmitPayment(userId: Long, orderId: Long, item: String) {
        // Sends the same attribute names as logFinishPayment, but amount is fixed at "0".
        val eventData = mapOf(
            "userid" to Crypt.encode("$userId"),
            "orderid" to "$orderId",
            "item" to item,//商品名称
            "amount" to "0"//金额
        )
        MobclickAgent.onEvent(CrazyApplication.getInstance(), AnalyticsEvents.submitPayment, eventData)
    }

    @JvmStatic
    fun reportEvent(eventId: String, key: String, value: String) {
        // The funnel for nearly every helper: each call sends exactly one event carrying one
        // attribute. Empty strings pass through unchanged. The context is always the application
        // instance, so callers never need an Activity.
        val eventData = mapOf(key to value)
        MobclickAgent.onEvent(CrazyApplication.getInstance(), eventId, eventData)
    }

    /**
     * 统计初始化
     */
    fun initUmeng() {
        // initUmeng can be called more than once. After UMConfigure reports itself initialised,
        // later calls skip the whole block, so the settings below are applied once per process.
        // The log switch is set before UMConfigure.init is called, and the page mode
        // and process-event switches after it. Keep that order when adding settings.
        if (!UMConfigure.isInit) {
            // 关闭日志
            UMConfigure.setLogEnabled(false)

            // 统计SDK初始化
            UMConfigure.init(CrazyApplication.getInstance(), UMConfigure.DEVICE_TYPE_PHONE, null)

            // 页面采集模式
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO)

            // 开启进程间自定义事件通信
            UMConfigure.setProcessEvent(true)
        }
    }

    // Names the callers use for the members above.

    @JvmStatic
    fun onEvent(eventId: String, key: String, value: String) {
        // These (eventId, key, value) overloads, like onEventWithParam, trackEvent, logEvent,
        // recordEvent, event and track below, forward unchanged to reportEvent. They therefore
        // produce identical events.
        reportEvent(eventId, key, value)
    }

    @JvmStatic
    fun onEvent(context: Context, eventId: String, label: String) {
        // Uses the SDK's label form, where the third argument is sent as a plain label rather than
        // a key/value map. It is not interchangeable with onEvent(eventId, key, value).
        MobclickAgent.onEvent(context, eventId, label)
    }

    @JvmStatic
    fun onEvent(context: Context, eventId: String) {
        // Uses the caller's context, unlike onEvent(eventId), which always uses the application
        // instance.
        MobclickAgent.onEvent(context, eventId)
    }

    @JvmStatic
    fun onEventWithParam(eventId: String, key: String, value: String) {
        reportEvent(eventId, key, value)
    }

    @JvmStatic
    fun trackEvent(eventId: String, key: String, value: String) {
        reportEvent(eventId, key, value)
    }

    @JvmStatic
    fun trackEvent(context: Context, eventId: String) {
        // Resolves to the two-argument onEvent(context, eventId), so no attributes are sent.
        onEvent(context, eventId)
    }

    @JvmStatic
    fun logEvent(eventId: String, key: String, value: String) {
        reportEvent(eventId, key, value)
    }

    @JvmStatic
    fun recordEvent(eventId: String, key: String, value: String) {
        reportEvent(eventId, key, value)
    }

    @JvmStatic
    fun event(eventId: String, key: String, value: String) {
        reportEvent(eventId, key, value)
    }

    @JvmStatic
    fun track(eventId: String, key: String, value: String) {
        reportEvent(eventId, key, value)
    }

    @JvmStatic
    fun track(context: Context, eventId: String) {
        onEvent(context, eventId)
    }

    @JvmStatic
    fun track(eventId: String) {
        // Resolves to the single-argument onEvent, so the application context is used.
        onEvent(eventId)
    }

    @JvmStatic
    fun onPageStart(context: Context, page: String) {
        // Start and end calls pair up through an identical page string. For example,
        // onPageStart(ctx, "Home") is later matched by onPageEnd(ctx, "Home").
        MobclickAgent.onPageStart(page)
    }

    @JvmStatic
    fun onPageEnd(context: Context, page: String) {
        MobclickAgent.onPageEnd(page)
    }

    @JvmStatic
    fun trackPageStart(context: Context, page: String) {
        // Delegates to onPageStart, so page timing goes through MobclickAgent.onPageStart and
        // onPageEnd. onPageResume and trackPage below work differently.
        onPageStart(context, page)
    }

    @JvmStatic
    fun trackPageEnd(context: Context, page: String) {
        onPageEnd(context, page)
    }

    @JvmStatic
    fun onPageResume(context: Context, page: String) {
        // Records the page string as a counted custom event through onEvent(context, eventId), not
        // as a page start. trackPage, trackPageView, onPageEvent and trackCategory do the same.
        onEvent(context, page)
    }

    @JvmStatic
    fun trackPage(context: Context, page: String) {
        onEvent(context, page)
    }

    @JvmStatic
    fun trackPageView(context: Context, page: String) {
        onEvent(context, page)
    }

    @JvmStatic
    fun onPageEvent(context: Context, page: String) {
        onEvent(context, page)
    }

    @JvmStatic
    fun trackCategory(context: Context, category: String) {
        onEvent(context, category)
    }

    @JvmStatic
    fun onExit(context: Context) {
        // Passes the context to MobclickAgent.onKillProcess, which is meant for the point just
        // before the app ends its own process.
        MobclickAgent.onKillProcess(context)
    }

    @JvmStatic
    fun logKefuAction(value: String) {
        // The two kefu helpers share the event id "kefu" and differ only by key: "action" or
        // "source".
        reportEvent("kefu", "action", value)
    }

    @JvmStatic
    fun logKefuSource(value: String) {
        reportEvent("kefu", "source", value)
    }
}
