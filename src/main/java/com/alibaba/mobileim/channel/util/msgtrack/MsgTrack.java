/*
 * Tracks messages that were passed on for notification and reports the ones still unacknowledged
 * after a delay. Every public add, update and remove builds or takes a MsgTrackModel. When called
 * off the main thread, it posts the work to a main-looper Handler, so the key-to-model map and the
 * check Runnable are only touched on the main thread. Adding reschedules a check five minutes
 * ahead, update only appends extra info to an existing entry, and remove drops an entry by key.
 * When the check finds expired entries it counts and logs each one, then empties the map.
 */
package com.alibaba.mobileim.channel.util.msgtrack;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.channel.message.IMsg;
import com.alibaba.mobileim.channel.util.WXUtil;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.wxlib.util.AppMonitorWrapper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MsgTrack {

    public static String TAG = "msgTrack";

    /**
     * startCheck cancels any pending run first, so the check fires five minutes after the latest
     * add rather than on a fixed beat.
     */
    private static final long checkInterval =  5 * 60 * 1000;

    private Map<String, MsgTrackModel> msgTrackModelMap = new HashMap<String, MsgTrackModel>();

    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable check = new Runnable() {
        @Override
        public void run() {

            // Re-arms before scanning while entries remain; once the map has been cleared, the
            // next run finds it empty and the chain stops until another add.
            if (!msgTrackModelMap.isEmpty()) {
                startCheck();
            }

            boolean isHasExpired = false;
            Iterator iterator = msgTrackModelMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (((MsgTrackModel)entry.getValue()).hasExpired()) {
                    AppMonitorWrapper.counterCommit("Msg", "Notify"+((MsgTrackModel)entry.getValue()).getModuleType(),1);
                    isHasExpired = true;
                    WxLog.e(TAG,"trackModel:"+ ((MsgTrackModel)entry.getValue()).toString());
                }
            }

            // Every add pushes the run five minutes out and entries expire after two, so under a
            // steady clock each entry still present when the run fires is at least five minutes
            // old and counts as expired; clearing the whole map means each is reported once.
            if (isHasExpired) {
                msgTrackModelMap.clear();
            }
        }
    };

    /**
     * 添加消息记录核对
     * @param msgList
     */
    public void addMsgTrack(List<IMsg> msgList, final String extraInfo){
        for (final IMsg msg : msgList){
            addMsgTrack(msg, extraInfo);
        }
    }

    /**
     * msg must be non-null because createMsgTrack reads it at once on the calling thread; the
     * model and its timestamp are built there, before any post to the main thread.
     */
    public void addMsgTrack(IMsg msg, final String extraInfo){

        final MsgTrackModel trackModel = MsgTrackModel.createMsgTrack(msg);
        if (WXUtil.isMainThread()) {
            addMsgTrackImpl(trackModel, extraInfo);

        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    addMsgTrackImpl(trackModel, extraInfo);
                }
            });
        }
    }

    public void addMsgTrack(final MsgTrackModel trackModel) {

        if (WXUtil.isMainThread()) {
            addMsgTrackImpl(trackModel, "");
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    addMsgTrackImpl(trackModel,"");
                }
            });
        }
    }

    /**
     * 添加消息记录核对
     * @param trackModel
     */
    private void addMsgTrackImpl(MsgTrackModel trackModel, String extraInfo){
        if (trackModel == null) {
            return;
        }

        // Extra info goes onto the incoming model before the duplicate test, so on a duplicate key
        // that info is dropped with the new model and the stored one is left untouched; the check
        // is rescheduled either way.
        trackModel.setExtraInfo(extraInfo);
        if (msgTrackModelMap.containsKey(trackModel.getKey())) {
            WxLog.e(TAG, "trackModel exists key=" + trackModel.getKey());

        } else {
            msgTrackModelMap.put(trackModel.getKey(), trackModel);
        }

        startCheck();
    }

    /**
     * 已被回调
     * @param msgList
     */
    public void updateMsgTrack(List<IMsg> msgList, final String extraInfo){
        for (final IMsg msg : msgList){
            updateMsgTrack(msg, extraInfo);
        }
    }

    public void updateMsgTrack(IMsg msg, final String extraInfo) {
        final MsgTrackModel trackModel = MsgTrackModel.createMsgTrack(msg);
        if (WXUtil.isMainThread()) {
            updateMsgTrackImpl(trackModel, extraInfo);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    updateMsgTrackImpl(trackModel, extraInfo);
                }
            });
        }
    }

    private void updateMsgTrackImpl(MsgTrackModel trackModel, String extraInfo) {
        if (trackModel == null) {
            return;
        }

        // Update never inserts or reschedules: an unknown key is ignored silently, and a known one
        // only gets the info appended through setExtraInfo.
        MsgTrackModel oldModel = msgTrackModelMap.get(trackModel.getKey());
        if (oldModel == null) {
            return;
        }

        oldModel.setExtraInfo(extraInfo);
    }

    /**
     * 已被回调
     * @param trackModel
     */
    public void removeMsgTrack(final MsgTrackModel trackModel){
        if (WXUtil.isMainThread()) {
            removeMsgTrackImpl(trackModel);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    removeMsgTrackImpl(trackModel);
                }
            });
        }
    }

    public void removeMsgTrack(List<IMsg> msgList){
        for (final IMsg msg : msgList){
            removeMsgTrack(msg);
        }
    }

    public void removeMsgTrack(IMsg msg) {
        final MsgTrackModel trackModel = MsgTrackModel.createMsgTrack(msg);

        if(WXUtil.isMainThread()){
            removeMsgTrackImpl(trackModel);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    removeMsgTrackImpl(trackModel);
                }
            });
        }
    }

    private void removeMsgTrackImpl(MsgTrackModel trackModel) {
        if (trackModel == null) {
            return;
        }
        // Removal matches by key alone, so a freshly built model from the same message finds the
        // stored one; a miss, for example after the check cleared the map, is only logged.
        MsgTrackModel model = msgTrackModelMap.remove(trackModel.getKey());
        if (model == null){
            WxLog.e(TAG, "removeMsgTrack trackModel not exists key=" + trackModel.getKey());
        }
    }

    private void startCheck() {
        handler.removeCallbacks(check);
        handler.postDelayed(check, checkInterval);
    }

}
