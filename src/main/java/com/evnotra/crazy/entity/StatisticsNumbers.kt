/*
 * Holds viewer counters and a last update time, all defaulting to zero.
 */
package com.evnotra.crazy.entity

data class StatisticsNumbers(
    val total:Int = 0,//视频/直播累计观看人数
    val yt_total:Int = 0,//阴道累积观看人数
    val last_time:Long = 0//最后更新时间
) : JsonTag
