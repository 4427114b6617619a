// Stand-in for the OpenIM SDK's IYWContact: an IM account as a contact (user id, app key, name, avatar).
package com.alibaba.mobileim.contact;

public interface IYWContact {
    String getUserId();

    String getAppKey();

    String getShowName();

    String getAvatarPath();
}
