/*
 * Handles the loaded post detail. Posts flagged isZhibo with isJumpZhiboView, event posts and
 * video posts not yet shown here each open another screen and finish the activity, checked in that
 * order. Otherwise the detail is bound, and one of three paths runs: the open-forum path
 * (membership, ads on refresh, paging, pinned item, then replies, floors and meta), a redirect
 * when is_open is not 1, or the guess-you-like block for posts without a forum. onDataLoaded runs
 * at the end of both onNext and onError, but not on the paths that return early.
 */
package com.evnotra.crazy.ui.communitys.post.detail

import android.view.View

import com.evnotra.crazy.entity.PostDetail
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.ui.communitys.post.event.PostEventFragment
import com.evnotra.crazy.ui.communitys.videopost.VLogDetailActivity
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.utils.AdManager
import com.evnotra.crazy.utils.DebugLog
import com.evnotra.crazy.utils.DialogUtils
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.views.LoadingDialog

import app.util.ToastUtils

/**
 * 帖子详情数据加载订阅者
 * 用于PostDetailFragment.load()
 */
class PostDetailLoadSubscriber(
    private val loadingDialog: LoadingDialog?,
    private val fragment: PostDetailFragment,
    private val refresh: Boolean
) : DialogErrorObserver<PostDetail>() {

    override fun onNext(postDetail: PostDetail) {
        loadingDialog?.let { DialogUtils.dismissSafely(it) }
        
        // The first matching check wins; each one finishes the hosting activity and returns before
        // anything is bound.
        if (postDetail.isZhibo && postDetail.isJumpZhiboView) {
            CommonActivity.openUrl(fragment.requireContext(), postDetail.zhibo_link)
            fragment.requireActivity().finish()
            return
        }
        if (postDetail.isEvent && !PostDetailFragment.isEventPostShown(fragment)) {
            PostEventFragment.launch(fragment.requireContext(), PostDetailFragment.getTid(fragment))
            fragment.requireActivity().finish()
            return
        }
        if (postDetail.isVideoPost && !PostDetailFragment.isVlogShown(fragment)) {
            VLogDetailActivity.launch(fragment.requireContext(), PostDetailFragment.getTid(fragment))
            fragment.requireActivity().finish()
            return
        }

        PostDetailFragment.bindPostDetail(fragment, postDetail)

        if (postDetail.forum != null) {
            if (postDetail.forum!!.is_open == 1) {
                val isMember = fragment.isForumMember()
                PostDetailFragment.updateForumMember(fragment, isMember)

                // Ads are decided only on a refresh for non-members; members and non-refresh loads
                // leave the ad views untouched.
                if (refresh && !isMember) {
                    // 非作者本人且非vip时展示广告
                    if (postDetail.authorid != SPUtil.getInstance().uid && !SPUtil.isUserVip()) {
                        AdManager.loadAd(
                            PostDetailFragment.getHeaderBinding(fragment)!!.adDisplayer,
                            "threadDetail",
                            postDetail.fid
                        )
                        PostDetailFragment.requestAdCoupon(fragment, postDetail.fid)
                    } else {
                        PostDetailFragment.getHeaderBinding(fragment)!!.adDisplayer.visibility = View.GONE
                        PostDetailFragment.getHeaderBinding(fragment)!!.vAdLine.visibility = View.GONE
                    }
                }

                // A short page ends paging; for example, 8 items with a limit of 20 sets hasMore
                // to false. The check runs before the pinned item is added, so the pinned item is
                // not counted.
                if (postDetail.data.size < postDetail.limit) {
                    PostDetailFragment.setHasMore(fragment, false)
                }
                if (PostDetailFragment.getPinnedItem(fragment) != null) {
                    postDetail.data.add(0, PostDetailFragment.getPinnedItem(fragment))
                }

                // All three loads receive the same refresh flag and run only when the forum is
                // open.
                PostDetailFragment.loadReplies(fragment, refresh)
                PostDetailFragment.loadFloors(fragment, refresh)
                PostDetailFragment.loadMeta(fragment, refresh)
            } else {
                // 版块未开放，跳转到版块的jump_url
                PostDetailFragment.navigateToJumpUrl(fragment, -50, postDetail.forum!!.jump_url)
            }
        } else {
            // 无版块信息时加载猜你喜欢
            val flGuessYoulikeSpace = PostDetailFragment.getHeaderBinding(fragment)!!.flGuessYoulikeSpace
            // Loaded only when its space is hidden and no data is held yet, so a repeated response
            // does not request it again.
            if (flGuessYoulikeSpace.visibility != View.VISIBLE && !PostDetailFragment.hasGuessYouLikeData(fragment)) {
                PostDetailFragment.loadGuessYouLike(fragment)
            }
        }
        super.onNext(postDetail)
        PostDetailFragment.onDataLoaded(fragment)
        // 版块2258的特殊处理
        if (PostDetailFragment.isSpecialUser(fragment) && postDetail.fid == 2258) {
            PostDetailFragment.showSpecialBanner(fragment)
        }
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        loadingDialog?.let { DialogUtils.dismissSafely(it) }

        DebugLog.logDebugWithTag("test6", "errorCode: $errorCode,errorMessage: $errorMessage")
        // Codes 1000, 8002 and 8003 show the auth error only when stored user info exists, and
        // 2062 shows nothing here. Any other code toasts as "(code)message", for example
        // "(500)Server busy".
        when (errorCode) {
            1000,
            8002,
            8003 -> {
                val userInfo = SPUtil.getInstance().bbsUserInfo
                if (null != userInfo) {
                    val oauth = userInfo.oauth
                    PostDetailFragment.showAuthError(fragment, errorCode, oauth)
                }
            }
            2062 -> {
            }
            else -> ToastUtils.postShowShort("($errorCode)$errorMessage")
        }

        // Codes 2010 and 2062 also navigate, passing the error message in the slot where onNext
        // passes the forum's jump_url.
        if (errorCode == 2010 || errorCode == 2062) {
            PostDetailFragment.navigateToJumpUrl(fragment, errorCode, errorMessage)
        }
        // Runs for every error code, after the dialog has been dismissed.
        PostDetailFragment.onDataLoaded(fragment)
    }
}
