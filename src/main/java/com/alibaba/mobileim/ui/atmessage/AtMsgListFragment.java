/*
 * Abstract base for the pages in the @ message tabs. Subclasses supply the factory methods, onShow
 * for loading data when shown, and onBackPressed. This class inflates the shared
 * aliwx_fragment_at_msg_list layout and keeps it in contentView.
 */
package com.alibaba.mobileim.ui.atmessage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.mobileim.kit.common.IMBaseFragment;
import com.alibaba.sdk.android.R;

public abstract class AtMsgListFragment extends IMBaseFragment {

	public View contentView;

	/**
	 * 重写此方法，通过args传递参数<br>
	 * @param args
	 * @return
	 */
    public abstract AtMsgListFragment newInstance(Bundle args);
    
    /**
     * 重写此方法
     * @return
     */
    public abstract AtMsgListFragment newInstance();
    
    /**
     * 重写此方法，页面show的时候做一些加载数据的工作
     */
    @Override
    public abstract void onShow();
    
    /**
     * 重写此方法，如果子fragment处理了返回事件，重写return true；<br>
     * 否则return false，看做没有处理
     */
    @Override
    public abstract boolean onBackPressed();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container.
        contentView = inflater.inflate(R.layout.aliwx_fragment_at_msg_list, container, false);

        return contentView;
    }

}
