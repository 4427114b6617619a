/*
 * Holds the zones found when a strip image is analysed, with the bitmap and an lh value. The
 * constructor sets the t and c zones. Setters add the two comparison zones later. isSuccess and
 * isCustomOvu report which of these zones are present.
 */
package com.evnotra.crazy.ui.scan;

import android.graphics.Bitmap;

import java.io.Serializable;

public class AnalyzeResult implements Serializable {

	public ContinusZone tZone;
	public ContinusZone cZone;
	public ContinusZone cZoneCompareRightOne;
	public ContinusZone cZoneCompareRightTwo;

	public int type = 0;
	public int lh;
	public Bitmap bitmap;

	public AnalyzeResult(ContinusZone tZone, ContinusZone cZone, Bitmap bitmap) {
		this.tZone = tZone;
		this.cZone = cZone;
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public int getLh() {
		return lh;
	}

	public ContinusZone getcZone() {
		return cZone;
	}

	public ContinusZone getcZoneCompareRightOne() {
		return cZoneCompareRightOne;
	}

	public ContinusZone getcZoneCompareRightTwo() {
		return cZoneCompareRightTwo;
	}

	public ContinusZone gettZone() {
		return tZone;
	}

	/**
	 * Returns true only when all four zones are set. If tZone and cZone exist but either
	 * comparison zone is still null, the result is false.
	 */
	public boolean isCustomOvu() {
		if (tZone == null) {
			return false;
		} else if (cZone == null) {
			return false;
		} else if (cZoneCompareRightOne == null) {
			return false;
		} else if (cZoneCompareRightTwo == null) {
			return false;
		}
		return true;
	}

	/**
	 * Success depends on cZone alone. A result with a null tZone still counts as successful.
	 */
	public boolean isSuccess() {
		return cZone != null;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setLh(int lh) {
		this.lh = lh;
	}

	public void setcZone(ContinusZone cZone) {
		this.cZone = cZone;
	}

	public void setcZoneCompareRightOne(ContinusZone cZoneCompareRightOne) {
		this.cZoneCompareRightOne = cZoneCompareRightOne;
	}

	public void setcZoneCompareRightTwo(ContinusZone cZoneCompareRightTwo) {
		this.cZoneCompareRightTwo = cZoneCompareRightTwo;
	}

	public void settZone(ContinusZone tZone) {
		this.tZone = tZone;
	}

}
