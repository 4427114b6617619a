/*
 * Stores the server-minus-device clock offset in preferences, so later reads return server time.
 */
package com.evnotra.crazy.ui.mall;

import com.evnotra.crazy.utils.SPUtil;

public class ServerTime {

	/**
	 * 与服务器同步时间
	 * @param serverTime 以毫秒计
	 */
	public static void syncServerTime(long serverTime) {
		long delta = serverTime - System.currentTimeMillis();
		SPUtil.getInstance().setTimepieces(delta);
	}

	/**
	 * 获取服务器时间，请先同步服务器时间
	 */
	public static long getServerTime() {
		return System.currentTimeMillis() + SPUtil.getInstance().getTimepieces();
	}

	/**
	 * Converts seconds to milliseconds, then subtracts server now: a target of 1000 s at server
	 * time 990000 ms gives 10000.
	 */
	public static long getMillisUntil(long untilInSecond) {
		return untilInSecond * 1000 - getServerTime();
	}

	/**
	 * 格式化为两位
	 */
	public static String formatTwoDigits(int value) {
		return value > 9 ? value + "" : "0" + value;
	}
}
