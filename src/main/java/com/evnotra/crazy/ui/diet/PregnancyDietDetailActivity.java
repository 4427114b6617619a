/*
 * Shows the detail page for one diet item passed in through the intent. The page has a zoomable
 * header with image, title, alias and a buy button, a list of detail nodes with an optional
 * advertisement, and a title bar that fades in as the header scrolls away. onCreate reads network
 * availability once and builds the views in initUI. It then fetches the detail from the server, or
 * from the local query when offline. Either path ends in updataDietView, which sets buyFoodUrl for
 * the buy button and fills the adapter. initUI must run first because it creates ibBuy, which
 * updataDietView uses.
 */
package com.evnotra.crazy.ui.diet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.ShareCrazy;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.DietDetailItem;
import com.evnotra.crazy.entity.DietItem;
import com.evnotra.crazy.https.DialogObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.views.PullZooInListView;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.AppInfoUtil;
import app.util.ViewUtils;

import java.util.ArrayList;

/**
 * description:孕期吃饭详情页
 */

public class PregnancyDietDetailActivity extends BaseFragmentActivity {
    @BindView(R.id.btn_back)
    ImageButton ibBack;
    @BindView(R.id.btn_title_right)
    Button btnTitleRight;
    @BindView(R.id.view_line_bottom)
    View vBottomLine;
    @BindView(R.id.rl_title)
    View rlTitle;
    @BindView(R.id.rl_title_real)
    RelativeLayout rlTitleReal;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pzil_diet)
    PullZooInListView pzilDiet;

    /**
     * Null when the intent lacks the extra; every loading and sharing path then returns early.
     */
    private DietItem mDietItem;
    /**
     * Set by updataDietView; until then, tapping the buy button does nothing.
     */
    private String buyFoodUrl;
    private DietDetailAdapter dietDetailAdapter;

    /**
     * Read once in onCreate, so a later change in connectivity neither switches the loading path
     * nor re-enables sharing.
     */
    private boolean isNetworkAva = true;
    /**
     * Assigned in setupHeadView only when mDietItem is non-null. updataDietView depends on this,
     * and it is reached only when mDietItem is non-null as well.
     */
    private View ibBuy;

    /**
     * A null item is ignored, so callers need no check. The item travels as a Serializable extra
     * under extra_data, which onCreate reads back.
     */
    public static void launch(Context context, @Nullable DietItem dietItem) {
        if (dietItem == null) {
            return;
        }
        Intent intent = new Intent(context, PregnancyDietDetailActivity.class);
        intent.putExtra("extra_data", dietItem);
        if (!(context instanceof Activity)) {//如果不是Activity，比如ApplicationContext,则需要加上下面的flag
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_pregnancy_diet_detail);
        ButterKnife.bind(this);
        isNetworkAva = AppInfoUtil.isNetworkConnected(this);
        mDietItem = (DietItem) getIntent().getSerializableExtra("extra_data");
        initUI();
        getDietDetail();
    }

    @Override
    public void initUI() {
        setTopBar();
        // Fixes the back button at 36 by 44 dp, replacing its previous layout params along with
        // any position rules they held.
        ibBack.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtil.dip2px(36), DensityUtil.dip2px(44)));
        if (mDietItem != null) {
            setTopBarTitle(mDietItem.title);
        }
        //分享按钮初始化
        btnTitleRight.setVisibility(View.VISIBLE);
        btnTitleRight.setOnClickListener(this);
        // Clearing the text leaves only the share drawable visible.
        btnTitleRight.setText("");
        btnTitleRight.setBackgroundResource(R.drawable.common_btn_share_bbg_sel);
        Tools.setCompactLayoutParams(btnTitleRight);
        // Makes the inner bar transparent so that the rlTitle background set in setTitleLayout is
        // what shows.
        rlTitleReal.setBackgroundColor(0);

        //初始化listView
        final View headView = LayoutInflater.from(this).inflate(R.layout.l_diet_detail_headview, pzilDiet, false);
        ImageView ivHeadBg = ViewUtils.findView(headView, R.id.iv_head_bg);
        // The header image is three quarters of the screen width tall; for example, 1080 px wide
        // gives 810 px. The same height is also passed to setImageBig.
        int bgHeight = DensityUtil.getScreenWidth() * 3 / 4;
        ivHeadBg.setLayoutParams(new LinearLayout.LayoutParams(-1, bgHeight));
        ivHeadBg.setScaleType(ImageView.ScaleType.CENTER_CROP);//设置填满的属性
        setupHeadView(headView);
        // The header and footer are added before setAdapter and are marked as not selectable.
        pzilDiet.addHeaderView(headView, null, false);
        pzilDiet.setImageBig(ivHeadBg, bgHeight);
        pzilDiet.addFooterView(getFooterView(), null, false);
        dietDetailAdapter = new DietDetailAdapter(this);
        pzilDiet.setAdapter(dietDetailAdapter);

        //listView的标题栏透明度监听
        pzilDiet.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //不用管
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                float alpha;
                // As the header scrolls off, its top runs from 0 down to minus its height, so
                // alpha rises from 0 to 1. For example, height 600 and top -150 give 0.25. Once
                // the header is no longer the first child, the bar is fully opaque. The height
                // check avoids dividing by zero before layout.
                if (view.getChildAt(0) == headView && headView.getHeight() > 0) {
                    alpha = -headView.getTop() / (headView.getHeight() * 1.0f);//0~1
                } else {
                    alpha = 1.0f;
                }
                setTitleLayout(alpha);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setupHeadView(View headView) {
        if (mDietItem != null) {
            ImageView ivHeadBg = ViewUtils.findView(headView, R.id.iv_head_bg);
            ImageLoader.getInstance().loadImagePlaceholder(this, mDietItem.thumb, ivHeadBg,
                    R.drawable.integral_img_commodity_default);
            ((TextView) ViewUtils.findView(headView, R.id.tv_title)).setText(mDietItem.title);
            ((TextView) ViewUtils.findView(headView, R.id.tv_sub_title)).setText("别名: " + (TextUtils.isEmpty(mDietItem.sub_title) ? "无" : mDietItem.sub_title));
            // The reference is kept so updataDietView can show or hide the button; taps before a
            // URL arrives are ignored.
            ibBuy = ViewUtils.findViewOnClick(headView, R.id.ib_buy, v -> {
                if (!TextUtils.isEmpty(buyFoodUrl)) {
                    CommonActivity.openUrl(getContext(), buyFoodUrl);
                }
            });

        }
    }

    /**
     * A blank row 72 dp tall that leaves space after the last node.
     */
    private View getFooterView() {
        Space space = new Space(this);
        space.setLayoutParams(new AbsListView.LayoutParams(-1, DensityUtil.dip2px(72)));
        return space;
    }

    //标题显示动画与标题颜色改变设置
    private void setTitleLayout(float alpha) {
        //避免无效调用
        if (Tools.isEqual(tvTitle.getAlpha(), alpha)) {
            return;
        }
        tvTitle.setAlpha(alpha);
        vBottomLine.setAlpha(alpha);
        //设置下标题栏背景
        if (alpha == 0) {
            rlTitle.setBackgroundResource(R.drawable.bg_title_bar_gradient);
        } else {
            rlTitle.setBackgroundColor(Color.argb((int) (255 * alpha), 0xff, 0xff, 0xff));
        }
        // The buttons cross-fade between two styles. Below 0.5 the dark-backed icons fade from 1
        // to 0, and above it the plain icons fade from 0 to 1. For example, 0.25 gives the dark
        // style at 0.5, and 0.75 gives the plain style at 0.5.
        if (alpha < 0.5) {
            ibBack.setBackgroundResource(R.drawable.common_btn_back_blackbg);
            ibBack.setAlpha(1.0f - alpha * 2);
            btnTitleRight.setBackgroundResource(R.drawable.common_btn_share_bbg_sel);
            btnTitleRight.setAlpha(1.0f - alpha * 2);
        } else {
            ibBack.setBackgroundResource(R.drawable.btn_back_selector);
            ibBack.setAlpha((alpha - 0.5f) * 2);
            btnTitleRight.setBackgroundResource(R.drawable.common_btn_share_selector);
            btnTitleRight.setAlpha((alpha - 0.5f) * 2);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_title_right:
                shareDiet();
                break;
        }
    }

    //分享页面
    //网络异常或者code为0 时不能分享

    private void shareDiet() {
        if (!isNetworkAva) {
            return;
        }
        if (mDietItem == null || mDietItem.code == 0) {
            return;
        }
        // The shared link is UrlConfig.foodUrl with the item's code appended; for example, code 15
        // appends "15". The site URL is left empty.
        String title = "孕妇可以吃" + mDietItem.title + "吗?";
        String text = "怀孕期间的女性注意啦，饮食可能会影响胎儿的成活率和发育情况喔";
        String imageUrl = mDietItem.thumb;
        String url = UrlConfig.foodUrl + mDietItem.code;
        String siteUrl = "";
        ShareCrazy.showShareDialog(this, title, text, imageUrl, url, siteUrl);
    }

    private void getDietDetail() {
        // The choice depends on the network state captured in onCreate.
        if (isNetworkAva) {
            getNetDietDetail();
        } else {
            getLocalDietDetail();
        }
    }

    private void getNetDietDetail() {
        if (mDietItem == null) {
            return;
        }
        // DialogObserver ties a dialog with the loading message to the request; results arrive in
        // onNext and are passed to updataDietView.
        HttpApi.fetchDietDetail(this, mDietItem.code)
                .compose(new DialogObserver(this, "数据加载中"))
                .subscribe(new ProgressSingleObserver<DietDetailItem>() {
                    @Override
                    public void onNext(DietDetailItem dietDetailItem) {
                        updataDietView(dietDetailItem);
                    }
                });
    }

    private void getLocalDietDetail() {
        if (mDietItem == null) {
            return;
        }
        // A null result leaves the page as initUI built it, with an empty list and the buy button
        // in its inflated state.
        DietDetailItem dietDetailItem = DietDetailQuery.loadDietDetail(this, mDietItem);
        if (dietDetailItem != null) {
            updataDietView(dietDetailItem);
        }
    }

    //比如查询不到引起的无数据情况,这里即使数据为空也不更新UI
    private void updataDietView(@NonNull DietDetailItem dietDetailItem) {
        // The buy button becomes INVISIBLE, which keeps its space, when no URL is returned.
        buyFoodUrl = dietDetailItem.getBuyUrl();
        //购买此食品的按钮
        ibBuy.setVisibility(TextUtils.isEmpty(buyFoodUrl) ? View.INVISIBLE : View.VISIBLE);
        //结点显示
        if (Tools.isNotEmpty(dietDetailItem.node_list)) {
            // Works on a copy, so inserting the ad leaves the item's own node_list unchanged.
            ArrayList<DietDetailItem.DietNode> nodes = new ArrayList<>(dietDetailItem.node_list);
            //当有广告时，需要在msg的前两条后插入广告条目
            if (dietDetailItem.hasFoodAdExists()) {
                // The index is capped by the list size. With five nodes the ad goes to index 2,
                // after the first two; with one node it is appended at index 1.
                nodes.add(Math.min(nodes.size(), 2), dietDetailItem.food_ad.toAdNode());
            }
            dietDetailAdapter.addAll(nodes, true);
        }
    }
}
