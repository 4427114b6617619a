/*
 * Keeps one WXContextDefault per normalized account in a static map and hands them out through a
 * single shared manager.
 */
package com.alibaba.mobileim.channel.service;

import com.alibaba.mobileim.channel.constant.B2BConstant;
import com.alibaba.mobileim.channel.util.AccountUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WXContextManager {
	
	private static Map<String,WXContextDefault> sCTXMap = new ConcurrentHashMap<String,WXContextDefault>(1);
	private static WXContextManager sManager = new WXContextManager();
	
	/**
	 * Returns the first context whose server id or account matches id, or null if none does. When
	 * several match, which one wins depends on the map's iteration order.
	 */
	static WXContextDefault searchEgo(String id) {
	    for(WXContextDefault ego: sCTXMap.values()){
        	String egoId = ego.getId();
        	if( egoId != null && id != null && AccountUtils.equalAccount(egoId, id)){
        		return ego;
        	}else if(AccountUtils.equalAccount(ego.getAccount(), id)){
        		return ego;
        	}
        }
	    
	    return null;
	}
			
	public static WXContextManager getInstance(){
		return sManager;
    }
	
	WXContextDefault getWXContext(String account){
        account = B2BConstant.getAccount(account);
		// The lock makes the get-then-put atomic, so two threads asking for the same account get
		// the same context.
		synchronized (sCTXMap) {

            WXContextDefault ctx = sCTXMap.get(account);
	        if (ctx == null) {
	        	ctx = new WXContextDefault(account);
	        	sCTXMap.put(account, ctx);
	        } 
	        
	        return ctx;
        }
	}
	
	
}
