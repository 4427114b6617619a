/*
 * Holds a telmerio count and a uid, public fields defaulting to 0.
 */
package com.evnotra.crazy.entity;

/**
 * 当前柯豆数量类
 *
 */
public class TelmerioCountInfo implements JsonTag {
	public int telmerio;
	public long uid;
}
