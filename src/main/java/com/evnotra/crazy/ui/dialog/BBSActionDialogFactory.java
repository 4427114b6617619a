/*
 * Assembles the button lists for the forum's bottom action sheets and hands them to
 * BBSBottomActionDialogFragment.showActionDialog. Every method except the three void show methods
 * returns the fragment that call produces. Each method builds fresh ActionItem lists from its
 * arguments in a fixed insertion order. The first slot carries share targets and the second the
 * main actions. The third slot holds author actions and is filled only by createPostActionDialog;
 * every slot a sheet does not use gets null. The class keeps no state, and the same five share
 * targets appear in three different orders across the methods, so an item's position depends on
 * which method built the sheet.
 */
package com.evnotra.crazy.ui.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ShareContent;

import java.util.ArrayList;

/**
 * 描述：BBSBottomActionDialogFragment的工厂类
 *
 */
public class BBSActionDialogFactory {

    /**
     * @param type        类型 (0-3)
     * @param isOnlyMine  是否仅楼主可见
     * @param chaseFlag   17 没有追帖 34 追帖
     * @param canBarrage  是否支持弹幕
     * @param isBarrageOn 弹幕是否已开启
     * @param canShut     是否支持群聊
     * @param isShut      群聊是否已开启
     * @return the BBSBottomActionDialogFragment
     */
    public static BBSBottomActionDialogFragment createThreadActionDialog(FragmentManager fragmentManager, int type, boolean isOnlyMine, int chaseFlag, boolean canBarrage, boolean isBarrageOn, boolean canShut, boolean isShut, BBSBottomActionDialogFragment.OnActionClickListener listener) {
        // Builds the sheet for a whole thread: a row of five share targets and a row of thread
        // actions. The actions depend on type (0-3), isOnlyMine, the chaseFlag value, the barrage
        // flags and the group-chat flags. Worked case: type 2, isOnlyMine false, chaseFlag 17,
        // canBarrage true, isBarrageOn false, canShut true, isShut false yields eight items in
        // this order: 追贴, 弹幕关, 刷新, 复制内容, 复制链接, 删除, 取消群聊权限, 开启群聊.
        ArrayList<BBSBottomActionDialogFragment.ActionItem> shareItems = new ArrayList<>();
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_wechat, "微信好友"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_moments, "朋友圈"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_weibo, "新浪微博"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qq, "QQ好友"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qzone, "QQ空间"));

        // Items are appended in the order they appear in the row, so moving one add shifts the
        // position of every later item.
        ArrayList<BBSBottomActionDialogFragment.ActionItem> actionItems = new ArrayList<>();
        // Only type 1 gets the privacy toggle, and it comes first. It offers the action that flips
        // the current state: an author-only thread gets 设为公开 and a public one gets 设为私密.
        if (type == 1) {
            if (isOnlyMine) {
                actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_button_unlock, "设为公开"));
            } else {
                actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_button_lock, "设为私密"));
            }
        }
        // chaseFlag is compared with exactly 34 and 17, so the two checks can never both match.
        // Any other value, such as 0, adds no chase item at all.
        if (chaseFlag == 34) {
            actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_button_cancel_chasing, "取消追贴"));
        }
        if (chaseFlag == 17) {
            actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_button_chasing, "追贴"));
        }
        // The barrage item appears only when canBarrage is true. isBarrageOn then picks the label
        // and icon for the current state, and it is ignored otherwise.
        if (canBarrage) {
            if (isBarrageOn) {
                actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_community_btn_barrage_on, "弹幕开"));
            } else {
                actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_community_btn_barrage_off, "弹幕关"));
            }
        }
        // 刷新 is added unconditionally, so the action row is never empty. For example, type 5 with
        // isOnlyMine true, chaseFlag 0 and canBarrage false still ends up with 刷新 and 复制链接.
        actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_refresh, "刷新"));

        // Copying the text is withheld for author-only threads. The report item for type 0 and the
        // submit item for type 1 below check isOnlyMine the same way.
        if (!isOnlyMine) {
            actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_copytext, "复制内容"));
        }
        actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_copylink, "复制链接"));
        // Type-specific items always come last. A type outside 0-3 matches no case and adds
        // nothing here.
        switch (type) {
            case 0:
                if (!isOnlyMine) actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_report, "举报"));
                break;

            // Type 1 adds a group-chat toggle only when canShut is true and adds nothing for it
            // otherwise. Types 2 and 3, by contrast, always add at least one group-chat item.
            case 1:
                if (!isOnlyMine) actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_submit, "投稿到精华"));
                if (canShut) {
                    if (isShut) {
                        actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_cancel_group_chat, "关闭群聊"));
                    } else {
                        actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_open_group_chat, "开启群聊"));
                    }
                }
                break;

            // Types 2 and 3 end with the same group-chat block. With canShut and isShut true the
            // sheet offers 关闭群聊. With isShut false it offers both 取消群聊权限 and 开启群聊. Without canShut
            // it offers a single 赋予群聊权限. 关闭群聊 and 取消群聊权限 share one icon.
            case 2:
                actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_del, "删除"));
                if (canShut) {
                    if (isShut) {
                        actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_cancel_group_chat, "关闭群聊"));
                    } else {
                        actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_cancel_group_chat, "取消群聊权限"));
                        actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_open_group_chat, "开启群聊"));
                    }
                } else {
                    actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_open_group_chat, "赋予群聊权限"));
                }
                break;

            // Type 3 differs from type 2 only by putting 投稿到精华 ahead of 删除. Unlike type 1, this
            // submit item is added even for author-only threads.
            case 3:
                actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_submit, "投稿到精华"));
                actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_del, "删除"));
                if (canShut) {
                    if (isShut) {
                        actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_cancel_group_chat, "关闭群聊"));
                    } else {
                        actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_cancel_group_chat, "取消群聊权限"));
                        actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_open_group_chat, "开启群聊"));
                    }
                } else {
                    actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_open_group_chat, "赋予群聊权限"));
                }
                break;
        }

        // The share targets go in the first slot and the thread actions in the second; the third
        // slot is null. Callers that find the tapped item by its row and position rely on this
        // slot order and on the insertion order in actionItems.
        return BBSBottomActionDialogFragment.showActionDialog(fragmentManager, shareItems, actionItems, null, listener);
    }

    /**
     * When isLock is true this skips the post dialog and shows a sheet whose only possible action
     * is 设为公开, offered when isMine is true. A locked item seen by someone else gets an empty
     * action list, with null share and author slots. Otherwise it delegates to
     * createPostActionDialog with isOnlyMine forced to false, so an owner is offered 设为私密 there.
     */
    @NonNull
    public static BBSBottomActionDialogFragment createPostOrLockDialog(FragmentManager fragmentManager, int type, boolean isMine, boolean isFollowed, boolean canSetBest, boolean isLord, boolean isBlacklist, boolean isLock, BBSBottomActionDialogFragment.OnActionClickListener listener) {
        BBSBottomActionDialogFragment dialog;
        if (isLock) {
            ArrayList<BBSBottomActionDialogFragment.ActionItem> actionItems = new ArrayList<>();
            if (isMine) {
                actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_button_unlock, "设为公开"));
            }

            // The share slot is null here rather than an empty list, while the action slot is
            // always a list, possibly an empty one.
            dialog = BBSBottomActionDialogFragment.showActionDialog(fragmentManager, null, actionItems, null, listener);
        } else {
            dialog = createPostActionDialog(fragmentManager, type, isMine, isFollowed, canSetBest, isLord, isBlacklist, false, listener);
        }
        return dialog;
    }

    /**
     * @param type        类型 (0-3)
     * @param isMine      是否是自己的内容
     * @param isFollowed  是否已关注
     * @param canSetBest  是否可设为最佳
     * @param isLord      是否是楼主
     * @param isBlacklist 是否已拉黑
     * @param isOnlyMine  是否仅楼主可见
     * @return the BBSBottomActionDialogFragment
     */
    @NonNull
    public static BBSBottomActionDialogFragment createPostActionDialog(FragmentManager fragmentManager, int type, boolean isMine, boolean isFollowed, boolean canSetBest, boolean isLord, boolean isBlacklist, boolean isOnlyMine, BBSBottomActionDialogFragment.OnActionClickListener listener) {

        // Builds the sheet for a single post: postItems become the second slot and authorItems the
        // third, with no share row. postItems always opens with 回复 and 复制内容. authorItems stays
        // empty when isMine is true, because both author actions require someone else's post.
        ArrayList<BBSBottomActionDialogFragment.ActionItem> postItems = new ArrayList<>();
        ArrayList<BBSBottomActionDialogFragment.ActionItem> authorItems = new ArrayList<>();
        postItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_reply, "回复"));
        postItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_copytext, "复制内容"));
        // 关注TA appears only when the author is someone else and is not yet followed; no unfollow
        // item is offered.
        if (!isFollowed && !isMine) { //自己看自己的帖子 不显示此功能
            authorItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_fo, "关注TA"));
        }
        // The blacklist pair toggles on isBlacklist and is shown for any post not by the viewer,
        // regardless of the follow state.
        if (!isMine) {
            if (isBlacklist) {
                authorItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_cancel_blacklist, "解除拉黑"));
            } else {
                authorItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_blacklist, "拉黑此人"));
            }
        }
        // The two branches place 点赞 differently: under isLord it comes before the type items,
        // otherwise after them. With type 2, isMine true, canSetBest true and isOnlyMine false,
        // isLord gives 回复, 复制内容, 点赞, 删除, 设为推荐, 设为最佳, 设为私密. The other branch gives 回复, 复制内容, 删除,
        // 设为推荐, 设为最佳, 点赞, 设为私密.
        if (isLord) {
            if (!isMine) {
                // type < 2 covers 0 and 1 and also any negative type, so someone else's post of
                // such a type gets 举报 here.
                if (type < 2) {
                    postItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_report, "举报"));
                }
            }
            if (isMine) postItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_like, "点赞"));

            // There is no case 0 under isLord, so type 0 gets only the report or like item added
            // above.
            switch (type) {
                case 1:
                    if (canSetBest) {
                        postItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_best, "设为最佳"));
                    }
                    break;

                // Types 2 and 3 share one block in both branches. 删除 and 设为推荐 are added without
                // checking isMine, while 设为最佳 still requires canSetBest.
                case 2:
                case 3:
                    postItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_del, "删除"));
                    postItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_recommend, "设为推荐"));
                    if (canSetBest) postItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_best, "设为最佳"));
                    break;
            }
        } else {
            // Outside isLord, reporting is offered for types 0 and 1 when the post is not the
            // viewer's own. Types 2 and 3 get 删除 and 设为推荐 instead, and any other type adds
            // nothing.
            switch (type) {
                case 0:
                    if (!isMine) {
                        postItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_report, "举报"));
                    }
                    break;

                case 1:
                    if (!isMine) {
                        postItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_report, "举报"));
                    }
                    if (canSetBest) {
                        postItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_best, "设为最佳"));
                    }
                    break;

                case 2:
                case 3:
                    postItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_del, "删除"));
                    postItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_recommend, "设为推荐"));
                    if (canSetBest) postItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_best, "设为最佳"));
                    break;
            }
            if (isMine) postItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_like, "点赞"));
        }

        // The privacy toggle is always the last post item and appears only on the viewer's own
        // post. It shows the opposite of isOnlyMine, which createPostOrLockDialog always passes as
        // false.
        if (isMine) {
            if (isOnlyMine) {
                postItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_button_unlock, "设为公开"));
            } else {
                postItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_button_lock, "设为私密"));
            }
        }

        // The share slot is null, so the sheet has no share row. authorItems is passed as a list
        // even when it is empty.
        return BBSBottomActionDialogFragment.showActionDialog(fragmentManager, null, postItems, authorItems, listener);
    }

    /**
     *
     * @param withQr 是否带二维码
     */
    public static BBSBottomActionDialogFragment createShareWithQrDialog(FragmentManager fragmentManager, boolean withQr, BBSBottomActionDialogFragment.OnActionClickListener listener) {
        // The five share targets start with 朋友圈 and end with 微信好友, unlike
        // createThreadActionDialog, so a position in one sheet does not match the same position in
        // the other.
        ArrayList<BBSBottomActionDialogFragment.ActionItem> shareItems = new ArrayList<>();
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_moments, "朋友圈"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_weibo, "新浪微博"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qq, "QQ好友"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qzone, "QQ空间"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_wechat, "微信好友"));

        // With withQr false the action slot is null rather than an empty list. With withQr true,
        // 二维码名片 is the only action.
        if (withQr) {
            ArrayList<BBSBottomActionDialogFragment.ActionItem> actionItems = new ArrayList<>();
            actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qr_code, "二维码名片"));
            return BBSBottomActionDialogFragment.showActionDialog(fragmentManager, shareItems, actionItems, null, listener);
        } else
            return BBSBottomActionDialogFragment.showActionDialog(fragmentManager, shareItems, null, null, listener);
    }

    /**
     * Builds a web-page sheet from ShareContent. getBzWebviewBtn is read as a row of flags, one
     * per character. Index 0 enables the share row, 1 refresh, 2 copy link and 3 open in browser.
     * A non-empty getShareList then narrows the share row.
     */
    public static BBSBottomActionDialogFragment createWebViewActionDialog(FragmentManager fragmentManager, ShareContent shareContent, BBSBottomActionDialogFragment.OnActionClickListener listener) {
        // shareList may be null; it is consulted only inside the share-row branch, where it is
        // checked for null first.
        ArrayList<String> shareList = shareContent.getShareList();
        ArrayList<BBSBottomActionDialogFragment.ActionItem> shareItems = new ArrayList<>();
        ArrayList<BBSBottomActionDialogFragment.ActionItem> actionItems = new ArrayList<>();

        // A null flag string falls back to "1111", which enables all four parts. A non-null string
        // needs at least four characters, because charAt(3) is read unconditionally and a shorter
        // string throws StringIndexOutOfBoundsException.
        String bzWebviewBtn = shareContent.getBzWebviewBtn();
        if (bzWebviewBtn == null) bzWebviewBtn = "1111";

        // Any character other than '1' turns its part off. For example, "0000" gives an empty
        // share list and an empty action list, both still passed as lists.
        if (bzWebviewBtn.charAt(0) == '1') {
            // The five items are held in locals so the filter below can pass these same objects to
            // remove.
            BBSBottomActionDialogFragment.ActionItem wechatItem = new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_wechat, "微信好友");
            BBSBottomActionDialogFragment.ActionItem momentsItem = new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_moments, "朋友圈");
            BBSBottomActionDialogFragment.ActionItem weiboItem = new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_weibo, "新浪微博");
            BBSBottomActionDialogFragment.ActionItem qqItem = new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qq, "QQ好友");
            BBSBottomActionDialogFragment.ActionItem qzoneItem = new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qzone, "QQ空间");
            shareItems.add(wechatItem);
            shareItems.add(momentsItem);
            shareItems.add(weiboItem);
            shareItems.add(qqItem);
            shareItems.add(qzoneItem);
            // A null or empty shareList keeps all five targets. Otherwise each target stays only
            // if the key string paired with it on its line below is in the list. For example, a
            // list holding just "ShareTypeQQFriend" and "ShareTypeQQSpace" leaves only QQ好友 and
            // QQ空间.
            if (shareList != null && shareList.size() != 0) {
                if (!shareList.contains("ShareTypeWeixinTimeline")) shareItems.remove(wechatItem);     //微信好友
                if (!shareList.contains("ShareTypeWeixinSession")) shareItems.remove(momentsItem);   //朋友圈
                if (!shareList.contains("ShareTypeSinaWeibo")) shareItems.remove(weiboItem);             //新浪微博
                if (!shareList.contains("ShareTypeQQFriend")) shareItems.remove(qqItem);               //qq好友
                if (!shareList.contains("ShareTypeQQSpace")) shareItems.remove(qzoneItem);              //qq空间
            }
        }
        // The actions are added as copy link, open in browser, refresh, which does not follow the
        // flag indexes; index 1 is read last.
        if (bzWebviewBtn.charAt(2) == '1') actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_copylink, "复制链接"));
        if (bzWebviewBtn.charAt(3) == '1') actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_open, "浏览器打开"));
        if (bzWebviewBtn.charAt(1) == '1') actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_refresh, "刷新"));
        return BBSBottomActionDialogFragment.showActionDialog(fragmentManager, shareItems, actionItems, null, listener);
    }

    /**
     * Always builds the same sheet as createShareWithQrDialog with withQr true: that method's
     * share order plus the single 二维码名片 action.
     */
    public static BBSBottomActionDialogFragment createShareQrOnlyDialog(FragmentManager fragmentManager, BBSBottomActionDialogFragment.OnActionClickListener listener) {
        ArrayList<BBSBottomActionDialogFragment.ActionItem> shareItems = new ArrayList<>();
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_moments, "朋友圈"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_weibo, "新浪微博"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qq, "QQ好友"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qzone, "QQ空间"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_wechat, "微信好友"));

        ArrayList<BBSBottomActionDialogFragment.ActionItem> actionItems = new ArrayList<>();
        actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qr_code, "二维码名片"));
        return BBSBottomActionDialogFragment.showActionDialog(fragmentManager, shareItems, actionItems, null, listener);
    }

    /**
     * @param type         0:未收藏 其他:已收藏
     * @param canBeReport  是否可被举报
     */
    public static BBSBottomActionDialogFragment createCollectActionDialog(FragmentManager fragmentManager, int type, boolean canBeReport, BBSBottomActionDialogFragment.OnActionClickListener listener) {
        // Builds a share row plus a collect sheet. type 0 offers 收藏, and every other value,
        // negatives included, shows 已收藏. For example, type 5 with canBeReport false gives 已收藏 and
        // then 刷新.
        ArrayList<BBSBottomActionDialogFragment.ActionItem> shareItems = new ArrayList<>();
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_wechat, "微信好友"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_moments, "朋友圈"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_weibo, "新浪微博"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qq, "QQ好友"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qzone, "QQ空间"));

        ArrayList<BBSBottomActionDialogFragment.ActionItem> actionItems = new ArrayList<>();
        if (type == 0) {
            actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_button_collect, "收藏"));
        } else
            actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_button_collected, "已收藏"));

        // Unlike createThreadActionDialog, 刷新 is the last action here, after the optional report.
        if (canBeReport) actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_report, "举报"));
        actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_refresh, "刷新"));
        return BBSBottomActionDialogFragment.showActionDialog(fragmentManager, shareItems, actionItems, null, listener);
    }

    /**
     * Shares in the same order as createShareWithQrDialog, followed by 二维码名片 and a blacklist
     * toggle. isAllowBanned true gives 拉黑此人 and false gives 解除拉黑, each with its own icon. The
     * toggle is always the second action.
     */
    public static BBSBottomActionDialogFragment createShareBlacklistDialog(FragmentManager fragmentManager, boolean isAllowBanned, BBSBottomActionDialogFragment.OnActionClickListener listener) {
        ArrayList<BBSBottomActionDialogFragment.ActionItem> shareItems = new ArrayList<>();
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_moments, "朋友圈"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_weibo, "新浪微博"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qq, "QQ好友"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qzone, "QQ空间"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_wechat, "微信好友"));

        ArrayList<BBSBottomActionDialogFragment.ActionItem> actionItems = new ArrayList<>();
        actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qr_code, "二维码名片"));
        actionItems.add(new BBSBottomActionDialogFragment.ActionItem(isAllowBanned ? R.drawable.bbs_btn_lhcr : R.drawable.bbs_btn_jclh,
                isAllowBanned ? "拉黑此人" : "解除拉黑"));

        return BBSBottomActionDialogFragment.showActionDialog(fragmentManager, shareItems, actionItems, null, listener);
    }

    /**
     * 贴子复制内容
     * @param type        类型 (0-3)
     * @param isOnlyMine  是否仅楼主可见
     */
    public static BBSBottomActionDialogFragment createCopyLinkActionDialog(FragmentManager fragmentManager, int type, boolean isOnlyMine, BBSBottomActionDialogFragment.OnActionClickListener listener) {

        // A reduced thread sheet: the same share row as createThreadActionDialog, but no chase,
        // barrage, privacy or group-chat items, and 刷新 moves to the end. With type 0 and
        // isOnlyMine true, only 复制链接 and 刷新 remain. Type 1, or a type outside 0-3, adds no type
        // item.
        ArrayList<BBSBottomActionDialogFragment.ActionItem> shareItems = new ArrayList<>();
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_wechat, "微信好友"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_moments, "朋友圈"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_weibo, "新浪微博"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qq, "QQ好友"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qzone, "QQ空间"));

        ArrayList<BBSBottomActionDialogFragment.ActionItem> actionItems = new ArrayList<>();
        if (!isOnlyMine) {
            actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_copytext, "复制内容"));
        }
        actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_copylink, "复制链接"));
        switch (type) {
            case 0:
                if (!isOnlyMine) actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_report, "举报"));
                break;

            // Unlike the full thread sheet, type 3 gets only 删除 here, the same as type 2.
            case 2:
            case 3:
                actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_del, "删除"));
                break;
        }
        actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_refresh, "刷新"));

        return BBSBottomActionDialogFragment.showActionDialog(fragmentManager, shareItems, actionItems, null, listener);
    }


    /**
     * 显示分享对话框
     */
    public static void showShareDialog(@NonNull FragmentManager fm, @Nullable BBSBottomActionDialogFragment.OnActionClickListener listener) {
        // The three void methods build their dialog the same way but discard the fragment
        // showActionDialog returns, so the caller gets no reference to it from the call. Their
        // share order (朋友圈, 新浪微博, 微信好友, QQ好友, QQ空间) is not used by any other method.
        ArrayList<BBSBottomActionDialogFragment.ActionItem> shareItems = new ArrayList<>();
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_moments, "朋友圈"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_weibo, "新浪微博"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_wechat, "微信好友"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qq, "QQ好友"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qzone, "QQ空间"));
        BBSBottomActionDialogFragment.showActionDialog(fm, shareItems, null, null, listener);
    }

    /**
     * 显示带复制链接的分享对话框
     */
    public static void showShareCopyLinkDialog(@NonNull FragmentManager fm, @Nullable BBSBottomActionDialogFragment.OnActionClickListener listener) {
        // Same share row as showShareDialog, with 复制链接 as the only action.
        ArrayList<BBSBottomActionDialogFragment.ActionItem> shareItems = new ArrayList<>();
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_moments, "朋友圈"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_weibo, "新浪微博"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_wechat, "微信好友"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qq, "QQ好友"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qzone, "QQ空间"));

        ArrayList<BBSBottomActionDialogFragment.ActionItem> actionItems = new ArrayList<>();
        actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_copylink, "复制链接"));
        BBSBottomActionDialogFragment.showActionDialog(fm, shareItems, actionItems, null, listener);
    }

    /**
     * 显示带复制链接和可选删除的分享对话框
     */
    public static void showShareDeleteDialog(@NonNull FragmentManager fm, boolean canDelete, @Nullable BBSBottomActionDialogFragment.OnActionClickListener listener) {
        // 复制链接 is always the first action, and 删除 follows only when canDelete is true, so the
        // action row holds one or two items.
        ArrayList<BBSBottomActionDialogFragment.ActionItem> shareItems = new ArrayList<>();
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_moments, "朋友圈"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_weibo, "新浪微博"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_wechat, "微信好友"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qq, "QQ好友"));
        shareItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_qzone, "QQ空间"));

        ArrayList<BBSBottomActionDialogFragment.ActionItem> actionItems = new ArrayList<>();
        actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_copylink, "复制链接"));
        if (canDelete) actionItems.add(new BBSBottomActionDialogFragment.ActionItem(R.drawable.ic_bbs_buttom_del, "删除"));
        BBSBottomActionDialogFragment.showActionDialog(fm, shareItems, actionItems, null, listener);
    }

}
