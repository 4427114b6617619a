package com.alibaba.mobileim.ui.comparator;

import android.text.TextUtils;

import com.alibaba.mobileim.gingko.model.contact.ISearchable;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders search results with null items last, then empty show names last. The Chinese-locale
 * collator breaks the remaining ties.
 */
public class WxSearchSpellComparator implements Comparator<ISearchable> {
    private final Collator collator = Collator.getInstance(Locale.CHINA);

    @Override
    public int compare(ISearchable lhs, ISearchable rhs) {
        if(lhs == null){
            if(rhs == null){
                return 0;
            }else{
                return 1;
            }
        }else if(rhs == null){
            return -1;
        }
        if (TextUtils.isEmpty(lhs.getShowName())) {
            if (TextUtils.isEmpty(rhs.getShowName())) {
                return 0;
            } else {
                return 1;
            }
        } else if (TextUtils.isEmpty(rhs.getShowName())) {
            return -1;
        }
        // Despite the names, these hold isFirstCharChinese, so items whose show name starts with a
        // Chinese character sort after the others.
        boolean lhsIsEnglish = lhs.isFirstCharChinese();
        boolean rhsIsEnglish = rhs.isFirstCharChinese();
        // 汉字后于英文
        if (lhsIsEnglish && !rhsIsEnglish) {
            return 1;
        } else if (!lhsIsEnglish && rhsIsEnglish) {
            return -1;
        }

        // The whole show name is compared, not just its first character.
        return collator.compare(lhs.getShowName(), rhs.getShowName());
    }
}
