package com.evnotra.crazy.ui.communitys.entity

import com.evnotra.crazy.entity.JsonTag

/**
 * AI搜索结果实体类
 * 
 * @param keyword 搜索关键词
 * @param ai_result AI生成的结果内容
 * @param ref_info 相关文章列表
 * @param ref_count 相关文章数量
 * @param mall_list 商城商品列表推荐
 */
data class SearchResultAiEntity(
    val keyword: String,
    val ai_result: String,
    val ref_info: List<RefInfo>,
    val ref_count: Int,
    val mall_list: List<MallItem>
) : JsonTag {

    /**
     * 相关文章信息
     * @param tid 文章ID
     * @param title 文章标题
     * @param summary 文章摘要
     * @param authorid 作者ID
     * @param author 作者名称
     * @param avatar 作者头像URL
     */
    data class RefInfo(
        val tid: Int,
        val title: String,
        val summary: String,
        val authorid: Int,
        val author: String,
        val avatar: String
    ): JsonTag

    /**
     * 商城商品信息
     * @param id 商品ID
     * @param name 商品名称
     * @param img_url 商品图片URL
     * @param price 商品价格
     * @param link 商品链接
     */
    data class MallItem(
        val id: Int,
        val name: String,
        val img_url: String,
        val price: Int,
        val link: String
    ): JsonTag
}
