/*
 * Checks fetched post detail for a doctor name and, if there is one, tags it as a doctor question
 * (type 1, pid -1, the given question ID) before the fragment shows it.
 */
package com.evnotra.crazy.ui.communitys.post.detail

import android.text.TextUtils
import com.evnotra.crazy.entity.PostDetail
import com.evnotra.crazy.https.DialogErrorObserver

/**
 * 专家解答帖子详情数据订阅
 */
class QuestionPostSubscriber(private val questionId: Int, val fragment: PostDetailFragment) :
    DialogErrorObserver<PostDetail.DataEntity>() {
    override fun onNext(data: PostDetail.DataEntity) {
        if (!TextUtils.isEmpty(data.doctorName)) {
            data.post_type = 1
            data.doctorAsk = true
            data.pid = -1
            data.questionId = questionId
            fragment.showQuestionPost(data)
        }
        // Set whether or not a doctor name came back.
        fragment.setQuestionLoaded(true)
        super.onNext(data)
    }
}
