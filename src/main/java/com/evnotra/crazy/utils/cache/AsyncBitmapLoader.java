package com.evnotra.crazy.utils.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures from their address on a background thread and hands them back on the main
 * thread. Pictures already loaded by this loader are kept in memory and returned at once.
 */
public class AsyncBitmapLoader {

	public interface ImgCallback {
		/** bitmap is null when the picture could not be loaded. */
		void imageLoaded(Bitmap bitmap, String imageUrl);
	}

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
	private final Map<String, Bitmap> loaded = new ConcurrentHashMap<String, Bitmap>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	/** Downloads the picture at imageUrl (or takes the one already loaded) and passes it to callback. */
	public void loadBitmapDriect(final String imageUrl, final ImgCallback callback) {
		if (TextUtils.isEmpty(imageUrl)) {
			callback.imageLoaded(null, imageUrl);
			return;
		}
		Bitmap cached = loaded.get(imageUrl);
		if (cached != null) {
			callback.imageLoaded(cached, imageUrl);
			return;
		}
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = download(imageUrl);
				if (bitmap != null) {
					loaded.put(imageUrl, bitmap);
				}
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						callback.imageLoaded(bitmap, imageUrl);
					}
				});
			}
		});
	}

	/**
	 * Shows the picture at imageUrl in imageView, with defaultResId (when not 0) until it arrives.
	 * A view whose tag was set to another address meanwhile (a recycled row) is left alone.
	 */
	public void setHttpImageView(final ImageView imageView, final String imageUrl, int defaultResId) {
		if (defaultResId != 0) {
			imageView.setImageResource(defaultResId);
		}
		loadBitmapDriect(imageUrl, new ImgCallback() {
			@Override
			public void imageLoaded(Bitmap bitmap, String url) {
				Object tag = imageView.getTag();
				if (bitmap != null && (tag == null || url.equals(tag))) {
					imageView.setImageBitmap(bitmap);
				}
			}
		});
	}

	private static Bitmap download(String imageUrl) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(imageUrl).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
