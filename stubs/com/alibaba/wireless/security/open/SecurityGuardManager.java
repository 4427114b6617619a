// Stand-in for Alibaba SecurityGuard's SecurityGuardManager: its dynamic data store keeps values
// in the app's private preferences (no security chip or native library here; values are stored
// as given).
package com.alibaba.wireless.security.open;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;

public class SecurityGuardManager {
    private static SecurityGuardManager instance;
    private final IDynamicDataStoreComponent store;

    private SecurityGuardManager(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("security_guard_store", Context.MODE_PRIVATE);
        store = new IDynamicDataStoreComponent() {
            @Override
            public int putString(String key, String value) {
                return prefs.edit().putString(key, value).commit() ? 1 : 0;
            }

            @Override
            public String getString(String key) {
                return prefs.getString(key, null);
            }

            @Override
            public int putLong(String key, long value) {
                return prefs.edit().putLong(key, value).commit() ? 1 : 0;
            }

            @Override
            public long getLong(String key) {
                return prefs.getLong(key, 0);
            }
        };
    }

    public static synchronized SecurityGuardManager getInstance(Context context) {
        if (instance == null && context != null) {
            instance = new SecurityGuardManager(context.getApplicationContext());
        }
        return instance;
    }

    public IDynamicDataStoreComponent getDynamicDataStoreComp() {
        return store;
    }
}
