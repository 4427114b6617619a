/*
 * Runs calls into the network I/O interface on one private HandlerThread, so login, logout,
 * listener registration and sends leave the caller's thread and run one at a time in the order
 * they were posted. A single eager instance owns that thread and its handler. Each posted task
 * looks up the InetIOInterface when it runs and reports a missing one through the caller's
 * callback or listener where there is one, and otherwise through a log line.
 */
package com.alibaba.mobileim.channel;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.alibaba.mobileim.channel.itf.ItfPacker;
import com.alibaba.mobileim.channel.service.DataNetworkManager;
import com.alibaba.mobileim.channel.service.IEgoAccount;
import com.alibaba.mobileim.channel.service.IIChannelCallback;
import com.alibaba.mobileim.channel.service.IWXSysListener;
import com.alibaba.mobileim.channel.service.InetIOInterface;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.wxlib.exception.WXRuntimeException;
import com.alibaba.wxlib.util.ut.UTWrapper;

class WXServiceProxy {
	private Handler mHandler;
	private HandlerThread mHthread;
	private static final String TAG = "WXServiceProxy";
    /**
     * Created when the class loads; the constructor starts the thread before creating the Handler,
     * because getLooper needs a started thread.
     */
    private static   WXServiceProxy iMItfpackManager = new WXServiceProxy();
    private boolean caughtException;
    private WXServiceProxy(){
    	mHthread = new  HandlerThread("WXServiceProxy");
        mHthread.start();
        mHandler = new Handler(mHthread.getLooper());
    }
    
    protected static WXServiceProxy getInstance(){
        return iMItfpackManager;
    }
    
    /**
     * Resends after a 2-second delay. On the main thread the delayed work goes to the handler
     * thread so the UI is not blocked; on any other thread it runs inline and blocks that thread
     * for the delay.
     */
    protected void retryAsyncCall(
            final IEgoAccount ctx, final int cmdid, final ItfPacker packer, final int ts, final int appId,
            final int msgCollectionType, final int ackFlag,final IIChannelCallback callback) {
    	if(Thread.currentThread() == Looper.getMainLooper().getThread()){
    		mHandler.post(new Runnable() {
        		@Override
        		public void run() {
        			doAsyncCallAndTBS(ctx, cmdid, packer, ts, appId, msgCollectionType, ackFlag, callback);
        		}
        	});
    	}else{
    		doAsyncCallAndTBS(ctx, cmdid, packer, ts, appId, msgCollectionType, ackFlag, callback);
    	}
    }
    
    private void doAsyncCallAndTBS(IEgoAccount account, int cmdid, ItfPacker packer, int ts, int appId,
            int msgCollectionType, int ackFlag,IIChannelCallback callback){
    	
    	try {
			// An interruption only cuts the delay short; the send still goes ahead.
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			WxLog.e("WxException", e.getMessage(), e);
		}
    	
		byte[] reqparam = null;
		try{
			// Packing happens after the delay, so the packer's data at that moment is sent; a null
			// result is reported as a failure by asyncCall.
			reqparam = packer.packData();

			asyncCall(account, cmdid, reqparam, ts, appId,
					msgCollectionType, ackFlag, callback);

		}catch (UnsatisfiedLinkError e) {
			throw (e);
		}
    }
    
    protected void asyncCall(
            final IEgoAccount ctx, final int cmdid, final byte[] reqparam, final int ts, final int appId,
            final int msgCollectionType, final int ackFlag,final IIChannelCallback callback) {
    	
    	// A null payload fails at once on the caller's thread with code 0 and never reaches the
    	// handler thread.
    	if(reqparam == null){
    		WxLog.w(TAG, "reqparam is null, cmdid:" + cmdid);
            if (callback != null) {
                try {
                    callback.ResponseFail(cmdid, 0, reqparam);
                } catch (Exception e2) {
                    WxLog.e(TAG, "asyncCall", e2);
                }
            }
            return;
    	}
    	
    	mHandler.post(new Runnable() {
    		@Override
    		public void run() {
    			caughtException = false;
    			try {
    				// A non-positive ts falls back to 10 before being passed on as the timeout.
    				int timeout = ts <= 0 ? 10 : ts;
    				InetIOInterface io = getIInetIO(ctx.getAccount());
    				if (io != null){
    					try {
    						io.asyncCall(ctx, cmdid, reqparam, timeout, appId, msgCollectionType, ackFlag, callback);
    					}catch (Exception e) {
							if(e instanceof WXRuntimeException){
								caughtException = true;
							}
							if (callback != null){
								callback.ResponseFail(cmdid, 0, reqparam);
							}
						}
    					
    				}else {
    					// Without an I/O interface the request fails with code 0, the same as a
    					// null payload.
    					WxLog.w(TAG, "io is null, cmdid:" + cmdid);
    					if (callback != null){
    						callback.ResponseFail(cmdid, 0, reqparam);
    					}
    				}
    			} catch (Exception e) {
    				WxLog.w(TAG, "asyncCall", e);
    			}
    			if(caughtException){
    				WxLog.e(TAG, Log.getStackTraceString(new Throwable()));
    			}
    		}
    	});
    }
	
	/**
	 * Posted, so the logout runs after any calls already queued.
	 */
	protected void logout(final EgoAccount ctx,final int appId) {
    	mHandler.post(new Runnable(){
			@Override
			public void run() {
				InetIOInterface io = getIInetIO(ctx.getAccount());
				if(io != null)
					io.logout(ctx.asInterface(), appId);
				else
					WxLog.w(TAG, "io null");
				WxLog.i(TAG, "itfpack_logout");
			}
    	});
    }
	
    /**
     * Runs on the caller's thread. The returned account is wrapped in a new EgoAccount; a null io
     * or a RemoteException commits a tracking event and returns null, and a null io commits two
     * events with the same id.
     */
    protected EgoAccount getEgoAccount(InetIOInterface io , String uuid){
    	try{
    		if(io != null){
    			IEgoAccount account = io.getEgoAccount(uuid);
				return new EgoAccount(account);
			}
    		else{
    			UTWrapper.commitUTEvent(65144, "getEgoAccount", "io=null");
			}
    	}catch (RemoteException e) {
    		WxLog.w(TAG, "getEgoAccount", e);
    	}
    	
    	// getEgoAccount可能会返回null
    	UTWrapper.commitUTEvent(65144, "getEgoAccount", "getEgoAccount return null");
    	return null;
    }
    
    /**
     * A missing I/O interface reports loginFail with code -4; a NullPointerException during login
     * reports -6, and any failure of that second report is swallowed.
     */
    protected void login(final IEgoAccount ctx, final LoginParam param) {
    	mHandler.post(new Runnable(){
    		@Override
    		public void run() {
    			try{
					InetIOInterface io = getIInetIO(ctx.getAccount());
					if(io != null)
						io.login(ctx, param);
    				else {
    					if (param.getListener() != null)
    						param.getListener().loginFail(ctx.getAccount(), -4, null, null, null);
    				}
	    		} catch(NullPointerException e){
	    			WxLog.w(TAG, "login", e);
	    			try{
    					param.getListener().loginFail(ctx.getAccount(), -6, null, null, null);
    				}catch(Exception ee){}
	    		}
    		}
    	});
    }
    
    protected void addWxSysListener(final IWXSysListener listener, final InetIOInterface io, final int appId, final DataNetworkManager dataNetworkManager) {
    	// listener is dereferenced here on the caller's thread, so it must not be null; a null io
    	// later skips the registration without notice.
    	WxLog.d(TAG, "listener hash" + listener.hashCode());
    	
    	mHandler.post(new Runnable() {
    		@Override
    		public void run() {
    			try{
    				if(io != null)
    					io.addWXSysListener(listener, appId, dataNetworkManager);
    			} catch (Exception e) {
    				WxLog.w(TAG, "addWxSysListener", e);
    			}
    		}
    	});
    }
    
    /**
     * Returns IMChannel's single interface whatever uuid is given, so every account shares it.
     */
    protected InetIOInterface getIInetIO(String uuid){
    	InetIOInterface io = IMChannel.getIInetIO();
    	return io;
    }
}
