/*
 * Keeps the app's small persistent state in two SharedPreferences files, reached through a
 * singleton that getInstance builds on first use: config.ini (configPrefs) holds account and
 * setting values and machine.ini (machinePrefs) holds device-level values. The static put helpers
 * open an editor, write one key and call apply, and most getters and setters here are one-key
 * reads or writes over them, often with a default that callers rely on. Lists are stored as
 * comma-joined strings or string sets, pairs as "@"-joined strings, and objects as JSON through
 * JsonUtils or Gson. Larger saves run on RxJava schedulers, and loads are wrapped in Observable or
 * Single. Keys built with getUid() scope a value to the uid saved in config.ini, so setUid must
 * run before such values are read or written for a user. The later part of the class adds alias
 * names that forward to the methods above.
 */
package com.evnotra.crazy.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.AdvertiseType;
import com.evnotra.crazy.entity.AntenatalArchiveBean;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.BindInfo;
import com.evnotra.crazy.entity.Clinic;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.CountryBean;
import com.evnotra.crazy.entity.CrazyPushMessage;
import com.evnotra.crazy.entity.FeedFlowEntity1;
import com.evnotra.crazy.entity.LeanCloudInfo;
import com.evnotra.crazy.entity.LhEntity;
import com.evnotra.crazy.entity.LiveReminderInfo;
import com.evnotra.crazy.entity.MiaoZhenInfo;
import com.evnotra.crazy.entity.OtherUserInfo;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PersonalInformation;
import com.evnotra.crazy.entity.PostImgLimition;
import com.evnotra.crazy.entity.RatingInfoEntity;
import com.evnotra.crazy.entity.SyncableHardware;
import com.evnotra.crazy.entity.User;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.aichat.widget.AiChatInputView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util.AppInfoUtil;
import util.DateUtils;
import app.util.JsonUtils;
import app.util.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import io.reactivex.ObservableEmitter;
import io.reactivex.SingleEmitter;

import kotlin.Pair;

import io.reactivex.schedulers.Schedulers;

/**
 * SharedPreferences工具类
 */

public class SPUtil {
    /**
     * Default that getSex returns while no "Sex" value is stored; because it is a mutable static,
     * reassigning it changes that default for every later getSex call.
     */
    public static int defaultSex = 3;
    public static int defaultFlag = 1;
    public static int defaultCount;
    /**
     * The same key name serves both files: machinePrefs may hold an older string set under it,
     * which getSyncTime migrates once, and configPrefs holds the current sync time as a plain
     * string.
     */
    public static final String syncTimeKey = "sync_time";
    public static final String pullTimeKey = "pull_time";
    /**
     * Assigned by getInstance on first use; the static accessors in this class reach both files
     * through getInstance().
     */
    public static SPUtil mInstance = null;
    /**
     * Account and setting values live here, among them uid, access token, sex and the to-do list;
     * clearConfigPrefs wipes this whole file.
     */
    public final SharedPreferences configPrefs;
    /**
     * Device-level values that clearConfigPrefs leaves untouched; per-user entries here carry the
     * uid in their key (for example "42#communityTagTab2"), so several accounts on one device keep
     * separate values.
     */
    public final SharedPreferences machinePrefs;

    /**
     * Opens both files with mode 0, which is Context.MODE_PRIVATE; getInstance passes the
     * application context, so the instance is not tied to any activity's lifetime.
     */
    public SPUtil(Context context) {
        configPrefs = context.getSharedPreferences("config.ini", 0);
        machinePrefs = context.getSharedPreferences("machine.ini", 0);
    }

    /**
     * The first null check keeps later calls free of locking; the second check inside the lock
     * stops two threads that both saw null from building two instances.
     */
    public static SPUtil getInstance() {
        if (mInstance == null) {
            synchronized (SPUtil.class) {
                if (mInstance == null) {
                    mInstance = new SPUtil(CrazyApplication.getInstance());
                }
            }
        }
        return mInstance;
    }

    /**
     * Each basic put helper opens an editor, writes one key and calls apply(), which updates the
     * in-memory map at once, so a following get on the same file sees the value, and writes to
     * disk in the background.
     */
    public static void putLong(@NonNull SharedPreferences sp, @NonNull String key, long value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putInt(@NonNull SharedPreferences sp, @NonNull String key, int value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * A null value makes the editor remove the key, so later reads return their default;
     * setFieldText(null) or setAccessToken(null) therefore act as clears.
     */
    public static void putString(@NonNull SharedPreferences sp, @NonNull String key, @Nullable String value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * As with putString, a null set removes the key. The set is stored as given, which is why
     * callers in this class build a new HashSet before changing one read from storage.
     */
    public static void putStringSet(@NonNull SharedPreferences sp, @NonNull String key, @Nullable Set<String> set) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putStringSet(key, set);
        editor.apply();
    }

    public static void putBoolean(SharedPreferences sp, String key, boolean value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Joins the list with the separator into one stored string. An element that itself contains
     * the separator comes back as several elements from getStringList, which is why the list
     * callers first turn commas into spaces. Example: ["a", "b"] with "," is stored as "a,b".
     */
    public static void putStringList(SharedPreferences sp, @NonNull String key, @NonNull List<String> strings, @NonNull String separator) {
        putString(sp, key, TextUtils.join(separator, strings));
    }

    /**
     * An absent key reads as "", and TextUtils.split then yields an empty array, so the result is
     * an empty list rather than a list holding one empty string. The ArrayList copy matters
     * because Arrays.asList is fixed-size and callers add and remove entries.
     */
    @NonNull
    public static ArrayList<String> getStringList(SharedPreferences sp, @NonNull String key, @NonNull String delimiter) {
        String[] historyStrings = TextUtils.split(sp.getString(key, ""), delimiter);
        return new ArrayList<>(Arrays.asList(historyStrings));
    }

    /**
     * Normalizes the candidate the same way the add methods do (commas to spaces, then trim), so
     * "a,b" is looked up as "a b", the form addToStringList would have stored. Null or blank input
     * returns false without reading the list.
     */
    public final boolean isStringInList(SharedPreferences sp, String key, @Nullable String str) {
        if (str != null) {
            str = str.replace(",", " ").trim();
        } else {
            str = "";
        }
        return !TextUtils.isEmpty(str) && getStringList(sp, key, ",").contains(str);
    }

    /**
     * Hidden feed ads and hidden feed posts are kept in two separate comma lists in configPrefs,
     * each capped at 200 by addToStringList; the check and hide methods share one normalization,
     * so an id hidden once matches on later checks.
     */
    public boolean isFeedHideAd(@Nullable String id) {
        return isStringInList(configPrefs, "feed_flow_hide_ad_id", id);
    }

    public void hideFeedAdId(@Nullable String id) {
        addToStringList(configPrefs, "feed_flow_hide_ad_id", id);
    }

    public boolean isFeedHidePost(@Nullable String id) {
        return isStringInList(configPrefs, "feed_flow_hide_post_id", id);
    }

    public void hideFeedPostId(@Nullable String id) {
        addToStringList(configPrefs, "feed_flow_hide_post_id", id);
    }

    /**
     * 添加历史消息(不重复)
     *
     * @param string 需要添加的消息, 存储的最大消息数量为100条
     */
    public void addHistoryStr(@Nullable String string) {
        // Commas become spaces because the list is stored comma-joined; null or blank input writes
        // nothing.
        if (string != null) {
            string = string.replace(",", " ").trim();
        } else {
            string = "";
        }
        if (!TextUtils.isEmpty(string)) {
            final ArrayList<String> historyStrings = getHistoryStrs();
            // An existing entry is taken out first so that re-adding moves it to the front instead
            // of duplicating it. Example: history [b, a, c], adding "a" gives [a, b, c].
            int index = Tools.indexOfString(historyStrings, string);
            if (index >= 0) {
                historyStrings.remove(index);
            }
            // Newest first; the subList view covers at most the first 100 entries, so with 100
            // already stored the oldest one is dropped when the list is written.
            historyStrings.add(0, string);
            // 最多存100个
            putStringList(configPrefs, "history_strs2", historyStrings.subList(0, Math.min(100, historyStrings.size())), ",");
        }
    }

    /**
     * 获取历史消息集合
     *
     * @return 历史消息集合
     */
    @NonNull
    public ArrayList<String> getHistoryStrs() {
        // Each call parses the stored string into a new mutable list, so changing the result does
        // not touch storage until it is written back.
        return getStringList(configPrefs, "history_strs2", ",");
    }

    /**
     * Unlike addHistoryStr, a string already present stays where it is rather than moving to the
     * front. A new string goes first and the list is cut to 200, so the oldest entry falls off:
     * 200 stored ids plus a new one keep the new id and the 199 newest old ones.
     */
    public final void addToStringList(@NonNull SharedPreferences sp, @NonNull String key, @Nullable String string) {
        if (string != null) {
            string = string.replace(",", " ").trim();
        } else {
            string = "";
        }
        if (!TextUtils.isEmpty(string)) {
            final ArrayList<String> names = getStringList(sp, key, ",");
            if (!names.contains(string)) {
                // 最多存200个
                names.add(0, string);
                putStringList(sp, key, names.subList(0, Math.min(names.size(), 200)), ",");
            }
        }
    }

    /**
     * getStringSet may return the instance held by SharedPreferences itself, and this is handed
     * straight to callers. addErrTipsShowedDates copies it before adding and storing. The Android docs
     * warn against modifying that instance, since the change may not be persisted.
     */
    public Set<String> getErrTipsShowedDates() {
        return configPrefs.getStringSet("ErrTipsShowedDates", new HashSet<String>(2));
    }

    public void addErrTipsShowedDates(Set<String> dates) {
        Set<String> set = new HashSet<>(getErrTipsShowedDates());
        // A null dates argument makes addAll throw a NullPointerException; dates already present
        // merge into one entry since the store is a set.
        set.addAll(dates);
        putStringSet(configPrefs, "ErrTipsShowedDates", set);
    }

    public void setWhichSound(int soundType) {
        putInt(configPrefs, "whichSound", soundType);
    }

    public int getWhichSound() {
        // Sound type 1 is returned until one is chosen.
        return configPrefs.getInt("whichSound", 1);
    }

    public void setForcename(String name) {
        putString(configPrefs, "forcename", name);
    }

    public String getForcename() {
        return configPrefs.getString("forcename", "");
    }

    /**
     * Read from machinePrefs with the caller's default, so one value is shared by every account on
     * the device.
     */
    public boolean getTabSister(boolean defaultValue) {
        return machinePrefs.getBoolean("TAB_SISTER", defaultValue);
    }

    /**
     * First-visit flags like this one read true until their setter stores false.
     */
    public boolean isFirstInOvPoint() {
        return configPrefs.getBoolean("FirstInOvPoint", true);
    }

    public void setFirstInOvPoint(boolean value) {
        putBoolean(configPrefs, "FirstInOvPoint", value);
    }

    public boolean isFirstFollowCycleGuide() {
        // Per-user key in machinePrefs built from the current uid: uid 42 reads
        // "42#FirstFollowCycleGuide". Before setUid runs the uid is 0, so such flags are kept
        // under the "0#" prefix.
        return machinePrefs.getBoolean(getUid() + "#" + "FirstFollowCycleGuide", true);
    }

    public void setFirstFollowCycleGuide(boolean value) {
        putBoolean(machinePrefs, getUid() + "#" + "FirstFollowCycleGuide", value);
    }

    public void setFirstInMain2(String str) {
        putString(machinePrefs, "FirstInMain2", str);
    }

    /**
     * True while setFirstInMain2 has stored no non-empty string; the stored value is also written
     * to the verbose log on each call.
     */
    public boolean isFirstInMainEmpty() {
        String inVerName = machinePrefs.getString("FirstInMain2", "");
        DebugLog.logVerboseWithTag("test", "inVerName:" + inVerName);
        return TextUtils.isEmpty(inVerName);
    }

    public void setTabSister(boolean value) {
        putBoolean(machinePrefs, "TAB_SISTER", value);
    }

    public void setIsAdmin(boolean value) {
        putBoolean(configPrefs, "IsAdmin", value);
    }

    public boolean isAdmin() {
        return configPrefs.getBoolean("IsAdmin", false);
    }


    /**
     * An empty or null time removes to-do item 12004 before the time is stored; a non-empty time
     * is stored without changing the to-do list.
     */
    public void setPaperAlarm(String str) {
        // 如果是取消提醒,从待办事项里面移除
        if (TextUtils.isEmpty(str)) {
            removeTodoItem(12004);
        }
        putString(configPrefs, "PaperAlarm", str);
    }

    /**
     * The on/off status is a separate key from the alarm time and defaults to on.
     */
    public boolean isPaperAlarmStatus() {
        return configPrefs.getBoolean("PaperAlarmStatus", true);
    }


    public void setPaperAlarmStatus(boolean value) {
        putBoolean(configPrefs, "PaperAlarmStatus", value);
    }

    public String getPaperAlarm() {
        // Reminder time returned when none was stored.
        return configPrefs.getString("PaperAlarm", "10:00");
    }


    public void setKgUnit(boolean value) {
        putBoolean(configPrefs, "KgUnit", value);
    }

    /**
     * Unit choices default to kilograms here and to degrees Celsius in isDegreesCelsius when
     * nothing was stored.
     */
    public boolean isKgUnit() {
        return configPrefs.getBoolean("KgUnit", true);
    }


    public void setAutoSyncHardwareTempData(boolean value) {
        putBoolean(configPrefs, "AutoSyncHardwareTempData", value);
    }

    /**
     * 是否自动同步硬件数据
     */
    public boolean isAutoSyncHardwareTempData() {
        return configPrefs.getBoolean("AutoSyncHardwareTempData", true);
    }


    public void setTempHelp(boolean value) {
        putBoolean(configPrefs, "TempHelp", value);
    }

    public boolean isTempHelp() {
        return configPrefs.getBoolean("TempHelp", true);
    }

    /**
     * 设置DegreesCelsius
     */
    public void setDegreesCelsius(boolean value) {
        putBoolean(configPrefs, "isDegreesCelsius", value);
    }

    public boolean isDegreesCelsius() {
        return configPrefs.getBoolean("isDegreesCelsius", true);
    }


    /**
     * 设置同步时间
     */
    public void setSyncTime(String syncTime) {
        // Writes only the configPrefs copy; getSyncTime may still replace it once from the older
        // machinePrefs set on its first call after an upgrade of the stored data.
        putString(configPrefs, syncTimeKey, syncTime);
    }

    /**
     * 获取当前用户的同步时间
     */
    public String getSyncTime() {
        // One-time migration. An older per-user set in machinePrefs holds entries ending in
        // ",<time>". The entry with a segment equal to the current uid gives the last segment as the
        // sync time, which is copied into configPrefs. The set is then emptied, so this branch
        // does nothing on later calls.
        Set<String> syncTimes = machinePrefs.getStringSet(syncTimeKey, null);
        if (null != syncTimes && syncTimes.size() > 0) {
            for (String entry : syncTimes) {
                // Segments before the time are compared exactly with the uid. Because of the
                // break, only the first hit found in set iteration order is used.
                String[] segments = entry.split(",");
                if (segments.length > 1 && Arrays.asList(segments).subList(0, segments.length - 1).contains(String.valueOf(getUid()))) {
                    setSyncTime(segments[segments.length - 1]);
                    break;
                }
            }
            putStringSet(machinePrefs, syncTimeKey, new HashSet<String>());
        }
        // Null when no sync time was stored and the migration found no entry for this uid;
        // getLastSyncTime turns that null into 0.
        return configPrefs.getString(syncTimeKey, null);
    }

    /**
     * 设置拉取时间
     */
    public void setPullTime(int time) {
        // Stored as an int; getPullTime returns 0 until one is set.
        putInt(configPrefs, pullTimeKey, time);
    }

    /**
     * 获取拉取时间
     *
     * @return 返回拉取时间
     */
    public int getPullTime() {
        return configPrefs.getInt(pullTimeKey, 0);
    }


    /**
     * 获取当前请求网络图标展示的日期
     */
    public String getHaoYunNumShowDate() {
        return configPrefs.getString("HaoYunNumShowDate", "");
    }

    /**
     * 设置当前请求网络图标展示的日期
     */
    public void setHaoYunNumShowDate(String time) {
        putString(configPrefs, "HaoYunNumShowDate", time);
    }


    /**
     * 获取全局的时间戳
     */
    public long getTimepieces() {
        // Kept in machinePrefs, so one timestamp is shared by all accounts on the device and
        // survives clearConfigPrefs.
        return machinePrefs.getLong("TIMEPIECES", 0);
    }

    /**
     * 设置全局的时间戳
     */
    public void setTimepieces(long timepieces) {
        putLong(machinePrefs, "TIMEPIECES", timepieces);
    }

    /**
     * 保存宝宝昵称
     */
    public static void setBabyNickName(@NonNull String babyId, @Nullable String babyNickName) {
        // The key combines current uid and baby id: uid 42 and baby "b1" give
        // "BabyNickName_42-b1", so the same baby id under another account has its own name. A null
        // name removes the key.
        String key = "BabyNickName_" + getInstance().getUid() + "-" + babyId;
        putString(getInstance().machinePrefs, key, babyNickName);
    }

    /**
     * 获取宝宝昵称
     */
    @Nullable
    public static String getBabyNickName(@NonNull String babyId) {
        String key = "BabyNickName_" + getInstance().getUid() + "-" + babyId;
        // Null when no name was saved for this uid and baby id.
        return getInstance().machinePrefs.getString(key, null);
    }

    /**
     * 设置是否第一次拍照
     */
    public void setFirstRunCamera(boolean value) {
        putBoolean(configPrefs, "FirstRunCamera", value);
    }

    /**
     * 是否第一次拍照
     */
    public boolean isFirstRunCamera() {
        return configPrefs.getBoolean("FirstRunCamera", true);
    }

    public void setAuthKey(String id) {
        putString(configPrefs, "authkey", id);
    }

    public String getAuthKey() {
        return configPrefs.getString("authkey", "");
    }

    /**
     * 按@分隔后的第三段倒序比较
     */
    public static int compareLastSegment(String o1, String o2) {
        // Example: "x@y@20" against "x@y@30" returns "30".compareTo("20"), a positive number, so
        // the larger value sorts first. The comparison is on text, so "9" ranks above "10". Null
        // arguments or any value without exactly three @-segments compare as equal (0).
        if (o1 != null && o2 != null) {
            String[] lastSegment1 = o1.split("@");
            String[] lastSegment2 = o2.split("@");
            if (lastSegment1.length == 3 && lastSegment2.length == 3) {
                return lastSegment2[2].compareTo(lastSegment1[2]);
            }
        }
        return 0;
    }

    public final void trimStringSet(@NonNull final String key, final Set<String> oldSet, final int size) {
        // Hands the work to trimStringSetSync on the computation scheduler and returns at once;
        // the write happens later, and the given set is cleared and refilled on that background
        // thread.
        io.reactivex.Completable.fromAction(() -> trimStringSetSync(oldSet, size, key)).subscribeOn(Schedulers.computation()).subscribe();
    }

    /**
     * Sorts by compareLastSegment and keeps the first size entries. Collections.sort is stable, so
     * entries without three @-segments keep their set iteration order among themselves. size must
     * not exceed the set's size or subList throws IndexOutOfBoundsException; the callers here only
     * call it for sets holding more than 200 and ask for 200.
     */
    public final void trimStringSetSync(Set<String> oldSet, int size, String key) throws Exception {
        List<String> list = new ArrayList<>(oldSet);
        Collections.sort(list, (o1, o2) -> compareLastSegment(o1, o2));
        oldSet.clear();
        // oldSet itself becomes the stored set, so the caller's set ends holding exactly the kept
        // entries.
        oldSet.addAll(list.subList(0, size));
        putStringSet(configPrefs, key, oldSet);
    }

    /**
     * Returns "" when no token is stored, which isLoggedIn treats as signed out.
     */
    @NonNull
    public String getAccessToken() {
        return configPrefs.getString("AccessToken", "");
    }

    public void setAccessToken(String accessToken) {
        putString(configPrefs, "AccessToken", accessToken);
    }

    /**
     * Null is ignored; otherwise JSON conversion and write run on the io scheduler, so getConfig
     * may still return the older value right after this returns.
     */
    public void saveConfig(@Nullable final ConfigEntry configEntry) {
        if (configEntry != null) {
            io.reactivex.Completable.fromAction(() -> saveConfigSync(configEntry)).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    public final void saveConfigSync(ConfigEntry configEntry) throws Exception {
        String json = JsonUtils.toJsonString(configEntry);
        putString(machinePrefs, "Config", json);
    }

    /**
     * Raw JSON written by saveConfigSync, or "" when nothing was saved; parsing is left to the
     * caller.
     */
    public String getConfig() {
        return machinePrefs.getString("Config", "");
    }

    /**
     * Both branches keep to-do item 12003 in step with the alarm: an empty or null time removes it
     * and any other time adds it. The to-do list is changed before the time itself is stored.
     */
    public void setTempAlarm(String time) { // 取消提醒, 从待办里面移除
        if (TextUtils.isEmpty(time)) {
            removeTodoItem(12003);
        } else { // 设置提醒,添加到待办事项
            addTodoItem(12003);
        }
        putString(configPrefs, "TempAlarm", time);
    }

    public String getTempAlarm() {
        // Reminder time returned when none was stored.
        return configPrefs.getString("TempAlarm", "08:00");
    }

    public void setTempAlarmStatus(boolean value) {
        putBoolean(configPrefs, "TempAlarmStatus", value);
    }

    public boolean isTempAlarmStatus() {
        return configPrefs.getBoolean("TempAlarmStatus", true);
    }

    /**
     * Stored as text, with "7" returned when unset.
     */
    public void setWeightRemindDays(String days) {
        putString(configPrefs, "WeightRemindDays", days);
    }

    public String getWeightRemindDays() {
        return configPrefs.getString("WeightRemindDays", "7");
    }

    /**
     * Same pattern as setTempAlarm, using to-do item 12005.
     */
    public void setBscanAlarm(String time) { // 取消提醒, 从待办事项里面移除
        if (TextUtils.isEmpty(time)) {
            removeTodoItem(12005);
        } else { // 设置提醒,将提醒时间添加到待办事项里面
            addTodoItem(12005);
        }
        putString(configPrefs, "BscanAlarm", time);
    }

    public String getBscanAlarm() {
        return configPrefs.getString("BscanAlarm", "08:00");
    }

    public void setBscanAlarmStatus(boolean value) {
        putBoolean(configPrefs, "BscanAlarmStatus", value);
    }

    public boolean isBscanAlarmStatus() {
        return configPrefs.getBoolean("BscanAlarmStatus", true);
    }

    /**
     * The key keeps the spelling "CustmerPeriodMin"; changing it would leave values already stored
     * under the old name unread. Nothing here checks that min stays at or below max.
     */
    public void setCustomerPeriodMin(int min) {
        putInt(configPrefs, "CustmerPeriodMin", min);
    }

    /**
     * 21 when unset; getCustomerPeriodMax returns 35 when unset.
     */
    public int getCustomerPeriodMin() {
        return configPrefs.getInt("CustmerPeriodMin", 21);
    }

    /**
     * A fixed 34, returned without reading preferences.
     */
    public int getMaxPeriodDefault() {
        return 34;
    }

    public void setCustomerPeriodMax(int max) {
        putInt(configPrefs, "CustmerPeriodMax", max);
    }

    public int getCustomerPeriodMax() {
        return configPrefs.getInt("CustmerPeriodMax", 35);
    }

    /**
     * Stored in machinePrefs, so it survives clearConfigPrefs; 0 when unset.
     */
    public void setEnvironment(int value) {
        putInt(machinePrefs, "ENVIRONMENT", value);
    }

    public int getEnvironment() {
        return machinePrefs.getInt("ENVIRONMENT", 0);
    }


    public void setBloodMaxDays(int day) {
        putInt(configPrefs, "BloodMaxDays", day);
    }

    public int getBloodMaxDays() {
        return configPrefs.getInt("BloodMaxDays", 7);
    }

    public void setBloodMinDays(int day) {
        putInt(configPrefs, "BloodMinDays", day);
    }

    public int getBloodMinDays() {
        return configPrefs.getInt("BloodMinDays", 3);
    }

    public void setIsRename(int isrename) {
        putInt(configPrefs, "isRename", isrename);
    }

    public int getIsRename() {
        // 1 when unset; saveUser overwrites it from the user's isrename field.
        return configPrefs.getInt("isRename", 1);
    }

    public void setHuaiYuns(int huaiyuns) {
        putInt(configPrefs, "HuaiYuns", huaiyuns);
    }

    public int getHuaiYuns() {
        return configPrefs.getInt("HuaiYuns", 0);
    }


    public void setShake(boolean value) {
        putBoolean(configPrefs, "isShake", value);
    }

    /**
     * 是否震动
     */
    public boolean isShake() {
        return configPrefs.getBoolean("isShake", true);
    }


    public void setWelfare(boolean value) {
        putBoolean(configPrefs, "Welfare", value);
    }

    public boolean isWelfare() {
        return configPrefs.getBoolean("Welfare", false);
    }


    public void setAdStatisticsJson(String json) {
        putString(configPrefs, "adStatisticsJson", json);
    }

    public String getAdStatisticsJson() {
        return configPrefs.getString("adStatisticsJson", "");
    }


    /**
     * 设置微信支付订单类型+交易单号
     */
    public void setLastWeChatPayOrderType(int type, String trade_no) {
        // The leading unary + makes the int print as digits directly before the trade number: type
        // 2 with "T100" stores "2T100". Only a one-digit type can be read back by the order-type
        // getter below, which takes the first character as the type.
        putString(configPrefs, "lastWeChatPayOrderTypeAndTradeNo", +type + trade_no);
    }

    /**
     * 获取微信支付订单类型+交易单号
     */
    public int getWeChatPayOrderType(String trade_no) {
        // Splits the stored value into its first character (type) and the rest (trade number), and
        // returns the type only when the rest equals trade_no. Example: stored "2T100", asked
        // "T100" gives 2; asked "T200" gives 0. A missing or one-character value, or a non-digit
        // first character through the caught NumberFormatException, also gives 0.
        try {
            String lastTypeTradeNo = configPrefs.getString("lastWeChatPayOrderTypeAndTradeNo", "");
            if (!TextUtils.isEmpty(lastTypeTradeNo) && lastTypeTradeNo.length() > 1) {
                String tradeNo = lastTypeTradeNo.substring(1);
                if (!TextUtils.isEmpty(tradeNo) && tradeNo.equals(trade_no)) {
                    String type = lastTypeTradeNo.substring(0, 1);
                    return Integer.parseInt(type);
                }
            }
        } catch (Exception ignored) {

        }
        return 0;
    }

    /**
     * 设置微信支付LogID+交易单号
     */
    public void setLastWeChatPayLogId(String logid, String trade_no) {
        // Stored as "<logid>,<trade_no>", e.g. "L7,T100".
        putString(configPrefs, "LastWeChatPayLogidAndTradeNo", logid + "," + trade_no);
    }

    /**
     * 获取微信支付LogID+交易单号
     */
    public String getWeChatPayLogId(String trade_no) {
        // Returns the part before the first comma when the part after it equals trade_no, else "".
        // The split is on every comma, so a value with an extra comma such as "L7,T,1" yields the
        // trade part "T" and matches only "T".
        try {
            String lastTypeTradeNo = configPrefs.getString("LastWeChatPayLogidAndTradeNo", "");
            if (!TextUtils.isEmpty(lastTypeTradeNo) && lastTypeTradeNo.length() > 1) {
                String[] logIdAndTradeNo = lastTypeTradeNo.split(",");
                String tradeNo = "";
                if (logIdAndTradeNo.length > 1) {
                    tradeNo = logIdAndTradeNo[1];
                }
                if (!TextUtils.isEmpty(tradeNo) && tradeNo.equals(trade_no)) {
                    return logIdAndTradeNo[0];
                }
            }
        } catch (Exception ignored) {

        }
        return "";
    }

    /**
     * 设置广告banner点击的id
     */
    public static void setIndexAdId(int id) {
        // Only the last clicked id is kept, in configPrefs through the singleton.
        putInt(getInstance().configPrefs, "IndexADId", id);
    }

    /**
     * 判断广告banner是点击进入的
     */
    public static boolean isIndexAdId(int id) {
        // The stored default is 0, so isIndexAdId(0) returns true until another id is set.
        int myid = getInstance().configPrefs.getInt("IndexADId", 0);
        return myid == id;
    }

    /**
     * 设置表符是否允许上传大图
     */
    @Deprecated
    public void setPostImageLimit(boolean value) {
        // The older boolean form is kept under "post_image_limit"; the object form lives
        // separately under "post_image_limit2".
        putBoolean(configPrefs, "post_image_limit", value);
    }

    /**
     * 获取表符是否允许上传大图
     */
    @Deprecated
    public boolean isPostImageLimit() {
        return configPrefs.getBoolean("post_image_limit", false);
    }

    /**
     * 设置表符是否允许上传大图
     */
    public void savePostImageLimit(@NonNull PostImgLimition postImgLimition) {
        // Stores the JSON and stamps the save time in seconds, which isPostImageLimitExpired
        // measures against.
        String jsonStr = JsonUtils.toJsonString(postImgLimition);
        putString(configPrefs, "post_image_limit2", jsonStr);
        setPostImageLimitSaveTime(System.currentTimeMillis() / 1000);
    }

    public final void setPostImageLimitSaveTime(long seconds) {
        putLong(configPrefs, "post_image_limitSaveTime", seconds);
    }

    /**
     * 距上次保存超过3小时
     */
    public boolean isPostImageLimitExpired() {
        long saveTime = configPrefs.getLong("post_image_limitSaveTime", 0L);
        // With no save time stored, saveTime is 0, so this returns true until the first
        // savePostImageLimit. Example: saved at second 1000, checked at second 11801, the
        // difference 10801 exceeds 10800 and gives true.
        return System.currentTimeMillis() / 1000L - saveTime > 10800L;
    }

    /**
     * 获取表符是否允许上传大图
     */
    @Nullable
    public PostImgLimition getPostImgLimition() {
        String json = configPrefs.getString("post_image_limit2", "");
        // Parses whatever JSON is stored; the result for the "" default is whatever
        // JsonUtils.fromJson gives for empty text.
        return JsonUtils.fromJson(json, PostImgLimition.class);
    }

    @NonNull
    public List<Integer> getCommunityTagTabs() {
        // Per-user key in machinePrefs. Each comma-separated piece is parsed with default 0 and
        // zeros are dropped, so a tag id of 0 cannot be kept: "3,0,5" gives [3, 5].
        String[] strings = TextUtils.split(machinePrefs.getString(getUid() + "#" + "communityTagTab2", ""), ",");
        ArrayList<Integer> integers = new ArrayList<>();
        for (String string : strings) {
            int i = StringUtils.toIntOrDefault(string, 0);
            if (i != 0)
                integers.add(i);
        }
        return integers;
    }

    public void saveCommunityTagTabs(@NonNull List<Integer> tagTabs) {
        // Stores [3, 5] as "3,5" under the current uid's key; an empty list stores "", which reads
        // back as an empty list.
        String str = TextUtils.join(",", tagTabs);
        putString(machinePrefs, getUid() + "#" + "communityTagTab2", str);
    }

    /**
     * 设置当前的账号名称
     */
    public void setUsername(String username) {
        putString(configPrefs, "username", username);
    }

    /**
     * 获取当前的账号名称
     */
    public String getUsername() {
        return configPrefs.getString("username", "");
    }

    public void setCommunityGuideStatus(boolean value) {
        putBoolean(machinePrefs, getUid() + "#" + "communityGuideStatus2", value);
    }

    public boolean isCommunityGuideStatus() {
        return machinePrefs.getBoolean(getUid() + "#" + "communityGuideStatus2", true);
    }

    /**
     * 0 until setUid runs; many per-user keys embed this value, so while it is 0 they all address
     * the "0" entries.
     */
    public int getUid() {
        return configPrefs.getInt("uid", 0);
    }

    public void setUid(int uid) {
        putInt(configPrefs, "uid", uid);
    }

    /**
     * 保存LeanCloud信息
     *
     * @param leanCloudInfo LeanCloudInfo
     */
    public static void saveLeanCloudInfoAsync(@Nullable final LeanCloudInfo leanCloudInfo) {
        // Null is ignored; the JSON write runs later on the io scheduler.
        if (leanCloudInfo == null) {
            return;
        }
        io.reactivex.Completable.fromAction(() -> saveLeanCloudInfo(leanCloudInfo)).subscribeOn(Schedulers.io())
                .subscribe();
    }

    public static void saveLeanCloudInfo(LeanCloudInfo leanCloudInfo) throws Exception {
        String json = JsonUtils.toJsonString(leanCloudInfo);
        putString(getInstance().configPrefs, "LeanCloudInfo", json);
    }

    public static void clearLeanCloudInfo() {
        // Stores "" rather than removing the key, so the load methods below read empty text.
        putString(getInstance().configPrefs, "LeanCloudInfo", "");
    }

    /**
     * Emits the parsed object with onNext, or signals an error "no user" when parsing gives null;
     * onComplete is never called, so subscribers see one item and no completion.
     */
    public static void loadLeanCloudInfo(ObservableEmitter<LeanCloudInfo> emitter) throws Exception {
        String str = getInstance().configPrefs.getString("LeanCloudInfo", "");
        LeanCloudInfo leanCloudInfo = JsonUtils.fromJson(str, LeanCloudInfo.class);
        if (leanCloudInfo != null) {
            emitter.onNext(leanCloudInfo);
        } else {
            emitter.onError(new Throwable("no user"));
        }
    }

    @NonNull
    public static io.reactivex.Observable<LeanCloudInfo> loadLeanCloudInfoObservable() {
        // The read happens on subscription, on the io scheduler; no observeOn is applied, so
        // subscriber callbacks also run on that io thread.
        return io.reactivex.Observable.create((ObservableEmitter<LeanCloudInfo> emitter) -> loadLeanCloudInfo(emitter)).subscribeOn(Schedulers.io());
    }

    /**
     * 保存消息通知
     *
     * @param crazyPushMessage CrazyPushMessage
     */
    public static void savePushMessage(@Nullable CrazyPushMessage crazyPushMessage) {
        // A null message clears the stored one right away through apply; a non-null one is
        // converted and written later on the io scheduler.
        if (crazyPushMessage == null) {
            putString(getInstance().configPrefs, "PushMessage", "");
        } else {
            io.reactivex.Completable.fromAction(() -> savePushMessageSync(crazyPushMessage)).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    public static void savePushMessageSync(CrazyPushMessage crazyPushMessage) throws Exception {
        String json = JsonUtils.toJsonString(crazyPushMessage);
        putString(getInstance().configPrefs, "PushMessage", json);
    }

    /**
     * Same shape as loadLeanCloudInfo: one onNext with the parsed message, or an error "no push",
     * and no completion.
     */
    public static void loadPushMessage(ObservableEmitter<CrazyPushMessage> emitter) throws Exception {
        String str = getInstance().configPrefs.getString("PushMessage", "");
        CrazyPushMessage pushMessage = JsonUtils.fromJson(str, CrazyPushMessage.class);
        if (pushMessage != null) {
            emitter.onNext(pushMessage);
        } else {
            emitter.onError(new Throwable("no push"));
        }
    }

    @NonNull
    public static io.reactivex.Observable<CrazyPushMessage> loadPushMessageObservable() {
        return io.reactivex.Observable.create((ObservableEmitter<CrazyPushMessage> emitter) -> loadPushMessage(emitter)).subscribeOn(Schedulers.io());
    }

    /**
     * Null is ignored; the work of saveBbsUserInfoSync runs on the io scheduler.
     */
    public void saveBbsUserInfo(@Nullable final BBSUserInfo bbsUserInfo) {
        if (bbsUserInfo == null) {
            return;
        }
        io.reactivex.Completable.fromAction(() -> saveBbsUserInfoSync(bbsUserInfo)).subscribeOn(Schedulers.io()).subscribe();
    }

    public final void saveBbsUserInfoSync(final BBSUserInfo bbsUserInfo) throws Exception {
        // Besides its own JSON, three derived values are written: the personal information (saved
        // asynchronously again by savePersonalInformation, so it may land after this method
        // returns), the device visitor flag from is_visitor == 1, and the VIP flag read by
        // isUserVip.
        savePersonalInformation(bbsUserInfo.getPersonInfor());
        setVisitorInMachine(bbsUserInfo.getIs_visitor() == 1);
        setUserIsVip(bbsUserInfo.isVip());

        String json = JsonUtils.toJsonString(bbsUserInfo);
        putString(configPrefs, "bbsUserInfoJson", json);
    }

    @Nullable
    public BBSUserInfo getBbsUserInfo() {
        // Returns whatever JsonUtils.fromJson gives for the stored JSON, including for "" when
        // nothing was saved.
        String json = configPrefs.getString("bbsUserInfoJson", "");
        return JsonUtils.fromJson(json, BBSUserInfo.class);
    }

    public void saveBindInfo(BindInfo bindInfo) {
        // Conversion and write run later on the io scheduler.
        io.reactivex.Completable.fromAction(() -> saveBindInfoSync(bindInfo)).subscribeOn(Schedulers.io()).subscribe();
    }

    public final void saveBindInfoSync(BindInfo bindInfo) throws Exception {
        String json = JsonUtils.toJsonString(bindInfo);
        putString(configPrefs, "BindInfo", json);
    }

    public BindInfo getBindInfo() {
        return JsonUtils.fromJson(configPrefs.getString("BindInfo", ""), BindInfo.class);
    }

    public static boolean isFirstInHcgTrend() {
        return getInstance().machinePrefs.getBoolean("isFirstInHcgTrend", true);
    }

    public static void setFirstInHcgTrend(boolean value) {
        putBoolean(getInstance().machinePrefs, "isFirstInHcgTrend", value);
    }

    public void setSex(int sex) {
        putInt(configPrefs, "Sex", sex);
    }

    /**
     * defaultSex, 3 unless reassigned, when nothing was stored.
     */
    public int getSex() {
        return configPrefs.getInt("Sex", defaultSex);
    }

    public void setPregnancy(int pregnancy) {
        putInt(configPrefs, "Pregnancy", pregnancy);
    }

    public int getPregnancy() {
        return configPrefs.getInt("Pregnancy", 0);
    }

    public long getLastPregShareTime() {
        return configPrefs.getLong("LastPregShareTime", 0);
    }

    public void setLastPregShareTime(long currTime) {
        putLong(configPrefs, "LastPregShareTime", currTime);
    }

    public void setLoginChannel(int channel) {
        putInt(configPrefs, "loginChannel", channel);
    }

    public int getLoginChannel() {
        return configPrefs.getInt("loginChannel", 0);
    }

    public void addQuickReply(String msg) {
        // The instance from getStringSet is copied before adding, so the stored set is not changed
        // in place.
        Set<String> set = configPrefs.getStringSet("QuickReply", new HashSet<String>(1));
        set = new HashSet<>(set);
        set.add(msg);
        // Past 200 entries the write is handed to trimStringSet, which keeps the 200 entries whose
        // third @-segment ranks highest and stores them on a background thread; entries without
        // three @-segments all compare equal there.
        if (set.size() > 200) { // 最多存200个
            trimStringSet("QuickReply", set, 200);
        } else {
            putStringSet(configPrefs, "QuickReply", set);
        }
    }

    /**
     * Returns the set held by SharedPreferences; copy it before changing, as addQuickReply does.
     */
    public Set<String> getQuickReplies() {
        return configPrefs.getStringSet("QuickReply", new HashSet<String>(1));
    }


    public void addEasyQuickReply(String msg) {
        // Same flow as addQuickReply, under the "easyQuickReply" key.
        Set<String> set = configPrefs.getStringSet("easyQuickReply", new HashSet<String>(1));
        set = new HashSet<>(set);
        set.add(msg);
        if (set.size() > 200) { // 最多存200个
            trimStringSet("easyQuickReply", set, 200);
        } else {
            putStringSet(configPrefs, "easyQuickReply", set);
        }
    }

    public Set<String> getEasyQuickReplies() {
        return configPrefs.getStringSet("easyQuickReply", new HashSet<String>(1));
    }

    public void setConflictTemps(String temps) {
        putString(configPrefs, "conflictTemps", temps);
    }

    public String getConflictTemps() {
        return configPrefs.getString("conflictTemps", "");
    }

    public void setTempZaoZao(boolean value) {
        putBoolean(configPrefs, "TempZaoZao", value);
    }

    public boolean isTempZaoZao() {
        return configPrefs.getBoolean("TempZaoZao", false);
    }

    public static boolean isPressure() {
        return getInstance().configPrefs.getBoolean("Pressure", false);
    }

    public static void setPressure(boolean value) {
        putBoolean(getInstance().configPrefs, "Pressure", value);
    }

    public void setCallBack(String callBack) {
        putString(configPrefs, "callBack", callBack);
    }

    public String getCallBack() {
        return configPrefs.getString("callBack", "");
    }

    /**
     * Stored comma-joined, so a name containing a comma comes back split in two from
     * getUnClosedFloatChats.
     */
    public static void setUnClosedFloatChats2(@NonNull List<String> userNameList) {
        putStringList(getInstance().configPrefs, "UnClosedFloatChats2", userNameList, ",");
    }

    /**
     * Read-modify-write of the whole JSON map: the pair's first value is the key, so an existing
     * key is overwritten by the new second value.
     */
    public static void addChatRecord(Pair<String, String> pair) {
        HashMap<String, String> chatRecordMap = getChatRecordMap();
        chatRecordMap.put(pair.getFirst(), pair.getSecond());
        String json = JsonUtils.toJsonString(chatRecordMap);
        putString(getInstance().configPrefs, "chatRecordMap", json);
    }

    public static HashMap<String, String> getChatRecordMap() {
        // The anonymous TypeToken subclass keeps the HashMap<String, String> type at runtime so
        // the JSON parses into that map; a null parse result becomes an empty, mutable map.
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        HashMap<String, String> map = (HashMap<String, String>) JsonUtils.fromJsonType(getInstance().configPrefs.getString("chatRecordMap", ""), type);
        return map == null ? new HashMap<>() : map;
    }

    @NonNull
    public static ArrayList<String> getUnClosedFloatChats() {
        return getStringList(getInstance().configPrefs, "UnClosedFloatChats2", ",");
    }

    public static void setFirstRecordTemperature(boolean value) {
        putBoolean(getInstance().configPrefs, "FirstRecordTemperature", value);
    }

    public static boolean isFirstRecordTemperature() {
        return getInstance().configPrefs.getBoolean("FirstRecordTemperature", true);
    }

    public static void setFirstSexRecord(boolean value) {
        putBoolean(getInstance().configPrefs, "isFirstSexRecord", value);
    }

    public static boolean isFirstSexRecord() {
        return getInstance().configPrefs.getBoolean("isFirstSexRecord", true);
    }

    public static void setDailyTipReminderBtnClicked(boolean value) {
        putBoolean(getInstance().configPrefs, "DailyTipReminderBtnClicked", value);
    }

    public static boolean isDailyTipReminderBtnClicked() {
        return getInstance().configPrefs.getBoolean("DailyTipReminderBtnClicked", false);
    }

    public static boolean hasUsedImBefore() {
        return getInstance().configPrefs.getBoolean("HasUsedIMBefore", false);
    }

    public static void setHasUsedImBefore(boolean value) {
        putBoolean(getInstance().configPrefs, "HasUsedIMBefore", value);
    }

    @NonNull
    public static String getLcimProfileCacheUpdateDate() {
        String item = getInstance().configPrefs.getString("LCIMProfileCacheUpdateDate", "");
        return item == null ? "" : item;
    }

    public static void setLcimProfileCacheUpdateDate(@NonNull String lcimProfileCacheUpdateDate) {
        putString(getInstance().configPrefs, "LCIMProfileCacheUpdateDate", lcimProfileCacheUpdateDate);
    }

    @Nullable
    public PersonalInformation getPersonalInformation() {
        String pInfo = configPrefs.getString("personalInformation", "");
        return JsonUtils.fromJson(pInfo, PersonalInformation.class);
    }

    /**
     * 保存用户信息
     */
    public void savePersonalInformation(@Nullable final PersonalInformation personalInformation) {
        // Null is ignored; JSON conversion and write happen later on the io scheduler.
        if (personalInformation == null) {
            return;
        }
        io.reactivex.Completable.fromAction(() -> savePersonalInformationSync(personalInformation)).subscribeOn(Schedulers.io()).subscribe();
    }

    public final void savePersonalInformationSync(PersonalInformation personalInformation) throws Exception {
        String pInfo = JsonUtils.toJsonString(personalInformation);
        putString(configPrefs, "personalInformation", pInfo);
    }

    public boolean isEnteredIntoBscanHelp() {
        return configPrefs.getBoolean("enteredIntoBscanHelp", false);
    }

    public void setEnteredIntoBscanHelp(boolean value) {
        putBoolean(configPrefs, "enteredIntoBscanHelp", value);
    }

    public boolean isNotificationEnabled(Context context) {
        // While nothing is stored, the default is taken from the system through AppInfoUtil on
        // each call; once setNotificationEnabled stores a value, that stored value is returned
        // instead.
        return machinePrefs.getBoolean("NotificationEnableStatus", AppInfoUtil.isNotificationEnabled(context));
    }

    public void setNotificationEnabled(boolean value) {
        putBoolean(machinePrefs, "NotificationEnableStatus", value);
    }


    /**
     * 设置默认周边硬件信息
     */
    public void saveDefaultHardware(SyncableHardware hardware) {
        String hardwareJson = JsonUtils.toJsonString(hardware);
        // A null JSON result is stored as "" rather than removing the key.
        putString(configPrefs, "DefaultHardware", StringUtils.nullToEmpty(hardwareJson));
    }

    /**
     * 获取默认周边硬件信息
     */
    public SyncableHardware getDefaultHardware() {
        String str = configPrefs.getString("DefaultHardware", "");
        return JsonUtils.fromJson(str, SyncableHardware.class);
    }

    public void setEasyDeliveryNums(int nums) {
        putInt(configPrefs, "EasyDeliveryNums", nums);
    }

    public int getEasyDeliveryNums() {
        return configPrefs.getInt("EasyDeliveryNums", 0);
    }

    /**
     * 设置当前时区
     */
    public void setCurrentTimeZoneId(String value) {
        putString(machinePrefs, "currentTimeZoneID", value);
    }

    /**
     * 获取当前时区
     *
     * @return 默认以当前设备所用的时区为准
     */
    public String getCurrentTimeZoneId() {
        // Falls back to the device's current default time zone id when none was stored.
        return machinePrefs.getString("currentTimeZoneID", TimeZone.getDefault().getID());
    }

    /**
     * 设置时区转换时的原始时区
     */
    public void setOriginTimeZone(int timeZone) {
        putInt(machinePrefs, "OrginTimeZone", timeZone);
    }

    /**
     * 获取时区转换时的原始时区
     **/
    public int getOriginTimeZone() {
        // 8 when unset.
        return machinePrefs.getInt("OrginTimeZone", 8);
    }

    public void setCoerceRemindStatus(boolean value) {
        putBoolean(configPrefs, "CoerceRemindStatus", value);
    }

    public boolean isCoerceRemindStatus() {
        return configPrefs.getBoolean("CoerceRemindStatus", false);
    }

    public void setIsRenameNotifyToday() {
        // Stores DateUtils.formatToday(); isRenameNotifyToday compares against the same formatter,
        // so both sides must keep using it.
        putString(configPrefs, "RenameNotifyDate", DateUtils.formatToday());
    }

    /**
     * @return 重命名相关提醒是否今日提醒过
     */
    public boolean isRenameNotifyToday() {
        String date = configPrefs.getString("RenameNotifyDate", "");
        return DateUtils.formatToday().equals(date);
    }

    public static void setCancelVipPay(boolean cancelVipPay) {
        putBoolean(getInstance().configPrefs, "CancelVipPay", cancelVipPay);
    }

    public static boolean isCancelVipPay() {
        return getInstance().configPrefs.getBoolean("CancelVipPay", false);
    }

    public static boolean isNeedVipMsg() {
        return getInstance().configPrefs.getBoolean("NeedVipMsg", false);
    }

    public static void setNeedVipMsg(boolean needVipMsg) {
        putBoolean(getInstance().configPrefs, "NeedVipMsg", needVipMsg);
    }

    public static void setTodayClickStartAdJump(String today) {
        putString(getInstance().configPrefs, "TodayClickStartAdJump", today);
    }

    public static boolean isTodayClickStartAdJump() {
        // Several "today" checks here follow one pattern: a setter stores a date string and the
        // getter compares it with DateUtils.formatToday(), so the flag turns false on the next day
        // without any clearing.
        String todayClickStartAdJump = getInstance().configPrefs.getString("TodayClickStartAdJump", "");
        return DateUtils.formatToday().equals(todayClickStartAdJump);
    }

    public static void setTodayShowCancelVipPayDialog(String today) {
        putString(getInstance().configPrefs, "TodayShowCancelVipPayDialog", today);
    }

    public static boolean isTodayShowCancelVipPayDialog() {
        String todayShowCancelVipPayDialog = getInstance().configPrefs.getString("TodayShowCancelVipPayDialog", "");
        return DateUtils.formatToday().equals(todayShowCancelVipPayDialog);
    }

    public static void setTempEditTipShowed(boolean isTempEditTipShowed) {
        putBoolean(getInstance().configPrefs, "isTempEditTipShowed", isTempEditTipShowed);
    }

    public static boolean isTempEditTipShowed() {
        return getInstance().configPrefs.getBoolean("isTempEditTipShowed", false);
    }

    public boolean hasSubmittedUserData() {
        return configPrefs.getBoolean("HasSubmitUserData", false);
    }

    public void setHasSubmitUserData(boolean hasSubmitted) {
        putBoolean(configPrefs, "HasSubmitUserData", hasSubmitted);
    }

    /**
     * 当前版本是否已提交过评分数据
     */
    public boolean hasSubmittedRatingData() {
        // Compares the stored version name with the running one, so after an app update this
        // returns false again until setHasSubmitRatingData stores the new version name.
        String version = AppInfoUtil.getVersionName(CrazyApplication.getInstance());
        return configPrefs.getString("HasSubmitRatingData2", "").equals(version);
    }

    public void setHasSubmitRatingData() {
        String version = AppInfoUtil.getVersionName(CrazyApplication.getInstance());
        putString(configPrefs, "HasSubmitRatingData2", version);
    }

    public void saveHysgClickDate() {
        // Stores today's modified Julian day number, a plain day count, so the difference of two
        // stored numbers is a number of days.
        int currentTime = DateUtils.today().getModifiedJulianDayNumber();
        putInt(configPrefs, "HYSGClickDate", currentTime);
    }

    public boolean isHysgOverSevenDays() {
        int todayIndex = DateUtils.today().getModifiedJulianDayNumber();
        DebugLog.logVerboseWithTag("test5", "todayIndex: " + todayIndex);
        // 0 when never clicked, which makes the difference the whole day number and the result
        // true. Example: stored 60000, today 60007 gives 7 and true; today 60006 gives 6 and
        // false.
        int recordIndex = configPrefs.getInt("HYSGClickDate", 0);
        int clickDiff = todayIndex - recordIndex;
        if (clickDiff >= 7) {
            return true;
        }
        return false;
    }

    /**
     * These guide setters can only store true; within this class only clearMachinePrefs brings
     * them back to false.
     */
    public void setBbsCollectPostGuideShowed() {
        putBoolean(machinePrefs, "BBSCollectPostGuideShowed", true);
    }

    public boolean isBbsCollectPostGuideShowed() {
        return machinePrefs.getBoolean("BBSCollectPostGuideShowed", false);
    }

    public void setBbsFollowGuideShowed() {
        putBoolean(machinePrefs, "BBSFollowGuideShowed", true);
    }

    public boolean isBbsFollowGuideShowed() {
        return machinePrefs.getBoolean("BBSFollowGuideShowed", false);
    }

    public void setBbsPostViewFinished() {
        putBoolean(machinePrefs, "BBSPostViewFinished", true);
    }

    public boolean isBbsPostViewFinished() {
        return machinePrefs.getBoolean("BBSPostViewFinished", false);
    }

    public void setSound(boolean isSound) {
        putBoolean(configPrefs, "isSound", isSound);
    }


    public boolean isSound() {
        return configPrefs.getBoolean("isSound", true);
    }


    public void setVideo(boolean isVideo) {
        putBoolean(configPrefs, "isVideo", isVideo);
    }

    public boolean isVideo() {
        return configPrefs.getBoolean("isVideo", true);
    }


    public void setHd(boolean ishd) {
        putBoolean(configPrefs, "isHd", ishd);
    }

    public boolean isHd() {
        return configPrefs.getBoolean("isHd", true);
    }

    public boolean isFirstViewReport() {
        return configPrefs.getBoolean("isFirstViewReport", true);
    }

    public void setFirstViewReport(boolean isFirstViewReport) {
        putBoolean(configPrefs, "isFirstViewReport", isFirstViewReport);
    }

    public boolean isFirstWithdraw() {
        return machinePrefs.getBoolean("isFirstWithdraw", true);
    }

    public void setFirstWithdraw(boolean value) {
        putBoolean(machinePrefs, "isFirstWithdraw", value);
    }

    public static void setTodayRecordTemperature(String today) {
        putString(getInstance().configPrefs, "TodayRecordTemperature", today);
    }

    public static boolean isTodayRecordTemperature() {
        String todayRecordTemperature = getInstance().configPrefs.getString("TodayRecordTemperature", "");
        return DateUtils.formatToday().equals(todayRecordTemperature);
    }

    public void clearHistoryStrings() {
        // Removes the key, so getHistoryStrs then returns an empty list.
        removePreference("history_strs2");
    }

    public void clearDietSearchHistory() {
        removePreference("dietSearchHistory");
    }

    public void addDietSearch(@Nullable String search) {
        // Here trim runs before the comma replacement, so a trailing comma leaves a trailing
        // space: "rice," is stored as "rice ". A search already present is not moved to the front.
        if (search == null) {
            search = "";
        } else {
            search = search.trim().replace(",", " ");
        }
        if (!TextUtils.isEmpty(search)) {
            final ArrayList<String> searchList = getDietSearchHistory();
            if (Tools.indexOfString(searchList, search) < 0) {
                // Newest first; the write keeps at most 200 entries, dropping the oldest.
                searchList.add(0, search);
                // 最多存200条
                putStringList(configPrefs, "dietSearchHistory", searchList.subList(0, Math.min(searchList.size(), 200)), ",");
            }
        }
    }

    public void removeDietSearch(@Nullable String search) {
        // Uses the same normalization as addDietSearch so the same typed text finds its stored
        // entry; the list is rewritten only when an entry was removed.
        if (search == null) {
            search = "";
        } else {
            search = search.trim().replace(",", " ");
        }
        if (!TextUtils.isEmpty(search)) {
            final ArrayList<String> searchList = getDietSearchHistory();
            int index = Tools.indexOfString(searchList, search);
            if (index >= 0) {
                searchList.remove(index);
                putStringList(configPrefs, "dietSearchHistory", searchList, ",");
            }
        }
    }

    @NonNull
    public ArrayList<String> getDietSearchHistory() {
        return getStringList(configPrefs, "dietSearchHistory", ",");
    }

    public void setHomeSkin(String str) {
        putString(machinePrefs, "homeSkin", str);
    }

    /**
     * The caller chooses the value returned when no skin was stored.
     */
    public String getHomeSkin(String defaultValue) {
        return machinePrefs.getString("homeSkin", defaultValue);
    }

    public void setHomeSkinNum(String str) {
        putString(machinePrefs, "homeSkinNum", str);
    }

    public String getHomeSkinNum(String defaultValue) {
        return machinePrefs.getString("homeSkinNum", defaultValue);
    }

    public String getEvaluateRatingJson() {
        return machinePrefs.getString("EvaluateRatingJson", "");
    }

    /**
     * Synchronous JSON write into machinePrefs; saveRatingInfo runs it on the io scheduler.
     */
    public final void saveRatingInfoSync(RatingInfoEntity ratingInfoEntity) throws Exception {
        putString(machinePrefs, "EvaluateRatingJson", JsonUtils.toJsonString(ratingInfoEntity));
    }

    public void saveRatingInfo(@NonNull final RatingInfoEntity ratingInfoEntity) {
        io.reactivex.Completable.fromAction(() -> saveRatingInfoSync(ratingInfoEntity)).subscribeOn(Schedulers.io()).subscribe();
    }

    public long getEvaluateUpdateTime() {
        return machinePrefs.getLong("EvaluateUpdateTime", 0L);
    }

    public void setEvaluateUpdateTime(long time) {
        putLong(machinePrefs, "EvaluateUpdateTime", time);
    }

    public String getLastShowOvulationAdPeriodFirstDay() {
        // "000-00-00" is returned when unset.
        return machinePrefs.getString("LastShowOvulationAdPeriodFirstDay", "000-00-00");
    }

    public void setLastShowOvulationAdPeriodFirstDay(String str) {
        putString(machinePrefs, "LastShowOvulationAdPeriodFirstDay", str);
    }

    public static boolean hasRecordTempBefore() {
        return getInstance().configPrefs.getBoolean("hasRecordTempBefore", false);
    }

    public static void setHasRecordTempBefore(boolean hasRecordTempBefore) {
        putBoolean(getInstance().configPrefs, "hasRecordTempBefore", hasRecordTempBefore);
    }

    public static long getLastAnalysisComparePeriod() {
        return getInstance().configPrefs.getLong("LastAnalysisComparePeriod", 0);
    }

    public static void setLastAnalysisComparePeriod(long beforePeriod) {
        putLong(getInstance().configPrefs, "LastAnalysisComparePeriod", beforePeriod);
    }

    public static boolean isQuickRecordSkipped() {
        return getInstance().configPrefs.getBoolean("hasQuickRecordSkipped", false);
    }

    public static void setQuickRecordSkipped(boolean quickRecordSkipped) {
        putBoolean(getInstance().configPrefs, "hasQuickRecordSkipped", quickRecordSkipped);
    }

    public boolean isLoggedIn() {
        // Signed in means a non-empty access token; a token set to null or "" reads as signed out.
        return !TextUtils.isEmpty(getAccessToken());
    }

    /**
     * False until setUserIsVip or saveBbsUserInfoSync stores the user's VIP flag.
     */
    public static boolean isUserVip() {
        return getInstance().configPrefs.getBoolean("UserIsVip", false);
    }

    public static void setUserIsVip(boolean isVip) {
        putBoolean(getInstance().configPrefs, "UserIsVip", isVip);
    }


    public static boolean isSmartPushOpen() {
        return getInstance().configPrefs.getBoolean("isSmartPushOpen", true);
    }

    public static void setSmartPushOpen(boolean isSmartPushOpen) {
        putBoolean(getInstance().configPrefs, "isSmartPushOpen", isSmartPushOpen);
    }

    public static void setFirstInAntenatalArchive(boolean isFirstInAntenatalArchive) {
        putBoolean(getInstance().machinePrefs, "isFirstInAntenatalArchive", isFirstInAntenatalArchive);

    }

    public static boolean isFirstInAntenatalArchive() {
        return getInstance().machinePrefs.getBoolean("isFirstInAntenatalArchive", true);
    }

    public void setActionNotificationTimes(int actionNotificationTimes, long actionNotificationTimestamp) {
        // Stored as "<times>@<timestamp>": 3 and 42 give "3@42". The getter reads it back through
        // parseIntPair, which parses both halves as int.
        String value = actionNotificationTimes + "@" + actionNotificationTimestamp;
        putString(configPrefs, "EnableActionNotification", value);
    }

    public int[] getActionNotificationTimes() {
        return parseIntPair("EnableActionNotification");
    }

    public void setBbsNotificationTimes(int bbsNotificationTimes, long bbsNotificationTimestamp) {
        String value = bbsNotificationTimes + "@" + bbsNotificationTimestamp;
        putString(configPrefs, "EnableBBSNotification", value);
    }

    public int[] getBbsNotificationTimes() {
        return parseIntPair("EnableBBSNotification");
    }

    public void setIndexNotificationTimes(int indexNotificationTimes, long indexNotificationTimestamp) {
        String value = indexNotificationTimes + "@" + indexNotificationTimestamp;
        putString(configPrefs, "EnableIndexNotification", value);
    }

    public int[] getIndexNotificationTimes() {
        return parseIntPair("EnableIndexNotification");
    }

    public void setNotificationWarringCloseDate(String today) {
        putString(configPrefs, "EnableNotificationWarringCloseDate", today);
    }

    public String getNotificationWarringCloseDate() {
        return configPrefs.getString("EnableNotificationWarringCloseDate", "");
    }

    public void incrementContinuityNotifyDays() {
        // Read-modify-write of a counter: 0 when unset, so the first call stores 1.
        int days = configPrefs.getInt("ContinuityNotifyDays", 0);
        putInt(configPrefs, "ContinuityNotifyDays", days + 1);
    }

    public void resetContinuityNotifyDays() {
        putInt(configPrefs, "ContinuityNotifyDays", 0);
    }

    public boolean isContinuityNotifyOverFive() {
        // True from the sixth consecutive increment on (6 > 5); resetContinuityNotifyDays sets the
        // counter back to 0.
        return configPrefs.getInt("ContinuityNotifyDays", 0) > 5;
    }

    /**
     * 获得以@分隔的两个数字字串,并解析为数组
     */
    public final int[] parseIntPair(String key) {
        // Both slots stay 0 unless the stored string splits into exactly two @-parts. Example:
        // "3@42" gives {3, 42}; "" or "1@2@3" give {0, 0}.
        int[] integers = new int[2];
        String serializeInt = configPrefs.getString(key, "");
        String[] data = serializeInt.split("@");
        if (data.length == 2) {
            integers[0] = StringUtils.toIntOrDefault(data[0], 0);
            integers[1] = StringUtils.toIntOrDefault(data[1], 0);
        }
        return integers;
    }

    public boolean hasReadDailyPush(@Nullable String id) {
        // Looks the id up in the comma list that markDailyPushRead fills.
        return isStringInList(configPrefs, "has_readed_daily_push", id);
    }

    public void setLastDailyPushCount(int count) {
        putInt(configPrefs, "last_daily_push_count", count);
    }

    public int getLastDailyPushCount() {
        return configPrefs.getInt("last_daily_push_count", 0);
    }

    public int getLastActCenterCount() {
        return configPrefs.getInt("last_act_center_count", 0);
    }

    public void setLastActCenterCount(int count) {
        putInt(configPrefs, "last_act_center_count", count);
    }

    @NonNull
    public static Set<String> getGroupChatDeleteMarks() {
        // Returns the stored set, or an immutable empty set when the key is absent, so callers
        // must copy before adding.
        Set<String> set = getInstance().configPrefs.getStringSet("GroupChatDeleteMarks", null);
        return set == null ? Collections.emptySet() : set;
    }

    public static void setGroupChatDeleteMarks(@NonNull Set<String> set) {
        putStringSet(getInstance().configPrefs, "GroupChatDeleteMarks", set);
    }

    public static AiChatInputView.ViewMode getAiChatInputViewMode() {
        // The enum name is stored; valueOf throws IllegalArgumentException when the stored text
        // names no ViewMode constant. With nothing stored the default is INPUT.
        return AiChatInputView.ViewMode.valueOf(getInstance().machinePrefs.
                getString("AIChatInputViewMode", AiChatInputView.ViewMode.INPUT.name()));
    }

    public static void setAiChatInputViewMode(AiChatInputView.ViewMode submode) {
        putString(getInstance().machinePrefs, "AIChatInputViewMode", submode.name());
    }

    public long getDownloadCommunityKeywordsTimestamp() {
        return machinePrefs.getLong("downloadCommunityKeywordsTimestamp", 0L);
    }

    public void setDownloadCommunityKeywordsTimestamp(long timestamp) {
        putLong(machinePrefs, "downloadCommunityKeywordsTimestamp", timestamp);
    }

    public String getCommunitySearchKeywords() {
        return machinePrefs.getString("communitySearchKeywords", "");
    }

    public void setCommunitySearchKeywords(String keywords) {
        putString(machinePrefs, "communitySearchKeywords", keywords);
    }

    public boolean isSmartHeightTempEnable() {
        return configPrefs.getBoolean("SmartHeightTempEnable2", true);
    }

    public void setSmartHeightTempEnable(boolean smartHeightTempEnable) {
        putBoolean(configPrefs, "SmartHeightTempEnable2", smartHeightTempEnable);
    }

    public static int countEnabledNotifications() {
        // Counts how many of the seven record switches are on, so the result lies between 0 and 7;
        // resetRecordSwitches turns the same seven off.
        int count = 0;
        count += isBloodVolume() ? 1 : 0;
        count += isBloodColor() ? 1 : 0;
        count += isBloodShape() ? 1 : 0;
        count += isDysmenorrhea() ? 1 : 0;
        count += isEmotion() ? 1 : 0;
        count += isPressure() ? 1 : 0;
        count += isSymptom() ? 1 : 0;
        return count;
    }

    public static void resetRecordSwitches() {
        setBloodVolume(false);
        setBloodColor(false);
        setBloodShape(false);
        setDysmenorrhea(false);
        setEmotion(false);
        setPressure(false);
        setSymptom(false);
    }

    public static void setBloodVolume(boolean value) {
        putBoolean(getInstance().configPrefs, "BloodVolume", value);
    }

    public static boolean isBloodVolume() {
        return getInstance().configPrefs.getBoolean("BloodVolume", false);
    }

    public static void setBloodColor(boolean value) {
        putBoolean(getInstance().configPrefs, "BloodColor", value);
    }

    public static boolean isBloodColor() {
        return getInstance().configPrefs.getBoolean("BloodColor", false);
    }

    public static void setBloodShape(boolean value) {
        putBoolean(getInstance().configPrefs, "BloodShape", value);
    }

    public static boolean isBloodShape() {
        return getInstance().configPrefs.getBoolean("BloodShape", false);
    }

    public static boolean isNotAdFlPageToday() {
        // True unless today's formatted date was stored through setGotoAdFLPage.
        return !DateUtils.formatToday().equals(getInstance().machinePrefs.getString("isGotoAdFLPage", ""));
    }

    public static void setGotoAdFLPage(String str) {
        putString(getInstance().machinePrefs, "isGotoAdFLPage", str);
    }

    public static void setDysmenorrhea(boolean value) {
        putBoolean(getInstance().configPrefs, "Dysmenorrhea", value);
    }

    public static boolean isDysmenorrhea() {
        return getInstance().configPrefs.getBoolean("Dysmenorrhea", false);
    }

    public static void setSymptom(boolean value) {
        putBoolean(getInstance().configPrefs, "Symptom", value);
    }

    public static boolean isSymptom() {
        return getInstance().configPrefs.getBoolean("Symptom", false);
    }

    public static void setThisMachineFirstInMain(boolean value) {
        putBoolean(getInstance().machinePrefs, "ThisMachineFirstInMain", value);
    }

    public static boolean isThisMachineFirstInMain() {
        return getInstance().machinePrefs.getBoolean("ThisMachineFirstInMain", true);
    }

    public static void setShowPrivacyAgreement(boolean showPrivacyAgreement) {
        putBoolean(getInstance().machinePrefs, "showPrivaryAgreement", showPrivacyAgreement);
    }

    public static boolean getShowPrivacyAgreement() {
        // 旧版本存在config中的值迁移到machine中
        if (getInstance().configPrefs.getBoolean("showPrivaryAgreement", false)) {
            // The move runs only when the old config value is true: the machine value is set to
            // true and the config key removed, so later calls skip this block and read
            // machinePrefs alone.
            setShowPrivacyAgreement(true);
            getInstance().configPrefs.edit().remove("showPrivaryAgreement").apply();
        }
        return getInstance().machinePrefs.getBoolean("showPrivaryAgreement", false);
    }

    public static void setEmotion(boolean value) {
        putBoolean(getInstance().configPrefs, "Emotion", value);
    }

    public static boolean isEmotion() {
        return getInstance().configPrefs.getBoolean("Emotion", false);
    }

    public static void setPostGroupChatMask(boolean value) {
        putBoolean(getInstance().configPrefs, "PostGroupChatMask", value);
    }

    public static boolean isPostGroupChatMask() {
        return getInstance().configPrefs.getBoolean("PostGroupChatMask", true);
    }

    public static void setNewHospitalTag(int tag) {
        putInt(getInstance().machinePrefs, "NewHospitalTag", tag);
    }

    public static boolean isNewHospitalTagChanged(int tag) {
        // Compares with the stored tag, which defaults to 0, so passing 0 on a device with nothing
        // stored reports no change.
        return tag != getInstance().machinePrefs.getInt("NewHospitalTag", 0);
    }

    public static void setShowHospitalIcon(String date) {
        putString(getInstance().machinePrefs, "isShowHospitalIcon", date);
    }

    public static boolean isShowHospitalIconToday() {
        return DateUtils.formatToday().equals(getInstance().machinePrefs.getString("isShowHospitalIcon", ""));
    }

    public static void setShowTemperatureGuide(boolean value) {
        putBoolean(getInstance().configPrefs, "ShowTemperatureGuide", value);
    }

    public static boolean isShowTemperatureGuide() {
        return getInstance().configPrefs.getBoolean("ShowTemperatureGuide", false);
    }

    public static void setTempChartShowSexRecord(boolean value) {
        putBoolean(getInstance().configPrefs, "TempChartShowSexRecord", value);
    }

    public static boolean isTempChartShowSexRecord() {
        return getInstance().configPrefs.getBoolean("TempChartShowSexRecord", true);
    }

    public static boolean isNewUserFirstShowHomeAd() {
        return getInstance().configPrefs.getBoolean("NewUserFirstShowHomeAd", true);
    }

    public static void setNewUserFirstShowHomeAd(boolean value) {
        putBoolean(getInstance().configPrefs, "NewUserFirstShowHomeAd", value);
    }

    public static boolean isResetAmhGuideReport() {
        return getInstance().configPrefs.getBoolean("ResetAMHGuideReport", false);
    }

    public static void setResetAmhGuideReport(boolean resetAmhGuideReport) {
        putBoolean(getInstance().configPrefs, "ResetAMHGuideReport", resetAmhGuideReport);
    }

    public boolean isReportPopwindowClosed() {
        return configPrefs.getBoolean("report_popwindow_closed", false);
    }

    public void setReportPopwindowClosed(boolean value) {
        putBoolean(configPrefs, "report_popwindow_closed", value);
    }

    public static void setFirstOpenUpgradePost(boolean value) {
        putBoolean(getInstance().configPrefs, "FirstOpenUpgradePost", value);
    }

    public static boolean isFirstOpenUpgradePost() {
        return getInstance().configPrefs.getBoolean("FirstOpenUpgradePost", true);
    }

    public boolean isSignedInToday() {
        // The empty default never equals a formatted date, so this is false until
        // saveLastSignInDate runs.
        final String lastSignDate = configPrefs.getString("LastSignInDate", "");
        return lastSignDate.equals(DateUtils.formatToday());
    }

    public void saveLastSignInDate() {
        putString(configPrefs, "LastSignInDate", DateUtils.formatToday());
    }

    public void setVisitorRegisterTime(long timestamp) {
        putLong(configPrefs, "visitor_register_time", timestamp);
    }

    public boolean isVisitorExpired() {
        // -1 marks a missing register time. Expired needs all three: the device visitor flag set,
        // a register time stored, and that time on a different day than now according to
        // DateUtils.isSameDaySeconds, both values in seconds.
        long registerTime = configPrefs.getLong("visitor_register_time", -1L);
        boolean isExpired = isVisitorInMachine() && registerTime != -1L && !DateUtils.isSameDaySeconds(registerTime, DateUtils.nowSeconds());
        return isExpired;
    }

    public boolean isVisitorInMachine() {
        return machinePrefs.getBoolean("visitor_in_machine", false);
    }

    public void setVisitorInMachine(boolean visitorInMachine) {
        putBoolean(machinePrefs, "visitor_in_machine", visitorInMachine);
    }

    @NonNull
    public static io.reactivex.Single<List<AntenatalArchiveBean>> loadAntenatalArchivesObservable() {
        // Reads on the io scheduler and delivers on the Android main thread.
        return io.reactivex.Single.create((SingleEmitter<List<AntenatalArchiveBean>> emitter) -> loadAntenatalArchives(emitter))
                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static void loadAntenatalArchives(SingleEmitter<List<AntenatalArchiveBean>> emitter) throws Exception {
        String json = getInstance().configPrefs.getString("AntenatalArchives", "");
        // Gson returns null for an empty string, so a missing value arrives as an empty list.
        List<AntenatalArchiveBean> list = new Gson().fromJson(json, new TypeToken<List<AntenatalArchiveBean>>() {
        }.getType());
        emitter.onSuccess(list == null ? Collections.emptyList() : list);
    }

    public static void saveAntenatalArchives(@Nullable final List<AntenatalArchiveBean> archives) {
        // The list, null included, is handed to JsonUtils and written on the io scheduler.
        io.reactivex.Completable.fromAction(() -> saveAntenatalArchivesSync(archives)).subscribeOn(Schedulers.io()).subscribe();
    }

    public static void saveAntenatalArchivesSync(List<AntenatalArchiveBean> archives) throws Exception {
        String json = JsonUtils.toJsonString(archives);
        putString(getInstance().configPrefs, "AntenatalArchives", json);
    }

    public static void setAntenatalMergeSuccess(boolean value) {
        putBoolean(getInstance().configPrefs, "AntenatalMergeSuccess", value);
    }

    public static boolean isAntenatalMergeSuccess() {
        return getInstance().configPrefs.getBoolean("AntenatalMergeSuccess", false);
    }

    public static void removeConfigKey(String key) {
        // Removes one key from configPrefs through the singleton.
        SharedPreferences.Editor editor = getInstance().configPrefs.edit();
        editor.remove(key);
        editor.apply();
    }

    public static void clearMachinePrefs() {
        // Wipes every key in machine.ini, including the per-user entries whose keys carry a uid.
        SharedPreferences.Editor editor = getInstance().machinePrefs.edit();
        editor.clear();
        editor.apply();
    }

    public void clearConfigPrefs() {
        // Wipes every key in config.ini, including uid and access token, so afterwards getUid
        // returns 0 and isLoggedIn false.
        SharedPreferences.Editor editor = configPrefs.edit();
        editor.clear();
        editor.apply();
    }

    public void saveCurrentPeriodOvarianReserve() {
        // Today in seconds is the fallback; when PeriodStateManager has a period covering today,
        // its first day in epoch seconds is stored instead, tying the flag to that period.
        long first = DateUtils.todaySeconds();
        PeriodInfo currentPeriod = PeriodStateManager.getInstance().getPeriodInfoAt(first);
        if (currentPeriod != null) {
            first = DateUtils.toEpochSecondsOf(currentPeriod.firstDate);
        }
        putLong(getInstance().configPrefs, "CurrentPeriodNotShowOvarianReserveTip", first);
    }

    public static boolean isOvarianReserveTipShown() {
        // Recomputes the same period start as saveCurrentPeriodOvarianReserve and compares; a new
        // period gives a different start, so the check turns false again. -1 stands for never
        // saved.
        long first = DateUtils.todaySeconds();
        PeriodInfo currentPeriod = PeriodStateManager.getInstance().getPeriodInfoAt(first);
        if (currentPeriod != null) {
            first = DateUtils.toEpochSecondsOf(currentPeriod.firstDate);
        }
        long cache = getInstance().configPrefs.getLong("CurrentPeriodNotShowOvarianReserveTip", -1L);
        DebugLog.logDebug("first = " + first + ", cache = " + cache);
        return first == cache;
    }

    public void saveCalendarModify() {
        // Stores today as DateUtils.todaySeconds(); isCalendarModifiedToday compares with exact
        // equality, so both sides must use this same function.
        long today = DateUtils.todaySeconds();
        putLong(getInstance().configPrefs, "CalendarModify", today);
    }

    public static boolean isCalendarModifiedToday() {
        long value = getInstance().configPrefs.getLong("CalendarModify", -1L);
        long today = DateUtils.todaySeconds();
        DebugLog.logDebug("value = " + value + ", today = " + today);
        return value == today;
    }

    public void setSgyeShowTime(long time) {
        putLong(configPrefs, "SGYEShowTime", time);
    }

    public boolean isSgyeShowTimeExpired() {
        // Times are in milliseconds: 259200000 ms is 3 × 24 × 3600 × 1000. With nothing stored
        // showTime is 0, so this returns true.
        long showTime = configPrefs.getLong("SGYEShowTime", 0);
        long time = System.currentTimeMillis();
        if ((time - showTime) < 259200000) { // 3天
            return false;
        }
        return true;
    }

    public static void setCommunityPostOrder(int order) {
        putInt(getInstance().machinePrefs, "CommunityPostOrder", order);
    }

    public static int getCommunityPostOrder() {
        // Order 1 when unset.
        return getInstance().machinePrefs.getInt("CommunityPostOrder", 1);
    }

    public String getHaoYunShare() {
        return configPrefs.getString("HaoYunShare", "");
    }

    public void setHaoYunShare(String clinicResponseStr) {
        putString(configPrefs, "HaoYunShare", clinicResponseStr);
    }

    public static void saveMiaoZhenInfo(MiaoZhenInfo miaoZhenInfo) {
        // Written directly through apply, unlike the scheduler-based savers.
        putString(getInstance().machinePrefs, "MiaoZhenInfo", JsonUtils.toJsonString(miaoZhenInfo));
    }

    public static MiaoZhenInfo getMiaoZhenInfo() {
        String string = getInstance().machinePrefs.getString("MiaoZhenInfo", "");
        // Null for a missing or empty value; otherwise whatever JsonUtils parses from it.
        if (string == null || string.isEmpty()) return null;
        return JsonUtils.fromJson(string, MiaoZhenInfo.class);
    }

    public static void saveLiveReminderInfo(String id, LiveReminderInfo info) {
        // One key per id, e.g. id "7" is stored under "LiveRemind-7".
        putString(getInstance().machinePrefs, "LiveRemind-" + id, JsonUtils.toJsonString(info));
    }

    @Nullable
    public static LiveReminderInfo getLiveReminderInfo(String id) {
        String string = getInstance().machinePrefs.getString("LiveRemind-" + id, "");
        if (string == null || string.isEmpty()) return null;
        return JsonUtils.fromJson(string, LiveReminderInfo.class);
    }

    public boolean isInAllGroup(String name) {
        if (TextUtils.isEmpty(name)) return false;
        // Membership test in the "all_group" string set; a null or empty name returns false
        // without reading.
        return configPrefs.getStringSet("all_group", new HashSet<String>()).contains(name);
    }

    public boolean isFavGroup(String name) {
        if (TextUtils.isEmpty(name)) return false;
        return configPrefs.getStringSet("my_fav_group2", new HashSet<String>()).contains(name);
    }

    public void setFavGroup(String name, boolean isAdd) {
        // The set is copied before the change; adding a present name or removing an absent one
        // leaves it the same but still writes.
        Set<String> set = configPrefs.getStringSet("my_fav_group2", new HashSet<String>());
        set = new HashSet<>(set);
        if (isAdd) {
            set.add(name);
        } else {
            set.remove(name);
        }
        putStringSet(configPrefs, "my_fav_group2", set);
    }

    public void setFavGroups(List<Integer> fav_groups) {
        // Replaces the whole favourite set; ids are stored as decimal strings, so isFavGroup("12")
        // matches id 12.
        HashSet<String> set = new HashSet<>();
        for (Integer group_id : fav_groups) {
            set.add(String.valueOf(group_id));
        }
        putStringSet(configPrefs, "my_fav_group2", set);
    }

    public final void removeTodoItem(int item) {
        // getTodoList returns null when the stored list is missing or from another day, and then
        // nothing is changed.
        ArrayList<Integer> list = getTodoList();
        if (list == null)
            return;
        int index = list.indexOf(item);
        // remove(int) removes by position, which is why the index is looked up first; calling
        // list.remove(item) with the int would also remove by position, not by value.
        if (index >= 0)
            list.remove(index);
        saveTodoList(list);
    }

    public final void addTodoItem(int item) {
        // Works only when a list for today already exists; with a missing or stale list the item
        // is not added and nothing is written.
        ArrayList<Integer> list = getTodoList();
        if (list == null)
            return;
        int index = list.indexOf(item);
        if (index < 0)
            list.add(item);
        saveTodoList(list);
    }

    /**
     * 待办事项以逗号分隔保存, 最后一项为保存当天的日期
     */
    public void saveTodoList(ArrayList<Integer> list) {
        // Example: [3, 7] is stored as "3,7,<today>", and an empty or null list as "<today>"
        // alone; the trailing date lets getTodoList discard a list saved on an earlier day.
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (Integer id : list) {
                builder.append(id).append(",");
            }
        }
        builder.append(DateUtils.formatToday());
        putString(configPrefs, "TODOList", builder.toString());
    }

    /**
     * Returns null for a missing value or when the last comma part is not today's date; otherwise
     * the earlier parts are parsed, so "3,7,<today>" gives [3, 7]. Empty parts are skipped, and a
     * non-numeric part makes Integer.parseInt throw NumberFormatException.
     */
    public ArrayList<Integer> getTodoList() {
        String todoList = configPrefs.getString("TODOList", "");
        new StringBuilder().append("todoList:").append(todoList);
        if (TextUtils.isEmpty(todoList))
            return null;
        String temp[] = todoList.split(",");
        int length = temp.length;
        String todayStr = DateUtils.formatToday();
        if (!todayStr.equals(temp[length - 1])) {
            return null;
        }
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < length - 1; i++)
            if (!TextUtils.isEmpty(temp[i]))
                list.add(Integer.parseInt(temp[i]));
        return list;
    }

    public void markPostRead(@Nullable String id) {
        // Read posts share the 200-entry capped list behaviour of addToStringList.
        addToStringList(configPrefs, "has_readed_post", id);
    }

    public boolean hasReadPost(@Nullable String id) {
        return isStringInList(configPrefs, "has_readed_post", id);
    }

    public static void setPostDetailMoodClicked(boolean value) {
        putBoolean(getInstance().configPrefs, "PostDetailMoodClicked", value);
    }

    public static boolean isPostDetailMoodClicked() {
        return getInstance().configPrefs.getBoolean("PostDetailMoodClicked", false);
    }

    public void setLock(String lock) {
        putString(configPrefs, "Lock", lock);
    }

    public String getLock() {
        return configPrefs.getString("Lock", "");
    }

    public static void setFieldText(@Nullable String field) {
        // A null field removes the key, and getFieldText then returns "".
        putString(getInstance().configPrefs, "field", field);
    }

    @NonNull
    public static String getFieldText() {
        return getInstance().configPrefs.getString("field", "");
    }

    public void markDailyPushRead(@Nullable String id) {
        addToStringList(configPrefs, "has_readed_daily_push", id);
    }

    public static void setPermissionDeniedNeverAsk(@NonNull String permission, boolean isNeverAsk) {
        // The stored set is copied before the change; true adds the permission name, false removes
        // it, and the whole set is written back.
        Set<String> neverAskPermissions = getInstance().machinePrefs.
                getStringSet("PermissionDeniedNeverAsk", new HashSet<String>());
        neverAskPermissions = new HashSet<>(neverAskPermissions);
        if (isNeverAsk) {
            neverAskPermissions.add(permission);
        } else {
            neverAskPermissions.remove(permission);
        }
        putStringSet(getInstance().machinePrefs, "PermissionDeniedNeverAsk", neverAskPermissions);
    }

    public static boolean isPermissionDeniedNeverAsk(@NonNull String permission) {
        Set<String> neverAskPermissions = getInstance().machinePrefs.
                getStringSet("PermissionDeniedNeverAsk", new HashSet<String>());
        // Membership test only; the set returned by getStringSet is not changed here.
        return neverAskPermissions.contains(permission);
    }

    public static String getError() {
        return getInstance().machinePrefs.getString("Error", "");
    }

    public static void setError(String error) {
        putString(getInstance().machinePrefs, "Error", error);
    }

    @NonNull
    public static HashMap<Long, Long> getTempSuggestionOfSex() {
        // The TypeToken passes HashMap<Long, Long> as the target type, so keys and values come
        // back as Long; a null parse result becomes an empty, mutable map.
        HashMap<Long, Long> map = (HashMap<Long, Long>) JsonUtils.fromJsonType(getInstance().configPrefs.getString("TempSuggestionOfSex", ""),
                new TypeToken<HashMap<Long, Long>>() {
                }.getType());
        return map == null ? new HashMap<>() : map;
    }

    public static void putTempSuggestionOfSex(long key, long value) {
        // Read-modify-write of the whole map; an existing key gets the new value.
        HashMap<Long, Long> map = getTempSuggestionOfSex();
        map.put(key, value);
        String json = JsonUtils.toJsonString(map);
        putString(getInstance().configPrefs, "TempSuggestionOfSex", json);
    }

    /**
     * 移除值在列表中的条目
     */
    public static void removeTempSuggestionOfSexByValues(@NonNull List<Long> values) {
        HashMap<Long, Long> map = getTempSuggestionOfSex();
        // Entries are removed through the iterator, because removing from the map inside a
        // for-each over entrySet throws ConcurrentModificationException. Example: {1→5, 2→6, 3→5}
        // with values [5] leaves {2→6}. The map is written back even when nothing was removed.
        Iterator<Map.Entry<Long, Long>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            if (values.contains(iterator.next().getValue())) {
                iterator.remove();
            }
        }
        String json = JsonUtils.toJsonString(map);
        putString(getInstance().configPrefs, "TempSuggestionOfSex", json);
    }

    @NonNull
    public static long[] getHcgLastReportTipTime() {
        // Same "a@b" layout as parseIntPair but parsed as longs; anything other than exactly two
        // parts gives {0, 0}.
        String[] parts = getInstance().configPrefs.getString("HcgLastReportTipTime", "").split("@");
        long[] times = new long[2];
        if (parts.length == 2) {
            times[0] = StringUtils.toLongOrDefault(parts[0], 0L);
            times[1] = StringUtils.toLongOrDefault(parts[1], 0L);
        }
        return times;
    }

    public static void setHcgLastReportTipTime(long first, long second) {
        String value = first + "@" + second;
        putString(getInstance().configPrefs, "HcgLastReportTipTime", value);
    }

    public static void setClickShareVipTimestamp(String key, long timestamp) {
        // One timestamp per key: key "a" is stored under "ClickShareVipTimestamp-a".
        putLong(getInstance().configPrefs, "ClickShareVipTimestamp-" + key, timestamp);
    }

    /**
     * 距上次点击超过30天
     */
    public static boolean isClickShareVipExpired(String key) {
        return DateUtils.daysSince(getInstance().configPrefs.getLong("ClickShareVipTimestamp-" + key, 0L)) >= 30L;
    }

    public static void incrementAddRecordGuide() {
        // The counter lives in machinePrefs, so it is shared across accounts on the device.
        int count = getInstance().machinePrefs.getInt("AddRecordGuide", 0);
        putInt(getInstance().machinePrefs, "AddRecordGuide", count + 1);
    }

    public static boolean shouldShowAddRecordGuide() {
        // True for counts 0, 1 and 2; after three increments it stays false.
        return getInstance().machinePrefs.getInt("AddRecordGuide", 0) < 3;
    }

    public static void setClickedToolsId(String ids) {
        putString(getInstance().configPrefs, "ClickedToolsID", ids);
    }

    @NonNull
    public static String getClickedToolsId() {
        return getInstance().configPrefs.getString("ClickedToolsID", "");
    }

    public static void setShowWeekChangeNotifyTimestamp(long timestamp) {
        putLong(getInstance().configPrefs, "ShowWeekChangeNotifyTimestamp", timestamp);
    }

    public static boolean isWeekChangeNotifiedToday() {
        // Exact match with DateUtils.todaySeconds(), so the stored timestamp must come from that
        // same function, not from a running clock.
        long timestamp = getInstance().configPrefs.getLong("ShowWeekChangeNotifyTimestamp", 0L);
        return DateUtils.todaySeconds() == timestamp;
    }

    public static boolean isShowVipNotifyDialog() {
        return getInstance().configPrefs.getBoolean("ShowVipNotifyDialog", true);
    }

    public static void disableVipNotifyDialog() {
        putBoolean(getInstance().configPrefs, "ShowVipNotifyDialog", false);
    }

    public int getShowMainDialogStatus() {
        return configPrefs.getInt("showMainDialogStatus", 0);
    }

    public void setShowMainDialogStatus(int status) {
        putInt(configPrefs, "showMainDialogStatus", status);
    }

    public void saveAdvertiseData(@NonNull List<AdvertiseType> list) {
        // Runs on the computation scheduler, unlike the io-based savers.
        io.reactivex.Completable.fromAction(() -> saveAdvertiseDataSync(list)).subscribeOn(Schedulers.computation()).subscribe();
    }

    public final void saveAdvertiseDataSync(List<AdvertiseType> list) throws Exception {
        // An empty list leaves the previous data in place rather than storing "[]".
        if (!list.isEmpty()) {
            String json = JsonUtils.toJsonString(list);
            putString(machinePrefs, "AdvertiseData", json);
        }
    }

    public String getAdvertiseData() {
        return machinePrefs.getString("AdvertiseData", "");
    }

    public void clearGroupStatistics() {
        // Resets to an empty set rather than removing the key.
        putStringSet(machinePrefs, "GroupStatistics", new HashSet<>());
    }

    public Set<String> getGroupStatistics() {
        return machinePrefs.getStringSet("GroupStatistics", new HashSet<>());
    }

    public void addGroupStatistics(String item) {
        // Copied before adding, so the set from getStringSet is not changed in place.
        Set<String> set = new HashSet<>(getGroupStatistics());
        set.add(item);
        putStringSet(machinePrefs, "GroupStatistics", set);
    }

    public String getSongZiLingMiaoImgUrl() {
        return configPrefs.getString("songzilingmiao_img_url", "");
    }

    public void setSongZiLingMiaoImgUrl(String url) {
        putString(configPrefs, "songzilingmiao_img_url", url);
    }

    /**
     * An empty stored string makes Gson return null, which is emitted as an empty list, since
     * onNext(null) would break the Observable contract.
     */
    public final void loadHomeFeed(ObservableEmitter<List<FeedFlowEntity1.Content>> emitter) throws Exception {
        // Per-user key: uid 42 reads "42#HomeFeed".
        String json = machinePrefs.getString(getUid() + "#HomeFeed", "");
        List<FeedFlowEntity1.Content> list = new Gson().fromJson(json, new TypeToken<List<FeedFlowEntity1.Content>>() {
        }.getType());
        emitter.onNext(list == null ? Collections.emptyList() : list);
    }

    public io.reactivex.Observable<List<FeedFlowEntity1.Content>> loadHomeFeedObservable() {
        // Reads on io and delivers on the main thread; loadHomeFeed emits one onNext and no
        // completion.
        return io.reactivex.Observable.create((ObservableEmitter<List<FeedFlowEntity1.Content>> emitter) -> loadHomeFeed(emitter))
                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public void saveHomeFeed(List<FeedFlowEntity1.Content> list) {
        io.reactivex.Completable.fromAction(() -> saveHomeFeedSync(list)).subscribeOn(Schedulers.io()).subscribe();
    }

    public final void saveHomeFeedSync(List<FeedFlowEntity1.Content> list) throws Exception {
        // Gson writes a null list as the text "null", which Gson reads back as null and
        // loadHomeFeed then turns into an empty list.
        String json = new Gson().toJson(list);
        String value = json == null ? "" : json;
        putString(machinePrefs, getUid() + "#HomeFeed", value);
    }

    public long getAppStartTime() {
        return machinePrefs.getLong("appStartTime", 0L);
    }

    public void setAppStartTime(long time) {
        putLong(machinePrefs, "appStartTime", time);
    }

    public boolean isFirstInStore() {
        return configPrefs.getBoolean("is_first_in_store", true);
    }

    public void setFirstInStore(boolean value) {
        putBoolean(configPrefs, "is_first_in_store", value);
    }

    public int getSyncedRecord() {
        return configPrefs.getInt("SyncedRecord", 0);
    }

    public void setSyncedRecord(int value) {
        putInt(configPrefs, "SyncedRecord", value);
    }

    public boolean isFirstInTempAnalyser() {
        return configPrefs.getBoolean("FirstInTempAnalyser", true);
    }

    public void setFirstInTempAnalyser(boolean value) {
        putBoolean(configPrefs, "FirstInTempAnalyser", value);
    }

    public final void loadTestTubeCountries(SingleEmitter<List<CountryBean>> emitter) throws Exception {
        // Gson returns null for the empty default, which becomes an empty list before onSuccess.
        String json = machinePrefs.getString("TestTubeCountrys", "");
        List<CountryBean> list = new Gson().fromJson(json, new TypeToken<List<CountryBean>>() {
        }.getType());
        emitter.onSuccess(list == null ? Collections.emptyList() : list);
    }

    @NonNull
    public io.reactivex.Single<List<CountryBean>> loadTestTubeCountriesSingle() {
        return io.reactivex.Single.create((SingleEmitter<List<CountryBean>> emitter) -> loadTestTubeCountries(emitter))
                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public void saveTestTubeCountries(@NonNull List<CountryBean> list) {
        io.reactivex.Completable.fromAction(() -> saveTestTubeCountriesSync(list)).subscribeOn(Schedulers.io()).subscribe();
    }

    public final void saveTestTubeCountriesSync(List<CountryBean> list) throws Exception {
        String json = JsonUtils.toJsonString(list);
        putString(machinePrefs, "TestTubeCountrys", json);
    }

    public final void loadClinic(SingleEmitter<Clinic> emitter) throws Exception {
        // Parses the stored JSON as a Clinic and hands the result to onSuccess; loadClinicSingle
        // reads on io and delivers on the main thread.
        String json = machinePrefs.getString("ClinicInfos", "");
        emitter.onSuccess(new Gson().fromJson(json, new TypeToken<Clinic>() {
        }.getType()));
    }

    @NonNull
    public io.reactivex.Single<Clinic> loadClinicSingle() {
        return io.reactivex.Single.create((SingleEmitter<Clinic> emitter) -> loadClinic(emitter))
                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public void saveClinic(@NonNull Clinic clinic) {
        io.reactivex.Completable.fromAction(() -> saveClinicSync(clinic)).subscribeOn(Schedulers.io()).subscribe();
    }

    public final void saveClinicSync(Clinic clinic) throws Exception {
        String json = JsonUtils.toJsonString(clinic);
        putString(machinePrefs, "ClinicInfos", json);
    }

    public boolean isFirstTakeOvPic() {
        return configPrefs.getBoolean("FirstTakeOvPic", true);
    }

    public void setFirstTakeOvPic(boolean value) {
        putBoolean(configPrefs, "FirstTakeOvPic", value);
    }

    public boolean isHardwareTokenFailed(int hardwareId) {
        // Hardware ids are stored as decimal strings in a set: 17 is stored as "17".
        return configPrefs.getStringSet("HardwareTokenFailedSet", new HashSet<>()).contains("" + hardwareId);
    }

    public void setHardwareTokenFailed(int hardwareId, boolean failed) {
        // Copied before the change; failed true adds the id, false removes it.
        Set<String> set = configPrefs.getStringSet("HardwareTokenFailedSet", new HashSet<>());
        set = new HashSet<>(set);
        if (failed) {
            set.add("" + hardwareId);
        } else {
            set.remove("" + hardwareId);
        }
        putStringSet(configPrefs, "HardwareTokenFailedSet", set);
    }

    public int getLastVideoId() {
        // -1 when no video id was stored.
        return configPrefs.getInt("lastVideoId", -1);
    }

    public void setLastVideoId(int id) {
        putInt(configPrefs, "lastVideoId", id);
    }

    public void removeMachinePreference(@NonNull String key) {
        // Goes through removeKey, the same single-key removal used for configPrefs.
        removeKey(machinePrefs, key);
    }

    public final void removeKey(@NonNull SharedPreferences sp, @NonNull String key) {
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }

    public void removePreference(@NonNull String key) {
        removeKey(configPrefs, key);
    }

    public int getAcceptNews() {
        return configPrefs.getInt("isAcceptNews", -1);
    }

    public void setAcceptNews(int value) {
        putInt(configPrefs, "isAcceptNews", value);
    }

    public boolean isShowMeritBox() {
        return configPrefs.getBoolean("showMeritBox", true);
    }

    public void setShowMeritBox(boolean value) {
        putBoolean(configPrefs, "showMeritBox", value);
    }

    @NonNull
    public String[] getLoginPhone() {
        // toArray into a length-2 array: with two stored parts both slots are filled; with one,
        // slot 1 is null; with none, both are null, since toArray nulls the slot after the last
        // element; more than two parts return a longer array.
        return getStringList(configPrefs, "loginPhone", ",").toArray(new String[2]);
    }

    public void setLoginPhone(@NonNull String first, @NonNull String second) {
        // Stored as "first,second"; a comma inside either value splits differently on read.
        putStringList(configPrefs, "loginPhone", Arrays.asList(new String[]{first, second}), ",");
    }

    /**
     * Returns the set held by SharedPreferences; addReadBook copies it before adding and storing.
     */
    public Set<String> getReadBooks() {
        return configPrefs.getStringSet("RaediedBooks", new HashSet<>());
    }

    public void addReadBook(String book) {
        Set<String> set = new HashSet<>(getReadBooks());
        set.add(book);
        putStringSet(configPrefs, "RaediedBooks", set);
    }

    public String getSessionCookieName() {
        return configPrefs.getString("sessionCookieName", "");
    }

    public void setSessionCookieName(String name) {
        putString(configPrefs, "sessionCookieName", name);
    }

    public void saveUser(User user) {
        // Null is ignored. Sex, uid, pregnancy, username and rename flag are written first, so
        // per-user keys built from getUid() use the new uid right away.
        if (user != null) {
            setSex(user.gender);
            setUid(user.uid);
            setPregnancy(user.pregnancy);
            setUsername(user.username);
            setIsRename(user.isrename);
            // The admin flag comes from a network call for the same uid and is written only when
            // onNext arrives, so isAdmin keeps its previous value until then.
            TServerImpl.getOtherUserInfo(CrazyApplication.getInstance(), String.valueOf(user.uid)).subscribe(new DialogErrorObserver<OtherUserInfo>() {
                @Override
                public void onNext(@NonNull OtherUserInfo info) {
                    super.onNext(info);
                    SPUtil.this.setIsAdmin(info.isAdmin());
                }
            });
        }
    }

    // Names the callers use for the members above, and the preferences that only they use.
    public static final int SEX_WOMAN = 0;
    /**
     * Sex codes: 0 for a woman, 1 for a man; the FEMALE, MALE and ROLE names are aliases of these
     * two values.
     */
    public static final int SEX_MAN = 1;
    public static final int SEX_FEMALE = SEX_WOMAN;
    public static final int SEX_MALE = SEX_MAN;
    public static final int ROLE_FEMALE = SEX_FEMALE;
    public static final int MENSES_TIP_MODE = 0;

    /**
     * Methods that only forward to getters and setters above read and write the same keys as their
     * targets.
     */
    public String getUserName() {
        return getUsername();
    }

    public String getUserAccount() {
        return getUsername();
    }

    public int getUID() {
        return getUid();
    }

    public static int getUserId() {
        return getInstance().getUid();
    }

    /**
     * User type is the stored sex and user mode the stored pregnancy value.
     */
    public int getUserType() {
        return getSex();
    }

    public int getUserMode() {
        return getPregnancy();
    }

    public String getMateID() {
        return configPrefs.getString("MateID", "");
    }

    public void setMateID(String mateId) {
        putString(configPrefs, "MateID", mateId);
    }

    public String getCuid() {
        return configPrefs.getString("Cuid", "");
    }

    public String getHeadImgPath() {
        return configPrefs.getString("HeadImgPath", "");
    }

    public void setHeadImgPath(String path) {
        putString(configPrefs, "HeadImgPath", path);
    }

    public String getHeadOtherImgPath() {
        return configPrefs.getString("HeadOtherImgPath", "");
    }

    public void setHeadOtherImgPath(String path) {
        putString(configPrefs, "HeadOtherImgPath", path);
    }

    public boolean hasNewMsg() {
        return configPrefs.getBoolean("HasNewMsg", false);
    }

    public void setHasNewMsg(boolean value) {
        putBoolean(configPrefs, "HasNewMsg", value);
    }

    public int getIsAcceptNews() {
        return getAcceptNews();
    }

    public void setIsAcceptNews(int value) {
        setAcceptNews(value);
    }

    public void setIsShake(boolean value) {
        setShake(value);
    }

    public boolean getNotificationShake() {
        return isShake();
    }

    public boolean getNotificationSound() {
        return isSound();
    }

    /**
     * Account-level visitor flag in configPrefs, separate from the device-level one read by
     * isVisitorInMachine; updateVisitorFlag copies the latter into this one.
     */
    public boolean isVisitor() {
        return configPrefs.getBoolean("IsVisitor", false);
    }

    public void setVisitor(boolean value) {
        putBoolean(configPrefs, "IsVisitor", value);
    }

    /**
     * Copies the device's visitor flag to the account.
     */
    public void updateVisitorFlag() {
        setVisitor(isVisitorInMachine());
    }

    public String getVisitorName() {
        // Visitor name, password and uid live in machinePrefs, so they stay after
        // clearConfigPrefs; clearVisitorPrefs removes them.
        return machinePrefs.getString("VisitorName", "");
    }

    public void setVisitorName(String name) {
        putString(machinePrefs, "VisitorName", name);
    }

    public String getVisitorPwd() {
        return machinePrefs.getString("VisitorPwd", "");
    }

    public void setVisitorPwd(String pwd) {
        putString(machinePrefs, "VisitorPwd", pwd);
    }

    public void setVisitorUid(int uid) {
        putInt(machinePrefs, "VisitorUid", uid);
    }

    public void setVisitorLogin(boolean value) {
        putBoolean(machinePrefs, "VisitorLogin", value);
    }

    public void setAccountLogin(String account, boolean value) {
        // One flag per account name, e.g. "AccountLogin#user1".
        putBoolean(machinePrefs, "AccountLogin#" + account, value);
    }

    /**
     * The login checks below all forward to isLoggedIn: a non-empty access token.
     */
    public boolean isLogin() {
        return isLoggedIn();
    }

    public boolean isNotLogin() {
        return !isLoggedIn();
    }

    public boolean hasAccessToken() {
        return isLoggedIn();
    }

    public boolean isAccountExists() {
        return isLoggedIn();
    }

    public String getToken() {
        return getAccessToken();
    }

    /**
     * Password and lock password both read and write the "Lock" key.
     */
    public String getPassword() {
        return getLock();
    }

    public void setPassword(String password) {
        setLock(password);
    }

    public String getLockPwd() {
        return getLock();
    }

    public String getCookie() {
        return configPrefs.getString("Cookie", "");
    }

    public String getIp() {
        return configPrefs.getString("Ip", "");
    }

    public String getOpenIMUserId() {
        return configPrefs.getString("OpenIMUserId", "");
    }

    public void setOpenIMUserId(String userId) {
        putString(configPrefs, "OpenIMUserId", userId);
    }

    public String getOpenIMPassword() {
        return configPrefs.getString("OpenIMPassword", "");
    }

    public void setOpenIMPassword(String pwd) {
        putString(configPrefs, "OpenIMPassword", pwd);
    }

    public void setOpenIMUserIdList(String ids) {
        putString(configPrefs, "OpenIMUserIdList", ids);
    }

    public void setOpenIMAdmin(boolean value) {
        putBoolean(configPrefs, "OpenIMAdmin", value);
    }

    /**
     * These reads use keys other than their names suggest: isOpenIMUnrestricted reads
     * "OpenIMAdmin", isOpenIMChatAllowed reads "OauthBinded" and isOpenIMChatLimited reads
     * "OpenIMBlocked"; the setters beside them write the same keys.
     */
    public boolean isOpenIMUnrestricted() {
        return configPrefs.getBoolean("OpenIMAdmin", false);
    }

    public void setOauthBinded(boolean value) {
        putBoolean(configPrefs, "OauthBinded", value);
    }

    public boolean isOpenIMChatAllowed() {
        return configPrefs.getBoolean("OauthBinded", false);
    }

    public void setOpenIMBlocked(boolean value) {
        putBoolean(configPrefs, "OpenIMBlocked", value);
    }

    public boolean isOpenIMChatLimited() {
        return configPrefs.getBoolean("OpenIMBlocked", false);
    }

    public void setBlockEnabled(boolean value) {
        putBoolean(configPrefs, "BlockEnabled", value);
    }

    public BBSUserInfo getBBSUserInfo() {
        // The save names here all go to saveBbsUserInfo, so null is ignored and the work runs on
        // the io scheduler.
        return getBbsUserInfo();
    }

    public void setBBSUserInfo(BBSUserInfo bbsUserInfo) {
        saveBbsUserInfo(bbsUserInfo);
    }

    public void saveBBSUserInfo(BBSUserInfo bbsUserInfo) {
        saveBbsUserInfo(bbsUserInfo);
    }

    public void saveUserInfo(BBSUserInfo bbsUserInfo) {
        saveBbsUserInfo(bbsUserInfo);
    }

    public void saveUserInfo(User user) {
        saveUser(user);
    }

    public boolean isVip() {
        return isUserVip();
    }

    public void setPlan(int plan) {
        putInt(configPrefs, "Plan", plan);
    }

    public boolean isFirstInMethod(int method) {
        // One key per method number: method 3 gives "FirstInMethod3". The setter can only store
        // false, so each reads true until it is set once.
        return machinePrefs.getBoolean("FirstInMethod" + method, true);
    }

    public void setFirstInMethod(int method) {
        putBoolean(machinePrefs, "FirstInMethod" + method, false);
    }

    public boolean isFirstInMain2() {
        return isFirstInMainEmpty();
    }

    public int getMinBloodDays() {
        // Period and blood day aliases; the Days and Length variants read the same CustmerPeriod
        // keys.
        return getBloodMinDays();
    }

    public int getMaxBloodDays() {
        return getBloodMaxDays();
    }

    public int getMinPeriodDays() {
        return getCustomerPeriodMin();
    }

    public int getMaxPeriodDays() {
        return getCustomerPeriodMax();
    }

    public int getMinPeriodLength() {
        return getCustomerPeriodMin();
    }

    public int getMaxPeriodLength() {
        return getCustomerPeriodMax();
    }

    public Set<String> getDateKeys() {
        // Returns the set held by SharedPreferences; copy it before changing.
        return configPrefs.getStringSet("DateKeys", new HashSet<>());
    }

    public void markCalendarChanged() {
        saveCalendarModify();
    }

    public String getTempClockTime() {
        return getTempAlarm();
    }

    public String getTempAlarmTime() {
        return getTempAlarm();
    }

    public boolean isTempAlarmEnabled() {
        return isTempAlarmStatus();
    }

    public boolean hasTempAlarmOpened() {
        return isTempAlarmStatus();
    }

    public boolean isCoerceTempAlarmEnabled() {
        return isCoerceRemindStatus();
    }

    public String getOvulationPaperClockTime() {
        return getPaperAlarm();
    }

    public String getPaperAlarmTime() {
        return getPaperAlarm();
    }

    public boolean isOvulationPaperAlarmEnabled() {
        return isPaperAlarmStatus();
    }

    public boolean hasPaperAlarmOpened() {
        return isPaperAlarmStatus();
    }

    public String getBUltrasoundClockTime() {
        return getBscanAlarm();
    }

    public String getBscanAlarmTime() {
        return getBscanAlarm();
    }

    public boolean isBUltrasoundAlarmEnabled() {
        return isBscanAlarmStatus();
    }

    public boolean hasBscanAlarmOpened() {
        return isBscanAlarmStatus();
    }

    public boolean isContinuityNotifyDue() {
        return isContinuityNotifyOverFive();
    }

    public ArrayList<Integer> getToDoList() {
        return getTodoList();
    }

    public void setToDoList(ArrayList<Integer> list) {
        saveTodoList(list);
    }

    public String getCustomerTODO() {
        return configPrefs.getString("CustomerTODO", "");
    }

    public String getToDoAppRecInfo() {
        return configPrefs.getString("ToDoAppRecInfo", "");
    }

    public void setToDoAppRecInfo(String id) {
        putString(configPrefs, "ToDoAppRecInfo", id);
    }

    public String getTimeZoneId() {
        return getCurrentTimeZoneId();
    }

    public String getUserTimeZone() {
        return getCurrentTimeZoneId();
    }

    public void setTimeZoneId(String value) {
        setCurrentTimeZoneId(value);
    }

    public void setOrginTimeZone(int timeZone) {
        setOriginTimeZone(timeZone);
    }

    public String getSkinUrl() {
        return configPrefs.getString("SkinUrl", "");
    }

    public void setSkinUrl(String url) {
        putString(configPrefs, "SkinUrl", url);
    }

    public String getHomeSkinJson(String defaultValue) {
        return getHomeSkin(defaultValue);
    }

    public String getSkinImageCount(String defaultValue) {
        return getHomeSkinNum(defaultValue);
    }

    public void setSkinImageCount(String count) {
        setHomeSkinNum(count);
    }

    public boolean isMeritBoxShown() {
        return isShowMeritBox();
    }

    public void setMeritBoxShown(boolean value) {
        setShowMeritBox(value);
    }

    public boolean isFeedFlowHidePost(@Nullable String id) {
        return isFeedHidePost(id);
    }

    public void setFeedFlowHidePostId(@Nullable String id) {
        hideFeedPostId(id);
    }

    public boolean isFeedFlowHideAd(@Nullable String id) {
        return isFeedHideAd(id);
    }

    public void setFeedFlowHideAdId(@Nullable String id) {
        hideFeedAdId(id);
    }

    public boolean isAskTipShown() {
        return configPrefs.getBoolean("AskTipShown", false);
    }

    public void setAskTipShown(boolean value) {
        putBoolean(configPrefs, "AskTipShown", value);
    }

    public boolean isTipsShown() {
        return configPrefs.getBoolean("TipsShown", false);
    }

    public void setTipsShown() {
        putBoolean(configPrefs, "TipsShown", true);
    }

    public boolean isUserStatusRecordedToday() {
        return DateUtils.formatToday().equals(configPrefs.getString("UserStatusRecordDate", ""));
    }

    public void updateUserStatusRecordDate() {
        putString(configPrefs, "UserStatusRecordDate", DateUtils.formatToday());
    }

    public String getSharePopShowDate() {
        return configPrefs.getString("SharePopShowDate", "");
    }

    public void setSharePopShowDate(String date) {
        putString(configPrefs, "SharePopShowDate", date);
    }

    public boolean isHideLhResult() {
        return configPrefs.getBoolean("HideLhResult", false);
    }

    public boolean isRestrictedMode() {
        return configPrefs.getBoolean("RestrictedMode", false);
    }

    public String getChangePhoneTipsArg() {
        return configPrefs.getString("ChangePhoneTipsArg", "");
    }

    public void setShowNewerVideo(boolean value) {
        putBoolean(configPrefs, "ShowNewerVideo", value);
    }

    public void setNeedShowGuide(boolean value) {
        putBoolean(machinePrefs, "NeedShowGuide", value);
    }

    public void setYunjiTime(long time) {
        putLong(configPrefs, "YunjiTime", time);
    }

    public void setUninstalled(boolean value) {
        putBoolean(machinePrefs, "Uninstalled", value);
    }

    public void setResetRequired(boolean value) {
        putBoolean(machinePrefs, "ResetRequired", value);
    }

    public void setPostImageEnabled(boolean value) {
        setPostImageLimit(value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getInstance().configPrefs.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        putBoolean(getInstance().configPrefs, key, value);
    }

    public static void clearMachineConfig() {
        clearMachinePrefs();
    }

    public static void setPushToken(String token) {
        putString(getInstance().machinePrefs, "PushToken", token);
    }

    public int getPushAliasId() {
        // The push alias is the uid, 0 before setUid runs.
        return getUid();
    }

    public void setHuaweiAndMeizuPush(String json) {
        putString(configPrefs, "HuaweiAndMeizuPush", json);
    }

    public void setLastWeChatPayOrderTypeAndTradeNo(int type, String tradeNo) {
        setLastWeChatPayOrderType(type, tradeNo);
    }

    public int getLastWeChatPayOrderType(String tradeNo) {
        return getWeChatPayOrderType(tradeNo);
    }

    public void setLastWeChatPayLogidAndTradeNo(String logid, String tradeNo) {
        setLastWeChatPayLogId(logid, tradeNo);
    }

    public String getLastWeChatPayLogid(String tradeNo) {
        return getWeChatPayLogId(tradeNo);
    }

    public void setApkDownloading(boolean value) {
        putBoolean(machinePrefs, "ApkDownloading", value);
    }

    public String getApkName() {
        return machinePrefs.getString("DownloadApkTitle", "");
    }

    public void setDownloadApkTitle(String title) {
        putString(machinePrefs, "DownloadApkTitle", title);
    }

    public int getDownloadDataCount() {
        return configPrefs.getInt("DownloadDataCount", 0);
    }

    public void setDownloadDataCount(int count) {
        putInt(configPrefs, "DownloadDataCount", count);
    }

    public void setHardwareNoData(int hardwareId, boolean noData) {
        // One flag per hardware id: id 17 gives "HardwareNoData17".
        putBoolean(configPrefs, "HardwareNoData" + hardwareId, noData);
    }

    public void setDefaultHardware(SyncableHardware hardware) {
        saveDefaultHardware(hardware);
    }

    public Set<String> getForumViewsLogs() {
        // Forum view logs are the GroupStatistics set under another name.
        return getGroupStatistics();
    }

    public void clearForumViewsLogs() {
        clearGroupStatistics();
    }

    public io.reactivex.Observable<List<FeedFlowEntity1.Content>> getHomeFeed() {
        return loadHomeFeedObservable();
    }

    public io.reactivex.Single<List<CountryBean>> loadCountriesObservable() {
        return loadTestTubeCountriesSingle();
    }

    public io.reactivex.Single<Clinic> loadClinicInfoObservable() {
        return loadClinicSingle();
    }

    /**
     * Lh readings of one group (1 = existing values, 2 = new values), oldest first, stored as JSON.
     */
    public String getLhListText(int group) {
        return configPrefs.getString("LhList" + group, "");
    }

    @NonNull
    public List<LhEntity> getLhList(int group) {
        // Gson returns null for the empty default, which becomes a new empty list; the result is
        // mutable so addLh can append to it.
        List<LhEntity> list = new Gson().fromJson(getLhListText(group), new TypeToken<List<LhEntity>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void addLh(LhEntity lhEntity, int group) {
        // Read-modify-write: the reading is appended at the end, keeping oldest first, and the
        // whole list is stored again as JSON.
        List<LhEntity> list = getLhList(group);
        list.add(lhEntity);
        putString(configPrefs, "LhList" + group, new Gson().toJson(list));
    }

    public void clearLhList(int group) {
        // Removes the group's key, so getLhList then returns an empty list.
        removeKey(configPrefs, "LhList" + group);
    }

    public int getStableLh() {
        // LhEntity.LH_INVALID is returned until a stable value is set.
        return configPrefs.getInt("StableLh", LhEntity.LH_INVALID);
    }

    public void setStableLh(int lh) {
        putInt(configPrefs, "StableLh", lh);
    }

    public String getHuaweiAndMeizuPush() {
        return configPrefs.getString("HuaweiAndMeizuPush", "");
    }

    /** The mall (red packet) reminder counts as set while this process holds its alarm. */
    public boolean isMallAlarmSet() {
        return AlarmNotifier.pendingIntents.get(13033) != null;
    }

    public long getPhoneStatePermissionTime() {
        return machinePrefs.getLong("PhoneStatePermissionTime", 0L);
    }

    public void savePhoneStatePermissionTime() {
        // Stored in milliseconds from System.currentTimeMillis, unlike the second-based times
        // elsewhere in this class.
        putLong(machinePrefs, "PhoneStatePermissionTime", System.currentTimeMillis());
    }

    public boolean isAppListUploadEnabled() {
        return configPrefs.getBoolean("AppListUploadEnabled", false);
    }

    public String getUploadedAppList() {
        return configPrefs.getString("UploadedAppList", "");
    }

    public void setUploadedAppList(String json) {
        putString(configPrefs, "UploadedAppList", json);
    }

    public void setFirstRun3(boolean value) {
        putBoolean(machinePrefs, "FirstRun3", value);
    }

    public boolean isHadShowGuide() {
        return machinePrefs.getBoolean("HadShowGuide", false);
    }

    public void setHadShowGuide(boolean value) {
        putBoolean(machinePrefs, "HadShowGuide", value);
    }

    public boolean isDownloadManagerStatus() {
        return configPrefs.getBoolean("DownloadManagerStatus", false);
    }

    public void setDownloadManagerStatus(boolean value) {
        putBoolean(configPrefs, "DownloadManagerStatus", value);
    }

    /**
     * Where the ovulation camera screen cuts the paper strip, in percent of the frame's height
     * (50 = its middle line); OvulationAjustmentActivity moves it up or down in steps.
     */
    public int getOvulationFrameScale() {
        return configPrefs.getInt("ovulationFrameScale", 50);
    }

    public void setOvulationFrameScale(int scale) {
        putInt(configPrefs, "ovulationFrameScale", scale);
    }

    /**
     * Calendar screen: whether the first-visit guide is still to be shown, and whether the period
     * report (query) button was tapped, after which its hint bubble is no longer shown.
     */
    public boolean isShowCalendarGuide() {
        return machinePrefs.getBoolean(getUid() + "#" + "showCalendarGuide", true);
    }

    public void setShowCalendarGuide(boolean show) {
        putBoolean(machinePrefs, getUid() + "#" + "showCalendarGuide", show);
    }

    public boolean isQueryClicked() {
        return machinePrefs.getBoolean(getUid() + "#" + "queryClicked", false);
    }

    public void setQueryClicked(boolean clicked) {
        putBoolean(machinePrefs, getUid() + "#" + "queryClicked", clicked);
    }

    /**
     * Ovulation camera: high (true, the default) or standard picture quality, and whether the
     * first-use guide is still to be shown.
     */
    public boolean isHdStandard() {
        return configPrefs.getBoolean("ovulationHdStandard", true);
    }

    public void setHdStandard(boolean hd) {
        putBoolean(configPrefs, "ovulationHdStandard", hd);
    }

    public boolean isShowTakePicGuide() {
        return configPrefs.getBoolean("showTakePicGuide", true);
    }

    public void setShowTakePicGuide(boolean show) {
        putBoolean(configPrefs, "showTakePicGuide", show);
    }

    // ---- names the sign-in, Me and home screens call ----

    public void setUID(int uid) {
        setUid(uid);
    }

    public void setUserName(String username) {
        setUsername(username);
    }

    /**
     * Writes the "Cookie" key that getCookie reads.
     */
    public void setCookie(String cookie) {
        putString(configPrefs, "Cookie", cookie);
    }

    public void setForceName(String name) {
        setForcename(name);
    }

    public void setAuthkey(String key) {
        setAuthKey(key);
    }

    public int getPeriodMin() {
        return getCustomerPeriodMin();
    }

    public void setPeriodMin(int min) {
        setCustomerPeriodMin(min);
    }

    public int getPeriodMax() {
        return getCustomerPeriodMax();
    }

    public void setPeriodMax(int max) {
        setCustomerPeriodMax(max);
    }

    public int getBloodDaysMin() {
        return getBloodMinDays();
    }

    public void setBloodDaysMin(int days) {
        setBloodMinDays(days);
    }

    public int getBloodDaysMax() {
        return getBloodMaxDays();
    }

    public void setBloodDaysMax(int days) {
        setBloodMaxDays(days);
    }

    public boolean isNotLoggedIn() {
        return !isLoggedIn();
    }

    public boolean needLogin() {
        return !isLoggedIn();
    }

    /** Records can be synced only for a signed-in user. */
    public boolean canSync() {
        return isLoggedIn();
    }

    public String getLastSyncDate() {
        return getSyncTime();
    }

    /** The last sync time in seconds, 0 when there was none. */
    public long getLastSyncTime() {
        String time = getSyncTime();
        try {
            // Example: " 123 " gives 123 after trim; "abc" gives 0 through the caught
            // NumberFormatException.
            return time == null ? 0 : Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setInitLastCycleDay(String day) {
        putString(configPrefs, "InitLastCycleDay", day);
    }

    public void setErrTipsDates(Set<String> dates) {
        // Overwrites the whole set, unlike addErrTipsShowedDates, which merges into it.
        putStringSet(configPrefs, "ErrTipsShowedDates", dates);
    }

    public boolean isVideoNew() {
        return configPrefs.getBoolean("VideoNew", true);
    }

    public void setVideoNew(boolean isNew) {
        putBoolean(configPrefs, "VideoNew", isNew);
    }

    public boolean isAppRateNew() {
        return configPrefs.getBoolean("AppRateNew", true);
    }

    public void setAppRateNew(boolean isNew) {
        putBoolean(configPrefs, "AppRateNew", isNew);
    }

    public boolean isRedPacketNew() {
        return configPrefs.getBoolean("RedPacketNew", true);
    }

    public void setRedPacketNew(boolean isNew) {
        putBoolean(configPrefs, "RedPacketNew", isNew);
    }

    public boolean isBindNew() {
        return configPrefs.getBoolean("BindNew", true);
    }

    public void setBindNew(boolean isNew) {
        putBoolean(configPrefs, "BindNew", isNew);
    }

    public boolean isWelfareNew() {
        // Reads the "WelfareRedPoint" key that setWelfareRedPoint writes; true until set false.
        return configPrefs.getBoolean("WelfareRedPoint", true);
    }

    public void setWelfareRedPoint(boolean show) {
        putBoolean(configPrefs, "WelfareRedPoint", show);
    }

    public boolean hasReceivedPregnantGift() {
        return configPrefs.getBoolean("ReceivedPregnantGift", false);
    }

    public boolean isHelpRead() {
        return configPrefs.getBoolean("HelpRead", false);
    }

    public void setHelpRead(boolean read) {
        putBoolean(configPrefs, "HelpRead", read);
    }

    public boolean isSmartAvgTemp() {
        return configPrefs.getBoolean("SmartAvgTemp", false);
    }

    public void setSmartAvgTemp(boolean smart) {
        putBoolean(configPrefs, "SmartAvgTemp", smart);
    }

    public int getScale() {
        return configPrefs.getInt("Scale", 0);
    }

    public void setScale(int scale) {
        putInt(configPrefs, "Scale", scale);
    }

    public void setSexRecordChanged(boolean changed) {
        putBoolean(configPrefs, "SexRecordChanged", changed);
    }

    public void setShowRecommendTip(boolean show) {
        putBoolean(configPrefs, "ShowRecommendTip", show);
    }

    public String getAdStatistics() {
        return getAdStatisticsJson();
    }

    /** The OpenIM account the server handed this user (IMManager signs in with it). */
    public String getOpenImUserId() {
        // Per-user keys in configPrefs built from the uid, e.g. "42#openImUserId";
        // clearConfigPrefs drops them along with the rest of the file.
        return configPrefs.getString(getUid() + "#openImUserId", "");
    }

    public void setOpenImUserId(String userId) {
        putString(configPrefs, getUid() + "#openImUserId", userId);
    }

    public String getOpenImUserPsw() {
        return configPrefs.getString(getUid() + "#openImUserPsw", "");
    }

    public void setOpenImUserPsw(String psw) {
        putString(configPrefs, getUid() + "#openImUserPsw", psw);
    }

    public boolean isYwUserAdmin() {
        return configPrefs.getBoolean(getUid() + "#ywUserAdmin", false);
    }

    public void setYwUserAdmin(boolean admin) {
        putBoolean(configPrefs, getUid() + "#ywUserAdmin", admin);
    }

    /** The ids of the users this user follows, joined by commas. */
    public String getUserFollowingIds() {
        return configPrefs.getString(getUid() + "#userFollowingIds", "");
    }

    public void setUserFollowingIds(String ids) {
        putString(configPrefs, getUid() + "#userFollowingIds", ids);
    }

    /** The IM service told that this user is muted (set when a send is refused). */
    public boolean isUserBlock() {
        return configPrefs.getBoolean(getUid() + "#userBlock", false);
    }

    public void setUserBlock(boolean block) {
        putBoolean(configPrefs, getUid() + "#userBlock", block);
    }

    /** The state a user's routing after login depends on: the sex saved with the user. */
    public static final int USER_STATE_DEFAULT = SEX_WOMAN;

    public int getUserState() {
        return getSex();
    }

    /** How the user logged in last: 1 Weibo or other, 2 QQ, 4 WeChat, 5 Facebook. */
    public void setLoginType(int type) {
        putInt(configPrefs, "LoginType", type);
    }

    public void setLoginFlag(boolean flag) {
        putBoolean(configPrefs, "LoginFlag", flag);
    }

    /** Forgets the visitor account kept on this machine (name, password, uid, login and visitor flags). */
    public static void clearVisitorPrefs() {
        // One editor and one apply, so the five removals are committed together.
        getInstance().machinePrefs.edit()
                .remove("visitor_in_machine")
                .remove("VisitorName")
                .remove("VisitorPwd")
                .remove("VisitorUid")
                .remove("VisitorLogin")
                .apply();
    }

    /** Whether the store's menu holds news not yet seen (the menu button shows a badge). */
    public boolean hasStoreMenuNews() {
        return configPrefs.getBoolean("StoreMenuNews", false);
    }

    public void setStoreMenuNews(boolean hasNews) {
        putBoolean(configPrefs, "StoreMenuNews", hasNews);
    }

    /** Whether the guide on another user's page is still to be shown (once). */
    public boolean isShowUserInfoGuide() {
        return configPrefs.getBoolean("ShowUserInfoGuide", true);
    }

    public void setShowUserInfoGuide(boolean show) {
        putBoolean(configPrefs, "ShowUserInfoGuide", show);
    }

    /** Set once a sex record has been saved; the record list then tells how to delete a record. */
    public void setHasSexRecord(boolean hasSexRecord) {
        putBoolean(configPrefs, "HasSexRecord", hasSexRecord);
    }

    public boolean isSexRecordTipEnabled() {
        return configPrefs.getBoolean("HasSexRecord", false);
    }

    /** Whether the tip on deleting a sex record has been shown. */
    public boolean isDeleteTipShown() {
        return configPrefs.getBoolean("DeleteSexRecordTipShown", false);
    }

    public void setDeleteTipShown(boolean shown) {
        putBoolean(configPrefs, "DeleteSexRecordTipShown", shown);
    }

    /** Day number on which the category ad was last closed; 0 when never. */
    public int getCategoryAdCloseDay() {
        return configPrefs.getInt("CategoryAdCloseDay", 0);
    }

    public void setCategoryAdCloseDay(int day) {
        putInt(configPrefs, "CategoryAdCloseDay", day);
    }

    /** The uid that a web page was last loaded for; a different current uid means the user changed. */
    public int getOldUid() {
        return machinePrefs.getInt("OldUid", 0);
    }

    public void setOldUid(int uid) {
        putInt(machinePrefs, "OldUid", uid);
    }
    /** The user mode (getUserMode) of a user who is not in pregnancy mode; it is the default. */
    public static final int MODE_NORMAL = 0;
    /** The semen report guide shows until the user has dismissed it once. */
    public boolean isShowSemenGuide() {
        return configPrefs.getBoolean("ShowSemenGuide", true);
    }

    public void setShowSemenGuide(boolean show) {
        putBoolean(configPrefs, "ShowSemenGuide", show);
    }

    /** The hormone report guide shows until the user has dismissed it once. */
    public boolean isShowHormoneGuide() {
        return configPrefs.getBoolean("ShowHormoneGuide", true);
    }

    public void setShowHormoneGuide(boolean show) {
        putBoolean(configPrefs, "ShowHormoneGuide", show);
    }

    /** Whether the hormone index help has been opened (the help button then loses its red point). */
    public boolean isHormoneHelpShown() {
        return configPrefs.getBoolean("HormoneHelpShown", false);
    }

    public void setHormoneHelpShown(boolean shown) {
        putBoolean(configPrefs, "HormoneHelpShown", shown);
    }

    /** Ovulation paper LH values are shown unless hidden; stored under the same key as isHideLhResult. */
    public boolean isShowLhValue() {
        return !isHideLhResult();
    }

    public void setShowLhValue(boolean show) {
        putBoolean(configPrefs, "HideLhResult", !show);
    }

    /** The red point on the ovulation help button, until the help was opened. */
    public boolean isShowOvulationHelpPoint() {
        return configPrefs.getBoolean("ShowOvulationHelpPoint", true);
    }

    public void setShowOvulationHelpPoint(boolean show) {
        putBoolean(configPrefs, "ShowOvulationHelpPoint", show);
    }

    /** The red point on the weight help button, until the help was opened. */
    public boolean isShowWeightHelpPoint() {
        return configPrefs.getBoolean("ShowWeightHelpPoint", true);
    }

    public void setShowWeightHelpPoint(boolean show) {
        putBoolean(configPrefs, "ShowWeightHelpPoint", show);
    }

    /** Whether the user has a B-scan service, as the server last told. */
    public boolean isBscanHasServe() {
        return configPrefs.getBoolean(getUid() + "#BscanHasServe", false);
    }

    public void setBscanHasServe(boolean hasServe) {
        putBoolean(configPrefs, getUid() + "#BscanHasServe", hasServe);
    }

    /** Ids of ovulation paper records the user hid from the list. */
    public Set<String> getHiddenOvulationIds() {
        // Returns a copy, so callers may change it freely; changes reach storage only through a
        // put.
        return new HashSet<>(configPrefs.getStringSet("HiddenOvulationIds", new HashSet<String>()));
    }

    public void clearHiddenOvulationIds() {
        // Stores an empty set rather than removing the key.
        putStringSet(configPrefs, "HiddenOvulationIds", new HashSet<String>());
    }

    /** The step of the ovulation paper guide the user has reached. */
    public void setStep(int step) {
        putInt(configPrefs, "OvulationGuideStep", step);
    }

    /** Removes one word from the search history (see addHistoryStr). */
    public void removeHistoryStr(@Nullable String string) {
        // Same normalization as addHistoryStr, so the text that was added is found again; null or
        // blank does nothing, and the list is written only when an entry was found.
        string = string == null ? "" : string.replace(",", " ").trim();
        if (TextUtils.isEmpty(string)) return;
        final ArrayList<String> historyStrings = getHistoryStrs();
        int index = Tools.indexOfString(historyStrings, string);
        if (index >= 0) {
            historyStrings.remove(index);
            putStringList(configPrefs, "history_strs2", historyStrings, ",");
        }
    }

    /** Whether the post-detail download banner still shows: until the user closes it (setSgyeDeleteTime). */
    public boolean isShowDownloadSgye() {
        // Storing 0 through setSgyeDeleteTime makes the banner show again.
        return configPrefs.getLong("SgyeDeleteTime", 0) == 0;
    }

    /** When the user closed the post-detail download banner. */
    public void setSgyeDeleteTime(long time) {
        putLong(configPrefs, "SgyeDeleteTime", time);
    }

    /** Whether hidden posts show their body anyway (a setting of the test builds, off by default). */
    public boolean isShowHiddenContent() {
        return configPrefs.getBoolean("ShowHiddenContent", false);
    }

    /** Whether the reply reminder at the end of a long post has been shown. */
    public boolean isViewPostFinishGuideShown() {
        return configPrefs.getBoolean("ViewPostFinishGuideShown", false);
    }

    public void setViewPostFinishGuideShown() {
        putBoolean(configPrefs, "ViewPostFinishGuideShown", true);
    }

    /** The woman's account, the one the pregnancy and period setup is for (a man's has nothing to set up). */
    public static final int SEX_PREGNANT = SEX_WOMAN;

    /** Whether the main screen's guide picture is still to be shown (true until setFirstInMain(false)). */
    public boolean isFirstInMain() {
        return machinePrefs.getBoolean("FirstInMain", true);
    }

    public void setFirstInMain(boolean value) {
        putBoolean(machinePrefs, "FirstInMain", value);
    }

    /** Whether the app has not yet reached its main screen on this device. */
    public boolean isFirstRun() {
        return machinePrefs.getBoolean("FirstRun", true);
    }

    public void setFirstRun(boolean value) {
        putBoolean(machinePrefs, "FirstRun", value);
    }

    /** The day (yyyy-MM-dd) the predicted-period reminder was last shown; "" before the first one. */
    public String getNotifyDate() {
        return configPrefs.getString("NotifyDate", "");
    }

    public void setNotifyDate(String date) {
        putString(configPrefs, "NotifyDate", date);
    }

    /** How many of the mate's private messages are unread; the chat screen sets it to 0 on opening. */
    public void setMateUnreadCount(int count) {
        putInt(configPrefs, "MateUnreadCount", count);
    }

    /** Whether the thermometer's quick measure mode is on; the quick measure screen saves it once the device confirms. */
    public boolean isQuickMeasureEnabled() {
        return configPrefs.getBoolean("QuickMeasureEnabled", false);
    }

    public void setQuickMeasureEnabled(Boolean enabled) {
        // A null Boolean is stored as false.
        putBoolean(configPrefs, "QuickMeasureEnabled", enabled != null && enabled);
    }

    /** The JSON of the thermometer records last uploaded; a sync uploads only when its JSON differs. */
    public String getLastUploadData() {
        return configPrefs.getString("LastUploadThermometerData", "");
    }

    /** The JSON list of thermometer record times already saved, or null when nothing is stored. */
    public String getSavedFilterData() {
        // The default is null rather than "", so callers can tell that nothing is stored.
        return configPrefs.getString("SavedThermometerFilterData", null);
    }

    /** Whether the store menu button still shows its red "news" dot; true until the menu is first opened. */
    public boolean isNewsRedDot() {
        return configPrefs.getBoolean("NewsRedDot", true);
    }

    public void setNewsRedDot(boolean show) {
        putBoolean(configPrefs, "NewsRedDot", show);
    }

    /** Account names typed at sign-in on this device, newest first (the login dialog's dropdown). */
    @NonNull
    public ArrayList<String> getHistoryUserNames() {
        return getStringList(machinePrefs, "HistoryUserNames", ",");
    }

    /** Puts a signed-in account name at the front of getHistoryUserNames, without duplicates; at most 100 kept. */
    public void addHistoryUserName(@Nullable String name) {
        name = name == null ? "" : name.replace(",", " ").trim();
        if (TextUtils.isEmpty(name)) return;
        final ArrayList<String> names = getHistoryUserNames();
        // ArrayList.remove(Object) drops the first equal entry; since this method keeps names
        // unique, the name then appears once, at the front. Example: [b, a], adding "a" gives [a,
        // b].
        names.remove(name);
        names.add(0, name);
        putStringList(machinePrefs, "HistoryUserNames", names.subList(0, Math.min(100, names.size())), ",");
    }

    /** Removes one account name from getHistoryUserNames. */
    public void removeHistoryUserName(@Nullable String name) {
        name = name == null ? "" : name.replace(",", " ").trim();
        // No blank check here: a blank name is normalized to "" and the list is written back only
        // if it held such an entry.
        final ArrayList<String> names = getHistoryUserNames();
        if (names.remove(name)) {
            putStringList(machinePrefs, "HistoryUserNames", names, ",");
        }
    }
}
