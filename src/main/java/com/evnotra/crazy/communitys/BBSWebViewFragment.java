/*
 * Hosts a web page in a video-capable WebView, shows a no-network panel when needed, and passes
 * activity results back to the page. The URL comes from the arguments set by newInstance.
 * onCreateView binds the views, creates the page client and the chrome client, and loads the URL.
 * uiHandler is passed to the page client and acts on message 2 by showing or hiding the panel from
 * connectivity and the static WebViewCrazyClient.TASK_SITIATION flag. onActivityResult routes
 * image-picker results to the page client's JS object, file-chooser results to the chrome client,
 * and payment results to a JavaScript call.
 */
package com.evnotra.crazy.communitys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.ImageSelectHelper;
import app.util.AppInfoUtil;
import com.evnotra.crazy.widget.VideoEnabledWebView;
import com.evnotra.crazy.widget.WebChromeCrazyClient;
import com.evnotra.crazy.widget.WebViewCrazyClient;

public class BBSWebViewFragment extends Fragment {

    private static final String KEY_URL = "Url";
    String url;

    @BindView(R.id.nonVideoLayout)
    RelativeLayout nonVideoLayout;
    @BindView(R.id.videoLayout)
    RelativeLayout videoLayout;
    @BindView(R.id.img_post_detail_refresh)
    ImageView ivRefresh;
    @BindView(R.id.ll_no_network)
    View llNoNetwork;

    @BindView(R.id.webview)
    VideoEnabledWebView webview;

    private WebViewCrazyClient mWebViewClient;
    private WebChromeCrazyClient mWebChromeCrazyClient;

    /**
     * Acts only on what == 2. With a network, the panel is hidden when TASK_SITIATION is true and
     * shown otherwise; without a network it is always shown.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    if (AppInfoUtil.isNetworkAvailable(getActivity())) {     //判断是否有网络
                        llNoNetwork.setVisibility(WebViewCrazyClient.TASK_SITIATION ? View.GONE : View.VISIBLE);
                    } else {
                        llNoNetwork.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Create through this factory, because onCreate reads the URL from the arguments without a
     * null check.
     */
    public static BBSWebViewFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        BBSWebViewFragment fragment = new BBSWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.url = getArguments().getString(KEY_URL);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.f_bbs_webview, container, false);
        ButterKnife.bind(this, v);

        // Runs before loadUrl, so the chrome client is installed for the first load.
        setupWebView();
        webview.loadUrl(url);

        return v;
    }

    private void setupWebView() {
        mWebViewClient = new WebViewCrazyClient(getActivity(), webview, url, ivRefresh, uiHandler, null);

        mWebChromeCrazyClient = new WebChromeCrazyClient(getActivity(), null, nonVideoLayout, videoLayout, null, webview);
        webview.setWebChromeClient(mWebChromeCrazyClient);
    }

    @Override
    public void onResume() {
        super.onResume();
        webview.onResume();

        // This only shows the panel; it is hidden again through message 2 or the settings button.
        if (!AppInfoUtil.isNetworkAvailable(getActivity())) {     //判断是否有网络
            llNoNetwork.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webview.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ImageSelectHelper.isImageSelectRequest(requestCode)) {
            mWebViewClient.getJsObject().handlerChooseImageResult(requestCode, resultCode, data);
        } else if (requestCode == 2888) {
            /***5.0以前处理webview回调***/

            if (AppInfoUtil.getSdkVersion() <21) {
                // Below API 21 the single-Uri callback is used. It is cleared after delivery so a
                // later result is not sent to it.
                Uri parseResult = mWebChromeCrazyClient.parseResult(getActivity(), resultCode, data);
                mWebChromeCrazyClient.getUploadMessage().onReceiveValue(parseResult);
                mWebChromeCrazyClient.setUploadMessage(null);
            } else {
                // On API 21 and above the Uri-array callback receives the parsed result and is
                // then cleared.
                mWebChromeCrazyClient.getUploadMessageApi21().onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                mWebChromeCrazyClient.setUploadMessageApi21(null);
            }
        }else if (requestCode ==1274 && resultCode == Activity.RESULT_OK){
            // Runs only with RESULT_OK and request code 1274. The values are inserted into the
            // script as they are, for example payResultWithType(1,'Title','42').
            int payReuslt =  data.getIntExtra("extra_data",0);
            String productTitle = data.getStringExtra("extra_data_2");
            String productId = data.getStringExtra("extra_data_3");
            webview.loadUrl("javascript:payResultWithType(" + payReuslt + ",'"+productTitle+"','"+productId+"')");
        }

    }


    @OnClick(R.id.btn_no_network_setting)
    public void onNoNetworkClick(View v) {
        // The static flag is set before reloading, so later message 2 handling hides the panel
        // while a network is available.
        WebViewCrazyClient.TASK_SITIATION = true;
        llNoNetwork.setVisibility(View.GONE);
        webview.loadUrl(url);
    }
}
