/*
 * Holds the shared numeric and string codes an IM channel layer exchanges: login and logoff
 * results, message types and subtypes, offline-message storage kinds, group and contact operation
 * results, device and app ids, and sets of bit flags. Most members are compile-time constants
 * grouped in nested classes, read as WXConstant.Inner.NAME, which lets callers use them as switch
 * case labels. The few non-final fields cannot be used that way. Two static helpers, APPID.getName
 * and LOGONTYPE.getErrorDescription, map a code to display text and fall back to a fixed text or
 * an empty string for codes they do not list. No state is kept beyond these static fields, and no
 * call order is needed.
 */
package com.alibaba.mobileim.channel.constant;

/**
 * <p>Description: IM常量列表<br>
 */
public class WXConstant {
    public static final int TIMEOUT = 10;  //超时时间
    /**
     * P2PTIMEOUT is twelve times TIMEOUT; both are plain ints with no unit attached here, so any
     * caller must apply the same unit to both.
     */
    public static final int P2PTIMEOUT = 120;  //超时时间
    /**
     * Charset name spelled as the standard Java charset name, so it can be passed wherever a
     * charset name string is accepted, such as String.getBytes(String).
     */
    public static final String DEFAULT_ENCODE = "UTF-8";
    public static final String appKey = "YOUR_APP_KEY";
	public  static final String appKeyDaily = "YOUR_DAILY_APP_KEY";
    public static final String TCMS_NETWORK_ACTION = "com.alibaba.mobileim.TCMSNETWORKACTION"; //通知其他模块网络状态变化的Action
    /**
     * This key and the three after it are plain string keys with no links to one another; a sender
     * and a receiver must both use these same constants for the values to match.
     */
    public static final String TCMS_ACTION_FROM = "tcms_action_from";
    public static final String TCMS_NETSTATUS_CHECK_ID = "tcms_netstatus_id";
    public static final String TCMS_NETSTATUS_FROM = "tcms_netstatus_from";
    public static final String TCMS_NETSTATUS = "tcms_netstatus";
    public static final String TCMS_NOTIFY_XPUSH_ENABLE_ACTION = "com.alibaba.mobileim.TCMS_NOTIFY_XPUSH_ENABLE_ACTION";
    public static final String XPUSH_ENABLE_STATUS = "xpush_enable_status";

    /**
     * The private constructor stops instances of WXConstant itself; the nested static classes keep
     * their implicit public constructors.
     */
    private WXConstant() {

    }


    /**
     * These three fields are static but not final, so any code can reassign them at runtime, and
     * none of them can appear as a switch case label. ERR is 0x0F (15), leaving a gap after
     * HANG_UP at 1.
     */
    public static class E_SERVICE_STATUS {
        public static byte E_SERVICE_STATUS_NORMAL = (byte) 0x0;
        public static byte E_SERVICE_STATUS_HANG_UP = (byte) 0x1;
        public static byte E_SERVICE_STATUS_ERR = (byte)0x0F;
    }

    public static class TRIBE_MANAGE_TYPE{
        /**
         * Positive results run from 0 to 18, skip 19, then continue with 20 and 255. The negative
         * values -1 to -4 at the end form a separate range, so a value's sign alone tells the two
         * groups apart.
         */
        public static final int TRB_SUCCESS =0;	//	操作成功
        public static final int TRB_TRIBE_NOT_EXIST =1;	//	群不存在
        public static final int TRB_USER_NOT_EXIST =2;	//	用户不存在
        public static final int TRB_NO_PRIVILEGE =3;	// 没有权限
        public static final int TRB_TRIBE_MEMBER_LIMIT =4;	// 群成员已满
        public static final int TRB_USER_TRIBES_LIMIT =5;	// 用户创建或加入的群已达上线
        public static final int TRB_DUP_MEMBER =6;	// 群成员重复
        public static final int TRB_BLACK_MEMBER =7;	// 已在群黑名单中
        public static final int TRB_VERIFY_FAIL =8;	// 验证失败
        public static final int TRB_MEMBER_NOT_EXIST =9;	// 群成员不存在
        public static final int TRB_PARAM_ERROR =10;	// 参数错
        public static final int TRB_NEED_VERIFY =11;	// 加群需要验证, 可以申请
        public static final int TRB_MANAGER_LIMIT =12;	// 群管理员已达上限, 管理员无法设置操作
        public static final int TRB_NO_ALLOCATED_TID =13; // 没有可用的tribe id
        public static final int TRB_DUP_TRIBE =14;	// 有重复的创建群 （群名字相同）
        public static final int TRB_UNPACK_ERROR =15; // 解包错误
        public static final int TRB_MSGSTS_SRV_ERR =16; // message status 处理失败
        public static final int TRB_JOIN_FREQUENCY =17; // 违规加群（频率快）
        public static final int TRB_PART_RESULTS =18; // 部分结果返回
        public static final int TRB_EXAM_PROCESSED =20;	// 该申请已经被其他验证人处理过
        public static final int TRB_UNKNOWN =255; // 未知错误
        public static final int EEXCEPTION =-1;	//	异常
        public static final int EARG =-2;	//	请求参数不正确
        public static final int EUNSUPPORT =-3;	//	服务器不支持的功能
        public static final int EAPPRULE =-4;	//	与APP相关的逻辑错误
    }

    /**
     *     进群审核结果错误码
     * */
    public static class TRIBE_SYS_ASK_TO_JOIN_RESULT{
        /**
         * Values are not in order and some outcomes have two codes: member limit is both 2 and 7,
         * and join failure is both 6 and 10. A check for one of these outcomes must test both
         * values.
         */
        public static final int SUCCESS     = 0;
        public static final int ALREADY_JOIN     = 1;
        public static final int FAILED_MEMBER_LIMIT     = 2;
        public static final int FAILED_MEMBER_LIMIT2     = 7;
        public static final int JOIN_FAIL     = 6;
        public static final int JOIN_FAIL2     = 10;
        public static final int JOIN_MEMBER_NOT_EXIST     = 11;
    }
    /**
     *     本地tribe消息类型
     * */
    public static class LOCAL_TRIBE_SYS_MESSAGE_TYPE{
        /**
         * Plain sequence values 1 to 10, not bit flags: MODIFY_TRIBE_NAME_AND_NOTICE is its own
         * value 10 and is not 3|4, which would be 7.
         */
        public static final int    QUITE_TRIBE = 1;
        public static final int    EXPEL_TRIBE = 2;
        public static final int    MODIFY_TRIBE_NAME = 3;
        public static final int    MODIFY_TRIBE_NOTICE = 4;
        public static final int    MODIFY_TRIBE_CHECK_MODE = 5;
        public static final int    MODIFY_TRIBE_NICK = 6;
        public static final int    SET_TRIBE_MANAGER = 7;
        public static final int    CANCEL_TRIBE_MANAGER = 8;
        public static final int    JOIN_TRIBE = 9;
        public static final int    MODIFY_TRIBE_NAME_AND_NOTICE = 10;

    }

    public static class TCMS {
        /**
         * Channel selectors 1, 2 and 3.
         */
        public static final int TCMS_CHANNEL = 1;
        public static final int TCP_CHANNEL = 2;
        public static final int AUTO_CHOOSE_CHANNEL = 3;
        /**
         * Key string, kept next to the channel selectors it belongs with.
         */
        public static final String PUSH_CHANNEL_KEY = "wangxin_push_channel_key";
    }

    public static class CONTACT_SYNC_CONSTANTS {
        /**
         * Two string keys with no numeric meaning; they are compared only as exact strings.
         */
        public static final String IS_FROM_OFFLINE_MESSAGE = "is_from_offline_message";
        public static final String START_FROM_CONTACT_SYNC_NOTIFIY = "start_from_contact_sync_notifiy";
    }

    /** 降级状态，按位组合 */
    public static class DEGRADE_STATUS {
        /**
         * Each DISABLE_ value except the last is a single bit (1, 2, 4 … 1024, bits 0 to 10), so
         * several reasons can be held together. For example DISABLE_CRASH | DISABLE_LOGIN_FAIL = 4
         * | 32 = 36, and (36 & DISABLE_CRASH) != 0 finds the crash reason. ENABLE is 0, meaning no
         * bit is set.
         */
        public static final int ENABLE = 0;
        public static final int DISABLE_VERSION_OLD = 1;
        public static final int DISABLE_PLATFORM = 2;
        public static final int DISABLE_CRASH = 4;
        public static final int DISABLE_NO_WANGXING_APK = 8;
        public static final int DISABLE_FROM_SRV_CONFIG = 16;
        public static final int DISABLE_LOGIN_FAIL = 32;
        public static final int DISABLE_LOW_OSVERSION = 64;
        public static final int DISABLE_NO_GUIDE_NO_WANGXING_APK = 128;
        public static final int DISABLE_NO_GUIDE_VERSION_OLD = 256;
        public static final int DISABLE_UnsatisfiedLinkError = 512;
        public static final int DISABLE_JNI_EXCEPTION = 1024;
        /**
         * 4095 is 0xFFF, which sets bits 0 to 11. Any mask test against a single reason, such as
         * (4095 & 64) != 0, is therefore true for every DISABLE_ flag above.
         */
        public static final int DISABLE_UNKNOWN = 4095;
    }

    public static class APPID {
        /**
         * The values are ids, not a sequence: they jump from 1 to 147515, so they cannot be used
         * as array indexes.
         */
        public static final int APPID_WANGXIN = 2;              //旺信标识
        public static final int APPID_TB  = 3;                  //淘宝标识
        public static final int APPID_TM  = 8;                  //天猫标识
        public static final int APPID_PC  = 6;                  //电脑端标识
        public static final int APPID_MC = 147515;              //猫客
        public static final int APPID_QIANNIU = 1;              //千牛
        public static final int APPID_DGB = 12;                 //导购宝
        public static final int APPID_LX = 7;                   //旅行
        public static final int APPID_ATM = 31;                 //国际站
        public static final int APPID_CT = 36;                  //村淘
        public static final int APPID_MYT = 32;                 //中文站
        public static final int APPID_SC = 34;                  //sc卖家版
        public static final int APPID_SMT = 33;                 //速卖通
        public static final int APPID_SWP = 35;                 //swp工作平台
        public static final int APPID_ALICAR = 102;             //阿里汽车
        public static final int APPID_TRIP_OPENIM = 100;        //去啊
        /**
         * Not final, so its value can change at runtime. That is why getName cannot use it as a
         * case label and tests it by hand in the default branch.
         */
        public static int APPID_OPENIM = 65;                   //OpenIM默认为65，可被重新赋值
        /**
         * Uses a switch over the final ids, and only when none of them matches compares against
         * the current APPID_OPENIM. If APPID_OPENIM were set to a value that is already a case,
         * such as 2, that case would win and "openIM" would never be returned for it. For example
         * getName(65) gives "openIM" while APPID_OPENIM keeps its initial 65, and getName(999)
         * gives the unknown-app text.
         */
        public static String getName(int appId) {
            switch (appId) {
                case APPID_WANGXIN:
                    return "旺信";
                case APPID_TB:
                    return "淘宝";
                case APPID_TM:
                    return "天猫";
                case APPID_LX:
                    return "淘宝旅行";
                case APPID_MC:
                    return "猫客";
                case APPID_QIANNIU:
                    return "千牛";
                case APPID_DGB:
                    return "导购宝";
                case APPID_ATM:
                    return "国际站";
                case APPID_CT:
                    return "村淘";
                case APPID_MYT:
                    return "中文站";
                case APPID_SC:
                    return "sc卖家版";
                case APPID_SMT:
                    return "速卖通";
                case APPID_SWP:
                    return "swp工作平台";
                case APPID_ALICAR:
                    return "阿里汽车";
                case APPID_TRIP_OPENIM:
                    return "去啊";
                default:
                    // Runs only for ids no case matched, so a listed id always keeps its own name.
                    if (appId == APPID_OPENIM) {
                        return "openIM";
                    }
                    return "未知应用";
            }
        }

    }

    public static class DevType {
        /**
         * Values 5 and 6 are not defined, so a switch over these constants needs a default for
         * them.
         */
        public static final int CLIENT_DEVICE_TYPE_PC                   = 0;
        public static final int CLIENT_DEVICE_TYPE_IPHONE               = 1;
        public static final int CLIENT_DEVICE_TYPE_ANDRIODPHONE         = 2;
        public static final int CLIENT_DEVICE_TYPE_SYMBIAN              = 3;
        public static final int CLIENT_DEVICE_TYPE_IPAD                 = 4;
        public static final int CLIENT_DEVICE_TYPE_IPHONE_WANGWANG      = 7;
        public static final int CLIENT_DEVICE_TYPE_ANDRIODPHONE_WANGWANG= 8;
    }

    public static class ASYNCCALL_ACK_FLAG {
        /**
         * Two-value flag telling an outgoing message (0) apart from its acknowledgement (1).
         */
        public static final int SEND_MSG        = 0;
        public static final int ACK_MSG         = 1;
    }

    public static class MSG_PROTOCAL_TYPE{
        public static final int PRIVATE_MSG     = 1;
        public static final int TEMPLATE_MSG    = 2;
        public static final int MY_DEVICE_MSG   = 3;
        public static final int TEXT            = 0;

        /**
         * 0xff000000 selects the top 8 bits of an int; as an int literal it is negative
         * (-16777216), so a result masked with it should be compared for equality, not with < or
         * >.
         */
        public static final int MASK            = 0xff000000;

        /**
         * 256 is the number of distinct values one byte can hold (0 to 255).
         */
        public static final int MAX_TYPE        = 256;
    }

    /**
     * Declared as an inner class, not a static nested one, but its constants are compile-time
     * constants, so WXConstant.MSG_RECEIVER_FLAG.RECEIVER_PC can be read without any instance. The
     * first three values are separate bits and can be ORed together, for example 0x0001 | 0x0004 =
     * 0x0005.
     */
    public class MSG_RECEIVER_FLAG{
        public static final int RECEIVER_WANGXING       = 0x0001;
        public static final int RECEIVER_PC             = 0x0002;
        public static final int RECEIVER_QIANNIU        = 0x0004;
        /**
         * 0xFFFF sets all 16 low bits, so it includes every receiver bit above: (RECEIVER_ALL &
         * RECEIVER_QIANNIU) != 0.
         */
        public static final int RECEIVER_ALL            = 0xFFFF;
    }

    /** 服务端下发给客户端的消息类型 **/
    public static class SERVERMESSAGETYPE {
        /**
         * Values are written in hex, and several are easy to misread in decimal logs: 0x10 is 16,
         * 0x11 is 17, 0x15 is 21, 0x18 is 24, 0x19 is 25, 0x20 is 32 and 0x21 is 33. Values 0x07,
         * 0x09 to 0x0F and others are not defined.
         */
        public static final int ServerMessageTypeNormal             = 0x00; // 普通消息
        public static final int ServerMessageTypeInputStatus        = 0x01; // 输入状态
        public static final int ServerMessageTypeStatusConfirm      = 0x02; // 确认状态
        @Deprecated
        public static final int ServerMessageTypeCount              = 0x03; // 消息总类型数量

        public static final int ServerMessagePluginMsg              = 0x04; // 插件消息	---需要回ACK
        public static final int ServerMessageOperationNotifyMsg     = 0x05; // 异步消息	---需要回ACK
        public static final int SERVER_NOTIFY                       = 0x06; // 异步消息
        public static final int ServerMessageOperationNotifyMsgBak  = 0x08; // 备份异步消息，服务器会通过8消息发送5的全部数据，5消息的数据会被精简
        public static final int ServerMessageTypeNormalMyself       = 0x10; //发给自己的单点聊天消息
        public static final int SyncContactMessage                  = 0x11; //联系人同步消息，新版本会忽略该消息，但是仍然需要回ack

        public static final int NotifySystemMsg                     = 0x18; //通用系统消息头
        public static final int ServerMessageTemplate               = 0x19;//通用模版消息
        public static final int SubscribeMsg                        = 0x15;//订阅消息
        public static final int ServerDeviceMessage                 = 0x20;//设备消息
        public static final int ServerMsgReadedFlag                 = 0x21;//消息已读标志
    }

    public static class INPUTSTATUS {
        /**
         * Consecutive values 0 to 4; 0 means input has stopped, not text input.
         */
        public static final int INPUT_STATUS_STOP       = 0x00; // 停止输入
        public static final int INPUT_STATUS_TEXT       = 0x01; // 文字输入
        public static final int INPUT_STATUS_AUDIO      = 0x02; // 语音输入
        public static final int INPUT_STATUS_VIDEO      = 0x03; // 视频输入
        public static final int INPUT_STATUS_PICTURE    = 0x04; // 传图片
    }

    public static class OFFLINE_MSG_CONSTS {
        /**
         * The two pairs differ only by the "2" suffix; the get and ack strings of one pair must be
         * used together.
         */
        public static final String OPERATE_GET = "get";
        public static final String OPERATE_ACK_GET = "ackGet";
        public static final String OPERATE_GET_PRIVATE = "get2";
        public static final String OPERATE_ACK_PRIVATE = "ackGet2";
    }

    public static class GET_CONTACTS_FLAG_TYPE {
        /**
         * Two-value flag, 0 or 1, chosen by whether the ids passed in belong to a logged-in
         * account.
         */
        public static final int LOGINED_WX = 0;     // 传过来的是旺信的id
        public static final int NOT_LOGINED_WX = 1; // 传过来的不是旺信的id
    }

    /** 加好友操作返回状态 */
    public static class ADD_CONTACT_RESULT {
        /**
         * Values jump after 10: 11 and 13 to 31 are unused, the verification-related results sit
         * at 32 to 35, and 0xFF (255) is the catch-all.
         */
        public static final int IMADDCONTACTRESULT_SUCCESS = 0; // 操作成功
        public static final int IMADDCONTACTRESULT_ADDED = 1; // 已经是好友
        public static final int IMADDCONTACTRESULT_NOID = 2; // 好友ID错误
        public static final int IMADDCONTACTRESULT_FULL = 3; // 好友数已满
        public static final int IMADDCONTACTRESULT_FULLTODAY = 4; // 每天好友值已满
        public static final int IMADDCONTACTRESULT_NEEDAUTH = 5; // 为对方设置权限
        public static final int IMADDCONTACTRESULT_NORIGHT = 6; // 无权限
        public static final int IMADDCONTACTRESULT_NOTACTIVEID = 7; // 未激活ID
        public static final int IMADDCONTACTRESULT_WAITAUTH = 8; // 等待审核
        public static final int IMADDCONTACTRESULT_DENYALL = 9; // 不允许加好友
        public static final int IMADDCONTACTRESULT_HIGHFRENQ = 10; // 操作频率太快
        public static final int IMADDCONTACTRESULT_ESERVICETEAMMATE = 12; // 客服外向
        public static final int IMADDCONTACTRESULT_WRONGANSWER = 32; // 验证答案不正确
        public static final int IMADDCONTACTRESULT_FILTMSG = 33; // 申请被屏蔽
        public static final int IMADDCONTACTRESULT_NEEDANSWER = 34; // 需要验证答案
        public static final int IMADDCONTACTRESULT_NEEDAUTHCODE = 35; // 需要验证码验证

        public static final int IMADDCONTACTRESULT_OTHERERROR = 0xFF; // 其他错误
    }

    /** 操作联系人时的一些消息类型 */
    public static class CONTACT_OPERATE_MSG_TYPE {
        /**
         * Values 0x8 and 0x9 are unused; the hex 0x0A to 0x0D here are 10 to 13.
         */
        public static final int VERIFY_ADD_REQUEST = 0x1;   // 主动申请
        public static final int ACCEPT_VERIFY_REQUEST = 0x2;// 对方申请， 用户同意
        public static final int DENY_VERIFY_REQUEST = 0x3;  // 对方申请， 用户拒绝
        public static final int NOTIFY_ADD_OK = 0x4;        // 添加对方帐号通知
        public static final int NOTIFY_SERVER_ADD = 0x5;    // 同步到服务器的新添加联系人通知
        public static final int NOTIFY_SUGGEST_ADD = 0x6;   // 建议添加
        public static final int NOTIFY_CONTACT_NEED_SYNC = 0x7;     // 有同步联系人变化
        public static final int NOTIFY_ACCEPT_OK = 0x0A;    // 接受对方的请求通知
        public static final int NOTIFY_ACCEPT_DENY = 0x0B;  // 拒绝验证消息通知
        public static final int NOTIFY_SYNC_ADD_OK = 0x0C;  // 通知同步我方添加成功
        public static final int NOTIFY_DEL_OK = 0x0D;       // 通知删除帐号成功
    }

    /** 自定义消息子类型 */
    public static class CUSTOM_MSG_SUB_MSG_TYPE {
        /**
         * This IM_DEVICE_MSG is 1, while SUB_MSG_TYPE.IM_DEVICE_MSG is 66. The simple name is
         * shared, so references must always be qualified by the class.
         */
        public static final int IM_GENERAL_CUSTOM_MSG = 0;      //通用自定义消息
        public static final int IM_DEVICE_MSG = 1;              //设备消息
    }

    /** 发送消息的子类型 */
    public static class SUB_MSG_TYPE {
        /**
         * Negative values -1 to -4 sit apart from the non-negative subtypes, and IM_SYSTEM_TIP
         * reuses -3 as an alias of IM_SELLER_WELCOME.
         */
        public static final int IM_ERROR_NOT_FANS = -2;     //未关注错误
        public static final int IM_SELLER_WELCOME = -3;     //新订阅欢迎语，新聊天
        public static final int IM_TEXT = 0;             //文本消息
        public static final int IM_IMAGE = 1;                //图片消息
        public static final int IM_AUDIO = 2;            //语音
        public static final int IM_VIDEO = 3;            //视频
        public static final int IM_GIF = 4;                  //gif图片
        public static final int IM_MD5 = 6;                         //MD5图片，用于Mpc聊天
        public static final int IM_WW_IMAGE = 7;             //旺旺老版本的图片消息
        public static final int IM_GEO = 8;                  //地理位置信息，用于Mpc聊天
        public static final int IM_GOODS_TRADEFOCUS = 9;     //商品交易关注消息
        /**
         * Has the same value, 9, as IM_GOODS_TRADEFOCUS, so a single switch over this class cannot
         * list both as case labels.
         */
        public static final int IM_SHARE_SEND_TRIBE_TRANSPARENT = 9;     //群分享 群聊中指定特定用户透传  发送端使用
        public static final int IM_PUBPLAT = 13;                   //公共平台消息
        public static final int IM_PUBPLAT_FEED = 14;              //公共平台消息  Feed消息
        public static final int IM_INPUT_STATUS = 11;               //MPC聊天中，对方的输入状态展示
        public static final int IM_TRIBE_CUS = 17;

        public static final int IM_CARD = 20;
        public static final int IM_TICKET_TIP = -4;

        public static final int IM_PROFILE_CARD = 52;              //名片消息
        public static final int IM_ORDER_TRADEFOCUS = 56;      //订单交易关注消息
        /**
         * An alias, not a new value: it equals IM_SELLER_WELCOME, which is -3.
         */
        public static final int IM_SYSTEM_TIP = IM_SELLER_WELCOME;
        public static final int IM_SHARE = 55;      //通用分享消息类型 单聊普通聊天界面，群聊使用自定义分享消息界面
        public static final int IM_ORDER_CHANGED = 57; //订单变更消息，消息体不需要修改
        public static final int IM_SYSTEM = -1;  //欢迎语
        public static final int IM_ATM = 64;  //国际站插件，不需要修改消息体
        public static final int IM_TEMPLATE = 65;  //服务市场模板消息
        public static final int IM_P2P_CUS = 66;  //自定义P2P消息，比如强行插入一条自定义消息到聊天记录，或者模拟一条收到的消息
        /**
         * Equal to IM_P2P_CUS (66), so the two cannot both be case labels in one switch, and a
         * value of 66 matches either name.
         */
        public static final int IM_DEVICE_MSG = 66;  //设备消息
        public static final int IM_MOCK_P2P = 67;  //模拟一条收到的P2P消息等, 不支持发送，只支持主动模拟

        /**
         * 211 lies well above the other subtypes, whose positive values stop at 67.
         */
        public static final int TRIBE_TEMPLATE_MSG = 211;//群模板消息
    }

    /**
     * 分享消息子类型
     */
    public static class SHARE_SUB_MSG_TYPE {
        /**
         * Values 1, 2, 9, 10 and 11; 3 to 8 are not defined.
         */
        public static final int TEXT = 1;
        public static final int IMAGE = 2;

        public static final int PicTextMix_Horizontal = 9;
        public static final int PicTextMix_Vertical = 10;

        public static final int PicTextMix_Flow = 11;
    }

    /**
     * 会话消息类型
     */
    public static class P2P_MSG_TYPE {
        /**
         * Three consecutive codes starting at 0.
         */
        public static final int MSG_RICHTEXT            = 0x00;     //普通P2P聊天消息
        public static final int MSG_INPUTSTATUS         = 0x01;     //对方输入状态
        public static final int MSG_ACK                 = 0x02;     //发送消息回执
    }

    public static class IM_SERVER_NOTIFY_TYPE {
        /**
         * Consecutive codes 0 to 4. OFFMSG_DB_TYPE below uses a different numbering for similar
         * kinds, so values from one class must not be passed where the other is expected.
         */
        public static final int IM_NOTIFY_OFFMSG    = 0x00; //离线消息(P2P、MPC、群)
        public static final int IM_NOTIFY_CONTACT   = 0x01; //联系人类型
        public static final int IM_NOTIFY_PLUGIN    = 0x02; //插件消息
        public static final int IM_NOTIFY_FRIEND_RECOMMEND = 0x03;  //好友推荐消息
        public static final int IM_NOTIFY_GROUP = 0x04; //公有群消息

    }

    /**
     * 离线消息的存储类型
     */
    public static class  OFFMSG_DB_TYPE{
        /**
         * Several storage kinds reuse the numbers of SERVERMESSAGETYPE: 0x08, 0x10, 0x11, 0x15 and
         * 0x20 have the same values there. Numbering is not in order, with 0x02 before 0x01 and
         * 0x15 before 0x06.
         */
        public static final int OFFMSG_P2P      = 0x00; //P2P离线消息
        public static final int OFFMSG_MPC      = 0x02;
        public static final int OFFMSG_CONTACT  = 0x01; //联系人通知消息
        /**
         * Deprecated but still defined, so the value 0x03 stays taken within this set.
         */
        @Deprecated
        public static final int OFFMSG_SERVER_NOTIFY = 0x03;    //无用数据，方便查找
        public static final int OFFMSG_PLUGIN   = 0x04;
        public static final int OFFMSG_FRIEND_RECOMMEND = 0x05;
        public static final int OFFMSG_SUBMSG   = 0x15;
        public static final int OFFMSG_TRIBE    = 0x06;
        public static final int OFFMSG_OPERATION   = 0x08; // 异步消息
        public static final int OFFMSG_SYNC_CONTACT   = 0x11; // 联系人同步消息，与老版本联系人通知消息合并
        public static final int OFFMSG_SINGLE_SELF    = 0x10; // P2P消息
        public static final int OFFMSG_DEVICE 	 	  = 0x20; // 设备消息
    }

    public static class LOGONTYPE {
        /**
         * Codes mix byte-range values (0x01 to 0xFF), larger values 0x102 to 0x106 (258 to 262)
         * and negatives -2 to -6, so they must be held in an int, not a byte.
         */
        public static final int LOGON_FAIL_INVALIDUSER = 0x01;          // 无效用户
        public static final int LOGON_FAIL_INVALIDPWD  = 0x02;          // 密码错误
        @Deprecated
        public static final int LOGON_FAIL_SYSBLOCK = 0x03;             // 被系统禁止登录

        public static final int LOGON_FAIL_NOAUTHORITY = 0x04;          // 帐号被禁止登录
        public static final int LOGON_FAIL_TOOMANYID = 0x05;            // 同时登录的帐号达到限制
        public static final int LOGON_FAIL_INVALIDSERVER = 0x06;        // 无效的登录服务器
        public static final int LOGON_FAIL_WANGHAO_PROHIBITED = 0x07;   // 旺号被禁止
        public static final int LOGON_FAIL_LONGID_PROHIBITED = 0x08;    // 长ID被禁止
        public static final int LOGON_FAIL_INVALID_WANGHAO = 0x09;      // 找不到旺号
        public static final int LOGON_FAIL_NOT_SUPPORT = 0x0a;          // 该网站不支持
        public static final int LOGON_FAIL_LONGID_NOTBIND = 0x0b;       // 长ID未绑定旺号
        public static final int LOGON_FAIL_OTHER_BINDED = 0x0c;         // 帐号已被其他人绑定
        public static final int LOGON_FAIL_OTHER_ADDEDLIST = 0x0d;      // 帐号已被其他人添加为好友
        /**
         * 0x0f is defined before 0x0e, and 0x11, 0x13, 0x14 and 0x19 to 0x1E are not defined.
         */
        public static final int LOGON_FAIL_MOBILE_NOTBIND = 0x0f;       // 帐号未绑定手机
        public static final int LOGON_FAIL_MOBILE_NOTACTIVE = 0x0e;     // 帐号未激活
        public static final int LOGON_FAIL_ENUID_DISABLED = 0x10;       // 帐号被禁止登录
        public static final int LOGON_FAIL_CHILD_ACCOUNT_EXPIRED = 0x15;// 子帐号过期
        public static final int LOGON_FAIL_CHILD_ACCOUNT_STOPED = 0x16; // 子账户停用
        public static final int LOGON_FAIL_CHILD_ACCOUNT_PAUSED = 0x17; // 子账户暂停
        public static final int LOGON_FAIL_TRUSTTOKEN_EXPIRED = 0x12;   // trusttoken 已过期

        public static final int LOGON_FAIL_CTU_PROHIBITED = 0x1F;       // 站点禁止IM登录
        public static final int LOGON_FAIL_NEEDAUTHCHECK = 0x20;        // 需要二次验证
        public static final int LOGON_FAIL_NEED2NDAUTH = 0x21;          // 需要三次验证
        public static final int LOGON_FAIL_OLD_VERSION = 0x22;          // 未识别的版本或者版本过老
        public static final int LOGON_FAIL_SSOTOKEN_INVALID_PARAMETER= 0x80; // ssotoken登录，服务器解析extraData有错误
        public static final int LOGON_FAIL_UNKNOWN = 0xFE;              // 未知登陆错误,包含子账号过期，二次验证，验证码逻辑等一系列不应该在云旺sdk中出现的错误

        /**
         * LOGOFF_OK is 0xFA (250), not 0, so logoff success cannot be tested the way LOGON_OK is.
         */
        public static final int LOGOFF_OK               = 0xFA;         // 退出成功
        public static final int LOGOFF_FAIL_UNKNOWN     = 0xFF;         // 退出失败

        public static final int LOGIN_FAIL_NEED_AUTH = 0x26;            // 登录过程中需要身份验证
        public static final int LOGIN_FAIL_WRONG_AUTH =0x27;            // 登录过程中身份验证错误
        public static final int LOGIN_FAIL_RID =0x18;                   // 登录过程中需要重新获取spdy card
        public static final int LOGIN_FAIL_TIME_OUT =-2;                // 登录超时
        public static final int LOGIN_FAIL_INVALIDSSO =-3;              // ssotoken参数有误
        public static final int LOGIN_FAIL_NET_NULL = 0x0102;           // 无网络
        public static final int LOGIN_FAIL_GET_PREFIX_FAILED = 0x106;   // 获取prefix失败
        public static final int LOGOUT_BY_OTHER = -5;                   // 被其它应用登出
        public static final int LOGON_FAIL_NO_TB_PHONE = 0x23;          // 非淘宝用户
        public static final int LOGON_FAIL_TB_PHONE_USED = 0x24;        // 三无用户已被使用
        public static final int LOGON_FAIL_NOT_FIT_SERVER = 0x25;       // 登错服务器，当前app不支持子账号登陆
        public static final int LOGIN_FAIL_UNBIND = -4;                 // 未绑定到service登陆失败
        public static final int LOGON_FAIL_INVALIDPARAM = -6;           // 登陆参数有误
        public static final int LOGIN_FAIL_OTHER_ALREADY_LOGIN = 0x105; // 该账号在别处已经登录
        public static final int LOGIN_FAIL_WAP_NOT_SUPPORT = 0x103;     // 服务器提示不支持wap登录
        /**
         * 0xF4 is 244.
         */
        public static final int LOGIN_FAIL_MULTIPLE_ACCOUNT =0xF4;      //后台验证未通过，可能需要用户操作，具体看是否在LOGIN_FAIL_MULTIPLE_ACCOUNT字段返回账户列表
        public static final int LOGON_OK = 0x00;                        // 登录成功


        public static final int LOGON_FAIL_INVALIDPWD_NEEDAUTHCHECK = 0x28; //密码需要更新，相同ssoToken重登陆
        public static final int LOGON_FAIL_EMPTY_PWD = 0x29; //密码为空，相同ssoToken重登陆
        /**
         * Written in decimal; 42 is 0x2A and follows 0x28 and 0x29.
         */
        public static final int LOGON_FAIL_EMPTY_ACCOUNT = 42; //uid空


        /** 登录错误码对应的描述，未知错误码返回空串 */
        public static String getErrorDescription(int error) {
            // Starts from an empty string and replaces it only for the listed codes, so any other
            // value returns "". That includes LOGON_OK (0) and codes such as
            // LOGON_FAIL_NOAUTHORITY (0x04). For example getErrorDescription(0x22) returns the
            // old-version text, while getErrorDescription(0x04) returns "". Callers should check
            // for an empty result before showing it.
            String temp = "";
            switch (error) {
                case LOGON_FAIL_OLD_VERSION:
                    temp  = "未识别的版本或者版本过老";
                    break;
                case LOGON_FAIL_INVALIDUSER:
                    temp = "用户不存在";
                    break;
                case LOGON_FAIL_INVALIDPWD:
                    temp = "密码错误";
                    break;
                case LOGON_FAIL_SYSBLOCK:
                    temp = "被系统禁止登录";
                    break;
                case LOGON_FAIL_WANGHAO_PROHIBITED:
                    temp = "旺号被禁止";
                    break;
                case LOGON_FAIL_INVALIDSERVER:
                    temp = "无效的登录服务器";
                    break;
                // Negative case labels (-2, -3, -4, -5 and, further down, -6) are matched like any
                // other int value.
                case LOGIN_FAIL_TIME_OUT:
                    temp = "登录超时";
                    break;
                case LOGIN_FAIL_INVALIDSSO:
                    temp = "ssotoken 参数有误";
                    break;
                case LOGIN_FAIL_UNBIND:
                    temp = "未绑定到service登陆失败";
                    break;
                case LOGOUT_BY_OTHER:
                    temp = "被其它应用登出";
                    break;
                case LOGON_FAIL_SSOTOKEN_INVALID_PARAMETER:
                    temp = "ssoToken登录，服务器解析extraData有错误";
                    break;
                case LOGON_FAIL_NOT_FIT_SERVER:
                    temp = "登错服务器，当前app不支持子账号登陆";
                    break;
                case LOGON_FAIL_TRUSTTOKEN_EXPIRED:
                    temp = "trustToken 过期";
                    break;
                case LOGON_FAIL_LONGID_PROHIBITED:
                    temp = "长ID被禁止";
                    break;
                case LOGON_FAIL_INVALID_WANGHAO:
                    temp = "找不到旺号";
                    break;
                case LOGON_FAIL_NOT_SUPPORT:
                    temp = "该网站不支持";
                    break;

                case LOGON_FAIL_UNKNOWN:
                    temp = "未知登陆错误,包含子账号过期，二次验证，验证码逻辑等一系列不应该在云旺sdk中出现的错误";
                    break;
                case LOGON_FAIL_INVALIDPARAM:
                    temp = "登陆参数有误";
                    break;
                // Unlisted codes fall through here and leave temp as the empty string.
                default:
                    break;
            }
            return temp;
        }
    }

}
