/*
 * Dialog with three checkable options for how community messages are received. The type passed in
 * sets which option is checked when the view is built. A tap reports that option's type code to
 * the listener and closes the dialog.
 */
package com.evnotra.crazy.ui.dialog;

import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.evnotra.crazy.R;

import app.util.ViewUtils;

/**
 * 社区接受新消息类型设置对话框
 * 
 * 
 */
public class TribeMsgRecTypeSetFragment extends StyledDialogFragment implements View.OnClickListener {

	public CheckedTextView tv_receive_and_remind;
	public CheckedTextView tv_only_receive;
	public CheckedTextView tv_not_receive;

	/**
	 * Defaults to TYPE_REC_AND_REMIND. Only a value set before onCreateView affects the initial
	 * check.
	 */
	public int msgRecType = 2;

	/** 0表示不接收消息，不会发出消息提示 */
	public final static int TYPE_NOT_RECEIVE = 0;
	/** 1表示只接收消息，不会发出消息提示 */
	public final static int TYPE_ONLY_RECEIVE = 1;
	/** 2表示接收并提示 */
	public final static int TYPE_REC_AND_REMIND = 2;

	public MsgRecTypeClickListener mMsgRecTypeClickListener;

	public TribeMsgRecTypeSetFragment() {
	}

	/** 设置默认的消息接收类型 */
	public void setMsgRecType(int msgRecType) {
		this.msgRecType = msgRecType;
	}

	private void initUI(View v) {
		tv_receive_and_remind = ViewUtils.findViewOnClick(v, R.id.tv_receive_and_remind, this);
		tv_only_receive = ViewUtils.findViewOnClick(v, R.id.tv_only_receive, this);
		tv_not_receive = ViewUtils.findViewOnClick(v, R.id.tv_not_receive, this);

		setDefaultType(msgRecType);
	}

	private void setDefaultType(int defaultType) {
		// A value outside 0 to 2 matches no case and leaves the checks as inflated.
		switch (defaultType) {
		case TYPE_NOT_RECEIVE:
			tv_receive_and_remind.setChecked(false);
			tv_only_receive.setChecked(false);
			tv_not_receive.setChecked(true);
			break;

		case TYPE_ONLY_RECEIVE:
			tv_receive_and_remind.setChecked(false);
			tv_only_receive.setChecked(true);
			tv_not_receive.setChecked(false);
			break;

		case TYPE_REC_AND_REMIND:
			tv_receive_and_remind.setChecked(true);
			tv_only_receive.setChecked(false);
			tv_not_receive.setChecked(false);
			break;
		}

	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.l_tribe_rec_msg_typeset_dialog, container, false);
		initUI(v);
		return v;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_receive_and_remind:
			// 2, 1 and 0 below match TYPE_REC_AND_REMIND, TYPE_ONLY_RECEIVE and TYPE_NOT_RECEIVE.
			// The dialog closes whether or not a listener is set.
			if (mMsgRecTypeClickListener != null)
				mMsgRecTypeClickListener.onMsgRecTypeClickListener(2);
			dismiss();
			break;

		case R.id.tv_only_receive:
			if (mMsgRecTypeClickListener != null)
				mMsgRecTypeClickListener.onMsgRecTypeClickListener(1);
			dismiss();
			break;

		case R.id.tv_not_receive:
			if (mMsgRecTypeClickListener != null)
				mMsgRecTypeClickListener.onMsgRecTypeClickListener(0);
			dismiss();
			break;
		}
	}

	/** 设置消息类型点击监听器 */
	public void setOnMsgRecTypeClickListener(MsgRecTypeClickListener l) {
		mMsgRecTypeClickListener = l;
	}

	/** 消息类型点击监听器 */
	public interface MsgRecTypeClickListener {
		/**
		 * 类型绑定的回调方法
		 * 
		 * @param type
		 *            TYPE_NOT_RECEIVE, TYPE_ONLY_RECEIVE, TYPE_REC_AND_REMIND
		 */
		void onMsgRecTypeClickListener(int type);
	}

}
