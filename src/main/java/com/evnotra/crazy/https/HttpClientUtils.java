/*
 * Sends GET, POST, PUT, DELETE and multipart upload requests through Apache HttpClient and returns
 * the body of a 200 response as a string, or null for any other status or any caught exception.
 * Each request builds a fresh client from getDefaultHttpClient and signs it with setAuthor. It
 * then executes, reads the body, and abortConnection shuts that client's connection manager down
 * in finally. Signing and the URL suffix read static state that getInstance fills on its first
 * call and that setCookie and setEncryptHttpHead replace, so getInstance should run before any
 * request. The Map overloads convert their maps and delegate to the List or String versions.
 */
package com.evnotra.crazy.https;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.evnotra.crazy.dao.HttpApi;
import com.evnotra.lib.utilandview.utils.FileHashUtil;
import app.util.AppInfoUtil;
import com.evnotra.crazy.utils.UserAgentUtil;
import com.evnotra.crazy.utils.Tools;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class HttpClientUtils implements HttpApi {
	private static final String TAG = "HttpClient";
	private static final String CHARSET_UTF8 = "UTF-8";

	/**
	 * Empty until setCookie stores a value after getInstance has run; setAuthor reads it on every
	 * request.
	 */
	private static String strCookies = "";
	/**
	 * Suffix that doGet, doPost, doPut and doDelete append to the URL; it starts with '&', so the
	 * URL must already carry a '?'. For example, "…/login.json?" becomes
	 * "…/login.json?&__t=a&__v=2.0" for version name 2.0.
	 */
	private static String url_tail = "";

	private static HttpClientUtils httpClientUtils = null;

	// 请求异常重试机制
	private static HttpRequestRetryHandler requestRetryHandler = new HttpRequestRetryHandler() {

		// Shared by every client. A connect timeout or missing response is retried for any method,
		// and an SSL handshake failure never is. Any other IOException is retried only for
		// requests without a body (GET, DELETE), because POST and PUT enclose an entity.
		// executionCount counts attempts made so far, so the third failure ends it: at most three
		// attempts.
		public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
			if (executionCount >= 3) { // 如果超过最大重试次数,那么就不要继续了
				return false;
			}
			if (exception instanceof ConnectTimeoutException) { // 连接超时重试
				Log.d(TAG, "超时链接 Retrying connection.");
				return true;
			}
			if (exception instanceof NoHttpResponseException) {
				return true;
			}
			if (exception instanceof SSLHandshakeException) { // 除了这个异常,都进行重试
				return false;
			}
			// The request is read from the execution context under the standard "http.request"
			// attribute.
			HttpRequest request = (HttpRequest) context.getAttribute("http.request"); // 请求重试
			boolean idempotent = !(request instanceof HttpEntityEnclosingRequest);

			if (idempotent) { // 如果请求被认为是幂等的，那么就重试
				return true;
			}
			return false;
		}
	};

	/**
	 * Sent as seedit_code in every cookie header; either set by setEncryptHttpHead or, if still
	 * null or empty, hashed by getInstance from AppInfoUtil.getAndroidId.
	 */
	private static String encryptHead;
	/**
	 * User-Agent value, built once by UserAgentUtil.build on the first getInstance call.
	 */
	private static String versionContent;

	private HttpClientUtils() {
	}

	/**
	 * Lazy singleton: only the first call uses the Context, and later calls return the same object
	 * and leave encryptHead, versionContent and url_tail untouched. A value passed to
	 * setEncryptHttpHead before that first call is kept, because the hash is computed only when
	 * encryptHead is null or empty.
	 */
	public static HttpClientUtils getInstance(Context mContext) {
		if (httpClientUtils == null) {
			httpClientUtils = new HttpClientUtils();
			if (encryptHead == null || encryptHead.equals("")) {
				String imei = AppInfoUtil.getAndroidId(mContext);
				encryptHead = FileHashUtil.hash(imei);
			}
			if (versionContent == null || versionContent.equals("")) {
				versionContent = UserAgentUtil.build(mContext, "");
			}
			url_tail = "&__t=a&__v=" + AppInfoUtil.getAppVersionName(mContext);
		}
		return httpClientUtils;
	}

	/**
	 * Replaces seedit_code for all later requests; unlike setCookie it takes effect even before
	 * getInstance.
	 */
	public static void setEncryptHttpHead(String encryptHttpHead) {
		encryptHead = encryptHttpHead;
	}

	/*
	 * 使用GET方式访问网络
	 * 
	 * @param httpURL
	 * 
	 * @return 返回HTTP响应内容
	 */
	@Override
	public String doGet(String httpURL) {
		String strResult = null;

		// 采用GET方法
		HttpGet httpGet = new HttpGet(UrlConfig.serverUrl(httpURL + url_tail));
		DefaultHttpClient httpClient = getDefaultHttpClient();

		Log.i(TAG, "doGet URL:" + httpURL + url_tail);
		setAuthor(httpGet);
		try {
			// 发送GET请求
			HttpResponse httpResponse = httpClient.execute(httpGet);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				// The body is read here, before finally runs abortConnection, because shutting the
				// manager down closes the connection the entity streams from.
				strResult = EntityUtils.toString(httpResponse.getEntity());
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			abortConnection(httpGet, httpClient);
		}
		// Logs after cleanup; strResult is still null when the status was not 200 or an exception
		// was caught.
		Log.d(TAG, "Response GET:" + Tools.unicodeToString(strResult));
		return strResult;
	}

	/**
	 * GET with the params appended to the URL as an encoded query; null or empty params give a
	 * plain {@link #doGet(String)}.
	 */
	public String doGet(String httpURL, Map<String, String> params) {
		if (params == null || params.isEmpty()) {
			return doGet(httpURL);
		}
		StringBuilder url = new StringBuilder(httpURL);
		// If the URL already has a query, the first pair joins it with '&', and every later pair
		// uses '&'. Pairs follow the map's iteration order. Example: ("x.json", {id="5 6"}) builds
		// "x.json?id=5%206", and doGet(String) then adds url_tail after it.
		char separator = httpURL.contains("?") ? '&' : '?';
		for (Map.Entry<String, String> entry : params.entrySet()) {
			url.append(separator).append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
			separator = '&';
		}
		return doGet(url.toString());
	}

	/**
	 * Delegates to HttpUtils.buildUserAgent; it cannot change the private versionContent that
	 * setAuthor sends.
	 */
	public static String appendUserAgent(Context context, String userAgent) {
		return HttpUtils.buildUserAgent(context, userAgent);
	}

	/*
	 * 使用POST方式访问网络
	 * 
	 * @param httpURL
	 * 
	 * @return 返回HTTP响应内容
	 */
	@Override
	public String doPost(String httpURL, List<NameValuePair> params) {
		String strResult = null;

		// 采用POST方法
		HttpPost httpPost = new HttpPost(UrlConfig.serverUrl(httpURL + url_tail));
		DefaultHttpClient httpClient = getDefaultHttpClient();

		Log.i(TAG, "doPost URL:" + httpURL);
		setAuthor(httpPost);
		try {

			// With null params no entity is sent at all, whereas the Map overload always sends a
			// form entity, possibly an empty one.
			if (params != null) {
				// 设置编码，传输中文时很有用
				httpPost.setEntity(new UrlEncodedFormEntity(params, CHARSET_UTF8));
			}
			// 发送POST请求
			HttpResponse httpResponse = httpClient.execute(httpPost);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				strResult = EntityUtils.toString(httpResponse.getEntity());
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
			e.printStackTrace();
		} finally {
			abortConnection(httpPost, httpClient);
		}

		return strResult;
	}

	/*
	 * 使用PUT方式访问网络
	 * 
	 * @param httpURL
	 * 
	 * @return 返回HTTP响应内容
	 */
	@Override
	public String doPut(String httpURL, List<NameValuePair> params) {
		// PUT encloses an entity, so the retry handler repeats it only after a connect timeout or
		// a missing response.
		String strResult = null;

		// 采用PUT方法
		HttpPut httpPut = new HttpPut(UrlConfig.serverUrl(httpURL + url_tail));
		DefaultHttpClient httpClient = getDefaultHttpClient();

		Log.i(TAG, "doPut URL:" + httpURL);
		setAuthor(httpPut);
		try {
			if (params != null) {
				httpPut.setEntity(new UrlEncodedFormEntity(params, CHARSET_UTF8));
			}
			// 发送请求
			HttpResponse httpResponse = httpClient.execute(httpPut);

			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				strResult = EntityUtils.toString(httpResponse.getEntity());
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			Log.e(TAG, "IOException:" + e.getMessage());
			e.printStackTrace();
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
			e.printStackTrace();
		} finally {
			abortConnection(httpPut, httpClient);
		}

		return strResult;
	}

	/*
	 * 使用DELETE方式访问网络
	 * 
	 * @param httpURL
	 * 
	 * @return 返回HTTP响应内容
	 */
	@Override
	public String doDelete(String httpURL) {
		// DELETE carries no entity, so the retry handler may repeat it after any IOException other
		// than an SSL handshake failure.
		String strResult = null;

		// 采用DELETE方法
		HttpDelete httpDelete = new HttpDelete(UrlConfig.serverUrl(httpURL + url_tail));
		DefaultHttpClient httpClient = getDefaultHttpClient();

		Log.d(TAG, "Url doDelete:" + httpURL);
		setAuthor(httpDelete);
		try {
			// 发送请求
			HttpResponse httpResponse = httpClient.execute(httpDelete);

			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				strResult = EntityUtils.toString(httpResponse.getEntity());
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			abortConnection(httpDelete, httpClient);
		}

		return strResult;
	}

	/*
	 * 使用POST方式上传图片
	 * 
	 * @param httpURL
	 * 
	 * @return 返回HTTP响应内容
	 */
	@Override
	public String doPicPost(String httpURL, String imagepath) {
		// Upload URLs get no url_tail suffix, unlike the GET, POST, PUT and DELETE methods.
		String strResult = null;

		// 采用POST方法
		HttpPost httpPost = new HttpPost(UrlConfig.serverUrl(httpURL));
		DefaultHttpClient httpClient = getDefaultHttpClient();

		Log.i(TAG, "Url doPicPost:" + httpURL);
		setAuthor(httpPost);
		try {
			MultipartEntity mpEntity = new MultipartEntity(); // 文件传输

			// imagepath is read inside try, so a null path throws NullPointerException, which the
			// catch below handles, and the method returns null. An empty path sends only the
			// "class" part.
			if (!imagepath.equals("")) {
				FileBody file = new FileBody(new File(imagepath));
				mpEntity.addPart("file", file);
			}

			StringBody comment = new StringBody("app");
			mpEntity.addPart("class", comment);

			httpPost.setEntity(mpEntity);

			HttpResponse httpResponse = httpClient.execute(httpPost);

			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				strResult = EntityUtils.toString(httpResponse.getEntity());
			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			abortConnection(httpPost, httpClient);
		}

		return strResult;
	}

	/**
	 * Same flow as doPicPost, but with class "user" plus forcename and authkey parts, all added
	 * whatever their values.
	 */
	public String doPostImage(String httpURL, String imagepath, String forcename, String authkey) {
		String strResult = null;

		// 采用POST方法
		HttpPost httpPost = new HttpPost(UrlConfig.serverUrl(httpURL));
		DefaultHttpClient httpClient = getDefaultHttpClient();

		Log.d(TAG, "Url doPicPost:" + httpURL);
		setAuthor(httpPost);
		try {
			MultipartEntity mpEntity = new MultipartEntity(); // 文件传输

			if (!imagepath.equals("")) {
				FileBody file = new FileBody(new File(imagepath));
				mpEntity.addPart("file", file);
			}

			StringBody classBody = new StringBody("user");
			mpEntity.addPart("class", classBody);

			StringBody forcenameBody = new StringBody(forcename);
			mpEntity.addPart("forcename", forcenameBody);

			StringBody authkeyBody = new StringBody(authkey);
			mpEntity.addPart("authkey", authkeyBody);

			httpPost.setEntity(mpEntity);

			HttpResponse httpResponse = httpClient.execute(httpPost);

			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				strResult = EntityUtils.toString(httpResponse.getEntity());
			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			abortConnection(httpPost, httpClient);
		}

		return strResult;
	}

	/**
	 * Identical to doPostImage except that the class part is "app_avatar".
	 */
	public String doPostHeadImage(String httpURL, String imagepath, String forcename, String authkey) {
		String strResult = null;

		// 采用POST方法
		HttpPost httpPost = new HttpPost(UrlConfig.serverUrl(httpURL));
		DefaultHttpClient httpClient = getDefaultHttpClient();

		Log.d(TAG, "Url doPicPost:" + httpURL);
		setAuthor(httpPost);
		try {
			MultipartEntity mpEntity = new MultipartEntity(); // 文件传输

			if (!imagepath.equals("")) {
				FileBody file = new FileBody(new File(imagepath));
				mpEntity.addPart("file", file);
			}

			StringBody classBody = new StringBody("app_avatar");
			mpEntity.addPart("class", classBody);

			StringBody forcenameBody = new StringBody(forcename);
			mpEntity.addPart("forcename", forcenameBody);

			StringBody authkeyBody = new StringBody(authkey);
			mpEntity.addPart("authkey", authkeyBody);

			httpPost.setEntity(mpEntity);

			HttpResponse httpResponse = httpClient.execute(httpPost);

			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				strResult = EntityUtils.toString(httpResponse.getEntity());
			}

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			abortConnection(httpPost, httpClient);
		}

		return strResult;
	}

	/**
	 * 取得DefaultHttpClient
	 * 
	 * @return DefaultHttpClient
	 */
	private static DefaultHttpClient getDefaultHttpClient() {
		// Builds a new client on each call: 8000 ms to connect, an 8000 ms socket read timeout,
		// redirects followed, plain and TLS schemes on ports 80 and 443, a single-connection
		// manager and the shared retry handler. If building the registry or manager throws, it
		// falls back to a default client with the same params and retry handler.
		final HttpParams params = new BasicHttpParams();
		// 设置连接超时和 Socket 超时
		HttpConnectionParams.setConnectionTimeout(params, 8000);
		HttpConnectionParams.setSoTimeout(params, 8000);
		HttpClientParams.setRedirecting(params, true);

		DefaultHttpClient defualHttpClient = null;
		try {
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

			// One connection per manager is enough because each client serves exactly one request
			// before abortConnection shuts it down.
			SingleClientConnManager mgr = new SingleClientConnManager(params, schemeRegistry);
			defualHttpClient = new DefaultHttpClient(mgr, params);
			defualHttpClient.setHttpRequestRetryHandler(requestRetryHandler);
		} catch (Exception e) {
			defualHttpClient = new DefaultHttpClient(params);
			defualHttpClient.setHttpRequestRetryHandler(requestRetryHandler);
		}
		return defualHttpClient;
	}

	/**
	 * 
	 * @param httpRequestBase
	 *            HttpRequestBase
	 * @param httpclient
	 *            HttpClient
	 */
	private static void abortConnection(final HttpRequestBase httpRequestBase, final HttpClient httpclient) {
		// Runs in every request's finally, whether execute succeeded or threw. abort releases the
		// request and shutdown closes the client's manager, so a client from getDefaultHttpClient
		// is never reused.
		if (httpRequestBase != null) {
			// 取消HttpRequestBase
			httpRequestBase.abort();
		}
		if (httpclient != null) {
			// 关闭连接管理器并释放所有资源
			httpclient.getConnectionManager().shutdown();
		}
	}

	/**
	 * Ignored while getInstance has not yet created the singleton. Once stored, the cookie
	 * replaces the access-token fallback in every later request, and storing null or empty brings
	 * the fallback back.
	 */
	public static void setCookie(String httpCookie) {
		if (httpClientUtils != null) {
			strCookies = httpCookie;
		}
	}

	/**
	 * 设置HTTP验证头
	 * 
	 * @param httpRequest
	 *            HttpRequest
	 */
	private static void setAuthor(final HttpRequest httpRequest) {
		// Every request method calls this before execute, so both headers always carry the current
		// static values.
		httpRequest.setHeader("User-Agent", versionContent);
		// Without the cookie of a login screen, the access token that the other logins keep signs the request.
		String auth = strCookies == null || strCookies.isEmpty() ? com.evnotra.crazy.utils.SPUtil.getInstance().getAccessToken() : strCookies;
		// Example: with cookie "abc" and encryptHead "h", the header is
		// "seedit_auth=abc;seedit_code=h".
		httpRequest.setHeader("cookie", "seedit_auth=" + auth + ";seedit_code=" + encryptHead);
	}


	/**
	 * Goes through toPairs, so a null map posts an empty form rather than no body; doPut(String,
	 * Map) below behaves the same way.
	 */
	public String doPost(String httpURL, Map<String, String> params) {
		return doPost(httpURL, toPairs(params));
	}

	public String doPut(String httpURL, Map<String, String> params) {
		return doPut(httpURL, toPairs(params));
	}

	/**
	 * Keeps the map's iteration order and returns an empty list, never null, for a null map.
	 */
	private static List<NameValuePair> toPairs(Map<String, String> params) {
		List<NameValuePair> pairs = new java.util.ArrayList<>();
		if (params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				pairs.add(new org.apache.http.message.BasicNameValuePair(e.getKey(), e.getValue()));
			}
		}
		return pairs;
	}

	/**
	 * Posts one image file as multipart "file" with the upload settings of its module (class,
	 * forcename, authkey, callback); scale asks the server to scale the image down ("scale" = 1).
	 * Returns the response body, or null when the request fails.
	 */
	public String doPostImage(String httpURL, String imagepath, com.evnotra.crazy.entity.ImageUploadParams params, boolean scale) {
		// No log line and no url_tail here. params is dereferenced inside try, so null params end
		// in the catch and give a null result.
		String strResult = null;
		HttpPost httpPost = new HttpPost(UrlConfig.serverUrl(httpURL));
		DefaultHttpClient httpClient = getDefaultHttpClient();
		setAuthor(httpPost);
		try {
			MultipartEntity mpEntity = new MultipartEntity();
			if (imagepath != null && !imagepath.equals("")) {
				mpEntity.addPart("file", new FileBody(new File(imagepath)));
			}
			// Null values are skipped, while scale is always sent as "1" or "0". Example:
			// classType "user", callback null and scale true send class=user, scale=1 and any
			// non-null forcename and authkey, but no callback part.
			String[][] fields = {{"class", params.classType}, {"forcename", params.forcename},
					{"authkey", params.authkey}, {"callback", params.callback}, {"scale", scale ? "1" : "0"}};
			for (String[] field : fields) {
				if (field[1] != null) mpEntity.addPart(field[0], new StringBody(field[1]));
			}
			httpPost.setEntity(mpEntity);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				strResult = EntityUtils.toString(httpResponse.getEntity());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			abortConnection(httpPost, httpClient);
		}
		return strResult;
	}
}
