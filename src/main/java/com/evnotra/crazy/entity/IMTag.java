/*
 * Keyword tag; the constructor sets only keyword, leaving url null and id 0.
 */
package com.evnotra.crazy.entity;

public class IMTag implements JsonTag {
	public String keyword;
	public IMTag(String str) {
		keyword = str;
	}
	public String url;
	public int id;

}
