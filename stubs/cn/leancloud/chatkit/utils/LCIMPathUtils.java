// Stand-in for the chat kit's LCIMPathUtils: where voice files are cached on the device.
package cn.leancloud.chatkit.utils;

import android.content.Context;

import java.io.File;

public class LCIMPathUtils {
    public static String getAudioCachePath(Context context, String id) {
        File dir = new File(context.getCacheDir(), "lcim_audio");
        dir.mkdirs();
        return new File(dir, id).getAbsolutePath();
    }
}
