/*
 * Runs a network check that probes fixed addresses by raw socket and HTTP, then asks the dispatch
 * host for a server list and tries each listed server until one connects. Every outcome goes into
 * one CRLF-separated log buffer. That buffer is written to allot.txt under filePath and also
 * returned as the TipInfo detail of the ProcessResult. Only the network check, the list fetch and
 * the list probes decide the result; the earlier probes are logged only.
 */
package com.alibaba.mobileim.channel.flow.processor;

import com.alibaba.mobileim.channel.flow.PhoneInfoStatus;
import com.alibaba.mobileim.channel.flow.socket.HttpSocketRequest;
import com.alibaba.mobileim.channel.flow.socket.IpSocketRequest;
import com.alibaba.wxlib.log.flow.ProcessResult;
import com.alibaba.wxlib.log.flow.TaskProcessor;
import com.alibaba.wxlib.log.flow.processor.TipInfo;
import com.alibaba.wxlib.util.WXFileTools;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 服务器环境获取
 *
 */
public class ServersInfoFetchProcessor implements TaskProcessor {
	private static final String HOST = "dispatch.example";
	private static final int PORT = 80;
	/**
	 * The three %s slots take, in order, the URL-encoded loginId, the OS version and the app
	 * version.
	 */
	private static final String GET_PATH_FORMAT = "GET /imlogingw/tcp60login?loginId=%s&ostype=android&osver=%s&ver=%s HTTP/1.0";
	private static final String ENTRY = "\r\n";
	private static final String ALLOT = "allot.txt";
	private static final String IMS_HOST = "im-server.example";
	private PhoneInfoStatus phoneInfoStatus;
	private String filePath;
	private String loginId;
	/**
	 * Expected in ip:port form, since requestIpSocket splits it at the first colon; it may be null
	 * or blank.
	 */
	private String lastIp;

	public ServersInfoFetchProcessor(PhoneInfoStatus phoneInfoStatus,
			String loginId, String lastIp, String filePath) {
		this.phoneInfoStatus = phoneInfoStatus;
		this.loginId = loginId;
		this.filePath = filePath;
		this.lastIp = lastIp;
	}

	@Override
	public ProcessResult process() {
		// Starts with code 200; each failure path below overwrites errorCode before returning.
		ProcessResult processResult = new ProcessResult(200);
		// A null phoneInfoStatus skips the network check entirely. An offline device deletes
		// filePath and sets needBreak so the flow stops here.
		if (phoneInfoStatus != null) {
			if (!phoneInfoStatus.isNetworkAvailable()) {// 网络未连接
				WXFileTools.deleteFile(new File(filePath));
				processResult.errorCode = 201;
				processResult.errorDesc = "您的网络未接通";
				processResult.obj = "您的网络未接通";
				processResult.needBreak = true;
				return processResult;
			}
		}

		StringBuilder logBuffer = new StringBuilder();

		// 直接用IP打开socket的情况
		String allotIp = "203.0.113.1";
		String ipPort = allotIp + ":" + PORT;
		// The probes of this fixed address on ports 80, 443 and 16000 only add log lines and never
		// change processResult.
		boolean result = requestIpSocket(ipPort);
		if (result) {
			logBuffer.append("connect success " + ipPort);
			logBuffer.append(ENTRY);
		} else {
			logBuffer.append("connect fails " + ipPort);
			logBuffer.append(ENTRY);
		}
		
		// allotIp + 443 是否成功
		ipPort = allotIp + ":" + 443;
		result = requestIpSocket(ipPort);
		if (result) {
			logBuffer.append("connect success " + ipPort);
			logBuffer.append(ENTRY);
		} else {
			logBuffer.append("connect fails " + ipPort);
			logBuffer.append(ENTRY);
		}
		
		// allotIp + 16000 是否成功
		ipPort = allotIp + ":" + 16000;
		result = requestIpSocket(ipPort);
		if (result) {
			logBuffer.append("connect success " + ipPort);
			logBuffer.append(ENTRY);
		} else {
			logBuffer.append("connect fails " + ipPort);
			logBuffer.append(ENTRY);
		}
		
		String targetHost = IMS_HOST;
		// 测试 TCP 协议层 是否能连接到 IM 服务器
		InetAddress ttmIp = null;
		try {
			// If the lookup fails, the failure is logged and all three port probes against this
			// host are skipped.
			ttmIp = InetAddress.getByName(IMS_HOST);
		} catch (Exception e) {
			ttmIp = null;
			logBuffer.append("DNS fails for " + IMS_HOST);
			logBuffer.append(ENTRY);
		}
		if (ttmIp != null) {
			targetHost = ttmIp.getHostAddress();
			// 先测试 80 端口
			ipPort = targetHost + ":" + PORT;
			result = requestIpSocket(ipPort);
			if (result) {
				logBuffer.append("connect success " + IMS_HOST + ':'
						+ PORT + " for ip:" + targetHost);
				logBuffer.append(ENTRY);
			} else {
				logBuffer.append("connect fails " + IMS_HOST + ':' + PORT
						+ " for ip:" + targetHost);
				logBuffer.append(ENTRY);
			}
			// 测试 443 端口
			ipPort = IMS_HOST + ':' + 443;
			result = requestIpSocket(ipPort);
			if (result) {
				logBuffer.append("connect success " + IMS_HOST + ':'
						+ 443 + " for ip:" + targetHost);
				logBuffer.append(ENTRY);
			} else {
				logBuffer.append("connect fails " + IMS_HOST + ':' + 443
						+ " for ip:" + targetHost);
				logBuffer.append(ENTRY);
			}
			// 测试 16000 端口
			ipPort = IMS_HOST + ':' + 16000;
			result = requestIpSocket(ipPort);
			if (result) {
				logBuffer.append("connect success " + IMS_HOST + ':'
						+ 16000 + " for ip:" + targetHost);
				logBuffer.append(ENTRY);
			} else {
				logBuffer.append("connect fails " + IMS_HOST + ':' + 16000
						+ " for ip:" + targetHost);
				logBuffer.append(ENTRY);
			}
		}

		String imsTaobaoHost = "s.taobao.com";
		InetAddress imsTaobaoIp = null;
		try {
			imsTaobaoIp = InetAddress.getByName("s.taobao.com");
		} catch (Exception e1) {
			imsTaobaoIp = null;
			logBuffer.append("DNS fails for " + "s.taobao.com");
			logBuffer.append(ENTRY);
		}
		if (imsTaobaoIp != null) {
			imsTaobaoHost = imsTaobaoIp.getHostAddress();
			logBuffer.append("DNS success "+imsTaobaoHost+" for:s.taobao.com");
			logBuffer.append(ENTRY);

			// 访问s.taobao.com(IP)的80端口
			HttpSocketRequest request = new HttpSocketRequest(imsTaobaoHost, 80,
					"GET / HTTP/1.0");
			// The returned response text is ignored; only isSuccess decides which line is logged.
			request.sendRequest();
			if (request.isSuccess()) {
				logBuffer.append("socket connect taobao success!");
				logBuffer.append(ENTRY);
			} else {
				logBuffer.append("socket connect taobao fails!");
				logBuffer.append(ENTRY);
			}
		}

		// 访问s.taobao.com(IP)
		HttpURLConnection httpURLConnection = null;
		try {

			// When the lookup above failed, imsTaobaoHost still holds the host name, so this
			// request falls back to resolving it by name.
			URL mURL = new URL("http://" + imsTaobaoHost + "/");

			httpURLConnection = (HttpURLConnection) mURL.openConnection();
			httpURLConnection.setReadTimeout(5000);
			httpURLConnection.setConnectTimeout(5000);

			httpURLConnection.setDoOutput(true);
			httpURLConnection.setDoInput(true);

			httpURLConnection.setUseCaches(false);

			int responseCode = httpURLConnection.getResponseCode();

			// Both 200 and 301 count as reachable; any other code, or any exception below, is
			// logged as a failure.
			if (responseCode != HttpURLConnection.HTTP_OK
					&& responseCode != HttpURLConnection.HTTP_MOVED_PERM) {
				logBuffer.append("connect fails http://" + imsTaobaoHost + "/");
				logBuffer.append(ENTRY);
			} else {
				logBuffer.append("connect success http://" + imsTaobaoHost
						+ "/");
				logBuffer.append(ENTRY);
			}
		} catch (Exception e) {
			logBuffer.append("connect fails http://" + imsTaobaoHost + "/");
			logBuffer.append(ENTRY);
		} finally {
			if (httpURLConnection != null) {
				httpURLConnection.disconnect();
			}
		}

		// 上次保留的IP，可能为空
		if (lastIp != null && !lastIp.trim().equals("")) {
			// An entry without a colon makes requestIpSocket return false without connecting, so
			// it is logged as a failure.
			if (requestIpSocket(lastIp)) {
				logBuffer.append("connect success lastIp:");
				logBuffer.append(lastIp);
				logBuffer.append(ENTRY);
			} else {
				logBuffer.append("connect fails lastIp:");
				logBuffer.append(lastIp);
				logBuffer.append(ENTRY);
			}
		} else {
			logBuffer.append("lastIp is null");
			logBuffer.append(ENTRY);
		}

		// 手动编码 loginId
		String encodeLonginId = URLEncoder.encode(loginId);
		// These defaults are used only when phoneInfoStatus is null.
		String ver = "2.5.9_ANDROID_WW";
		int osVer = 8;
		if (phoneInfoStatus != null) {
			ver = phoneInfoStatus.getAppVersion(); // 版本信息
			osVer = phoneInfoStatus.getOSVersion(); // 系统版本信息
		}
		// Example: loginId "a b", osVer 8 and ver "2.5.9_ANDROID_WW" produce "GET
		// /imlogingw/tcp60login?loginId=a+b&ostype=android&osver=8&ver=2.5.9_ANDROID_WW HTTP/1.0".
		String path = String.format(GET_PATH_FORMAT, encodeLonginId, osVer,
				ver);// 用户ID 系统版本 程序版本
		HttpSocketRequest socketClient = new HttpSocketRequest(HOST, PORT, path);

		String allotList = socketClient.sendRequest();
		// A null or blank reply ends the check with code 203 and success false. The log is written
		// first, so the file keeps the probes made so far.
		if (allotList == null || allotList.trim().equals("")) {
			logBuffer.append(path + " 无法获取服务器列表.");
			writeToFile(logBuffer);
			processResult.errorCode = 203;
			processResult.errorDesc = "旺信服务器列表无法获取";
			processResult.success = false;
			TipInfo tipInfo = new TipInfo();
			tipInfo.infoTitle = "服务器检测失败";
			tipInfo.infoDetail = logBuffer.toString();
			processResult.obj = tipInfo;
			return processResult;
		} else {
			logBuffer.append("get allot list success ");
			logBuffer.append(ENTRY);
		}
		// 服务器列表返回数据以","分割
		String[] allots = allotList.split(",");
		if (allots != null && allots.length > 0) {
			for (String tmp : allots) {
				logBuffer.append(tmp);
				logBuffer.append(ENTRY);
			}
			for (String tmp : allots) {
				result = requestIpSocket(tmp);
				if (result) {
					logBuffer.append("connect success ");
					logBuffer.append(tmp);
					logBuffer.append(ENTRY);
					// 将获取的信息写到本地文件中
					writeToFile(logBuffer);
					TipInfo tipInfo = new TipInfo();
					tipInfo.infoTitle = "服务器状态检测成功";
					tipInfo.infoDetail = logBuffer.toString();
					processResult.success = true;
					processResult.obj = tipInfo;
					return processResult;
				} else {
					logBuffer.append("connect fails ");
					logBuffer.append(tmp);
					logBuffer.append(ENTRY);
				}
			}
		}
		// 将获取的信息写到本地文件中
		writeToFile(logBuffer);
		processResult.errorCode = 205;
		processResult.errorDesc = "服务器状态检测失败";
		TipInfo tipInfo = new TipInfo();
		tipInfo.infoTitle = "服务器状态检测失败";
		tipInfo.infoDetail = logBuffer.toString();
		processResult.obj = tipInfo;
		return processResult;
	}

	/**
	 * 用socket连接指定地址
	 *
	 * @param ipPort ip:port格式的地址
	 * @return 是否连接成功
	 */
	private boolean requestIpSocket(String ipPort) {
		boolean isConnected = false;
		String ip = "";
		int port = 80;
		// Splits at the first colon. A missing colon, or one at index 0, leaves isConnected false,
		// and no socket is opened.
		int index = ipPort.indexOf(":");
		if (index > 0) {
			ip = ipPort.substring(0, index);
			// A non-numeric port makes Integer.valueOf throw NumberFormatException, which this
			// method does not catch.
			port = Integer.valueOf(ipPort.substring(index + 1, ipPort.length()));
			IpSocketRequest socket = new IpSocketRequest(ip, port);
			isConnected = socket.sendIPRequest();
		}
		return isConnected;
	}

	private void writeToFile(StringBuilder logBuffer) {
		// Writes the whole buffer as it stands, so each call stores every line logged up to that
		// point.
		WXFileTools.writeFile(filePath, ALLOT, logBuffer.toString().getBytes());
	}

	@Override
	public String getTaskDesc() {
		return "服务器环境获取";
	}

}
