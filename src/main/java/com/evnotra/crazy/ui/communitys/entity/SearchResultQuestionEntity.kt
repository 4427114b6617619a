package com.evnotra.crazy.ui.communitys.entity

import com.evnotra.crazy.entity.JsonTag

/**
 * 搜索童鞋提问列表-数据实体Bean
 */
data class SearchResultQuestionEntity(
    val content_type: String,//回复类型
    val content: String,//回复内容
    val create_date: Int,//列表问题更新时间或创建时间
    val doctor: Doctor?,
    val doctor_id: Int,//医生id
    val id: Int,//问题列表id
    val link: String,//相关链接
    val partner_uid: String,
    val reply: Reply?,
    val uid: Int//用户id
) : JsonTag {

    /*这里显示的是回复类型的内容 如 内容：图片*/
    val displayContent: String
        get() = SearchResultQuestionEntityKt.getContentByType(content_type, content)
}
