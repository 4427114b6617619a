/*
 * Supplies global IM SDK switches from one lazily created shared instance. Tribe @ features, auto
 * login, the black list, compressed contact heads and input status are on, and message read status
 * is off.
 */
package com.evnotra.crazy.openim;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.YWSDKGlobalConfig;

public class YWSDKGlobalConfigCustom extends YWSDKGlobalConfig {
	
    public static volatile YWSDKGlobalConfigCustom mInstance = null;
    
    private YWSDKGlobalConfigCustom(Pointcut pointcut) {
        super(pointcut);
    }
    
    public static YWSDKGlobalConfigCustom getInstance(){
    	
    	 // The outer check skips the lock once the instance exists. The inner check stops two
    	 // threads that both passed the first test from each creating one. volatile lets other
    	 // threads see the fully built object.
    	 if (mInstance == null){
    		 synchronized (YWSDKGlobalConfigCustom.class) {
    			 if (mInstance == null) {
    				 mInstance = new YWSDKGlobalConfigCustom(null);
    			 }
    		 }
    	 }
         return mInstance;
    	
    }

    @Override
    public boolean enableTheTribeAtRelatedCharacteristic() {
        return true;
    }

    @Override
    public boolean enableAutoLogin() {
        return true;
    }

    @Override
    public boolean enableBlackList() {
        return true;

    }

    @Override
    public boolean enableCompressContactHead() {
        return true;
    }

    @Override
    public boolean enableInputStatus() {
        return true;
    }

    @Override
    public boolean enableMsgReadStatus() {
        return false;
    }
}
