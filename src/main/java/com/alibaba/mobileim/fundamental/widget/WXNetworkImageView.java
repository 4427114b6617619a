/*
 * An Android ImageView that fetches a remote image through an ImageLoader and shows it, falling
 * back to a default or error image. setImageUrl stores the URL and loader, then calls
 * loadImageIfNecessary, which onLayout also calls. That method decides whether to cancel, reuse or
 * start a request and keeps the returned ImageContainer. ImageListenerImpl callbacks then set the
 * bitmap or a fallback and notify the optional listener. onDetachedFromWindow cancels the pending
 * request. Default and error ids should be set before the URL, and setEnable(true) must be called
 * first or nothing loads.
 */
package com.alibaba.mobileim.fundamental.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.volley.VolleyError;
import com.alibaba.android.volley.toolbox.ImageLoader;
import com.alibaba.android.volley.toolbox.LeftRightImageLoader;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.util.WxLog;

public class WXNetworkImageView extends ImageView{
    private static final String TAG = WXNetworkImageView.class.getSimpleName();
    /**
     * The URL currently wanted; onResponse ignores any response whose request URL differs from it.
     */
    private String mUrl;
    private int mDefaultImageId;
    private int mErrorImageId;
    private ImageLoader mImageLoader;
    /**
     * Handle of the latest request. Its request URL is compared with mUrl to skip repeat loads,
     * and it is cancelled when the URL changes, becomes empty, or the view detaches.
     */
    private ImageLoader.ImageContainer mImageContainer;
    /**
     * When true, a successful bitmap resizes the view to the screen width, keeping the bitmap's
     * aspect ratio.
     */
    private boolean needResolvePic=false;
    private boolean needCropCenter=false;
    //-1 表示不使用 LeftRightImageLoader 的左右效果
    private int selfOtherOrNoEffect=-1;
    private WXNetworkImageViewLoadListener mWXNetworkImageViewLoadListener;
    /**
     * Passed as both the width and the height argument of every loader request.
     */
    private int DefaultWidth=160;
    /**
     * Forwarded to the loader as its crop flag; only the three-argument setImageUrl sets it.
     */
    private boolean mNeedCrop = false;
    /**
     * These match the values setDefaultBackGround checks in mDefaultImageId: -1 paints a black
     * background and -2 a transparent one, instead of a resource.
     */
    public final static int COLOR_BLACK=-1;
    public final static int COLOR_TRANSPARENT=-2;
    /**
     * Starts false, so no image is requested until setEnable(true) is called.
     */
    protected boolean enable;

    /**
     * Called from ImageListenerImpl; loadImageFail receives the URL, not an error message.
     */
    public interface WXNetworkImageViewLoadListener{
        void loadImageSuc(String url);
        void loadImageFail(String error);
    }

    public WXNetworkImageView(Context context) {
        this(context, null);
    }

    public WXNetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WXNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets URL of the image that should be loaded into this view.
     * 
     * NOTE: If applicable, {@link WXNetworkImageView#setDefaultImageResId(int)} and
     * {@link WXNetworkImageView#setErrorImageResId(int)} should be called prior to calling
     * this function.
     * 
     * @param url The URL that should be loaded into this ImageView.
     * @param imageLoader ImageLoader that will be used to make the request.
     */
    public void setImageUrl(String url, ImageLoader imageLoader) {
    	WxLog.d(TAG+"@OrignalPic", "[缩略图]setImageUrl:"+url);
        mUrl = url;
        mImageLoader = imageLoader;
        // The URL has potentially changed. See if we need to load it.
        loadImageIfNecessary(false);
    }
    
    /**
     * Stores the crop flag before loading, so the request started below already uses it.
     */
    public void setImageUrl(String url,boolean needCrop, ImageLoader imageLoader) {
    	WxLog.d(TAG+"@OrignalPic", "[缩略图]setImageUrl:"+url);
        mNeedCrop = needCrop;
    	mUrl = url;
        mImageLoader = imageLoader;
        // The URL has potentially changed. See if we need to load it.
        loadImageIfNecessary(false);
    }

    /**
     * Only stores the URL. A request starts at the next layout pass, and only if a loader was
     * given earlier.
     */
    public void setImageUrl(String url) {
        mUrl = url;
    }
    
    /**
     * Sets the default image resource ID to be used for this view until the attempt to load it
     * completes.
     */
    public void setDefaultImageResId(int defaultImage) {
        mDefaultImageId = defaultImage;
    }

    /**
     * Sets the error image resource ID to be used for this view in the event that the image
     * requested fails to load.
     */
    public void setErrorImageResId(int errorImage) {
        mErrorImageId = errorImage;
    }

    /**
     * Loads the image for the view if it isn't already loaded.
     * @param isInLayoutPass True if this was invoked from a layout pass, false otherwise.
     */
    private void loadImageIfNecessary(final boolean isInLayoutPass) {
        if(!enable){
            //如果view整体都被遮蔽了的话就不进行取图了
            return;
        }
        // Width and height of zero mean the view is not measured yet; onLayout retries once bounds
        // are known.
        int width = getWidth();
        int height = getHeight();
        // Without layout params the view is not treated as wrap-content, so loading waits for layout.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        boolean isFullyWrapContent = layoutParams != null
                && layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT
                && layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT;
        // if the view's bounds aren't known yet, and this is not a wrap-content/wrap-content
        // view, hold off on loading the image.
        if (width == 0 && height == 0 && !isFullyWrapContent) {
            return;
        }
        
        // if the URL to be loaded in this view is empty, cancel any old requests and clear the
        // currently loaded image.
        if (TextUtils.isEmpty(mUrl)) {
            if (mImageContainer != null) {
                mImageContainer.cancelRequest();
                mImageContainer = null;
            }
            setErrorBackGround();
            return;
        }
        
        // For the same URL the existing request is kept rather than restarted. CENTER_CROP is
        // reapplied because the error path may have switched the scale type to FIT_CENTER.
        if (mImageContainer != null && mImageContainer.getRequestUrl() != null) {
            // if there is a pre-existing request, cancel it if it's fetching a different URL.
            if (mImageContainer.getRequestUrl().equals(mUrl)) {
            	//即使图相同，也需要重新set一下scaleType
            	 if (needCropCenter) {
                     setScaleType(ScaleType.CENTER_CROP);
                 }
                return;
            }
            else {
                mImageContainer.cancelRequest();
                // Clears the old bitmap so the previous image is not shown while the new URL
                // loads.
                setImageBitmap(null);
            }
        }
        if(mImageLoader == null){
        	return;
        }
        // With selfOtherOrNoEffect -1, or a loader that is not a LeftRightImageLoader, the plain
        // get is used. Otherwise the value 1 passes true and any other value, such as 0, passes
        // false.
        if(selfOtherOrNoEffect==-1||!(mImageLoader instanceof LeftRightImageLoader))
        	mImageContainer = mImageLoader.get(mUrl, new ImageListenerImpl(isInLayoutPass),DefaultWidth,DefaultWidth,mNeedCrop);
        else{
        	mImageContainer = ((LeftRightImageLoader)mImageLoader).get(mUrl, new ImageListenerImpl(isInLayoutPass),DefaultWidth,DefaultWidth,selfOtherOrNoEffect==1,mNeedCrop);
        }
    }
    /**
     * Sets the view's error bitmap [if specified], or the thumbnail [if specified.]
     */
    private void setErrorBackGround() {
    	//如果有错误图片优先使用错误图片
    	if(mErrorImageId!=0){
    		// The error id wins when non-zero; if it is 0, the default id is used instead, where
    		// -1 means a black background.
    		if(mErrorImageId == -1){
                setBackgroundColor(Color.BLACK);
            }
            else{
                setImageResource(mErrorImageId);
            }
    	}
    	else{
    		if(mDefaultImageId == -1){
                setBackgroundColor(Color.BLACK);
            }
    		else{
    			setImageResource(mDefaultImageId);
    		}
    	}

	}
    
    /**
     * Used only for responses that carry no bitmap. Unlike the error path, it treats -2 as a
     * transparent background.
     */
    private void setDefaultBackGround() {
    	if(mDefaultImageId == -1){
            setBackgroundColor(Color.BLACK);
            return;
        }
        if(mDefaultImageId==-2){
            setBackgroundColor(Color.TRANSPARENT);
        }
        else{
            setImageResource(mDefaultImageId);
        }
	}
    
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds become known during layout, so deferred loads start here. Passing true makes
        // immediate responses be posted instead of set inline.
        loadImageIfNecessary(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Nulling the container makes a later reattach with the same URL start a fresh request
        // instead of matching the cancelled one.
        if (mImageContainer != null) {
            // If the view was bound to an image request, cancel it and clear
            // out the image from the view.
            mImageContainer.cancelRequest();
            setImageBitmap(null);
            mImageContainer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    public class ImageListenerImpl implements ImageLoader.ImageListener{

        /**
         * Records whether this listener's request was started from onLayout.
         */
        private boolean isInLayoutPass;
		private final static String TAG="ImageListenerImpl";
        public ImageListenerImpl(boolean isInLayoutPass){
        	this.isInLayoutPass=isInLayoutPass;
        }
        @Override
        public void onErrorResponse(VolleyError error) {
        	WxLog.d(TAG+"@OrignalPic", "［缩略图］ onResponse fail:"+mUrl);
        	if (IMChannel.DEBUG) {
        		WxLog.d(TAG+"@OriginalPic", "［缩略图］载入缩略图失败");
			}
        	// Reverts to FIT_CENTER so the fallback image is shown whole rather than cropped.
        	if(needCropCenter)
        		setScaleType(ScaleType.FIT_CENTER);
        	setErrorBackGround();
        	if(mWXNetworkImageViewLoadListener!=null){
        		mWXNetworkImageViewLoadListener.loadImageFail(mUrl);
        	}
        }
        @Override
        public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
        	// If this was an immediate response that was delivered inside of a layout
            // pass do not set the image immediately as it will trigger a requestLayout
            // inside of a layout. Instead, defer setting the image by posting back to
            // the main thread.
            if (isImmediate && isInLayoutPass) {
                // Setting the image now would call requestLayout inside a layout pass. Re-running
                // with isImmediate false on the next main-thread turn takes the normal path.
                post(new Runnable() {
                    @Override
                    public void run() {
                        onResponse(response, false);
                    }
                });
                return;
            }
            //这里需要适应一种你set了新图,但是收到了上一张图的返回的情况,应该直接丢掉
                
            if(response.getBitmap() != null && !TextUtils.isEmpty(response.getRequestUrl()) && response.getRequestUrl().equals(mUrl)){
	            WxLog.d(TAG+"@OrignalPic", "［缩略图］ onResponse suc:"+mUrl);
	            
	            if(needResolvePic){
	            	Bitmap bitmap=response.getBitmap();
	            	int realWidth=bitmap.getWidth();
	            	int realHeight=bitmap.getHeight();
	            	//获取屏幕比例
	                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
	                int width=displayMetrics.widthPixels;
	                // Example: on a 1080-pixel-wide screen, a 400x300 bitmap gives 1080*1.0/400 =
	                // 2.7, times 300 = 810, so the view becomes 1080x810. The 1.0 avoids integer
	                // division, which would give 2 here.
	                int height=(int)(displayMetrics.widthPixels*1.0/realWidth*realHeight);
	                ViewGroup.LayoutParams layoutParams=getLayoutParams();
	                layoutParams.height=height;
	                layoutParams.width=width;
	                setLayoutParams(layoutParams);
	                setImageBitmap(bitmap);
	            }
	            else{
		            if(needCropCenter)
		            	setScaleType(ScaleType.CENTER_CROP);
		            setImageBitmap(response.getBitmap());
	            }
	            if(mWXNetworkImageViewLoadListener!=null)
	            	mWXNetworkImageViewLoadListener.loadImageSuc(mUrl);
            
            }else if(!TextUtils.isEmpty(response.getRequestUrl()) && !response.getRequestUrl().equals(mUrl)){
				
				WxLog.d(TAG+"@OrignalPic", "［缩略图］ onResponse not equal:"+mUrl);
            }else if (mDefaultImageId != 0){
            	WxLog.d(TAG+"@OrignalPic", "［缩略图］ onResponseDefault:"+mUrl+"   "+response.getRequestUrl()+"  "+response.getBitmap());
				setDefaultBackGround();
				if(mWXNetworkImageViewLoadListener!=null){
					mWXNetworkImageViewLoadListener.loadImageFail(mUrl);
				}
			}
            }
        }
    
    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
    
    /**
     * Delegates to the container's reSet; does nothing if no request has been made yet.
     */
    public void reset(){
    	if(mImageContainer != null){
    		mImageContainer.reSet();
    	}
    }

	public boolean isNeedResolvePic() {
		return needResolvePic;
	}

	public void setNeedResolvePic(boolean needResolvePic) {
		this.needResolvePic = needResolvePic;
	}

	public int getDefaultWidth() {
		return DefaultWidth;
	}

	/**
	 * Affects only requests started after this call.
	 */
	public void setDefaultWidth(int defaultWidth) {
		DefaultWidth = defaultWidth;
	}
	
	public void setWXNetworkImageViewLoadListener(WXNetworkImageViewLoadListener l){
		mWXNetworkImageViewLoadListener=l;
	}

	public void setNeedCropCenter(boolean needCropCenter) {
		this.needCropCenter = needCropCenter;
	}

	public int getSelfOtherOrNoEffect() {
		return selfOtherOrNoEffect;
	}

	/**
	 * -1 disables the left/right loader variant, 1 passes true to it, and other values pass false.
	 * The value is read only when the next request starts.
	 */
	public void setSelfOtherOrNoEffect(int selfOtherOrNoEffect) {
		this.selfOtherOrNoEffect = selfOtherOrNoEffect;
	}
	
	
    
}
