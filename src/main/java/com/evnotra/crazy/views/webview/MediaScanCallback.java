/*
 * Carries the image source and web view into the storage-permission request. invoke saves the
 * image into the webViewPic folder, then sends a media-scanner broadcast for the new file so other
 * apps can see it.
 */
package com.evnotra.crazy.views.webview;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public class MediaScanCallback implements Function0<Unit> {

    public final String extra;
    public final CustomWebView view;

    public MediaScanCallback(String extra, CustomWebView view) {
        this.extra = extra;
        this.view = view;
    }

    public static void scanMediaFile(CustomWebView view, String path) {
        Intent media = new
                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(new File(path)));
        view.getContext().sendBroadcast(media);
    }

    @Override
    public Unit invoke() {
        WebViewImageSaver.saveToPictureDir(extra, path -> scanMediaFile(view, path));
        return null;
    }
}
