/*
 * Routes the app's shopping actions to the Alibaba trade, cart, promotion and login SDK services,
 * and links paid orders back to the app's own user account. One shared instance acts on whichever
 * Activity and preferences were passed to the latest getInstance call, so each screen should fetch
 * it through getInstance with its own Activity. Only item detail pages use the shared
 * tradeCallback. On a successful payment it joins the paid order ids, reads the stored uid and
 * username, posts them to the order binding endpoint and then broadcasts the order ids. Other
 * pages pass callbacks that ignore their results, and the SDK calls catch and drop their
 * exceptions.
 */
package com.evnotra.crazy.store;

import android.app.Activity;
import android.content.Intent;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.login.callback.LogoutCallback;
import com.alibaba.sdk.android.session.model.Session;
import com.alibaba.sdk.android.trade.CartService;
import com.alibaba.sdk.android.trade.PromotionService;
import com.alibaba.sdk.android.trade.TradeService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.alibaba.sdk.android.trade.page.ItemDetailPage;
import com.alibaba.sdk.android.trade.page.MyCartsPage;
import com.alibaba.sdk.android.trade.page.MyOrdersPage;
import com.alibaba.sdk.android.trade.page.Page;
import com.alibaba.sdk.android.trade.page.PromotionsPage;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.DebugLog;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreWebUtil {
	/**
	 * Created once on first use, while activity and preferences below are static and replaced on
	 * every getInstance call, so all instance methods use the most recently supplied Activity.
	 */
	private static StoreWebUtil instance;
	private static OnNotSupportLisenter notSupportListener;
	private static Activity activity;
	private static SPUtil preferences;
	/**
	 * These URLs are built from the ApiUrls hosts when the class loads; searchUrl and itemsApiUrl
	 * end in "?" so callers can append query parameters directly.
	 */
	public static String fkzrIndexUrl = ApiUrls.storeHost + "index.html?x-page=fkzr&cid=1";
	public static String indexUrl = ApiUrls.storeHost + "index.html";
	public static String helpUrl = ApiUrls.storeHost + "help.html";
	public static String orderListUrl = "http://h5.m.taobao.com/awp/mtb/mtb.htm#!/awp/mtb/olist.htm?sta=4";
	public static String searchUrl = ApiUrls.storeHost + "/search.html?";
	public static String itemsApiUrl = ApiUrls.openApiHost + "openapi/other/getItems?";
	public static String couponListUrl = "https://h5.m.taobao.com/awp/coupon/list.htm";

	/**
	 * Returns the same object every time but rebinds activity and creates a fresh SPUtil for it on
	 * each call.
	 */
	public static StoreWebUtil getInstance(Activity act) {
		if (instance == null) {
			instance = new StoreWebUtil();
		}
		activity = act;
		preferences = new SPUtil(activity);
		return instance;
	}

	/**
	 * Stores the listener in a static field, so a later call from any screen replaces it for all
	 * holders of the instance.
	 */
	public void setOnNotSupportListener(OnNotSupportLisenter lisenter) {
		notSupportListener = lisenter;
	}

	/**
	 * 商品详情页
	 *
	 * @param itemId
	 * @param opType
	 * @param backUrl
	 * @param useTaoke
	 * @param isNative
	 * @param pageName
	 */
	public void showItemDetail(String itemId, String opType, String backUrl, int useTaoke, int isNative, String pageName) {
		try {
			// Default UI settings; the same pattern is repeated for every SDK page this class
			// opens.
			TaeWebViewUiSettings settings = new TaeWebViewUiSettings();

			TaokeParams taokeParams = null;
			// Any value other than 1 leaves taokeParams null, so the page opens without taoke
			// attribution.
			if (useTaoke == 1) {
				taokeParams = new TaokeParams();
				taokeParams.pid = "YOUR_TAOKE_PID"; // 设置淘客的 pid
			}

			Map<String, String> map = new HashMap<String, String>();
			String itemDetailViewType = "baichuanH5";
			// Maps 0 to baichuanH5, 1 to taobaoH5 and 2 to taobaoNative; any other value keeps the
			// baichuanH5 default set above.
			switch (isNative) {
				case 0:
					itemDetailViewType = "baichuanH5";
					break;
				case 1:
					itemDetailViewType = "taobaoH5";
					break;
				case 2:
					itemDetailViewType = "taobaoNative";
					break;
			}
			map.put("itemDetailViewType", itemDetailViewType);
			// Tags the page with the user id and page name, for example "uid42pagehome" for uid 42
			// on page "home".
			map.put("isv_code", buildIsvCode(pageName));

			// Passes tradeCallback, which is the only route by which a payment reaches
			// handlePaySuccess and the order binding.
			AlibabaSDK.getService(TradeService.class).show(new ItemDetailPage(itemId, map), taokeParams, activity,
					settings, tradeCallback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加商品到购物车
	 */
	public void addToCart(String itemId, int useTaoke) {
		// Only a value of exactly 1 selects the taoke cart path; 0 or any other number adds the
		// item plainly.
		if (useTaoke == 1) {
			addTaoKeItemToCart(itemId);
		} else {
			addItemToCart(itemId);
		}
	}

	private void addItemToCart(String itemId) {
		try {
			// A null or empty id returns before the SDK is called, and the callbacks below ignore
			// both outcomes.
			if (TextUtils.isEmpty(itemId)) {
					return;
			}
			AlibabaSDK.getService(CartService.class).addItem2Cart(activity, new TradeProcessCallback() {
				@Override
				public void onPaySuccess(TradeResult tradeResult) {
				}

				@Override
				public void onFailure(int i, String s) {
				}
			}, "添加到购物车", itemId, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void addTaoKeItemToCart(String itemId) {
		try {
			if (TextUtils.isEmpty(itemId)) {
				return;
			}
			// Unlike addItemToCart, this variant passes taoke params so the cart entry carries the
			// pid.
			TaokeParams params = new TaokeParams();
			params.pid = "YOUR_TAOKE_PID";
			AlibabaSDK.getService(CartService.class).addTaoKeItem2Cart(activity, new TradeProcessCallback() {
				@Override
				public void onPaySuccess(TradeResult tradeResult) {

				}

				@Override
				public void onFailure(int i, String s) {

				}
			}, "添加到购物车", itemId, null, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 我的优惠券列表
	 */
	public void showCoupons() {
		openPage(couponListUrl);
	}

	/**
	 * 加载某个页面
	 * @param url
	 */
	public void openPage(String url) {
		try {
			// Opens an arbitrary URL through the trade SDK, so payments made from such pages do
			// not reach handlePaySuccess.
			Page page = new Page(url);
			TaeWebViewUiSettings settings = new TaeWebViewUiSettings();
			TaokeParams params = new TaokeParams();
			params.pid = "YOUR_TAOKE_PID";
			AlibabaSDK.getService(TradeService.class).show(page, params, activity,
					settings, new TradeProcessCallback() {
				@Override
				public void onPaySuccess(TradeResult tradeResult) {

				}

				@Override
				public void onFailure(int i, String s) {

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 打开店铺促销页面
	 *
	 * @param sellerId
	 * @param promotionId
	 */
	public void showPromotions(String sellerId, String promotionId) {
		try {
			// Both ids are required; if either is null or empty nothing opens and the caller gets
			// no signal.
			if (TextUtils.isEmpty(sellerId) || TextUtils.isEmpty(promotionId)) {
				return;
			}
			TaeWebViewUiSettings settings = new TaeWebViewUiSettings();
			TaokeParams params = new TaokeParams();
			params.pid = "YOUR_TAOKE_PID";
			AlibabaSDK.getService(TradeService.class).show(new PromotionsPage(sellerId, promotionId), params,
					activity, settings, new TradeProcessCallback() {
						@Override
						public void onPaySuccess(TradeResult tradeResult) {

						}

						@Override
						public void onFailure(int i, String s) {

						}
					});
		} catch (Exception e) {
		}

	}

	/**
	 * 我的订单页面
	 *
	 * @param type
	 * @param isNative
	 */
	public void showMyOrders(int type, int isNative) {
		try {
			TaeWebViewUiSettings settings = new TaeWebViewUiSettings();
			TaokeParams params = new TaokeParams();
			params.pid = "YOUR_TAOKE_PID";
			// Only isNative == 1 asks for the native orders view; every other value gives false.
			AlibabaSDK.getService(TradeService.class)
					.show(new MyOrdersPage(type, isNative == 1 ? true : false), params, activity, settings,
							new TradeProcessCallback() {
								@Override
								public void onPaySuccess(TradeResult tradeResult) {

								}

								@Override
								public void onFailure(int i, String s) {

								}
							});
		} catch (Exception e) {

		}
	}

	/**
	 * 展示券的详情
	 *
	 * @param orderId
	 */
	public void showETicketDetail(String orderId) {
		try {
			if (TextUtils.isEmpty(orderId)) {
				return;
			}
			// A non-numeric orderId throws NumberFormatException here, which the empty catch
			// drops, so nothing is shown.
			long orderIdInt = Long.parseLong(orderId);
			AlibabaSDK.getService(PromotionService.class).showETicketDetail(activity, orderIdInt,
					new TradeProcessCallback() {
						@Override
						public void onPaySuccess(TradeResult tradeResult) {

						}

						@Override
						public void onFailure(int i, String s) {
						}
					});
		} catch (Exception e) {

		}
	}

	/**
	 * 登录
	 */
	public void login() {
		try {
			// showLogin is started on a separate thread; its success and failure results are
			// ignored, so callers cannot tell whether login happened.
			new Thread(new Runnable() {
				@Override
				public void run() {
					AlibabaSDK.getService(LoginService.class).showLogin(activity, // 这里的activity
							// 为当前的 Activity 引用
							new LoginCallback() {
								@Override
								public void onSuccess(Session session) {
									// ignore
								}

								@Override
								public void onFailure(int code, String msg) {
									// ignore
								}
							});
				}
			}).start();
		} catch (Exception e) {

		}
	}

	/**
	 * 登出
	 */
	public void logout() {
		try {
			// A successful logout immediately calls login again, so logging out leads straight to
			// a new login prompt.
			AlibabaSDK.getService(LoginService.class)
					.logout(activity, new LogoutCallback() {

						@Override
						public void onSuccess() {
							login();
						}

						@Override
						public void onFailure(int code, String msg) {
							Toast.makeText(activity, "登出失败" + code, Toast.LENGTH_SHORT).show();
						}
					});
		} catch (Exception e) {

		}
	}

	/**
	 * 判断登录或者登出
	 */
	public void loginOrLogout() {
		try {
			// Reads the SDK session each time rather than caching state, and calls logout when
			// logged in, login otherwise.
			boolean isLogin = AlibabaSDK.getService(LoginService.class).getSession().isLogin();
			if (isLogin) {
				logout();
			} else {
				login();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 购物车
	 */
	public void showCart() {
		try {
			TaeWebViewUiSettings settings = new TaeWebViewUiSettings();
			TaokeParams params = new TaokeParams();
			params.pid = "YOUR_TAOKE_PID";
			AlibabaSDK.getService(TradeService.class)
					.show(new MyCartsPage(), params, activity, settings, new TradeProcessCallback() {
						@Override
						public void onPaySuccess(TradeResult tradeResult) {

						}

						@Override
						public void onFailure(int i, String s) {

						}
					});
		} catch (Exception e) {

		}
	}

	/**
	 * Shared by item detail pages; failures show a toast only for the order-result query error
	 * code, and every other failure code is silent.
	 */
	private TradeProcessCallback tradeCallback = new TradeProcessCallback() {

		@Override
		public void onPaySuccess(TradeResult tradeResult) {
			handlePaySuccess(tradeResult);
		}

		@Override
		public void onFailure(int code, String msg) {
			if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
				Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
			}
		}
	};

	private void handlePaySuccess(TradeResult tradeResult) {
		if (tradeResult == null) {
			return;
		}

		List<Long> paySuccessOrders = tradeResult.paySuccessOrders;
		// A null result or an empty order list ends here without any network call or broadcast.
		if (paySuccessOrders == null || paySuccessOrders.size() == 0) {
			return;
		}

		StringBuilder sb = new StringBuilder();
		for (Long paySuccessOrder : paySuccessOrders) {
			// Each id is followed by a comma, so [11, 22] builds "11,22," and the trailing comma
			// is cut off below to give "11,22".
			sb.append(paySuccessOrder).append(",");
		}
		final String orderId = sb.subSequence(0, sb.length() - 1).toString();
		if (TextUtils.isEmpty(orderId)) {
			return;
		}

		int uid = preferences.getUid();
		String username = preferences.getUserName();
		// Binding needs a logged-in app user: a uid of 0 or an empty username from preferences
		// stops the flow, and no broadcast is sent.
		if (uid == 0 || TextUtils.isEmpty(username)) {
			return;
		}

		bindUidAndOrder(String.valueOf(uid), username, orderId);
	}

	/**
	 * 把订单跟uid绑定到一起
	 */
	public void bindUidAndOrder(final String uid, final String username, final String orderId) {
		DebugLog.logDebug("bindUidAndOrder,orderId=" + orderId);

		// requestHttp performs the POST through HttpRequestTask; the result handed to onSuccess is
		// only logged.
		new HttpRequestTask(null).execute(activity, new HttpCallback2() {

			@Override
			public String requestHttp() {
				ArrayMap<String, String> map = new ArrayMap<String, String>(3);
				map.put("uid", String.valueOf(uid));
				map.put("username", String.valueOf(username));
				map.put("order_ids", String.valueOf(orderId));

				return HttpClientUtils.getInstance(activity).doPost(ApiUrls.orderBindUrl, map);
			}

			@Override
			public void onFinally() {
				DebugLog.logDebug("StoreWebUtil-onFinally()...");
				// The pay success broadcast with the joined order ids is sent from onFinally
				// rather than onSuccess, so receivers do not depend on the binding response.
				Intent intent = new Intent("action_pay_success");
				intent.putExtra("order_id", orderId);
				CrazyApplication.getInstance().sendBroadcast(intent);
			}

			@Override
			public void onSuccess(String result) {
				DebugLog.logDebug("StoreWebUtil-onSuccess()...");
			}
		});
	}

	/**
	 * Returns everything after the first "ztid=", including any later parameters: "a?ztid=7&x=1"
	 * gives "7&x=1". A URL without it gives "", and a null URL throws inside the try and also
	 * gives "".
	 */
	public static String extractZtid(String url) {
		String ztid = "";
		try {
			int ztidIndex = url.indexOf("ztid=");
			if (ztidIndex != -1) {
				ztid = url.substring(ztidIndex + 5);
			}
		} catch (Exception e) {
			ztid = "";
		}
		return ztid;
	}


	/**
	 * Uses the uid from the preferences bound by the latest getInstance call; a null pageName
	 * yields text ending in "pagenull".
	 */
	public String buildIsvCode(String pageName) {
		return "uid" + preferences.getUid() + "page" + pageName;
	}

	public interface OnNotSupportLisenter {
		void onNotSupportLeftClicked();
	}


}
