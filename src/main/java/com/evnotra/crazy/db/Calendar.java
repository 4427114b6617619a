/*
 * Holds one calendar day's record: its stored fields, helpers that map coded values to labels and
 * icons, and the logic that decides whether the day counts as recorded. Coded fields are 1-based
 * positions into the static label and icon arrays, all resolved through value2StrT; multi-choice
 * fields are comma-separated code strings parsed into integer lists. isRecord picks between a
 * pregnancy check and a pre-pregnancy check using the public isInPregnancyPeriod flag, and both
 * checks query the DbNormalUtils singleton for records kept outside this object. The setXxxJo
 * methods change one field and return a JSON object holding the day's date and that field, while
 * toLuaTable turns the day's state into Lua tables, one per matching status.
 */
package com.evnotra.crazy.db;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.LuaUtils;

import util.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.keplerproject.luajava.LuaException;
import org.keplerproject.luajava.LuaObject;
import org.keplerproject.luajava.LuaState;

/**
 * 基础日历,表示1天的数据
 */
public class Calendar implements DateSyncDataInterface {

    /**
     * Each pressure constant is the code stored in menses_pressure, one more than its label's
     * position in PRESSURE_ARRAY, which is the offset value2StrT removes.
     */
    public static final int PRESSURE_EASY = 1;// 轻松
    public static final int PRESSURE_LITE = 2; // 轻度压力
    public static final int PRESSURE_HARD = 3; // 重压力

    /**
     * DYSMENORRHEA_HEAVY is also the ceiling used by dysmenorrheaValue2Str, so any larger stored
     * value is shown with the label for 3.
     */
    public static final int DYSMENORRHEA_LIGHT = 1; // 轻微
    public static final int DYSMENORRHEA_MEDIUM = 2; // 中等
    public static final int DYSMENORRHEA_HEAVY = 3; // 严重

    /**
     * Codes for menses_vomitus, 1-based into VOMITUS_ARRAY; 0 means no value and maps to an empty
     * string.
     */
    public static final int VOMITUS_SLIGHT = 1; // 轻微呕吐
    public static final int VOMITUS_MEDIUM = 2; // 中等呕吐
    public static final int VOMITUS_HEAVY = 3;// 重呕吐

    /**
     * Values of status; toLuaTable turns STATUS_START into LUA_PERIOD_STATUS_START and STATUS_END
     * into LUA_PERIOD_STATUS_BLOOD_FINISH, while STATUS_NONE adds no table.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_START = 1;
    public static final int STATUS_END = 2;
    /**
     * A value that can be stored in preendreason, for example through setCancelPregnancyReasonInt
     * or setPregnancyJo2.
     */
    public static final int PREENDREASON_HASBABY = 1;

    /**
     * Apart from UNKNOW, which is 0, every flag is a distinct power of two, so several can be
     * OR-ed into one int such as luaPeriodStatus; toLuaTable instead builds one table per flag,
     * each holding a single value.
     */
    public static final int LUA_PERIOD_STATUS_UNKNOW = 0;
    public static final int LUA_PERIOD_STATUS_NORMAL = 1;//姨妈
    public static final int LUA_PERIOD_STATUS_START = 2;
    public static final int LUA_PERIOD_STATUS_BLOOD_S = 4;
    public static final int LUA_PERIOD_STATUS_BLOOD_END = 8;
    public static final int LUA_PERIOD_STATUS_OVALTE_START = 16;
    public static final int LUA_PERIOD_STATUS_OVALTE_DAY = 32;
    public static final int LUA_PERIOD_STATUS_OVALTE_S = 64;
    public static final int LUA_PERIOD_STATUS_OVALTE_END = 128;
    public static final int LUA_PERIOD_STATUS_END = 256;
    public static final int LUA_PERIOD_STATUS_BLOOD_FINISH = 512;
    public static final int LUA_PERIOD_STATUS_PREGNANCE = 1024;
    public static final int LUA_PERIOD_STATUS_PREGNANCE_END = 2048;

    /**
     * Stored codes are array position plus one, so reordering, inserting or removing entries in
     * any label array changes the meaning of codes already saved, even when the text is untouched.
     */
    public static final String[] BODY_SYMPTOM_ARRAY = {"粉刺", "痘痘", "腰酸", "腰痛", "腹胀", "腹痛", "乳房胀痛", "腿酸", "头晕", "头痛", "食欲很好", "恶心", "没胃口", "便秘", "拉肚子", "失眠", "性欲旺盛", "性交疼痛", "性交出血", "异常出血"};
    public static final String[] OTHER_SYMPTOM_ARRAY = {"腹胀", "腹痛", "恶心", "头痛", "头晕", "抽筋", "背痛", "睡眠困难", "尿频", "静脉曲张", "鼻塞", "脚部浮肿", "呼吸急促", "宫缩", "多梦", "痔疮", "便秘", "妊娠纹", "牙龈出血", "阴道出血", "阴道瘙痒"};
    /**
     * Must stay parallel to OTHER_SYMPTOM_ARRAY: both have 21 entries and the same 1-based code
     * picks the label from one array and the drawable from the other.
     */
    public static final Integer[] OTHER_SYMPTOM_ICON_ARRAY = {
            R.drawable.symptom_icon_abdominal_distension, R.drawable.symptom_icon_bellyache, R.drawable.symptom_icon_disgusting, R.drawable.symptom_icon_headache,
            R.drawable.symptom_icon_dizzy, R.drawable.symptom_icon_cramp, R.drawable.symptom_icon_back_pain, R.drawable.symptom_icon_difficulty_sleeping,
            R.drawable.symptom_icon_frequent_urination, R.drawable.symptom_icon_varicosity, R.drawable.symptom_icon_stuffy_nose, R.drawable.symptom_icon_puffiness_of_the_feet,
            R.drawable.symptom_icon_shortness_of_breath, R.drawable.symptom_icon_contractions, R.drawable.symptom_icon_dreamy, R.drawable.symptom_icon_hemorrhoids,
            R.drawable.symptom_icon_constipation, R.drawable.symptom_icon_stretch_marks, R.drawable.symptom_icon_bleeding_gums, R.drawable.symptom_icon_vaginal_bleeding,
            R.drawable.symptom_icon_vaginal_itching,
    };
    /**
     * Nine labels matching the nine drawables in EMOTION_ICON_ARRAY; menses_emotion codes 1 to 9
     * index both arrays.
     */
    public static final String[] EMOTION_ARRAY = {"生气", "焦虑", "沮丧", "易怒", "疲惫", "敏感", "平静", "愉快", "亢奋"};
    public static final Integer[] EMOTION_ICON_ARRAY = {
            R.drawable.moods_icon_angry, R.drawable.moods_icon_anxious, R.drawable.moods_icon_sad, R.drawable.mood_icon_irritability,
            R.drawable.moods_icon_tired, R.drawable.moods_icon_sensitive, R.drawable.moods_icon_calm, R.drawable.moods_icon_happy,
            R.drawable.moods_icon_energetic
    };
    /**
     * Labels for menses_bloodcolor codes 1 to 5; 0 and other out-of-range values give an empty
     * string.
     */
    public static final String[] BLOOD_COLOR_ARRAY = {"黑棕色", "暗红色", "鲜红色", "粉红色", "灰色"};
    public final static String[] PRESSURE_ARRAY = {"轻松", "轻度压力", "重度压力",};
    /**
     * Three drawables, parallel to PRESSURE_ARRAY and to the PRESSURE_ constants 1 to 3.
     */
    public static final Integer[] PRESSURE_ICON_ARRAY = {
            R.drawable.pressure_icon_easy, R.drawable.pressure_icon_mild_stress, R.drawable.pressure_icon_severe_stress
    };
    public static final String[] BLOOD_SHAPE_ARRAY = {"水状", "血块"};
    public static final String[] BLOOD_VOLUME_ARRAY = {"正常", "量少", "量多"};
    public static final String[] DYSMENORRHEA_ARRAY = {"轻微", "中等", "严重"};
    public static final String[] BREAST_ARRAY = {"乳房胀痛", "溢乳", "乳头变黑", "敏感"};
    public static final String[] VOMITUS_ARRAY = {"轻微", "中等", "严重"};
    public static final String[] BAIDAI_STATUS_ARRAY = {"干燥", "粘稠", "乳液状", "水状", "蛋清状"};
    /**
     * Seventeen labels; zhengzhuang stores a comma-separated list of their 1-based codes, which
     * getZhengZhuangName turns back into text.
     */
    public static final String[] ZHENGZHUANG_ARRAY = {
            "身体酸痛", "发热", "头痛", "眩晕", "呕吐", "失眠",
            "小腹胀痛", "腹痛", "腰痛", "乳房胀痛", "生病", "睡眠不足", "非经期出血",
            "粉刺", "便秘", "腹泻", "白带异常"
    };
    /**
     * Labels for mood codes 1 to 5, read by getMoodTxt and moodStr2Value.
     */
    public static final String[] MOOD_ARRAY = {"好心塞", "不开心", "一般般", "心情不错", "好嗨心"};

    public static final String[] CHANG_WEI_ZHENGZHUANG_ARRAY = {"胃反酸", "胃灼热"};
    /**
     * Two drawables, parallel to CHANG_WEI_ZHENGZHUANG_ARRAY, so menses_stomach codes 1 and 2 pick
     * both a label and an icon.
     */
    public static final Integer[] CHANG_WEI_ZHENGZHUANG_ICON_ARRAY = {
            R.drawable.symptom_icon_stomach_bleeding, R.drawable.symptom_icon_heartburn,
    };

    /**
     * Null until the day is saved; the Calendar(int) and no-argument constructors leave it null.
     */
    private Long id;
    /**
     * Seconds value: getJsonObj reads it through DateUtils.fromSecondsLocal, and the day queries
     * in isPregnantRecord and isPreparePregnantRecord take it as their key.
     */
    private int date;
    private int sync_status;
    private int sync_time;
    private int isdelete;
    private boolean forecast;
    private int status; // 0: none 1:start 2:end
    private int dysmenorrhea; // 0: none 1:little 2:medium 3:heavy
    private int ovulate; // 0: none 1:yes
    private double weight;
    private int drug;
    private int night;
    private int baidai;
    private int pregnancy;
    /**
     * Comma-separated 1-based codes into ZHENGZHUANG_ARRAY, parsed by getZhengZhuangList.
     */
    private String zhengzhuang;
    private String remarks;
    private int isbaidai;
    private int mood;
    private int bloodvolume;
    private int folate;
    private int preendreason;
    private String preendmsg;
    private int mate_folate;
    private int baidai_status;
    private int menses_vomitus; //孕吐程度，0无，1轻微，2中等，3严重
    private int menses_emotion;//0无，1生气，2焦虑，3沮丧，4易怒，5疲惫，6敏感，7平静，8愉快，9亢奋
    private int menses_pressure;//0无，1压力轻松无压力，2压力轻微，3压力大
    private String vaginal_discharge;//阴道分泌物
    private int menses_breast;//0无，1乳房胀痛，2溢乳，3乳头变黑，4敏感
    private int menses_stomach;//0无，1胃反酸，2胃灼热
    private String menses_othersymptom;//其他症状:OTHER_SYMPTOM_ARRAY中的序号(从1开始)，以逗号做分割存储
    private String menses_bodysymptom;//身体症状:BODY_SYMPTOM_ARRAY中的序号(从1开始)，以逗号做分割存储
    private int menses_bloodcolor;//0无，1黑棕色，2暗红色，3鲜红色，4粉红色，5灰色
    private int menses_bloodshape;//0无，1水状，2血块

    /**
     * Public, yet also exposed through getIndex and setIndex; it takes part in equals and
     * hashCode, so changing it changes equality.
     */
    public int index = 0; //自定义字段
    /**
     * Cleared whenever setYueJing is called, whatever value is passed.
     */
    private boolean isSuggestSex = false;//当前日历是否是建议的同房日

    /**
     * None of these public flags is set by any constructor, so each instance starts with the
     * defaults shown; isRecord reads isInPregnancyPeriod to pick its check and must see it set
     * first.
     */
    public boolean isInPregnancyPeriod = false; //是否在孕期
    public boolean isInRecoveryStage = false; //是否在产后恢复期
    public boolean isAfterRecordDate = false; //在记录之后
    public boolean isBetweenPregnancyRecordAndPregnEndDate = false; //是否在怀孕记录与孕期结束日之间
    public boolean isForcecastYueJin = true;//是否预测姨妈
    public boolean isForcecastOvulate = true;//是否预测排卵日
    /**
     * Compared in equals and hashed in hashCode, although it is not persisted through the full
     * constructor.
     */
    public int luaPeriodStatus = LUA_PERIOD_STATUS_UNKNOW;

    /**
     * Code 0 or any code above 2 gives an empty string.
     */
    public static String stomachValue2Str(int pos) {
        return value2Str(CHANG_WEI_ZHENGZHUANG_ARRAY, pos);
    }
    public static int stomachValue2Icon(int pos) {
        // value2StrT returns null out of range, so the method returns 0 instead of a drawable id;
        // for example pos 3 becomes index 2, which is not below the length 2, so the result is 0.
        Integer result = value2StrT(CHANG_WEI_ZHENGZHUANG_ICON_ARRAY, pos);
        return result != null ? result : 0;
    }

    /**
     * Null or empty input gives an empty list; pieces that fail to parse are skipped after their
     * stack trace is printed, so "1,,3" gives [1, 3], and " 2" is skipped because parseInt does
     * not trim spaces.
     */
    @NonNull
    public static List<Integer> str2IntList(@Nullable String data) {
        List<Integer> result = new ArrayList<>();
        if (data == null || data.isEmpty()) return result;
        for (String s : data.split(",")) {
            try {
                result.add(Integer.parseInt(s));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 获取String转成Integer类型
     *
     * @param data      数据库存储字符串，以逗号分割
     * @return 返回List<Integer>类型
     */
    @NonNull
    private List<Integer> splitToIntegerList(@Nullable String data) {
        List<Integer> result = new ArrayList<>();

        if (!TextUtils.isEmpty(data)) {
            for (String item : data.split(",")) {
                try {
                    result.add(Integer.parseInt(item));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 超出数组范围时返回空字符串
     */
    @NonNull
    private static String value2Str(@NonNull String[] data, int index) {
        // Turns the null that value2StrT returns for out-of-range codes into an empty string,
        // which is how every xxxValue2Str method reports "no value".
        String s = value2StrT(data, index);
        return s == null ? "" : s;
    }

    @Nullable
    private static <T> T value2StrT(@NonNull T[] data, int index) {
        // Shared by all label and icon lookups: code 1 reads data[0], while code 0, negative codes
        // and codes above the array length all give null.
        index -= 1; // 数据库中从1开始，数组从0开始
        if (index >= 0 && index < data.length) {
            return data[index];
        } else {
            return null;
        }
    }

    /**
     * Reverse of value2Str: it returns the 1-based code of the first exact match, and 0 for null
     * or unknown text because equals(null) is false; the second entry of EMOTION_ARRAY gives 2.
     */
    private static int str2Value(@NonNull String[] data, @Nullable String str) {
        for (int i = 0; i < data.length; i++) {
            if (data[i].equals(str)) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * Stores the value returned by DateUtils.startOfDaySeconds, whereas setDate and the full
     * constructor keep the given date as is.
     */
    public Calendar(final int date) {
        id = null;
        this.date = DateUtils.startOfDaySeconds(date);
    }

    public String getZhengzhuang() {
        return zhengzhuang;
    }

    public void setZhengzhuang(String zhengzhuang) {
        this.zhengzhuang = zhengzhuang;
    }

    @NonNull
    public List<Integer> getZhengZhuangList() {
        // Reparses the string on every call, so later changes through setZhengzhuang show up at
        // once.
        return splitToIntegerList(zhengzhuang);
    }

    @NonNull
    public static String zhengzhuangValue2Str(int pos) {
        return value2Str(ZHENGZHUANG_ARRAY, pos);
    }

    public static int zhengzhuangStr2Value(@Nullable String pos) {
        return str2Value(ZHENGZHUANG_ARRAY, pos);
    }

    public int getBaidai() {
        return baidai;
    }

    public void setBaidai(int baidai) {
        this.baidai = baidai;
    }

    public int getNight() {
        return night;
    }

    public void setNight(int night) {
        this.night = night;
    }

    public int getDrug() {
        return drug;
    }

    public void setDrug(int drug) {
        this.drug = drug;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getOvulate() {
        return ovulate;
    }

    public void setOvulate(int ovulate) {
        this.ovulate = ovulate;
    }

    public int getDysmenorrhea() {
        return dysmenorrhea;
    }

    public void setDysmenorrhea(int dysmenorrhea) {
        this.dysmenorrhea = dysmenorrhea;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean getForecast() {
        return forecast;
    }

    public void setForecast(boolean forecast) {
        this.forecast = forecast;
    }

    @Override
    public int getIsdelete() {
        return isdelete;
    }

    @Override
    public void setIsdelete(int isdelete) {
        this.isdelete = isdelete;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public int getDate() {
        return this.date;
    }

    @Override
    public void setDate(int date) {
        // Stores the value as given, without the start-of-day step done by the Calendar(int)
        // constructor.
        this.date = date;
    }

    @Override
    public int getSync_time() {
        return this.sync_time;
    }

    @Override
    public void setSync_time(int sync_time) {
        this.sync_time = sync_time;
    }

    @Override
    public int getSync_status() {
        return this.sync_status;
    }

    @Override
    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    public int getPregnancy() {
        return pregnancy;
    }

    public void setPregnancy(int pregnancy) {
        this.pregnancy = pregnancy;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getIsbaidai() {
        return isbaidai;
    }

    public void setIsbaidai(int isbaidai) {
        this.isbaidai = isbaidai;
    }

    public int getMood() {
        return mood;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }

    @NonNull
    public String getMoodTxt() {
        // Resolves the code each time it is called; a mood of 0 or above 5 yields an empty string.
        return moodValue2Str(mood);
    }

    @NonNull
    public static String moodValue2Str(int pos) {
        return value2Str(MOOD_ARRAY, pos);
    }

    public static int moodStr2Value(@Nullable String pos) {
        return str2Value(MOOD_ARRAY, pos);
    }

    public int getBloodvolume() {
        return bloodvolume;
    }

    public void setBloodvolume(int bloodvolume) {
        this.bloodvolume = bloodvolume;
    }

    public int getPreendreason() {
        return preendreason;
    }

    public void setPreendreason(int preendreason) {
        this.preendreason = preendreason;
    }

    public String getPreendmsg() {
        return preendmsg;
    }

    public void setPreendmsg(String preendmsg) {
        this.preendmsg = preendmsg;
    }

    public int getFolate() {
        return folate;
    }

    public void setFolate(int folate) {
        this.folate = folate;
    }

    public int getMate_folate() {
        return mate_folate;
    }

    public void setMate_folate(int mate_folate) {
        this.mate_folate = mate_folate;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSuggestSexDay() {
        return isSuggestSex;
    }

    public void setSuggestSexDay(boolean suggestSex) {
        isSuggestSex = suggestSex;
    }

    public int getMenses_vomitus() {
        return menses_vomitus;
    }

    /**
     * 获得呕吐程度 0无，1轻微，2中等，3严重
     */
    @NonNull
    public String getVomitusTxt() {
        // Codes 1 to 3 give the matching VOMITUS_ARRAY label; 0, the "none" code, gives an empty
        // string.
        return vomitusValue2Str(menses_vomitus);
    }

    /**
     * 设置呕吐程度 0无，1轻微，2中等，3严重
     */
    public void setMenses_vomitus(int menses_vomitus) {
        this.menses_vomitus = menses_vomitus;
    }

    @NonNull
    public static String vomitusValue2Str(int pos) {
        return value2Str(VOMITUS_ARRAY, pos);
    }

    public static int vomitusStr2Value(@Nullable String pos) {
        return str2Value(VOMITUS_ARRAY, pos);
    }

    public int getMenses_emotion() {
        return menses_emotion;
    }

    /**
     * 0: 无 1:生气 2:焦虑 3:沮丧 4:易怒 5:疲惫 6:敏感 7:平静 8:愉快 9:亢奋
     */
    @NonNull
    public String getEmotionTxt() {
        return emotionValue2Str(menses_emotion);
    }

    /**
     * 是否为负情绪,皱眉头
     */
    public boolean isNegEmotion() {
        // Codes 1 to 4 only; 0 means no emotion, and for 0 none of the three emotion predicates is
        // true.
        return 1 <= menses_emotion && menses_emotion <= 4;
    }

    /**
     * 中性表情
     */
    public boolean isMidEmotion() {
        // Only codes 5 and 6; every code falls into at most one of the negative, middle and
        // positive groups.
        return menses_emotion == 5 || menses_emotion == 6;
    }


    /**
     * 是否为积极情绪,笑眉头
     */
    public boolean isPosEmotion() {
        // Any code of 7 or more counts, including values beyond the nine entries of EMOTION_ARRAY,
        // which still give empty text.
        return menses_emotion >= 7;
    }

    /**
     * 设置情绪 0: 无 1:生气 2:焦虑 3:沮丧 4:易怒 5:疲惫 6:敏感 7:平静 8:愉快 9:亢奋
     */
    public void setMenses_emotion(int menses_emotion) {
        this.menses_emotion = menses_emotion;
    }

    /**
     * 获取情绪icon
     */
    public static int emotionValue2Icon(int pos) {
        // Returns 0 instead of a drawable id for code 0 or any code above 9.
        Integer result = value2StrT(EMOTION_ICON_ARRAY, pos);
        return result != null ? result : 0;
    }

    /**
     * 获取情绪 0: 无 1:生气 2:焦虑 3:沮丧 4:易怒 5:疲惫 6:敏感 7:平静 8:愉快 9:亢奋
     */
    @NonNull
    public static String emotionValue2Str(int pos) {
        return value2Str(EMOTION_ARRAY, pos);
    }

    /**
     * 获取情绪序号 1:生气 2:焦虑 3:沮丧 4:易怒 5:疲惫 6:敏感 7:平静 8:愉快 9:亢奋，找不到为0
     */
    public static int emotionStr2Value(@Nullable String pos) {
        return str2Value(EMOTION_ARRAY, pos);
    }

    /**
     * 获取压力 1最轻松，2轻度压力 3重度压力
     */
    public int getMenses_pressure() {
        return menses_pressure;
    }

    @NonNull
    public String getPressureTxt() {
        // For code 0 or a code above 3 this is an empty string.
        return pressureValue2Str(menses_pressure);
    }

    public void setMenses_pressure(int menses_pressure) {
        this.menses_pressure = menses_pressure;
    }

    /**
     * 获取压力 1最轻松，2轻度压力 3重度压力
     */
    public static int pressureValue2Icon(int pos) {
        // Returns 0 instead of a drawable id when pos is outside 1 to 3.
        Integer result = value2StrT(PRESSURE_ICON_ARRAY, pos);
        return result != null ? result : 0;
    }

    /**
     * 获取压力 1最轻松，2轻度压力 3重度压力
     */
    @NonNull
    public static String pressureValue2Str(int pos) {
        return value2Str(PRESSURE_ARRAY, pos);
    }

    /**
     * 获取压力 1最轻松，2轻度压力 3重度压力
     */
    public static int pressureStr2Value(@Nullable String pos) {
        return str2Value(PRESSURE_ARRAY, pos);
    }

    /**
     * 获取白带状态  0无 白带状态 1干燥 2粘稠 3乳液状 4水状 5蛋清状
     */
    public int getBaidai_status() {
        return baidai_status;
    }

    @NonNull
    public String getBaidaiStatusTxt() {
        // Codes 1 to 5 map to BAIDAI_STATUS_ARRAY; anything else gives an empty string.
        return baidaiStatusValue2Str(baidai_status);
    }

    /**
     * 设置白带状态  0无 白带状态 1干燥 2粘稠 3乳液状 4水状 5蛋清状
     */
    public void setBaidai_status(int baidai_status) {
        this.baidai_status = baidai_status;
    }

    @NonNull
    public static String baidaiStatusValue2Str(int pos) {
        return value2Str(BAIDAI_STATUS_ARRAY, pos);
    }

    public static int baidaiStatusStr2Value(@Nullable String pos) {
        return str2Value(BAIDAI_STATUS_ARRAY, pos);
    }

    /**
     * 获取身体症状 0无 ,1粉刺 2痘痘 3腰酸 4腰痛 5腹胀 6腹痛 7乳房胀痛 8腿酸 9头晕 10头痛
     * 11食欲很好 12恶心 13没胃口 14便秘 15拉肚子 16失眠 17性欲旺盛 18性交疼痛 19性交出血 20异常出血
     */
    @NonNull
    public List<Integer> getMensesBodySymptomList() {
        // Parses menses_bodysymptom with splitToIntegerList; malformed pieces are dropped and
        // empty or null input gives an empty list.
        return splitToIntegerList(menses_bodysymptom);
    }

    public String getMenses_bodysymptom() {
        return menses_bodysymptom;
    }

    /**
     * 获取身体症状
     */
    @NonNull
    public static String bodySymptomValue2Str(int pos) {
        return value2Str(BODY_SYMPTOM_ARRAY, pos);
    }

    /**
     * 获取身体症状
     */
    public static int bodySymptomStr2Value(@Nullable String pos) {
        return str2Value(BODY_SYMPTOM_ARRAY, pos);
    }

    /**
     * 设置身体症状 0无 ,1粉刺 2痘痘 3腰酸 4腰痛 5腹胀 6腹痛 7乳房胀痛 8腿酸 9头晕 10头痛
     * 11食欲很好 12恶心 13没胃口 14便秘 15拉肚子 16失眠 17性欲旺盛 18性交疼痛 19性交出血 20异常出血
     * <p>
     * 任何修改数组内的值，会影响数据库，请谨慎修改
     */
    public void setMenses_bodysymptom(String menses_bodysymptom) {
        this.menses_bodysymptom = menses_bodysymptom;
    }

    /**
     * 其他症状,1腹胀 2腹痛 3恶心 4头痛 5头晕 6抽筋 7背痛 8睡眠困难 9尿频 10 静脉曲张 11 鼻塞 12 脚部浮肿 13 呼吸急促
     * 14宫缩 15多梦 16 痔疮 17 便秘 18 妊娠纹 19 牙龈出血 20 阴道出血 21 阴道瘙痒
     */
    @NonNull
    public List<Integer> getMensesOtherSymptom() {
        // Uses the static str2IntList while getMensesBodySymptomList uses splitToIntegerList; both
        // parse the same way.
        return str2IntList(menses_othersymptom);
    }

    @Nullable
    public String getMenses_othersymptom() {
        return menses_othersymptom;
    }

    /**
     * 获取其他症状
     */
    public static int otherSymptomValue2Icon(int pos) {
        // Returns 0 for code 0 or any code above 21, the length of OTHER_SYMPTOM_ICON_ARRAY.
        Integer result = value2StrT(OTHER_SYMPTOM_ICON_ARRAY, pos);
        return result != null ? result : 0;
    }

    /**
     * 获取其他症状
     */
    @NonNull
    public static String otherSymptomValue2Str(int pos) {
        return value2Str(OTHER_SYMPTOM_ARRAY, pos);
    }

    /**
     * 获取其他症状
     */
    public static int otherSymptomStr2Value(@Nullable String pos) {
        return str2Value(OTHER_SYMPTOM_ARRAY, pos);
    }

    /**
     * 设置其他症状，例子: 1,2,3
     * 任何修改数组内的值，会影响数据库，请谨慎修改
     */
    public void setMenses_othersymptom(String menses_othersymptom) {
        this.menses_othersymptom = menses_othersymptom;
    }

    public String getVaginal_discharge() {
        return vaginal_discharge;
    }

    public void setVaginal_discharge(String vaginal_discharge) {
        this.vaginal_discharge = vaginal_discharge;
    }

    public int getMenses_breast() {
        return menses_breast;
    }


    /**
     * 获取乳房类型 ,0无，1乳房胀痛，2溢乳，3乳头变黑，4敏感
     */
    @NonNull
    public String getBreastTxt() {
        // Codes 1 to 4 give a BREAST_ARRAY label; any other code gives an empty string.
        return breastValue2Str(menses_breast);
    }

    /**
     * 设置乳房类型 ,0无，1乳房胀痛，2溢乳，3乳头变黑，4敏感
     */
    public void setMenses_breast(int menses_breast) {
        this.menses_breast = menses_breast;
    }

    /**
     * 获取乳房类型 ,0无，1乳房胀痛，2溢乳，3乳头变黑，4敏感
     */
    @NonNull
    public static String breastValue2Str(int pos) {
        return value2Str(BREAST_ARRAY, pos);
    }

    /**
     * 获取乳房类型 ,0无，1乳房胀痛，2溢乳，3乳头变黑，4敏感
     */
    public static int breastStr2Value(@Nullable String pos) {
        return str2Value(BREAST_ARRAY, pos);
    }

    /**
     * 获取经血颜色   0无，1黑棕色，2暗红色，3鲜红色，4粉红色，5灰色
     */
    public int getMenses_bloodcolor() {
        return menses_bloodcolor;
    }

    @NonNull
    public String getBloodColorTxt() {
        // Codes 1 to 5 give a BLOOD_COLOR_ARRAY label; other codes give an empty string.
        return bloodColorValue2Str(menses_bloodcolor);
    }

    /**
     * 设置经血颜色   0无，1黑棕色，2暗红色，3鲜红色，4粉红色，5灰色
     */
    public void setMenses_bloodcolor(int menses_bloodcolor) {
        this.menses_bloodcolor = menses_bloodcolor;
    }

    @NonNull
    public static String bloodColorValue2Str(int pos) {
        return value2Str(BLOOD_COLOR_ARRAY, pos);
    }

    public static int bloodColorStr2Value(@Nullable String pos) {
        return str2Value(BLOOD_COLOR_ARRAY, pos);
    }

    /**
     * 血块类型   0无，1水状，2血块
     */
    public int getMenses_bloodshape() {
        return menses_bloodshape;
    }

    @NonNull
    public String getBloodShapeTxt() {
        // Codes 1 and 2 give a BLOOD_SHAPE_ARRAY label; other codes give an empty string.
        return bloodShapeValue2Str(menses_bloodshape);
    }

    /**
     * 设置血块类型   0无，1水状，2血块
     */
    public void setMenses_bloodshape(int menses_bloodshape) {
        this.menses_bloodshape = menses_bloodshape;
    }

    @NonNull
    public static String bloodShapeValue2Str(int pos) {
        return value2Str(BLOOD_SHAPE_ARRAY, pos);
    }

    public static int bloodShapeStr2Value(@Nullable String pos) {
        return str2Value(BLOOD_SHAPE_ARRAY, pos);
    }

    // 经量

    /**
     * 经期量 1: 正常 2:量少 3:量多
     */
    @NonNull
    public String getBloodVolumeTxt() {
        // Codes 1 to 3 map to BLOOD_VOLUME_ARRAY; 0 gives an empty string.
        return bloodVolumeValue2Str(bloodvolume);
    }

    @NonNull
    public static String bloodVolumeValue2Str(int pos) {
        return value2Str(BLOOD_VOLUME_ARRAY, pos);
    }

    public static int bloodVolumeStr2Value(@Nullable String pos) {
        return str2Value(BLOOD_VOLUME_ARRAY, pos);
    }

    // 痛经
    @NonNull
    public String getDysmenorrheaTxt() {
        return dysmenorrheaValue2Str(dysmenorrhea);
    }

    @NonNull
    public static String dysmenorrheaValue2Str(int pos) {
        // Values above 3 are clamped down, so 5 shows the last label; 0 and negative values pass
        // through min unchanged and still give an empty string.
        pos = Math.min(pos, DYSMENORRHEA_HEAVY);   // 超过最大值时按严重处理
        return value2Str(DYSMENORRHEA_ARRAY, pos);
    }

    public static int dysmenorrheaStr2Value(@Nullable String pos) {
        return str2Value(DYSMENORRHEA_ARRAY, pos);
    }

    public int getMenses_stomach() {
        return menses_stomach;
    }

    /**
     * 设置胃部症状 ,0无，1胃反酸，2胃灼热
     */
    public void setMenses_stomach(int menses_stomach) {
        this.menses_stomach = menses_stomach;
    }

    /**
     * 孕期是否有记录
     */
    public boolean isPregnantRecord() {
        // The helper comes from the application singleton, so this works only once
        // CrazyApplication.getInstance is available.
        DbNormalUtils dbNormalUtils = DbNormalUtils.getInstance(CrazyApplication.getInstance());
        // The || chain stops at the first true test, so the remark and sex queries run only when
        // weight is not positive and folate is 0; weight must be above 0 and the other codes only
        // nonzero.
        return weight > 0
                || folate != 0
                || hasRemarks(dbNormalUtils)
                || dbNormalUtils.hasSexOnDay(date)
                || menses_vomitus != 0
                || menses_emotion != 0
                || menses_pressure != 0
                || !TextUtils.isEmpty(menses_othersymptom)
                || menses_breast != 0
                || menses_stomach != 0
                || !TextUtils.isEmpty(menses_othersymptom);

    }

    /**
     * Each call loads the full ordered remark list and scans it, returning true on the first
     * remark that falls on the same day; a null or empty list gives false.
     */
    public boolean hasRemarks(DbNormalUtils dbNormalUtils) {
        List<Remark> remarksOrdered = dbNormalUtils.getRemarksOrdered();
        if (remarksOrdered == null || remarksOrdered.isEmpty()) return false;

        for (Remark remark : remarksOrdered) {
            // 这里要判断是不是同一天，不用时分秒判断
            if (DateUtils.startOfDayEpochSeconds(remark.getDate()) == DateUtils.startOfDayEpochSeconds(date)) return true;
        }
        return false;
    }

    /**
     * 备孕期是否有记录
     */
    public boolean isPreparePregnantRecord() {
        // Same source of the helper as isPregnantRecord; here field checks and per-day queries are
        // mixed, so the later database reads run only when every earlier test is false.
        DbNormalUtils dbNormalUtils = DbNormalUtils.getInstance(CrazyApplication.getInstance());

        // A temperature of 0 counts as nothing recorded, ovulate counts only when it is exactly 1,
        // and weight only when it is above 0.
        return bloodvolume != 0
                || menses_bloodcolor != 0
                || menses_bloodshape != 0
                || dysmenorrhea != 0
                || 0 != dbNormalUtils.getTemperatureOrNew(date).getTemperature()
                || !dbNormalUtils.getOvulationsOnDay(date).isEmpty()
                || !dbNormalUtils.getBscansOnDay(date).isEmpty()
                || !dbNormalUtils.getTestKitsOnDay(date).isEmpty()
                || ovulate == 1
                || dbNormalUtils.hasSexOnDay(date)
                || folate != 0
                || weight > 0
                || hasRemarks(dbNormalUtils)
                || baidai_status != 0
                || menses_emotion != 0
                || menses_pressure != 0
                || !TextUtils.isEmpty(menses_bodysymptom);
    }

    /**
     * The result depends on isInPregnancyPeriod as it stands at the time of the call; with its
     * default of false the pre-pregnancy check runs.
     */
    public boolean isRecord() {
        return isInPregnancyPeriod
                ? isPregnantRecord()
                : isPreparePregnantRecord();
    }

    /**
     * Updates the field and returns a JSON object holding the date and preendmsg; nothing is saved
     * here.
     */
    public JSONObject setCancelPregnancyReason(String reason) {
        preendmsg = reason;
        return getJsonObj("preendmsg", reason);
    }

    /**
     * The date is written as a Y-m-d string taken from the seconds value; a JSONException is only
     * printed, and the object is returned as built so far.
     */
    private JSONObject getJsonObj(String key, Object obj) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("date", DateUtils.formatDateYmd(DateUtils.fromSecondsLocal(getDate())));
            // With org.json, putting a null value removes the key, so a null argument leaves only
            // "date" in the object.
            jsonObject.put(key, obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Updates preendreason and returns the matching date plus preendreason object.
     */
    public JSONObject setCancelPregnancyReasonInt(int preendreason) {
        this.preendreason = preendreason;
        return getJsonObj("preendreason", preendreason);
    }

    /**
     * Updates pregnancy and returns the matching date plus pregnancy object; toLuaTable reads
     * pregnancy values 1 and 2.
     */
    public JSONObject setPregnancyJo(int pregnancy) {
        this.pregnancy = pregnancy;
        return getJsonObj("pregnancy", pregnancy);
    }
    /**
     * 设置怀孕状态及结束原因
     */
    @NonNull
    public List<JSONObject> setPregnancyJo2(int pregnancy, int preendreason, @NonNull String preendmsg) {
        // Returns three separate objects, each with the date and one key, in the order pregnancy,
        // preendreason, preendmsg, and updates the three fields in that same order.
        List<JSONObject> result = new ArrayList<>();
        result.add(setPregnancyJo(pregnancy));
        result.add(setCancelPregnancyReasonInt(preendreason));
        result.add(setCancelPregnancyReason(preendmsg));
        return result;
    }

    /**
     * Updates status and returns its date plus status object; toLuaTable reads the new value from
     * then on.
     */
    public JSONObject setStatusJo(int status) {
        this.status = status;
        return getJsonObj("status", status);
    }

    /**
     * Updates ovulate and returns its date plus ovulate object; toLuaTable emits an ovulation-day
     * table only for the value 1.
     */
    public JSONObject setOvulateJo(int ovulation) {
        this.ovulate = ovulation;
        return getJsonObj("ovulate", ovulation);
    }

    public ArrayList<LuaObject> toLuaTable(LuaState luaState) {
        // Each matching test appends one table, so the list holds zero to three entries: at most
        // one ovulation entry, one for status and one for pregnancy.
        ArrayList<LuaObject> list = new ArrayList<>();

        //先判断经期状态
        if (ovulate == 1) {
            list.add(getLuaTable(luaState, date, LUA_PERIOD_STATUS_OVALTE_DAY));
        }
        if (status == STATUS_START) {
            list.add(getLuaTable(luaState, date, LUA_PERIOD_STATUS_START));
        }
        if (status == STATUS_END) {
            list.add(getLuaTable(luaState, date, LUA_PERIOD_STATUS_BLOOD_FINISH));
        }
        //判断怀孕
        if (pregnancy == 1) {
            list.add(getLuaTable(luaState, date, LUA_PERIOD_STATUS_PREGNANCE));
        }
        if (pregnancy == 2) {
            list.add(getLuaTable(luaState, date, LUA_PERIOD_STATUS_PREGNANCE_END));
        }

        return list;
    }

    /**
     * Returns null when LuaUtils throws, so the list from toLuaTable can contain null entries.
     */
    private LuaObject getLuaTable(LuaState luaState, int date, int status) {
        try {
            // The global name depends only on the current millisecond, so two tables built within
            // the same millisecond share one global name.
            String name = "LuaCalendar" + System.currentTimeMillis();
            LuaObject table = LuaUtils.newGlobalTable(luaState, name);
            LuaUtils.setFieldValue(table, "date", date);
            LuaUtils.setFieldValue(table, "status", status);
            return table;
        } catch (LuaException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    @NonNull
    public String toString() {
        // Lists the stored fields up to baidai_status and most view flags; the menses_ fields,
        // clean_status, cervical_open_status and the isYueJing-style flags are not printed.
        return "Calendar{" +
                "id=" + id +
                ", date=" + date +
                ", sync_status=" + sync_status +
                ", sync_time=" + sync_time +
                ", isdelete=" + isdelete +
                ", forecast=" + forecast +
                ", status=" + status +
                ", dysmenorrhea=" + dysmenorrhea +
                ", ovulate=" + ovulate +
                ", weight=" + weight +
                ", drug=" + drug +
                ", night=" + night +
                ", baidai=" + baidai +
                ", pregnancy=" + pregnancy +
                ", zhengzhuang='" + zhengzhuang + '\'' +
                ", remarks='" + remarks + '\'' +
                ", isbaidai=" + isbaidai +
                ", mood=" + mood +
                ", bloodvolume=" + bloodvolume +
                ", folate=" + folate +
                ", preendreason=" + preendreason +
                ", preendmsg='" + preendmsg + '\'' +
                ", mate_folate=" + mate_folate +
                ", baidai_status=" + baidai_status +
                ", index=" + index +
                ", isSuggestSex=" + isSuggestSex +
                ", isInPregnancyPeriod=" + isInPregnancyPeriod +
                ", isInRecoveryStage=" + isInRecoveryStage +
                ", isBetweenPregnancyRecordAndPregnEndDate=" + isBetweenPregnancyRecordAndPregnEndDate +
                ", isForcecastYueJin=" + isForcecastYueJin +
                ", isForcecastOvulate=" + isForcecastOvulate +
                ", luaPeriodStatus=" + luaPeriodStatus +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // Same instance is equal and null is not; other types fall through to Object.equals, which
        // is identity and so false here.
        if (this == o) return true;
        if (o == null) return false;
        if (o instanceof Calendar) {
            Calendar calendar = (Calendar) o;
            // Any single difference gives false; fields absent from this chain, such as
            // preendreason, preendmsg, baidai_status and all menses_ fields, do not affect
            // equality.
            return !Objects.equals(id, calendar.id)
                    || date != calendar.date
                    || sync_status != calendar.sync_status
                    || sync_time != calendar.sync_time
                    || isdelete != calendar.isdelete
                    || forecast != calendar.forecast
                    || status != calendar.status
                    || dysmenorrhea != calendar.dysmenorrhea
                    || ovulate != calendar.ovulate
                    || weight != calendar.weight
                    || drug != calendar.drug
                    || night != calendar.night
                    || baidai != calendar.baidai
                    || pregnancy != calendar.pregnancy
                    || !Objects.equals(zhengzhuang, calendar.zhengzhuang)
                    || !Objects.equals(remarks, calendar.remarks)
                    || isbaidai != calendar.isbaidai
                    || mood != calendar.mood
                    || bloodvolume != calendar.bloodvolume
                    || folate != calendar.folate
                    || mate_folate != calendar.mate_folate
                    || index != calendar.index
                    || isSuggestSex != calendar.isSuggestSex
                    || luaPeriodStatus != calendar.luaPeriodStatus
                    ? false
                    : true;
        }
        return super.equals(o);
    }

    /**
     * Every field hashed here is also compared in equals, so equal instances get equal hashes.
     */
    @Override
    public int hashCode() {
        // weight is left out because equals compares it with !=, where 0.0 and -0.0 are equal.
        return Objects.hash(id, date, sync_status, sync_time, isdelete, forecast, status,
                dysmenorrhea, ovulate, drug, night, baidai, pregnancy, zhengzhuang, remarks,
                isbaidai, mood, bloodvolume, folate, mate_folate, index, isSuggestSex, luaPeriodStatus);
    }

    /**
     * Leaves id null, every number 0 and every string null, with date 0 as well.
     */
    public Calendar() {

    }

    public Calendar(Long id, int date, int sync_status, int sync_time, int isdelete, boolean forecast,
                    int status, int dysmenorrhea, int ovulate, double weight, int drug, int night,
                    int baidai, int pregnancy, String zhengzhuang, String remarks, int isbaidai,
                    int mood, int bloodvolume, int folate, int preendreason, String preendmsg,
                    int mate_folate, int baidai_status, int menses_vomitus, int menses_emotion,
                    int menses_pressure, String vaginal_discharge, int menses_breast, int menses_stomach,
                    String menses_othersymptom, String menses_bodysymptom, int menses_bloodcolor,
                    int menses_bloodshape) {
        // Copies each argument as is, including date, and leaves index, the public flags,
        // clean_status and cervical_open_status at their defaults.
        this.id = id;
        this.date = date;
        this.sync_status = sync_status;
        this.sync_time = sync_time;
        this.isdelete = isdelete;
        this.forecast = forecast;
        this.status = status;
        this.dysmenorrhea = dysmenorrhea;
        this.ovulate = ovulate;
        this.weight = weight;
        this.drug = drug;
        this.night = night;
        this.baidai = baidai;
        this.pregnancy = pregnancy;
        this.zhengzhuang = zhengzhuang;
        this.remarks = remarks;
        this.isbaidai = isbaidai;
        this.mood = mood;
        this.bloodvolume = bloodvolume;
        this.folate = folate;
        this.preendreason = preendreason;
        this.preendmsg = preendmsg;
        this.mate_folate = mate_folate;
        this.baidai_status = baidai_status;
        this.menses_vomitus = menses_vomitus;
        this.menses_emotion = menses_emotion;
        this.menses_pressure = menses_pressure;
        this.vaginal_discharge = vaginal_discharge;
        this.menses_breast = menses_breast;
        this.menses_stomach = menses_stomach;
        this.menses_othersymptom = menses_othersymptom;
        this.menses_bodysymptom = menses_bodysymptom;
        this.menses_bloodcolor = menses_bloodcolor;
        this.menses_bloodshape = menses_bloodshape;
    }

    /**
     * View state, not stored: set by the calendar screen when the day holds any record, read by
     * the month grid to show the record mark.
     */
    public boolean isRecordSomething = false;

    /** The day's symptoms (zhengzhuang) as names from ZHENGZHUANG_ARRAY, joined with "、"; "" when none. */
    @NonNull
    public String getZhengZhuangName() {
        // Codes that map to an empty label are skipped, so "2,99,5" gives the second and fifth
        // labels joined by one separator.
        StringBuilder sb = new StringBuilder();
        for (int value : getZhengZhuangList()) {
            String name = zhengzhuangValue2Str(value);
            if (name.isEmpty()) {
                continue;
            }
            // The separator goes only between names, so the result never starts or ends with it.
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(name);
        }
        return sb.toString();
    }

    /** The day's cleanliness record as entered on the calendar; null or empty when none. */
    private String clean_status;
    /** The day's cervical opening record as entered on the calendar; null or empty when none. */
    private String cervical_open_status;

    /**
     * Not set by any constructor and not part of equals, hashCode or toString, so it must be set
     * separately after construction.
     */
    public String getClean_status() {
        return clean_status;
    }

    public void setClean_status(String clean_status) {
        this.clean_status = clean_status;
    }

    /**
     * Like clean_status, it is filled only through its setter and is not compared in equals.
     */
    public String getCervical_open_status() {
        return cervical_open_status;
    }

    public void setCervical_open_status(String cervical_open_status) {
        this.cervical_open_status = cervical_open_status;
    }

    /** Set by the calendar screens from the period info: the day is in the second trimester. */
    public boolean isInPregnancyMiddlePeriod = false;
    /**
     * Plain state flags, false by default; none of them is read by equals, hashCode, toString or
     * isRecord.
     */
    private boolean isYueJing = false;
    private boolean isOvulateDay = false;
    private boolean isOvulateCycle = false;

    public boolean isYueJing() {
        return isYueJing;
    }

    /** Changing the menstrual state clears the suggested-sex flag, as Period.setYueJing does. */
    public void setYueJing(boolean isYueJing) {
        // The suggested-sex flag is cleared before the new state is stored, even when the value
        // passed matches the current one.
        isSuggestSex = false;
        this.isYueJing = isYueJing;
    }

    public boolean isOvulateDay() {
        return isOvulateDay;
    }

    /**
     * Stores the flag only; unlike setYueJing it leaves isSuggestSex untouched.
     */
    public void setOvulateDay(boolean isOvulateDay) {
        this.isOvulateDay = isOvulateDay;
    }

    public boolean isovulateCycle() {
        return isOvulateCycle;
    }

    /**
     * Stores the flag only, with no effect on isOvulateDay or isSuggestSex.
     */
    public void setOvulateCycle(boolean isOvulateCycle) {
        this.isOvulateCycle = isOvulateCycle;
    }
}
