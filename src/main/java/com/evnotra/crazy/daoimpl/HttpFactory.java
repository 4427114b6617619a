/*
 * Gives out the HTTP API object and sets its cookie, both through a switch on HTTP_CONFIG. Every
 * branch, the default included, goes to HttpClientUtils, so changing the constant alone changes
 * nothing.
 */
package com.evnotra.crazy.daoimpl;

import android.content.Context;

import com.evnotra.crazy.dao.HttpApi;
import com.evnotra.crazy.https.HttpClientUtils;

public class HttpFactory {
	
	
	// 配置
	private static final int HTTP_CONFIG = 1;	

	
	/**
	 * Returns the HttpClientUtils instance for the given context as the HttpApi.
	 */
	public static HttpApi getHttp(Context mContext) {
		HttpApi http = null;
		switch (HTTP_CONFIG) {
		case 1:
			http = HttpClientUtils.getInstance(mContext);
			break;
		default:
			http = HttpClientUtils.getInstance(mContext);;
			break;
		}
		return http;
	}

	public static void setHttpCookie(String httpCookie) {
		switch (HTTP_CONFIG) {
		case 1:
			HttpClientUtils.setCookie(httpCookie);
			break;
		default:
			HttpClientUtils.setCookie(httpCookie);
			break;
		}
	}

}
