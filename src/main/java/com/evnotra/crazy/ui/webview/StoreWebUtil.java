/*
 * Opens trade SDK pages (item detail, add to cart, cart, orders, any URL) from the Activity last
 * passed to getInstance, and links paid orders to the signed-in user. getInstance keeps one shared
 * object but overwrites the static activity and preferences on every call, so it must run from a
 * live Activity before any open method. Only item detail pages report through tradeCallback, whose
 * success path goes to onPaySuccess; that joins the paid order ids, reads uid and username from
 * preferences and hands them to bindUidAndOrder, which posts them and then broadcasts
 * action_pay_success. URL constants and ztid helpers for store links sit alongside.
 */
package com.evnotra.crazy.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ali.auth.third.login.callback.LogoutCallback;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.adapter.login.AlibcLogin;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.alibaba.baichuan.android.trade.page.AlibcAddCartPage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.ui.base.EmptyActivityLifecycleCallbacks;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.DebugLog;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreWebUtil {
    /**
     * Target of every SDK call; static, so all callers share it, each getInstance call replaces
     * it, and it becomes null once that Activity is destroyed.
     */
    private static Activity activity;

    /**
     * Read by onPaySuccess and buildIsvCode, and only set in getInstance, so both depend on
     * getInstance having been called first.
     */
    private static SPUtil userPrefs;
    private static OnNotSupportLisenter notSupportListener;
    private static StoreWebUtil instance;

    /**
     * Built once at class load from the UrlConfig hosts; public and not final, so any code can
     * reassign them.
     */
    public static String fkzrIndexUrl = UrlConfig.shopSourceHost + "index.html?x-page=fkzr&cid=1";
    public static String indexUrl = UrlConfig.shopSourceHost + "index.html";
    public static String helpUrl = UrlConfig.shopSourceHost + "help.html";
    public static String orderListUrl = "https://h5.m.taobao.com/awp/mtb/mtb.htm#!/awp/mtb/olist.htm?sta=4";
    /**
     * Ends with "?" so callers can append query parameters directly.
     */
    public static String searchUrl = UrlConfig.shopSourceHost + "/search.html?";
    public static String itemsApiUrl = UrlConfig.mallHost + "openapi/other/getItems?";
    public static String couponListUrl = "https://h5.m.taobao.com/awp/coupon/list.htm";


	public static StoreWebUtil getInstance(Activity act) {
        if (instance == null) {
            instance = new StoreWebUtil();
            // Registered only when the instance is first created, yet it compares against the
            // current static field, so it clears whichever Activity was most recently passed in
            // once that Activity is destroyed.
            act.getApplication().registerActivityLifecycleCallbacks(new EmptyActivityLifecycleCallbacks() {
                @Override
                public void onActivityDestroyed(Activity a) {
                    if (a == activity) {
                        activity = null;
                    }
                }
            });
        }
        // Assigned on every call, not just the first, so the latest caller becomes the Activity
        // that pages open from.
        activity = act;
        userPrefs = SPUtil.getInstance();
        return instance;
    }

    /**
     * 显示详情页
     *
     * @param openType 0,H5 1,H5 2,原生
     */
    public void showItemDetail(String itemId, String sid, String zid, int istaokeshop, int openType, String page) {
        try {
            // A null or empty item id returns before any page is built.
            if (TextUtils.isEmpty(itemId)) {
                return;
            }
            itemId = itemId.trim();
            AlibcDetailPage detailPage = new AlibcDetailPage(itemId);
            // 使用淘客
            AlibcTaokeParams taokeParams = null;
            // 0不淘客，1淘客
            if (istaokeshop == 1) {
                // Tracking params are attached only when istaokeshop is 1; any other value passes
                // null.
                String pid = "YOUR_TAOKE_PID";
                taokeParams = new AlibcTaokeParams(pid, "", "");
            }
            //商品打开方式
            Map<String, String> trackParam = new HashMap<>();
            AlibcShowParams showParams = null;
            OpenType opentype = OpenType.H5;
            // 0 and 1 both give H5 and 2 gives Native; any other value keeps the H5 default set
            // above.
            switch (openType) {
                // 0 1都为h5页面
                case 0: {
                    opentype = OpenType.H5;
                }
                break;
                case 1: {
                    opentype = OpenType.H5;
                }
                break;
                case 2: {
                    opentype = OpenType.Native;
                }
                break;
            }
            showParams = new AlibcShowParams(opentype, false);
            // Built by buildIsvCode: uid 42 and page "home" give "uid42pagehome".
            trackParam.put("isv_code", buildIsvCode(page));
            // Passing tradeCallback is what routes a payment on this page into onPaySuccess; the
            // other open methods pass null or empty callbacks, so only detail-page payments reach
            // it.
            AlibcTrade.show(activity, detailPage, showParams, taokeParams, trackParam, tradeCallback);
        } catch (Exception e) {
            // Any exception from page building or the SDK is printed and the method returns
            // quietly.
            e.printStackTrace();
        }
    }

    /**
     * 加入购物车
     */
    public void addToCart(String itemId, int istaokeshop) {
        try {
            if (TextUtils.isEmpty(itemId)) {
                return;
            }
            itemId = itemId.trim();
            AlibcAddCartPage addCartPage = new AlibcAddCartPage(itemId);
            AlibcShowParams showParams = new AlibcShowParams(OpenType.Auto, false);
            // 使用淘客
            AlibcTaokeParams taokeParams = null;
            // 0不淘客，1淘客
            if (istaokeshop == 1) {
                String pid = "YOUR_TAOKE_PID";
                String unionId = "YOUR_TAOKE_PID";
                taokeParams = new AlibcTaokeParams(pid, unionId, null);
            }
            // No track params and no callback, so the outcome of this page is never observed here.
            AlibcTrade.show(activity, addCartPage, showParams, taokeParams, null, null);
        } catch (Exception e) {

        }
    }

    /**
     * 打开优惠券
     */
    public void openCoupons() {
        // Shares openPage's H5 mode and empty callbacks.
        openPage(couponListUrl);
    }

    /**
     * 打开某个页面
     */
    public void openPage(String url) {
        try {
            // A null or empty URL returns without opening anything.
            if (TextUtils.isEmpty(url)) {
                return;
            }

            AlibcTaokeParams alibcTaokeParam;
            //使用淘客
            String taoKeId = "YOUR_TAOKE_PID";
            String uniqueId = "";
            alibcTaokeParam = new AlibcTaokeParams(taoKeId, uniqueId, null);
            AlibcShowParams showParams = new AlibcShowParams(OpenType.H5 , false);
            AlibcTrade.show(activity, new AlibcPage(url), showParams, alibcTaokeParam, null, new AlibcTradeCallback() {
                @Override
                public void onTradeSuccess(TradeResult tradeResult) {
                }

                @Override
                public void onFailure(int i, String s) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 打开我的订单
     *
     * @param initialIndex 默认打开订单列表的tab页
     * @param profile      为1时以openProfile方式打开
     */
    public void openMyOrders(int initialIndex, int profile) {
        try {
            // A profile of 1 maps to true and every other value to false; initialIndex selects the
            // tab shown first.
            AlibcMyOrdersPage alibcMyOrdersPage = new AlibcMyOrdersPage(initialIndex, profile == 1);
            //使用淘客
            AlibcTaokeParams alibcTaokeParam = new AlibcTaokeParams("YOUR_TAOKE_PID", "", null);
            AlibcShowParams showParams = new AlibcShowParams(OpenType.H5, false);
            AlibcTrade.show(activity, alibcMyOrdersPage, showParams, alibcTaokeParam, null, new AlibcTradeCallback() {
                @Override
                public void onTradeSuccess(TradeResult tradeResult) {
                }

                @Override
                public void onFailure(int i, String s) {

                }
            });

        } catch (Exception e) {

        }
    }


    /**
     * 登陆
     */
    public void login() {
        try {
            // showLogin runs on a new thread, so login returns at once; success only prints a line
            // and failure is ignored.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AlibcLoginCallback callback = new AlibcLoginCallback() {

                        @Override
                        public void onSuccess() {
                            System.out.println("------------");
                        }

                        @Override
                        public void onFailure(int code, String msg) {

                        }
                    };
                    AlibcLogin.getInstance().showLogin(activity, callback);
                }
            }).start();
        } catch (Exception e) {

        }
    }

    /**
     * 退出登陆
     */
    public void logout() {
        try {
            // Reports the outcome with a short toast on the application context, adding code and
            // message on failure.
            AlibcLogin.getInstance().logout(activity, new LogoutCallback() {
                @Override
                public void onSuccess() {
                    Toast.makeText(CrazyApplication.getInstance(), "退出登录成功", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onFailure(int i, String s) {
                    Toast.makeText(CrazyApplication.getInstance(), "退出登录失败 " + i + s, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 切换账号
     */
    public void switchAccount() {
        try {
            // Toggles on the current state: a signed-in user is logged out, otherwise the login
            // page opens; it does not log in again after logging out.
            if (AlibcLogin.getInstance().isLogin()) {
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
    public void openCart() {
        try {
            AlibcMyCartsPage alibcMyCartsPage = new AlibcMyCartsPage();
            //使用淘客
            AlibcTaokeParams alibcTaokeParam = new AlibcTaokeParams("YOUR_TAOKE_PID", "", null);
            AlibcShowParams showParams = new AlibcShowParams(OpenType.Auto, false);
            AlibcTrade.show(activity, alibcMyCartsPage, showParams, alibcTaokeParam, null, new AlibcTradeCallback() {
                @Override
                public void onTradeSuccess(TradeResult tradeResult) {
                }

                @Override
                public void onFailure(int i, String s) {

                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * 绑定支付的订单
     */
    private AlibcTradeCallback tradeCallback = new AlibcTradeCallback() {
        // Used only by showItemDetail; failures show the SDK message as a toast.
        @Override
        public void onTradeSuccess(TradeResult tradeResult) {
            onPaySuccess(tradeResult);
        }

        @Override
        public void onFailure(int code, String msg) {
            Toast.makeText(CrazyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 将支付成功的订单与当前用户绑定
     */
    private void onPaySuccess(TradeResult tradeResult) {
        // A null result, or an empty or null paid list below, ends here without any request or
        // broadcast.
        if (tradeResult == null) {
            return;
        }
        final List<Long> paySuccessOrders = tradeResult.payResult.paySuccessOrders;
        //支付成功的订单列表
        if (paySuccessOrders == null || paySuccessOrders.size() == 0) {
            return;
        }
        // Each id is followed by a comma and the last one is cut off below: ids 101 and 102 build
        // "101,102," and give "101,102".
        StringBuilder orderIds = new StringBuilder();
        for (Long long1 : paySuccessOrders) {
            orderIds.append(long1);
            orderIds.append(",");
        }

        String orderId = orderIds.subSequence(0, orderIds.length() - 1).toString();
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        //获取用户信息
        int uid = userPrefs.getUid();
        String username = userPrefs.getUsername();
        // A uid of 0 or an empty username stops here, so the order is neither sent nor broadcast.
        if (uid == 0) {
            return;
        }

        if (TextUtils.isEmpty(username)) {
            return;
        }
        bindUidAndOrder(String.valueOf(uid), username, orderId);
    }

    /**
     * 绑定用户与他购买的订单号
     *
     * @param uid     用户ID
     * @param name    用户昵称
     * @param ordersn 订单号
     */
    public void bindUidAndOrder(final String uid, final String name, final String ordersn) {
        //绑定订单
        DebugLog.error("bindUidAndOrder,orderId=" + ordersn);
        // onNext and onError both broadcast action_pay_success with the joined ids, so receivers
        // run their after-payment steps whether or not the server bound the order.
        HttpApi.bindUidAndOrder2(activity, uid, name, ordersn)
                .subscribe(new ProgressSingleObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement baseJsonResult) {
                        //发送广播
                        DebugLog.error("StoreWebUtil-onSuccess()...");
                        Intent intent = new Intent("action_pay_success");
                        intent.putExtra("order_id", ordersn);
                        CrazyApplication.getInstance().sendBroadcast(intent);
                    }

                    @Override
                    public void onError(int responseThrowable, String errorMessage) {
                        super.onError(responseThrowable, errorMessage);

                        //无论如何都发消息来执行支付成功后的操作
                        Intent intent = new Intent("action_pay_success");
                        intent.putExtra("order_id", ordersn);
                        CrazyApplication.getInstance().sendBroadcast(intent);
                    }
                });
    }


    /**
     * Static, so the latest registration replaces any earlier one for all callers.
     */
    public void setOnNotSupportListener(final OnNotSupportLisenter notSupportListener) {
        StoreWebUtil.notSupportListener = notSupportListener;
    }


	/**
	 * Single-method callback type held by setOnNotSupportListener.
	 */
	public interface OnNotSupportLisenter {
		void onNotSupportLeftClicked();
	}

    /**
     * 生成isv_code
     */
    public String buildIsvCode(String page) {
        // Reads uid on each call; uid 0 with page "detail" gives "uid0pagedetail", and a null page
        // becomes "pagenull" through string concatenation.
        return "uid" + userPrefs.getUid() + "page" + page;
    }

    /**
     * 获取url中ztid=之后的内容，没有则返回空串
     */
    public static String getZtid(String url) {
        // Returns everything after the first "ztid=", later parameters included:
        // "a.html?ztid=7&x=1" gives "7&x=1". A null url throws inside the try and also yields the
        // empty string.
        String ztid = "";
        try {
            String prfix = "ztid=";
            int first = url.indexOf(prfix);
            if (first != -1) {
                ztid = url.substring(first + prfix.length());
            }
        } catch (Exception e) {

        }
        return ztid;
	}

    /** Links under the store's page host open in the store screen. */
    public static final String STORE_URL_PREFIX = UrlConfig.shopSourceHost;

    /** The store page that a store link names (its ztid). */
    public static String toStorePath(String url) {
        // Delegates to getZtid, so a link without "ztid=" gives the empty string.
        return getZtid(url);
    }
}
