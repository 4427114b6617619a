/*
 * Renders the footer of a load-more list and implements ILoadMoreFooter by turning its callbacks
 * into one of four states. Every change goes through setState, which records mState, stops the
 * spinner and shows at most one of three child views. Each child is inflated from a ViewStub on
 * first use and then cached in a field. Because the stubs start uninflated and mState starts as
 * Normal, none of them appears until Loading, NoMore or NetWorkError is first set.
 */
package com.evnotra.crazy.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.interfaces.ILoadMoreFooter;

public class CustomLoadingFooter extends RelativeLayout implements ILoadMoreFooter {


	protected State mState = State.Normal;
	private TextView mNoMoreText;
	private TextView mNoNetWorkText;
	private TextView mLoadingText;
	
	private View mLoadingView;
	private View mNetworkErrorView;
	//加载中
	private ImageView mProgressView;

	private View mLoadingViewRoot;
	private View mTheEndView;
	private Animation rotateAnimation;
	
	public enum State {
		Normal, NoMore, Loading, NetWorkError
	}
	public CustomLoadingFooter(Context context) {
		super(context);
		init();
	}
	public CustomLoadingFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	public CustomLoadingFooter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * setOnClickListener(null) still marks an Android view clickable, so taps on the footer are
	 * consumed without any action. onReset then asks for Normal, which equals the starting mState,
	 * so setState returns at once and no stub is inflated yet.
	 */
	public void init() {
		inflate(getContext(), R.layout.layout_custom_footer, this);

		rotateAnimation = AnimationUtils.loadAnimation(getContext(),R.anim.progress_rotate);
		mLoadingViewRoot = findViewById(R.id.loading_view);
		this.setOnClickListener(null);
		onReset();
	}

	@Override
	public void onReset() {
		onComplete();
	}

	@Override
	public void onLoading() {
		setState(State.Loading);
	}

	@Override
	public void onNoMore() {
		setState(State.NoMore);
	}

	@Override
	public void onComplete() {
		setState(State.Normal);
	}

	@Override
	public View getFootView() {
		return this;
	}

	/**
	 * Height 0 means WRAP_CONTENT and any other value is taken as pixels (120 gives 120); width is
	 * always MATCH_PARENT. The params object read from the inner loading_view is the one then set
	 * on the footer itself.
	 */
	public void setFooterViewHeight(int height) {
		ViewGroup.LayoutParams params = mLoadingViewRoot.getLayoutParams();
		params.width = LayoutParams.MATCH_PARENT;
		params.height = height == 0 ? LayoutParams.WRAP_CONTENT : height ;
		this.setLayoutParams(params);

	}
	
	
	public void setState(State status) {
		setState(status, true);
	}
	
	public void setState(State status, boolean showView) {
		// A repeated state returns here, so calling again only to change showView has no effect.
		if (mState == status) {
			return;
		}
		mState = status;
		// The spinner is cleared on every change so it does not keep running behind a non-loading
		// state.
		if (mProgressView != null) {
			mProgressView.clearAnimation();
		}
		
		// new state
		switch (status) {
			case Normal:
				this.setOnClickListener(null);
				if(mLoadingView!=null){
					mLoadingView.setVisibility(GONE);
				}
				if(mTheEndView!=null){
					mTheEndView.setVisibility(GONE);
				}
				if(mNetworkErrorView!=null){
					mNetworkErrorView.setVisibility(GONE);
				}
				break;
			case Loading:
				this.setOnClickListener(null);

				if(mTheEndView!=null){
					mTheEndView.setVisibility(GONE);
				}
				if(mNetworkErrorView!=null){
					mNetworkErrorView.setVisibility(GONE);
				}
				// A ViewStub can be inflated only once and leaves the hierarchy afterwards, so the
				// inflated view and its children are kept in fields and later calls reuse them.
				if(mLoadingView==null){
					 mLoadingView = ( (ViewStub) findViewById(R.id.loading_viewstub)).inflate();
					 mProgressView = (ImageView) mLoadingView.findViewById(R.id.loading_progressbar);
					 mLoadingText=(TextView) mLoadingView.findViewById(R.id.loading_text);
				}
				mLoadingView.setVisibility(showView ? View.VISIBLE : View.GONE);


				// loading progressbar
				mProgressView.setVisibility(View.VISIBLE);

				// The rotation starts even when showView is false, inside a hidden view.
				mProgressView.startAnimation(rotateAnimation);
				mLoadingText.setText("正在加载中…");
				mLoadingText.setTextColor(Color.parseColor("#666666"));
				break;
			case NoMore:
				this.setOnClickListener(null);
				if(mLoadingView!=null){
					mLoadingView.setVisibility(GONE);
				}
				if(mNetworkErrorView!=null){
					mNetworkErrorView.setVisibility(GONE);
				}

                    if (mTheEndView == null) {
                        mTheEndView = ((ViewStub) findViewById(R.id.end_viewstub)).inflate();
                        mNoMoreText = (TextView) mTheEndView.findViewById(R.id.loading_end_text);
                    } else {
						mTheEndView.setVisibility(View.VISIBLE);
                    }
					
					// Whatever the branch above did, the end view's final visibility follows
					// showView.
					mTheEndView.setVisibility(showView ? View.VISIBLE : View.GONE);
					mNoMoreText.setText("已经到底了");
				break;
			case NetWorkError:
				// Unlike the other branches, this one leaves the click listener as it was, so a
				// listener set by a caller stays active while the error text is shown.
				if(mLoadingView!=null){
					mLoadingView.setVisibility(GONE);
				}
				if(mTheEndView!=null){
					mTheEndView.setVisibility(GONE);
				}
				if(mNetworkErrorView==null){
					mNetworkErrorView = ( (ViewStub) findViewById(R.id.network_error_viewstub)).inflate();
					mNoNetWorkText = (TextView) mNetworkErrorView.findViewById(R.id.network_error_text);
				}else{
					mNetworkErrorView.setVisibility(View.VISIBLE);
				}
				mNetworkErrorView.setVisibility(showView ? View.VISIBLE : View.GONE);
				mNoNetWorkText.setText("网络错误，上拉重新加载 ");
			break;
		}
	}
}
