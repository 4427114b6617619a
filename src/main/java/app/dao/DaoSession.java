/*
 * Holds one DAO per entity for a single unit of work over a shared database. The constructor takes
 * the per-DAO configs built by DaoMaster, clones each one and gives the clone its own identity
 * scope. It then creates every DAO on its clone and registers it under its entity class, so the
 * generic insert, load and query methods of AbstractDaoSession can find it. Because the scopes
 * live in the clones, two sessions from the same DaoMaster cache entities separately, and
 * clearIdentityScopes empties only this session's caches.
 */
package app.dao;

import com.evnotra.crazy.dao.AntenatalFileDao;
import com.evnotra.crazy.dao.BabyDao;
import com.evnotra.crazy.dao.BabyHeightWeightDao;
import com.evnotra.crazy.dao.BabyInfoDao;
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
import com.evnotra.crazy.dao.TodoDao;
import com.evnotra.crazy.db.AntenatalFile;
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
import com.evnotra.crazy.db.OvarianReserve;
import com.evnotra.crazy.db.Ovulation;
import com.evnotra.crazy.db.Pregnancy;
import com.evnotra.crazy.db.Prenatal;
import com.evnotra.crazy.db.Quote;
import com.evnotra.crazy.db.Remark;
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
	 * Session-owned copies of the master's configs, each carrying this session's identity scope
	 * for one entity. They are kept as fields so clearIdentityScopes can reach every scope later.
	 */
	public final DaoConfig antenatalFileConfig;
	public final DaoConfig babyConfig;
	public final DaoConfig babyHeightWeightConfig;
	public final DaoConfig babyInfoConfig;
	public final DaoConfig bscanConfig;
	public final DaoConfig calendarConfig;
	public final DaoConfig commonMessageConfig;
	public final DaoConfig detailMessageConfig;
	public final DaoConfig draftPostConfig;
	public final DaoConfig draftReplyConfig;
	public final DaoConfig earlyPregnancyConfig;
	public final DaoConfig hormoneConfig;
	public final DaoConfig initPersonalConfig;
	public final DaoConfig messageConfig;
	public final DaoConfig ovarianReserveConfig;
	public final DaoConfig ovulationConfig;
	public final DaoConfig pregnancyConfig;
	public final DaoConfig prenatalConfig;
	public final DaoConfig quoteConfig;
	public final DaoConfig remarkConfig;
	public final DaoConfig restReportConfig;
	public final DaoConfig semenConfig;
	public final DaoConfig sexConfig;
	public final DaoConfig temperatureConfig;
	public final DaoConfig testKitConfig;
	public final DaoConfig thyroidConfig;
	public final DaoConfig todoConfig;

	/**
	 * Set once in the constructor and bound to this session; the getters below return these same
	 * instances.
	 */
	public final AntenatalFileDao antenatalFileDao;
	public final BabyDao babyDao;
	public final BabyHeightWeightDao babyHeightWeightDao;
	public final BabyInfoDao babyInfoDao;
	public final BscanDao bscanDao;
	public final CalendarDao calendarDao;
	public final CommonMessageDao commonMessageDao;
	public final DetailMessageDao detailMessageDao;
	public final DraftPostDao draftPostDao;
	public final DraftReplyDao draftReplyDao;
	public final EarlyPregnancyDao earlyPregnancyDao;
	public final HormoneDao hormoneDao;
	public final InitPersonalDao initPersonalDao;
	public final MessageDao messageDao;
	public final OvarianReserveDao ovarianReserveDao;
	public final OvulationDao ovulationDao;
	public final PregnancyDao pregnancyDao;
	public final PrenatalDao prenatalDao;
	public final QuoteDao quoteDao;
	public final RemarkDao remarkDao;
	public final RestReportDao restReportDao;
	public final SemenDao semenDao;
	public final SexDao sexDao;
	public final TemperatureDao temperatureDao;
	public final TestKitDao testKitDao;
	public final ThyroidDao thyroidDao;
	public final TodoDao todoDao;

	/**
	 * map must contain an entry for every DAO class used below; a missing one makes get return
	 * null and the clone call throw. The steps run in a fixed order: all configs are cloned and
	 * scoped first, since each DAO constructor reads its config, then the DAOs are built, then
	 * they are registered.
	 */
	public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map) {
		super(db);

        // Cloning leaves the master's config untouched, so the identity scope set on the copy
        // belongs only to this session rather than to every session built from the same map.
        antenatalFileConfig = map.get(AntenatalFileDao.class).clone();
		// Each clone gets the scope type the caller asked for; with the default from DaoMaster.newSession()
		// that is a session scope.
		antenatalFileConfig.initIdentityScope(type);

		// The same clone-then-scope pair repeats for every entity. A new entity needs both lines,
		// a config field, a DAO field and a registration further down.
		babyConfig = map.get(BabyDao.class).clone();
		babyConfig.initIdentityScope(type);

		babyHeightWeightConfig = map.get(BabyHeightWeightDao.class).clone();
		babyHeightWeightConfig.initIdentityScope(type);

		babyInfoConfig = map.get(BabyInfoDao.class).clone();
		babyInfoConfig.initIdentityScope(type);

		bscanConfig = map.get(BscanDao.class).clone();
		bscanConfig.initIdentityScope(type);

		calendarConfig = map.get(CalendarDao.class).clone();
		calendarConfig.initIdentityScope(type);

		commonMessageConfig = map.get(CommonMessageDao.class).clone();
		commonMessageConfig.initIdentityScope(type);

		detailMessageConfig = map.get(DetailMessageDao.class).clone();
		detailMessageConfig.initIdentityScope(type);

		draftPostConfig = map.get(DraftPostDao.class).clone();
		draftPostConfig.initIdentityScope(type);

		draftReplyConfig = map.get(DraftReplyDao.class).clone();
		draftReplyConfig.initIdentityScope(type);

		earlyPregnancyConfig = map.get(EarlyPregnancyDao.class).clone();
		earlyPregnancyConfig.initIdentityScope(type);

		hormoneConfig = map.get(HormoneDao.class).clone();
		hormoneConfig.initIdentityScope(type);

		initPersonalConfig = map.get(InitPersonalDao.class).clone();
		initPersonalConfig.initIdentityScope(type);

		messageConfig = map.get(MessageDao.class).clone();
		messageConfig.initIdentityScope(type);

		ovarianReserveConfig = map.get(OvarianReserveDao.class).clone();
		ovarianReserveConfig.initIdentityScope(type);

		ovulationConfig = map.get(OvulationDao.class).clone();
		ovulationConfig.initIdentityScope(type);

		pregnancyConfig = map.get(PregnancyDao.class).clone();
		pregnancyConfig.initIdentityScope(type);

		prenatalConfig = map.get(PrenatalDao.class).clone();
		prenatalConfig.initIdentityScope(type);

		quoteConfig = map.get(QuoteDao.class).clone();
		quoteConfig.initIdentityScope(type);

		remarkConfig = map.get(RemarkDao.class).clone();
		remarkConfig.initIdentityScope(type);

		restReportConfig = map.get(RestReportDao.class).clone();
		restReportConfig.initIdentityScope(type);

		semenConfig = map.get(SemenDao.class).clone();
		semenConfig.initIdentityScope(type);

		sexConfig = map.get(SexDao.class).clone();
		sexConfig.initIdentityScope(type);

		temperatureConfig = map.get(TemperatureDao.class).clone();
		temperatureConfig.initIdentityScope(type);

		testKitConfig = map.get(TestKitDao.class).clone();
		testKitConfig.initIdentityScope(type);
		
		thyroidConfig = map.get(ThyroidDao.class).clone();
		thyroidConfig.initIdentityScope(type);

		todoConfig = map.get(TodoDao.class).clone();
		todoConfig.initIdentityScope(type);

		// The DAOs are created only after every config has been scoped, so each one starts with
		// the identity scope this session was asked for.
		antenatalFileDao = new AntenatalFileDao(antenatalFileConfig, this);
		babyDao = new BabyDao(babyConfig, this);
		babyHeightWeightDao = new BabyHeightWeightDao(babyHeightWeightConfig, this);
		babyInfoDao = new BabyInfoDao(babyInfoConfig, this);
		bscanDao = new BscanDao(bscanConfig, this);
		calendarDao = new CalendarDao(calendarConfig, this);
		commonMessageDao = new CommonMessageDao(commonMessageConfig, this);
		detailMessageDao = new DetailMessageDao(detailMessageConfig, this);
		draftPostDao = new DraftPostDao(draftPostConfig, this);
		draftReplyDao = new DraftReplyDao(draftReplyConfig, this);
		earlyPregnancyDao = new EarlyPregnancyDao(earlyPregnancyConfig, this);
		hormoneDao = new HormoneDao(hormoneConfig, this);
		initPersonalDao = new InitPersonalDao(initPersonalConfig, this);
		messageDao = new MessageDao(messageConfig, this);
		ovarianReserveDao = new OvarianReserveDao(ovarianReserveConfig, this);
		ovulationDao = new OvulationDao(ovulationConfig, this);
		pregnancyDao = new PregnancyDao(pregnancyConfig, this);
		prenatalDao = new PrenatalDao(prenatalConfig, this);
		quoteDao = new QuoteDao(quoteConfig, this);
		remarkDao = new RemarkDao(remarkConfig, this);
		restReportDao = new RestReportDao(restReportConfig, this);
		semenDao = new SemenDao(semenConfig, this);
		sexDao = new SexDao(sexConfig, this);
		temperatureDao = new TemperatureDao(temperatureConfig, this);
		testKitDao = new TestKitDao(testKitConfig, this);
		thyroidDao = new ThyroidDao(thyroidConfig, this);
		todoDao = new TodoDao(todoConfig, this);

		// registerDao maps each entity class to its DAO. AbstractDaoSession's generic methods,
		// such as insert(entity) or load(Class, key), find the DAO by the object's class, so an
		// entity type left unregistered fails there instead of being stored.
		registerDao(AntenatalFile.class, antenatalFileDao);
		registerDao(Baby.class, babyDao);
		registerDao(BabyHeightWeight.class, babyHeightWeightDao);
		registerDao(BabyInfo.class, babyInfoDao);
		registerDao(Bscan.class, bscanDao);
		registerDao(Calendar.class, calendarDao);
		// CommonMessage is the class from the entity package, not the db package the other
		// entities come from, so the generic methods accept only that class for this DAO.
		registerDao(CommonMessage.class, commonMessageDao);
		registerDao(DetailMessage.class, detailMessageDao);
		registerDao(DraftPost.class, draftPostDao);
		registerDao(DraftReply.class, draftReplyDao);
		registerDao(EarlyPregnancy.class, earlyPregnancyDao);
		registerDao(Hormone.class, hormoneDao);
		registerDao(InitPersonal.class, initPersonalDao);
		registerDao(Message.class, messageDao);
		registerDao(OvarianReserve.class, ovarianReserveDao);
		registerDao(Ovulation.class, ovulationDao);
		registerDao(Pregnancy.class, pregnancyDao);
		registerDao(Prenatal.class, prenatalDao);
		registerDao(Quote.class, quoteDao);
		registerDao(Remark.class, remarkDao);
		registerDao(RestReport.class, restReportDao);
		registerDao(Semen.class, semenDao);
		registerDao(Sex.class, sexDao);
		registerDao(Temperature.class, temperatureDao);
		registerDao(TestKit.class, testKitDao);
		registerDao(Thyroid.class, thyroidDao);
		registerDao(Todo.class, todoDao);
	}

	/**
	 * Each accessor returns the final field set in the constructor, so repeated calls give the
	 * same DAO and never null once construction has finished.
	 */
	public BscanDao getBscanDao() {
		return bscanDao;
	}

	public AntenatalFileDao getAntenatalFileDao() {
		return antenatalFileDao;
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

	public RemarkDao getRemarkDao() {
		return remarkDao;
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

	/**
	 * Empties the cached entity instances of every DAO in this session, so later loads read rows
	 * from the database again instead of returning previously loaded objects. It is needed after
	 * rows were changed outside this session, for example by another session or by raw SQL,
	 * because the caches would otherwise keep showing the old field values. Other sessions' caches
	 * are not touched.
	 */
	public void clearIdentityScopes() {
		antenatalFileConfig.clearIdentityScope();
		babyConfig.clearIdentityScope();
		babyHeightWeightConfig.clearIdentityScope();
		babyInfoConfig.clearIdentityScope();
		bscanConfig.clearIdentityScope();
		calendarConfig.clearIdentityScope();
		commonMessageConfig.clearIdentityScope();
		detailMessageConfig.clearIdentityScope();
		draftPostConfig.clearIdentityScope();
		draftReplyConfig.clearIdentityScope();
		earlyPregnancyConfig.clearIdentityScope();
		hormoneConfig.clearIdentityScope();
		initPersonalConfig.clearIdentityScope();
		messageConfig.clearIdentityScope();
		ovarianReserveConfig.clearIdentityScope();
		ovulationConfig.clearIdentityScope();
		pregnancyConfig.clearIdentityScope();
		prenatalConfig.clearIdentityScope();
		quoteConfig.clearIdentityScope();
		remarkConfig.clearIdentityScope();
		restReportConfig.clearIdentityScope();
		semenConfig.clearIdentityScope();
		sexConfig.clearIdentityScope();
		temperatureConfig.clearIdentityScope();
		testKitConfig.clearIdentityScope();
		thyroidConfig.clearIdentityScope();
		todoConfig.clearIdentityScope();
	}
}
