package com.evnotra.crazy.ui.communitys.entity

import com.evnotra.crazy.entity.JsonTag

/**
 * 搜索话题列表-数据实体Bean
 */
data class SearchResultPostEntity(
    val attachment: Int,
    val author: String,//帖子作者的用户名
    val authorid: Int,//帖子作者的uid
    val dateline: Int,//帖子的发表时间（10位）
    val digest: Int,//帖子是否为精品
    val fid: Int,//帖子的所属圈子id
    val img: MutableList<String>,//非精品帖的图片列表
    val likes: Int,//帖子的点赞数
    val mention_text: MutableList<String>,
    val message: String,//帖子的内容 不带附件链接
    val my_like: Int,//我是否点过赞 0-没有 1-有
    val pid: Int,//帖子的回复pid
    val replies: Int,//帖子回复的帖子数量
    val subject: String,//帖子的标题（精品贴才有标题）
    val tags: MutableList<Tag>,
    val tid: Int,//帖子的内容id
    val views: Int //帖子的被查看数
) : JsonTag {

    /**
     * Nested so each post carries its own tag list; like the outer entity it implements JsonTag,
     * so a tag can be parsed on its own as well as inside a post.
     */
    data class Tag(
        val tag_id: Int,//标签的id
        val tag_name: String //标签的name
    ) : JsonTag
}
