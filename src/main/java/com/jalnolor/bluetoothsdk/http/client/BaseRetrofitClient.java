/*
 * Builds one Retrofit client over OkHttp and lets callers invoke its ScService endpoints by method
 * name through reflection, enqueuing each call with the caller's callback. initRetrofitClient must
 * run first, because it sets the retrofit and service fields that every request helper and the
 * downloader read. The OkHttp client replaces the User-Agent on each request and logs traffic only
 * while Config.isDebug() is true. It checks TLS against the system trust store and hostname
 * verifier. Request helpers turn objects into JSON bodies or multipart parts, pass setup and
 * reflection errors straight to the callback, and return the enqueued Call, or null when none
 * could be made.
 */
package com.jalnolor.bluetoothsdk.http.client;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalnolor.bluetoothsdk.Config;
import com.jalnolor.bluetoothsdk.SdkContextHolder;
import com.jalnolor.bluetoothsdk.http.respmodel.BaseModel;
import com.jalnolor.bluetoothsdk.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseRetrofitClient {
    /**
     * Both stay null until initRetrofitClient builds them, and that method never rebuilds them
     * once retrofit is set.
     */
    public Retrofit retrofit;
    public ScService service;

    /**
     * 使用系统默认的证书校验
     */
    private TrustManager[] getTrustManager() throws GeneralSecurityException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory fall back to the platform's default CA certificates.
        trustManagerFactory.init((KeyStore) null);
        return trustManagerFactory.getTrustManagers();
    }

    public static String getUserAgent() {
        String packageName = SdkContextHolder.getInstance().getContext().getPackageName();
        // Gives a value like " ScBleSdk/1.2.0 (MODEL; Android RELEASE; packageName)" with the
        // device's values, including the leading space; it needs the SDK context to be reachable
        // through SdkContextHolder.
        String userAgent = " ScBleSdk/1.2.0 (" + Build.MODEL + "; Android " + Build.VERSION.RELEASE + "; " + packageName + ")";
        return userAgent;
    }

    /**
     * 反射方法
     *
     * @param methodName 方法名
     * @param args       参数
     */
    private Object invokeMethod(Object o, String methodName, Object[] args) throws Exception {
        Class ownerClass = o.getClass();

        // The parameter types are the runtime classes of the arguments, so only a method whose
        // declared types match exactly is found; with get's String[] every target parameter must
        // be String. A null element throws here, and get reports that to the callback.
        Class[] argsClass = new Class[args.length];

        for (int i = 0, j = args.length; i < j; i++) {
            argsClass[i] = args[i].getClass();
        }

        // The lookup runs on the object's runtime class, the Retrofit proxy, which exposes the
        // interface methods publicly, so getMethod can find them.
        Method method = ownerClass.getMethod(methodName, argsClass);
        return method.invoke(o, args);
    }

    private boolean writeToSD(String filePath, ResponseBody body) {
        try {
            File apkFile = new File(filePath);
            // Any earlier file at the path is removed, so the download replaces it.
            if (apkFile.exists()) {
                apkFile.delete();
            }
            InputStream is = null;
            OutputStream fos = null;
            try {
                byte[] buf = new byte[4096];
                int len = 0;
                body.contentLength();
                is = body.byteStream();
                fos = new FileOutputStream(apkFile);
                // Copies in 4096-byte chunks until read returns -1 at end of stream; len is the
                // count read each time, so only those bytes are written.
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
            } catch (Exception e) {
                return false;
            } finally {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the service set by initRetrofitClient; before that it is null, so the reflective
     * invoke throws and the request helpers hand the error to the callback.
     */
    public ScService requestHttp() {

        return service;
    }

    /**
     * 返回okhttp和log配置
     */
    public OkHttpClient getOkHttpClient() {
        // TokenInterceptor is added before the logging interceptor, so the logged request already
        // carries the replaced User-Agent.
        // The socket factory goes with its trust manager: OkHttp can't read it out of the factory
        // (on Android 10 and later the client wouldn't build).
        X509TrustManager trustManager;
        try {
            // Only the first default trust manager is used; getSSLSocketFactory builds its context
            // from the same default trust managers, so the pair agrees. A security failure while
            // loading them is rethrown unchecked and the client is not built.
            trustManager = (X509TrustManager) getTrustManager()[0];
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each timeout applies to a single connect, read or write step, not to the whole call.
        builder.connectTimeout(60, TimeUnit.SECONDS)//设置超时时间
                .readTimeout(60, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(60, TimeUnit.SECONDS)//设置写入超时时间
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(getHttpLoggingInterceptor())
                .sslSocketFactory(getSSLSocketFactory(), trustManager)
                .hostnameVerifier(getHostnameVerifier());
        return builder.build();
    }

    /**
     * 返回okhttp的log配置
     */
    public HttpLoggingInterceptor getHttpLoggingInterceptor() {
        // BODY level logs headers and bodies of both requests and responses.
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                if (Config.isDebug()) {
                    // 将form表单以k-v形式输出显示
                    if (!TextUtils.isEmpty(message) && !message.startsWith("{")) {
                        try {
                            StringBuffer sb = new StringBuffer();
                            if (message.indexOf("Content-Disposition: form-data") >= 0) {
                                String subType;
                                // Parsing assumes each part fills a fixed block of CRLF-separated
                                // lines: the line at i+1 holds the Content-Disposition with the
                                // field name after "name=", and the line at i+2 is checked for the
                                // octet-stream type. The value is read from i+6, and the loop's
                                // i++ then moves past the block. The first file part adds only its
                                // disposition line and ends the scan, so file bytes never reach
                                // the log. Any exception while parsing leaves message as it was
                                // and logs the error first.
                                String[] splits = message.split("\r\n");
                                for (int i = 0; i < splits.length; i++) {
                                    subType = splits[i + 2];
                                    if (subType.contains("application/octet-stream")) {
                                        sb.append(splits[i + 1]);
                                        break;
                                    } else {
                                        // Example: a line Content-Disposition: form-data;
                                        // name="type" with value 1 appends "type"=1 and a newline;
                                        // the quotes around the name are kept.
                                        sb.append(splits[i + 1].split("name=")[1]);
                                        sb.append("=");
                                        sb.append(splits[i += 6]);
                                        sb.append("\n");
                                    }
                                }
                                message = sb.toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.d("OkHttpMessage:" + e.getMessage());
                        }
                    }
                    LogUtils.d("OkHttpMessage:" + message);
                }
            }
        });
        interceptor.setLevel(logLevel);
        return interceptor;
    }

    /**
     * 使用系统默认的主机名校验
     */
    public HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    public SSLSocketFactory getSSLSocketFactory() {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("SSL");
            // A new context is built on each call from the default trust managers; any failure is
            // rethrown unchecked.
            sslContext.init(null, getTrustManager(), new SecureRandom());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return sslContext.getSocketFactory();
    }

    /**
     * 设置User-Agent请求头
     */
    public static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            String ua = getUserAgent();
            // Removing before adding leaves exactly one User-Agent, the SDK's own; the method and
            // body are carried over unchanged.
            Request updateRequest = originalRequest.newBuilder().removeHeader("User-Agent").addHeader("User-Agent", ua)
                    .method(originalRequest.method(), originalRequest.body()).build();
            return chain.proceed(updateRequest);
        }
    }

    /**
     * 初始化baseurl
     */
    public abstract void initBaseUrl(String baseUrl);

    /**
     * 初始化
     *
     * @param baseUrl 地址
     */
    public void initRetrofitClient(String baseUrl) {
        // Only the first call builds anything, and later calls ignore baseUrl. If retrofit is
        // already set, service is not recreated even when it is null.
        if (retrofit == null || service == null) {
            if (retrofit == null) {
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create(RetrofitGson.buildGson()));
                builder.client(getOkHttpClient());
                retrofit = builder.build();
                service = retrofit.create(ScService.class);
            }
        }
    }

    /**
     * Get操作，可包含@Query字段。
     *
     * @return 已入队的Call
     */
    public <E extends BaseModel> Call<E> get(String mothodName, String[] args, BaseCallback<E> callBack) {
        Call<E> call = null;
        try {
            // Example: get("m", new String[]{"a", "b"}, cb) looks up a public m(String, String) on
            // the service and enqueues its Call. Lookup or invocation errors reach cb.onFailure on
            // the calling thread, and null is returned.
            Object retM = invokeMethod(requestHttp(), mothodName, args);
            call = (Call<E>) retM;
            call.enqueue(callBack);
        } catch (Exception ex) {
            LogUtils.i("出现异常:" + ex.getMessage());
            callBack.onFailure(ex);
        }

        return call;
    }

    /**
     * 以JSON请求体调用service中的方法
     *
     * @return 已入队的Call
     */
    public <T, E extends BaseModel> Call<E> post(String methodName, T tClass, BaseCallback<E> callBack) {
        // getRequestBody runs outside the try, so a serialisation error is thrown to the caller
        // instead of reaching the callback.
        RequestBody requestBody = getRequestBody(tClass);
        Call<E> call = null;
        try {
            // Example: post("checkFirmwareVersion", req, cb) finds
            // checkFirmwareVersion(RequestBody) and invokes it on the service proxy.
            // getDeclaredMethod needs the declared type to be exactly RequestBody.
            Method method = ScService.class.getDeclaredMethod(methodName, RequestBody.class);
            // 反射,service根据参数执行相应的方法
            call = (Call<E>) method.invoke(requestHttp(), requestBody);
            call.enqueue(callBack);
        } catch (Exception ex) {
            LogUtils.i("出现异常:" + ex.getMessage());
            callBack.onFailure(ex);
        }
        return call;
    }

    public <T, E extends BaseModel> Call<E> postUrl(String methodName, Map<String, String> params, T tClass, BaseCallback<E> callBack) {
        RequestBody requestBody = getRequestBody(tClass);
        Call<E> call = null;
        try {
            // The target must be declared with exactly (Map, RequestBody); params goes in as the
            // first argument and the JSON body as the second.
            Method method = ScService.class.getDeclaredMethod(methodName, Map.class, RequestBody.class);
            // 反射,service根据参数执行相应的方法
            call = (Call<E>) method.invoke(requestHttp(), params, requestBody);
            call.enqueue(callBack);
        } catch (Exception ex) {
            LogUtils.i("出现异常:" + ex.getMessage());
            callBack.onFailure(ex);
        }
        return call;
    }

    /**
     * multipart/form-data 表单提交
     *
     * @return 已入队的Call
     */
    public <T, E extends BaseModel> Call<E> postUrlFileForm(String methodName, Map<String, String> params, Map<String, Object> fileMap, BaseCallback<E> callBack) {
        Map<String, RequestBody> bodyMap = new HashMap<>();
        // 字符串字段放入bodyMap，字节数组作为文件Part
        MultipartBody.Part body = null;

        // String values become text parts under their key, the "fileExtension" entry included. A
        // byte[] value becomes a file part named by its key, with a file name of the current
        // milliseconds plus "." and the fileExtension value when that key exists. If several
        // byte[] values are present, the last one iterated replaces the others, and values of
        // other types are skipped. Example: {"data": bytes, "fileExtension": "wav"} sends the text
        // part fileExtension and a file part data named like 1234567890123.wav.
        for (String key : fileMap.keySet()) {
            Object value = fileMap.get(key);
            if (value instanceof String) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), (String) value);
                bodyMap.put(key, requestBody);
            } else if (value instanceof byte[]) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), (byte[]) value);
                body = MultipartBody.Part.createFormData(key, System.currentTimeMillis() + (fileMap.containsKey("fileExtension") ? ("." + fileMap.get("fileExtension")) : ""), requestBody);
            }
        }

        Call<E> call = null;
        try {
            // This signature matches saasFetalHeartRecordForm in ScService.
            Method method = ScService.class.getDeclaredMethod(methodName, Map.class, Map.class, MultipartBody.Part.class);
            // 反射,service根据参数执行相应的方法
            call = (Call<E>) method.invoke(requestHttp(), params, bodyMap, body);
            call.enqueue(callBack);
        } catch (Exception ex) {
            LogUtils.i("出现异常:" + ex.getMessage());
            callBack.onFailure(ex);
        }
        return call;
    }

    /**
     * 以路径参数和JSON请求体调用service中的方法
     */
    public <T, E extends BaseModel> Call<E> put(String mothodName, String path, T body, BaseCallback<E> callBack) {
        // The lookup uses path's runtime class, String, so the target must declare (String,
        // RequestBody); a null path throws here, outside the try, straight to the caller.
        Class<?> pathClass = path.getClass();
        RequestBody requestBody = getRequestBody(body);
        Call<E> call = null;
        try {
            Method method = ScService.class.getDeclaredMethod(mothodName, pathClass, RequestBody.class);
            // 反射,service根据参数执行相应的方法
            call = (Call<E>) method.invoke(requestHttp(), path, requestBody);
            call.enqueue(callBack);
        } catch (Exception ex) {
            LogUtils.i("出现异常:" + ex.getMessage());
            callBack.onFailure(ex);
        }
        return call;
    }

    /**
     * For each download, exactly one of these is called, provided a listener was given.
     */
    public interface IDownloadEvent {
        void success();

        void fail();
    }

    public void downLoadFileByUrl(final String savePath, String url, final IDownloadEvent downloadEvent) {

        // Needs retrofit already built by initRetrofitClient. A fresh service proxy is made for
        // each download, and since the @Url argument replaces the base URL, url may be a full
        // address.
        Call<ResponseBody> call = retrofit.create(ScService.class).downloadFileByUrl(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                // Retrofit calls back on the main thread, so the file is written on a worker thread
                // and the result is reported back on the main thread. For a non-2xx response the
                // body is null, so writeToSD returns false and fail() is reported.
                new Thread(() -> {
                    boolean written = writeToSD(savePath, response.body());
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (written) {
                            if (downloadEvent != null) {
                                downloadEvent.success();
                            }
                        } else {
                            if (downloadEvent != null) {
                                downloadEvent.fail();
                            }
                        }
                    });
                }).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network or setup failure no file is touched.
                if (downloadEvent != null) {
                    downloadEvent.fail();
                }
            }
        });
    }

    /**
     * 将参数转为JSON字符串返回RequestBody
     */
    public <T> RequestBody getRequestBody(T tClass) {
        // Gson's defaults apply, so null fields are left out; e.g. an object whose only field is
        // version="1.0" is sent as {"version":"1.0"} with a UTF-8 JSON media type.
        Gson gson = new Gson();
        String strEntity = gson.toJson(tClass);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return requestBody;
    }

}
