/*
 * Plain holder of one comment's content, store and user name.
 */
package com.evnotra.crazy.entity;

public class PoGoodComment implements JsonTag {

	public String content;
	public String store;
	public String username;
}
