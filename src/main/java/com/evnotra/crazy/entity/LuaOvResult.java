/*
 * Mutable holder of three public ints, an x range and lh, filled by the constructor and printed by
 * toString.
 */
package com.evnotra.crazy.entity;

public class LuaOvResult {
	/** 结果座标范围 */
	public int xLeft;
	public int xRight;
	
	/** 线高度差 */
	public int lh;
	
	/**
	 * Arguments are stored as given, with no check that xLeft does not exceed xRight.
	 */
	public LuaOvResult(int xLeft, int xRight, int lh) {
		this.xLeft = xLeft;
		this.xRight = xRight;
		this.lh = lh;
	}

	@Override
	public String toString() {
		return "LuaOvResult [xLeft=" + xLeft + ", xRight=" + xRight + ", lh="
				+ lh + "]";
	}
	
	
}
