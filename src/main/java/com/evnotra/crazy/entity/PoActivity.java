/*
 * Activity post extended with the user's application status and its list of activity fields.
 */
package com.evnotra.crazy.entity;

import java.util.List;

public class PoActivity extends PostActivity {
	
	public static final int NOT_APPLY = 0; //未报名
	public static final int HAS_APPLIED = 1; //已报名
	
	private static final long serialVersionUID = 1L;
	public List<ActivityField> fieldids;
	public int is_apply; //是否已报名（1：已报名，0：未报名）

}
