/*
 * Holds one prenatal checkup record, marked deprecated. It keeps the checkup date in seconds, a
 * position in the preset checkup chart, a picture path and suggestion, the pregnancy date, and the
 * sync fields of IDSyncDataInterface. When date is 0 or less, getCheckDateTime derives a planned
 * date from the chart entry at order minus one, added to the last pregnancy stage's start.
 * getDefaultDate converts that to seconds, or 0. getDay counts days from the start of the period
 * at pregnancy_date to the checkup date.
 */
package com.evnotra.crazy.db;

import android.text.TextUtils;

import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PregnancyStage;
import com.evnotra.crazy.entity.PrenatalChart;
import com.evnotra.crazy.ui.prenatalchart.PrenatalUtil;
import com.evnotra.crazy.utils.PeriodStateManager;

import util.DateUtils;

import hirondelle.date4j.DateTime;

import java.util.List;

/**
 * 产检记录数据列表
 */
@Deprecated
public class Prenatal implements IDSyncDataInterface {

  /**
   * 主id
   */
  private Long id;

  /**
   * 产检日期
   */
  private long date;

  /**
   * 图片路径
   */
  private String picurl = "";

  /**
   * 建议
   */
  private String suggest = "";

  /**
   * 怀孕日期
   */
  private long pregnancy_date;

  /**
   * 产检排序
   */
  private int order;

  /**
   * 是否删除
   */
  private int isdelete;

  /**
   * 云同步时间
   */
  private int sync_time;

  /**
   * 同步状态
   */
  private int sync_status;

  /**
   * 主表id
   */
  private int sid;

  /**
   * 唯一值
   */
  private String rid = "";

  // 距离怀孕天数
  public int offsetDay;
  // 当前第几周
  public int curWeek;
  // 已经是否提醒过这个检验项
  public boolean isAlarm;

  /**
   * picurl, suggest and rid start as empty strings through their initializers, not null.
   */
  public Prenatal() {
  }

  public Prenatal(Long id, long date, String picurl, String suggest, long pregnancy_date, int order,
      int isdelete, int sync_time, int sync_status, int sid, String rid) {
    this.id = id;
    this.date = date;
    this.picurl = picurl;
    this.suggest = suggest;
    this.pregnancy_date = pregnancy_date;
    this.order = order;
    this.isdelete = isdelete;
    this.sync_time = sync_time;
    this.sync_status = sync_status;
    this.sid = sid;
    this.rid = rid;
  }

  /**
   * 未设置日期时，依据预设产检项得到预设产检日期
   *
   * @return 产检日期 （可能为null）
   */
  public DateTime getCheckDateTime() {
    if (date <= 0) {
      List<PrenatalChart> list = PrenatalUtil.loadPrenatalCharts();
      // order is 1-based and must not exceed the chart size. Order 0 or less, or an empty chart,
      // falls through to null.
      if (list.size() > 0 && order > 0) {
        // Example: order 3 reads list index 2, the third preset checkup.
        PrenatalChart prenatalChart = list.get(order - 1);
        PregnancyStage s = PeriodStateManager.getInstance().getLastPregnancyStage();
        if (s != null) {
          // Adds the chart entry's day offset to the stage start; an offset of 84 lands 84 days
          // after it.
          return s.getUseForCalculateStartDate().plusDays(prenatalChart.getDay());
        }
      }
      // Reached when the chart is empty, order is not positive or no pregnancy stage exists.
      return null;
    } else {
      // A set date is treated as epoch seconds and converted to local time.
      return DateUtils.fromSecondsLocal(date);
    }
  }

  /**
   * 获取产检日期
   */
  public long getDate() {
    return date;
  }

  /**
   * 计算排期的相对天数
   */
  @SuppressWarnings("Duplicates")
  public long getDay() {
    PeriodInfo periodInfo = PeriodStateManager.getInstance().getPeriodInfoAt(pregnancy_date);
    if (periodInfo != null) {
      long day = periodInfo.firstDate.numDaysFrom(DateUtils.fromSecondsLocal(date));
      // A checkup before the period start gives a negative count, which is clamped to 0. This
      // reads date directly, even when it is unset.
      return Math.max(day, 0);
    } else {
      return 0L;
    }
  }

  /**
   * 返回默认用于排期计算的时间
   */
  public long getDefaultDate() {
    if (date <= 0) {
      DateTime checkDateTime = getCheckDateTime();
      // 0 stands for no derivable date, the same value an unset date already holds.
      return checkDateTime == null ? 0 : DateUtils.toEpochSecondsOf(checkDateTime);
    } else {
      return date;
    }
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public int getIsdelete() {
    return isdelete;
  }

  public int getOrder() {
    return order;
  }

  public String getPicurl() {
    return picurl;
  }

  public long getPregnancy_date() {
    return pregnancy_date;
  }

  @Override
  public String getRid() {
    return rid;
  }

  @Override
  public int getSid() {
    return sid;
  }

  public String getSuggest() {
    return suggest;
  }

  @Override
  public int getSync_status() {
    return sync_status;
  }

  @Override
  public int getSync_time() {
    return sync_time;
  }

  public boolean hasSuggestOrImg() {
    // TextUtils.isEmpty treats null like an empty string, so a non-empty suggestion or a non-empty
    // picture path is enough.
    return !TextUtils.isEmpty(suggest) || !TextUtils.isEmpty(picurl);
  }

  public void setDate(long date) {
    this.date = date;
  }

  @Override
  public void setId(Long id) {
    this.id = id;
  }

  @Override
  public void setIsdelete(int isdelete) {
    this.isdelete = isdelete;
  }

  public void setOrder(int order) {
    this.order = order;
  }

  public void setPicurl(String picurl) {
    this.picurl = picurl;
  }

  public void setPregnancy_date(long pregnancy_date) {
    this.pregnancy_date = pregnancy_date;
  }

  @Override
  public void setRid(String rid) {
    this.rid = rid;
  }

  @Override
  public void setSid(int sid) {
    this.sid = sid;
  }

  public void setSuggest(String suggest) {
    this.suggest = suggest;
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
