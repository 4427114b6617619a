/*
 * Holds one digest post as parsed data and turns it into a feed content item through toContent, so
 * it can be handled like other feed entries. toContent builds a new Content constructed with 3,
 * copies fields onto it and leaves the bean unchanged.
 */
package com.evnotra.crazy.entity

data class DigestPostBean(
        val attachment: Int,
        val author: String,
        val authorid: Int,
        val avatar: String,
        val closed: Int,
        val dateline: Int,
        val digest: Int,
        val displayorder: Int,
        val favtimes: Int,
        val fid: Int,
        val highlight: Int,
        val img: List<String>,
        val ismylaud: Int,
        val lastpost: Int,
        val lastposter: String,
        val lauds: Int,
        val message: String,
        val pid: Int,
        val rate: Int,
        val replies: Int,
        val sharetimes: Int,
        val special: Int,
        val stamp: Int,
        val subject: String,
        val tid: Int,
        val views: Int,
        val department: Department?,
        val location: String
) : JsonTag {

    /**
     * Only part of the fields are copied: closed, highlight, favtimes, sharetimes, rate, stamp,
     * lastpost, lastposter and displayorder are left out of the result.
     */
    fun toContent(): FeedFlowEntity1.Content {
        return FeedFlowEntity1.Content(3).apply {
            tid = this@DigestPostBean.tid
            fid = this@DigestPostBean.fid
            pid = this@DigestPostBean.pid
            subject = this@DigestPostBean.subject
            message = this@DigestPostBean.message
            author = this@DigestPostBean.author
            authorid = this@DigestPostBean.authorid
            attachment = this@DigestPostBean.attachment
            avatar = this@DigestPostBean.avatar
            dateline = this@DigestPostBean.dateline
            digest = this@DigestPostBean.digest
            replies = this@DigestPostBean.replies
            img = this@DigestPostBean.img
            views = this@DigestPostBean.views
            special = this@DigestPostBean.special
            // The laud count and the current user's laud flag are stored under different names,
            // useful and is_useful.
            useful = this@DigestPostBean.lauds
            is_useful = this@DigestPostBean.ismylaud
            // im_group is set to -1 for every converted post, whatever the source data holds.
            im_group = -1

            setDepartment(this@DigestPostBean.department)
            setLocation(this@DigestPostBean.location)
        }
    }
}
