/*
 * Builds one database session that owns a DAO for each of the twenty-seven entity classes and
 * hands them out through getters. The constructor reads a shared map of per-DAO configurations and
 * copies each entry. It gives each copy an identity scope of the requested type, then builds the
 * DAO from that copy with this session as its owner. Finally it registers every DAO under its
 * entity class with the base session, so that generic entity operations can find the right DAO.
 * All DAO and configuration fields are final and set only in the constructor, so the set of DAOs
 * is fixed for the life of the session.
 */
package com.evnotra.crazy.dao;

import com.evnotra.crazy.db.AskInfoDraft;
import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.BabyHeightWeight;
import com.evnotra.crazy.db.BabyInfo;
import com.evnotra.crazy.db.Bscan;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.entity.CommonMessage;
import com.evnotra.crazy.db.DetailMessage;
import com.evnotra.crazy.db.DraftPost;
import com.evnotra.crazy.db.DraftReply;
import com.evnotra.crazy.db.EarlyPregnancy;
import com.evnotra.crazy.db.Hormone;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.db.Message;
import com.evnotra.crazy.db.OpenIMRelation;
import com.evnotra.crazy.db.OvarianReserve;
import com.evnotra.crazy.db.Ovulation;
import com.evnotra.crazy.db.Pregnancy;
import com.evnotra.crazy.db.Prenatal;
import com.evnotra.crazy.db.Quote;
import com.evnotra.crazy.db.RestReport;
import com.evnotra.crazy.db.Semen;
import com.evnotra.crazy.db.Sex;
import com.evnotra.crazy.db.Temperature;
import com.evnotra.crazy.db.TestKit;
import com.evnotra.crazy.db.Thyroid;
import com.evnotra.crazy.db.Todo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * One configuration copy per DAO, owned by this session. Because each is cloned from the
     * shared map, an identity scope initialised on it does not affect the map's entry or other
     * sessions built from the same map.
     */
    private final DaoConfig askInfoDraftDaoConfig;
    private final DaoConfig babyDaoConfig;
    private final DaoConfig babyHeightWeightDaoConfig;
    private final DaoConfig babyInfoDaoConfig;
    private final DaoConfig bscanDaoConfig;
    private final DaoConfig calendarDaoConfig;
    private final DaoConfig commonMessageDaoConfig;
    private final DaoConfig detailMessageDaoConfig;
    private final DaoConfig draftPostDaoConfig;
    private final DaoConfig draftReplyDaoConfig;
    private final DaoConfig earlyPregnancyDaoConfig;
    private final DaoConfig hormoneDaoConfig;
    private final DaoConfig initPersonalDaoConfig;
    private final DaoConfig messageDaoConfig;
    private final DaoConfig openIMRelationDaoConfig;
    private final DaoConfig ovarianReserveDaoConfig;
    private final DaoConfig ovulationDaoConfig;
    private final DaoConfig pregnancyDaoConfig;
    private final DaoConfig prenatalDaoConfig;
    private final DaoConfig quoteDaoConfig;
    private final DaoConfig restReportDaoConfig;
    private final DaoConfig semenDaoConfig;
    private final DaoConfig sexDaoConfig;
    private final DaoConfig temperatureDaoConfig;
    private final DaoConfig testKitDaoConfig;
    private final DaoConfig thyroidDaoConfig;
    private final DaoConfig todoDaoConfig;

    /**
     * The DAOs built from the configurations above. Each is created exactly once per session, and
     * its getter below always returns that same instance.
     */
    private final AskInfoDraftDao askInfoDraftDao;
    private final BabyDao babyDao;
    private final BabyHeightWeightDao babyHeightWeightDao;
    private final BabyInfoDao babyInfoDao;
    private final BscanDao bscanDao;
    private final CalendarDao calendarDao;
    private final CommonMessageDao commonMessageDao;
    private final DetailMessageDao detailMessageDao;
    private final DraftPostDao draftPostDao;
    private final DraftReplyDao draftReplyDao;
    private final EarlyPregnancyDao earlyPregnancyDao;
    private final HormoneDao hormoneDao;
    private final InitPersonalDao initPersonalDao;
    private final MessageDao messageDao;
    private final OpenIMRelationDao openIMRelationDao;
    private final OvarianReserveDao ovarianReserveDao;
    private final OvulationDao ovulationDao;
    private final PregnancyDao pregnancyDao;
    private final PrenatalDao prenatalDao;
    private final QuoteDao quoteDao;
    private final RestReportDao restReportDao;
    private final SemenDao semenDao;
    private final SexDao sexDao;
    private final TemperatureDao temperatureDao;
    private final TestKitDao testKitDao;
    private final ThyroidDao thyroidDao;
    private final TodoDao todoDao;

    /**
     * The map must hold an entry for every DAO class used below. A missing key makes get return
     * null, so the chained clone call throws a NullPointerException and no session is built. The
     * type argument is applied to every configuration, so all DAOs in one session share the same
     * caching policy.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps the database handle; the DAOs created below receive it through
        // their configurations and this session.
        super(db);

        // Cloning before initIdentityScope matters. The DaoConfig in the map is shared, so
        // initialising it directly would make every session that reads the map use one entity
        // cache.
        askInfoDraftDaoConfig = daoConfigMap.get(AskInfoDraftDao.class).clone();
        // With greenDAO's IdentityScopeType.Session this attaches an entity cache, so repeated
        // loads of the same key within this session return the same object. With None, no cache is
        // kept.
        askInfoDraftDaoConfig.initIdentityScope(type);

        babyDaoConfig = daoConfigMap.get(BabyDao.class).clone();
        babyDaoConfig.initIdentityScope(type);

        babyHeightWeightDaoConfig = daoConfigMap.get(BabyHeightWeightDao.class).clone();
        babyHeightWeightDaoConfig.initIdentityScope(type);

        babyInfoDaoConfig = daoConfigMap.get(BabyInfoDao.class).clone();
        babyInfoDaoConfig.initIdentityScope(type);

        bscanDaoConfig = daoConfigMap.get(BscanDao.class).clone();
        bscanDaoConfig.initIdentityScope(type);

        calendarDaoConfig = daoConfigMap.get(CalendarDao.class).clone();
        calendarDaoConfig.initIdentityScope(type);

        commonMessageDaoConfig = daoConfigMap.get(CommonMessageDao.class).clone();
        commonMessageDaoConfig.initIdentityScope(type);

        detailMessageDaoConfig = daoConfigMap.get(DetailMessageDao.class).clone();
        detailMessageDaoConfig.initIdentityScope(type);

        draftPostDaoConfig = daoConfigMap.get(DraftPostDao.class).clone();
        draftPostDaoConfig.initIdentityScope(type);

        draftReplyDaoConfig = daoConfigMap.get(DraftReplyDao.class).clone();
        draftReplyDaoConfig.initIdentityScope(type);

        earlyPregnancyDaoConfig = daoConfigMap.get(EarlyPregnancyDao.class).clone();
        earlyPregnancyDaoConfig.initIdentityScope(type);

        hormoneDaoConfig = daoConfigMap.get(HormoneDao.class).clone();
        hormoneDaoConfig.initIdentityScope(type);

        initPersonalDaoConfig = daoConfigMap.get(InitPersonalDao.class).clone();
        initPersonalDaoConfig.initIdentityScope(type);

        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        openIMRelationDaoConfig = daoConfigMap.get(OpenIMRelationDao.class).clone();
        openIMRelationDaoConfig.initIdentityScope(type);

        ovarianReserveDaoConfig = daoConfigMap.get(OvarianReserveDao.class).clone();
        ovarianReserveDaoConfig.initIdentityScope(type);

        ovulationDaoConfig = daoConfigMap.get(OvulationDao.class).clone();
        ovulationDaoConfig.initIdentityScope(type);

        pregnancyDaoConfig = daoConfigMap.get(PregnancyDao.class).clone();
        pregnancyDaoConfig.initIdentityScope(type);

        prenatalDaoConfig = daoConfigMap.get(PrenatalDao.class).clone();
        prenatalDaoConfig.initIdentityScope(type);

        quoteDaoConfig = daoConfigMap.get(QuoteDao.class).clone();
        quoteDaoConfig.initIdentityScope(type);

        restReportDaoConfig = daoConfigMap.get(RestReportDao.class).clone();
        restReportDaoConfig.initIdentityScope(type);

        semenDaoConfig = daoConfigMap.get(SemenDao.class).clone();
        semenDaoConfig.initIdentityScope(type);

        sexDaoConfig = daoConfigMap.get(SexDao.class).clone();
        sexDaoConfig.initIdentityScope(type);

        temperatureDaoConfig = daoConfigMap.get(TemperatureDao.class).clone();
        temperatureDaoConfig.initIdentityScope(type);

        testKitDaoConfig = daoConfigMap.get(TestKitDao.class).clone();
        testKitDaoConfig.initIdentityScope(type);

        thyroidDaoConfig = daoConfigMap.get(ThyroidDao.class).clone();
        thyroidDaoConfig.initIdentityScope(type);

        // The same clone-then-scope pair repeats for every DAO. Adding an entity means adding, in
        // step, such a pair, two fields, a constructor call, a registration and a getter.
        todoDaoConfig = daoConfigMap.get(TodoDao.class).clone();
        todoDaoConfig.initIdentityScope(type);

        // DAOs are built only after every configuration has been scoped, because each constructor
        // takes the configuration it is given. Passing this gives each DAO a reference back to
        // this session.
        askInfoDraftDao = new AskInfoDraftDao(askInfoDraftDaoConfig, this);
        babyDao = new BabyDao(babyDaoConfig, this);
        babyHeightWeightDao = new BabyHeightWeightDao(babyHeightWeightDaoConfig, this);
        babyInfoDao = new BabyInfoDao(babyInfoDaoConfig, this);
        bscanDao = new BscanDao(bscanDaoConfig, this);
        calendarDao = new CalendarDao(calendarDaoConfig, this);
        commonMessageDao = new CommonMessageDao(commonMessageDaoConfig, this);
        detailMessageDao = new DetailMessageDao(detailMessageDaoConfig, this);
        draftPostDao = new DraftPostDao(draftPostDaoConfig, this);
        draftReplyDao = new DraftReplyDao(draftReplyDaoConfig, this);
        earlyPregnancyDao = new EarlyPregnancyDao(earlyPregnancyDaoConfig, this);
        hormoneDao = new HormoneDao(hormoneDaoConfig, this);
        initPersonalDao = new InitPersonalDao(initPersonalDaoConfig, this);
        messageDao = new MessageDao(messageDaoConfig, this);
        openIMRelationDao = new OpenIMRelationDao(openIMRelationDaoConfig, this);
        ovarianReserveDao = new OvarianReserveDao(ovarianReserveDaoConfig, this);
        ovulationDao = new OvulationDao(ovulationDaoConfig, this);
        pregnancyDao = new PregnancyDao(pregnancyDaoConfig, this);
        prenatalDao = new PrenatalDao(prenatalDaoConfig, this);
        quoteDao = new QuoteDao(quoteDaoConfig, this);
        restReportDao = new RestReportDao(restReportDaoConfig, this);
        semenDao = new SemenDao(semenDaoConfig, this);
        sexDao = new SexDao(sexDaoConfig, this);
        temperatureDao = new TemperatureDao(temperatureDaoConfig, this);
        testKitDao = new TestKitDao(testKitDaoConfig, this);
        thyroidDao = new ThyroidDao(thyroidDaoConfig, this);
        todoDao = new TodoDao(todoDaoConfig, this);

        // Registration maps each entity class to its DAO in the base session. Session-level calls
        // such as insert, update, delete or load on a plain entity use this map to pick the
        // matching DAO, so an entity class that is not registered fails in those calls.
        registerDao(AskInfoDraft.class, askInfoDraftDao);
        registerDao(Baby.class, babyDao);
        registerDao(BabyHeightWeight.class, babyHeightWeightDao);
        registerDao(BabyInfo.class, babyInfoDao);
        registerDao(Bscan.class, bscanDao);
        // The package-qualified name refers to the same imported entity class, not
        // java.util.Calendar.
        registerDao(com.evnotra.crazy.db.Calendar.class, calendarDao);
        registerDao(CommonMessage.class, commonMessageDao);
        registerDao(DetailMessage.class, detailMessageDao);
        registerDao(DraftPost.class, draftPostDao);
        registerDao(DraftReply.class, draftReplyDao);
        registerDao(EarlyPregnancy.class, earlyPregnancyDao);
        registerDao(Hormone.class, hormoneDao);
        registerDao(InitPersonal.class, initPersonalDao);
        registerDao(Message.class, messageDao);
        registerDao(OpenIMRelation.class, openIMRelationDao);
        registerDao(OvarianReserve.class, ovarianReserveDao);
        registerDao(Ovulation.class, ovulationDao);
        registerDao(Pregnancy.class, pregnancyDao);
        registerDao(Prenatal.class, prenatalDao);
        registerDao(Quote.class, quoteDao);
        registerDao(RestReport.class, restReportDao);
        registerDao(Semen.class, semenDao);
        registerDao(Sex.class, sexDao);
        // As above, the qualified name is the imported Temperature entity.
        registerDao(com.evnotra.crazy.db.Temperature.class, temperatureDao);
        registerDao(TestKit.class, testKitDao);
        registerDao(Thyroid.class, thyroidDao);
        registerDao(Todo.class, todoDao);
    }

    /**
     * The getters are plain accessors with no lazy creation, so they never return null once the
     * constructor has finished.
     */
    public AskInfoDraftDao getAskInfoDraftDao() {
        return askInfoDraftDao;
    }

    public BabyDao getBabyDao() {
        return babyDao;
    }

    public BabyHeightWeightDao getBabyHeightWeightDao() {
        return babyHeightWeightDao;
    }

    public BabyInfoDao getBabyInfoDao() {
        return babyInfoDao;
    }

    public BscanDao getBscanDao() {
        return bscanDao;
    }

    public CalendarDao getCalendarDao() {
        return calendarDao;
    }

    public CommonMessageDao getCommonMessageDao() {
        return commonMessageDao;
    }

    public DetailMessageDao getDetailMessageDao() {
        return detailMessageDao;
    }

    public DraftPostDao getDraftPostDao() {
        return draftPostDao;
    }

    public DraftReplyDao getDraftReplyDao() {
        return draftReplyDao;
    }

    public EarlyPregnancyDao getEarlyPregnancyDao() {
        return earlyPregnancyDao;
    }

    public HormoneDao getHormoneDao() {
        return hormoneDao;
    }

    public InitPersonalDao getInitPersonalDao() {
        return initPersonalDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public OpenIMRelationDao getOpenIMRelationDao() {
        return openIMRelationDao;
    }

    public OvarianReserveDao getOvarianReserveDao() {
        return ovarianReserveDao;
    }

    public OvulationDao getOvulationDao() {
        return ovulationDao;
    }

    public PregnancyDao getPregnancyDao() {
        return pregnancyDao;
    }

    public PrenatalDao getPrenatalDao() {
        return prenatalDao;
    }

    public QuoteDao getQuoteDao() {
        return quoteDao;
    }

    public RestReportDao getRestReportDao() {
        return restReportDao;
    }

    public SemenDao getSemenDao() {
        return semenDao;
    }

    public SexDao getSexDao() {
        return sexDao;
    }

    public TemperatureDao getTemperatureDao() {
        return temperatureDao;
    }

    public TestKitDao getTestKitDao() {
        return testKitDao;
    }

    public ThyroidDao getThyroidDao() {
        return thyroidDao;
    }

    public TodoDao getTodoDao() {
        return todoDao;
    }

}
