/*
 * Plain holder for a tag string and its link, with no behaviour.
 */
package com.evnotra.crazy.entity;

/**
 * 社区搜索结果
 */
public class CommunitySearchTag implements JsonTag {

    public String link;
    public String tag;

}
