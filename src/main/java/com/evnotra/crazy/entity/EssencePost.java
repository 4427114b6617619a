/*
 * Public-field record of a post's title, id, author, image link, and reply and view counts, with
 * no behaviour of its own.
 */
package com.evnotra.crazy.entity;

public class EssencePost implements JsonTag {
	private static final long serialVersionUID = 1L;
	public String author;           // 作者用户名
	public int authorid;            // 作者uid
	public String pic;            // 帖子图片链接
	public int replies;             // 回复数
	public String subject;          // 帖子标题
	public int tid;                 // 帖子id
	public int views;               // 浏览数

}
