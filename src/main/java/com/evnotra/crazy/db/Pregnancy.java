/*
 * Holds one pregnancy record keyed by an int date, with the sync fields of DateSyncDataInterface.
 * It adds a fetus-count code, pre-pregnancy weight, a cycle-based due date, the final due date and
 * a history of due-date edits. The history is stored as a JSON string: setDue_date_history(List)
 * serializes it with JsonUtils, dateHistoryToList parses it with Tools.parseDateHistory, and
 * hasModified counts the parsed entries. DateHistory entries are equal by modification time alone,
 * and DateHistoryComparator sorts them newest first.
 */
package com.evnotra.crazy.db;

import androidx.annotation.Nullable;

import com.evnotra.crazy.entity.JsonTag;
import com.evnotra.crazy.utils.Tools;

import app.util.JsonUtils;

import java.util.Comparator;
import java.util.List;

/**
 * @TableInfo 怀孕
 */
public class Pregnancy implements DateSyncDataInterface {
  /**
   * Codes for fetus: 0 one, 1 two, 2 more; a new record's default 0 therefore reads as a single
   * baby.
   */
  public static final int FETUS_ONE = 0;
  public static final int FETUS_TWO = 1;
  public static final int FETUS_MUTIL = 2;

  /**
   * 唯一 id 主键
   */
  private Long id;

  private int date;

  private int sync_status;

  private int sync_time;

  private int isdelete;

  /**
   * 胎儿个数
   */
  private int fetus;

  /**
   * 怀孕前体重
   */
  private double weight_before;

  /**
   * 根据周期计算得到的预产期
   */
  private long due_date_period;

  /**
   * 最终预产期
   */
  private long due_date_final;

  /**
   * 修改预产期的历史记录
   */
  private String due_date_history;

  public Pregnancy() {
  }

  @Nullable
  public List<DateHistory> dateHistoryToList() {
    // Parses the stored string afresh on every call and may return null, so check before
    // iterating.
    return Tools.parseDateHistory(due_date_history);
  }

  @Override
  public int getDate() {
    return date;
  }

  public long getDue_date_final() {
    return due_date_final;
  }

  public String getDue_date_history() {
    return due_date_history;
  }

  public long getDue_date_period() {
    return due_date_period;
  }

  public int getFetus() {
    return fetus;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public int getIsdelete() {
    return isdelete;
  }

  @Override
  public int getSync_status() {
    return sync_status;
  }

  @Override
  public int getSync_time() {
    return sync_time;
  }

  public double getWeight_before() {
    return weight_before;
  }

  /**
   * 兼容拼写错误的字段名
   */
  @SuppressWarnings("unused")
  public double getWeigth_before() {
    // Returns the same field as getWeight_before, so both names always agree.
    return weight_before;
  }

  public boolean hasModified() {
    List<DateHistory> histories = dateHistoryToList();
    // A null parse result or a single entry counts as unmodified; only two or more entries count
    // as modified.
    return histories != null && histories.size() > 1;
  }

  public boolean isSingleBaby() {
    // Only FETUS_ONE is single; FETUS_TWO, FETUS_MUTIL and any other code give false.
    return fetus == FETUS_ONE;
  }

  @Override
  public void setDate(int date) {
    this.date = date;
  }

  public void setDue_date_final(long due_date_final) {
    this.due_date_final = due_date_final;
  }

  public void setDue_date_history(String due_date_history) {
    this.due_date_history = due_date_history;
  }

  public void setDue_date_period(long due_date_period) {
    this.due_date_period = due_date_period;
  }

  public void setFetus(int fetus) {
    this.fetus = fetus;
  }

  @Override
  public void setId(Long id) {
    this.id = id;
  }

  @Override
  public void setIsdelete(int isdelete) {
    this.isdelete = isdelete;
  }

  @Override
  public void setSync_status(int sync_status) {
    this.sync_status = sync_status;
  }

  @Override
  public void setSync_time(int sync_time) {
    this.sync_time = sync_time;
  }

  public void setWeight_before(double weight_before) {
    this.weight_before = weight_before;
  }

  /**
   * 兼容拼写错误的字段名
   *
   * @param weigth 体重数据
   */
  @SuppressWarnings("unused")
  public void setWeigth_before(double weigth) {
    // Writes the same field as setWeight_before; whichever setter runs last wins.
    this.weight_before = weigth;
  }

  @Override
  public String toString() {
    return "Pregnancy{"
        + "id=" + id
        + ", date=" + date
        + ", sync_status=" + sync_status
        + ", sync_time=" + sync_time
        + ", isdelete=" + isdelete
        + ", fetus=" + fetus
        + ", weight_before=" + weight_before
        + ", due_date_period=" + due_date_period
        + ", due_date_final=" + due_date_final
        + ", due_date_history='" + due_date_history + '\''
        + '}';
  }

  public Pregnancy(Long id, int date, int sync_status, int sync_time, int isdelete, int fetus,
      double weight_before, long due_date_period, long due_date_final, String due_date_history) {
    this.id = id;
    this.date = date;
    this.sync_status = sync_status;
    this.sync_time = sync_time;
    this.isdelete = isdelete;
    this.fetus = fetus;
    this.weight_before = weight_before;
    this.due_date_period = due_date_period;
    this.due_date_final = due_date_final;
    this.due_date_history = due_date_history;
  }

  /**
   * 封装了修改预产期的历史记录
   */
  public static class DateHistory implements JsonTag {
    /**
     * 预产期信息
     */
    public long expectBirthDate;
    /**
     * 修改时间
     */
    public long modifyDate;

    @Override
    public boolean equals(Object o) {
      // Equality looks only at modifyDate: two edits with the same time but different
      // expectBirthDate are equal, so a HashSet keeps one of them.
      return o instanceof DateHistory && ((DateHistory) o).modifyDate == modifyDate;
    }

    @Override
    public int hashCode() {
      // Hashes the single field that equals uses, keeping hash-based collections consistent.
      return Long.hashCode(modifyDate);
    }
  }

  /**
   * 预产期修改历史记录比较器，按修改时间倒序
   */
  public static class DateHistoryComparator implements Comparator<DateHistory> {
    @Override
    public int compare(DateHistory o1, DateHistory o2) {
      // The arguments are swapped to sort descending, so modifyDate 200 comes before 100.
      // Long.compare avoids the overflow a subtraction could hit.
      return Long.compare(o2.modifyDate, o1.modifyDate);
    }
  }

  /**
   * Replaces the whole stored history with the JSON of the given list. Because this overload and
   * the String one share a name, a bare null argument needs a cast to compile.
   */
  public void setDue_date_history(List<DateHistory> data) {
    this.due_date_history = JsonUtils.toJsonString(data);
  }
}
