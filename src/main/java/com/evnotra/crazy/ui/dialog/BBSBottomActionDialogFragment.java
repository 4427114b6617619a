/*
 * Builds and shows a bottom dialog of icon buttons arranged in up to three rows: a share row and
 * two sideways-scrolling action rows. Each static factory decides which ActionItem entries go into
 * which row, based on flags about the content and the user. It then hands the three lists to
 * showActionDialog, which stores them in the fragment's arguments and shows the fragment. In
 * onCreate the lists are copied back out of the arguments, and in onViewCreated every empty row is
 * hidden while the other rows get one Button per item. Each button is tagged with its ActionItem,
 * so a tap hands that item to the OnActionClickListener set on the instance.
 */
package com.evnotra.crazy.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ShareContent;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.ArrayList;

/**
 * Every instance is configured only through the argument Bundle written by showActionDialog; the
 * click listener is the one piece of state set outside it.
 */
public class BBSBottomActionDialogFragment extends BaseBottomDialogFragment implements View.OnClickListener {

    /**
     * Argument keys under which showActionDialog stores the three rows and getData reads them
     * back, so both sides must use the same constant.
     */
    public static final String KEY_SHARE = "mShareList";
    public static final String KEY_ACTION1 = "mAction1List";
    public static final String KEY_ACTION2 = "mAction2List";
    /**
     * llShare and the two scroll views are the row containers that are shown or hidden as a whole;
     * the three *Box layouts are where the buttons are actually added.
     */
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    /**
     * The action rows scroll horizontally, so any number of fixed-width buttons fits in them.
     */
    @BindView(R.id.hsl_action1)
    HorizontalScrollView hslAction1;
    @BindView(R.id.hsl_action2)
    HorizontalScrollView hslAction2;
    @BindView(R.id.ll_share_box)
    LinearLayout llShareBox;
    @BindView(R.id.ll_action1_box)
    LinearLayout llAction1Box;
    @BindView(R.id.ll_action2_box)
    LinearLayout llAction2Box;

    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are only valid
     * between those two calls.
     */
    Unbinder unbinder;

    /**
     * Row contents start empty and are filled only from the arguments, so a row whose argument was
     * null stays empty and is later hidden.
     */
    private ArrayList<ActionItem> mShareList = new ArrayList<>();
    private ArrayList<ActionItem> mAction1List = new ArrayList<>();
    private ArrayList<ActionItem> mAction2List = new ArrayList<>();

    /**
     * Held only in this field, not in the arguments, so an instance rebuilt by the system from
     * saved state has no listener and onClick then ignores taps.
     */
    private OnActionClickListener onActionClickListener;

    /**
     * @param threadType  帖子类型
     * @param bIsSelf     是否自己发的
     * @param filterMode  帖子过滤方式
     * @param chaseState  帖子的追贴状态
     */
    public static BBSBottomActionDialogFragment showThreadActionDialog(FragmentManager fm, int threadType,
                                                                  boolean bIsSelf, int filterMode, int chaseState,
                                                                  OnActionClickListener listener) {
        // Example trace: chaseState 17, filterMode 2, bIsSelf false and threadType 0 give the
        // action row 追贴, 看全部, 只看图片内容, 刷新, 复制内容, 复制链接, 举报, under the fixed five-entry share row.
        ArrayList<ActionItem> shareList = new ArrayList<>();
        shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_wechat, "微信好友"));
        shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_moments, "朋友圈"));
        shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_weibo, "新浪微博"));
        shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_qq, "QQ好友"));
        shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_qzone, "QQ空间"));

        ArrayList<ActionItem> action1List = new ArrayList<>();

        // chase state
        switch (chaseState) {
            // At most one chase entry is added, and it comes first; any chaseState other than the
            // four cases adds none.
            case 17: //not chase
                action1List.add(new ActionItem(R.drawable.ic_bbs_button_chasing, "追贴"));
                break;
            case 34: //is chasing
                action1List.add(new ActionItem(R.drawable.ic_bbs_button_cancel_chasing, "取消追贴"));
                break;
            case 51: {
                action1List.add(new ActionItem(R.drawable.ic_bbs_button_notification, "打开通知"));
                break;
            }
            case 68: {
                action1List.add(new ActionItem(R.drawable.ic_bbs_button_cancel_notification, "取消通知"));
                break;
            }
        }

        // filter
        if (filterMode == 2) {//only boss
            action1List.add(new ActionItem(R.drawable.ic_bbs_buttom_seeall, "看全部"));
        } else {
            action1List.add(new ActionItem(R.drawable.ic_bbs_buttom_justone, "只看楼主"));
        }

        // The two filter checks are independent, so each adds exactly one entry: mode 2 gives 看全部
        // then 只看图片内容, mode 8 gives 只看楼主 then 看全部, and any other mode gives both 只看 entries.
        if (filterMode == 8) {
            action1List.add(new ActionItem(R.drawable.ic_bbs_buttom_seeall, "看全部"));
        } else {
            action1List.add(new ActionItem(R.drawable.ic_bbs_buttom_justimg, "只看图片内容"));
        }

        action1List.add(new ActionItem(R.drawable.ic_bbs_buttom_refresh, "刷新"));

        // Copy-content is offered only when bIsSelf is false, while copy-link is always added.
        if (!bIsSelf) action1List.add(new ActionItem(R.drawable.ic_bbs_buttom_copytext, "复制内容"));
        action1List.add(new ActionItem(R.drawable.ic_bbs_buttom_copylink, "复制链接"));

        // Cases 0 and 1 add their entry only for someone else's thread, cases 2 and 3 add theirs
        // regardless of bIsSelf, and any other value adds nothing.
        switch (threadType) {
            case 0:
                if (!bIsSelf) action1List.add(new ActionItem(R.drawable.ic_bbs_buttom_report, "举报"));
                break;
            case 1:
                if (!bIsSelf)
                    action1List.add(new ActionItem(R.drawable.ic_bbs_buttom_submit, "投稿到精华"));
                break;
            case 2:
                action1List.add(new ActionItem(R.drawable.ic_bbs_buttom_del, "删除"));
                break;
            case 3:
                action1List.add(new ActionItem(R.drawable.ic_bbs_buttom_submit, "投稿到精华"));
                action1List.add(new ActionItem(R.drawable.ic_bbs_buttom_del, "删除"));
                break;
        }

        return showActionDialog(fm, shareList, action1List, null, listener);
    }

    /**
     * Same share row as showThreadActionDialog, but the action row has no chase or filter entries and
     * puts refresh last. For type 0 the row holds copy-content, copy-link and report when bIsSelf
     * is false; types 2 and 3 both add delete, and other values add nothing.
     */
    public static BBSBottomActionDialogFragment showPostEvent(FragmentManager fm, int type, boolean bIsSelf,
                                                              OnActionClickListener listener) {
        ArrayList<ActionItem> shareList = new ArrayList<>();
        shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_wechat, "微信好友"));
        shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_moments, "朋友圈"));
        shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_weibo, "新浪微博"));
        shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_qq, "QQ好友"));
        shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_qzone, "QQ空间"));

        ArrayList<ActionItem> action1List = new ArrayList<>();

        if (!bIsSelf) action1List.add(new ActionItem(R.drawable.ic_bbs_buttom_copytext, "复制内容"));
        action1List.add(new ActionItem(R.drawable.ic_bbs_buttom_copylink, "复制链接"));

        switch (type) {
            case 0: {
                if (!bIsSelf) {
                    action1List.add(new ActionItem(R.drawable.ic_bbs_buttom_report, "举报"));
                }
                break;
            }
            case 2:
                action1List.add(new ActionItem(R.drawable.ic_bbs_buttom_del, "删除"));
                break;
            case 3:
                action1List.add(new ActionItem(R.drawable.ic_bbs_buttom_del, "删除"));
                break;
        }
        action1List.add(new ActionItem(R.drawable.ic_bbs_buttom_refresh, "刷新"));


        return showActionDialog(fm, shareList, action1List, null, listener);
    }

    /**
     * This dialog has no share row: the list named shareList here holds reply, copy and management
     * entries and is shown in the first scrolling row, while action2List goes to the second. The
     * admin view returns early with its own ordering.
     */
    public static BBSBottomActionDialogFragment showReplyActionDialog(FragmentManager fm, int addressType, boolean bIsSelf,
                                                                  boolean bIsFo, boolean userIsThreadAuthor,
                                                                  boolean bIsAdminView,
                                                                  boolean bIsBlack,
                                                                  OnActionClickListener listener) {
        ArrayList<ActionItem> shareList = new ArrayList<>();
        ArrayList<ActionItem> action2List = new ArrayList<>();

        shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_reply, "回复"));
        shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_copytext, "复制内容"));

        //fo
        if (!bIsFo && !bIsSelf) {
            // Follow is offered only for someone else who is not already followed.
            action2List.add(new ActionItem(R.drawable.ic_bbs_buttom_fo, "关注TA"));
        }

        //black list
        if (!bIsSelf) {
            // One toggle entry whose icon and label both follow bIsBlack; it is never shown for
            // the user's own item.
            action2List.add(new ActionItem(bIsBlack ? R.drawable.ic_bbs_buttom_cancel_blacklist : R.drawable.ic_bbs_buttom_blacklist, (bIsBlack ? "解除拉黑" : "拉黑此人")));
        }

        //管理员
        if (bIsAdminView) {
            // In the admin view, report appears only for other users' items and only when
            // addressType is below 2.
            if (!bIsSelf && addressType < 2) shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_report, "举报"));
            // Here like comes before the addressType entries, whereas the non-admin path appends
            // it last.
            if (bIsSelf) shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_like, "点赞"));

            // Case 1 adds only 设为最佳, and only for the thread author; cases 2 and 3 add delete and
            // recommend, plus 设为最佳 for the author.
            switch (addressType) {
                case 1:
                    if (userIsThreadAuthor) {
                        shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_best, "设为最佳"));
                    }
                    break;
                case 2:
                case 3:
                    shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_del, "删除"));
                    shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_recommend, "设为推荐"));
                    if (userIsThreadAuthor) {
                        shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_best, "设为最佳"));
                    }
            }
            return showActionDialog(fm, null, shareList, action2List, listener);
        }

        // Example: addressType 1, not self, userIsThreadAuthor true, not following, not blocked
        // gives row one 回复, 复制内容, 举报, 设为最佳 and row two 关注TA, 拉黑此人.
        switch (addressType) {
            case 0:
                if (!bIsSelf) {
                    shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_report, "举报"));
                }
                break;
            case 1:
                if (!bIsSelf) {
                    shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_report, "举报"));
                }
                if (userIsThreadAuthor) {
                    shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_best, "设为最佳"));
                }
                break;
            case 2:
            case 3:
                shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_del, "删除"));
                shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_recommend, "设为推荐"));
                if (userIsThreadAuthor) {
                    shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_best, "设为最佳"));
                }
                break;
        }
        // Like is offered only on the user's own item, appended after every addressType entry.
        if (bIsSelf) shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_like, "点赞"));


        return showActionDialog(fm, null, shareList, action2List, listener);
    }

    /**
     * Fixed content regardless of state: four entries in the first scrolling row and two in the
     * second, with no share row.
     */
    public static BBSBottomActionDialogFragment showActionDialog3(FragmentManager fm, OnActionClickListener listener) {
        ArrayList<ActionItem> topActions = new ArrayList<>();

        topActions.add(new ActionItem(R.drawable.ic_bbs_buttom_reply, "回复"));
        topActions.add(new ActionItem(R.drawable.ic_bbs_buttom_del, "删除"));
        topActions.add(new ActionItem(R.drawable.ic_bbs_buttom_copytext, "复制内容"));
        topActions.add(new ActionItem(R.drawable.ic_bbs_buttom_recommend, "设为推荐"));

        ArrayList<ActionItem> bottomActions = new ArrayList<>();
        bottomActions.add(new ActionItem(R.drawable.ic_bbs_buttom_justone, "只看TA"));
        bottomActions.add(new ActionItem(R.drawable.ic_bbs_buttom_foed, "已关注"));

        return showActionDialog(fm, null, topActions, bottomActions, listener);
    }


    /**
     * The share entries come in a different order than in showThreadActionDialog. Without hasQrcode
     * only the share row is passed, so both action rows are hidden.
     */
    public static BBSBottomActionDialogFragment showActionDialog4(FragmentManager fm, boolean hasQrcode, OnActionClickListener listener) {
        ArrayList<ActionItem> shareList = new ArrayList<>();
        ArrayList<ActionItem> actionList = new ArrayList<>();

        shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_moments, "朋友圈"));
        shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_weibo, "新浪微博"));
        shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_qq, "QQ好友"));
        shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_qzone, "QQ空间"));
        shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_wechat, "微信好友"));

        if (hasQrcode) {
            actionList.add(new ActionItem(R.drawable.ic_bbs_buttom_qr_code, "二维码名片"));
            return showActionDialog(fm, shareList, actionList, null, listener);
        } else {
            return showActionDialog(fm, shareList, null, null, listener);
        }

    }

    /**
     * shareContent must not be null. Its button string is read as per-position flags, where '1'
     * enables a group: position 0 is the share row, 1 is refresh, 2 is copy-link and 3 is
     * browser-open. Example: "1011" gives the share row, 复制链接 and 浏览器打开, but no 刷新.
     */
    public static BBSBottomActionDialogFragment showWebViewActionDialog(FragmentManager fm, ShareContent shareContent, OnActionClickListener listener) {
        ArrayList<String> shareList = shareContent.getShareList();
        ArrayList<ActionItem> topActions = new ArrayList<>();
        ArrayList<ActionItem> bottomActions = new ArrayList<>();
        //顶部 top
        String bzWebviewBtn = shareContent.getBzWebviewBtn();
        // A missing flag string enables all four groups; any supplied string must hold at least
        // four characters because all four positions are read.
        if (bzWebviewBtn == null) bzWebviewBtn = "1111";

        if (bzWebviewBtn.charAt(0) == '1') {
            ActionItem actionWechat = new ActionItem(R.drawable.ic_bbs_buttom_wechat, "微信好友");
            ActionItem actionMoments = new ActionItem(R.drawable.ic_bbs_buttom_moments, "朋友圈");
            ActionItem actionWeibo = new ActionItem(R.drawable.ic_bbs_buttom_weibo, "新浪微博");
            ActionItem actionQQ = new ActionItem(R.drawable.ic_bbs_buttom_qq, "QQ好友");
            ActionItem actionQzone = new ActionItem(R.drawable.ic_bbs_buttom_qzone, "QQ空间");

            topActions.add(actionWechat);
            topActions.add(actionMoments);
            topActions.add(actionWeibo);
            topActions.add(actionQQ);
            topActions.add(actionQzone);

            // A null or empty list keeps all five entries. Otherwise each entry is dropped when
            // its type string is absent; ActionItem does not override equals, so remove matches by
            // reference, which is why each item is held in its own variable.
            if (shareList != null && shareList.size() != 0) {
                if (!shareList.contains("ShareTypeWeixinTimeline"))
                    topActions.remove(actionWechat);
                if (!shareList.contains("ShareTypeWeixinSession"))
                    topActions.remove(actionMoments);
                if (!shareList.contains("ShareTypeSinaWeibo"))
                    topActions.remove(actionWeibo);
                if (!shareList.contains("ShareTypeQQFriend"))
                    topActions.remove(actionQQ);
                if (!shareList.contains("ShareTypeQQSpace"))
                    topActions.remove(actionQzone);
            }
        }
        //底部 bottom
        if (bzWebviewBtn.charAt(2) == '1') {
            // Bottom entries are checked in flag order 2, 3, 1, so refresh always ends up last in
            // the row.
            bottomActions.add(new ActionItem(R.drawable.ic_bbs_buttom_copylink, "复制链接"));
        }
        if (bzWebviewBtn.charAt(3) == '1') {
            bottomActions.add(new ActionItem(R.drawable.ic_bbs_buttom_open, "浏览器打开"));
        }
        if (bzWebviewBtn.charAt(1) == '1') {
            bottomActions.add(new ActionItem(R.drawable.ic_bbs_buttom_refresh, "刷新"));
        }
        return showActionDialog(fm, topActions, bottomActions, null, listener);
    }

    /**
     * Fixed content: the share row plus two entries in the first action row; the second action row
     * is hidden.
     */
    public static BBSBottomActionDialogFragment showActionDialog6(FragmentManager fm, OnActionClickListener listener) {
        ArrayList<ActionItem> topActions = new ArrayList<>();
        ArrayList<ActionItem> bottomActions = new ArrayList<>();
        //顶部 top
        topActions.add(new ActionItem(R.drawable.ic_bbs_buttom_moments, "朋友圈"));
        topActions.add(new ActionItem(R.drawable.ic_bbs_buttom_weibo, "新浪微博"));
        topActions.add(new ActionItem(R.drawable.ic_bbs_buttom_qq, "QQ好友"));
        topActions.add(new ActionItem(R.drawable.ic_bbs_buttom_qzone, "QQ空间"));
        topActions.add(new ActionItem(R.drawable.ic_bbs_buttom_wechat, "微信好友"));

        //底部 bottom
        bottomActions.add(new ActionItem(R.drawable.ic_bbs_buttom_qr_code, "二维码名片"));
        bottomActions.add(new ActionItem(R.drawable.ic_bbs_buttom_hiddle_subject, "隐藏主题"));
        return showActionDialog(fm, topActions, bottomActions, null, listener);
    }

    /**
     * mState 0 shows 收藏 and any other value shows 已收藏. Report is added only when logged in, and
     * refresh always comes last.
     */
    public static BBSBottomActionDialogFragment showActionDialog7(FragmentManager fm, int mState,
                                                                  boolean mIsLogin,
                                                                  OnActionClickListener listener) {
        ArrayList<ActionItem> shareList = new ArrayList<>();
        ArrayList<ActionItem> action1List = new ArrayList<>();

        shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_wechat, "微信好友"));
        shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_moments, "朋友圈"));
        shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_weibo, "新浪微博"));
        shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_qq, "QQ好友"));
        shareList.add(new ActionItem(R.drawable.ic_bbs_buttom_qzone, "QQ空间"));

        if (mState == 0) {
            action1List.add(new ActionItem(R.drawable.ic_bbs_button_collect, "收藏"));
        } else {
            action1List.add(new ActionItem(R.drawable.ic_bbs_button_collected, "已收藏"));
        }
        if (mIsLogin) {
            action1List.add(new ActionItem(R.drawable.ic_bbs_buttom_report, "举报"));
        }
        action1List.add(new ActionItem(R.drawable.ic_bbs_buttom_refresh, "刷新"));
        return showActionDialog(fm, shareList, action1List, null, listener);
    }

    /**
     * Every list may be null, which leaves that row empty and hidden. The listener is attached to
     * the new instance directly, not through the Bundle. The instance is returned so callers can
     * keep a reference to it.
     */
    public static BBSBottomActionDialogFragment showActionDialog(FragmentManager fm,
                                                                 @Nullable ArrayList<ActionItem> shareList,
                                                                 @Nullable ArrayList<ActionItem> action1List,
                                                                 @Nullable ArrayList<ActionItem> action2List,
                                                                 @Nullable OnActionClickListener listener) {
        BBSBottomActionDialogFragment dialogFragment = new BBSBottomActionDialogFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_SHARE, shareList);
        args.putParcelableArrayList(KEY_ACTION1, action1List);
        args.putParcelableArrayList(KEY_ACTION2, action2List);
        dialogFragment.setArguments(args);

        dialogFragment.setOnActionClickListener(listener);

        // The class name is used as the fragment tag for this transaction.
        Tools.showDialogFragmentSafely(fm, dialogFragment, "BBSBottomActionDialogFragment");
        return dialogFragment;
    }

    /**
     * The lists must be filled here, before onViewCreated reads them to build the rows.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getData();
    }

    /**
     * Appends rather than replaces, and it runs once per instance from onCreate, so entries are
     * not duplicated. A null Bundle or a null list leaves the matching row empty.
     */
    private void getData() {
        Bundle args = getArguments();
        if (args != null) {
            ArrayList<ActionItem> shareItems = args.getParcelableArrayList(KEY_SHARE);
            if (shareItems != null) {
                mShareList.addAll(shareItems);
            }
            ArrayList<ActionItem> action1Items = args.getParcelableArrayList(KEY_ACTION1);
            if (action1Items != null) {
                mAction1List.addAll(action1Items);
            }
            ArrayList<ActionItem> action2Items = args.getParcelableArrayList(KEY_ACTION2);
            if (action2Items != null) {
                mAction2List.addAll(action2Items);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching, because the dialog machinery adds the view
        // itself; binding fills the @BindView fields.
        View view = inflater.inflate(R.layout.d_bbsbottom_action, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The rows are built only after binding, since setupActionList needs the bound containers.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupActionList(llShare, llShareBox, mShareList);
        setupActionList(hslAction1, llAction1Box, mAction1List);
        setupActionList(hslAction2, llAction2Box, mAction2List);
    }

    /**
     * An empty list hides the whole row, and the loop that follows then adds nothing.
     */
    private void setupActionList(View group, LinearLayout parentLayout, ArrayList<ActionItem> actionItems) {
        //add group
        group.setVisibility(actionItems.isEmpty() ? View.GONE : View.VISIBLE);
        //add child
        addShareItemToView(parentLayout, actionItems);
    }

    /**
     * Each button gets a fixed width of 68dp converted to pixels, and its height wraps its
     * content. Null entries produce no view and are skipped.
     */
    private void addShareItemToView(LinearLayout box, ArrayList<ActionItem> shareList) {
        for (ActionItem action : shareList) {
            View v = getActionButton(action);
            if (v != null) {
                box.addView(v, new LinearLayout.LayoutParams(DensityUtil.dip2px(68), ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }


    /**
     * Builds a flat text button with the icon above the label, no background and no padding. The
     * ActionItem is stored as the tag so onClick can recover it. Returns null only when action is
     * null.
     */
    @Nullable
    private View getActionButton(@Nullable ActionItem action) {
        Button v = null;
        if (action != null) {
            v = new Button(getContext());
            v.setText(action.txt);
            v.setTextSize(11);
            v.setTextColor(Color.parseColor("#333333"));
            v.setGravity(Gravity.CENTER_HORIZONTAL);
            v.setCompoundDrawablePadding(DensityUtil.dip2px(4));
            v.setCompoundDrawablesWithIntrinsicBounds(0, action.iconRes, 0, 0);
            v.setBackgroundResource(0);
            v.setTag(action);
            v.setOnClickListener(this);
            v.setPadding(0, 0, 0, 0);
        }
        return v;
    }

    /**
     * Cancel only closes the dialog; it never reaches the action listener.
     */
    @OnClick(R.id.tv_cancel)
    protected void doClickCancel() {
        this.dismiss();
    }

    /**
     * The dialog is not dismissed here; the listener receives the dialog and decides whether to
     * close it. Taps are dropped when no listener is set or the view carries no ActionItem tag.
     */
    @Override
    public void onClick(View v) {
        ActionItem action = (ActionItem) v.getTag();
        if (action != null && onActionClickListener != null) {
            onActionClickListener.onActionClick(this, v, action);
        }
    }

    /**
     * Must be set before the user taps; showActionDialog calls it right after creating the
     * instance.
     */
    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    /**
     * Unbinding after the view is destroyed drops the references to the views that were torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Receives the dialog, the tapped button and its ActionItem, so the handler can tell which
     * entry was chosen.
     */
    public interface OnActionClickListener {
        void onActionClick(DialogFragment dialog, @NonNull View view, @NonNull ActionItem action);
    }

    /**
     * One dialog entry: a drawable resource and a label. It is Parcelable so the lists can travel
     * in the fragment's arguments.
     */
    public static class ActionItem implements Parcelable {
        public int iconRes;
        public String txt;

        /**
         * Leaves iconRes at 0 and txt null; with an icon of 0,
         * setCompoundDrawablesWithIntrinsicBounds shows no top drawable.
         */
        public ActionItem() {
        }

        public ActionItem(int iconRes, String txt) {
            this.iconRes = iconRes;
            this.txt = txt;
        }

        /**
         * Reads the fields in the same order writeToParcel writes them, int first and then string;
         * changing one order without the other corrupts restored items.
         */
        protected ActionItem(Parcel in) {
            iconRes = in.readInt();
            txt = in.readString();
        }

        /**
         * No special contents such as file descriptors, so 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(iconRes);
            dest.writeString(txt);
        }

        /**
         * Used by getParcelableArrayList in getData to rebuild the items from the arguments.
         */
        public static final Parcelable.Creator<ActionItem> CREATOR = new Parcelable.Creator<ActionItem>() {
            @Override
            public ActionItem createFromParcel(Parcel source) {
                return new ActionItem(source);
            }

            @Override
            public ActionItem[] newArray(int size) {
                return new ActionItem[size];
            }
        };
    }
}
