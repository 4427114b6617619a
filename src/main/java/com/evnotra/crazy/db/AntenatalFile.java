/*
 * Holds one antenatal record: dates, gestational week and day, mother and fetal measurements,
 * free-text tips and advice, and a comma-joined image list. It also carries the id, sid, rid,
 * delete flag and sync fields of IDSyncDataInterface. Most methods are plain accessors; getImgs2
 * and the List overload of setImgs convert between the stored string and a list. The five result
 * methods pass week and one measurement to FetalBiometryRange, so week must be set before they are
 * read; day never takes part.
 */
package com.evnotra.crazy.db;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.ui.pregnantcheckreport.detail.FetalBiometryRange;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

//孕检档案	Antenatal
public class AntenatalFile implements IDSyncDataInterface {
    //表中id
    private Long id;
    //日期
    private long date;
    //服务器返回的id
    private int sid;
    //客户端自己生成的id
    private String rid = "";
    //是否删除
    private int isdelete;
    //同步更新时间
    private int sync_time;
    //同步状态
    private int sync_status;
    //孕周
    private int week;
    //孕周天
    private int day;
    //孕妈妈体重
    private int weight;
    //胎重
    private int babyweight;
    //宫底高度
    private int fundusheight;
    //BPD
    private int bpd;
    //AC
    private int ac;
    //HC
    private int hc;
    //FL
    private int fl;
    //HL
    private int hl;
    //CRL
    private int crl;
    //H 羊水厚度
    private int h;
    //提示
    @Nullable
    private String tips;
    //建议
    @Nullable
    private String suggest;
    //下次复查时间
    private long nextcheckdate;
    //图片 以逗号分隔
    @Nullable
    private String imgs;
    //怀孕ID
    private int fileid;
    //创建时间
    private long createtime;

    /**
     * Assigns all 25 fields in parameter order. Many adjacent ints (bpd, ac, hc, fl, hl, crl, h)
     * share a type, so a swapped argument still compiles. A null rid here replaces the
     * empty-string default.
     */
    public AntenatalFile(Long id, long date, int sid, String rid, int isdelete, int sync_time,
                         int sync_status, int week, int day, int weight, int babyweight, int fundusheight, int bpd,
                         int ac, int hc, int fl, int hl, int crl, int h, String tips, String suggest,
                         long nextcheckdate, String imgs, int fileid, long createtime) {
        this.id = id;
        this.date = date;
        this.sid = sid;
        this.rid = rid;
        this.isdelete = isdelete;
        this.sync_time = sync_time;
        this.sync_status = sync_status;
        this.week = week;
        this.day = day;
        this.weight = weight;
        this.babyweight = babyweight;
        this.fundusheight = fundusheight;
        this.bpd = bpd;
        this.ac = ac;
        this.hc = hc;
        this.fl = fl;
        this.hl = hl;
        this.crl = crl;
        this.h = h;
        this.tips = tips;
        this.suggest = suggest;
        this.nextcheckdate = nextcheckdate;
        this.imgs = imgs;
        this.fileid = fileid;
        this.createtime = createtime;
    }

    /**
     * Leaves rid as the empty string, every number at zero, and tips, suggest and imgs null until
     * setters fill them.
     */
    public AntenatalFile() {
    }

    @Override
    public Long getId() {
        return this.id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public long getDate() {
        return this.date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    @Override
    public int getSid() {
        return this.sid;
    }

    @Override
    public void setSid(int sid) {
        this.sid = sid;
    }

    @Override
    public String getRid() {
        return this.rid;
    }

    @Override
    public void setRid(String rid) {
        this.rid = rid;
    }

    @Override
    public int getIsdelete() {
        return this.isdelete;
    }

    @Override
    public void setIsdelete(int isdelete) {
        this.isdelete = isdelete;
    }

    @Override
    public int getSync_time() {
        return this.sync_time;
    }

    @Override
    public void setSync_time(int sync_time) {
        this.sync_time = sync_time;
    }

    @Override
    public int getSync_status() {
        return this.sync_status;
    }

    @Override
    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }

    public int getWeek() {
        return this.week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getDay() {
        return this.day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getBabyweight() {
        return this.babyweight;
    }

    public void setBabyweight(int babyweight) {
        this.babyweight = babyweight;
    }

    public int getFundusheight() {
        return this.fundusheight;
    }

    public void setFundusheight(int fundusheight) {
        this.fundusheight = fundusheight;
    }

    public int getBpd() {
        return this.bpd;
    }

    public void setBpd(int bpd) {
        this.bpd = bpd;
    }

    public int getAc() {
        return this.ac;
    }

    public void setAc(int ac) {
        this.ac = ac;
    }

    public int getHc() {
        return this.hc;
    }

    public void setHc(int hc) {
        this.hc = hc;
    }

    public int getFl() {
        return this.fl;
    }

    public void setFl(int fl) {
        this.fl = fl;
    }

    public int getHl() {
        return this.hl;
    }

    public void setHl(int hl) {
        this.hl = hl;
    }

    public int getCrl() {
        return this.crl;
    }

    public void setCrl(int crl) {
        this.crl = crl;
    }

    public int getH() {
        return this.h;
    }

    public void setH(int h) {
        this.h = h;
    }

    @Nullable
    public String getTips() {
        return this.tips;
    }

    public void setTips(@Nullable String tips) {
        this.tips = tips;
    }

    @Nullable
    public String getSuggest() {
        return this.suggest;
    }

    public void setSuggest(@Nullable String suggest) {
        this.suggest = suggest;
    }

    public long getNextcheckdate() {
        return this.nextcheckdate;
    }

    public void setNextcheckdate(long nextcheckdate) {
        this.nextcheckdate = nextcheckdate;
    }

    @Nullable
    public String getImgs() {
        return this.imgs;
    }

    public void setImgs(@Nullable String imgs) {
        this.imgs = imgs;
    }

    @NonNull
    public List<String> getImgs2() {
        // TextUtils.isEmpty covers both null and the empty string. So an unset imgs yields an
        // empty list, not the one-element list [""] that splitting an empty string would give.
        if (!TextUtils.isEmpty(this.imgs)) {
            // For "a.jpg,b.jpg" this gives [a.jpg, b.jpg]. split drops trailing empty pieces, so
            // "a.jpg," gives just [a.jpg], while a leading comma keeps an empty first entry. The
            // list is backed by the array and fixed in size, so add or remove throws
            // UnsupportedOperationException.
            return Arrays.asList(this.imgs.split(","));
        } else {
            // The shared empty list is immutable, so callers must copy it before adding.
            return Collections.emptyList();
        }
    }

    public void setImgs(@NonNull List<String> imgUrls) {
        // Joins with commas and delegates to the String overload, so [a.jpg, b.jpg] becomes
        // "a.jpg,b.jpg". An empty list stores an empty string, which getImgs2 reads back as no
        // images. A URL that itself contains a comma comes back split in two.
        this.setImgs(TextUtils.join(",", imgUrls));
    }

    public int getFileid() {
        return this.fileid;
    }

    public void setFileid(int fileid) {
        this.fileid = fileid;
    }

    public long getCreatetime() {
        return this.createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public int getACResult() {
        // Checks the AC value against the range kept for the stored week. The int returned is
        // whatever compareSetA yields, and an unset week of 0 is passed as is.
        return FetalBiometryRange.INSTANCE.compareSetA(week, ac);
    }

    public int getBPDResult() {
        // Same pattern for bpd: each of these five methods pairs one measurement with its own
        // compareSet method, A through E.
        return FetalBiometryRange.INSTANCE.compareSetB(week, bpd);
    }

    public int getBabyWeightResult() {
        return FetalBiometryRange.INSTANCE.compareSetC(week, babyweight);
    }

    public int getFLResult() {
        return FetalBiometryRange.INSTANCE.compareSetD(week, fl);
    }

    public int getHCResult() {
        return FetalBiometryRange.INSTANCE.compareSetE(week, hc);
    }
}
