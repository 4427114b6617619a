/*
 * Category reference with string ids, which toString prints in a bracketed key=value form.
 */
package com.evnotra.crazy.entity;

public class CategoryItem implements JsonTag{
	public String category_id;
	public String category_name;
	public String cid;
	public String toString(){
		return "CategoryItem: [category_id="+category_id
				+",category_name="+category_name
				+",cid="+cid+"]";
	}
}
