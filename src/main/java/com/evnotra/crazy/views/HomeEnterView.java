/*
 * Fills a row of four home-screen entry tiles. In the recovery state, the tiles are fixed: local
 * icons and labels with in-app actions. Otherwise the last cached server response is shown first,
 * then a network request refreshes the cache and redraws the tiles. The pregnancy state chooses
 * between the huaiyun and beiyun lists, and each list item fills the tile at the same position.
 * Loading starts from the constructors, except in the layout editor, and loadHomeEnter can be
 * called again to refresh.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnotra.crazy.R;
import com.evnotra.crazy.daoimpl.CacheFactory;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.HomeEnterEntity;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.HttpObserver;
import com.evnotra.crazy.ui.baby.BabyVaccineActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.PeriodStateManager;
import app.util.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeEnterView extends LinearLayout {

    @BindView(R.id.rl_shiguan)
    RelativeLayout rl_shiguan;
    @BindView(R.id.iv_shiguan)
    ImageView iv_shiguan;
    @BindView(R.id.tv_shiguan)
    TextView tv_shiguan;
    @BindView(R.id.rl_expert)
    RelativeLayout rl_expert;
    @BindView(R.id.iv_expert)
    ImageView iv_expert;
    @BindView(R.id.tv_expert)
    TextView tv_expert;
    @BindView(R.id.rl_birth_exam)
    RelativeLayout rl_birth_exam;
    @BindView(R.id.iv_birth_exam)
    ImageView iv_birth_exam;
    @BindView(R.id.tv_birth_exam)
    TextView tv_birth_exam;
    @BindView(R.id.rl_store)
    RelativeLayout rl_store;
    @BindView(R.id.iv_store)
    ImageView iv_store;
    @BindView(R.id.tv_store)
    TextView tv_store;

    /**
     * Used for image loading, the network call and click routing after construction.
     */
    private Context mContext;
    /**
     * Read only when the fourth recovery tile is clicked, so it can be set before or after
     * loading.
     */
    private View.OnClickListener allFunctionClickListener;

    public HomeEnterView(Context context) {
        super(context);
        init(context);
    }

    public HomeEnterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeEnterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HomeEnterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        View view = inflate(context, R.layout.l_home_enter, this);
        ButterKnife.bind(this, view);
        if (!isInEditMode()) {
            loadHomeEnter();
        }
    }

    public void loadHomeEnter() {
        // The recovery state skips both the cache and the network, so server entries never replace
        // the fixed tiles.
        if (PeriodStateManager.getInstance().getState().isRecoveryState()) {
            setUpViewInRecoverStage();
            return;
        }

        // 1. 读取本地的缓存解析显示
        String lastEnter = CacheFactory.getInstance().getJson(ApiUrls.HOME_ENTER);
        try {
            if (!TextUtils.isEmpty(lastEnter)) {
                // The cache may hold either a bare entity or one wrapped in a "data" envelope.
                // optString returns an empty string when the key is absent, which selects the bare
                // form that onNext writes.
                String data = new JSONObject(lastEnter).optString("data");
                if (TextUtils.isEmpty(data)) {
                    HomeEnterEntity entity = JsonUtils.fromJson(lastEnter, HomeEnterEntity.class);
                    handleData(entity);
                } else {
                    handlerJsonResult(lastEnter);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 2. 请求网络最新的入口
        HttpApi.getHomeEnter(mContext).subscribe(new HttpObserver<HomeEnterEntity>() {
            // Left empty, so on failure the tiles from the cache, if any, stay as they are.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(HomeEnterEntity homeEnterEntity) {
                // A null response hides the whole row.
                if (homeEnterEntity != null) {
                    String json = JsonUtils.toJson(homeEnterEntity);
                    // 如果请求网络成功，保存新的json，并显示
                    CacheFactory.getInstance().saveJson(ApiUrls.HOME_ENTER, json);
                    if (PeriodStateManager.getInstance().getState().isPregnant()) {
                        setUpView(homeEnterEntity.getHuaiyun());
                    } else {
                        setUpView(homeEnterEntity.getBeiyun());
                    }
                } else {
                    //没有返回"首页入口"时设置为不显示
                    setVisibility(GONE);
                }
            }
        });
    }

    private void handleData(HomeEnterEntity homeEnterEntity) {
        // Hides the row when the bare cached form parses to null.
        if (homeEnterEntity == null) {
            setVisibility(GONE);
            return;
        }
        if (PeriodStateManager.getInstance().getState().isPregnant()) {
            setUpView(homeEnterEntity.getHuaiyun());
        } else {
            setUpView(homeEnterEntity.getBeiyun());
        }
    }

    /**
     * Parses the enveloped form. A null envelope or null data leaves the current tiles untouched,
     * and parse errors are only logged.
     */
    private void handlerJsonResult(String json) {
        try {
            if (TextUtils.isEmpty(json)) {
                setVisibility(GONE);
                return;
            }
            BaseFiled<HomeEnterEntity> baseFiled = JsonUtils.fromJson(json,
                    new TypeToken<BaseFiled<HomeEnterEntity>>() {
                    }.getType());
            if (baseFiled != null && baseFiled.data != null) {
                if (PeriodStateManager.getInstance().getState().isPregnant()) {
                    setUpView(baseFiled.data.getHuaiyun());
                } else {
                    setUpView(baseFiled.data.getBeiyun());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void setUpView(List<HomeEnterEntity.HomeEnterBean> list) {
        try {
            // Visibility depends only on whether the list is empty. Each slot then handles its own
            // item, so a short list can leave later slots blank inside a visible row.
            if (list == null || list.size() == 0) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }
            // The index fixes the slot: item 0 goes to the first tile, item 3 to the fourth. Any
            // items past index 3 are not shown.
            HomeEnterEntity.HomeEnterBean item0 = DialogUtils.getItemSafely(list, 0);
            setHomeEnter(item0, iv_shiguan, tv_shiguan, rl_shiguan, "首页配置1", 1);
            HomeEnterEntity.HomeEnterBean item1 = DialogUtils.getItemSafely(list, 1);
            setHomeEnter(item1, iv_expert, tv_expert, rl_expert, "首页配置2", 2);
            HomeEnterEntity.HomeEnterBean item2 = DialogUtils.getItemSafely(list, 2);
            setHomeEnter(item2, iv_birth_exam, tv_birth_exam, rl_birth_exam, "首页配置3", 3);
            HomeEnterEntity.HomeEnterBean item3 = DialogUtils.getItemSafely(list, 3);
            setHomeEnter(item3, iv_store, tv_store, rl_store, "首页配置4", 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * position is used only in the analytics category and title only as the route title. For
     * example, position 2 in the pregnant state logs "怀孕服务入口2".
     */
    private void setHomeEnter(final HomeEnterEntity.HomeEnterBean item, ImageView iv, TextView tv, RelativeLayout rl, final String title, final int position) {
        // Only the icon and text are hidden; the old click listener on rl is cleared.
        if (item == null) {
            tv.setVisibility(GONE);
            iv.setVisibility(GONE);
            // Without clearing it, an empty slot would still open the link of the item that was
            // there before.
            rl.setOnClickListener(null);
            return;
        }
        tv.setVisibility(VISIBLE);
        iv.setVisibility(VISIBLE);

        tv.setText(item.getTitle());
        // The default drawable is passed to the loader along with the URL.
        ImageLoader.getInstance().loadImage(mContext, item.getPic(), iv, R.drawable.home_img_entrancedefault);
        rl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder category;
                // The state is read at click time, not at bind time, so the category follows any
                // state change since the tiles were drawn.
                if (PeriodStateManager.getInstance().getState().isPregnant()) {
                    category = new StringBuilder("怀孕服务入口");
                } else {
                    category = new StringBuilder("备孕服务入口");
                }
                category.append(position);
                AnalyticsEvents.onEvent("首页V3", "首页", category.toString());
                // The item is captured by this listener, so each tile routes to the link of the
                // item it was bound with.
                AdJumpUtils.handleRoute(mContext, item.getLink(), title);
            }
        });
    }

    /**
     * Makes the row visible and overwrites all four tiles, including any shown from an earlier
     * server result.
     */
    private void setUpViewInRecoverStage() {
        setVisibility(VISIBLE);

        setHomeEnter(iv_shiguan, R.drawable.nurse_icon_tab_askdr, tv_shiguan, "问医生", rl_shiguan, view -> {
            AnalyticsEvents.onEvent("产后恢复", "首页入口", "问医生-产后");
            CommonActivity.launchWebView(getContext(), ApiUrls.ASK_DOCTOR);
        });

        setHomeEnter(iv_expert, R.drawable.nurse_icon_tab_memeda, tv_expert, "宝宝相册", rl_expert, view -> {
            CommonActivity.launchWebView(getContext(), "https://articles.example/baby-album");
            AnalyticsEvents.onEvent("产后恢复", "首页入口", "宝宝相册-产后");
        });

        setHomeEnter(iv_birth_exam, R.drawable.nurse_icon_tab_vaccine, tv_birth_exam, "宝宝疫苗", rl_birth_exam, view -> {
            BabyVaccineActivity.launch(mContext);
            AnalyticsEvents.onEvent("产后恢复", "首页入口", "疫苗-产后");
        });

        // The fourth tile logs its event even when no external listener is set, and then does
        // nothing more.
        setHomeEnter(iv_store, R.drawable.home_icon_server_all, tv_store, "全部", rl_store, view -> {
            AnalyticsEvents.onEvent("产后恢复", "首页入口", "全部工具-产后");
            if (allFunctionClickListener != null) {
                allFunctionClickListener.onClick(view);
            }
        });
    }

    /**
     * Unlike the item-based overload, this takes a local drawable resource and a ready-made
     * listener, and always shows the icon and text.
     */
    private void setHomeEnter(ImageView iv, int ivRes, TextView tv, String text, View layout, OnClickListener listener) {
        iv.setImageResource(ivRes);
        iv.setVisibility(VISIBLE);

        tv.setText(text);
        tv.setVisibility(VISIBLE);

        layout.setOnClickListener(listener);
    }

    public void setAllFunctionClickListener(OnClickListener onClickListener) {
        this.allFunctionClickListener = onClickListener;
    }

}
