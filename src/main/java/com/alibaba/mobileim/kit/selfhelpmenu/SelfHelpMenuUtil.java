/*
 * Handles clicks on the chat page's self-help menu bar and decides when the menu must be
 * refreshed. On each click it hides any previous progress popup and the keyboard, logs analytics,
 * bumps the item's click count and writes it into the action's data parameter. It then shows a
 * centred progress popup, except for dial and H5 actions, and passes the action to TaskReceiverMgr
 * together with clickTaskRunnable, which dismisses the popup when run. Goods-list actions go
 * through a GoodsCardManager that is kept across clicks on the same item. needRequest compares
 * server time with the menu's last update against a per-menu interval.
 */
package com.alibaba.mobileim.kit.selfhelpmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.gingko.presenter.selfhelpmenu.ISelfHelpMenuManager;
import com.alibaba.mobileim.kit.chat.ChattingFragment;
import com.alibaba.mobileim.kit.chat.widget.SelfMenuViewManager;
import com.alibaba.mobileim.lib.model.selfhelpmenu.BaseMenuItem;
import com.alibaba.mobileim.lib.model.selfhelpmenu.SelfHelpMenu;
import com.alibaba.mobileim.ui.selfhelpmenu.SelfHelpMenuBar;
import com.alibaba.mobileim.utility.IMUtil;
import com.alibaba.mobileim.utility.TaskReceiverMgr;
import com.alibaba.mobileim.utility.UserContext;
import com.alibaba.sdk.android.R;
import com.alibaba.wxlib.util.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfHelpMenuUtil implements SelfHelpMenuBar.OnMenuItemClickListener{
    private static final String TAG = "SelfHelpMenuUtil";
    /**
     * Default refresh interval of five minutes in milliseconds (300000), used when a menu carries
     * no positive interval.
     */
    private static final long QUERY_MENU_INTERNAL = 5 * 60 * 1000L;
    private static final String DIAL_ACTION = "wangwang://system/dial?num=";
    private static final String H5_OPEN = "wangwang://h5/open?url=";
    /**
     * Two goods-list prefixes; an action starting with the first is rewritten to the second before
     * dispatch.
     */
    private static final String GOODS_LIST_ACTION = "wangx://recommendItems/show";
    private static final String GOODS_LIST_ACTION_WX = "wangx://mtop/request";
    private UserContext mUserContext;
    private ChattingFragment chattingFragment;
    private Activity context;
    private String shopId;
    private SelfMenuViewManager mSelfMenuViewManager;
    private SelfHelpMenuBar selfHelpMenuBar;

    private LinearLayout progressLayout;
    private PopupWindow showProgressWindow;
    private int yOffset;//点击后提示框的y轴偏移量
    private int width;//点击后提示框的ｗｉｄｔｈ
    private ISelfHelpMenuManager selfHelpMenuManager;

    /**
     * Created on the first goods-list click and replaced whenever a different menu item object
     * triggers one; exposed through getGoodsCardManager.
     */
    private GoodsCardManager goodsCardManager;
    public SelfHelpMenuUtil(UserContext userContext, ChattingFragment chattingFragment, String shopId, SelfHelpMenuBar selfHelpMenuBar) {
        mUserContext = userContext;
        this.chattingFragment = chattingFragment;
        this.context = chattingFragment.getActivity();
        this.shopId = shopId;
        this.selfHelpMenuBar = selfHelpMenuBar;
        selfHelpMenuManager = mUserContext.getIMCore().getSelfHelpMenuManager();
        // Popup offset and width are converted once, from 20dp and 200dp, to pixels for this
        // activity's density.
        yOffset = DensityUtil.dip2px(context, 20);
        width = DensityUtil.dip2px(context, 200);
    }

    public void setSelfHelpMenuViewManager(SelfMenuViewManager selfHelpMenuViewManager) {
        mSelfMenuViewManager = selfHelpMenuViewManager;
    }

    public GoodsCardManager getGoodsCardManager() {
        return goodsCardManager;
    }

    /**
     * Inflates the progress layout once and reuses it, dismisses any visible popup, and builds a
     * new PopupWindow on each call. measure(0,0) measures with an unspecified size, so the
     * layout's natural height sizes the popup. The x offset centres the popup under the bar's
     * parent, e.g. a 1080px parent and a 600px popup give (1080-600)/2 = 240.
     */
    private void showProgressWindow() {
        if (progressLayout == null) {
            progressLayout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.aliwx_self_help_menu_click_progress_layout, null);
        }
        hideProgressWindow();
        progressLayout.measure(0,0);
        showProgressWindow = new PopupWindow(context);
        showProgressWindow.setContentView(progressLayout);
        showProgressWindow.setWidth(width);
        showProgressWindow.setHeight(progressLayout.getMeasuredHeight());
        showProgressWindow.setOutsideTouchable(false);
        showProgressWindow.setBackgroundDrawable(new BitmapDrawable());//设置一个空的背景
        //x坐标使动画在屏幕中间，y坐标不要挡住自己那一排。
        showProgressWindow.showAsDropDown(((ViewGroup)selfHelpMenuBar.getParent()),
                (((ViewGroup)selfHelpMenuBar.getParent()).getWidth() - showProgressWindow.getWidth())/2,
                yOffset);
    }
    private void hideProgressWindow() {
        if (showProgressWindow != null && showProgressWindow.isShowing()) {
            showProgressWindow.dismiss();
        }
    }
    /**
     * Adds params.eventBonding = {"clickNum": n} to the JSON in the action's data query parameter.
     * Nothing changes when the action or data is empty or data is not JSON. If data parses but has
     * no params, the URI is still rebuilt with data re-serialised unchanged. Every other parameter
     * is copied with all of its values.
     */
    private void addClickNumToAction(BaseMenuItem menuItem) {
        if (TextUtils.isEmpty(menuItem.getAction())) {
            return;
        }
        Uri targetUri = Uri.parse(menuItem.getAction());
        String data = targetUri.getQueryParameter("data");
        if (TextUtils.isEmpty(data)) {
            return;
        }
        JSONObject dataObj = null;
        try {
            dataObj = new JSONObject(data);
            if (dataObj.has("params")) {
                JSONObject paramsObj = dataObj.getJSONObject("params");
                JSONObject clickNumObj = new JSONObject();
                clickNumObj.put("clickNum", menuItem.getClickNum());
                paramsObj.put("eventBonding", clickNumObj);
            }
        } catch (JSONException jsonExp) {
            WxLog.e(TAG, "addClickNumToAction: " + jsonExp.toString());
        }
        if (dataObj !=null) {
            //为动作添加clickNum字段
            Uri.Builder builder = targetUri.buildUpon().clearQuery();
            for (String name : targetUri.getQueryParameterNames()) {
                if ("data".equals(name)) {
                    builder.appendQueryParameter(name, dataObj.toString());
                    continue;
                }
                for (String value : targetUri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value);
                }
            }
            menuItem.setAction(builder.build().toString());
        }
    }

    @Override
    public void onClick(BaseMenuItem menuItem) {
        hideProgressWindow();
        hideKeyboard();
        //TBS埋点
        TBSMenuEvent.doMenuClickTBS(IMUtil.getActivityPageName(context), menuItem, shopId);
        menuItem.setClickNum(menuItem.getClickNum()+1);
        addClickNumToAction(menuItem);
        String action = menuItem.getAction();
        if (!action.startsWith(DIAL_ACTION) && !action.startsWith(H5_OPEN)) {//电话和H5动作不显示进度提示
            showProgressWindow();
        }

        // For goods-list actions the manager, rather than the item, is handed to TaskReceiverMgr;
        // the manager exposes the item through getGoodsCardLoadParams.
        if (action.startsWith(GOODS_LIST_ACTION) || action.startsWith(GOODS_LIST_ACTION_WX)) {//这里只是做个特殊处理
            // Reference comparison: clicking a different BaseMenuItem object builds a new manager,
            // and with it a new thread pool; the chatting fragment serves as its UI callback.
            if (goodsCardManager == null || goodsCardManager.getGoodsCardLoadParams() != menuItem) {
                goodsCardManager = new GoodsCardManager(shopId, menuItem, chattingFragment);
            }
            // An action that already uses the second prefix does not contain the first and stays
            // as it is; storing the result on the item means later clicks already carry the second
            // prefix.
            action = action.replaceFirst(GOODS_LIST_ACTION, GOODS_LIST_ACTION_WX);
            menuItem.setAction(action);
            TaskReceiverMgr.getInstance().beginTask(context, 6, goodsCardManager, clickTaskRunnable);
        } else {
            //直接请求
            TaskReceiverMgr.getInstance().beginTask(context, 6, menuItem, clickTaskRunnable);
        }
    }
    /**
     * Passed to every beginTask call; dismisses the progress popup unless the activity is
     * finishing.
     */
    private Runnable clickTaskRunnable = new Runnable() {
        @Override
        public void run() {
            if (showProgressWindow != null && showProgressWindow.isShowing() && !context.isFinishing()) {
                showProgressWindow.dismiss();
            }
        }
    };
    /**
     * 从拨号动作中解析电话号码
     * @param action
     * @return
     */
    private String decodePhoneNumFromAction(String action) {
        if (TextUtils.isEmpty(action)) {
            return null;
        }
        Uri targetUri = Uri.parse(action);
        String phoneNum = targetUri.getQueryParameter("num");
        return phoneNum;
    }

    /**
     * True for a missing menu, or when the server time and the menu's last update differ by more
     * than the cache time while the network is up. With the default 300000 ms, a menu updated 6
     * minutes ago is refreshed and one updated 4 minutes ago is not; Math.abs also treats a last
     * update lying far enough in the future as stale.
     */
    public boolean needRequest(SelfHelpMenu menu) {
        if (menu == null) {
            return true;
        }
        long nowTime = mUserContext.getIMCore().getServerTime();
        if (Math.abs(nowTime - menu.getLastUpdateTime()) > getCacheTime(menu) && NetworkUtil.isNetworkAvailable(context)) {
            return true;
        }
        return false;
    }

    /**
     * Only the progress popup is dismissed; goods detail tasks are cancelled through
     * GoodsCardManager.stopLoadItemDetailTask.
     */
    public void destroy() {
        hideProgressWindow();
    }
    /**
     * Hides the soft keyboard using the focused view's window token and then clears focus; does
     * nothing when no view has focus.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = context.getCurrentFocus();
        if(view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            view.clearFocus();
        }
    }
    /**
     * A positive interval on the menu takes precedence; zero or a negative value falls back to
     * five minutes.
     */
    private long getCacheTime(SelfHelpMenu menu){
        return menu!=null && menu.getIntervalTime() > 0 ? menu.getIntervalTime() : QUERY_MENU_INTERNAL;
    }
}
