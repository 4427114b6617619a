/*
 * Reloads the given post detail fragment each time the success callback fires.
 */
package com.evnotra.crazy.ui.communitys.post.detail

/**
 * 帖子详情成功回调监听器
 */
class PostDetailSuccessListener(
    private val fragment: PostDetailFragment
) : SuccessCallback {

    override fun onSuccess() {
        fragment.reload()
    }
}
