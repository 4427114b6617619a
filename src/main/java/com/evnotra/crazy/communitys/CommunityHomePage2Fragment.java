/*
 * Hosts the community home screen: a tab strip linked to a pager whose seven pages are chosen by
 * tab title, plus entry buttons for a temple page, search and a personal menu popup. newInstance
 * stores the starting tab title in the arguments, onCreate reads it into initTabTitle, and
 * setUpViwePager selects that tab. The page listener keeps initTabTitle in step with the visible
 * page, so onResume and onRefresh can log the current tab. A background request loads the user's
 * profile into mUserInfo, and the menu popup reads its counts from it.
 */
package com.evnotra.crazy.communitys;

import com.evnotra.crazy.ui.communitys.search.CommunitySearchActivity;
import com.evnotra.crazy.ui.communitys.DoctorFragment;
import com.evnotra.crazy.ui.communitys.GroupFragment;
import com.evnotra.crazy.ui.communitys.LuckFragment;
import com.evnotra.crazy.ui.communitys.RecentViewsActivity;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.collection.ArrayMap;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.activity.MainActivity;
import com.evnotra.crazy.activity.MyDraftBoxActivity;
import com.evnotra.crazy.ui.other.activity.MyFavoriteActivity;
import com.evnotra.crazy.ui.other.activity.MyPostOrReplyActivity;
import com.evnotra.crazy.activity.SongZiLingMiaoIndexActivity;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.communitys.sister.SisterFragment;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.OwnEntity;
import com.evnotra.crazy.ui.main.MainFragment;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import util.DateUtils;
import com.evnotra.crazy.utils.DrawableUtil;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class CommunityHomePage2Fragment extends MainFragment {

	/**
	 * Argument key that carries the starting tab title from newInstance to onCreate.
	 */
	private static final String WHICH_TAB = "TabPosition";
	public static final String TAB_LUCK = "接好孕";
	public static final String TAB_SPOT = "造人现场";
	public static final String TAB_GROUP = "群组";
	public static final String TAB_DOCTOR = "医生有话说";
	public static final String TAB_SISTER = "姐妹";
	public static final String TAB_PARTY = "深夜开撕";
	public static final String TAB_ACTIVITY = "精彩活动";
	/**
	 * Array order sets page positions and differs from the order of the constants above, so index
	 * 1 is TAB_GROUP. The array is static and mutable, so a change here affects every instance and
	 * the adapter count.
	 */
	protected static String[] tabTitles = {TAB_LUCK, TAB_GROUP, TAB_SISTER, TAB_PARTY, TAB_SPOT, TAB_DOCTOR, TAB_ACTIVITY};
	@BindView(R.id.tl)
	TabLayout tabLayout;
	@BindView(R.id.vp_content)
	ViewPager vpContent;
	/**
	 * Starts as the requested title, which may be null, and is overwritten with the selected
	 * page's title on each page change.
	 */
	private String initTabTitle;
	/**
	 * Stays null until the first successful profile request, and menu counts show 0 while it is
	 * null.
	 */
	private OwnEntity mUserInfo;

	public CommunityHomePage2Fragment() {
	}

	public static CommunityHomePage2Fragment newInstance(String tabPosition) {
		CommunityHomePage2Fragment fragment = new CommunityHomePage2Fragment();
		Bundle args = new Bundle();
		args.putString(WHICH_TAB, tabPosition);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			initTabTitle = getArguments().getString(WHICH_TAB);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_community_home_page2, container, false);
		ButterKnife.bind(this, view);
		setUpViwePager(view);
		// The profile request is queued on the view's message queue, so it starts only after
		// onCreateView has returned the view.
		view.post(new Runnable() {
			@Override
			public void run() {
				loadUserInfo();
			}
		});
		return view;
	}

	private void setUpViwePager(View rootView) {
		((BaseFragmentActivity) getActivity()).setTopBar(rootView);
		TabAdapter adapter = new TabAdapter(getChildFragmentManager());
		vpContent.setAdapter(adapter);//给ViewPager设置适配器
		tabLayout.setupWithViewPager(vpContent);//将TabLayout和ViewPager关联起来。
		// The tab is selected before the page listener is added, so this first selection sends no
		// analytics event.
		setCurrentTab(initTabTitle, false);
		vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);
				// The title is taken back from the adapter by position, so the switch below and
				// later bzBuryPage calls work with the title rather than the index.
				initTabTitle = vpContent.getAdapter().getPageTitle(position).toString();
				bzBuryPage(initTabTitle);
				switch (initTabTitle) {
					case TAB_LUCK:
						AnalyticsEvents.onEventBBSV4(TAB_LUCK);
						break;
					case TAB_GROUP:
						AnalyticsEvents.onEventBBSV4(TAB_GROUP);
						break;
					case TAB_SPOT:
						AnalyticsEvents.onEventBBSV4(TAB_SPOT);
						break;
					case TAB_SISTER:
						// Opening TAB_SISTER stores a true flag under that title's key before the
						// event is sent.
						SPUtil.putBoolean(TAB_SISTER, true);
						AnalyticsEvents.onEventBBSV4(TAB_SISTER);
						break;
					case TAB_PARTY:
						AnalyticsEvents.onEventBBSV4(TAB_PARTY);
						break;
					case TAB_DOCTOR:
						AnalyticsEvents.onEventBBSV4(TAB_DOCTOR);
						break;
					case TAB_ACTIVITY:
						AnalyticsEvents.onEventBBSV4(TAB_ACTIVITY);
						break;
				}
			}
		});
	}

	/**
	 * Titles outside tabTitles, including null, log nothing. A null title from missing arguments
	 * is treated as an empty title here.
	 */
	private void bzBuryPage(String tabTitle) {
		switch (tabTitle == null ? "" : tabTitle) {
			case TAB_LUCK:
				AnalyticsEvents.track(getActivity(), "tab接好孕");
				break;
			case TAB_GROUP:
				AnalyticsEvents.track(getActivity(), "tab群组");
				break;
			case TAB_SPOT:
				AnalyticsEvents.track(getActivity(), "tab造人现场");
				break;
			case TAB_SISTER:
				AnalyticsEvents.track(getActivity(), "tab姐妹");
				break;
			case TAB_PARTY:
				AnalyticsEvents.track(getActivity(), "tab深夜开撕");
				break;
			case TAB_DOCTOR:
				AnalyticsEvents.track(getActivity(), "tab医生有话说");
				break;
			case TAB_ACTIVITY:
				AnalyticsEvents.track(getActivity(), "tab精彩活动 ");
				break;
			default:
				break;
		}
	}

	public void setCurrentTab(String subbbstitle, boolean smooth) {
		// Falls back to position 1 (TAB_GROUP) when the title is not in tabTitles; a null title
		// never equals an entry, so it also lands here. For example, setCurrentTab(null, false)
		// shows the group page.
		int station = 1;
		int count = tabTitles.length;
		for (int i = 0; i < count; i++) {
			if (tabTitles[i].equals(subbbstitle)) {
				station = i;
				break;
			}
		}
		// The pager is null until the views are bound, so an early call leaves no selection.
		if (vpContent != null)
			vpContent.setCurrentItem(station, smooth);
	}

	@Override
	public void onActivityFocusChanged(boolean bottomTab) {

	}

	/**
	 * On success the parsed response replaces mUserInfo. Errors return true and leave mUserInfo as
	 * it was.
	 */
	private void loadUserInfo() {
		new HttpRequestTask(null).request(getActivity(), new HttpCallback2() {

			@Override
			public String requestHttp() {
				return HttpClientUtils.getInstance(getActivity()).doGet(ApiUrls.OWN_USER_INFO, null);
			}

			@Override
			public void onSuccess(Object result) {
				saveUserInfo((BaseFiled) result);
			}

			@Override
			@NonNull
			public Type getDataType() {
				return new TypeToken<BaseFiled<OwnEntity>>() {
				}.getType();
			}

			public void saveUserInfo(BaseFiled<OwnEntity> ownEntityBaseFiled) {
				// An empty response or empty data keeps the previous profile instead of clearing
				// it.
				if (ownEntityBaseFiled == null || ownEntityBaseFiled.data == null)
					return;
				mUserInfo = ownEntityBaseFiled.data;
			}

			@Override
			public boolean onError(int errCode, String errMsg) {
				return true;
			}
		});
	}

	/**
	 * Shows application.lastPregPeoples in a bubble below the anchor for 3 seconds, and does
	 * nothing when that text is empty.
	 */
	private void showLastPrePop(final View e) {
		String msg = application.lastPregPeoples;
		if (!TextUtils.isEmpty(msg)) {
			final TextView pop = new TextView(getActivity());
			int base = 14;
			// The bubble width is estimated at 14 units for every two characters, plus 4. A
			// 20-character message gives 10 * 14 + 4 = 144.
			int width = msg.length() / 2;
			pop.setBackgroundDrawable(DrawableUtil.getArrowBubbleDrawable(getActivity(), true, width * base + 4));
			pop.setText(msg);
			pop.setTextColor(0xffffffff);
			int base2 = DensityUtil.dipToPx(getActivity(), 10.0F);
			// With 10dp worth of pixels as base2, the padding is half of it left and right, one
			// and a half times it on top (room for the arrow), and a full base2 at the bottom. At
			// 30px this gives 15, 45, 15, 30.
			pop.setPadding(base2 / 2, base2 / 2 + base2, base2 / 2, base2);
			final PopupWindow pw = new PopupWindow(pop, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// A background is set together with outside-touchable so that a touch outside the
			// bubble can dismiss it.
			pw.setBackgroundDrawable(new BitmapDrawable());
			pw.setOutsideTouchable(true);
			pw.showAsDropDown(e, DensityUtil.dipToPx(getActivity(), 4), DensityUtil.dipToPx(getActivity(), -4.0F));
			// The date of this display is recorded.
			spfUtil.setPrePopDate(DateUtils.getToday());
			// The auto-dismiss is posted on the anchor view, so it runs only while that view's
			// queue is alive.
			e.postDelayed(new Runnable() {
				@Override
				public void run() {
					pw.dismiss();
				}
			}, 3000L);
		}
	}

	@OnClick(R.id.btn_szlm)
	public void doGoToSZLM() {
		AnalyticsEvents.onEvent("社区V4", "入口", "送子灵庙入口");
		Intent ix = new Intent(getActivity(), SongZiLingMiaoIndexActivity.class);
		startActivity(ix);
	}

	@OnClick(R.id.tv_search)
	public void doGoToSearch() {
		AnalyticsEvents.onEvent("社区V4", "其他", "搜索");
		Intent i = new Intent(getActivity(), CommunitySearchActivity.class);
		i.putExtra("txt", "q8q9");
		startActivity(i);
	}

	@OnClick(R.id.ib_mine)
	public void popupMinePlane(View v) {
		AnalyticsEvents.onEvent("社区V4", "入口", "我的");
		final ListPopupWindow pw = new ListPopupWindow(getActivity());
		List<Map<String, Object>> data = new ArrayList<>();
		// Profile counts fall back to 0 until mUserInfo has loaded. The draft count comes from the
		// local database and is narrowed to int.
		data.add(getmap(R.drawable.community_icon_mypost, "主题", mUserInfo != null ? mUserInfo.titles : 0));
		data.add(getmap(R.drawable.community_icon_myreply, "回复", mUserInfo != null ? mUserInfo.replys : 0));
		data.add(getmap(R.drawable.community_icon_mydraft, "草稿", (int) (DbNormalUtils.getInstance(getActivity()).getDraftCount())));
		data.add(getmap(R.drawable.community_icon_mycollect, "收藏", mUserInfo != null ? mUserInfo.favorites : 0));
		data.add(getmap(R.drawable.community_icon_myfollow, "关注", mUserInfo != null ? mUserInfo.follow_count : 0));
		data.add(getmap(R.drawable.community_icon_myfans, "粉丝", mUserInfo != null ? mUserInfo.fans_count : 0));
		// A count of -1 makes getmap store an empty string, so these two rows show no number.
		data.add(getmap(R.drawable.community_icon_myinfo, "个人资料", -1));
		data.add(getmap(R.drawable.community_icon_history, "浏览记录", -1));
		SimpleAdapter sa = new SimpleAdapter(getActivity(), data, R.layout.l_bbs_mine_item,
				new String[]{"icon", "name", "count"},
				new int[]{R.id.iv_icon, R.id.tv_name, R.id.tv_count});
		pw.setAdapter(sa);
		pw.setAnchorView(v);
		int dip = DensityUtil.dipToPx(getActivity(), 1.0F);
		// Sizes the list as 44dp per row, 1dp between rows and 5dp extra top space, minus 5px.
		// With 8 rows at 3px per dp: 1056 + 21 + 15 - 5 = 1087px.
		pw.setHeight(44 * dip * data.size() + (dip) * (data.size() - 1) + 5 * dip - 5);
		pw.setBackgroundDrawable(DrawableUtil.getBubbleDrawable(getActivity(), false, 134));
		pw.setWidth(160 * dip);
		pw.setListSelector(getResources().getDrawable(R.drawable.list_blank_item_selector));
		pw.setHorizontalOffset(DensityUtil.dipToPx(getActivity(), -132.0F));
		pw.setVerticalOffset(DensityUtil.dipToPx(getActivity(), 1.0F));
		pw.setModal(true);
		pw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				pw.dismiss();
				// Rows are told apart by their "name" text, so the labels here must match the
				// labels passed to getmap above.
				String str = (String) ((ArrayMap) parent.getItemAtPosition(position)).get("name");
				Intent i;
				switch (str) {
					case "主题":
						i = new Intent(getActivity(), MyPostOrReplyActivity.class);
						i.putExtra("isPost", true);
						startActivity(i);
						AnalyticsEvents.onEvent("社区V4", "入口", "我的主题");
						break;
					case "回复":
						i = new Intent(getActivity(), MyPostOrReplyActivity.class);
						i.putExtra("isPost", false);
						startActivity(i);
						AnalyticsEvents.onEvent("社区V4", "入口", "我的回复");
						break;
					case "草稿":
						i = new Intent(getActivity(), MyDraftBoxActivity.class);
						startActivity(i);
						AnalyticsEvents.onEvent("社区V4", "入口", "我的草稿");
						break;
					case "收藏":
						i = new Intent(getActivity(), MyFavoriteActivity.class);
						startActivity(i);
						AnalyticsEvents.onEvent("社区V4", "入口", "我的收藏");
						break;
					case "关注":
						i = new Intent(getActivity(), FollowListActivity.class);
						i.putExtra("isFollow", true);
						i.putExtra("uid", spfUtil.getUid());
						startActivity(i);
						AnalyticsEvents.onEvent("社区V4", "入口", "我的关注");
						break;
					case "粉丝":
						i = new Intent(getActivity(), FollowListActivity.class);
						i.putExtra("isFollow", false);
						i.putExtra("uid", spfUtil.getUid());
						startActivity(i);
						AnalyticsEvents.onEvent("社区V4", "入口", "我的粉丝");
						break;
					case "个人资料":
					// The default shares this branch, so any unmatched label opens the profile
					// page. The "浏览记录" case below still matches, because case order does not
					// affect matching.
					default:
						i = new Intent(getActivity(), UserInfoActivity.class);
						i.putExtra("uid", spfUtil.getUid());
						startActivity(new Intent(i));
						AnalyticsEvents.onEvent("社区V4", "入口", "我的资料");
						break;
					case "浏览记录":
						startActivity(new Intent(getActivity(), RecentViewsActivity.class));
						AnalyticsEvents.onEvent("社区V4", "其他", "最近浏览");
						break;
				}
			}
		});
		// The list view exists only after show(), so the 5dp top padding counted in the height is
		// applied afterwards.
		pw.show();
		ListView ls = pw.getListView();
		if (ls != null) {
			ls.setPadding(ls.getPaddingLeft(), ls.getPaddingTop() + dip * 5, ls.getPaddingRight(), ls.getPaddingBottom());
		}
		// Dims the host window while the menu is open, and the dismiss listener below undims it.
		setWindowAlpha(getActivity(), true);
		pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				setWindowAlpha(getActivity(), false);
			}
		});
	}

	private ArrayMap<String, Object> getmap(int icon, String name, int count) {
		ArrayMap<String, Object> m = new ArrayMap<>();
		m.put("icon", icon);
		m.put("name", name);
		// Negative counts become an empty string, and others become their decimal text for the
		// count TextView.
		m.put("count", count >= 0 ? count + "" : "");
		return m;
	}


	/**
	 * The host activity must be a MainActivity, or this cast throws.
	 */
	private void setWindowAlpha(Activity activity, boolean toAlpha) {
		((MainActivity)
				activity).setWindowDark(toAlpha);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		List<Fragment> all = getChildFragmentManager().getFragments();
		if (all != null) {
			for (Fragment f : all) {
				if (null != f) {
					f.onActivityResult(requestCode, resultCode, data);
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A hidden fragment does not log its tab.
		if (!isHidden()) {
			bzBuryPage(initTabTitle);
		}
		// Reloads the profile only when one is already loaded and its uid differs from the stored
		// uid, for example after switching accounts. The first load comes from onCreateView, not
		// from here.
		boolean canRefresh = mUserInfo != null && mUserInfo.uid != spfUtil.getUid();
		if (canRefresh) {
			loadUserInfo();
		}
	}

	@Override
	public void onTabChanged() {
	}

	@Override
	public void onRefresh() {
		AnalyticsEvents.onEventBBSV4("展示次数");
		bzBuryPage(initTabTitle);
		// The bubble appears at most once per calendar day: the stored last date is updated first,
		// so later refreshes on the same day skip it.
		if (!DateUtils.getToday().equals(spfUtil.getLastDate())) {
			spfUtil.setLastDate(DateUtils.getToday());
			showLastPrePop(tabLayout);
		}
	}

	class TabAdapter extends FragmentPagerAdapter//定义一个类TabAdapter,继承FragmentPagerAdapter
	{
		TabAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position)//返回所需要位置的Fragment
		{
			// Pages are picked by their title rather than their index, so reordering tabTitles
			// moves pages without changing what each title shows. The three web tabs share one
			// fragment type with different URLs.
			switch (getPageTitle(position).toString()) {
				case TAB_SPOT:
					return BBSWebViewFragment.newInstance(ApiUrls.BBS_SPOT_URL);
				case TAB_DOCTOR:
					return new DoctorFragment();
				case TAB_SISTER:
					return SisterFragment.newInstance();
				case TAB_PARTY:
					return BBSWebViewFragment.newInstance(ApiUrls.BBS_PARTY_URL);
				case TAB_GROUP:
					return new GroupFragment();
				case TAB_LUCK:
					return new LuckFragment();
				case TAB_ACTIVITY:
					return BBSWebViewFragment.newInstance(ApiUrls.BBS_ACTIVITY_URL);
			}
			// A title with no matching case falls back to a group page.
			return new GroupFragment();
		}

		@Override
		public int getCount() {
			return tabTitles.length;
		}

		@Override
		public CharSequence getPageTitle(int position)//给每个位置来添加标题
		{
			return tabTitles[position];
		}
	}
}
