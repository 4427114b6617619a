/*
 * Holds one playable stream variant parsed from a JSON object, with its dimensions, bitrate,
 * format, URL and encryption data. parseList turns a JSON array into a list by calling parse on
 * each element and logs progress through VcPlayerLog. parse fills the public fields through
 * JsonUtil lookups, and the getters and setters then expose those fields.
 */
package app.playinfo;

import app.util.JsonUtil;

import com.alivc.player.VcPlayerLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayInfo {
    public static final String TAG = "b";

    public String definition;
    public int duration;
    public int width;
    public int height;
    public String playUrl;
    public int fps;
    public int bitrate;
    public int size;
    public String format;
    public String streamType;
    //加密类型
    // 0代表无加密,1代表加密。
    public int encrypt = 0;
    public String rand = "";
    public String plaintext = "";

    public String activityName;

    /**
     * Returns null for a null array. Otherwise it returns a list that may be shorter than the
     * array, because elements that are not JSON objects are skipped after their exception is
     * printed.
     */
    public static List<PlayInfo> parseList(JSONArray jsonArray){
        if(jsonArray == null){
            VcPlayerLog.w(TAG, "jsonArray == null ");
            return null ;
        }

        List<PlayInfo> playInfos = new ArrayList<>() ;

        int length = jsonArray.length() ;

        VcPlayerLog.w(TAG, "getInfoArrayFromJson() length = " + length);
        PlayInfo info = null;
        for(int i = 0; i < length; i++){
            JSONObject jsonObject;
            try {
                jsonObject = jsonArray.getJSONObject(i) ;
                info = parse(jsonObject);
                if(info != null){

                    VcPlayerLog.w(TAG, "getInfoArrayFromJson() add = " + info.getPlayUrl() );
                    playInfos.add(info);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        VcPlayerLog.w(TAG, "getInfoArrayFromJson() retunr length = " + playInfos.size());
        return playInfos;
    }

    public static PlayInfo parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        PlayInfo playInfo = new PlayInfo();
        // Most fields pass JsonUtil a capitalized and a lower-case name. The exceptions are
        // playUrl (PlayURL or Url), encrypt (Encrypt or encryption) and activityName (a single
        // name).
        playInfo.duration = JsonUtil.getInt(jsonObject, "Duration", "duration");
        playInfo.height = JsonUtil.getInt(jsonObject, "Height", "height");
        playInfo.playUrl = JsonUtil.getString(jsonObject, "PlayURL", "Url");
        playInfo.fps = JsonUtil.getInt(jsonObject, "Fps", "fps");
        playInfo.width = JsonUtil.getInt(jsonObject, "Width", "width");
        playInfo.bitrate = JsonUtil.getInt(jsonObject, "Bitrate", "bitrate");
        playInfo.size = JsonUtil.getInt(jsonObject, "Size", "size") ;
        playInfo.streamType = JsonUtil.getString(jsonObject, "StreamType", "streamType") ;
        playInfo.format = JsonUtil.getString(jsonObject, "Format", "format");
        playInfo.definition = JsonUtil.getString(jsonObject, "Definition", "definition");
        playInfo.encrypt = JsonUtil.getInt(jsonObject, "Encrypt", "encryption");
        playInfo.activityName = JsonUtil.getString(jsonObject, "activityName");
        // rand and plaintext are read only for encrypted streams; otherwise they keep their
        // empty-string defaults.
        if (playInfo.encrypt == 1) {
            playInfo.rand = JsonUtil.getString(jsonObject, "Rand","rand");
            playInfo.plaintext = JsonUtil.getString(jsonObject, "Plaintext","plaintext");
        }
        return playInfo;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public int getDuration() {
        return duration;
    }

    public void setWidth(int width) {
        this.width = width ;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }

    /**
     * Returns the larger of width and height: 1280×720 gives 1280, and 720×1280 also gives 1280.
     */
    public int getMaxDimension() {
        return Math.max(this.width, this.height);
    }

    public String getActivityName() {
        return activityName;
    }

    /**
     * Only the value 1 counts as encrypted; any other number read from the JSON returns false.
     */
    public boolean isEncrypted() {
        return this.encrypt == 1;
    }

    public String getPlaintext() {
        return this.plaintext;
    }

    public int getSize() {
        return this.size ;
    }

    public String getRand() {
        return rand;
    }
}
