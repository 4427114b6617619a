/*
 * Holds one thread post or reply as a database entity and as parsed JSON: scalar fields map to
 * stored columns, while message, quotes and quote hold its body parts. Once a session is attached
 * through __setDaoSession, delete, refresh and update act through the entity's own DAO. getMessage
 * and getQuotes load their lists by this entity's id on the first call. Those lists stay cached
 * until resetMessage or resetQuotes clears them, so the next getter call queries again. Any of
 * these calls on an entity with no attached session throws DaoException.
 */
package com.evnotra.crazy.db;

import app.dao.DaoSession;
import util.DateUtils;

import com.evnotra.crazy.dao.DetailMessageDao;
import com.evnotra.crazy.entity.JsonTag;
import com.evnotra.crazy.entity.MyPost;

import hirondelle.date4j.DateTime;

import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.greendao.DaoException;

public class DetailMessage implements JsonTag {

    public static final int IS_REPLY = 0;
    public static final int IS_POST = 1;

    /**
     * 按创建时间倒序排列
     */
    public static class DatelineComparator implements Comparator<DetailMessage> {

        @Override
        public int compare(DetailMessage detailMessage, DetailMessage detailMessage2) {
            // The arguments are swapped so that a later dateline sorts first; for example,
            // datelines 100 and 200 put the 200 entry first. A null dateline on either side throws
            // NullPointerException.
            return detailMessage2.getDateline().compareTo(detailMessage.getDateline());
        }

    }

    public List<MyPost.Tag> tag_list;
    /**
     * Cache for getMessage; null means it has not been loaded yet, and both constructors leave it
     * null.
     */
    public List<Message> message;
    public List<Quote> quotes;
    /**
     * Used by getSingleQuote only when the stored quotes list is null or empty.
     */
    public Quote quote;
    /**
     * 主键id
     **/
    public Long id;
    /**
     * 话题ID
     **/
    public int tid;
    /**
     * 楼层ID
     **/
    public int pid;
    /**
     * 用户ID
     **/
    public int uid;
    /**
     * 用户名称
     **/
    public String username;
    /**
     * 论坛名称
     **/
    public String fname;
    /**
     * 标题
     **/
    public String title;
    public int first;
    /**
     * 创建时间
     **/
    public Long dateline;
    /**
     * 基础回复信息ID
     **/
    public Long commonMessageId;
    public long system_id;
    public String tags;

    private static final long serialVersionUID = 1L;

    /**
     * Used to resolve relations
     **/
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     **/
    private transient DetailMessageDao myDao;

    public DetailMessage() {
    }

    /**
     * Sets only the stored columns; message, quotes, quote and tag_list stay null, and the session
     * is attached later.
     */
    public DetailMessage(Long id, int tid, int pid, int uid, String username, String fname, String title, int first, Long dateline, Long commonMessageId, long system_id, String tags) {
        this.id = id;
        this.tid = tid;
        this.pid = pid;
        this.uid = uid;
        this.username = username;
        this.fname = fname;
        this.title = title;
        this.first = first;
        this.dateline = dateline;
        this.commonMessageId = commonMessageId;
        this.system_id = system_id;
        this.tags = tags;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity, so later delete, refresh and update calls throw.
        myDao = daoSession != null ? daoSession.getDetailMessageDao() : null;
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public Long getCommonMessageId() {
        return commonMessageId;
    }

    public Long getDateline() {
        return dateline;
    }

    public int getFirst() {
        return first;
    }

    public String getFname() {
        return fname;
    }

    public Long getId() {
        return id;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Message> getMessage() {
        if (message == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock so the database call does not hold the monitor. The
            // recheck below keeps the earlier result when another thread has already stored its
            // list.
            List<Message> messageNew = daoSession.getMessageDao().queryMessages(id);
            synchronized (this) {
                if (message == null) {
                    message = messageNew;
                }
            }
        }
        return message;
    }

    public int getPid() {
        return pid;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Quote> getQuotes() {
        if (quotes == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<Quote> quotesNew = daoSession.getQuoteDao().queryByDetailMessageId(id);
            synchronized (this) {
                if (quotes == null) {
                    quotes = quotesNew;
                }
            }
        }
        return quotes;
    }

    public String getReadableDateTime() {
        // dateline is taken as seconds and scaled to milliseconds, so 90 becomes 90000 ms. A null
        // dateline throws NullPointerException on unboxing.
        DateTime dateTime = DateTime.forInstant(1000L * dateline, TimeZone.getDefault());
        // Produces the dashed date, a space, then hour and minute, all in the device's default
        // time zone.
        return DateUtils.formatDateDash(dateTime) + " " + DateUtils.formatHourMinuteOf(dateTime);
    }

    public Quote getSingleQuote() {
        List<Quote> quotes = getQuotes();
        // Prefers the first stored quote and falls back to the quote field. On a detached entity
        // whose quotes are not loaded, getQuotes throws before this point.
        return (quotes == null || quotes.isEmpty()) ? quote : quotes.get(0);
    }

    public long getSystem_id() {
        return system_id;
    }

    public String getTags() {
        return tags;
    }

    public int getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public boolean isSameMessage(DetailMessage reply) {
        // Matches on system_id, tid, pid and first only, so two copies with a different id or
        // dateline still count as the same message; a null argument returns false.
        return reply != null
                && system_id == reply.system_id
                && tid == reply.tid
                && pid == reply.pid
                && first == reply.first;
    }

    /**
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetMessage() {
        // Takes the same lock the getters use when storing a loaded list.
        message = null;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetQuotes() {
        quotes = null;
    }

    public void setCommonMessageId(Long commonMessageId) {
        this.commonMessageId = commonMessageId;
    }

    public void setDateline(Long dateline) {
        this.dateline = dateline;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setSystem_id(long system_id) {
        this.system_id = system_id;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
