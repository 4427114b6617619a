// Stand-in for the old Taobao SecurityJNI DynamicDataStore: the type of a key-value store (the
// app's code never obtains one and falls back to SecurityGuardManager's store).
package com.taobao.securityjni;

public interface DynamicDataStore {
    int putString(String key, String value);

    String getString(String key);

    int putLong(String key, long value);

    long getLong(String key);
}
