/*
 * Keeps in memory the contacts of one account, filed by lid into four maps: blocked contacts, type
 * 1 contacts, idTag 1 contacts and all the rest. Contacts enter through addItem, either from paged
 * content-provider reads in initUserInfoMap or when a lookup creates a missing contact.
 * changeUserType and changeUserTag move a contact by removing it and adding it again. Lookups scan
 * the maps in a fixed order and return the first hit. Groups are loaded separately into a list by
 * initGroups. The singleton is rebuilt with empty maps whenever getInstance receives a different
 * account id.
 */
package com.alibaba.mobileim.gingko.presenter.contact.cache;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.EgoAccount;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.gingko.presenter.contact.IGroup;
import com.alibaba.mobileim.lib.model.contact.Contact;
import com.alibaba.mobileim.lib.model.contact.Group;
import com.alibaba.mobileim.lib.model.datamodel.DataBaseUtils;
import com.alibaba.mobileim.lib.model.provider.ContactsConstract;
import com.alibaba.wxlib.util.SysUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

public class ContactsCache {

    private static final String TAG = "ContactsCache";
    /**
     * Static, so it holds the id of the most recently built instance; getInstance compares against
     * it, and getUserOrSave writes new rows under it.
     */
    private static volatile String mUserId;
    /**
     * Page size for initUserInfoMap; 250 stored rows are read as pages of 100, 100 and 50.
     */
    private static final int MAX_LOCAL_READ_COUNT = 100;//每次从本地读取的联系人数量
    public static volatile ContactsCache mInstance = null;
    /**
     * Receive flags keyed by lid; they are applied only to contacts loaded in the second branch of
     * initUserInfoMap, and clear empties them.
     */
    private Map<String, Integer> msgReceiveFlagCache = new ConcurrentHashMap<String, Integer>();
    private Map<String, Contact> friendsMaps = new ConcurrentHashMap<String, Contact>();
    private Map<String, Contact> strangersMaps = new ConcurrentHashMap<String, Contact>();
    /**
     * Unlike the ConcurrentHashMap fields, this map and blacksMaps keep insertion order;
     * setRecommendsMaps can swap this one out.
     */
    private Map<String, Contact> recommendsMaps = Collections.synchronizedMap(new LinkedHashMap<String, Contact>());//tag = 1的好友列表
    private Map<String, Contact> blacksMaps = Collections.synchronizedMap(new LinkedHashMap<String, Contact>());

    private List<IGroup> mGroupCache = new ArrayList<IGroup>();

    /**
     * Any id different from the current one builds a fresh, empty cache: getInstance("a"), then
     * getInstance("b"), then getInstance("a") yields three distinct instances.
     */
    public static synchronized ContactsCache getInstance(String id) {
        if (mInstance == null || !TextUtils.equals(id, mUserId)) {
            synchronized (ContactsCache.class) {
                if (mInstance == null || !TextUtils.equals(id, mUserId)) {
                    mInstance = new ContactsCache(id);
                    WxLog.d(TAG + "@contact@cache", "ContactsCache.getInstance singlton, id = " + id);
                }
            }
        }

        return mInstance;
    }

    private ContactsCache(String id) {
        mUserId = id;
    }

    /**
     * Searches friends, blacks, strangers, then recommends, and returns null for an empty lid;
     * unlike removeItem, the lid is used exactly as given.
     */
    public Contact getItem(String lid) {
        if (TextUtils.isEmpty(lid)) return null;
        Contact userinfo = (Contact) friendsMaps.get(lid);
        if (userinfo == null) {
            userinfo = (Contact) blacksMaps.get(lid);
        }
        if (userinfo == null) {
            userinfo = (Contact) strangersMaps.get(lid);
        }

        if (userinfo == null) {
            userinfo = (Contact) recommendsMaps.get(lid);
        }

        return userinfo;
    }

    public static String getUserId() {
        return mUserId;
    }

    /**
     * Does not look in recommendsMaps, so a lid held only there gets a new Contact, which is named
     * showName, given its spelling and filed through addItem.
     */
    public synchronized Contact getUserinfoOrNewOne(String lid, String showName) {
        if (!TextUtils.isEmpty(lid)) {
            Contact userinfo = null;

            userinfo = (Contact) friendsMaps.get(lid);
            if (userinfo != null) {
                return userinfo;
            }
            userinfo = (Contact) blacksMaps.get(lid);
            if (userinfo != null) {
                return userinfo;
            }

            userinfo = (Contact) strangersMaps.get(lid);
            if (userinfo != null) {
                return userinfo;
            }

            userinfo = new Contact(lid);
            userinfo.setUserName(showName);
            userinfo.generateSpell();
            addItem(userinfo);
            return userinfo;
        }
        return null;
    }

    /**
     * The appKey is written onto whatever contact comes back, whether it was already cached or
     * newly created.
     */
    public synchronized Contact getUserinfoOrNewOne(String lid, String showName, String appKey) {
        Contact ret = getUserinfoOrNewOne(lid, showName);
        if (ret != null) {
            ret.setAppKey(appKey);
        }
        return ret;
    }

    /**
     * Counts only the type 1 map, which is what initUserInfoMap's success result rests on.
     */
    public int size() {
        return friendsMaps.size();
    }

    public Map<String, Contact> getStrangersMaps() {
        return strangersMaps;
    }

    /**
     * Two branches keyed on IMChannel.getAppId(). The first falls back to account.getAccount()
     * when the id is empty and returns false if both are empty. Both branches page through the
     * same content URI.
     */
    public synchronized boolean initUserInfoMap(Context context, EgoAccount account) {
        if (IMChannel.getAppId() == 2) {
            String userId = TextUtils.isEmpty(account.getID()) ?
                    (account.getAccount() != null ? account.getAccount() : null) : account.getID();
            if (TextUtils.isEmpty(userId)) {
                return false;
            }
            int startIndex = 0;
            int readCount = 0;
            do{
                 Cursor cursor = null;
                 readCount = 0;
                 try{
                    // Rows with type "4" are excluded; ordering by _id keeps the offset paging
                    // stable between queries.
                    cursor = DataBaseUtils.doContentResolverQueryWrapper(context, ContactsConstract.WXContacts.CONTENT_URI,
                            userId, null, "type!=?",
                            new String[]{"4"}, "_id asc limit " + startIndex + "," + MAX_LOCAL_READ_COUNT);
                    if(null != cursor){
                        while (cursor.moveToNext()) {
                            String contactId = cursor.getString(cursor.getColumnIndex("userId"));
                            if (TextUtils.isEmpty(contactId)) {
                                continue;
                            }
                            Contact userinfo = new Contact(contactId);
                            userinfo.setUserinfo(cursor);
                            // This fixed account id is skipped here and again in addItem.
                            if("cnhhupan\u65fa\u4fe1\u56e2\u961f".equals(userinfo.getLid())){
                                continue; // 过滤旺信团队账号
                            }
                            addItem(userinfo);
                        }
                        // getCount includes skipped rows, so a full page of 100 keeps the loop
                        // going even if some rows were dropped.
                        readCount = cursor.getCount();
                    }
                 }finally{
                     if(cursor != null){
                         cursor.close();
                     }
                 }
                 startIndex += MAX_LOCAL_READ_COUNT;
            }while(readCount >= MAX_LOCAL_READ_COUNT);

            // True only if at least one type 1 contact was loaded; a load of only strangers
            // reports false.
            return size() <= 0 ? false : true;
        }
        int startIndex = 0;
        int readCount = 0;
        do{
            Cursor cursor = null;
            readCount = 0;
            try{
                // This branch reads every row, newest lastUpdateProfile first, and applies cached
                // receive flags.
                cursor = DataBaseUtils.doContentResolverQueryWrapper(context, ContactsConstract.WXContacts.CONTENT_URI, account.getID(), null, null, null,
                         "lastUpdateProfile desc" + " limit " + startIndex + "," + MAX_LOCAL_READ_COUNT);
             if(null != cursor){
                while (cursor.moveToNext()) {
                    String contactId = cursor.getString(cursor
                            .getColumnIndex("userId"));
                    if (TextUtils.isEmpty(contactId)) {
                        continue;
                    }
                    Contact userinfo = new Contact(contactId);
                    userinfo.setUserinfo(cursor);
                    // The flag is set before addItem so the filed contact already carries it.
                    if (msgReceiveFlagCache != null && msgReceiveFlagCache.containsKey(userinfo.getLid())) {
                        userinfo.setMsgRecFlag(msgReceiveFlagCache.get(userinfo.getLid()));
                    }
                    addItem(userinfo);

                }
                readCount = cursor.getCount();
            }
              }finally{
                if(cursor != null){
                    cursor.close();
                }
              }
            startIndex += MAX_LOCAL_READ_COUNT;
        }while(readCount >= MAX_LOCAL_READ_COUNT);
        return size() <= 0 ? false : true;
    }

    public Map<String, Integer> getMsgReceiveFlagCache() {
        return msgReceiveFlagCache;
    }

    /**
     * Taobao-style ids are converted before filing, so the map key is the converted lid. A blocked
     * contact goes to blacks whatever its type; otherwise type 1 goes to friends and the rest
     * split on idTag. Putting the same lid again replaces the entry in the chosen map but leaves
     * any copy in the other maps.
     */
    public void addItem(Contact userInfo) {
        if (AccountUtils.isCnTaobaoUserId(userInfo.getLid())) {
            userInfo.setUserId(AccountUtils.tbIdToHupanId(userInfo.getLid()));
        }

        if(userInfo.getLid().equals("cnhhupan\u65fa\u4fe1\u56e2\u961f")){
            return; // 过滤旺信团队账号
        }
        if (userInfo.isBlocked()) {
            blacksMaps.put(userInfo.getLid(), userInfo);
            if (SysUtil.isDebug()) {
                WxLog.d(TAG + "@contact@put", "contact.lid=" + userInfo.getLid() + " become blocked");
            }
        } else if (userInfo.getType() == 1) {
            friendsMaps.put(userInfo.getLid(), userInfo);
            if (SysUtil.isDebug()) {
                WxLog.d(TAG + "@contact@put", "contact.lid=" + userInfo.getLid() + " become friend");
            }
        } else {
            if (userInfo.getIdTag() == 1) {
                recommendsMaps.put(userInfo.getLid(), userInfo);
            } else {
                strangersMaps.put(userInfo.getLid(), userInfo);
            }
        }
    }

    public void clear() {
        strangersMaps.clear();
        friendsMaps.clear();
        recommendsMaps.clear();
        blacksMaps.clear();
        msgReceiveFlagCache.clear();
    }

    /**
     * The lid is converted the same way addItem converts it, and removal stops at the first map,
     * in the order friends, blacks, recommends, strangers, that held it; the result is the removed
     * contact or null.
     */
    public Contact removeItem(String lid) {
        Contact userinfo = null;
        if (AccountUtils.isCnTaobaoUserId(lid)) {
            lid = AccountUtils.tbIdToHupanId(lid);
        }
        userinfo = (Contact) friendsMaps.remove(lid);
        if (userinfo == null) {
            userinfo = (Contact) blacksMaps.remove(lid);
        }
        if (userinfo == null) {
            userinfo = (Contact) recommendsMaps.remove(lid);
        }
        if (userinfo == null) {
            userinfo = (Contact) strangersMaps.remove(lid);
        }
        return userinfo;
    }

    /**
     * This list overload skips null lids and, like the single-item addItem, files a blocked
     * contact in blacks whatever its type. It also does no id conversion and no account filtering.
     */
    public void addItem(List<Contact> userInfos) {
        for (Contact item : userInfos) {
            if (item.getLid() != null) {
                if (item.getType() == 1 && !item.isBlocked()) {
                    friendsMaps.put(item.getLid(), item);

                } else {
                    if (item.isBlocked()) {
                        blacksMaps.put(item.getLid(), item);
                    } else {
                        if (item.getIdTag() == 1) {
                            recommendsMaps.put(item.getLid(), item);

                        } else {
                            strangersMaps.put(item.getLid(), item);
                        }
                    }
                }
            }
        }

    }

    /**
     * 得到用户信息对象，没有则new一个
     *
     * @param userId
     * @param showName
     * @param ifSave   如果需要新建，是否进入数据库
     */
    public synchronized Contact getUserOrSave(String userId, String showName, boolean ifSave) {
        // A missing contact is named by getShortUserID when showName is empty, then gets its
        // spelling before it is stored or cached.
        Contact ret = null;
        if (!TextUtils.isEmpty(userId)) {
            ret = friendsMaps.get(userId);
            if (ret != null) {
                return ret;
            }
            ret = blacksMaps.get(userId);
            if (ret != null) {
                return ret;
            }
            ret = strangersMaps.get(userId);
            if (ret != null) {
                return ret;
            }
            ret = recommendsMaps.get(userId);
            if (ret != null) {
                return ret;
            }
            ret = new Contact(userId);
            if (TextUtils.isEmpty(showName)) {
                ret.setUserName(AccountUtils.getShortUserID(userId));
            } else {
                ret.setUserName(showName);
            }
            ret.generateSpell();
            // The row is written under mUserId before the contact is cached; with ifSave false it
            // lives only in memory.
            if (ifSave) {
                DataBaseUtils.replaceValue(IMChannel.getApplication(),
                        ContactsConstract.WXContacts.CONTENT_URI,
                        mUserId,
                        ret.getContentValues());
            }
            addItem(ret);
        }

        return ret;
    }

    /**
     * Empties only the strangers map, whereas clear empties all four maps and the flag cache.
     */
    public void clearCache() {
        strangersMaps.clear();
    }

    /**
     * Same lookup and creation as getUserOrSave with ifSave false.
     */
    public synchronized Contact getUserinfo(String userId, String showName) {
        Contact ret = null;
        if (!TextUtils.isEmpty(userId)) {
            ret = (Contact) friendsMaps.get(userId);
            if (ret != null) {
                return ret;
            }

            ret = (Contact) blacksMaps.get(userId);
            if (ret != null) {
                return ret;
            }

            ret = (Contact) strangersMaps.get(userId);
            if (ret != null) {
                return ret;
            }
            ret = (Contact) recommendsMaps.get(userId);
            if (ret != null) {
                return ret;
            }
            ret = new Contact(userId);
            if (TextUtils.isEmpty(showName)) {
                ret.setUserName(AccountUtils.getShortUserID(userId));
            } else {
                ret.setUserName(showName);
            }
            ret.generateSpell();
            addItem(ret);
        }
        return ret;
    }

    /**
     * Removing before setting the type lets removeItem find the contact where it currently sits.
     * Re-adding files it under the new type: a stranger set to type 1 moves to friends, while a
     * blocked contact stays in blacks.
     */
    public void changeUserType(Contact object, int type) {
        if (object != null) {
            removeItem(object.getLid());
            object.setType(type);
            addItem(object);
        }
    }

    /**
     * Same remove, update and re-add sequence as changeUserType, so the contact moves between
     * recommends and strangers when it is not blocked and not type 1.
     */
    public void changeUserTag(Contact object, int idTag) {
        if (object != null) {
            removeItem(object.getLid());
            object.setIdTag(idTag);
            addItem(object);
        }
    }

    /**
     * Zeroes lastUpdateProfile for friends, blacks and strangers; recommendsMaps entries keep
     * their value.
     */
    public void resetLastUpdateProfileTime() {

        Iterator iterator = friendsMaps.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            if (entry != null) {
                Contact userinfo = (Contact) entry.getValue();
                if (userinfo != null) {
                    userinfo.setLastUpdateProfile(0);
                }
            }
        }

        synchronized (blacksMaps) {
            iterator = blacksMaps.entrySet().iterator();
            while (iterator.hasNext()) {
                Entry entry = (Entry) iterator.next();
                if (entry != null) {
                    Contact userinfo = (Contact) entry.getValue();
                    if (userinfo != null) {
                        userinfo.setLastUpdateProfile(0);
                    }
                }
            }
        }

        iterator = strangersMaps.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            if (entry != null) {
                Contact userinfo = (Contact) entry.getValue();
                if (userinfo != null) {
                    userinfo.setLastUpdateProfile(0);

                }
            }
        }

    }

    public Map<String, Contact> getRecommendsMaps() {
        return recommendsMaps;
    }

    public void setRecommendsMaps(Map<String, Contact> recommendsMaps) {
        this.recommendsMaps = recommendsMaps;
    }

    public Map<String, Contact> getBlacksMaps() {
        return blacksMaps;
    }

    public Map<String, Contact> getFriendsMaps() {
        return friendsMaps;
    }

    /**
     * Returns the live list that initGroups clears and refills.
     */
    public List<IGroup> getGroups() {
        return mGroupCache;
    }

    /**
     * The list is cleared first, so a failed query leaves it empty. Exceptions are logged with the
     * device brand, model and SDK level and then swallowed; the result is true only when at least
     * one group was read.
     */
    public boolean initGroups(Context context, EgoAccount account) {
        mGroupCache.clear();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsConstract.Groups.CONTENT_URI, account.getID()), null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Group groupinfo = new Group();
                    groupinfo.setGroupInfo(cursor);
                    mGroupCache.add(groupinfo);
                }
            }
        } catch (Exception e) {
            WxLog.e(TAG, "phoneBrand:" + Build.BRAND + Build.MODEL + ", OSVer:" + Build.VERSION.SDK_INT + "\n" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return !mGroupCache.isEmpty();
    }
}
