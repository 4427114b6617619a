/*
 * Handles one page of the user's posts. On refresh it clears the adapter, then advances the page
 * and flags no more data when the page is empty. It appends the posts or an empty placeholder,
 * removes the footer, rebinds the user info and ends loading. On error it only ends loading after
 * base handling.
 */
package com.evnotra.crazy.module.userspace.presentation

import com.evnotra.crazy.entity.MyPost
import com.evnotra.crazy.entity.PostEntity
import com.evnotra.crazy.https.DialogErrorObserver

class UserInfoPostCallback(
    private val isRefresh: Boolean,
    private val activity: UserInfoActivity,
) : DialogErrorObserver<PostEntity>() {
    override fun onNext(postEntity: PostEntity) {
        // When data is null, none of the list updates or setLoading(false) run, and only the base
        // onNext does.
        postEntity.data?.run {
            if (isRefresh) {
                activity.adapter!!.removeAll()
            }
            // Page advances even when the page is empty.
            activity.page++

            if (size == 0) {
                activity.setNoMoreData(true)
            }
            if (isEmpty()) {
                // An empty page on an empty adapter shows one placeholder post. An empty page on a
                // filled adapter adds nothing.
                if (activity.adapter!!.count == 0) {
                    activity.adapter!!.add(MyPost.emptyPost())
                } else {
                    activity.adapter!!.addAll(this)
                }
            } else {
                activity.adapter!!.addAll(this)
            }

            if (activity.hasFooter()) {
                activity.binding.pzilUserInfo.removeFooterView(activity.footerView)
            }
            activity.bindUserInfo(activity.userInfo)
            activity.setLoading(false)
        }
        super.onNext(postEntity)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        activity.setLoading(false)
    }
}
