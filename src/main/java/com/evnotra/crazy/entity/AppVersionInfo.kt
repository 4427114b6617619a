package com.evnotra.crazy.entity

/**
 * 版本和appName信息
 */
data class AppVersionInfo(
    val app: String?,
    val terminal: String?,
    val versionCode: String?,
    val log: String?,
    val limit: Int,
    val limit_time: Long,
    // 下载连接
    val download_url: String?
) : JsonTag
