/*
 * Bottom sheet where the user picks which tags to show, in a three-column grid of checkboxes, and
 * a sort order from two radio buttons. newInstance packs the tag list and order into the
 * arguments; onViewCreated builds the grid, then fills it from those arguments and copies each
 * tag's shown flag into checkStatusMap. Checkbox toggles update only that map, and confirm writes
 * it back onto the tag beans and reports them with the order, so closing without confirm leaves
 * the beans untouched. Every dismissal, confirm included, also reaches the listener's onDismiss.
 */
package com.evnotra.crazy.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BBSCircleListBean;
import com.evnotra.crazy.utils.GridItemDecoration;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BottomCustomTabDialogFragment extends BaseBottomDialogFragment {
	private static final int COLUMN = 3;
	private static final String KEY_TAB_DATA = "key_tab_data";
	private static final String KEY_ORDER = "order";
	@BindView(R.id.rg_order)
	RadioGroup rgOrder;
	@BindView(R.id.rv_custom_tab)
	RecyclerView rvCustomTab;
	private Unbinder unbinder;
	private CustomTabAdapter customTabAdapter;
	private OnBottomCustomTabClickListener onBottomCustomTabClickListener;
	/**
	 * Keyed by tag_id, so two beans with the same tag_id share one entry and end up with the same
	 * shown flag on confirm.
	 */
	private Map<Integer, Boolean> checkStatusMap = new HashMap<>();

	public static BottomCustomTabDialogFragment newInstance(ArrayList<BBSCircleListBean.BBSCircleBean> tabData, int order) {
		BottomCustomTabDialogFragment dialogFragment = new BottomCustomTabDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList(KEY_TAB_DATA, tabData);
		bundle.putInt(KEY_ORDER, order);
		dialogFragment.setArguments(bundle);
		return dialogFragment;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_custom_tab, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The adapter must exist before handleData calls addAll on it.
		initRecyclerView();
		handleData();
	}

	private void initRecyclerView() {
		rvCustomTab.setLayoutManager(new GridLayoutManager(getActivity(), COLUMN));
		rvCustomTab.setNestedScrollingEnabled(false);
		rvCustomTab.addItemDecoration(new GridItemDecoration(COLUMN, DensityUtil.dpToPx(10), 0));
		customTabAdapter = new CustomTabAdapter(getActivity());
		rvCustomTab.setAdapter(customTabAdapter);
	}

	private void handleData() {
		Bundle arguments = getArguments();
		if (arguments == null) return;

		// Order code 2 selects the post radio button; 1 or any other value selects the reply one.
		int order = arguments.getInt(KEY_ORDER, 1);
		rgOrder.check(order == 2 ? R.id.rb_order_post : R.id.rb_order_reply);
		ArrayList<BBSCircleListBean.BBSCircleBean> tabData = arguments.getParcelableArrayList(KEY_TAB_DATA);
		if (tabData != null) {
			for (BBSCircleListBean.BBSCircleBean bean : tabData) {
				checkStatusMap.put(bean.tag_id, bean.isShow());
			}
			customTabAdapter.addAll(tabData, true);
		}
	}

	@OnClick(R.id.iv_close)
	public void onCloseClick() {
		dismiss();
	}

	@OnClick(R.id.tv_confirm)
	public void onConfirmClick() {
		// At least one map value must be true; if all are false, or the map is empty, a toast is
		// shown and the dialog stays open.
		boolean emptyCheck = true;
		for (Boolean aBoolean : checkStatusMap.values()) {
			if (aBoolean) {
				emptyCheck = false;
				break;
			}
		}
		if (emptyCheck) {
			ToastUtils.showShort("至少选择1个标签");
			return;
		}

		for (BBSCircleListBean.BBSCircleBean bean : customTabAdapter.getData()) {
			// Every bean in the adapter was put in the map by handleData, so get finds a value for
			// each tag_id.
			bean.setShow(checkStatusMap.get(bean.tag_id));
		}
		if (onBottomCustomTabClickListener != null) {
			// Maps the checked radio button back to the same codes: post gives 2, anything else
			// gives 1.
			int order = rgOrder.getCheckedRadioButtonId() == R.id.rb_order_post ? 2 : 1;
			onBottomCustomTabClickListener.onConfirm(customTabAdapter.getData(), order);
		}

		dismiss();
	}

	public void setOnBottomCustomTabClickListener(OnBottomCustomTabClickListener onBottomCustomTabClickListener) {
		this.onBottomCustomTabClickListener = onBottomCustomTabClickListener;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if (onBottomCustomTabClickListener != null) {
			onBottomCustomTabClickListener.onDismiss();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	/**
	 * 点击事件
	 */
	public interface OnBottomCustomTabClickListener {
		void onConfirm(ArrayList<BBSCircleListBean.BBSCircleBean> tabAllData, int order);

		void onDismiss();
	}

	/**
	 * Grid adapter that renders each bean as a styled checkbox labelled with tag_name and checked
	 * from isShow.
	 */
	class CustomTabAdapter extends SimpleRecyclerviewAdapter<BBSCircleListBean.BBSCircleBean> {
		CustomTabAdapter(Context context) {
			super(context, null);
		}

		@Override
		public int getItemResource(int position) {
			return R.layout.select_circles_sub_item;
		}

		@Override
		protected void onBindHolder(CustomViewHolder holder, int position) {
			BBSCircleListBean.BBSCircleBean bean = data.get(position);
			if (bean != null) {
				CheckBox cbItem = (CheckBox) holder.getView(R.id.cb_item);
				cbItem.setBackgroundResource(R.drawable.selector_dialog_custom_tab_item_bg);
				cbItem.setTextColor(ContextCompat.getColorStateList(holder.itemView.getContext(), R.color.selector_dialog_custom_tab_item));
				cbItem.setTextSize(12);
				cbItem.setText(bean.tag_name);
				cbItem.setOnCheckedChangeListener(null);
				cbItem.setChecked(Boolean.TRUE.equals(checkStatusMap.get(bean.tag_id)));
				// Toggles are recorded in checkStatusMap only, and the bean's own flag stays
				// unchanged until confirm.
				cbItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
					checkStatusMap.put(bean.tag_id, isChecked);
				});
			}
		}
	}
}
