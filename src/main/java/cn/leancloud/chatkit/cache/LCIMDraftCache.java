/*
 * Stores one text draft per conversation id in memory and in a client-scoped local store. initDB
 * must run before the other methods, since it creates that store. saveDraft and deleteDraft update
 * both layers, and getDraft returns a Single delivered on the main thread.
 */
package cn.leancloud.chatkit.cache;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import cn.leancloud.LCException;
import cn.leancloud.callback.LCCallback;

import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class LCIMDraftCache {
  private static LCIMDraftCache ourInstance;

  public static synchronized LCIMDraftCache getInstance() {
    if (null == ourInstance) {
      ourInstance = new LCIMDraftCache();
    }
    return ourInstance;
  }

  private SimpleArrayMap<String, String> draftCache = new ArrayMap<>();
  private String mClientId;
  private LCIMLocalStorage profileDBHelper;

  private LCIMDraftCache() {
  }

  public synchronized void deleteDraft(@NonNull String conversationId) {
    draftCache.remove(conversationId);
    profileDBHelper.deleteData(Collections.singletonList(conversationId));
  }

  public synchronized Single<String> getDraft(@NonNull final String conversationId) {
    return Single.create(new SingleOnSubscribe<String>() {
      @Override
      public void subscribe(final SingleEmitter<String> emitter) {
        boolean cached;
        String cachedDraft;
        // subscribe runs later on an io thread, outside the lock taken by getDraft, so the map is
        // read under the instance lock here.
        synchronized (LCIMDraftCache.this) {
          cached = draftCache.containsKey(conversationId);
          cachedDraft = draftCache.get(conversationId);
        }
        if (cached) {
          emitter.onSuccess(cachedDraft);
        } else {
          // A miss reads the store but does not fill the map; no stored value or any error yields
          // an empty string.
          profileDBHelper.getData(Collections.singletonList(conversationId),
              new LCCallback<List<String>>() {
                @Override
                public void internalDone0(List<String> strings, LCException e) {
                  String result = null;
                  if (strings != null && !strings.isEmpty()) {
                    result = strings.get(0);
                  }
                  emitter.onSuccess(null == result ? "" : result);
                }
              });
        }
      }
    }).onErrorReturnItem("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Replaces the store only on the first call or when the client id changes.
   */
  public synchronized void initDB(Context context, @NonNull String clientId) {
    if (profileDBHelper == null || !clientId.equals(mClientId)) {
      mClientId = clientId;
      profileDBHelper = new LCIMLocalStorage(context, clientId, "DraftCache");
    }
  }

  /**
   * Memory and store are written together, so a later getDraft finds the draft without a store
   * read.
   */
  public synchronized void saveDraft(@NonNull String conversationId, @NonNull final String draft) {
    draftCache.put(conversationId, draft);
    profileDBHelper.insertData(conversationId, draft);
  }
}
