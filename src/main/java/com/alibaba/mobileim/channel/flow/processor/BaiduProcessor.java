/*
 * Checks outbound connectivity in three steps: it resolves a fixed host, sends a raw socket
 * request to it, then fetches its root page over HttpURLConnection, adding a line of text for each
 * step. The text becomes the TipInfo detail on the result and is also written to baidu.txt under
 * filePath. When phoneInfoStatus reports no network, the directory at filePath is deleted and the
 * result asks the caller to stop.
 */
package com.alibaba.mobileim.channel.flow.processor;

import com.alibaba.mobileim.channel.flow.PhoneInfoStatus;
import com.alibaba.mobileim.channel.flow.socket.HttpSocketRequest;
import com.alibaba.wxlib.log.flow.ProcessResult;
import com.alibaba.wxlib.log.flow.TaskProcessor;
import com.alibaba.wxlib.log.flow.processor.TipInfo;
import com.alibaba.wxlib.util.WXFileTools;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;

/**
 * 访问百度
 * 
 */
public class BaiduProcessor implements TaskProcessor {

	private PhoneInfoStatus phoneInfoStatus;
	
	private String filePath;

	/**
	 * 网络信息
	 */
	private static final String BAIDU_LOG = "baidu.txt";

	private static final String ENTRY = "\r\n";
	
	public BaiduProcessor(PhoneInfoStatus phoneInfoStatus,String filePath) {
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
		TipInfo tipInfo = new TipInfo();
		result.obj = tipInfo;
		StringBuilder sb = new StringBuilder();
		String host = "www.baidu.com";
		InetAddress address = null;
		try {
			address = InetAddress.getByName(host);
		} catch (Exception e1) {
			// A DNS failure leaves address null, so the socket probe is skipped and the URL below
			// is built from the host name instead of an IP.
			sb.append("DNS fails for " + host);
			sb.append(ENTRY);
		}
		if(address!=null){
			// From here on, host holds the resolved IP, so the HTTP probe and its log lines use
			// the address rather than the name.
			host = address.getHostAddress();
			sb.append("DNS success " + host+" for:www.baidu.com");
			sb.append(ENTRY);
			// 使用socket访问百度
			HttpSocketRequest request = new HttpSocketRequest(host, 80,
					"GET / HTTP/1.0");
			request.sendRequest();
			if (request.isSuccess()) {
				sb.append("socket connect baidu success!");
				sb.append(ENTRY);
			} else {
				sb.append("socket connect baidu fails!");
				sb.append(ENTRY);
			}
		}
		HttpURLConnection urlConn = null;
		try {
			URL url = new URL("http://"+host+"/");
			urlConn = (HttpURLConnection) url
					.openConnection();
			urlConn.setReadTimeout(5000);
			urlConn.setConnectTimeout(5000);
			urlConn.setDoOutput(true);
			urlConn.setDoInput(true);
			urlConn.setUseCaches(false);
			int code = urlConn.getResponseCode();
			// A 301 also counts as success, since a redirect still proves the server was reached.
			if (code == HttpURLConnection.HTTP_OK || code == 301) {
				sb.append("connect success http://"+host+"/");
				sb.append(ENTRY);
				tipInfo.infoTitle = "连接百度成功";
				tipInfo.infoDetail = sb.toString();
				result.success = true;
			} else {
				sb.append("connect fails http://"+host+"/");
				sb.append(ENTRY);
				tipInfo.infoTitle = "连接百度失败";
				tipInfo.infoDetail = sb.toString();
				result.success = false;
			}
		} catch (Exception e) {
			sb.append("connect fails http://"+host+"/");
			sb.append(ENTRY);
			tipInfo.infoTitle = "连接百度失败";
			tipInfo.infoDetail = sb.toString();
			result.success = false;
		} finally{
			// disconnect releases the connection whether the request succeeded, returned an error
			// code or threw.
			if(urlConn!=null){
				urlConn.disconnect();
			}
		}
		WXFileTools.writeFile(filePath, BAIDU_LOG, sb.toString().getBytes());
		return result;
	}

	@Override
	public String getTaskDesc() {
		//check baidu 
		return "check baidu";
	}

}
