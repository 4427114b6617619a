/*
 * Checks whether one fixed address accepts a socket connection on port 80 and reports the outcome
 * as a TipInfo. The same log line is written to weixin.txt under filePath. When phoneInfoStatus
 * reports no network, it deletes filePath and stops the flow instead.
 */
package com.alibaba.mobileim.channel.flow.processor;

import com.alibaba.mobileim.channel.flow.PhoneInfoStatus;
import com.alibaba.mobileim.channel.flow.socket.IpSocketRequest;
import com.alibaba.wxlib.log.flow.ProcessResult;
import com.alibaba.wxlib.log.flow.TaskProcessor;
import com.alibaba.wxlib.log.flow.processor.TipInfo;
import com.alibaba.wxlib.util.WXFileTools;

import java.io.File;

/**
 * 微信服务连接检测
 *
 */
public class WeiXinCheckProcessor implements TaskProcessor {
	private static final String ENTRY = "\r\n";
	private static final String WEIXIN_LOG = "weixin.txt";
	private String filePath;
	private PhoneInfoStatus phoneInfoStatus;
	public WeiXinCheckProcessor(String filePath,PhoneInfoStatus phoneInfoStatus) {
		this.filePath = filePath;
		this.phoneInfoStatus = phoneInfoStatus;
	}

	@Override
	public ProcessResult process() {
		ProcessResult processResult = new ProcessResult(200);
		// A null phoneInfoStatus skips the network check. Unlike the server check, no obj is set
		// on this offline path.
		if (phoneInfoStatus != null) {
			if (!phoneInfoStatus.isNetworkAvailable()) {// 网络未连接
				WXFileTools.deleteFile(new File(filePath));
				processResult.errorCode = 201;
				processResult.errorDesc = "您的网络未接通";
				processResult.needBreak = true;
				return processResult;
			}
		}
		// tipInfo is attached before the probe, so both branches below only fill in its fields.
		TipInfo tipInfo = new TipInfo();
		processResult.obj = tipInfo;
		StringBuilder logBuffer = new StringBuilder();
		IpSocketRequest socket = new IpSocketRequest("203.0.113.2", 80);
		if (socket.sendIPRequest()) {
			logBuffer.append("socket connect weixin service success!");
			logBuffer.append(ENTRY);
			tipInfo.infoTitle = "连接微信服务成功";
			tipInfo.infoDetail = logBuffer.toString();
			processResult.success = true;
		} else {
			logBuffer.append("socket connect weixin service fails!");
			logBuffer.append(ENTRY);
			tipInfo.infoTitle = "连接微信服务失败";
			tipInfo.infoDetail = logBuffer.toString();
			processResult.success = false;
		}
		// 将获取的信息写到本地文件中
		WXFileTools.writeFile(filePath, WEIXIN_LOG, logBuffer
				.toString().getBytes());
		return processResult;
		
	}

	@Override
	public String getTaskDesc() {
		return "check weixin";
	}

}
