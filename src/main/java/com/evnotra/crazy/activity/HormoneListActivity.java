/*
 * Shows the user's lab-report records from the local database, both hormone panels and
 * early-pregnancy records, in one list that can be filtered by a category picked from a drop-down
 * popup. setData is the single refresh path. It reloads both tables, filters them by currentType,
 * rebuilds the adapter, and then either scrolls to a position or shows the empty layout instead of
 * the list. Picking a popup item updates currentType and calls setData. An edit tap on a row opens
 * a modify screen for a result, and onActivityResult calls setData again, positioned on the edited
 * row or on the row before a deleted one.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.hormone.BaseHormoneActivity;
import com.evnotra.crazy.ui.hormone.HormoneHelpActivity;
import com.evnotra.crazy.ui.hormone.SexHormoneModifyActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.adapter.HormoneAdapter;
import com.evnotra.crazy.adapter.QueryHormoneItemAdapter;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.EarlyPregnancy;
import com.evnotra.crazy.db.Hormone;
import com.evnotra.crazy.db.ISyncData;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 化验单列表界面
 */
public class HormoneListActivity extends BaseHormoneActivity implements HormoneAdapter.OnHormoneAdapterClick {
	/** 弹出dialog中修改 **/
	public static final int EDIT_TYPE_MODIFY = 1;
	/** 弹出dialog中删除 **/
	public static final int EDIT_TYPE_DEL = 2;
	/** 跳转修改界面时，数据类型参数名 **/
	public static final String EDIT_TYPE = "editType";
	/**
	 * Matched in onActivityResult so that only results coming back from the modify screens trigger
	 * a reload.
	 */
	private final static int REQUEST_CODE_EDIT = 1024;
	/**
	 * The index into this array is the currentType value handled by the switch in setData: 0 shows
	 * all rows, 1 keeps hormones with sexHormoneType 1, 2 keeps type 2, and 3 shows only
	 * early-pregnancy records. queryItemClick also uses the same index as the title text, so the
	 * order here must stay in step with that switch.
	 */
	private final static String[] SORT_ARRAY = { "全部", "基础性激素六项", "常规性激素六项", "孕早期检查" };
	private Context context;
	private DbNormalUtils mDbUtils;
	private HormoneAdapter mHormoneAdapter;
	private LinearLayout mLlEmpty;
	private ListView mLvList;
	private TextView mTvTitle;
	private LinearLayout mRlTitle;
	private LinearLayout mLlMiddle;
	private ImageView mIvArrow;
	private PopupWindow mPopupQuery;// 查询popupwindow

	/**
	 * 当前所属类型
	 */
	private int currentType = 0;
	/**
	 * One list object for the life of the screen; setData clears and refills it and hands it to
	 * each new adapter.
	 */
	private List<ISyncData> dataList = new ArrayList<ISyncData>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		mDbUtils = DbNormalUtils.getInstance(this);
		setContentView(R.layout.a_hormone_list);
		// initUI must run before initData, because initData and setData use the views it looks up.
		initUI();
		initData();
	}

	private void initData() {
		mHormoneAdapter = new HormoneAdapter(context, dataList);
		mHormoneAdapter.setOnHormoneAdapterClick(this);
		// The header and footer are added before setAdapter, which older platform versions require
		// for a ListView.
		addHeaderView();
		addFooterView();
		mLvList.setAdapter(mHormoneAdapter);
		// 设置adapter并滚动到最后一条
		setData(-1);
	}

	/**
	 * 设置header
	 */
	private void addHeaderView() {
		View headerView = new View(context);
		// A 1dp white strip above the first row.
		AbsListView.LayoutParams params = new AbsListView.LayoutParams( AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 1));
		headerView.setLayoutParams(params);
		headerView.setBackgroundColor(context.getResources().getColor(R.color.white));
		mLvList.addHeaderView(headerView);
	}

	/**
	 * 设置footer
	 */
	private void addFooterView() {
		View footerView = new View(context);
		// An 86dp white spacer after the last row.
		AbsListView.LayoutParams params = new AbsListView.LayoutParams( AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 86));
		footerView.setLayoutParams(params);
		footerView.setBackgroundColor(context.getResources().getColor(R.color.white));
		mLvList.addFooterView(footerView);
	}

	/**
	 * 设置Adapter中的数据源,默认不需要打开一项
	 * 
	 * @param position
	 *            要定位的位置
	 */
	private void setData(int position) {
		// Passing -1 opens no row and makes setData select the last row.
		setData(position, false);
	}

	/**
	 * 设置Adapter中的数据源
	 * 
	 * @param position
	 *            要定位的位置
	 * @param open
	 *            是否需要将该项打开
	 */
	private void setData(int position, boolean open) {
		dataList.clear();
		List<EarlyPregnancy> mEarlyPregnancies = mDbUtils.getEarlyPregnancyList();
		List<Hormone> mHormones = mDbUtils.getHormoneList();
		// 判断类型
		switch (currentType) {
		// Hormones are added first and early-pregnancy records after them, so in the "all" view
		// every early-pregnancy row comes after every hormone row.
		case 0:
			if (mHormones != null && mHormones.size() > 0) {
				dataList.addAll(mHormones);
			}
			if (mEarlyPregnancies != null && mEarlyPregnancies.size() > 0) {
				dataList.addAll(mEarlyPregnancies);
			}
			break;
		case 1:
			// getBasicList returns null for a null or empty table, hence the null check before
			// addAll.
			List<Hormone> tempList_1 = getBasicList(mHormones);
			if (tempList_1 != null && tempList_1.size() > 0) {
				dataList.addAll(tempList_1);
			}
			break;
		case 2:
			List<Hormone> tempList_2 = getGeneralList(mHormones);
			if (tempList_2 != null && tempList_2.size() > 0) {
				dataList.addAll(tempList_2);
			}
			break;
		case 3:
			if (mEarlyPregnancies != null && mEarlyPregnancies.size() > 0) {
				dataList.addAll(mEarlyPregnancies);
			}
			break;
		}
		// 如果集合中有数据的话
		if (dataList != null && dataList.size() > 0) {
			// A fresh adapter is built on every refresh and the click callback is attached again,
			// so edit taps keep reaching onEditClick.
			mHormoneAdapter = new HormoneAdapter(context, dataList);
			mHormoneAdapter.setOnHormoneAdapterClick(this);
			// 需要打开某项
			if (position >= 0 && position < dataList.size() && open) {
				mHormoneAdapter.setOpen(position);
			}
			mLvList.setAdapter(mHormoneAdapter);
			// An out-of-range position falls back to the last row. For example, with 5 rows, a
			// position of -1 or 7 selects row 4, while a position of 2 selects row 2 and, when
			// open is true, also expands it.
			if (position >= 0 && position < dataList.size())// 有指定位置
				mLvList.setSelection(position);
			else
				// 不指定位置
				mLvList.setSelection(dataList.size() - 1);
			mLlEmpty.setVisibility(View.GONE);
			mLvList.setVisibility(View.VISIBLE);
		} else {
			// With no rows, the list is hidden and the empty layout is shown, and the old adapter
			// stays attached.
			mLlEmpty.setVisibility(View.VISIBLE);
			mLvList.setVisibility(View.GONE);
		}
	}

	/**
	 * 从所有化验单中选中基础性激素六项化验单列表
	 * 
	 * @param list
	 *            包含所有化验单的对象
	 * 
	 * @return 只含基础性激素六项化验单的对象
	 */
	private List<Hormone> getBasicList(List<Hormone> list) {
		// A null or empty input returns null rather than an empty list; a non-empty input with no
		// type-1 entries returns an empty list.
		List<Hormone> resList = null;
		if (list != null && list.size() != 0) {
			resList = new ArrayList<Hormone>();
			for (Hormone mHormone : list) {
				if (mHormone.getSexHormoneType() == 1)
					resList.add(mHormone);
			}
		}
		return resList;
	}

	/**
	 * 从所有化验单中选中常规性激素六项化验单列表
	 * 
	 * @param list
	 *            包含所有化验单的对象
	 * 
	 * @return 只含常规性激素六项化验单列表
	 */
	private List<Hormone> getGeneralList(List<Hormone> list) {
		// Same rule as getBasicList, keeping only entries with sexHormoneType 2.
		List<Hormone> resList = null;
		if (list != null && list.size() != 0) {
			resList = new ArrayList<Hormone>();
			for (Hormone mHormone : list) {
				if (mHormone.getSexHormoneType() == 2)
					resList.add(mHormone);
			}
		}
		return resList;
	}

	@Override
	public void initUI() {
		setTopBar();
		setBackBtnToIndexStyle();
		initRightBtn();
		mLlEmpty = (LinearLayout) ViewUtils.findView(this, R.id.ll_empty_content);
		mLvList = (ListView) ViewUtils.findView(this, R.id.lv_list);
		// findViewOnClick also registers this activity as the click listener, which is how taps on
		// tv_title, iv_arrow, btn_add and btn_title_right reach onClick.
		mTvTitle = (TextView) ViewUtils.findViewOnClick(this, R.id.tv_title, this);
		mRlTitle = (LinearLayout) ViewUtils.findView(this, R.id.rl_title);
		mLlMiddle = (LinearLayout) ViewUtils.findViewOnClick(this, R.id.ll_middle, this);
		mIvArrow = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_arrow, this);
		mIvArrow.setImageResource(R.drawable.common_btn_arrow_bottom_selector);
		ViewUtils.findViewOnClick(this, R.id.btn_add, this);
	}

	/**
	 * 右边帮助按钮
	 */
	private void initRightBtn() {
		Button rightBtn = (Button) ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
		rightBtn.setText("");
		rightBtn.setVisibility(View.VISIBLE);
		// 根据本地缓存判断是否显示问号提示点
		rightBtn.setBackgroundResource(spfUtil.isHelpRead() ? R.drawable.sl_common_help : R.drawable.sl_common_help_point);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_title:
		case R.id.iv_arrow:
			AnalyticsEvents.onEvent("化验单", "展示页", "分类查询");
			// Stops a second popup from being stacked over one that is already showing.
			if (mPopupQuery == null || !mPopupQuery.isShowing())
				showSelectPopupWindow(mLlMiddle);// 显示popup
			break;
		case R.id.btn_title_right:
			AnalyticsEvents.onEvent("化验单", "展示页", "右上角帮助");
			startActivity(new Intent(this, HormoneHelpActivity.class));
			// 保存标记 并改变
			spfUtil.setHelpRead(true);
			v.setBackgroundResource(R.drawable.sl_common_help);
			break;
		case R.id.btn_add:
			AnalyticsEvents.onEvent("化验单", "展示页", "添加+");
			Intent mIntent = new Intent(this, AddHormoneReportActivity.class);
			// Sends the same hormone_from value of 2 that the edit launches in onEditClick send.
			mIntent.putExtra("hormone_from", 2);
			startActivity(mIntent);
			break;

		default:
			break;
		}
	}

	/**
	 * 展现popupwindow
	 * 
	 * @param view
	 *            popup显示在其下方的控件
	 */
	private void showSelectPopupWindow(View view) {
		// Each call builds and shows a new popup and replaces the stored reference used by
		// dismissQueryPop.
		mPopupQuery = getSelectPopupWindow(view);
	}

	/**
	 * 获取自定义popup并显示
	 * 
	 * @param parentView
	 *            popup显示在其下方的控件
	 * @return 已显示的popup
	 */
	private PopupWindow getSelectPopupWindow(View parentView) {
		View layout = LayoutInflater.from(context).inflate(R.layout.popup_sort_query, null);
		ListView mLvListSort = (ListView) ViewUtils.findView(layout, R.id.lv_list_sort);
		// The labels and the current type are handed to the adapter, and item taps come back
		// through queryItemClick with the index of the tapped label.
		QueryHormoneItemAdapter itemAdapter = new QueryHormoneItemAdapter(context, Arrays.asList(SORT_ARRAY), currentType);
		mLvListSort.setAdapter(itemAdapter);

		itemAdapter.setOnQueryItemClick(new QueryHormoneItemAdapter.OnQueryClick() {

			@Override
			public void onQueryItemClick(int which) {
				queryItemClick(which);
			}
		});
		int width = DensityUtil.dp2px(context, 180);
		PopupWindow pop = new PopupWindow(layout, width, ViewGroup.LayoutParams.WRAP_CONTENT);
		// 点击外面的控件也可以使得PopUpWindow dimiss
		pop.setBackgroundDrawable(new ColorDrawable(0));
		// 设置焦点为可点击
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				DebugLog.logDebug("onDismiss()----------------------");
				// Runs on every dismissal, whether from an item tap or from an outside touch, so
				// the arrow always points down again once the popup closes.
				mIvArrow.setImageResource(R.drawable.common_btn_arrow_bottom_selector);
			}
		});

		// The popup is shown 10dp below the anchor, and the arrow is flipped to point up while it
		// is open.
		pop.showAsDropDown(parentView, 0, DensityUtil.dp2px(context, 10));
		mIvArrow.setImageResource(R.drawable.common_btn_arrow_top_selector);
		return pop;
	}

	/**
	 * 
	 * @param which
	 *            点击的第which项
	 */
	private void queryItemClick(int which) {
		// 标题改变
		mTvTitle.setText(SORT_ARRAY[which]);
		// 关闭popup
		dismissQueryPop();
		// 刷新界面
		if (currentType != which) {
			currentType = which;
			setData(-1);
		}
	}

	/**
	 * dismiss查询popup
	 */
	private void dismissQueryPop() {
		if (mPopupQuery != null && mPopupQuery.isShowing())
			mPopupQuery.dismiss();
	}

	/**
	 * adapter中的点击事件
	 * 
	 * @param mISyncData
	 *            点击的数据
	 * @param position
	 *            点击的item
	 */
	@Override
	public void onEditClick(ISyncData mISyncData, int position) {
		AnalyticsEvents.onEvent("化验单", "展示页", "编辑");
		// The record's runtime type chooses the modify screen. The row position goes out as
		// extra_data_2, and the result code REQUEST_CODE_EDIT routes the answer back to
		// onActivityResult.
		if (mISyncData instanceof Hormone) {
			Hormone mHormone = (Hormone) mISyncData;
			Intent mIntent = new Intent(this, SexHormoneModifyActivity.class);
			mIntent.putExtra("extra_data", mHormone);
			mIntent.putExtra("extra_data_2", position);
			mIntent.putExtra("hormone_from", 2);
			startActivityForResult(mIntent, REQUEST_CODE_EDIT);
		} else if (mISyncData instanceof EarlyPregnancy) {
			EarlyPregnancy mEarlyPregnancy = (EarlyPregnancy) mISyncData;
			Intent mIntent = new Intent(this, EarlyPregnancyModifyActivity.class);
			mIntent.putExtra("extra_data", mEarlyPregnancy);
			mIntent.putExtra("extra_data_2", position);
			mIntent.putExtra("hormone_from", 2);
			startActivityForResult(mIntent, REQUEST_CODE_EDIT);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CODE_EDIT:// 编辑指定项
				// A result without data is ignored, and the list stays as it is.
				if (data == null)
					break;
				// A missing EDIT_TYPE counts as a modify, and a missing item index reads as -1,
				// which makes setData fall back to the last row.
				int whichType = data.getIntExtra(EDIT_TYPE, EDIT_TYPE_MODIFY);
				int whichItem = data.getIntExtra("extra_data", -1);
				// After a delete, the row before the removed one is selected. For example,
				// deleting row 3 calls setData(2), while deleting row 0 calls setData(-1) and
				// selects the last row.
				if (whichType == EDIT_TYPE_DEL) {
					// 删除数据后定位到上一条数据
					setData(whichItem - 1);
				} else if (whichType == EDIT_TYPE_MODIFY) {
					// 改变数据不动
					setData(whichItem, true);
				}
				break;

			}
		}
	}

	/** The layout this screen sets itself in onCreate (the base frame is replaced by it). */
	@Override
	protected int getContentView() {
		return R.layout.a_hormone_list;
	}

	@Override
	protected int getBgResource() {
		// A white background resource supplied to the base class.
		return R.color.white;
	}

	@Override
	public int getClazzType() {
		return 1;
	}
}
