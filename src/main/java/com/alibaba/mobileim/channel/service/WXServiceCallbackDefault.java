/*
 * Adapts a raw channel response to an IWxCallback. The response must carry the expected command
 * id, and its bytes are unpacked into a new instance of the given ItfPacker class. The caller then
 * gets onSuccess with that object or onError with a code. Each outcome is also reported to
 * AppMonitorWrapper under the packer's simple name, or under the command id when no class is
 * given.
 */
package com.alibaba.mobileim.channel.service;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.itf.mimsc.CascRspSiteApp;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspTribe;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.wxlib.util.AppMonitorWrapper;

public class WXServiceCallbackDefault implements IIChannelCallback {
    private static final String TAG = "WXServiceCallbackDefault";
    
    private final IWxCallback mNotify;
    private final int mCmd;
    private final Class<? extends ItfPacker> mCls;
    
    public WXServiceCallbackDefault(IWxCallback cb, int cmd,   Class<? extends ItfPacker> cls){
        mNotify = cb;
        mCmd =  cmd;
        mCls = cls;
    }
    
    
    @Override
    public void ResponseSuccess(int cmdid, byte[] data) {
        notify(cmdid,data,true,0);
        // Monitoring runs after the caller has been notified, and it counts a transport success
        // even if unpacking failed in notify.
        String service = mCls != null? mCls.getSimpleName() : String.valueOf(cmdid);
        AppMonitorWrapper.alarmCommitSuccessWithNetStatus("SocketChannel", service);	
        
    }

    @Override
    public void ResponseFail(int cmdid, int errorCode, byte[] data) {
        WxLog.d(TAG+".api", cmdid + " ResponseFail, errcode:" + errorCode );
        notify(cmdid,null,false,errorCode);
        
        String service = mCls != null? mCls.getSimpleName() : String.valueOf(cmdid);
        AppMonitorWrapper.alarmCommitFailWithNetStatus("SocketChannel", service, String.valueOf(errorCode), "");
    }
    
    private void notify(int cmdid, byte[] data, boolean state, int errorCode){
        WxLog.d(TAG+".api", "cmdid:" + cmdid+" state: " + state);
        // A response for another command is reported as error code 3, whatever the transport
        // result.
        if(cmdid != mCmd){
            if(mNotify != null) mNotify.onError(3, "");
            return;
        }
        ItfPacker itf = null;
        // The class needs an accessible no-argument constructor, and unpackData must return 0;
        // otherwise the response is treated as failed.
        if(data != null && mCls != null){
            try {
                ItfPacker tmp = mCls.newInstance();
                if(tmp != null && tmp.unpackData(data) == 0)
                    itf = tmp;
                else
                    state = false;
            } catch (IllegalAccessException e) {
                 WxLog.w(TAG+".api", "IllegalAccessException",e);
                 WxLog.e("WxException", e.getMessage(), e);
                state = false;
            } catch (InstantiationException e) {
                WxLog.w(TAG+".api", "InstantiationException",e);
                WxLog.e("WxException", e.getMessage(), e);
                state = false;
            }
        }
        // When the data or the class is missing on success, onSuccess receives null. A failure
        // found here on a successful response reaches onError with errorCode 0.
        if(state){
            if(mNotify != null){
                mNotify.onSuccess(itf);
				
				// These lines only log tribe and site-app replies when IMChannel.DEBUG is set, and
				// they run after onSuccess.
				if( itf instanceof ImRspTribe ) {
					if(IMChannel.DEBUG) WxLog.d( TAG + "@tribe", "Retcode = " + ((ImRspTribe) itf).getRetcode());
					if(IMChannel.DEBUG) WxLog.d( TAG + "@tribe", "RspData = " + ((ImRspTribe) itf).getRspData());
					if(IMChannel.DEBUG) WxLog.d( TAG + "@tribe", "Operation = " + ((ImRspTribe) itf).getOperation());
				}
			
				if(itf instanceof CascRspSiteApp){
					CascRspSiteApp cascRspSiteApp = (CascRspSiteApp)itf;
					if(IMChannel.DEBUG) WxLog.d( TAG , "cascRspSiteApp.retCode:" + cascRspSiteApp.getRetcode());
					if(IMChannel.DEBUG) WxLog.d( TAG , "cascRspSiteApp.rspData:" + cascRspSiteApp.getRspData());
				}
				
            }
        }else{
            if(mNotify != null) mNotify.onError(errorCode, "");
        }
    }
}
