/*
 * Defines the contact and group operations of the IM layer. These cover reading cached contacts
 * and groups, and syncing contact lists, contact info, online status and blacklists with the
 * server. They also cover adding, accepting, deleting, blocking and remarking contacts, and
 * creating, changing and deleting groups. A few getters return values directly. Everything else
 * returns void and delivers its outcome through an IWxCallback argument. Listeners for list
 * changes, cache updates and contact operations come in register/unregister pairs, so each
 * registration has a matching removal.
 */
package com.alibaba.mobileim.lib.presenter.contact;

import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactCacheUpdateListener;
import com.alibaba.mobileim.contact.IYWContactOperateNotifyListener;
import com.alibaba.mobileim.contact.YWRichContentContact;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.gingko.presenter.contact.IContact;
import com.alibaba.mobileim.gingko.presenter.contact.IGroup;
import com.alibaba.mobileim.gingko.presenter.contact.IWxContact;
import com.alibaba.mobileim.gingko.presenter.contact.cache.ContactsCache;
import com.alibaba.mobileim.lib.model.contact.Contact;
import com.alibaba.mobileim.lib.model.contact.Group;

import java.util.List;
import java.util.Map;

/**
 * Read methods such as getContacts and getGroupContacts return values. Anything that talks to the
 * server (sync, add, delete, block, remark, group changes) returns void and reports its outcome
 * only through the IWxCallback argument.
 */
public interface IContactManager {
    /**
     * The contact type values 1, 0x100 and 0x1000 each set a different bit, so they never overlap.
     * For example, TYPE_FRIEND | TYPE_STRANGE is 0x1100 (4352), which still tests true against
     * both masks.
     */
    public static final int TYPE_BLACK = 1;
    public static final int TYPE_FRIEND = 0x1000;
    public static final int TYPE_STRANGE = 0x100;

    /**
     * 获取群列表
     *
     * @return
     */
    public List<IGroup> getGroupContacts();

    /**
     * 获取所有的联系人，包括黑名单、陌生人等
     *
     * @param type
     *            联系人类型
     * @return
     */
    public List<Contact> getContacts(int type);

    /**
     * 获取联系人
     *
     * @return
     */
    public IContact getContact(String targetId, IWxCallback callback);

    /**
     * @param contact
     * @return
     */
    public IWxContact getContact(String contact);

    /**
     * 获取联系人
     *
     * @return
     */
    public List<IWxContact> getContacts(String[] userIds);

    /**
     * 检查监测上次更新的时间戳调用点
     *
     * @param flag
     */
    public void onChange(int flag);

    /**
     *
     * @param syncBits
     * @param cb
     */
    public void syncContacts(int syncBits, IWxCallback cb);

    /**
     * 同步黑名单列表
     *
     * @param syncBits
     * @param cb
     */
    public void syncBlackContacts(int syncBits, IWxCallback cb, boolean pull);

    /**
     * 获取联系人的最后一次更新时间戳
     *
     * @return
     */
    public long getContactsChangeTimeStamp();

    /**
     * 监听联系人列表变化的接口
     *
     * @param listener
     */
    public void registerContactsListener(IContactListListener listener);

    /**
     * Counterpart of registerContactsListener; pass the same listener instance that was
     * registered.
     */
    public void unRegisterContactsListener(IContactListListener listener);

    /**
     * 添加好友请求
     *
     * @param contact
     * @param applyReason
     * @param callback
     * @param contactType
     */
    public void addContact(IContact contact, String addedId, String applyReason, IWxCallback callback, WXType.WXAddContactType contactType);

    /**
     * 允许联系人的添加请求
     *
     * @param iWxContact
     * @param applyReason
     * @param accept
     * @param callback
     */
    public void ackAddContact(IContact iWxContact, String applyReason, boolean accept, IWxCallback callback);

    /**
     * 同步联系人信息
     *
     * @param subuserIds
     * @param callback
     */
    public void syncContactsInfo(List<String> subuserIds, IWxCallback callback);

    /**
     * 同步联系人在线状态
     *
     * @param subuserIds
     * @param callback
     */
    public void syncContactsOnlineStatus(List<String> subuserIds, IWxCallback callback);

    /**
     * @param appKey
     */
    public YWRichContentContact getOrCreateRichContentContactFromContactCache(String appKey);

    /**
     * Unlike the sync methods, this accessor and getContactsCache return objects directly with no
     * callback. The second returns a ContactsCache, the same type TribeCache takes in its
     * constructor and reads show names from.
     */
    public Map<String, Long> getOnlineCache();

    public ContactsCache getContactsCache();

    /**
     * 更新联系人信息到数据库
     *
     * @param requestTimestamp
     * @param ids
     */
    public void updateContactsInfo(long requestTimestamp, List<String> ids);

    /**
     * 设置添加好友是否需要验证的设置
     *
     * @param isNeedVerify
     * @param callback
     */
    public void setContactAddNeedVerify(boolean isNeedVerify, IWxCallback callback);

    /**
     * 根据rid获取到用户信息
     *
     * @param ids rid字符串数组
     * @param callback
     */
    public void getCasContact(List<String> ids, List<String> keys, IWxCallback callback);

    /**
     * 根据rid获取到用户信息
     *
     * @param id rid字符串
     * @param callback
     */
    public void getCasContact(String id, IWxCallback callback);

    /**
     * Deletes by user id string, whereas unBlockContact and addContact take an IContact. The
     * result arrives through the callback.
     */
    public void delContact(String targetId, IWxCallback callback);

    /**
     * The only method here that takes a message. It returns nothing and has no callback, so the
     * caller gets no completion signal.
     */
    public void updateContactSystemMessage(YWMessage yWMessage);

    /**
     * A single call carries a contact's name, avatar URL and last message time, with
     * WxContactOperate choosing which operation applies. The outcome comes back through the
     * callback.
     */
    public void changeContactInfo(String targetUserId, String targetName, String targetAvatarUrl, long lastMsgTime, WXType.WxContactOperate contactOperate, IWxCallback callback);

    /**
     * 屏蔽联系人
     *
     * @param targetId
     * @param callback
     */
    public void blockContact(String targetId, IWxCallback callback);

    /**
     *
     * @param targetUserId
     * @param remarkName
     * @param callback
     */
    public void chgContactRemark(String targetUserId, String remarkName, IWxCallback callback);

    /****************************************************群相关的接口和类*************************************************************************/

    /**
     * 添加群
     *
     * @param groupType
     * @param groupName
     * @param callback
     */
    public void addGroup(int groupType, String groupName, IWxCallback callback);

    /**
     * 更改群信息
     *
     * @param groups
     * @param flag
     * @param callback
     */
    public void changeGroup(List<Group> groups, int flag, IWxCallback callback);

    /**
     *
     * @param callback
     */
    public void getGroupListFromServer(IWxCallback callback);

    /**
     * 删除群
     *
     * @param groupIds
     * @param callback
     */
    public void delGroup(List<Long> groupIds, IWxCallback callback);

    /**
     * 解除屏蔽联系人
     *
     * @param contact
     * @param callback
     */
    public void unBlockContact(IContact contact, IWxCallback callback);

    /**
     * 注册联系人缓存更新监听
     */
    public void addContactCacheUpdateListener(IYWContactCacheUpdateListener contactCacheUpdateListener);

    /**
     * 取消注册联系人缓存更新监听
     */
    public void removeContactCacheUpdateListener(IYWContactCacheUpdateListener contactCacheUpdateListener);

    /**
     * 注册联系人操作通知监听
     */
    public void addContactOperateNotifyListener(IYWContactOperateNotifyListener contactOperateNotifyListener);

    /**
     * 取消注册联系人操作通知监听
     */
    public void removeContactOperateNotifyListener(IYWContactOperateNotifyListener contactOperateNotifyListener);
}
