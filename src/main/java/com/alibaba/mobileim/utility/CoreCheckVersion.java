/*
 * In debug builds only, throws an Error when the caller's expected version differs from this
 * library's "2.0.2".
 */
package com.alibaba.mobileim.utility;

import com.alibaba.wxlib.util.SysUtil;

public final class CoreCheckVersion{
    private static final String VERSION = "2.0.2";
	public static final void doCheck(String clientVersion){
        if(!SysUtil.isDebug()) return;
		if (!VERSION.equals(clientVersion)){
			throw new Error("错误提示: IMCore.jar 版本不匹配,当前版本为:"+VERSION+", 请获取目标版本:"+clientVersion);
		}
	}
	
}
