/*
 * Dialog showing a guide image from a GuideWindow passed in the arguments. Tapping the image
 * either follows an app download path or opens the guide link in a web view. onViewCreated reads
 * ARG_SCENE_ID and ARG_GUIDE_WINDOW, then calls initData. initData needs the Butter Knife binding
 * from onCreateView to have set mIvReportGoodNews. In the download path the tap first reports the
 * guide click. It then installs the APK if a valid file already sits at
 * SilentDownloadService.appSavePath. Otherwise it reports the download scene and requests a
 * download, and each server result goes to its own observer built with this fragment.
 */
package com.evnotra.crazy.ui.dialog;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.GuideWindow;
import com.evnotra.crazy.service.SilentDownloadService;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import com.evnotra.crazy.https.AccountApi;
import shared.common.app.ui.dialog.DownloadManagerObserver;
import shared.common.app.ui.dialog.YunJiDownloadObserver;
import shared.common.app.ui.dialog.YunJiUrlObserver;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.SPUtil;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class DownLoadYunJiDialogFragment extends DialogFragment {
    /**
     * Argument keys the caller fills before showing the dialog. onViewCreated reads both from
     * getArguments().
     */
    public static final String ARG_GUIDE_WINDOW = "arg_guide_window";
    public static final String ARG_SCENE_ID = "arg_scene_id";

    public ImageView mIvReportGoodNews;

    public Unbinder mUnbinder;
    public View mRootView;
    public GuideWindow guideWindow;
    public int sceneId;

    public DownLoadYunJiDialogFragment() {

    }

    /**
     * Applies the custom dialog style before the dialog is created.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ReportGoodNewsDialogStyle);
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                 @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_download_yunji, container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * Unbinds before the superclass tears down the view, clearing the bound ImageView.
     */
    @Override public void onDestroyView() {
        if (mUnbinder != null) mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override public void onStart() {
        super.onStart();

        // Fixes the dialog window to 240 by 367 dp, converted to pixels through DensityUtil.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(DensityUtil.dip2px(240.0f), DensityUtil.dip2px(367.0f));
        }
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing scene argument reads as 0.
        sceneId = getArguments().getInt(ARG_SCENE_ID);
        guideWindow = (GuideWindow) getArguments().getSerializable(ARG_GUIDE_WINDOW);
        initData();
    }

    private void initData() {
        RequestOptions options = new RequestOptions();
        // Crops the image to fill the view, then rounds its corners with a radius of 13 pixels.
        options.centerCrop().transform(new RoundedCorners(13));
        Glide.with(this)
            .load(guideWindow.getPic())
            .apply(options)
            .into(mIvReportGoodNews);

        mIvReportGoodNews.setOnClickListener(v -> {
            // A guide flag of 1 selects the download flow. Any other value opens
            // guideWindow.getUrl() in a web view and dismisses.
            if (guideWindow.getIs_yunji_guide() == 1) {//走下载流程
                AccountApi.reportGuideClick(getActivity(), guideWindow.getUrl())
                    .subscribe(new YunJiUrlObserver(this));
                // A valid APK that is already saved is installed directly and the dialog closes.
                // The download branch below does not dismiss here.
                if (Tools.isApkFileValid(getActivity(), SilentDownloadService.appSavePath)) {
                    Tools.installApk(getActivity(), new File(SilentDownloadService.appSavePath));
                    this.dismiss();
                } else {
                    // Translates sceneId to the scene code sent to the server: 1 becomes 3, 2
                    // becomes 1 and 3 becomes 2. Any other sceneId, including 0 from a missing
                    // argument, sends 0.
                    int scene = 0;
                    if (1 == sceneId) {
                        scene = 3;
                    } else if (2 == sceneId) {
                        scene = 1;
                    } else if (3 == sceneId) {
                        scene = 2;
                    }

                    // The report uses the stored uid, so it reflects whichever account SPUtil
                    // currently holds.
                    AccountApi.reportDownloadScene(getActivity(), SPUtil.getInstance().getUid(), scene, 2)
                        .subscribe(new YunJiDownloadObserver(this));

                    startDownloadManager();
                }
            } else {
                CommonActivity.launchWebView(getActivity(), guideWindow.getUrl());
                this.dismiss();
            }

        });
    }

    /**
     * 启动downloadManager
     */
    private void startDownloadManager() {
        // Requests the download through AccountApi. DownloadManagerObserver receives the response
        // together with this fragment.
        AccountApi.requestDownload(getActivity()).subscribe(new DownloadManagerObserver(this));
    }

}
