/*
 * Shows the extra-actions panel under a chat input box: a paged grid of reply-bar buttons and the
 * handling of the activities those buttons start. initGridList gathers the built-in items (camera,
 * album, optional short video, red packet, video chat), lets the owning ChattingFragment replace
 * or extend them, and keeps only those not marked hidden. initExpandGridView slices that list into
 * pages of eight GridViews inside a ViewPager, and one OnGridViewItemClickListener dispatches taps
 * by item id. Results come back through onActivityResult, which first offers them to
 * ChattingFragment and otherwise routes images, short videos and video-chat member picks to the
 * presenter or to new activities. The camera temp file path is mirrored in preferences so a
 * recreated fragment can still find the captured photo.
 */
package com.alibaba.mobileim.kit.chat.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWChannel;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.model.ReplyBarItem;
import com.alibaba.mobileim.channel.HttpChannel;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWCustomMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.fundamental.widget.NoScrollGridView;
import com.alibaba.mobileim.fundamental.widget.WxAlertDialog;
import com.alibaba.mobileim.kit.chat.ChattingFragment;
import com.alibaba.mobileim.kit.chat.adapter.ExpandPagerAdapter;
import com.alibaba.mobileim.kit.chat.presenter.NormalChattingDetailPresenter;
import com.alibaba.mobileim.kit.chat.view.CirclePageIndicator;
import com.alibaba.mobileim.kit.imageviewer.ShowImageActivity;
import com.alibaba.mobileim.kit.widget.WrapContentHeightViewPager;
import com.alibaba.mobileim.ui.hongbao.SendHongbaoActivity;
import com.alibaba.mobileim.ui.multi.lightservice.MultiPickGalleryActivity;
import com.alibaba.mobileim.ui.selectfriend.SelectFriendsActivity;
import com.alibaba.mobileim.ui.videochat.VideoChatActivity;
import com.alibaba.mobileim.utility.IMFileTools;
import com.alibaba.mobileim.utility.IMMediaTools;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.alibaba.mobileim.utility.IMUtil;
import com.alibaba.mobileim.utility.ShortVideoKitProcesser;
import com.alibaba.mobileim.utility.UserContext;
import com.alibaba.sdk.android.R;
import com.alibaba.wxlib.config.StorageConstant;
import com.alibaba.wxlib.thread.WXThreadPoolMgr;
import com.alibaba.wxlib.util.IMPrefsTools;
import com.alibaba.wxlib.util.IWxCallback;
import com.alibaba.wxlib.util.RequestPermissionUtil;
import com.alibaba.wxlib.util.ut.UTWrapper;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GridViewFragment extends Fragment {
    /**
     * Request code for the tribe member picker started in handVideoChatClick; onActivityResult
     * matches it and then starts a multi-party video chat.
     */
    private static final int SELECT_VIDEO_TRIBE_MEMBER_CODE = 0x7fba;
    /**
     * Argument key for the round-corner flag; written by newInstance and read in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Argument key for the round-corner radius in pixels; written by newInstance and read in
     * onCreate.
     */
    private static final String ARG_PARAM2 = "param2";
    /**
     * Owning chat fragment: set by the two-argument constructor, or taken from getParentFragment
     * in onCreateView when the no-argument constructor was used.
     */
    private ChattingFragment mFragment;
    /**
     * Request code for the camera capture launched from the camera item; onActivityResult turns it
     * into a preview started with code 618.
     */
    public static final int CAMERA_WITH_DATA = 1;
    @Deprecated
    public static final int PHOTO_PICKED_WITH_DATA = 2;
    /**
     * Request code for the multi-pick gallery opened by the album item; a RESULT_OK result is sent
     * as a multi-image message.
     */
    public static final int MULIT_PIC_CHOOSE_WITH_DATA = 10;
    /**
     * Preferences key holding the absolute path of the pending camera file, so the path outlives
     * this instance.
     */
    public static final String IMAGE_TEMP_FILE = "imageTempFile";
    /**
     * Value passed to mPresenter.onPrepareMsg before both the camera and album flows.
     */
    public static final int CAMERA_ORDER = 1;
    private static final String TAG = "GridViewFragment";
    /**
     * Base for built-in item ids: camera 6001, album 6002, short video 6003, video chat 6004 and
     * red packet 6005.
     */
    public static final int REPLY_BAR_ID_INDEX = 6000;
    private static final int ID_CAMERA = REPLY_BAR_ID_INDEX + 1;
    private static final int ID_ALBUM = REPLY_BAR_ID_INDEX + 2;
    public static final int ID_SHORT_VIDEO = REPLY_BAR_ID_INDEX + 3;
    /**
     * Request code for a recorded short video; only RESULT_OK is handled.
     */
    public static final int SHORT_VIDEO_CAPATURED_WITH_DATA = 18;

    /**
     * Reassigned for every page, so after initExpandGridView these two fields refer to the last
     * page's grid and adapter only.
     */
    private NoScrollGridView mGridView;
    private GridViewAdapter mGridAdapter;
    /**
     * Visible items after filtering on isNeedHide; the same list object is cleared and refilled on
     * each rebuild.
     */
    private ArrayList<ReplyBarItem> mGridList;
    private NormalChattingDetailPresenter mPresenter;
    private LayoutInflater mInflater;
    /**
     * Items per page; initExpandGridView derives the page count and slice bounds from it.
     */
    private static final int EXPAND_GRIDVIEW_ITEM_MAX_COUNT = 8;
    private WrapContentHeightViewPager mExpandViewPager;
    private CirclePageIndicator mExpandViewPagerIndicator;
    /**
     * File the camera writes to; null when no capture is pending. Cleared after every
     * CAMERA_WITH_DATA result.
     */
    private File mImageTempFile;
    private View mView;
    /**
     * All candidate items before filtering; may be the list returned by the host hook rather than
     * the defaults.
     */
    private List<ReplyBarItem> replyBarItemList;
    private boolean mNeedRoundChattingImage;
    private float mRoundRadiusPixels;
    private String extraUtPageName;
    private UserContext mUserContext;
    /**
     * Main-looper handler used to return to the UI thread after the temp file is created on a
     * worker thread.
     */
    private Handler mUIHandler = new Handler(Looper.getMainLooper());
    /**
     * User id parsed from the video chat item's custom data; used as the prefix of the channel id
     * for both one-to-one and tribe calls.
     */
    private long mUserId;

    /**
     * 当用户选中输入框下面的更多框时, 显示更多功能button的Fragment
     */
    public GridViewFragment() {
    }

    /**
     * Requires the chat fragment to carry an arguments bundle. A fragment is not attached while
     * being constructed, so getActivity() is null here and the page name falls back to "Chat"
     * unless the argument is set.
     */
    public GridViewFragment(NormalChattingDetailPresenter presenter, ChattingFragment fragment) {
        this.mPresenter = presenter;
        this.mFragment = fragment;

        extraUtPageName = mFragment.getArguments().getString("extraUtPageName");
        if (extraUtPageName == null && getActivity() != null) {
            extraUtPageName = IMUtil.getActivityPageName(getActivity());
        } else if (extraUtPageName == null && getActivity() == null) {
            extraUtPageName = "Chat";
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 whether chatting images are drawn with round corners.
     * @param param2 round corner radius in pixels.
     * @return A new instance of fragment GridViewFragment.
     */
    public static GridViewFragment newInstance(UserContext userContext, boolean param1, float param2, NormalChattingDetailPresenter presenter, ChattingFragment fragment) {
        // Presenter and chat fragment go only through the constructor, not the bundle; after
        // recreation only the flag, radius and user context survive, which is why onCreateView
        // falls back to getParentFragment.
        GridViewFragment fragment1 = new GridViewFragment(presenter, fragment);
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        args.putFloat(ARG_PARAM2, param2);
        args.putSerializable("user_context", userContext);
        fragment1.setArguments(args);
        return fragment1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are missing only when the no-argument constructor was used without
        // setArguments; the fields then keep false and 0.
        if (getArguments() != null) {
            mNeedRoundChattingImage = getArguments().getBoolean(ARG_PARAM1);
            mRoundRadiusPixels = getArguments().getFloat(ARG_PARAM2);
        }

        WxLog.d(TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read without a null check, so the fragment must have been given arguments containing
        // "user_context" (as newInstance does).
        mUserContext = (UserContext) getArguments().getSerializable("user_context");
        // Inflate the layout for this fragment
        mInflater = inflater;

        mView = mInflater.inflate(R.layout.aliwx_chatting_expand_view_pager_layout, container, false);
        // A recreated instance has no chat fragment reference; this assumes the fragment is a
        // child of a ChattingFragment.
        if (mFragment == null) {
            mFragment = (ChattingFragment) getParentFragment();
            mPresenter = mFragment.getPresenter();
        }
        // Restores the temp file before the grid exists, so a camera result arriving after
        // recreation can still locate the photo.
        onRestoreState();
        // The grid is built here and rebuilt in onResume, so pages always reflect the item state
        // current at that moment.
        initExpandGridView();
        WxLog.d(TAG, "onCreateView");
        return mView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Mirrors the temp file path into preferences instead of outState, so it is available even
        // without a saved bundle.
        onSaveInstanceState();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        WxLog.d(TAG, "onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        WxLog.d(TAG, "onDetach");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Builds every page and a fresh adapter again, picking up changes such as red-packet
        // preferences or host item visibility made while paused.
        initExpandGridView();
        WxLog.d(TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        WxLog.d(TAG, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        WxLog.d(TAG, "onStop");
    }

    @Override
    public void onDestroy() {
        // Saved before super.onDestroy so the path persists even when the fragment is destroyed
        // without a state save.
        onSaveInstanceState();
        super.onDestroy();
        WxLog.d(TAG, "onDestroy");
    }

    /**
     * Worked example: 19 visible items give 19 % 8 = 3, so pageCount = 19 / 8 + 1 = 3 with slices
     * [0,8), [8,16), [16,19). With 16 items pageCount is 2 and both pages are full; with none,
     * pageCount is 0 and the pager is empty.
     */
    private void initExpandGridView() {
        // One listener serves every page because it dispatches on item id, not on page or
        // position.
        OnGridViewItemClickListener onGridViewItemClickListener = new OnGridViewItemClickListener();
        initGridList();
        //根据grid列表项数目算页数
        int pageCount;
        if (mGridList.size() % EXPAND_GRIDVIEW_ITEM_MAX_COUNT == 0) {
            pageCount = mGridList.size() / EXPAND_GRIDVIEW_ITEM_MAX_COUNT;
        } else {
            pageCount = mGridList.size() / EXPAND_GRIDVIEW_ITEM_MAX_COUNT + 1;
        }
        List<GridView> expandGridViewList = new ArrayList<GridView>(pageCount);
        //根据页数填充pageview,添加填充好的gridview
        for (int i = 0; i < pageCount; i++) {
            int start = EXPAND_GRIDVIEW_ITEM_MAX_COUNT * i;
            int end;
            int gridViewSize;
            //选定gridview的数据源列表范围, 不足EXPAND_GRIDVIEW_ITEM_MAX_COUNT个数据单独处理
            if (EXPAND_GRIDVIEW_ITEM_MAX_COUNT * (i + 1) > mGridList.size()) {
                end = EXPAND_GRIDVIEW_ITEM_MAX_COUNT * i + mGridList.size() % EXPAND_GRIDVIEW_ITEM_MAX_COUNT;
                gridViewSize = mGridList.size() % EXPAND_GRIDVIEW_ITEM_MAX_COUNT;

            } else {
                end = EXPAND_GRIDVIEW_ITEM_MAX_COUNT * (i + 1);
                gridViewSize = EXPAND_GRIDVIEW_ITEM_MAX_COUNT;
            }

            List<ReplyBarItem> gridViewItemList = new ArrayList<ReplyBarItem>(gridViewSize);
            for (int j = start; j < end; j++) {
                gridViewItemList.add(mGridList.get(j));
            }

            // 初始化grid view
            mGridView = (NoScrollGridView) mInflater.inflate(R.layout.aliwx_chatting_detail_grid, null);
            mGridAdapter = new GridViewAdapter(getActivity(), gridViewItemList, mPresenter);
            mGridView.setAdapter(mGridAdapter);
            mGridView.setOnItemClickListener(onGridViewItemClickListener);
            expandGridViewList.add(mGridView);
        }

        ExpandPagerAdapter expandPagerAdapter = new ExpandPagerAdapter(expandGridViewList);
        mExpandViewPager = (WrapContentHeightViewPager) mView.findViewById(R.id.reply_bar_expand_viewpager);
        mExpandViewPagerIndicator = (CirclePageIndicator) mView.findViewById(R.id.reply_bar_expand_viewpager_indicator);
        // The dot indicator is hidden when there is one page or none, since there is nothing to
        // swipe to.
        if (expandGridViewList.size() <= 1) {
            mExpandViewPagerIndicator.setVisibility(View.GONE);
        }
        mExpandViewPager.setAdapter(expandPagerAdapter);
        // The indicator is bound after the pager has its adapter, so it reads the final page
        // count.
        mExpandViewPagerIndicator.setViewPager(mExpandViewPager);

    }


    /**
     * 收集所有不需要隐藏的按钮，放入mGridList中进行展示
     */
    private void initGridList() {
        if (mGridList == null) {
            mGridList = new ArrayList<ReplyBarItem>();
        } else {
            mGridList.clear();
        }
        // Default candidates; item objects are shared, so visibility flags set on them later still
        // apply after they are handed to the host hooks.
        List<ReplyBarItem> mMainList = new ArrayList<>();
        //反馈账号会话中只展示的基础按钮（相机、相册）
        List<ReplyBarItem> basicItems = new ArrayList<>();


        //camera
        final ReplyBarItem cameraItem = new ReplyBarItem();
        cameraItem.setItemImageRes(R.drawable.aliwx_reply_bar_camera);
        cameraItem.setItemLabel(getString(R.string.aliwx_reply_bar_camera));
        // A custom camera item overrides only the fields it fills in (image res above 0, non-empty
        // url, non-empty label); the id stays 6001 so the click listener still recognizes it.
        if (mFragment.getCustomPhotoReplyBarItem() != null) {
            if (mFragment.getCustomPhotoReplyBarItem().getItemImageRes() > 0) {
                cameraItem.setItemImageRes(mFragment.getCustomPhotoReplyBarItem().getItemImageRes());
            }
            if (!TextUtils.isEmpty(mFragment.getCustomPhotoReplyBarItem().getItemImageUrl())) {
                cameraItem.setItemImageUrl(mFragment.getCustomPhotoReplyBarItem().getItemImageUrl());
            }
            if (!TextUtils.isEmpty(mFragment.getCustomPhotoReplyBarItem().getItemLabel())) {
                cameraItem.setItemLabel(mFragment.getCustomPhotoReplyBarItem().getItemLabel());
            }
        }
        cameraItem.setItemId(REPLY_BAR_ID_INDEX + 1);
        mMainList.add(cameraItem);


        //相册
        final ReplyBarItem albumItem = new ReplyBarItem();
        albumItem.setItemImageRes(R.drawable.aliwx_reply_bar_album);
        albumItem.setItemLabel(getString(R.string.aliwx_reply_bar_album));
        // Same partial override as the camera item, keeping id 6002.
        if (mFragment.getCustomAlbumReplyBarItem() != null) {
            if (mFragment.getCustomAlbumReplyBarItem().getItemImageRes() > 0) {
                albumItem.setItemImageRes(mFragment.getCustomAlbumReplyBarItem().getItemImageRes());
            }
            if (!TextUtils.isEmpty(mFragment.getCustomAlbumReplyBarItem().getItemImageUrl())) {
                albumItem.setItemImageUrl(mFragment.getCustomAlbumReplyBarItem().getItemImageUrl());
            }
            if (!TextUtils.isEmpty(mFragment.getCustomAlbumReplyBarItem().getItemLabel())) {
                albumItem.setItemLabel(mFragment.getCustomAlbumReplyBarItem().getItemLabel());
            }
        }
        albumItem.setItemId(REPLY_BAR_ID_INDEX + 2);
        mMainList.add(albumItem);
        // Copied before short video and the other items are added, so basicItems holds exactly
        // camera and album.
        basicItems.addAll(mMainList);

        //add short video capature btn
        ShortVideoKitProcesser.addShortVideoItemToReplyBar(mPresenter, getActivity(), mFragment, mMainList);

        // 红包功能按钮
        SharedPreferences userSharePre = IMPrefsTools.getPreferences(IMChannel.getApplication(), "HongbaoPrefs");
        // Two per-user preferences: a boolean enable flag keyed with the short user id as suffix,
        // and a server state int keyed with it as prefix.
        boolean hongbaoenable = userSharePre.getBoolean("HONGBAO_ENABLE_STATE" + mUserContext.getShortUserId(), false);
        int hongbaoServerCreateEnable = userSharePre.getInt(mUserContext.getShortUserId() + "HongbaoServerCreateEnableState", 0);

        ReplyBarItem hongbao = new ReplyBarItem();
        hongbao.setItemId(REPLY_BAR_ID_INDEX + 5);
        hongbao.setItemImageRes(R.drawable.aliwx_reply_bar_hongbao_n);
        hongbao.setItemImageNewRes(R.drawable.aliwx_reply_bar_hongbao_p);
        hongbao.setItemLabel(getResources().getString(R.string.aliwx_hongbao));
        hongbao.setItemOrder(100);
        // Hidden only when all three hold: server state is not 1, the enable flag is false, and
        // the app key is not the literal "YOUR_APP_KEY". Example: state 0 with flag true gives a
        // visible item.
        if (hongbaoServerCreateEnable != 1 && !hongbaoenable && !"YOUR_APP_KEY".equals(mUserContext.getAppkey())) {
            hongbao.setNeedHide(true);
        } else {
            hongbao.setNeedHide(false);
        }
        hongbao.setOnClicklistener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page name is recomputed on each click from the chat fragment's current
                // arguments before the click is tracked.
                extraUtPageName = mFragment.getArguments().getString("extraUtPageName");
                if (extraUtPageName == null && mFragment.getActivity() != null) {
                    extraUtPageName = IMUtil.getActivityPageName(getActivity());
                } else if (extraUtPageName == null && mFragment.getActivity() == null) {
                    extraUtPageName = "Chat";
                }
                UTWrapper.controlClick(extraUtPageName, "ClickHongbao");
                // The first click records that the item was seen and refreshes mGridAdapter, which
                // is the last page's adapter.
                if (!IMPrefsTools.getBooleanPrefs(mFragment.getActivity(), "HONGBAO_ITEM_NEW", false)) {
                    IMPrefsTools.setBooleanPrefs(mFragment.getActivity(), "HONGBAO_ITEM_NEW", true);
                    if (mGridAdapter != null) {
                        mGridAdapter.notifyDataSetChanged();
                    }
                }
                SharedPreferences userSharePre = IMPrefsTools.getPreferences(IMChannel.getApplication(), "HongbaoPrefs");
                // Re-read at click time, so a state written after the grid was built is honored;
                // anything other than 1 shows the stored server message, or a fixed notice when
                // that is empty, and stops.
                int hongbaoServerCreateEnable = userSharePre.getInt(mUserContext.getShortUserId() + "HongbaoServerCreateEnableState", 0);
                if (hongbaoServerCreateEnable != 1) {
                    String msg = userSharePre.getString(mUserContext.getShortUserId() + "HongbaoServerCreateMsgState", "");
                    if (!TextUtils.isEmpty(msg)) {
                        Toast.makeText(mFragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mFragment.getActivity(), "红包功能内测中，敬请期待", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                Intent intent = new Intent(getActivity(), SendHongbaoActivity.class);
                intent.putExtra("user_context", mUserContext);
                // P2P and SHOP conversations send type 1 with the conversation id; Tribe sends
                // type 2 with extraTribeId from the chat fragment's arguments; any other type
                // starts the activity with neither extra.
                YWConversationType conversationType = mPresenter.getConversation().getConversationType();
                if (conversationType == YWConversationType.P2P) {
                    intent.putExtra("HONGBAO_TYPE", 1);
                    intent.putExtra("HONGBAO_RECEIVER_ID", mPresenter.getConversation().getConversationId());
                    UTWrapper.controlClick(extraUtPageName, "ClickPersonalHongbao");
                } else if (conversationType == YWConversationType.SHOP) {
                    intent.putExtra("HONGBAO_TYPE", 1);
                    intent.putExtra("HONGBAO_RECEIVER_ID", mPresenter.getConversation().getConversationId());
                    UTWrapper.controlClick(extraUtPageName, "ClickPersonalHongbao");
                } else if (conversationType == YWConversationType.Tribe) {
                    intent.putExtra("HONGBAO_TYPE", 2);
                    Bundle tribeId = mFragment.getArguments();
                    if (tribeId != null) {
                        intent.putExtra("HONGBAO_RECEIVER_ID", tribeId.getLong("extraTribeId"));
                    }
                    UTWrapper.controlClick(extraUtPageName, "ClickGroupHongbao");
                }
                getActivity().startActivity(intent);
            }
        });
        mMainList.add(hongbao);

        // 视频聊天功能按钮
        final ReplyBarItem videoChat = new ReplyBarItem();
        videoChat.setItemId(REPLY_BAR_ID_INDEX + 4);
        videoChat.setItemImageRes(R.drawable.aliwx_reply_bar_video_chat);
        videoChat.setItemLabel(getResources().getString(R.string.aliwx_chat_video));

        videoChat.setItemOrder(100);
        // Hidden by default; it reaches the grid only if a host hook clears the flag or supplies
        // its own visible item.
        videoChat.setNeedHide(true);
        videoChat.setOnClicklistener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First-use flag for the video chat item, handled like the red packet one.
                if (!IMPrefsTools.getBooleanPrefs(mFragment.getActivity(), "VIDEOCHATITEMNEW", false)) {
                    IMPrefsTools.setBooleanPrefs(mFragment.getActivity(), "VIDEOCHATITEMNEW", true);
                    if (mGridAdapter != null) {
                        mGridAdapter.notifyDataSetChanged();
                    }
                }

                // Tracking is wrapped so any throwable from analytics cannot block the call flow.
                try {
                    UTHitBuilders.UTCustomHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder(
                            "StartVideoChat");
                    UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
                } catch (Throwable e) {
                    WxLog.e(TAG, "UT Throwable", e);
                }

                // The network type picks the path: none shows a blocking dialog and stops;
                // commu_net or commu_wap asks for confirmation and calls handVideoChatClick only
                // on the positive button; any other type goes to the first-use check.
                WXType.WXCommuType type = HttpChannel.getInstance().getCommuType();
                if (type == WXType.WXCommuType.commu_null) {
                    AlertDialog.Builder builder = new WxAlertDialog.Builder(mFragment.getActivity());
                    builder.setMessage("当前网络不可用，无法通话，请检查你的网络设置")
                            .setCancelable(false)
                            .setPositiveButton(R.string.aliwx_confirm,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                    builder.create().show();
                    return;
                } else if (type == WXType.WXCommuType.commu_net || type == WXType.WXCommuType.commu_wap) {
                    AlertDialog.Builder builder = new WxAlertDialog.Builder(mFragment.getActivity());
                    builder.setMessage("当前处于移动流量中是否继续")
                            .setCancelable(false)
                            .setPositiveButton("是",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            handVideoChatClick(videoChat);
                                        }
                                    });
                    builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    builder.create().show();
                    return;
                } else {
                    String useId = mUserContext.getShortUserId();
                    if (!TextUtils.isEmpty(useId)) {
                        SharedPreferences sp = IMPrefsTools.getDefaultPreferences(IMChannel.getApplication());
                        // On a user's first tap the flag is stored, a notice is shown and the call
                        // is skipped; the second tap starts it. An empty short user id skips this
                        // check entirely.
                        if (!sp.getBoolean(useId + "_IsVideoChatUsed", false)) {
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putBoolean(useId + "_IsVideoChatUsed", true);
                            // commit writes synchronously, so the flag is already stored when the
                            // early return happens.
                            editor.commit();
                            Toast.makeText(getActivity(), "请提醒对方安装最新版旺信或千牛", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    handVideoChatClick(videoChat);
                }
            }
        });
        mMainList.add(videoChat);

        //根据聊天界面类型区分是否显示需要隐藏的默认选项
        if (mFragment.showDefaultBarItems(mPresenter.getConversation())) {
            cameraItem.setNeedHide(false);
            albumItem.setNeedHide(false);
        } else {
            cameraItem.setNeedHide(true);
            albumItem.setNeedHide(true);
        }

        List<ReplyBarItem> localItems = mFragment.getReplyBarItems(mPresenter.getConversation());
        // The second hook receives the full default list; a non-empty result replaces everything
        // and localItems is ignored, otherwise localItems are appended to the defaults.
        List<ReplyBarItem> chatReplyBarItems = mFragment.getReplyBarItems(mPresenter.getConversation(), mMainList);
        if (chatReplyBarItems != null && chatReplyBarItems.size() > 0) {
            if (chatReplyBarItems != null && chatReplyBarItems.size() > 0) {
                replyBarItemList = chatReplyBarItems;
            } else {
                replyBarItemList = mMainList;
            }
        } else {
            if (localItems != null) {
                mMainList.addAll(localItems);
            }
            replyBarItemList = mMainList;
        }
        String convId = mPresenter.getConversation().getConversationId();
        // When a stored feedback account name is non-empty and contained in the conversation id,
        // the list is cut down to camera and album; clear() mutates whichever list
        // replyBarItemList refers to.
        String feetBackName = IMPrefsTools.getStringPrefs(IMChannel.getApplication(), "FeedbackAccount", "");
        if (!TextUtils.isEmpty(feetBackName) && convId != null && convId.contains(feetBackName)) {
            replyBarItemList.clear();
            replyBarItemList.addAll(basicItems);
        }
        // Keeps candidate order; only items whose isNeedHide is false are shown.
        if (replyBarItemList != null && !replyBarItemList.isEmpty()) {
            for (ReplyBarItem replyBarItem : replyBarItemList) {
                if (!replyBarItem.isNeedHide()) {
                    mGridList.add(replyBarItem);
                }
            }
        }
    }

    /**
     * Reads "UserId" from the item's custom JSON into mUserId (optLong gives 0 when the key is
     * absent; a parse failure leaves the previous value). P2P and SHOP start the call directly;
     * Tribe opens a member picker; other types do nothing.
     */
    private void handVideoChatClick(ReplyBarItem item) {
        final YWConversation conversation = mPresenter.getConversation();
        final String customData = item.getCustomData();
        if (!TextUtils.isEmpty(customData)) {
            try {
                mUserId = new JSONObject(customData).optLong("UserId");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        if (conversation.getConversationType() == YWConversationType.P2P || conversation.getConversationType() == YWConversationType.SHOP) {
            if (!TextUtils.isEmpty(customData)) {
                try {
                    // With custom data, title and introduction come from the same JSON and mUserId
                    // is passed; without it, empty strings and 0 are used.
                    JSONObject customDataJock = new JSONObject(customData);
                    String title = customDataJock.optString("title");
                    String introduction = customDataJock.optString("introduction");
                    startVideoChat(getActivity(), mPresenter.getConversation()
                            , mUserContext.getLongUserId(), mPresenter.getConversation().getConversationId(), introduction, title, mUserId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                startVideoChat(getActivity(), mPresenter.getConversation()
                        , mUserContext.getLongUserId(), mPresenter.getConversation().getConversationId(), "", "", 0);
            }
        } else if (conversation.getConversationType() == YWConversationType.Tribe) {
            // Multi-choice picker of tribe members, capped at 10, scoped to the chat fragment's
            // extraTribeId.
            Intent inIntent = new Intent(getActivity(), SelectFriendsActivity.class);
            inIntent.putExtra("user_context", mUserContext);
            inIntent.putExtra("action_param_flag", "actionGetSelectedFriends");
            inIntent.putExtra("show_tribe", false);
            inIntent.putExtra("needMultiChoose", true);
            inIntent.putExtra("maxChooseNumberLimit", 10);
            inIntent.putExtra("customTitle", "选择视频对象");
            inIntent.putExtra("tribeMemberList", true);

            Bundle tribeId = mFragment.getArguments();
            if (tribeId != null) {
                inIntent.putExtra("tribeId", tribeId.getLong("extraTribeId"));
            }
            // Started from this fragment rather than mFragment, so the pick is delivered to this
            // fragment's onActivityResult.
            startActivityForResult(inIntent, SELECT_VIDEO_TRIBE_MEMBER_CODE);
        }
    }

    /**
     * Looks up the target's display name and avatar through the IM kit for the account; when the
     * kit or its contact service is null, nothing is started.
     */
    private void startVideoChat(Context context, YWConversation conversation, String account, String targetId, String intPoduction, String title, long userId) {
        JSONObject jsonOBJ;
        YWCustomMessageBody body = new YWCustomMessageBody();
        jsonOBJ = new JSONObject();
        YWIMKit aliBabaIMKit = YWAPI.getIMKitInstance(account);
        String nick = null, avatarPath = null;
        if (aliBabaIMKit != null) {
            IYWContactService contactService = aliBabaIMKit.getContactService();
            if (contactService != null) {
                // The target id is shortened with AccountUtils and looked up under the kit's own
                // app key.
                IYWContact ywContact = contactService.getContactProfileInfo(
                        AccountUtils.getShortUserID(targetId),
                        aliBabaIMKit.getIMCore().getAppKey());
                nick = ywContact.getShowName();
                avatarPath = ywContact.getAvatarPath();
                // Channel id is the user id and current millis joined by "_", e.g. userId 42 at
                // time 1000 gives "42_1000".
                String channelId = userId + "_" + System.currentTimeMillis();
                Intent intent = new Intent(context, VideoChatActivity.class);
                intent.putExtra("EXTRA_CALLING_TYPE", 256);
                intent.putExtra("EXTRA_CHANNEL_ID", channelId);
                intent.putExtra("EXTRA_OPEN_TYPE", 2);
                intent.putExtra("VideoChatNick", nick);
                intent.putExtra("VideoChatAvatarUrl", avatarPath);
                intent.putExtra("EXTRA_ACCOUNT", account);
                intent.putExtra("EXTRA_TARGET_ID", targetId);
                intent.putExtra("user_context", mUserContext);
                intent.putExtra("EXTRA_INTRODUCTION", intPoduction);
                intent.putExtra("EXTRA_TITLE", title);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        WxLog.i(TAG, "onActivityResult, requestCode = " + requestCode + ", resultCode = " + resultCode);
        List<YWMessage> messageList = new ArrayList<>();
        //返回消息支持群发
        if (mFragment.onActivityResult(requestCode, resultCode, intent, messageList)) {
            if (messageList.size() > 0) {
                for (YWMessage message : messageList) {
                    mPresenter.sendMessage(message);
                }
            }
            return;
        }

        // Single-image pick: the uri is forwarded to the image viewer through mFragment with code
        // 4 (PHOTO_PICKED_WITH_DATA + 2).
        if (requestCode == PHOTO_PICKED_WITH_DATA) {
            if (intent == null) {
                return;
            }
            Uri uri = intent.getData();
            Intent intentImagePicked = new Intent(getActivity(), ShowImageActivity.class);
            intentImagePicked.putExtra("extraMyComputer", mPresenter.isMyComputerConv());
            intentImagePicked.putExtra("fragmentType", "imageViewer");
            intentImagePicked.setAction("action_show_album");
            intentImagePicked.putExtra("data", uri);
            intentImagePicked.putExtra("needRoundChattingImg", mNeedRoundChattingImage);
            intentImagePicked.putExtra("roundPixels", mRoundRadiusPixels);
            intentImagePicked.putExtra("user_context", mUserContext);
            intentImagePicked.putExtra("extraLongUserId", mUserContext.getLongUserId());
            mFragment.startActivityForResult(intentImagePicked, ImageHandler.ImageSender.IMAGE_PHOTO_PICKED_WITH_DATA);
        } else if (requestCode == CAMERA_WITH_DATA) {
            // 有可能是意外recycle了activity，拿不到mImageTempFile，这种情况保存的值
            if (mImageTempFile == null && !TextUtils.isEmpty(IMPrefsTools.getStringPrefs(getActivity(), IMAGE_TEMP_FILE))) {
                mImageTempFile = new File(IMPrefsTools.getStringPrefs(getActivity(), IMAGE_TEMP_FILE));
            }
            if (resultCode == Activity.RESULT_OK && mImageTempFile != null) {
                Intent intent1 = new Intent(getActivity(), ShowImageActivity.class);
                intent1.putExtra("fragmentType", "imageViewer");
                intent1.putExtra("extraMyComputer", mPresenter.isMyComputerConv());
                intent1.setAction("action_show_photo");
                intent1.putExtra("data", mImageTempFile.getAbsolutePath());
                intent1.putExtra("needRoundChattingImg", mNeedRoundChattingImage);
                intent1.putExtra("roundPixels", mRoundRadiusPixels);
                intent1.putExtra("user_context", mUserContext);
                intent1.putExtra("extraLongUserId", mUserContext.getLongUserId());
                WxLog.i(TAG, "mFragment.startActivityForResult(intent, ImageHandler.ImageSender.IMAGE_CAMERA_WITH_DATA)");
                // 预览拍照结果，返回后按多图消息发送
                mFragment.startActivityForResult(intent1, 618);
            }
            // Cleared in memory and preferences whatever the outcome, including a cancelled
            // capture, so a stale file is never reused by the next result.
            mImageTempFile = null;
            IMPrefsTools.removePrefs(getActivity(), IMAGE_TEMP_FILE);
        } else if (requestCode == ImageHandler.ImageSender.IMAGE_PHOTO_PICKED_WITH_DATA) {
            // Codes 4 and 3 both collapse the reply bar and go through dealWithImage; resultCode
            // is not checked and dealWithImage returns on a null intent.
            hideWindow();
            dealWithImage(intent);
        } else if (requestCode == ImageHandler.ImageSender.IMAGE_CAMERA_WITH_DATA) {

            hideWindow();
            dealWithImage(intent);

        } else if (requestCode == SHORT_VIDEO_CAPATURED_WITH_DATA) {
            if (resultCode == Activity.RESULT_OK) {
                hideWindow();
                ShortVideoKitProcesser.dealWithShortVideoRecordResult(intent, getActivity(),
                        mPresenter);
            }
        } else if (requestCode == MULIT_PIC_CHOOSE_WITH_DATA) {
            if (resultCode == Activity.RESULT_OK) {
                hideWindow();
                dealMulitImageMsg(intent);
            }
        } else if (requestCode == 618) {
            if (resultCode == Activity.RESULT_OK) {
                dealYWMulitImageMsg(intent);
            }
        } else if (requestCode == SELECT_VIDEO_TRIBE_MEMBER_CODE && resultCode == Activity.RESULT_OK) {
            // Starts a multi-party call for the picked members; the channel id prefix is mUserId
            // from the last handVideoChatClick.
            ArrayList<String> array = intent.getStringArrayListExtra("contactList");
            if (array != null && array.size() > 0) {
                String channelId = mUserId + "_" + System.currentTimeMillis();
                Intent videoIntent = new Intent(getActivity(), VideoChatActivity.class);
                videoIntent.putExtra("EXTRA_CALLING_TYPE", 256);
                videoIntent.putExtra("EXTRA_CHANNEL_ID", channelId);
                videoIntent.putExtra("EXTRA_OPEN_TYPE", 2);
                videoIntent.putExtra("EXTRA_IS_MULTI_CHAT", true);
                videoIntent.putExtra("EXTRA_NEW_VideoChat_MEMBER_List", array);
                videoIntent.putExtra("user_context", mUserContext);
                Bundle tribeId = mFragment.getArguments();
                if (tribeId != null) {
                    videoIntent.putExtra("EXTRA_VideoChat_TRIBE_ID", tribeId.getLong("extraTribeId"));
                }
                startActivity(videoIntent);
            }
        }
    }

    /**
     * Collapses the reply bar through the chat fragment before a captured or picked result is
     * sent.
     */
    private void hideWindow() {
        mFragment.hideReplyBarWindow();
    }

    /**
     * Writes the path only when a file is pending; the preference is removed only by the camera
     * branch of onActivityResult.
     */
    private void onSaveInstanceState() {
        if (mImageTempFile != null) {
            IMPrefsTools.setStringPrefs(getActivity(), IMAGE_TEMP_FILE, mImageTempFile.getAbsolutePath());
        }
    }

    /**
     * Sets the field only when a path is stored; an empty preference leaves mImageTempFile as it
     * is.
     */
    private void onRestoreState() {
        if (!TextUtils.isEmpty(IMPrefsTools.getStringPrefs(getActivity(), IMAGE_TEMP_FILE))) {
            mImageTempFile = new File(IMPrefsTools.getStringPrefs(getActivity(), IMAGE_TEMP_FILE));
        }
    }

    @Deprecated
    private void dealWithImage(Intent data) {
        if (data == null) {
            return;
        }

        final String oriPath = data.getStringExtra(ImageHandler.ImageSender.EXTRA_IMAGE_ORI);
        //原图路径为空
        if (oriPath == null) {
            IMNotificationUtils.getInstance().showToast(R.string.aliwx_file_read_err,
                    YWChannel.getApplication());
            return;
        }

        //原图文件不存在
        File file = new File(oriPath);
        if (!file.exists()) {
            IMNotificationUtils.getInstance().showToast(R.string.aliwx_file_read_err,
                    YWChannel.getApplication());
            return;
        }


        //压缩图路径不为空，但文件不存在
        final String compPath = data.getStringExtra(ImageHandler.ImageSender.EXTRA_IMAGE_COMP);
        if (!TextUtils.isEmpty(compPath)) {
            File compFile = new File(compPath);
            if (!compFile.exists()) {
                IMNotificationUtils.getInstance().showToast(R.string.aliwx_file_read_err,
                        YWChannel.getApplication());
                return;
            }
        }


        // An empty compressed path passes the check above but ends here without a toast, so both
        // paths are required to send.
        if (TextUtils.isEmpty(oriPath) || TextUtils.isEmpty(compPath)) {
            return;
        }
        //原图尺寸
        Rect recOri = data
                .getParcelableExtra(ImageHandler.ImageSender.EXTRA_IMAGE_ORI_REC);

        // The EXTRA_IMAGE_TYPE value is passed as the image type argument of createImageMsg.
        String url = data.getStringExtra(ImageHandler.ImageSender.EXTRA_IMAGE_TYPE);

        // File size defaults to 0 when the extra is missing.
        createImageMsg(oriPath, compPath, url,
                data.getIntExtra(
                        ImageHandler.ImageSender.EXTRA_IMAGE_SIZE, 0),
                recOri);
    }

    /**
     * Sends the picked paths unchecked; need_compress defaults to true when absent.
     */
    private void dealMulitImageMsg(Intent intent) {
        if (intent != null) {
            ArrayList<String> resultList = intent.getStringArrayListExtra("result_list");
            boolean needCompress = intent.getBooleanExtra("need_compress", true);
            mPresenter.sendMultiImageMsg(resultList, needCompress);
        }
    }

    /**
     * Every path is validated before anything is sent: an empty list, a null entry or a missing
     * file shows a toast and sends nothing.
     */
    private void dealYWMulitImageMsg(Intent intent) {
        if (intent != null) {
            ArrayList<String> resultList = intent.getStringArrayListExtra("result_list");
            if (resultList == null || resultList.size() == 0) {
                IMNotificationUtils.getInstance().showToast("StringArrayListExtra YW_RESULT_LIST is null or empty!",
                        YWChannel.getApplication());
                return;
            }
            for (String resultImagePath : resultList) {
                if (resultImagePath == null) {
                    IMNotificationUtils.getInstance().showToast(R.string.aliwx_file_read_err,
                            YWChannel.getApplication());
                    return;
                }
                //原图文件不存在
                File file = new File(resultImagePath);
                if (!file.exists()) {
                    IMNotificationUtils.getInstance().showToast(R.string.aliwx_file_read_err,
                            YWChannel.getApplication());
                    return;
                }
            }
            boolean needCompress = intent.getBooleanExtra("need_compress", true);
            mPresenter.sendMultiImageMsg(resultList, needCompress);
        }
    }


    /**
     * Width and height of the message come from the original image's rectangle.
     */
    public void createImageMsg(String imgPath, String compressPath, String type, int fileSize, Rect rec) {
        YWMessage image = YWMessageChannel.createImageMessag(imgPath, compressPath, rec.width(), rec.height(), fileSize, type);
        mPresenter.sendMessage(image);
    }


    /**
     * Treats the row id as the item id: 6001, 6002 and 6003 get built-in flows, everything else
     * goes to the item's listener or the host. An item's own listener always wins, even for
     * built-in ids.
     */
    class OnGridViewItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int itemID = (int) id;
            GridViewAdapter adapter = (GridViewAdapter) parent.getAdapter();
            // Ignores taps when the grid has no adapter or no items.
            if (adapter == null || adapter.getCount() == 0) {
                return;
            }
            ReplyBarItem item = (ReplyBarItem) adapter.getItem(position);
            switch (itemID) {
                case ID_CAMERA:
                    if (item.getOnClicklistener() != null) {
                        item.getOnClicklistener().onClick(view);
                    } else {
                        // Camera flow: permission granted, free-space check, temp file created on
                        // a worker thread, then the camera started on the main thread through
                        // mFragment with CAMERA_WITH_DATA.
                        IWxCallback mIWxCallback = new IWxCallback() {
                            @Override
                            public void onSuccess(Object... result) {
                                long sdFreeSize = IMUtil.getSDFreeSize();
                                // Only a result of 0 or 1 stops the capture; a negative result
                                // passes the check.
                                if ((sdFreeSize >= 0) && (sdFreeSize < 2))//SD卡空间不足时提示并终止拍照
                                {
                                    IMNotificationUtils.getInstance().showToast(R.string.aliwx_no_enough_sdcard_size, getActivity());
                                    return;
                                } else {
                                    WXThreadPoolMgr.getInstance().doAsyncRun(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Written on the worker thread and read on the main
                                            // thread after the post; a null file shows the
                                            // insert-storage toast instead.
                                            mImageTempFile = IMFileTools.createImageFile(StorageConstant.getFilePath());
                                            mUIHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (mImageTempFile != null) {
                                                        IMMediaTools.startCameraActivity(getActivity(), mFragment, mImageTempFile, CAMERA_WITH_DATA);
                                                    } else {
                                                        IMNotificationUtils.getInstance().showToast(R.string.aliwx_insert_sdcard, getActivity());
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                                // Runs right after the async task is queued, before the temp file
                                // exists; the low-space path returns before reaching it.
                                mPresenter.onPrepareMsg(CAMERA_ORDER);
                            }

                            @Override
                            public void onError(int errCode, String errMsg) {

                            }

                            @Override
                            public void onProgress(int progress) {

                            }
                        };
                        RequestPermissionUtil.requestCameraPermission(mFragment, mIWxCallback);
                    }
                    break;
                case ID_ALBUM:
                    if (item.getOnClicklistener() != null) {
                        item.getOnClicklistener().onClick(view);
                    } else {
                        IWxCallback mIWxCallback = new IWxCallback() {
                            @Override
                            public void onSuccess(Object... result) {
                                long sdFreeSize = IMUtil.getSDFreeSize();
                                if ((sdFreeSize >= 0) && (sdFreeSize < 2))//SD卡空间不足时提示并终止选图
                                {
                                    IMNotificationUtils.getInstance().showToast(R.string.aliwx_no_enough_sdcard_size, getActivity());
                                    return;
                                } else {
                                    Intent mulitPicChooseIntent = new Intent(getActivity(), MultiPickGalleryActivity.class);
                                    // The gallery picker is capped at six images, and the same
                                    // number is used in its limit message.
                                    mulitPicChooseIntent.putExtra("maxCount", 6);

                                    mulitPicChooseIntent.putExtra("max_toast", "最多选择" + 6 + "张图片");
                                    mulitPicChooseIntent.putExtra("user_context", mUserContext);
                                    mFragment.startActivityForResult(mulitPicChooseIntent, MULIT_PIC_CHOOSE_WITH_DATA);
                                }
                                mPresenter.onPrepareMsg(CAMERA_ORDER);
                            }

                            @Override
                            public void onError(int errCode, String errMsg) {
                            }

                            @Override
                            public void onProgress(int progress) {
                            }
                        };
                        RequestPermissionUtil.requestReadSdCardPermission(mFragment, mIWxCallback);
                    }
                    break;
                case ID_SHORT_VIDEO:
                    if (item.getOnClicklistener() != null) {
                        item.getOnClicklistener().onClick(view);
                    } else {
                        // The shared flag blocks repeat launches; it is set before the permission
                        // request, so further taps do nothing while it stays true.
                        if (!ShortVideoKitProcesser.mHasClickedIMVideo) {
                            ShortVideoKitProcesser.mHasClickedIMVideo = true;
                            IWxCallback mIWxCallback = new IWxCallback() {
                                @Override
                                public void onSuccess(Object... result) {
                                    // This fragment is passed as the host, so the recording result
                                    // can arrive through its onActivityResult.
                                    ShortVideoKitProcesser.onShortVideoReplyBarItemClick(mPresenter, getActivity(),
                                            GridViewFragment.this, mUIHandler, mPresenter.getConversation());

                                }

                                @Override
                                public void onError(int errCode, String errMsg) {
                                }

                                @Override
                                public void onProgress(int progress) {
                                }
                            };
                            RequestPermissionUtil.requestSDCardCameraAndRecordPermission(mFragment, mIWxCallback);
                        }
                    }
                    break;
                default: {
                    if (item.getOnClicklistener() != null) {
                        item.getOnClicklistener().onClick(view);
                    } else {
                        // Items without their own listener are handed to the chat fragment
                        // together with the current conversation.
                        mFragment.onReplyBarItemClick(item, mPresenter.getConversation());
                    }
                }
            }
        }
    }

    /**
     * Request codes and intent extra keys shared with the image viewer; IMAGE_CAMERA_WITH_DATA is
     * 1 + 2 = 3 and IMAGE_PHOTO_PICKED_WITH_DATA is 2 + 2 = 4.
     */
    public class ImageHandler {
        public class ImageSender {
            // ImageViewer activity result request code
            public static final int IMAGE_CAMERA_WITH_DATA = CAMERA_WITH_DATA + 2;
            public static final int IMAGE_PHOTO_PICKED_WITH_DATA = PHOTO_PICKED_WITH_DATA + 2;

            public static final String EXTRA_IMAGE_ORI = "image_ori";
            public static final String EXTRA_IMAGE_COMP = "image_comp";
            public static final String EXTRA_IMAGE_TYPE = "image_type";
            public static final String EXTRA_IMAGE_SIZE = "image_size";
            public static final String EXTRA_IMAGE_ORI_REC = "image_ori_rect";
        }
    }
}
