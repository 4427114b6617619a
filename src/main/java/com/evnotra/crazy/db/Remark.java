/*
 * Holds one note record. It keeps sync fields, a date, text content, an alarm time as a date4j
 * DateTime string, a derail flag, a type with a type-specific value, a comma-separated image list
 * and a record time. getContent is not a plain getter: each call runs fixRemarkJson. When content
 * holds a doubled backslash, that method strips the backslashes, parses JSON and overwrites
 * content and imgs. getClockDateTime parses clockTime or falls back to the current hour and
 * minute.
 */
package com.evnotra.crazy.db;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import util.DateUtils;

import hirondelle.date4j.DateTime;

/**
 * 备注
 */
public class Remark implements IDSyncDataInterface {
  /**
   * Values used for type; TYPE_ERERY holds everyDay.
   */
  public static final String TYPE_ERERY = "everyDay";
  public static final String TYPE_REMARK = "remark";
  public static final String TYPE_TIMES = "timesDay";
  public static final String TYPE_MENS = "mensDay";

  private Long id;
  private int sid;
  /**
   * 同步的唯一值
   */
  private String rid;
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
   * 日期
   */
  private long date;
  /**
   * 备注内容
   */
  private String content;
  /**
   * 闹钟时间
   * <p/>
   * date4j 的 DateTime 字符串
   */
  private String clockTime;
  /**
   * 这个备注是不是超常备注。
   * 1 超常行为
   */
  private int derail;
  /**
   * 备注类型：remark、everyDay、timesDay、mensDay
   */
  private String type;
  /**
   * 根据type不同保存的值
   */
  private String value;
  /**
   * 备注图片信息，逗号分隔
   */
  private String imgs;
  /**
   * 记录时间
   */
  private long record_time;

  public Remark() {
  }

  /**
   * 修复content中被转义的json，提取出内容和图片
   */
  private void fixRemarkJson(String replace) {
    // The contains test looks for two adjacent backslashes, but replaceAll takes a regex in which
    // the same literal matches a single backslash, so once triggered every backslash is removed.
    // For example, text whose quotes each carry two backslashes parses cleanly and its content
    // entry, say hi, replaces the field.
    if (replace != null && replace.contains("\\\\")) {
      replace = replace.replaceAll("\\\\", "");
      try {
        JSONObject jsonObject = JSON.parseObject(replace);
        //提取出content
        if (jsonObject.containsKey("content")) {
          // The field is overwritten, so the next getContent call sees plain text and skips the
          // repair unless that text itself holds a doubled backslash.
          this.content = jsonObject.getString("content");
        }
        //如果存在图片，则添加进去
        if (jsonObject.containsKey("remarkImg")) {
          JSONArray remarkImg = jsonObject.getJSONArray("remarkImg");
          int size = remarkImg.size();
          StringBuilder sb = new StringBuilder();
          for (int i = 0; i < size; i++) {
            JSONObject remarkImgJson = remarkImg.getJSONObject(i);
            String imgUrl = remarkImgJson.getString("url");
            // Each url gets a trailing comma, so a and b build a,b, and the last comma is dropped
            // below, leaving a,b.
            sb.append(imgUrl).append(",");
          }
          if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
          }
          // An empty remarkImg array still replaces imgs, with an empty string.
          this.imgs = sb.toString();
        }
      } catch (Exception e) {
        // A parse error is printed and ignored. If it happens while reading images, content may
        // already be replaced while imgs keeps its old value.
        e.printStackTrace();
      }
    }
  }

  public DateTime getClockDateTime() {
    if (DateTime.isParseable(clockTime)) {
      return new DateTime(clockTime);
    } else {
      // The fallback is computed on each call and not stored, so clockTime itself is left as it
      // was.
      DateTime now = DateUtils.now();
      // 取当前的时和分，秒为零
      return DateTime.forTimeOnly(now.getHour(), now.getMinute(), 0, 0);
    }
  }

  public String getClockTime() {
    return clockTime;
  }

  public String getContent() {
    // Repairs content in place before returning it; toString reads the field directly and can show
    // the unrepaired text.
    fixRemarkJson(content);
    return content;
  }

  /**
   * 获取日期
   */
  public long getDate() {
    return date;
  }

  public int getDerail() {
    return derail;
  }

  @Override
  public Long getId() {
    return id;
  }

  public String getImgs() {
    return imgs;
  }

  @Override
  public int getIsdelete() {
    return isdelete;
  }

  public long getRecord_time() {
    return record_time;
  }

  @Override
  public String getRid() {
    return rid;
  }

  @Override
  public int getSid() {
    return sid;
  }

  @Override
  public int getSync_status() {
    return sync_status;
  }

  @Override
  public int getSync_time() {
    return sync_time;
  }

  public String getType() {
    return type;
  }

  public String getValue() {
    return value;
  }

  /**
   * 是否是超常备注
   */
  public boolean isDerail() {
    // Only 1 marks a derail note.
    return 1 == derail;
  }

  public void setClockTime(String clockTime) {
    this.clockTime = clockTime;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setDate(long date) {
    this.date = date;
  }

  public void setDerail(int derail) {
    this.derail = derail;
  }

  @Override
  public void setId(Long id) {
    this.id = id;
  }

  public void setImgs(String imgs) {
    this.imgs = imgs;
  }

  @Override
  public void setIsdelete(int isdelete) {
    this.isdelete = isdelete;
  }

  public void setRecord_time(long record_time) {
    this.record_time = record_time;
  }

  @Override
  public void setRid(String rid) {
    this.rid = rid;
  }

  @Override
  public void setSid(int sid) {
    this.sid = sid;
  }

  @Override
  public void setSync_status(int sync_status) {
    this.sync_status = sync_status;
  }

  @Override
  public void setSync_time(int sync_time) {
    this.sync_time = sync_time;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setValue(String value) {
    this.value = value;
  }

  /**
   * Sets only date, content and type; id and rid stay null and the numbers 0.
   */
  public Remark(long date, String content, String remarkType) {
    this.date = date;
    this.content = content;
    this.type = remarkType;
  }

  @NonNull
  @Override
  public String toString() {
    return "Remark{"
        + "id=" + id
        + ", sid=" + sid
        + ", rid='" + rid + '\''
        + ", sync_status=" + sync_status
        + ", sync_time=" + sync_time
        + ", isdelete=" + isdelete
        + ", date=" + date
        + ", content='" + content + '\''
        + ", clockTime='" + clockTime + '\''
        + ", derail=" + derail
        + ", type='" + type + '\''
        + ", value='" + value + '\''
        + ", imgs='" + imgs + '\''
        + ", record_time=" + record_time
        + '}';
  }

  /**
   * The parameter ifdelete feeds isdelete and clock_time feeds clockTime.
   */
  public Remark(Long id, int sid, String rid, int sync_status, int sync_time, int ifdelete,
      long date, String content, String clock_time,
      int derail, String type, String value, String imgs, long record_time) {
    this.id = id;
    this.sid = sid;
    this.rid = rid;
    this.sync_status = sync_status;
    this.sync_time = sync_time;
    this.isdelete = ifdelete;
    this.date = date;
    this.content = content;
    this.clockTime = clock_time;
    this.derail = derail;
    this.type = type;
    this.value = value;
    this.imgs = imgs;
    this.record_time = record_time;
  }
}
