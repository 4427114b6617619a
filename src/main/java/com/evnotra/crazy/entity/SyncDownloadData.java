/*
 * Carries one downloaded batch of synced records, with one public list per record module plus a
 * pulltime int. Field names don't always match their element types: page holds Ovulation, bchao
 * holds Bscan, other holds Calendar and antenatal holds Prenatal records. Nothing here fills,
 * defaults or checks the lists, so any of them may be null when no data was given for that module.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import com.evnotra.crazy.db.AntenatalFile;
import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.Bscan;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.EarlyPregnancy;
import com.evnotra.crazy.db.Hormone;
import com.evnotra.crazy.db.OvarianReserve;
import com.evnotra.crazy.db.Ovulation;
import com.evnotra.crazy.db.Pregnancy;
import com.evnotra.crazy.db.Prenatal;
import com.evnotra.crazy.db.Remark;
import com.evnotra.crazy.db.RestReport;
import com.evnotra.crazy.db.Semen;
import com.evnotra.crazy.db.Sex;
import com.evnotra.crazy.db.Temperature;
import com.evnotra.crazy.db.TestKit;
import com.evnotra.crazy.db.Thyroid;

import java.util.List;

public class SyncDownloadData implements JsonTag {

    private static final long serialVersionUID = 1L;

    public List<Temperature> temperature;
    public List<Ovulation> page;
    public List<TestKit> testkit;
    public List<Bscan> bchao;
    public List<Remark> remark;
    public List<Sex> aa;// 性生活记录
    public List<Calendar> other;
    public List<Hormone> hormone;
    public List<EarlyPregnancy> earlypregnancy;// 早早孕记录
    public List<Pregnancy> pregnancy;// 现孕记录
    public List<OvarianReserve> ovarianreserve;
    public List<Semen> semen;
    public List<Thyroid> thyroid;
    public List<RestReport> restreport;
    public List<Prenatal> antenatal;// 孕期记录
    public List<Baby> baby;
    public List<AntenatalFile> antenatalfile;
    /**
     * Plain int with no unit given in this class; it stays 0 when not set.
     */
    public int pulltime;

    @NonNull
    @Override
    public String toString() {
        // Each list is appended through its own toString, so a null list prints as null and a
        // large list prints every record it holds; task is not part of this text.
        return "SyncDownloadData{" +
                "temperature=" + temperature +
                ", page=" + page +
                ", testkit=" + testkit +
                ", bchao=" + bchao +
                ", remark=" + remark +
                ", aa=" + aa +
                ", other=" + other +
                ", hormone=" + hormone +
                ", earlypregnancy=" + earlypregnancy +
                ", pregnancy=" + pregnancy +
                ", ovarianreserve=" + ovarianreserve +
                ", semen=" + semen +
                ", thyroid=" + thyroid +
                ", restreport=" + restreport +
                ", antenatal=" + antenatal +
                ", baby=" + baby +
                ", antenatalfile=" + antenatalfile +
                ", pulltime=" + pulltime +
                '}';
    }

    /** 代办事件 of the "task" module. */
    public List<com.evnotra.crazy.db.Todo> task;
}
