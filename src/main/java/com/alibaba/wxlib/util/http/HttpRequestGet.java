/*
 * Performs HTTP GET requests on a URL built once at construction, either reading a text body
 * through simpleHttpRequest or downloading bytes through requestResource or requestBigResource.
 * Constructors append URL-encoded parameters and an appId value to the query. Both download entry
 * points retry internalRequestResource, which streams the body into an in-memory buffer or into a
 * temporary file beside the destination path, and reports progress, success and errors through the
 * inherited jsonInterpret. The fields mCurrentPos and mIsRetried persist across attempts and are
 * shared by all request methods of one instance.
 */
package com.alibaba.wxlib.util.http;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.wxlib.di.custom.IMQianniuDiWxLibHolder;
import com.alibaba.wxlib.log.BaseLog;
import com.alibaba.wxlib.util.AppMonitorWrapper;
import com.alibaba.wxlib.util.IWxCallback;
import com.alibaba.wxlib.util.WXFileTools;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * 统一HTTP 获取资源
 *
 */
public class HttpRequestGet extends HttpRequest {
    /**
     * Runs the text request and always returns null, so the body reaches the caller only through
     * jsonInterpret.onSuccess inside simpleHttpRequest.
     */
    @Override
    public byte[] execute() {
        this.simpleHttpRequest();
        return null;
    }

    /**
     * Tag for the verbose begin and end log lines that bracket each request.
     */
    private final static String HTTP_TIME_TAG = "http_time";

    private final static String TAG = "HttpRequestGet";

    /**
     * Receives the body when no destination path was given; requestResource returns its bytes.
     */
    private ByteArrayOutputStream mResult = new ByteArrayOutputStream();
    /**
     * Stream into the temporary file; it stays null when no path was given or the file could not
     * be opened, and a 404 response also sets it to null.
     */
    private FileOutputStream mFileResult;
    private String mDestFilePath;
    private File mTempDestFile;
    // for breakpoint continuously served
    private float mCurrentPos = 0L;
    /**
     * False until the first attempt of any request method finishes. Errors reach the callback only
     * once it is true, and simpleHttpRequest makes its one extra attempt only while it is false.
     */
    private boolean mIsRetried;

    public HttpRequestGet(String url, IWxCallback callback) {
        super(callback, appendAppId(url));
    }

    public HttpRequestGet(String url) {
        super(null, appendAppId(url));
    }

    public HttpRequestGet(String url, Map<String, String> params, IWxCallback callback) {
        super(callback, appendParams(url, params));
    }

    /**
     * Opening the stream here creates the file named destFilePath plus "temp" before any request
     * is made; if that fails the stack trace is printed and downloads to the file cannot succeed.
     */
    public HttpRequestGet(String url, String destFilePath, Map<String, String> params, IWxCallback callback) {
        super(callback, appendParams(url, params));
        mDestFilePath = destFilePath;
        if (!TextUtils.isEmpty(destFilePath)) {
            mTempDestFile = new File(destFilePath + "temp");
        }
        try {
            if (!TextUtils.isEmpty(destFilePath)) {
                mFileResult = new FileOutputStream(mTempDestFile);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static String appendParams(String url, Map<String, String> params) {
        if (params == null) return url;
        StringBuilder sb = new StringBuilder(url);
        String separator = url.indexOf("?") != -1 ? "&" : "?";
        boolean isvContained = false;
        if (!TextUtils.isEmpty(params.get("ISV"))) {
            isvContained = true;
            params.remove("ISV");
        }
        if(params != null){
            for(Map.Entry<String, String> entry : params.entrySet()) {
                if (!TextUtils.isEmpty(entry.getValue())) {
                    try {
                        sb.append(separator).append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                        separator = "&";
                    } catch (UnsupportedEncodingException e) {
                        BaseLog.e("WxException", e.getMessage(), e);
                    }
                }
            }
        }
        if (isvContained) return sb.toString();
        return appendAppId(sb.toString());
    }

    private static String appendAppId(String url) {
        if (url != null && url.indexOf("?") != -1) {
            url = url.trim() + "&appId=" + sAppType;
        } else if (url != null) {
            url = url.trim() + "?appId=" + sAppType;
        }
        return url;
    }

    /**
     * At most two attempts. After the first failure it sleeps one second and tryCount goes from 1
     * to 0. After a second failure it sleeps again, sees 0 and returns null. A 404 counts as
     * success here and yields whatever the buffer holds.
     */
    public byte[] requestResource() {
        int tryCount = 1;
        while(!internalRequestResource(url)) {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                BaseLog.e("WxException", e.getMessage(), e);
            }
            if (tryCount-- <= 0) return null;
        }
        if (mResult == null) return null;
        try {
            mResult.close();
        } catch (IOException e) {
            BaseLog.e("WxException", e.getMessage(), e);
            return null;
        }
        return mResult.toByteArray();
    }

    /**
     * At most two attempts with a single one-second pause: the sleep only runs while tryCount is
     * still 1, and a second failure returns false at once. A 404 ends the loop but leaves
     * mFileResult null, so the result is false.
     */
    public boolean requestBigResource() {
        int tryCount = 1;
        while(!internalRequestResource(url)) {
            if (tryCount > 0){
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    BaseLog.e("WxException", e.getMessage(), e);
                }
            }
            if (tryCount-- <=0 ) {
                try {
                    if (mFileResult != null) mFileResult.close();
                } catch (IOException e) {
                    BaseLog.e("WxException", e.getMessage(), e);
                }
                return false;
            }
        }
        if (mFileResult == null) return false;
        try {
            mFileResult.close();
        } catch (IOException e) {
            BaseLog.e("WxException", e.getMessage(), e);
            return false;
        }
        return true;
    }

    /**
     * Returns true when the body was fully streamed or the server answered 404, and false on an
     * empty URL or any exception.
     */
    private boolean internalRequestResource(String url) {
        BaseLog.v(HTTP_TIME_TAG, "internalRequestResource begin, url:" + url);
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        long bigResourceTimeStart = SystemClock.elapsedRealtime();
        InputStream inputStream = null;
        HttpURLConnection connection = null;
        int responseCode = 0;
        String responseMessage = "";
        try {
            URL curl = new URL(url.trim());
            int index = url.indexOf("?");
            String noQueryUrl;
            if (index != -1) {
                noQueryUrl = url.substring(0, index);
            } else {
                noQueryUrl = url;
            }

            long responseTime = 0L;
            // The monitoring counters are keyed on the URL without its query string, so requests
            // that differ only in parameters share one counter.
            String alarmUrl = getMonitorUrl(noQueryUrl).url;
            AppMonitorWrapper.counterCommit("Core", "http", alarmUrl, 1);

            // 首先看是否走QianniuDi
            if(IMQianniuDiWxLibHolder.getInstance().isQianniuTaoPanImgUrl(url)) {
                // A connection supplied by the injected holder is used as it comes, without the
                // headers, timeouts or Range set below.
                connection = IMQianniuDiWxLibHolder.getInstance().getHttpUrlConnectionFromQianniuTaoPanImgUrl(url);
            }
            // 如果没有QianniuDi的实现，走默认实现
            if(connection == null) {
                connection = (HttpURLConnection) curl.openConnection();
                // HTTP DNS applies only to non-https URLs. The host in the URL text is replaced by
                // the resolved IP and the original host goes into the Host header, so the server
                // still sees the intended name. The first connection object is dropped, since
                // nothing was sent on it yet.
                if (HttpConstant.ENABLE_HTTP_DNS && !url.startsWith("https")) {
                    String ip = httpDnsService.getIpByHost(curl.getHost());
                    if (ip != null) {
                        BaseLog.d(TAG, "Get IP: " + ip + " for host: " + curl.getHost() + " from HTTPDNS successfully!");
                        String urlIp = url.replaceFirst(curl.getHost(), ip);
                        connection = (HttpURLConnection) new URL(urlIp).openConnection();
                        // 设置请求的header
                        connection.setRequestProperty("Host", curl.getHost());
                    }
                }

                connection.setRequestProperty("Accept",
                        "image/gif, image/x-xbitmap, image/jpeg, image/pjpeg, application/x-shockwave-flash, application/vnd.ms-powerpoint, application/vnd.ms-excel, application/msword, */*");
                connection.setRequestProperty("Accept-Language", "zh-cn");
                connection.setRequestProperty("Content-type", "text/html");
                connection.setRequestProperty("User-Agent", sUserAgent);
                connection.setRequestProperty("Accept-Encoding", "gzip");
                connection.setUseCaches(false);

                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                connection.setRequestMethod("GET");
                // Asks only for the bytes past those already written by an earlier attempt on this
                // instance.
                if (mCurrentPos > 0L) {
                    connection.addRequestProperty("Range", "bytes=" + (long) mCurrentPos + "-");
                }
            }
            responseTime = url.length();
            // 开始请求
            responseCode = connection.getResponseCode();
            responseMessage = connection.getResponseMessage();
            if (responseCode == 200) {
                AppMonitorWrapper.alarmCommitSuccess("Core", "http", alarmUrl);
            } else if(responseCode == 404) {
                if (mFileResult != null) mFileResult.close();
                mFileResult = null;
                if (jsonInterpret != null) jsonInterpret.onError(responseCode, responseMessage);
                return true;
            } else {
                AppMonitorWrapper.alarmCommitFail("Core", "http", alarmUrl,
                        String.valueOf(responseCode), connection.getResponseMessage());
            }

            // The body is wrapped in a GZIPInputStream only when Content-Encoding mentions gzip;
            // otherwise the raw stream is read below.
            if (!TextUtils.isEmpty(connection.getContentEncoding())) {
                String contentEncode = connection.getContentEncoding().toLowerCase();
                if (!TextUtils.isEmpty(contentEncode) && contentEncode.indexOf("gzip") >= 0) {
                    inputStream = new GZIPInputStream(connection.getInputStream());
                }
            }

            if (inputStream == null) {
                inputStream = connection.getInputStream();
            }

            int length = connection.getContentLength();
            if (jsonInterpret != null && length > 0) {
                // Reports the share already held before reading, which is nonzero only on a
                // resumed attempt.
                jsonInterpret.onProgress((int) (mCurrentPos / length * 100F));
            }
            // Reads use 256-byte chunks when a callback is present, giving more frequent progress
            // checks, and 1024-byte chunks otherwise.
            int cacheSize = 1024;
            if (jsonInterpret != null) {
                cacheSize = cacheSize / 4;
            }
            // progress is reported roughly every 5% of the content length
            int totalLength = (int) (length / 20.0);
            byte[] temp = new byte[cacheSize];
            int i ;
            int num = 0;
            while ((i = inputStream.read(temp)) != -1) {
                num += i;
                if (TextUtils.isEmpty(mDestFilePath)) {
                    mResult.write(temp, 0, i);
                } else {
                    mFileResult.write(temp, 0, i);
                }
                mCurrentPos += i;
                // num counts bytes since the last report and is reset after each one, so reports
                // stay spaced about one twentieth of the length apart.
                if (jsonInterpret != null && length > 0 && ((num >= totalLength) || (mCurrentPos >= length))) {
                    jsonInterpret.onProgress((int) (mCurrentPos / length * 100F));
                    num = 0;
                }

            }
            // onSuccess is sent here only for a zero Content-Length, decoding the in-memory buffer
            // with the platform default charset.
            if (length == 0 && jsonInterpret != null){
                jsonInterpret.onSuccess(new String(mResult.toByteArray()));
            }
            // The temporary file is copied to the real destination path through
            // WXFileTools.copyFile once the body has been read.
            if ((mTempDestFile != null) && (mTempDestFile.exists())
                    && (mDestFilePath != null)) {
                WXFileTools.copyFile(mTempDestFile, new File(mDestFilePath));
            }
            BaseLog.v(HTTP_TIME_TAG, "internalRequestResource end, url:" + url);
            return true;
        } catch (Exception e) {
            BaseLog.e("WxException", e.getMessage(), e);
            // The first failed attempt stays silent so that a retry can still succeed; later
            // failures report the last response code and message.
            if (mIsRetried) {
                if (jsonInterpret != null) jsonInterpret.onError(responseCode, responseMessage);
            }
            return false;
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception ignored) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    BaseLog.e("WxException", e.getMessage(), e);
                }
                inputStream = null;
            }
            BaseLog.v(HTTP_TIME_TAG, "doHttpRequestGet end, url:" + url);
            // Runs for every outcome, so any attempt after the first counts as a retry.
            if (!mIsRetried) {
                mIsRetried = true;
            }
        }
    }

    /**
     * get http request
     */
    public String simpleHttpRequest() {
        long bigResourceTimeStart = SystemClock.elapsedRealtime();
        InputStream in = null;
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        int responseCode = 0;
        String responseMessage = "";

        try {
            URL curl = new URL(url);
            int index = url.indexOf("?");
            String noQueryUrl;
            if (index != -1) {
                noQueryUrl = url.substring(0, index);
            } else {
                noQueryUrl = url;
            }
            String alarmUrl = getMonitorUrl(noQueryUrl).url;
            AppMonitorWrapper.counterCommit("Core", "http", alarmUrl, 1);
            connection = (HttpURLConnection) curl.openConnection();
            int connectTimeout = 5000;
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(30000);
            responseCode = connection.getResponseCode();
            responseMessage = connection.getResponseMessage();
            if(responseCode == 200){
                AppMonitorWrapper.alarmCommitSuccess("Core", "http", alarmUrl);
            } else {
                AppMonitorWrapper.alarmCommitFail("Core", "http", alarmUrl,
                        String.valueOf(responseCode), responseMessage);
            }
            StringBuilder sb = new StringBuilder();
            if (HttpURLConnection.HTTP_OK == responseCode) {
                in = connection.getInputStream();
                // GBK is used unless Content-Type names a charset. For "text/html; charset=utf-8"
                // the text after "charset=" gives "utf-8". A match at index 0 is ignored because
                // the check needs index2 > 0.
                String encode = "GBK";
                String contentType = connection.getContentType();
                if(!TextUtils.isEmpty(contentType)) {
                    int index2 = contentType.indexOf("charset=");
                    if(index2 > 0) {
                        encode = contentType.substring(index2 + "charset=".length(), contentType.length());
                    }
                }

                reader = new BufferedReader(new InputStreamReader(in, encode));
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                String result = sb.toString();

                if (jsonInterpret != null) jsonInterpret.onSuccess(result);
                int length = result.length();
                // Returning here skips the retry logic below the finally block, which only runs
                // after a failure.
                return result;
            } else {
                BaseLog.w(TAG, "response.getStatusLine().getStatusCode() + "+ responseCode + "URL:"+curl);
            }
        } catch (Exception e) {
            BaseLog.e("WxException", e.getMessage(), e);
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception ignored) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    BaseLog.e("WxException", e.getMessage(), e);
                }
                in = null;
            }
            if(reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    BaseLog.e("WxException", e.getMessage(), e);
                }
                reader = null;
            }
        }
        BaseLog.v(HTTP_TIME_TAG, "doHttpRequestGet end, url:" + url);
        // The first failure retries at once, without a pause; the second reports onError with the
        // last code and message seen.
        if (mIsRetried) {
            if (jsonInterpret != null) jsonInterpret.onError(responseCode, responseMessage);
        } else {
            mIsRetried = true;
            simpleHttpRequest();
        }
        return null;
    }
}
