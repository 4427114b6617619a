/*
 * Plays a video in two stages: it first obtains a playback credential and then builds and prepares
 * an inner player with it. startPrepare sends a GetPlayAuthRequest built from fields of playInfo;
 * on success the credential is stored in playAuth, and then playAfterAuth builds a CycleRecord and
 * starts the inner BaseFlow. Results from both stages reach the inherited flowListener. Track info
 * and the quality chooser are delegated to the inner player, so they return null until it exists.
 */
package playauth;

import android.content.Context;

import com.alivc.player.VcPlayerLog;

import java.lang.ref.WeakReference;

import app.flow.BaseFlow;
import com.evnotra.crazy.https.BaseRequest;
import app.model.AppConfig;
import app.model.CycleRecord;
import app.model.ReportData;

/**
 * 使用视频凭证播放
 */
public class PlayAuthPlayer extends BaseFlow {
    /**
     * TAG
     */
    public static final String TAG = "b";

    /**
     * context 上下文
     */
    public WeakReference<Context> contextRef;

    /**
     * 播放信息，用于获取阿里云参数
     */
    public AppConfig playInfo;
    /**
     * Null until the credential request succeeds; createPlayer reads it, so it must be set before
     * playAfterAuth runs.
     */
    public String playAuth;
    /**
     * Inner flow created by createPlayer; null before the credential request succeeds.
     */
    public BaseFlow player;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param config  播放信息
     */
    public PlayAuthPlayer(Context context , com.aliyun.vodplayer.b.b_2 config) {
        this.contextRef = new WeakReference<>(context);
        // Configuration is read once here; every credential getter and the domain getter use this
        // snapshot.
        this.playInfo = config.h();
    }

    /**
     * 得到securityToken 字段
     *
     * @return the security token
     */
    private String getSecurityToken() {
        // Each credential getter returns null when playInfo is null. The security token comes from
        // getRegion, the secret from getSecret, the key id from getKey and the video id from
        // getPath.
        return playInfo != null ? playInfo.getRegion() : null;
    }

    /**
     * 得到accessKeySecret 字段
     *
     * @return the access key secret
     */
    private String getAccessKeySecret() {
        return playInfo != null ? playInfo.getSecret() : null;
    }

    /**
     * 得到accessKeyId 字段
     *
     * @return the access key id
     */
    private String getAccessKeyId() {
        return playInfo != null ? playInfo.getKey() : null;
    }

    /**
     * 得到 视频ID
     *
     * @return the video id
     */
    private String getVideoId() {
        return playInfo != null ? playInfo.getPath() : null;
    }

    /**
     * 授权信息是否有效
     *
     * @return the boolean
     */
    @Override
    public boolean hasAuthInfo() {
        // Only checks that playInfo exists; the individual credential fields may still be null.
        return playInfo != null;
    }

    /**
     * 是否自动播放
     *
     * @return the boolean
     */
    @Override
    public boolean isAuthValid() {
        // Also requires playInfo.isEnabled(); createPlayer passes this result on as the record's
        // enabled flag.
        return playInfo != null && playInfo.isEnabled();
    }

    /**
     * 创建播放器
     *
     * @param context  上下文
     * @param listener 通知监听
     */
    private void createPlayer(Context context , final FlowListener listener) {
        // The record bundles the credential, the host label and the video id that BaseFlow.create
        // uses to build the inner player.
        CycleRecord.Builder record = new CycleRecord.Builder();
        //是否自动播放
        record.setEnabled(isAuthValid());
        //视频授权信息
        record.setCode(playAuth);
        //设置域名参数
        record.setLabel(getFormatType());
        //获取视频ID
        record.setTitle(getVideoId());
        //创建播放器
        player = BaseFlow.create(contextRef.get(), record.build());
        //注册准备监听回调
        player.setFlowListener(new FlowListener() {
            @Override
            public void onFail(int code , String tag , String msg) {
                // Relays the inner player's failure unchanged to the listener supplied by
                // playAfterAuth.
                listener.onFail(code, tag, msg);
            }

            @Override
            public void onSuccess(String msg) {
                listener.onSuccess(msg);
            }
        });
        //启动播放器
        player.startPrepare();
    }

    /**
     * 开始播放
     */
    @Override
    public void startPrepare() {
        //请求播放授权
        requestPlayAuth(contextRef.get(), new FlowListener() {
            @Override
            public void onFail(int code , String tag , String msg) {
                // With no flowListener set, a credential failure is silently dropped.
                if (flowListener != null) {
                    flowListener.onFail(code, tag, msg);
                }
            }

            // The msg here is the RequestId from the credential response and is not used; playAuth
            // is already set at this point.
            @Override
            public void onSuccess(String msg) {
                //请求授权成功后，通知
                onAuthReady();
                //获取播放权限后再播放
                playAfterAuth();
            }
        });
    }

    /**
     * 获取视频播放域名
     *
     * @return the domain
     */
    @Override
    public String getFormatType() {
        // The host from playInfo, which createPlayer stores as the record's label.
        return playInfo != null ? playInfo.getHost() : null;
    }

    /**
     * 播放器配置信息
     *
     * @return the player config
     */
    @Override
    public ReportData buildTrackInfo() {
        // Null until the inner player has been created.
        return player != null ? player.buildTrackInfo() : null;
    }

    /**
     * 正在播放的视频信息
     *
     * @return the play info
     */
    @Override
    public com.aliyun.vodplayer.core2.QualitySelector createQualityChooser() {
        return player != null ? player.createQualityChooser() : null;
    }

    /**
     * 授权成功通知
     */
    public final void onAuthReady() {
    }

    /**
     * 请求播放授权，用视频id、SecurityToken、AccessKeyID、accessKeySecret、通知监听获取播放凭证
     *
     * @param context  上下文
     * @param listener 通知监听
     */
    private void requestPlayAuth( Context context , final FlowListener listener) {
        //创建请求凭证
        GetPlayAuthRequest request =
                new GetPlayAuthRequest(contextRef.get(), getVideoId(), getAccessKeyId(), getAccessKeySecret(), getSecurityToken(),
                                       new BaseRequest.OnRequestListener<String>() {
                    @Override
                    public void onFail(int code , String apiMsg , String realMsg) {
                        // Only the code and the API message are logged; realMsg (the request id,
                        // when there is one) is forwarded but not logged.
                        VcPlayerLog.e(TAG, "requestAuthInfo fail : code = " + code + ", msg = " + apiMsg);
                        if (listener != null) {
                            listener.onFail(code, apiMsg, realMsg);
                        }
                    }

                    @Override
                    public void onSuccess(String resp , String requestId) {
                        // Stored before the listener is notified, so the success path that starts
                        // the player already sees the credential.
                        playAuth = resp;
                        if (listener != null) {
                            listener.onSuccess(requestId);
                        }
                    }
                });
        request.setRequestConfig(getRequestConfig());
        //启用请求，开始构建请求及发送请求后台服务
        request.start();
    }

    /**
     * 获取播放凭证成功后创建播放器
     */
    public final void playAfterAuth() {
        //开始创建播放器
        createPlayer(contextRef.get(), new FlowListener() {
            @Override
            public void onFail(int code , String tag , String msg) {
                //创建播放器失败
                if (flowListener != null) {
                    // Failure of the inner player's prepare step ends up here and goes to the
                    // outer listener.
                    flowListener.onFail(code, tag, msg);
                }
            }

            @Override
            public void onSuccess(String msg) {
                //创建播放器成功
                if (flowListener != null) {
                    // Success of the inner player's prepare step is passed on unchanged.
                    flowListener.onSuccess(msg);
                }
            }
        });
    }
}
