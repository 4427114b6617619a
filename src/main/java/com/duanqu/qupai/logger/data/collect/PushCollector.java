/*
 * Native code calls into this class. Each add or put method passes an id and value to the
 * DataCollectTrunk singleton, and notifyEvent turns a native discard-frames event into a
 * LiveEventBus dispatch. The static block runs nativeClassInitialize once when the class loads,
 * before any constructor calls nativeInitialize.
 */
package com.duanqu.qupai.logger.data.collect;

import android.os.Bundle;

import com.duanqu.qupai.jni.ANativeObject;
import com.duanqu.qupai.jni.AccessedByNative;
import com.duanqu.qupai.jni.CalledByNative;
import com.duanqu.qupai.logger.event.LiveEventBus;

@AccessedByNative
public class PushCollector extends ANativeObject {

    private static final int EVENT_TYPE_DISCARD_FRAMES = 1;

    /**
     * One Bundle is reused for every discard event, so each dispatch carries the same object with
     * its "discard-frames" value overwritten.
     */
    private Bundle mDroppedDataBundle = new Bundle();

    private static native void nativeClassInitialize();
    private native void nativeInitialize();

    static{
        nativeClassInitialize();
    }

    public PushCollector(){
        nativeInitialize();
    }

    @CalledByNative
    public void addLongValue(int id,long value){
        DataCollectTrunk.getInstance().addLongValue(id,value);
    }

    @CalledByNative
    public void addIntValue(int id,int value){
        DataCollectTrunk.getInstance().addIntValue(id,value);
    }

    @CalledByNative
    public void putLongValue(int id,long value){
        DataCollectTrunk.getInstance().putLongValue(id,value);
    }

    @CalledByNative
    public void putIntValue(int id,int value){
        DataCollectTrunk.getInstance().putIntValue(id,value);
    }

    @CalledByNative
    public void notifyEvent(int event, int value) {
        // Only event type 1 is handled; every other event value is ignored.
        if (event == EVENT_TYPE_DISCARD_FRAMES) {
            Bundle bundle = mDroppedDataBundle;
            bundle.putInt("discard-frames", value);
            LiveEventBus.getInstance().dispatchEvent(7, bundle);
        }
    }
}
