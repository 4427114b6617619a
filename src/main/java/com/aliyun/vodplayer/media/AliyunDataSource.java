/*
 * Holds a builder collecting a media source's vid, access keys, security token, format, quality,
 * region and encryption flag.
 */
package com.aliyun.vodplayer.media;

import android.content.Context;

public class AliyunDataSource {
    public static class AliyunDataSourceBuilder {
        private String vid = null;
        private String accessKeyId = null;
        private String accessKeySecret = null;
        private String format = "OD";
        private String securityToken = null;
        private int quality = 0;
        private Context appContext;
        private String region = null;
        private boolean encrypted = false;

        /**
         * Keeps the application context rather than the one passed in, so the builder does not
         * retain an Activity. A null context throws NullPointerException.
         */
        public AliyunDataSourceBuilder(Context context) {
            this.appContext = context.getApplicationContext();
        }

    }
}
