/*
 * Read-only holder of a telmerio count, exposed through one getter.
 */
package com.evnotra.crazy.entity;

public class AdvideoCompleteEntity implements JsonTag {
	private int telmerio;

	public int getTelmerio() {
		return telmerio;
	}
}
