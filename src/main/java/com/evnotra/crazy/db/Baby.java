/*
 * Holds a baby profile (gender, birthday, avatar, name) alongside the id and sync fields of
 * IDSyncDataInterface. equals and hashCode look only at the four profile fields, so two records
 * that differ only in id, sid, rid, delete flag or sync state compare equal. newCloneBaby produces
 * a field-by-field copy that equals its source.
 */
package com.evnotra.crazy.db;

public class Baby implements IDSyncDataInterface {
    //男宝宝
    public static final int GENDER_MAN = 0;
    //女宝宝
    public static final int GENDER_WOMEN = GENDER_MAN + 1;

    //表中id
    private Long id;
    //是否删除
    private int isdelete;
    //同步更新时间
    private int sync_time;
    //同步状态
    private int sync_status;
    //服务器返回的id
    private int sid;
    //客户端自己生成的id
    private String rid;
    //宝宝性别0,1
    private int gender;
    //宝宝生日
    private long birthday;
    //宝宝头像
    private String avatar;
    //宝宝名字
    private String name;

    /**
     * Parameter order differs from the field layout: id, isdelete, sync_time and sync_status come
     * before sid and rid. The int values sit side by side, so a misordered call still compiles.
     */
    public Baby(Long id,int isdelete, int sync_time, int sync_status, int sid, String rid, int gender, long birthday, String avatar, String name) {
        this.id=id;
        this.isdelete = isdelete;
        this.sync_time = sync_time;
        this.sync_status = sync_status;
        this.sid = sid;
        this.rid = rid;
        this.gender = gender;
        this.birthday = birthday;
        this.avatar = avatar;
        this.name = name;
    }

    /**
     * Leaves rid, avatar and name null and gender at 0, which matches GENDER_MAN.
     */
    public Baby() {
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public int getIsdelete() {
        return isdelete;
    }

    @Override
    public void setIsdelete(int isdelete) {
        this.isdelete = isdelete;
    }

    @Override
    public int getSync_status() {
        return sync_status;
    }

    @Override
    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    @Override
    public int getSync_time() {
        return sync_time;
    }

    @Override
    public void setSync_time(int sync_time) {
        this.sync_time = sync_time;
    }

    @Override
    public int getSid() {
        return sid;
    }

    @Override
    public void setSid(int sid) {
        this.sid = sid;
    }

    @Override
    public String getRid() {
        return rid;
    }

    @Override
    public void setRid(String rid) {
        this.rid = rid;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass instance never equals a plain
        // Baby.
        if (o == null || getClass() != o.getClass()) return false;

        Baby baby = (Baby) o;

        if (gender != baby.gender) return false;  //性别
        if (birthday != baby.birthday) return false;  //生日
        // Null-aware: two null avatars match, but a null and a non-null avatar do not.
        if (avatar != null ? !avatar.equals(baby.avatar) : baby.avatar != null)
            return false;  //头像
        return name != null ? name.equals(baby.name) : baby.name == null;  //名字
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields that equals compares, so equal objects get equal hashes. The
        // long birthday is folded to an int by XOR of its high and low halves, the same fold
        // Long.hashCode uses.
        int result = gender * 31 + (int) (birthday ^ (birthday >>> 32));
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    /**
     * 拷贝一个同样的宝宝对象
     */
    public Baby newCloneBaby() {
        // Copies all ten fields, including id, sid and rid, so the copy keeps the source's
        // identities. avatar and name point to the same String references.
        Baby baby = new Baby();
        baby.setAvatar(getAvatar());
        baby.setBirthday(getBirthday());
        baby.setGender(getGender());
        baby.setName(getName());

        baby.setId(getId());
        baby.setIsdelete(getIsdelete());
        baby.setRid(getRid());
        baby.setSid(getSid());
        baby.setSync_status(getSync_status());
        baby.setSync_time(getSync_time());
        return baby;
    }
}
