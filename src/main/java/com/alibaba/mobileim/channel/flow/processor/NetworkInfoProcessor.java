/*
 * Records the network type and netstat output into network.txt under filePath. If phoneInfoStatus
 * reports the network as unavailable, the directory at filePath is deleted and the result carries
 * errorCode 201 with needBreak set, so the caller stops. Otherwise the report is written and
 * success is returned.
 */
package com.alibaba.mobileim.channel.flow.processor;

import com.alibaba.mobileim.channel.flow.PhoneInfoStatus;
import com.alibaba.mobileim.channel.flow.cmd.NetstatCmdExecutor;
import com.alibaba.wxlib.log.flow.ProcessResult;
import com.alibaba.wxlib.log.flow.TaskProcessor;
import com.alibaba.wxlib.util.WXFileTools;

import java.io.File;

/**
 * 获取网络设置
 */
public class NetworkInfoProcessor implements TaskProcessor {

	private PhoneInfoStatus phoneInfoStatus;
	
	private String filePath;

	/**
	 * 网络信息
	 */
	private static final String NETWORK_LOG = "network.txt";

	private static final String ENTER = "\r\n";
	
	public NetworkInfoProcessor(PhoneInfoStatus phoneInfoStatus,String filePath) {
		this.phoneInfoStatus = phoneInfoStatus;
		this.filePath = filePath;
	}

	@Override
	public ProcessResult process() {
		ProcessResult result = new ProcessResult(200);
		// 首先检测手机基本信息.确保手机联机.
		if (phoneInfoStatus != null && !phoneInfoStatus.isNetworkAvailable()) {
			WXFileTools.deleteFile(new File(this.filePath));
			result.errorCode=201;
			result.errorDesc="您的网络未接通";
			result.needBreak = true;
			return result;
		}
		StringBuilder sb=new StringBuilder();
		sb.append("network collect");
		sb.append(ENTER);
		// With a null phoneInfoStatus the type line is left out, but netstat is still collected.
		if (phoneInfoStatus != null) {
			sb.append("network type:");
			sb.append(phoneInfoStatus.getNetworkType());
			sb.append(ENTER);
		}
		// executeCmd returns null on failure or empty output, and appending null writes the text
		// null into the report.
		String netInfo = new NetstatCmdExecutor().executeCmd();

		sb.append("net stat info:");
		sb.append(ENTER);
		sb.append(netInfo);
		sb.append(ENTER);

		WXFileTools.writeFile(filePath, NETWORK_LOG, sb.toString().getBytes());
		result.success = true;
		return result;
	}

	@Override
	public String getTaskDesc() {
		return "网络状态获取";
	}

}
