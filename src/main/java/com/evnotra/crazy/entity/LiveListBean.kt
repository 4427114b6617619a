/*
 * Wraps a nullable LiveInfoBean list; optList returns an empty list when it is null.
 */
package com.evnotra.crazy.entity

data class LiveListBean(
    val list: List<LiveInfoBean>?
) : JsonTag {
    fun optList(): List<LiveInfoBean> = list.orEmpty()
}
