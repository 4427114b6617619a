package com.alibaba.mobileim.ui.comparator;

import android.text.TextUtils;

import com.alibaba.mobileim.gingko.presenter.contact.IContact;
import com.alibaba.mobileim.utility.IMUtil;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders contacts by the first character of their first short pinyin and breaks ties by show name.
 * A null contact or an empty first pinyin sorts last, and getShortPinyins must return at least one
 * element.
 */
public class MySpellComparator implements Comparator<IContact> {
    private final Collator collator = Collator.getInstance();

    @Override
    public int compare(IContact lhs, IContact rhs) {
    	if(lhs==null||TextUtils.isEmpty(lhs.getShortPinyins()[0])){
    		if(rhs==null||TextUtils.isEmpty(rhs.getShortPinyins()[0])){
    			return 0;
    		}else{
    			return 1;
    		}
    	}else if(rhs==null||TextUtils.isEmpty(rhs.getShortPinyins()[0])){
    		return -1;
    	}
        boolean lhsIsEnglish = IMUtil.isEnglishOnly(lhs.getShortPinyins()[0].charAt(0));
        boolean rhsIsEnglish = IMUtil.isEnglishOnly(rhs.getShortPinyins()[0].charAt(0));
        // A non-English first character returns 1 against an English one, so English-letter
        // initials sort first.
        if(!lhsIsEnglish){
            if (rhsIsEnglish) {
				return 1;
			}
        }else if(!rhsIsEnglish){
        	return -1;
        }
    	// Only the first character is compared, so "Li" and "Lu" tie here and the show name
    	// decides.
    	int result=collator.compare(String.valueOf(lhs.getShortPinyins()[0].charAt(0)), String.valueOf(rhs.getShortPinyins()[0].charAt(0)));
    	 if (result == 0) {
	        	// A null show name sorts after a non-null one; two nulls are equal.
	        	if (lhs.getShowName() == null) {
					if(rhs.getShowName() == null){
						return 0;
					}else{
						return 1;
					}
				}else if(rhs.getShowName() == null){
					return -1;
				}else{
	                 result = collator.compare(lhs.getShowName(), rhs.getShowName());
	            }
		 }
    	 return result;
    }
}
