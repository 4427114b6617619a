/*
 * Manages the title bar of a screen hosted by an AspectConversationFragment. The constructor binds
 * the bar's views, creates a StateTitlePresenter that holds this helper as its IStateTitleView,
 * and either keeps the default bar or swaps in the fragment's custom title view. Once a custom
 * view is installed, name, left-button and receiving-progress updates avoid the default widgets,
 * so callers do not need to know which bar is showing. helperOnrefresh asks the presenter to
 * reload, and recycle releases it.
 */
package com.alibaba.mobileim.kit.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.aop.AspectConversationFragment;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.utility.UserContext;
import com.alibaba.sdk.android.R;

public class StateTitleHelper implements View.OnClickListener, IStateTitleView {
    private final static String TAG = "StateTitleHelper";
    private RelativeLayout titleBarLayout;
    private RelativeLayout titleBar;
    private TextView titleView;
    private TextView leftButton;
    private View mReceiverLayout;
    private View mCustomView;
    private StateTitlePresenter presenter;
    private View netWarn;
    private Context context;

    private AspectConversationFragment mFragment;
    private UserContext mUserContext;

    /**
     * rootView must contain net_warn and left_button. title_bar, update_message_layout and the
     * fragment's custom title are optional. autoLoad decides whether the presenter's listener is
     * registered immediately.
     */
    public StateTitleHelper(UserContext userContext, AspectConversationFragment fragement, View rootView, Context context, boolean autoLoad) {
        mUserContext = userContext;
        mFragment = fragement;
        titleBarLayout = (RelativeLayout) rootView.findViewById(R.id.title_bar_layout);
        // The fragment can hide the whole title area, but the remaining setup still runs, so a
        // custom view may be added to a hidden layout.
        if(titleBarLayout!=null && mFragment.needHideTitleView(mFragment)){
            titleBarLayout.setVisibility(View.GONE);
        }
        titleBar = (RelativeLayout) rootView.findViewById(R.id.title_bar);
        titleView = (TextView) rootView.findViewById(R.id.title_self_title);
        leftButton = (TextView) rootView.findViewById(R.id.left_button);
        netWarn = rootView.findViewById(R.id.net_warn);
        netWarn.setOnClickListener(this);
        this.context = context;
        presenter = new StateTitlePresenter(mUserContext, this, context);


        mReceiverLayout = rootView.findViewById(R.id.update_message_layout);
        if(mReceiverLayout!=null){
            // The receiving indicator starts hidden and is switched later by showReceiverLayout.
            mReceiverLayout.setVisibility(View.GONE);
        }
        if(autoLoad){
            presenter.registerListener();
        }

        mCustomView = mFragment.getCustomConversationListTitle();
        // The default bar is used when the fragment supplies no custom view or the layout has no
        // title_bar_layout, and its left button starts hidden.
        if(mCustomView==null || titleBarLayout==null) {
            if(titleBar!=null) {
                titleBar.setVisibility(View.VISIBLE);
            }
            mCustomView = null;
            leftButton.setVisibility(View.GONE);
        } else {
            if(titleBar!=null) {
                titleBar.setVisibility(View.GONE);
            }
            // All existing children, including the default bar, are removed before the custom view
            // is added, and the shadow under the bar is hidden.
            titleBarLayout.removeAllViews();
            if(mFragment!=null && mFragment.getView()!=null){
                View shadowView = mFragment.getView().findViewById(R.id.title_bar_shadow_view);
                if(shadowView!=null) {
                    shadowView.setVisibility(View.GONE);
                }
            }
            // A custom view without layout params gets full width and the aliwx_title_bar_height
            // dimension as its height.
            if(mCustomView.getLayoutParams()==null){
                int height = (int) context.getResources().getDimension(R.dimen.aliwx_title_bar_height);
                titleBarLayout.addView(mCustomView,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,height));
            }else {
                titleBarLayout.addView(mCustomView);
            }
        }
    }

    /**
     * 展示刷新中的UI
     * @param isReceivingWangxinMessage
     */
    public void showReceiverLayout(boolean isReceivingWangxinMessage){
        // With a custom title, the fragment draws its own progress state. Otherwise the receiving
        // layout replaces the title text while the flag is true, and the title comes back when it
        // is false.
        if(mReceiverLayout==null && mCustomView==null) {
            return;
        }
        if(isReceivingWangxinMessage){
            if(mCustomView!=null){
                mFragment.setCustomTitleProgressBar(mCustomView, isReceivingWangxinMessage);
            }else {
                mReceiverLayout.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.GONE);
            }
        }else {
            if(mCustomView!=null){
                mFragment.setCustomTitleProgressBar(mCustomView, isReceivingWangxinMessage);
            }else {
                mReceiverLayout.setVisibility(View.GONE);
                titleView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void helperOnrefresh() {
        presenter.loadInfo();
    }

    @Override
    public void setName(String name) {
        // Ignored when a custom title is installed, because the default titleView is not shown
        // then.
        if(mCustomView==null) {
            titleView.setText(name);
        }
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void onClick(View v) {
        try {
            // Opens the system wireless settings. A failure, such as no activity handling the
            // action, is logged rather than thrown.
            context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        } catch (Exception e) {
            WxLog.e(TAG, "onClick e=" + e.getMessage());
        }
    }

    public void showNetWarn() {
        // The fragment may suppress the warning entirely, whereas hiderNetWarn always hides it.
        if(mFragment.needHideNullNetWarn(mFragment)){
            return;
        }
        netWarn.setVisibility(View.VISIBLE);
    }

    public void hiderNetWarn() {
        netWarn.setVisibility(View.GONE);
    }

    public void recycle() {
        if (presenter != null) {
            presenter.recycle();
        }
    }


    @Override
    public void setLeftButtonVisibility(int visibility) {
        // Left-button changes, like setName, apply only to the default bar.
        if(mCustomView==null) {
            leftButton.setVisibility(visibility);
        }
    }

    @Override
    public void setLeftButtonListener(String text,View.OnClickListener listener) {
        if(mCustomView==null) {
            leftButton.setText(text);
            leftButton.setOnClickListener(listener);
        }
    }

    /**
     * IColumnView members that have no effect on this title bar.
     */
    @Override
    public void setContent(String content) {

    }

    @Override
    public void setImage(Bitmap res) {

    }


}
