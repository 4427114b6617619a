// Stand-in for the OpenIM SDK's IYWTribeService: the tribes (group chats) of the signed-in account
// and their members, from the local IM store.
package com.alibaba.mobileim.tribe;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;

public interface IYWTribeService {
    /** Hands the tribe's members to onSuccess, as an ArrayList of YWTribeMember. */
    void getMembers(IWxCallback callback, long tribeId);

    /** The same as getMembers: the local store is the server here. */
    void getMembersFromServer(IWxCallback callback, long tribeId);

    /** Tribe messages always reach members here: onSuccess(tribe), or onError if this account is no member. */
    void unblockTribe(YWTribe tribe, IWxCallback callback);
}
