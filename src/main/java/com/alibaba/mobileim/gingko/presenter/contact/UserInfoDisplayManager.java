/*
 * Picks the name to show for a tribe member by trying several name sources in a fixed priority and
 * falling back to the raw user name. A process-wide singleton holds the contact service and app
 * key set by init. Until init supplies a service, only the tribe member nickname or the user name
 * can come back. Most sources count only when non-empty and different from the user name itself.
 */
package com.alibaba.mobileim.gingko.presenter.contact;

import android.text.TextUtils;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactProfileCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.lib.model.contact.Contact;
import com.alibaba.wxlib.util.IMPrefsTools;
import com.alibaba.wxlib.util.SysUtil;

public class UserInfoDisplayManager {
    private IYWContactService mContactService;
    private String mAppKey;
    public static volatile UserInfoDisplayManager mInstance = null;

    /**
     * Double-checked locking on the class; the field is volatile so a thread outside the lock
     * never sees a half-built instance.
     */
    public static UserInfoDisplayManager getInstance() {
        if (mInstance == null) {
            synchronized (UserInfoDisplayManager.class) {
                if (mInstance == null) {
                    mInstance = new UserInfoDisplayManager();
                }
            }
        }
        return mInstance;
    }

    public void init(IYWContactService contactService, String appKey) {
        mContactService = contactService;
        mAppKey = appKey;
    }

    /**
     * Priority is: developer callback show name (per-app callback first, then cross-app), the
     * local contact's user name, the tribe member nickname, the local profile nickname, then the
     * profile show name unless doNotUserAONickname is true. For example, if the local contact's
     * user name equals userName, its profile name is "Tommy" and memberNick is "T", the result is
     * "T"; with the showTribeMemberNick pref off it is "Tommy".
     */
    public String getTribeShowNameWhenTribeNickAvaliable(String userName,
                                                         String userAppKey, String memberNick, boolean doNotUserAONickname) {

        IYWContactProfileCallback contactProfileCallback = null;
        IYWCrossContactProfileCallback crossContactProfileCallback = null;
        IYWContact contact = null;
        if (mContactService != null) {
            contactProfileCallback = mContactService.getDeveloperDefineContactProfileCallback();
            crossContactProfileCallback = mContactService.getDeveloperDefineCrossContactProfileCallback();
            // 若用户有自定义，则使用用户自定义的回调来显示昵称
            if (contactProfileCallback != null) {
                contact = contactProfileCallback.onFetchContactInfo(userName);
            }
            if (contact == null && crossContactProfileCallback != null) {
                contact = crossContactProfileCallback.onFetchContactInfo(userName, userAppKey);
            }
            if (contact != null && !TextUtils.isEmpty(contact.getShowName()) && !TextUtils.equals(contact.getShowName(), userName)) {
                return contact.getShowName();
            }
        }

        Contact contact1 = null;
        if (mContactService != null) {
            IYWContact contact1temp = mContactService.getWXIMContact(userAppKey, userName);
            if (contact1temp instanceof Contact) {
                contact1 = (Contact) contact1temp;
            }
        }

        String userProfileNick = null;
        String myNick = null;

        if (contact1 != null) {
            String contactUserName = contact1.getUserName();
            userProfileNick = contact1.getUserProfileName();
            // The contact's own user name wins over the member nickname at once, but the profile
            // nickname is only held in myNick so that the member nickname can still win.
            if (!TextUtils.isEmpty(contactUserName) && !contactUserName.equals(userName)) {
                return contactUserName;
            } else if (!TextUtils.isEmpty(userProfileNick) && !userProfileNick.equals(userName)) {
                myNick = userProfileNick;
            }
        }

        // The pref defaults to true, so member nicknames are shown unless it was explicitly stored
        // as false.
        boolean showMemberNick = IMPrefsTools.getBooleanPrefs(SysUtil.getApplication(), "showTribeMemberNick", true);

        if (showMemberNick) {
            // 群昵称次之
            if (!TextUtils.isEmpty(memberNick) && !TextUtils.equals(memberNick, userName)) {
                return memberNick;
            }
        }

        if (!TextUtils.isEmpty(myNick)) {
            return myNick;
        }

        // This last source is accepted even when its show name equals userName.
        if (!doNotUserAONickname) {
            if (mContactService != null) {
                contact = mContactService.getContactProfileInfo(userName, userAppKey);
                if (contact != null && !TextUtils.isEmpty(contact.getShowName())) {
                    return contact.getShowName();
                }
            }
        }

        return userName;

    }
}
