/*
 * Runs the app's blocking HTTP calls through one shared OkHttp client and hands back response
 * text. Callers build a GET, DELETE, form POST or multipart upload, and executeRequest runs it. On
 * the way out, CommonHeadersInterceptor signs POST and PUT bodies, adds the common query
 * parameters and a GET timestamp, swaps host and scheme by the base-url header, and adds the
 * access token where needed. Failures and non-JSON replies come back as error JSON made from a
 * numeric code and its message. Cookies are kept in memory per origin, and each named cookie is
 * also encrypted and handed to SPUtil.
 */
package com.evnotra.crazy.https;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.ImageUploadParams;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.seedit.util.Crypt;

import app.util.AppInfoUtil;
import util.DateUtils;
import app.util.DigestUtil;
import com.evnotra.crazy.utils.UserAgentUtil;
import app.util.JsonUtil;
import app.util.NetworkUtil;
import app.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 用于访问https接口的类
 */
@Deprecated
public class ApiClient {
    public static final String logTag;
    public final OkHttpClient client;
    public static ApiClient instance;
    /**
     * executeRequest expects every response to carry this header with headerValue, case ignored. A
     * reply without it gets code 1704, which only surfaces when the body is also not valid JSON.
     */
    public static final String headerKey = "bz-header";
    public static final String headerValue = "bz";
    /**
     * Lookup table for appendHexByte: an index from 0 to 15 gives its upper-case hex digit.
     */
    public static final String hexDigits = "0123456789ABCDEF";
    public static final int defaultCode = 17;

    static {
        logTag = "b";
    }

    /**
     * The interceptor built inside calls createCommonParams on this half-built object, which works
     * because that method reads no field.
     */
    public ApiClient(Context context) {
        client = createClient(context, SPUtil.getInstance());
    }

    /**
     * Only the first call uses the context, and it passes the application context rather than the
     * caller's own; later calls return the same instance.
     */
    public static ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context.getApplicationContext());
        }
        return instance;
    }

    public static String getTag() {
        return logTag;
    }

    /**
     * A null or empty map leaves the URL as given. The call runs on the calling thread and blocks
     * until the reply or the error text is ready.
     */
    public String executeGet(@NonNull String url, @Nullable Map<String, String> params) {
        url = appendQueryParams(url, params);
        Request request = new Request.Builder().url(url).get().build();
        return executeRequest(request);
    }

    /**
     * The params go into a form body built by toHeaders, and the interceptor then signs that
     * body's text.
     */
    public String executePost(String url, Map<String, String> params) {
        Request request = new Request.Builder().url(url).post(toHeaders(params)).build();
        return executeRequest(request);
    }

    public String uploadImage(String url, String path, @Nullable ImageUploadParams optionalParams) {
        return uploadFile(url, path, optionalParams, false);
    }

    /**
     * When compress is set, the image is first shrunk into the external cache directory, or the
     * internal one when that is null; if compressImage returns null, the original path is sent.
     * Either way the part is named file, titled upload.jpg and typed image/jpeg.
     */
    public String uploadFile(String url, String path, @Nullable ImageUploadParams optionalParams, boolean compress) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        File uploadFile;
        if (compress) {
            File directory = CrazyApplication.getInstance().getExternalCacheDir();
            if (directory == null) {
                directory = CrazyApplication.getInstance().getCacheDir();
            }
            uploadFile = ImagePicUtils.compressImage(path, directory.getAbsolutePath());
            if (uploadFile != null) {
                path = uploadFile.getAbsolutePath();
            }
        }
        uploadFile = new File(path);
        builder.addFormDataPart("file", "upload.jpg", RequestBody.create(uploadFile, MediaType.parse("image/jpeg")));
        return postMultipart(url, builder, optionalParams);
    }

    /**
     * Pairs are joined as key=value with & in the map's iteration order, and values are
     * URL-encoded with + turned into %20. The digest of that text, the time in seconds and the uid
     * are joined with _ and passed to Crypt.encode. For {a: "x y", b: "1"} in that order, the
     * signed text is a=x%20y&b=1; keys are not encoded.
     */
    public static ArrayMap<String, String> buildSignatureParams(@Nullable Map<String, String> params) {
        ArrayMap<String, String> signatureParams = new ArrayMap<>();
        StringBuilder signatureBuilder = new StringBuilder();
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                signatureBuilder.append("&");
                signatureBuilder.append(key);
                signatureBuilder.append("=");
                signatureBuilder.append(URLEncoder.encode(params.get(StringUtils.nullToEmpty(key))).replaceAll("\\+", "%20"));
            }
            // 去掉开头多余的&
            signatureBuilder.replace(0, 1, "");
        }
        String encoded = Crypt.encode(
                DigestUtil.digest(signatureBuilder.toString()) + "_" + DateUtils.nowSeconds() +
                        "_" + SPUtil.getInstance().getUid());
        signatureParams.put("seedit_signature", encoded);
        return signatureParams;
    }

    /**
     * These static methods only forward to the given instance; the interceptor calls through them
     * with ApiClient.this.
     */
    public static void signRequest(ApiClient apiClient, Request request, HttpUrl.Builder builder) {
        apiClient.addSignatureHeader(request, builder);
    }

    public static ArrayMap buildCommonParams(ApiClient apiClient, Context context) {
        return apiClient.createCommonParams(context);
    }

    /**
     * Turns each byte into two upper-case hex digits, so {0x0A, 0xFF} gives 0AFF; null gives an
     * empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(bytes.length * 2);
        for (byte aByte : bytes) {
            appendHexByte(sb, aByte);
        }
        return sb.toString();
    }

    /**
     * The mask is needed because a negative byte sign-extends. For 0xAF (-81), -81 >> 4 is -6, and
     * -6 & 0x0f is 10, giving A; -81 & 0x0f is 15, giving F.
     */
    public static void appendHexByte(StringBuffer sb, byte aByte) {
        sb.append(hexDigits.charAt((aByte >> 4) & 0x0f))
                .append(hexDigits.charAt(aByte & 0x0f));
    }

    /**
     * The body is read by writing it into an okio Buffer. A null body gives an empty string, and
     * an IOException gives the fixed text "did not work", which addSignatureHeader then digests.
     */
    public static String requestBodyToString(RequestBody requestBody) {
        try {
            final Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    public static void applyBaseUrl(ApiClient apiClient, Request req, HttpUrl.Builder builder) {
        apiClient.applyBaseUrlHeader(req, builder);
    }

    /**
     * Both strings become bytes in the platform default charset, and the ciphertext is returned as
     * upper-case hex.
     */
    public static String encryptToHex(String seed, String cleartext) throws Exception {
        byte[] rawKey = generateAesKey(seed.getBytes());
        byte[] result = aesEncrypt(rawKey, cleartext.getBytes());
        return bytesToHex(result);
    }

    @SuppressLint("DeletedProvider")
    public static byte[] generateAesKey(byte[] seed) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        SecureRandom sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
        sr.setSeed(seed);
        kgen.init(256, sr);
        SecretKey skey = kgen.generateKey();
        return skey.getEncoded();
    }

    /**
     * The transformation is named only "AES", so mode and padding are the provider's defaults; raw
     * must be a valid AES key length.
     */
    public static byte[] aesEncrypt(byte[] raw, byte[] clear) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        return cipher.doFinal(clear);
    }

    /**
     * A ? after index 0 means a query already exists, so & joins unless the URL ends in ?;
     * otherwise ? is added. For example, a URL ending in ?x=1 with {y: "b c"} gains &y=b+c, since
     * URLEncoder turns a space into +. The trailing & left by the loop is removed at the end.
     */
    public static String appendQueryParams(String url, Map<String, String> params) {
        if (params == null || params.size() <= 0) {
            return url;
        }

        StringBuilder queryBuilder = new StringBuilder();
        int queryIndexPos = url.lastIndexOf("?");
        if (queryIndexPos > 0) {
            if (!url.endsWith("?")) {
                queryBuilder.append("&");
            }
        } else {
            queryBuilder.append("?");
        }
        for (String key : params.keySet()) {
            queryBuilder.append(key).append("=").append(URLEncoder.encode(params.get(key))).append("&");
        }
        queryBuilder.deleteCharAt(queryBuilder.length() - 1);
        return url + queryBuilder.toString();
    }

    /**
     * The signature goes in as a query parameter, not a header, and only for POST and PUT. The
     * body text has + rewritten to %20, matching buildSignatureParams, before it is digested with
     * the time and uid; other methods go out unsigned.
     */
    public final void addSignatureHeader(Request request, HttpUrl.Builder builder) {
        if ("POST".equalsIgnoreCase(request.method()) || "PUT".equalsIgnoreCase(request.method())) {
            String postbody = requestBodyToString(request.body()).replaceAll("\\+", "%20");
            String sign = Crypt.encode(
                    DigestUtil.digest(postbody) + "_" + DateUtils.nowSeconds() +
                            "_" + SPUtil.getInstance().getUid());
            builder.addQueryParameter("seedit_signature", sign);
        }
    }

    /**
     * The code starts at 0. A bz-header that is missing or not bz sets 1704, a non-2xx status sets
     * 1000 plus the status (404 gives 1404), and an IOException is mapped by getErrorCode. A zero
     * code with a body that is not valid JSON becomes 1705.
     */
    public final String executeRequest(Request request) {
        String result = "";
        int errorCode = 0;
        try {
            Response response = client
                    .newCall(request)
                    .execute();

            String header = response.header(headerKey, "");
            if (!headerValue.equalsIgnoreCase(header)) {
                errorCode = 1704;
            }
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    // string() reads the whole body and closes it, so the successful response
                    // needs no separate close.
                    result = response.body().string();
                }

                DebugLog.logVerboseWithTag(logTag, "response: " + result);
            } else {
                // This overwrites any 1704 from the header check; the body is not read, so result
                // stays empty.
                errorCode = response.code() + 1000;
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            errorCode = getErrorCode(e);
        }
        boolean validJson = JsonUtil.isValidJson(result);
        if (errorCode == 0 && !validJson) {
            errorCode = 1705;
        }

        // A zero code here already implies valid JSON, so the body is returned exactly when it is
        // valid JSON, even with a non-zero code.
        return errorCode == 0 || validJson ? result : JsonUtil.buildErrorResponse(errorCode, getErrorMessage(errorCode));
    }

    /**
     * The interceptor adds these to every URL. __v is the app version, read once when the client
     * is built; the other two are fixed literals.
     */
    public final ArrayMap<String, String> createCommonParams(Context context) {
        ArrayMap<String, String> commonParams = new ArrayMap<>(3);
        commonParams.put("__p", "c");
        commonParams.put("__t", "a");
        commonParams.put("__v", AppInfoUtil.getAppVersion(context));
        return commonParams;
    }

    /**
     * The application interceptor runs before the Stetho network interceptor, so Stetho sees the
     * signed and rewritten URL.
     */
    public final OkHttpClient createClient(Context context, SPUtil util) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .cookieJar(new PersistentCookieJar(util))
                .addNetworkInterceptor(new StethoInterceptor())
                .addInterceptor(new CommonHeadersInterceptor(context, util));
        return builder.build();
    }

    /**
     * The common params and the User-Agent are computed once here, so they stay fixed for the
     * client's lifetime.
     */
    public class CommonHeadersInterceptor implements Interceptor {
        public final ArrayMap<String, String> commonParams;
        public final String userAgent;
        public final SPUtil util;

        public CommonHeadersInterceptor(Context context, SPUtil util) {
            this.util = util;
            this.commonParams = ApiClient.buildCommonParams(ApiClient.this, context);
            this.userAgent = UserAgentUtil.build(context, "");
        }

        @NonNull
        @Override
        public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl.Builder urlBuilder = request.url().newBuilder();

            // Signing reads the original body before any URL change; later steps change only the
            // URL and a header, never the signed body.
            ApiClient.signRequest(ApiClient.this, request, urlBuilder);
            for (String key : commonParams.keySet()) {
                urlBuilder.addQueryParameter(key, commonParams.get(key));
            }
            if ("GET".equalsIgnoreCase(request.method())) {
                // GET 请求加上时间戳
                urlBuilder.addQueryParameter("__time", "" + System.currentTimeMillis() / 1000);
            }

            // The builder copies method, headers and body from the original request; only the URL
            // and the User-Agent are replaced below.
            Request.Builder builder = request.newBuilder();
            applyBaseUrl(ApiClient.this, request, urlBuilder);
            UrlConfig.toServer(urlBuilder);

            // 根据是否需要 access token,如果需要将其设置到查询参数里
            ConfigEntry configEntry = CrazyApplication.getInstance().getConfigEntry();
            // The check runs on the URL after the base-url and UrlConfig rewrites, so the chosen
            // host decides whether a token is needed; an empty stored token adds nothing.
            boolean loginRequest = Tools.needsAccessToken(urlBuilder.toString(), configEntry);
            if (loginRequest) {
                String accessToken = util.getAccessToken();
                if (!TextUtils.isEmpty(accessToken)) {
                    urlBuilder.addQueryParameter("access_token", accessToken);
                }
            }

            HttpUrl finalUrl = urlBuilder.build();
            // 日志中隐藏 access token
            DebugLog.logInfoWithTag(getTag(), "method:" + request.method() + ";final Url: "
                    + finalUrl.toString().replaceAll("access_token=[^&]*", "access_token=***"));
            builder.url(finalUrl);
            return chain.proceed(builder.header("User-Agent", userAgent)
                    .build());
        }
    }

    /**
     * A null map gives an empty form, and a null value is sent as an empty string.
     */
    public final FormBody toHeaders(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();

        if (params != null) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                if (value == null) {
                    value = "";
                }
                builder.add(key, value);
            }
        }
        return builder.build();
    }

    /**
     * Network availability is checked first, so a timeout or unknown host while offline gives
     * -9998. With a network, connect and socket timeouts give 1701, an unknown host gives 1702,
     * and anything else gives -1.
     */
    public static int getErrorCode(Throwable ex) {
        if (!NetworkUtil.isNetworkAvailable(CrazyApplication.getInstance())) {
            return -9998;
        } else if (ex instanceof ConnectTimeoutException || ex instanceof SocketTimeoutException) {
            return 1701;
        } else if (ex instanceof UnknownHostException) {
            return 1702;
        } else {
            return -1;
        }
    }

    /**
     * 1702 and 1704 share one message. Status-based codes such as 1404, and -1, get the generic
     * text.
     */
    public static String getErrorMessage(int errorCode) {
        String msg;
        switch (errorCode) {
            case -9998:
                msg = "对不起,无法连接到服务器,请检查网络";
                break;
            case 1701:
                msg = "请求服务器超时，请确认网络连接正常或反馈给造造!";
                break;
            case 1702:
            case 1704:
                msg = "网络异常，请确认网络连接正常!";
                break;
            case 1703:
                msg = "服务器暂时负荷过重，请稍后重试!";
                break;
            case 1705:
                msg = "服务器异常，请反馈给造造!";
                break;
            default:
                msg = "对不起,发生未知错误!";
                break;
        }
        return msg;
    }

    /**
     * class is added whenever params is given; forcename, authkey and callback are added only when
     * non-empty. setType makes the body multipart/form-data.
     */
    public final String postMultipart(String url, MultipartBody.Builder builder, @Nullable ImageUploadParams params) {
        if (params != null) {
            builder.addFormDataPart("class", params.classType);
            if (!TextUtils.isEmpty(params.forcename)) {
                builder.addFormDataPart("forcename", params.forcename);
            }
            if (!TextUtils.isEmpty(params.authkey)) {
                builder.addFormDataPart("authkey", params.authkey);
            }
            if (!TextUtils.isEmpty(params.callback)) {
                builder.addFormDataPart("callback", params.callback);
            }
        }
        builder.setType(MultipartBody.FORM);
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        return executeRequest(request);
    }

    /**
     * The URL points at the BaseUrls entry matching the header; with no header or an unlisted
     * value, it is left as built.
     */
    public final void applyBaseUrlHeader(Request req, HttpUrl.Builder builder) {
        String baseUrlHeader = req.header("base-url");
        if (baseUrlHeader == null) {
            return;
        }
        switch (baseUrlHeader) {
            case "api":
                setHostAndScheme(BaseUrls.API, builder);
                break;
            case "account":
                setHostAndScheme(BaseUrls.ACCOUNT, builder);
                break;
            case "label":
                setHostAndScheme(BaseUrls.LABEL, builder);
                break;
            case "image":
                setHostAndScheme(BaseUrls.IMAGE, builder);
                break;
            case "upfile":
                setHostAndScheme(BaseUrls.UPFILE, builder);
                break;
            case "common":
                setHostAndScheme(BaseUrls.COMMON, builder);
                break;
            case "media":
                setHostAndScheme(BaseUrls.MEDIA, builder);
                break;
            case "crazy":
                setHostAndScheme(BaseUrls.CRAZY, builder);
                break;
            case "bbs":
                setHostAndScheme(BaseUrls.BBS, builder);
                break;
            case "taobao":
                setHostAndScheme(BaseUrls.TAOBAO, builder);
                break;
            case "hardware":
                setHostAndScheme(BaseUrls.HARDWARE, builder);
                break;
        }
    }

    /**
     * The host comes from baseUrl and its path is dropped, so a base with scheme https, host h and
     * path /v1 sets host h, scheme https and port 443. The base must contain :// or the [1] index
     * throws; a scheme other than http or https leaves scheme and port as they were.
     */
    public final void setHostAndScheme(String baseUrl, HttpUrl.Builder builder) {
        // base url 结构为: scheme://host{/path}
        String[] schemeHost = baseUrl.split("://");
        String[] hostPath = schemeHost[1].split("/");
        DebugLog.logVerboseWithTag("test7", "host: " + hostPath[0]);

        // 设置host
        builder.host(hostPath[0]);
        // 设置scheme
        if (schemeHost[0].toLowerCase().equals("https")) {
            builder.scheme("https");
            builder.port(443);
        } else if (schemeHost[0].toLowerCase().equals("http")) {
            builder.scheme("http");
            builder.port(80);
        }
    }

    /**
     * Cookies are keyed by scheme, host and port, so every path on one origin shares a list, and
     * each save replaces that origin's whole list.
     */
    public static class PersistentCookieJar implements CookieJar {
        public final SPUtil prefs;
        public final ArrayMap<HttpUrl, List<Cookie>> memoryCookies = new ArrayMap<>();
        public Map<HttpUrl, List<Cookie>> cookieStore;

        public PersistentCookieJar(SPUtil prefs) {
            // All access goes through cookieStore, the synchronized view, so concurrent calls
            // never touch the ArrayMap without its lock.
            cookieStore = Collections.synchronizedMap(memoryCookies);
            this.prefs = prefs;
        }

        @NonNull
        @Override
        public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
            List<Cookie> cookies = cookieStore.get(hostKey(url));
            // The stored list itself is returned, or a new empty list when the origin has none.
            return cookies != null ? cookies : new ArrayList<>();
        }

        private static HttpUrl hostKey(HttpUrl url) {
            // Path, query and fragment are dropped, so two URLs on the same origin give equal
            // keys.
            return new HttpUrl.Builder().scheme(url.scheme()).host(url.host()).port(url.port()).build();
        }

        @Override
        public void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
            cookieStore.put(hostKey(url), cookies);
            for (Cookie cookie : cookies) {
                // A nameless cookie is still kept in memory but is not passed to SPUtil.
                if (TextUtils.isEmpty(cookie.name())) {
                    continue;
                }
                String newCookie = cookie.name() + "=" + cookie.value() + ";domain=.app.example";
                try {
                    String cookieName = encryptToHex("aa", newCookie);
                    // This runs once per named cookie in list order; a failed encryption is
                    // printed and the remaining cookies are still processed.
                    prefs.setSessionCookieName(cookieName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** The signed-in user's account from the server; a server error code is thrown as CustomerExection. */
    public com.evnotra.crazy.entity.User getUser() throws org.json.JSONException {
        String result = executeGet(UrlPaths.USER, null);
        int errorCode = JsonUtil.getErrorCode(result);
        if (errorCode != 0) {
            throw new com.evnotra.crazy.utils.CustomerExection(errorCode, JsonUtil.getErrorMessage(result));
        }
        String data = JsonUtil.getData(result);
        // A reply with code 0 but no data throws JSONException rather than returning null.
        if (TextUtils.isEmpty(data)) {
            throw new org.json.JSONException("no user data");
        }
        return com.evnotra.crazy.entity.User.fromJson(new org.json.JSONObject(data));
    }

    /** The server's newest version of the app (response text). */
    public String getUpdateInfo() {
        return executeGet(UrlPaths.UPDATE, null);
    }

    /** B-scan data (response text): type 1 the records, 0 the uterus and ovary init data. */
    public String getBscanData(int type) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("type", String.valueOf(type));
        return executeGet(UrlPaths.BSCAN, params);
    }

    /** The period settings and ovulation result (response text, read by PoMenses.getPoMenses). */
    public String getOvulationResult() {
        return executeGet(UrlPaths.PAILUANQI, null);
    }

    /** The user's invitation code (response text, the code in data.code), sent in the address book's SMS. */
    public String getInvitationCode() {
        return executeGet(UrlPaths.INVITATION, null);
    }

    // ---- the older account calls on the api host (UrlPaths) ----

    /** Leaves the bound account on the server (DELETE api/user.json). */
    public void deleteUser() throws org.json.JSONException {
        checkedReply(executeDelete(UrlPaths.USER, null));
    }

    /** Ends the login of this token on the server (DELETE on the login address api/login.json). */
    public void logout(String token) throws org.json.JSONException {
        // The token is sent as access_token in the DELETE query string.
        Map<String, String> params = new androidx.collection.ArrayMap<>();
        params.put("access_token", token);
        checkedReply(executeDelete(UrlPaths.BIND_EVNOTRA, params));
    }

    public String executeDelete(@NonNull String url, @Nullable Map<String, String> params) {
        url = appendQueryParams(url, params);
        Request request = new Request.Builder().url(url).delete().build();
        return executeRequest(request);
    }

    /**
     * The reply's envelope; an empty or unparsable reply throws JSONException, a non-zero
     * error_code throws CustomerExection with the server's code and message.
     */
    private static org.json.JSONObject checkedReply(String result) throws org.json.JSONException {
        if (TextUtils.isEmpty(result)) {
            throw new org.json.JSONException("empty content");
        }
        org.json.JSONObject reply = new org.json.JSONObject(result);
        // getInt throws JSONException when error_code is missing or not a number, so such a reply
        // fails like an unparsable one.
        int errorCode = reply.getInt("error_code");
        if (errorCode != 0) {
            throw new com.evnotra.crazy.utils.CustomerExection(errorCode, reply.optString("error_message"));
        }
        return reply;
    }

    /**
     * Sends the first-run period settings (api/period/mens.json) of a regular cycle: the chosen method, the first
     * day of the last period, the cycle length and the bleeding days; the server's answer text is returned.
     */
    public String uploadOvulaDayInLaw(int plan, String lastDay, int cycleDays, int days) {
        Map<String, String> params = new ArrayMap<>();
        params.put("plan", String.valueOf(plan));
        params.put("first_day", lastDay);
        params.put("period", String.valueOf(cycleDays));
        params.put("days", String.valueOf(days));
        return executePost(UrlPaths.PAILUANQI, params);
    }

    /** The same for an irregular cycle, given by its shortest and longest length. */
    public String uploadOvulaDayWithOutLaw(int plan, String lastDay, int shortest, int longest, int days) {
        Map<String, String> params = new ArrayMap<>();
        params.put("plan", String.valueOf(plan));
        params.put("first_day", lastDay);
        params.put("shortest", String.valueOf(shortest));
        params.put("longest", String.valueOf(longest));
        params.put("days", String.valueOf(days));
        return executePost(UrlPaths.PAILUANQI, params);
    }

    /**
     * Makes an account for this device (a visitor account named by the device id, with the user's sex) and keeps
     * its token; a server error code is thrown as CustomerExection.
     */
    public void registerUserByIMEI(int sex) throws org.json.JSONException {
        Map<String, String> params = new ArrayMap<>();
        // The device's Android id is sent under the name imei.
        params.put("imei", app.util.AppInfoUtil.getAndroidId(CrazyApplication.getInstance()));
        params.put("sex", String.valueOf(sex));
        // The token is saved only when the reply has a data object; a data object without
        // access_token makes optString store an empty string.
        org.json.JSONObject data = checkedReply(executePost(UrlPaths.URL_HEAD_CRAZY + "restful/evnotra/tourist.json", params))
                .optJSONObject("data");
        if (data != null) {
            SPUtil.getInstance().setAccessToken(data.optString("access_token"));
        }
    }
}
