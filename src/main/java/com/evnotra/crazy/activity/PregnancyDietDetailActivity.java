/*
 * Shows one food's pregnancy diet detail for the DietItem passed in the intent, and can share it.
 * A network check made once in onCreate decides whether the detail is fetched from the server by
 * the item's code or read from local storage; an unusable server answer also falls back to the
 * local copy. Either source ends in setDietView, which sizes the header picture and rebuilds the
 * text nodes, each built by getSingleNode.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.ShareCrazy;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.diet.DietDetailQuery;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.DietDetailItem;
import com.evnotra.crazy.entity.DietItem;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtils;
import app.util.AppInfoUtil;
import app.util.ViewUtils;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * 孕期饮食_详情
 **/
public class PregnancyDietDetailActivity extends BaseFragmentActivity {

    private LinearLayout ll_node;
    private ImageView iv_img;
    private DietItem mDietItem;// 饮食的简要介绍，详情按其code获取
    /**
     * Sampled once in onCreate; both loading and sharing use this snapshot, so later connectivity
     * changes are not noticed.
     */
    private boolean isNetworkAva = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_pregnancy_diet_detail);
        isNetworkAva = AppInfoUtil.isNetworkAvailable(this);
        getIntentData();
        initUI();
        getDietDetail();
    }

    private void getIntentData() {
        // May be null if the extra is missing; initUI, shareDiet and both loaders check for that.
        mDietItem = (DietItem) getIntent().getSerializableExtra("extra_data");
    }

    @Override
    public void onBackPressed() {
        // Closes directly through finish() rather than the default back handling.
        finish();
    }

    @Override
    public void initUI() {
        setTopBar();
        if (mDietItem != null) {
            setTopBarTitle(mDietItem.title);
        }
        Button btnShare = ViewUtils.findView(this, R.id.btn_title_right);
        btnShare.setVisibility(View.VISIBLE);
        btnShare.setOnClickListener(this);
        btnShare.setText("");
        btnShare.setBackgroundResource(R.drawable.common_btn_share_selector);

        iv_img = ViewUtils.findView(this, R.id.iv_img);
        ll_node = ViewUtils.findView(this, R.id.ll_node);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_right://分享
                shareDiet();
                break;
        }
    }

    private void shareDiet() {

        // Sharing needs the network and a non-zero code, since the share link is built from
        // DIET_SHARE followed by the code.
        if (!isNetworkAva || mDietItem == null || mDietItem.code == 0)//容错：无网络或数据为空时不分享
            return;

        String title = "孕妇可以吃" + mDietItem.title + "吗?";
        String url = ApiUrls.DIET_SHARE + mDietItem.code;
        String content = "怀孕期间的女性注意啦，饮食可能会影响胎儿的成活率和发育情况喔";
        ShareCrazy.showShareDialog(PregnancyDietDetailActivity.this, title, content, mDietItem.thumb, url, "");

    }

    /**
     * 获取饮食详情
     **/
    private void getDietDetail() {
        // The choice is made from the onCreate snapshot, so offline starts never try the server.
        if (isNetworkAva) {
            getNetDietDetail();
        } else {
            getLocalDietDetail();
        }
    }

    private void getNetDietDetail() {
        if (mDietItem != null) {
            DefineProgressDialog progessDialog = DialogUtils.createProgressDialog(this, "数据加载中");
            new HttpRequestTask(progessDialog).execute(this, new HttpCallback2() {
                @Override
                public String requestHttp() {
                    Map<String, String> paramMap = new ArrayMap<String, String>(1);
                    // The server is asked for the detail by the item's numeric code, sent as a
                    // string.
                    paramMap.put("id", String.valueOf(mDietItem.code));
                    return HttpClientUtils.getInstance(PregnancyDietDetailActivity.this).doGet(ApiUrls.DIET_DETAIL, paramMap);
                }

                @Override
                public void onSuccess(String json) {
                    try {
                        BaseFiled<DietDetailItem> fromJson = JsonUtils.fromJson(json, new TypeToken<BaseFiled<DietDetailItem>>() {
                        }.getType());
                        // JsonUtils.fromJson returns null for an answer it cannot parse.
                        if (fromJson != null && fromJson.data != null) {
                            setDietView(fromJson.data);
                        } else {
                            // A parsed answer without data counts as a failure too and falls back
                            // to the stored copy.
                            getLocalDietDetail();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception while parsing or building the view also falls back to the
                        // stored copy.
                        getLocalDietDetail();
                    }
                }
            });
        }
    }

    /**
     * 获取本地存储的饮食详情
     **/
    private void getLocalDietDetail() {
        if (mDietItem != null) {
            // Nothing is drawn when the local lookup finds no detail, leaving the screen empty.
            DietDetailItem dietDetailItem = DietDetailQuery.loadDietDetail(this, mDietItem);
            if (dietDetailItem != null) {
                setDietView(dietDetailItem);
            }
        }
    }

    /**
     * 更新UI
     **/
    private void setDietView(DietDetailItem item) {
        if (item != null) {
            // The picture spans the screen width at a 12:5 ratio, e.g. 1080 px wide gives
            // 1080*5/12 = 450 px high.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.getScreenWidth(this), DensityUtil.getScreenWidth(this) * 5 / 12);
            iv_img.setLayoutParams(lp);
            iv_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The picture comes from the intent item's thumb, not from the fetched detail, with
            // the same placeholder for loading, empty and error states.
            ImageLoader.getInstance().load(mDietItem.thumb).cacheInMemory(true).cacheOnDisk(true).loadingImage(R.drawable.integral_img_commodity_default).emptyImage(R.drawable.integral_img_commodity_default).errorImage(R.drawable.integral_img_commodity_default).display(iv_img, null);

            // Cleared first so each call rebuilds the nodes from scratch rather than appending to
            // earlier ones.
            ll_node.removeAllViews();
            // The header node passes an empty subtitle, so its subtitle row is hidden.
            ll_node.addView(getSingleNode(item.title, "", item.sub_title));
            // A null or empty node list leaves only the header node.
            if (item.node_list != null && item.node_list.size() > 0) {
                for (DietDetailItem.DietNode node : item.node_list) {
                    ll_node.addView(getSingleNode(node.title, node.sub_title, node.content));
                }
            }
        }
    }

    private View getSingleNode(String title, String subTitle, String content) {
        View v = LayoutInflater.from(this).inflate(R.layout.item_diet_node, null);
        TextView tv_title = (TextView) ViewUtils.findView(v, R.id.tv_title);
        TextView tv_subtitle = (TextView) ViewUtils.findView(v, R.id.tv_subtitle);
        TextView tv_content = (TextView) ViewUtils.findView(v, R.id.tv_content);
        tv_title.setText(title);
        if (TextUtils.isEmpty(subTitle)) {
            tv_subtitle.setVisibility(View.GONE);
        } else {
            tv_subtitle.setVisibility(View.VISIBLE);
            // Subtitle codes "1", "2" and "3" become the labels can eat, cannot eat and eat with
            // caution with matching icons; any other text is shown as is with no icon.
            if (subTitle.equals(String.valueOf(1))) {
                tv_subtitle.setText("能吃");
                tv_subtitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.common_icon16_allow), null, null, null);
            } else if (subTitle.equals(String.valueOf(2))) {
                tv_subtitle.setText("不能吃");
                tv_subtitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.common_icon16_forbid), null, null, null);
            } else if (subTitle.equals(String.valueOf(3))) {
                tv_subtitle.setText("慎吃");
                tv_subtitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.common_icon16_attention), null, null, null);
            } else {
                tv_subtitle.setText(subTitle);
                tv_subtitle.setCompoundDrawables(null, null, null, null);
            }
        }
        tv_content.setText(content);
        return v;
    }

}
