/*
 * Stores one ovulation test-strip reading. It holds the LH result read from the strip, an optional
 * user LH value, strip colour and status, photo, location, smart and failed flags, a remark, and
 * the sync fields of IDSyncDataInterface. getLHValue picks the LH value that counts: the user's
 * value when it is zero or more, otherwise the raw lh passed through Tools.resolveLh. toLuaObject
 * exposes that effective value, with date and id, to Lua through a global table named paperData.
 */
package com.evnotra.crazy.db;

import androidx.annotation.NonNull;

import com.evnotra.crazy.utils.LuaUtils;
import com.evnotra.crazy.utils.Tools;

import org.keplerproject.luajava.LuaException;
import org.keplerproject.luajava.LuaObject;
import org.keplerproject.luajava.LuaState;

/**
 * @ClassInfo 测纸结果实体类
 */
public class Ovulation implements IDSyncDataInterface {
  /**
   * Paper type codes whose names mirror the is_smart field: 0 normal, 1 smart.
   */
  public static final int NORMAL_TEST_PAPER = 0;
  public static final int SMART_TEST_PAPER = 1;
  /**
   * Codes for the status field, as its field comment states; 0 is the default.
   */
  public static final int STATUS_DEFAULT = 0;
  public static final int STATUS_QIANGYANG = 1;
  public static final int STATUS_ZHUANRUO = 2;

  private Long id;
  private long date;

  /**
   * 同步状态
   */
  private int sync_status;
  /**
   * 最后修改时间
   */
  private int sync_time;
  /**
   * 是否删除
   */
  private int isdelete;
  /**
   * 测纸颜色
   */
  private int color;
  /**
   * 结果状态，取值见 STATUS_* 常量
   */
  private int status;
  /**
   * 绑定的周期id
   */
  private int sid;
  /**
   * 测纸结果
   */
  private int lh;
  /**
   * 同步过来的唯一值
   */
  private String rid;

  /**
   * 测纸照片
   */
  private String image;
  /**
   * 经纬度
   */
  private String location;

  /**
   * 是否智能测纸
   */
  private int is_smart;

  /**
   * 用户设置的lh结果，小于0表示未设置
   */
  private int user_lh = -1;

  /**
   * 是否为无效测纸
   */
  private int is_fail;

  private String remark;

  /**
   * Fields take Java defaults except user_lh, whose initializer keeps it at -1 so a fresh reading
   * has no user override.
   */
  public Ovulation() {
  }

  /**
   * user_lh is copied as given, so passing 0 stores a real user value of 0; only negative values
   * mean unset.
   */
  public Ovulation(Long id, long date, int sync_status, int sync_time, int isdelete, int color,
      int status, int sid, int lh, String rid, String image, String location, int is_smart,
      int user_lh, int is_fail, String remark) {
    this.id = id;
    this.date = date;
    this.sync_status = sync_status;
    this.sync_time = sync_time;
    this.isdelete = isdelete;
    this.color = color;
    this.status = status;
    this.sid = sid;
    this.lh = lh;
    this.rid = rid;
    this.image = image;
    this.location = location;
    this.is_smart = is_smart;
    this.user_lh = user_lh;
    this.is_fail = is_fail;
    this.remark = remark;
  }

  public int getColor() {
    return color;
  }

  public long getDate() {
    return date;
  }

  @Override
  public Long getId() {
    return id;
  }

  public String getImage() {
    return image;
  }

  public int getIs_fail() {
    return is_fail;
  }

  public int getIs_smart() {
    return is_smart;
  }

  @Override
  public int getIsdelete() {
    return isdelete;
  }

  /**
   * 防止user_lh为0,未定义才使用转换
   */
  public int getLHValue() {
    // Example: user_lh -1 gives resolveLh(lh), while user_lh 0 gives 0 whatever lh holds, which is
    // why the test is below zero rather than non-zero.
    return user_lh < 0 ? Tools.resolveLh(lh) : user_lh;
  }

  public int getLh() {
    return lh;
  }

  public String getLocation() {
    return location;
  }

  /**
   * 获取备注
   */
  public String getRemark() {
    return remark;
  }

  @Override
  public String getRid() {
    return rid;
  }

  @Override
  public int getSid() {
    return sid;
  }

  public int getStatus() {
    return status;
  }

  @Override
  public int getSync_status() {
    return sync_status;
  }

  @Override
  public int getSync_time() {
    return sync_time;
  }

  public int getUser_lh() {
    return user_lh;
  }

  /**
   * 是否测纸无效
   */
  public boolean isFail() {
    // Only is_fail equal to 1 marks the strip as failed; any other value reads as valid.
    return is_fail == 1;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public void setDate(long date) {
    this.date = date;
  }

  @Override
  public void setId(Long id) {
    this.id = id;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setIs_fail(int invalid) {
    this.is_fail = invalid;
  }

  public void setIs_smart(int is_smart) {
    this.is_smart = is_smart;
  }

  @Override
  public void setIsdelete(int isdelete) {
    this.isdelete = isdelete;
  }

  public void setLh(int lh) {
    this.lh = lh;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  /**
   * 设置测纸备注
   *
   * @param remark 测纸备注
   */
  public void setRemark(String remark) {
    this.remark = remark;
  }

  @Override
  public void setRid(String rid) {
    this.rid = rid;
  }

  @Override
  public void setSid(int sid) {
    this.sid = sid;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  @Override
  public void setSync_status(int sync_status) {
    this.sync_status = sync_status;
  }

  @Override
  public void setSync_time(int sync_time) {
    this.sync_time = sync_time;
  }

  /**
   * Any negative value clears the override, so getLHValue falls back to the converted lh.
   */
  public void setUser_lh(int user_lh) {
    this.user_lh = user_lh;
  }

  /**
   * @desc 把测纸结果设置到lua环境中
   */
  public LuaObject toLuaObject(LuaState L) {
    // The table is registered under the global name paperData through LuaUtils.newGlobalTable;
    // every reading uses that same name.
    LuaObject obj = LuaUtils.newGlobalTable(L, "paperData");
    try {
      // The table's lh is the effective value from getLHValue, not the raw lh field.
      LuaUtils.setFieldValue(obj, "lh", getLHValue());
      LuaUtils.setFieldValue(obj, "date", date);
      // The id is unboxed and narrowed to int. A null id throws NullPointerException, which the
      // LuaException handler does not catch, and ids beyond the int range wrap.
      LuaUtils.setFieldValue(obj, "id", id.intValue());
    } catch (LuaException e) {
      // A LuaException is only printed; the table is still returned, possibly holding just the
      // fields set before the failure.
      e.printStackTrace();
    }
    return obj;
  }

  @Override
  @NonNull
  public String toString() {
    return "Ovulation{"
        + "id=" + id
        + ", date=" + date
        + ", sync_status=" + sync_status
        + ", sync_time=" + sync_time
        + ", isdelete=" + isdelete
        + ", color=" + color
        + ", status=" + status
        + ", sid=" + sid
        + ", lh=" + lh
        + ", rid='" + rid + '\''
        + ", image='" + image + '\''
        + ", location='" + location + '\''
        + ", is_smart=" + is_smart
        + ", user_lh=" + user_lh
        + ", is_fail=" + is_fail
        + '}';
  }

  /** A new reading not adjusted by the user (user_lh -1), not failed, without a remark. */
  public Ovulation(Long id, long date, int sync_status, int sync_time, int isdelete, int color,
      int status, int sid, int lh, String rid, String image, String location, int is_smart) {
    // The remark is set to an empty string here, whereas the no-argument constructor leaves it
    // null.
    this(id, date, sync_status, sync_time, isdelete, color, status, sid, lh, rid, image, location, is_smart,
        -1, 0, "");
  }
}
