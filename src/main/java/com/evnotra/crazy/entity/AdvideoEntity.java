/*
 * Plain holder for the remain and iscan integers plus a doc string, each with a getter and setter.
 */
package com.evnotra.crazy.entity;

public class AdvideoEntity implements JsonTag {
	private int remain;
	private int iscan;
	private String doc;

	public int getRemain() {
		return remain;
	}

	public void setRemain(int remain) {
		this.remain = remain;
	}

	public int getIscan() {
		return iscan;
	}

	public void setIscan(int iscan) {
		this.iscan = iscan;
	}

	public String getDoc() {
		return doc;
	}

	public void setDoc(String doc) {
		this.doc = doc;
	}
}
