/*
 * Holds one lh value with its timestamp and maps a value to one of three levels.
 */
package com.evnotra.crazy.entity;

public class LhEntity implements JsonTag{
    public static final int LH_NEW_VALUES = 2;
    public static final int LH_INVALID = -1;
    public static final int LH_EXIST_VALUES = 1;

    public static final int HIGH = 1;
    public static final int MIDDLE = 2;
    public static final int LOW = 3;

    /**
     * Bounds are inclusive: 10 or less is LOW, 11 to 35 is MIDDLE, and above 35 is HIGH. For
     * example, 35 gives MIDDLE and 36 gives HIGH. Negative values fall in LOW.
     */
    public static int getLevel(int lh) {
        if (lh <= 10) {
            return LOW;
        } else if (lh <= 35) {
            return MIDDLE;
        } else {
            return HIGH;
        }
    }

	/**
	 * Uses the same bounds as the static version, applied to this object's lh, so the two must be
	 * changed together.
	 */
	public int getLevel() {
		if(lh<=10) return LOW;
		else if(lh<=35) return MIDDLE;
		else return HIGH;
	}

	public long timestamp;
	public int lh;

	public void setLh(int lh) {
		this.lh = lh;
	}

	public LhEntity(int lh,long timestamp) {
		this.lh = lh;
		this.timestamp = timestamp;
	}

	@Override
	public String toString() {
		return "LhEntity{" +
				"lh=" + lh +
				",timestamp=" + timestamp;
	}
}
