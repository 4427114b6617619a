/*
 * Bridges Luban's compression listener to PictureSelector's key-value callback, keyed by each
 * source path. On success the value is the compressed file's absolute path; on error it is null.
 * Nothing happens at onStart or when the callback is null.
 */
package com.evnotra.crazy.utils;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import top.zibin.luban.OnNewCompressListener;

import java.io.File;

public class CompressCallbackAdapter implements OnNewCompressListener {
    private final PhotoPickerHelper photoPickerHelper;
    private final OnKeyValueResultCallbackListener callbackListener;

    public CompressCallbackAdapter(PhotoPickerHelper photoPickerHelper, OnKeyValueResultCallbackListener call) {
        this.photoPickerHelper = photoPickerHelper;
        this.callbackListener = call;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String path, File file) {
        if (callbackListener != null) {
            callbackListener.onCallback(path, file.getAbsolutePath());
        }
    }

    @Override
    public void onError(String path, Throwable e) {
        if (callbackListener != null) {
            callbackListener.onCallback(path, null);
        }
    }
}
