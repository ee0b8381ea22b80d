/*
 * Builds one DAO per health table for a single session. For each table, the constructor clones the
 * config from the master's map and gives the clone the requested identity scope. It then wraps the
 * clone in a DAO tied to this session and registers that DAO under its entity class. Getters
 * return those same DAO instances for the session's lifetime. Sessions come from
 * DaoMaster.newSession, which passes the master's daoConfigMap.
 */
package com.vallelia.ble.data.manage.database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The SDK health database's session: one DAO per health table.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs, each holding this session's identity scope.
     */
    private final DaoConfig healthActivityDaoConfig;
    private final DaoConfig healthBloodPressedDaoConfig;
    private final DaoConfig healthBloodPressedItemDaoConfig;
    private final DaoConfig healthHeartRateDaoConfig;
    private final DaoConfig healthHeartRateItemDaoConfig;
    private final DaoConfig healthHeartRateSecondDaoConfig;
    private final DaoConfig healthPressureDaoConfig;
    private final DaoConfig healthPressureItemDaoConfig;
    private final DaoConfig healthSleepDaoConfig;
    private final DaoConfig healthSleepItemDaoConfig;
    private final DaoConfig healthSpO2DaoConfig;
    private final DaoConfig healthSpO2ItemDaoConfig;
    private final DaoConfig healthSportDaoConfig;
    private final DaoConfig healthSportItemDaoConfig;

    /**
     * Created once in the constructor and never replaced, so each getter always returns the same
     * DAO.
     */
    private final HealthActivityDao healthActivityDao;
    private final HealthBloodPressedDao healthBloodPressedDao;
    private final HealthBloodPressedItemDao healthBloodPressedItemDao;
    private final HealthHeartRateDao healthHeartRateDao;
    private final HealthHeartRateItemDao healthHeartRateItemDao;
    private final HealthHeartRateSecondDao healthHeartRateSecondDao;
    private final HealthPressureDao healthPressureDao;
    private final HealthPressureItemDao healthPressureItemDao;
    private final HealthSleepDao healthSleepDao;
    private final HealthSleepItemDao healthSleepItemDao;
    private final HealthSpO2Dao healthSpO2Dao;
    private final HealthSpO2ItemDao healthSpO2ItemDao;
    private final HealthSportDao healthSportDao;
    private final HealthSportItemDao healthSportItemDao;

    /**
     * daoConfigMap must hold a config for every DAO class below; a missing one makes get return
     * null, and the clone call then throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone matters: initIdentityScope sets a scope on this copy only. Sessions built with
        // different scope types therefore don't share one cache or write into the master's config.
        healthActivityDaoConfig = daoConfigMap.get(HealthActivityDao.class).clone();
        // For example, with Session, loading the same HealthActivity key twice in this session
        // returns one object; with None it returns two.
        healthActivityDaoConfig.initIdentityScope(type);

        healthBloodPressedDaoConfig = daoConfigMap.get(HealthBloodPressedDao.class).clone();
        healthBloodPressedDaoConfig.initIdentityScope(type);

        healthBloodPressedItemDaoConfig = daoConfigMap.get(HealthBloodPressedItemDao.class).clone();
        healthBloodPressedItemDaoConfig.initIdentityScope(type);

        healthHeartRateDaoConfig = daoConfigMap.get(HealthHeartRateDao.class).clone();
        healthHeartRateDaoConfig.initIdentityScope(type);

        healthHeartRateItemDaoConfig = daoConfigMap.get(HealthHeartRateItemDao.class).clone();
        healthHeartRateItemDaoConfig.initIdentityScope(type);

        healthHeartRateSecondDaoConfig = daoConfigMap.get(HealthHeartRateSecondDao.class).clone();
        healthHeartRateSecondDaoConfig.initIdentityScope(type);

        healthPressureDaoConfig = daoConfigMap.get(HealthPressureDao.class).clone();
        healthPressureDaoConfig.initIdentityScope(type);

        healthPressureItemDaoConfig = daoConfigMap.get(HealthPressureItemDao.class).clone();
        healthPressureItemDaoConfig.initIdentityScope(type);

        healthSleepDaoConfig = daoConfigMap.get(HealthSleepDao.class).clone();
        healthSleepDaoConfig.initIdentityScope(type);

        healthSleepItemDaoConfig = daoConfigMap.get(HealthSleepItemDao.class).clone();
        healthSleepItemDaoConfig.initIdentityScope(type);

        healthSpO2DaoConfig = daoConfigMap.get(HealthSpO2Dao.class).clone();
        healthSpO2DaoConfig.initIdentityScope(type);

        healthSpO2ItemDaoConfig = daoConfigMap.get(HealthSpO2ItemDao.class).clone();
        healthSpO2ItemDaoConfig.initIdentityScope(type);

        healthSportDaoConfig = daoConfigMap.get(HealthSportDao.class).clone();
        healthSportDaoConfig.initIdentityScope(type);

        // Every table repeats the clone-then-scope pair. A new table needs a config field, a pair
        // here, a DAO field, a construction line, a registerDao call and a getter.
        healthSportItemDaoConfig = daoConfigMap.get(HealthSportItemDao.class).clone();
        healthSportItemDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are scoped, each from its own clone plus this
        // session.
        healthActivityDao = new HealthActivityDao(healthActivityDaoConfig, this);
        healthBloodPressedDao = new HealthBloodPressedDao(healthBloodPressedDaoConfig, this);
        healthBloodPressedItemDao = new HealthBloodPressedItemDao(healthBloodPressedItemDaoConfig, this);
        healthHeartRateDao = new HealthHeartRateDao(healthHeartRateDaoConfig, this);
        healthHeartRateItemDao = new HealthHeartRateItemDao(healthHeartRateItemDaoConfig, this);
        healthHeartRateSecondDao = new HealthHeartRateSecondDao(healthHeartRateSecondDaoConfig, this);
        healthPressureDao = new HealthPressureDao(healthPressureDaoConfig, this);
        healthPressureItemDao = new HealthPressureItemDao(healthPressureItemDaoConfig, this);
        healthSleepDao = new HealthSleepDao(healthSleepDaoConfig, this);
        healthSleepItemDao = new HealthSleepItemDao(healthSleepItemDaoConfig, this);
        healthSpO2Dao = new HealthSpO2Dao(healthSpO2DaoConfig, this);
        healthSpO2ItemDao = new HealthSpO2ItemDao(healthSpO2ItemDaoConfig, this);
        healthSportDao = new HealthSportDao(healthSportDaoConfig, this);
        healthSportItemDao = new HealthSportItemDao(healthSportItemDaoConfig, this);

        // Maps each entity class to its DAO, so generic session calls such as insert(entity) or
        // load(Class, key) find the right table.
        registerDao(HealthActivity.class, healthActivityDao);
        registerDao(HealthBloodPressed.class, healthBloodPressedDao);
        registerDao(HealthBloodPressedItem.class, healthBloodPressedItemDao);
        registerDao(HealthHeartRate.class, healthHeartRateDao);
        registerDao(HealthHeartRateItem.class, healthHeartRateItemDao);
        registerDao(HealthHeartRateSecond.class, healthHeartRateSecondDao);
        registerDao(HealthPressure.class, healthPressureDao);
        registerDao(HealthPressureItem.class, healthPressureItemDao);
        registerDao(HealthSleep.class, healthSleepDao);
        registerDao(HealthSleepItem.class, healthSleepItemDao);
        registerDao(HealthSpO2.class, healthSpO2Dao);
        registerDao(HealthSpO2Item.class, healthSpO2ItemDao);
        registerDao(HealthSport.class, healthSportDao);
        // Registration order doesn't matter, but an entity left out here makes generic session
        // calls on it fail.
        registerDao(HealthSportItem.class, healthSportItemDao);
    }

    /**
     * Returns the session's own DAO, whose identity scope is the one chosen when the session was
     * built.
     */
    public HealthActivityDao getHealthActivityDao() {
        return healthActivityDao;
    }

    public HealthBloodPressedDao getHealthBloodPressedDao() {
        return healthBloodPressedDao;
    }

    public HealthBloodPressedItemDao getHealthBloodPressedItemDao() {
        return healthBloodPressedItemDao;
    }

    /**
     * Heart rate has three DAOs: parent, items and per-second records, each with its own getter.
     */
    public HealthHeartRateDao getHealthHeartRateDao() {
        return healthHeartRateDao;
    }

    public HealthHeartRateItemDao getHealthHeartRateItemDao() {
        return healthHeartRateItemDao;
    }

    /**
     * Second-level heart rate has no item DAO of its own.
     */
    public HealthHeartRateSecondDao getHealthHeartRateSecondDao() {
        return healthHeartRateSecondDao;
    }

    public HealthPressureDao getHealthPressureDao() {
        return healthPressureDao;
    }

    public HealthPressureItemDao getHealthPressureItemDao() {
        return healthPressureItemDao;
    }

    /**
     * Sleep, like blood pressure, heart rate, pressure, SpO2 and sport, pairs a parent DAO with an
     * item DAO.
     */
    public HealthSleepDao getHealthSleepDao() {
        return healthSleepDao;
    }

    public HealthSleepItemDao getHealthSleepItemDao() {
        return healthSleepItemDao;
    }

    public HealthSpO2Dao getHealthSpO2Dao() {
        return healthSpO2Dao;
    }

    public HealthSpO2ItemDao getHealthSpO2ItemDao() {
        return healthSpO2ItemDao;
    }

    public HealthSportDao getHealthSportDao() {
        return healthSportDao;
    }

    /**
     * Each DAO uses this session's identity scope, so entities cached here never appear in another
     * session's DAOs.
     */
    public HealthSportItemDao getHealthSportItemDao() {
        return healthSportItemDao;
    }
}
