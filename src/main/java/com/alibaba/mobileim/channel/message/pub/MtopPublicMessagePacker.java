/*
 * Decodes one feed-style public-account message from JSON into an IPubPackerMessage. unpackData
 * reads the id and time and builds a single PublicPlatImageItemMsg, either from the cover tile or,
 * when there is no cover, from the summary or title. It then classifies the feed by a type string.
 * For types listed in pubFeedSupportType, the item is stored as the message's only item. Any other
 * type, including the empty default, still gets the message id, time and sub-type 14, but the
 * whole JSON is stored as a UTF-8 blob instead of an item.
 */
package com.alibaba.mobileim.channel.message.pub;

import com.alibaba.mobileim.channel.HttpChannel;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.itf.JsonPacker;
import com.alibaba.mobileim.channel.util.WXUtil;
import com.alibaba.mobileim.channel.util.WxLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MtopPublicMessagePacker implements JsonPacker {

    /**
     * Target that unpackData fills; it is supplied once by the constructor and shared by every
     * call.
     */
    private IPubPackerMessage mMessage;

    //支持的feed类型
    private static String[] pubFeedSupportType = {"cover", "pic", "text", "picItem"};

    public MtopPublicMessagePacker( IPubPackerMessage message) {
        mMessage = message;
    }

    @Override
    public String packData() {

        // This packer only decodes, so callers of packData always get null.
        return null;
    }

    @Override
    public int unpackData(String json) {
        // Never changes: success and null input both return 0, and only the JSON catch below
        // returns -1.
        int result = 0;
        if (json != null) {
            JSONObject jsonObject = null;
            List<IPublicPlatItemMsg> content = new ArrayList<IPublicPlatItemMsg>();
            try {
                jsonObject = new JSONObject(json);

                PublicPlatImageItemMsg item = new PublicPlatImageItemMsg();
                // id and time are required; getLong throws when either is missing or not numeric,
                // and the catch then returns -1 before any setter has run.
                long id = jsonObject.getLong("id");
                long time = jsonObject.getLong("time");
                String type = "";
                if (jsonObject.has("creatorId")) {
                    long creatorId = jsonObject.getLong("creatorId");
                    // The detail link is built only when both ids are nonzero. For example,
                    // creatorId 5 and id 7 give the detail URL followed by ttid=<market
                    // type>&sid=#detail/5/7.
                    if (id != 0 && creatorId != 0) {
                        String itemLinkUrl = HttpChannel.getPublicMsgDetailURL() + "ttid=";
                        itemLinkUrl += WXUtil.getMarketType(IMChannel.getApplication()) + "&sid=";
                        itemLinkUrl += "#detail/" + creatorId + "/" + id;
                        item.setItemLinkUrl(itemLinkUrl);
                    }
                }
                if (jsonObject.has("title")) {
                    item.setItemTitle(jsonObject.getString("title"));
                }
                // The tile's type decides between the item and the blob. A tile without a type
                // leaves type empty, so the message goes to the blob branch even though fields
                // were copied into item.
                if (jsonObject.has("coverTile")) {
                    JSONObject tile = jsonObject.getJSONObject("coverTile");
                    if (tile.has("type")) {
                        type = tile.getString("type");
                    }
                    if (tile.has("text")) {
                        item.setItemDesc(tile.getString("text"));
                    }
                    if (tile.has("path")) {
                        item.setItemPicUrl(tile.getString("path"));
                    }
                    if (tile.has("item")) {
                        JSONObject itemJo = tile.getJSONObject("item");
                        if (itemJo.has("id")) {
                            item.setItemId(itemJo.getLong("id"));
                        }
                    }
                    if (tile.has("picHeight")) {
                        item.setPicHeight(tile.getInt("picHeight"));
                    }
                    if (tile.has("picWidth")) {
                        item.setPicWidth(tile.getInt("picWidth"));
                    }
                } else {
                    //没有封面的，就认为是text类型
                    if (jsonObject.has("summary")) {
                        item.setItemDesc(jsonObject.getString("summary"));
                        type = "text";
                    } else if (jsonObject.has("title")) {
                        // A title with no summary still counts as text, with an empty description.
                        item.setItemDesc("");
                        type = "text";
                    }
                }
                // Both branches set the same id, time and sub-type; they differ only in whether
                // the parsed item or the raw JSON is kept.
                if (isPubFeedTypeSupport(type)) {
                    content.add(item);
                    mMessage.setPubItems(content);
                    mMessage.setMsgId(id);
                    // Stored divided by 1000 with truncation, so 1700 becomes 1.
                    mMessage.setTime(time / 1000);
                    mMessage.setSubType(14);
                } else {
                    mMessage.setMsgId(id);
                    mMessage.setTime(time / 1000);
                    mMessage.setSubType(14);
                    //保存未知json
                    try {
                        // The parsed object is serialised again, so key order and spacing may
                        // differ from the input string, and the item built above is discarded.
                        byte[] body = jsonObject.toString().getBytes("UTF-8");
                        mMessage.setBlob(body);
                    } catch (UnsupportedEncodingException e) {
                        WxLog.e("WxException", e.getMessage(), e);
                    }
                }

            } catch (JSONException e) {
                // Any JSON failure, including ones inside coverTile, happens before mMessage is
                // touched, so the message is left unchanged.
                WxLog.e("WxException", e.getMessage(), e);
                return -1;
            }
        }
        return result;
    }

    private boolean isPubFeedTypeSupport(String type) {
        // The match is exact and case-sensitive; null, or the empty default from unpackData,
        // yields false.
        if (type != null) {
            for (String s : pubFeedSupportType) {
                if (s.equals(type)) {
                    return true;
                }
            }
        }
        return false;
    }

}
