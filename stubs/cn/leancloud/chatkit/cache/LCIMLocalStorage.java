// Stand-in for the chat kit's LCIMLocalStorage: a small key-value table per client id and name, kept
// in the app's SharedPreferences (used by the draft and deleted-message caches).
package cn.leancloud.chatkit.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import cn.leancloud.callback.LCCallback;

class LCIMLocalStorage {
    private final SharedPreferences prefs;

    LCIMLocalStorage(Context context, String clientId, String tableName) {
        prefs = context.getSharedPreferences("lcim_" + tableName + "_" + clientId, Context.MODE_PRIVATE);
    }

    void insertData(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    void deleteData(List<String> keys) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    /** The stored values of the keys that have one, in the keys' order. */
    void getData(List<String> keys, LCCallback<List<String>> callback) {
        List<String> values = new ArrayList<>();
        for (String key : keys) {
            String value = prefs.getString(key, null);
            if (value != null) {
                values.add(value);
            }
        }
        callback.internalDone(values, null);
    }
}
