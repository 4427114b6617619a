// Stand-in for the Alivc live push SDK's AlivcRecordReporter: reads the live push's statistics by
// their numeric key.
package com.alibaba.livecloud.live;

public interface AlivcRecordReporter {
    int getInt(int key);

    double getDouble(int key);

    long getLong(int key);

    float getFloat(int key);

    boolean getBoolean(int key);

    String getString(int key);

    Object getValue(int key);
}
