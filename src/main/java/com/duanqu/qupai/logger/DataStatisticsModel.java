/*
 * Adds up the bytes pushed in and, each time getBitRate is called, turns the growth since the last
 * call into a rate per second over the fixed interval, given in milliseconds.
 */
package com.duanqu.qupai.logger;

/**
 * 基于时间周期的数据统计模型.
 * 用于监测每个周期传递数据大小的情况
 */
public class DataStatisticsModel {

    private long mLastDataSize = 0;
    private long mFlowCount;
    private long updateTime;
    /* 统计周期 毫秒 */
    private final int fInterval;

    public DataStatisticsModel(final int interval) {
        this.fInterval = interval;
    }

    /**
     * 传递消息大小
     */
    public synchronized void pushData(final int dataSize) {
        mFlowCount += dataSize;
        updateTime = System.currentTimeMillis();
    }

    /**
     * 获取消息大小
     */
    public synchronized long getDataSize() {
        return mFlowCount;
    }

    public int getInterval() {
        return fInterval;
    }


    public synchronized long getBitRate() {
        // Multiplying before dividing keeps whole-number precision: with an interval of 500 and
        // growth from 1000 to 3000, the result is 2000 * 1000 / 500 = 4000 per second. An interval
        // of zero throws ArithmeticException.
        final long bitrate = (mFlowCount - mLastDataSize) * 1000
                / fInterval;
        // Storing the total means the next call counts only data pushed after this one.
        mLastDataSize = mFlowCount;
        return bitrate;
    }
}
