/*
 * Carries the left and right line positions, lh, two comparison positions, a type flag and a
 * bitmap. fromLuaObject builds an instance from a Lua table's fields. isSuccess and
 * isSmartTestPaper summarise that state.
 */
package com.evnotra.crazy.ui.scan;

import android.graphics.Bitmap;

import com.evnotra.crazy.utils.LuaUtils;

import java.io.Serializable;

import org.keplerproject.luajava.LuaException;
import org.keplerproject.luajava.LuaObject;

public class LuaOvResultNew implements Serializable {

	/**
	 * Starts from an all-zero result, so a null or non-table input yields a result whose isSuccess
	 * is false.
	 */
	public static LuaOvResultNew fromLuaObject(LuaObject lo) {
		LuaOvResultNew r = new LuaOvResultNew(0, 0, 0);

		if (lo == null || !lo.isTable()) {
			return r;
		} else {
			// The fields are read in order. If a LuaException stops the reads midway, the fields
			// already read keep their values and the rest stay 0.
			try {
				r.setxLeft(LuaUtils.toInt(lo.getField("xLeft")));
				r.setxRight(LuaUtils.toInt(lo.getField("xRight")));
				r.setLh(LuaUtils.toInt(lo.getField("lh")));
			} catch (LuaException e) {
				e.printStackTrace();
			}
		}
		return r;
	}

	/** 左右线的坐标 */
	public int xLeft, xRight;
	public int lh;
	public int xCompareOne, xCompareTwo;

	/**
	 * Stays 0 unless setType is called. Only the value 1 makes isSmartTestPaper true.
	 */
	public int type = 0;

	public Bitmap bitmap;

	public LuaOvResultNew(int xLeft, int xRight, int lh) {
		this.xLeft = xLeft;
		this.xRight = xRight;
		this.lh = lh;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public int getLh() {
		return lh;
	}

	public int getxCompareOne() {
		return xCompareOne;
	}

	public int getxCompareTwo() {
		return xCompareTwo;
	}

	public int getxLeft() {
		return xLeft;
	}

	public int getxRight() {
		return xRight;
	}

	public boolean isSmartTestPaper() {
		return type == 1;
	}

	public boolean isSuccess() {
		// Zero is used as the "not found" value. xLeft 12 with xRight 0 therefore reports failure.
		return xLeft != 0 && xRight != 0;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setLh(int lh) {
		this.lh = lh;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setxCompareOne(int xCompareOne) {
		this.xCompareOne = xCompareOne;
	}

	public void setxCompareTwo(int xCompareTwo) {
		this.xCompareTwo = xCompareTwo;
	}

	public void setxLeft(int xLeft) {
		this.xLeft = xLeft;
	}

	public void setxRight(int xRight) {
		this.xRight = xRight;
	}

	@Override
	public String toString() {
		// The label text differs from the class name, and isSmartTestPaper is printed as a derived
		// flag rather than the raw type.
		return "LuaOvResult [xLeft=" + xLeft + ", xRight=" + xRight + ", lh=" + lh + ", xCompareOne=" + xCompareOne
				+ ",xCompareTwo=" + xCompareTwo + ",isSmartTestPaper=" + isSmartTestPaper() + "]";
	}

}
