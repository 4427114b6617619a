/*
 * Converts public-account messages between JSON and IPubPackerMessage in both directions. packData
 * serialises the message's item list as a news, music or video payload, choosing the format from
 * the runtime type of the first item. unpackData reads msgType and dispatches to one handler per
 * type. Each handler sets a numeric sub-type and the fields that type carries, and the image
 * handler also asks an IImageMsgPacker for a preview size. Handlers return 0 on success, 1 when a
 * required key is missing, and -1 only for the not-a-fan text reply.
 */
package com.alibaba.mobileim.channel.message.pub;

import android.graphics.Rect;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.helper.ImageMsgPacker;
import com.alibaba.mobileim.channel.itf.JsonPacker;
import com.alibaba.mobileim.channel.message.MessageItem;
import com.alibaba.mobileim.channel.service.IImageMsgPacker;
import com.alibaba.mobileim.channel.util.WXUtil;
import com.alibaba.mobileim.channel.util.WxLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PubMessagePacker implements JsonPacker {
	
	/**
	 * ****************************   将json格式字符串转换成图文消息的json数据时的关键字定义   **********************
	 */
    private static final String TITLE = "title";
    private static final String DESCRIPTION = "description";
    private static final String PICURL = "picUrl";
    private static final String LINKURL = "url";
    private static final String ARTICLETYPE = "type";
    private static final String ITEMPRICE = "price";
    private static final String ITEMID = "id";
    private static final String PICWIDTH = "width";
    private static final String PICHEIGHT = "height";
    private static final String VEDIOURL = "videoUrl";
    private static final String HQMUSICURL="hqMusicUrl";
    private static final String LQMUSICURL="musicUrl";
    private static final String COVER="cover";
    private static final String LINK="link";
    private static final String PLAYTIME="playTime";
    private static final String FILESIZE="fileSize";
    private static final String USERTRACK = "userTrack";

    private static final String MSGTYPE = "msgType";
    private static final String CONTENT = "content";
    private static final String ARTICLES = "articles";
    private static final String AUDIOURL = "audioUrl";


    /**
     * Text content that marks a not-a-fan reply; textFormJson turns it into sub-type -2 and result
     * -1.
     */
    private static final String ERRNOTFANS = "ErrNotFans";


    /**
     * ******************************    消息类型的定义   ***********************************
     */
    private static final String TypeTEXT = "text";
    private static final String TypeIMAGE = "image";
    private static final String TypeAudio = "audio";
    private static final String TypeGEO = "geo";
    private static final String TypeNEWS = "news";
    private static final String TypeVIDEO = "video";
    private static final String TYPEMUSIC="music";

    /**
     * Read by packData and filled by the unpack handlers.
     */
    private IPubPackerMessage mMessage;
    /**
     * Computes the preview dimensions used by imageFormJson.
     */
    private IImageMsgPacker mImageService;

    public PubMessagePacker(IPubPackerMessage message){
        mMessage = message;
        if(mImageService == null){
            // Default size service, built from the channel's application context.
            mImageService = new ImageMsgPacker(IMChannel.getApplication());
        }
    }

    /**
     * Uses the given image size service instead of building one from IMChannel.
     */
    public PubMessagePacker(IPubPackerMessage message, IImageMsgPacker packer){
        mMessage = message;
        mImageService = packer;
    }

    @Override
    public String packData() {
        // With no items there is nothing to send, and an empty string is returned rather than
        // null.
        if(mMessage.getPubMessages() == null || mMessage.getPubMessages().size() == 0){
            return "";
        }

        // Only the first item picks the format. An image item makes the whole list a news payload,
        // while the music and video packers serialise just that first item.
        IPublicPlatItemMsg msg = mMessage.getPubMessages().get(0);
        if(msg instanceof IPublicPlatImageItemMsg){
            return packNewsData();
        }else if(msg instanceof IPublicPlatMusicMsg){
            return packMusicData();
        }else if( msg instanceof IPublicPlatVideoMsg){
            return packVideoData();
        }
        // Any other first item, such as a plain PublicPlatItemMsg, produces an empty string.
        return "";
    }

    private String packNewsData(){
        JSONObject jo = new JSONObject();
        try {
            jo.put(MSGTYPE,TypeNEWS);
            jo.put(CONTENT,"");
            JSONArray articles = new JSONArray();
            for(IPublicPlatItemMsg itemMsg : mMessage.getPubMessages()){
                // Items of TYPE_IMAGE become article objects; other items are appended as the
                // object parsed from their content, which getItemList fills with the article's raw
                // JSON text.
                if(itemMsg.getType() == 1){
                    articles.put(getImageItemJsonObject((IPublicPlatImageItemMsg)itemMsg));
                }else{
                    articles.put(new JSONObject(itemMsg.getContent()));
                }
            }
            jo.put(ARTICLES, articles);
            return jo.toString();
        } catch (JSONException e) {
            // A JSON failure yields an empty string, not a partial payload.
            return "";
        }
    }

    /**
     * Writes the same article keys that getItemList reads. Because of the check below, the
     * constructor default id of -1, or an id of 0, leaves out both id and price.
     */
    private JSONObject getImageItemJsonObject(IPublicPlatImageItemMsg itemMsg) throws JSONException {
        JSONObject imageJo = new JSONObject();
        imageJo.put(ARTICLETYPE,itemMsg.getType());
        imageJo.put(TITLE,itemMsg.getItemTitle());
        imageJo.put(DESCRIPTION,itemMsg.getItemDesc());
        imageJo.put(PICURL, itemMsg.getItemPicUrl());
        imageJo.put(LINKURL, itemMsg.getItemLinkUrl());
        imageJo.put(PICWIDTH,itemMsg.getItemImageWidth());
        imageJo.put(PICHEIGHT, itemMsg.getItemImageHeight());
        if(itemMsg.getItemId() > 0){       //id>0,则属于带一个商品的图文消息
            imageJo.put(ITEMID,itemMsg.getItemId());
            imageJo.put(ITEMPRICE,itemMsg.getItemPrice());
        }
        imageJo.put(USERTRACK, itemMsg.getUserTrack());
        return imageJo;
    }

    private String packMusicData(){
        // packData already matched the first item as a music item, so the cast holds; any further
        // items in the list are ignored.
        IPublicPlatMusicMsg musicMsg = (IPublicPlatMusicMsg)(mMessage.getPubMessages().get(0));
        try {
            JSONObject jo = new JSONObject();
            jo.put(MSGTYPE,TYPEMUSIC);
            jo.put(TITLE,musicMsg.getTitle());
            jo.put(DESCRIPTION,musicMsg.getDescription());
            jo.put(LQMUSICURL,musicMsg.getLQMusicUrl());
            jo.put(HQMUSICURL,musicMsg.getHQMusicUrl());
            jo.put(COVER,musicMsg.getCover());
            jo.put(LINK,musicMsg.getLink());
            jo.put(PLAYTIME,musicMsg.getPlayTime());
            return jo.toString();
        } catch (JSONException e) {
            WxLog.e("WxException", e.getMessage(), e);
            return "";
        }
    }

    private String packVideoData(){
        // Same shape as packMusicData, using the video URL instead of the two music URLs.
        IPublicPlatVideoMsg videoMsg = (IPublicPlatVideoMsg)(mMessage.getPubMessages().get(0));
        try {
            JSONObject jo = new JSONObject();
            jo.put(MSGTYPE,TypeVIDEO);
            jo.put(TITLE,videoMsg.getTitle());
            jo.put(DESCRIPTION,videoMsg.getDescription());
            jo.put(VEDIOURL,videoMsg.getVideoUrl());
            jo.put(COVER,videoMsg.getCover());
            jo.put(LINK,videoMsg.getLink());
            jo.put(PLAYTIME,videoMsg.getPlayTime());
            return jo.toString();
        } catch (JSONException e) {
            WxLog.e("WxException", e.getMessage(), e);
            return "";
        }
    }

    @Override
    public int unpackData(String json) {
    	WxLog.d("PubMessagePacker", json);
        if(!TextUtils.isEmpty(json)){
            try {
                JSONObject jo = new JSONObject(json);
                // msgType is required; a missing key throws into the catch and the method returns
                // 1.
                String msgType = jo.getString(MSGTYPE);
                if(TextUtils.equals(msgType, TypeTEXT)){
                   return textFormJson(jo);
                }else if(TextUtils.equals(msgType, TypeIMAGE)){
                   return imageFormJson(jo);
                }else if(TextUtils.equals(msgType, TypeAudio)){
                   return audioFromJson(jo);
                }else if(TextUtils.equals(msgType, TypeGEO)){
                   return geoFromJson(jo);
                }else if(TextUtils.equals(msgType, TypeNEWS)){
                   return newsFormJson(jo);
                }else if(TextUtils.equals(msgType, TYPEMUSIC)){
                   return musicFormJson(jo);
                }else if(TextUtils.equals(msgType, TypeVIDEO)){
                   return videoFormJson(jo);
                }
            } catch (JSONException e) {
                WxLog.e("WxException", e.getMessage(), e);
            }
        }
        // Reached for empty input, an unknown msgType or unparsable JSON; all three report 1.
        return 1;
    }



    private int textFormJson(JSONObject jo){
        try {
            // Sub-type 0 is set before content is read, so a missing content key returns 1 with
            // the sub-type already changed.
            mMessage.setSubType(0);
            mMessage.setContent(jo.getString(CONTENT));
            // The content is stored even for ErrNotFans; only the sub-type and the result differ.
            if(jo.getString(CONTENT).equals(ERRNOTFANS)){
                mMessage.setSubType(-2);
                return -1;
            }
            return 0;
        } catch (JSONException e) {
            return 1;
        }
    }

    private int imageFormJson(JSONObject jo){
        try {
            String picUrl = jo.getString(PICURL);
            // GIF URLs get sub-type 4 and all others get 1.
            if(WXUtil.isGif(picUrl)){
                mMessage.setSubType(4);
            }else {
                mMessage.setSubType(1);
            }
            mMessage.setContent(picUrl);
            int height = 0;
            int width = 0;
            // Both dimensions must be present; with only one of them, the rect stays 0 by 0.
            if(jo.has(PICHEIGHT) && jo.has(PICWIDTH)){
                height = jo.getInt(PICHEIGHT);
                width = jo.getInt(PICWIDTH);
            }

            Rect preDest = new Rect(0,0,width,height);
            try {
                // The service may rescale the rect; if it throws, the unscaled rect from the JSON
                // is kept.
                preDest = mImageService.getPreImageSize(preDest);
            } catch (Exception e) {
                WxLog.e("WxException", e.getMessage(), e);
            }

            mMessage.setWidth(preDest.width());
            mMessage.setHeight(preDest.height());
            // For a 200 by 100 preview, picUrl gets &width=200&height=100 appended; the parameters
            // always start with an ampersand.
            String upScaleLink = "&width="+preDest.width()+"&height="+preDest.height();
            mMessage.setImagePreviewUrl(picUrl + upScaleLink);

            return 0;
        } catch (JSONException e) {
            return 1;
        }
    }

    private int audioFromJson(JSONObject jo){
        try {
            // audioUrl and playTime are required and fileSize is optional. A missing required key
            // returns 1 after the sub-type, and possibly the content, are already set.
            mMessage.setSubType(2);
            mMessage.setContent(jo.getString(AUDIOURL));
            mMessage.setPlayTime(jo.getInt(PLAYTIME));
            if(jo.has(FILESIZE))
            	mMessage.setFileSize(jo.getInt(FILESIZE));
            return 0;
        } catch (JSONException e) {
            return 1;
        }
    }

    private int geoFromJson(JSONObject jo){
        try {
            mMessage.setSubType(8);
            MessageItem emsg = new MessageItem();
            // The geo text in content is parsed by WXUtil into a scratch MessageItem, and only its
            // coordinates and content are copied over.
            WXUtil.convertGeoMsg(jo.getString(CONTENT),emsg);
            mMessage.setLatitude(emsg.getLatitude());
            mMessage.setLongitude(emsg.getLongitude());
            mMessage.setContent(emsg.getContent());
            return 0;
        } catch (JSONException e) {
            return 1;
        }
    }

    private int newsFormJson(JSONObject jo){
        try {
            // userTrack is kept only when it is a JSON object, and it is stored as that object's
            // string form.
            JSONObject userTrack = jo.optJSONObject(USERTRACK);
            if(userTrack != null ){
                mMessage.setUsertrack(userTrack.toString());
            }
            JSONArray items = jo.getJSONArray(ARTICLES);
            List<IPublicPlatItemMsg> content = getItemList(items);
            // If every article was dropped, the earlier item list stays in place and the result is
            // still 0.
            if(content.size() > 0){
                mMessage.setPubItems(content);
            }
            return 0;
        } catch (JSONException e) {
            return 1;
        }
    }


    private int musicFormJson(JSONObject jo){
        try {
            // Only the two music URLs are required. A missing one returns 1 before setPubItems
            // runs, so the message keeps its earlier items.
            PublicPlatMusicMsg medias= new PublicPlatMusicMsg();
            if(jo.has(TITLE))
            medias.setTitle(jo.getString(TITLE));
            if(jo.has(DESCRIPTION))
            medias.setDescription(jo.getString(DESCRIPTION));
            medias.setLQMusicUrl(jo.getString(LQMUSICURL));
            medias.setHQMusicUrl(jo.getString(HQMUSICURL));
            if(jo.has(COVER))
            medias.setCover(jo.getString(COVER));
            if(jo.has(PLAYTIME))
            medias.setPlayTime(jo.getLong(PLAYTIME));
            if(jo.has(LINK))
            medias.setLink(jo.getString(LINK));
            List<IPublicPlatItemMsg> content= new ArrayList<IPublicPlatItemMsg>();
            content.add(medias);
            // Replaces any earlier items with this single music item.
            mMessage.setPubItems(content);
            return 0;
        } catch (JSONException e) {
            return 1;
        }
    }

    private int videoFormJson(JSONObject jo){
        try {
            // Follows the music pattern: only videoUrl is required, and the message's items become
            // this one video.
            PublicPlatVideoMsg medias = new PublicPlatVideoMsg();
            if(jo.has(TITLE))
                medias.setTitle(jo.getString(TITLE));
            if(jo.has(DESCRIPTION))
                medias.setDescription(jo.getString(DESCRIPTION));
            medias.setVideoUrl(jo.getString(VEDIOURL));
            if(jo.has(COVER))
                medias.setCover(jo.getString(COVER));
            if(jo.has(PLAYTIME))
                medias.setPlayTime(jo.getLong(PLAYTIME));
            if(jo.has(LINK))
                medias.setLink(jo.getString(LINK));
            List<IPublicPlatItemMsg> content= new ArrayList<IPublicPlatItemMsg>();
            content.add(medias);
            mMessage.setPubItems(content);
            return 0;
        } catch (JSONException e) {
            return 1;
        }
    }


    /**
     * 观察一个消息内容Json数组的合法性，并获得其中的有效后继项目
     * @param content 消息内容的json数组
     * @return 返回一个其中所有有效项目的列表，如果没有，返回的列表大小为0
     * @throws JSONException
     */
    private List<IPublicPlatItemMsg> getItemList(JSONArray content) throws JSONException{
        List<IPublicPlatItemMsg> pisList = new ArrayList<IPublicPlatItemMsg>();
        for(int i = 0; i < content.length(); i++){
            // An entry that is not an object, or a type that is not an integer, throws out of the
            // whole method, so newsFormJson returns 1 and no items are set.
            JSONObject jo = content.getJSONObject(i);
            // Articles without a type are treated as image articles, and the type is written into
            // the passed JSON object itself.
            if(!jo.has(ARTICLETYPE)){
                jo.put(ARTICLETYPE, IPublicPlatItemMsg.TYPE_IMAGE);
            }

            // Non-image articles are kept as opaque JSON text in a plain PublicPlatItemMsg.
            if(jo.getInt(ARTICLETYPE) != IPublicPlatItemMsg.TYPE_IMAGE){
                PublicPlatItemMsg pis = new PublicPlatItemMsg();
                pis.setContent(jo.toString());
                pisList.add(pis);
                continue;
            }
            try {
                PublicPlatImageItemMsg iis = new PublicPlatImageItemMsg();
                // title, picUrl and description are required; a missing one skips only this
                // article, through the catch below.
                iis.setItemTitle(jo.getString(TITLE));
                iis.setItemPicUrl(jo.getString(PICURL));
                iis.setItemDesc(jo.getString(DESCRIPTION));
                JSONObject userTrack = jo.optJSONObject(USERTRACK);
                if(userTrack != null ){
                    iis.setUserTrack(userTrack.toString());
                }
                if(jo.has(PICWIDTH))
                    iis.setPicWidth(jo.getInt(PICWIDTH));
                if(jo.has(PICHEIGHT))
                    iis.setPicHeight(jo.getInt(PICHEIGHT));
                if(jo.has(LINKURL)){
                    iis.setItemLinkUrl(jo.getString(LINKURL));
                }
                if(jo.has(ITEMID)){
                    iis.setItemId(jo.getLong(ITEMID));
                    // Price is read only when an id is present.
                    if(jo.has(ITEMPRICE))
                        iis.setItemPrice(jo.getString(ITEMPRICE));
                }
                pisList.add(iis);
            }catch(JSONException e) {
                continue;
            }catch(IllegalArgumentException e){
                continue;
            }
        }

        return pisList;
    }
}
