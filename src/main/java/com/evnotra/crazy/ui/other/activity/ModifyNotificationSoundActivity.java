/*
 * Lets the user set message alerts. The vibration and sound switches and the ringtone choice are
 * kept only in SPUtil, while the community-message switch is also pushed to the server. Ringtone
 * rows carry their type as a numeric view tag, and choosing one saves it. For any type except 1,
 * choosing also plays a preview through a main-looper Handler that builds a new MediaPlayer from
 * soundResIds. The server's community status is fetched only when the cached value is -1.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.evnotra.crazy.R;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.SPUtil;
import com.google.gson.JsonElement;

public class ModifyNotificationSoundActivity extends BaseFragmentActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Message code that plays the preview of selectedSoundType.
     */
    public static final int MSG_PLAY_SOUND = 10;
    public SwitchCompat communitySwitch;
    /**
     * Static, so the one-second gate in isRapidClick is shared by every instance of this screen.
     */
    public static long lastClickTime;

    public MediaPlayer mediaPlayer;
    /**
     * Type 1 has no sound entry; types 2 to 5 map to soundResIds indexes 0 to 3.
     */
    public int selectedSoundType = 1;
    public int[] soundResIds = {R.raw.vedio1, R.raw.vedio2,
            R.raw.vedio3, R.raw.vedio4};
    /**
     * Set in onCreate and used by the handler to create players.
     */
    public Context context;
    public Handler playHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PLAY_SOUND:
                    // Releases any current player first, so previews never overlap.
                    stopPlayback();
                    // The index is the type minus 2; for example, type 4 plays soundResIds[2], the
                    // third entry.
                    mediaPlayer = MediaPlayer.create(context, soundResIds[selectedSoundType - 2]);
                    mediaPlayer.setLooping(false);
                    mediaPlayer.start();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public static void launch(Context context) {
        Intent intent = new Intent(context, ModifyNotificationSoundActivity.class);
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initUI() {
        setTopBar();
        communitySwitch = findViewById(R.id.cbCommunity);
        SwitchCompat shakeSwitch = findViewById(R.id.cbShake);
        SwitchCompat soundSwitch = findViewById(R.id.cbSound);
        // 震动接收消息开关
        shakeSwitch.setOnCheckedChangeListener(this);
        // 声音接收消息开关
        soundSwitch.setOnCheckedChangeListener(this);

        // 选择列表
        findViewById(R.id.trChoose1).setOnClickListener(this);
        findViewById(R.id.trChoose2).setOnClickListener(this);
        findViewById(R.id.trChoose3).setOnClickListener(this);
        findViewById(R.id.trChoose4).setOnClickListener(this);
        findViewById(R.id.trChoose5).setOnClickListener(this);
        // Restores the saved type without a preview; this call still passes through isRapidClick.
        selectSoundType(SPUtil.getInstance().getWhichSound(), false);

        // 填充默认数据
        // SwitchCompat
        shakeSwitch.setChecked(SPUtil.getInstance().isShake());
        soundSwitch.setChecked(SPUtil.getInstance().isSound());

        // Any nonzero cached value shows the switch on, and that includes -1 before a fetch.
        communitySwitch.setChecked(SPUtil.getInstance().getIsAcceptNews() != 0);
        // The listener is attached only after setChecked, so restoring the saved state does not
        // start a server sync.
        communitySwitch.setOnCheckedChangeListener(this);
    }

    public final void syncCommunityNotify() {
        // 调用社区通知接口，同步修改
        TServerImpl.updatePushSwitch(this, SPUtil.getInstance().getIsAcceptNews())
                .compose(new LoadingTransformer<>(this, null)).subscribe(new DialogErrorObserver<JsonElement>() {
            @Override
            public void onNext(@NonNull JsonElement jsonElement) {
                // The toast text comes from the cached value, which onCheckedChanged wrote before
                // this request.
                showToast((SPUtil.getInstance().getIsAcceptNews() == 1 ? "已开启" : "已关闭") +
                        "社区消息提醒");
                if (SPUtil.getInstance().getIsAcceptNews() == 1) {
                    // Only turning the switch on tries to show the notification dialog.
                    DialogUtils.tryShowNotificationDialog(getContext(), 3, false);
                }
                super.onNext(jsonElement);
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        int id = compoundButton.getId();
        if (id == R.id.cbCommunity) {
            if (isCheck) {
                // The cache is written before syncCommunityNotify because that method reads it
                // back as the value to send.
                SPUtil.getInstance().setIsAcceptNews(1);
            } else {
                SPUtil.getInstance().setIsAcceptNews(0);
            }
            syncCommunityNotify();
        } else if (id == R.id.cbSound) {
            // The sound and vibration choices are saved locally only.
            SPUtil.getInstance().setSound(isCheck);
        } else if (id == R.id.cbShake) {
            SPUtil.getInstance().setIsShake(isCheck);
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.trChoose1 || id == R.id.trChoose2 || id == R.id.trChoose3
                || id == R.id.trChoose4 || id == R.id.trChoose5) {
            // Row tags must parse as integers, and the parsed tag is the sound type.
            int tag = Integer.parseInt(view.getTag().toString());
            // Type 1 is saved without a preview; any other tag is played.
            selectSoundType(tag, tag != 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.a_modify_sound);
        context = this;
        setTopBarTitle("消息提醒设置");
        // -1 means no value has been fetched yet. The reply may come after initUI and sets the
        // switch with its listener detached.
        if (SPUtil.getInstance().getIsAcceptNews() == -1) {
            loadSoundStatus();
        }

        initUI();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any preview when the screen leaves the foreground.
        stopPlayback();
    }

    /**
     * This releases the MediaPlayer whether or not it was playing. If isPlaying throws, the
     * player is replaced and not stopped.
     */
    public final void stopPlayback() {
        // A null player is replaced so the release below always has an object to act on.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        boolean isPlaying = false;
        try {
            isPlaying = mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            mediaPlayer = null;
            mediaPlayer = new MediaPlayer();
        }
        if (isPlaying) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        mediaPlayer = null;
    }

    public final void loadSoundStatus() {
        TServerImpl.getPushSwitch(this)
                .subscribe(new DialogErrorObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement jsonElement) {
                        // Reads the integer "status" field; nonzero turns the switch on, and the
                        // raw value is cached.
                        int isAccept = jsonElement.getAsJsonObject().getAsJsonPrimitive("status").getAsInt();
                        // The listener is detached so setChecked does not send the value back to
                        // the server.
                        communitySwitch.setOnCheckedChangeListener(null);
                        communitySwitch.setChecked(isAccept != 0);
                        communitySwitch.setOnCheckedChangeListener(ModifyNotificationSoundActivity.this);
                        SPUtil.getInstance().setIsAcceptNews(isAccept);
                        super.onNext(jsonElement);
                    }
                });
    }

    public final void selectSoundType(int soundType, boolean playPreview) {
        // Within one second of the last accepted selection, the whole call is ignored, including
        // the save.
        if (isRapidClick()) return;
        AnalyticsEvents.reportEvent("个人V2", "设置", "提醒声音-选择铃声类型");
        selectedSoundType = soundType;
        SPUtil.getInstance().setWhichSound(selectedSoundType);
        // The old preview stops at once, and the handler builds the new player when the main loop
        // next handles the message.
        stopPlayback();
        if (playPreview) {
            playHandler.sendEmptyMessage(MSG_PLAY_SOUND);
        }
    }

    public static boolean isRapidClick() {
        long time = System.currentTimeMillis();
        // Only accepted clicks update lastClickTime, so taps do not extend the window. For taps at
        // t, t+600 and t+1100 ms, the first passes, the second is ignored and the third passes.
        if ((time - lastClickTime) < 1000) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }
}
