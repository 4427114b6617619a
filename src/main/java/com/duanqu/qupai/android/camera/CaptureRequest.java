/*
 * Describes one camera capture request. A Builder gathers the key, zoom, flash and focus modes,
 * picture rotation and the focus and crop rectangles, and get() copies them into a new request
 * along with an optional listener. Whoever carries out the request stores a result code and any
 * picture bytes through the setters, then calls onResult to hand the request back to the listener.
 */
package com.duanqu.qupai.android.camera;

import android.graphics.Rect;

public final class CaptureRequest {

    /**
     * 获取请求UID
     */
    public int getRequestKey() { return mRequestKey; }

    /**
     * 请求结果
     */
    public int getResult(){ return mResult; }

    public void setResult(int mResult) { this.mResult = mResult; }

    public void setPictureData(byte[] data){ _PictureData = data; }

    public byte[] getPictureData(){ return _PictureData; }

    /**
     * 调用结果回调
     */
    public void onResult(){
        // The no-argument get() builds a request with a null listener, so in that case onResult
        // does nothing.
        if (mResultListener != null){
            mResultListener.onCaptureResult(this);
        }
    }

    public final int mRequestKey;
    public final String flashMode;
    public final String focusMode;
    public final int zoom;
    /**
     * The constructor fills both rectangles by copying coordinates, so changing or reusing a
     * Builder afterwards does not alter requests that were already built.
     */
    public final Rect mFocusArea = new Rect();
    public final Rect mCropArea = new Rect();
    public final int pictureRotation;
    public OnCaptureRequestResultListener mResultListener;
    public byte[] _PictureData;
    /**
     * A request starts out as a success; any other code must be stored with setResult before
     * onResult is called.
     */
    public int mResult = CaptureRequest.RESULT_SUCCESS;

    public static interface OnCaptureRequestResultListener{
        public void onCaptureResult(CaptureRequest request);
    }

    public static class Builder{
        public Builder(){}

        public CaptureRequest get(){ return get(null); }

        public CaptureRequest get(OnCaptureRequestResultListener listener){
            return new CaptureRequest(this, listener);
        }

        public int getZoomLevel() {
            return _Zoom;
        }
        public void setZoomLevel(int zoomLevel) { _Zoom = zoomLevel; }

        /**
         * The key stays 0 unless setKey is called, and 0 matches none of the REQUESTKEY constants.
         */
        public int _Key;
        public int _Zoom;
        public String _FlashMode;
        public String _FocusMode;
        public int _PictureRotation;
        public final Rect _FocusArea = new Rect();
        public final Rect _CropArea = new Rect();

        public int     getPictureRotation() {
            return _PictureRotation;
        }
        public void    setPictureRotation(int rotation) { _PictureRotation = rotation; }

        public void    setKey (int key) { _Key = key; }

        public void    setFlashMode(String flashMode) { _FlashMode = flashMode; }
        public void    setFocusMode(String focusMode) { _FocusMode = focusMode; }

        /**
         * Rect.set copies the coordinates, so the caller's Rect is not kept and may be changed
         * afterwards.
         */
        public void    setFocusArea(Rect area) { _FocusArea.set(area); }
        public void    setFocusArea(int left, int top, int right, int bottom){
            _FocusArea.set(left, top, right, bottom);
        }

        public void    setCrop(Rect area) { _CropArea.set(area); }
        public void    setCropArea(int left, int top, int right, int bottom) {
            _CropArea.set(left, top, right, bottom);
        }
    }

    public CaptureRequest(Builder builder,
                   OnCaptureRequestResultListener mResultListener) {
        this.mRequestKey = builder._Key;
        this.mResultListener = mResultListener;
        this.zoom = builder._Zoom;
        this.flashMode = builder._FlashMode;
        this.focusMode = builder._FocusMode;
        this.mFocusArea.set(builder._FocusArea);
        this.mCropArea.set(builder._CropArea);
        this.pictureRotation = builder._PictureRotation;
    }

    /**
     * Each key is a distinct power of two, so keys can be ORed together; for example ZOOM | CROP
     * gives 2 + 16 = 18.
     */
    public static final int REQUESTKEY_CONFIGURE = 1;// 配置
    public static final int REQUESTKEY_ZOOM = 2;
    public static final int REQUESTKEY_AUTOFOCUS  = 4;
    public static final int REQUESTKEY_TAKEPICTURE = 8;
    public static final int REQUESTKEY_CROP = 16;
    public static final int REQUESTKEY_FOCUSMODE = 32;


    /**
     * Result codes are also single bits; for example FAILED | NOTSUPPORT gives 0x2 + 0x4 = 6.
     */
    public static final int RESULT_SUCCESS = 0x1; //成功
    public static final int RESULT_FAILED = 0x2; //失败
    public static final int RESULT_NOTSUPPORT = 0x4; //不支持
    public static final int RESULT_INVALIDVALUE = 0x8; //无效值
}
