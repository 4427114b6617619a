/*
 * Wraps the list of PlayInfo entries found under the "PlayInfo" array of a JSON object.
 */
package app.playinfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayInfoList {
    public List<PlayInfo> playInfos ;

    public PlayInfoList(List<PlayInfo> playInfo){
        this.playInfos = playInfo ;
    }

    public static PlayInfoList parse(JSONObject jsonObject){
        if(jsonObject == null){
            return null ;
        }
        // A missing or non-array "PlayInfo" entry throws; the exception is printed and null is
        // returned.
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("PlayInfo");
            List<PlayInfo> playInfos = PlayInfo.parseList(jsonArray) ;

            return new PlayInfoList(playInfos) ;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null ;

    }

    public List<PlayInfo> getPlayInfos(){
        return playInfos ;
    }

}
