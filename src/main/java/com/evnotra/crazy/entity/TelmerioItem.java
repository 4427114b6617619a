/*
 * One telmerio record with public fields: telmerio is an int, dateline a long, the rest Strings.
 * toString prints all six fields in declaration order.
 */
package com.evnotra.crazy.entity;

public class TelmerioItem implements JsonTag {

	private static final long serialVersionUID = 1L;

	public String id;
	public String uid;
	public String type;
	public int telmerio;
	public String detail;
	public long dateline;
	
	@Override
	public String toString() {
		return "TelmerioItem [id=" + id + ",uid=" + uid + ",type=" + type 
				+ ",telmerio=" + telmerio + ",detail=" 
				+ detail + ",dateline=" + dateline + "]";
	}
	
}
