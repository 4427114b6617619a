/*
 * Loads a shop's recommended goods list and then fetches each listed item's details.
 * onHandleGoodsCardLoadRspData takes the list response, and parseGoodsRspData turns its nested
 * module JSON into GoodsItemBean entries that hold only an id, a recommendation text and the
 * shared icon. The UI callback receives that list with a success flag. The UI then calls
 * loadItemDetail for each position, which starts an AsyncTask on this manager's own pool; the task
 * fetches the item over HTTP, fills title, image, prices and link into the same bean, and reports
 * it by index. itemDetailLoadTaskMap, keyed by item id, holds tasks in flight so one item is not
 * fetched twice, and stopLoadItemDetailTask cancels all of them.
 */
package com.alibaba.mobileim.kit.selfhelpmenu;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.mobileim.callback.GoodsCardLoadCallback;
import com.alibaba.mobileim.callback.GoodsCardSUICallback;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.lib.model.selfhelpmenu.BaseMenuItem;
import com.alibaba.mobileim.lib.model.selfhelpmenu.GoodsItemBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 淘宝商品卡片请求逻辑
 */
public class GoodsCardManager implements GoodsCardLoadCallback<BaseMenuItem, String>{
    private static final String TAG = "GoodsCardManager";
    private String shopId;//商品列表页所属店铺
    /**
     * Menu item whose action produced the list; getGoodsCardLoadParams returns it, and its title
     * goes with every list result.
     */
    private BaseMenuItem menuItem;
    private GoodsCardSUICallback goodsCardSUICallback;
    private ExecutorService executorService;
    /**
     * Detail tasks in flight, keyed by item id; an entry is added when a task is queued and
     * removed in its onPostExecute.
     */
    private HashMap<Long, TaobaoItemDetailLoadTask> itemDetailLoadTaskMap;
    public GoodsCardManager(String shopId, BaseMenuItem item, GoodsCardSUICallback callback) {
        this.shopId = shopId;
        menuItem = item;
        this.goodsCardSUICallback = callback;
        // Pool size is the processor count plus one, e.g. 9 threads on an 8-core device; running
        // tasks through executeOnExecutor with this pool lets several detail requests proceed in
        // parallel.
        executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1);
        // 空闲的线程一分钟后退出，聊天页关闭后不再留下线程
        ((ThreadPoolExecutor) executorService).setKeepAliveTime(60, TimeUnit.SECONDS);
        ((ThreadPoolExecutor) executorService).allowCoreThreadTimeOut(true);
        itemDetailLoadTaskMap = new HashMap<Long, TaobaoItemDetailLoadTask>();
    }

    /**
     * Parses the outer response and hands its module string, itself a JSON document, to
     * parseGoodsRspData; a null list is reported with success false, a non-null list with true.
     */
    @Override//推荐商品：拿到商品id，结合id去请求详情
    public void onHandleGoodsCardLoadRspData(String rspData, boolean success) {
        String shopModule;
        List<GoodsItemBean> goodsItemBeanList;
        try {
            JSONObject jsonObject = new JSONObject(rspData);
            shopModule = jsonObject.optString("module");
            goodsItemBeanList = parseGoodsRspData(shopModule);
            if (goodsCardSUICallback != null) {
                if (goodsItemBeanList != null) {
                    goodsCardSUICallback.onShowGoodsListDataRsp(shopId, goodsItemBeanList, true, menuItem.getTitle());
                } else {
                    //请求内容，解析内容为空
                    goodsCardSUICallback.onShowGoodsListDataRsp(shopId, goodsItemBeanList, false, menuItem.getTitle());
                }
            }
        } catch (JSONException e){
            // A malformed outer response is only logged, and the UI callback is not called.
            WxLog.e(TAG, "onHandleGoodsCardLoadRspData():");
            WxLog.json(TAG, rspData);
        }
    }

    /**
     * Returns the item this manager was built for; SelfHelpMenuUtil compares it by reference to
     * decide whether to reuse the manager.
     */
    @Override
    public BaseMenuItem getGoodsCardLoadParams() {
        return menuItem;
    }

    /**
     * 异步加载列表中指定位置商品的详情，同一商品只发起一次请求
     */
    public void loadItemDetail(List<GoodsItemBean> goodsItemBeanList, int index) {
        // Out-of-range positions are ignored, e.g. index 5 on a five-element list returns at once;
        // on an empty list every index is out of range.
        if (index < 0 || index > goodsItemBeanList.size() - 1) {
            return;
        }
        // Only beans reporting isEmpty are fetched, so a bean that already holds details is not
        // requested again.
        if (goodsItemBeanList.get(index).isEmpty()) {
            // A running task for the same id blocks a second request, so duplicate ids at
            // different positions load once and only the first position receives the callback.
            if (itemDetailLoadTaskMap.containsKey(goodsItemBeanList.get(index).getGoodsItemId())) {
                return;
            }
            //开始异步淘宝的请求
            TaobaoItemDetailLoadTask itemDetailLoadTask = new TaobaoItemDetailLoadTask(shopId, index, goodsCardSUICallback);
            itemDetailLoadTask.executeOnExecutor(executorService, goodsItemBeanList.get(index));
            itemDetailLoadTaskMap.put(goodsItemBeanList.get(index).getGoodsItemId(), itemDetailLoadTask);
        }
    }

    /**
     * cancel(true) may interrupt a request in progress; a cancelled AsyncTask does not run
     * onPostExecute, so no UI callback arrives for it.
     */
    public void stopLoadItemDetailTask() {
        //停止所有请求
        if (itemDetailLoadTaskMap != null) {
            for (Map.Entry<Long, TaobaoItemDetailLoadTask> entry : itemDetailLoadTaskMap.entrySet()) {
                if (entry.getValue() != null) {
                    TaobaoItemDetailLoadTask loadTask = entry.getValue();
                    loadTask.cancel(true);
                }
            }
        }
    }

    /**
     * Returns null for an empty module string, a missing or empty itemInfo array, or any JSON
     * error; otherwise one bean per element, in order. For example
     * {"icon":"a","itemInfo":[{"itemId":7},{}]} gives two beans, both with icon "a", the first
     * with id 7 and the second keeping the bean's default id.
     */
    private List<GoodsItemBean> parseGoodsRspData(String shopModule) {
        if (TextUtils.isEmpty(shopModule)) {
            return null;
        }
        JSONArray jsonArray;
        JSONObject jsonObject;
        GoodsItemBean goodsItemBean;
        List<GoodsItemBean> goodsItemBeanList = null;
        try {
            jsonObject = new JSONObject(shopModule);
            String iconImageUrl = "";
            if (jsonObject.has("icon")) {
                iconImageUrl = jsonObject.getString("icon");
            }
            if (jsonObject.has("itemInfo")) {
                jsonArray = jsonObject.getJSONArray("itemInfo");
                if (jsonArray.length() > 0) {
                    goodsItemBeanList = new ArrayList<GoodsItemBean>(jsonArray.length());
                    for (int i=0; i<jsonArray.length(); i++) {
                        goodsItemBean = new GoodsItemBean();
                        goodsItemBean.setIconImageUrl(iconImageUrl);
                        // jsonObject is reused for each element; the icon was read before the
                        // loop, so the outer object is no longer needed.
                        jsonObject = jsonArray.getJSONObject(i);
                        if (jsonObject.has("itemId")) {
                            goodsItemBean.setGoodsItemId(jsonObject.getLong("itemId"));
                        }
                        if (jsonObject.has("recommend")) {
                            goodsItemBean.setRecommendInfo(jsonObject.getString("recommend"));
                        }
                        goodsItemBeanList.add(goodsItemBean);
                    }
                }
            }
        } catch (JSONException e) {
            WxLog.d(TAG, shopModule + "\n" + e.getMessage());
            // An error on any element discards the beans already parsed.
            goodsItemBeanList = null;
        }
        return goodsItemBeanList;
    }

    //需要定制一个AsyncTask用于异步淘宝商品详情请求
    class TaobaoItemDetailLoadTask extends AsyncTask<GoodsItemBean, Void, GoodsItemBean> {
        /**
         * The detail request URL is the base followed by the unick, ver, _input_charset and nid
         * parameters joined with "&"; ITEM_URL_BASE followed by the id becomes the item's page
         * link.
         */
        private final String ITEM_LOAD_URL_BASE = "http://web.wangwang.taobao.com/tbskip/commodityInfo.do?realm=mobile&";
        private final String ITEM_URL_BASE = "http://detail.taobao.com/item.htm?id=";
        private final String UNICK_KEY = "unick=";
        private final String CHAR_SET_KEY = "_input_charset=";
        private final String VER_KEY = "ver=";
        private final String NID_KEY = "nid=";
        private String account;
        /**
         * Position in the caller's list, returned unchanged so the UI can update that row.
         */
        private int index;
        private GoodsCardSUICallback callback;
        public TaobaoItemDetailLoadTask(String account, int index, GoodsCardSUICallback callback) {
            this.account = account;
            this.index = index;
            this.callback = callback;
        }
        @Override
        protected GoodsItemBean doInBackground(GoodsItemBean... params) {
            GoodsItemBean goodsItemBean = params[0];
            StringBuffer stringBuffer = new StringBuffer();
            // For item id 123, the query ends with "nid=123".
            stringBuffer.append(ITEM_LOAD_URL_BASE).append(UNICK_KEY).append(URLEncoder.encode(AccountUtils.getShortUserID(account))).append("&").append(VER_KEY).append("1").append("&").append(CHAR_SET_KEY).append("utf-8").append("&").append(NID_KEY).append(goodsItemBean.getGoodsItemId());
            String result = httpRequest(stringBuffer.toString());
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("name")) {
                        goodsItemBean.setGoodsItemTitle(jsonObject.getString("name"));
                    }
                    if (jsonObject.has("picUrl")) {
                        goodsItemBean.setMainImageUrl(jsonObject.getString("picUrl"));
                    }
                    if (jsonObject.has("priceAsString")) {
                        goodsItemBean.setOriginPrice(jsonObject.getString("priceAsString"));
                    }
                    // pricingAsString is treated as the current price. A non-zero number is used
                    // as is; if it is 0 or unparsable, e.g. "0.00" or "", the value read from
                    // priceAsString becomes the current price and the original price is cleared.
                    if (jsonObject.has("pricingAsString")) {
                        String originStr = jsonObject.getString("pricingAsString");
                        float now = 0;
                        try {
                            now = Float.parseFloat(originStr);
                        } catch (Exception e) {}
                        //现价无法解析或为0
                        if (now == 0) {
                            //将原价作为现价，原价置空
                            goodsItemBean.setNowPrice(goodsItemBean.getOriginPrice());
                            goodsItemBean.setOriginPrice("");
                        } else {
                            goodsItemBean.setNowPrice(originStr);
                        }
                    }
                    // The page link is set for any reply that parsed as JSON, even one with none
                    // of the fields above.
                    goodsItemBean.setGoodsItemUrl(ITEM_URL_BASE + goodsItemBean.getGoodsItemId());
                } catch (JSONException e){
                }
            }
            return goodsItemBean;
        }

        @Override
        protected void onPostExecute(GoodsItemBean goodsItemBean) {
            itemDetailLoadTaskMap.remove(goodsItemBean.getGoodsItemId());
            if (callback != null) {
                callback.onFinishLoadItemDetail(index, goodsItemBean, true);
            }
        }

        /**
         * Sets a 5000 ms connect timeout and decodes the body as GBK. On HTTP 200 it returns the
         * body lines joined without line breaks; any other status gives an empty string, and an
         * exception gives null.
         */
        private String httpRequest(String httpUrl) {
            HttpURLConnection connection = null;
            InputStream is = null;
            BufferedReader br = null;
            String result = null;// 返回结果字符串
            try {
                URL url = new URL(httpUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(5000);//设置连接超时时间
                // result is cleared before the status check so that a non-200 reply yields ""
                // rather than null.
                result = "";
                if (HttpURLConnection.HTTP_OK == connection.getResponseCode()){
                    is = connection.getInputStream();
                    br = new BufferedReader(new InputStreamReader(is, "GBK"));
                    String temp;
                    while (null != (temp = br.readLine())) {
                        result += temp;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            } finally { // 关闭连接、释放资源
                if (connection != null) {
                    try {
                        connection.disconnect();
                    } catch (Exception e) {}
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        }
    }
}
