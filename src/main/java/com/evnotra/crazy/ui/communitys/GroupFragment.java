/*
 * Builds the community home screen: a column of the user's own groups, a column of all groups
 * arranged by category, config-driven entry links, and optional native ads in two categories.
 * loadData starts every section together. The two group loaders share a reference-counted loading
 * spinner and cache their last non-empty result, so a view rebuild can redraw from memory. Follow
 * toggles on the all-groups rows call the server and then refresh the user's groups. onResume
 * compares the current user id, pregnancy flag and ovulation day with values taken earlier, and
 * reloads when any of them changed or when the user's group data is older than two hours.
 */
package com.evnotra.crazy.ui.communitys;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.AdView;
import com.baidu.mobads.BaiduNativeAdPlacement;
import com.baidu.mobads.BaiduNativeH5AdView;
import com.baidu.mobads.BaiduNativeH5AdViewManager;
import com.evnotra.bury.BuryUtils;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.BbsGroupBinding;
import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Pregnancy;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.GroupAreaEntity;
import com.evnotra.crazy.entity.PeriodInfoEx;
import com.evnotra.crazy.entity.PersonalInformation;
import com.evnotra.crazy.entity.PregnancyStage;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.HttpObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.MyDataActivity;
import com.evnotra.crazy.utils.AdJumpUtils;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.FragmentUtil;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.OnScrollDirectionChangeListener;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.PregnancyUtil;
import com.evnotra.crazy.utils.ScrollAnimUtil;
import com.evnotra.crazy.utils.ScrollUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.UserManager;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.ads.NativeAdCallback;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.utils.StringUtil;
import app.util.ToastUtils;
import app.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import hirondelle.date4j.DateTime;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupFragment extends Fragment implements View.OnClickListener {
    /**
     * Two hours in milliseconds: 2 × 3600 × 1000 = 7,200,000. hasMyGroupDataExpired compares the
     * time since myGroupLoadTime against this value.
     */
    private static final long MYGROUP_MAX_AGE = 2 * 3600 * 1000;
    /**
     * Request code passed to CommunityPostListActivity.launchForResult; onActivityResult reloads
     * everything when a result with this code comes back RESULT_OK.
     */
    public static final int REQUEST_CODE_ADD_TO_FAV_GROUP = 1024;
    private BbsGroupBinding mViewBinding;
    private AdView mAdView;
    private View rootView;
    private DefineProgressDialog progressDialog;
    private Animation rotateAnim;
    private SPUtil spfUtil;
    //个人信息
    private PersonalInformation personalInformation = SPUtil.getInstance().getPersonalInformation();
    /**
     * Time of the last successful fetch of the user's groups. It is set in onCreate as well, so
     * the two-hour expiry counts from fragment creation until the first response arrives.
     */
    private long myGroupLoadTime = 0;
    //用于判断状态改变(切换了账号或经期/怀孕状态改变)
    boolean isInPregn = false;
    /**
     * User id taken in onCreateView; hasUserStateChanged compares it with the current uid.
     */
    int oldUserId = 0;
    private RelativeLayout rlBaiduAd;
    /**
     * Follow checkboxes of the all-groups section, keyed by group fid. childGroup2View fills the
     * map, handlerAllGroup clears it before rebuilding, and handlerMyGroup ticks entries whose fid
     * is among the user's groups.
     */
    private SparseArray<CheckBox> follewCheckBoxs; //关注相关
    /**
     * Last non-empty all-groups response. When it is present, a reload draws from it instead of
     * calling the network.
     */
    private List<BigGroupEntry> cachedAllGroups;
    /**
     * Last my-groups response, reused the same way. onResume sets it to null to force a fresh
     * fetch.
     */
    private List<MyGroup> cachedMyGroups;
    private NativeExpressAD nativeExpressAD;
    /**
     * Ad view currently on screen; it is destroyed before a newly loaded one replaces it.
     */
    private NativeExpressADView nativeExpressADView;

    /**
     * Ovulation day seen at the last check. hasOvulateDayChanged replaces it on every call, so
     * each change is reported once.
     */
    private DateTime oldOvulateDateTime; //用于判断状态改变(切换了账号或经期/怀孕状态改变)

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Components that do not depend on the view are created once here. onCreateView may run
        // again for the same fragment instance and reuses them.
        progressDialog = DialogUtils.createProgressDialog(getActivity(), null);
        spfUtil = SPUtil.getInstance();
        rotateAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.progress_rotate);
        // Starting the clock here keeps onResume from treating the data as expired before the
        // first fetch.
        myGroupLoadTime = System.currentTimeMillis();
        follewCheckBoxs = new SparseArray<>(22);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Baseline user id, pregnancy flag and ovulation day are captured here. onResume compares
        // against them to decide whether to reload.
        oldUserId = spfUtil.getUid();
        mViewBinding = DataBindingUtil.inflate(inflater, R.layout.f_bbs_group, container, false);
        rootView = mViewBinding.getRoot();

        isInPregn = UserManager.getInstance().getUserStatus().isPregnant();
        if (UserManager.getInstance().getUserStatus().periodInfoEx != null) {
            oldOvulateDateTime = UserManager.getInstance().getUserStatus().periodInfoEx.ovalute;
        }

        setPostButtonAnimation();

        mViewBinding.communityPost.setOnClickListener(this);
        mViewBinding.llError.setOnClickListener(this);

        // Posting defers the first load until the view is attached and laid out, after this method
        // has returned rootView.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                // true lets both group loaders use their caches, which makes recreating the view
                // cheap.
                loadData(true);
            }
        });
        return rootView;
    }

    private void setPostButtonAnimation() {
        // Hides or shows the floating post button according to scroll direction.
        ScrollUtil.setOnScrollDirectionChangeListener(mViewBinding.scrollView, new OnScrollDirectionChangeListener() {
            @Override
            public void onScrollDirectionChange(int scrollY) {
                ScrollAnimUtil.animateByScrollDirection(mViewBinding.communityPost, scrollY);
            }
        });
    }

    private void loadData(boolean reload) {
        // All sections start loading together and finish independently. Only the two group loaders
        // touch the shared spinner counter.
        mViewBinding.recommendView.getRecommends();
        mViewBinding.advertiseView.showAdvertise("forumHome");
        loadMyGroupData(reload);
        loadAllGroupData(reload);
        loadBbsEntry();
    }

    private void loadBbsEntry() {
        // Parses the entry config saved in preferences on every call. Each entry becomes a row
        // with an icon and a title that opens its URL in a web view; with no entries, the title
        // and divider are hidden.
        String bu = SPUtil.getInstance().getConfigEntryJson();
        Gson gson = new Gson();
        ConfigEntry configEntry = gson.fromJson(bu, ConfigEntry.class);
        List<ConfigEntry.BBSEntry> bbsEntries = configEntry.bbs_entry;
        mViewBinding.llBbsEntry.removeAllViews();
        if (bbsEntries != null && bbsEntries.size() > 0) {
            mViewBinding.bbsEntryTitle.setVisibility(View.VISIBLE);
            mViewBinding.bbsEntryDivider.setVisibility(View.VISIBLE);
            for (ConfigEntry.BBSEntry bbsEntry : bbsEntries) {
                // With attachToRoot set to true, inflate returns the parent rather than the new
                // row. The row is therefore read back as the last child of llBbsEntry.
                LayoutInflater.from(getActivity()).inflate(R.layout.list_item, mViewBinding.llBbsEntry, true);
                LinearLayout linearLayout = (LinearLayout) mViewBinding.llBbsEntry.getChildAt(mViewBinding.llBbsEntry.getChildCount()-1);
                ImageView ivIcon = linearLayout.findViewById(R.id.iv_icon);
                TextView tvName = linearLayout.findViewById(R.id.tv_name);
                Glide.with(getActivity().getApplicationContext()).load((bbsEntry.getIcon())).into((ivIcon));
                tvName.setText( bbsEntry.getTitle());
                linearLayout.setOnClickListener(v -> {
                    CommonActivity.openUrl(getActivity().getApplicationContext(), bbsEntry.getUrl());
                });
            }
        } else {
            mViewBinding.bbsEntryTitle.setVisibility(View.GONE);
            mViewBinding.bbsEntryDivider.setVisibility(View.GONE);
        }
    }

    public void showLoadingView() {
        // Reference-counted spinner that uses the layout's tag as the counter. Every call
        // increments it; the first call also shows the view and starts the rotation. For example,
        // loadData calls this from both group loaders, so the count reaches 2, and the spinner
        // stays until both have called hiddenLoadingView.
        if (mViewBinding.llLoading.getVisibility() != View.VISIBLE) {
            mViewBinding.llLoading.setVisibility(View.VISIBLE);
            mViewBinding.ivLoading.startAnimation(rotateAnim);
        }

        int times = 0;

        // A missing or unparsable tag counts as 0.
        if (mViewBinding.llLoading.getTag() != null) {
            times = StringUtil.parseInt(mViewBinding.llLoading.getTag().toString(), 0);
        }

        mViewBinding.llLoading.setTag(++times);
    }

    public void hiddenLoadingView() {
        int times = 0;

        if (mViewBinding.llLoading.getTag() != null) {
            times = StringUtil.parseInt(mViewBinding.llLoading.getTag().toString(), 0);
        }

        // Decrements the counter. When it reaches 0 or below, the spinner is hidden and the tag is
        // reset to 0, so extra hide calls cannot drive the count negative for later shows.
        mViewBinding.llLoading.setTag(--times);
        if (times <= 0) {
            mViewBinding.llLoading.setVisibility(View.GONE);
            mViewBinding.ivLoading.clearAnimation();
            mViewBinding.llLoading.setTag(0);
        }
    }

    private void loadMyGroupData(boolean reload) {
        // Counted here, and undone either in the cached runnable or in onComplete.
        showLoadingView();

        //初次显示，且缓存不为空，则直接用缓存显示
        if (reload && DialogUtils.isNotEmpty(cachedMyGroups)) {
            // The 250 ms delay posts the cached redraw to run after the current frame. It also
            // keeps the spinner visible briefly while the cached list is redrawn.
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handlerMyGroup(cachedMyGroups);
                    hiddenLoadingView();
                }
            }, 250);
            return;
        }
        HttpApi.getMyGroups(getContext()).subscribe(new HttpObserver<List<MyGroup>>() {
            @Override
            public void onNext(List<MyGroup> myGroups) {
                // Only a successful response refreshes the timestamp and the cache.
                myGroupLoadTime = System.currentTimeMillis();
                cachedMyGroups = myGroups;

                //更新UI
                handlerMyGroup(myGroups);
            }

            @Override
            public void onError(int code, String msg) {
                // Network failures show the tap-to-retry panel. Other errors go to the observer's
                // default handling.
                if (DialogUtils.isNetError(code)) {
                    mViewBinding.llError.setVisibility(View.VISIBLE);
                } else {
                    super.onError(code, msg);
                }
                hiddenLoadingView();
            }

            @Override
            public void onComplete() {
                hiddenLoadingView();
            }
        });
    }

    private void handlerMyGroup(List<MyGroup> beanList) {
        // Network callbacks can arrive after the activity is gone. Touching views then is skipped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The list is rebuilt in a fixed order: at most one of the same-due-date or
        // same-ovulation-day rows (pregnancy wins), then the same-baby-age row, then the
        // local-area row, which is always present, then the server's groups in response order.
        mViewBinding.llMyGroup.removeAllViews();

        ConfigEntry config = CrazyApplication.getInstance().getCrazyConfig();
        boolean show_same_ovulation_day = false;
        if (config != null) {
            show_same_ovulation_day = config.showSameOvulation();
        }
        //1.同预产期
        if (isInPregn) {
            View view = myGroup2View(MyGroup.getSamePrengDateGroup(), mViewBinding.llMyGroup);
            mViewBinding.llMyGroup.addView(view);
        } else if (show_same_ovulation_day && !UserManager.getInstance().isOvulationHidden()) {
            //2.同排卵日
            View view = myGroup2View(MyGroup.getSameOvulaDayGroup(), mViewBinding.llMyGroup);
            mViewBinding.llMyGroup.addView(view);
        }
        //3.同宝宝年龄
        if (canShowBaby(config, DbNormalUtils.getInstance(getActivity()).getBaby())) {
            View view = myGroup2View(MyGroup.getSameBabyGroup(), mViewBinding.llMyGroup);
            mViewBinding.llMyGroup.addView(view);
        }

        //4.同城圈
        View view = myGroup2View(MyGroup.getThreadAreaGroup(), mViewBinding.llMyGroup);
        mViewBinding.llMyGroup.addView(view);

        // Only the server groups' fids are persisted and used to tick follow boxes. The fixed rows
        // above are not included.
        ArrayList<Integer> fids = new ArrayList<>();
        for (MyGroup child : beanList) {
            fids.add(child.getFid());
            View grcView = myGroup2View(child, mViewBinding.llMyGroup);
            mViewBinding.llMyGroup.addView(grcView);
        }

        saveMyGroupFid(fids);
        // Only sets boxes to checked; a group that was left keeps its state from the all-groups
        // build. If all-groups has not been built yet, the map is empty and nothing happens.
        updateAllGroupFollewCheckBoxState(fids);

        // Because the local-area row is always added, the child count is at least 1 here.
        mViewBinding.llMyGroup.setVisibility(mViewBinding.llMyGroup.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    private void handlerAllGroup(List<BigGroupEntry> allgroups) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (DialogUtils.isNotEmpty(allgroups)) {
            // The sort is driven by three inputs: whether any baby record exists, pregnancy, and
            // preparing for pregnancy. The same inputs choose which categories start folded.
            boolean hasSameBabyThread = DbNormalUtils.getInstance(getActivity().getApplicationContext()).getBabyCount() > 0;
            // 是否备孕中
            boolean discuzStatus = UserManager.getInstance().getUserStatus().isPreparingPregnancy;
            Collections.sort(allgroups, new BigGroupEntry.SortComparator(hasSameBabyThread, isInPregn, discuzStatus));

            mViewBinding.llAllGroup.removeAllViews();
            // Old checkbox references belong to views that are about to be removed. Clearing the
            // map keeps later updates off detached views.
            follewCheckBoxs.clear();

            ArrayList<Integer> fids = new ArrayList<>();

            for (BigGroupEntry group : allgroups) {
                List<GroupEntry> groups = group.getGroups();
                // A category with no child groups produces no view, and its fids are not saved.
                if (groups != null && groups.size() > 0) {
                    for (GroupEntry g : groups) {
                        fids.add(g.getFid());
                    }
                    // The display name for this fid is replaced locally before the view is built.
                    if (group.getFid() == 2163) {
                        group.setFname("育儿心得");
                    }
                    boolean needFold = isNeedFold(group.getFid(), isInPregn, discuzStatus, hasSameBabyThread);
                    View view = bigGroup2View(group, mViewBinding.llAllGroup, needFold, group.getFid());
                    mViewBinding.llAllGroup.addView(view);
                }
            }
            saveAllGroupFid(fids);
        }
    }

    /**
     * Decides which categories start folded into the compact grid. Pregnant: 1924 and 2322, plus
     * 2163 when no baby record exists. Preparing: 1924, 2322 and 2147. Otherwise: 2147 and 1925,
     * plus 2163 without a baby. For example, a pregnant user with a baby gets isNeedFold(2163,
     * true, …, true) = false.
     */
    private boolean isNeedFold(int fid, boolean isPreg, boolean isDic, boolean hasTwinsBaby) {
        if (isPreg) {
            return hasTwinsBaby ? fid == 1924 || fid == 2322 :
                    fid == 1924 || fid == 2322
                            || fid == 2163;
        }
        if (isDic) {
            return fid == 1924 || fid == 2322
                    || fid == 2147;
        }
        return hasTwinsBaby ? fid == 2147
                || fid == 1925 :
                fid == 2147 || fid == 1925
                        || fid == 2163;
    }

    private boolean canShowBaby(ConfigEntry config, Baby baby) {
        // The same-baby row needs the config present, its sameBabyAge block present with isShow
        // true, and a stored baby.
        return config != null
                && config.sameBabyAge != null
                && config.sameBabyAge.isShow()
                && baby != null;
    }

    private void updateAllGroupFollewCheckBoxState(ArrayList<Integer> fids) {
        for (Integer f : fids) {
            CheckBox checkBox = follewCheckBoxs.get(f);
            if (checkBox != null) {
                checkBox.setChecked(true);
            }
        }
    }

    private void saveMyGroupFid(ArrayList<Integer> fids) {
        spfUtil.getMyGroupFids();
        spfUtil.setMyGroupFids(fids);
    }

    private void saveAllGroupFid(ArrayList<Integer> fids) {
        spfUtil.getAllGroupFids();
        spfUtil.setAllGroupFids(fids);
    }

    private View myGroup2View(final MyGroup group, LinearLayout rootView) {
        // Builds one row for the user's groups. The fixed rows get a local image and a date label
        // instead of the server image.
        LayoutInflater factory = LayoutInflater.from(getActivity());
        View mygroupView = factory.inflate(R.layout.l_bbs_mygroup, rootView, false);
        TextView tvName = ViewUtils.findView(mygroupView, R.id.tv_group_name);
        TextView tvTime = ViewUtils.findView(mygroupView, R.id.tv_time_round);

        // The area row's title is filled in later by handlerAreaContent, possibly after a network
        // response.
        if (!group.isThreadAreaGroup()) {
            tvName.setText(group.getFname());
        }

        TextView tvNewCount = ViewUtils.findView(mygroupView, R.id.tv_group_new_num);
        // An empty string is shown when there are no new threads.
        tvNewCount.setText(group.getNew_thread_count() > 0 ? group.getNew_thread_count() + "条精彩内容更新" : "");
        ViewUtils.findViewOnClick(mygroupView, R.id.ll_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickGroup(group.getFname(), group.getFid(), true);
            }
        });

        // Either link is hidden when the server sent no such thread; the click handler still
        // guards against null and falls back to tid 0.
        final MyGroup.ThreadBean hot = group.getThread_list() != null ? group.getThread_list().getHot() : null;
        TextView tv_hot = ViewUtils.findView(mygroupView, R.id.tv_hot_post);
        tv_hot.setText(hot == null ? "" : hot.getSubject());
        tv_hot.setVisibility(hot == null ? View.GONE : View.VISIBLE);
        tv_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.onEventBBSV4("我的群组[" + group.getFname() + "][热]");
                AdJumpUtils.launchThread(getActivity(), hot != null ? hot.getTid() : 0);
            }
        });

        final MyGroup.ThreadBean newThread = group.getThread_list() != null ? group.getThread_list().getNewThread() : null;
        TextView tv_new = ViewUtils.findView(mygroupView, R.id.tv_new_post);
        tv_new.setText(newThread == null ? "" : newThread.getSubject());
        tv_new.setVisibility(newThread == null ? View.GONE : View.VISIBLE);
        tv_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.onEventBBSV4("我的群组[" + group.getFname() + "][新]");
                AdJumpUtils.launchThread(getActivity(), newThread != null ? newThread.getTid() : 0);
            }
        });

        ImageView ivImg = ViewUtils.findView(mygroupView, R.id.civ_group);
        if (group.isSamePrengDateGroup()) {
            ivImg.setImageResource(R.drawable.bbs_bg_group_samebirth);
            Pregnancy pregnancy = PregnancyUtil.getPregnancy();
            if (pregnancy != null && pregnancy.getDue_date_final() != 0) {
                // Due dates are stored in seconds and multiplied by 1000 for formatting; 0 means
                // unset, and then a due date computed from the period data is used. For example,
                // 1700000000 s becomes 1700000000000 ms, shown as a two-digit month.
                tvTime.setText(DateUtils.formatDate(pregnancy.getDue_date_final() * 1000L, "MM月"));
            } else {
                tvTime.setText(DateUtils.formatDate(DateUtils.getTimeInSeconds(PoMensesUtil.getDueDate()) * 1000L, "MM月"));
            }
        } else if (group.isSameOvulaDayGroup()) {
            PeriodInfoEx period = UserManager.getInstance().getPeriodInfo();
            if (period != null) {
                DateTime ovulateDay = period.ovalute;
                // A missing ovulation date shows "0日". With no period info at all, the row keeps
                // the layout's default image and text.
                int day = ovulateDay != null ? ovulateDay.getDay() : 0;
                ivImg.setImageResource(R.drawable.bbs_bg_group_sameday);
                tvTime.setText(day + "日");
            }
        } else if (group.isSameBabyGroup()) {
            Baby first = DbNormalUtils.getInstance(getActivity()).getBaby();
            // Relies on the same stored baby that canShowBaby already required to be non-null
            // before this row was added.
            long birthadayMillis = first.getBirthday();
            ivImg.setImageResource(R.drawable.bbs_bg_group_sameage);
            tvTime.setTextSize(12);
            // The birthday is in seconds as well. The formatted year and month go on two lines,
            // which is why the text size is reduced first.
            tvTime.setText(DateUtils.formatDate(birthadayMillis * 1000, "yy年\nMM月"));
        } else if (group.isThreadAreaGroup()) {
            setThreadArea(mygroupView);
        } else {
            ImageLoader.getInstance().displayImage(getActivity(), group.getFimg(), ivImg, R.drawable.icon_neifenmi);
        }

        return mygroupView;
    }

    private void setThreadArea(View itemView) {
        ImageView ivImg = ViewUtils.findView(itemView, R.id.civ_group);
        ivImg.setImageResource(R.drawable.bbs_bg_group_sameplace);
        // Re-reads the cached personal info. When none is cached, it fetches the forum user info
        // behind a loading dialog, stores both objects, and then fills the row. onComplete is used
        // so the row is filled after onNext has stored the info.
        personalInformation = SPUtil.getInstance().getPersonalInformation();
        if (personalInformation == null) {
            HttpApi.getBbsUserInfo(getActivity())
                    .compose(new LoadingTransformer<BBSUserInfo>(getActivity(), null))
                    .subscribe(new HttpObserver<BBSUserInfo>() {
                        @Override
                        public void onNext(BBSUserInfo bbsUserInfo) {
                            SPUtil.getInstance().setBbsUserInfo(bbsUserInfo);
                            personalInformation = bbsUserInfo.getPersonInfor();
                            SPUtil.getInstance().setPersonalInformation(personalInformation);
                        }

                        @Override
                        public void onComplete() {
                            handlerAreaContent(itemView);
                        }
                    });
        } else {
            handlerAreaContent(itemView);
        }
    }

    private void handlerAreaContent(View itemView) {
        final TextView titleView = ViewUtils.findView(itemView, R.id.tv_group_name);
        TextView subtitleView = ViewUtils.findView(itemView, R.id.tv_time_round);
        ImageView iconDefault = ViewUtils.findView(itemView, R.id.iv_default);
        // Single-element arrays act as mutable holders that the anonymous observer can write to.
        final boolean[] joined = {false};
        final GroupAreaEntity[] areaEntity = new GroupAreaEntity[1];
        // Having a city chosen decides between the server-backed area row and a prompt that leads
        // to the profile editor.
        if (personalInformation != null && !TextUtils.isEmpty(personalInformation.city)) {
            //编辑过地区加载地区数据
            HttpApi.getGroupArea(getActivity())
                    .subscribe(new HttpObserver<GroupAreaEntity>() {
                        @Override
                        public void onNext(GroupAreaEntity groupAreaEntity) {
                            areaEntity[0] = groupAreaEntity;
                            String city = personalInformation.city;
                            String province = personalInformation.province;
                            // Default subtitle is the first character of the city. It is replaced
                            // by the alias of any list item whose sub_name equals the city or the
                            // province; when several match, the last one wins, and any match marks
                            // the circle as joined.
                            String subname = city.substring(0, 1);
                            titleView.setText(city + "同城圈");
                            for (GroupAreaEntity.Item item : groupAreaEntity.list) {
                                if (city.equals(item.sub_name) || province.equals(item.sub_name)) {
                                    subname = item.alias;
                                    titleView.setText(item.circle_name);
                                    joined[0] = true;
                                }
                            }
                            iconDefault.setVisibility(View.GONE);
                            subtitleView.setText(subname);
                            // Click handling is attached only after the response arrives. Until
                            // then the title keeps the handler set in myGroup2View.
                            setTitleClick(itemView, true, joined[0], areaEntity[0]);
                        }
                    });
        } else {
            //未编辑过地区显示默认内容
            titleView.setText("选择你的城市，进入同城群");
            subtitleView.setText("");
            iconDefault.setImageResource(R.drawable.bbs_icon_group_sameplace_default);
            iconDefault.setVisibility(View.VISIBLE);
            setTitleClick(itemView, false, joined[0], areaEntity[0]);
        }
    }

    private void setTitleClick(View itemView, final boolean isArea, final boolean joined, final GroupAreaEntity groupAreaEntity) {
        final TextView titleView = ViewUtils.findView(itemView, R.id.tv_group_name);
        ViewUtils.findViewOnClick(itemView, R.id.ll_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isArea) {
                    // Passes the joined flag, the area list and the title currently shown to the
                    // area list screen.
                    ThreadAreaPostListActivity.launch(getActivity(), joined, groupAreaEntity, titleView.getText().toString(), personalInformation.city);
                    AnalyticsEvents.reportEvent("社区", "社区首页", "同城圈");
                } else {
                    // No city chosen yet: opens the profile editor.
                    MyDataActivity.Launch(getActivity(), true);
                }
            }
        });
    }

    private void clickGroup(String fname, int fid, boolean mygroup) {
        // Routes by fid. The three virtual groups open a same-stage list keyed by a time in
        // seconds: the pregnancy stage end date, the ovulation day, or the baby's birthday. Each
        // one does nothing when its source data is missing. Real groups open the group's post list
        // and request a result so that follow changes made there trigger a reload.
        if (MyGroup.isSamePrengDateGroup(fid)) {
            PeriodInfoEx period = UserManager.getInstance().getPeriodInfo();
            if (period != null) {
                BuryUtils.onEvent(getActivity(), "列表页");
                PregnancyStage stage = period.pregnancyStage;
                if (stage != null) {
                    DateTime endDate = stage.endDate;
                    SameStagePostListActivity.launch(getContext(), DateUtils.toSeconds(endDate), fid);
                    AnalyticsEvents.reportEvent("社区", "社区首页", "同预产期");
                }
            }

        } else if (MyGroup.isSameOvulaDayGroup(fid)) {
            PeriodInfoEx period = UserManager.getInstance().getPeriodInfo();
            if (period != null) {
                DateTime ovulate = period.ovalute;
                SameStagePostListActivity.launch(getContext(), DateUtils.toSeconds(ovulate), fid);
                AnalyticsEvents.reportEvent("社区", "社区首页", "同排卵日");
            }
        } else if (MyGroup.isSameBabyGroup(fid)) {
            Baby babe = DbNormalUtils.getInstance(getActivity()).getBaby();
            if (babe != null) {
                // The birthday's long seconds value is cast to int for the launcher.
                SameStagePostListActivity.launch(getContext(), (int) babe.getBirthday(), fid);
                AnalyticsEvents.reportEvent("社区", "社区首页", "同龄宝宝圈");
            }
        } else {
            AnalyticsEvents.reportEvent("社区", "社区首页", StringUtil.safeString(fname));
            CommunityPostListActivity.launchForResult(getActivity(), fid, REQUEST_CODE_ADD_TO_FAV_GROUP);
        }
    }

    private void loadAllGroupData(boolean reload) {
        // Same cache-or-fetch flow as loadMyGroupData, sharing the spinner counter.
        showLoadingView();

        //初次显示，且缓存不为空，则直接用缓存显示
        if (reload && DialogUtils.isNotEmpty(cachedAllGroups)) {
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handlerAllGroup(cachedAllGroups);
                    hiddenLoadingView();
                }
            }, 250);
            return;
        }
        HttpApi.getAllGroups(getActivity()).subscribe(new HttpObserver<List<BigGroupEntry>>() {
            @Override
            public void onNext(List<BigGroupEntry> allgroups) {
                // An empty response leaves both the cache and the current views untouched.
                if (DialogUtils.isNotEmpty(allgroups)) {
                    cachedAllGroups = allgroups;
                    handlerAllGroup(allgroups);
                }
                // The spinner is released in onNext and onError here, not in onComplete.
                hiddenLoadingView();
            }

            @Override
            public void onError(int code, String msg) {
                if (DialogUtils.isNetError(code)) {
                    mViewBinding.llError.setVisibility(View.VISIBLE);
                } else {
                    super.onError(code, msg);
                }
                hiddenLoadingView();
            }
        });
    }

    private View bigGroup2View(BigGroupEntry group, LinearLayout rootView, boolean needFold, int fid) {
        // Each category view can host one ad slot: fid 2322 gets the GDT express ad and fid 1924
        // gets the Baidu H5 ad.
        View bigGroupView = LayoutInflater.from(getActivity()).inflate(R.layout.l_bbs_big_group, rootView, false);
        //添加广告
        if (fid == 2322) {
            addYsbyBaiduAd(bigGroupView);
        } else if (fid == 1924) {
            addYlbyBaiduAd(bigGroupView);
        }
        TextView tv_big_group_name = ViewUtils.findView(bigGroupView, R.id.tv_big_group_name);
        tv_big_group_name.setText(group.getFname());
        LinearLayout ll_group_container = ViewUtils.findView(bigGroupView, R.id.ll_group_container);
        // Each child's initial follow state is read from the stored my-group flags.
        for (GroupEntry g : group.getGroups()) {
            ll_group_container.addView(childGroup2View(g, ll_group_container, spfUtil.isMyGroup(g.getFid() + "")));
        }
        GridView item_all_toadd_fold = ViewUtils.findView(bigGroupView, R.id.item_all_toadd_fold);
        //get item actual height
        ViewGroup.LayoutParams layoutParams = item_all_toadd_fold.getLayoutParams();
        // The folded grid's height is set by hand, one 48 dp row per four children rounded up. For
        // example, 9 children give ceil(9 / 4.0) = 3 rows, or 144 dp converted to pixels.
        layoutParams.height = (int) Math.ceil(group.getGroups().size() / 4d) * DensityUtil.dip2px(48);
        item_all_toadd_fold.setLayoutParams(layoutParams);
        FoldGroupAdapter adapter = new FoldGroupAdapter(getActivity(), group.getGroups());
        item_all_toadd_fold.setAdapter(adapter);

        item_all_toadd_fold.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GroupEntry group = (GroupEntry) parent.getItemAtPosition(position);
                clickGroup(group.getFname(), group.getFid(), false);
            }
        });

        final CheckBox cb_fold = ViewUtils.findView(bigGroupView, R.id.cb_fold);
        // Checked shows the compact grid and hides the full list; unchecked does the reverse.
        cb_fold.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item_all_toadd_fold.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                ll_group_container.setVisibility(!isChecked ? View.VISIBLE : View.GONE);
            }
        });
        // The listener is registered first, so a true value here applies the folded visibility
        // straight away.
        cb_fold.setChecked(needFold);
        return bigGroupView;
    }

    private void addYlbyBaiduAd(View bigGroupView) {
        ConfigEntry configEntry = CrazyApplication.getInstance().getCrazyConfig();
        if (configEntry == null) return;
        ConfigEntry.SspBaiduAd sspBaiduAd = configEntry.getSsp_baidu_ad();
        // Runs only when the config supplies a positive placement id for this slot.
        if (sspBaiduAd != null && sspBaiduAd.getAndroid_bbs_index_3() > 0) {
            final RelativeLayout rlAd = ViewUtils.findView(bigGroupView, R.id.rl_baidu_ad);
            final BaiduNativeAdPlacement placement = new BaiduNativeAdPlacement();
            placement.setApId(sspBaiduAd.getAndroid_bbs_index_3() + "");
            BaiduNativeH5AdView adsClickListener = BaiduNativeH5AdViewManager.getInstance().getBaiduNativeH5AdView(getActivity(), placement, R.drawable.home_img_entrancedefault);
            // The manager may return a view that is already attached to an earlier container. It
            // must be detached before it is added below.
            if (adsClickListener.getParent() != null) {
                ((ViewGroup) adsClickListener.getParent()).removeView(adsClickListener);
            }
            adsClickListener.setEventListener(new BaiduNativeH5AdView.BaiduNativeH5EventListner() {
                @Override
                public void onAdDataLoaded() {
                }

                @Override
                public void onAdFail(String s) {
                    Log.e("", "onAdFail: " + s);
                }

                @Override
                public void onAdShow() {
                    // The container becomes visible only once an ad is actually shown.
                    rlAd.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClick() {
                }
            });

            int width = DensityUtil.getScreenWidth();
            // A 4:1 banner across the full screen width; for example, 1080 px wide gives 270 px
            // high.
            int height = (int) (width / 4d);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            adsClickListener.setLayoutParams(layoutParams);
            adsClickListener.makeRequest(new RequestParameters.Builder().setWidth(width).setHeight(height).build());
            adsClickListener.recordImpression();
            rlAd.addView(adsClickListener);
        }
    }

    private void addYsbyBaiduAd(View bigGroupView) {
        ConfigEntry configEntry = CrazyApplication.getInstance().getCrazyConfig();
        if (configEntry == null) return;
        //使用广点通广告
        final ConfigEntry.SspGdtAd gdtAd = configEntry.getSsp_gdt_ad();
        //请求广点通广告
        if (gdtAd == null || gdtAd.getAndroid_bbs_index_2() <= 0) return;
        // Stored in a field so the load callback can reach the container.
        rlBaiduAd = ViewUtils.findView(bigGroupView, R.id.rl_baidu_ad);
        NativeExpressAD.NativeExpressADListener nativeAdListener = new NativeAdCallback() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                super.onADLoaded(list);
                if (nativeExpressADView != null) {
                    // Destroying the previous express view before replacing it releases that ad.
                    nativeExpressADView.destroy();
                }
                if (rlBaiduAd.getVisibility() != View.VISIBLE) {
                    rlBaiduAd.setVisibility(View.VISIBLE);
                }
                //保证只展示一个广告
                if (rlBaiduAd.getChildCount() > 0) {
                    rlBaiduAd.removeAllViews();
                }
                // Only the first ad in the list is shown, which matches the single ad requested by
                // loadAD(1).
                nativeExpressADView = list.get(0);
                rlBaiduAd.addView(nativeExpressADView);
                nativeExpressADView.render();
            }
        };
        nativeExpressAD = new NativeExpressAD(getActivity(), new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), configEntry.getGDTSplashAdAppId(), gdtAd.getAndroid_bbs_index_2() + "", nativeAdListener);
        //设置视频可以在手机为wifi的情况下进行自动播放
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());
        nativeExpressAD.loadAD(1);
    }

    private View childGroup2View(GroupEntry child, LinearLayout rootView, boolean mygroup) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_bbs_group_big_group_child, rootView, false);
        TextView title = ViewUtils.findView(view, R.id.community_item_choose_title);
        title.setText(child.getFname());
        ImageView img = ViewUtils.findView(view, R.id.community_item_choose_img);
        ImageLoader.getInstance().displayImage(getActivity(), child.getUrl(), img, R.drawable.icon_neifenmi);

        final CheckBox cb_operate = ViewUtils.findView(view, R.id.cb_operate);
        // The label tracks the checked state: checked means following.
        cb_operate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                buttonView.setText(isChecked ? "取消" : "关注");
            }
        });
        cb_operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.reportEvent("社区V4", "其他", ((CheckBox) v).isChecked() ? "我的群组'+'" : "我的群组'-'");
                // The checkbox has already toggled when onClick runs, so isChecked is the
                // requested new state: true follows, false leaves.
                doAddOrDeleteMyGroup((CheckBox) v, child, ((CheckBox) v).isChecked());
            }
        });
        // Set after the label listener is registered so the label matches the initial state. The
        // box is then registered by fid; a later row with the same fid replaces the earlier entry
        // in the map.
        cb_operate.setChecked(mygroup);
        follewCheckBoxs.put(child.getFid(), cb_operate);

        ((TextView) ViewUtils.findView(view, R.id.community_item_choose_member_topic)).setText("姐妹 " + StringUtil.formatCount(child.getMember_count()) + " | 话题 " + StringUtil.formatCount(child.getThread_count()));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickGroup(child.getFname(), child.getFid(), mygroup);
            }
        });
        return view;
    }

    private void doAddOrDeleteMyGroup(final CompoundButton cb_operate, final GroupEntry child, boolean follow) {
        final int fid = child.getFid();
        // The follow observable is built on every call but is only subscribed when following;
        // leaving uses the DELETE operation.
        Observable<JsonElement> followObservable = HttpApi.followGroup(getActivity(), fid);
        Observable<JsonElement> subscribeOperation = !follow ? HttpApi.operateMyGroup(getActivity(), fid, "DELETE") : followObservable;
        subscribeOperation.subscribe(new HttpObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement response) {
                // On success the local flag is stored and the user's groups are refetched,
                // bypassing the cache.
                spfUtil.setMyGroup(child.getFid() + "", follow);
                loadMyGroupData(false);
                ToastUtils.showShort(follow ? "成功加入群组" : "成功退出群组");
            }

            @Override
            public void onError(Throwable th) {
                // On failure the box is flipped back, which also restores its label through the
                // change listener.
                cb_operate.setChecked(!cb_operate.isChecked());
                super.onError(th);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads all sections, bypassing the caches, after a group's post list returns RESULT_OK.
        if (requestCode == REQUEST_CODE_ADD_TO_FAV_GROUP && resultCode == Activity.RESULT_OK) {
            loadData(false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();

        //判断用户或经期/怀孕状态是否改变了，如果改变则重新加载数据
        boolean changed = hasUserStateChanged();
        if (changed) {
            DebugLog.logDebugWithTag("test", "user state has changed");
            loadData(false);
        }
        PersonalInformation pInfo = SPUtil.getInstance().getPersonalInformation();
        // The user's groups are refetched when the data has expired without a state change, or
        // when the stored city differs from the city this fragment last used. Clearing the cache
        // stops the loader from redrawing stale data.
        if ((!changed && hasMyGroupDataExpired()) || (pInfo != null && personalInformation != null && !pInfo.optCity().equals(personalInformation.city))) {
            DebugLog.logDebugWithTag("test", "MyGroup Data expired reload MyGroup");
            cachedMyGroups = null;
            loadMyGroupData(false);
        }
    }

    private boolean hasMyGroupDataExpired() {
        // For example, 7,200,001 ms after the last load this returns true.
        return (System.currentTimeMillis() - myGroupLoadTime) > MYGROUP_MAX_AGE;
    }

    private boolean hasUserStateChanged() {
        // The stored pregnancy flag is replaced on every call. It is read later when the lists are
        // rebuilt.
        boolean preg = UserManager.getInstance().getUserStatus().isPregnant();
        boolean hasPregChanged = preg != isInPregn;
        isInPregn = preg;

        boolean hasChangedUser = spfUtil.getUid() != oldUserId;
        oldUserId = spfUtil.getUid();
        // Called separately from the return expression, so the ovulation baseline is refreshed
        // even when an earlier check already found a change.
        boolean hasOvulateDayChanged = hasOvulateDayChanged();

        return hasChangedUser || hasPregChanged || hasOvulateDayChanged;
    }

    private boolean hasOvulateDayChanged() {
        PeriodInfoEx periodInfoEx = UserManager.getInstance().getUserStatus().periodInfoEx;
        DateTime iOvulateDay = periodInfoEx != null ? periodInfoEx.ovalute : null;

        boolean hasChanged;
        // Both null counts as no change, exactly one null counts as a change, and two dates are
        // compared by calendar day only.
        if (iOvulateDay == null && oldOvulateDateTime == null) {
            hasChanged = false;
        } else {
            if (iOvulateDay == null || oldOvulateDateTime == null) {
                hasChanged = true;
            } else {
                hasChanged = !iOvulateDay.isSameDayAs(oldOvulateDateTime);
            }
        }
        oldOvulateDateTime = iOvulateDay;
        return hasChanged;
    }

    public void sendPost() {
        AnalyticsEvents.reportEvent("社区V2plus", "其他", "发帖");
        // The intercept check on the fragment manager may stop the launch; the statistics event is
        // recorded either way.
        if (FragmentUtil.shouldIntercept(getFragmentManager())) return;
        CommunitySendPostNewActivity.launch(getActivity(), null, false, true, null, 1, null, null);
    }

    @OnClick(R.id.ll_error)
    public void doClickErrorRefeash() {
        // Retries all sections, bypassing the caches, and hides the error panel.
        loadData(false);
        mViewBinding.llError.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The post button and the error panel share this fragment as their click listener and are
        // told apart by view id.
        int id = v.getId();
        if (id == R.id.community_post) {
            sendPost();
        } else if (id == R.id.ll_error) {
            doClickErrorRefeash();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the banner ad view if one was ever assigned.
        if (mAdView != null)
            mAdView.destroy();
        if (nativeExpressADView != null)
            nativeExpressADView.destroy();
    }
}
