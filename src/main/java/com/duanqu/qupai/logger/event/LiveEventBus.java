/*
 * A process-wide singleton that forwards each event to at most one registered LiveEventDispatcher.
 * An event is an int type plus an optional Bundle. When no dispatcher is registered, events are
 * silently dropped.
 */
package com.duanqu.qupai.logger.event;

import android.os.Bundle;

/**
 *
 * 事件分发Bus
 */
public class LiveEventBus {
    private static LiveEventBus mInstance = new LiveEventBus();
    /**
     * This is a single slot, so specifying a new dispatcher replaces the old one rather than
     * adding another.
     */
    private LiveEventDispatcher mDispatcher = null;
    /**
     * 获得实例
     * @return
     */
    public static LiveEventBus getInstance(){
        return mInstance;
    }

    /**
     * 指定事件消费者
     * @param dispatcher
     */
    public void specifyDispatcher(LiveEventDispatcher dispatcher){
        this.mDispatcher = dispatcher;
    }

    /**
     * 取消事件消费者
     */
    public void unSpecifyDispatcher(){
        this.mDispatcher = null;
    }

    /**
     * 事件分发
     * @param eventType
     * @param data
     */
    public void dispatchEvent(int eventType,  Bundle data){
        if(mDispatcher != null){
            mDispatcher.dispatchEvent(eventType,data);
        }
    }

}
