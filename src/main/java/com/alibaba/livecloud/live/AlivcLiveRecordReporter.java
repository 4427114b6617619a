/*
 * Implements AlivcRecordReporter by forwarding each typed lookup unchanged to a DataCollectTrunk,
 * using the same integer key. Each getter returns whatever that trunk holds for the key. No value
 * is cached or converted here.
 */
package com.alibaba.livecloud.live;

import com.duanqu.qupai.logger.data.collect.DataCollectTrunk;

class AlivcLiveRecordReporter implements AlivcRecordReporter {
    private DataCollectTrunk mDataCollectTrunk;

    public AlivcLiveRecordReporter() {
        // The trunk returned by getInstance is captured once at construction and then used by
        // every getter.
        mDataCollectTrunk = DataCollectTrunk.getInstance();
    }

    @Override
    public int getInt(int key) {
        return mDataCollectTrunk.getInt(key);
    }

    @Override
    public double getDouble(int key) {
        return mDataCollectTrunk.getDouble(key);
    }

    @Override
    public long getLong(int key) {
        return mDataCollectTrunk.getLong(key);
    }

    @Override
    public float getFloat(int key) {
        return mDataCollectTrunk.getFloat(key);
    }

    @Override
    public boolean getBoolean(int key) {
        return mDataCollectTrunk.getBoolean(key);
    }

    @Override
    public String getString(int key) {
        return mDataCollectTrunk.getString(key);
    }

    @Override
    public Object getValue(int key) {
        return mDataCollectTrunk.getValue(key);
    }
}
