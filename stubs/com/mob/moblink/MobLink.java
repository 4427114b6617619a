// Stand-in for MobTech MobLink: no MobLink server is reached, so asking for a scene's link id
// ends in onError on the main looper.
package com.mob.moblink;

import android.os.Handler;
import android.os.Looper;

public class MobLink {
    public static void getMobID(Scene scene, final ActionListener<String> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new IllegalStateException("MobLink service not available (stand-in)"));
            }
        });
    }
}
