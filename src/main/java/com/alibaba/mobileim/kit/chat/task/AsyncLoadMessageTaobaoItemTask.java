/*
 * Builds a card-style preview bitmap for a chat message URL on a background thread. doInBackground
 * first looks for a PNG on storage, named from the URL's MD5 plus VERSION. On a miss it resolves
 * the URL through the shared matcher, fetches a JSON description over HTTP and downloads its
 * picUrl image. It then renders either an item card or, for "trade:" URLs, a trade card, and
 * writes that card to storage. onPostExecute caches the result under the raw URL, refreshes the
 * adapter or calls the GetTaobaoImage callback, and clears the in-flight mark that callers set
 * through isPathInLoading before starting the task.
 */
package com.alibaba.mobileim.kit.chat.task;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;

import com.alibaba.mobileim.channel.util.WXUtil;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.kit.common.IWwAsyncBaseAdapter;
import com.alibaba.mobileim.utility.IMBitmapCache;
import com.alibaba.mobileim.utility.IMFileTools;
import com.alibaba.mobileim.utility.UserContext;
import com.alibaba.wxlib.config.StorageConstant;
import com.alibaba.wxlib.util.WXFileTools;
import com.alibaba.wxlib.util.ut.UTWrapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncLoadMessageTaobaoItemTask extends AsyncTask<String, Void, Bitmap> {
	
	private static final String TAG = "AsyncLoadMessageTaobaoItemTask";
	/**
	 * Marks a trade-card request: the prefix is stripped before matching and selects
	 * Type_TradeFoucs rendering, while the full prefixed string still serves as cache key and
	 * file-name seed.
	 */
	public static final String TRADEFOUCSPREFIX = "trade:";
	/**
	 * Render selectors passed from doInBackground through createGoodsImg to choose
	 * createItemBitmap or createTradeFoucsBitmap.
	 */
	private static final int	Type_Item = 1;
	private static final int	Type_TradeFoucs = 2;
	/**
	 * Raw request string, reused as the IMBitmapCache key and as the inLoadPaths entry removed in
	 * onPostExecute.
	 */
	private String mUrl;
	/**
	 * MD5 of mUrl with VERSION appended, so changing VERSION makes every previously written file
	 * miss and be regenerated.
	 */
	private String md5Name;
	// appended to the cached file name
	public static final String VERSION = "v0";
	/**
	 * Held weakly so a pending task does not keep the cache or adapter alive; either may be gone
	 * by onPostExecute, hence the null checks there.
	 */
	private WeakReference<IMBitmapCache> mWeakRefIMBitmapCache;
	private WeakReference<IWwAsyncBaseAdapter> mWeakRefAdapter;
	/**
	 * Static and shared by all tasks; init() runs in each constructor and again at the start of
	 * every background load.
	 */
	public final static TaobaoItemUrlMatch mMatcher=new TaobaoItemUrlMatch();
	private GetTaobaoImage mGetImage;
	private UserContext mUserContext;
	/**
	 * Callback variant: mWeakRefAdapter stays null, so onPostExecute skips the adapter refresh and
	 * only hands the bitmap to getImage.
	 */
	public AsyncLoadMessageTaobaoItemTask(UserContext userContext,IMBitmapCache bitmapCache, GetTaobaoImage getImage, Context ctx) {
		mMatcher.init();
		this.mWeakRefIMBitmapCache=new WeakReference<IMBitmapCache>(bitmapCache);
		this.mGetImage=getImage;
		mUserContext=userContext;
	}
	/**
	 * Adapter variant: mGetImage stays null, so the result reaches the UI only through the cache
	 * plus notifyDataSetChanged.
	 */
	public AsyncLoadMessageTaobaoItemTask(UserContext userContext,IMBitmapCache bitmapCache, IWwAsyncBaseAdapter adapter, Context ctx) {
		mMatcher.init();
		this.mWeakRefIMBitmapCache=new WeakReference<IMBitmapCache>(bitmapCache);
		this.mWeakRefAdapter=new WeakReference<IWwAsyncBaseAdapter>(adapter);
		mUserContext=userContext;
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		mMatcher.init();
		// Exactly one URL is required; otherwise the task yields null without setting mUrl.
		if(params==null||params.length!=1){
			return null;
		}
		mUrl=params[0];
		md5Name= WXUtil.getMD5FileName(mUrl)+VERSION;
		Bitmap b = null;
		// A stored PNG short-circuits the whole load, so a card already rendered costs no network
		// traffic.
		if (WXFileTools.isSdCardAvailable()) {
			b = IMFileTools.readBitmap(StorageConstant.getFilePath()+File.separator+md5Name);
			if (b != null) {
				return b;
			}
		}
		String taobaoItemUrl = null;
		int type = Type_Item;
		// For "trade:abc" only "abc" is given to the matcher, but the card is still stored under
		// the MD5 of the full prefixed string.
		if(mUrl.startsWith(TRADEFOUCSPREFIX)){
			 taobaoItemUrl = mMatcher.matchItemUrl(mUserContext, mUrl.substring(TRADEFOUCSPREFIX.length()));
			 type = Type_TradeFoucs;
		}else{
			 taobaoItemUrl = mMatcher.matchItemUrl(mUserContext, mUrl);
		}
		// An unresolved URL ends the load with null and nothing is written.
		if (TextUtils.isEmpty(taobaoItemUrl)) {
			return null;
		}
		
		// Rendering always writes the card to storage, so without an SD card no card is produced
		// even if the network is reachable.
		if (WXFileTools.isSdCardAvailable()) {
			b = createGoodsImg(taobaoItemUrl, md5Name,type, 0);
			if (b != null) {
				return b;
			}
		}
		return null;
	}

	@Override 
	protected void onPostExecute(Bitmap result) {  
		 
		 // A null result is neither cached nor triggers a refresh, but the callback below still
		 // receives null so the caller learns the load ended.
		 if(result!=null){
			 IMBitmapCache chceH=mWeakRefIMBitmapCache.get();
			 if(chceH!=null){
			     chceH.save(mUrl, result);
			 }
			 
			 if(mWeakRefAdapter!=null){
				 IWwAsyncBaseAdapter adapter=mWeakRefAdapter.get();
				 if(adapter!=null)adapter.notifyDataSetChanged();
			 }
		 }
		 if(mGetImage!=null){
			 mGetImage.setBitmap(result);
		 }
		 super.onPostExecute(result);  
		 // Clearing the mark after delivery lets a later isPathInLoading call for the same URL
		 // return false and start a new load.
		 inLoadPaths.remove(mUrl);
	}  
	
	//正在下载的路径保存
	private static final Set<String> inLoadPaths = new HashSet<String>(8);
	/**
	 * Check-and-mark in one call: the first call for a path records it and returns false, meaning
	 * the caller should start the task; further calls return true until onPostExecute removes that
	 * path.
	 */
	public static boolean isPathInLoading(String path) {
		if (inLoadPaths.contains(path))
			return true;
		inLoadPaths.add(path);
		return false;
	}
	
	/**
	 * doInBackground always passes 0 for color, which is only forwarded to createItemBitmap.
	 */
	private Bitmap createGoodsImg(String url, String md5Name, int type,int color) {
		if (TextUtils.isEmpty(url))
			return null;

		// The elapsed time from here to each exit is reported: each of the three failure exits
		// sends flag "0" with args naming the failing stage, and success sends "1" with no args.
		long begin = SystemClock.elapsedRealtime();
		String result = httpRequest(url);
		long end = SystemClock.elapsedRealtime();
		long during = end - begin;
		if (TextUtils.isEmpty(result)) {
			WxLog.i(TAG, "get goods info fail url:" + url);
			Map<String, String> args = new HashMap<String, String>();
			args.put("url", url);
			UTWrapper.commitCustomUTEvent("Page_Chat", 65112, true, "0", "0", String.valueOf(during), args);
			return null;
		}
		JSONObject obj = null;
		try {
			obj = new JSONObject(result);
		} catch (JSONException e) {
			end = SystemClock.elapsedRealtime();
			during = end - begin;
			Map<String, String> args = new HashMap<String, String>();
			args.put("url", url);
			args.put("e", "JSONException");
			UTWrapper.commitCustomUTEvent("Page_Chat", 65112, true, "0", "0", String.valueOf(during), args);
			return null;
		}
		// A missing picUrl becomes an empty string, for which downResImages returns null, taking
		// the failure path below.
		Bitmap iconBmp = downResImages(obj.optString("picUrl"));
		if (iconBmp == null) {
			end = SystemClock.elapsedRealtime();
			during = end - begin;
			Map<String, String> args = new HashMap<String, String>();
			args.put("url", url);
			args.put("picUrl", obj.optString("picUrl"));
			UTWrapper.commitCustomUTEvent("Page_Chat", 65112, true, "0", "0", String.valueOf(during), args);
			return null;
		}
		end = SystemClock.elapsedRealtime();
		during = end - begin;
		UTWrapper.commitCustomUTEvent("Page_Chat", 65112, false, "0", "1", String.valueOf(during), null);
		Bitmap pBitmap  ;
		if(type == Type_TradeFoucs){
			pBitmap = createTradeFoucsBitmap(iconBmp, obj, md5Name);
		}
		else{
			pBitmap = createItemBitmap(iconBmp, obj, md5Name, color);
		}
		return pBitmap;
	}

	/**
	 * Returns the body decoded as GBK with line breaks dropped, "" for a non-200 status and null
	 * on any exception; callers treat both of these as failure via TextUtils.isEmpty.
	 */
	private static String httpRequest(String url) {
		HttpURLConnection conn = null;
		InputStream inStr = null;
		BufferedReader bReader = null;
		String result = "";
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
				inStr = conn.getInputStream();
				bReader = new BufferedReader(new InputStreamReader(inStr, "GBK"));
				String line;
				while ((line = bReader.readLine()) != null) {
					result += line;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		} finally {
			// Each resource is released in its own try so a failure closing one does not skip the
			// others.
			if (conn != null) {
				try {
					conn.disconnect();
				} catch (Exception e) {
				}
			}
			if (inStr != null) {
				try {
					inStr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (bReader != null) {
				try {
					bReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * Layout constants in dp, multiplied by display density where they are used; RIGHT is used
	 * unscaled as a corner radius in pixels.
	 */
	private static final int SIZE = 65;
	private static final int PADDING =10;
	private static final int TOP = 30;
	private static final int STROKEWIDTH = 1;
	private static final int RIGHT = 7;
	private static final int PRICE_WIDTH = 85;
	private static final int TITLE_LEFT = 75;
	/**
	 * Item card of 150dp width on screens narrower than 500 px, else 190dp, and 115dp high; at
	 * density 2 on a wide screen that is 380x230 px with padding 20, divider at 60 and a 130 px
	 * icon at (20,80).
	 */
	public Bitmap createItemBitmap(Bitmap shopIcon, JSONObject object, String md5Name,int color) {
		if (shopIcon == null)
			return null;
		float scale = Resources.getSystem().getDisplayMetrics().density;
		int width = 0;
		if(Resources.getSystem().getDisplayMetrics().widthPixels<500)
		       width =(int) (150 * scale);
		else
			   width =(int) (190 * scale);
		int height = (int) (115 * scale);
		int padding = (int) (PADDING * scale);
		Bitmap pBitmap = null;
		try {
			pBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		} catch (OutOfMemoryError e) {
			return null;
		}
		Canvas canvas = new Canvas(pBitmap);
		canvas.drawColor(Color.argb(255, 244, 244, 244));
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		paint.setColor(Color.argb(0xff, 0x2e, 0x2e, 0x2e));
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, Resources.getSystem().getDisplayMetrics()));

		paint.setStyle(Paint.Style.FILL);
		// The header label's baseline sits at twice the padding, above the divider drawn at TOP.
		canvas.drawText("商品信息", padding, padding * 2, paint);

		int top = (int) (TOP * scale);
		paint.setColor(Color.argb(0xff, 0xdd, 0xdd, 0xdd));
		paint.setStrokeWidth(STROKEWIDTH);
		canvas.drawLine(padding, top, width - padding, top, paint);

		paint.setColor(Color.argb(0xff, 0x2e, 0x2e, 0x2e));
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, Resources.getSystem().getDisplayMetrics()));
		paint.setStyle(Paint.Style.FILL);
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();

		int ivSize = (int) (SIZE * scale);

		// create rect for shopIcon show src
		Rect src = new Rect(0, 0, shopIcon.getWidth(), shopIcon.getHeight());
		int ivLeft = padding;
		int ivTop = top + padding;
		Rect dst = new Rect(ivLeft, ivTop, ivLeft + ivSize, ivTop + ivSize);
		RectF rectF = new RectF(dst);
		float roundPx = RIGHT;
		// Rounded icon: the rectangle is painted first, then SRC_IN lets the icon show only where
		// that rectangle is, cutting its corners; clearing the xfermode afterwards keeps later
		// text drawn normally.
		int layer = canvas.saveLayer(rectF, null, Canvas.ALL_SAVE_FLAG);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(shopIcon, src, dst, paint);
		paint.setXfermode(null);
		canvas.restoreToCount(layer);

		String itemName = object.optString("name");

		String priceAsString = null;
		int count = 0;

		float titleLeft = TITLE_LEFT * scale;
		// breakText counts how many characters fit in the space right of the icon; fewer than the
		// full length means the title takes two lines and count becomes 2.
		int breakText = paint.breakText(itemName, true, width - (padding * 2) - titleLeft, null);
		if (breakText < itemName.length()) {
			// At density 2 the first title baseline is 40 + 8 + 60 = 108 px.
			float y = padding * 2 + 8 + top;
			drawItemTitle(scale, width, padding, canvas, paint, fontMetrics, itemName, breakText, (int) y);
			count +=2;
		} else {
			float y = padding * 2 + 8 + top;
			canvas.drawText(itemName,padding + titleLeft, y, paint);
			count +=1;
		}
		// pricingAsString is preferred; when it is empty or "0.00" the priceAsString field is
		// drawn instead, both in the same style.
		priceAsString = object.optString("pricingAsString");

		if (TextUtils.isEmpty(priceAsString))
			priceAsString = "0.00";
		// The price baseline is placed below the title lines: at density 2 it is 40 + 8 + 28 + 12
		// + 60 = 148 px for one title line and 176 px for two.
		float priceAsStringLeft = padding * 2 + 4 * scale + count * 14 * scale + scale * 6 + top;
		float firstLeftOffset = PRICE_WIDTH * scale;
		float xOffset = 0;
		float yOffset = 0;
		if ("0.00".equals(priceAsString)) {
			priceAsString = object.optString("priceAsString");
			paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, Resources.getSystem().getDisplayMetrics()));
			int len = priceAsString.length();
			int yuanIndex = priceAsString.indexOf(".");
			String price = null;
			// A price longer than 8 characters that contains a dot is cut at the dot, so
			// "12345.678" is drawn as "12345" while "99.00" stays whole.
			if (len > 8 && yuanIndex != -1 && yuanIndex <= len) {
				price = priceAsString.substring(0, yuanIndex);
			} else {
				price = priceAsString;
			}
			paint.setColor(Color.argb(0xff, 0xf1, 0x4d, 0x2a));
			canvas.drawText("¥" + price, xOffset + firstLeftOffset, priceAsStringLeft + yOffset, paint);
		} else {
			paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, Resources.getSystem().getDisplayMetrics()));
			int len = priceAsString.length();
			int yuanIndex = priceAsString.indexOf(".");
			String price = null;
			if (len > 8 && yuanIndex != -1 && yuanIndex <= len) {
				price = priceAsString.substring(0, yuanIndex);
			} else {
				price = priceAsString;
			}
			paint.setColor(Color.argb(0xff, 0xf1, 0x4d, 0x2a));
			canvas.drawText("¥" + price, xOffset + firstLeftOffset, priceAsStringLeft + yOffset, paint);
		}
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		// Writing under md5Name is what lets the next doInBackground for this URL load it from
		// storage.
		IMFileTools.writeBitmap(StorageConstant.getFilePath(), md5Name, pBitmap, "PNG");
		return pBitmap;
	}

	
	/**
	 * Draws prefix and content on one baseline, and appends the unit label only when content is
	 * shorter than SHOP_YUAN_INDEX characters.
	 */
	private void drawContent(Canvas canvas, Paint paint, String content, float xOffset, float height, String prefix) {
		 drawShopContent(canvas, paint, content, prefix, xOffset, height);
		 if (content.length() < SHOP_YUAN_INDEX) {
			float measureText = paint.measureText(prefix) + paint.measureText(content);
			canvas.drawText("元", xOffset + measureText, height, paint);
		 }
	}
	
	/**
	 * Draws the first position characters at baseline y, then the trimmed remainder one line
	 * height (descent minus ascent, rounded up) lower, shortened with "..." when it still does not
	 * fit.
	 */
	private void drawItemTitle(float  scale,int width,int padding,Canvas canvas,Paint paint,Paint.FontMetrics fontMetrics,String itemName,int position,int y){
		WxLog.d("drawItemTitle", "y:"+y);
		String firstTitle;
		String secondTitle;
		firstTitle = itemName.substring(0, position);
		float titleLeft = TITLE_LEFT * scale;
		canvas.drawText(firstTitle,padding + titleLeft , y, paint);
		secondTitle = itemName.substring(position).trim();
		int breakText = paint.breakText(secondTitle, true, width - (padding * 2) - titleLeft, null);
		if (breakText < secondTitle.length()) {
			// One character fewer than breakText is kept before the ellipsis is added.
			secondTitle = secondTitle.substring(0, breakText - 1) + "...";
		}
		y += (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
		canvas.drawText(secondTitle, padding + titleLeft, y, paint);
	}
	
	private static final int SHOP_TEXT_TOP = 15;
	private static final int SHOP_YUAN_INDEX = 8;
	private static final int SHOP_MAX_WIDTH = 205;
	private static final int FIRST_LEFT_OFFSET = 87;
	/**
	 * Content starts right after the measured width of the prefix, so both read as one line.
	 */
	private void drawShopContent(Canvas canvas, Paint paint, String content, String prefix, float xOffset, float height) {
		canvas.drawText(prefix, xOffset, height, paint);
		float measureText = paint.measureText(prefix);
		canvas.drawText(content, xOffset + measureText, height, paint);
	}

	/**
	 * Trade card of 293x76dp on a transparent background: the icon fills a square of the card
	 * height on the left, text starts at 87dp and is wrapped at 205dp, and the price and shipping
	 * rows sit on baselines at 55dp and 72dp.
	 */
	private Bitmap createTradeFoucsBitmap(Bitmap shopIcon, JSONObject object, String md5Name) {
		if (shopIcon == null)
			return null;

		float scale = Resources.getSystem().getDisplayMetrics().density;
		int width = (int) (293 * scale);
		int height = (int) (76 * scale);
		Bitmap pBitmap = null;
		try {
			pBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		} catch (OutOfMemoryError e) {
			// On OutOfMemoryError the shared bitmap cache is cleared and creation is tried once
			// more; a second failure is not caught here.
			IMBitmapCache.clearCache();
			pBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}
		Canvas canvas = new Canvas(pBitmap);
		canvas.drawColor(0);
		
		Rect rect = new Rect(0, 0, shopIcon.getWidth(), shopIcon.getHeight());
		// The icon is stretched into a height-by-height square whatever its aspect ratio.
		Rect tmpRect = new Rect(0, 0, height, height);
		canvas.drawBitmap(shopIcon, rect, tmpRect, null);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLACK);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, Resources.getSystem().getDisplayMetrics()));
		paint.setStyle(Paint.Style.FILL);
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();

		String itemName = object.optString("name");
		float itemNameLeft = FIRST_LEFT_OFFSET * scale;
		int iItemNameTextSize = (int) (SHOP_MAX_WIDTH * scale);
		
		String priceAsString = null;
		// Unlike the item card, the name is wrapped without the second-line helper, using the
		// fixed SHOP_MAX_WIDTH rather than the space left of the card width.
		int breakText = paint.breakText(itemName, true, iItemNameTextSize, null);
		if (breakText < itemName.length()) {
			float y = SHOP_TEXT_TOP * scale;
			// the name does not fit in one line: draw a second, ellipsized line below
			String firstTitle = itemName.substring(0, breakText);
			canvas.drawText(firstTitle, itemNameLeft, y, paint);
			String secondTitle = itemName.substring(breakText).trim();
			int secondBreakText = paint.breakText(secondTitle, true, iItemNameTextSize, null);
			if (secondBreakText < secondTitle.length()) {
				secondTitle = secondTitle.substring(0, secondBreakText - 1) + "...";
			}
			canvas.drawText(secondTitle, itemNameLeft, (float) (y + Math.ceil(fontMetrics.descent - fontMetrics.ascent)), paint);
		} else {
			int y = (int) (SHOP_TEXT_TOP * scale);
			canvas.drawText(itemName, itemNameLeft, y, paint);
		}
		// No "0.00" fallback here: an empty priceAsString is drawn after the currency sign as is.
		priceAsString = object.optString("priceAsString");
		float priceAsStringTop = 55 * scale;
		canvas.drawText("原价: ", FIRST_LEFT_OFFSET * scale, priceAsStringTop, paint);
		// Amounts are drawn in orange right after their measured label, and the color is reset to
		// black before the next label.
		paint.setColor(Color.argb(0xff, 0xff, 0x80, 0x0));
		canvas.drawText("¥ " + priceAsString, FIRST_LEFT_OFFSET * scale + paint.measureText("原价: "), priceAsStringTop, paint);
		paint.setColor(Color.BLACK);
		String ePostAsString = object.optString("postFeeAsString");
		float ePostAsStringTop = 72 * scale;
		canvas.drawText("运费: ", FIRST_LEFT_OFFSET * scale, ePostAsStringTop, paint);
		paint.setColor(Color.argb(0xff, 0xff, 0x80, 0x0));
		canvas.drawText("¥ " + ePostAsString, FIRST_LEFT_OFFSET * scale + paint.measureText("运费: "), ePostAsStringTop, paint);

		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		IMFileTools.writeBitmap(StorageConstant.getFilePath(), md5Name, pBitmap, "PNG");
		return pBitmap;
	}

	/**
	 * For the two CDN hosts checked, the URL is rewritten before download. "x_60x60.png" matches
	 * the first pattern and becomes "x_60x60.jpg"; the second test still sees the old suffix,
	 * which matches, so nothing is appended. "x_abc.jpg" matches neither pattern, so
	 * "_130x130q90.jpg" is appended unless the URL ends in "sum.jpg". A URL without "_" is left
	 * unchanged.
	 */
	private static Bitmap downResImages(String url) {
		HttpURLConnection conn = null;
		Bitmap bReader = null;
		try {
			if (!TextUtils.isEmpty(url)) {
				if (url.contains("taobaocdn.com") || url.contains("taobaocdn.net")) {
					int lastIndexOf = url.lastIndexOf("_");
					String lowPicSuffix = url.substring(lastIndexOf + 1);
					if (lastIndexOf != -1) {
						Pattern lowPicPattern = Pattern.compile("^\\d+x\\d+.(png|gif)$");
						Matcher matcher = lowPicPattern.matcher(lowPicSuffix);
						if (matcher.find()) {
							url = url.substring(0, url.lastIndexOf(".")) + ".jpg";
						}
					}
					if (lastIndexOf != -1) {
						Pattern lowPicPattern = Pattern.compile("^\\d+x\\d+.(png|gif|jpg)$");
						Matcher matcher = lowPicPattern.matcher(lowPicSuffix);
						if (!matcher.find()) {
							if (!url.endsWith("sum.jpg")) {
								url += "_130x130q90.jpg";
							}
						}
					}
				}
				conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(5000);
				// decodeStream yields null for data it cannot decode; that null, like any caught
				// error below, makes createGoodsImg report failure.
				bReader = BitmapFactory.decodeStream(conn.getInputStream());
			}
		} catch (MalformedURLException e) {
			WxLog.w(TAG, "downResImages", e);
			bReader = null;
		} catch (OutOfMemoryError e) {
			bReader = null;
		} catch (Exception e) {
			WxLog.w(TAG, "downResImages", e);
			bReader = null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return bReader;
	}
	
	/**
	 * Receives the loaded bitmap, or null when loading failed, from onPostExecute on the UI
	 * thread.
	 */
	public interface GetTaobaoImage{
		public void setBitmap(Bitmap image);
	}
}
