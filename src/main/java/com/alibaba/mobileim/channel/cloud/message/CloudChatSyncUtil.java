/*
 * Converts the JSON payloads returned by the cloud message sync service into lists of IMsg objects
 * for one account. The entry points read a "msgs" (or "data") array and resolve a conversation
 * author id for each entry. They then hand each entry to parseOneCloudMsgContent, which picks the
 * direction, read state and message kind. It also splits the "msg" array of key/value pairs into
 * separate MessageItems. setTextMessage and setImageMessage reclassify URL content as image, GIF
 * or voice using query parameters. Which URLs count is decided by three regex patterns held in
 * static fields, which initDomainCache can replace at runtime.
 */
package com.alibaba.mobileim.channel.cloud.message;

import android.graphics.Rect;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.helper.ImageMsgPacker;
import com.alibaba.mobileim.channel.message.IMsg;
import com.alibaba.mobileim.channel.message.MessageItem;
import com.alibaba.mobileim.channel.message.template.TemplateMsg;
import com.alibaba.mobileim.channel.message.template.TemplateMsgPacker;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.Base64;
import com.alibaba.mobileim.channel.util.WXUtil;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.util.DeviceMsgBProcesser;
import com.alibaba.util.OriginalImageRelatedBasicProcesser;
import com.alibaba.util.ShortVideoProtocalProcesser;
import com.alibaba.util.StringUtils;
import com.alibaba.wxlib.util.Base64Util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudChatSyncUtil {
    /**
     * Log tag shared by every WxLog call in this class.
     */
    private static String TAG = "CloudChatSyncUtil";

    public static final String IMAGE_CDN = "taobaocdn";
    /**
     * This constant and IMAGE_THUMB form a pair: setTextMessage swaps the first for the second
     * inside an image URL to build its preview URL.
     */
    private static final String IMAGE_DOWNLOAD_PRI_FILE = "downloadPriFile";
    private static final String IMAGE_THUMB = "getThumbnail";

    /**
     * Default regex for the mobile IM web host; String.matches needs the whole URL to match, so
     * the trailing ".*" is required.
     */
    public static final String MOBILEIMWEBDOMAIN = "^(http:)?//interface\\.((im\\.taobao\\.com)|(im\\.daily\\.taobao\\.net)).*";

    /**
     * Default CDN pattern; the first alternative is anchored with "^" and the second is not, but
     * matches() anchors both sides anyway.
     */
    private static final String CDNDOMAIN = "^((http:)?//((img[0-9][0-9])|(download))\\.((taobaocdn\\.com)|(daily\\.taobaocdn\\.net)).*)|(http(s)?://(wwimg|qianniu)\\.alicdn\\.com.*)";
    private static final String TRIBEDOMAIN = "^(http:)?//ftsproxy\\.wangxin\\.((taobao\\.com)|(daily\\.taobao\\.net)).*";
    /**
     * Mutable copies of the three patterns that the parsing methods read. They start as the
     * defaults and change only through initDomainCache.
     */
    private static String sCDNDomainCache = CDNDOMAIN;
    private static String sTribeDomainCache = TRIBEDOMAIN;
    private static String sMobileIMDomainCache = MOBILEIMWEBDOMAIN;

    /**
     * The default parser returns 0 for every type, so no message is dropped unless a different
     * parser is installed.
     */
    private static ProcotolTypeParser _procotolTypeParser = new ProcotolTypeParser() {
        @Override
        public int parseProcotolType(int procotolType) {
            return 0;
        }
    };

    /**
     * Gets the raw "type" value before its top byte is extracted, so an installed parser sees the
     * full integer.
     */
    public static interface ProcotolTypeParser {
        /**
         * 解析得到协议类型
         * @param procotolType
         * @return 0 表示继续处理，非0 表示丢弃
         */
        public int parseProcotolType(int procotolType);
    }

    /**
     * Passing null turns the check off completely, because parseOneCloudMsgContent tests the
     * parser for null before calling it.
     */
    public static void setProcotolTypeParser(ProcotolTypeParser procotolTypeParser) {
        _procotolTypeParser = procotolTypeParser;
    }

    /**
     * 将URL的queryString转成map。只解析CDN、旺群和移动IM域名的URL
     * @param url
     * @return
     */
    public static final Map<String, String> parseQueryString(String url) {
        // Only URLs on one of the three cached domains are parsed; any other input, including null
        // or "", yields an empty map, which callers treat as "no type parameter".
        Map<String, String> kvs = new HashMap<String, String>();
        if (!TextUtils.isEmpty(url)
                && (url.matches(sCDNDomainCache) || url
                        .matches(sTribeDomainCache) || url
                        .matches(sMobileIMDomainCache))) {
            int queryStart = url.indexOf('?');
            if (queryStart < 0) {
                return kvs;
            }
            // Everything after the first '?' is treated as the query; a URL with no '?' returns
            // the empty map above.
            String queryString = url.substring(queryStart + 1);
            StringTokenizer st = new StringTokenizer(queryString, "&");
            String k_v = "";
            while (st.hasMoreTokens()) {
                k_v = st.nextToken();
                // Segments with no '=' are ignored. A segment like "k=" gives only one token, so
                // the second nextToken throws NoSuchElementException, which is logged and the pair
                // is skipped.
                if (k_v.contains("=")) {
                    StringTokenizer kv = new StringTokenizer(k_v, "=");
                    try {
                        if (kv.hasMoreTokens()) {
                            // Only the first two tokens are used, so for "a=b=c" the map gets a ->
                            // b. A repeated key keeps its last value.
                            kvs.put(URLDecoder.decode(kv.nextToken(), "UTF-8"),
                                    URLDecoder.decode(kv.nextToken(), "UTF-8"));
                        }
                    } catch (NoSuchElementException e) {
                        WxLog.e(TAG,
                                "url = " + url + "  " + e.getMessage(),
                                e);
                    } catch (UnsupportedEncodingException e) {
                        WxLog.e(TAG,
                                "url = " + url + "  " + e.getMessage(),
                                e);
                    } catch (IllegalArgumentException e) {
                        WxLog.e(TAG,
                                "url = " + url + "  " + e.getMessage(),
                                e);
                    }
                }
            }
        }
        return kvs;
    }

    //处理Sync多个的情况，返回以conversationAuthorId为key的消息列表
    public static Map<String, List<IMsg>> parseMulCloudMsgContent(
            JSONObject jsonObject, String accountId) {
        // Messages are grouped under the resolved conversation author id. Entries whose id cannot
        // be resolved are dropped.
        Map<String, List<IMsg>> msgs = new HashMap<String, List<IMsg>>();
        if (jsonObject != null) {
            try {
                JSONArray ar = jsonObject.getJSONArray("msgs");
                for (int i = 0; i < ar.length(); i++) {
                    JSONObject objecti = ar.getJSONObject(i);
                    String conversationAuthorId = null;
                    // When an entry has both "fromid" and "uid", the later "uid" check overwrites
                    // the id, so "uid" takes precedence.
                    if (objecti.has("fromid")) {
                        conversationAuthorId = Base64Util
                                .fetchDecodeLongUserId(objecti.getString("fromid"));
                    }
                    if (objecti.has("uid")) {
                        conversationAuthorId = Base64Util
                                .fetchDecodeLongUserId(objecti.getString("uid"));
                    }

                    if (!TextUtils.isEmpty(conversationAuthorId)) {
                        // The normalised id is used both as the map key and as the default author
                        // passed down. Because of this, raw and converted forms of the same user
                        // share one list.
                        if (AccountUtils.isCnTaobaoUserId(conversationAuthorId)) {
                            conversationAuthorId = AccountUtils.tbIdToHupanId(conversationAuthorId);
                        }
                        List<IMsg> messages = parseOneCloudMsgContent(
                                objecti, accountId, conversationAuthorId);
                        List<IMsg> oldmsgs = msgs.get(conversationAuthorId);
                        // Several entries for the same author are appended in array order to the
                        // list already stored, rather than replacing it.
                        if (oldmsgs != null) {
                            oldmsgs.addAll(messages);
                        } else {
                            msgs.put(conversationAuthorId, messages);
                        }
                    }
                }
            } catch (JSONException e) {
                WxLog.e(TAG, e.getMessage(), e);
            }
        }
        return msgs;
    }

    /**
     * 解析JSONObject中msgs下的所有消息
     * @param jsonObject
     * @param accountId 
     * @param conversationAuthorId 默认的conversationAuthorId，只在消息自身没有包含conversationAuthorId时使用
     * @return
     */
    static List<IMsg> parseCloudMsgContent(JSONObject jsonObject, String accountId,
            String conversationAuthorId) {
        List<IMsg> msgs = new ArrayList<IMsg>();
        if (jsonObject != null) {
            try {
                JSONArray ar = jsonObject.getJSONArray("msgs");
                for (int i = 0; i < ar.length(); i++) {
                    JSONObject objecti = ar.getJSONObject(i);
                    // The parameter itself is reassigned, so an id read from one entry is also
                    // used for later entries that have neither "fromid" nor "uid".
                    if (objecti.has("fromid")) {
                        conversationAuthorId = Base64Util
                                .fetchDecodeLongUserId(objecti.getString("fromid"));
                    }
                    if (objecti.has("uid")) {
                        conversationAuthorId = Base64Util
                                .fetchDecodeLongUserId(objecti.getString("uid"));
                    }

                    if (!TextUtils.isEmpty(conversationAuthorId)) {
                        String authorId = conversationAuthorId;
                        if (AccountUtils.isCnTaobaoUserId(authorId)) {
                            authorId = AccountUtils.tbIdToHupanId(authorId);
                        }
                        // accountId is normalised here on every pass but not in
                        // parseMulCloudMsgContent, so the two entry points may pass different id
                        // forms down.
                        if (AccountUtils.isCnTaobaoUserId(accountId)) {
                            accountId = AccountUtils.tbIdToHupanId(accountId);
                        }
                        msgs.addAll(parseOneCloudMsgContent(objecti, accountId,
                                authorId));
                    }
                }
            } catch (JSONException e) {
                WxLog.e(TAG, e.getMessage(), e);
            }
        }
        return msgs;
    }

    public static List<IMsg> parseOneCloudMsgContent(JSONObject obj, String accountId,
            String defConversationAuthorId) throws JSONException {
        List<IMsg> tempMsgs = new ArrayList<IMsg>();
        // "atflag" defaults to 0, which turns off at-member parsing further down.
        int atflag = obj.has("atflag") ? obj.getInt("atflag") : 0;
        // "uuid" is required; if it is missing, getLong throws JSONException to the caller. Item
        // ids are derived from it as baseId plus an offset.
        long baseId = obj.getLong("uuid");
        long tmpbaseId;
        // Starts as the local account and is replaced only when "groupId" decodes to an id that
        // AccountUtils.isCnTaobaoUserId accepts. That id is stored converted.
        String conversationAuthorId = accountId;

        if (obj.has("groupId")) {
            String groupId = Base64Util.fetchDecodeLongUserId(obj.getString("groupId"));
            if (AccountUtils.isCnTaobaoUserId(groupId)) {
                conversationAuthorId = AccountUtils.tbIdToHupanId(groupId);
            }
        }

        // The sender falls back to the caller's default when "from" is absent.
        String fromNick = defConversationAuthorId;
        if (obj.has("from")) {
            fromNick = Base64Util.fetchDecodeLongUserId(obj.getString("from"));
            if (AccountUtils.isCnTaobaoUserId(fromNick)) {
                fromNick = AccountUtils.tbIdToHupanId(fromNick);
            }
        }

        String authorId = fromNick;
        int dir = 0;
        // With an explicit "direction", 0 makes the conversation id (account or group) the author.
        // Any other value keeps the sender as author.
        if (obj.has("direction")) {
            dir = obj.getInt("direction");
            if (dir == 0) {
                authorId = conversationAuthorId;
            }
        } else {
            //cloudSync 返回的消息，没有 direction字段，只能根据conversationAuthorId是否等于fromId来判断
            if (!TextUtils.equals(fromNick, conversationAuthorId)) {
                dir = 1;
            }
        }

        long time = obj.has("time") ? obj.getLong("time") : 0;
        /**
         * 云端提供了一属性"readflag"为0 表示未读,1表示已读;没有readflag属性，表示需要APP认为是已读
         * */
        int readState = obj.has("readflag") ? obj.getInt("readflag") : 1;

        int subMsgType = -1;
        if (obj.has("type")) {
            int messageType = 0;
            messageType = obj.getInt("type");

            //分拨自定义协议消息的处理，非0表示丢弃
            if (_procotolTypeParser != null && _procotolTypeParser.parseProcotolType(messageType) != 0) {
                return tempMsgs;
            }
            // The category is the top byte of the type: for example, 0x02000005 >> 24 gives 2,
            // which takes the template branch. Values whose top byte is 4 go to the location path.
            int type = (messageType >> 24) & 0xff;
            type &= 0xffff;
            subMsgType = type;

            if (type == 2) {
                //自定义消息
                JSONObject customMsg = obj.optJSONObject("msg");

                // Template messages skip the "msg" array path entirely and return a list of at
                // most one element, built from the "msg" object.
                TemplateMsg msg = new TemplateMsg(baseId);
                msg.setTime(time);
                msg.setAuthorId(authorId);
                msg.setContent(customMsg.toString());
                msg.setAtFlag(atflag);
                msg.setDirection(dir);
                msg.setSubType(65);
                msg.setMsgReadStatus(readState);
                TemplateMsgPacker packer = new TemplateMsgPacker(msg, new ImageMsgPacker(
                        IMChannel.getApplication()));
                int ret = packer.unpackData(customMsg.toString());
                TemplateMsg unpackedMsg = null;
                // The message is kept, with its blob cleared, only when
                // TemplateMsgPacker.unpackData returns 0. For any other result the list stays
                // empty.
                if (ret == 0) {
                    msg.setBlob(null);
                    unpackedMsg = msg;
                    tempMsgs.add(unpackedMsg);
                }
                return tempMsgs;
            }
            if (type == 3) {
                //设备消息
                boolean isDeviceMsgProcessByBTheCallback = DeviceMsgBProcesser
                        .handleCloudSyncDeviceMsg(obj, tempMsgs, baseId,
                                authorId, time);
                // Device messages return early only when DeviceMsgBProcesser reports it handled
                // them; otherwise they fall through to the generic "msg" handling.
                if (isDeviceMsgProcessByBTheCallback) {
                    return tempMsgs;
                }
            }
        }

        // Entries without "msg" produce an empty list, after the template and device cases have
        // had their chance.
        if (!obj.has("msg")) {//没有内容的消息直接过滤
            return tempMsgs;
        }

        //新的地理位置消息格式
        JSONObject locationJSONObject = null;

        JSONArray msg = null;
        //先处理地理位置消息的解析
        if (subMsgType == 4) {
            locationJSONObject = obj.getJSONObject("msg");
            subMsgType = 17;
            if (obj.has("from"))
            {
                subMsgType = 66;
            }
        } else {
            // Any other entry needs "msg" to be an array. A non-array value is logged and yields
            // an empty list instead of throwing.
            try {
                msg = obj.getJSONArray("msg");
            } catch (Throwable e) {
                WxLog.e(TAG, e.getMessage(), e);
                return tempMsgs;
            }
            if (msg.length() <= 0) {
                return tempMsgs;
            }
        }

        MessageItem lastItem = null;
        // The location path always yields exactly one item, with id baseId because the list is
        // still empty.
        if (null != locationJSONObject) {
            //新格式地理位置
            MessageItem item = new MessageItem();
            item.setSubType(subMsgType);
            item.setMsgId(baseId + tempMsgs.size());
            item.setTime(time);
            item.setContent(locationJSONObject.toString());
            item.setAtFlag(atflag);
            item.setDirection(dir);
            item.setAuthorId(authorId);
            item.setMsgReadStatus(readState);
            tempMsgs.add(item);
        } else {
            // security is set by an "A" pair and consumed by the next text item. attachSize counts
            // the notice items added so far, so they do not shift the ids of later real items.
            int security = 0;
            int typeSub = 0;
            int attachSize = 0;
            for (int index = 0; index < msg.length(); index++) {
                JSONArray jsa = msg.getJSONArray(index);
                // Each element must be a two-item [key, value] array; anything else is skipped
                // without error.
                if (jsa.length() != 2) {
                    continue;
                }
                String key = jsa.getString(0);
                if ("T".equals(key) || "P".equals(key) || "G".equals(key)
                        || "M".equals(key)) {
                    String value = jsa.getString(1);
                    if (StringUtils.isBlank(value)) {
                        continue;
                    }
                    // Key to initial subtype: "P" gives 1, "G" gives 8, "M" gives 3 and "T" gives
                    // 0. setTextMessage can later change a text item's subtype.
                    if ("P".equals(key)) {
                        typeSub = 1;
                    } else if ("G".equals(key)) {
                        typeSub = 8;
                    } else if ("M".equals(key)) {
                        typeSub = 3;
                    } else {
                        typeSub = 0;
                    }

                    // Adjacent text values are joined into the previous item when it still has
                    // subtype 0. The item keeps its id, and setTextMessage runs again on the
                    // joined string, so it may become a URL-typed message.
                    if (typeSub == 0 && lastItem != null
                            && lastItem.getSubType() == typeSub) {
                        //只有文本消息拼接到一起
                        //修改消息的内容，消息ID保持不变
                        lastItem.setContent(lastItem.getContent() + value);
                        lastItem.setAtFlag(atflag);
                        lastItem.setDirection(dir);
                        lastItem.setMsgReadStatus(readState);
                        setTextMessage(lastItem);
                    } else {
                        MessageItem item = new MessageItem();
                        tmpbaseId = baseId;

                        item.setMsgReadStatus(readState);
                        item.setSubType(typeSub);
                        // The id is baseId plus the number of real items so far. With baseId 1000,
                        // the first item gets 1000; if a notice is then added (size 2, attachSize
                        // 1), the next item gets 1000 + 2 - 1 = 1001.
                        item.setMsgId(tmpbaseId + tempMsgs.size() - attachSize);
                        item.setTime(time);
                        item.setDirection(dir);
                        item.setContent(value);
                        item.setAuthorId(authorId);
                        // A "G" pair discards everything collected so far and ends the loop. The
                        // result is only this item, with id baseId, and later pairs are ignored.
                        if (typeSub == 8) {
                            tempMsgs.clear();
                            item.setMsgId(baseId);
                            WXUtil.convertGeoMsg(value, item);
                            tempMsgs.add(item);
                            break;
                        } else if (typeSub == 0) {
                            item.setAtFlag(atflag);
                            setTextMessage(item);
                        } else if (typeSub == 1) {
                            setImageMessage(item);
                        } else if (typeSub == 3) {
                            // The video processor receives both the item and the list it will be
                            // added to.
                            ShortVideoProtocalProcesser.reworkCloudVideoMessage(item, tempMsgs);
                        }
                        tempMsgs.add(item);
                        lastItem = item;
                    }
                    //链接安全性未知时追加一条提示消息
                    if (security == 1 && lastItem.getSecurity() == 0
                            && typeSub == 0) {
                        // The notice reuses the id of the item just added, for example 1000 + 1 -
                        // 1 = 1000. attachSize then makes later ids skip it.
                        MessageItem item = new MessageItem(baseId + tempMsgs.size() - 1);
                        item.setTime(time);
                        item.setAuthorId("cnhhupansecurity");
                        item.setSubType(-3);
                        item.setContent("对方消息中包含的链接安全性未知，请谨慎访问");
                        item.setMsgReadStatus(readState);
                        tempMsgs.add(item);
                        attachSize++;
                        lastItem.setSecurity(1);
                        security = 0;
                    }
                } else {
                    // "A" pairs count only when the message author differs from the conversation
                    // id; a trimmed value of "0" arms the notice for the next text item.
                    if ("A".equals(key) && !TextUtils.equals(conversationAuthorId, authorId)) {
                        String secst = jsa.getString(1);
                        if (secst.trim().equalsIgnoreCase("0") == true) {
                            security = 1;
                        }
                    } else if ("Z".equals(key)) {
                        String secst = jsa.getString(1);
                        secst = secst.trim();
                        if (!TextUtils.isEmpty(secst)) {
                            try {
                                // A "Z" value is Base64-encoded JSON that extends the last item.
                                // It goes to the original-image processor and, when the item has
                                // atflag 1, to at-member parsing.
                                String temp = new String(Base64.decode(secst, 0));
                                JSONObject json = new JSONObject(temp);
                                //处理原图相关的扩展数据
                                OriginalImageRelatedBasicProcesser
                                        .useExtDataToProcessCloudSyncPicMessage(lastItem, json);

                                if (lastItem.getAtFlag() == 1) {
                                    parseAtMembers(json, lastItem);
                                }
                            } catch (Exception e) {
                                WxLog.d(TAG, "JSON_CONTENT = " + secst, e);
                            }
                        }
                    }
                }
            }

            // If no "Z" block supplied at-members, the top-level entry's "atmembers" are used for
            // the last item instead.
            if (lastItem != null && lastItem.getAtFlag() == 1
                    && lastItem.getAtMemberList() == null) {
                parseAtMembers(obj, lastItem);
            }
        }
        return tempMsgs;
    }

    private static void setTextMessage(MessageItem item) {
        // The reclassification depends on parseQueryString. Non-matching domains give an empty
        // map, so their content reaches only the domain-based branches or stays plain text.
        String content = item.getContent();
        Map<String, String> queryKVs = parseQueryString(item.getContent());
        String msgType = queryKVs.get("type");

        // type=1 marks an image; suffix=gif then changes subtype 1 to 4.
        if (msgType != null && msgType.equals("1")) {//图片
            item.setSubType(1);
            String mediaSize = queryKVs.get("mediaSize");
            String suffix = queryKVs.get("suffix");
            String widthStr = queryKVs.get("width");
            String heightStr = queryKVs.get("height");

            // Whitespace is stripped from the stored URL. The unstripped content was already used
            // for the query parse above.
            content = content.replaceAll("\\s", "");
            item.setContent(content);

            //计算图片的长宽
            ImageMsgPacker packer = new ImageMsgPacker(IMChannel.getApplication());
            // Starts from the packer's default size and, when width and height are both digit
            // strings, uses the preview size that getPreImageSize scales from them.
            Rect originalPicSize = packer.getOriImageSize();
            int picWidth = originalPicSize.width();
            int picHeight = originalPicSize.height();
            if (widthStr != null && TextUtils.isDigitsOnly(widthStr) && heightStr != null
                    && TextUtils.isDigitsOnly(heightStr)) {
                originalPicSize.set(0, 0, Integer.parseInt(widthStr), Integer.parseInt(heightStr));
                Rect preImagSize = packer.getPreImageSize(originalPicSize);
                picWidth = preImagSize.width();
                picHeight = preImagSize.height();
            }

            item.setHeight(picHeight);
            item.setWidth(picWidth);
            if (mediaSize != null && TextUtils.isDigitsOnly(mediaSize)) {
                item.setFileSize(Integer.valueOf(mediaSize));
            }

            if (suffix != null && suffix.equals("gif")) {
                item.setSubType(4);
            }
            //处理图片类型消息的缩略图URL
            String newPreImgUrl = content.replace(IMAGE_DOWNLOAD_PRI_FILE, IMAGE_THUMB);
            if (queryKVs.get("thumb_width") == null) {
                //如果没有thumb_width参数，则按照新规则生成缩略图URL
                newPreImgUrl = OriginalImageRelatedBasicProcesser
                        .generateNewSizeThumnailImageUrl(newPreImgUrl, picWidth, picHeight);
            }
            item.setPreviewUrl(newPreImgUrl);

        } else if (msgType != null && msgType.equals("4")
                && !TextUtils.isEmpty(content) && content.matches(sMobileIMDomainCache)) {
            //表情
            item.setSubType(4);
            String mediaSize = queryKVs.get("mediaSize");
            String widthStr = queryKVs.get("width");
            String heightStr = queryKVs.get("height");

            content = content.replaceAll("\\s", "");
            item.setContent(content);

            //计算图片的长宽
            ImageMsgPacker packer = new ImageMsgPacker(IMChannel.getApplication());
            Rect originalPicSize = packer.getOriImageSize();
            int picWidth = originalPicSize.width();
            int picHeight = originalPicSize.height();
            if (widthStr != null && TextUtils.isDigitsOnly(widthStr) && heightStr != null
                    && TextUtils.isDigitsOnly(heightStr)) {
                picWidth = Integer.parseInt(widthStr);
                picHeight = Integer.parseInt(heightStr);
            }

            item.setHeight(picHeight);
            item.setWidth(picWidth);
            if (mediaSize != null && TextUtils.isDigitsOnly(mediaSize)) {
                item.setFileSize(Integer.valueOf(mediaSize));
            }

            originalPicSize.set(0, 0, picWidth, picHeight);
            Rect preImagSize = packer.getPreImageSize(originalPicSize);
            String newPreImgUrl = OriginalImageRelatedBasicProcesser
                    .generateNewSizeThumnailImageUrl(content, preImagSize.width(),
                            preImagSize.height());
            item.setPreviewUrl(newPreImgUrl);
        }
        else if (msgType != null && msgType.equals("2")) {//语音
            item.setSubType(2);

            String mediaSize = queryKVs.get("mediaSize");
            if (!TextUtils.isEmpty(mediaSize)) {
                try {
                    item.setFileSize(Integer.parseInt(mediaSize));
                } catch (NumberFormatException e) {
                }
            }
            content = content.replaceAll("\\s", "");
            item.setContent(content);

            String duration = queryKVs.get("duration");
            if (!TextUtils.isEmpty(duration)) {
                try {
                    item.setPlayTime(Integer.parseInt(duration));
                } catch (NumberFormatException e) {
                }
            }
        } else if (!TextUtils.isEmpty(content) && content.matches(sCDNDomainCache)) {
            //图片
            item.setSubType(1);
            content = content.replaceAll("\\s", "");
            item.setContent(content);

            //计算图片的长宽
            int picWidth, picHeight;
            ImageMsgPacker packer = new ImageMsgPacker(IMChannel.getApplication());
            Rect originalPicSize = packer.getOriImageSize();
            picWidth = originalPicSize.width();
            picHeight = originalPicSize.height();

            item.setHeight(picHeight);
            item.setWidth(picWidth);

            //客户端拼接缩略图URL
            String newPreImgUrl = OriginalImageRelatedBasicProcesser
                    .generateNewSizeThumnailImageUrl(content, picWidth, picHeight);
            item.setPreviewUrl(newPreImgUrl);
        } else if (!TextUtils.isEmpty(content) && content.matches(sTribeDomainCache)) {
            //旺群图片
            String widthStr = queryKVs.get("width");
            String heightStr = queryKVs.get("height");
            if (widthStr == null || heightStr == null) {
                widthStr = queryKVs.get("thumb_width");
                heightStr = queryKVs.get("thumb_height");
            }

            //计算图片的长宽
            int picWidth, picHeight;
            ImageMsgPacker packer = new ImageMsgPacker(IMChannel.getApplication());
            Rect originalPicSize = packer.getOriImageSize();
            picWidth = originalPicSize.width();
            picHeight = originalPicSize.height();

            // Both parses share one try block, so if the width fails to parse the height is not
            // read either, and both keep the default size.
            try {
                if (widthStr != null) {
                    picWidth = Integer.valueOf(widthStr);
                }
                if (heightStr != null) {
                    picHeight = Integer.valueOf(heightStr);
                }
            } catch (NumberFormatException e) {
                WxLog.e(TAG, e.getMessage(), e);
            }

            String suffix = queryKVs.get("suffix");
            // Here the GIF check ignores case, unlike the type=1 branch.
            if (TextUtils.isEmpty(suffix) == false && suffix.equalsIgnoreCase("gif")) {
                item.setSubType(4);
            } else {
                item.setSubType(1);
            }
            content = content.replaceAll("\\s", "");
            item.setContent(content);

            item.setHeight(picHeight);
            item.setWidth(picWidth);
            item.setPreviewUrl(OriginalImageRelatedBasicProcesser
                    .generateNewSizeThumnailImageUrl(content, picWidth, picHeight));
        } else {
            item.setSubType(0);
            item.setContent(content);
        }
    }

    private static void setImageMessage(MessageItem item) {
        String gifCheckStr = item.getContent();
        // A "P" value counts as GIF only if it contains the CDN marker and ends in "gif";
        // otherwise the subtype set by the caller decides.
        boolean isGif = (gifCheckStr != null && gifCheckStr.contains(IMAGE_CDN) && gifCheckStr
                .endsWith("gif"));
        if (isGif) {
            item.setSubType(4);
        }

        if (item.getSubType() == 4) {
            //处理gif图片
            String newPreImgUrl = OriginalImageRelatedBasicProcesser
                    .reworkGifThumnailUrl(item.getContent());
            item.setPreviewUrl(newPreImgUrl);
            ImageMsgPacker packer = new ImageMsgPacker(IMChannel.getApplication());
            // GIFs get the packer's default GIF size and a reworked thumbnail URL. Other images
            // get the default image size and their own thumbnail rework.
            int picWidth = packer.getDefaultGifWidth();
            int picHeight = packer.getDefaultGifHeight();
            item.setWidth(picWidth);
            item.setHeight(picHeight);
        } else {
            //处理正常图片
            item.setPreviewUrl(OriginalImageRelatedBasicProcesser.reworkImageThumnailUrl(item
                    .getContent()));
            ImageMsgPacker packer = new ImageMsgPacker(IMChannel.getApplication());
            int picWidth = packer.getDefaultWidth();
            int picHeight = packer.getDefaultHeight();
            item.setWidth(picWidth);
            item.setHeight(picHeight);
        }
    }

    static List<IMsg> parseCloudRecentMsgContent(JSONObject jsonObject, String accountId,
            String conversationAuthorId) {
        List<IMsg> tempMsgs = new ArrayList<IMsg>();

        if (jsonObject == null) {
            return tempMsgs;
        }
        try {
            //从jsonObject中拿出authorId
            if (jsonObject.has("fromid")) {
                // The author id is read once from the top-level object and applied to every
                // element. Elements are never checked for their own ids here.
                conversationAuthorId = Base64Util.fetchDecodeLongUserId(jsonObject
                        .getString("fromid"));
            }
            if (jsonObject.has("uid")) {
                conversationAuthorId = Base64Util.fetchDecodeLongUserId(jsonObject
                        .getString("uid"));
            }

            JSONArray ar = new JSONArray();
            // "data" takes precedence over "msgs"; if neither is present the empty array produces
            // an empty result.
            if (jsonObject.has("data")) {
                ar = jsonObject.getJSONArray("data");
            } else if (jsonObject.has("msgs")) {
                ar = jsonObject.getJSONArray("msgs");
            }

            for (int i = 0; i < ar.length(); i++) {
                JSONObject unit = ar.getJSONObject(i);
                if (!TextUtils.isEmpty(conversationAuthorId)) {
                    String authorId = conversationAuthorId;
                    if (AccountUtils.isCnTaobaoUserId(authorId)) {
                        authorId = AccountUtils.tbIdToHupanId(authorId);
                    }
                    if (AccountUtils.isCnTaobaoUserId(accountId)) {
                        accountId = AccountUtils.tbIdToHupanId(accountId);
                    }
                    tempMsgs.addAll(parseOneCloudMsgContent(unit, accountId, authorId));
                }
            }
        } catch (Exception e) {
            WxLog.e(TAG, e.getMessage(), e);
        }
        return tempMsgs;
    }

    //初始化CDN等相关域名
    public static void initDomainCache(String CDNDomain, String tribeDomain, String mobileIMDomain) {
        // Null or empty arguments leave the current pattern in place, so callers can replace just
        // one domain. Values are regexes used with String.matches.
        if (TextUtils.isEmpty(CDNDomain) == false) {
            sCDNDomainCache = CDNDomain;
        }
        if (TextUtils.isEmpty(tribeDomain) == false) {
            sTribeDomainCache = tribeDomain;
        }
        if (TextUtils.isEmpty(mobileIMDomain) == false) {
            sMobileIMDomainCache = mobileIMDomain;
        }
    }

    //解析atmembers列表，设置到消息的at成员中
    private static void parseAtMembers(JSONObject msgobject, MessageItem lastItem) {
        if (msgobject.has("atmembers")) {// attempt to parse @ tag
            try {
                JSONArray contents = msgobject.getJSONArray("atmembers");
                // Each entry becomes a map with optional "uid" and "displayName". An entry with
                // neither is still added as an empty map.
                List<HashMap<String, String>> atlist = new ArrayList<HashMap<String, String>>(
                        contents.length());
                for (int i = 0; i < contents.length(); i++) {
                    HashMap<String, String> person = new HashMap<String, String>();
                    JSONObject atmember = contents.getJSONObject(i);
                    if (atmember.has("uid")) {
                        String uid = atmember.getString("uid");
                        person.put("uid", uid);
                    }
                    if (atmember.has("displayName")) {
                        String displayName = atmember.getString("displayName");
                        person.put("displayName", displayName);
                    } else {
                        // When no displayName is given, it is derived from the uid with
                        // AccountUtils.getShortUserID.
                        if(person.containsKey("uid")) {
                            String displayName = AccountUtils.getShortUserID(person.get("uid"));
                            person.put("displayName", displayName);
                        }
                    }
                    atlist.add(person);
                }
                lastItem.setAtMemberList(atlist);
            } catch (JSONException e) {
                WxLog.e(TAG, "parseAtMembers:" + e.getMessage());
            }
        }
    }
}
