// Stand-in for the older security SDK's DynamicDataStore: a key-value store that the IM code asks
// for first; the IM code never makes one (it falls back to SecurityGuardManager's store).
package com.taobao.securityjni;

public interface DynamicDataStore {
    void putString(String key, String value);

    String getString(String key);

    void putLong(String key, long value);

    long getLong(String key);
}
