/*
 * Login check that returns true for every context, ignoring its argument.
 */
package com.evnotra.crazy.utils;

import android.content.Context;

public class LoginUtil {

	/**
	 * 检查登录状态，当前始终视为已登录
	 * 
	 * @param mContext
	 * @return
	 */
	public static boolean checkLogin(Context mContext) {
		return true;
	}

}
