/*
 * Maps a definition code string to a VideoDefinition holding that code and a display label read
 * from the app's string resources; fromCode picks the resource for each known code.
 */
package app.definition;

import android.content.Context;

import com.aliyun.vodplayerview.widget.R;

public class VideoDefinition {
    public String definitionCode;
    public String definitionLabel;

    public VideoDefinition(Context mContext, String code, int resId) {
        this.definitionCode = code;
        // The label is resolved once, here, from the context's current resources and stored as a
        // plain string, so it does not follow a later locale change.
        this.definitionLabel = mContext.getResources().getString(resId);
    }

    /**
     * Null or any unmatched code, such as "UHD", fails every equals check and falls to the else
     * branch, which yields an OD definition.
     */
    public static VideoDefinition fromCode(Context context, String code) {

        if ("FD".equals(code)) {
            return new VideoDefinition(context, "FD", R.string.alivc_fd_definition);
        } else if ("LD".equals(code)) {
            return new VideoDefinition(context, "LD", R.string.alivc_ld_definition);
        } else if ("SD".equals(code)) {
            return new VideoDefinition(context, "SD", R.string.alivc_sd_definition);
        } else if ("HD".equals(code)) {
            return new VideoDefinition(context, "HD", R.string.alivc_hd_definition);
        } else if ("2K".equals(code)) {
            return new VideoDefinition(context, "2K", R.string.alivc_k2_definition);
        } else if ("4K".equals(code)) {
            return new VideoDefinition(context, "4K", R.string.alivc_k4_definition);
        } else if ("OD".equals(code)) {
            return new VideoDefinition(context, "OD", R.string.alivc_od_definition);
        } else {
            return new VideoDefinition(context, "OD", R.string.alivc_od_definition);
        }
    }

    public String getDefinitionLabel() {
        return definitionLabel;
    }
}
