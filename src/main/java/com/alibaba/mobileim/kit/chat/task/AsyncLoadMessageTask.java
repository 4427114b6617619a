/*
 * Loads the data behind one chat message off the UI thread. For an image message (sub-type 4) it
 * decodes the stored file into GIF frames and caches them. For a voice message (sub-type 2) it
 * marks a file already on disk as downloaded. Otherwise it starts a download with this task as the
 * callback. isMessageInLoading checks and records a message in a static set shared by all tasks,
 * and onPostExecute removes it again and refreshes the adapter when the result is true; download
 * progress flows through onProgress, publishProgress and onProgressUpdate, and onSuccess decodes
 * the finished image and posts a refresh to the main thread.
 */
package com.alibaba.mobileim.kit.chat.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;

import com.alibaba.mobileim.channel.YWEnum;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.WXUtil;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.conversation.YWAudioMessageBody;
import com.alibaba.mobileim.conversation.YWImageMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageType;
import com.alibaba.mobileim.fundamental.graphic.GifDecoder;
import com.alibaba.mobileim.fundamental.graphic.GifFrame;
import com.alibaba.mobileim.kit.common.AsyncBaseAdapter;
import com.alibaba.mobileim.utility.IMBitmapCache;
import com.alibaba.mobileim.utility.IMFileTools;
import com.alibaba.mobileim.utility.IMSmilyCache;
import com.alibaba.mobileim.utility.UserContext;
import com.alibaba.wxlib.config.StorageConstant;
import com.alibaba.wxlib.util.WXFileTools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * 异步加载gif图片和音频
 *
 */
public class AsyncLoadMessageTask extends AsyncTask<YWMessage, Integer, Boolean> implements IWxCallback{

	private static final String TAG = "AsyncLoadMessageTask";
	//表示正在加载的信息列表
	protected static Set<YWMessage> inLoadPaths = new HashSet<YWMessage>(8);
	private AsyncBaseAdapter adapter;
	private IMSmilyCache mSmilyCache;
	private Handler uiHandler;
	private UserContext mUserContext;
	/**
	 * 当进度超过progressStep的时候刷新UI
	 */
	protected static int progressStep = 10;
	/**
	 * 上一个进度值
	 */
	protected int preProgress;
	/**
	 * Set in doInBackground; onSuccess and onPostExecute read it, so both depend on doInBackground
	 * having run first.
	 */
	private YWMessage message;
	@Override
	public void onSuccess(Object... arg0) {
		String path = message.getMessageBody().getContent();
		if(message.getSubType() == 4){//图片
			// Image messages use the original-resolution URL instead of the body content, so the
			// cache key and file name match those used in doInBackground.
			path = ((YWImageMessageBody)message.getMessageBody()).getContent(YWEnum.ShowImageResolutionType.ORIGINAL_IMAGE);
		}
		String fileName = WXUtil.getMD5FileName(path);
		if (message.getSubType() == 4) {
			if (enCodeGif(path,fileName) && adapter != null) {
				uiHandler.post(new Runnable() {
					
					@Override
					public void run() {
						adapter.notifyDataSetChanged();
					}
				});
			}		
		}
	}
	/**
	 * Decodes the stored file as GIF frames and caches them under path. If that yields no frames,
	 * the file is decoded as a still bitmap and wrapped as a single 50 ms frame, so every image
	 * can be shown as an animation. Returns true whenever either decode produced something, even
	 * when the cache is null and nothing was stored.
	 */
	private boolean enCodeGif(String path,String fileName){
		List<GifFrame> gifFrames = getGifFrame(WXFileTools.readFile(StorageConstant.getFilePath() + File.separator + fileName));
		if (gifFrames != null && gifFrames.size() > 0) {
			if(mSmilyCache != null)
				mSmilyCache.saveGif(path, gifFrames);
			return true;
		}else{
			Bitmap bitmap = IMFileTools.decodeBitmap(fileName);
			//解析为普通图片
			if(bitmap != null){
				gifFrames = new Vector<GifFrame>();
				gifFrames.add(new GifFrame(bitmap,50));
				if(mSmilyCache != null)
					mSmilyCache.saveGif(path, gifFrames);
				return true;
			}
		}
		return false;
	}

	public AsyncLoadMessageTask(UserContext userContext, AsyncBaseAdapter adapter) {
		this.adapter = adapter;
		mSmilyCache = IMSmilyCache.getInstance();
		uiHandler = new Handler(Looper.getMainLooper());
		mUserContext=userContext;
	}

	@Override
	public void onProgress(int arg0) {
		// Bridges the download callback to AsyncTask: publishProgress hands the value to
		// onProgressUpdate on the main thread.
		this.publishProgress(arg0);
	}

	@Override
	protected Boolean doInBackground(YWMessage... params) {
		// Only a single message is handled; any other argument count returns false and leaves
		// message null.
		if (params != null && params.length == 1) {
			message = params[0];
			String path = message.getContent();
			if(message.getSubType() == 4){//图片
				path = ((YWImageMessageBody)message.getMessageBody()).getContent(YWEnum.ShowImageResolutionType.ORIGINAL_IMAGE);
			}
			String fileName = WXUtil.getMD5FileName(path);
			// With storage available, three cases finish without a download and return true so
			// onPostExecute refreshes the list: a cached image, an image decodable from the local
			// file, or a voice file already on disk.
			if(WXFileTools.isSdCardAvailable()){
				if (message.getSubType() == 4){
					if(mSmilyCache != null && mSmilyCache.containsGif(path)){//缓存中包含gif对象，则不处理，使用缓存
						return true;
					}else if (enCodeGif(path,fileName)) {//gif转换成功，则返回true
						return true;
					}
				} else if(message.getSubType() == 2){//语音文件已经存在
					File destFile = new File(StorageConstant.getFilePath(),fileName);
					if(destFile.exists()){
						((YWAudioMessageBody)message.getMessageBody()).setHasDownload(YWMessageType.DownloadState.success);
						return true;
					}					
				}
			}
			// A path that is not a valid URL cannot be downloaded, so the task ends with false.
			if (!URLUtil.isValidUrl(path)) {
				return false;
			}
			// The download is asynchronous: this call returns false now, and the outcome arrives
			// later through onSuccess, onProgress or onError. Without storage, a voice message is
			// marked failed and true is returned so the list redraws that state.
			if(WXFileTools.isSdCardAvailable())
				mUserContext.getIMCore().getFileManager().downloadFile(message, StorageConstant.getFilePath(), fileName, this);
			else if(message.getSubType() == 2)
			{
				((YWAudioMessageBody)message.getMessageBody()).setHasDownload(YWMessageType.DownloadState.fail);
				return true;
			}
		}
		return false;
	}

	/**
	 * Decodes a GIF stream into frames and always closes the stream; a null stream gives null. On
	 * OutOfMemoryError it keeps only the first decoded frame, recycling the bitmaps of the rest
	 * from the end backwards, and clears the shared bitmap cache to free memory.
	 */
	private List<GifFrame> getGifFrame(InputStream in) {
		List<GifFrame> gifFrames = null;
		if (in != null) {
			GifDecoder decoder = new GifDecoder();
			try {
				decoder.read(in);
				gifFrames = decoder.getFrames();
			} catch (OutOfMemoryError e) {
				WxLog.e(TAG ,e.getMessage(),e);
				gifFrames = decoder.getFrames();
				if (gifFrames != null) {
					int length = gifFrames.size();
					for (int i = length - 1; i > 0; i--) {
						GifFrame gifFrame = gifFrames.remove(i);
						if (gifFrame != null && gifFrame.getImage() != null) {
							gifFrame.getImage().recycle();
						}
					}
				}
				IMBitmapCache.clearCache();
			}
			try {
				in.close();
			} catch (IOException e) {
				WxLog.w(TAG, "getGifFrame", e);
			}
		}
		if (gifFrames != null) {
			// Example: delays 0, 0, 0 become 50, 50, 50; delays 0, 100, 0 stay unchanged because
			// one delay is non-zero.
			boolean allDelayIsZero = true;
			for (GifFrame gifFrame : gifFrames) {
				if (gifFrame.getDelay() != 0) {
					allDelayIsZero = false;
					break;
				}
			}
			if(allDelayIsZero){//当所有delay都为0的时候，说明该gif没有延迟信息，设置默认延时为50ms
				for (GifFrame gifFrame : gifFrames) {
					gifFrame.setDelay(50);
				}
			}
		}
		return gifFrames;
	}
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// Clears the loading mark on every outcome, including false, so the message can be
		// requested again.
		inLoadPaths.remove(message);
		if(result && adapter != null)
			adapter.notifyDataSetChanged();
	}

	/**
	 * 判断消息是否正在加载中，若不在加载中则将其标记为加载中
	 * @param message
	 * @return
	 */
	public static boolean isMessageInLoading(YWMessage message) {
		if (inLoadPaths.contains(message)) {
			return true;
		}
		inLoadPaths.add(message);
		return false;
	}
	@Override
	public void onError(int code, String info) {
	}
	@Override
	protected void onProgressUpdate(Integer... values) {
		if(values.length == 1){
			int progress = values[0];	
			// Example with progressStep 10 and preProgress 0: progress 11 refreshes the adapter,
			// while progress 10 does not.
			if(progress - preProgress > progressStep){//当进度超过进度更新步长，就刷新
				if(adapter != null)
				{
					WxLog.d(TAG, "onProgressUpdate"+progress);
					adapter.notifyDataSetChanged();
				}
				
			}
		}
		super.onProgressUpdate(values);
	}
	
}
