/*
 * Builds alphabetic sections over an already ordered contact list for fast scrolling. init walks
 * the list once, recording each section label and the index of its first contact in two parallel
 * lists. The lookups in both directions then answer from those two lists. The contact list is held
 * by reference, so the sections go stale until updateIndexer is called after it changes.
 */
package com.alibaba.mobileim.kit.chat.adapter;

import android.text.TextUtils;

import com.alibaba.mobileim.gingko.model.contact.ComparableContact;
import com.alibaba.mobileim.utility.IMUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TribeMemberModelIndexer implements IAdapterIndexer<List<ComparableContact>>{
	
	
	private List<ComparableContact> mContactList;
	private List<String> mSections = new ArrayList<String>();
	private List<Integer> mPositions = new ArrayList<Integer>();
	/**
	 * Number of contacts seen at the last build; it bounds getSectionForPosition.
	 */
	private int mCount;
	
	public TribeMemberModelIndexer(List<ComparableContact> contactList) {
        this.mContactList = contactList;
        init();
    }

    private void init() {
        if (mContactList != null) {
            mCount = mContactList.size();
            String lastSecetion = null;
            for (int i = 0; i < mCount; i++) {
                ComparableContact contact = mContactList.get(i);
                // English letters become upper-case labels, while an empty, null or non-English
                // first char becomes #. A new section opens only when the label differs from the
                // previous one. For example, first chars a, a, b, 中 give sections A, B, # starting
                // at 0, 2, 3.
                String currenSection = contact.getFirstChar();
                if (currenSection != null) {
                	if(!TextUtils.isEmpty(currenSection) && IMUtil.isEnglishOnly(currenSection.charAt(0))){
                		currenSection = currenSection.toUpperCase(Locale.getDefault());
                	}else{
                		currenSection = "#";
                	}
                    if (currenSection.equals(lastSecetion)) {
                        continue;
                    } else {
                        lastSecetion = currenSection;
                        mSections.add(lastSecetion);
                        mPositions.add(i);
                    }
                }else{
                	currenSection = "#";
                        if (currenSection.equals(lastSecetion)) {
                            continue;
                        } else {
                            lastSecetion = currenSection;
                            mSections.add(lastSecetion);
                            mPositions.add(i);
                        }
                    }                
            }
        }
    }
    
    public int getSectionForItem(String str) {
        return mSections.indexOf(str);
    }
    
	@Override
	public int getPositionForSection(int sectionIndex) {
	    if (sectionIndex < 0 || sectionIndex >= mSections.size()) {
            return -1;
        }
	    
	    return mPositions.get(sectionIndex);
	}

	@Override
	public int getSectionForPosition(int position) {
	    if (position < 0 || position >= mCount) {
            return -1;
        }
	    
	    // mPositions is ascending; a miss yields the section that starts before the position
	    int index = Collections.binarySearch(mPositions, position);
	    if(index < 0){
	        // With starts [0, 2, 3], position 1 is missed with insertion point 1. binarySearch
	        // returns -2, and the index becomes 0.
	        index = -(index)-2;
	    }
	    return index;
	}

	@Override
	public Object[] getSections() {
        return mSections.toArray();
	}

    public void updateIndexer() {
        mSections = new ArrayList<String>();
        mPositions = new ArrayList<Integer>();
        mCount = 0;
        init();
    }
    
    /**
     * The contact list reference is kept, so a later updateIndexer rebuilds from it.
     */
    public void clearIndexr() {
        mSections.clear();
        mPositions.clear();
        mCount = 0;
    }
    
    public void updateIndexer(List<ComparableContact> items) {
        mContactList = items;
        updateIndexer();
    }

}
