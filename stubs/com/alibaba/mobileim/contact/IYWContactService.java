// Stand-in for the OpenIM SDK's IYWContactService: the signed-in account's contacts: profiles known
// on this device, and the black list (a blocked account's messages don't reach this one).
package com.alibaba.mobileim.contact;

import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.List;

public interface IYWContactService {
    static boolean isBlackListEnable() {
        return YWContactManager.isBlackListEnable();
    }

    static void enableBlackList() {
        YWContactManager.enableBlackList();
    }

    /** The profile of a user; one that this device doesn't know has the user id and no name. */
    IYWContact getContactProfileInfo(String userId, String appKey);

    /** Hands the profiles of the users to onSuccess, as a List of IYWContact. */
    void fetchUserProfile(List<String> userIds, String appKey, IWxCallback callback);

    boolean isBlackContact(String userId, String appKey);

    void addBlackContact(String userId, String appKey, IWxCallback callback);

    void removeBlackContact(String userId, String appKey, IWxCallback callback);
}
