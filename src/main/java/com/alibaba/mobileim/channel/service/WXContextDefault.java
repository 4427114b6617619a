/*
 * Holds the per-account session state of the channel: the account and the login id derived from
 * it, the server-assigned id, the login, web, signed and cloud tokens, and a server clock offset.
 * WXContextManager creates one instance per normalized account, and callbacks such as
 * WXIMAsycCallbackWrapper carry it along with responses. Login state is not stored here but read
 * from InetIO for the account on each call, while the online state byte is kept locally. Most
 * members are plain setters and getters. getServerTime combines two of them and falls back to the
 * device clock until both are set.
 */
package com.alibaba.mobileim.channel.service;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.constant.B2BConstant;
import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.wxlib.exception.WXRuntimeException;

import java.io.Serializable;

public class WXContextDefault implements IEgoAccount,Serializable{
	
	private static final String TAG = "WXContextDefault";

    private static final long serialVersionUID = 2102447472913923488L;
	
	/**
	 * Starts as the offline value until setOnlineState is called.
	 */
	private byte mLoginType = WXType.WXOnlineState.offline.getValue();
	
	private String mAccount;
	private String mId;
	private String mSignKey;
	private String mSignValue;
	private String mLoginToken="";
	private String mWebTokenNew;
	private String mCloudToken;
	private String mCloudQToken;
	private String mCloudUniqKey;
	private String mLoginId;
	
	private long mClientLocalTime;
	
	private long mServerTime;
	private long mCloudGetQStatBTime;
	private long mCloudTokenTime;
	private long mCloudExpire;
	
	private boolean mIsCloudOpened;
	
	/**
	 * Transient, so it is not serialized and reads back as null after deserialization.
	 */
	private transient String mAuthUrl;
	public IChannelListener mChannelListener;
	public int mAppId;
	
	/**
	 * Package-private, so instances come from WXContextManager. An empty or null account throws
	 * WXRuntimeException, and mLoginId is derived from the account at once so that getLoginId can
	 * prefer it.
	 */
	WXContextDefault(String account) {
	    if(TextUtils.isEmpty(account))
            throw new WXRuntimeException("try to get a empty account's WXContext!");
		if (mAccount != null && !mAccount.equals(account)) {
			WxLog.e("WxContext", "account not equal2 old = " + mAccount + " new = " + account, new RuntimeException());
		}
		mAccount = account;
		mLoginId = B2BConstant.getLoginId(account);
		WxLog.i(TAG, "account = "+mAccount+", loginId = "+mLoginId);
	}

	@Override
	public byte getOnlineState() {
		return mLoginType;
	}

	@Override
	public void setOnlineState(byte loginType) {
		mLoginType = loginType;
	}
	
	@Override
	public int getLoginState() {
		return InetIO.getInstance().getLoginState(mAccount);
	}

    @Override
    public boolean isLoginSuccess() {
        return InetIO.getInstance().getLoginState(mAccount) == WXType.WXLoginState.success.getValue();
    }

	@Override
	public String getAccount() {
		return mAccount;
	}

	@Override
	public String getLoginToken() {
		return mLoginToken;
	}
	
	public void setLoginToken(String loginToken) {
		mLoginToken = loginToken;
	}

	@Override
	public String getId() {
		return mId;
	}
	
	@Override
	public void setId(String id) {
		WxLog.d(TAG, "setId:" + id);
	    mId = id;
	}
	
	@Override
    public void setWebTokenNew(String token) {
	    mWebTokenNew = token;
	}
	
	@Override
	public String getAuthUrl() {
		return mAuthUrl;
	}
	
	public void setAuthUrl(String url) {
		mAuthUrl = url;
	}
	
	@Override
	public long getServerTime() {
		// Uses the server time only when the server time and the local elapsedRealtime mark are
		// both set and the clock has moved past the mark. Otherwise, for example before the first
		// sync, it returns the device wall clock.
		if (SystemClock.elapsedRealtime() > mClientLocalTime && mServerTime != 0 && mClientLocalTime!=0) {
			// The server value is treated as seconds and the local mark as elapsedRealtime
			// milliseconds. With server 1000, mark 5000 and now 8000, this gives 1000*1000 + 3000
			// = 1,003,000 ms.
			return mServerTime * 1000 + (SystemClock.elapsedRealtime() - mClientLocalTime);
		} else {
			return System.currentTimeMillis();
		}
	}
	
	@Override
	public void setServerTime(long serverTime) {
		mServerTime = serverTime;
	}
	
	public long getClientLocalTime() {
		return mClientLocalTime;
	}
	
	@Override
	public void setClientLocalTime(long clientLocalTime) {
		mClientLocalTime = clientLocalTime;
	}

	@Override
	public String getWebToken() {
		return "";
	}
	
	@Override
	public String getWebTokenNew() {
		return mWebTokenNew;
	}
	
	@Override
	public String getCloudQToken() {
		return mCloudQToken;
	}
	
	@Override
	public void setCloudQToken(String cloudQToken) {
		mCloudQToken = cloudQToken;
	}
	
	@Override
	public String getCloudUniqKey() {
		return mCloudUniqKey;
	}

	@Override
	public void setCloudUniqKey(String cloudUniqKey) {
		mCloudUniqKey = cloudUniqKey;
	}
	
	@Override
	public String getCloudToken() {
		return mCloudToken;
	}

	@Override
	public void setCloudToken(String cloudToken) {
		mCloudToken = cloudToken;
	}

	@Override
	public long getCloudGetQStatBTime() {
		return mCloudGetQStatBTime;
	}
	
	@Override
	public void setCloudGetQStatBTime(long cloudGetQStatBTime) {
		mCloudGetQStatBTime = cloudGetQStatBTime;
	}
	
	@Override
	public boolean isCloudOpened() {
		return mIsCloudOpened;
	}
	
	@Override
	public void setCloudIsOpened(boolean isOpened) {
		mIsCloudOpened = isOpened;
	}
	
	@Override
	public long getCloudExpire() {
		return mCloudExpire;
	}
	
	@Override
	public void setCloudExpire(long cloudExpire) {
		mCloudExpire = cloudExpire;
	}
	
	@Override
	public long getCloudTokenTime() {
		return mCloudTokenTime;
	}
	
	@Override
	public void setCloudTokenTime(long cloudTokenTime) {
		this.mCloudTokenTime = cloudTokenTime;
	}

	@Override
	public void updateTokenAfterBindPhone(String token) {
		setLoginToken(token);
	}

	@Override
	public void restoreTokenFromDB(String token) {
		mLoginToken = token;
	}
	
	/**
	 * Treats the two contexts as the same user if any pairing of account and id matches, so a
	 * context known only by its id still matches one known by its account.
	 */
	public boolean equalAccount(WXContextDefault rhs) {
		if(rhs == null)
			return false;
		
		return 	AccountUtils.equalAccount(mAccount, rhs.mAccount) 	||
				AccountUtils.equalAccount(mAccount, rhs.mId) 		||
				AccountUtils.equalAccount(mId, rhs.mAccount) 		||
				AccountUtils.equalAccount(mId, rhs.mId);
	}

	@Override
	public String getSignValue() {
		return mSignValue;
	}

	@Override
	public String getSignKey() {
		return mSignKey;
	}

	@Override
	public void setSignWebToken(String key, String token) {
		mSignKey = key;
		mSignValue = token;
	}
	
	public String getLoginId() {
		// Falls back to the raw account when the derived login id is empty.
		if(!TextUtils.isEmpty(mLoginId)){
			return mLoginId;
		}else{
			return getAccount();
		}
	}
}
