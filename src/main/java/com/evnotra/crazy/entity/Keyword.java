/*
 * Holds a single keywords String, which stays null until it is set.
 */
package com.evnotra.crazy.entity;

public class Keyword implements JsonTag {
	
	public String keywords;
	
}
