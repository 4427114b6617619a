/*
 * Shows one service's detail page: a cover header, a vertical list of detail images, and bottom
 * actions for joining, sharing and customer service. onCreate reads the service id from the
 * intent, builds the list, then calls loadServiceDetail, which fetches the detail and fills the
 * title bar, header and images. The fetched bean is kept in serviceDetail. Join and share do
 * nothing until it has arrived. Joining requires a bound phone first, then opens ServicePayDialog,
 * whose success callback fetches the detail again so the joined state shows. Scrolling fades the
 * title bar in as the cover image leaves the screen.
 */
package com.evnotra.crazy.ui.moreservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.AServiceDetailBinding;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.MoreServiceDetailBean;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseViewBindingActivity;
import com.evnotra.crazy.ui.bind.BindPhoneByOneKeyAuthFragment;
import com.evnotra.crazy.ui.bind.BindPhoneCallback;
import com.evnotra.crazy.ui.dialog.BBSBottomActionDialogFragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.ShareHelper;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务详情
 *
 */
public class ServiceDetailActivity extends BaseViewBindingActivity<AServiceDetailBinding> {
    /**
     * Intent extra key for the int service id, written by start and read in onCreate.
     */
    public static final String SERVICE_ID = "SERVICE_ID";

    public int serviceId;
    public DetailImageAdapter imageAdapter;
    public ServiceDetailHeaderView headerView;
    /**
     * Null until the first successful fetch; join and share check it before use.
     */
    public MoreServiceDetailBean serviceDetail;

    /**
     * Opens the page for one service id; the id is passed as an intent extra.
     */
    public static void start(@NonNull Context context, int service_id) {
        Intent intent = new Intent(context, ServiceDetailActivity.class);
        intent.putExtra(SERVICE_ID, service_id);
        // A non-Activity context has no task to launch into, so NEW_TASK is added or startActivity
        // would fail.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initUI() {
        binding.tvKefu.setOnClickListener(this::onTvKefuClicked);
        binding.tvJoin.setOnClickListener(this::onTvJoinClicked);
        binding.ibBack.setOnClickListener(this::onIbBackClicked);
        binding.tvShare.setOnClickListener(this::onTvShareClicked);

        // The header view is added to the wrapping LRecyclerViewAdapter, so it scrolls with the
        // images as the list's first row.
        binding.lrv1.setLayoutManager(new LinearLayoutManager(this));
        imageAdapter = new DetailImageAdapter(this);
        LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(imageAdapter);

        headerView = new ServiceDetailHeaderView(this);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        headerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        adapter.addHeaderView(headerView);
        binding.lrv1.setAdapter(adapter);

        // The detail list is a fixed set of images, so pull-to-refresh and load-more are off.
        binding.lrv1.setPullRefreshEnabled(false);
        binding.lrv1.setLoadMoreEnabled(false);

        binding.lrv1.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Last applied rounded alpha; the views are only updated when the rounded value
            // changes.
            private float lastAlpha = 0.0f;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // headerView.getTop() is 0 at rest and goes negative as the header scrolls up. So
                // alpha is the share of the cover still visible: with a 400px cover and top -100,
                // alpha is 300/400 = 0.75.
                float alpha = (headerView.getCoverImageViewHeight() + headerView.getTop()) / (headerView.getCoverImageViewHeight() * 1.0f);
                // Once the whole cover has scrolled past, the ratio goes below zero; it is clamped
                // so the title bar stays fully opaque.
                if (alpha < 0) {
                    alpha = 0.0f;
                }
                // Rounds to tenths, for example 0.75 to 0.8, so the views change in steps of 0.1
                // and not on every pixel.
                alpha = Math.round(alpha * 10) / 10.0f;
                if (lastAlpha != alpha) {
                    lastAlpha = alpha;
                    // The title bar is the inverse of the visible cover: 0.8 visible gives a
                    // 0.2-opaque bar.
                    binding.vTitleBg.setAlpha(1.0f - alpha);
                    binding.tvTitle.setAlpha(1.0f - alpha);

                    // While more than half the cover shows, the back and share buttons switch to
                    // their icon-only variants drawn for the cover, and the share label is
                    // blanked. Otherwise they use the normal back icon and the text label.
                    binding.ibBack.setImageResource(alpha > 0.5f ? R.drawable.common_btn_back_blackbg : R.drawable.btn_back_selector);
                    binding.tvShare.setText(alpha > 0.5f ? "" : "分享");
                    int res = alpha > 0.5f ? R.drawable.common_btn_share_bbg_sel : 0;
                    binding.tvShare.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is missing; the id is read before loadServiceDetail, which
        // sends it.
        serviceId = getIntent().getIntExtra(SERVICE_ID, 0);
        initUI();
        loadServiceDetail();
    }

    public void onIbBackClicked(View view) {
        finish();
    }

    public void onTvJoinClicked(View view) {
        // 确认绑定手机--> Dialog
        BBSUserInfo bbsUserInfo = SPUtil.getInstance().getBbsUserInfo();
        // Missing cached user info is treated the same as an unbound phone.
        if (bbsUserInfo == null || !bbsUserInfo.hasBindPhone()) {
            ConfirmDialogFragment.newInstance()
                    .setDialogTitle("提示")
                    .setMessage("为了保障您的数据安全，需要先绑定手机号才能继续操作")
                    .setButtonText("绑定手机")
                    .setShowCancel(true)
                    .setOnComfirmClickListener(new ConfirmDialogFragment.OnComfirmClickListener() {
                        @Override
                        public void onComfirmed(Fragment fragment) {
                            // After binding succeeds, the user info is fetched again and cached,
                            // so the next tap on join passes the phone check.
                            BindPhoneByOneKeyAuthFragment.launch(getSupportFragmentManager(), new BindPhoneCallback() {
                                @Override
                                public void onBindSuccess() {
                                    TServerImpl.getBbsUserInfo(ServiceDetailActivity.this)
                                            .subscribe(new DialogErrorObserver<BBSUserInfo>() {
                                                @Override
                                                public void onNext(@NonNull BBSUserInfo userInfo) {
                                                    SPUtil.getInstance().saveBbsUserInfo(userInfo);
                                                    super.onNext(userInfo);
                                                }
                                            });
                                }
                            });
                        }
                    }).show(getSupportFragmentManager(), "confirmDialog");
            // Returns without opening payment; the user taps join again after binding.
            return;
        }
        if (serviceDetail != null) {
            // now_price is passed as the amount in cents. The callback reloads the detail so the
            // header shows the joined state after payment.
            ServicePayDialog.launch(this, serviceDetail.title, serviceDetail.now_price, serviceId, () -> loadServiceDetail());
        }
    }

    public void onTvKefuClicked(View V) {
        ToastUtils.showShort("目前没有客服!");
    }

    public void onTvShareClicked(View v) {
        // Sharing needs the title, link, picture and description from the loaded detail.
        if (serviceDetail == null) {
            return;
        }
        List<BBSBottomActionDialogFragment.ActionItem> rankPostDetailActions = new ArrayList<>();
        rankPostDetailActions.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_wechat, "微信好友"));
        rankPostDetailActions.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_moments, "朋友圈"));
        // The labels added here are matched by exact text in shareToPlatform, so both places must
        // change together.
        BBSBottomActionDialogFragment.showActionDialog(getSupportFragmentManager(), new ArrayList<>(rankPostDetailActions), null, null, this::shareToPlatform);

    }

    /**
     * Maps the tapped label to a share platform name; an unmatched label leaves platform empty and
     * nothing is shared.
     */
    public final void shareToPlatform(DialogFragment dialogFragment, View view, BBSBottomActionDialogFragment.ActionItem actionItem) {
        dialogFragment.dismiss();

        String platform = "";
        if (actionItem.txt.equals("微信好友")) {
            platform = Wechat.NAME;
        } else if (actionItem.txt.equals("朋友圈")) {
            platform = WechatMoments.NAME;
        }

        if (!TextUtils.isEmpty(platform)) {
            ShareHelper.shareQuick(view.getContext(), platform, serviceDetail.title, serviceDetail.share_link, serviceDetail.pic, serviceDetail.desc);
        }
    }

    private void loadServiceDetail() {
        // Called on create and again after a successful payment; each result replaces
        // serviceDetail and redraws the page.
        TServerImpl.getServiceInfo(this, serviceId).subscribe(new DialogErrorObserver<MoreServiceDetailBean>() {
            @Override
            public void onNext(@NonNull MoreServiceDetailBean serviceDetailBean) {
                serviceDetail = serviceDetailBean;
                binding.tvTitle.setText(serviceDetailBean.title);

                // 分享按钮
                binding.tvShare.setVisibility(TextUtils.isEmpty(serviceDetail.share_link) ? View.INVISIBLE : View.VISIBLE);

                // 标题textview布局, 当有ellipsis时, 文本靠左
                Layout layout = binding.tvTitle.getLayout();
                // getLayout is null before the first layout pass, and only the first line is
                // checked for ellipsis.
                if (layout != null && layout.getEllipsisCount(0) > 0) {
                    binding.tvTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                }

                headerView.setData(serviceDetailBean);
                imageAdapter.addAll(serviceDetailBean.optDetailImgs(), true);

                if (serviceDetailBean.isJoined()) {
                    // Moves the guideline gline1 to 100% of its parent after the user has joined.
                    binding.gline1.setGuidelinePercent(1.0f);
                }

                super.onNext(serviceDetailBean);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 详情图列表
     */
    public static class DetailImageAdapter extends SimpleRecyclerviewAdapter<String> {
        /**
         * Starts with no items; loadServiceDetail fills it with the detail image URLs.
         */
        public DetailImageAdapter(Context context) {
            super(context, null);
        }

        @Override
        public int getItemResource(int viewType) {
            // Returns no layout id because getItemView builds the item view in code.
            return 0;
        }

        @Override
        public View getItemView(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // Full width with wrap-content height; adjustViewBounds lets each image's height
            // follow its aspect ratio.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            return imageView;
        }

        @Override
        public void onBindHolder(CustomViewHolder viewHolder, int position) {
            String imgUrl = getItem(position);
            // The item view is always the ImageView built in getItemView, so the cast holds.
            ImageLoader.with(viewHolder.itemView).load(imgUrl).into((ImageView) viewHolder.itemView);
        }
    }

}
