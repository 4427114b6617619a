/*
 * Shows one community circle, picked by the id passed in the launching intent. The screen has a
 * header with the circle's name, cover and follow toggle, up to two image banners, and a four-tab
 * pager of posts. onCreate reads the id and then builds the views. Every onResume picks a new
 * search hint and reloads the header from the server, and that load sets tagBean, which the follow
 * toggle depends on. All clicks go through onViewClicked. Following calls the server first and
 * changes the toggle only when the call succeeds, then sets RESULT_OK for a caller that used
 * startForResult.
 */
package com.evnotra.crazy.ui.communitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.CommunityCircleContentListActivityBinding;
import com.evnotra.crazy.entity.BBSTagTabs;
import com.evnotra.crazy.entity.CircleContentListBean;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseViewBindingActivity;
import com.evnotra.crazy.ui.communitys.adapter.CircleContentTabAdapter;
import com.evnotra.crazy.ui.communitys.search.CommunitySearchActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.PhoneBindHelper;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.view.xtablayout.TabSelectedAdapter;
import com.evnotra.lib.utilandview.view.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonElement;
import com.makeramen.roundedimageview.RoundedImageView;

import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子内容列表
 */
public class CircleContentListActivity extends BaseViewBindingActivity<CommunityCircleContentListActivityBinding> implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Intent extra key for the circle id. If the extra is missing, onCreate falls back to 0.
     */
    public static final String EXTRA_CID = "cid";

    /**
     * Set only when the config returns a non-null keyword, so it may still be null when handed to
     * the search screen.
     */
    public ConfigEntry.SearchAdKeyword searchAdKeyword;
    /**
     * Read in initUI. refreshSearchKeyword dereferences it, which works because onCreate runs
     * initUI before the first onResume.
     */
    public ConfigEntry config;
    public int circleId;
    /**
     * Replaced on every content load. It stays null until the first successful load, or whenever
     * the response has no tag, and while null the follow button does nothing.
     */
    public CircleContentListBean.TagBean tagBean;

    /**
     * Reports the tab's text with "tab" appended, so selecting "精华" sends "精华tab". Tabs without
     * text are not reported.
     */
    public final XTabLayout.OnTabSelectedListener tabSelectedListener = new TabSelectedAdapter() {

        @Override
        public void onTabSelected(XTabLayout.Tab tab) {
            CharSequence tabName = tab.getText();
            if (tabName != null) {
                AnalyticsEvents.reportEvent("quanzi_v8.1.0", "quanzi_home", String.format("%stab", tabName.toString()));
            }
        }
    };

    /**
     * A context that is not an Activity has no task to start into, so the new-task flag is added.
     */
    public static void start(Context context, int cid) {
        Intent intent = new Intent(context, CircleContentListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_CID, cid);
        context.startActivity(intent);
    }

    /**
     * The caller receives RESULT_OK once any follow or unfollow call on this screen has succeeded.
     */
    public static void startForResult(Activity activity, int cid, int requestCode) {
        Intent intent = new Intent(activity, CircleContentListActivity.class);
        intent.putExtra(EXTRA_CID, cid);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * When the bind helper returns true, the post editor is not opened. Otherwise the editor opens
     * preset to this circle.
     */
    private void sendPost() {
        if (PhoneBindHelper.checkAndShowBindDialog(getSupportFragmentManager())) {
            return;
        }
        CommunitySendPostNewActivity.launch(this, null, false, null, null, null, circleId);
    }

    @Override
    public void initUI() {
        // mutate() keeps the alpha change off other views that share the same drawable state. 191
        // of 255 is about 75% opacity.
        binding.tvCircleSearch.getBackground().mutate().setAlpha(191);
        config = CrazyApplication.getInstance().getCrazyConfig();

        // Tabs appear in list order. The third arguments, 1, 4, 3 and 2, are passed to the adapter
        // as given and do not set the order.
        List<BBSTagTabs.TagBean> tabList = new ArrayList<>();
        tabList.add(new BBSTagTabs.TagBean(circleId, "全部", 1));
        tabList.add(new BBSTagTabs.TagBean(circleId, "精华", 4));
        tabList.add(new BBSTagTabs.TagBean(circleId, "热门", 3));
        tabList.add(new BBSTagTabs.TagBean(circleId, "最新", 2));

        CircleContentTabAdapter adapter = new CircleContentTabAdapter(getSupportFragmentManager(), tabList);
        binding.vpCircleContent.setAdapter(adapter);
        // A limit of 4 keeps all four pages alive, so switching tabs does not rebuild them.
        binding.vpCircleContent.setOffscreenPageLimit(4);
        // The tab strip takes its titles from the adapter, so the selection listener is added only
        // after the tabs exist.
        binding.tlCircleContent.setupWithViewPager(binding.vpCircleContent);
        binding.tlCircleContent.addOnTabSelectedListener(tabSelectedListener);

        binding.appBarLayout.addOnOffsetChangedListener(this);

        // All buttons share onViewClicked. The onClick override does nothing.
        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.tvCircleSearch.setOnClickListener(this::onViewClicked);
        binding.ibCirclePost.setOnClickListener(this::onViewClicked);
        binding.tbCircleFollow.setOnClickListener(this::onViewClicked);
        binding.ivCircleSendPost.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initUI, because the tab beans and later server calls capture this id.
        circleId = getIntent().getIntExtra(EXTRA_CID, 0);

        initUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the header and follow state reload after the post
        // editor or search screen closes.
        refreshSearchKeyword();
        loadCircleContent();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_circle_search) {
            // searchAdKeyword may be null if the config never supplied one.
            CommunitySearchActivity.launch(this, null, searchAdKeyword);
        } else if (id == R.id.ib_circle_post) {
            sendPost();
            AnalyticsEvents.reportEvent("quanzi_v8.1.0", "quanzi_home", "右下角发帖");
        } else if (id == R.id.tb_circle_follow) {
            // The toggle flips itself on tap; put it back so it only changes once the server call
            // succeeds. tagBean stays null until the first content load succeeds, so taps on
            // follow before then are ignored.
            binding.tbCircleFollow.setChecked(!binding.tbCircleFollow.isChecked());
            if (tagBean != null) {
                followTag(!tagBean.isFollow(), tagBean);
            }
        } else if (id == R.id.iv_circle_send_post) {
            sendPost();
            AnalyticsEvents.reportEvent("quanzi_v8.1.0", "quanzi_home", "右上角发帖");
        }
    }

    /**
     * Each entry becomes an equal-weight, 70dp-tall rounded image. The first image gets a 6dp
     * right margin and each later one a 6dp left margin, so two entries end up 12dp apart. The
     * caller passes at most two entries.
     */
    public final void showEntries(List<CircleContentListBean.EntryBean> entries) {
        binding.llTag.setVisibility(View.VISIBLE);
        binding.llTag.removeAllViews();
        for (int i = 0; i < entries.size(); i++) {
            RoundedImageView imageView = new RoundedImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setCornerRadius(DensityUtil.dip2px(6));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, DensityUtil.dip2px(70));
            lp.weight = 1;
            if (i == 0) {
                lp.rightMargin = DensityUtil.dip2px(6);
            } else {
                lp.leftMargin = DensityUtil.dip2px(6);
            }
            imageView.setLayoutParams(lp);

            CircleContentListBean.EntryBean entry = entries.get(i);
            // The click handler captures this entry's own bean, so each image opens its own url.
            ImageLoader.getInstance().load(this, entry.icon, imageView, true);
            imageView.setOnClickListener(v -> openEntry(entry, v));
            binding.llTag.addView(imageView);
        }
    }

    public final void followTag(boolean isFollow, CircleContentListBean.TagBean tag) {
        // Sends the circle id, not the tag's id. On failure the toggle keeps the state
        // onViewClicked restored, because only onNext changes it.
        TServerImpl.toggleTagMe(this, isFollow, circleId)
                .compose(new LoadingTransformer<>(this, ""))
                .subscribe(new DialogErrorObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement jsonElement) {
                        ToastUtils.postShowShort(isFollow ? "已关注!" : "已取消关注!");
                        setResult(RESULT_OK);
                        super.onNext(jsonElement);
                        // The toast and result are set even if tag is null, but the toggle and the
                        // cached follow flag change only when a tag was given.
                        if (tag != null) {
                            tag.is_follow = isFollow ? 1 : 0;
                            binding.tbCircleFollow.setChecked(isFollow);
                            AnalyticsEvents.reportEvent("quanzi_v8.1.0", "quanzi_home", isFollow ? "加入圈子" : "退出圈子");
                        }
                    }
                });
    }

    public final void openEntry(CircleContentListBean.EntryBean bean, View v) {
        CommonActivity.openUrl(this, bean.url);
    }

    public final void loadCircleContent() {
        TServerImpl.getCircleContentList(this, circleId, 1, 1, 20)
                .subscribe(new DialogErrorObserver<CircleContentListBean>() {
                    @Override
                    public void onNext(@NonNull CircleContentListBean bean) {
                        List<CircleContentListBean.EntryBean> entries = bean.entry;
                        // Assigned even when null, which turns follow taps off until a later load
                        // returns a tag.
                        tagBean = bean.tag;

                        if (tagBean != null) {
                            binding.tvCircleName.setText(tagBean.tag_name);
                            binding.tbCircleFollow.setChecked(tagBean.isFollow());
                            ImageLoader.getInstance().load(CircleContentListActivity.this, tagBean.cover, binding.ivCircleBg, true);
                        }

                        if (entries != null && entries.size() > 0) {
                            if (entries.size() > 2) {
                                // subList is a view onto the response list, trimmed so that no
                                // more than two banners are built.
                                entries = entries.subList(0, 2);
                            }
                            showEntries(entries);
                        } else {
                            // An empty or missing entry list hides the banner row completely.
                            binding.llTag.setVisibility(View.GONE);
                        }

                        super.onNext(bean);
                    }
                });
    }

    public final void refreshSearchKeyword() {
        // A new random keyword is picked on each resume. When it is null, the previous hint text
        // and keyword are kept.
        ConfigEntry.SearchAdKeyword random = config.getRandomSearchAdKeyword();
        if (random != null) {
            binding.tvCircleSearch.setText(random.getContent());
            searchAdKeyword = random;
        }
    }
}
