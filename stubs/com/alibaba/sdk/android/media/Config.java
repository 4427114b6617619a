// Stand-in for the Alibaba media (Wantu) SDK's Config: the upload host.
package com.alibaba.sdk.android.media;

public class Config {
    public static String UPLOAD_HOST = "http://127.0.0.1";
}
