/*
 * Keeps the signed-in account's tribes in memory and caches members' tribe nicknames. Tribes sit
 * in two lists split by cache type: type 1 goes to the active list, anything else to the quit
 * list. initTribe fills both lists from the tribes table, and addItem/removeItem keep each tribe
 * in at most one of them. getCacheNick answers nickname lookups from a 200-entry LRU map or, on a
 * miss, posts a GetNickTask to the main thread. That task reads the local tribe-user table and, if
 * nothing is stored, asks ITribeManager for the server's nickname, then caches and reports what it
 * finds.
 */
package com.alibaba.mobileim.lib.presenter.contact.cache;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.EgoAccount;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.gingko.model.tribe.WXTribeMember;
import com.alibaba.mobileim.gingko.model.tribe.WxTribe;
import com.alibaba.mobileim.gingko.presenter.contact.IContact;
import com.alibaba.mobileim.gingko.presenter.contact.cache.ContactsCache;
import com.alibaba.mobileim.gingko.presenter.tribe.ITribeManager;
import com.alibaba.mobileim.lib.model.datamodel.DataBaseUtils;
import com.alibaba.mobileim.lib.model.provider.TribesConstract;
import com.alibaba.mobileim.utility.IMLRUMap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TribeCache {

    /**
     * 群对象缓存
     */
    private List<WxTribe> cacheList = new ArrayList<WxTribe>();

    /**
     * Holds tribes whose cache type is not 1. getItem falls back to this list, and
     * addItem/removeItem treat it as the second list.
     */
    private List<WxTribe> cacheQuitList = new ArrayList<WxTribe>();

    /**
     * Its getID() scopes the nickname query to the current account. When it is null,
     * asyncReadUserNick does nothing.
     */
    private EgoAccount mWxContext;

    public TribeCache(EgoAccount wxContext, ContactsCache contactsCache, ITribeManager tribeManager) {
        this.mWxContext = wxContext;
        this.mContactCache = contactsCache;
        this.mTribeManager = tribeManager;
    }

    /**
     * 群昵称缓存 tribeId+userId/nickname
     */
    private Map<String, String> nickCache = new IMLRUMap<String, String>(200);

    private ContactsCache mContactCache;
    private ITribeManager mTribeManager;
    /**
     * Bound to the main looper. Nickname task starts and the nickCache writes in saveNewNick run
     * there, because AsyncTask.execute must be called on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized, like addItem and removeItem. Searches the active list first, then the
     * quit list, and returns null if neither holds the id.
     */
    public synchronized WxTribe getItem(long tribeId) {
        WxTribe tribe = null;
        int size = cacheList.size();
        for (int i = 0; i < size; i++) {
            tribe = cacheList.get(i);
            if (tribeId == tribe.getTribeId()) {
                break;
            }
            // Reset after each miss so that a loop ending without a break leaves null, not the
            // last tribe checked.
            tribe = null;
        }
        if (tribe == null) {
            size = cacheQuitList.size();
            for (int i = 0; i < size; i++) {
                WxTribe tribeQuit = cacheQuitList.get(i);
                if (tribeId == tribeQuit.getTribeId()) {
                    return tribeQuit;
                }
            }
        }
        return tribe;
    }

    /**
     * 添加群缓存
     *
     * @param tribe
     */
    public synchronized void addItem(WxTribe tribe) {
        // Removing first keeps one entry per tribe id across both lists. A tribe whose cache type
        // changed therefore moves rather than being duplicated.
        removeItem(tribe.getTribeId());
        int type = tribe.getCacheType();
        if (type == 1) {
            cacheList.add(tribe);
        } else {
            cacheQuitList.add(tribe);
        }
    }

    /**
     * 删除群
     *
     * @param tribeId
     */
    public synchronized WxTribe removeItem(long tribeId) {
        WxTribe removeTribe = null;
        Iterator<WxTribe> it = cacheList.iterator();
        while (it.hasNext()) {
            removeTribe = it.next();
            if (removeTribe.getTribeId() == tribeId) {
                break;
            } else {
                // The same reset as in getItem; without it, a failed search would remove the last
                // tribe in the list.
                removeTribe = null;
            }
        }
        if (removeTribe != null) {
            cacheList.remove(removeTribe);
        } else {
            it = cacheQuitList.iterator();
            while (it.hasNext()) {
                removeTribe = it.next();
                if (removeTribe.getTribeId() == tribeId) {
                    break;
                } else {
                    removeTribe = null;
                }
            }
            if (removeTribe != null) {
                cacheQuitList.remove(removeTribe);
            }
        }

        return removeTribe;
    }

    /**
     * Returns the live active list, so changes made through it bypass the synchronized methods.
     */
    public List<WxTribe> getCacheList() {
        return cacheList;
    }

    /**
     * Counts GetNickTasks started but not yet finished. It is raised in start and lowered in
     * onPostExecute, both on the main thread.
     */
    private int mGetNickTaskCount = 0;

    /**
     * Holds the cache and callback weakly, so a pending lookup keeps neither alive. If the cache
     * is gone the result is dropped; if the callback is gone nothing is reported.
     */
    private static class GetNickTask extends AsyncTask<String, Void, String> {
        private WeakReference<IWxCallback> callback;
        private String currentUserId;
        private String targetUserId;
        private long tribeId;
        private WeakReference<TribeCache> tribeCache;

        public GetNickTask(TribeCache tribeCache, String currentUserId, String userId, long tribeId, IWxCallback callback) {
            this.currentUserId = currentUserId;
            this.targetUserId = userId;
            this.tribeId = tribeId;
            this.callback = new WeakReference<>(callback);
            this.tribeCache = new WeakReference<TribeCache>(tribeCache);
        }

        public void start() {
            TribeCache cache = tribeCache.get();
            if (cache == null)
                return;
            // Caps concurrent lookups. Counts 0 to 5 pass, so at most 6 run at once; at 6 the
            // request returns without calling the callback and is never retried.
            if (cache.mGetNickTaskCount > 5) {
                if (IMChannel.DEBUG) {
                    WxLog.w("TribeCache", "getTribeNickTask exceed max count=" + cache.mGetNickTaskCount);
                }
                return;
            }
            cache.mGetNickTaskCount++;
            execute("");
        }

        @Override
        protected String doInBackground(String... params) {
            // Reads user_tribe_nick from the first tribe-user row matching this tribe id and user
            // id. Returns an empty string when no row exists.
            Cursor cursor = null;
            String nick = "";
            try {
                cursor = DataBaseUtils.doContentResolverQueryWrapper(IMChannel.getApplication(), TribesConstract.TribeUsers.CONTENT_URI, currentUserId, null, "tribe_id=? and user_id=?",
                        new String[] { String.valueOf(tribeId), targetUserId }, null);
                if (cursor != null && cursor.moveToFirst()) {
                    nick = cursor.getString(cursor.getColumnIndex("user_tribe_nick"));
                }
            } catch (Exception e) {
                // In debug builds the error is rethrown. Otherwise it is swallowed, and the empty
                // result sends onPostExecute down the server path.
                if (IMChannel.DEBUG) {
                    throw e;
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return nick;
        }

        // 本地没有查到昵称时从服务端获取
        @Override
        protected void onPostExecute(String result) {
            TribeCache cache = tribeCache.get();
            if (cache == null)
                return;
            // Decremented first, so the slot frees up even when no nickname is found.
            cache.mGetNickTaskCount--;
            if (!TextUtils.isEmpty(result)) {
                cache.nickCache.put(tribeId + targetUserId, result);
                if (callback.get() != null)
                    callback.get().onSuccess(result);
            } else {
                List<String> userIdlist = new ArrayList<String>();
                userIdlist.add(targetUserId);
                cache.mTribeManager.getTribeMemberNickFromServer(tribeId, userIdlist, new IWxCallback() {

                    @Override
                    public void onSuccess(Object... result) {
                        if (result != null && result.length > 0) {
                            List<WXTribeMember> tribeMembers = (List<WXTribeMember>) result[0];
                            // Only an answer with exactly one member counts, and its nickname must
                            // be non-empty and differ from the short user id. In every other
                            // success case the callback is never called.
                            if (tribeMembers.size() == 1) {
                                WXTribeMember tribeMember = tribeMembers.get(0);
                                if (!TextUtils.isEmpty(tribeMember.getTribeNick()) && !tribeMember.getTribeNick().equals(AccountUtils.getShortUserID(targetUserId))) {
                                    // Stored under the uid the server returned and written through
                                    // saveNewNick. The entry therefore appears only after the
                                    // main-thread post runs.
                                    cache.saveNewNick(tribeMember.getUid(), tribeId, tribeMember.getTribeNick());
                                    if (callback.get() != null)
                                        callback.get().onSuccess(tribeMember.getTribeNick());
                                }
                            }
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onError(int code, String info) {
                        if (callback.get() != null)
                            callback.get().onError(code, info);
                    }
                });
            }
        }
    };

    /**
     * Does nothing, and never calls the callback, when there is no account or the user id is
     * empty.
     */
    private void asyncReadUserNick(final String userId, final long tid, final IWxCallback callback) {
        if (mWxContext != null && !TextUtils.isEmpty(userId)) {
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    new GetNickTask(TribeCache.this, mWxContext.getID(), userId, tid, callback).start();
                }
            });
        }
    }

    public Map<String, String> getTribeNickCache() {
        return nickCache;
    }

    /**
     * Returns the cached nickname synchronously. On a miss it returns null and starts a lookup
     * whose result arrives only through the callback; a hit never calls the callback. A cached
     * nick equal to the short user id, ignoring case, is replaced by the contact's show name when
     * the contact cache knows the user. Keys are tribeId followed by userId; for example, tribe 42
     * and user "u1" give "42u1".
     */
    public String getCacheNick(String userIdForHeadUrl, long tribeId, IWxCallback callback) {
        String tribeUserName = nickCache.get(tribeId + userIdForHeadUrl);
        if (tribeUserName == null) {
            asyncReadUserNick(userIdForHeadUrl, tribeId, callback);
        } else if (tribeUserName.equalsIgnoreCase(AccountUtils.getShortUserID(userIdForHeadUrl))) {
            if (mContactCache != null) {
                IContact Isimilar = mContactCache.getItem(userIdForHeadUrl);
                if (Isimilar != null) {
                    tribeUserName = Isimilar.getShowName();
                }
            }
        }
        return tribeUserName;
    }

    /**
     * Empty nicknames are ignored. The write is posted to the main thread, so a read right after
     * this call may still miss it.
     */
    public void saveNewNick(final String userId, final long tid, final String nick) {
        if (!TextUtils.isEmpty(nick)) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    nickCache.put(tid + userId, nick);
                }
            });
        }
    }

    /**
     * 初始化群数据
     *
     * @param context
     * @param egoAccount 账号
     * @return
     */
    public boolean initTribe(Context context, EgoAccount egoAccount) {
        // Rebuilds both lists from the tribes table for egoAccount, using the same cache-type
        // split as addItem, and is not synchronized. Query exceptions propagate, but the cursor is
        // always closed. Returns true only when at least one active tribe was loaded.
        cacheList.clear();
        cacheQuitList.clear();
        Cursor cursor = null;
        try {
            cursor = DataBaseUtils.doContentResolverQueryWrapper(context, TribesConstract.Tribes.CONTENT_URI, egoAccount.getID(), null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    WxTribe tribe = new WxTribe();
                    tribe.setTribe(cursor);
                    if (tribe.getCacheType() == 1) {
                        cacheList.add(tribe);
                    } else {
                        cacheQuitList.add(tribe);
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return !cacheList.isEmpty();
    }
}
