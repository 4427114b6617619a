/*
 * Login dialog for a username or email plus a password. It offers a dropdown of previously used
 * names stored in AppPreferences, completes email domains as the user types, and can toggle
 * password visibility. Its buttons hand off to the hosting GuideActivity for account or
 * third-party login, so the host must be a GuideActivity. A single ArrayList, created in
 * onCreateDialog, is shared by the adapter, the item-click handler, the text watcher and the focus
 * listener. Each of them rewrites the list in place and then calls notifyDataSetChanged. The back
 * key hides the keyboard and collapses the dropdown instead of dismissing the dialog.
 */
package com.evnotra.crazy.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.alibaba.mobileim.FeedbackAPI;
import com.evnotra.crazy.R;
import com.evnotra.crazy.activity.GuideActivity;
import com.evnotra.crazy.ui.other.activity.FindMyPassWordActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.DebugLog;
import app.util.AppInfoUtil;
import app.util.ViewUtils;
import com.evnotra.lib.utilandview.utils.watcher.SimpleTextWatcher;

import java.util.ArrayList;

public class LoginEvnotraDialogFragment extends DialogFragment implements
		DialogInterface.OnKeyListener, View.OnClickListener {
	public static final String TAG = "LoginEvnotraDialogFragment";
	private ImageButton ibArrow;// 用户名输入框的右侧箭头按钮
	private ListView lvHistoryUser;// 历史登陆帐号listview

	/**
	 * Index in the shared list of the history entry last picked, or -1 if none. Deleting rows
	 * shifts it so it keeps pointing at the same name. Being static, it is shared across
	 * instances.
	 */
	public static int currentSelectedPosition = -1;// 历史帐号选择
	private EditText etUserNameOrEmail;
	private EditText etPassword;// 用户名，密码输入框
    // 单击输入用户名后面的清除按钮
	private ImageButton ibClearUserName;
	
	private MyLoginListAdapter adapter;

	private SPUtil spfUtil;
	
	private View otherView;

	private boolean isShowPassWord = false;

	// 判断输入的哪一个编辑框获得焦点，用来退出对话框
	private static final int FOCUSED_NOTHING = 0;
	private static final int FOCUSED_USERNAME = 1;
	private static final int FOCUSED_PASSWORD = 2;
	/**
	 * Records which field has focus, so onKey knows whose keyboard to hide.
	 */
	private int whichEditIsFocus = FOCUSED_NOTHING;

	private static final String[] DEFAULT_MAILS = new String[]{"163.com", "126.com", "qq.com"};

	/**
	 * Holds the three domain suggestions built when the text ends with "@". Later keystrokes
	 * filter this array instead of rebuilding it. Before any "@" is typed, its slots are null.
	 */
	private String[] newMails = new String[DEFAULT_MAILS.length];

	/**
	 * Set just before code changes the username text, so the watcher skips exactly one callback.
	 * The watcher then resets it.
	 */
	private boolean isModifyByCode = false;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), R.style.animdialog1);
		dialog.setContentView(R.layout.l_login_evnotra);
		// Because the dialog is not cancelable, the back key never dismisses it on its own; onKey
		// decides what back does.
		setCancelable(false);
		ViewUtils.findViewOnClick(dialog, R.id.tv_login_suggest, this);
		ViewUtils.findViewOnClick(dialog, R.id.btn_login_cancle, this);
		ViewUtils.findViewOnClick(dialog, R.id.login_show_password, this);
		ViewUtils.findViewOnClick(dialog, R.id.login_forget_password, this);
		ViewUtils.findViewOnClick(dialog, R.id.login_login, this);
		ViewUtils.findViewOnClick(dialog, R.id.login_weibo, this);
		ViewUtils.findViewOnClick(dialog, R.id.login_qq, this);
		etUserNameOrEmail = (EditText) ViewUtils.findView(dialog, R.id.editText_login_1);
		etPassword = (EditText) ViewUtils.findView(dialog, R.id.editText_login_2);// 获取密码框
		ibArrow = (ImageButton) ViewUtils.findViewOnClick(dialog, R.id.button_login_1, this);
		lvHistoryUser = (ListView) ViewUtils.findView(dialog, R.id.login_list);
		ibClearUserName = (ImageButton) ViewUtils.findViewOnClick(dialog, R.id.delete_button_edit, this);

		otherView = ViewUtils.findView(dialog, R.id.login_occupy);
		final TextView tvQQ = (TextView) ViewUtils.findView(dialog, R.id.login_qq);
		final TextView tvSplitWithQQ = (TextView) ViewUtils.findView(dialog, R.id.split_qq);
		spfUtil = SPUtil.getInstance();
		final ArrayList<String> list = new ArrayList<String>();
		// The QQ button and its divider are hidden only when QQ is not installed and the channel
		// name equals the fixed string.
		if (!Tools.isQqInstalled(getActivity())
				&& AppInfoUtil.getChannel(getActivity()).equals("googleplay")) {
			tvQQ.setVisibility(View.GONE);
			tvSplitWithQQ.setVisibility(View.GONE);
		}
		// Loads the saved names into the shared list. The first name is prefilled; with no
		// history, the clear button starts hidden.
		updateUserNameList(list);
		if (list.size() > 0) {
			etUserNameOrEmail.setText(list.get(0));
		} else {
			ibClearUserName.setVisibility(View.GONE);
		}
		String[] from = { "userName", "deletButton" };
		// getView reads to[0] as the row's text view and to[1] as its delete button.
		int[] to = { R.id.login_user, R.id.login_deleteButton };
		adapter = new MyLoginListAdapter(getActivity(), list,
				R.layout.login_edittext_list_item, from, to);
		lvHistoryUser.setAdapter(adapter);
		
		// Calling setText here fires the watcher. For a name without "@", the watcher empties and
		// hides the list. Moving focus to the password field then takes focus from the username
		// field, and that focus loss reloads the list from preferences.
		lvHistoryUser.setOnItemClickListener((parent, view, position, id) -> {
			etUserNameOrEmail.setText(list.get(position));
			currentSelectedPosition = position;
			lvHistoryUser.setVisibility(View.GONE);
			ibArrow.setBackgroundResource(R.drawable.pulldown_nor);
			etPassword.requestFocus();
		});
		
		configUserNameEditText(list);
		
		// Password focus sets the state to password or to nothing. The username field's own
		// listener sets the username state.
		etPassword.setOnFocusChangeListener((v, hasFocus) -> whichEditIsFocus = hasFocus ? FOCUSED_PASSWORD : FOCUSED_NOTHING);
		dialog.setOnKeyListener(this);
		return dialog;
	}

	/**
	 * 设置用户名编辑框
	 * @param list 保存用户记录的集合
	 */
	private void configUserNameEditText(final ArrayList<String> list) {
		etUserNameOrEmail.addTextChangedListener(new SimpleTextWatcher() {

			@Override
			public void afterTextChanged(Editable editable) {
				// Skips the one callback caused by code, so clearing the field does not reopen the
				// dropdown.
				if (isModifyByCode) {
					isModifyByCode = false;
					return;
				}
				lvHistoryUser.setVisibility(View.VISIBLE);
				String str = editable.toString();
				// 设置删除按钮的显示
				if (TextUtils.isEmpty(str)) {
					ibClearUserName.setVisibility(View.GONE);
				} else {
					ibClearUserName.setVisibility(View.VISIBLE);
				}
				if (str.endsWith("@")) {// 以@自动补全
					
					if (!TextUtils.isEmpty(str)) {
						list.clear();
						for (int i = 0; i < DEFAULT_MAILS.length; ++i) {
							newMails[i] = str + DEFAULT_MAILS[i];
							list.add(newMails[i]);
						}
						adapter.notifyDataSetChanged();
					}
				} else if (str.contains("@")) {// 含有@符号的进行过滤匹配
					list.clear();
					for (String email : newMails) {
						if (!TextUtils.isEmpty(email) && email.contains(str)) {
							list.add(email);
						}
					}
					if (list.size() > 0) {
						adapter.notifyDataSetChanged();
					} else {
						lvHistoryUser.setVisibility(View.GONE);
					}
				} else {
					list.clear();
					lvHistoryUser.setVisibility(View.GONE);
					adapter.notifyDataSetChanged();
				}
			}
		});
		etUserNameOrEmail.setOnFocusChangeListener((v, hasFocus) -> {
			// On focus loss the history is reloaded, undoing any filtering the watcher did.
			if (!hasFocus) {// 失去焦点时
				updateUserNameList(list);
				adapter.notifyDataSetChanged();
				whichEditIsFocus = FOCUSED_NOTHING;
				lvHistoryUser.setVisibility(View.GONE);
			} else {
				whichEditIsFocus = FOCUSED_USERNAME;
				String trim = etUserNameOrEmail.getText().toString();
				if (!TextUtils.isEmpty(trim)) {
					ibClearUserName.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * 隐藏输入法，并返回隐藏输入法之前的状态
	 */
	protected boolean checkKeyboardShowing(View editText) {
		// Moves focus to otherView first so the field gives it up, then hides the keyboard. The
		// return value is whether the input method was active for that field before it was hidden.
		otherView.requestFocus();
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		boolean isOpen = imm.isActive(editText);
		// 隐藏软键盘
		imm.hideSoftInputFromWindow(editText.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
		editText.clearFocus();
		return isOpen;
	}

	/**
	 * 更新用户名列表
	 * 
	 * @param list
	 *            保存更新的历史记录
	 */
	private void updateUserNameList(ArrayList<String> list) {
		// Refills the list in place rather than replacing it, because the adapter and the
		// listeners all hold this same reference.
		list.clear();
		list.addAll(spfUtil.getHistoryUserNames());
	}
	
	private void changeShowPwdStatus(View v, boolean show) {
		// Switches the icon and the input type together, then puts the cursor back at the end of
		// the text after the type change.
		v.setBackgroundResource(show? R.drawable.sign_btn_pswhide : R.drawable.sign_btn_pswshow);
		etPassword.setInputType(show? 144 : 129);
		etPassword.setSelection(etPassword.getText().length());
	}

	static class ViewHolder {
		public TextView textView;
		public ImageButton deleteButton;
	}

	public class MyLoginListAdapter extends BaseAdapter {
		protected Context context;
		protected ArrayList<String> list;
		protected int itemLayout;
		protected String[] from;
		protected int[] to;

		public MyLoginListAdapter(Context context, ArrayList<String> list,
                                  int itemLayout, String[] from, int[] to) {
			this.context = context;
			this.list = list;
			this.itemLayout = itemLayout;
			this.from = from;
			this.to = to;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return null;

		}

		@Override
		public long getItemId(int position) {
			return position;

		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// Inflates and looks up the row's views only for a new row. Recycled rows reuse the
			// holder stored with setTag.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(itemLayout,
						null);
				viewHolder = new ViewHolder();
				viewHolder.textView = (TextView) convertView.findViewById(to[0]);
				viewHolder.deleteButton = (ImageButton) convertView
						.findViewById(to[1]);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.textView.setText(list.get(position));
			viewHolder.deleteButton.setBackgroundResource(R.drawable.del_input);
			// A new listener is attached on every bind, so the captured position always matches
			// the row currently shown.
			viewHolder.deleteButton.setOnClickListener(new DeleteRecordListener(position));
			return convertView;
		}

		/**
		 * 删除历史帐号按钮的点击监听
		 */
		class DeleteRecordListener implements View.OnClickListener{
			
			private int position;
			
			public DeleteRecordListener(int position) {
				this.position = position;
			}

			@Override
			public void onClick(View v) {
				// Asks for confirmation first; the deletion only happens when the right button is
				// pressed, which reports isCancel as false.
				CommonDialogFragment deleteHistoryFragemnt = new CommonDialogFragment();
				deleteHistoryFragemnt.setMessage("删除历史帐号").setCartoonPic(0).setLeftButtonText("取消").setRightButtonText("确定")
					.setOnDialogButtonClickListener((dialog,isCancel) -> {
						onConfirmDelete(dialog, isCancel);
					});
				Tools.showDialogFragment((FragmentActivity) getActivity(), deleteHistoryFragemnt, "deleteRecord");
			}
			
			private void onConfirmDelete(CommonDialogFragment dialog,boolean isCancel) {
				if (!isCancel) {
					// Removes the name from the list and from preferences, then adjusts the
					// selected index. With index 3 selected: deleting row 1 makes it 2; deleting
					// row 3 clears the field and sets -1; deleting row 5 leaves it at 3.
					String currentSelected = list.remove(position);
					spfUtil.removeHistoryUserName(currentSelected);
					if (position == currentSelectedPosition) {
						// 删除当前选中的记录
						isModifyByCode = true;
						etUserNameOrEmail.setText("");
						currentSelectedPosition = -1;
					} else if (position < currentSelectedPosition) {
						// 删除当前选中记录之前的记录
						currentSelectedPosition -= 1;
					}
					
					// 删除完毕后，更新背景箭头，更新列表
					ibArrow.setBackgroundResource(R.drawable.pulldown_nor);
					lvHistoryUser.setVisibility(View.GONE);
					notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * 处理各按钮点击，包括QQ、微博登录
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_login_cancle:
			// Dismisses the dialog, then tells the host the login was cancelled.
			dismiss();
			((GuideActivity) getActivity()).cancelLoginAndBackToIndex();
			break;
		case R.id.login_forget_password:
			FindMyPassWordActivity.launch(view.getContext(), etUserNameOrEmail.getText().toString());
			break;
		case R.id.tv_login_suggest:
			// 阿里百川反馈
            Intent intent = FeedbackAPI.getFeedbackActivityIntent();
            if (intent != null) {
                startActivity(intent);
            }
			break;
		case R.id.button_login_1:
			// Toggles the dropdown and the arrow icon together, based on whether the list is shown.
			if (lvHistoryUser.getVisibility() != View.VISIBLE) {
				ibArrow.setBackgroundResource(R.drawable.pulldown_pull);
				lvHistoryUser.setVisibility(View.VISIBLE);

			} else {
				ibArrow.setBackgroundResource(R.drawable.pulldown_nor);
				lvHistoryUser.setVisibility(View.GONE);

			}
			break;
		case R.id.login_show_password:
			isShowPassWord = !isShowPassWord;
			changeShowPwdStatus(view, isShowPassWord);
			break;
		case R.id.delete_button_edit:
			// Marks the change as made by code so the watcher ignores it. Clearing also drops the
			// selected history index.
			isModifyByCode = true;
			etUserNameOrEmail.setText("");
			currentSelectedPosition = -1;
			ibClearUserName.setVisibility(View.GONE);
			break;
		case R.id.login_login:
			// Only account login checks the network first; the Weibo and QQ buttons go straight to
			// the host.
			if (!AppInfoUtil.isNetworkConnected(getActivity())) {
				Toast.makeText(getActivity(), R.string.error_get_data,
						Toast.LENGTH_SHORT).show();
				return;
			}
			doLogin();
			break;
		case R.id.login_weibo:
			((GuideActivity) getActivity()).loginWithOther(SinaWeibo.NAME);
			break;
		case R.id.login_qq:
			((GuideActivity) getActivity()).loginWithOther(QQ.NAME);
			break;
		default:
			break;
		}
	}

	/**
	 * If either field is empty, shows a reminder dialog. Otherwise it saves the username to
	 * history before asking the host to log in, so a failed login still adds the name.
	 */
	private void doLogin() {
		String userName = etUserNameOrEmail.getText().toString();
		String passwordToLogin = etPassword.getText().toString();
		if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(passwordToLogin)) {
			ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance();
			dialog.setDialogTitle("造造提示");
			dialog.setDialogMessage("请确认输入正确的账户名和密码～");
			dialog.setCartoonPic(1);

			dialog.setOnComfirmClickListener(v -> dialog.dismiss());
			Tools.showDialogFragment((FragmentActivity) getActivity(), dialog, "Loginconfig");
		} else {
			spfUtil.addHistoryUserName(etUserNameOrEmail.getText().toString());
			((GuideActivity) getActivity()).loginEvnotra(
					etUserNameOrEmail.getText().toString(),
					etPassword.getText().toString(),
					3);

		}
	}

	// 当按回退键时的点击事件
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// For back: if a field has focus, its keyboard is hidden. If the dropdown is then visible,
		// it is hidden and the key is consumed. Otherwise false is returned, which the
		// non-cancelable dialog does not turn into a dismiss.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 看是否有键盘显示
			if (whichEditIsFocus != FOCUSED_NOTHING) {
				EditText editText = whichEditIsFocus == FOCUSED_USERNAME ? etUserNameOrEmail : etPassword;
				checkKeyboardShowing(editText);// 先隐藏键盘
				if (!checkKeyboardShowing(editText)) {
					DebugLog.debug(TAG, "checkKeyboardShowing");
				}
			}
			if (lvHistoryUser.getVisibility() == View.VISIBLE) {
				lvHistoryUser.setVisibility(View.GONE);
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

}
