/*
 * Gathers diagnostic logs into filePath by copying the /data/anr directory there and then having
 * LogcatCmdExecutor write logcat.txt beside it. Neither step's outcome is checked, so process
 * always reports success with a fixed TipInfo.
 */
package com.alibaba.mobileim.channel.flow.processor;

import com.alibaba.mobileim.channel.flow.cmd.LogcatCmdExecutor;
import com.alibaba.wxlib.log.flow.ProcessResult;
import com.alibaba.wxlib.log.flow.TaskProcessor;
import com.alibaba.wxlib.log.flow.processor.TipInfo;
import com.alibaba.wxlib.util.WXFileTools;

import java.io.File;

/**
 * 处理SDK的日志
 * 
 */
public class LogProcessor implements TaskProcessor {

	private String filePath;

	/**
	 * Name of the logcat output file, joined to filePath with File.separator; for filePath
	 * /sdcard/diag this gives /sdcard/diag/logcat.txt.
	 */
	private static final String LOGCAT_TXT = "logcat.txt";
	/**
	 * data/anr目录
	 */
	private static final String DATA_ANR = "/data/anr";

	public LogProcessor(String filePath) {
		this.filePath = filePath;
	}

	@Override
	public ProcessResult process() {
		ProcessResult result = new ProcessResult(200);
		// 拷贝file
		WXFileTools.copyDirectory(new File(DATA_ANR), new File(filePath));

		// 提取logcat log
		new LogcatCmdExecutor(filePath + File.separator + LOGCAT_TXT)
				.executeCmd();

		TipInfo tipInfo = new TipInfo();
		tipInfo.infoTitle = "日志处理";
		tipInfo.infoDetail = "log copy success";
		result.obj = tipInfo;
		result.success = true;
		return result;
	}

	@Override
	public String getTaskDesc() {
		return "日志处理";
	}

}
