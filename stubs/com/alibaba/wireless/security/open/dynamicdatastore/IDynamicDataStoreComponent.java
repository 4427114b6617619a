// Stand-in for Alibaba SecurityGuard's IDynamicDataStoreComponent: a small key-value store.
package com.alibaba.wireless.security.open.dynamicdatastore;

public interface IDynamicDataStoreComponent {
    int putString(String key, String value);

    String getString(String key);

    int putLong(String key, long value);

    long getLong(String key);
}
