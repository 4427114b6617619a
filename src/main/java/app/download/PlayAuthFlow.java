/*
 * Fetches a play-auth string from the server using the config's path, key, secret and region, and
 * runs the request asynchronously. From that response plus other config values it builds a
 * CycleRecord and runs a new DownloadFlow on it, relaying that flow's success or failure to its
 * own listener. The listener field is read inside each callback, not captured when the request
 * starts, so the one set most recently before a callback fires receives it.
 */
package app.download;

import android.content.Context;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;

import app.model.AppConfig;
import app.model.CycleRecord;
import com.evnotra.crazy.https.BaseRequest;
import playauth.GetPlayAuthRequest;

import java.lang.ref.WeakReference;
import java.util.List;

public class PlayAuthFlow {
    public static final String TAG = "e";

    /**
     * Config that supplies the request credentials and the record fields.
     */
    public AppConfig request;
    /**
     * Replaced by a new flow on each successful auth response.
     */
    public DownloadFlow downloadFlow;
    public WeakReference<Context> contextRef;
    public DownloadListener listener;

    public PlayAuthFlow(Context context, AppConfig request) {
        contextRef = new WeakReference<>(context.getApplicationContext());
        this.request = request;
    }

    public void requestPlayAuth() {
        GetPlayAuthRequest request = new GetPlayAuthRequest(contextRef.get(),
                this.request.getPath(), this.request.getKey(), this.request.getSecret(),
                this.request.getRegion(), new BaseRequest.OnRequestListener<String>() {
            @Override
            public void onSuccess(String s, String requestId) {
                VcPlayerLog.d(TAG, "GetPlayAuthRequest success");
                startDownloadFlow(s);
            }

            @Override
            public void onFail(int code, String s, String requestId) {
                VcPlayerLog.d(TAG, "GetPlayAuthRequest onFail: code = " + code);
                if (listener != null) {
                    listener.onFail(code, s, requestId);
                }
            }
        });

        // Marked async before start so the request does not run on the calling thread.
        request.setAsync(true);
        request.start();
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * The auth response becomes the record's code. The local named request shadows the config
     * field from its declaration on, so the builder calls above it still read the config.
     */
    public final void startDownloadFlow(String playAuthResponse) {
        CycleRecord.Builder builder = new CycleRecord.Builder();
        builder.setLabel(request.getHost());
        builder.setTitle(request.getPath());
        builder.setNote(request.getZone());
        builder.setCode(playAuthResponse);
        builder.setEnabled(request.isEnabled());
        CycleRecord request = builder.build();

        downloadFlow = new DownloadFlow(contextRef.get(), request);

        downloadFlow.setListener(new DownloadListener() {
            @Override
            public void onSuccess(List<AliyunDownloadMediaInfo> mediaList) {
                VcPlayerLog.d(TAG, "authFlow onSuccess:  ");
                if (listener != null) {
                    listener.onSuccess(mediaList);
                }
            }

            @Override
            public void onFail(int code, String description, String requestId) {
                VcPlayerLog.d(TAG, "authFlow onFail: code = " + code);
                if (listener != null) {
                    listener.onFail(code, description, requestId);
                }
            }
        });

        // If PlayAuthInfo cannot parse this record, the listener gets PLAYAUTH_PARSE_FAILED
        // through the relay above.
        downloadFlow.startWithCachedAuth();
    }
}
