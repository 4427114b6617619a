/*
 * Holds a video's summary metadata, namely its ID, title, cover URL, status, media type, creation
 * time and duration. parse fills these from capitalized JSON names through JsonUtil.
 */
package app.playinfo;

import app.util.JsonUtil;

import org.json.JSONObject;

public class VideoBase {
    public String creationTime;
    public String coverUrl;
    public String status;
    public String mediaType;
    public String videoId;
    public float duration;
    public String title ;


    public static VideoBase parse(JSONObject jsonObject) {
        // A null object yields null rather than an empty instance.
        if (jsonObject == null) {
            return null;
        }

        VideoBase videoBase = new VideoBase();
        videoBase.creationTime = JsonUtil.getString(jsonObject, "CreationTime") ;
        videoBase.coverUrl = JsonUtil.getString(jsonObject, "CoverURL") ;
        videoBase.status = JsonUtil.getString(jsonObject, "Status");
        videoBase.mediaType = JsonUtil.getString(jsonObject, "MediaType") ;
        videoBase.videoId = JsonUtil.getString(jsonObject, "VideoId") ;
        // Duration comes from JsonUtil.getInt, so the float field receives the value that integer
        // lookup returns.
        videoBase.duration = JsonUtil.getInt(jsonObject, "Duration");

        videoBase.title = JsonUtil.getString(jsonObject, "Title");

        return videoBase;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getStatus(){
        return status ;
    }


    public String getVideoId() {
        return videoId ;
    }


    public String getTitle() {
        return title ;
    }
}
