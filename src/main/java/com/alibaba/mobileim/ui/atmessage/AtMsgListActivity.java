/*
 * Shows two tabs of @ messages for one tribe, received and sent, in a ViewPager driven by a
 * SlidingTabLayout. onCreate reads tribeId and roundRadius from a nested bundle under BUNDLE, then
 * fills tribeMembers, which maps long user ids to display names. The map is filled from the tribe
 * nick cache, or else from a local member fetch followed by a server fetch. Next initViews builds
 * the tabs and title, and initData creates the two FragmentPageItems and the FragmentAdapter. Each
 * page shown, and page 0 on every resume, gets onShow. Public getters expose the member map and
 * the radius.
 */
package com.alibaba.mobileim.ui.atmessage;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.aop.AdviceObjectInitUtil;
import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.fundamental.widget.slidingtab.SlidingTabLayout;
import com.alibaba.mobileim.gingko.model.contact.ComparableContact;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.gingko.presenter.tribe.ITribeManager;
import com.alibaba.mobileim.lib.presenter.contact.cache.TribeCache;
import com.alibaba.mobileim.tribe.IYWTribeService;
import com.alibaba.mobileim.tribe.YWTribeManagerImpl;
import com.alibaba.mobileim.ui.atmessage.adapter.FragmentAdapter;
import com.alibaba.mobileim.ui.atmessage.mode.FragmentPageItem;
import com.alibaba.mobileim.utility.AccountInfoTools;
import com.alibaba.mobileimexternal.ui.aop.aspectactivity.AspectAtMsgListActivity;
import com.alibaba.sdk.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtMsgListActivity extends AspectAtMsgListActivity {

	public static final String TAG = "AtMsgListActivity";

	public static final String BUNDLE = "bundle";

	private int roundRadius;
	private Bundle bundle;

	// 接收at消息和发送at消息的tab布局
	private int[] tabLayoutIds = new int[] { R.layout.aliwx_sliding_tab_receive, R.layout.aliwx_sliding_tab_send };
	/**
	 * Set only when both custom indicator images are non-zero.
	 */
	private int[] tabImages;
	private ColorStateList colorStateList;
	private ViewPager mViewPager;
	private SlidingTabLayout mSlidingTabLayout;
	private View titleView;
	/**
	 * Page items in tab order; the tab colorizer reads indicator and divider colors from here by
	 * position.
	 */
	private List<FragmentPageItem> list = new ArrayList<FragmentPageItem>();
	private FragmentAdapter adapter;
	private AtMsgListFragment currentFragment;
	private FragmentManager mFragmentManager;

	private long tribeId;

	// 保存群成员的longId和nickName的对应关系
	private HashMap<String, String> tribeMembers = new HashMap<String, String>();

	private BaseAdvice baseAdvice = AdviceObjectInitUtil.initAdvice(PointCutEnum.TRIBE_ACTIVITY_AT_MSG_LIST, this);
	private BaseAdvice baseAdviceOp = AdviceObjectInitUtil.initAdvice(PointCutEnum.TRIBE_ACTIVITY_AT_MSG_LIST_OP, this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 11) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}

		Intent intent = getIntent();
		if (intent != null) {
			// The tribe id and radius come from a Bundle nested under BUNDLE, not from the
			// top-level extras.
			bundle = intent.getBundleExtra(BUNDLE);
			if (bundle != null) {
				tribeId = bundle.getLong("extraTribeId");
				roundRadius = bundle.getInt("roundRadius");
			}
		}

		// Runs before the layout is set. A fetch started here may finish later and replace the
		// map.
		getTribeMembersWithNick();
		
		setContentView(R.layout.aliwx_activity_at_msg_list);

		// Needed by the adapter built in initData.
		mFragmentManager = getSupportFragmentManager();

		// initViews must run first: initData uses the tab layout and pager it finds, and the
		// colorizer it registers reads list, which initData fills.
		initViews();

		initData();

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (adapter != null) {
			// Page 0, the receive tab, is always treated as current on resume, whatever tab was
			// selected before.
			currentFragment = (AtMsgListFragment) adapter.getItem(0);
			currentFragment.onShow();
		}
	}

	/**
	 * 初始化View 控件
	 */
	private void initViews() {
		titleView = findViewById(R.id.default_title);
		mSlidingTabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tab);
		mViewPager = (ViewPager) findViewById(R.id.at_msg_list_fragment_container);
		int customRecAtMsgTabIndicatorImageSrcId = getCustomRecAtMsgTabIndicatorImageSrcId();
		int customSendAtMsgTabIndicatorImageSrcId = getCustomSendAtMsgTabIndicatorImageSrcId();
		// Custom images are used only if both are set; if either is 0 the plain tab layouts are
		// used.
		if (customRecAtMsgTabIndicatorImageSrcId != 0 && customSendAtMsgTabIndicatorImageSrcId != 0) {
			tabImages = new int[2];
			tabImages[0] = customRecAtMsgTabIndicatorImageSrcId;
			tabImages[1] = customSendAtMsgTabIndicatorImageSrcId;
		}
		
		if (tabImages != null && tabImages.length == 2) {
			mSlidingTabLayout.setCustomTabView(tabLayoutIds, tabImages, R.id.tab_title);
		} else {
			mSlidingTabLayout.setCustomTabView(tabLayoutIds, R.id.tab_title);
		}
		mSlidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
			@Override
			public int getIndicatorColor(int position) {
				return list.get(position).getIndicatorColor();
			}

			@Override
			public int getDividerColor(int position) {
				return list.get(position).getDividerColor();
			}

		});
		initTitle();
	}

	/**
	 * initialize data
	 */
	private void initData() {
		int customAtMsgTabIndicatorColorId = getCustomAtMsgTabIndicatorColorId();
		int customAtMsgTabTextColorId = getCustomAtMsgTabTextColorId();
		// A custom text color is applied only for a positive resource id.
		if(customAtMsgTabTextColorId > 0){
		    colorStateList = getResources().getColorStateList(customAtMsgTabTextColorId);
		    mSlidingTabLayout.setTextColorStateList(colorStateList);
		}
		
		boolean needDrawIndicatorLine = isNeedDrawIndicatorLine();
		// A resource id of 0 falls back to aliwx_text_color_blue; both tabs share this color and a
		// divider color of 0.
		int tabIndicatorColor = customAtMsgTabIndicatorColorId != 0 ? getResources().getColor(
				customAtMsgTabIndicatorColorId) : getResources().getColor(R.color.aliwx_text_color_blue);
		// 初始化list数据，创建fragmentAdapter
		list.add(new FragmentPageItem(getResources().getString(R.string.aliwx_at_message_receive), tabIndicatorColor, 0, ReceiveAtMsgListFragment.class, bundle));
		list.add(new FragmentPageItem(getResources().getString(R.string.aliwx_at_message_send), tabIndicatorColor, 0, SendAtMessageListFragment.class, bundle));
		
		adapter = new FragmentAdapter(mFragmentManager, list);
		mViewPager.setAdapter(adapter);
		mSlidingTabLayout.setViewPager(mViewPager);
		mSlidingTabLayout.setIsNeedDrawIndicatorLine(needDrawIndicatorLine);
		// Selecting a page makes it current and calls onShow, so each tab loads when it is shown.
		mSlidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				Fragment fragment = adapter.getItem(position);
				if (fragment instanceof AtMsgListFragment) {
					currentFragment = (AtMsgListFragment) fragment;
					currentFragment.onShow();
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * initialize title
	 */
	private void initTitle() {
		View customTitle = getCustomTitle();

		RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
		// A custom title replaces everything in title_layout and takes the aliwx_title_bar_height
		// dimension as its height. Otherwise the default title gets its text, and its back view
		// finishes the activity.
		if (customTitle != null && titleLayout != null) {
			titleLayout.removeAllViews();
			int titleBarHeightDimen = (int) getResources().getDimension(R.dimen.aliwx_title_bar_height);
			titleLayout.addView(customTitle, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, titleBarHeightDimen));
		} else {
			TextView centerView = (TextView) titleView.findViewById(R.id.chat_title);
			if (centerView != null) {
				centerView.setText(R.string.aliwx_at_message_title);
			}
			TextView backView = (TextView) titleView.findViewById(R.id.chat_back);
			if (backView != null) {
				backView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Clears and drops the member map when the activity is destroyed.
		if (tribeMembers != null) {
			tribeMembers.clear();
			tribeMembers = null;
		}
	}

	private void getTribeMembersFromLocal() {
		// The local list is used only when it has more than one member. On success or error the
		// server is then queried, so a server result replaces the local one when it arrives.
		mUserContext.getIMCore().getTribeService().getMembers(new IWxCallback() {

			private List<ComparableContact> contactList = new ArrayList<ComparableContact>();

			@Override
			public void onSuccess(Object... result) {
				ArrayList<YWTribeMember> tribeMemberList = (ArrayList<YWTribeMember>) result[0];
				if (tribeMemberList != null && tribeMemberList.size() > 1) {

					onGetMembersSuccess(tribeMemberList);
				}
				getTribeMembersFromServer();
			}

			@Override
			public void onError(int errCode, String description) {
				WxLog.d("AtMsgListActivity@tribe",
						"getLocalMembers FAIL! TRIBEID = " + tribeId);
				getTribeMembersFromServer();
			}

			@Override
			public void onProgress(int progress) {

			}

		}, tribeId);
	}

	public void getTribeMembersFromServer() {
		// On success the server list replaces the map; on error it is only logged and the map
		// keeps its contents.
		mUserContext.getIMCore().getTribeService().getMembersFromServer(new IWxCallback() {
			@Override
			public void onSuccess(Object... result) {
				ArrayList<YWTribeMember> tribeMemberList = (ArrayList<YWTribeMember>) result[0];
				onGetMembersSuccess(tribeMemberList);
			}

			@Override
			public void onError(int errCode, String description) {
				WxLog.d("AtMsgListActivity@tribe",
						"getMembersFromServer FAIL! TRIBEID = " + tribeId);
			}

			@Override
			public void onProgress(int progress) {

			}

		}, tribeId);
	}

	private void onGetMembersSuccess(ArrayList<YWTribeMember> tribeMemberList) {
		// An existing map is cleared first, so entries from the nick cache or an earlier fetch are
		// dropped.
		if (tribeMembers == null) {
			tribeMembers = new HashMap<String, String>(tribeMemberList.size());
		} else {
			tribeMembers.clear();
		}
		
		for (YWTribeMember member : tribeMemberList) {
			// The key is the long form: AccountInfoTools.getPrefix(appKey) followed by the short
			// user id.
			tribeMembers.put(getLongUserId(member.getAppKey(),
					member.getUserId()), member.getShowName());
		}
	}

	private String getLongUserId(String appKey, String shortUserId) {
		return AccountInfoTools.getPrefix(appKey) + shortUserId;
	}

	public HashMap<String, String> getTribeMembers() {
		return tribeMembers;
	}

	private void getTribeMembersWithNick() {
		IYWTribeService tribeService = mUserContext.getIMCore().getTribeService();
		if (tribeService != null && tribeService instanceof YWTribeManagerImpl) {
			ITribeManager tribeManager = ((YWTribeManagerImpl) tribeService)
					.getTribeManager();
			if (tribeManager != null) {
				TribeCache tribeCache = tribeManager.getTribeCache();
				if (tribeCache != null) {
					Map<String, String> tribeNickCache = tribeCache.getTribeNickCache();
					// Each cache key loses as many leading characters as tribeId has decimal
					// digits. Example: tribeId 1001 has 4 digits, so key "1001xyz" becomes "xyz".
					int length = String.valueOf(tribeId).length();
					if (tribeNickCache != null) {
						for (Map.Entry<String, String> entry : tribeNickCache
								.entrySet()) {
							tribeMembers.put(
									entry.getKey().substring(length),
									entry.getValue());
						}
					}
				}
			}
		}

		// The local and server fetch runs only when the nick cache added nothing.
		if (tribeMembers == null || tribeMembers.size() == 0) {
			getTribeMembersFromLocal();
		}
	}

	public int getRoundRadius() {
		return roundRadius;
	}

}
