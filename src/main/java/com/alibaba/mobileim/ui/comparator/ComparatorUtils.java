/*
 * Holds the shared comparators for sorting tribes, contact groups, contacts and search results.
 * Contacts use the spelling comparators defined alongside. Tribe and group ordering is done inline
 * here, and getCollator supplies a Chinese-locale Collator with a fallback to the default locale.
 */
package com.alibaba.mobileim.ui.comparator;

import android.text.TextUtils;

import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.gingko.model.contact.ISearchable;
import com.alibaba.mobileim.gingko.model.tribe.ITribe;
import com.alibaba.mobileim.gingko.presenter.contact.IContact;
import com.alibaba.mobileim.gingko.presenter.contact.IGroup;
import com.alibaba.mobileim.utility.IMUtil;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class ComparatorUtils {
    private static final String TAG = "ComparatorUtils";
    /**
     * Order: unblocked before blocked, then non-empty names before empty ones, then names whose
     * first character is special before others, then default-locale collation. Example: unblocked
     * "Beta" precedes blocked "Alpha".
     */
    public static Comparator<ITribe> tribeComparator = new Comparator<ITribe>() {
        private final Collator collator = Collator.getInstance();
        @Override
        public int compare(ITribe lhs, ITribe rhs) {

            if(lhs.isBlocked() && !rhs.isBlocked()){
                return 1;
            } else if(!lhs.isBlocked() && rhs.isBlocked()) {
                return -1;
            }

            String leftName = lhs.getTribeName();
            String rightName = rhs.getTribeName();

            if(TextUtils.isEmpty(leftName) && !TextUtils.isEmpty(rightName)){
                return 1;
            } else if(!TextUtils.isEmpty(leftName) && TextUtils.isEmpty(rightName)){
                return -1;
            } else if(TextUtils.isEmpty(leftName) && TextUtils.isEmpty(rightName)) {
                // Both names are empty, so they count as equal and the blocked order above
                // decides.
                return 0;
            }

            boolean isSpecialLeft,isSpecialRight;
            isSpecialLeft = IMUtil.isSpecialOnly(leftName.charAt(0));
            isSpecialRight = IMUtil.isSpecialOnly(rightName.charAt(0));
            // A name not starting with a special character returns 1 against one that does, so
            // special-leading names sort first.
            if(!isSpecialLeft){
                if(isSpecialRight) {
                    return 1;
                }
            }else if(!isSpecialRight){
                return -1;
            }

            // Collation uses the default locale here, not getCollator.
            return collator.compare(lhs.getTribeName(), rhs.getTribeName());
        }
    };
    /**
     * Same ordering as tribeComparator, but it logs both tribes' blocked flags and names on every
     * comparison.
     */
    public static Comparator<ITribe> tribeComparator_old = new Comparator<ITribe>() {
        private final Collator collator = Collator.getInstance();
        @Override
        public int compare(ITribe lhs, ITribe rhs) {
            WxLog.d("ComparatorUtils", "compare:lhs =  " + lhs.isBlocked() + "  name = " + lhs.getTribeName() +
                    "; compare:rhs =  " + rhs.isBlocked() + "  name = " + rhs.getTribeName());

            if(lhs.isBlocked() && !rhs.isBlocked()){
                return 1;
            } else if(!lhs.isBlocked() && rhs.isBlocked()) {
                return -1;
            }

            String leftName = lhs.getTribeName();
            String rightName = rhs.getTribeName();

            if(TextUtils.isEmpty(leftName) && !TextUtils.isEmpty(rightName)){
                return 1;
            } else if(!TextUtils.isEmpty(leftName) && TextUtils.isEmpty(rightName)){
                return -1;
            } else if(TextUtils.isEmpty(leftName) && TextUtils.isEmpty(rightName)) {
                return 0;
            }

            boolean isSpecialLeft,isSpecialRight;
            isSpecialLeft = IMUtil.isSpecialOnly(leftName.charAt(0));
            isSpecialRight = IMUtil.isSpecialOnly(rightName.charAt(0));
            if(!isSpecialLeft){
                if(isSpecialRight) {
                    return 1;
                }
            }else if(!isSpecialRight){
                return -1;
            }

            return collator.compare(lhs.getTribeName(), rhs.getTribeName());
        }
    };

    /**
     * Null groups or groups with null names sort after named ones; two such groups compare equal.
     * Named groups are collated with the Chinese-locale collator.
     */
    public static final  Comparator<IGroup> wwGroupNameComp = new Comparator<IGroup>() {
        private final Collator collator = getCollator();

        @Override
        public int compare(IGroup lhs, IGroup rhs) {
            if(lhs == null || lhs.getName() == null){
                if (rhs != null && rhs.getName() !=null) {
                    return 1;
                }else {
                    return 0;
                }
            }else if(rhs == null || rhs.getName() == null){
                return -1;
            }
            return collator.compare(lhs.getName(),rhs.getName());
        }
    };

    public static final Comparator<IContact> wwDisplayComparator = new MySpellWithOnlineComparator();
    public static final Comparator<ISearchable> wxSearchComparator = new WxSearchSpellComparator();
    public static final Comparator<IContact> displayComparator = new MySpellComparator();

    /**
     * If creating the Chinese-locale instance throws, the failure is logged and the default-locale
     * collator is used, so a collator is always returned.
     */
    public static Collator getCollator(){
        Collator collator;
        try {
            collator = Collator.getInstance(Locale.CHINA);
        } catch (Exception e) {
            WxLog.w(TAG,"getCollator",e);
            collator = Collator.getInstance();
        }
        return collator;
    }
}
