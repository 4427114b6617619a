/*
 * Tracks, per conversation id, the ids of deleted messages in a memory map backed by a
 * client-scoped local store, which saves each set as one JSON string. initDB must run first, as it
 * alone creates the store. addDeletedMsg merges new ids into the stored set. getDeletedMsg and
 * isMessageDeleted answer through RxJava Singles delivered on the main thread.
 */
package cn.leancloud.chatkit.cache;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import cn.leancloud.LCException;
import cn.leancloud.callback.LCCallback;
import cn.leancloud.im.v2.LCIMMessage;
import cn.leancloud.json.JSON;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Function;

import io.reactivex.schedulers.Schedulers;

/**
 * 存放删除消息id 的缓存
 */

public class LCIMDeletedMessageCache {
  private static LCIMDeletedMessageCache ourInstance;

  public static synchronized LCIMDeletedMessageCache getInstance() {
    if (null == ourInstance) {
      ourInstance = new LCIMDeletedMessageCache();
    }
    return ourInstance;
  }

  private String mClientId;

  /**
   * Entries are created only by addDeletedMsg, after the stored set for that conversation is
   * loaded.
   */
  private SimpleArrayMap<String, HashSet<String>> deletedMsgCache = new ArrayMap<>();
  private LCIMLocalStorage profileDBHelper;

  private LCIMDeletedMessageCache() {
  }

  public synchronized void addDeletedMsg(@NonNull LCIMMessage message) {
    final String key = message.getConversationId();
    // On a miss the stored set is loaded first, so the new id joins it instead of replacing it.
    // This call returns at once, and the callback calls again.
    if (!deletedMsgCache.containsKey(key)) {
      profileDBHelper.getData(Collections.singletonList(key), new LCCallback<List<String>>() {
        @Override
        public void internalDone0(List<String> strings, LCException e) {
          synchronized (LCIMDeletedMessageCache.this) {
            // Checked again because another call may have filled this key while the read was
            // pending.
            if (!deletedMsgCache.containsKey(key)) {
              HashSet<String> stored = new HashSet<String>();
              if (strings != null && !strings.isEmpty() && strings.get(0) != null) {
                Set parsed = JSON.parseObject(strings.get(0), Set.class);
                if (parsed != null) {
                  stored.addAll(parsed);
                }
              }
              deletedMsgCache.put(key, stored);
            }
            // The key is now present, so this call takes the branch below and adds the id.
            addDeletedMsg(message);
          }
        }
      });
      return;
    }
    HashSet<String> set = deletedMsgCache.get(key);
    // An id already recorded causes no write; otherwise the whole set is saved again as JSON.
    if(!set.contains(message.getMessageId())) {
      set.add(message.getMessageId());
      deletedMsgCache.put(key, set);
      String deletedMsejosn = JSON.toJSONString(set);
      profileDBHelper.insertData(key, deletedMsejosn);
    }
  }

  public synchronized void deleteCache(@NonNull String conversationId) {
    deletedMsgCache.remove(conversationId);
    profileDBHelper.deleteData(Collections.singletonList(conversationId));
  }

  public synchronized Single<Set<String>> getDeletedMsg(@NonNull final String conversationId) {
    return Single.create(new SingleOnSubscribe<Set<String>>() {
      @Override
      public void subscribe(final SingleEmitter<Set<String>> emitter) {
        // Only building the Single is under the lock; this body runs later on an io thread. A hit
        // emits the live set. A miss parses the stored JSON without caching it, and no data or any
        // error gives an empty set.
        if (deletedMsgCache.containsKey(conversationId)) {
          emitter.onSuccess(deletedMsgCache.get(conversationId));
        } else {
          profileDBHelper.getData(Collections.singletonList(conversationId),
              new LCCallback<List<String>>() {
                @Override
                public void internalDone0(List<String> strings, LCException e) {
                  Set<String> result = null;
                  if (strings != null && !strings.isEmpty()) {
                    String deletedMsg = strings.get(0);
                    result = JSON.parseObject(deletedMsg, Set.class);
                  }
                  emitter.onSuccess(null == result ? Collections.emptySet(): result);
                }
              });
        }
      }
    }).onErrorReturnItem(Collections.emptySet()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }

  public synchronized void initDB(Context context, @NonNull String clientId) {
    // A new store is made only on the first call or when the client id changes.
    if (profileDBHelper == null || !clientId.equals(mClientId)) {
      mClientId = clientId;
      profileDBHelper = new LCIMLocalStorage(context, clientId, "DeletedMsgCache");
    }
  }

  public Single<Boolean> isMessageDeleted(@NonNull final LCIMMessage message) {
    return getDeletedMsg(message.getConversationId()).map(new Function<Set<String>, Boolean>() {
      @Override
      public Boolean apply(Set<String> set) {
        return set.contains(message.getMessageId());
      }
    });
  }

}
