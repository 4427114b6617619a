/*
 * Models one page of analysis results, where each chat carries its own list of dated entries, and
 * every level implements JsonTag.
 */
package com.evnotra.crazy.ui.aichat.entity

import com.evnotra.crazy.entity.JsonTag

data class AiChatAnalysisPageData(
    val page: Int,
    val list: List<AiChatAnalysisListData>
) : JsonTag {

    /**
     * One chat's analyses, with a status code kept apart from each entry's.
     */
    data class AiChatAnalysisListData(
        val chat_id: Int,
        val data: ArrayList<AnalysisDataItem>,
        val status_code: Int,
        val create_time: Long,
    ) : JsonTag

    /**
     * An entry counts as expired only when its status_code equals -2.
     */
    data class AnalysisDataItem(
        val date: String, // 分析日期
        val col_name: String, // 分析名称
        val col_title: String, // 分析标题
        val value: String, // 分析数据
        val orig_value: String, // 原数据
        val status_code: Int,
    ) : JsonTag {
        // 是否过期
        val isExpired: Boolean
            get() = status_code == -2

    }
}
