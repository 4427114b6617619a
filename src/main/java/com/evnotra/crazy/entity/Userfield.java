/*
 * Holds a field value alongside a user's id, name, pregnancy value and baby count.
 */
package com.evnotra.crazy.entity;

/**
 * 用户额外信息 
 * */
public class Userfield {
	public String field;
	public int uid;
	public String username;
	/**
	 * 	是否已怀孕：1，0否，大于0，表第几胎 
	 * */
	public int pregnancy;
	/**
	 * 	宝宝数：0，无，1，有
	 * */
	public int baby_count;

}
