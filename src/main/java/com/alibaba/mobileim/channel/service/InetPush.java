/*
 * Decodes the server's push packets for an IM account and turns them into callbacks on that
 * account's IChannelListener, then sends acknowledgements back through InetIO. doAction is the
 * entry point: it switches on the command id, unpacks the matching protocol object and routes the
 * payload to helpers. Those helpers cover point-to-point messages (unpackMessage, then
 * getMessageFromMsgItemList), tribe notifications (notifyTribeMsg, then unpackTribeMessages),
 * offline batches (handleOfflineMsg, then unpackOfflineMsg) and read-time reports
 * (getReadTimeItem). Listener return values usually decide the result byte of the ack built by
 * ackP2PMessage, ackPluginMessage, ackTribeMessage or ackOfflineMsg. One shared instance holds a
 * context set through setWXConetxt and the last decoded tribe message, and both carry over from
 * one call to the next.
 */
package com.alibaba.mobileim.channel.service;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.constant.WXConstant;
import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.constant.WXType.WXOnlineState;
import com.alibaba.mobileim.channel.constant.WXType.WXPluginMsgType;
import com.alibaba.mobileim.channel.constant.WXType.WXTribeMsgType;
import com.alibaba.mobileim.channel.constant.WXType.WXTribeOperation;
import com.alibaba.mobileim.channel.helper.ImageMsgPacker;
import com.alibaba.mobileim.channel.itf.PackData;
import com.alibaba.mobileim.channel.itf.PackException;
import com.alibaba.mobileim.channel.itf.mimsc.FriendRecommendList;
import com.alibaba.mobileim.channel.itf.mimsc.ImNtfCommon;
import com.alibaba.mobileim.channel.itf.mimsc.ImNtfEsSysMsg;
import com.alibaba.mobileim.channel.itf.mimsc.ImNtfForcedisconnect;
import com.alibaba.mobileim.channel.itf.mimsc.ImNtfImmessage;
import com.alibaba.mobileim.channel.itf.mimsc.ImNtfMessageRead;
import com.alibaba.mobileim.channel.itf.mimsc.ImNtfOperationtip;
import com.alibaba.mobileim.channel.itf.mimsc.ImNtfTribe;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqOfflinemsg;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqSendimmessage;
import com.alibaba.mobileim.channel.itf.mimsc.ImReqTribe;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspEhelpChgSrvMode;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspEhelpGetSrvMode;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspGetLogonInfo;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspOfflinemsg;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspReadTimes;
import com.alibaba.mobileim.channel.itf.mimsc.Inputstatus;
import com.alibaba.mobileim.channel.itf.mimsc.LogonSessionInfo;
import com.alibaba.mobileim.channel.itf.mimsc.MessageBody;
import com.alibaba.mobileim.channel.itf.mimsc.MsgAck;
import com.alibaba.mobileim.channel.itf.mimsc.MsgItem;
import com.alibaba.mobileim.channel.itf.mimsc.MsgStatus;
import com.alibaba.mobileim.channel.itf.mimsc.NotifyContactOperate;
import com.alibaba.mobileim.channel.itf.mimsc.NotifyGroupOperate;
import com.alibaba.mobileim.channel.itf.mimsc.NotifyMessage;
import com.alibaba.mobileim.channel.itf.mimsc.NotifyPlugin;
import com.alibaba.mobileim.channel.itf.mimsc.NotifyPluginAck;
import com.alibaba.mobileim.channel.itf.mimsc.ReadTimes;
import com.alibaba.mobileim.channel.itf.subscribemsg.NotifyMsg;
import com.alibaba.mobileim.channel.itf.subscribemsg.SubscribeMsg;
import com.alibaba.mobileim.channel.itf.tribe.PushInviteTribePacker;
import com.alibaba.mobileim.channel.itf.tribe.PushTribeAtMsgAckPacker;
import com.alibaba.mobileim.channel.itf.tribe.PushTribeAtReadSyncMsgPacker;
import com.alibaba.mobileim.channel.itf.tribe.PushTribeAudioMsgPacker;
import com.alibaba.mobileim.channel.itf.tribe.PushTribeCustomMsgPacker;
import com.alibaba.mobileim.channel.itf.tribe.PushTribeImageMsgPacker;
import com.alibaba.mobileim.channel.itf.tribe.PushTribeMsgPacker;
import com.alibaba.mobileim.channel.itf.tribe.PushTribeNormalMsgPacker;
import com.alibaba.mobileim.channel.itf.tribe.PushTribeShareMsgPacker;
import com.alibaba.mobileim.channel.itf.tribe.PushTribeSysMsgPacker;
import com.alibaba.mobileim.channel.itf.tribe.PushTribeTemplateMsgPacker;
import com.alibaba.mobileim.channel.itf.tribe.TribeAckPacker;
import com.alibaba.mobileim.channel.message.IMsg;
import com.alibaba.mobileim.channel.message.MessageItem;
import com.alibaba.mobileim.channel.message.ReadTimeItem;
import com.alibaba.mobileim.channel.message.card.CardMessagPacker;
import com.alibaba.mobileim.channel.message.card.CardMessageItem;
import com.alibaba.mobileim.channel.message.card.ICardPackerMessage;
import com.alibaba.mobileim.channel.message.profilecard.IProfileCardPackerMessage;
import com.alibaba.mobileim.channel.message.profilecard.ProfileCardMessagePacker;
import com.alibaba.mobileim.channel.message.profilecard.ProfileMessageItem;
import com.alibaba.mobileim.channel.message.pub.IPubPackerMessage;
import com.alibaba.mobileim.channel.message.pub.PubMessagePacker;
import com.alibaba.mobileim.channel.message.pub.PublicPlatMsg;
import com.alibaba.mobileim.channel.message.share.ISharePackerMsg;
import com.alibaba.mobileim.channel.message.share.ShareMsg;
import com.alibaba.mobileim.channel.message.share.ShareMsgPacker;
import com.alibaba.mobileim.channel.message.template.ITemplatePackerMsg;
import com.alibaba.mobileim.channel.message.template.TemplateMsg;
import com.alibaba.mobileim.channel.message.template.TemplateMsgPacker;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.Base64;
import com.alibaba.mobileim.channel.util.WXUtil;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.channel.util.msgtrack.MsgTrackUtil;
import com.alibaba.util.DeviceMsgBProcesser;
import com.alibaba.util.OriginalImageRelatedBasicProcesser;
import com.alibaba.util.ShortVideoProtocalProcesser;
import com.alibaba.wxlib.exception.WXRuntimeException;
import com.alibaba.wxlib.track.SocketTrafficStatsUtil;
import com.alibaba.wxlib.util.Base64Util;
import com.alibaba.wxlib.util.SysUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InetPush {

    private static final String TAG = "InetPush";
    /**
     * Contact ids that start with this prefix are treated as tribe ids; the prefix is stripped
     * with replaceFirst before the remainder is used as the tribe id or parsed as a number.
     */
    private static final String TRIBE_ID_PREFIX = "chntribe";

    /**
     * Created eagerly when the class loads; the constructor is private, so getInstance is the only
     * way to reach the instance and every caller shares the same wxContext and lastTribeMsgItem.
     */
    private static final InetPush mPusher = new InetPush();

    /**
     * Context used where no context parameter is passed: tribe image decoding, the @-flag
     * direction check, the message-track call and the fallback in onPushTemplateCardMessage. It is
     * only written by setWXConetxt, so those paths call getId() on it and need it to be set first.
     */
    private WXContextDefault wxContext;

    private InetPush() {

    }

    public static InetPush getInstance() {
        return mPusher;
    }

    public void setWXConetxt(WXContextDefault wxcontext) {
        this.wxContext = wxcontext;
    }

    /**
     * Unpacks a forced-logoff notice and reports its type, IP and remark through logonKickedOff. A
     * non-zero unpack result is only logged, with a new RuntimeException attached to record a
     * stack trace. Exceptions thrown by the listener are caught and logged, so a failing listener
     * never reaches the caller.
     */
    void forceDisconnect(WXContextDefault mWXContext, byte[] reqData) {
        WxLog.d(TAG, "force disconnect");
        ImNtfForcedisconnect imNtForcedisconnect = new ImNtfForcedisconnect();
        int ret = imNtForcedisconnect.unpackData(reqData);
        if (ret != 0) {
            WxLog.w(TAG, "unpack offline fail", new RuntimeException());
        } else {
            try {
                if (mWXContext.mChannelListener != null) {
                    mWXContext.mChannelListener.logonKickedOff(
                            imNtForcedisconnect.getType(),
                            imNtForcedisconnect.getIp(),
                            imNtForcedisconnect.getRemark());
                }
            } catch (Exception e) {
                WxLog.w(TAG, " is not notifyed forceDisconnect.", e);
            }
        }
    }

    /**
     * Dispatches one push packet by command id. appId is forwarded to listeners as the business id
     * and reused as the cmdId argument of the ack helpers, while mWXContext.mAppId goes to the
     * tribe and offline helpers. dingdong is a per-call flag that some branches raise before
     * passing it on to the listener.
     */
    void doAction(WXContextDefault mWXContext, int appId, int cmd, byte[] reqData, long taskObj, boolean dingdong) {
        // The task key is the decimal command id joined directly to taskObj with no separator, for
        // example cmd 16908545 and taskObj 7 give "169085457". It is passed to every listener
        // callback as the uuid argument.
        String uuid = "" + cmd + taskObj;
        if (IMChannel.DEBUG) {
            WxLog.d(TAG + "@contact", "InetPush:doAction, cmdid" + cmd + "(0x" + SysUtil.long2HexCatchException(cmd)
                    + ") bizId:" + appId + "dingdong:" + dingdong + " uuid" + uuid);
        }
        // Holds the unpack status of whichever protocol object the branch decodes; 0 means success
        // and -1 marks "not yet unpacked".
        int ret = -1;
        IChannelListener mChannelListener = mWXContext.mChannelListener;
        // With no listener the packet is dropped before traffic accounting, so nothing is counted,
        // delivered or acknowledged. The null checks on mChannelListener further down can
        // therefore never fail.
        if (mWXContext.mChannelListener == null) {
            WxLog.w(TAG, "doAction, but ChannelListenre is null, account:" + mWXContext.getAccount());
            return;
        }

        // Response bytes are counted per command only when a payload exists; a null payload still
        // goes through the switch and each branch handles it separately.
        if (reqData != null) {
            SocketTrafficStatsUtil.addResponseSize(cmd, reqData.length);
        }

        // Only remote-call failures from the listener are caught here; DeadObjectException is a
        // subclass of RemoteException, so it has to be caught first. Runtime exceptions thrown by
        // unpacking or JSON-free parsing propagate to the caller of doAction.
        try {
            switch (cmd) {
                // Incoming IM message notification. After the envelope is unpacked, the inner
                // switch on msgType picks how the payload bytes are decoded and whether an ack is
                // sent.
                case android.R.id.summary:

                    WxLog.i(TAG, "msg coming!");
                    ImNtfImmessage imNtfImmessage = new ImNtfImmessage();
                    ret = imNtfImmessage.unpackData(reqData);
                    if (ret != 0) {
                        WxLog.w(TAG, "unpack msg fail", new RuntimeException());
                    } else {
                        WxLog.i(TAG, "msg coming! msg type" + imNtfImmessage.getMsgType());
                        String fromId = imNtfImmessage.getSendId();
                        // A message with no sender id is dropped here with no listener call and no
                        // ack.
                        if (TextUtils.isEmpty(fromId)) {
                            break;
                        }
                        // Every type except 21 has its sender id converted by AccountUtils before
                        // delivery; type 21 keeps the raw id because getSubMsgID parses it later.
                        // fromId still holds the unconverted id, so acks are always addressed to
                        // the id the server sent.
                        if (imNtfImmessage.getMsgType() != 21) {
                            imNtfImmessage.setSendId(AccountUtils.tbIdToHupanId(fromId));
                        }
                        WxLog.i(TAG, "imNtfImmessage.getMsgType() = " + imNtfImmessage.getMsgType());
                        byte[] message;
                        switch (imNtfImmessage.getMsgType()) {
                            // Types 0 and 16 are chat messages. unpackMessage can return several
                            // items for one server message (extra security-tip items are
                            // appended), so only the first item receives the ext info and only its
                            // id is acked. The ack result is the inverse of the listener's answer:
                            // true gives 0 and false gives 1.
                            case 0:
                            case 16:
                                List<MessageItem> messages = unpackMessage(mWXContext, imNtfImmessage);
                                if (messages != null && messages.size() > 0) {
                                    // The message track is keyed by the shared wxContext field
                                    // rather than the mWXContext argument, and it gets a copy of
                                    // the item list.
                                    MsgTrackUtil.getMsgTrack(wxContext.getId()).addMsgTrack(new ArrayList<IMsg>(messages), "InetPush:receiveMsg");
                                    MessageItem messageItem = messages.get(0);
                                    messageItem.setMsgExInfo(imNtfImmessage.getExtInfo());
                                    boolean ackFlag;
                                    if (mChannelListener != null) {
                                        ackFlag = !mChannelListener.onPushMessage(imNtfImmessage.getSendId(), messages, appId, uuid, dingdong);
                                    } else {
                                        ackFlag = true;
                                    }
                                    ackP2PMessage(mWXContext, messageItem.getMsgId(), fromId, appId, (byte) (ackFlag ? 1 : 0));
                                }
                                break;
                            case 3:
                                break;
                            // Contact-sync notice: a bare MessageItem carrying only the server id
                            // and send time is passed on with false as the last argument, where
                            // the offline path passes true. No ack is sent for this type.
                            case 17:
                                String syncContactId = imNtfImmessage.getSendId();
                                if (syncContactId != null) {
                                    MessageItem syncItem = new MessageItem(imNtfImmessage.getMsgId());
                                    syncItem.setTime(imNtfImmessage.getSendTime());
                                    mChannelListener.onPushSyncContactMsg(syncContactId, syncItem, false);
                                }
                                break;
                            // Only notify type 1 is handled; the JSON must contain message_content
                            // with order_id, seller_nick and order_status, or a JSONException is
                            // logged and nothing is delivered. The seller nick gets an id prefix
                            // from AccountUtils before the callback. This type is never acked.
                            case 6:
                                message = imNtfImmessage.getMessage();
                                NotifyMessage notifyMessage = new NotifyMessage();
                                ret = notifyMessage.unpackData(message);
                                if (ret == 0) {
                                    String msg = notifyMessage.getMessage();
                                    if (notifyMessage.getType() == 1) {   //只处理有关订单更新的消息
                                        try {
                                            JSONObject json = new JSONObject(msg);
                                            json = json.getJSONObject("message_content");
                                            long orderId = json.getLong("order_id");
                                            String sellerId = json.getString("seller_nick");
                                            sellerId = AccountUtils.addCnhHupanPrefix(sellerId);
                                            int statusCode = json.getInt("order_status");
                                            mChannelListener.onOrderStatusChange(orderId, sellerId, statusCode);
                                        } catch (JSONException e) {
                                            WxLog.e("WxException", e.getMessage(), e);
                                        }
                                    }
                                }
                                break;
                            // Plugin operation message: the unpack status is not checked, and the
                            // ack is tagged operation_msg and carries the account's own id as uid.
                            // The result is 1 when the listener returns false.
                            case 5:
                                message = imNtfImmessage.getMessage();
                                NotifyPlugin notifyPlugin = new NotifyPlugin();
                                notifyPlugin.unpackData(message);
                                boolean operationAck = !mChannelListener.onPushPlugin(notifyPlugin, WXPluginMsgType.operation_msg.getValue(), uuid, dingdong);
                                ackPluginMessage(mWXContext, WXPluginMsgType.operation_msg,
                                        imNtfImmessage.getMsgId(), notifyPlugin.getPluginid(), notifyPlugin.getItemid(), fromId, mWXContext.getId(), appId, (byte) (operationAck ? 1 : 0));
                                break;
                            // Typing-status notice: forwarded with the converted sender id and
                            // never acked.
                            case 1:
                                message = imNtfImmessage.getMessage();
                                Inputstatus inputStatus = new Inputstatus();
                                inputStatus.unpackData(message);
                                WxLog.d(TAG, "doaction inputStatus" + inputStatus.getInputStatus());
                                mChannelListener.onInputStatus(inputStatus.getInputStatus(), imNtfImmessage.getSendId());
                                break;
                            // Plugin message. An extra flag of 2 together with plugin id 1 forces
                            // dingdong to true for this listener call only; any other combination
                            // keeps the incoming value. The same rule appears in the operation-tip
                            // and offline branches.
                            case 4:
                                message = imNtfImmessage.getMessage();
                                NotifyPlugin pushPlugin = new NotifyPlugin();
                                pushPlugin.unpackData(message);
                                int pushFlag = pushPlugin.getExtraFlag();
                                WxLog.d(TAG, "ImNtfImmessage flag:" + pushFlag + ",dingdong:" + dingdong + " eFlag=" + pushFlag);
                                if (pushFlag == 2 && pushPlugin.getPluginid() == 1L) {
                                    dingdong = true;
                                }
                                boolean pushAck = !mChannelListener.onPushPlugin(pushPlugin, WXPluginMsgType.plugin_msg.getValue(), uuid, dingdong);
                                ackPluginMessage(mWXContext, WXPluginMsgType.plugin_msg,
                                        imNtfImmessage.getMsgId(), pushPlugin.getPluginid(), pushPlugin.getItemid(), fromId, mWXContext.getId(), appId, (byte) (pushAck ? 1 : 0));
                                break;
                            // Device message decoded by DeviceMsgBProcesser into one item. A null
                            // result means nothing is delivered and nothing is acked; otherwise it
                            // is sent as a one-item list with dingdong forced to false.
                            case 32:
                                MessageItem messageItem = DeviceMsgBProcesser.unpackDeviceMessage(imNtfImmessage.getMessage(), imNtfImmessage.getMsgId(),
                                        imNtfImmessage.getSendId(), imNtfImmessage.getNickName(), imNtfImmessage.getSendTime());
                                if (messageItem != null) {
                                    List<MessageItem> messageItemList = new ArrayList<MessageItem>();
                                    messageItemList.add(messageItem);
                                    boolean ack = !mChannelListener.onPushMessage(imNtfImmessage.getSendId(), messageItemList, appId, uuid, false);
                                    ackP2PMessage(mWXContext, imNtfImmessage.getMsgId(), fromId, appId, (byte) (ack ? 1 : 0));
                                }
                                break;

                            // Read-receipt payload, JSON of the form
                            // {"msgs":[{"uuid":..,"time":..}],"toid":..}. Each entry becomes a
                            // MessageItem holding only id and time, and the whole list goes out in
                            // one call with toid. Any missing key aborts the whole batch, and no
                            // ack is sent.
                            case 33:
                                String serverMsgReadedFlag = new String(imNtfImmessage.getMessage());
                                WxLog.i(TAG, "imNtfImmessage msgReallyReaded ServerMsgReadedFlag content = " + serverMsgReadedFlag);
                                JSONObject serverMsgReadedJson;
                                try {
                                    serverMsgReadedJson = new JSONObject(serverMsgReadedFlag);
                                    JSONArray array = serverMsgReadedJson.getJSONArray("msgs");
                                    List<IMsg> items = new ArrayList<IMsg>();
                                    for (int i = 0; i < array.length(); i++) {
                                        MessageItem item = new MessageItem();
                                        item.setMsgId(array.getJSONObject(i).getLong("uuid"));
                                        item.setTime(array.getJSONObject(i).getInt("time"));
                                        items.add(item);
                                    }
                                    mChannelListener.onMsgReallyReaded(items, serverMsgReadedJson.getString("toid"));
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }
                                break;
                            case 8:
                                message = imNtfImmessage.getMessage();
                                NotifyPlugin servicemsg = new NotifyPlugin();
                                servicemsg.unpackData(message);
                                boolean serviceAck = !mChannelListener.onPushPlugin(servicemsg, WXPluginMsgType.operation_msg.getValue(), uuid, dingdong);
                                ackPluginMessage(mWXContext, WXPluginMsgType.operation_msg,
                                        imNtfImmessage.getMsgId(), servicemsg.getPluginid(), servicemsg.getItemid(), fromId, mWXContext.getId(), appId, (byte) (serviceAck ? 1 : 0));
                                break;
                            // Subscription message. The raw sender id goes through getSubMsgID and
                            // must parse as an int, otherwise the branch breaks with no delivery
                            // and no ack. Id 0 is delivered as an operation_msg with plugin id 0;
                            // any other id is mapped with getLocalSubmsgId and delivered as a
                            // plugin_msg. The ack is always tagged plugin_msg.
                            case 21:
                                message = imNtfImmessage.getMessage();
                                NotifyPlugin subscribeMsg = SubscribeMsg.toNotifyPlugin(new String(message));
                                boolean ack = true;
                                String sourceId = AccountUtils.getSubMsgID(imNtfImmessage.getSendId());
                                int orignid = -1;
                                try {
                                    orignid = Integer.parseInt(sourceId);
                                } catch (NumberFormatException e) {
                                    WxLog.e(TAG, "received a bad format submsg.");
                                    break;
                                }

                                WXPluginMsgType pluginType = WXPluginMsgType.plugin_msg;
                                if (orignid == 0) {
                                    pluginType = WXPluginMsgType.operation_msg;
                                    subscribeMsg.setPluginid(orignid);
                                } else {
                                    subscribeMsg.setPluginid(SubscribeMsg.getLocalSubmsgId(orignid));
                                }
                                // The notify time is taken from the envelope's send time, not from
                                // the subscription payload.
                                subscribeMsg.setNotifyTime(imNtfImmessage.getSendTime());

                                int eFlag = subscribeMsg.getExtraFlag();
                                WxLog.d(TAG, "ImNtfImmessage flag:" + eFlag + ",dingdong:" + dingdong + " eFlag=" + eFlag);
                                if (eFlag == 2 && subscribeMsg.getPluginid() == 1L) {
                                    dingdong = true;
                                }
                                if (mChannelListener != null) {
                                    ack = !mChannelListener.onPushPlugin(subscribeMsg, pluginType.getValue(), uuid, dingdong);
                                }
                                ackPluginMessage(mWXContext, WXPluginMsgType.plugin_msg,
                                        imNtfImmessage.getMsgId(), subscribeMsg.getPluginid(), subscribeMsg.getItemid(), fromId, mWXContext.getId(), appId, (byte) (ack ? 1 : 0));
                                break;
                            // System notice. It reuses the ack and subscribeMsg variables declared
                            // under case 21, which share the switch block's scope and are assigned
                            // here before being read. Only the plugin id "wxdese" is delivered and
                            // acked with plugin id -1 and item id "0"; any other id is dropped
                            // silently.
                            case 24:
                                message = imNtfImmessage.getMessage();
                                String notifyMsg = new String(message);
                                WxLog.d(TAG, notifyMsg);
                                subscribeMsg = NotifyMsg.toSystemNotifyPlugin(notifyMsg);
                                if (subscribeMsg == null) {
                                    break;
                                }
                                String notifyMsgId = AccountUtils.getPluginMsgID(imNtfImmessage.getSendId());
                                if (notifyMsgId.equals("wxdese")) {
                                    ack = !mChannelListener.onPushPlugin(subscribeMsg, WXPluginMsgType.system_msg.getValue(), uuid, dingdong);
                                    ackPluginMessage(mWXContext, WXPluginMsgType.system_msg, imNtfImmessage.getMsgId(), -1, "0", fromId, mWXContext.getId(), appId, (byte) (ack ? 1 : 0));
                                }
                                break;
                            //模板消息
                            case 25:
                                // Template message. flag starts true and is cleared when
                                // msgSubType is present and is not 65, when the packer returns
                                // null, or when biztype is not 3, 4 or 6. A JSON parse failure in
                                // the first check leaves flag true, so only the packer decides
                                // then.
                                message = imNtfImmessage.getMessage();
                                boolean flag = true;
                                try {
                                    JSONObject obj = new JSONObject(new String(message));
                                    if (obj.has("msgSubType")) {
                                        int msgTypeInt = obj.getInt("msgSubType");
                                        if (msgTypeInt != 65) {
                                            WxLog.e(TAG, "msgSubType!=65的消息已被丢掉");
                                            flag = false;
                                        }

                                    }
                                } catch (JSONException e) {
                                    WxLog.e("WxException", e.getMessage(), e);
                                }
                                NotifyPlugin notifyPlugin1 = TemplateMsgPacker.toNotifyPlugin(new String(message), imNtfImmessage.getMsgId());
                                if (notifyPlugin1 == null) {
                                    flag = false;
                                }
                                int biztype = 0;
                                if (notifyPlugin1 != null) {
                                    biztype = notifyPlugin1.getPluginType();
                                }
                                // Example: a template whose plugin type is 5 passes the packer but
                                // is dropped here, and flag becomes false before any listener
                                // call.
                                if (flag && (biztype != 3 && biztype != 4 && biztype != 6)) {
                                    WxLog.e(TAG, "biztype=" + biztype + "的消息已被丢掉");
                                    flag = false;
                                }
                                if (flag) {
                                    // The raw sender id goes through getTemplateMsgID and must
                                    // parse as an int; a bad value breaks out of the case with no
                                    // delivery and no ack.
                                    sourceId = AccountUtils.getTemplateMsgID(imNtfImmessage.getSendId());
                                    pluginType = WXPluginMsgType.plugin_msg;
                                    if (biztype == 6) {
                                        notifyPlugin1.setSendId(imNtfImmessage.getSendId());
                                    }
                                    try {
                                        orignid = Integer.parseInt(sourceId);
                                    } catch (NumberFormatException e) {
                                        WxLog.e(TAG, "received a bad format submsg.");
                                        break;
                                    }
                                    notifyPlugin1.setPluginid(orignid);
                                    // Plugin id and delivery type depend on biztype: 4 maps the id
                                    // through getLocalSubmsgId and stays plugin_msg, 3 keeps the
                                    // raw id as operation_msg, and 6 keeps the raw id as
                                    // operation_special_msg and also carries the sender id set
                                    // above.
                                    if (biztype == 4) {
                                        notifyPlugin1.setPluginid(SubscribeMsg.getLocalSubmsgId(orignid));
                                    } else if (biztype == 3) {
                                        pluginType = WXPluginMsgType.operation_msg;
                                        notifyPlugin1.setPluginid(orignid);
                                    } else if (biztype == 6) {
                                        pluginType = WXPluginMsgType.operation_special_msg;
                                        notifyPlugin1.setPluginid(orignid);
                                    }
                                    notifyPlugin1.setNotifyTime(imNtfImmessage.getSendTime());
                                    // From here on flag holds the listener's answer, not the
                                    // filter result, so the ack byte is 1 when the listener
                                    // returns false. A dropped template left flag false, so it is
                                    // acked with 1 as well.
                                    flag = mChannelListener.onPushPlugin(notifyPlugin1, pluginType.getValue(), uuid, dingdong);
                                }
                                // An ack goes out whenever the packer produced a plugin, including
                                // dropped ones. It is always tagged plugin_msg, whatever type was
                                // used for delivery.
                                if (notifyPlugin1 != null) {
                                    ackPluginMessage(mWXContext, WXPluginMsgType.plugin_msg,
                                            imNtfImmessage.getMsgId(), notifyPlugin1.getPluginid(), notifyPlugin1.getItemid(), fromId, mWXContext.getId(), appId, (byte) (!flag ? 1 : 0));
                                }
                                break;
                            default:
                                WxLog.w(TAG, "ImNtfImmessage type unknown" + imNtfImmessage.getMsgType(), new RuntimeException());
                                break;
                        }
                    }

                    break;
                // Operation-tip notification; the inner switch delivers contact, recommendation,
                // plugin and group notices, and none of them is acked.
                case android.R.id.custom:
                    WxLog.i(TAG, "ImNtfOperationtip msg coming!");
                    ImNtfOperationtip imNtfOperationtip = new ImNtfOperationtip();
                    ret = imNtfOperationtip.unpackData(reqData);
                    if (ret != 0) {
                        WxLog.w(TAG, "ImNtfOperationtip unpack fail", new RuntimeException());
                    } else {
                        byte msgType = imNtfOperationtip.getMsgType();
                        byte[] message = imNtfOperationtip.getMessage();
                        WxLog.i(TAG, "ImNtfOperationtip msg type" + msgType);
                        switch (msgType) {
                            case 0:
                                break;
                            case 1:

                                NotifyContactOperate notifyContactOperate = new NotifyContactOperate();
                                notifyContactOperate.unpackData(message);
                                // Contact operations are forwarded field by field, with the unpack
                                // status unchecked.
                                mChannelListener.onContactNotify(notifyContactOperate.getOptype(),
                                        notifyContactOperate.getPeerId(), notifyContactOperate.getPeerName(), notifyContactOperate.getMessage(), uuid, dingdong);

                                break;
                            case 3:
                                FriendRecommendList friendRecommendList = new FriendRecommendList();
                                friendRecommendList.unpackData(message);
                                mChannelListener.onRecommendFriend(friendRecommendList.getItems(), uuid, dingdong);
                                break;
                            // Plugin notices on this path follow the same dingdong override as the
                            // direct plugin message: extra flag 2 with plugin id 1 sets it true.
                            // The listener's return value is ignored because no ack is sent.
                            case 2:
                                NotifyPlugin notifyPlugin = new NotifyPlugin();
                                notifyPlugin.unpackData(message);
                                int flag = notifyPlugin.getExtraFlag();
                                WxLog.d(TAG, "ImNtfOperationtip flag:" + flag + ",dingdong:" + dingdong + " eFlag=" + flag);
                                if (flag == 2 && notifyPlugin.getPluginid() == 1L) {
                                    dingdong = true;
                                }
                                mChannelListener.onPushPlugin(notifyPlugin, WXPluginMsgType.plugin_msg.getValue(), uuid, dingdong);
                                break;
                            // Group operations are decoded through a PackData buffer, and this
                            // unpack reports failure by throwing PackException instead of
                            // returning a status. The exception is caught here, so a bad packet
                            // only logs.
                            case 4:
                                NotifyGroupOperate notifyGroupOperate = new NotifyGroupOperate();
                                PackData packData = new PackData();
                                packData.resetInBuff(message);
                                try {
                                    notifyGroupOperate.unpackData(packData);
                                    if (mChannelListener != null) {
                                        mChannelListener.onNtfGroupOperate(
                                                notifyGroupOperate.getOptype(),
                                                notifyGroupOperate.getGroupInfo(),
                                                notifyGroupOperate.getTimestamp());
                                    }
                                } catch (PackException e) {
                                    WxLog.e(TAG, "", e);
                                }
                                break;
                            default:
                                WxLog.w(TAG, "ImNtfOperationtip type unknown" + msgType, new RuntimeException());
                                break;
                        }
                    }
                    break;
                // Logon-info response: each session is reported through handleLogonSessionInfo,
                // which tolerates null entries. An empty or missing list and a failed unpack are
                // only logged, and a null payload is skipped without a log.
                case 67108865:
                    WxLog.i(TAG, "ImReqGetLogonInfo coming!");
                    if (reqData != null) {
                        ImRspGetLogonInfo getLogonInfo = new ImRspGetLogonInfo();
                        ret = getLogonInfo.unpackData(reqData);
                        if (ret == 0) {

                            List<LogonSessionInfo> infoList = getLogonInfo.getSessionList();
                            if (infoList != null && infoList.size() > 0) {
                                for (LogonSessionInfo info : infoList) {
                                    handleLogonSessionInfo(mChannelListener, info);
                                }
                            } else {
                                WxLog.w(TAG, "ImReqGetLogonInfo infoList error infoList=" + infoList);
                            }
                        } else {
                            WxLog.e(TAG, "unpackData ImRspGetLogonInfo error");
                        }
                    }
                    break;
                // Offline-message response. handleOfflineMsg returns true only when its listeners
                // accepted something. On false the listener still receives empty message and
                // public-message maps, so it sees a delivery for this batch either way.
                // onFinishPushOfflineMsg is called for every non-null payload, after either path.
                case 16777245:
                    WxLog.i(TAG, "ImReqOfflinemsg coming");
                    if (reqData == null) {
                        WxLog.d(TAG, "ImReqOfflinemsg coming reqdata is null");
                        break;
                    }
                    if (!handleOfflineMsg(mWXContext, reqData, mWXContext.mAppId, appId, uuid, dingdong)) {
                        if (mChannelListener != null) {

                            try {
                                // This reparses the whole offline payload as a NotifyPlugin only
                                // to compute dingdong. Any failure, including an Error, is caught
                                // as Throwable so the empty deliveries below still happen.
                                NotifyPlugin notifyPlugin = new NotifyPlugin();
                                notifyPlugin.unpackData(reqData);
                                int flag = notifyPlugin.getExtraFlag();
                                WxLog.d(TAG, "ImReqOfflinemsg flag:" + flag + ",dingdong:" + dingdong);
                                if (flag == 2 && notifyPlugin.getPluginid() == 1L) {
                                    dingdong = true;
                                }
                            } catch (Throwable t) {
                                WxLog.i(TAG, "NotifyPlugin unpackData err=" + t.getMessage() + " 确认so有这个协议？？");
                            }

                            mChannelListener.onPushMessages(new HashMap<String, List<MessageItem>>(), appId, uuid, dingdong);
                            mChannelListener.onPushPublicMessages(new HashMap<String, List<MessageItem>>(), uuid, dingdong);
                        } else {
                            WxLog.d(TAG, "ImReqOfflinemsg coming listener is null");
                        }
                    } else {
                        WxLog.d(TAG, "ImReqOfflinemsg handleOfflineMsg ret false");
                    }
                    mChannelListener.onFinishPushOfflineMsg();
                    break;
                // Tribe notification: the operation name and its data string go to notifyTribeMsg,
                // which does its own acking; its boolean result is ignored here.
                case 16908545:
                    WxLog.i(TAG, "ImNtfTribe coming!");
                    ImNtfTribe imNtfTribe = new ImNtfTribe();
                    ret = imNtfTribe.unpackData(reqData);
                    if (ret == 0) {
                        notifyTribeMsg(mWXContext, imNtfTribe.getOperation(), imNtfTribe.getData(), mWXContext.mAppId, appId, uuid, dingdong);
                    } else {
                        WxLog.w(TAG, "ImNtfTribe unpack fail", new RuntimeException());
                    }
                    break;
                // Read-times response. Entries are split into tribe, public-account and
                // user-to-user lists by contact id, then the four callbacks fire in a fixed order:
                // the combined list with the raw retcode, then each per-kind list with success
                // meaning retcode 0. getReadTimeItemList decodes every entry again, so each last
                // message is unpacked twice.
                case 16777745:

                    WxLog.i(TAG, "ImReqReadTimes coming!");
                    if (reqData != null) {
                        ImRspReadTimes imRspReadTimes = new ImRspReadTimes();
                        ret = imRspReadTimes.unpackData(reqData);
                        if (ret == 0) {
                            List<ReadTimes> readTimesList = imRspReadTimes.getReadTimesList();
                            if (readTimesList != null) {
                                List<ReadTimeItem> readTimeItems = null;
                                List<ReadTimeItem> u2uReadTimeItems = null;
                                List<ReadTimeItem> pubAcctReadTimeItems = null;
                                readTimeItems = new ArrayList<ReadTimeItem>();
                                u2uReadTimeItems = new ArrayList<ReadTimeItem>();
                                pubAcctReadTimeItems = new ArrayList<ReadTimeItem>();
                                for (ReadTimes item : readTimesList) {
                                    // Null entries are skipped here and also skipped by
                                    // getReadTimeItemList, so both views hold the same non-null
                                    // contacts.
                                    if (item == null) {
                                        continue;
                                    }
                                    String tId = item.getContact();
                                    if (tId.startsWith(TRIBE_ID_PREFIX)) {
                                        ReadTimeItem readTimeItem = getReadTimeItem(mWXContext, item, mWXContext.mAppId);
                                        if (readTimeItem != null) {
                                            readTimeItems.add(readTimeItem);
                                            if (readTimeItem.getLastMsgItem() != null) {
                                                // The decoded id is written back into the ReadTimes
                                                // object, which is read again by getReadTimeItemList
                                                // below.
                                                item.setMsgId(readTimeItem.getLastMsgItem().getMsgId());
                                            }
                                        }
                                    }else if(AccountUtils.isCnPublicUserId(tId)){
                                        ReadTimeItem readTimeItem = getReadTimeItem(mWXContext, item, mWXContext.mAppId);
                                        if (readTimeItem != null) {
                                            pubAcctReadTimeItems.add(readTimeItem);
                                        }
                                    } else {
                                        ReadTimeItem readTimeItem = getReadTimeItem(mWXContext, item, mWXContext.mAppId);
                                        if (readTimeItem != null) {
                                            u2uReadTimeItems.add(readTimeItem);
                                        }
                                    }
                                }
                                List<ReadTimeItem> readTimeItemList = getReadTimeItemList(mWXContext, imRspReadTimes.getReadTimesList(), mWXContext.mAppId);
                                mChannelListener.onMessageReadTimeRsp(readTimeItemList, imRspReadTimes.getRetcode());
                                mChannelListener.onMessageReadTimes(u2uReadTimeItems, (imRspReadTimes.getRetcode() == 0));
                                mChannelListener.onTribeMessageReadTimes(readTimeItems, (imRspReadTimes.getRetcode() == 0));
                                mChannelListener.onPubMessageReadTimes(pubAcctReadTimeItems, (imRspReadTimes.getRetcode() == 0));
                            }
                        }
                    }
                    break;
                // Two service-mode responses share one reply: a type 0 onNtfEsSysMsg whose bundle
                // holds timestamp and onService as strings. A failed unpack sends nothing for
                // either. A non-zero retcode differs: the change-mode reply still notifies with
                // timestamp "0" and E_SERVICE_STATUS_ERR, while the get-mode reply breaks with no
                // callback.
                case 16777345:
                case 16777332: {
                    long timestamp = 0;
                    long onService = WXConstant.E_SERVICE_STATUS.E_SERVICE_STATUS_ERR;
                    if (cmd == 16777332) {
                        ImRspEhelpChgSrvMode chgMode = new ImRspEhelpChgSrvMode();
                        ret = chgMode.unpackData(reqData);
                        if (ret != 0) {
                            WxLog.e(TAG, "ImRspEhelpChgSrvMode unpackData err");
                            break;
                        }
                        if (chgMode.getRetcode() != 0) {
                            WxLog.e(TAG, "ImRspEhelpChgSrvMode retcode err=" + chgMode.getRetcode());
                        } else {
                            timestamp = chgMode.getTimestamp();
                            onService = chgMode.getOnServer();
                        }
                    } else if (cmd == 16777345) {
                        ImRspEhelpGetSrvMode getMode = new ImRspEhelpGetSrvMode();
                        ret = getMode.unpackData(reqData);
                        if (ret != 0) {
                            WxLog.e(TAG, "ImRspEhelpGetSrvMode unpackData err");
                            break;
                        }
                        if (getMode.getRetcode() != 0) {
                            WxLog.e(TAG, "ImRspEhelpGetSrvMode retcode err=" + getMode.getRetcode());
                            break;
                        } else {
                            timestamp = getMode.getTimestamp();
                            onService = getMode.getOnServer();
                        }
                    }

                    // Example: change-mode retcode 3 leaves timestamp 0 and onService at the error
                    // status, so the bundle holds "0" and the error status as a string.
                    Bundle bundle = new Bundle();
                    bundle.putString("timestamp", "" + timestamp);
                    bundle.putString("onService", "" + onService);
                    mChannelListener.onNtfEsSysMsg(0, bundle);
                    break;
                }
                // Copies every entry of the notice's string map into a Bundle, keeping the keys,
                // and passes it on with the notice type. A failed unpack or an empty or null map
                // gives no callback.
                case android.R.id.autofill: {
                    ImNtfEsSysMsg imNtfEsSysMsg = new ImNtfEsSysMsg();
                    ret = imNtfEsSysMsg.unpackData(reqData);

                    if (ret != 0) {
                        WxLog.e(TAG, "ImNtfEsSysMsg unpackData err");
                        break;
                    }

                    Map<String, String> info = imNtfEsSysMsg.getInfo();
                    if (info == null || info.isEmpty()) {
                        WxLog.e(TAG, "ImNtfEsSysMsg getInfo is err");
                        break;
                    }

                    Bundle bundle = new Bundle();
                    Iterator it = info.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        bundle.putString((String) entry.getKey(), (String) entry.getValue());
                    }
                    mChannelListener.onNtfEsSysMsg(imNtfEsSysMsg.getType(), bundle);
                    break;
                }
                // Common notification, with the operation name compared without case.
                // message_filter with tips calls onMsgSecurity at level 1, message_filter without
                // tips calls onMsgFilter, and message_security calls onMsgSecurity at level 2.
                // Every path needs a msgid in the JSON. Any exception here, JSON or null, is
                // caught and logged.
                case android.R.id.textAssist: {
                    WxLog.i(TAG, "ImNtfCommon coming!");
                    if (reqData != null) {
                        try {
                            ImNtfCommon imNtfCommon = new ImNtfCommon();
                            ret = imNtfCommon.unpackData(reqData);
                            if (ret == 0 && (imNtfCommon.getOperation().equalsIgnoreCase("message_filter")
                                    || imNtfCommon.getOperation().equalsIgnoreCase("message_security"))) {
                                JSONObject jsonObject = new JSONObject(imNtfCommon.getData());
                                if (jsonObject.has("msgid")) {
                                    long msgId = jsonObject.optLong("msgid");
                                    // parseSecurityTips never returns null, so the size check is
                                    // enough to pick between the filter and security callbacks.
                                    List<String> tips = parseSecurityTips(jsonObject);
                                    if (imNtfCommon.getOperation().equalsIgnoreCase("message_filter")) {
                                        if (tips.size() > 0) {
                                            mChannelListener.onMsgSecurity(msgId, mWXContext.getId(), tips, 1);
                                        } else {
                                            mChannelListener.onMsgFilter(msgId, mWXContext.getId());
                                        }
                                    } else {
                                        mChannelListener.onMsgSecurity(msgId, mWXContext.getId(), tips, 2);
                                    }
                                }
                            }
                            // Auth-check notices need sessionid, msgid and toid. The target id is
                            // converted by AccountUtils, and the callback only fires when the
                            // converted id and the session id are non-null.
                            if (imNtfCommon.getOperation().equalsIgnoreCase("need_auth_check")) {
                                JSONObject jsonObject = new JSONObject(imNtfCommon.getData());
                                if (jsonObject.has("sessionid") && jsonObject.has("msgid") && jsonObject.has("toid")) {
                                    String sessionId = jsonObject.optString("sessionid");
                                    long msgId = jsonObject.optLong("msgid");
                                    String msgTo = jsonObject.optString("toid");
                                    msgTo = AccountUtils.tbIdToHupanId(msgTo);
                                    if (msgTo != null && sessionId != null) {
                                        mChannelListener.onNeedAuthCheck(msgId, msgTo, sessionId);
                                    }
                                }
                            } else {
                                WxLog.e(TAG, "unpackData ImNtfCommon error");
                            }
                        } catch (Exception e) {
                            WxLog.e(TAG, "doAction", e);
                        }
                    }
                    break;
                }
                // Message-read notification. The full ReadTimeItem goes to onMessageReadTimeNotify
                // first, then one per-kind callback receives just the contact and timestamp. A
                // failed unpack gives neither.
                case 16908818: {
                    WxLog.i(TAG, "ImNtfMessageRead coming!");
                    ImNtfMessageRead imNtfMessageRead = new ImNtfMessageRead();
                    ret = imNtfMessageRead.unpackData(reqData);
                    if (ret == 0) {
                        ReadTimeItem readTimeItem = getReadTimeItem(mWXContext, imNtfMessageRead.getReadTimes(), mWXContext.mAppId);
                        if (readTimeItem != null) {
                            mChannelListener.onMessageReadTimeNotify(readTimeItem);
                        }
                        ReadTimes readTimes = imNtfMessageRead.getReadTimes();
                        String tid = "";
                        int time = 0;
                        if (readTimes != null) {
                            tid = readTimes.getContact();
                            time = readTimes.getTimestamp();
                            if (!TextUtils.isEmpty(tid)) {
                                // Example: contact "chntribe12345" becomes "12345" and is reported
                                // as tribe 12345L. A tribe suffix with non-digit characters is
                                // dropped with no callback.
                                if (tid.startsWith(TRIBE_ID_PREFIX)) {//tribe
                                    tid = tid.replaceFirst(TRIBE_ID_PREFIX, "");
                                    if (TextUtils.isDigitsOnly(tid)) {
                                        mChannelListener.onTribeMessageReadTime(Long.valueOf(Long.parseLong(tid)), time);
                                    }
                                } else if (AccountUtils.isCnPublicUserId(tid)) {//PublicAcount
                                    mChannelListener.onPubMessageReadTime(tid, time);
                                } else if (AccountUtils.isCnTaobaoUserId(tid)) {//P2P
                                    tid = AccountUtils.tbIdToHupanId(tid);
                                    mChannelListener.onMessageReadTime(tid, time);
                                } else {
                                    mChannelListener.onMessageReadTime(tid, time);
                                }
                            } else {
                                mChannelListener.onMessageReadTime(tid, time);
                            }
                        }
                    }
                    break;
                }
                default:
                    WxLog.w(TAG, "doAction cmd unknown" + cmd);
                    break;
            }
        } catch (DeadObjectException e) {
            WxLog.w(TAG, "doAction", e);
        } catch (RemoteException e) {
            WxLog.w(TAG, "doAction", e);
        }
    }

    /**
     * Collects the "ntf_msg" strings from the "tips" array in array order. Non-object elements,
     * objects without the key and empty strings are skipped, and a missing "tips" key gives an
     * empty list, never null. Example: [{"ntf_msg":"a"},{"x":1}] gives ["a"].
     */
    private List<String> parseSecurityTips(JSONObject jsonObject) {
        List<String> tips = new ArrayList<String>();
        if (jsonObject.has("tips")) {
            JSONArray tipsArray = jsonObject.optJSONArray("tips");
            for (int i = 0; i < tipsArray.length(); i++) {
                JSONObject tipsObject = tipsArray.optJSONObject(i);
                if (tipsObject != null && tipsObject.has("ntf_msg")) {
                    String tip = tipsObject.optString("ntf_msg");
                    if (!WXUtil.isEmpty(tip)) {
                        tips.add(tip);
                    }
                }
            }
        }
        return tips;
    }

    /**
     * Last item of the most recent tribe push that produced at least one item. It is replaced only
     * after a non-empty decode and is passed into unpackTribeMessages on both the live and the
     * read-time path.
     */
    private MessageItem lastTribeMsgItem;

    /**
     * 部落消息、部落邀请、部落通知
     * return true表示ack。
     */
    private boolean notifyTribeMsg(WXContextDefault mWXContext, String operation, String data, int cmdId, int bizId, String uuid, boolean dingdong) throws RemoteException {
        // A missing listener returns false before the operation is parsed, so nothing is acked.
        IChannelListener mChannelListener = mWXContext.mChannelListener;
        if (mChannelListener == null) {
            WxLog.w(TAG, "notifyTribeMsg, but channel listener is null.");
            return false;
        }
        WXTribeOperation wxTribeOp = null;
        // Maps the operation string onto WXTribeOperation by exact constant name; an unknown name
        // or a null string returns false with no ack and no callback.
        try {
            wxTribeOp = Enum.valueOf(WXTribeOperation.class, operation);
        } catch (IllegalArgumentException e) {
            return false;
        } catch (NullPointerException e) {
            return false;
        }
        if (IMChannel.DEBUG) {
            WxLog.d(TAG, "notifyTribeMsg:" + data + " operation=" + operation);
            // Debug-only: a payload containing a literal "atflag" of 0, 1 or 2 is logged a second
            // time under the "@tribe" tag.
            if (data.contains("\"atflag\":0") || data.contains("\"atflag\":1") || data.contains("\"atflag\":2"))
                WxLog.d("@" + "tribe", "notifyTribeMsg:" + data + " operation=" + operation);
        }
        // When the channel app id is 100, every operation except PCOnlineStatusNotify returns
        // false here, before any decoding or ack.
        if (IMChannel.getAppId() == 100) {
            if (!WXTribeOperation.PCOnlineStatusNotify.equals(wxTribeOp)) {
                WxLog.i(TAG, "notifyTribeMsg return false");
                return false;
            }
        }
        // Tribe invitation. Manager and recommender ids are decoded through Base64Util before the
        // callback, and the ack, using the packer's ack id, is sent only when the listener returns
        // true. Otherwise control reaches the final return false.
        if (WXTribeOperation.inviteTribe.equals(wxTribeOp)) {
            //邀请加入部落消息
            PushInviteTribePacker packer = new PushInviteTribePacker();
            packer.unpackData(data);
            if (mChannelListener.onTribeInvite(packer.getTid(), packer.getName(), packer.getTribeType(), Base64Util.fetchDecodeLongUserId(packer.getManager()), Base64Util.fetchDecodeLongUserId(packer.getRecommender()), packer.getValidatecode(), uuid, dingdong)) {
                ackTribeMessage(mWXContext, WXTribeOperation.inviteTribe, packer.getAckId(), cmdId, bizId);
                return true;
            }
            WxLog.w(TAG, "listener is null");
        } else if (WXTribeOperation.tribeMsg.equals(wxTribeOp)) {
            //部落消息
            PushTribeMsgPacker packer = new PushTribeMsgPacker();
            packer.unpackData(data);
            long tid = packer.getTid();
            String ackId = packer.getAckId();
            List<MessageItem> tribeMessageItemList = new ArrayList<MessageItem>();
            List<MessageItem> tribeSysMessageItemList = new ArrayList<MessageItem>();
            unpackTribeMessages(mWXContext, wxTribeOp, data, tribeMessageItemList, tribeSysMessageItemList, cmdId,lastTribeMsgItem);
            if(tribeMessageItemList.size() > 0) {
                lastTribeMsgItem = tribeMessageItemList.get(tribeMessageItemList.size() - 1);
            }
            boolean ret = mChannelListener.onTribeMessage(tid, tribeMessageItemList, uuid, dingdong);
            // onTribeSysMessage sits before "|| ret", so it always runs even when the first
            // callback already returned true. The ack is sent when either listener returns true.
            ret = mChannelListener.onTribeSysMessage(tid, tribeSysMessageItemList, uuid, dingdong) || ret;
            if (ret) {
                ackTribeMessage(mWXContext, WXTribeOperation.tribeMsg, ackId, cmdId, bizId);
                return true;
            }
        } else if (WXTribeOperation.PCOnlineStatusNotify.equals(wxTribeOp)) {
            byte status = WXOnlineState.online.getValue();
            if ("0".equals(data)) {
                status = WXOnlineState.offline.getValue();
            } else if ("1".equals(data)) {
                status = WXOnlineState.online.getValue();
            } else {
                return false;
            }
            LogonSessionInfo info = new LogonSessionInfo();
            info.setDevtype((byte) 0);
            info.setAppId((byte) 6);
            info.setStatus(status);
            handleLogonSessionInfo(mChannelListener, info);
            return true;
        } else //其他的部落消息全部收集然后交给业务层处理
        {
            // Any other tribe operation is acked first, when its JSON has an ackId, and then
            // passed to onOtherTribeMsg unparsed. A JSON failure is only logged; the data is still
            // delivered and true is returned.
            try {
                JSONObject json = new JSONObject(data);
                if (json.has("ackId")) {
                    ackTribeMessage(mWXContext, wxTribeOp, json.getString("ackId"), cmdId, bizId);
                }
            } catch (Exception e) {
                WxLog.e(TAG, "notifyTribeMsg: ", e);
            }
            if (mChannelListener != null) {
                mChannelListener.onOtherTribeMsg(operation, data, cmdId, bizId, uuid, dingdong);
                return true;
            }
        }
        return false;
    }

    /**
     * Decodes a tribeMsg payload into MessageItems. Ordinary items go to otherMessages and tribe
     * system items to sysMessageItemList, and either list may be null, in which case those items
     * are discarded. Each element of the message array is routed by msgType to its own packer. A
     * JSONException is caught per element, so a malformed element skips only itself.
     */
    private void unpackTribeMessages(WXContextDefault mWXContext, WXTribeOperation operation, String data, List<MessageItem> otherMessages,
                                     List<MessageItem> sysMessageItemList, int cmdId, MessageItem lastMsgItem) {
        if (TextUtils.isEmpty(data) || operation == null) {
            return;
        }
        // Only tribeMsg payloads are decoded; any other operation is logged and returns with both
        // lists untouched.
        if (!WXTribeOperation.tribeMsg.equals(operation)) {
            WxLog.e(TAG, "unpackTribeMessages illegal operations");
            return;
        }
        PushTribeMsgPacker packer = new PushTribeMsgPacker();
        packer.unpackData(data);
        long tid = packer.getTid();
        JSONArray jsonArray = packer.getMsgArray();
        if (IMChannel.DEBUG) {
            WxLog.d(TAG, "unpackTribeMessages->array:" + jsonArray);
        }
        if (jsonArray == null) {
            return;
        }
        int len = jsonArray.length();
        for (int i = 0; i < len; i++) {
            try {
                JSONObject msgJson = jsonArray.getJSONObject(i);
                int msgType = msgJson.getInt("msgType");
                String clientExt = msgJson.optString("extData");
                // Image messages need the account's own id, encoded through Base64Util from the
                // shared wxContext field, when the packer is built. Each item copies the offline
                // flag of the outer payload, then its client ext data.
                if (msgType == WXTribeMsgType.image.getValue()) {
                    PushTribeImageMsgPacker tribeImgMsgPacker = new PushTribeImageMsgPacker(null, Base64Util.fetchEcodeLongUserId(wxContext.getId()), tid);
                    tribeImgMsgPacker.unpackData(msgJson.toString());
                    MessageItem messageItem = tribeImgMsgPacker.getMsgItem();
                    messageItem.setIsOffile(packer.getIsOfflineMsg());
                    unpackClientData(messageItem, clientExt);
                    if (otherMessages != null) {
                        otherMessages.add(messageItem);
                    }
                } else if (msgType == WXTribeMsgType.sysAdd2Tribe.getValue()
                        || msgType == WXTribeMsgType.sysCloseTribe.getValue()
                        || msgType == WXTribeMsgType.sysDelMember.getValue()
                        || msgType == WXTribeMsgType.sysQuitTribe.getValue()
                        || msgType == WXTribeMsgType.sysManagerChanged.getValue()
                        || msgType == WXTribeMsgType.sysDelManager.getValue()
                        || msgType == WXTribeMsgType.sysTribeInfoChanged.getValue()
                        || msgType == WXTribeMsgType.updateMemberNick.getValue()
                        || msgType == WXTribeMsgType.sysAskJoinTribe.getValue()
                        || msgType == WXTribeMsgType.sysRefuseJoin.getValue()
                        || msgType == WXTribeMsgType.sysRefuseJoinSpam.getValue()
                        || msgType == WXTribeMsgType.sysRefuseAsk.getValue()) {
                    // Membership, manager and info-change events are decoded by one packer keyed
                    // by msgType and go only to the system list. The read-time path passes null
                    // for that list, so they are dropped there.
                    PushTribeSysMsgPacker packer1 = new PushTribeSysMsgPacker(msgType);
                    packer1.unpackData(msgJson.toString());
                    MessageItem messageItem = packer1.getMsgItem();
                    messageItem.setIsOffile(packer.getIsOfflineMsg());
                    if (sysMessageItemList != null) {
                        sysMessageItemList.add(messageItem);
                    }
                } else if (msgType == WXTribeMsgType.shareTransparent.getValue()) {
                    WxLog.d(TAG, "tribe shareTransparent");
                    PushTribeShareMsgPacker packer1 = new PushTribeShareMsgPacker();
                    packer1.unpackData(msgJson.toString());
                    List<MessageItem> messageItemList = packer1.getMsgItems();
                    for (MessageItem item : messageItemList) {
                        item.setIsOffile(packer.getIsOfflineMsg());
                        unpackClientData(item, clientExt);
                    }
                    if (otherMessages != null) {
                        otherMessages.addAll(messageItemList);
                    }
                } else if (msgType == WXTribeMsgType.audio.getValue()) {
                    WxLog.d(TAG, "tribe audio msg");
                    PushTribeAudioMsgPacker packer1 = new PushTribeAudioMsgPacker();
                    packer1.unpackData(msgJson.toString());
                    List<MessageItem> messageItemList = packer1.getMsgItems();
                    for (MessageItem item : messageItemList) {
                        item.setIsOffile(packer.getIsOfflineMsg());
                        unpackClientData(item, clientExt);
                    }
                    if (otherMessages != null) {
                        otherMessages.addAll(messageItemList);
                    }
                } else if (msgType == WXTribeMsgType.custom.getValue()) {
                    WxLog.d(TAG, "tribe custom msg");
                    PushTribeCustomMsgPacker packer1 = new PushTribeCustomMsgPacker();
                    packer1.unpackData(msgJson.toString());
                    List<MessageItem> messageItemList = packer1.getMsgItems();
                    for (MessageItem item : messageItemList) {
                        item.setIsOffile(packer.getIsOfflineMsg());
                        unpackClientData(item, clientExt);
                    }
                    if (otherMessages != null) {
                        otherMessages.addAll(messageItemList);
                    }
                } else if (msgType == WXTribeMsgType.normal.getValue()) {
                    // Text messages get @ flags, @ members and client data in that order, because
                    // unpackAtMembers depends on the flag set by unpackAtFlag.
                    PushTribeNormalMsgPacker packer1 = new PushTribeNormalMsgPacker();
                    packer1.unpackData(msgJson.toString());
                    List<MessageItem> messageItemList = packer1.getMsgItems();
                    List<MessageItem> unpackMsgItems = new ArrayList<MessageItem>();
                    for (MessageItem item : messageItemList) {
                        item.setIsOffile(packer.getIsOfflineMsg());
                        //解析@信息
                        unpackAtFlag(item, msgJson);
                        unpackAtMembers(item, msgJson);
                        unpackClientData(item, clientExt);
                        // For text sent by someone else that carries security tips, the message is
                        // marked incoming (direction 1) and one extra item of subtype -3 is made
                        // per tip. Example: msgId 500 with two tips adds items 501 and 502, after
                        // all of this element's decoded items.
                        if (!item.getAuthorId().equals(mWXContext.getId())) {
                            if (item.getSubType() == 0) {
                                if (item.getSecurityTips() != null && item.getSecurityTips().size() > 0) {
                                    item.setDirection(1);
                                    List<String> tips = item.getSecurityTips();
                                    for (int index = 0; index < tips.size(); index++) {
                                        MessageItem msg = new MessageItem(item.getMsgId() + index + 1);
                                        msg.setTime(item.getTime());
                                        msg.setAuthorId(item.getAuthorId());
                                        msg.setAuthorName(item.getAuthorName());
                                        msg.setSubType(-3);
                                        msg.setContent(tips.get(index));

                                        unpackMsgItems.add(msg);
                                    }
                                }
                            }
                        }
                    }
                    if (unpackMsgItems.size() > 0) {
                        messageItemList.addAll(unpackMsgItems);
                    }

                    if (otherMessages != null) {
                        otherMessages.addAll(messageItemList);
                    }
                } else if (msgType == WXTribeMsgType.atMsgAck.getValue()) {
                    // @-ack and @-read-sync elements read the same array element again by index
                    // and add their items only when the packer produced any.
                    PushTribeAtMsgAckPacker packer1 = new PushTribeAtMsgAckPacker();
                    packer1.unpackData(jsonArray.getJSONObject(i).toString());
                    List<MessageItem> messageItemList = packer1.getMsgItems();
                    if (otherMessages != null && messageItemList.size() > 0) {
                        otherMessages.addAll(messageItemList);
                    }
                } else if (msgType == WXTribeMsgType.syncAtMsgReadAck.getValue()) {
                    PushTribeAtReadSyncMsgPacker packer1 = new PushTribeAtReadSyncMsgPacker();
                    packer1.unpackData(jsonArray.getJSONObject(i).toString());
                    List<MessageItem> messageItemList = packer1.getMsgItems();
                    if (otherMessages != null && messageItemList.size() > 0) {
                        otherMessages.addAll(messageItemList);
                    }
                } else if (msgType == WXTribeMsgType.tribeTemplateMsg.getValue()) {
                    // Template elements are kept only when the packer returns 0; unlike the other
                    // branches, no offline flag or client data is applied.
                    PushTribeTemplateMsgPacker packer1 = new PushTribeTemplateMsgPacker(msgType);
                    int ret = packer1.unpackData(msgJson.toString());
                    if (ret == 0) {
                        MessageItem messageItem = packer1.getMsgItem();
                        otherMessages.add(messageItem);
                    }
                } else {
                    WxLog.e(TAG, "unpackTribeMessages unknow msgType=" + msgType);
                }
            } catch (JSONException e) {
                WxLog.e("WxException", e.getMessage(), e);
            }
        }
    }

    /**
     * Applies client ext JSON to an item: "from" is copied when present, and the result is
     * whatever the original-image check returns. An empty string returns false without parsing,
     * and a JSON error is logged and also returns false.
     */
    private boolean unpackClientData(MessageItem messageItem, String clientDataStr) {
        boolean handled = false;
        if (!TextUtils.isEmpty(clientDataStr)) {
            try {
                JSONObject clientDataJson = new JSONObject(clientDataStr);
                if (clientDataJson.has("from")) {
                    messageItem.setFrom(clientDataJson.optString("from"));
                }
                handled = OriginalImageRelatedBasicProcesser.isReworkedOriginalPicMessageByExtData(messageItem, false, clientDataJson);
            } catch (JSONException e) {
                WxLog.e("WxException", e.getMessage(), e);
            }
        }
        return handled;
    }

    /**
     * Applies server ext JSON. The security level is set only when present, but the tip list is
     * always replaced, possibly with an empty list, once the JSON parses; an empty or unparsable
     * string leaves the item unchanged.
     */
    private void unpackServerData(MessageItem messageItem, String serverDataStr) {
        if (!TextUtils.isEmpty(serverDataStr)) {
            try {
                JSONObject serverDataJson = new JSONObject(serverDataStr);
                if (serverDataJson.has("security")) {
                    messageItem.setSecurity(serverDataJson.optInt("security"));
                }
                List<String> tips = parseSecurityTips(serverDataJson);
                messageItem.setSecurityTips(tips);
            } catch (JSONException e) {
                WxLog.e("WxException", e.getMessage(), e);
            }
        }
    }

    /**
     * Reports one device session's app id, device type and status. Null info is ignored, and any
     * exception, RemoteException included, is logged rather than thrown.
     */
    private void handleLogonSessionInfo(IChannelListener mChannelListener, LogonSessionInfo info) {

        try {
            if (info != null) {
                if (mChannelListener != null)
                    mChannelListener.onOtherPlatformLoginStateChange(info.getAppId(), info.getDevtype(), info.getStatus());
                else {
                    WxLog.e(TAG, "handleLogonSessionInfo service is null");
                }
            }

        } catch (Exception e) {
            WxLog.e("WxException", e.getMessage(), e);
        }
    }

    /**
     * Turns a message body's parts into MessageItems sharing one time, author and nickname. Ids
     * come from msgId and go up by one for every item created, security-tip items included.
     * Example: msgId 1000 with [text with one tip, image] gives text 1000, tip 1001, image 1002. A
     * null list gives an empty list.
     */
    private List<MessageItem> getMessageFromMsgItemList(WXContextDefault mWXContext,
                                                        long msgId, long time,
                                                        String authorId,
                                                        String authorName,
                                                        List<MsgItem> msgItems,
                                                        boolean isOffline) {
        List<MessageItem> msgList = new ArrayList<MessageItem>();
        if (msgItems == null) {
            return msgList;
        }
        // If any part has a non-zero subtype, whitespace-only parts are dropped below. Example: an
        // image part plus a " \n" text part keeps only the image, while a body of text parts only
        // keeps even blank text.
        boolean trimFlag = false;

        for (MsgItem msgItem : msgItems) {
            if (msgItem != null) {
                int subType = msgItem.getSubType();
                if (subType != 0) {
                    trimFlag = true;
                    break;
                }
            }
        }
        for (MsgItem msgItem : msgItems) {
            MessageItem m;
            if (msgItem != null) {
                if (msgItem.getData() != null) {
                    // Only parts whose receiver flag has its lowest bit set are used; parts with
                    // null data or a clear bit are skipped without using an id.
                    if ((msgItem.getReceiverFlag() & 0x01) == 1) {
                        String data = new String(msgItem.getData());
                        if (trimFlag) {
                            if (isEmptyContent(data)) {
                                WxLog.d(TAG, "content trim");
                                continue;
                            }
                        }
                        int subType = msgItem.getSubType();
                        // The concrete class must match the subtype because the packers below cast
                        // m to their interface; pairing a subtype with the wrong class here would
                        // make those casts throw ClassCastException.
                        if (subType == 20) {
                            m = new CardMessageItem(msgId++);
                        } else if (subType == 13) {
                            m = new PublicPlatMsg(msgId++);
                        } else if (subType == 65) {
                            m = new TemplateMsg(msgId++);
                        } else if (subType == 52) {
                            m = new ProfileMessageItem(msgId++);
                        } else if (subType == 55) {
                            m = new ShareMsg(msgId++);
                        } else {
                            m = new MessageItem(msgId++);
                        }
                        m.setTime(time);
                        m.setAuthorId(authorId);
                        m.setAuthorName(authorName);
                        m.setSubType(msgItem.getSubType());
                        m.setPreviewUrl(msgItem.getUrl());
                        m.setPlayTime(msgItem.getPlayTime());
                        m.setFileSize(msgItem.getFileSize());
                        m.setContent(data);
                        // The raw bytes are kept as the blob and cleared only after a structured
                        // packer succeeds, so a failed card, public, profile or share unpack still
                        // keeps its bytes.
                        m.setBlob(msgItem.getData());
                        unpackClientData(m, msgItem.getCliExtData());

                        // Server ext data, and with it the security tips used further down, is
                        // read only for subtype 0.
                        if (subType == 0) {
                            unpackServerData(m, msgItem.getSrvExtData());
                        }

                        switch (subType) {
                            case 1:
                                m.setContent(data);
                                OriginalImageRelatedBasicProcesser.reworkImageMessageItem(m, data, false);
                                break;
                            case 4:
                                OriginalImageRelatedBasicProcesser.reworkImageMessageItem(m, data, false);
                                break;
                            case 6:
                                String imgUrl = msgItem.getUrl();
                                if (!TextUtils.isEmpty(imgUrl)) {
                                    imgUrl.startsWith("http");
                                }
                                break;
                            // Subtype 7 payloads are JSON with md5 and origfile; origfile is
                            // URL-decoded and checked with WXUtil.checkHttpUrl. A parse failure
                            // skips the part entirely after its id was already used, so the next
                            // part's id leaves a gap of one.
                            case 7:
                                String md5 = null;
                                String imgKey = null;
                                try {
                                    JSONObject map = new JSONObject(data);
                                    md5 = map.getString("md5");
                                    imgKey = URLDecoder.decode(map.getString("origfile"));
                                    imgKey = WXUtil.checkHttpUrl(imgKey);
                                } catch (JSONException e) {
                                    WxLog.w(TAG, "ww image json", e);
                                    WxLog.e("WxException", e.getMessage(), e);
                                    continue;
                                }
                                if (md5 != null && imgKey != null) {
                                    m.setContent(imgKey);
                                    OriginalImageRelatedBasicProcesser.reworkImageMessageItem(m, imgKey, false);
                                    m.setMd5(md5);
                                }
                                break;
                            case 8:
                                WXUtil.convertGeoMsg(data, m);
                                break;
                            case 20:
                                // Card parts are unpacked from the raw bytes rather than the
                                // decoded string, unlike the other structured subtypes.
                                byte[] blob = msgItem.getData();
                                CardMessagPacker cardPacker = new CardMessagPacker((ICardPackerMessage) m);
                                int ret = cardPacker.unpackData(blob);
                                if (ret == 0) {
                                    m.setBlob(null);
                                }
                                break;
                            case 13:
                                ImageMsgPacker imgPacker = new ImageMsgPacker(IMChannel.getApplication());
                                PubMessagePacker pubPacker = new PubMessagePacker((IPubPackerMessage) m, imgPacker);
                                ret = pubPacker.unpackData(data);
                                if (ret == 0) {
                                    m.setBlob(null);
                                }
                                break;
                            // A template that fails to unpack sets m to null, and the check after
                            // the switch skips it; its id stays used.
                            case 65:
                                TemplateMsgPacker ttplPacker = new TemplateMsgPacker((ITemplatePackerMsg) m);
                                ret = ttplPacker.unpackData(data);
                                if (ret == 0) {
                                    m.setBlob(null);
                                } else {
                                    m = null;
                                }
                                break;
                            case 52:
                                ProfileCardMessagePacker profilePacker = new ProfileCardMessagePacker((IProfileCardPackerMessage) m);
                                ret = profilePacker.unpackData(data);
                                if (ret == 0) {
                                    m.setBlob(null);
                                }
                                break;
                            case 55:
                                ShareMsgPacker sharePacker = new ShareMsgPacker((ISharePackerMsg) m);
                                ret = sharePacker.unpackData(data);
                                if (ret == 0) {
                                    m.setBlob(null);
                                }
                                break;
                            // The short-video processor receives the output list as well as the
                            // item.
                            case 3:
                                ShortVideoProtocalProcesser.unpackP2PShortVideoMessage(msgList, m, msgItem);
                                break;
                            default:
                                break;

                        }
                        if (subType == 65 && m == null) {
                            continue;
                        }
                        msgList.add(m);
                        try {
                            // Tip items are made only for text from other accounts. Any exception
                            // in this block is logged, and the main item has already been added by
                            // then.
                            if (!authorId.equals(mWXContext.getId())) { //不是自己
                                if (subType == 0) {
                                    if (m.getSecurityTips() != null && m.getSecurityTips().size() > 0) {
                                        List<String> tips = m.getSecurityTips();

                                        for (int index = 0; index < tips.size(); index++) {
                                            MessageItem msg = new MessageItem(msgId++);
                                            msg.setTime(time);
                                            msg.setAuthorId(authorId);
                                            msg.setAuthorName(authorName);
                                            msg.setSubType(-3);
                                            msg.setContent(tips.get(index));
                                            msgList.add(msg);
                                        }

                                    }
                                }
                            }
                        } catch (Exception e) {
                            WxLog.e("WxException", e.getMessage(), e);
                        }
                    }

                }
            }
        }
        return msgList;
    }

    /**
     * Treats null, or text made only of spaces, newlines, carriage returns and tabs, as empty.
     * Example: " \t\n" is empty, and "a " is not. Other whitespace characters are not removed.
     */
    private boolean isEmptyContent(String content) {

        if (content == null)
            return true;

        content = content.replace(" ", "");
        content = content.replace("\n", "");
        content = content.replace("\r", "");
        content = content.replace("\t", "");
        if (content.length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Decodes a chat envelope's MessageBody into items. A null payload returns null, which every
     * caller checks. For type 16 the author id is the decoded id of the context's own account
     * instead of the sender id.
     */
    private List<MessageItem> unpackMessage(WXContextDefault mWXContext, ImNtfImmessage imNtfImmessage) {
        byte[] message = imNtfImmessage.getMessage();
        if (message == null) {
            return null;
        }
        MessageBody messageBody = new MessageBody();
        messageBody.unpackData(message);
        if (imNtfImmessage.getMsgType() == 16) {
            String sendId = Base64Util.fetchDecodeLongUserId(mWXContext.getId());
            return getMessageFromMsgItemList(mWXContext, imNtfImmessage.getMsgId(), imNtfImmessage.getSendTime(),
                    sendId, imNtfImmessage.getNickName(), messageBody.getMessageList(), false);
        }
        return getMessageFromMsgItemList(mWXContext, imNtfImmessage.getMsgId(), imNtfImmessage.getSendTime(),
                imNtfImmessage.getSendId(), imNtfImmessage.getNickName(), messageBody.getMessageList(),
                false);
    }

    /**
     * return false表示没有ack
     */
    private boolean unpackOfflineMsg(WXContextDefault mWXContext, JSONObject rspData, long prewBatchId, int cmdId, int bizId, String uuid, boolean dingdong) {
        // Returns false on a non-zero retcode and true when rsp_data is missing; in the second
        // case neither listeners nor the offline ack run. Otherwise it groups the batch into
        // collections, delivers each through its listener, and sends the offline ack when
        // something was accepted and no public message was seen.
        if (IMChannel.DEBUG) {
            WxLog.d(TAG, "unpackOfflineMsg" + rspData);
        }
        IChannelListener mChannelListener = mWXContext.mChannelListener;
        if (mChannelListener == null) {
            WxLog.w(TAG, "unpackOfflineMSg, but channel listener is null.");
            return false;
        }
        try {
            if (rspData.getInt("retcode") != 0) {
                WxLog.w(TAG, "offline json ret=" + rspData.getInt("retcode"));
                return false;
            }
            if (!rspData.has("rsp_data")) {
                if (IMChannel.DEBUG) {
                    WxLog.d(TAG + "@contact", "!rspData.has(\"rsp_data\")");
                }
                return true;
            }
            JSONArray rspdata = rspData.getJSONArray("rsp_data");
            if (rspdata == null) {
                return false;
            }
            if (IMChannel.DEBUG) {
                WxLog.d(TAG, "offlineMsgCount = " + rspdata.length());
            }

            // Linked maps keep per-sender order in first-seen order, which is reverse array order
            // because the loop below runs backwards.
            Map<String, List<MessageItem>> msgsList = new LinkedHashMap<String, List<MessageItem>>();
            Map<String, List<MessageItem>> pubDevMsgsList = new LinkedHashMap<String, List<MessageItem>>();
            Map<String, List<MessageItem>> tempMsgsList = new LinkedHashMap<String, List<MessageItem>>();
            List<NotifyPlugin> notifyPluginList = new ArrayList<NotifyPlugin>();
            List<NotifyPlugin> operationPluginList = new ArrayList<NotifyPlugin>();
            List<NotifyPlugin> systemPluginList = new ArrayList<NotifyPlugin>();
            Set<String> dupMsgs = new HashSet<String>();
            List<Object> friendRecommends = new ArrayList<Object>();
            Map<String, NotifyContactOperate> notifyContactOperates = null;
            notifyContactOperates = new HashMap<String, NotifyContactOperate>();
            boolean hasPublicMsg = false;
            // Starts as the caller's business id and is overwritten by each entry that has a
            // bizId. Because the loop runs backwards, the final value comes from the lowest-index
            // entry that has one, and it is used for delivery and the ack.
            int realBizId = bizId;
            // Stays true only while every decoded chat item passes ChannelStrategy.isBiz_WW_P2P
            // and no other kind of entry is seen. When it ends false, dingdong is replaced by
            // cmdId == 2 before delivery.
            boolean immediate = true;
            boolean ret = false;
            offlineLoop:
            for (int i = rspdata.length() - 1; i >= 0; i--) {
                JSONObject msgRspdata = rspdata.optJSONObject(i);
                if (msgRspdata == null) {
                    continue;
                }
                String data = msgRspdata.getString("data");
                String nickName = null;
                if (msgRspdata.has("nickname")) {
                    nickName = msgRspdata.getString("nickname");
                }
                // The nickname is Base64-decoded into text. The login id is Base64-decoded and
                // then decoded again through Base64Util before use.
                if (nickName != null) {
                    byte[] src = Base64.decode(nickName, 0);
                    nickName = new String(src);
                }
                if (msgRspdata.has("bizId")) {
                    realBizId = msgRspdata.getInt("bizId");
                    if (realBizId != WXType.MsgCollectionType.Biz_PAMSG_P2P.getValue()) {
                        hasPublicMsg = true;
                    }
                }
                String sendId = msgRspdata.getString("loginId");
                if (sendId != null) {
                    byte[] src = Base64.decode(sendId, 0);
                    sendId = new String(src);
                    sendId = Base64Util.fetchDecodeLongUserId(sendId);
                }
                // The send time is divided by 1000 before it is stored on chat and sync items and
                // on notify times; example: 5000 becomes 5.
                long time = msgRspdata.getLong("gmtSend");
                int msgType = msgRspdata.getInt("msgType");
                long msgId = msgRspdata.getLong("msgId");

                JSONObject msgExInfo = msgRspdata.optJSONObject("ext");

                // Only ext entries with a non-empty key and non-empty value are copied onto the
                // chat items.
                Map<String, String> extInfo = new HashMap<String, String>();
                if (msgExInfo != null) {
                    Iterator<String> it = msgExInfo.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        if (!TextUtils.isEmpty(key)) {
                            String value = msgExInfo.optString(key);
                            if (!TextUtils.isEmpty(value)) {
                                extInfo.put(key, value);
                            }
                        }
                    }
                }

                // Contact-sync entries are handled before the payload is Base64-decoded, so their
                // data is never read. They gather per converted sender and are later reduced to
                // the single latest one.
                if (msgType == 17) {
                    String fromId = AccountUtils.tbIdToHupanId(sendId);
                    List<MessageItem> altMsgList = tempMsgsList.get(fromId);
                    List<MessageItem> msgList = new ArrayList<MessageItem>();
                    MessageItem m = new MessageItem(msgId);
                    m.setTime(time / 1000);
                    msgList.add(m);
                    if (altMsgList != null) {
                        altMsgList.addAll(msgList);
                    } else {
                        tempMsgsList.put(fromId, msgList);
                    }
                    continue;
                }
                byte[] message;
                try {
                    if (IMChannel.DEBUG) {
                        WxLog.d(TAG + "@contact", "in rsp_data, data = " + data);
                    }
                    // An entry whose data is not valid Base64 is skipped; entries already
                    // collected are kept.
                    message = Base64.decode(data, 0);
                    if (IMChannel.DEBUG) {
                        WxLog.d(TAG + "@contact", "in rsp_data, afterBase64DecodeData = " + message);
                    }
                } catch (IllegalArgumentException e) {
                    WxLog.e("WxException", e.getMessage(), e);
                    continue;
                }
                WxLog.d(TAG, "msgType" + msgType);
                switch (msgType) {
                    // Chat entries are unpacked like live messages, marked offline, given the
                    // entry's ext info and added to the sender's list.
                    case 0:
                    case 16:
                        // 分发离线消息
                        String fromId = AccountUtils.tbIdToHupanId(sendId);
                        MessageBody messageBody = new MessageBody();
                        messageBody.unpackData(message);
                        time = time / 1000;
                        List<MsgItem> msgItemList = messageBody.getMessageList();
                        List<MessageItem> altMsgList = getMessageFromMsgItemList(mWXContext, msgId, time,
                                fromId, nickName, msgItemList, true); // 解包操作
                        for (MessageItem m : altMsgList) {
                            m.setIsOffile(true);
                            m.setMsgExInfo(extInfo);
                            if (immediate && !ChannelStrategy.isBiz_WW_P2P(m.getSubType())) {
                                immediate = false;
                            }
                        }
                        List<MessageItem> msgList = msgsList.get(fromId);
                        if (msgList != null) {
                            msgList.addAll(altMsgList);
                        } else {
                            msgsList.put(fromId, altMsgList);
                        }
                        break;
                    case 4:
                        NotifyPlugin pushPlugin = new NotifyPlugin();
                        pushPlugin.unpackData(message);
                        notifyPluginList.add(pushPlugin);
                        immediate = false;
                        break;
                    case 8:
                        NotifyPlugin operationPlugin = new NotifyPlugin();
                        operationPlugin.unpackData(message);
                        operationPluginList.add(operationPlugin);
                        immediate = false;
                        break;
                    case 5:
                        FriendRecommendList friendRecommendList = new FriendRecommendList();
                        friendRecommendList.unpackData(message);
                        friendRecommends.addAll(friendRecommendList.getItems());
                        immediate = false;
                        break;
                    case 1:
                        if (IMChannel.DEBUG) {
                            WxLog.d(TAG + "@contact", "OFFMSG_CONTACT");
                        }
                        // Contact notices are stored by sender, so a later entry from the same
                        // sender replaces an earlier one. Because the loop runs backwards, the one
                        // kept is the lowest-index entry.
                        NotifyContactOperate notifyContactOperate = new NotifyContactOperate();
                        notifyContactOperate.unpackData(message);
                        if (IMChannel.DEBUG) {
                            WxLog.d(TAG + "@contact", "in rsp_data, notifyContactOperate = " + notifyContactOperate.toString());
                        }

                        notifyContactOperates.put(sendId, notifyContactOperate);
                        immediate = false;
                        break;
                    // Tribe entries are delivered and acked at once through notifyTribeMsg, with
                    // dingdong set by cmdId == 2. The assignment overwrites any earlier tribe
                    // result, and the listener calls below can only turn ret to true.
                    case 6:
                        JSONObject tribeJson = new JSONObject(new String(message));
                        String tribeOperation = tribeJson.getString("operation");
                        String tribeOpData = tribeJson.getString("opData");
                        ret = notifyTribeMsg(mWXContext, tribeOperation, tribeOpData, cmdId, realBizId, uuid, cmdId == 2);
                        immediate = false;
                        break;
                    // Subscription entries need a numeric id from getSubMsgID. A bad id stops the
                    // whole loop through the offlineLoop label, leaving the lower-index entries
                    // unread, while everything collected so far is still delivered.
                    case 21:
                        NotifyPlugin subscribeMsg = SubscribeMsg.toNotifyPlugin(new String(message));
                        int orignid = -1;
                        sendId = AccountUtils.getSubMsgID(sendId);
                        try {
                            orignid = Integer.parseInt(sendId);
                        } catch (NumberFormatException e) {
                            WxLog.e(TAG, "received a bad format submsg.");
                            // 子消息ID格式错误时不再处理剩余的离线消息
                            break offlineLoop;
                        }
                        subscribeMsg.setNotifyTime((int) (time / 1000));
                        if (orignid == 0) {
                            subscribeMsg.setPluginid(orignid);
                            operationPluginList.add(subscribeMsg);
                        } else {
                            subscribeMsg.setPluginid(SubscribeMsg.getLocalSubmsgId(orignid));
                            notifyPluginList.add(subscribeMsg);
                        }
                        break;
                    //模板消息
                    case 25:
                        String msgStr = new String(message);
                        boolean flag = true;
                        try {
                            JSONObject obj = new JSONObject(msgStr);
                            if (obj.has("msgSubType")) {
                                int msgTypeInt = obj.getInt("msgSubType");
                                if (msgTypeInt != 65) {
                                    WxLog.e(TAG, "msgSubType!=65的消息已被丢掉");
                                    flag = false;
                                }
                            }
                        } catch (JSONException e) {
                            WxLog.e("WxException", e.getMessage(), e);
                        }
                        NotifyPlugin notifyPlugin1 = TemplateMsgPacker.toNotifyPlugin(new String(message), msgId);
                        if (notifyPlugin1 == null) {
                            flag = false;
                        }
                        int biztype = 0;
                        if (notifyPlugin1 != null) {
                            biztype = notifyPlugin1.getPluginType();
                        }
                        if (flag && (biztype != 3) && (biztype != 4)) {
                            WxLog.e(TAG, "biztype=" + biztype + "的消息已被丢掉");
                            flag = false;
                        }
                        if (flag) {
                            sendId = AccountUtils.getTemplateMsgID(sendId);
                            try {
                                orignid = Integer.parseInt(sendId);
                            } catch (NumberFormatException e) {
                                WxLog.e(TAG, "received a bad format submsg.");
                                break offlineLoop;
                            }
                            notifyPlugin1.setPluginid(orignid);
                            notifyPlugin1.setNotifyTime((int) (time / 1000));
                            if (biztype == 4) {
                                notifyPlugin1.setPluginid(SubscribeMsg.getLocalSubmsgId(orignid));
                                notifyPluginList.add(notifyPlugin1);
                            } else if (biztype == 3) {
                                notifyPlugin1.setPluginid(orignid);
                                operationPluginList.add(notifyPlugin1);
                            }

                        }
                        break;
                    // System notices are kept only for the plugin id "wxdese", and their time is
                    // scaled by 1000 first.
                    case 24:
                        NotifyPlugin systemPlugin = NotifyMsg.toSystemNotifyPlugin(new String(message));
                        if (systemPlugin == null) {
                            break;
                        }
                        systemPlugin.setNotifyTime((int) (time / 1000));
                        if (AccountUtils.getPluginMsgID(sendId).equals("wxdese")) {
                            systemPluginList.add(systemPlugin);
                        }
                        break;
                    case 32:
                        DeviceMsgBProcesser.handleOfflineQianniuDeviceMsg(msgsList, nickName, sendId, time, msgId, message);
                        break;
                }
            }

            // Collections are delivered in a fixed order: chat, public, plugins, offline
            // operations, system notices, the latest contact-sync item, then contact notices. ret
            // becomes true if any of these listeners returns true.
            if (mChannelListener != null) {
                if (!immediate) {
                    dingdong = cmdId == 2;
                }
                if (mChannelListener.onPushMessages(msgsList, realBizId, uuid, dingdong)) {
                    ret = true;
                }
                if (mChannelListener.onPushPublicMessages(pubDevMsgsList, uuid, dingdong)) {
                    ret = true;
                }

                if (mChannelListener.onPushPlugins(notifyPluginList, WXPluginMsgType.plugin_msg.getValue(), uuid, dingdong)) {
                    ret = true;
                }
                if (mChannelListener.onPushPlugins(operationPluginList, WXPluginMsgType.operation_off_msg.getValue(), uuid, dingdong)) {
                    ret = true;
                }
                if (mChannelListener.onPushPlugins(systemPluginList, WXPluginMsgType.system_msg.getValue(), uuid, dingdong)) {
                    ret = true;
                }
                // Only the sender holding the latest sync item is reported, with that single
                // remaining item and true as the offline marker.
                String contactId = removeContactSyncMsgs(tempMsgsList);
                if (contactId != null) {
                    List<MessageItem> messageItemList = tempMsgsList.get(contactId);
                    if (messageItemList != null && !messageItemList.isEmpty()) {
                        if (mChannelListener.onPushSyncContactMsg(contactId, messageItemList.get(0), true)) {
                            ret = true;
                        }
                    }
                }
                Iterator iterator = notifyContactOperates.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    NotifyContactOperate notifyContactOperate = (NotifyContactOperate) entry.getValue();
                    if (mChannelListener.onContactNotify(notifyContactOperate.getOptype(), notifyContactOperate.getPeerId(), notifyContactOperate.getPeerName(), notifyContactOperate.getMessage(), uuid, dingdong)) {
                        ret = true;
                    }
                }
            }
            // The ack reuses the batch's lastTime as prewBatchId, along with the final business id
            // and the "ackGet" operation.
            if (ret && !hasPublicMsg) {
                ackOfflineMsg(mWXContext, prewBatchId, cmdId, realBizId, "ackGet");
            }
            return ret;
        } catch (JSONException e) {
            WxLog.e("WxException", e.getMessage(), e);
        } catch (RemoteException e) {
            WxLog.e("WxException", e.getMessage(), e);
        }
        return false;
    }

    /**
     * 移除重复的离线同步消息            <br>
     * map存储离线消息或者离线同步消息的List
     * 返回离线同步消息中最后一条消息的来源
     */
    private String removeContactSyncMsgs(Map<String, List<MessageItem>> map) {
        // Log text names a person; nothing depends on it.
        WxLog.d(TAG, "jordan.lee removeContactSyncMsgs");
        String lastMessageId = null;
        if (map == null || map.isEmpty()) {
            return null;
        }
        // Only a strictly greater time replaces the current latest item, so on a tie the item seen
        // first keeps its place.
        long biggestTime = 0;
        MessageItem lastMessage = null;

        // 删除2条以上离线同步消息的来源    （将离线同步消息中除去最后一条外都删除）
        Map<String, List<MessageItem>> map2 = new HashMap<String, List<MessageItem>>();
        for (Map.Entry<String, List<MessageItem>> entry : map.entrySet()) {
            List<MessageItem> list = entry.getValue();
            List<MessageItem> list2 = new ArrayList<MessageItem>();
            for (MessageItem message : list) {
                list2.add(message);
                // 存储最后一条消息记录
                if (biggestTime < message.getTime()) {
                    biggestTime = message.getTime();
                    lastMessageId = entry.getKey();
                    lastMessage = message;
                }
            }

            if (!list2.isEmpty()) {
                map2.put(entry.getKey(), list2);
            }
        }
        if (map2.isEmpty()) {
            return lastMessageId;
        } else {
            for (Map.Entry<String, List<MessageItem>> entry2 : map2.entrySet()) {
                List<MessageItem> list = entry2.getValue();
                String key = entry2.getKey();
                for (MessageItem messageItem : list) {
                    List<MessageItem> list2 = map.get(key);
                    if (!messageItem.equals(lastMessage)) {
                        list2.remove(messageItem);
                        WxLog.d(TAG, "jordan.lee remove " + messageItem.getContent() + " " + messageItem.getAuthorId());
                    }
                    // Once a sender's list is empty its key is removed and the rest of that copy
                    // is skipped.
                    if (list2.isEmpty()) {
                        map.remove(key);
                        break;
                    }
                }
            }
            WxLog.d(TAG, "jordan.lee lastMessage" + lastMessage.getContent() + " " + lastMessage.getAuthorId());
            WxLog.d(TAG, "jordan.lee removeContactSyncMsgs over");
            return lastMessageId;
        }
    }

    /**
     * Acks one chat message. A received status wrapped in a type 0 MsgAck with the result byte is
     * sent as message type 18 to the sender, through asynchronous command 16777249. Failures are
     * swallowed, and only WXRuntimeException is logged; the final log line runs in every case.
     */
    private void ackP2PMessage(WXContextDefault mWXContext, long msgId, String fromId, int cmdId, byte ackResult) {
        MsgStatus msgStatus = new MsgStatus();
        msgStatus.setStatus(WXType.WXMsgState.received.getValue());
        byte[] msgStatusData = msgStatus.packData();
        MsgAck ack = new MsgAck();
        ack.setType((byte) 0);
        ack.setMessage(msgStatusData);
        ack.setAckResult(ackResult);
        byte[] data = packAckMsg(ack);
        ImReqSendimmessage reqSendimmessage = new ImReqSendimmessage(mWXContext.mAppId);
        reqSendimmessage.setMsgId(msgId);
        reqSendimmessage.setTargetId(fromId);
        reqSendimmessage.setType((byte) 0);
        reqSendimmessage.setMsgType((byte) 18);
        reqSendimmessage.setMessage(data);

        try {
            InetIO.getInstance().asyncCall(mWXContext.getAccount(),
                    16777249,
                    reqSendimmessage.packData(),
                    10,
                    mWXContext.mAppId
                    , cmdId, 1, null);
        } catch (Exception e) {
            if (e instanceof WXRuntimeException) {
                WxLog.e(TAG, e.getMessage() + "\n" + Log.getStackTraceString(new Throwable()));
            }
        }
        WxLog.i(TAG, "reqConfirmMessage invalid");
    }

    private byte[] packAckMsg(MsgAck ack) {
        return ack.packData();
    }

    /**
     * Same envelope as the chat ack, but the MsgAck type is the plugin type's value and the
     * payload names the plugin, item and user. The plugin id is cast to int, so 4294967297L is
     * sent as 1.
     */
    private void ackPluginMessage(WXContextDefault mWXContext, WXPluginMsgType pluginType, long msgId, long pluginId, String itemId, String fromId, String uid, int cmdId, byte ackResult) {

        NotifyPluginAck notifyAck = new NotifyPluginAck();
        notifyAck.setItemid(itemId);
        notifyAck.setPluginid((int) pluginId);
        notifyAck.setUid(uid);
        byte[] notifyPluginData = notifyAck.packData();
        MsgAck ack = new MsgAck();
        ack.setType((byte) pluginType.getValue());
        ack.setMessage(notifyPluginData);
        ack.setAckResult(ackResult);
        byte[] data = packAckMsg(ack);
        ImReqSendimmessage reqSendimmessage = new ImReqSendimmessage(mWXContext.mAppId);
        reqSendimmessage.setMsgId(msgId);
        reqSendimmessage.setTargetId(fromId);
        reqSendimmessage.setType((byte) 0);
        reqSendimmessage.setMsgType((byte) 18);
        reqSendimmessage.setMessage(data);
        try {
            InetIO.getInstance().asyncCall(mWXContext.getAccount(),
                    16777249,
                    reqSendimmessage.packData(),
                    10,
                    mWXContext.mAppId
                    , cmdId, 1, null);
        } catch (Exception e) {
            if (e instanceof WXRuntimeException) {
                WxLog.e(TAG, e.getMessage() + "\n" + Log.getStackTraceString(new Throwable()));
            }
        }
        WxLog.i(TAG, "ackPluginMessage invalid");
    }

    /**
     * Tribe acks name the operation being acked and are sent as a tribeAck request through command
     * 16777473. The packer's string is converted with the platform default charset, and failures
     * are swallowed like the other acks.
     */
    private void ackTribeMessage(WXContextDefault mWXContext, WXTribeOperation tribeOperation, String ackId, int cmdId, int bizId) {
        TribeAckPacker ack = new TribeAckPacker();
        ack.setAck2operation(tribeOperation.name());
        ack.setAckId(ackId);
        ImReqTribe reqData = new ImReqTribe();
        reqData.setOperation(WXTribeOperation.tribeAck.name());
        reqData.setReqData(ack.packData().getBytes());
        try {
            InetIO.getInstance().asyncCall(mWXContext.getAccount(),
                    16777473,
                    reqData.packData(),
                    10,
                    cmdId
                    , bizId, 1, null);
        } catch (Exception e) {
            if (e instanceof WXRuntimeException) {
                WxLog.e(TAG, e.getMessage() + "\n" + Log.getStackTraceString(new Throwable()));
            }
        }
        WxLog.i(TAG, "reqAckTribeMsg");
    }

    /**
     * Offline ack. Every field is a JSON string; example: time 12345 and business id 1 give
     * {"lastMsgTime":"12345","count":"0","bizIds":"1","domain":"tb,cn,en"}. If building the JSON
     * fails, an empty request string is still sent.
     */
    private void ackOfflineMsg(WXContextDefault mWXContext, long lastPullTime, int cmdId, int bizId, final String operation) {
        WxLog.i(TAG, "ackOfflineMsg lastTime:" + lastPullTime);
        JSONObject json1 = new JSONObject();
        String reqData = "";
        try {
            json1.put("lastMsgTime", String.valueOf(lastPullTime));
            json1.put("count", "0");
            json1.put("bizIds", String.valueOf(bizId));
            json1.put("domain", "tb,cn,en");
            reqData = json1.toString();
        } catch (JSONException e) {
            WxLog.e("WxException", e.getMessage(), e);
        }

        ImReqOfflinemsg req = new ImReqOfflinemsg();
        req.setReqData(reqData);
        req.setOperation(operation);
        try {
            InetIO.getInstance().asyncCall(mWXContext.getAccount(),
                    16777245,
                    req.packData(),
                    10,
                    cmdId
                    , bizId, 1, null);
        } catch (Exception e) {
            if (e instanceof WXRuntimeException) {
                WxLog.e(TAG, e.getMessage() + "\n" + Log.getStackTraceString(new Throwable()));
            }
        }
        WxLog.i(TAG, "reqOfflineMsg");
    }

    /**
     * Validates the offline packet before decoding: the unpack must succeed, the retcode must be
     * 0, and the operation must be "get" or "get2" with non-empty response data. Any failure,
     * including a missing leftCount or lastTime, returns false.
     */
    private boolean handleOfflineMsg(WXContextDefault mWXContext, byte[] data, int cmdId, int bizId, String uuid, boolean dingdong) {
        WxLog.i(TAG, "enter handleOfflineMsg");
        IChannelListener mChannelListener = mWXContext.mChannelListener;
        if (data == null || mChannelListener == null) {
            WxLog.w(TAG, "handleOfflineMsg, but data == null or channel listener == null.");
            return false;
        }

        // 解析离线消息包
        ImRspOfflinemsg imRspOfflinmsg = new ImRspOfflinemsg();
        int ret = imRspOfflinmsg.unpackData(data);
        if (ret != 0) {
            WxLog.w(TAG, "ImRspOfflinemsg unpack fail", new RuntimeException());
        } else {
            if (imRspOfflinmsg.getRetcode() != 0 || TextUtils.isEmpty(imRspOfflinmsg.getOperations())) {
                WxLog.w(TAG, "imRspOfflinmsg retcode fail" + imRspOfflinmsg.getRetcode() + "opreation" + imRspOfflinmsg.getOperations(), new RuntimeException());
            } else {
                if (("get".equals(imRspOfflinmsg.getOperations()) || "get2".equals(imRspOfflinmsg.getOperations()))
                        && !TextUtils.isEmpty(imRspOfflinmsg.getRspData())) {
                    String rspData = imRspOfflinmsg.getRspData();
                    JSONObject msgObject = null;
                    try {
                        msgObject = new JSONObject(rspData);
                        int leftCount = msgObject.getInt("leftCount");
                        long lastTime = msgObject.getLong("lastTime");
                        long lastPullTime = lastTime;
                        // The batch is delivered first and a positive leftCount is reported
                        // afterwards with the same lastTime; the result is whatever
                        // unpackOfflineMsg returned.
                        boolean ack = unpackOfflineMsg(mWXContext, msgObject, lastPullTime, cmdId, bizId, uuid, dingdong);
                        if (leftCount > 0) {
                            mChannelListener.onOfflineMessageMore(leftCount, lastPullTime);
                        }
                        return ack;
                    } catch (JSONException e) {
                        WxLog.e("WxException", e.getMessage(), e);
                    } catch (Exception e) {
                        WxLog.e("WxException", e.getMessage(), e);
                    }
                } else {
                    WxLog.w(TAG, "unpackOfflineMsg not called");
                }
            }
        }
        return false;
    }

    /**
     * Builds a ReadTimeItem from one server record, or null when the record is null. Tribe ids
     * lose their prefix and are flagged as tribes, and ids recognised by AccountUtils are
     * converted. The last message is decoded for tribes that have message bytes, and for supported
     * point-to-point or public contacts.
     */
    private ReadTimeItem getReadTimeItem(WXContextDefault mWXContext, ReadTimes readtimes, int cmdId) {
        if (readtimes == null) {
            return null;
        }
        ReadTimeItem readTimeItem = new ReadTimeItem();
        String contact = readtimes.getContact();
        if (!TextUtils.isEmpty(contact)) {
            if (contact.startsWith(TRIBE_ID_PREFIX)) {
                readTimeItem.setContact(contact.replaceFirst(TRIBE_ID_PREFIX, ""));
                readTimeItem.setIsTribe(true);
            } else {
                if (AccountUtils.isCnTaobaoUserId(contact)) {
                    contact = AccountUtils.tbIdToHupanId(contact);
                }
                readTimeItem.setContact(contact);
            }
        }

        readTimeItem.setLastMsgTime(readtimes.getLastmsgTime());
        readTimeItem.setMsgCount(readtimes.getMsgCount());
        readTimeItem.setTimeStamp(readtimes.getTimestamp());

        if (readTimeItem.isTribe() && readtimes.getLastMessage() != null) {
            MessageItem lastMsgItem = unpackTribeReadTimeMessage(mWXContext, readtimes, cmdId);
            readTimeItem.setLastMsgItem(lastMsgItem);
        } else if (AccountUtils.isSupportP2PImAccount(readTimeItem.getContact()) || AccountUtils.isCnPublicUserId(readTimeItem.getContact())) {
            MessageItem lastMsgItem = unpackReadTimeMessage(mWXContext, readtimes, cmdId);
            readTimeItem.setLastMsgItem(lastMsgItem);
        }
        return readTimeItem;
    }

    /**
     * Wraps the read-time fields in a synthetic envelope so unpackMessage can decode the last
     * message. The message type is never set here, the last-message time is cast to int, and only
     * the first decoded item is returned.
     */
    private MessageItem unpackReadTimeMessage(WXContextDefault mWXContext, ReadTimes readtimes, int cmdId) {
        ImNtfImmessage imNtfImmessage = new ImNtfImmessage();
        String msgFrom = readtimes.getContact();
        if (!TextUtils.isEmpty(msgFrom)) {
            if (msgFrom.startsWith(TRIBE_ID_PREFIX)) {
                msgFrom = msgFrom.replaceFirst(TRIBE_ID_PREFIX, "");
            } else if (AccountUtils.isCnTaobaoUserId(msgFrom)) {
                msgFrom = AccountUtils.tbIdToHupanId(msgFrom);
            }
        }
        imNtfImmessage.setMessage(readtimes.getLastMessage());
        imNtfImmessage.setSendTime((int) readtimes.getLastmsgTime());
        imNtfImmessage.setSendId(msgFrom);
        imNtfImmessage.setMsgId(readtimes.getMsgId());
        List<MessageItem> lastMsgList = unpackMessage(mWXContext, imNtfImmessage);
        if (lastMsgList != null && lastMsgList.size() > 0) {
            return lastMsgList.get(0);
        }
        return null;
    }

    /**
     * Converts every record with getReadTimeItem, skipping null records; a null list gives an
     * empty list.
     */
    private List<ReadTimeItem> getReadTimeItemList(WXContextDefault mWXContext, List<ReadTimes> readtimesList, int cmdId) {
        List<ReadTimeItem> readTimeItemList = new ArrayList<ReadTimeItem>();
        if (readtimesList == null) {
            return readTimeItemList;
        }
        for (ReadTimes readTime : readtimesList) {
            ReadTimeItem readTimeItem = getReadTimeItem(mWXContext, readTime, cmdId);
            if (readTimeItem != null) {
                readTimeItemList.add(readTimeItem);
            }
        }
        return readTimeItemList;
    }

    /**
     * The last-message bytes are read as a tribeMsg payload, and system items are discarded by
     * passing null; only the first ordinary item is returned.
     */
    private MessageItem unpackTribeReadTimeMessage(WXContextDefault mWXContext, ReadTimes readtimes, int cmdId) {
        List<MessageItem> tribeMessageItems = new ArrayList<MessageItem>();
        String content = new String(readtimes.getLastMessage());
        unpackTribeMessages(mWXContext, WXTribeOperation.tribeMsg, content, tribeMessageItems, null, cmdId,lastTribeMsgItem);
        if (tribeMessageItems.size() > 0) {
            return tribeMessageItems.get(0);
        }
        return null;
    }


    /**
     * Called when a request fails. Only change-mode command 16777332 reports anything: an error
     * service status with timestamp "0", the same bundle doAction sends for a failed change.
     * Listener exceptions are ignored.
     */
    public void ResponseFail(IChannelListener mChannelListener, int cmdId, int bizId, byte[] reqData)
    {
        switch (cmdId) {
            case 16777332: {
                Bundle bundle = new Bundle();
                bundle.putString("timestamp", "0");
                bundle.putString("onService", "" + WXConstant.E_SERVICE_STATUS.E_SERVICE_STATUS_ERR);
                try {
                    mChannelListener.onNtfEsSysMsg(0, bundle);
                } catch (Exception e) {

                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * Only text items take the @ flag. The direction is 0 when the payload's fromId equals the
     * shared context's own id and 1 otherwise, so wxContext must be set before tribe text is
     * decoded.
     */
    private void unpackAtFlag(MessageItem messageItem, JSONObject msgJson) {
        try {
            if (messageItem.getSubType() != 0)
                return;
            if (msgJson.has("atflag")) {
                messageItem.setAtFlag(msgJson.getInt("atflag"));
            }
            if (msgJson.has("fromId")) {
                String fromId = msgJson.getString("fromId");
                if (wxContext.getId().equals(fromId)) {
                    messageItem.setDirection(0);
                } else {
                    messageItem.setDirection(1);
                }
            }
        } catch (JSONException e) {
            WxLog.e(TAG, "error in unpackAtFlag:" + e.getMessage());
        }

    }

    /**
     * Runs only for text items whose @ flag is positive, so it depends on unpackAtFlag having run
     * first. Each member gets uid when present, and displayName from JSON or, failing that, from
     * AccountUtils.getShortUserID; a member with neither becomes an empty map.
     */
    private void unpackAtMembers(MessageItem messageItem, JSONObject msgJson) {
        if (messageItem.getAtFlag() <= 0)
            return;
        if (messageItem.getSubType() != 0)
            return;
        if (msgJson.has("atmembers")) {
            try {
                JSONArray array = msgJson.getJSONArray("atmembers");
                List<HashMap<String, String>> memberList = new ArrayList<HashMap<String, String>>(array.length());

                for (int i = 0; i < array.length(); i++) {
                    HashMap<String, String> member = new HashMap<String, String>();
                    JSONObject memberJson = array.getJSONObject(i);
                    if (memberJson.has("uid")) {
                        member.put("uid", memberJson.getString("uid"));
                    }
                    if (memberJson.has("displayName")) {
                        member.put("displayName", memberJson.getString("displayName"));
                    } else if (member.containsKey("uid")) {
                        String displayName = AccountUtils.getShortUserID(member.get("uid"));
                        member.put("displayName", displayName);
                    }
                    memberList.add(member);
                }
                messageItem.setAtMemberList(memberList);
            } catch (JSONException e) {
                WxLog.e("CloudChatSyncUtil", "parseAtMembers:" + e.getMessage());
            }
        }
    }

    /**
     * Delivers template-card items. When the shared context is unset it looks one up by the
     * Base64Util-decoded account id. The business id is fixed at 0 and clientDataStr fills the
     * uuid position.
     */
    public void onPushTemplateCardMessage(String accountId, String sendId, List<MessageItem> msgItems, String clientDataStr, boolean dingdong) {
        WXContextDefault wxContext = this.wxContext;
        if (wxContext == null) {
            wxContext = WXContextManager.getInstance().getWXContext(Base64Util.fetchDecodeLongUserId(accountId));
        }
        wxContext.mChannelListener.onPushMessage(sendId, msgItems, 0, clientDataStr, dingdong);
    }
}
