/*
 * Holds one ovarian reserve test record. It keeps an AMH reading with its unit, reference bounds
 * and suggestion text, details of the person tested, the report image and recognized report text.
 * It also keeps the id, rid, sid, isdelete, sync_status and sync_time fields that
 * IDSyncDataInterface reads and writes. No calculation happens in the entity itself:
 * getAnalyzeResult and getAMHRange pass the record to AmhUtils, so their output reflects whatever
 * the setters have stored at the moment of the call. The lower reference bound is kept as a String
 * while the upper bound is a float.
 */
package com.evnotra.crazy.db;

import androidx.annotation.NonNull;

import com.evnotra.crazy.utils.AmhUtils;
import com.evnotra.crazy.utils.AnalyzeResult;
import com.evnotra.crazy.views.rangeindicatorview.RangeBarData;

import java.util.ArrayList;

/**
 * @TableInfo 卵巢储备检测实体
 */
public class OvarianReserve implements IDSyncDataInterface {
  public static final int ITEM_AMH = 1;

  /**
   * 唯一 id 主键
   */
  private Long id;

  /**
   * 添加(检测)时间
   */
  private long date;

  /**
   * AMH检测结果
   */
  private float amh;

  /**
   * AMH单位
   */
  private String amh_unit;

  /**
   * 是否删除
   */
  private int isdelete;

  /**
   * 云同步时间
   */
  private int sync_time;

  /**
   * 云同步状态
   */
  private int sync_status;

  /**
   * 周期的主id
   */
  private int sid;

  /**
   * 同步过来的唯一值
   */
  private String rid;

  /**
   * 是否是新添数据
   * 1为新添加
   */
  private int is_new;

  /**
   * 用户姓名
   */
  private String name;

  /**
   * 检测人的性别
   */
  private int gender;

  /**
   * 检测时年龄
   */
  private int age;

  /**
   * 图片地址
   */
  private String report_url;

  /**
   * 备注
   */
  private String remarks;

  /**
   * 识别原报告
   */
  private String original_report;

  /**
   * AMH 参考最小值
   */
  private String amh_minValue;

  /**
   * AMH 参考最大值
   */
  private float amh_maxValue;

  /**
   * AMH 提示
   */
  private String amh_suggestion;

  /**
   * Leaves every field at its Java default: id null, strings null, numbers 0, so isNewReport
   * starts out false.
   */
  public OvarianReserve() {
  }

  /**
   * Copies each argument into the field of the same name with no checks, so null strings and
   * out-of-range numbers are stored as given.
   */
  public OvarianReserve(Long id, long date, float amh, String amh_unit, int isdelete, int sync_time,
      int sync_status, int sid, String rid, int is_new, String name, int gender, int age,
      String report_url, String remarks, String original_report, String amh_minValue,
      float amh_maxValue, String amh_suggestion) {
    this.id = id;
    this.date = date;
    this.amh = amh;
    this.amh_unit = amh_unit;
    this.isdelete = isdelete;
    this.sync_time = sync_time;
    this.sync_status = sync_status;
    this.sid = sid;
    this.rid = rid;
    this.is_new = is_new;
    this.name = name;
    this.gender = gender;
    this.age = age;
    this.report_url = report_url;
    this.remarks = remarks;
    this.original_report = original_report;
    this.amh_minValue = amh_minValue;
    this.amh_maxValue = amh_maxValue;
    this.amh_suggestion = amh_suggestion;
  }

  /**
   * 返回包含度量widget的范围数组
   *
   * @param result 当次的结果数据
   */
  public static ArrayList<RangeBarData> getAMHRange(OvarianReserve result) {
    // Static and stateless: the record is handed to AmhUtils.getRangeBars as is, so how a null
    // result or missing bounds are treated is decided there, not here.
    return AmhUtils.getRangeBars(result);
  }

  public int getAge() {
    return age;
  }

  public float getAmh() {
    return amh;
  }

  public float getAmh_maxValue() {
    return amh_maxValue;
  }

  public String getAmh_minValue() {
    return amh_minValue;
  }

  public String getAmh_suggestion() {
    return amh_suggestion;
  }

  public String getAmh_unit() {
    return amh_unit;
  }

  /**
   * 获取分析结果
   */
  @NonNull
  public AnalyzeResult getAnalyzeResult() {
    // Recomputed by AmhUtils.analyzeAmh on every call and never cached, so a setter call changes
    // the next result. The NonNull annotation is a promise to callers, not a check made here.
    return AmhUtils.analyzeAmh(this);
  }

  public long getDate() {
    return date;
  }

  public int getGender() {
    return gender;
  }

  /**
   * The id is a boxed Long and stays null until assigned, unlike the int sync fields, which start
   * at 0.
   */
  @Override
  public Long getId() {
    return id;
  }

  public int getIs_new() {
    return is_new;
  }

  @Override
  public int getIsdelete() {
    return isdelete;
  }

  public String getName() {
    return name;
  }

  public String getOriginal_report() {
    return original_report;
  }

  public String getRemarks() {
    return remarks;
  }

  public String getReport_url() {
    return report_url;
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

  /**
   * Only the exact value 1 counts as new; 0, 2 or any negative is_new all give false.
   */
  public boolean isNewReport() {
    return is_new == 1;
  }

  public void setAge(int age) {
    this.age = age;
  }

  public void setAmh(float amh) {
    this.amh = amh;
  }

  public void setAmh_maxValue(float amh_maxValue) {
    this.amh_maxValue = amh_maxValue;
  }

  public void setAmh_minValue(String amh_minValue) {
    this.amh_minValue = amh_minValue;
  }

  public void setAmh_suggestion(String amh_suggestion) {
    this.amh_suggestion = amh_suggestion;
  }

  public void setAmh_unit(String amh_unit) {
    this.amh_unit = amh_unit;
  }

  public void setDate(long date) {
    this.date = date;
  }

  public void setGender(int gender) {
    this.gender = gender;
  }

  @Override
  public void setId(Long id) {
    this.id = id;
  }

  public void setIs_new(int is_new) {
    this.is_new = is_new;
  }

  @Override
  public void setIsdelete(int isdelete) {
    this.isdelete = isdelete;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOriginal_report(String original_report) {
    this.original_report = original_report;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  public void setReport_url(String report_url) {
    this.report_url = report_url;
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
}
