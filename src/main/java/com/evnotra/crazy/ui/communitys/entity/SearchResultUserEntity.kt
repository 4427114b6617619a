package com.evnotra.crazy.ui.communitys.entity

import com.evnotra.crazy.entity.JsonTag

/**
 * 搜索用户列表-数据实体Bean
 */
data class SearchResultUserEntity(
    val adminid: Int, //用户的管理组id
    val avatar: String, //用户的头像地址
    var fans_count: Int, //用户的粉丝数
    val field1: MutableList<String>,//用户身份 如医生、老师
    val follow_count: Int, //用户的关注数
    var is_follow: Int, //用户是否已关注 0-未关注 1-已关注
    val uid: Int,//用户uid
    val username: String //用户的昵称
) : JsonTag
