/*
 * Function object that extracts the circle list from a circle-list response bean, keeping it
 * nullable.
 */
package com.evnotra.crazy.ui.communitys.post.detail

import com.evnotra.crazy.entity.BBSCircleListBean

internal object LoadCirclesMapper : Function1<BBSCircleListBean, List<BBSCircleListBean.BBSCircleBean>?> {
    override fun invoke(bean: BBSCircleListBean): List<BBSCircleListBean.BBSCircleBean>? {
        return bean.list
    }
}
