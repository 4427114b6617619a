/*
 * Turns the invite data loaded for a post into header views and fragment state. When the current
 * user was invited, it shows who invited them and stops. Otherwise it records the question id or
 * the invited state, then branches on invitedType: 2 fills the user-invite view and its count
 * text, and 1 fills the doctor view, its status text and its pay button. The companion's pay
 * handler compares the amount with the coupon and either opens the payment screen or submits the
 * question through an AskQuestionSubscriber. Both onNext and onError dismiss the loading dialog
 * first.
 */
package com.evnotra.crazy.ui.communitys.post.detail

import android.graphics.Color
import android.view.View

import com.evnotra.crazy.entity.PostDetailInviteEntity
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.ui.clinic.view.PayMoneyActivity
import com.evnotra.crazy.utils.DialogUtils
import com.evnotra.crazy.views.LoadingDialog

/**
 * 邀请数据订阅者
 * 用于PostDetailFragment.loadInviteData()
 */
class InviteDataSubscriber(
    private val loadingDialog: LoadingDialog?,
    private val fragment: PostDetailFragment
) : DialogErrorObserver<PostDetailInviteEntity>() {

    override fun onNext(postDetailInviteEntity: PostDetailInviteEntity) {
        // Dismissed before any branch, so the dialog closes even on the paths that return early.
        DialogUtils.dismissSafely(loadingDialog)
        
        // Invited users only get the tip text; the return skips the type-specific views and
        // super.onNext.
        if (postDetailInviteEntity.isInvited) {
            PostDetailFragment.getHeaderBinding(fragment)?.tvPostDetailHeaderInviteToSolveTip?.visibility = View.VISIBLE
            if (PostDetailFragment.getHeaderBinding(fragment)?.tvPostDetailHeaderInviteToSolveTip != null) {
                PostDetailFragment.getHeaderBinding(fragment)!!.tvPostDetailHeaderInviteToSolveTip.text = String.format(
                    "\u201c%s\u201d\u9080\u8bf7\u60a8\u4e00\u8d77\u8ba8\u8bba\u6216\u5e2e\u5fd9\u89e3\u7b54\u6b64\u95ee\u9898",
                    postDetailInviteEntity.invitedAuthor
                )
            }
            PostDetailFragment.setInvitedState(fragment, true)
            return
        } else {
            val invitedType = postDetailInviteEntity.invitedType
            val doctorInviteStatus = postDetailInviteEntity.statusCode
            // A non-zero questionId is handed to onQuestionCreated; only when it is zero does this
            // path set the invited state directly.
            if (postDetailInviteEntity.questionId != 0) {
                PostDetailFragment.onQuestionCreated(fragment, postDetailInviteEntity.questionId)
            } else {
                PostDetailFragment.setInvitedState(fragment, true)
            }
            // Only types 2 and 1 touch the header views; any other value leaves them as they were
            // after the question id step.
            when (invitedType) {
                2 -> { // 站内用户邀请
                    PostDetailFragment.getHeaderBinding(fragment)?.tvPostDetailHeaderInviteController?.visibility = View.VISIBLE
                    val inviteUserList = postDetailInviteEntity.inviteList
                    // An empty list leaves the controller visible but sets no listener, count or
                    // invitees, and returns before super.onNext.
                    if (inviteUserList.isEmpty()) {
                        return
                    }
                    // Each new number the invite view reports is passed to updateInvitedCount,
                    // which rewrites the count text.
                    PostDetailFragment.getHeaderBinding(fragment)?.pdiUserView?.setOnInviteCountChangedListener { currentNumber ->
                        updateInvitedCount(fragment, currentNumber)
                    }

                    // Counts only entries whose hasInvited() is true; for example, five invitees
                    // of which two have already been invited gives 2.
                    val invitedCount = inviteUserList.count { it.hasInvited() }
                    PostDetailFragment.getHeaderBinding(fragment)?.pdiUserView?.setCurrentInvitedUserNumber(invitedCount)
                    PostDetailFragment.getHeaderBinding(fragment)?.pdiUserView?.showInvitees(inviteUserList)
                }
                1 -> { // 医院专家邀请
                    PostDetailFragment.getHeaderBinding(fragment)?.tvPostDetailHeaderInviteController?.visibility = View.VISIBLE
                    PostDetailFragment.setDoctorInvited(fragment, true)
                    val docInfo = postDetailInviteEntity.doctorInfo
                    // Statuses other than 1, 2, 9 and 21 leave the status text untouched; 9 and 21
                    // also change its color to a fixed value.
                    when (doctorInviteStatus) {
                        1 -> {
                            PostDetailFragment.getHeaderBinding(fragment)!!.tvPostDetailHeaderInvitedUserToSolve.text =
                                "\u60a8\u5df2\u4ed8\u6b3e\u6210\u529f\uff01\u6b63\u5728\u4e3a\u60a8\u5206\u914d\u5bf9\u5e94\u95e8\u8bca\u7684\u533b\u751f..."
                            PostDetailFragment.getHeaderBinding(fragment)!!.tvPostDetailHeaderInvitedUserToSolve.visibility =
                                View.VISIBLE
                        }
                        2 -> { // 邀请医生
                            PostDetailFragment.getHeaderBinding(fragment)!!.tvPostDetailHeaderInvitedUserToSolve.text = String.format(
                                "\u60a8\u5df2\u9080\u8bf7%s\u201c%s\u201d\u5e2e\u5fd9\u89e3\u7b54",
                                docInfo.title,
                                docInfo.name
                            )
                            PostDetailFragment.getHeaderBinding(fragment)!!.tvPostDetailHeaderInvitedUserToSolve.visibility =
                                View.VISIBLE
                        }
                        9 -> {
                            PostDetailFragment.getHeaderBinding(fragment)!!.tvPostDetailHeaderInvitedUserToSolve.setTextColor(
                                Color.parseColor("#03A9F4")
                            )
                            PostDetailFragment.getHeaderBinding(fragment)!!.tvPostDetailHeaderInvitedUserToSolve.text =
                                "\u533b\u751f\u5df2\u4e0b\u7ebf\uff0c\u5982\u9700\u533b\u751f\u518d\u6b21\u89e3\u7b54\uff0c\u8bf7\u91cd\u65b0\u53d1\u5e16\u63d0\u95ee"
                            PostDetailFragment.getHeaderBinding(fragment)!!.tvPostDetailHeaderInvitedUserToSolve.visibility =
                                View.VISIBLE
                        }
                        21 -> {
                            PostDetailFragment.getHeaderBinding(fragment)?.tvPostDetailHeaderInvitedUserToSolve?.setTextColor(
                                Color.parseColor("#03A9F4")
                            )
                            PostDetailFragment.getHeaderBinding(fragment)?.tvPostDetailHeaderInvitedUserToSolve?.text =
                                "\u5df2\u9000\u6b3e\uff0c\u5982\u9700\u5176\u4ed6\u533b\u751f\u89e3\u7b54\uff0c\u8bf7\u91cd\u65b0\u53d1\u5e16\u63d0\u95ee"
                            PostDetailFragment.getHeaderBinding(fragment)?.tvPostDetailHeaderInvitedUserToSolve?.visibility =
                                View.VISIBLE
                        }
                    }
                    // The coupon is captured when the listener is set, so a later click uses the
                    // amounts from this response.
                    val couponEntity = postDetailInviteEntity.couponEntity
                    PostDetailFragment.getHeaderBinding(fragment)!!.pdiDoctorView.setOnPayBtnClickListener(View.OnClickListener { v ->
                        handlePayClick(couponEntity, fragment, v)
                    })
                    PostDetailFragment.getHeaderBinding(fragment)!!.pdiDoctorView.bindData(postDetailInviteEntity)
                    // For special users, payment is switched off after the doctor view has been
                    // bound.
                    if (PostDetailFragment.isSpecialUser(fragment)) {
                        PostDetailFragment.setPayAvailable(fragment, false)
                    }
                }
            }
        }
        super.onNext(postDetailInviteEntity)
    }

    /**
     * The fragment is marked invited even when loading fails, the same as on the zero-questionId
     * success path.
     */
    override fun onError(errorCode: Int, errorMessage: String) {
        DialogUtils.dismissSafely(loadingDialog)
        PostDetailFragment.setInvitedState(fragment, true)
        super.onError(errorCode, errorMessage)
    }

    companion object {
        /**
         * Amounts are divided by 100 before subtracting. An amount of 5000 with a coupon of 2000
         * gives 50.0 - 20.0 = 30.0, which opens the payment screen; a coupon of 5000 or more gives
         * zero or less, and the question is sent without payment. getFirstData must not return
         * null, because its message feeds both parameter builders.
         */
        private fun handlePayClick(entity: PostDetailInviteEntity.CouponEntity, fragment: PostDetailFragment, v: View) {
            val shouldPay = entity.getqAmount() / 100f - entity.getqCouponDenomination() / 100f
            val dataEntity = PostDetailFragment.getFirstData(fragment)
            val messages = toMessageList(dataEntity!!.message)
            if (shouldPay > 0) {
                val params = PostDetailFragment.getHeaderBinding(fragment)!!.pdiDoctorView.getPaymentParams(
                    PostDetailFragment.getTid(fragment),
                    messages
                )
                PayMoneyActivity.launch(
                    v.context, params
                )
            } else {
                // With nothing to pay, ask parameters built from the same tid and messages go to
                // askQuestion, and AskQuestionSubscriber, given the fragment's loading dialog,
                // reports a created question back to the fragment.
                val doctorSuggestion = PostDetailFragment.getHeaderBinding(fragment)!!.pdiDoctorView.getAskParams(
                    PostDetailFragment.getTid(fragment),
                    messages
                )
                // 无需付款时直接提交提问
                TServerImpl.askQuestion(fragment.requireContext(), doctorSuggestion)
                    .subscribe(AskQuestionSubscriber(fragment, PostDetailFragment.getLoadingDialog(fragment)))
            }
        }

        /**
         * Shows the count text only for a positive number; for example, 3 is formatted into the
         * fixed message, while 0 or below leaves the text and its visibility as they were.
         */
        private fun updateInvitedCount(fragment: PostDetailFragment, currentInvitedUserNumber: Int) {
            if (currentInvitedUserNumber > 0) {
                PostDetailFragment.getHeaderBinding(fragment)?.tvPostDetailHeaderInvitedUserToSolve?.visibility = View.VISIBLE
                PostDetailFragment.getHeaderBinding(fragment)?.tvPostDetailHeaderInvitedUserToSolve?.text = String.format(
                    "\u60a8\u5df2\u9080\u8bf7%s\u4f4d\u8fbe\u4eba\u5e2e\u5fd9\u89e3\u7b54",
                    currentInvitedUserNumber
                )
            }
        }
    }
}
