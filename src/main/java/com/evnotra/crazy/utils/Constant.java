/*
 * Holds the app's shared constants: numeric input limits, module and route names, request, error
 * and result codes, key strings and hormone result levels, grouped partly into nested classes and
 * interfaces. Nearly all fields are static final and read directly by other classes. A few static
 * fields are not final and act as shared state that any class can reassign. The one method,
 * getHormoneLevelTxt, turns a HORMONE_LEVEL code into its Chinese display word, so the level codes
 * and the switch that reads them must be kept in step.
 */
package com.evnotra.crazy.utils;

import android.graphics.Color;

public class Constant {
    public static final String Result_INT = "result_int";
    public static final String RESULT_SUGGEST = "result_suggest";

    public static final double MAX_LUOCHAO = 5.0;
    /**
     * The Celsius and Fahrenheit bounds are the same limits in two units: 35 × 9/5 + 32 = 95 and
     * 38 × 9/5 + 32 = 100.4, so changing one pair means changing the other.
     */
    public static final float MAX_TEMPERATURE = 38;
    public static final float MIN_TEMPERATURE = 35;
    public static final float MAX_TEMPERATURE_F = 100.4f;
    public static final float MIN_TEMPERATURE_F = 95;
    public static final int MAX_LUANPAO_VALUE = 50;
    public static final int MAX_NEIMO_VALUE = 30;
    public static final int MAX_NEIMO_POINTE_VALUE = 9;
    //烧杯刻度
    public static final float TEMP_MIN = 31.0f;
    public static final float TEMP_MAX = 42.0f;
    /**
     * The Fahrenheit scale follows from the Celsius one by the same conversion: 31 × 1.8 + 32 =
     * 87.8 and 42 × 1.8 + 32 = 107.6.
     */
    public static final float TEMP_MIN_F = 87.8f;
    public static final float TEMP_MAX_F = 107.6f;

    /**
     * These period length bounds of 21 to 35 days are narrower than the 10 to 180 range held by
     * MIN_PERIOD_DAYS and MAX_PERIOD_DAYS.
     */
    public static final int CUSTMER_PERIOD_MAX_LENGTH = 35;
    public static final int CUSTMER_PERIOD_MIN_LENGTH = 21;

    /**
     * These blood-day bounds of 3 to 7 sit inside the wider 1 to 14 range of MIN_BLOOD_DAYS and
     * MAX_BLOOD_DAYS.
     */
    public static final int CUSTMER_BLOODDAYS_MAX_LENGTH = 7;
    public static final int CUSTMER_BLOODDAYS_MIN_LENGTH = 3;

    public static final int Y_TOP=50;
    /**
     * Written as a subtraction, the value is 278 − 200 = 78 and is still a compile-time constant.
     */
    public static final int Y_BOTTOM=278-200;
    public static final int X_BASE=286;
    public static final int X_MIDDER=360;
    public static final int X_END=384;

    public static final int MAX_PERIOD_DAYS=180;//最长经期180天
    public static final int MIN_PERIOD_DAYS=10;//最短经期10天

    /**月经量*/
    public static final int MAX_BLOOD_DAYS=14;//最长月经量14天
    public static final int MIN_BLOOD_DAYS=1;//最短月经量1天

    //通知月经量最小天数
    public static final int MIN_NOTIFY_BLOOD_DAYS=6;

    public static final int MAX_DAYS_AGO=280;//上次经期最早40周之前

    public static final int MIN_DAYS_AGO=5;//上次经期最晚5天之前

    public static final int THRESHOLD = 0;

    /**
     * Each value is the exact string other code compares against, and it does not always match the
     * field name: MODULE_PRENATAL holds "antenatal" and MODULE_TEM holds "temperature".
     */
    /** The app's folder on external storage (logs, temporary images); ends with a separator. */
    public static final String APP_PATH = android.os.Environment.getExternalStorageDirectory().getPath() + "/crazy/";
    public static final String MODULE_TEM="temperature";
    public static final String MODULE_BCHAO="bchao";
    public static final String MODULE_AA="aa";
    public static final String MODULE_PAGE="page";
    public static final String MODULE_HORMONE="hormone";
    public static final String MODULE_SEMEN="semen";
    public static final String MODULE_THYROID="thyroid";
    public static final String MODULE_OVARIANRESERVE="ovarianreserve";
    public static final String MODULE_EARLYPREGNANCY="earlypregnancy";
    public static final String MODULE_TESTKIT="testkit";
    public static final String MODULE_OTHER="other";
    public static final String MODULE_RESTREPORT="restreport";

    public static final String MODULE_PREGNACY="pregnancy";
    public static final String MODULE_PRENATAL="antenatal";
    public static final String MODULE_BABY="baby";
    /**任务页*/
    public static final String MODULE_TASK="task";

    public static final String APP_KEY_WECHAT = "YOUR_WECHAT_APP_KEY";
    public static final String APPID_WECHAT = "YOUR_WECHAT_APP_ID";
    public static final String WECHAT_MCH_ID = "YOUR_WECHAT_MCH_ID";
    public static final String POST_SHARE_MINI_PROGRAM_ID = "YOUR_POST_SHARE_MINI_PROGRAM_ID";
    public static final String PREPARED_PREGNANCY_MINI_PROGRAM_ID = "YOUR_PREPARED_PREGNANCY_MINI_PROGRAM_ID";//备孕小程序原始ID
    public static final String APP_KEY_OPENIM="YOUR_OPENIM_APP_KEY";

    /**
     * 登录方式
     */
    public static final int LOGIN_EVNOTRA=3;
    /**
     * The login codes do not follow field order (LOGIN_EVNOTRA is 3, LOGIN_WEIBO is 1), so always
     * compare against the constants rather than relying on their order.
     */
    public static final int LOGIN_QQ=2;
    public static final int LOGIN_WEIBO=1;

    public static final int LOGIN_WECHAT=4;
    public static final int LOGIN_FACKBOOK=5;
    public static final int LOGIN_VISITOR=6;

    public static final int NEW_MESSAGE=7;
    public static final int NO_NEW_MESSAGE=8;

    public static final int GROUP_ID_YCQQ=1925;
    public static final int GROUP_ID_YLBY=1924;
    public static final int GROUP_ID_KXYE=2163;
    public static final int GROUP_ID_YQJL=2147;
    public static final int GROUP_ID_SGPD=1929;
    public static final int GROUP_ID_HHSH=2203;

    public static final int GROUP_ID_YSBY=2322;

    public static final int FID_XFSH=2207;

    //规则页面
    public static final int POST_RULE=37450197;

    /**
     * These two codes are not final, like APPNAME, CURRENTMODE, EDITSTATE and MAX_AVATAR_SIZE.
     * They are read at run time, any class can reassign them, and every reader shares the one
     * field.
     */
    public static int JSONEXCEPTION_ERROR_CODE=6767;
    public static int NETWORKEXCEPTION_ERROR_CODE=8888;

    public static final int MIN_USER_NAME_PWD_LENGTH=6;
    public static final int MAX_USER_NAME_PWD_LENGTH=15;

    public static final double DEFAULT_HEIGHT_TEMP=36.6;

    public static final int TXT_MAX_LENGTH_POST=5000;
    public static final int TXT_MAX_LENGTH_REPLY=5000;
    public static final int SINA_MAX_LEGTH=140;

    public static final int START_APP=1;
    public static final int EXIT_EVNOTRA=140;
    // 获取数据失败
    public static final int FAILURE=297;

    public static final String ERROR_LOG_FILENAME ="Crazy_err.log";

    //PLATFORM_TYPE
    public static final String PLATFORM_TYPE_IOS="2";
    public static final String PLATFORM_TYPE_ANDROID="1";

    /**AppName*/
    public static String APPNAME="Crazy";

    public static final int INTEGER_DIGITS = 5; // 整数位位数（小数点前面）
    public static final int DECIMAL_DIGITS = 2; // 小数数字位数（小数点后面）

    public static final String EXTRA_METHOD="Method";

    public static final int FRAGMENT_SEX=5;
    public static final int FRAGMENT_TABLE=6;
    public static final int FRAGMENT_CALENDAR=7;

    /**
     * Stored as bytes, each code must fit the signed range −128 to 127; 0x12 is 18 and 0x00 is 0.
     */
    public static final byte OPTION_NODATA=0x12;
    public static final byte OPTION_SUCCESS=0x00;

    public static final int BASE_VARIANCE=500;

    /**
     * The upload size is 1280 × 720. The B-scan pair below holds the same numbers in separate
     * fields, so each pair can change on its own.
     */
    public static final int PREGNANT_UPLOAD_IMAGE_WIDTH=1280;
    public static final int PREGNANT_UPLOAD_IMAGE_HEIGHT=720;

    //B超单上传图像宽与高
    public static final int BSCAN_UPLOAD_IMAGE_WIDTH=1280;
    public static final int BSCAN_UPLOAD_IMAGE_HEIGHT=720;


    public static final int METHOD_MENSTRUATION = 1; // 月经表
    public static final int METHOD_TEMPERATURE = 2; // 体温表
    public static final int METHOD_PAPER = 3; // 试纸
    public static final int METHOD_BSCAN = 4; // b超单

    //B超单识别类型
    public static final int BSCAN_TYPE_INIT=0;
    public static final int BSCAN_TYPE_RECORD=1;

    //PAPER 绘制
    public static final int PAPER_COLOR = Color.rgb(146, 39, 89);
    public final static int HT_MAX = 16;

    public final static int HT_MIN = 9;

    public static final int GET_TITLE_TID = 38523554;

    public static final int MAXAGE = 60;
    public static final int MINAGE = 18;

    /**
     * CURRENTMODE starts at 1 and EDITSTATE at false until some class assigns them.
     */
    public static int CURRENTMODE = 1;
    public static boolean EDITSTATE = false;

    public static int MAX_AVATAR_SIZE=400;

    /**
     * The flags are spaced by ten: 0x000a = 10, 0x0014 = 20, 0x001e = 30 and 0x0028 = 40, which
     * keeps them distinct from one another.
     */
    public static final int INTENT_FLAG_ALBUM=0x000a;
    public static final int INTENT_FLAG_CAMERA=0x0014;

    public static final int INTENT_FLAG_TIME=0x001e;
    public static final int INTENT_FLAG_AUTOTAKEPIC=0x0028;

    /**
     * 循环类型
     */
    public static final int TYPE_PREPARE_PREGNART=0;//备孕
    public static final int TYPE_PREGNART_PERIOD=1;//孕期
    public static final int TYPE_PREGNART_LESSON=2;//新手学堂

    /**
     * Each value is 32 hex characters, the length of an MD5 digest, and pairs by name with one of
     * the ABI strings below.
     */
    public static final String MD5_BABY_ARMEABI = "a667c6678517cd10604f36bdeff854a1";
    public static final String MD5_BABY_ARMEABI_V7A = "8d39c36124e23eeec0eb1c5404802a4c";
    public static final String MD5_BABY_X86="182f4af4dd5040ff020009a3027e1128";
    public static final String ABI_ARMEABI="armeabi";
    public static final String ABI_ARMEABI_V7A="armeabi-v7a";
    public static final String ABI_X86="x86";
    public static final String BABY_SO_FILE_NAME="libcocos2dcpp.so";
    public static final String PREG_STATUE_BROADCAST="com.evnotra.crazy.pregnantstatue";

    public static final String SYNC_ACTIVITY="com.evnotra.crazy.sync.SyncActivity";
    //提醒设置类型
    public static final int ENABLENOTIFICATIONTYPE_BBS=1;
    public static final int ENABLENOTIFICATIONTYPE_INDEX=2;
    public static final int ENABLENOTIFICATIONTYPE_ACTION=3;

    /**
     * These are boxed Long intervals in milliseconds: 1000 × 60 × 5 = 300000 (five minutes) and
     * 1000 × 60 × 60 = 3600000 (one hour). The L suffix makes the multiplication run in long.
     */
    public static final Long SYNC_TIME_RUNNING=1000L*60*5;
    public static final Long SYNC_TIME_NORUNNING=1000L*60*60;
    public static final int SYNC_ANIMATION_TIME=2500;

    public static final int UTERUSPOSITION_NORMAL=0; //子宫位置 没有测量过，默认值
    public static final int UTERUSPOSITION_FRONT=1; //前位
    public static final int UTERUSPOSITION_BACK=2;//后位

    //是否已删除
    public static final int DEL_STATUS_NODEL=0;   //未删除
    public static final int DEL_STATUS_DELED=1;   //已删除

    /**
     * Fields declared in an interface are implicitly public static final, so these behave like the
     * class constants; SceneId values run from 1 to 3.
     */
    public interface SceneId{
        int TOGGLE_STATE=1;
        int PRE_INDEX=2;
        int PRE_PRODUCTION_PERIOD=3;
    }

    /**
     * Route names mix camelCase and underscore forms (babyGrowth, new_ask_info), so callers must
     * match the exact value.
     */
    public interface Router{
        String BABY_GROWTH="babyGrowth";

        String CHOOSE_DOCTOR="chooseDoctor";

        String NEW_ASK_INFO="new_ask_info";

        String PAY_MONEY="payMoney";

        String COUPON_SELECT="couponSelect";

        String ASK_INFO="askInfo";

        String BABY_INFO="babyInfo";

        //宝宝疫苗
        String BABY_VACCINE="babyVaccine";
        //宝宝疫苗内容
        String VACCINE_CONTENT="vaccineContent";

    }

    /**
     * SUCCESS is 0, the two negative codes are the ones named for lost server or network contact,
     * and the 8002 to 8005 block covers access-token, hardware-binding and conflict states.
     */
    public static class ErrorCode{
        public static final int SUCCESS=0;
        public static final int CAN_NOT_CONTECT_TO_SERVER=-999;
        public static final int UNLOGIN =1000;
        public static final int UNEXISTS =5000;
        public static final int COLLECTION_NO_DATA=1005;
        public static final int NO_NETWORK_AVAILABLE=-9998;

        //accesstoken
        public static final int ACCESSTOKEN_INVALUEABLE=8002;
        public static final int ACCESSTOKEN_OVERTIME=8003;
        public static final int  NO_BINDED_HARDWARE=8004;

        public static final int CONFLICT_NOT_RESOLVED=8005;

        public static final int NO_PERMISSION_UPLOAD_IMG=2061;
    }

    //支付方式
    public static final class PayFrom {
        public static final int UNKNOWN=0;
        public static final int BSCAN = 1;
        public static final int REWARD = 2;
        public static final int SONGZILINGMIAO = 3;
        public static final int COMMON = 4;
    }

    /**
     * These consecutive codes, 1701 to 1705, do not overlap any ErrorCode value, so a handler can
     * tell the two sets apart by number alone.
     */
    public static final class HTTP_ERROR_CODE {
        public static final int CONNECT_TIMEOUT = 1701;
        public static final int UNKNOWN_HOST = 1702;
        public static final int NOHTTP_RESPONSE = 1703;
        public static final int NO_HEADER_EXISTS = 1704;
        public static final int DATA_FORMAT_ERROR = 1705;
    }

    public static final class  HormoneType{
        /**
         * HORMONE_TYPE is a key string kept beside six int codes, which are numbered 1 to 6 with
         * no zero.
         */
        public static final String HORMONE_TYPE="hormone_type";
        public static final int TYPE_OVARIAN_RESERVE=1;
        public static final int TYPE_REST_REPORT=2;
        public static final int TYPE_SEMEN=3;
        public static final int TYPE_THYROID=4;
        public static final int TYPE_SEX_HORMONE=5;
        public static final int TYPE_EARLY_PREGNANCY=6;
    }
    public static final class  HormoneIntentFrom{
        public static final String HORMONE_FROM="hormone_from";
        public static final int FROM_MAIN=1;
        public static final int FROM_HORMONE_LIST=2;
        public static final int FROM_ADD_AND_MODIFY=3;
        public static final int FROM_ADD_REPORT=4;

    }

    public static final class QuDao{
        public static final String QUDAO_ANZHI="anzhi";
        public static final String QUDAO_M10086="m10086";
        public static final String QUDAO_VIVO="vivo";
        public static final String QUDAO_NDUO="nduoa";
        public static final String QUDAO_SOGOU="sogou";
        public static final String QUDAO_SAMSUNG="samsung";
        public static final String QUDAO_BAIDU="baidu";
        public static final String QUDAO_GOOGLE_PLAY="googleplay";
    }

    /**
     * Level codes are not ordered by severity (LOW is 0x02, TOO_LOW is 0x08, LITTLE_LOW is 0x09),
     * so compare them by equality only. Every value must stay distinct and a compile-time
     * constant, because getHormoneLevelTxt uses them as switch case labels and a duplicate would
     * not compile.
     */
    public static final class HORMONE_LEVEL{
        public static final int UNKNOW=0x00;
        public static final int NORMAL=0x01;
        public static final int LOW=0x02;
        public static final int LITTLE_LOW=0x09;
        public static final int TOO_LOW=0x08;
        public static final int HEIGHT=0x04;
        public static final int LITTLE_HEIGHT=0x03;
        public static final int TOO_HEIGHT=0x05;
        public static final int GOOD=0x06;
        public static final int LACK=0x07;
        public static final int EXCEPTION_HEIGHT=0x0b;
        public static final int EXCEPTION_LOW=0x0c;
        public static final int TOO_MUCH=0x0a;
        public static final int LITTLE_LESS=0x0d;
        public static final int LITTLE_MORE=0x0e;
        public static final int TOO_LESS=0x0f;
    }

    /**
     * Unit strings keep their exact case, so "mIU/mL" and "IU/mL" are different values. The μg_L
     * name is legal because Java allows Unicode letters in identifiers.
     */
    public static final class UNIT {
        public static final String IU_L = "IU/L";
        public static final String IU_ML = "IU/mL";
        public static final String MIU_L = "mIU/L";
        public static final String MIU_ML = "mIU/mL";
        public static final String NG_DL = "ng/dL";
        public static final String NG_ML = "ng/mL";
        public static final String NMOL_L = "nmol/L";
        public static final String PG_ML = "pg/ml";
        public static final String PMOL_L = "pmol/L";
        public static final String UIU_ML = "uIU/mL";
        public static final String μg_L = "μg/L";
    }

    /**
     * These are generic key strings, each prefixed extra_, with DATA numbered up to DATA_7 so
     * several values can be passed together without their keys clashing.
     */
    public static class EXTRA {
        public static final String BOOLEAN = "extra_boolean";
        public static final String DATA = "extra_data";
        public static final String DATA_2 = "extra_data_2";
        public static final String DATA_3 = "extra_data_3";
        public static final String DATA_4 = "extra_data_4";
        public static final String DATA_5 = "extra_data_5";
        public static final String DATA_6 = "extra_data_6";
        public static final String DATA_7 = "extra_data_7";
        public static final String FLAG = "extra_flag";
        public static final String TAG = "extra_tag";
        public static final String URL = "extra_url";
    }

    /**
     * Maps a HORMONE_LEVEL code to its Chinese label through a switch. Any code with no case,
     * including UNKNOW (0) and numbers outside the table, falls through to the empty string, never
     * null. EXCEPTION_HEIGHT and EXCEPTION_LOW share one label. For example, 0x03 gives 略高 and
     * 0x00 gives "".
     */
    public static String getHormoneLevelTxt(final int level){
        String result="";
        switch (level) {
            case Constant.HORMONE_LEVEL.HEIGHT:
                result = "偏高";
                break;
            case Constant.HORMONE_LEVEL.LOW:
                result = "偏低";
                break;
            case Constant.HORMONE_LEVEL.NORMAL:
                result = "正常";
                break;
            case Constant.HORMONE_LEVEL.GOOD:
                result = "良好";
                break;
            case Constant.HORMONE_LEVEL.TOO_LOW:
                result = "过低";
                break;
            case Constant.HORMONE_LEVEL.TOO_HEIGHT:
                result = "过高";
                break;
            case Constant.HORMONE_LEVEL.LACK:
                result = "不足";
                break;
            case Constant.HORMONE_LEVEL.LITTLE_HEIGHT:
                result = "略高";
                break;
            case Constant.HORMONE_LEVEL.LITTLE_LOW:
                result = "略低";
                break;
            case Constant.HORMONE_LEVEL.EXCEPTION_HEIGHT:
            case Constant.HORMONE_LEVEL.EXCEPTION_LOW:
                result = "异常";
                break;
            case Constant.HORMONE_LEVEL.TOO_MUCH:
                result = "过多";
                break;
            case Constant.HORMONE_LEVEL.LITTLE_LESS:
                result = "略少";
                break;
            case Constant.HORMONE_LEVEL.LITTLE_MORE:
                result = "略多";
                break;
            case Constant.HORMONE_LEVEL.TOO_LESS:
                result = "偏少";
                break;
        }
        return result;
    }

    /** Task ids of the follow-up temperature reminders (AlarmNotifier case 12016), five minutes apart. */
    public interface ToDoHelper {
        int[] TASK_COERCE_TEMPS = {12017, 12018, 12019};
    }

    /** Where the user's own avatar and the mate's avatar are saved (FileUtils.saveHeadImg). */
    public static final String HEAD_PATH = APP_PATH + "head/head.png";
    public static final String HEAD_OTHER_PATH = APP_PATH + "head/head_other.png";
}
