/*
 * Contact order where, when both sides are IWxContact, the lower getOnlineStatus value comes first
 * (0 before 1). Other contacts, or equal statuses, fall back to the spelling order.
 */
package com.alibaba.mobileim.ui.comparator;

import com.alibaba.mobileim.gingko.presenter.contact.IContact;
import com.alibaba.mobileim.gingko.presenter.contact.IWxContact;

public class MySpellWithOnlineComparator extends MySpellComparator {
    @Override
    public int compare(IContact lhs, IContact rhs) {
        if(lhs instanceof IWxContact && rhs instanceof IWxContact) {
            if(((IWxContact) lhs).getOnlineStatus() < ((IWxContact) rhs).getOnlineStatus()) {
                return -1;
            }else if(((IWxContact) lhs).getOnlineStatus() > ((IWxContact) rhs).getOnlineStatus()) {
                return 1;
            }
        }
        return super.compare(lhs, rhs);
    }
}
