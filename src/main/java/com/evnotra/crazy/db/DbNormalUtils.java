/*
 * Local SQLite storage, through greenDAO, for one signed-in user's records: cycle days,
 * temperatures, scans, test and report records, babies, to-dos, drafts and a message tree, with
 * one database file per uid. getInstance names the file after the uid kept in SPUtil, reopens the
 * shared static master and session when that uid changes, and copies each session DAO into fields
 * of a fresh instance; the other methods work through those fields or the static session. Most
 * record types share a pattern: the syncing edits set Sync_status to 0 and raise
 * CrazyApplication's dataChanged flag, and pending-sync queries take rows whose Sync_status is not
 * 1. Soft deletes set Isdelete to 1, and the purge methods hard-delete rows whose status is 2.
 * Long sid or date lists are queried in batches, and common messages, detail messages, message
 * lines and quotes are saved, trimmed and broadcast as one tree.
 */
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
import util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import com.evnotra.crazy.entity.CommonMessage;

public class DbNormalUtils {
    /**
     * Application context stored by the first getInstance call and never replaced; the two
     * broadcasts and the on-demand OpenIM DAO read it, so they need getInstance to have run first.
     */
    public static Context appContext;
    /**
     * The shared instance. getInstance sets it back to null whenever the stored uid changes, and
     * the next block builds a new one whose DAO fields point at the new user's file.
     */
    public static DbNormalUtils instance;
    /**
     * Helper for the file named by dbName. getDaoMaster replaces it only when daoMaster is null,
     * which after a uid change is always the case.
     */
    public static DaoMaster.DatabaseHelper openHelper;
    /**
     * Current database file name: "uid" followed by the uid from SPUtil. getInstance compares it
     * with that expected name on every call and, when they differ, renames it and clears instance,
     * session and master.
     */
    public static String dbName = "uid";
    /**
     * Session shared by all instances. getDaoSession builds it lazily, and the to-do methods, the
     * runInTx calls and insertRecord use it directly instead of the instance's DAO fields.
     */
    public static DaoSession daoSession;
    /**
     * Master over the writable database of dbName; it is null until getDaoMaster runs and again
     * after a uid change.
     */
    public static DaoMaster daoMaster;
    /**
     * Preferences helper fetched again on every getInstance call; notifyDataChanged depends on it
     * having been set there.
     */
    public static SPUtil spUtil;
    public static final String TAG = "DbNormalUtils";
    /**
     * These DAO fields are copied from the session once, in getInstance, and stay bound to the
     * database that was open at that moment.
     */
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
     * Seconds from a day start to that day's last second: 24 × 60 × 60 − 1 = 86399. Only
     * getEarlyPregnanciesOnDay uses the constant; the other day-range queries write 86399 as a
     * literal.
     */
    public static final int END_OF_DAY_OFFSET = 86399;
    /**
     * Equals the batch size that the By-sids and By-dates lookups use when they split long lists
     * into separate queries.
     */
    public static final int MAX_IN_CLAUSE_SIZE = 999;

    /**
     * Opens the database lazily. The first call builds a DbUpgradeHelper for the current dbName
     * and wraps its writable database; later calls return the cached master whatever context they
     * pass.
     */
    public static DaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {
            // dbName is read at this point, so getInstance must rename it before clearing
            // daoMaster; otherwise the old user's file would be reopened.
            openHelper = new DbUpgradeHelper(context, dbName, null);
            DebugLog.logVerboseWithTag(TAG, "DbName : " + dbName);
            // getWritableDatabase opens or creates the file and lets the helper run its create or
            // upgrade steps before the master exists.
            daoMaster = new DaoMaster(openHelper.getWritableDatabase());
        }
        return daoMaster;
    }

    /**
     * Returns the cached session or builds one from the master. After a uid change both are null,
     * so this chain opens the new user's file.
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
     * runs under the class lock, so threads racing on a uid change cannot mix sessions.
     */
    public static synchronized DbNormalUtils getInstance(Context context) {
        // spUtil is reassigned on every call, so notifyDataChanged always sees the helper from the
        // latest getInstance call.
        spUtil = SPUtil.getInstance();
        // Example: a switch from uid 5 to uid 7 turns dbName from "uid5" into "uid7". openHelper
        // is left in place here, but getDaoMaster replaces it because daoMaster is now null.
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
                    // Only the application context is kept, and only once, so every later rebuild
                    // after a uid change reuses that first context.
                    if (appContext == null) {
                        appContext = context.getApplicationContext();
                    }
                    // Each DAO below comes from the session of the current dbName; an instance
                    // kept by a caller across a uid switch keeps writing to the old file.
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

    /**
     * Returns the static name, so an instance created before a uid switch reports the new user's
     * file even though its DAOs still use the old one.
     */
    public String getDbName() {
        return dbName;
    }

    /**
     * Removes every row from 15 tables through deleteAll. Drafts, InitPersonal, EarlyPregnancy,
     * Hormone, CommonMessage, RestReport, Baby, AntenatalFile and to-do rows are kept, and no
     * change flag is raised.
     */
    public void clearAllDaoCaches() {
        this.temperatureDao.deleteAll();
        this.bscanDao.deleteAll();
        this.calendarDao.deleteAll();
        this.prenatalDao.deleteAll();
        this.ovulationDao.deleteAll();
        this.sexDao.deleteAll();
        this.remarkDao.deleteAll();
        this.testKitDao.deleteAll();
        this.detailMessageDao.deleteAll();
        this.messageDao.deleteAll();
        this.quoteDao.deleteAll();
        this.pregnancyDao.deleteAll();
        this.ovarianReserveDao.deleteAll();
        this.semenDao.deleteAll();
        this.thyroidDao.deleteAll();
    }

    /**
     * Inserts the draft or replaces the row with the same key, then hands back the same object;
     * for a new row greenDAO sets the object's key after the insert.
     */
    @NonNull
    public DraftPost saveDraftPost(@NonNull DraftPost draftPost) {
        this.draftPostDao.insertOrReplace(draftPost);
        return draftPost;
    }

    @NonNull
    public DraftReply saveDraftReply(@NonNull DraftReply draftReply) {
        this.draftReplyDao.insertOrReplace(draftReply);
        return draftReply;
    }

    /**
     * Every draft post in the DAO's default order, with no filter on any field.
     */
    @Nonnull
    public List<DraftPost> getDraftPosts() {
        return this.draftPostDao.loadAll();
    }

    /**
     * SQL count over the whole draft table.
     */
    public long getDraftPostCount() {
        return this.draftPostDao.count();
    }

    /**
     * The delete runs as SQL without detaching: entity objects already loaded into the session's
     * identity scope stay cached after their row is gone.
     */
    public void deleteDraftPostById(long id) {
        this.draftPostDao.queryBuilder().where(DraftPostDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Same SQL delete as deleteDraftPostById, keyed on the reply's own id, so the argument must
     * carry its stored id.
     */
    public void deleteDraftReply(@NonNull DraftReply draftReply) {
        this.draftReplyDao.queryBuilder().where(DraftReplyDao.Properties.Id.eq(draftReply.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Matches on the primary key, so at most one row can come back; the CreateDate ordering then
     * changes nothing. With no match the result is null.
     */
    @Nullable
    public DraftReply getDraftReplyById(long id) {
        QueryBuilder<DraftReply> builder = this.draftReplyDao.queryBuilder();
        builder.where(DraftReplyDao.Properties.Id.eq(id)).orderDesc(DraftReplyDao.Properties.CreateDate).build();
        if (builder.list().size() > 0) {
            return builder.list().get(0);
        }
        return null;
    }

    /**
     * Upsert keyed on the row id. getInitPersonal reads only the first row that loadAll returns,
     * so one row per user is assumed.
     */
    public void saveInitPersonal(@NonNull InitPersonal initPersonal) {
        this.initPersonalDao.insertOrReplace(initPersonal);
    }

    public void clearInitPersonalCache() {
        this.initPersonalDao.deleteAll();
    }

    /**
     * Plain insert: a row with the same key already stored makes the SQLite insert fail.
     */
    public void insertInitPersonal(@NonNull InitPersonal initPersonal) {
        this.initPersonalDao.insert(initPersonal);
    }

    /**
     * Treats the table as holding one profile: the first row that loadAll returns, or null when
     * the table is empty.
     */
    @Nullable
    public InitPersonal getInitPersonal() {
        List<InitPersonal> list = this.initPersonalDao.loadAll();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Same row as getInitPersonal, but null unless days is positive: a stored days of 0 or -3
     * gives null, while 28 returns the row.
     */
    @Nullable
    public InitPersonal getValidInitPersonal() {
        InitPersonal initPersonal = getInitPersonal();
        if (initPersonal == null || initPersonal.getDays() <= 0) {
            return null;
        }
        return initPersonal;
    }

    /**
     * Rows with exactly that status, newest Date first. Soft-deleted rows are not filtered out
     * here, which is why getFirstPeriodStart checks Isdelete itself.
     */
    @NonNull
    public List<Calendar> getCalendarsByStatus(int status) {
        QueryBuilder<Calendar> builder = this.calendarDao.queryBuilder();
        builder.where(CalendarDao.Properties.Status.eq(status)).orderDesc(CalendarDao.Properties.Date);
        return builder.list();
    }

    /**
     * Rows with a non-zero Weight that are not soft-deleted; descending chooses newest-first,
     * otherwise oldest-first. list() builds the query again, so the ordering set after build()
     * still applies.
     */
    @NonNull
    public List<Calendar> getCalendarsWithWeight(boolean descending) {
        QueryBuilder<Calendar> builder = this.calendarDao.queryBuilder();
        builder.where(CalendarDao.Properties.Weight.notEq(0), CalendarDao.Properties.Isdelete.notEq(1)).build();
        if (descending) {
            builder.orderDesc(CalendarDao.Properties.Date);
        } else {
            builder.orderAsc(CalendarDao.Properties.Date);
        }
        return builder.list();
    }

    /**
     * Every row of one sid, deleted ones included. Lower Isdelete values come first, so live rows
     * (0) lead deleted ones (1), and within each group the latest Sync_time leads; repairSidData
     * keeps index 0 of this order.
     */
    @NonNull
    public List<EarlyPregnancy> getEarlyPregnanciesBySid(int sid) {
        QueryBuilder<EarlyPregnancy> builder = this.earlyPregnancyDao.queryBuilder();
        builder.where(EarlyPregnancyDao.Properties.Sid.eq(sid)).build();
        builder.orderAsc(EarlyPregnancyDao.Properties.Isdelete);
        builder.orderDesc(EarlyPregnancyDao.Properties.Sync_time);
        return builder.list();
    }

    /**
     * Non-deleted hormone reports, latest Date first; among reports of the same Date the higher Id
     * comes first.
     */
    @NonNull
    public List<Hormone> getHormonesOrdered() {
        QueryBuilder<Hormone> builder = this.hormoneDao.queryBuilder();
        builder.where(HormoneDao.Properties.Isdelete.notEq(1)).build();
        builder.orderDesc(HormoneDao.Properties.Date, HormoneDao.Properties.Id);
        return builder.list();
    }

    /**
     * Empties the whole Sex table rather than a cache, then raises the app's dataChanged flag.
     */
    public void clearSexCache() {
        this.sexDao.deleteAll();
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * The StringCondition text is appended after WHERE, giving "WHERE 1 GROUP BY <sid column>", so
     * SQLite returns one row per distinct sid. Which row of a group comes back is not set by the
     * query; repairSidData only reads its sid.
     */
    public List<RestReport> getRestReportsGroupedBySid() {
        QueryBuilder builder = this.restReportDao.queryBuilder();
        builder.where(new WhereCondition.StringCondition("1 GROUP BY " + RestReportDao.Properties.Sid.columnName)).build();
        return builder.list();
    }

    /**
     * One row per distinct test-kit sid, through the same WHERE 1 GROUP BY text.
     */
    public List<TestKit> getTestKitsGroupedBySid() {
        QueryBuilder builder = this.testKitDao.queryBuilder();
        builder.where(new WhereCondition.StringCondition("1 GROUP BY " + TestKitDao.Properties.Sid.columnName)).build();
        return builder.list();
    }

    /**
     * One row per distinct hormone sid; the raw QueryBuilder makes this list unchecked.
     */
    public List<Hormone> getHormonesGroupedBySid() {
        QueryBuilder builder = this.hormoneDao.queryBuilder();
        builder.where(new WhereCondition.StringCondition("1 GROUP BY " + HormoneDao.Properties.Sid.columnName)).build();
        return builder.list();
    }

    public List<EarlyPregnancy> getEarlyPregnanciesGroupedBySid() {
        QueryBuilder builder = this.earlyPregnancyDao.queryBuilder();
        builder.where(new WhereCondition.StringCondition("1 GROUP BY " + EarlyPregnancyDao.Properties.Sid.columnName)).build();
        return builder.list();
    }

    public List<OvarianReserve> getOvarianReservesGroupedBySid() {
        QueryBuilder builder = this.ovarianReserveDao.queryBuilder();
        builder.where(new WhereCondition.StringCondition("1 GROUP BY " + OvarianReserveDao.Properties.Sid.columnName)).build();
        return builder.list();
    }

    /**
     * Deprecated but still built the same way: one Prenatal row per distinct sid.
     */
    @Deprecated
    public List<Prenatal> getPrenatalsGroupedBySid() {
        QueryBuilder builder = this.prenatalDao.queryBuilder();
        builder.where(new WhereCondition.StringCondition("1 GROUP BY " + PrenatalDao.Properties.Sid.columnName)).build();
        return builder.list();
    }

    public List<Sex> getSexesGroupedBySid() {
        QueryBuilder builder = this.sexDao.queryBuilder();
        builder.where(new WhereCondition.StringCondition("1 GROUP BY " + SexDao.Properties.Sid.columnName)).build();
        return builder.list();
    }

    public List<Thyroid> getThyroidsGroupedBySid() {
        QueryBuilder builder = this.thyroidDao.queryBuilder();
        builder.where(new WhereCondition.StringCondition("1 GROUP BY " + ThyroidDao.Properties.Sid.columnName)).build();
        return builder.list();
    }

    public List<Remark> getRemarksGroupedBySid() {
        QueryBuilder builder = this.remarkDao.queryBuilder();
        builder.where(new WhereCondition.StringCondition("1 GROUP BY " + RemarkDao.Properties.Sid.columnName)).build();
        return builder.list();
    }

    public List<Semen> getSemenGroupedBySid() {
        QueryBuilder builder = this.semenDao.queryBuilder();
        builder.where(new WhereCondition.StringCondition("1 GROUP BY " + SemenDao.Properties.Sid.columnName)).build();
        return builder.list();
    }

    /**
     * Non-deleted temperatures, ordered in memory by sortTemperatures rather than by SQL, so
     * compareTemperatureDate's handling of zero dates applies.
     */
    @NonNull
    public List<Temperature> getTemperaturesOrdered() {
        QueryBuilder<Temperature> builder = this.temperatureDao.queryBuilder();
        builder.where(TemperatureDao.Properties.Isdelete.notEq(1)).build();
        return sortTemperatures(builder.list());
    }

    /**
     * Only soft-deleted temperatures (Isdelete 1), sorted in memory the same way.
     */
    @NonNull
    public List<Temperature> getDeletedTemperatures() {
        QueryBuilder<Temperature> builder = this.temperatureDao.queryBuilder();
        builder.where(TemperatureDao.Properties.Isdelete.eq(1)).build();
        return sortTemperatures(builder.list());
    }

    /**
     * Both bounds go through DateUtils.startOfDayEpochSeconds, and 86399 is added to the upper one
     * so the last day counts whole: with an end day start of 864000, rows dated up to 950399
     * match.
     */
    @NonNull
    public List<Temperature> getTemperaturesInRange(long start, long end) {
        long startDay = DateUtils.startOfDayEpochSeconds(start);
        long endDay = DateUtils.startOfDayEpochSeconds(end);
        QueryBuilder<Temperature> builder = this.temperatureDao.queryBuilder();
        builder.where(TemperatureDao.Properties.Date.between(startDay, endDay + 86399), TemperatureDao.Properties.Isdelete.notEq(1)).build();
        builder.orderAsc(TemperatureDao.Properties.Date);
        return builder.list();
    }

    /**
     * Oldest Date first. limit(1) keeps unique() from throwing when several rows qualify; with no
     * non-deleted row it returns null.
     */
    @Nullable
    public Temperature getFirstTemperature() {
        QueryBuilder<Temperature> builder = this.temperatureDao.queryBuilder();
        builder.orderAsc(TemperatureDao.Properties.Date);
        builder.where(TemperatureDao.Properties.Isdelete.notEq(1));
        builder.limit(1);
        return builder.unique();
    }

    /**
     * Same whole-day range as getTemperaturesInRange, but only rows with a positive Temperature
     * value are counted, and count() runs without loading any rows.
     */
    public long countTemperaturesInRange(long start, long end) {
        long startDay = DateUtils.startOfDayEpochSeconds(start);
        long endDay = DateUtils.startOfDayEpochSeconds(end);
        QueryBuilder<Temperature> builder = this.temperatureDao.queryBuilder();
        builder.where(TemperatureDao.Properties.Date.between(startDay, endDay + 86399), TemperatureDao.Properties.Isdelete.notEq(1), TemperatureDao.Properties.Temperature.gt(0)).build();
        return builder.count();
    }

    /**
     * Primary-key lookup that ignores Isdelete, so a soft-deleted row is still returned.
     */
    @Nullable
    public Temperature getTemperatureById(long id) {
        QueryBuilder<Temperature> builder = this.temperatureDao.queryBuilder();
        builder.where(TemperatureDao.Properties.Id.eq(id)).build();
        List<Temperature> list = builder.list();
        if (list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * First non-deleted row whose Date lies within 86399 seconds after the day start, in the DAO's
     * default order; null when the day has none.
     */
    @Nullable
    public Temperature getTemperatureOnDay(long time) {
        long startDay = DateUtils.startOfDayEpochSeconds(time);
        QueryBuilder<Temperature> builder = this.temperatureDao.queryBuilder();
        builder.where(TemperatureDao.Properties.Date.between(startDay, startDay + 86399), TemperatureDao.Properties.Isdelete.notEq(1)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    /**
     * Never null. When the day has no live row, the value is read from the fresh, unsaved
     * Temperature that getTemperatureOrNew builds; the day-start helper runs here and again inside
     * getTemperatureOrNew.
     */
    public double getTemperatureValue(long time) {
        return getTemperatureOrNew(DateUtils.startOfDayEpochSeconds(time)).getTemperature();
    }

    /**
     * Rows whose Sync_status is anything but 1. Isdelete is not filtered, so soft-deleted rows are
     * included.
     */
    @NonNull
    public List<Temperature> getTemperaturesPendingSync() {
        QueryBuilder<Temperature> builder = this.temperatureDao.queryBuilder();
        builder.where(TemperatureDao.Properties.Sync_status.notEq(1)).build();
        return builder.list();
    }

    /**
     * Non-deleted B-scans, newest Date first.
     */
    @NonNull
    public List<Bscan> getBscansSortedByDate() {
        QueryBuilder<Bscan> builder = this.bscanDao.queryBuilder();
        builder.where(BscanDao.Properties.Isdelete.notEq(1)).build();
        builder.orderDesc(BscanDao.Properties.Date);
        return builder.list();
    }

    /**
     * Non-deleted B-scans, oldest Date first.
     */
    @NonNull
    public List<Bscan> getBscansByDateAscending() {
        QueryBuilder<Bscan> builder = this.bscanDao.queryBuilder();
        builder.where(BscanDao.Properties.Isdelete.notEq(1)).build();
        builder.orderAsc(BscanDao.Properties.Date);
        return builder.list();
    }

    /**
     * First non-deleted B-scan of the day in default order. getAnyBscanOnDay below differs only in
     * also matching soft-deleted rows.
     */
    @Nullable
    public Bscan getBscanOnDay(long time) {
        QueryBuilder<Bscan> builder = this.bscanDao.queryBuilder();
        builder.where(BscanDao.Properties.Date.between(DateUtils.startOfDayEpochSeconds(time), DateUtils.startOfDayEpochSeconds(time) + 86399), BscanDao.Properties.Isdelete.notEq(1)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    @Nullable
    public Bscan getAnyBscanOnDay(long time) {
        QueryBuilder<Bscan> builder = this.bscanDao.queryBuilder();
        builder.where(BscanDao.Properties.Date.between(DateUtils.startOfDayEpochSeconds(time), DateUtils.startOfDayEpochSeconds(time) + 86399)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    /**
     * A null or empty picUrl returns null without querying; otherwise an exact Picurl match,
     * deleted rows included.
     */
    @Nullable
    public Bscan getBscanByPicUrl(@Nullable String picUrl) {
        if (TextUtils.isEmpty(picUrl)) {
            return null;
        }
        QueryBuilder<Bscan> builder = this.bscanDao.queryBuilder();
        builder.where(BscanDao.Properties.Picurl.eq(picUrl)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    /**
     * Every non-deleted B-scan of the day, in the DAO's default order.
     */
    @NonNull
    public List<Bscan> getBscansOnDay(long time) {
        QueryBuilder<Bscan> builder = this.bscanDao.queryBuilder();
        builder.where(BscanDao.Properties.Date.between(DateUtils.startOfDayEpochSeconds(time), DateUtils.startOfDayEpochSeconds(time) + 86399), BscanDao.Properties.Isdelete.notEq(1)).build();
        return builder.list();
    }

    /**
     * The same non-deleted filter in one chained call, with no ordering.
     */
    @NonNull
    public List<Bscan> getActiveBscans() {
        return this.bscanDao.queryBuilder().where(BscanDao.Properties.Isdelete.notEq(1)).build().list();
    }

    /**
     * Unsynced B-scans are matched on SyncStatus, a property named differently from the
     * Sync_status used by the other tables.
     */
    @NonNull
    public List<Bscan> getBscansPendingSync() {
        QueryBuilder<Bscan> builder = this.bscanDao.queryBuilder();
        builder.where(BscanDao.Properties.SyncStatus.notEq(1)).build();
        return builder.list();
    }

    /**
     * The order is descending, so this returns the non-deleted B-scan with the latest Date; null
     * when none is stored.
     */
    @Nullable
    public Bscan getFirstBscan() {
        QueryBuilder<Bscan> builder = this.bscanDao.queryBuilder();
        builder.where(BscanDao.Properties.Isdelete.notEq(1)).build();
        builder.orderDesc(BscanDao.Properties.Date);
        builder.limit(1);
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    /**
     * Looks only at non-deleted rows of the day. When none matches, the new object is not saved
     * and its date is the day start narrowed to int.
     */
    @NonNull
    public Temperature getTemperatureOrNew(long time) {
        long startDay = DateUtils.startOfDayEpochSeconds(time);
        QueryBuilder<Temperature> builder = this.temperatureDao.queryBuilder();
        builder.where(TemperatureDao.Properties.Date.between(startDay, 86399L + startDay), TemperatureDao.Properties.Isdelete.notEq(1)).build();
        if (builder.list().size() > 0) {
            return builder.list().get(0);
        }
        return new Temperature(Long.valueOf(startDay).intValue());
    }

    /**
     * The day start comes from DateUtils.startOfDaySeconds(int), and deleted rows match too, so a
     * soft-deleted day is returned rather than replaced by a new object.
     */
    @NonNull
    public Temperature getTemperatureOrNewByDay(int date) {
        long startDay = DateUtils.startOfDaySeconds(date);
        QueryBuilder<Temperature> builder = this.temperatureDao.queryBuilder();
        builder.where(TemperatureDao.Properties.Date.between(startDay, 86399L + startDay)).build();
        if (builder.list().size() > 0) {
            return builder.list().get(0);
        }
        return new Temperature((int) startDay);
    }

    /**
     * Soft-deletes the day's temperature. Date must equal the day start exactly, so a row stored
     * at another second of that day is not found and false comes back.
     */
    public boolean deleteTemperatureByDate(long time) {
        long startDay = DateUtils.startOfDayEpochSeconds(time);
        QueryBuilder<Temperature> builder = this.temperatureDao.queryBuilder();
        builder.where(TemperatureDao.Properties.Date.eq(startDay), TemperatureDao.Properties.Isdelete.notEq(1)).build();
        List<Temperature> list = builder.list();
        if (list.isEmpty()) {
            return false;
        }
        Temperature temperature = list.get(0);
        // With Sync_status 0 the deleted row appears in getTemperaturesPendingSync until it is
        // synced.
        temperature.setIsdelete(1);
        temperature.setSync_status(0);
        this.temperatureDao.update(temperature);
        CrazyApplication.getInstance().dataChanged = true;
        return true;
    }

    public void updateTemperature(@NonNull Temperature temperature) {
        this.temperatureDao.insertOrReplace(temperature);
    }

    /**
     * Upserts the day's value and marks the row pending. A value of 0.0 also sets Isdelete 1 but
     * still writes the row; setting 36.5 on a day with no live row writes the new object from
     * getTemperatureOrNew.
     */
    public void updateTemperatureValue(long time, double value) {
        Temperature temperature = getTemperatureOrNew(DateUtils.startOfDayEpochSeconds(time));
        if (value == 0.0d) {
            temperature.setIsdelete(1);
        }
        temperature.setTemperature(value);
        temperature.setSync_status(0);
        this.temperatureDao.insertOrReplace(temperature);
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * Writes the list in one transaction without touching sync status or change flags.
     */
    public void updateTemperatures(@NonNull List<Temperature> list) {
        this.temperatureDao.insertOrReplaceInTx(list);
    }

    /**
     * Marks every row pending (Sync_status 0) before writing them in one transaction, then raises
     * dataChanged.
     */
    public void updateTemperaturesSynced(@NonNull List<Temperature> list) {
        for (Temperature temperature : list) {
            temperature.setSync_status(0);
        }
        this.temperatureDao.insertOrReplaceInTx(list);
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * Mutates the caller's objects: each is marked pending and its Date moved to
     * DateUtils.startOfDaySeconds. insertInTx does not replace, so an id already stored fails the
     * insert and the transaction rolls back every row of the batch.
     */
    public void saveTemperatures(@NonNull List<Temperature> list) {
        ArrayList<Temperature> arrayList = new ArrayList<>();
        for (Temperature temperature : list) {
            temperature.setSync_status(0);
            temperature.setDate(DateUtils.startOfDaySeconds(temperature.getDate()));
            arrayList.add(temperature);
        }
        this.temperatureDao.insertInTx(arrayList);
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * Hard delete of the row, unlike the soft delete in deleteTemperatureByDate.
     */
    public void deleteTemperature(@NonNull Temperature temperature) {
        this.temperatureDao.delete(temperature);
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * Removes for good every temperature whose Sync_status is 2, in one transaction.
     */
    public void purgeSyncedTemperatures() {
        QueryBuilder<Temperature> builder = this.temperatureDao.queryBuilder();
        builder.where(TemperatureDao.Properties.Sync_status.eq(2)).build();
        this.temperatureDao.deleteInTx(builder.list());
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * Null or empty input gives null. Each batch is used only through its smallest and largest
     * value: the query spans from the smallest value's day start to the end of the largest value's
     * day, so rows on days between listed days come back too, and batches with overlapping spans
     * can return the same row twice.
     */
    @Nullable
    public List<Temperature> getTemperaturesByDates(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Temperature> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                // Example: 2000 values give 3 batches, covering indices 0–998, 999–1997 and
                // 1998–1999.
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                QueryBuilder<Temperature> builder = this.temperatureDao.queryBuilder();
                builder.where(TemperatureDao.Properties.Date.between(DateUtils.startOfDayEpochSeconds(Collections.min(subList).intValue()), DateUtils.startOfDayEpochSeconds(Collections.max(subList).intValue()) + 86399)).build();
                arrayList.addAll(builder.list());
            }
            return arrayList;
        }
        return null;
    }

    /**
     * Replaces the day's row: a positive date is moved to DateUtils.startOfDaySeconds, every row
     * whose Date equals that day start is deleted, then the calendar is inserted. A date of 0 or
     * less is left unchanged.
     */
    public void saveCalendarWithDate(@NonNull Calendar calendar) {
        if (calendar.getDate() > 0) {
            calendar.setDate(DateUtils.startOfDaySeconds(calendar.getDate()));
        }
        // The delete runs before the insert so the day's old row is gone first; it also raises
        // both change flags, which are raised again below.
        deleteCalendarByDate(calendar.getDate());
        this.calendarDao.insert(calendar);
        CrazyApplication.getInstance().dataChanged = true;
        notifyDataChanged();
    }

    /**
     * Rows where both Isbaidai and Baidai are 1, newest first; deleted rows are included.
     */
    public List<Calendar> getCalendarsBaidai() {
        QueryBuilder<Calendar> builder = this.calendarDao.queryBuilder();
        builder.where(CalendarDao.Properties.Isbaidai.eq(1), CalendarDao.Properties.Baidai.eq(1)).build();
        builder.orderDesc(CalendarDao.Properties.Date);
        return builder.list();
    }

    /**
     * Rows whose Remarks is neither NULL nor an empty string, newest first, deleted rows included.
     */
    public List<Calendar> getCalendarsWithRemarks() {
        QueryBuilder<Calendar> builder = this.calendarDao.queryBuilder();
        builder.where(CalendarDao.Properties.Remarks.isNotNull(), CalendarDao.Properties.Remarks.notEq("")).build();
        builder.orderDesc(CalendarDao.Properties.Date);
        return builder.list();
    }

    /**
     * whereOr joins the three conditions, so a row matches when any of Status, Ovulate or
     * Pregnancy is positive; oldest first, deleted rows included.
     */
    @NonNull
    public List<Calendar> getCalendarsWithStatus() {
        QueryBuilder<Calendar> builder = this.calendarDao.queryBuilder();
        builder.whereOr(CalendarDao.Properties.Status.gt(0), CalendarDao.Properties.Ovulate.gt(0), CalendarDao.Properties.Pregnancy.gt(0));
        builder.orderAsc(CalendarDao.Properties.Date);
        return builder.list();
    }

    /**
     * Same min-to-max day-span batching as getTemperaturesByDates, run on the calendar table.
     */
    @Nullable
    public List<Calendar> getCalendarsByDates(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Calendar> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                QueryBuilder<Calendar> builder = this.calendarDao.queryBuilder();
                builder.where(CalendarDao.Properties.Date.between(DateUtils.startOfDayEpochSeconds(Collections.min(subList).intValue()), DateUtils.startOfDayEpochSeconds(Collections.max(subList).intValue()) + 86399)).build();
                arrayList.addAll(builder.list());
            }
            return arrayList;
        }
        return null;
    }

    /**
     * Hard delete, then the data flag and the calendar flags from notifyDataChanged.
     */
    public void deleteCalendar(@NonNull Calendar calendar) {
        this.calendarDao.delete(calendar);
        CrazyApplication.getInstance().dataChanged = true;
        notifyDataChanged();
    }

    /**
     * Plain upsert: sync status and change flags stay as they are, unlike saveCalendarAndSync.
     */
    public void updateCalendar(@NonNull Calendar calendar) {
        this.calendarDao.insertOrReplace(calendar);
    }

    public void updateCalendars(@NonNull List<Calendar> list) {
        this.calendarDao.insertOrReplaceInTx(list);
    }

    /**
     * Calendar rows whose Sync_status is not 1, deleted rows included.
     */
    @NonNull
    public List<Calendar> getCalendarsPendingSync() {
        QueryBuilder<Calendar> builder = this.calendarDao.queryBuilder();
        builder.where(CalendarDao.Properties.Sync_status.notEq(1)).build();
        return builder.list();
    }

    /**
     * Oldest non-deleted row with a non-zero Weight; limit(1) lets unique() return one row instead
     * of throwing on several.
     */
    @Nullable
    public Calendar getFirstWeightCalendar() {
        QueryBuilder<Calendar> builder = this.calendarDao.queryBuilder();
        builder.where(CalendarDao.Properties.Weight.notEq(0), CalendarDao.Properties.Isdelete.notEq(1)).build();
        builder.orderAsc(CalendarDao.Properties.Date);
        builder.limit(1);
        return builder.unique();
    }

    /**
     * Newest non-deleted row with a non-zero Weight, under the same limit(1) guard.
     */
    @Nullable
    public Calendar getLastWeightCalendar() {
        QueryBuilder<Calendar> builder = this.calendarDao.queryBuilder();
        builder.where(CalendarDao.Properties.Weight.notEq(0), CalendarDao.Properties.Isdelete.notEq(1)).build();
        builder.orderDesc(CalendarDao.Properties.Date);
        builder.limit(1);
        return builder.unique();
    }

    /**
     * Removes calendar rows with Sync_status 2 for good; no change flag is raised, unlike
     * purgeSyncedTemperatures.
     */
    public void purgeSyncedCalendars() {
        QueryBuilder<Calendar> builder = this.calendarDao.queryBuilder();
        builder.where(CalendarDao.Properties.Sync_status.eq(2)).build();
        this.calendarDao.deleteInTx(builder.list());
    }

    /**
     * First non-deleted row of the day, or null.
     */
    @Nullable
    public Calendar getCalendarOnDay(long time) {
        QueryBuilder<Calendar> builder = this.calendarDao.queryBuilder();
        builder.where(CalendarDao.Properties.Date.between(DateUtils.startOfDayEpochSeconds(time), DateUtils.startOfDayEpochSeconds(time) + 86399), CalendarDao.Properties.Isdelete.notEq(1)).build();
        if (builder.list().size() > 0) {
            return builder.list().get(0);
        }
        return null;
    }

    /**
     * Deleted rows match too. With no row, a new unsaved Calendar is built from time cast to int
     * as passed, not from the day start.
     */
    @NonNull
    public Calendar getCalendarOnDayOrNew(long time) {
        QueryBuilder<Calendar> builder = this.calendarDao.queryBuilder();
        builder.where(CalendarDao.Properties.Date.between(DateUtils.startOfDayEpochSeconds(time), DateUtils.startOfDayEpochSeconds(time) + 86399)).build();
        if (builder.list().size() > 0) {
            return builder.list().get(0);
        }
        return new Calendar((int) time);
    }

    /**
     * Only days with a non-zero Dysmenorrhea value. The SQL ascending order is then re-sorted in
     * memory by sortCalendars.
     */
    @NonNull
    public List<Calendar> getCalendarsInRange(long start, long end) {
        QueryBuilder<Calendar> builder = this.calendarDao.queryBuilder();
        builder.orderAsc(CalendarDao.Properties.Date);
        builder.where(CalendarDao.Properties.Date.between(DateUtils.startOfDayEpochSeconds(start), DateUtils.startOfDayEpochSeconds(end) + 86399), CalendarDao.Properties.Dysmenorrhea.notEq(0), CalendarDao.Properties.Isdelete.notEq(1)).build();
        return sortCalendars(builder.list());
    }

    /**
     * Every non-deleted row in the whole-day range, ordered only in memory.
     */
    @NonNull
    public List<Calendar> getCalendarsInRangeSimple(long start, long end) {
        QueryBuilder<Calendar> builder = this.calendarDao.queryBuilder();
        builder.where(CalendarDao.Properties.Date.between(DateUtils.startOfDayEpochSeconds(start), DateUtils.startOfDayEpochSeconds(end) + 86399), CalendarDao.Properties.Isdelete.notEq(1)).build();
        return sortCalendars(builder.list());
    }

    /**
     * Non-deleted rows in the range that hold a non-zero Weight.
     */
    @NonNull
    public List<Calendar> getCalendarsInRangeWeight(long start, long end) {
        QueryBuilder<Calendar> builder = this.calendarDao.queryBuilder();
        builder.orderAsc(CalendarDao.Properties.Date);
        builder.where(CalendarDao.Properties.Date.between(DateUtils.startOfDayEpochSeconds(start), DateUtils.startOfDayEpochSeconds(end) + 86399), CalendarDao.Properties.Weight.notEq(0), CalendarDao.Properties.Isdelete.notEq(1)).build();
        return sortCalendars(builder.list());
    }

    /**
     * Non-deleted rows in the range with a non-zero Menses_pressure.
     */
    public List<Calendar> getCalendarsInRangePressure(long start, long end) {
        QueryBuilder<Calendar> builder = this.calendarDao.queryBuilder();
        builder.where(CalendarDao.Properties.Date.between(DateUtils.startOfDayEpochSeconds(start), DateUtils.startOfDayEpochSeconds(end) + 86399), CalendarDao.Properties.Menses_pressure.notEq(0), CalendarDao.Properties.Isdelete.notEq(1)).build();
        return sortCalendars(builder.list());
    }

    /**
     * Non-deleted rows in the range with a non-zero Menses_emotion.
     */
    public List<Calendar> getCalendarsInRangeMensesEmotion(long start, long end) {
        QueryBuilder<Calendar> builder = this.calendarDao.queryBuilder();
        builder.where(CalendarDao.Properties.Date.between(DateUtils.startOfDayEpochSeconds(start), DateUtils.startOfDayEpochSeconds(end) + 86399), CalendarDao.Properties.Menses_emotion.notEq(0), CalendarDao.Properties.Isdelete.notEq(1)).build();
        return sortCalendars(builder.list());
    }

    /**
     * Marks the row pending, upserts it, and raises the data flag and both calendar flags.
     */
    public void saveCalendarAndSync(@NonNull Calendar calendar) {
        calendar.setSync_status(0);
        this.calendarDao.insertOrReplace(calendar);
        CrazyApplication.getInstance().dataChanged = true;
        notifyDataChanged();
    }

    /**
     * The list form of saveCalendarAndSync: all rows marked pending and written in one
     * transaction, then the flags raised once.
     */
    public void saveCalendarsAndFlag(@NonNull List<Calendar> list) {
        for (Calendar calendar : list) {
            calendar.setSync_status(0);
        }
        this.calendarDao.insertOrReplaceInTx(list);
        CrazyApplication.getInstance().dataChanged = true;
        notifyDataChanged();
    }

    /**
     * Runs the same steps as saveCalendarAndSync.
     */
    public void updateCalendarSyncStatus(@NonNull Calendar calendar) {
        calendar.setSync_status(0);
        this.calendarDao.insertOrReplace(calendar);
        CrazyApplication.getInstance().dataChanged = true;
        notifyDataChanged();
    }

    /**
     * Deletes in SQL every row whose Date equals the day start exactly, deleted rows included;
     * rows stored at other seconds of the day stay.
     */
    public void deleteCalendarByDate(long time) {
        this.calendarDao.queryBuilder().where(CalendarDao.Properties.Date.eq(DateUtils.startOfDayEpochSeconds(time))).buildDelete().executeDeleteWithoutDetachingEntities();
        CrazyApplication.getInstance().dataChanged = true;
        notifyDataChanged();
    }

    /**
     * Raises the app's calendarChanged flag and the SPUtil mark together; spUtil must already have
     * been set by getInstance.
     */
    public final void notifyDataChanged() {
        CrazyApplication.getInstance().calendarChanged = true;
        spUtil.markCalendarChanged();
    }

    /**
     * Finds the stored common message of the same type (by tid for "post"), then its detail
     * message with First equal to 1; null when either is missing.
     */
    @Nullable
    public DetailMessage getFirstDetailMessage(@NonNull CommonMessage commonMessage) {
        CommonMessage savedMessage = findCommonMessageByType(commonMessage);
        if (savedMessage != null) {
            QueryBuilder<DetailMessage> builder = this.detailMessageDao.queryBuilder()
                    .where(DetailMessageDao.Properties.First.eq(1), DetailMessageDao.Properties.CommonMessageId.eq(savedMessage.id));
            if (builder.list().size() > 0) {
                return builder.list().get(0);
            }
        }
        return null;
    }

    /**
     * Pages start at 1: page 3 with pageSize 20 skips 40 rows and returns the next 20, newest
     * Dateline first. The result is null, not an empty list, when nothing matches.
     */
    @Nullable
    public List<DetailMessage> getDetailMessagesPage(@NonNull CommonMessage commonMessage, int page, int pageSize) {
        CommonMessage savedMessage = findCommonMessageByType(commonMessage);
        if (savedMessage != null) {
            QueryBuilder<DetailMessage> builder = this.detailMessageDao.queryBuilder().where(DetailMessageDao.Properties.CommonMessageId.eq(savedMessage.id))
                    .offset((page - 1) * pageSize).limit(pageSize).orderDesc(DetailMessageDao.Properties.Dateline);
            if (builder.list().size() > 0) {
                return builder.list();
            }
        }
        return null;
    }

    /**
     * Matches on the given object's own id rather than a type lookup, so that id must already be
     * stored.
     */
    @NonNull
    public List<DetailMessage> getDetailMessagesByCommon(@NonNull CommonMessage commonMessage) {
        QueryBuilder<DetailMessage> builder = this.detailMessageDao.queryBuilder();
        builder.where(DetailMessageDao.Properties.CommonMessageId.eq(commonMessage.getId()));
        return builder.list();
    }

    /**
     * Every detail message, with no filter or ordering.
     */
    public List<DetailMessage> getAllDetailMessages() {
        return this.detailMessageDao.queryBuilder().list();
    }

    /**
     * Each batch puts at most 998 pids in an IN clause. tid also takes one variable, so a full
     * batch binds 999.
     */
    @Nullable
    public List<DetailMessage> getDetailMessagesByPids(int tid, @Nullable List<Integer> list) {
        // A null or empty pid list gives null.
        if (list != null && list.size() > 0) {
            ArrayList<DetailMessage> arrayList = new ArrayList<>();
            // Example: 2000 pids give ceil(2000 / 998) = 3 batches of 998, 998 and 4.
            int batchCount = (int) Math.ceil(list.size() / 998.0f);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 998, Math.min((i + 1) * 998, list.size()));
                QueryBuilder<DetailMessage> builder = this.detailMessageDao.queryBuilder();
                builder.where(DetailMessageDao.Properties.Tid.eq(tid), DetailMessageDao.Properties.Pid.in(subList));
                arrayList.addAll(builder.list());
            }
            return arrayList;
        }
        return null;
    }

    /**
     * SQL count of non-deleted rest reports.
     */
    public long countRestReports() {
        QueryBuilder<RestReport> builder = this.restReportDao.queryBuilder();
        builder.where(RestReportDao.Properties.Isdelete.notEq(1)).build();
        return builder.count();
    }

    /**
     * Non-deleted rest reports, latest Date first, then higher Id.
     */
    @NonNull
    public List<RestReport> getRestReportsOrdered() {
        QueryBuilder<RestReport> builder = this.restReportDao.queryBuilder();
        builder.where(RestReportDao.Properties.Isdelete.notEq(1)).build();
        builder.orderDesc(RestReportDao.Properties.Date, RestReportDao.Properties.Id);
        return builder.list();
    }

    public void updateRestReport(@NonNull RestReport restReport) {
        this.restReportDao.insertOrReplace(restReport);
    }

    /**
     * Hard delete; raises dataChanged.
     */
    public void deleteRestReport(@NonNull RestReport restReport) {
        this.restReportDao.delete(restReport);
        CrazyApplication.getInstance().dataChanged = true;
    }

    public void updateRestReports(@NonNull List<RestReport> list) {
        this.restReportDao.insertOrReplaceInTx(list);
    }

    /**
     * Rest reports whose Sync_status is not 1.
     */
    @NonNull
    public List<RestReport> getRestReportsPendingSync() {
        QueryBuilder<RestReport> builder = this.restReportDao.queryBuilder();
        builder.where(RestReportDao.Properties.Sync_status.notEq(1)).build();
        return builder.list();
    }

    /**
     * First row with that rid in default order, deleted ones included; null when none.
     */
    @Nullable
    public RestReport getRestReportByRid(@NonNull String rid) {
        QueryBuilder<RestReport> builder = this.restReportDao.queryBuilder();
        builder.where(RestReportDao.Properties.Rid.eq(rid)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    /**
     * First row of that sid in default order; getRestReportsBySid returns every row in a fixed
     * order.
     */
    @Nullable
    public RestReport getRestReportBySid(int sid) {
        QueryBuilder<RestReport> builder = this.restReportDao.queryBuilder();
        builder.where(RestReportDao.Properties.Sid.eq(sid)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    /**
     * Lower Isdelete first, then latest Sync_time; repairSidData keeps index 0 of this order.
     */
    @NonNull
    public List<RestReport> getRestReportsBySid(int sid) {
        QueryBuilder<RestReport> builder = this.restReportDao.queryBuilder();
        builder.where(RestReportDao.Properties.Sid.eq(sid)).build();
        builder.orderAsc(RestReportDao.Properties.Isdelete);
        builder.orderDesc(RestReportDao.Properties.Sync_time);
        return builder.list();
    }

    /**
     * Null or empty input gives null; otherwise IN clauses of at most 999 sids each, results
     * appended batch by batch.
     */
    @Nullable
    public List<RestReport> getRestReportsBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<RestReport> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                QueryBuilder<RestReport> builder = this.restReportDao.queryBuilder();
                builder.where(RestReportDao.Properties.Sid.in(subList)).build();
                arrayList.addAll(builder.list());
            }
            return arrayList;
        }
        return null;
    }

    /**
     * Marks the report pending, upserts it and raises dataChanged.
     */
    public void updateRestReportSync(@NonNull RestReport restReport) {
        restReport.setSync_status(0);
        this.restReportDao.insertOrReplace(restReport);
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * Removes pregnancies with Sync_status 2 for good and raises dataChanged.
     */
    public void purgeSyncedPregnancies() {
        QueryBuilder<Pregnancy> builder = this.pregnancyDao.queryBuilder();
        builder.where(PregnancyDao.Properties.Sync_status.eq(2)).build();
        this.pregnancyDao.deleteInTx(builder.list());
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * Non-deleted remarks, newest Date first.
     */
    @NonNull
    public List<Remark> getRemarksOrdered() {
        QueryBuilder<Remark> builder = this.remarkDao.queryBuilder();
        builder.where(RemarkDao.Properties.Isdelete.notEq(1)).orderDesc(RemarkDao.Properties.Date).build();
        return builder.list();
    }

    @NonNull
    public List<Remark> getRemarksPendingSync() {
        QueryBuilder<Remark> builder = this.remarkDao.queryBuilder();
        builder.where(RemarkDao.Properties.Sync_status.notEq(1)).build();
        return builder.list();
    }

    /**
     * Lower Isdelete first, then latest Sync_time; repairSidData keeps index 0.
     */
    @NonNull
    public List<Remark> getRemarksBySid(int sid) {
        QueryBuilder<Remark> builder = this.remarkDao.queryBuilder();
        builder.where(RemarkDao.Properties.Sid.eq(sid)).build();
        builder.orderAsc(RemarkDao.Properties.Isdelete);
        builder.orderDesc(RemarkDao.Properties.Sync_time);
        return builder.list();
    }

    /**
     * Hard delete; unlike most deletes in this class it raises no change flag.
     */
    public void deleteRemark(@NonNull Remark remark) {
        this.remarkDao.delete(remark);
    }

    public void updateRemark(@NonNull Remark remark) {
        this.remarkDao.insertOrReplace(remark);
    }

    public void updateRemarks(@NonNull List<Remark> list) {
        this.remarkDao.insertOrReplaceInTx(list);
    }

    /**
     * Marks the remark pending and upserts it, again without a change flag.
     */
    public void updateRemarkSync(@NonNull Remark remark) {
        remark.setSync_status(0);
        this.remarkDao.insertOrReplace(remark);
    }

    @Nullable
    public Remark getRemarkByRid(@NonNull String rid) {
        QueryBuilder<Remark> builder = this.remarkDao.queryBuilder();
        builder.where(RemarkDao.Properties.Rid.eq(rid)).build();
        if (builder.list().size() > 0) {
            return builder.list().get(0);
        }
        return null;
    }

    @Nullable
    public Remark getRemarkBySid(int sid) {
        QueryBuilder<Remark> builder = this.remarkDao.queryBuilder();
        builder.where(RemarkDao.Properties.Sid.eq(sid)).build();
        if (builder.list().size() > 0) {
            return builder.list().get(0);
        }
        return null;
    }

    /**
     * Same IN-clause batching of 999 sids as getRestReportsBySids.
     */
    @Nullable
    public List<Remark> getRemarksBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Remark> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                QueryBuilder<Remark> builder = this.remarkDao.queryBuilder();
                builder.where(RemarkDao.Properties.Sid.in(subList)).build();
                arrayList.addAll(builder.list());
            }
            return arrayList;
        }
        return null;
    }

    /**
     * Ordered like getHormonesOrdered: latest Date, then higher Id, deleted rows left out.
     */
    @NonNull
    public List<OvarianReserve> getOvarianReservesOrdered() {
        QueryBuilder<OvarianReserve> builder = this.ovarianReserveDao.queryBuilder();
        builder.where(OvarianReserveDao.Properties.Isdelete.notEq(1)).build();
        builder.orderDesc(OvarianReserveDao.Properties.Date, OvarianReserveDao.Properties.Id);
        return builder.list();
    }

    @Nullable
    public OvarianReserve getOvarianReserveByRid(@NonNull String rid) {
        QueryBuilder<OvarianReserve> builder = this.ovarianReserveDao.queryBuilder();
        builder.where(OvarianReserveDao.Properties.Rid.eq(rid)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    @Nullable
    public OvarianReserve getOvarianReserveBySid(int sid) {
        QueryBuilder<OvarianReserve> builder = this.ovarianReserveDao.queryBuilder();
        builder.where(OvarianReserveDao.Properties.Sid.eq(sid)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    /**
     * Lower Isdelete first, then latest Sync_time.
     */
    @NonNull
    public List<OvarianReserve> getOvarianReservesBySid(int sid) {
        QueryBuilder<OvarianReserve> builder = this.ovarianReserveDao.queryBuilder();
        builder.where(OvarianReserveDao.Properties.Sid.eq(sid)).build();
        builder.orderAsc(OvarianReserveDao.Properties.Isdelete);
        builder.orderDesc(OvarianReserveDao.Properties.Sync_time);
        return builder.list();
    }

    @NonNull
    public List<OvarianReserve> getOvarianReservesPendingSync() {
        QueryBuilder<OvarianReserve> builder = this.ovarianReserveDao.queryBuilder();
        builder.where(OvarianReserveDao.Properties.Sync_status.notEq(1)).build();
        return builder.list();
    }

    public void updateOvarianReserve(@NonNull OvarianReserve ovarianReserve) {
        this.ovarianReserveDao.insertOrReplace(ovarianReserve);
    }

    public void updateOvarianReserves(@NonNull List<OvarianReserve> list) {
        this.ovarianReserveDao.insertOrReplaceInTx(list);
    }

    /**
     * Marks pending, upserts, raises dataChanged; updateOvarianReserve above writes the object as
     * it is.
     */
    public void updateOvarianReserveSync(@NonNull OvarianReserve ovarianReserve) {
        ovarianReserve.setSync_status(0);
        this.ovarianReserveDao.insertOrReplace(ovarianReserve);
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * Hard delete; repairSidData uses it for duplicate rows.
     */
    public void deleteOvarianReserve(@NonNull OvarianReserve ovarianReserve) {
        this.ovarianReserveDao.delete(ovarianReserve);
        CrazyApplication.getInstance().dataChanged = true;
    }

    @Nullable
    public List<OvarianReserve> getOvarianReservesBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<OvarianReserve> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                QueryBuilder<OvarianReserve> builder = this.ovarianReserveDao.queryBuilder();
                builder.where(OvarianReserveDao.Properties.Sid.in(subList)).build();
                arrayList.addAll(builder.list());
            }
            return arrayList;
        }
        return null;
    }

    /**
     * Non-deleted semen reports, latest Date first, then higher Id.
     */
    @NonNull
    public List<Semen> getSemenOrdered() {
        QueryBuilder<Semen> builder = this.semenDao.queryBuilder();
        builder.where(SemenDao.Properties.Isdelete.notEq(1)).build();
        builder.orderDesc(SemenDao.Properties.Date, SemenDao.Properties.Id);
        return builder.list();
    }

    @Nullable
    public Semen getSemenByRid(@NonNull String rid) {
        QueryBuilder<Semen> builder = this.semenDao.queryBuilder();
        builder.where(SemenDao.Properties.Rid.eq(rid)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    public void deleteSemen(@NonNull Semen semen) {
        this.semenDao.delete(semen);
        CrazyApplication.getInstance().dataChanged = true;
    }

    @NonNull
    public List<Semen> getSemenPendingSync() {
        QueryBuilder<Semen> builder = this.semenDao.queryBuilder();
        builder.where(SemenDao.Properties.Sync_status.notEq(1)).build();
        return builder.list();
    }

    /**
     * First sid match in default order, deleted rows included; getSemenBySid returns the whole
     * list in a fixed order.
     */
    @Nullable
    public Semen getSemenBySid2(int sid) {
        QueryBuilder<Semen> builder = this.semenDao.queryBuilder();
        builder.where(SemenDao.Properties.Sid.eq(sid)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    @NonNull
    public List<Semen> getSemenBySid(int sid) {
        QueryBuilder<Semen> builder = this.semenDao.queryBuilder();
        builder.where(SemenDao.Properties.Sid.eq(sid)).build();
        builder.orderAsc(SemenDao.Properties.Isdelete);
        builder.orderDesc(SemenDao.Properties.Sync_time);
        return builder.list();
    }

    /**
     * Marks pending, upserts, raises dataChanged.
     */
    public void updateSemenSync(@NonNull Semen semen) {
        semen.setSync_status(0);
        this.semenDao.insertOrReplace(semen);
        CrazyApplication.getInstance().dataChanged = true;
    }

    public void updateSemen(@NonNull Semen semen) {
        this.semenDao.insertOrReplace(semen);
    }

    public void updateSemens(@NonNull List<Semen> list) {
        this.semenDao.insertOrReplaceInTx(list);
    }

    @Nullable
    public List<Semen> getSemenBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Semen> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                QueryBuilder<Semen> builder = this.semenDao.queryBuilder();
                builder.where(SemenDao.Properties.Sid.in(subList)).build();
                arrayList.addAll(builder.list());
            }
            return arrayList;
        }
        return null;
    }

    /**
     * One row per distinct ovulation sid through the WHERE 1 GROUP BY text.
     */
    public List<Ovulation> getOvulationsGroupedBySid() {
        QueryBuilder builder = this.ovulationDao.queryBuilder();
        builder.where(new WhereCondition.StringCondition("1 GROUP BY " + OvulationDao.Properties.Sid.columnName)).build();
        return builder.list();
    }

    /**
     * start and end are used as given, without any day-start step; BETWEEN includes both ends.
     */
    @NonNull
    public List<Ovulation> getOvulationsBetween(long start, long end) {
        QueryBuilder<Ovulation> builder = this.ovulationDao.queryBuilder();
        builder.where(OvulationDao.Properties.Date.between(start, end), OvulationDao.Properties.Isdelete.notEq(1)).build();
        builder.orderAsc(OvulationDao.Properties.Date);
        return builder.list();
    }

    @Nullable
    public Ovulation getOvulationBySid(int sid) {
        QueryBuilder<Ovulation> builder = this.ovulationDao.queryBuilder();
        builder.where(OvulationDao.Properties.Sid.eq(sid)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    @Nullable
    public Ovulation getOvulationById(long id) {
        QueryBuilder<Ovulation> builder = this.ovulationDao.queryBuilder();
        builder.where(OvulationDao.Properties.Id.eq(id)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    @NonNull
    public List<Ovulation> getOvulationsBySid(int sid) {
        QueryBuilder<Ovulation> builder = this.ovulationDao.queryBuilder();
        builder.where(OvulationDao.Properties.Sid.eq(sid)).build();
        builder.orderAsc(OvulationDao.Properties.Isdelete);
        builder.orderDesc(OvulationDao.Properties.Sync_time);
        return builder.list();
    }

    /**
     * time must already be a day start: the window runs from time to time + 86399.
     */
    @NonNull
    public List<Ovulation> getOvulationsOnDay(long time) {
        QueryBuilder<Ovulation> builder = this.ovulationDao.queryBuilder();
        builder.where(OvulationDao.Properties.Date.between(time, time + 86399L), OvulationDao.Properties.Isdelete.notEq(1)).build();
        builder.orderAsc(OvulationDao.Properties.Date);
        return builder.list();
    }

    @Nullable
    public Ovulation getOvulationByRid(@NonNull String rid) {
        QueryBuilder<Ovulation> builder = this.ovulationDao.queryBuilder();
        builder.where(OvulationDao.Properties.Rid.eq(rid)).build();
        if (builder.list().size() > 0) {
            return builder.list().get(0);
        }
        return null;
    }

    @NonNull
    public List<Ovulation> getOvulationsPendingSync() {
        QueryBuilder<Ovulation> builder = this.ovulationDao.queryBuilder();
        builder.where(OvulationDao.Properties.Sync_status.notEq(1)).build();
        return builder.list();
    }

    /**
     * Writes only when location or image holds text; otherwise the call silently does nothing.
     */
    public void updateOvulation(@NonNull Ovulation ovulation) {
        if (!TextUtils.isEmpty(ovulation.getLocation()) || !TextUtils.isEmpty(ovulation.getImage())) {
            this.ovulationDao.insertOrReplace(ovulation);
        }
    }

    /**
     * Filters a copy so the loop over list stays undisturbed; entries with neither location nor
     * image are dropped and the rest written in one transaction.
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
        this.ovulationDao.insertOrReplaceInTx(arrayList);
    }

    /**
     * Same text check; a passing record is marked pending, upserted and flagged.
     */
    public void updateOvulationSync(@NonNull Ovulation ovulation) {
        if (!TextUtils.isEmpty(ovulation.getLocation()) || !TextUtils.isEmpty(ovulation.getImage())) {
            ovulation.setSync_status(0);
            this.ovulationDao.insertOrReplace(ovulation);
            CrazyApplication.getInstance().dataChanged = true;
        }
    }

    public void deleteOvulation(@NonNull Ovulation ovulation) {
        this.ovulationDao.delete(ovulation);
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * Plain insert under the same text check, marked pending; an id already stored makes the
     * insert fail.
     */
    public void saveOvulationAndFlag(@NonNull Ovulation ovulation) {
        if (!TextUtils.isEmpty(ovulation.getLocation()) || !TextUtils.isEmpty(ovulation.getImage())) {
            ovulation.setSync_status(0);
            this.ovulationDao.insert(ovulation);
            CrazyApplication.getInstance().dataChanged = true;
        }
    }

    /**
     * Hard-deletes the given rows in one transaction; null or empty input does nothing and raises
     * no flag.
     */
    public void purgeOvulations(@Nullable List<Ovulation> list) {
        if (list != null && list.size() > 0) {
            this.ovulationDao.deleteInTx(list);
            CrazyApplication.getInstance().dataChanged = true;
        }
    }

    /**
     * SQL count of non-deleted ovulation records.
     */
    public long countOvulations() {
        QueryBuilder<Ovulation> builder = this.ovulationDao.queryBuilder();
        builder.where(OvulationDao.Properties.Isdelete.notEq(1)).build();
        return builder.count();
    }

    @Nullable
    public List<Ovulation> getOvulationsBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Ovulation> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                QueryBuilder<Ovulation> builder = this.ovulationDao.queryBuilder();
                builder.where(OvulationDao.Properties.Sid.in(subList)).build();
                arrayList.addAll(builder.list());
            }
            return arrayList;
        }
        return null;
    }

    /**
     * Non-deleted sex records, sorted in memory with Long.compare on the date.
     */
    @NonNull
    public List<Sex> getSexesOrdered() {
        QueryBuilder<Sex> builder = this.sexDao.queryBuilder();
        builder.where(SexDao.Properties.Isdelete.notEq(1)).build();
        return sortSexes(builder.list());
    }

    @Nullable
    public Sex getSexBySid(int sid) {
        QueryBuilder<Sex> builder = this.sexDao.queryBuilder();
        builder.where(SexDao.Properties.Sid.eq(sid)).build();
        if (builder.list().size() > 0) {
            return builder.list().get(0);
        }
        return null;
    }

    @NonNull
    public List<Sex> getSexesBySid(int sid) {
        QueryBuilder<Sex> builder = this.sexDao.queryBuilder();
        builder.where(SexDao.Properties.Sid.eq(sid)).build();
        builder.orderAsc(SexDao.Properties.Isdelete);
        builder.orderDesc(SexDao.Properties.Sync_time);
        return builder.list();
    }

    /**
     * start and end are used as given; getSexList and getSexesOnDayInclusive build whole-day
     * ranges on top of this.
     */
    @NonNull
    public List<Sex> getSexesInRange(long start, long end) {
        QueryBuilder<Sex> builder = this.sexDao.queryBuilder();
        builder.where(SexDao.Properties.Date.between(start, end), SexDao.Properties.Isdelete.notEq(1)).build();
        return sortSexes(builder.list());
    }

    @Nullable
    public Sex getSexByRid(@NonNull String rid) {
        QueryBuilder<Sex> builder = this.sexDao.queryBuilder();
        builder.where(SexDao.Properties.Rid.eq(rid)).build();
        if (builder.list().size() > 0) {
            return builder.list().get(0);
        }
        return null;
    }

    /**
     * True when any non-deleted record falls in the day; count() avoids loading rows.
     */
    public boolean hasSexOnDay(long time) {
        QueryBuilder<Sex> builder = this.sexDao.queryBuilder();
        builder.where(SexDao.Properties.Date.between(DateUtils.startOfDayEpochSeconds(time), DateUtils.startOfDayEpochSeconds(time) + 86399), SexDao.Properties.Isdelete.notEq(1)).build();
        return builder.count() > 0L;
    }

    /**
     * Soft-deletes by id even when the row is already deleted; false only when no row has that id.
     */
    public final boolean deleteSexById(long id) {
        QueryBuilder<Sex> builder = this.sexDao.queryBuilder();
        builder.where(SexDao.Properties.Id.eq(id)).build();
        if (builder.list().size() <= 0) {
            return false;
        }
        Sex sex = builder.list().get(0);
        sex.setIsdelete(1);
        sex.setSync_status(0);
        this.sexDao.insertOrReplace(sex);
        CrazyApplication.getInstance().dataChanged = true;
        return true;
    }

    /**
     * Each non-deleted record of the day is soft-deleted through deleteSexById, which looks it up
     * again by id.
     */
    public void deleteSexByDate(long time) {
        QueryBuilder<Sex> builder = this.sexDao.queryBuilder();
        builder.where(SexDao.Properties.Date.between(DateUtils.startOfDayEpochSeconds(time), DateUtils.startOfDayEpochSeconds(time) + 86399), SexDao.Properties.Isdelete.notEq(1)).build();
        for (Sex sex : builder.list()) {
            deleteSexById(sex.getId());
        }
    }

    public void deleteSex(@NonNull Sex sex) {
        this.sexDao.delete(sex);
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * New record at the day start, other fields as the Sex(int) constructor leaves them; this
     * inserts and never replaces.
     */
    public void insertSexOnDay(long time) {
        int startDay = (int) DateUtils.startOfDayEpochSeconds(time);
        Sex sex = new Sex(startDay);
        this.sexDao.insert(sex);
        CrazyApplication.getInstance().dataChanged = true;
    }

    public void updateSex(@NonNull Sex sex) {
        this.sexDao.insertOrReplace(sex);
    }

    @Nullable
    public List<Sex> getSexesBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Sex> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                QueryBuilder<Sex> builder = this.sexDao.queryBuilder();
                builder.where(SexDao.Properties.Sid.in(subList)).build();
                arrayList.addAll(builder.list());
            }
            return arrayList;
        }
        return null;
    }

    /**
     * Removes B-scans with SyncStatus 2 for good; no flag is raised.
     */
    public void purgeSyncedBscans() {
        QueryBuilder<Bscan> builder = this.bscanDao.queryBuilder();
        builder.where(BscanDao.Properties.SyncStatus.eq(2)).build();
        this.bscanDao.deleteInTx(builder.list());
    }

    /**
     * Soft delete: Isdelete 1, then saveAntenatalFile marks it pending and updates the row when
     * its id is positive, otherwise inserts it.
     */
    public void deleteAntenatalFile(@NotNull AntenatalFile antenatalFile) {
        antenatalFile.setIsdelete(1);
        saveAntenatalFile(antenatalFile);
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * Non-deleted antenatal files, oldest Date first.
     */
    @NonNull
    public List<AntenatalFile> getAntenatalFiles() {
        QueryBuilder<AntenatalFile> builder = this.antenatalFileDao.queryBuilder();
        builder.where(AntenatalFileDao.Properties.Isdelete.notEq(1));
        builder.orderAsc(AntenatalFileDao.Properties.Date);
        return builder.list();
    }

    @Nullable
    public AntenatalFile getAntenatalFileNearCheck() {
        // Files whose Createtime lies within 259198 seconds either side of
        // DateUtils.todaySeconds(); the one with the latest Date wins, or null.
        long todaySeconds = DateUtils.todaySeconds();
        List<AntenatalFile> list = this.antenatalFileDao.queryBuilder()
                .where(AntenatalFileDao.Properties.Isdelete.notEq(1),
                AntenatalFileDao.Properties.Createtime.between(todaySeconds - 259198L, todaySeconds + 259198L))
                .orderDesc(AntenatalFileDao.Properties.Date).list();
        if (list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Deleted rows match too; limit(1) keeps unique() from throwing when a sid repeats.
     */
    @Nullable
    public AntenatalFile getAntenatalFileBySid(int sid) {
        QueryBuilder<AntenatalFile> builder = this.antenatalFileDao.queryBuilder();
        builder.where(AntenatalFileDao.Properties.Sid.eq(sid));
        builder.limit(1);
        return builder.unique();
    }

    @Nullable
    public AntenatalFile getAntenatalFileByRid(@NonNull String rid) {
        QueryBuilder<AntenatalFile> builder = this.antenatalFileDao.queryBuilder();
        builder.where(AntenatalFileDao.Properties.Rid.eq(rid));
        builder.limit(1);
        return builder.unique();
    }

    /**
     * Same window as getAntenatalFileNearCheck, applied to Nextcheckdate instead of Createtime.
     */
    @Nullable
    public AntenatalFile getAntenatalFileNearNextCheck() {
        long todaySeconds = DateUtils.todaySeconds();
        List<AntenatalFile> list = this.antenatalFileDao.queryBuilder()
                .where(AntenatalFileDao.Properties.Isdelete.notEq(1),
                AntenatalFileDao.Properties.Nextcheckdate.between(todaySeconds - 259198L, todaySeconds + 259198L))
                .orderDesc(AntenatalFileDao.Properties.Date).list();
        if (list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    @Nullable
    public AntenatalFile getAntenatalFileById(long id) {
        QueryBuilder<AntenatalFile> builder = this.antenatalFileDao.queryBuilder();
        builder.where(AntenatalFileDao.Properties.Id.eq(id));
        builder.limit(1);
        return builder.unique();
    }

    /**
     * Ascending shortcut for getAntenatalFilesByFileIdOrdered.
     */
    @NonNull
    public List<AntenatalFile> getAntenatalFilesByFileId(int fileId) {
        return getAntenatalFilesByFileIdOrdered(fileId, true);
    }

    /**
     * Non-deleted files of one Fileid, ordered by Date in the chosen direction.
     */
    @NonNull
    public List<AntenatalFile> getAntenatalFilesByFileIdOrdered(int fileId, boolean ascending) {
        QueryBuilder<AntenatalFile> builder = this.antenatalFileDao.queryBuilder()
                .where(AntenatalFileDao.Properties.Isdelete.notEq(1), AntenatalFileDao.Properties.Fileid.eq(fileId));
        if (ascending) {
            builder.orderAsc(AntenatalFileDao.Properties.Date);
        } else {
            builder.orderDesc(AntenatalFileDao.Properties.Date);
        }
        return builder.list();
    }

    @NonNull
    public List<AntenatalFile> getAntenatalFilesPendingSync() {
        QueryBuilder<AntenatalFile> builder = this.antenatalFileDao.queryBuilder();
        builder.where(AntenatalFileDao.Properties.Sync_status.notEq(1));
        return builder.list();
    }

    /**
     * Marks the file pending, then picks the write: a positive id updates that row and returns the
     * id; a null, zero or negative id inserts and returns the new row id from insert.
     */
    public long saveAntenatalFile(@NonNull AntenatalFile antenatalFile) {
        antenatalFile.setSync_status(0);
        if (antenatalFile.getId() != null && antenatalFile.getId().longValue() > 0) {
            this.antenatalFileDao.update(antenatalFile);
            return antenatalFile.getId().longValue();
        }
        return this.antenatalFileDao.insert(antenatalFile);
    }

    /**
     * Marks every file pending, then updateInTx, which only rewrites rows that already exist.
     */
    public void updateAntenatalFiles(@NonNull List<AntenatalFile> list) {
        for (AntenatalFile antenatalFile : list) {
            antenatalFile.setSync_status(0);
        }
        this.antenatalFileDao.updateInTx(list);
    }

    /**
     * Raw upsert in one transaction; sync status is kept as given.
     */
    public void saveAntenatalFileList(@NonNull List<AntenatalFile> list) {
        this.antenatalFileDao.insertOrReplaceInTx(list);
    }

    /**
     * Hard delete; deleteAntenatalFile is the soft variant.
     */
    public void removeAntenatalFile(@NotNull AntenatalFile antenatalFile) {
        this.antenatalFileDao.delete(antenatalFile);
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * IN-clause batching of 999 sids, deleted rows included.
     */
    @Nullable
    public List<AntenatalFile> getAntenatalFilesBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<AntenatalFile> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                QueryBuilder<AntenatalFile> builder = this.antenatalFileDao.queryBuilder();
                builder.where(AntenatalFileDao.Properties.Sid.in(subList)).build();
                arrayList.addAll(builder.list());
            }
            return arrayList;
        }
        return null;
    }

    public void updateAntenatalFile(@NonNull AntenatalFile antenatalFile) {
        this.antenatalFileDao.insertOrReplace(antenatalFile);
    }

    /**
     * Marks pending, upserts and raises dataChanged, unlike saveBscan below which writes the
     * object as it is.
     */
    public void updateBscan(@NonNull Bscan bscan) {
        bscan.setSync_status(0);
        this.bscanDao.insertOrReplace(bscan);
        CrazyApplication.getInstance().dataChanged = true;
    }

    public void updateBscans(@NonNull List<Bscan> list) {
        this.bscanDao.insertOrReplaceInTx(list);
    }

    public void saveBscan(@NonNull Bscan bscan) {
        this.bscanDao.insertOrReplace(bscan);
    }

    public void deleteBscan(@NonNull Bscan bscan) {
        this.bscanDao.delete(bscan);
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * Same min-to-max day-span batching as getTemperaturesByDates, on B-scans.
     */
    @Nullable
    public List<Bscan> getBscansByDates(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Bscan> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                QueryBuilder<Bscan> builder = this.bscanDao.queryBuilder();
                builder.where(BscanDao.Properties.Date.between(DateUtils.startOfDayEpochSeconds(Collections.min(subList).intValue()), DateUtils.startOfDayEpochSeconds(Collections.max(subList).intValue()) + 86399)).build();
                arrayList.addAll(builder.list());
            }
            return arrayList;
        }
        return null;
    }

    /**
     * Sends an intent with a fixed action through appContext, which getInstance sets.
     */
    public void sendCommonMessageBroadcast() {
        Intent intent = new Intent("com.evnotra.crazy.commonmessage");
        appContext.sendBroadcast(intent);
    }

    public void sendDetailMessageBroadcast() {
        Intent intent = new Intent("com.evnotra.crazy.detailmessage");
        appContext.sendBroadcast(intent);
    }

    /**
     * Lower Isdelete first, then latest Sync_time; repairSidData keeps index 0.
     */
    @NonNull
    public List<Baby> getBabiesBySid(int sid) {
        QueryBuilder<Baby> builder = this.babyDao.queryBuilder();
        builder.where(BabyDao.Properties.Sid.eq(sid)).build();
        builder.orderAsc(BabyDao.Properties.Isdelete);
        builder.orderDesc(BabyDao.Properties.Sync_time);
        return builder.list();
    }

    /**
     * Deleted rows match too; limit(1) keeps unique() from throwing.
     */
    @Nullable
    public Baby getBabyBySid(int sid) {
        QueryBuilder<Baby> builder = this.babyDao.queryBuilder();
        builder.where(BabyDao.Properties.Sid.eq(sid));
        builder.limit(1);
        return builder.unique();
    }

    /**
     * The non-deleted baby with the latest Birthday, or null.
     */
    @Nullable
    public Baby getFirstBaby() {
        QueryBuilder<Baby> builder = this.babyDao.queryBuilder();
        builder.where(BabyDao.Properties.Isdelete.notEq(1));
        builder.orderDesc(BabyDao.Properties.Birthday).limit(1);
        return builder.unique();
    }

    /**
     * Non-deleted babies, earliest Birthday first.
     */
    @NonNull
    public List<Baby> getActiveBabies() {
        QueryBuilder<Baby> builder = this.babyDao.queryBuilder();
        builder.where(BabyDao.Properties.Isdelete.notEq(1));
        builder.orderAsc(BabyDao.Properties.Birthday);
        return builder.list();
    }

    @NonNull
    public List<Baby> getBabiesByBirthday() {
        QueryBuilder<Baby> builder = this.babyDao.queryBuilder();
        builder.where(BabyDao.Properties.Isdelete.notEq(1));
        builder.orderDesc(BabyDao.Properties.Birthday);
        return builder.list();
    }

    public List<Baby> getBabiesGroupedBySid() {
        QueryBuilder builder = this.babyDao.queryBuilder();
        builder.where(new WhereCondition.StringCondition("1 GROUP BY " + BabyDao.Properties.Sid.columnName)).build();
        return builder.list();
    }

    @Nullable
    public Baby getBabyByRid(@NonNull String rid) {
        QueryBuilder<Baby> builder = this.babyDao.queryBuilder();
        builder.where(BabyDao.Properties.Rid.eq(rid));
        builder.limit(1);
        return builder.unique();
    }

    @NonNull
    public List<Baby> getBabiesPendingSync() {
        QueryBuilder<Baby> builder = this.babyDao.queryBuilder();
        builder.where(BabyDao.Properties.Sync_status.notEq(1));
        return builder.list();
    }

    /**
     * Non-deleted babies whose Birthday lies between start and end, both included, unsorted.
     */
    @NonNull
    public List<Baby> getBabiesBornBetween(long start, long end) {
        QueryBuilder<Baby> builder = this.babyDao.queryBuilder();
        builder.where(BabyDao.Properties.Isdelete.notEq(1), BabyDao.Properties.Birthday.between(start, end));
        return builder.list();
    }

    @Nullable
    public List<Baby> getBabiesBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Baby> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                QueryBuilder<Baby> builder = this.babyDao.queryBuilder();
                builder.where(BabyDao.Properties.Sid.in(subList)).build();
                arrayList.addAll(builder.list());
            }
            return arrayList;
        }
        return null;
    }

    /**
     * Non-deleted reports ordered by Date, then Id, in one direction.
     */
    @NonNull
    public List<EarlyPregnancy> getEarlyPregnanciesOrdered(boolean descending) {
        QueryBuilder<EarlyPregnancy> builder = this.earlyPregnancyDao.queryBuilder();
        builder.where(EarlyPregnancyDao.Properties.Isdelete.notEq(1)).build();
        if (descending) {
            builder.orderDesc(EarlyPregnancyDao.Properties.Date, EarlyPregnancyDao.Properties.Id);
        } else {
            builder.orderAsc(EarlyPregnancyDao.Properties.Date, EarlyPregnancyDao.Properties.Id);
        }
        return builder.list();
    }

    @Nullable
    public EarlyPregnancy getEarlyPregnancyById(long id) {
        QueryBuilder<EarlyPregnancy> builder = this.earlyPregnancyDao.queryBuilder();
        builder.where(EarlyPregnancyDao.Properties.Id.eq(id)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    /**
     * date must be a day start; END_OF_DAY_OFFSET extends the window to that day's last second.
     */
    @NonNull
    public List<EarlyPregnancy> getEarlyPregnanciesOnDay(int date) {
        QueryBuilder<EarlyPregnancy> builder = this.earlyPregnancyDao.queryBuilder();
        builder.where(EarlyPregnancyDao.Properties.Date.between(date, date + END_OF_DAY_OFFSET), EarlyPregnancyDao.Properties.Isdelete.notEq(1)).build();
        builder.orderAsc(EarlyPregnancyDao.Properties.Date);
        return builder.list();
    }

    @Nullable
    public EarlyPregnancy getEarlyPregnancyBySid(int sid) {
        QueryBuilder<EarlyPregnancy> builder = this.earlyPregnancyDao.queryBuilder();
        builder.where(EarlyPregnancyDao.Properties.Sid.eq(sid)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    @Nullable
    public EarlyPregnancy getEarlyPregnancyByRid(@NonNull String rid) {
        QueryBuilder<EarlyPregnancy> builder = this.earlyPregnancyDao.queryBuilder();
        builder.where(EarlyPregnancyDao.Properties.Rid.eq(rid)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    @NonNull
    public List<EarlyPregnancy> getEarlyPregnanciesPendingSync() {
        QueryBuilder<EarlyPregnancy> builder = this.earlyPregnancyDao.queryBuilder();
        builder.where(EarlyPregnancyDao.Properties.Sync_status.notEq(1)).build();
        return builder.list();
    }

    /**
     * Hard delete; raises dataChanged.
     */
    public void deleteEarlyPregnancy(@NonNull EarlyPregnancy earlyPregnancy) {
        this.earlyPregnancyDao.delete(earlyPregnancy);
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * Upsert with no sync marking and no flag.
     */
    public void updateEarlyPregnancyOnly(@NonNull EarlyPregnancy earlyPregnancy) {
        this.earlyPregnancyDao.insertOrReplace(earlyPregnancy);
    }

    public void updateEarlyPregnancies(@NonNull List<EarlyPregnancy> list) {
        this.earlyPregnancyDao.insertOrReplaceInTx(list);
    }

    /**
     * Marks pending, upserts, raises dataChanged.
     */
    public void updateEarlyPregnancySync(@NonNull EarlyPregnancy earlyPregnancy) {
        earlyPregnancy.setSync_status(0);
        this.earlyPregnancyDao.insertOrReplace(earlyPregnancy);
        CrazyApplication.getInstance().dataChanged = true;
    }

    @Nullable
    public List<EarlyPregnancy> getEarlyPregnanciesBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<EarlyPregnancy> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                QueryBuilder<EarlyPregnancy> builder = this.earlyPregnancyDao.queryBuilder();
                builder.where(EarlyPregnancyDao.Properties.Sid.in(subList)).build();
                arrayList.addAll(builder.list());
            }
            return arrayList;
        }
        return null;
    }

    public void updateBabies(@NonNull List<Baby> list) {
        this.babyDao.insertOrReplaceInTx(list);
    }

    /**
     * Marks pending and raises dataChanged; saveBaby below writes as is.
     */
    public void updateBaby(@NonNull Baby baby) {
        baby.setSync_status(0);
        this.babyDao.insertOrReplace(baby);
        CrazyApplication.getInstance().dataChanged = true;
    }

    public void saveBaby(@NonNull Baby baby) {
        this.babyDao.insertOrReplace(baby);
    }

    public void deleteBaby(@NonNull Baby baby) {
        this.babyDao.delete(baby);
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * SQL count of non-deleted babies, narrowed to int.
     */
    public int getBabyCount() {
        QueryBuilder<Baby> builder = this.babyDao.queryBuilder();
        builder.where(BabyDao.Properties.Isdelete.notEq(1)).build();
        return (int) builder.count();
    }

    @Nullable
    public Hormone getHormoneByRid(@NonNull String rid) {
        QueryBuilder<Hormone> builder = this.hormoneDao.queryBuilder();
        builder.where(HormoneDao.Properties.Rid.eq(rid)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    /**
     * First sid match in default order, deleted rows included.
     */
    @Nullable
    public Hormone getHormoneBySid(int sid) {
        QueryBuilder<Hormone> builder = this.hormoneDao.queryBuilder();
        builder.where(HormoneDao.Properties.Sid.eq(sid)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    @NonNull
    public List<Hormone> getHormonesBySid(int sid) {
        QueryBuilder<Hormone> builder = this.hormoneDao.queryBuilder();
        builder.where(HormoneDao.Properties.Sid.eq(sid)).build();
        builder.orderAsc(HormoneDao.Properties.Isdelete);
        builder.orderDesc(HormoneDao.Properties.Sync_time);
        return builder.list();
    }

    @NonNull
    public List<Hormone> getHormonesPendingSync() {
        QueryBuilder<Hormone> builder = this.hormoneDao.queryBuilder();
        builder.where(HormoneDao.Properties.Sync_status.notEq(1)).build();
        return builder.list();
    }

    public void deleteHormone(@NonNull Hormone hormone) {
        this.hormoneDao.delete(hormone);
        CrazyApplication.getInstance().dataChanged = true;
    }

    public void updateHormone(@NonNull Hormone hormone) {
        this.hormoneDao.insertOrReplace(hormone);
    }

    public void updateHormones(@NonNull List<Hormone> list) {
        this.hormoneDao.insertOrReplaceInTx(list);
    }

    /**
     * Marks pending, upserts, raises dataChanged.
     */
    public void updateHormoneSync(@NonNull Hormone hormone) {
        hormone.setSync_status(0);
        this.hormoneDao.insertOrReplace(hormone);
        CrazyApplication.getInstance().dataChanged = true;
    }

    @Nullable
    public List<Hormone> getHormonesBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Hormone> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                QueryBuilder<Hormone> builder = this.hormoneDao.queryBuilder();
                builder.where(HormoneDao.Properties.Sid.in(subList)).build();
                arrayList.addAll(builder.list());
            }
            return arrayList;
        }
        return null;
    }

    /**
     * Hard-deletes the given kits in one transaction; null or empty input is a no-op.
     */
    public void purgeTestKits(@Nullable List<TestKit> list) {
        if (list != null && list.size() > 0) {
            this.testKitDao.deleteInTx(list);
            CrazyApplication.getInstance().dataChanged = true;
        }
    }

    @Nullable
    public TestKit getTestKitById(long id) {
        QueryBuilder<TestKit> builder = this.testKitDao.queryBuilder();
        builder.where(TestKitDao.Properties.Id.eq(id)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    @Nullable
    public TestKit getTestKitBySid(int sid) {
        QueryBuilder<TestKit> builder = this.testKitDao.queryBuilder();
        builder.where(TestKitDao.Properties.Sid.eq(sid)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    @NonNull
    public List<TestKit> getTestKitsBySid(int sid) {
        QueryBuilder<TestKit> builder = this.testKitDao.queryBuilder();
        builder.where(TestKitDao.Properties.Sid.eq(sid)).build();
        builder.orderAsc(TestKitDao.Properties.Isdelete);
        builder.orderDesc(TestKitDao.Properties.Sync_time);
        return builder.list();
    }

    @Nullable
    public TestKit getTestKitByRid(@NonNull String rid) {
        QueryBuilder<TestKit> builder = this.testKitDao.queryBuilder();
        builder.where(TestKitDao.Properties.Rid.eq(rid)).build();
        if (builder.list().size() > 0) {
            return builder.list().get(0);
        }
        return null;
    }

    @NonNull
    public List<TestKit> getTestKitsPendingSync() {
        QueryBuilder<TestKit> builder = this.testKitDao.queryBuilder();
        builder.where(TestKitDao.Properties.Sync_status.notEq(1)).build();
        return builder.list();
    }

    /**
     * time must already be a day start: the window is time to time + 86399.
     */
    @NonNull
    public List<TestKit> getTestKitsOnDay(long time) {
        QueryBuilder<TestKit> builder = this.testKitDao.queryBuilder();
        builder.where(TestKitDao.Properties.Date.between(time, time + 86399L), TestKitDao.Properties.Isdelete.notEq(1)).build();
        builder.orderAsc(TestKitDao.Properties.Date);
        return builder.list();
    }

    public void deleteTestKit(@NonNull TestKit testKit) {
        this.testKitDao.delete(testKit);
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * Inserts only when location or image holds text, marked pending and flagged; otherwise
     * nothing happens.
     */
    public void saveTestKit(@NonNull TestKit testKit) {
        if (!TextUtils.isEmpty(testKit.getLocation()) || !TextUtils.isEmpty(testKit.getImage())) {
            testKit.setSync_status(0);
            this.testKitDao.insert(testKit);
            CrazyApplication.getInstance().dataChanged = true;
        }
    }

    /**
     * Same filtering as updateOvulations: kits without location and image are dropped before the
     * transaction.
     */
    public void updateTestKits(@NonNull List<TestKit> list) {
        ArrayList<TestKit> arrayList = new ArrayList<>(list);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            TestKit testKit = list.get(i);
            if (TextUtils.isEmpty(testKit.getLocation()) && TextUtils.isEmpty(testKit.getImage())) {
                arrayList.remove(testKit);
            }
        }
        this.testKitDao.insertOrReplaceInTx(arrayList);
    }

    /**
     * Upsert under the same text check, with sync status left unchanged.
     */
    public void updateTestKit(@NonNull TestKit testKit) {
        if (!TextUtils.isEmpty(testKit.getLocation()) || !TextUtils.isEmpty(testKit.getImage())) {
            this.testKitDao.insertOrReplace(testKit);
        }
    }

    /**
     * Upsert under the text check, marked pending and flagged.
     */
    public void updateTestKitIfMedia(@NonNull TestKit testKit) {
        if (!TextUtils.isEmpty(testKit.getLocation()) || !TextUtils.isEmpty(testKit.getImage())) {
            testKit.setSync_status(0);
            this.testKitDao.insertOrReplace(testKit);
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
                QueryBuilder<TestKit> builder = this.testKitDao.queryBuilder();
                builder.where(TestKitDao.Properties.Sid.in(subList)).build();
                arrayList.addAll(builder.list());
            }
            return arrayList;
        }
        return null;
    }

    public long countHormones() {
        QueryBuilder<Hormone> builder = this.hormoneDao.queryBuilder();
        builder.where(HormoneDao.Properties.Isdelete.notEq(1)).build();
        return builder.count();
    }

    @NonNull
    public List<Thyroid> getThyroidsOrdered() {
        QueryBuilder<Thyroid> builder = this.thyroidDao.queryBuilder();
        builder.where(ThyroidDao.Properties.Isdelete.notEq(1)).build();
        builder.orderDesc(ThyroidDao.Properties.Date, ThyroidDao.Properties.Id);
        return builder.list();
    }

    /**
     * Picks by highest Id, not by latest Date, among non-deleted thyroid reports.
     */
    @Nullable
    public Thyroid getLatestThyroid() {
        QueryBuilder<Thyroid> builder = this.thyroidDao.queryBuilder();
        builder.where(ThyroidDao.Properties.Isdelete.notEq(1)).build();
        builder.orderDesc(ThyroidDao.Properties.Id);
        List<Thyroid> list = builder.list();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @NonNull
    public List<Thyroid> getThyroidsPendingSync() {
        QueryBuilder<Thyroid> builder = this.thyroidDao.queryBuilder();
        builder.where(ThyroidDao.Properties.Sync_status.notEq(1)).build();
        return builder.list();
    }

    @Nullable
    public Thyroid getThyroidByRid(@NonNull String rid) {
        QueryBuilder<Thyroid> builder = this.thyroidDao.queryBuilder();
        builder.where(ThyroidDao.Properties.Rid.eq(rid)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    @Nullable
    public Thyroid getThyroidBySid(int sid) {
        QueryBuilder<Thyroid> builder = this.thyroidDao.queryBuilder();
        builder.where(ThyroidDao.Properties.Sid.eq(sid)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    @NonNull
    public List<Thyroid> getThyroidsBySid(int sid) {
        QueryBuilder<Thyroid> builder = this.thyroidDao.queryBuilder();
        builder.where(ThyroidDao.Properties.Sid.eq(sid)).build();
        builder.orderAsc(ThyroidDao.Properties.Isdelete);
        builder.orderDesc(ThyroidDao.Properties.Sync_time);
        return builder.list();
    }

    /**
     * SQL count of non-deleted thyroid reports.
     */
    public long countThyroids() {
        QueryBuilder<Thyroid> builder = this.thyroidDao.queryBuilder();
        builder.where(ThyroidDao.Properties.Isdelete.notEq(1)).build();
        return builder.count();
    }

    public void updateThyroid(@NonNull Thyroid thyroid) {
        this.thyroidDao.insertOrReplace(thyroid);
    }

    public void updateThyroids(@NonNull List<Thyroid> list) {
        this.thyroidDao.insertOrReplaceInTx(list);
    }

    /**
     * Marks pending, upserts, raises dataChanged.
     */
    public void updateThyroidSync(@NonNull Thyroid thyroid) {
        thyroid.setSync_status(0);
        this.thyroidDao.insertOrReplace(thyroid);
        CrazyApplication.getInstance().dataChanged = true;
    }

    public void deleteThyroid(@NonNull Thyroid thyroid) {
        this.thyroidDao.delete(thyroid);
        CrazyApplication.getInstance().dataChanged = true;
    }

    @Nullable
    public List<Thyroid> getThyroidsBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Thyroid> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                QueryBuilder<Thyroid> builder = this.thyroidDao.queryBuilder();
                builder.where(ThyroidDao.Properties.Sid.in(subList)).build();
                arrayList.addAll(builder.list());
            }
            return arrayList;
        }
        return null;
    }

    /**
     * Observable.create with no scheduler, so repairSidData runs on the calling thread during
     * subscribe; an exception it throws reaches DialogErrorObserver as onError.
     */
    public void removeDuplicateRecordsAsync() {
        Observable.create(emitter -> repairSidData(emitter)).subscribe(new DialogErrorObserver());
    }

    /**
     * Pairs by index, so list [a, b] with sids [11, 12] gives a sid 11 and b sid 12. A length
     * mismatch throws before any object changes; otherwise the list is upserted and the same
     * objects returned.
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

    /**
     * Same index pairing; written through updateEarlyPregnancies without sync marking.
     */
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

    /**
     * Same index pairing for remarks; no change flag is raised.
     */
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

    /**
     * updateOvulations skips records without location or image, so those get the new sid in memory
     * only.
     */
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

    /**
     * Same pairing; updateSexes writes them all in one transaction.
     */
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
        this.sexDao.insertOrReplaceInTx(list);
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

    /**
     * updateTestKits skips kits without location or image, so those keep the sid in memory only.
     */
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
     * Saves each message merged with the stored one of its type, trims the table to the newest
     * 100, then broadcasts; saveDetailMessagesAsync runs all of it in one transaction.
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
        QueryBuilder<Sex> builder = this.sexDao.queryBuilder();
        builder.where(SexDao.Properties.Sync_status.notEq(1)).build();
        return builder.list();
    }

    /**
     * Exact Type match, first row in default order, or null.
     */
    @Nullable
    public CommonMessage getCommonMessageByType(@NonNull String type) {
        QueryBuilder<CommonMessage> builder = this.commonMessageDao.queryBuilder().where(CommonMessageDao.Properties.Type.eq(type));
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    /**
     * Skips "openim" rows; page 1 starts at offset 0, newest Dateline first.
     */
    @NonNull
    public List<CommonMessage> getCommonMessagesPage(int page, int pageSize) {
        return this.commonMessageDao.queryBuilder().where(CommonMessageDao.Properties.Type.notEq("openim")).offset((page - 1) * pageSize).limit(pageSize)
                .orderDesc(CommonMessageDao.Properties.Dateline).list();
    }

    /**
     * The match is built from the type: "post" matches on tid, each other listed type on that type
     * string, and an unlisted type adds no condition, so the first stored message of any type
     * comes back. A null type makes the String switch throw NullPointerException.
     */
    @Nullable
    public CommonMessage findCommonMessageByType(@NonNull CommonMessage commonMessage) {
        QueryBuilder<CommonMessage> builder = this.commonMessageDao.queryBuilder();
        String type = commonMessage.type;
        switch (type) {
            case "omnibus":
                builder.where(CommonMessageDao.Properties.Type.eq("omnibus"));
                break;
            case "doctor":
                builder.where(CommonMessageDao.Properties.Type.eq("doctor"));
                break;
            case "friend":
                builder.where(CommonMessageDao.Properties.Type.eq("friend"));
                break;
            case "openim":
                builder.where(CommonMessageDao.Properties.Type.eq("openim"));
                break;
            case "reward":
                builder.where(CommonMessageDao.Properties.Type.eq("reward"));
                break;
            case "system":
                builder.where(CommonMessageDao.Properties.Type.eq("system"));
                break;
            case "feedback":
                builder.where(CommonMessageDao.Properties.Type.eq("feedback"));
                break;
            case "act":
                builder.where(CommonMessageDao.Properties.Type.eq("act"));
                break;
            case "mate":
                builder.where(CommonMessageDao.Properties.Type.eq("mate"));
                break;
            case "post":
                // post messages are matched by thread id instead of type
                builder.where(CommonMessageDao.Properties.Tid.eq(commonMessage.tid));
                break;
            case "comic":
                builder.where(CommonMessageDao.Properties.Type.eq("comic"));
                break;
            case "other":
                builder.where(CommonMessageDao.Properties.Type.eq("other"));
                break;
            case "pintu":
                builder.where(CommonMessageDao.Properties.Type.eq("pintu"));
                break;
            case "xiaofenshu":
                builder.where(CommonMessageDao.Properties.Type.eq("xiaofenshu"));
                break;
            case "friendrequest":
                builder.where(CommonMessageDao.Properties.Type.eq("friendrequest"));
                break;
            default:
                break;
        }
        return builder.list().size() > 0 ? builder.list().get(0) : null;
    }

    /**
     * Keyed on the stored message of the same type: its id is copied so insertOrReplace overwrites
     * that row instead of adding one. An "act" message whose dateline equals the stored one is
     * skipped.
     */
    public void saveCommonMessage(@NonNull CommonMessage commonMessage) {
        CommonMessage savedMessage = findCommonMessageByType(commonMessage);
        if (savedMessage != null) {
            // Example: a stored act at dateline 500 and an incoming act at 500 writes nothing; an
            // incoming one at 600 replaces it.
            if (commonMessage.type.equals("act") && commonMessage.dateline == savedMessage.dateline) {
                return;
            }
            commonMessage.setId(savedMessage.id);
        }
        this.commonMessageDao.insertOrReplaceInTx(new CommonMessage[]{commonMessage});
    }

    /**
     * Upserts as given without the type lookup, so the object's own id decides which row is
     * replaced.
     */
    public void saveCommonMessages(@NonNull CommonMessage commonMessage) {
        this.commonMessageDao.insertOrReplaceInTx(new CommonMessage[]{commonMessage});
    }

    public void saveCommonMessagesAsync(@NonNull List<CommonMessage> list) {
        // Runs on RxJava's io scheduler; subscribe() gets no callbacks, so the caller learns
        // neither completion nor errors.
        io.reactivex.Completable.fromAction(() -> saveDetailMessagesAsync(list)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
    }

    /**
     * Does nothing when either argument is null. Inside one transaction it finds the stored common
     * message, inserts each detail with its message lines and quote, trims older details and
     * broadcasts.
     */
    public void saveCommonMessageWithDetails(@Nullable final CommonMessage commonMessage, @Nullable final List<DetailMessage> list) {
        if (commonMessage != null && list != null) {
            daoSession.runInTx(new Runnable() {
                // Holds the lookup result for run(); the anonymous class needs a field to assign
                // it.
                public CommonMessage savedMessage = null;

                @Override
                public void run() {
                    // The lookup must find a stored message, because its id becomes each detail's
                    // CommonMessageId.
                    savedMessage = DbNormalUtils.this.findCommonMessageByType(commonMessage);
                    for (DetailMessage detailMessage : list) {
                        detailMessage.setCommonMessageId(savedMessage.id);
                        // insert, not replace: it gives detailMessage.id the new row id that the
                        // message lines and quote below are linked to, and an already stored id
                        // makes it fail.
                        getDetailMessageDao(DbNormalUtils.this).insert(detailMessage);
                        List<Message> messages = detailMessage.message;
                        if (messages != null) {
                            for (Message message : messages) {
                                message.setDetailMessageId(detailMessage.id);
                                getMessageDao(DbNormalUtils.this).insert(message);
                            }
                        }
                        if (detailMessage.getSingleQuote() != null) {
                            detailMessage.getSingleQuote().setDetailMessageId(detailMessage.id);
                            getQuoteDao(DbNormalUtils.this).insert(detailMessage.getSingleQuote());
                        }
                    }
                    // Trims using the passed commonMessage's own id, not savedMessage's, keeping
                    // the newest 100 non-first details.
                    DbNormalUtils.deleteDetailMessagesOf(DbNormalUtils.this, commonMessage);
                    // The broadcast is sent from inside run(), before runInTx commits.
                    DbNormalUtils.this.sendDetailMessageBroadcast();
                }
            });
        }
    }

    public void saveDetailMessageTree(@Nullable List<DetailMessage> list) {
        // Null or empty input returns at once.
        if (!Tools.isNotEmpty(list)) {
            return;
        }
        // Details are upserted first, so each new one has its id before its message lines are
        // linked.
        this.detailMessageDao.insertOrReplaceInTx(list);
        for (DetailMessage detailMessage : list) {
            // Stored message lines of the detail are deleted and replaced by the ones it carries;
            // quotes are left untouched.
            List<Message> oldMessages = this.messageDao.queryBuilder().where(MessageDao.Properties.DetailMessageId.eq(detailMessage.id)).list();
            this.messageDao.deleteInTx(oldMessages);
            if (Tools.isNotEmpty(detailMessage.message)) {
                for (Message message : detailMessage.message) {
                    message.setDetailMessageId(detailMessage.id);
                }
                this.messageDao.insertOrReplaceInTx(detailMessage.message);
            }
        }
    }

    /**
     * Deletes the message lines and quote each object carries, then the detail rows; null or empty
     * input does nothing.
     */
    public void deleteDetailMessageTree(@Nullable List<DetailMessage> list) {
        if (list != null && !list.isEmpty()) {
            for (DetailMessage detailMessage : list) {
                List<Message> message = detailMessage.getMessage();
                Quote singleQuote = detailMessage.getSingleQuote();
                if (message != null) {
                    this.messageDao.deleteInTx(message);
                }
                if (singleQuote != null) {
                    this.quoteDao.deleteInTx(new Quote[]{singleQuote});
                }
            }
            this.detailMessageDao.deleteInTx(list);
        }
    }

    // keeps the first record of each sid and deletes the other duplicates
    public final void repairSidData(ObservableEmitter emitter) throws Exception {
        // For each table the grouped query yields one row per sid, sid 0 or less is skipped, and
        // every row after index 0 of the By-sid order is hard-deleted, each delete raising
        // dataChanged. Example: three babies with sid 42 keep the first live one with the latest
        // Sync_time and lose the other two.
        Iterator<Baby> iterator = getBabiesGroupedBySid().iterator();
        // The while(true) with break walks the iterator exactly as the for-each loops below do.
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
        // Same steps for early pregnancy reports.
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
        // Same steps for hormone reports.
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
        // Same steps for sex records, using the hard deleteSex, not the soft deleteSexById.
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
        // Remarks last; deleteRemark raises no flag.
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
        // Emits 0 and completes only after every table is done; an exception in any step ends the
        // stream with onError instead.
        emitter.onNext(0);
        emitter.onComplete();
    }

    // keeps the newest 100 common messages and deletes the rest
    public final void processPendingCommonMessages() {
        // SQLite accepts OFFSET only after a LIMIT, so Integer.MAX_VALUE stands for no limit;
        // offset 100 on newest-first order takes the 101st row onward, e.g. with 130 stored, the
        // 30 oldest.
        QueryBuilder<CommonMessage> builder = this.commonMessageDao.queryBuilder();
        builder.limit(Integer.MAX_VALUE).offset(100).orderDesc(CommonMessageDao.Properties.Dateline);
        final List<CommonMessage> list = builder.list();
        // The selected rows and their details are deleted inside one transaction.
        daoSession.runInTx(() -> deleteCommonMessagesWithDetails(list));
    }

    /**
     * For each common message, its detail rows with their lines and quotes go first, then the
     * common rows in one batch.
     */
    public final void deleteCommonMessagesWithDetails(List<CommonMessage> list) {
        for (CommonMessage commonMessage : list) {
            deleteDetailMessagesWithQuotes(getDetailMessagesByCommon(commonMessage));
        }
        this.commonMessageDao.deleteInTx(list);
    }

    // keeps the newest 100 non-first detail messages of the common message and deletes the rest
    public final void deleteDetailMessagesAsync(@NonNull CommonMessage commonMessage) {
        // Offset 100 over Dateline descending picks the older rows; with 130 non-first details the
        // 30 oldest go, and First 1 rows are never picked. Runs on the calling thread.
        QueryBuilder<DetailMessage> builder = this.detailMessageDao.queryBuilder();
        builder.where(DetailMessageDao.Properties.CommonMessageId.eq(commonMessage.getId()), DetailMessageDao.Properties.First.eq(0))
                .limit(Integer.MAX_VALUE).offset(100).orderDesc(DetailMessageDao.Properties.Dateline);
        final List<DetailMessage> list = builder.list();
        daoSession.runInTx(() -> deleteDetailMessagesWithQuotes(list));
    }

    /**
     * Static bridge called from the anonymous Runnable in saveCommonMessageWithDetails.
     */
    public static void deleteDetailMessagesOf(DbNormalUtils dbNormalUtils, CommonMessage commonMessage) {
        dbNormalUtils.deleteDetailMessagesAsync(commonMessage);
    }

    /**
     * Deletes the message lines and single quote each detail object holds, then the details in one
     * batch.
     */
    public final void deleteDetailMessagesWithQuotes(List<DetailMessage> list) {
        for (DetailMessage detailMessage : list) {
            List<Message> message = detailMessage.getMessage();
            Quote singleQuote = detailMessage.getSingleQuote();
            if (message != null) {
                this.messageDao.deleteInTx(message);
            }
            if (singleQuote != null) {
                this.quoteDao.deleteInTx(new Quote[]{singleQuote});
            }
        }
        this.detailMessageDao.deleteInTx(list);
    }

    /**
     * Static accessors that the anonymous Runnable uses to reach the instance's DAOs.
     */
    public static MessageDao getMessageDao(DbNormalUtils dbNormalUtils) {
        return dbNormalUtils.messageDao;
    }

    public static QuoteDao getQuoteDao(DbNormalUtils dbNormalUtils) {
        return dbNormalUtils.quoteDao;
    }

    public static DetailMessageDao getDetailMessageDao(DbNormalUtils dbNormalUtils) {
        return dbNormalUtils.detailMessageDao;
    }

    /**
     * Runs syncCommonMessagesAndBroadcast in one transaction on the calling thread;
     * saveCommonMessagesAsync moves it to the io scheduler.
     */
    public final void saveDetailMessagesAsync(final List<CommonMessage> list) throws Exception {
        daoSession.runInTx(() -> syncCommonMessagesAndBroadcast(list));
    }

    public void deletePregnancy(@NonNull Pregnancy pregnancy) {
        this.pregnancyDao.delete(pregnancy);
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * Marks pending, upserts, raises dataChanged.
     */
    public void updatePregnancySync(@NonNull Pregnancy pregnancy) {
        pregnancy.setSync_status(0);
        this.pregnancyDao.insertOrReplace(pregnancy);
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * The deprecated Prenatal methods keep the plain upsert and lookup patterns of the other
     * tables.
     */
    @Deprecated
    public void updatePrenatal(@NonNull Prenatal prenatal) {
        this.prenatalDao.insertOrReplace(prenatal);
    }

    @Deprecated
    public void updatePrenatals(@NonNull List<Prenatal> list) {
        this.prenatalDao.insertOrReplaceInTx(list);
    }

    @Deprecated
    @Nullable
    public Prenatal getPrenatalByRid(@NonNull String rid) {
        QueryBuilder<Prenatal> builder = this.prenatalDao.queryBuilder();
        builder.where(PrenatalDao.Properties.Rid.eq(rid)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    @Deprecated
    @Nullable
    public Prenatal getPrenatalBySid(int sid) {
        QueryBuilder<Prenatal> builder = this.prenatalDao.queryBuilder();
        builder.where(PrenatalDao.Properties.Sid.eq(sid)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    @Deprecated
    @Nullable
    public List<Prenatal> getPrenatalsBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Prenatal> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                QueryBuilder<Prenatal> builder = this.prenatalDao.queryBuilder();
                builder.where(PrenatalDao.Properties.Sid.in(subList)).build();
                arrayList.addAll(builder.list());
            }
            return arrayList;
        }
        return null;
    }

    @Deprecated
    @NonNull
    public List<Prenatal> getPrenatalsPendingSync() {
        QueryBuilder<Prenatal> builder = this.prenatalDao.queryBuilder();
        builder.where(PrenatalDao.Properties.Sync_status.notEq(1)).build();
        return builder.list();
    }

    public void updatePregnancies(@NonNull List<Pregnancy> list) {
        this.pregnancyDao.insertOrReplaceInTx(list);
    }

    public void updatePregnancy(@NonNull Pregnancy pregnancy) {
        this.pregnancyDao.insertOrReplace(pregnancy);
    }

    /**
     * Day match with deleted rows included; getPregnancyForDay below runs the same query.
     */
    @Nullable
    public Pregnancy getPregnancyOnDay(long time) {
        QueryBuilder<Pregnancy> builder = this.pregnancyDao.queryBuilder();
        builder.where(PregnancyDao.Properties.Date.between(DateUtils.startOfDayEpochSeconds(time), DateUtils.startOfDayEpochSeconds(time) + 86399)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    @Nullable
    public Pregnancy getPregnancyForDay(long time) {
        QueryBuilder<Pregnancy> builder = this.pregnancyDao.queryBuilder();
        builder.where(PregnancyDao.Properties.Date.between(DateUtils.startOfDayEpochSeconds(time), DateUtils.startOfDayEpochSeconds(time) + 86399)).build();
        if (builder.list().isEmpty()) {
            return null;
        }
        return builder.list().get(0);
    }

    /**
     * The values are used as times, not sids: each batch spans from the day of its smallest value
     * to the end of the day of its largest, on the Date column.
     */
    @Nullable
    public List<Pregnancy> getPregnanciesBySids(@Nullable List<Integer> list) {
        if (list != null && list.size() > 0) {
            ArrayList<Pregnancy> arrayList = new ArrayList<>();
            int batchCount = getBatchCount(list);
            for (int i = 0; i < batchCount; i++) {
                List<Integer> subList = list.subList(i * 999, Math.min((i + 1) * 999, list.size()));
                QueryBuilder<Pregnancy> builder = this.pregnancyDao.queryBuilder();
                builder.where(PregnancyDao.Properties.Date.between(DateUtils.startOfDayEpochSeconds(Collections.min(subList).intValue()), DateUtils.startOfDayEpochSeconds(Collections.max(subList).intValue()) + 86399)).build();
                arrayList.addAll(builder.list());
            }
            return arrayList;
        }
        return null;
    }

    @NonNull
    public List<Pregnancy> getPregnanciesPendingSync() {
        QueryBuilder<Pregnancy> builder = this.pregnancyDao.queryBuilder();
        builder.where(PregnancyDao.Properties.Sync_status.notEq(1)).build();
        return builder.list();
    }

    // number of chunks needed to keep each IN clause within the SQLite variable limit
    public final <T> int getBatchCount(List<T> list) {
        // Example: 1000 values give ceil(1000 / 999) = 2 batches, of 999 and 1.
        return (int) Math.ceil(list.size() / 999.0f);
    }

    /**
     * Highest Id among non-deleted pregnancies; limit(1) guards unique().
     */
    @Nullable
    public Pregnancy getLatestPregnancy() {
        QueryBuilder<Pregnancy> builder = this.pregnancyDao.queryBuilder();
        builder.orderDesc(PregnancyDao.Properties.Id);
        builder.where(PregnancyDao.Properties.Isdelete.notEq(1));
        builder.limit(1);
        return builder.unique();
    }

    /**
     * Sorts the given list in place and returns that same list.
     */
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
     * Ascending by date, but a zero date on either side yields -1 whatever the order, so (0, 500)
     * and (500, 0) both give -1.
     */
    public static int compareCalendarDate(Calendar calendar, Calendar calendar2) {
        if (calendar.getDate() == 0 || calendar2.getDate() == 0) {
            return -1;
        }
        // int subtraction: 1700 − 1500 = 200 puts the 1500 row first.
        return calendar.getDate() - calendar2.getDate();
    }

    /**
     * Long.compare on dates, with no zero-date special case.
     */
    public static int compareSexDate(Sex sex, Sex sex2) {
        return Long.compare(sex.getDate(), sex2.getDate());
    }

    public static int compareTemperatureDate(Temperature temperature, Temperature temperature2) {
        if (temperature.getDate() == 0 || temperature2.getDate() == 0) {
            return -1;
        }
        return temperature.getDate() - temperature2.getDate();
    }

    // Names the callers use for the members above.

    @NonNull
    public Calendar getCalendar(long time) {
        // Delegates to getCalendarOnDayOrNew, so deleted rows match and a new unsaved row may come
        // back.
        return getCalendarOnDayOrNew(time);
    }

    /**
     * @param dateKey a day as "yyyy-MM-dd", see DateUtils.toDateKey
     */
    @NonNull
    public Calendar getCalendar(@NonNull String dateKey) {
        // The key is parsed with date4j's DateTime, then DateUtils.toEpochSeconds turns it into
        // seconds for the day lookup.
        return getCalendarOnDayOrNew(DateUtils.toEpochSeconds(new hirondelle.date4j.DateTime(dateKey)));
    }

    /**
     * Never null: a day without a row yields the fresh object's value.
     */
    public double getTemperatureByDate(@NonNull String dateKey) {
        return getTemperatureValue(DateUtils.toEpochSeconds(new hirondelle.date4j.DateTime(dateKey)));
    }

    @Nullable
    public InitPersonal getPersonal() {
        return getInitPersonal();
    }

    @Nullable
    public InitPersonal getPersonalData() {
        // Null when the profile is missing or days is not positive.
        return getValidInitPersonal();
    }

    public void savePersonal(@NonNull InitPersonal initPersonal) {
        saveInitPersonal(initPersonal);
    }

    /**
     * clearPersonal, clearInitPersonal and deleteInitPersonal all empty the whole InitPersonal
     * table.
     */
    public void clearPersonal() {
        clearInitPersonalCache();
    }

    public void clearInitPersonal() {
        clearInitPersonalCache();
    }

    public void deleteInitPersonal() {
        clearInitPersonalCache();
    }

    public List<Remark> getAllRemarks() {
        return getRemarksOrdered();
    }

    /**
     * Non-deleted B-scan of the day, like getBscanOnDayE below.
     */
    @Nullable
    public Bscan findByDate(long time) {
        return getBscanOnDay(time);
    }

    @Nullable
    public Bscan getBscanOnDayE(long time) {
        return getBscanOnDay(time);
    }

    @NonNull
    public List<Bscan> getBscansFlaggedE() {
        return getActiveBscans();
    }

    @Nullable
    public Bscan findByPicurl(@Nullable String picUrl) {
        return getBscanByPicUrl(picUrl);
    }

    /**
     * Marks the report pending and raises dataChanged.
     */
    public void update(@NonNull OvarianReserve ovarianReserve) {
        updateOvarianReserveSync(ovarianReserve);
    }

    /**
     * Also marks pending and raises the flag, unlike updateEarlyPregnancyOnly.
     */
    public void saveEarlyPregnancy(@NonNull EarlyPregnancy earlyPregnancy) {
        updateEarlyPregnancySync(earlyPregnancy);
    }

    public List<EarlyPregnancy> getEarlyPregnancyList() {
        return getEarlyPregnanciesOrdered(true);
    }

    public List<EarlyPregnancy> getEarlyPregnancyList(int date) {
        return getEarlyPregnanciesOnDay(date);
    }

    /**
     * Loads every non-deleted report just to count it.
     */
    public int getEarlyPregnancyCount() {
        return getEarlyPregnanciesOrdered(true).size();
    }

    public List<Hormone> getHormoneList() {
        return getHormonesOrdered();
    }

    /**
     * SQL count of non-deleted hormones.
     */
    public long getSexHormoneCount() {
        return countHormones();
    }

    /**
     * The has-active checks load the full ordered list and test it for emptiness.
     */
    public boolean hasActiveHormone() {
        return !getHormonesOrdered().isEmpty();
    }

    public boolean hasActiveOvarianReserve() {
        return !getOvarianReservesOrdered().isEmpty();
    }

    public boolean hasActiveSemen() {
        return !getSemenOrdered().isEmpty();
    }

    public boolean hasActiveThyroid() {
        return !getThyroidsOrdered().isEmpty();
    }

    public boolean hasActiveEarlyPregnancy() {
        return !getEarlyPregnanciesOrdered(true).isEmpty();
    }

    public boolean hasActiveRestReport() {
        return !getRestReportsOrdered().isEmpty();
    }

    public List<DraftPost> getDrafts() {
        return getDraftPosts();
    }

    public DraftPost saveDraft(@NonNull DraftPost draftPost) {
        return saveDraftPost(draftPost);
    }

    public void deleteDraft(long id) {
        deleteDraftPostById(id);
    }

    @Nullable
    public DraftReply queryDraftReply(long id) {
        return getDraftReplyById(id);
    }

    @Nullable
    public CommonMessage getCommonMessage(@NonNull String type) {
        return getCommonMessageByType(type);
    }

    @Nullable
    public CommonMessage queryMessage(@NonNull CommonMessage commonMessage) {
        return findCommonMessageByType(commonMessage);
    }

    @Nullable
    public CommonMessage getSystemMessage(@NonNull CommonMessage commonMessage) {
        return findCommonMessageByType(commonMessage);
    }

    @Nullable
    public DetailMessage getTopMessage(@NonNull CommonMessage commonMessage) {
        return getFirstDetailMessage(commonMessage);
    }

    public List<DetailMessage> getDetailMessages(@NonNull CommonMessage commonMessage, int page, int pageSize) {
        return getDetailMessagesPage(commonMessage, page, pageSize);
    }

    public List<DetailMessage> getDetailMessagesOf(@NonNull CommonMessage commonMessage) {
        return getDetailMessagesByCommon(commonMessage);
    }

    public void saveDetailMessages(@NonNull CommonMessage commonMessage, @NonNull List<DetailMessage> list) {
        saveCommonMessageWithDetails(commonMessage, list);
    }

    public void insertSex(@NonNull Sex sex) {
        updateSex(sex);
    }

    public List<Sex> getRecordsBetween(long start, long end) {
        return getSexesInRange(start, end);
    }

    /**
     * day is used as given, so it must already be a day start.
     */
    public List<Sex> getSexesOnDayInclusive(long day) {
        return getSexesInRange(day, day + 86399);
    }

    public List<Temperature> getTemperatures(long start, long end) {
        return getTemperaturesInRange(start, end);
    }

    public void insertTemperatures(@NonNull List<Temperature> list) {
        saveTemperatures(list);
    }

    /**
     * A value of 0.0 soft-deletes the day's row.
     */
    public void setTemperature(long time, double value) {
        updateTemperatureValue(time, value);
    }

    public List<Baby> getBabies() {
        return getActiveBabies();
    }

    public List<Baby> getBabiesOrdered() {
        return getBabiesByBirthday();
    }

    public List<Calendar> getPendingCalendars() {
        return getCalendarsPendingSync();
    }

    public List<Temperature> getPendingTemperatures() {
        return getTemperaturesPendingSync();
    }

    public List<Bscan> getBscansPendingC() {
        return getBscansPendingSync();
    }

    public List<Ovulation> getPendingOvulations() {
        return getOvulationsPendingSync();
    }

    public List<Sex> getPendingSexes() {
        return getSexPendingSync();
    }

    public List<Hormone> getPendingHormones() {
        return getHormonesPendingSync();
    }

    public List<EarlyPregnancy> getPendingEarlyPregnancies() {
        return getEarlyPregnanciesPendingSync();
    }

    /**
     * Returns only pregnancies whose Sync_status is not 1.
     */
    public List<Pregnancy> getPregnancies() {
        return getPregnanciesPendingSync();
    }

    public List<OvarianReserve> getPendingOvarianReserves() {
        return getOvarianReservesPendingSync();
    }

    public List<Semen> getPendingSemens() {
        return getSemenPendingSync();
    }

    public List<Thyroid> getPendingThyroids() {
        return getThyroidsPendingSync();
    }

    public List<RestReport> getPendingRestReports() {
        return getRestReportsPendingSync();
    }

    public List<Prenatal> getPendingPrenatals() {
        return getPrenatalsPendingSync();
    }

    public List<Baby> getPendingBabies() {
        return getBabiesPendingSync();
    }

    public List<Todo> getPendingTodos() {
        QueryBuilder<Todo> builder = daoSession.getTodoDao().queryBuilder();
        builder.where(com.evnotra.crazy.dao.TodoDao.Properties.Sync_status.notEq(1));
        return builder.list();
    }

    /** Inserts a new to-do, marked unsynced, and returns its row id. */
    public long insertTodo(@NonNull Todo todo) {
        // An id already stored makes this insert fail.
        todo.setSync_status(0);
        return daoSession.getTodoDao().insert(todo);
    }

    /** Saves an edited to-do (also one flagged deleted), marked unsynced. */
    public void updateTodo(@NonNull Todo todo) {
        todo.setSync_status(0);
        daoSession.getTodoDao().insertOrReplace(todo);
    }

    /** Every stored to-do, deleted ones included; callers filter by their flags. */
    public List<Todo> queryAllTodos() {
        return daoSession.getTodoDao().loadAll();
    }

    /** The to-dos not deleted, oldest first. */
    public List<Todo> getTodosOrderedAsc() {
        QueryBuilder<Todo> builder = daoSession.getTodoDao().queryBuilder();
        builder.where(com.evnotra.crazy.dao.TodoDao.Properties.Isdelete.notEq(1))
                .orderAsc(com.evnotra.crazy.dao.TodoDao.Properties.Id);
        return builder.list();
    }

    /** The cleanliness record of the day starting at date (seconds); empty when none. */
    @NonNull
    public String queryCleanStatus(int date) {
        // Goes through getCalendarOnDay, so a deleted day or a null field both give an empty
        // string.
        Calendar calendar = getCalendarOnDay(date);
        return calendar == null || calendar.getClean_status() == null ? "" : calendar.getClean_status();
    }

    /** The cervical opening record of the day starting at date (seconds); empty when none. */
    @NonNull
    public String queryCervicalOpenStatus(int date) {
        Calendar calendar = getCalendarOnDay(date);
        return calendar == null || calendar.getCervical_open_status() == null ? "" : calendar.getCervical_open_status();
    }

    /** The examination reports (hormone and early pregnancy tests) dated on the day of date (seconds). */
    @NonNull
    public List<Object> queryExaminations(int date) {
        // Hormones come first in the list, then early pregnancy reports; callers must check each
        // element's type.
        long start = DateUtils.startOfDayEpochSeconds(date);
        List<Object> result = new ArrayList<>();
        result.addAll(this.hormoneDao.queryBuilder()
                .where(HormoneDao.Properties.Date.between(start, start + 86399), HormoneDao.Properties.Isdelete.notEq(1)).list());
        result.addAll(this.earlyPregnancyDao.queryBuilder()
                .where(EarlyPregnancyDao.Properties.Date.between(start, start + 86399), EarlyPregnancyDao.Properties.Isdelete.notEq(1)).list());
        return result;
    }

    /** Whether a day from start to end (seconds, both days included) is marked as ovulation day. */
    public boolean hasOvulateInRange(int start, int end) {
        // count() answers without loading rows; start and end on the same day query just that day.
        long startDay = DateUtils.startOfDayEpochSeconds(start);
        long endDay = DateUtils.startOfDayEpochSeconds(end);
        return this.calendarDao.queryBuilder()
                .where(CalendarDao.Properties.Date.between(startDay, endDay + 86399),
                        CalendarDao.Properties.Ovulate.eq(1), CalendarDao.Properties.Isdelete.notEq(1))
                .count() > 0;
    }

    /** Every B-scan row, deleted ones included (the sync picks the unsynced ones out). */
    public List<Bscan> getAllBscans() {
        return this.bscanDao.loadAll();
    }

    /** The records of the list whose sync_status is not 1 (synced). */
    public List<Bscan> filterUnsyncedBscans(@Nullable List<Bscan> list) {
        // A null list gives an empty list; order is kept.
        ArrayList<Bscan> result = new ArrayList<>();
        if (list != null) {
            for (Bscan bscan : list) {
                if (bscan.getSync_status() != 1) result.add(bscan);
            }
        }
        return result;
    }

    /**
     * Loads the list to count it; the semen count below does the same.
     */
    public long getOvarianReserveCount() {
        return getOvarianReservesOrdered().size();
    }

    public long getSemenCount() {
        return getSemenOrdered().size();
    }

    /** Reports marked new (is_new 1, e.g. sent in by the server) that the user has not opened yet. */
    public boolean hasNewOvarianReserve() {
        // The first report with is_new 1 ends the scan; deleted reports are never looked at.
        for (OvarianReserve item : getOvarianReservesOrdered()) {
            if (item.getIs_new() == 1) return true;
        }
        return false;
    }

    public boolean hasNewSemen() {
        for (Semen item : getSemenOrdered()) {
            if (item.getIs_new() == 1) return true;
        }
        return false;
    }

    public boolean hasNewThyroid() {
        for (Thyroid item : getThyroidsOrdered()) {
            if (item.getIs_new() == 1) return true;
        }
        return false;
    }

    public boolean hasNewSexHormone() {
        for (Hormone item : getHormonesOrdered()) {
            if (item.getIs_new() == 1) return true;
        }
        return false;
    }

    public boolean hasNewEarlyPregnancy() {
        for (EarlyPregnancy item : getEarlyPregnanciesOrdered(true)) {
            if (item.getIs_new() == 1) return true;
        }
        return false;
    }

    public boolean hasNewRestReport() {
        for (RestReport item : getRestReportsOrdered()) {
            if (item.getIs_new() == 1) return true;
        }
        return false;
    }

    /** Calendar rows of the days from start to end (epoch seconds) that hold a weight, by date. */
    public ArrayList<Calendar> queryCalendars(long start, long end) {
        // Copies the weight rows into an ArrayList, in sortCalendars order.
        return new ArrayList<>(getCalendarsInRangeWeight(start, end));
    }

    /** All calendar rows that are not deleted, by date. */
    public ArrayList<Calendar> queryAllCalendars(boolean descending) {
        // Non-deleted rows ordered by SQL, copied into an ArrayList.
        QueryBuilder<Calendar> builder = this.calendarDao.queryBuilder();
        builder.where(CalendarDao.Properties.Isdelete.notEq(1));
        if (descending) {
            builder.orderDesc(CalendarDao.Properties.Date);
        } else {
            builder.orderAsc(CalendarDao.Properties.Date);
        }
        return new ArrayList<>(builder.list());
    }

    /** The sex records of the day that starts at dayStart (epoch seconds), in getSexesInRange order. */
    @NonNull
    public List<Sex> getSexList(int dayStart) {
        // 24 × 60 × 60 − 1 = 86399, so dayStart 864000 covers up to 950399.
        return getSexesInRange(dayStart, dayStart + 24L * 60 * 60 - 1);
    }

    /** The first sex record of the day that starts at dayStart (epoch seconds), or null. */
    @Nullable
    public Sex getSex(int dayStart) {
        List<Sex> list = getSexList(dayStart);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Days with period pain recorded, not deleted, newest first. */
    @NonNull
    public List<Calendar> queryPainList() {
        // gt(0) means zero and negative values count as not recorded.
        QueryBuilder<Calendar> builder = this.calendarDao.queryBuilder();
        builder.where(CalendarDao.Properties.Dysmenorrhea.gt(0), CalendarDao.Properties.Isdelete.notEq(1)).orderDesc(CalendarDao.Properties.Date);
        return builder.list();
    }

    /** Days with a blood volume recorded, not deleted, newest first. */
    @NonNull
    public List<Calendar> queryBloodVolumeList() {
        QueryBuilder<Calendar> builder = this.calendarDao.queryBuilder();
        builder.where(CalendarDao.Properties.Bloodvolume.gt(0), CalendarDao.Properties.Isdelete.notEq(1)).orderDesc(CalendarDao.Properties.Date);
        return builder.list();
    }

    /** Days on which folic acid was taken, not deleted, newest first. */
    @NonNull
    public List<Calendar> queryFolicAcidList() {
        QueryBuilder<Calendar> builder = this.calendarDao.queryBuilder();
        builder.where(CalendarDao.Properties.Folate.gt(0), CalendarDao.Properties.Isdelete.notEq(1)).orderDesc(CalendarDao.Properties.Date);
        return builder.list();
    }

    /** Days with a mood recorded, not deleted, newest first. */
    @NonNull
    public List<Calendar> queryMoodList() {
        QueryBuilder<Calendar> builder = this.calendarDao.queryBuilder();
        builder.where(CalendarDao.Properties.Mood.gt(0), CalendarDao.Properties.Isdelete.notEq(1)).orderDesc(CalendarDao.Properties.Date);
        return builder.list();
    }

    /** Days with symptoms recorded (a non-empty zhengzhuang), not deleted, newest first. */
    @NonNull
    public List<Calendar> querySymptomList() {
        QueryBuilder<Calendar> builder = this.calendarDao.queryBuilder();
        builder.where(CalendarDao.Properties.Zhengzhuang.isNotNull(), CalendarDao.Properties.Zhengzhuang.notEq(""),
                CalendarDao.Properties.Isdelete.notEq(1)).orderDesc(CalendarDao.Properties.Date);
        return builder.list();
    }

    /** Days with a pregnancy mark, not deleted; descending chooses newest-first. */
    @NonNull
    public List<Calendar> queryPregnancyList(boolean descending) {
        // The list is copied, so callers may change it freely.
        QueryBuilder<Calendar> builder = this.calendarDao.queryBuilder();
        builder.where(CalendarDao.Properties.Pregnancy.gt(0), CalendarDao.Properties.Isdelete.notEq(1));
        if (descending) {
            builder.orderDesc(CalendarDao.Properties.Date);
        } else {
            builder.orderAsc(CalendarDao.Properties.Date);
        }
        return new ArrayList<>(builder.list());
    }

    /** The date (epoch seconds) of the first recorded period start (calendar status 1), 0 when there is none. */
    public int getFirstPeriodStart() {
        // getCalendarsByStatus keeps deleted rows, so the loop skips Isdelete 1 and zero dates and
        // keeps the smallest: dates 900, 0 and 700 give 700.
        int first = 0;
        for (Calendar calendar : getCalendarsByStatus(1)) {
            if (calendar.getIsdelete() != 1 && calendar.getDate() > 0 && (first == 0 || calendar.getDate() < first)) {
                first = calendar.getDate();
            }
        }
        return first;
    }

    /** The date (epoch seconds) of the earliest calendar or temperature record, 0 when there is none. */
    public int getFirstRecordDate() {
        int first = 0;
        // Index 0 of the ascending list holds the earliest calendar date.
        List<Calendar> calendars = queryAllCalendars(false);
        if (!calendars.isEmpty()) {
            first = calendars.get(0).getDate();
        }
        Temperature temperature = getFirstTemperature();
        // A positive earlier temperature wins: a calendar at 1000 and a temperature at 900 give
        // 900.
        if (temperature != null && temperature.getDate() > 0 && (first == 0 || temperature.getDate() < first)) {
            first = temperature.getDate();
        }
        return first;
    }

    /** Early pregnancy reports dated before the given day (epoch seconds), oldest first. */
    public List<EarlyPregnancy> getEarlyPregnanciesByPregnancy(long dayStart) {
        List<EarlyPregnancy> result = new ArrayList<>();
        // The ascending source keeps the result oldest-first; the test is a strict <.
        for (EarlyPregnancy item : getEarlyPregnanciesOrdered(false)) {
            if (item.getDate() < dayStart) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Stores downloaded todos: rows holding one of deleteSids (records deleted on the server) are
     * removed, the others are inserted.
     */
    public void insertTodoList(@NonNull List<Todo> list, @NonNull List<Integer> deleteSids) {
        com.evnotra.crazy.dao.TodoDao todoDao = daoSession.getTodoDao();
        if (!deleteSids.isEmpty()) {
            todoDao.deleteInTx(queryTodoListByIds(deleteSids));
        }
        todoDao.insertOrReplaceInTx(list);
        CrazyApplication.getInstance().dataChanged = true;
    }

    public void updateTodoList(@NonNull List<Todo> list) {
        daoSession.getTodoDao().insertOrReplaceInTx(list);
    }

    /** The todos with the given server ids. */
    public List<Todo> queryTodoListByIds(@NonNull List<Integer> sids) {
        // Batches of 999 sids; an empty list gives no batch and an empty result.
        ArrayList<Todo> result = new ArrayList<>();
        int batchCount = getBatchCount(sids);
        for (int i = 0; i < batchCount; i++) {
            List<Integer> subList = sids.subList(i * 999, Math.min((i + 1) * 999, sids.size()));
            result.addAll(daoSession.getTodoDao().queryBuilder()
                    .where(com.evnotra.crazy.dao.TodoDao.Properties.Sid.in(subList)).list());
        }
        return result;
    }

    public void deleteTodo(@NonNull Todo todo) {
        daoSession.getTodoDao().delete(todo);
        CrazyApplication.getInstance().dataChanged = true;
    }

    /**
     * Upsert as is with sync status untouched, unlike updateTodo.
     */
    public void saveTodo(@NonNull Todo todo) {
        daoSession.getTodoDao().insertOrReplace(todo);
        CrazyApplication.getInstance().dataChanged = true;
    }

    /** The first todo due at the given clock time ("yyyy-MM-dd HH:mm"), or null. */
    @Nullable
    public Todo queryTodoByTimeStart(@Nullable String clockTime) {
        // Exact ClockTime match, deleted rows included; limit 1 returns the first or null.
        List<Todo> list = daoSession.getTodoDao().queryBuilder()
                .where(com.evnotra.crazy.dao.TodoDao.Properties.ClockTime.eq(clockTime)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    @Nullable
    public Todo queryTodoByLocalId(int id) {
        // Primary-key load; the int id is widened to long.
        return daoSession.getTodoDao().load((long) id);
    }

    /** The early pregnancy test kits, not deleted, newest first. */
    @NonNull
    public List<TestKit> queryTestKitList() {
        QueryBuilder<TestKit> builder = this.testKitDao.queryBuilder();
        builder.where(TestKitDao.Properties.Isdelete.notEq(1)).orderDesc(TestKitDao.Properties.Date);
        return builder.list();
    }

    /** Inserts an entity of any of the session's tables as a new row (a null id takes the next one); returns its row id. */
    public <T> long insertRecord(@NonNull T entity) {
        // The entity's class selects the DAO registered in the session; a class with no DAO there
        // makes greenDAO throw.
        return getDaoSession(CrazyApplication.getInstance()).insert(entity);
    }

    /** Adds an entity as a new row, as insertRecord does. */
    public <T> long addRecord(@NonNull T entity) {
        return insertRecord(entity);
    }

    /** Every EarlyPregnancy row, deleted ones included, in insertion order. */
    @NonNull
    public List<EarlyPregnancy> getEarlyPregnancies() {
        return this.earlyPregnancyDao.loadAll();
    }

    /** Every Hormone row, deleted ones included, in insertion order. */
    @NonNull
    public List<Hormone> getHormones() {
        return this.hormoneDao.loadAll();
    }

    /** Every OvarianReserve row, deleted ones included, in insertion order. */
    @NonNull
    public List<OvarianReserve> getOvarianReserves() {
        return this.ovarianReserveDao.loadAll();
    }

    /** Every Ovulation row, deleted ones included, in insertion order. */
    @NonNull
    public List<Ovulation> getOvulations() {
        return this.ovulationDao.loadAll();
    }

    /** Every Prenatal row, deleted ones included, in insertion order. */
    @NonNull
    public List<Prenatal> getPrenatals() {
        return this.prenatalDao.loadAll();
    }

    /** Every RestReport row, deleted ones included, in insertion order. */
    @NonNull
    public List<RestReport> getRestReports() {
        return this.restReportDao.loadAll();
    }

    /** Every Semen row, deleted ones included, in insertion order. */
    @NonNull
    public List<Semen> getSemens() {
        return this.semenDao.loadAll();
    }

    /** Every Sex row, deleted ones included, in insertion order. */
    @NonNull
    public List<Sex> getSexes() {
        return this.sexDao.loadAll();
    }

    /** Every TestKit row, deleted ones included, in insertion order. */
    @NonNull
    public List<TestKit> getTestKits() {
        return this.testKitDao.loadAll();
    }

    /** Every Thyroid row, deleted ones included, in insertion order. */
    @NonNull
    public List<Thyroid> getThyroids() {
        return this.thyroidDao.loadAll();
    }

    /** Every Todo row, deleted ones included, in insertion order. */
    @NonNull
    public List<Todo> getTodos() {
        return getDaoSession(CrazyApplication.getInstance()).getTodoDao().loadAll();
    }

    /** Writes changed fields of detail messages that are already stored; their message rows stay. */
    public void updateDetailMessages(@NonNull List<DetailMessage> list) {
        // An empty list writes nothing; each row must already exist.
        if (!list.isEmpty()) {
            this.detailMessageDao.updateInTx(list);
        }
    }

    /** Deletes the stored rows of these detail messages. */
    public void deleteDetailMessages(@NonNull List<DetailMessage> list) {
        // Message lines and quotes of these details stay, unlike deleteDetailMessageTree.
        if (!list.isEmpty()) {
            this.detailMessageDao.deleteInTx(list);
        }
    }

    /** The IM chat-partner records; the table is made in this user's database on first use. */
    private com.evnotra.crazy.dao.OpenIMRelationDao openIMRelationDao;

    /**
     * Built on demand outside the session: createTable with ifNotExists true leaves an existing
     * table alone, and the DAO gets its own DaoConfig. The field is per instance, so the new
     * instance after a uid switch builds one for the new file.
     */
    private com.evnotra.crazy.dao.OpenIMRelationDao getOpenIMRelationDao() {
        if (openIMRelationDao == null) {
            org.greenrobot.greendao.database.Database db = getDaoSession(appContext).getDatabase();
            com.evnotra.crazy.dao.OpenIMRelationDao.createTable(db, true);
            openIMRelationDao = new com.evnotra.crazy.dao.OpenIMRelationDao(
                    new org.greenrobot.greendao.internal.DaoConfig(db, com.evnotra.crazy.dao.OpenIMRelationDao.class));
        }
        return openIMRelationDao;
    }

    /** The record of the chat partner with this IM user id, or null before the first check. */
    @Nullable
    public OpenIMRelation getOpenIMRelation(String imUserId) {
        // limit(1) lets unique() return the first match instead of throwing on repeats.
        return getOpenIMRelationDao().queryBuilder()
                .where(com.evnotra.crazy.dao.OpenIMRelationDao.Properties.UserId.eq(imUserId))
                .limit(1).unique();
    }

    /** Stores the record, replacing the partner's earlier one (inTx: in its own transaction). */
    public void saveOpenIMRelation(@NonNull OpenIMRelation relation, boolean inTx) {
        // Without an id, the stored row of the same user id lends its id, so insertOrReplace
        // overwrites it rather than adding a second row.
        if (relation.getId() == null) {
            OpenIMRelation saved = getOpenIMRelation(relation.getUserId());
            if (saved != null) {
                relation.setId(saved.getId());
            }
        }
        if (inTx) {
            getOpenIMRelationDao().insertOrReplaceInTx(relation);
        } else {
            getOpenIMRelationDao().insertOrReplace(relation);
        }
    }

    /** How many partners who don't follow this user (relation 0 or 2) were first written to today. */
    public long countOpenIMRelations() {
        // Dateline ge dayStart includes rows stamped at the day start itself.
        int dayStart = DateUtils.getDayStartSeconds((long) DateUtils.nowSecondsInt());
        return getOpenIMRelationDao().queryBuilder()
                .where(com.evnotra.crazy.dao.OpenIMRelationDao.Properties.Relationship.in(0, 2),
                        com.evnotra.crazy.dao.OpenIMRelationDao.Properties.Dateline.ge(dayStart))
                .count();
    }
}
