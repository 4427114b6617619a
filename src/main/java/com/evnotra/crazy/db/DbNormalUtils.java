package com.evnotra.crazy.db;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.dao.AntenatalFileDao;
import com.evnotra.crazy.dao.BabyDao;
import com.evnotra.crazy.dao.BscanDao;
import com.evnotra.crazy.dao.CalendarDao;
import com.evnotra.crazy.dao.CommonMessageDao;
import com.evnotra.crazy.dao.DetailMessageDao;
import com.evnotra.crazy.dao.DraftPostDao;
import com.evnotra.crazy.dao.DraftReplyDao;
import com.evnotra.crazy.dao.EarlyPregnancyDao;
import com.evnotra.crazy.dao.HormoneDao;
import com.evnotra.crazy.dao.InitPersonalDao;
import com.evnotra.crazy.dao.MessageDao;
import com.evnotra.crazy.dao.OvarianReserveDao;
import com.evnotra.crazy.dao.OvulationDao;
import com.evnotra.crazy.dao.PregnancyDao;
import com.evnotra.crazy.dao.PrenatalDao;
import com.evnotra.crazy.dao.QuoteDao;
import com.evnotra.crazy.dao.RemarkDao;
import com.evnotra.crazy.dao.RestReportDao;
import com.evnotra.crazy.dao.SemenDao;
import com.evnotra.crazy.dao.SexDao;
import com.evnotra.crazy.dao.TemperatureDao;
import com.evnotra.crazy.dao.TestKitDao;
import com.evnotra.crazy.dao.ThyroidDao;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;

import app.dao.DaoMaster;
import app.dao.DaoSession;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import kb.b0_2;
import kb.z_2;

import mg.d;

import zf.k_2;
import zf.m_2;

/**
 * Data access facade over one SQLite database per logged-in uid. All DAO fields are filled once
 * per instance in getInstance, and the static session state is shared by every caller.
 */
public class DbNormalUtils {
    public static Context appContext;
    public static DbNormalUtils instance;
    public static DaoMaster.DatabaseHelper openHelper;
    /**
     * The placeholder "uid" never equals "uid" plus a real uid, so the first getInstance call
     * always rebuilds the database state for the current user.
     */
    public static String dbName = "uid";
    public static DaoSession daoSession;
    public static DaoMaster daoMaster;
    public static SPUtil spUtil;
    public static final String TAG = "DbNormalUtils";
    public TemperatureDao temperatureDao;
    public BscanDao bscanDao;
    public CalendarDao calendarDao;
    public OvulationDao ovulationDao;
    public SexDao sexDao;
    public RemarkDao remarkDao;
    public DraftPostDao draftPostDao;
    public DraftReplyDao draftReplyDao;
    public InitPersonalDao initPersonalDao;
    public TestKitDao testKitDao;
    public EarlyPregnancyDao earlyPregnancyDao;
    public HormoneDao hormoneDao;
    public CommonMessageDao commonMessageDao;
    public DetailMessageDao detailMessageDao;
    public MessageDao messageDao;
    public QuoteDao quoteDao;
    public PregnancyDao pregnancyDao;
    public RestReportDao restReportDao;
    public OvarianReserveDao ovarianReserveDao;
    public SemenDao semenDao;
    public ThyroidDao thyroidDao;
    public PrenatalDao prenatalDao;
    public BabyDao babyDao;
    public AntenatalFileDao antenatalFileDao;
    /**
     * 86399 is one second short of a day (24 * 3600 - 1), so start-of-day plus this offset is the
     * last second of that same day. Ranges built this way cover exactly one calendar day
     * inclusively.
     */
    public static final int END_OF_DAY_OFFSET = 86399;
    /**
     * Matches the batch size used by the batched IN and range queries below. Each batch keeps its
     * query under the SQLite limit of 999 bound variables.
     */
    public static final int MAX_IN_CLAUSE_SIZE = 999;

    /**
     * Lazily opens the database named by the current dbName. Once daoMaster exists it is reused
     * even if dbName has changed, so getInstance must null it first to switch users.
     */
    public static DaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {
            openHelper = new DbUpgradeHelper(context, dbName, null);
            DebugLog.logVerboseWithTag(TAG, "DbName : " + dbName);
            daoMaster = new DaoMaster(openHelper.getWritableDatabase());
        }
        return daoMaster;
    }

    /**
     * Depends on getDaoMaster, so a null daoMaster opens the database for whatever dbName holds at
     * that moment.
     */
    public static DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * Returns the instance for the logged-in user. When the stored uid changes, the instance,
     * session and master are all dropped so the next block opens that user's own file. The reset
     * runs outside the lock, so two threads racing on a uid change can both rebuild.
     */
    public static DbNormalUtils getInstance(Context context) {
        spUtil = SPUtil.getInstance();
        // Compares the full file name, so a uid of 12 gives "uid12". A change in uid is enough to
        // force a new database.
        if (!dbName.equals("uid" + spUtil.getUid())) {
            dbName = "uid" + spUtil.getUid();
            instance = null;
            daoSession = null;
            daoMaster = null;
        }
        if (instance == null) {
            synchronized (DbNormalUtils.class) {
                if (instance == null) {
                    instance = new DbNormalUtils();
                    // Keeps the application context instead of the caller's context, so an
                    // Activity is not held by this static field. The first context given is kept
                    // across user switches.
                    if (appContext == null) {
                        appContext = context.getApplicationContext();
                    }
                    DaoSession session = getDaoSession(appContext);
                    instance.temperatureDao = session.getTemperatureDao();
                    instance.bscanDao = session.getBscanDao();
                    instance.calendarDao = session.getCalendarDao();
                    instance.ovulationDao = session.getOvulationDao();
                    instance.sexDao = session.getSexDao();
                    instance.remarkDao = session.getRemarkDao();
                    instance.draftPostDao = session.getDraftPostDao();
                    instance.draftReplyDao = session.getDraftReplyDao();
                    instance.initPersonalDao = session.getInitPersonalDao();
                    instance.testKitDao = session.getTestKitDao();
                    instance.earlyPregnancyDao = session.getEarlyPregnancyDao();
                    instance.hormoneDao = session.getHormoneDao();
                    instance.commonMessageDao = session.getCommonMessageDao();
                    instance.detailMessageDao = session.getDetailMessageDao();
                    instance.messageDao = session.getMessageDao();
                    instance.quoteDao = session.getQuoteDao();
                    instance.pregnancyDao = session.getPregnancyDao();
                    instance.restReportDao = session.getRestReportDao();
                    instance.ovarianReserveDao = session.getOvarianReserveDao();
                    instance.semenDao = session.getSemenDao();
                    instance.thyroidDao = session.getThyroidDao();
                    instance.prenatalDao = session.getPrenatalDao();
                    instance.babyDao = session.getBabyDao();
                    instance.antenatalFileDao = session.getAntenatalFileDao();
                }
            }
        }
        return instance;
    }

    public String getDbName() {
        return dbName;
    }

    /**
     * Clears the cached entities only for these DAOs. Draft, init-personal, baby, hormone,
     * early-pregnancy, rest-report, common-message and antenatal caches are not touched here.
     */
    public void clearAllDaoCaches() {
        this.temperatureDao.h();
        this.bscanDao.h();
        this.calendarDao.h();
        this.prenatalDao.h();
        this.ovulationDao.h();
        this.sexDao.h();
        this.remarkDao.h();
        this.testKitDao.h();
        this.detailMessageDao.h();
        this.messageDao.h();
        this.quoteDao.h();
        this.pregnancyDao.h();
        this.ovarianReserveDao.h();
        this.semenDao.h();
        this.thyroidDao.h();
    }

    @NonNull
    public DraftPost saveDraftPost(@NonNull DraftPost draftPost) {
        this.draftPostDao.K(draftPost);
        return draftPost;
    }

    @NonNull
    public DraftReply saveDraftReply(@NonNull DraftReply draftReply) {
        this.draftReplyDao.K(draftReply);
        return draftReply;
    }

    @Nonnull
    public List<DraftPost> getDraftPosts() {
        return this.draftPostDao.R();
    }

    public long getDraftPostCount() {
        return this.draftPostDao.f();
    }

    public void deleteDraftPostById(long id) {
        this.draftPostDao.b0().M(DraftPostDao.Properties.Id.b(id)).h().g();
    }

    public void deleteDraftReply(@NonNull DraftReply draftReply) {
        this.draftReplyDao.b0().M(DraftReplyDao.Properties.Id.b(draftReply.getId())).h().g();
    }

    /**
     * Returns the newest reply with this id by create date. The query runs twice, once for the
     * size check and once for the result.
     */
    @Nullable
    public DraftReply getDraftReplyById(long id) {
        k_2<DraftReply> builder = this.draftReplyDao.b0();
        builder.M(DraftReplyDao.Properties.Id.b(id)).E(DraftReplyDao.Properties.CreateDate).e();
        if (builder.v().size() > 0) {
            return builder.v().get(0);
        }
        return null;
    }

    public void saveInitPersonal(@NonNull InitPersonal initPersonal) {
        this.initPersonalDao.K(initPersonal);
    }

    public void clearInitPersonalCache() {
        this.initPersonalDao.h();
    }

    public void insertInitPersonal(@NonNull InitPersonal initPersonal) {
        this.initPersonalDao.F(initPersonal);
    }

    @Nullable
    public InitPersonal getInitPersonal() {
        List<InitPersonal> list = this.initPersonalDao.R();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Treats a stored record with zero or negative days as absent.
     */
    @Nullable
    public InitPersonal getValidInitPersonal() {
        InitPersonal initPersonal = getInitPersonal();
        if (initPersonal == null || initPersonal.getDays() <= 0) {
            return null;
        }
        return initPersonal;
    }

    @NonNull
    public List<Calendar> getCalendarsByStatus(int status) {
        k_2<Calendar> builder = this.calendarDao.b0();
        builder.M(CalendarDao.Properties.Status.b(status)).E(CalendarDao.Properties.Date);
        return builder.v();
    }

    /**
     * Rows with weight 0 or isdelete 1 are excluded. descending chooses newest-first, otherwise
     * oldest-first.
     */
    @NonNull
    public List<Calendar> getCalendarsWithWeight(boolean descending) {
        k_2<Calendar> builder = this.calendarDao.b0();
        builder.M(CalendarDao.Properties.Weight.l(0), CalendarDao.Properties.Isdelete.l(1)).e();
        if (descending) {
            builder.E(CalendarDao.Properties.Date);
        } else {
            builder.B(CalendarDao.Properties.Date);
        }
        return builder.v();
    }

    /**
     * Not-deleted rows (isdelete 0) come before deleted ones. Within each group the latest
     * sync_time is first. repairSidData relies on this order to keep index 0.
     */
    @NonNull
    public List<EarlyPregnancy> getEarlyPregnanciesBySid(int sid) {
        k_2<EarlyPregnancy> builder = this.earlyPregnancyDao.b0();
        builder.M(EarlyPregnancyDao.Properties.Sid.b(sid)).e();
        builder.B(EarlyPregnancyDao.Properties.Isdelete);
        builder.E(EarlyPregnancyDao.Properties.Sync_time);
        return builder.v();
    }

    @NonNull
    public List<Hormone> getHormonesOrdered() {
        k_2<Hormone> builder = this.hormoneDao.b0();
        builder.M(HormoneDao.Properties.Isdelete.l(1)).e();
        builder.E(HormoneDao.Properties.Date, HormoneDao.Properties.Id);
        return builder.v();
    }

    public void clearSexCache() {
        this.sexDao.h();
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * The raw "1 GROUP BY sid" where-clause returns one arbitrary row per sid. Its only use is to
     * list the distinct sids for duplicate repair.
     */
    public List<RestReport> getRestReportsGroupedBySid() {
        k_2 builder = this.restReportDao.b0();
        builder.M(new m_2.c_2("1 GROUP BY " + RestReportDao.Properties.Sid.c)).e();
        return builder.v();
    }

    public List<TestKit> getTestKitsGroupedBySid() {
        k_2 builder = this.testKitDao.b0();
        builder.M(new m_2.c_2("1 GROUP BY " + TestKitDao.Properties.Sid.c)).e();
        return builder.v();
    }

    public List<Hormone> getHormonesGroupedBySid() {
        k_2 builder = this.hormoneDao.b0();
        builder.M(new m_2.c_2("1 GROUP BY " + HormoneDao.Properties.Sid.c)).e();
        return builder.v();
    }

    public List<EarlyPregnancy> getEarlyPregnanciesGroupedBySid() {
        k_2 builder = this.earlyPregnancyDao.b0();
        builder.M(new m_2.c_2("1 GROUP BY " + EarlyPregnancyDao.Properties.Sid.c)).e();
        return builder.v();
    }

    public List<OvarianReserve> getOvarianReservesGroupedBySid() {
        k_2 builder = this.ovarianReserveDao.b0();
        builder.M(new m_2.c_2("1 GROUP BY " + OvarianReserveDao.Properties.Sid.c)).e();
        return builder.v();
    }

    @Deprecated
    public List<Prenatal> getPrenatalsGroupedBySid() {
        k_2 builder = this.prenatalDao.b0();
        builder.M(new m_2.c_2("1 GROUP BY " + PrenatalDao.Properties.Sid.c)).e();
        return builder.v();
    }

    public List<Sex> getSexesGroupedBySid() {
        k_2 builder = this.sexDao.b0();
        builder.M(new m_2.c_2("1 GROUP BY " + SexDao.Properties.Sid.c)).e();
        return builder.v();
    }

    public List<Thyroid> getThyroidsGroupedBySid() {
        k_2 builder = this.thyroidDao.b0();
        builder.M(new m_2.c_2("1 GROUP BY " + ThyroidDao.Properties.Sid.c)).e();
        return builder.v();
    }

    public List<Remark> getRemarksGroupedBySid() {
        k_2 builder = this.remarkDao.b0();
        builder.M(new m_2.c_2("1 GROUP BY " + RemarkDao.Properties.Sid.c)).e();
        return builder.v();
    }

    public List<Semen> getSemenGroupedBySid() {
        k_2 builder = this.semenDao.b0();
        builder.M(new m_2.c_2("1 GROUP BY " + SemenDao.Properties.Sid.c)).e();
        return builder.v();
    }

    @NonNull
    public List<Temperature> getTemperaturesOrdered() {
        k_2<Temperature> builder = this.temperatureDao.b0();
        builder.M(TemperatureDao.Properties.Isdelete.l(1)).e();
        // Sorting happens in memory with compareTemperatureDate, not in SQL.
        return sortTemperatures(builder.v());
    }

    @NonNull
    public List<Temperature> getDeletedTemperatures() {
        k_2<Temperature> builder = this.temperatureDao.b0();
        builder.M(TemperatureDao.Properties.Isdelete.b(1)).e();
        return sortTemperatures(builder.v());
    }

    /**
     * Both ends are snapped to start of day, and the upper end is widened to 23:59:59. Example:
     * start 9 May 14:00 and end 10 May 08:00 match everything from 9 May 00:00 to 10 May 23:59:59,
     * ascending.
     */
    @NonNull
    public List<Temperature> getTemperaturesInRange(long start, long end) {
        long startDay = DateUtils.startOfDayEpochSeconds(start);
        long endDay = DateUtils.startOfDayEpochSeconds(end);
        k_2<Temperature> builder = this.temperatureDao.b0();
        builder.M(TemperatureDao.Properties.Date.a(startDay, endDay + 86399), TemperatureDao.Properties.Isdelete.l(1)).e();
        builder.B(TemperatureDao.Properties.Date);
        return builder.v();
    }

    @Nullable
    public Temperature getFirstTemperature() {
        k_2<Temperature> builder = this.temperatureDao.b0();
        builder.B(TemperatureDao.Properties.Date);
        builder.M(TemperatureDao.Properties.Isdelete.l(1));
        // Limit 1 with ascending date gives the earliest non-deleted temperature. Returns null
        // when there is none.
        builder.u(1);
        return builder.K();
    }

    /**
     * Counts only days that have a nonzero reading and are not deleted.
     */
    public long countTemperaturesInRange(long start, long end) {
        long startDay = DateUtils.startOfDayEpochSeconds(start);
        long endDay = DateUtils.startOfDayEpochSeconds(end);
        k_2<Temperature> builder = this.temperatureDao.b0();
        builder.M(TemperatureDao.Properties.Date.a(startDay, endDay + 86399), TemperatureDao.Properties.Isdelete.l(1), TemperatureDao.Properties.Temperature.d(0)).e();
        return builder.m();
    }

    @Nullable
    public Temperature getTemperatureById(long id) {
        k_2<Temperature> builder = this.temperatureDao.b0();
        builder.M(TemperatureDao.Properties.Id.b(id)).e();
        List<Temperature> list = builder.v();
        if (list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * If several rows fall on the same day, whichever one the database returns first is used.
     */
    @Nullable
    public Temperature getTemperatureOnDay(long time) {
        long startDay = DateUtils.startOfDayEpochSeconds(time);
        k_2<Temperature> builder = this.temperatureDao.b0();
        builder.M(TemperatureDao.Properties.Date.a(startDay, startDay + 86399), TemperatureDao.Properties.Isdelete.l(1)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    /**
     * Returns 0 when the day has no record, because getTemperatureOrNew builds a fresh entity.
     */
    public double getTemperatureValue(long time) {
        return getTemperatureOrNew(DateUtils.startOfDayEpochSeconds(time)).getTemperature();
    }

    @NonNull
    public List<Temperature> getTemperaturesPendingSync() {
        k_2<Temperature> builder = this.temperatureDao.b0();
        builder.M(TemperatureDao.Properties.Sync_status.l(1)).e();
        return builder.v();
    }

    @NonNull
    public List<Bscan> getBscansSortedByDate() {
        k_2<Bscan> builder = this.bscanDao.b0();
        builder.M(BscanDao.Properties.Isdelete.l(1)).e();
        builder.E(BscanDao.Properties.Date);
        return builder.v();
    }

    @NonNull
    public List<Bscan> getBscansByDateAscending() {
        k_2<Bscan> builder = this.bscanDao.b0();
        builder.M(BscanDao.Properties.Isdelete.l(1)).e();
        builder.B(BscanDao.Properties.Date);
        return builder.v();
    }

    @Nullable
    public Bscan getBscanOnDay(long time) {
        k_2<Bscan> builder = this.bscanDao.b0();
        builder.M(BscanDao.Properties.Date.a(DateUtils.startOfDayEpochSeconds(time), DateUtils.startOfDayEpochSeconds(time) + 86399), BscanDao.Properties.Isdelete.l(1)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    /**
     * Same as getBscanOnDay, but deleted rows can also match.
     */
    @Nullable
    public Bscan getAnyBscanOnDay(long time) {
        k_2<Bscan> builder = this.bscanDao.b0();
        builder.M(BscanDao.Properties.Date.a(DateUtils.startOfDayEpochSeconds(time), DateUtils.startOfDayEpochSeconds(time) + 86399)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    /**
     * Returns null for a null or empty url without querying.
     */
    @Nullable
    public Bscan getBscanByPicUrl(@Nullable String picUrl) {
        if (TextUtils.isEmpty(picUrl)) {
            return null;
        }
        k_2<Bscan> builder = this.bscanDao.b0();
        builder.M(BscanDao.Properties.Picurl.b(picUrl)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    @NonNull
    public List<Bscan> getBscansOnDay(long time) {
        k_2<Bscan> builder = this.bscanDao.b0();
        builder.M(BscanDao.Properties.Date.a(DateUtils.startOfDayEpochSeconds(time), DateUtils.startOfDayEpochSeconds(time) + 86399), BscanDao.Properties.Isdelete.l(1)).e();
        return builder.v();
    }

    @NonNull
    public List<Bscan> getActiveBscans() {
        return this.bscanDao.b0().M(BscanDao.Properties.Isdelete.l(1)).e().n();
    }

    @NonNull
    public List<Bscan> getBscansPendingSync() {
        k_2<Bscan> builder = this.bscanDao.b0();
        builder.M(BscanDao.Properties.Sync_status.l(1)).e();
        return builder.v();
    }

    /**
     * Despite the name, this orders by date descending, so the most recent non-deleted scan is
     * returned.
     */
    @Nullable
    public Bscan getFirstBscan() {
        k_2<Bscan> builder = this.bscanDao.b0();
        builder.M(BscanDao.Properties.Isdelete.l(1)).e();
        builder.E(BscanDao.Properties.Date);
        builder.u(1);
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    /**
     * Never returns null. When no live row matches, a new unsaved Temperature dated at the start
     * of the day is returned. The long is narrowed to int, which limits dates to the int range of
     * seconds.
     */
    @NonNull
    public Temperature getTemperatureOrNew(long time) {
        long startDay = DateUtils.startOfDayEpochSeconds(time);
        k_2<Temperature> builder = this.temperatureDao.b0();
        builder.M(TemperatureDao.Properties.Date.a(startDay, 86399L + startDay), TemperatureDao.Properties.Isdelete.l(1)).e();
        if (builder.v().size() > 0) {
            return builder.v().get(0);
        }
        return new Temperature(Long.valueOf(startDay).intValue());
    }

    /**
     * Unlike getTemperatureOrNew, deleted rows can also be returned here, so callers can revive a
     * soft-deleted day.
     */
    @NonNull
    public Temperature getTemperatureOrNewByDay(int date) {
        long startDay = DateUtils.startOfDaySeconds(date);
        k_2<Temperature> builder = this.temperatureDao.b0();
        builder.M(TemperatureDao.Properties.Date.a(startDay, 86399L + startDay)).e();
        if (builder.v().size() > 0) {
            return builder.v().get(0);
        }
        return new Temperature((int) startDay);
    }

    /**
     * Soft delete. The row is marked isdelete 1 and sync_status 0 so the change is sent on the
     * next sync. Only a row whose date equals the start of the day exactly matches, and only the
     * first such row is changed.
     */
    public boolean deleteTemperatureByDate(long time) {
        long startDay = DateUtils.startOfDayEpochSeconds(time);
        k_2<Temperature> builder = this.temperatureDao.b0();
        builder.M(TemperatureDao.Properties.Date.b(startDay), TemperatureDao.Properties.Isdelete.l(1)).e();
        List<Temperature> list = builder.v();
        if (list.isEmpty()) {
            return false;
        }
        Temperature temperature = list.get(0);
        temperature.setIsdelete(1);
        temperature.setSync_status(0);
        this.temperatureDao.o0(temperature);
        CrazyApplication.getInstance().dataChanged = true;
        return true;
    }

    public void updateTemperature(@NonNull Temperature temperature) {
        this.temperatureDao.K(temperature);
    }

    /**
     * A value of 0 marks the day deleted while still storing it with sync_status 0, so the removal
     * still syncs.
     */
    public void updateTemperatureValue(long time, double value) {
        Temperature temperature = getTemperatureOrNew(DateUtils.startOfDayEpochSeconds(time));
        if (value == 0.0d) {
            temperature.setIsdelete(1);
        }
        temperature.setTemperature(value);
        temperature.setSync_status(0);
        this.temperatureDao.K(temperature);
        CrazyApplication.getInstance().dataChanged = true;
    }

    public void updateTemperatures(@NonNull List<Temperature> list) {
        this.temperatureDao.L(list);
    }

    public void updateTemperaturesSynced(@NonNull List<Temperature> list) {
        for (Temperature temperature : list) {
            temperature.setSync_status(0);
        }
        this.temperatureDao.L(list);
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * Dates are normalized to start of day before the batch insert, so later whole-day queries and
     * exact-date deletes can find these rows.
     */
    public void saveTemperatures(@NonNull List<Temperature> list) {
        ArrayList<Temperature> arrayList = new ArrayList<>();
        for (Temperature temperature : list) {
            temperature.setSync_status(0);
            temperature.setDate(DateUtils.startOfDaySeconds(temperature.getDate()));
            arrayList.add(temperature);
        }
        this.temperatureDao.G(arrayList);
        CrazyApplication.getInstance().dataChanged = true;
    }

    public void deleteTemperature(@NonNull Temperature temperature) {
        this.temperatureDao.g(temperature);
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * Hard-deletes rows whose sync_status is 2.
     */
    public void purgeSyncedTemperatures() {
        k_2<Temperature> builder = this.temperatureDao.b0();
        builder.M(TemperatureDao.Properties.Sync_status.b(2)).e();
        this.temperatureDao.m(builder.v());
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * Returns null for null or empty input. Each batch of up to 999 dates becomes one range from
     * its earliest day to the end of its latest day. Rows on days in that range that are not in
     * the list are also returned. Example: a list of 2000 dates gives ceil(2000/999) = 3 queries.
     */
    @Nullable
    public List<Temperature> getTemperaturesByDates(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Temperature> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                k_2<Temperature> builder = this.temperatureDao.b0();
                builder.M(TemperatureDao.Properties.Date.a(DateUtils.startOfDayEpochSeconds(Collections.min(subList).intValue()), DateUtils.startOfDayEpochSeconds(Collections.max(subList).intValue()) + 86399)).e();
                arrayList.addAll(builder.v());
            }
            return arrayList;
        }
        return null;
    }

    /**
     * Enforces at most one calendar row per day. Any row at that day's start is removed before the
     * insert, then the change flags are raised.
     */
    public void saveCalendarWithDate(@NonNull Calendar calendar) {
        // Only positive dates are snapped to start of day. A date of 0 is left as it is.
        if (calendar.getDate() > 0) {
            calendar.setDate(DateUtils.startOfDaySeconds(calendar.getDate()));
        }
        deleteCalendarByDate(calendar.getDate());
        this.calendarDao.F(calendar);
        CrazyApplication.getInstance().dataChanged = true;
        notifyDataChanged();
    }

    /**
     * Rows must have both isbaidai and baidai equal to 1.
     */
    public List<Calendar> getCalendarsBaidai() {
        k_2<Calendar> builder = this.calendarDao.b0();
        builder.M(CalendarDao.Properties.Isbaidai.b(1), CalendarDao.Properties.Baidai.b(1)).e();
        builder.E(CalendarDao.Properties.Date);
        return builder.v();
    }

    /**
     * Excludes both NULL and empty remarks.
     */
    public List<Calendar> getCalendarsWithRemarks() {
        k_2<Calendar> builder = this.calendarDao.b0();
        builder.M(CalendarDao.Properties.Remarks.g(), CalendarDao.Properties.Remarks.l("")).e();
        builder.E(CalendarDao.Properties.Date);
        return builder.v();
    }

    /**
     * Matches a row where any one of status, ovulate or pregnancy is nonzero (an OR). Deleted rows
     * are not filtered out.
     */
    @NonNull
    public List<Calendar> getCalendarsWithStatus() {
        k_2<Calendar> builder = this.calendarDao.b0();
        builder.A(CalendarDao.Properties.Status.d(0), CalendarDao.Properties.Ovulate.d(0), CalendarDao.Properties.Pregnancy.d(0));
        builder.B(CalendarDao.Properties.Date);
        return builder.v();
    }

    @Nullable
    public List<Calendar> getCalendarsByDates(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Calendar> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                k_2<Calendar> builder = this.calendarDao.b0();
                builder.M(CalendarDao.Properties.Date.a(DateUtils.startOfDayEpochSeconds(Collections.min(subList).intValue()), DateUtils.startOfDayEpochSeconds(Collections.max(subList).intValue()) + 86399)).e();
                arrayList.addAll(builder.v());
            }
            return arrayList;
        }
        return null;
    }

    public void deleteCalendar(@NonNull Calendar calendar) {
        this.calendarDao.g(calendar);
        CrazyApplication.getInstance().dataChanged = true;
        notifyDataChanged();
    }

    public void updateCalendar(@NonNull Calendar calendar) {
        this.calendarDao.K(calendar);
    }

    public void updateCalendars(@NonNull List<Calendar> list) {
        this.calendarDao.L(list);
    }

    @NonNull
    public List<Calendar> getCalendarsPendingSync() {
        k_2<Calendar> builder = this.calendarDao.b0();
        builder.M(CalendarDao.Properties.Sync_status.l(1)).e();
        return builder.v();
    }

    @Nullable
    public Calendar getFirstWeightCalendar() {
        k_2<Calendar> builder = this.calendarDao.b0();
        builder.M(CalendarDao.Properties.Weight.l(0), CalendarDao.Properties.Isdelete.l(1)).e();
        builder.B(CalendarDao.Properties.Date);
        builder.u(1);
        return builder.K();
    }

    @Nullable
    public Calendar getLastWeightCalendar() {
        k_2<Calendar> builder = this.calendarDao.b0();
        builder.M(CalendarDao.Properties.Weight.l(0), CalendarDao.Properties.Isdelete.l(1)).e();
        builder.E(CalendarDao.Properties.Date);
        builder.u(1);
        return builder.K();
    }

    public void purgeSyncedCalendars() {
        k_2<Calendar> builder = this.calendarDao.b0();
        builder.M(CalendarDao.Properties.Sync_status.b(2)).e();
        this.calendarDao.m(builder.v());
    }

    @Nullable
    public Calendar getCalendarOnDay(long time) {
        k_2<Calendar> builder = this.calendarDao.b0();
        builder.M(CalendarDao.Properties.Date.a(DateUtils.startOfDayEpochSeconds(time), DateUtils.startOfDayEpochSeconds(time) + 86399), CalendarDao.Properties.Isdelete.l(1)).e();
        if (builder.v().size() > 0) {
            return builder.v().get(0);
        }
        return null;
    }

    /**
     * Deleted rows can match too. The fallback Calendar keeps the raw time rather than the start
     * of day, unlike the temperature variant.
     */
    @NonNull
    public Calendar getCalendarOnDayOrNew(long time) {
        k_2<Calendar> builder = this.calendarDao.b0();
        builder.M(CalendarDao.Properties.Date.a(DateUtils.startOfDayEpochSeconds(time), DateUtils.startOfDayEpochSeconds(time) + 86399)).e();
        if (builder.v().size() > 0) {
            return builder.v().get(0);
        }
        return new Calendar((int) time);
    }

    /**
     * Requires a nonzero dysmenorrhea value. The SQL ascending order is then re-sorted in memory
     * by compareCalendarDate.
     */
    @NonNull
    public List<Calendar> getCalendarsInRange(long start, long end) {
        k_2<Calendar> builder = this.calendarDao.b0();
        builder.B(CalendarDao.Properties.Date);
        builder.M(CalendarDao.Properties.Date.a(DateUtils.startOfDayEpochSeconds(start), DateUtils.startOfDayEpochSeconds(end) + 86399), CalendarDao.Properties.Dysmenorrhea.l(0), CalendarDao.Properties.Isdelete.l(1)).e();
        return sortCalendars(builder.v());
    }

    @NonNull
    public List<Calendar> getCalendarsInRangeSimple(long start, long end) {
        k_2<Calendar> builder = this.calendarDao.b0();
        builder.M(CalendarDao.Properties.Date.a(DateUtils.startOfDayEpochSeconds(start), DateUtils.startOfDayEpochSeconds(end) + 86399), CalendarDao.Properties.Isdelete.l(1)).e();
        return sortCalendars(builder.v());
    }

    @NonNull
    public List<Calendar> getCalendarsInRangeWeight(long start, long end) {
        k_2<Calendar> builder = this.calendarDao.b0();
        builder.B(CalendarDao.Properties.Date);
        builder.M(CalendarDao.Properties.Date.a(DateUtils.startOfDayEpochSeconds(start), DateUtils.startOfDayEpochSeconds(end) + 86399), CalendarDao.Properties.Weight.l(0), CalendarDao.Properties.Isdelete.l(1)).e();
        return sortCalendars(builder.v());
    }

    public List<Calendar> getCalendarsInRangePressure(long start, long end) {
        k_2<Calendar> builder = this.calendarDao.b0();
        builder.M(CalendarDao.Properties.Date.a(DateUtils.startOfDayEpochSeconds(start), DateUtils.startOfDayEpochSeconds(end) + 86399), CalendarDao.Properties.Menses_pressure.l(0), CalendarDao.Properties.Isdelete.l(1)).e();
        return sortCalendars(builder.v());
    }

    public List<Calendar> getCalendarsInRangeMensesEmotion(long start, long end) {
        k_2<Calendar> builder = this.calendarDao.b0();
        builder.M(CalendarDao.Properties.Date.a(DateUtils.startOfDayEpochSeconds(start), DateUtils.startOfDayEpochSeconds(end) + 86399), CalendarDao.Properties.Menses_emotion.l(0), CalendarDao.Properties.Isdelete.l(1)).e();
        return sortCalendars(builder.v());
    }

    public void saveCalendarAndSync(@NonNull Calendar calendar) {
        calendar.setSync_status(0);
        this.calendarDao.K(calendar);
        CrazyApplication.getInstance().dataChanged = true;
        notifyDataChanged();
    }

    public void saveCalendarsAndFlag(@NonNull List<Calendar> list) {
        for (Calendar calendar : list) {
            calendar.setSync_status(0);
        }
        this.calendarDao.L(list);
        CrazyApplication.getInstance().dataChanged = true;
        notifyDataChanged();
    }

    public void updateCalendarSyncStatus(@NonNull Calendar calendar) {
        calendar.setSync_status(0);
        this.calendarDao.K(calendar);
        CrazyApplication.getInstance().dataChanged = true;
        notifyDataChanged();
    }

    /**
     * Hard delete of every row dated exactly at the day start, including deleted ones. The
     * calendar-changed flags are always raised, even when nothing matched.
     */
    public void deleteCalendarByDate(long time) {
        this.calendarDao.b0().M(CalendarDao.Properties.Date.b(DateUtils.startOfDayEpochSeconds(time))).h().g();
        CrazyApplication.getInstance().dataChanged = true;
        notifyDataChanged();
    }

    /**
     * Sets both the in-memory flag and the persisted marker, so listeners see calendar changes
     * within this process and after a restart.
     */
    public final void notifyDataChanged() {
        CrazyApplication.getInstance().calendarChanged = true;
        spUtil.markCalendarChanged();
    }

    @Nullable
    public DetailMessage getFirstDetailMessage(@NonNull CommonMessage commonMessage) {
        CommonMessage savedMessage = findCommonMessageByType(commonMessage);
        if (savedMessage != null) {
            k_2<DetailMessage> builder = this.detailMessageDao.b0()
                    .M(DetailMessageDao.Properties.First.b(1), DetailMessageDao.Properties.CommonMessageId.b(savedMessage.id));
            if (builder.v().size() > 0) {
                return builder.v().get(0);
            }
        }
        return null;
    }

    /**
     * page is 1-based. Example: page 3 with pageSize 20 skips 40 rows, newest dateline first.
     * Returns null, not an empty list, when nothing matches.
     */
    @Nullable
    public List<DetailMessage> getDetailMessagesPage(@NonNull CommonMessage commonMessage, int page, int pageSize) {
        CommonMessage savedMessage = findCommonMessageByType(commonMessage);
        if (savedMessage != null) {
            k_2<DetailMessage> builder = this.detailMessageDao.b0().M(DetailMessageDao.Properties.CommonMessageId.b(savedMessage.id))
                    .z((page - 1) * pageSize).u(pageSize).E(DetailMessageDao.Properties.Dateline);
            if (builder.v().size() > 0) {
                return builder.v();
            }
        }
        return null;
    }

    @NonNull
    public List<DetailMessage> getDetailMessagesByCommon(@NonNull CommonMessage commonMessage) {
        k_2<DetailMessage> builder = this.detailMessageDao.b0();
        builder.M(DetailMessageDao.Properties.CommonMessageId.b(commonMessage.getId()));
        return builder.v();
    }

    public List<DetailMessage> getAllDetailMessages() {
        return this.detailMessageDao.b0().v();
    }

    /**
     * Each batch puts at most 999 pids in an IN clause. tid also takes one variable, so a full
     * batch binds 1000.
     */
    @Nullable
    public List<DetailMessage> getDetailMessagesByPids(int tid, @Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<DetailMessage> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                k_2<DetailMessage> builder = this.detailMessageDao.b0();
                builder.M(DetailMessageDao.Properties.Tid.b(tid), DetailMessageDao.Properties.Pid.e(subList));
                arrayList.addAll(builder.v());
            }
            return arrayList;
        }
        return null;
    }

    public long countRestReports() {
        k_2<RestReport> builder = this.restReportDao.b0();
        builder.M(RestReportDao.Properties.Isdelete.l(1)).e();
        return builder.m();
    }

    @NonNull
    public List<RestReport> getRestReportsOrdered() {
        k_2<RestReport> builder = this.restReportDao.b0();
        builder.M(RestReportDao.Properties.Isdelete.l(1)).e();
        builder.E(RestReportDao.Properties.Date, RestReportDao.Properties.Id);
        return builder.v();
    }

    public void updateRestReport(@NonNull RestReport restReport) {
        this.restReportDao.K(restReport);
    }

    public void deleteRestReport(@NonNull RestReport restReport) {
        this.restReportDao.g(restReport);
        CrazyApplication.getInstance().dataChanged = true;
    }

    public void updateRestReports(@NonNull List<RestReport> list) {
        this.restReportDao.L(list);
    }

    @NonNull
    public List<RestReport> getRestReportsPendingSync() {
        k_2<RestReport> builder = this.restReportDao.b0();
        builder.M(RestReportDao.Properties.Sync_status.l(1)).e();
        return builder.v();
    }

    /**
     * Returns the first match when several rows share the rid.
     */
    @Nullable
    public RestReport getRestReportByRid(@NonNull String rid) {
        k_2<RestReport> builder = this.restReportDao.b0();
        builder.M(RestReportDao.Properties.Rid.b(rid)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    @Nullable
    public RestReport getRestReportBySid(int sid) {
        k_2<RestReport> builder = this.restReportDao.b0();
        builder.M(RestReportDao.Properties.Sid.b(sid)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    @NonNull
    public List<RestReport> getRestReportsBySid(int sid) {
        k_2<RestReport> builder = this.restReportDao.b0();
        builder.M(RestReportDao.Properties.Sid.b(sid)).e();
        builder.B(RestReportDao.Properties.Isdelete);
        builder.E(RestReportDao.Properties.Sync_time);
        return builder.v();
    }

    @Nullable
    public List<RestReport> getRestReportsBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<RestReport> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                k_2<RestReport> builder = this.restReportDao.b0();
                builder.M(RestReportDao.Properties.Sid.e(subList)).e();
                arrayList.addAll(builder.v());
            }
            return arrayList;
        }
        return null;
    }

    public void updateRestReportSync(@NonNull RestReport restReport) {
        restReport.setSync_status(0);
        this.restReportDao.K(restReport);
        CrazyApplication.getInstance().dataChanged = true;
    }

    public void purgeSyncedPregnancies() {
        k_2<Pregnancy> builder = this.pregnancyDao.b0();
        builder.M(PregnancyDao.Properties.Sync_status.b(2)).e();
        this.pregnancyDao.m(builder.v());
        CrazyApplication.getInstance().dataChanged = true;
    }

    @NonNull
    public List<Remark> getRemarksOrdered() {
        k_2<Remark> builder = this.remarkDao.b0();
        builder.M(RemarkDao.Properties.Isdelete.l(1)).E(RemarkDao.Properties.Date).e();
        return builder.v();
    }

    @NonNull
    public List<Remark> getRemarksPendingSync() {
        k_2<Remark> builder = this.remarkDao.b0();
        builder.M(RemarkDao.Properties.Sync_status.l(1)).e();
        return builder.v();
    }

    @NonNull
    public List<Remark> getRemarksBySid(int sid) {
        k_2<Remark> builder = this.remarkDao.b0();
        builder.M(RemarkDao.Properties.Sid.b(sid)).e();
        builder.B(RemarkDao.Properties.Isdelete);
        builder.E(RemarkDao.Properties.Sync_time);
        return builder.v();
    }

    public void deleteRemark(@NonNull Remark remark) {
        this.remarkDao.g(remark);
    }

    public void updateRemark(@NonNull Remark remark) {
        this.remarkDao.K(remark);
    }

    public void updateRemarks(@NonNull List<Remark> list) {
        this.remarkDao.L(list);
    }

    public void updateRemarkSync(@NonNull Remark remark) {
        remark.setSync_status(0);
        this.remarkDao.K(remark);
    }

    @Nullable
    public Remark getRemarkByRid(@NonNull String rid) {
        k_2<Remark> builder = this.remarkDao.b0();
        builder.M(RemarkDao.Properties.Rid.b(rid)).e();
        if (builder.v().size() > 0) {
            return builder.v().get(0);
        }
        return null;
    }

    @Nullable
    public Remark getRemarkBySid(int sid) {
        k_2<Remark> builder = this.remarkDao.b0();
        builder.M(RemarkDao.Properties.Sid.b(sid)).e();
        if (builder.v().size() > 0) {
            return builder.v().get(0);
        }
        return null;
    }

    @Nullable
    public List<Remark> getRemarksBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Remark> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                k_2<Remark> builder = this.remarkDao.b0();
                builder.M(RemarkDao.Properties.Sid.e(subList)).e();
                arrayList.addAll(builder.v());
            }
            return arrayList;
        }
        return null;
    }

    @NonNull
    public List<OvarianReserve> getOvarianReservesOrdered() {
        k_2<OvarianReserve> builder = this.ovarianReserveDao.b0();
        builder.M(OvarianReserveDao.Properties.Isdelete.l(1)).e();
        builder.E(OvarianReserveDao.Properties.Date, OvarianReserveDao.Properties.Id);
        return builder.v();
    }

    @Nullable
    public OvarianReserve getOvarianReserveByRid(@NonNull String rid) {
        k_2<OvarianReserve> builder = this.ovarianReserveDao.b0();
        builder.M(OvarianReserveDao.Properties.Rid.b(rid)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    @Nullable
    public OvarianReserve getOvarianReserveBySid(int sid) {
        k_2<OvarianReserve> builder = this.ovarianReserveDao.b0();
        builder.M(OvarianReserveDao.Properties.Sid.b(sid)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    @NonNull
    public List<OvarianReserve> getOvarianReservesBySid(int sid) {
        k_2<OvarianReserve> builder = this.ovarianReserveDao.b0();
        builder.M(OvarianReserveDao.Properties.Sid.b(sid)).e();
        builder.B(OvarianReserveDao.Properties.Isdelete);
        builder.E(OvarianReserveDao.Properties.Sync_time);
        return builder.v();
    }

    @NonNull
    public List<OvarianReserve> getOvarianReservesPendingSync() {
        k_2<OvarianReserve> builder = this.ovarianReserveDao.b0();
        builder.M(OvarianReserveDao.Properties.Sync_status.l(1)).e();
        return builder.v();
    }

    public void updateOvarianReserve(@NonNull OvarianReserve ovarianReserve) {
        this.ovarianReserveDao.K(ovarianReserve);
    }

    public void updateOvarianReserves(@NonNull List<OvarianReserve> list) {
        this.ovarianReserveDao.L(list);
    }

    public void updateOvarianReserveSync(@NonNull OvarianReserve ovarianReserve) {
        ovarianReserve.setSync_status(0);
        this.ovarianReserveDao.K(ovarianReserve);
        CrazyApplication.getInstance().dataChanged = true;
    }

    public void deleteOvarianReserve(@NonNull OvarianReserve ovarianReserve) {
        this.ovarianReserveDao.g(ovarianReserve);
        CrazyApplication.getInstance().dataChanged = true;
    }

    @Nullable
    public List<OvarianReserve> getOvarianReservesBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<OvarianReserve> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                k_2<OvarianReserve> builder = this.ovarianReserveDao.b0();
                builder.M(OvarianReserveDao.Properties.Sid.e(subList)).e();
                arrayList.addAll(builder.v());
            }
            return arrayList;
        }
        return null;
    }

    @NonNull
    public List<Semen> getSemenOrdered() {
        k_2<Semen> builder = this.semenDao.b0();
        builder.M(SemenDao.Properties.Isdelete.l(1)).e();
        builder.E(SemenDao.Properties.Date, SemenDao.Properties.Id);
        return builder.v();
    }

    @Nullable
    public Semen getSemenByRid(@NonNull String rid) {
        k_2<Semen> builder = this.semenDao.b0();
        builder.M(SemenDao.Properties.Rid.b(rid)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    public void deleteSemen(@NonNull Semen semen) {
        this.semenDao.g(semen);
        CrazyApplication.getInstance().dataChanged = true;
    }

    @NonNull
    public List<Semen> getSemenPendingSync() {
        k_2<Semen> builder = this.semenDao.b0();
        builder.M(SemenDao.Properties.Sync_status.l(1)).e();
        return builder.v();
    }

    @Nullable
    public Semen getSemenBySid2(int sid) {
        k_2<Semen> builder = this.semenDao.b0();
        builder.M(SemenDao.Properties.Sid.b(sid)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    @NonNull
    public List<Semen> getSemenBySid(int sid) {
        k_2<Semen> builder = this.semenDao.b0();
        builder.M(SemenDao.Properties.Sid.b(sid)).e();
        builder.B(SemenDao.Properties.Isdelete);
        builder.E(SemenDao.Properties.Sync_time);
        return builder.v();
    }

    public void updateSemenSync(@NonNull Semen semen) {
        semen.setSync_status(0);
        this.semenDao.K(semen);
        CrazyApplication.getInstance().dataChanged = true;
    }

    public void updateSemen(@NonNull Semen semen) {
        this.semenDao.K(semen);
    }

    public void updateSemens(@NonNull List<Semen> list) {
        this.semenDao.L(list);
    }

    @Nullable
    public List<Semen> getSemenBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Semen> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                k_2<Semen> builder = this.semenDao.b0();
                builder.M(SemenDao.Properties.Sid.e(subList)).e();
                arrayList.addAll(builder.v());
            }
            return arrayList;
        }
        return null;
    }

    public List<Ovulation> getOvulationsGroupedBySid() {
        k_2 builder = this.ovulationDao.b0();
        builder.M(new m_2.c_2("1 GROUP BY " + OvulationDao.Properties.Sid.c)).e();
        return builder.v();
    }

    /**
     * Unlike the day queries, start and end are used exactly as given, with no start-of-day
     * snapping.
     */
    @NonNull
    public List<Ovulation> getOvulationsBetween(long start, long end) {
        k_2<Ovulation> builder = this.ovulationDao.b0();
        builder.M(OvulationDao.Properties.Date.a(start, end), OvulationDao.Properties.Isdelete.l(1)).e();
        builder.B(OvulationDao.Properties.Date);
        return builder.v();
    }

    @Nullable
    public Ovulation getOvulationBySid(int sid) {
        k_2<Ovulation> builder = this.ovulationDao.b0();
        builder.M(OvulationDao.Properties.Sid.b(sid)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    @Nullable
    public Ovulation getOvulationById(long id) {
        k_2<Ovulation> builder = this.ovulationDao.b0();
        builder.M(OvulationDao.Properties.Id.b(id)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    @NonNull
    public List<Ovulation> getOvulationsBySid(int sid) {
        k_2<Ovulation> builder = this.ovulationDao.b0();
        builder.M(OvulationDao.Properties.Sid.b(sid)).e();
        builder.B(OvulationDao.Properties.Isdelete);
        builder.E(OvulationDao.Properties.Sync_time);
        return builder.v();
    }

    /**
     * time must already be a start of day, because no snapping is done here.
     */
    @NonNull
    public List<Ovulation> getOvulationsOnDay(long time) {
        k_2<Ovulation> builder = this.ovulationDao.b0();
        builder.M(OvulationDao.Properties.Date.a(time, time + 86399L), OvulationDao.Properties.Isdelete.l(1)).e();
        builder.B(OvulationDao.Properties.Date);
        return builder.v();
    }

    @Nullable
    public Ovulation getOvulationByRid(@NonNull String rid) {
        k_2<Ovulation> builder = this.ovulationDao.b0();
        builder.M(OvulationDao.Properties.Rid.b(rid)).e();
        if (builder.v().size() > 0) {
            return builder.v().get(0);
        }
        return null;
    }

    @NonNull
    public List<Ovulation> getOvulationsPendingSync() {
        k_2<Ovulation> builder = this.ovulationDao.b0();
        builder.M(OvulationDao.Properties.Sync_status.l(1)).e();
        return builder.v();
    }

    /**
     * Records with neither location nor image are never written. The other ovulation writers below
     * follow the same rule.
     */
    public void updateOvulation(@NonNull Ovulation ovulation) {
        if (!TextUtils.isEmpty(ovulation.getLocation()) || !TextUtils.isEmpty(ovulation.getImage())) {
            this.ovulationDao.K(ovulation);
        }
    }

    /**
     * Works on a copy so removing items does not disturb iteration over the input. Entries with no
     * location and no image are skipped.
     */
    public void updateOvulations(@NonNull List<Ovulation> list) {
        ArrayList<Ovulation> arrayList = new ArrayList<>(list);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Ovulation ovulation = list.get(i);
            if (TextUtils.isEmpty(ovulation.getLocation()) && TextUtils.isEmpty(ovulation.getImage())) {
                arrayList.remove(ovulation);
            }
        }
        this.ovulationDao.L(arrayList);
    }

    public void updateOvulationSync(@NonNull Ovulation ovulation) {
        if (!TextUtils.isEmpty(ovulation.getLocation()) || !TextUtils.isEmpty(ovulation.getImage())) {
            ovulation.setSync_status(0);
            this.ovulationDao.K(ovulation);
            CrazyApplication.getInstance().dataChanged = true;
        }
    }

    public void deleteOvulation(@NonNull Ovulation ovulation) {
        this.ovulationDao.g(ovulation);
        CrazyApplication.getInstance().dataChanged = true;
    }

    public void saveOvulationAndFlag(@NonNull Ovulation ovulation) {
        if (!TextUtils.isEmpty(ovulation.getLocation()) || !TextUtils.isEmpty(ovulation.getImage())) {
            ovulation.setSync_status(0);
            this.ovulationDao.F(ovulation);
            CrazyApplication.getInstance().dataChanged = true;
        }
    }

    public void purgeOvulations(@Nullable List<Ovulation> list) {
        if (list != null && list.size() > 0) {
            this.ovulationDao.m(list);
            CrazyApplication.getInstance().dataChanged = true;
        }
    }

    public long countOvulations() {
        k_2<Ovulation> builder = this.ovulationDao.b0();
        builder.M(OvulationDao.Properties.Isdelete.l(1)).e();
        return builder.m();
    }

    @Nullable
    public List<Ovulation> getOvulationsBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Ovulation> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                k_2<Ovulation> builder = this.ovulationDao.b0();
                builder.M(OvulationDao.Properties.Sid.e(subList)).e();
                arrayList.addAll(builder.v());
            }
            return arrayList;
        }
        return null;
    }

    @NonNull
    public List<Sex> getSexesOrdered() {
        k_2<Sex> builder = this.sexDao.b0();
        builder.M(SexDao.Properties.Isdelete.l(1)).e();
        return sortSexes(builder.v());
    }

    @Nullable
    public Sex getSexBySid(int sid) {
        k_2<Sex> builder = this.sexDao.b0();
        builder.M(SexDao.Properties.Sid.b(sid)).e();
        if (builder.v().size() > 0) {
            return builder.v().get(0);
        }
        return null;
    }

    @NonNull
    public List<Sex> getSexesBySid(int sid) {
        k_2<Sex> builder = this.sexDao.b0();
        builder.M(SexDao.Properties.Sid.b(sid)).e();
        builder.B(SexDao.Properties.Isdelete);
        builder.E(SexDao.Properties.Sync_time);
        return builder.v();
    }

    @NonNull
    public List<Sex> getSexesInRange(long start, long end) {
        k_2<Sex> builder = this.sexDao.b0();
        builder.M(SexDao.Properties.Date.a(start, end), SexDao.Properties.Isdelete.l(1)).e();
        return sortSexes(builder.v());
    }

    @Nullable
    public Sex getSexByRid(@NonNull String rid) {
        k_2<Sex> builder = this.sexDao.b0();
        builder.M(SexDao.Properties.Rid.b(rid)).e();
        if (builder.v().size() > 0) {
            return builder.v().get(0);
        }
        return null;
    }

    /**
     * True when at least one non-deleted record falls on that day.
     */
    public boolean hasSexOnDay(long time) {
        k_2<Sex> builder = this.sexDao.b0();
        builder.M(SexDao.Properties.Date.a(DateUtils.startOfDayEpochSeconds(time), DateUtils.startOfDayEpochSeconds(time) + 86399), SexDao.Properties.Isdelete.l(1)).e();
        return builder.m() > 0L;
    }

    /**
     * Soft delete. The row is flagged and queued for sync rather than removed.
     */
    public final boolean deleteSexById(long id) {
        k_2<Sex> builder = this.sexDao.b0();
        builder.M(SexDao.Properties.Id.b(id)).e();
        if (builder.v().size() <= 0) {
            return false;
        }
        Sex sex = builder.v().get(0);
        sex.setIsdelete(1);
        sex.setSync_status(0);
        this.sexDao.K(sex);
        CrazyApplication.getInstance().dataChanged = true;
        return true;
    }

    /**
     * Soft-deletes every live record on the day. Each one is queried again by id.
     */
    public void deleteSexByDate(long time) {
        k_2<Sex> builder = this.sexDao.b0();
        builder.M(SexDao.Properties.Date.a(DateUtils.startOfDayEpochSeconds(time), DateUtils.startOfDayEpochSeconds(time) + 86399), SexDao.Properties.Isdelete.l(1)).e();
        for (Sex sex : builder.v()) {
            deleteSexById(sex.getId());
        }
    }

    public void deleteSex(@NonNull Sex sex) {
        this.sexDao.g(sex);
        CrazyApplication.getInstance().dataChanged = true;
    }

    public void insertSexOnDay(long time) {
        int startDay = (int) DateUtils.startOfDayEpochSeconds(time);
        Sex sex = new Sex(startDay);
        this.sexDao.F(sex);
        CrazyApplication.getInstance().dataChanged = true;
    }

    public void updateSex(@NonNull Sex sex) {
        this.sexDao.K(sex);
    }

    @Nullable
    public List<Sex> getSexesBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Sex> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                k_2<Sex> builder = this.sexDao.b0();
                builder.M(SexDao.Properties.Sid.e(subList)).e();
                arrayList.addAll(builder.v());
            }
            return arrayList;
        }
        return null;
    }

    public void purgeSyncedBscans() {
        k_2<Bscan> builder = this.bscanDao.b0();
        builder.M(BscanDao.Properties.Sync_status.b(2)).e();
        this.bscanDao.m(builder.v());
    }

    /**
     * Soft delete through saveAntenatalFile, which also resets sync_status to 0.
     */
    public void deleteAntenatalFile(@d AntenatalFile antenatalFile) {
        antenatalFile.setIsdelete(1);
        saveAntenatalFile(antenatalFile);
        CrazyApplication.getInstance().dataChanged = true;
    }

    @NonNull
    public List<AntenatalFile> getAntenatalFiles() {
        k_2<AntenatalFile> builder = this.antenatalFileDao.b0();
        builder.M(AntenatalFileDao.Properties.Isdelete.l(1));
        builder.B(AntenatalFileDao.Properties.Date);
        return builder.v();
    }

    /**
     * Looks for non-deleted files whose createtime is within 259198 seconds on either side of
     * today. That is 3 * 86400 - 2, so about three days. The latest date wins.
     */
    @Nullable
    public AntenatalFile getAntenatalFileNearCheck() {
        long todaySeconds = DateUtils.todaySeconds();
        List<AntenatalFile> list = this.antenatalFileDao.b0()
                .M(AntenatalFileDao.Properties.Isdelete.l(1),
                AntenatalFileDao.Properties.Createtime.a(todaySeconds - 259198L, todaySeconds + 259198L))
                .E(AntenatalFileDao.Properties.Date).v();
        if (list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    @Nullable
    public AntenatalFile getAntenatalFileBySid(int sid) {
        k_2<AntenatalFile> builder = this.antenatalFileDao.b0();
        builder.M(AntenatalFileDao.Properties.Sid.b(sid));
        builder.u(1);
        return builder.K();
    }

    @Nullable
    public AntenatalFile getAntenatalFileByRid(@NonNull String rid) {
        k_2<AntenatalFile> builder = this.antenatalFileDao.b0();
        builder.M(AntenatalFileDao.Properties.Rid.b(rid));
        builder.u(1);
        return builder.K();
    }

    @Nullable
    public AntenatalFile getAntenatalFileNearNextCheck() {
        long todaySeconds = DateUtils.todaySeconds();
        List<AntenatalFile> list = this.antenatalFileDao.b0()
                .M(AntenatalFileDao.Properties.Isdelete.l(1),
                AntenatalFileDao.Properties.Nextcheckdate.a(todaySeconds - 259198L, todaySeconds + 259198L))
                .E(AntenatalFileDao.Properties.Date).v();
        if (list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    @Nullable
    public AntenatalFile getAntenatalFileById(long id) {
        k_2<AntenatalFile> builder = this.antenatalFileDao.b0();
        builder.M(AntenatalFileDao.Properties.Id.b(id));
        builder.u(1);
        return builder.K();
    }

    @NonNull
    public List<AntenatalFile> getAntenatalFilesByFileId(int fileId) {
        return getAntenatalFilesByFileIdOrdered(fileId, true);
    }

    @NonNull
    public List<AntenatalFile> getAntenatalFilesByFileIdOrdered(int fileId, boolean ascending) {
        k_2<AntenatalFile> builder = this.antenatalFileDao.b0()
                .M(AntenatalFileDao.Properties.Isdelete.l(1), AntenatalFileDao.Properties.Fileid.b(fileId));
        if (ascending) {
            builder.B(AntenatalFileDao.Properties.Date);
        } else {
            builder.E(AntenatalFileDao.Properties.Date);
        }
        return builder.v();
    }

    @NonNull
    public List<AntenatalFile> getAntenatalFilesPendingSync() {
        k_2<AntenatalFile> builder = this.antenatalFileDao.b0();
        builder.M(AntenatalFileDao.Properties.Sync_status.l(1));
        return builder.v();
    }

    /**
     * An id above 0 updates the existing row and returns that id. Otherwise a new row is inserted
     * and the new row id is returned.
     */
    public long saveAntenatalFile(@NonNull AntenatalFile antenatalFile) {
        antenatalFile.setSync_status(0);
        if (antenatalFile.getId() != null && antenatalFile.getId().longValue() > 0) {
            this.antenatalFileDao.l0(antenatalFile);
            return antenatalFile.getId().longValue();
        }
        return this.antenatalFileDao.F(antenatalFile);
    }

    public void updateAntenatalFiles(@NonNull List<AntenatalFile> list) {
        for (AntenatalFile antenatalFile : list) {
            antenatalFile.setSync_status(0);
        }
        this.antenatalFileDao.m0(list);
    }

    public void saveAntenatalFileList(@NonNull List<AntenatalFile> list) {
        this.antenatalFileDao.L(list);
    }

    public void removeAntenatalFile(@d AntenatalFile antenatalFile) {
        this.antenatalFileDao.g(antenatalFile);
        CrazyApplication.getInstance().dataChanged = true;
    }

    @Nullable
    public List<AntenatalFile> getAntenatalFilesBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<AntenatalFile> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                k_2<AntenatalFile> builder = this.antenatalFileDao.b0();
                builder.M(AntenatalFileDao.Properties.Sid.e(subList)).e();
                arrayList.addAll(builder.v());
            }
            return arrayList;
        }
        return null;
    }

    public void updateAntenatalFile(@NonNull AntenatalFile antenatalFile) {
        this.antenatalFileDao.K(antenatalFile);
    }

    public void updateBscan(@NonNull Bscan bscan) {
        bscan.setSync_status(0);
        this.bscanDao.K(bscan);
        CrazyApplication.getInstance().dataChanged = true;
    }

    public void updateBscans(@NonNull List<Bscan> list) {
        this.bscanDao.L(list);
    }

    public void saveBscan(@NonNull Bscan bscan) {
        this.bscanDao.K(bscan);
    }

    public void deleteBscan(@NonNull Bscan bscan) {
        this.bscanDao.g(bscan);
        CrazyApplication.getInstance().dataChanged = true;
    }

    @Nullable
    public List<Bscan> getBscansByDates(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Bscan> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                k_2<Bscan> builder = this.bscanDao.b0();
                builder.M(BscanDao.Properties.Date.a(DateUtils.startOfDayEpochSeconds(Collections.min(subList).intValue()), DateUtils.startOfDayEpochSeconds(Collections.max(subList).intValue()) + 86399)).e();
                arrayList.addAll(builder.v());
            }
            return arrayList;
        }
        return null;
    }

    public void sendCommonMessageBroadcast() {
        Intent intent = new Intent("com.evnotra.crazy.commonmessage");
        appContext.sendBroadcast(intent);
    }

    public void sendDetailMessageBroadcast() {
        Intent intent = new Intent("com.evnotra.crazy.detailmessage");
        appContext.sendBroadcast(intent);
    }

    @NonNull
    public List<Baby> getBabiesBySid(int sid) {
        k_2<Baby> builder = this.babyDao.b0();
        builder.M(BabyDao.Properties.Sid.b(sid)).e();
        builder.B(BabyDao.Properties.Isdelete);
        builder.E(BabyDao.Properties.Sync_time);
        return builder.v();
    }

    @Nullable
    public Baby getBabyBySid(int sid) {
        k_2<Baby> builder = this.babyDao.b0();
        builder.M(BabyDao.Properties.Sid.b(sid));
        builder.u(1);
        return builder.K();
    }

    @Nullable
    public Baby getFirstBaby() {
        k_2<Baby> builder = this.babyDao.b0();
        builder.M(BabyDao.Properties.Isdelete.l(1));
        builder.E(BabyDao.Properties.Birthday).u(1);
        return builder.K();
    }

    @NonNull
    public List<Baby> getActiveBabies() {
        k_2<Baby> builder = this.babyDao.b0();
        builder.M(BabyDao.Properties.Isdelete.l(1));
        builder.B(BabyDao.Properties.Birthday);
        return builder.v();
    }

    @NonNull
    public List<Baby> getBabiesByBirthday() {
        k_2<Baby> builder = this.babyDao.b0();
        builder.M(BabyDao.Properties.Isdelete.l(1));
        builder.E(BabyDao.Properties.Birthday);
        return builder.v();
    }

    public List<Baby> getBabiesGroupedBySid() {
        k_2 builder = this.babyDao.b0();
        builder.M(new m_2.c_2("1 GROUP BY " + BabyDao.Properties.Sid.c)).e();
        return builder.v();
    }

    @Nullable
    public Baby getBabyByRid(@NonNull String rid) {
        k_2<Baby> builder = this.babyDao.b0();
        builder.M(BabyDao.Properties.Rid.b(rid));
        builder.u(1);
        return builder.K();
    }

    @NonNull
    public List<Baby> getBabiesPendingSync() {
        k_2<Baby> builder = this.babyDao.b0();
        builder.M(BabyDao.Properties.Sync_status.l(1));
        return builder.v();
    }

    /**
     * Both bounds are used as given. The results are not ordered.
     */
    @NonNull
    public List<Baby> getBabiesBornBetween(long start, long end) {
        k_2<Baby> builder = this.babyDao.b0();
        builder.M(BabyDao.Properties.Isdelete.l(1), BabyDao.Properties.Birthday.a(start, end));
        return builder.v();
    }

    @Nullable
    public List<Baby> getBabiesBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Baby> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                k_2<Baby> builder = this.babyDao.b0();
                builder.M(BabyDao.Properties.Sid.e(subList)).e();
                arrayList.addAll(builder.v());
            }
            return arrayList;
        }
        return null;
    }

    @NonNull
    public List<EarlyPregnancy> getEarlyPregnanciesOrdered(boolean descending) {
        k_2<EarlyPregnancy> builder = this.earlyPregnancyDao.b0();
        builder.M(EarlyPregnancyDao.Properties.Isdelete.l(1)).e();
        if (descending) {
            builder.E(EarlyPregnancyDao.Properties.Date, EarlyPregnancyDao.Properties.Id);
        } else {
            builder.B(EarlyPregnancyDao.Properties.Date, EarlyPregnancyDao.Properties.Id);
        }
        return builder.v();
    }

    @Nullable
    public EarlyPregnancy getEarlyPregnancyById(long id) {
        k_2<EarlyPregnancy> builder = this.earlyPregnancyDao.b0();
        builder.M(EarlyPregnancyDao.Properties.Id.b(id)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    /**
     * date must already be a start of day. The range runs to 23:59:59 of that day.
     */
    @NonNull
    public List<EarlyPregnancy> getEarlyPregnanciesOnDay(int date) {
        k_2<EarlyPregnancy> builder = this.earlyPregnancyDao.b0();
        builder.M(EarlyPregnancyDao.Properties.Date.a(date, date + END_OF_DAY_OFFSET), EarlyPregnancyDao.Properties.Isdelete.l(1)).e();
        builder.B(EarlyPregnancyDao.Properties.Date);
        return builder.v();
    }

    @Nullable
    public EarlyPregnancy getEarlyPregnancyBySid(int sid) {
        k_2<EarlyPregnancy> builder = this.earlyPregnancyDao.b0();
        builder.M(EarlyPregnancyDao.Properties.Sid.b(sid)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    @Nullable
    public EarlyPregnancy getEarlyPregnancyByRid(@NonNull String rid) {
        k_2<EarlyPregnancy> builder = this.earlyPregnancyDao.b0();
        builder.M(EarlyPregnancyDao.Properties.Rid.b(rid)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    @NonNull
    public List<EarlyPregnancy> getEarlyPregnanciesPendingSync() {
        k_2<EarlyPregnancy> builder = this.earlyPregnancyDao.b0();
        builder.M(EarlyPregnancyDao.Properties.Sync_status.l(1)).e();
        return builder.v();
    }

    public void deleteEarlyPregnancy(@NonNull EarlyPregnancy earlyPregnancy) {
        this.earlyPregnancyDao.g(earlyPregnancy);
        CrazyApplication.getInstance().dataChanged = true;
    }

    public void updateEarlyPregnancyOnly(@NonNull EarlyPregnancy earlyPregnancy) {
        this.earlyPregnancyDao.K(earlyPregnancy);
    }

    public void updateEarlyPregnancies(@NonNull List<EarlyPregnancy> list) {
        this.earlyPregnancyDao.L(list);
    }

    public void updateEarlyPregnancySync(@NonNull EarlyPregnancy earlyPregnancy) {
        earlyPregnancy.setSync_status(0);
        this.earlyPregnancyDao.K(earlyPregnancy);
        CrazyApplication.getInstance().dataChanged = true;
    }

    @Nullable
    public List<EarlyPregnancy> getEarlyPregnanciesBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<EarlyPregnancy> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                k_2<EarlyPregnancy> builder = this.earlyPregnancyDao.b0();
                builder.M(EarlyPregnancyDao.Properties.Sid.e(subList)).e();
                arrayList.addAll(builder.v());
            }
            return arrayList;
        }
        return null;
    }

    public void updateBabies(@NonNull List<Baby> list) {
        this.babyDao.L(list);
    }

    public void updateBaby(@NonNull Baby baby) {
        baby.setSync_status(0);
        this.babyDao.K(baby);
        CrazyApplication.getInstance().dataChanged = true;
    }

    public void saveBaby(@NonNull Baby baby) {
        this.babyDao.K(baby);
    }

    public void deleteBaby(@NonNull Baby baby) {
        this.babyDao.g(baby);
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * The count is narrowed from long to int.
     */
    public int getBabyCount() {
        k_2<Baby> builder = this.babyDao.b0();
        builder.M(BabyDao.Properties.Isdelete.l(1)).e();
        return (int) builder.m();
    }

    @Nullable
    public Hormone getHormoneByRid(@NonNull String rid) {
        k_2<Hormone> builder = this.hormoneDao.b0();
        builder.M(HormoneDao.Properties.Rid.b(rid)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    @Nullable
    public Hormone getHormoneBySid(int sid) {
        k_2<Hormone> builder = this.hormoneDao.b0();
        builder.M(HormoneDao.Properties.Sid.b(sid)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    @NonNull
    public List<Hormone> getHormonesBySid(int sid) {
        k_2<Hormone> builder = this.hormoneDao.b0();
        builder.M(HormoneDao.Properties.Sid.b(sid)).e();
        builder.B(HormoneDao.Properties.Isdelete);
        builder.E(HormoneDao.Properties.Sync_time);
        return builder.v();
    }

    @NonNull
    public List<Hormone> getHormonesPendingSync() {
        k_2<Hormone> builder = this.hormoneDao.b0();
        builder.M(HormoneDao.Properties.Sync_status.l(1)).e();
        return builder.v();
    }

    public void deleteHormone(@NonNull Hormone hormone) {
        this.hormoneDao.g(hormone);
        CrazyApplication.getInstance().dataChanged = true;
    }

    public void updateHormone(@NonNull Hormone hormone) {
        this.hormoneDao.K(hormone);
    }

    public void updateHormones(@NonNull List<Hormone> list) {
        this.hormoneDao.L(list);
    }

    public void updateHormoneSync(@NonNull Hormone hormone) {
        hormone.setSync_status(0);
        this.hormoneDao.K(hormone);
        CrazyApplication.getInstance().dataChanged = true;
    }

    @Nullable
    public List<Hormone> getHormonesBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Hormone> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                k_2<Hormone> builder = this.hormoneDao.b0();
                builder.M(HormoneDao.Properties.Sid.e(subList)).e();
                arrayList.addAll(builder.v());
            }
            return arrayList;
        }
        return null;
    }

    public void purgeTestKits(@Nullable List<TestKit> list) {
        if (list != null && list.size() > 0) {
            this.testKitDao.m(list);
            CrazyApplication.getInstance().dataChanged = true;
        }
    }

    @Nullable
    public TestKit getTestKitById(long id) {
        k_2<TestKit> builder = this.testKitDao.b0();
        builder.M(TestKitDao.Properties.Id.b(id)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    @Nullable
    public TestKit getTestKitBySid(int sid) {
        k_2<TestKit> builder = this.testKitDao.b0();
        builder.M(TestKitDao.Properties.Sid.b(sid)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    @NonNull
    public List<TestKit> getTestKitsBySid(int sid) {
        k_2<TestKit> builder = this.testKitDao.b0();
        builder.M(TestKitDao.Properties.Sid.b(sid)).e();
        builder.B(TestKitDao.Properties.Isdelete);
        builder.E(TestKitDao.Properties.Sync_time);
        return builder.v();
    }

    @Nullable
    public TestKit getTestKitByRid(@NonNull String rid) {
        k_2<TestKit> builder = this.testKitDao.b0();
        builder.M(TestKitDao.Properties.Rid.b(rid)).e();
        if (builder.v().size() > 0) {
            return builder.v().get(0);
        }
        return null;
    }

    @NonNull
    public List<TestKit> getTestKitsPendingSync() {
        k_2<TestKit> builder = this.testKitDao.b0();
        builder.M(TestKitDao.Properties.Sync_status.l(1)).e();
        return builder.v();
    }

    @NonNull
    public List<TestKit> getTestKitsOnDay(long time) {
        k_2<TestKit> builder = this.testKitDao.b0();
        builder.M(TestKitDao.Properties.Date.a(time, time + 86399L), TestKitDao.Properties.Isdelete.l(1)).e();
        builder.B(TestKitDao.Properties.Date);
        return builder.v();
    }

    public void deleteTestKit(@NonNull TestKit testKit) {
        this.testKitDao.g(testKit);
        CrazyApplication.getInstance().dataChanged = true;
    }

    public void saveTestKit(@NonNull TestKit testKit) {
        if (!TextUtils.isEmpty(testKit.getLocation()) || !TextUtils.isEmpty(testKit.getImage())) {
            testKit.setSync_status(0);
            this.testKitDao.F(testKit);
            CrazyApplication.getInstance().dataChanged = true;
        }
    }

    public void updateTestKits(@NonNull List<TestKit> list) {
        ArrayList<TestKit> arrayList = new ArrayList<>(list);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            TestKit testKit = list.get(i);
            if (TextUtils.isEmpty(testKit.getLocation()) && TextUtils.isEmpty(testKit.getImage())) {
                arrayList.remove(testKit);
            }
        }
        this.testKitDao.L(arrayList);
    }

    public void updateTestKit(@NonNull TestKit testKit) {
        if (!TextUtils.isEmpty(testKit.getLocation()) || !TextUtils.isEmpty(testKit.getImage())) {
            this.testKitDao.K(testKit);
        }
    }

    public void updateTestKitIfMedia(@NonNull TestKit testKit) {
        if (!TextUtils.isEmpty(testKit.getLocation()) || !TextUtils.isEmpty(testKit.getImage())) {
            testKit.setSync_status(0);
            this.testKitDao.K(testKit);
            CrazyApplication.getInstance().dataChanged = true;
        }
    }

    @Nullable
    public List<TestKit> getTestKitsBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<TestKit> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                k_2<TestKit> builder = this.testKitDao.b0();
                builder.M(TestKitDao.Properties.Sid.e(subList)).e();
                arrayList.addAll(builder.v());
            }
            return arrayList;
        }
        return null;
    }

    public long countHormones() {
        k_2<Hormone> builder = this.hormoneDao.b0();
        builder.M(HormoneDao.Properties.Isdelete.l(1)).e();
        return builder.m();
    }

    @NonNull
    public List<Thyroid> getThyroidsOrdered() {
        k_2<Thyroid> builder = this.thyroidDao.b0();
        builder.M(ThyroidDao.Properties.Isdelete.l(1)).e();
        builder.E(ThyroidDao.Properties.Date, ThyroidDao.Properties.Id);
        return builder.v();
    }

    /**
     * "Latest" here means the highest id, not the latest date.
     */
    @Nullable
    public Thyroid getLatestThyroid() {
        k_2<Thyroid> builder = this.thyroidDao.b0();
        builder.M(ThyroidDao.Properties.Isdelete.l(1)).e();
        builder.E(ThyroidDao.Properties.Id);
        List<Thyroid> list = builder.v();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @NonNull
    public List<Thyroid> getThyroidsPendingSync() {
        k_2<Thyroid> builder = this.thyroidDao.b0();
        builder.M(ThyroidDao.Properties.Sync_status.l(1)).e();
        return builder.v();
    }

    @Nullable
    public Thyroid getThyroidByRid(@NonNull String rid) {
        k_2<Thyroid> builder = this.thyroidDao.b0();
        builder.M(ThyroidDao.Properties.Rid.b(rid)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    @Nullable
    public Thyroid getThyroidBySid(int sid) {
        k_2<Thyroid> builder = this.thyroidDao.b0();
        builder.M(ThyroidDao.Properties.Sid.b(sid)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    @NonNull
    public List<Thyroid> getThyroidsBySid(int sid) {
        k_2<Thyroid> builder = this.thyroidDao.b0();
        builder.M(ThyroidDao.Properties.Sid.b(sid)).e();
        builder.B(ThyroidDao.Properties.Isdelete);
        builder.E(ThyroidDao.Properties.Sync_time);
        return builder.v();
    }

    public long countThyroids() {
        k_2<Thyroid> builder = this.thyroidDao.b0();
        builder.M(ThyroidDao.Properties.Isdelete.l(1)).e();
        return builder.m();
    }

    public void updateThyroid(@NonNull Thyroid thyroid) {
        this.thyroidDao.K(thyroid);
    }

    public void updateThyroids(@NonNull List<Thyroid> list) {
        this.thyroidDao.L(list);
    }

    public void updateThyroidSync(@NonNull Thyroid thyroid) {
        thyroid.setSync_status(0);
        this.thyroidDao.K(thyroid);
        CrazyApplication.getInstance().dataChanged = true;
    }

    public void deleteThyroid(@NonNull Thyroid thyroid) {
        this.thyroidDao.g(thyroid);
        CrazyApplication.getInstance().dataChanged = true;
    }

    @Nullable
    public List<Thyroid> getThyroidsBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Thyroid> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                k_2<Thyroid> builder = this.thyroidDao.b0();
                builder.M(ThyroidDao.Properties.Sid.e(subList)).e();
                arrayList.addAll(builder.v());
            }
            return arrayList;
        }
        return null;
    }

    /**
     * Runs the duplicate cleanup through a reactive source. Errors go to DialogErrorObserver.
     */
    public void removeDuplicateRecordsAsync() {
        z_2.create(emitter -> repairSidData(emitter)).subscribe(new DialogErrorObserver());
    }

    /**
     * Pairs the entities and sids by index, so both lists must be the same size and in matching
     * order. On a mismatch it throws before anything is changed.
     */
    @NonNull
    public List<AntenatalFile> setAntenatalFileSids(@NonNull List<AntenatalFile> list, @NonNull List<Integer> sids) throws Exception {
        int size = list.size();
        if (size != sids.size()) {
            throw new ArrayIndexOutOfBoundsException("The entity classes's size is not equals the sids's size !");
        }
        for (int i = 0; i < size; i++) {
            list.get(i).setSid(sids.get(i).intValue());
        }
        saveAntenatalFileList(list);
        return list;
    }

    @NonNull
    public List<EarlyPregnancy> setEarlyPregnancySids(@NonNull List<EarlyPregnancy> list, @NonNull List<Integer> sids) throws Exception {
        int size = list.size();
        if (size != sids.size()) {
            throw new ArrayIndexOutOfBoundsException("The entity classes's size is not equals the sids's size !");
        }
        for (int i = 0; i < size; i++) {
            list.get(i).setSid(sids.get(i).intValue());
        }
        updateEarlyPregnancies(list);
        return list;
    }

    @NonNull
    public List<Baby> setBabySids(@NonNull List<Baby> list, @NonNull List<Integer> sids) throws Exception {
        int size = list.size();
        if (size != sids.size()) {
            throw new ArrayIndexOutOfBoundsException("The entity classes's size is not equals the sids's size !");
        }
        for (int i = 0; i < size; i++) {
            list.get(i).setSid(sids.get(i).intValue());
        }
        updateBabies(list);
        return list;
    }

    public List<Remark> setRemarkSids(@NonNull List<Remark> list, @NonNull List<Integer> sids) throws Exception {
        int size = list.size();
        if (size != sids.size()) {
            throw new ArrayIndexOutOfBoundsException("The entity classes's size is not equals the sids's size !");
        }
        for (int i = 0; i < size; i++) {
            list.get(i).setSid(sids.get(i).intValue());
        }
        updateRemarks(list);
        return list;
    }

    @NonNull
    public List<OvarianReserve> setOvarianReserveSids(@NonNull List<OvarianReserve> list, @NonNull List<Integer> sids) throws Exception {
        int size = list.size();
        if (size != sids.size()) {
            throw new ArrayIndexOutOfBoundsException("The entity classes's size is not equals the sids's size !");
        }
        for (int i = 0; i < size; i++) {
            list.get(i).setSid(sids.get(i).intValue());
        }
        updateOvarianReserves(list);
        return list;
    }

    @NonNull
    public List<Hormone> setHormoneSids(@NonNull List<Hormone> list, @NonNull List<Integer> sids) throws Exception {
        int size = list.size();
        if (size != sids.size()) {
            throw new ArrayIndexOutOfBoundsException("The entity classes's size is not equals the sids's size !");
        }
        for (int i = 0; i < size; i++) {
            list.get(i).setSid(sids.get(i).intValue());
        }
        updateHormones(list);
        return list;
    }

    @NonNull
    public List<Semen> setSemenSids(@NonNull List<Semen> list, @NonNull List<Integer> sids) throws Exception {
        int size = list.size();
        if (size != sids.size()) {
            throw new ArrayIndexOutOfBoundsException("The entity classes's size is not equals the sids's size !");
        }
        for (int i = 0; i < size; i++) {
            list.get(i).setSid(sids.get(i).intValue());
        }
        updateSemens(list);
        return list;
    }

    @NonNull
    public List<RestReport> setRestReportSids(@NonNull List<RestReport> list, @NonNull List<Integer> sids) throws Exception {
        int size = list.size();
        if (size != sids.size()) {
            throw new ArrayIndexOutOfBoundsException("The entity classes's size is not equals the sids's size !");
        }
        for (int i = 0; i < size; i++) {
            list.get(i).setSid(sids.get(i).intValue());
        }
        updateRestReports(list);
        return list;
    }

    @NonNull
    public List<Ovulation> setOvulationSids(@NonNull List<Ovulation> list, @NonNull List<Integer> sids) throws Exception {
        int size = list.size();
        if (size != sids.size()) {
            throw new ArrayIndexOutOfBoundsException("The entity classes's size is not equals the sids's size !");
        }
        for (int i = 0; i < size; i++) {
            list.get(i).setSid(sids.get(i).intValue());
        }
        updateOvulations(list);
        return list;
    }

    @NonNull
    public List<Sex> setSexSids(@NonNull List<Sex> list, @NonNull List<Integer> sids) throws Exception {
        int size = list.size();
        if (size != sids.size()) {
            throw new ArrayIndexOutOfBoundsException("The entity classes's size is not equals the sids's size !");
        }
        for (int i = 0; i < size; i++) {
            list.get(i).setSid(sids.get(i).intValue());
        }
        updateSexes(list);
        return list;
    }

    public void updateSexes(@NonNull List<Sex> list) {
        this.sexDao.L(list);
    }

    @NonNull
    public List<Thyroid> setThyroidSids(@NonNull List<Thyroid> list, @NonNull List<Integer> sids) throws Exception {
        int size = list.size();
        if (size != sids.size()) {
            throw new ArrayIndexOutOfBoundsException("The entity classes's size is not equals the sids's size !");
        }
        for (int i = 0; i < size; i++) {
            list.get(i).setSid(sids.get(i).intValue());
        }
        updateThyroids(list);
        return list;
    }

    public List<TestKit> setTestKitSids(@NonNull List<TestKit> list, @NonNull List<Integer> sids) throws Exception {
        int size = list.size();
        if (size != sids.size()) {
            throw new ArrayIndexOutOfBoundsException("The entity classes's size is not equals the sids's size !");
        }
        for (int i = 0; i < size; i++) {
            list.get(i).setSid(sids.get(i).intValue());
        }
        updateTestKits(list);
        return list;
    }

    @Deprecated
    @NonNull
    public List<Prenatal> setPrenatalSids(@NonNull List<Prenatal> list, @NonNull List<Integer> sids) throws Exception {
        int size = list.size();
        if (size != sids.size()) {
            throw new ArrayIndexOutOfBoundsException("The entity classes's size is not equals the sids's size !");
        }
        for (int i = 0; i < size; i++) {
            list.get(i).setSid(sids.get(i).intValue());
        }
        updatePrenatals(list);
        return list;
    }

    /**
     * Saves every message, then trims to the newest 100, then broadcasts. The broadcast comes last
     * so receivers read the trimmed state.
     */
    public final void syncCommonMessagesAndBroadcast(List<CommonMessage> list) {
        for (CommonMessage commonMessage : list) {
            saveCommonMessage(commonMessage);
        }
        processPendingCommonMessages();
        sendCommonMessageBroadcast();
    }

    @NonNull
    public List<Sex> getSexPendingSync() {
        k_2<Sex> builder = this.sexDao.b0();
        builder.M(SexDao.Properties.Sync_status.l(1)).e();
        return builder.v();
    }

    @Nullable
    public CommonMessage getCommonMessageByType(@NonNull String type) {
        k_2<CommonMessage> builder = this.commonMessageDao.b0().M(CommonMessageDao.Properties.Type.b(type));
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    /**
     * Excludes openim messages. page is 1-based, with newest dateline first.
     */
    @NonNull
    public List<CommonMessage> getCommonMessagesPage(int page, int pageSize) {
        return this.commonMessageDao.b0().M(CommonMessageDao.Properties.Type.l("openim")).z((page - 1) * pageSize).u(pageSize)
                .E(CommonMessageDao.Properties.Dateline).v();
    }

    /**
     * Finds the stored message for this one. Posts match on tid, and the listed types match on
     * type. An unknown type adds no filter, so the first row of the table is returned.
     */
    @Nullable
    public CommonMessage findCommonMessageByType(@NonNull CommonMessage commonMessage) {
        k_2<CommonMessage> builder = this.commonMessageDao.b0();
        String type = commonMessage.type;
        switch (type) {
            case "omnibus":
                builder.M(CommonMessageDao.Properties.Type.b("omnibus"));
                break;
            case "doctor":
                builder.M(CommonMessageDao.Properties.Type.b("doctor"));
                break;
            case "friend":
                builder.M(CommonMessageDao.Properties.Type.b("friend"));
                break;
            case "openim":
                builder.M(CommonMessageDao.Properties.Type.b("openim"));
                break;
            case "reward":
                builder.M(CommonMessageDao.Properties.Type.b("reward"));
                break;
            case "system":
                builder.M(CommonMessageDao.Properties.Type.b("system"));
                break;
            case "feedback":
                builder.M(CommonMessageDao.Properties.Type.b("feedback"));
                break;
            case "act":
                builder.M(CommonMessageDao.Properties.Type.b("act"));
                break;
            case "mate":
                builder.M(CommonMessageDao.Properties.Type.b("mate"));
                break;
            case "post":
                // post messages are matched by thread id instead of type
                builder.M(CommonMessageDao.Properties.Tid.b(commonMessage.tid));
                break;
            case "comic":
                builder.M(CommonMessageDao.Properties.Type.b("comic"));
                break;
            case "other":
                builder.M(CommonMessageDao.Properties.Type.b("other"));
                break;
            case "pintu":
                builder.M(CommonMessageDao.Properties.Type.b("pintu"));
                break;
            case "xiaofenshu":
                builder.M(CommonMessageDao.Properties.Type.b("xiaofenshu"));
                break;
            case "friendrequest":
                builder.M(CommonMessageDao.Properties.Type.b("friendrequest"));
                break;
            default:
                break;
        }
        return builder.v().size() > 0 ? builder.v().get(0) : null;
    }

    /**
     * Keeps one row per type, or per tid for posts, by reusing the stored id. An "act" message
     * with an unchanged dateline is skipped without writing.
     */
    public void saveCommonMessage(@NonNull CommonMessage commonMessage) {
        CommonMessage savedMessage = findCommonMessageByType(commonMessage);
        if (savedMessage != null) {
            // Assumes dateline is non-null for act messages.
            if (commonMessage.type.equals("act") && commonMessage.dateline.equals(savedMessage.dateline)) {
                return;
            }
            commonMessage.setId(savedMessage.id);
        }
        this.commonMessageDao.N(new CommonMessage[]{commonMessage});
    }

    public void saveCommonMessages(@NonNull CommonMessage commonMessage) {
        this.commonMessageDao.N(new CommonMessage[]{commonMessage});
    }

    /**
     * The work runs on a background scheduler. Errors are not handled here.
     */
    public void saveCommonMessagesAsync(@NonNull List<CommonMessage> list) {
        kb.a_2.R(() -> saveDetailMessagesAsync(list)).J0(wb.b_2.d()).F0();
    }

    /**
     * Runs in one session transaction. The details are inserted under the stored common message,
     * then its children get the new detail ids. Older details beyond the newest 100 are then
     * trimmed.
     */
    public void saveCommonMessageWithDetails(@Nullable final CommonMessage commonMessage, @Nullable final List<DetailMessage> list) {
        if (commonMessage != null && list != null) {
            daoSession.p(new Runnable() {
                public CommonMessage savedMessage = null;

                @Override
                public void run() {
                    // The common message must already be saved, or savedMessage is null and the
                    // loop throws.
                    savedMessage = DbNormalUtils.this.findCommonMessageByType(commonMessage);
                    for (DetailMessage detailMessage : list) {
                        detailMessage.setCommonMessageId(savedMessage.id);
                        getDetailMessageDao(DbNormalUtils.this).F(detailMessage);
                        List<Message> messages = detailMessage.message;
                        if (messages != null) {
                            for (Message message : messages) {
                                // The detail id is only valid after the insert above assigns it.
                                // Moving this before the insert would link children to a null id.
                                message.setDetailMessageId(detailMessage.id);
                                getMessageDao(DbNormalUtils.this).F(message);
                            }
                        }
                        if (detailMessage.getSingleQuote() != null) {
                            detailMessage.getSingleQuote().setDetailMessageId(detailMessage.id);
                            getQuoteDao(DbNormalUtils.this).F(detailMessage.getSingleQuote());
                        }
                    }
                    DbNormalUtils.deleteDetailMessagesOf(DbNormalUtils.this, commonMessage);
                    DbNormalUtils.this.sendDetailMessageBroadcast();
                }
            });
        }
    }

    /**
     * Saves or replaces each detail, then replaces its message rows wholesale. Old rows are
     * deleted before the new ones are written, so nothing is left over from a shorter list.
     */
    public void saveDetailMessageTree(@Nullable List<DetailMessage> list) {
        if (!Tools.isNotEmpty(list)) {
            return;
        }
        this.detailMessageDao.L(list);
        for (DetailMessage detailMessage : list) {
            List<Message> oldMessages = this.messageDao.b0().M(MessageDao.Properties.DetailMessageId.b(detailMessage.id)).v();
            this.messageDao.m(oldMessages);
            if (Tools.isNotEmpty(detailMessage.message)) {
                for (Message message : detailMessage.message) {
                    message.setDetailMessageId(detailMessage.id);
                }
                this.messageDao.L(detailMessage.message);
            }
        }
    }

    /**
     * Deletes the children held on each entity before the details. Rows that are only in the
     * database and not loaded into the entity are not removed.
     */
    public void deleteDetailMessageTree(@Nullable List<DetailMessage> list) {
        if (list != null && !list.isEmpty()) {
            for (DetailMessage detailMessage : list) {
                List<Message> message = detailMessage.getMessage();
                Quote singleQuote = detailMessage.getSingleQuote();
                if (message != null) {
                    this.messageDao.m(message);
                }
                if (singleQuote != null) {
                    this.quoteDao.n(new Quote[]{singleQuote});
                }
            }
            this.detailMessageDao.m(list);
        }
    }

    // keeps the first record of each sid and deletes the other duplicates
    public final void repairSidData(b0_2 emitter) throws Exception {
        // For each positive sid, index 0 of the by-sid list is kept. That list is ordered with
        // non-deleted rows first and the newest sync_time first. Rows with sid 0 or below are
        // never deduplicated.
        Iterator<Baby> iterator = getBabiesGroupedBySid().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Baby next = iterator.next();
            if (next.getSid() > 0) {
                List<Baby> babiesBySid = getBabiesBySid(next.getSid());
                int size = babiesBySid.size();
                if (size > 1) {
                    for (int i = 1; i < size; i++) {
                        deleteBaby(babiesBySid.get(i));
                    }
                }
            }
        }
        for (EarlyPregnancy earlyPregnancy : getEarlyPregnanciesGroupedBySid()) {
            if (earlyPregnancy.getSid() > 0) {
                List<EarlyPregnancy> earlyPregnanciesBySid = getEarlyPregnanciesBySid(earlyPregnancy.getSid());
                int size = earlyPregnanciesBySid.size();
                if (size > 1) {
                    for (int i = 1; i < size; i++) {
                        deleteEarlyPregnancy(earlyPregnanciesBySid.get(i));
                    }
                }
            }
        }
        for (Hormone hormone : getHormonesGroupedBySid()) {
            if (hormone.getSid() > 0) {
                List<Hormone> hormonesBySid = getHormonesBySid(hormone.getSid());
                int size = hormonesBySid.size();
                if (size > 1) {
                    for (int i = 1; i < size; i++) {
                        deleteHormone(hormonesBySid.get(i));
                    }
                }
            }
        }
        for (OvarianReserve ovarianReserve : getOvarianReservesGroupedBySid()) {
            if (ovarianReserve.getSid() > 0) {
                List<OvarianReserve> ovarianReservesBySid = getOvarianReservesBySid(ovarianReserve.getSid());
                int size = ovarianReservesBySid.size();
                if (size > 1) {
                    for (int i = 1; i < size; i++) {
                        deleteOvarianReserve(ovarianReservesBySid.get(i));
                    }
                }
            }
        }
        for (Ovulation ovulation : getOvulationsGroupedBySid()) {
            if (ovulation.getSid() > 0) {
                List<Ovulation> ovulationsBySid = getOvulationsBySid(ovulation.getSid());
                int size = ovulationsBySid.size();
                if (size > 1) {
                    for (int i = 1; i < size; i++) {
                        deleteOvulation(ovulationsBySid.get(i));
                    }
                }
            }
        }
        for (RestReport restReport : getRestReportsGroupedBySid()) {
            if (restReport.getSid() > 0) {
                List<RestReport> restReportsBySid = getRestReportsBySid(restReport.getSid());
                int size = restReportsBySid.size();
                if (size > 1) {
                    for (int i = 1; i < size; i++) {
                        deleteRestReport(restReportsBySid.get(i));
                    }
                }
            }
        }
        for (Semen semen : getSemenGroupedBySid()) {
            if (semen.getSid() > 0) {
                List<Semen> semenBySid = getSemenBySid(semen.getSid());
                int size = semenBySid.size();
                if (size > 1) {
                    for (int i = 1; i < size; i++) {
                        deleteSemen(semenBySid.get(i));
                    }
                }
            }
        }
        for (Sex sex : getSexesGroupedBySid()) {
            if (sex.getSid() > 0) {
                List<Sex> sexesBySid = getSexesBySid(sex.getSid());
                int size = sexesBySid.size();
                if (size > 1) {
                    for (int i = 1; i < size; i++) {
                        deleteSex(sexesBySid.get(i));
                    }
                }
            }
        }
        for (TestKit testKit : getTestKitsGroupedBySid()) {
            if (testKit.getSid() > 0) {
                List<TestKit> testKitsBySid = getTestKitsBySid(testKit.getSid());
                int size = testKitsBySid.size();
                if (size > 1) {
                    for (int i = 1; i < size; i++) {
                        deleteTestKit(testKitsBySid.get(i));
                    }
                }
            }
        }
        for (Thyroid thyroid : getThyroidsGroupedBySid()) {
            if (thyroid.getSid() > 0) {
                List<Thyroid> thyroidsBySid = getThyroidsBySid(thyroid.getSid());
                int size = thyroidsBySid.size();
                if (size > 1) {
                    for (int i = 1; i < size; i++) {
                        deleteThyroid(thyroidsBySid.get(i));
                    }
                }
            }
        }
        for (Remark remark : getRemarksGroupedBySid()) {
            if (remark.getSid() > 0) {
                List<Remark> remarksBySid = getRemarksBySid(remark.getSid());
                int size = remarksBySid.size();
                if (size > 1) {
                    for (int i = 1; i < size; i++) {
                        deleteRemark(remarksBySid.get(i));
                    }
                }
            }
        }
        // Emits once after all tables are processed, so the observer can tell the repair is done.
        emitter.onNext(0);
        emitter.onComplete();
    }

    // keeps the newest 100 common messages and deletes the rest
    public final void processPendingCommonMessages() {
        k_2<CommonMessage> builder = this.commonMessageDao.b0();
        // A limit of Integer.MAX_VALUE makes the offset usable. The 100 newest rows by dateline
        // are skipped, and everything older is returned for deletion.
        builder.u(Integer.MAX_VALUE).z(100).E(CommonMessageDao.Properties.Dateline);
        final List<CommonMessage> list = builder.v();
        // Runs inside a session transaction, so the details and their parent messages are removed
        // together.
        daoSession.p(() -> deleteCommonMessagesWithDetails(list));
    }

    public final void deleteCommonMessagesWithDetails(List<CommonMessage> list) {
        for (CommonMessage commonMessage : list) {
            deleteDetailMessagesAsync(commonMessage);
        }
        this.commonMessageDao.m(list);
    }

    // keeps the newest 100 non-first detail messages of the common message and deletes the rest
    public final void deleteDetailMessagesAsync(@NonNull CommonMessage commonMessage) {
        // Only non-first details are trimmed. The "first" detail always survives, along with the
        // 100 newest.
        k_2<DetailMessage> builder = this.detailMessageDao.b0();
        builder.M(DetailMessageDao.Properties.CommonMessageId.b(commonMessage.getId()), DetailMessageDao.Properties.First.b(0))
                .u(Integer.MAX_VALUE).z(100).E(DetailMessageDao.Properties.Dateline);
        final List<DetailMessage> list = builder.v();
        daoSession.p(() -> deleteDetailMessagesWithQuotes(list));
    }

    public static void deleteDetailMessagesOf(DbNormalUtils dbNormalUtils, CommonMessage commonMessage) {
        dbNormalUtils.deleteDetailMessagesAsync(commonMessage);
    }

    public final void deleteDetailMessagesWithQuotes(List<DetailMessage> list) {
        for (DetailMessage detailMessage : list) {
            List<Message> message = detailMessage.getMessage();
            Quote singleQuote = detailMessage.getSingleQuote();
            if (message != null) {
                this.messageDao.m(message);
            }
            if (singleQuote != null) {
                this.quoteDao.n(new Quote[]{singleQuote});
            }
        }
        this.detailMessageDao.m(list);
    }

    public static MessageDao getMessageDao(DbNormalUtils dbNormalUtils) {
        return dbNormalUtils.messageDao;
    }

    public static QuoteDao getQuoteDao(DbNormalUtils dbNormalUtils) {
        return dbNormalUtils.quoteDao;
    }

    public static DetailMessageDao getDetailMessageDao(DbNormalUtils dbNormalUtils) {
        return dbNormalUtils.detailMessageDao;
    }

    public final void saveDetailMessagesAsync(final List<CommonMessage> list) throws Exception {
        // Wraps the whole save, trim and broadcast sequence in one transaction.
        daoSession.p(() -> syncCommonMessagesAndBroadcast(list));
    }

    public void deletePregnancy(@NonNull Pregnancy pregnancy) {
        this.pregnancyDao.g(pregnancy);
        CrazyApplication.getInstance().dataChanged = true;
    }

    public void updatePregnancySync(@NonNull Pregnancy pregnancy) {
        pregnancy.setSync_status(0);
        this.pregnancyDao.K(pregnancy);
        CrazyApplication.getInstance().dataChanged = true;
    }

    @Deprecated
    public void updatePrenatal(@NonNull Prenatal prenatal) {
        this.prenatalDao.K(prenatal);
    }

    @Deprecated
    public void updatePrenatals(@NonNull List<Prenatal> list) {
        this.prenatalDao.L(list);
    }

    @Deprecated
    @Nullable
    public Prenatal getPrenatalByRid(@NonNull String rid) {
        k_2<Prenatal> builder = this.prenatalDao.b0();
        builder.M(PrenatalDao.Properties.Rid.b(rid)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    @Deprecated
    @Nullable
    public Prenatal getPrenatalBySid(int sid) {
        k_2<Prenatal> builder = this.prenatalDao.b0();
        builder.M(PrenatalDao.Properties.Sid.b(sid)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    @Deprecated
    @Nullable
    public List<Prenatal> getPrenatalsBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Prenatal> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                k_2<Prenatal> builder = this.prenatalDao.b0();
                builder.M(PrenatalDao.Properties.Sid.e(subList)).e();
                arrayList.addAll(builder.v());
            }
            return arrayList;
        }
        return null;
    }

    @Deprecated
    @NonNull
    public List<Prenatal> getPrenatalsPendingSync() {
        k_2<Prenatal> builder = this.prenatalDao.b0();
        builder.M(PrenatalDao.Properties.Sync_status.l(1)).e();
        return builder.v();
    }

    public void updatePregnancies(@NonNull List<Pregnancy> list) {
        this.pregnancyDao.L(list);
    }

    public void updatePregnancy(@NonNull Pregnancy pregnancy) {
        this.pregnancyDao.K(pregnancy);
    }

    @Nullable
    public Pregnancy getPregnancyOnDay(long time) {
        k_2<Pregnancy> builder = this.pregnancyDao.b0();
        builder.M(PregnancyDao.Properties.Date.a(DateUtils.startOfDayEpochSeconds(time), DateUtils.startOfDayEpochSeconds(time) + 86399)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    /**
     * Same query as getPregnancyOnDay.
     */
    @Nullable
    public Pregnancy getPregnancyForDay(long time) {
        k_2<Pregnancy> builder = this.pregnancyDao.b0();
        builder.M(PregnancyDao.Properties.Date.a(DateUtils.startOfDayEpochSeconds(time), DateUtils.startOfDayEpochSeconds(time) + 86399)).e();
        if (builder.v().isEmpty()) {
            return null;
        }
        return builder.v().get(0);
    }

    /**
     * The values are treated as dates, not sids. Each batch becomes a day range from its earliest
     * to its latest entry.
     */
    @Nullable
    public List<Pregnancy> getPregnanciesBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Pregnancy> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                k_2<Pregnancy> builder = this.pregnancyDao.b0();
                builder.M(PregnancyDao.Properties.Date.a(DateUtils.startOfDayEpochSeconds(Collections.min(subList).intValue()), DateUtils.startOfDayEpochSeconds(Collections.max(subList).intValue()) + 86399)).e();
                arrayList.addAll(builder.v());
            }
            return arrayList;
        }
        return null;
    }

    @NonNull
    public List<Pregnancy> getPregnanciesPendingSync() {
        k_2<Pregnancy> builder = this.pregnancyDao.b0();
        builder.M(PregnancyDao.Properties.Sync_status.l(1)).e();
        return builder.v();
    }

    // number of chunks needed to keep each IN clause within the SQLite variable limit
    public final <T> int getBatchCount(List<T> list) {
        return (int) Math.ceil(list.size() / 999.0f);
    }

    @Nullable
    public Pregnancy getLatestPregnancy() {
        k_2<Pregnancy> builder = this.pregnancyDao.b0();
        builder.E(PregnancyDao.Properties.Id);
        builder.M(PregnancyDao.Properties.Isdelete.l(1));
        builder.u(1);
        return builder.K();
    }

    public final List<Calendar> sortCalendars(@NonNull List<Calendar> list) {
        Collections.sort(list, (calendar, other) -> compareCalendarDate(calendar, other));
        return list;
    }

    public final List<Sex> sortSexes(@NonNull List<Sex> sexes) {
        Collections.sort(sexes, (sex, other) -> compareSexDate(sex, other));
        return sexes;
    }

    public final List<Temperature> sortTemperatures(@NonNull List<Temperature> list) {
        Collections.sort(list, (temperature, other) -> compareTemperatureDate(temperature, other));
        return list;
    }

    /**
     * Any zero date returns -1 whichever argument it is in. This breaks the sort contract, so
     * lists holding undated rows may sort inconsistently, and the sort can throw. The subtraction
     * can overflow for dates far apart.
     */
    public static int compareCalendarDate(Calendar calendar, Calendar calendar2) {
        if (calendar.getDate() == 0 || calendar2.getDate() == 0) {
            return -1;
        }
        return calendar.getDate() - calendar2.getDate();
    }

    /**
     * Long.compare avoids the overflow that subtraction could cause.
     */
    public static int compareSexDate(Sex sex, Sex sex2) {
        return Long.compare(sex.getDate(), sex2.getDate());
    }

    /**
     * Same zero-date rule as compareCalendarDate.
     */
    public static int compareTemperatureDate(Temperature temperature, Temperature temperature2) {
        if (temperature.getDate() == 0 || temperature2.getDate() == 0) {
            return -1;
        }
        return temperature.getDate() - temperature2.getDate();
    }
}
