/*
 * Top-level result parsed from a video play-info JSON response: a request ID, a VideoBase and a
 * PlayInfoList. It also carries a token that parse never sets and that callers supply through
 * setToken.
 */
package app.playinfo;

import app.util.JsonUtil;

import com.alivc.player.VcPlayerLog;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlayInfo {
    public static final String TAG = "a";
    public String requestId;
    public VideoBase videoBase;
    public PlayInfoList playInfoList;

    public static VideoPlayInfo parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        VideoPlayInfo videoPlayInfo = new VideoPlayInfo();
        videoPlayInfo.requestId =  JsonUtil.getString(jsonObject, "RequestId");

        // Each section is parsed in its own try block. A missing VideoBase is logged and left null
        // while PlayInfoList is still attempted, and the object is returned either way.
        try {
            videoPlayInfo.videoBase = VideoBase.parse(jsonObject.getJSONObject("VideoBase"));
        } catch (JSONException e) {
            VcPlayerLog.d(TAG, e.getMessage());
        }

        try {
            videoPlayInfo.playInfoList = PlayInfoList.parse(jsonObject.getJSONObject("PlayInfoList"));
        } catch (JSONException e) {
            VcPlayerLog.d(TAG, e.getMessage());
        }

        return videoPlayInfo;
    }



    public PlayInfoList getPlayInfoList(){
        return playInfoList;
    }

    public String token ;

    public void setToken(String token){
        this.token = token ;
    }

    public String getToken(){
        return token ;
    }

    public VideoBase getVideoBase() {
        return videoBase;
    }
}
