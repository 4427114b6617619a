package com.evnotra.crazy.entity;

/**
 * 有建议流的种类(特色课程、孕知识文章、视频).
 */
public interface IFeedFlowData {
}
