package com.evnotra.crazy.utils;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import compress.OnCompressListener;

import java.io.File;

/**
 * Bridges compressor callbacks to the picker's key-value callback, keyed by the source path.
 */
public class CompressCallbackAdapter implements OnCompressListener {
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
    public void onCompressSuccess(String path, File file) {
        if (callbackListener != null) {
            callbackListener.onCallback(path, file.getAbsolutePath());
        }
    }

    @Override
    public void onCompressError(String path, Throwable e) {
        if (callbackListener != null) {
            // On failure the value is null, which hands the picker no compressed path for that
            // source.
            callbackListener.onCallback(path, null);
        }
    }
}
