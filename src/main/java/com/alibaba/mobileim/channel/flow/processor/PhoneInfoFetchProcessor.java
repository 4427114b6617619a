/*
 * Builds a plain-text device report with one labelled line each for the Android release, IM
 * version, model, available memory, CPU ABI and login id, followed by one top snapshot. The report
 * is encoded as UTF-8, falling back to the default charset, and written to phoneInfo.txt under
 * filePath. process always reports success.
 */
package com.alibaba.mobileim.channel.flow.processor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.flow.cmd.TopCmdExecutor;
import com.alibaba.wxlib.log.flow.ProcessResult;
import com.alibaba.wxlib.log.flow.TaskProcessor;
import com.alibaba.wxlib.util.WXFileTools;

import java.io.UnsupportedEncodingException;

/**
 * 提取手机基本信息
 */
public class PhoneInfoFetchProcessor implements TaskProcessor {

	private Context context;

	private String filePath;
	private String loginId;

	private static final String ENTER = "\r\n";

	/**
	 * 手机信息
	 */
	private static final String PHONE_INFO_LOG = "phoneInfo.txt";

	public PhoneInfoFetchProcessor(Context contx, String filePath,
			String loginId) {
		this.context = contx;
		this.filePath = filePath;
		this.loginId = loginId;
	}

	@Override
	public ProcessResult process() {
		ProcessResult result = new ProcessResult(200);
		StringBuilder sb = new StringBuilder();
		sb.append("android version:");
		sb.append("Android " + Build.VERSION.RELEASE);
		sb.append(ENTER);

		sb.append("app version:");
		sb.append(getAppVersion());
		sb.append(ENTER);
		
		sb.append("phone type:");
		sb.append(android.os.Build.MODEL);
		sb.append(ENTER);
		
		// 获取可用内存
		sb.append("free memory:");
		sb.append(fetchAvailMemory());
		sb.append(ENTER);

		// 获取cpu ABI
		sb.append("cpu ABI:");
		sb.append(android.os.Build.CPU_ABI);
		sb.append(ENTER);

		// 获取登入ID
		sb.append("login id:");
		// A null loginId is appended as the text null.
		sb.append(loginId);
		sb.append(ENTER);

		//获取top 命令运行信息
		sb.append("top info---------");
		sb.append(ENTER);
		TopCmdExecutor topExecutor=new TopCmdExecutor();
		String topInfo=topExecutor.executeCmd();
		// No line break follows the top output, so it is the last thing in the file; a failed top
		// run leaves the word null here.
		sb.append(topInfo);
		
		//输出手机基本信息到指定的目录
		byte[] data=null;
		try{
			data= sb.toString().getBytes("UTF-8");
		}catch(UnsupportedEncodingException e){
			// UTF-8 is a standard charset on Java platforms, so this fallback exists only to
			// handle the checked exception.
			data=sb.toString().getBytes();
		}
		WXFileTools.writeFile(filePath, PHONE_INFO_LOG, data);
		
		result.success=true;
		return result;
	}

	/**
	 * 获取sdk的version CODE
	 */
	public String getAppVersion(){
		String appversion=IMChannel.getIMVersion();
		if (appversion == null || appversion.trim().equals(""))
			appversion=IMChannel.getIMVersion();
		return appversion;
	}

	/**
	 * 判断可用内存
	 */
	private String fetchAvailMemory() {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);

		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(memoryInfo);
		// availMem is a byte count; formatFileSize turns it into a short readable size for the
		// report, for example about 1.5 GB instead of a long raw number.
		return Formatter.formatFileSize(context, memoryInfo.availMem);
	}

	@Override
	public String getTaskDesc() {
		return "手机基本信息获取";
	}

}
