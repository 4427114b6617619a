/*
 * Holds a recommended doctor's name, avatar, job title and jump link, with every field required.
 */
package com.evnotra.crazy.entity

data class RecommendDoctorBean(
    val name: String, val avatar: String, val job_title: String,
    val jump_link: String //跳转链接
) : JsonTag
