/*
 * Stores and reads string and long values by key in a dynamic data store, trying the store from
 * getStore1 first and otherwise the SecurityGuardManager component from getStore2. Since getStore1
 * returns null, every call reaches the second store. Failures never propagate: writes report them
 * as false and reads as a default value.
 */
package com.alibaba.mobileim.channel;

import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdatastore.IDynamicDataStoreComponent;
import com.taobao.securityjni.DynamicDataStore;

public class WXSecurityStoreWrapper {
	private static final String TAG = "WXSecurityStoreWrapper";
	
	/**
	 * Returns true only when a store accepted the value; a missing store or any Throwable gives
	 * false.
	 */
	public static boolean putString(String key, String value){
		try{
			DynamicDataStore dataStore = getStore1();
			if(dataStore != null){
				dataStore.putString(key, value);
				WxLog.i(TAG, "putString use store1");
			}else{
				IDynamicDataStoreComponent dataStore2 = getStore2();
				if(dataStore2 == null)
					return false;
				dataStore2.putString(key, value);
				WxLog.i(TAG, "putString use store2");
			}
				
			return true;
		}catch (Throwable e) {
			return false;
		}
	}
	
	public static boolean putLong(String key, long value){
		try{
			DynamicDataStore dataStore = getStore1();
			if(dataStore != null){
				dataStore.putLong(key, value);
				WxLog.i(TAG, "putLong use store1");
			}else{
				IDynamicDataStoreComponent dataStore2 = getStore2();
				if(dataStore2 == null)
					return false;
				dataStore2.putLong(key, value);
				WxLog.i(TAG, "putLong use store2");
			}
			
			return true;
		}catch (Throwable e) {
			return false;
		}
	}
	
	/**
	 * Returns an empty string both when no store is available and when the store throws.
	 */
	public static String getString(String key){
		try{
			DynamicDataStore dataStore = getStore1();
			if(dataStore != null){
				WxLog.i(TAG, "getString use store1");
				return dataStore.getString(key);
			}else{
				IDynamicDataStoreComponent dataStore2 = getStore2();
				if(dataStore2 != null){
					WxLog.i(TAG, "getString use store1");
					return dataStore2.getString(key);
				}
			}
		}catch (Throwable e) {
		}
		
		return "";
	}
	
	/**
	 * Returns 0 when no store is available or the store throws, the same value as a stored zero.
	 */
	public static long getLong(String key){
		try{
			DynamicDataStore dataStore = getStore1();
			if(dataStore != null){
				WxLog.i(TAG, "getLong use store1");
				return dataStore.getLong(key);
			}else{
				IDynamicDataStoreComponent dataStore2 = getStore2();
				if(dataStore2 != null){
					WxLog.i(TAG, "getLong use store1");
					return dataStore2.getLong(key);
				}
			}
		}catch (Throwable e) {
		}
		
		return 0;
	}
	
	private static DynamicDataStore getStore1(){
	    return null;
	}
	
	/**
	 * Looks up the SecurityGuardManager for the application on every call; a null manager or any
	 * Throwable yields null, which callers treat as having no store.
	 */
	private static IDynamicDataStoreComponent getStore2(){
		try {
			SecurityGuardManager sgm = SecurityGuardManager.getInstance(IMChannel.getApplication());
			if(sgm != null){
				return sgm.getDynamicDataStoreComp();
			} else{
				WxLog.w(TAG, "getStore2 dynamicDataStore is null");
				return null;
			}
	    }catch (Throwable e) {
	    	WxLog.w(TAG, "getStore2 exception=" + e.getMessage());
			return null;
		}
	}
}
