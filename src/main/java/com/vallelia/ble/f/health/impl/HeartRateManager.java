/*
 * Keeps one heart-rate row per device and calendar day in a greenDAO database, using the session
 * that BaseDataManager supplies. Every query filters on the device id (DId) first. It then filters
 * either on the stored Year, Month and Day columns or on a Date range, and sorts results by Date
 * ascending. saveRecord is an upsert built from findByDay and updateRecord, so it depends on there
 * being at most one row per device and day. Callers share a single instance obtained through
 * getInstance.
 */
package com.vallelia.ble.f.health.impl;

import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateDao;
import com.vallelia.ble.storage.health.impl.base.BaseDataManager;
import com.vallelia.ble.f.health.api.HeartRateAccess;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 心率管理 类
 *
 */
public class HeartRateManager extends BaseDataManager implements HeartRateAccess {
    /**
     * Lazily created shared instance, written only inside the synchronized getInstance.
     */
    private static HeartRateManager heartRateManager;

    /**
     * The DAO is fetched from the base class's session on every call instead of being cached in a
     * field.
     */
    private HealthHeartRateDao getHeartRateDao() {
        return getDaoSession().getHealthHeartRateDao();
    }

    @Override
    public HealthHeartRate findByDay(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthHeartRate> qb = getHeartRateDao().queryBuilder();
        WhereCondition condition = qb.and(HealthHeartRateDao.Properties.DId.eq(deviceId),
                HealthHeartRateDao.Properties.Year.eq(year), HealthHeartRateDao.Properties.Month.eq(month),
                HealthHeartRateDao.Properties.Day.eq(day));
        qb.where(condition);
        qb.orderAsc(HealthHeartRateDao.Properties.Date);
        // greenDAO's unique returns null when nothing matches and throws when more than one row
        // matches, so a second row for the same device and day makes this lookup, and saveRecord,
        // fail.
        return qb.unique();
    }

    @Override
    public List<HealthHeartRate> findByYearMonth(long deviceId, int year, int month) {
        // This filters on the stored Year and Month columns, whereas findByMonth filters on the
        // Date column between computed month bounds.
        QueryBuilder<HealthHeartRate> qb = getHeartRateDao().queryBuilder();
        WhereCondition condition = qb.and(HealthHeartRateDao.Properties.DId.eq(deviceId),
                HealthHeartRateDao.Properties.Year.eq(year), HealthHeartRateDao.Properties.Month.eq(month));
        qb.where(condition);
        qb.orderAsc(HealthHeartRateDao.Properties.Date);
        return qb.list();
    }

    @Override
    public List<HealthHeartRate> findByYear(long deviceId, int year) {
        QueryBuilder<HealthHeartRate> qb = getHeartRateDao().queryBuilder();
        WhereCondition condition = qb.and(HealthHeartRateDao.Properties.DId.eq(deviceId),
                HealthHeartRateDao.Properties.Year.eq(year));
        qb.where(condition);
        qb.orderAsc(HealthHeartRateDao.Properties.Date);
        return qb.list();
    }

    @Override
    public void deleteByDay(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthHeartRate> qb = getHeartRateDao().queryBuilder();

        WhereCondition condition =
                qb.and(HealthHeartRateDao.Properties.DId.eq(deviceId), HealthHeartRateDao.Properties.Year.eq(year), HealthHeartRateDao.Properties.Month.eq(month), HealthHeartRateDao.Properties.Day.eq(day));
        // The delete runs as SQL, so entities already loaded through this session are not detached
        // and objects held by callers keep their old state.
        qb.where(condition).buildDelete().executeDeleteWithoutDetachingEntities();

    }

    @Override
    public List<HealthHeartRate> findByMonth(long deviceId, int year, int month) {

        // The bounds come from the base class, and ge/le make both ends inclusive, so a row
        // stamped exactly at endDate is still returned.
        Date startDate = getMonthStartDate(year, month);
        Date endDate = getMonthEndDate(year, month);
        QueryBuilder<HealthHeartRate> qb = getHeartRateDao().queryBuilder();

        WhereCondition condition = qb.and(HealthHeartRateDao.Properties.DId.eq(deviceId), HealthHeartRateDao.Properties.Date.ge(startDate), HealthHeartRateDao.Properties.Date.le(endDate));
        qb.where(condition);
        qb.orderAsc(HealthHeartRateDao.Properties.Date);
        return qb.list();
    }

    @Override
    public void updateRecord(long deviceId, HealthHeartRate heartRate) {
        // update locates the row by primary key, so a record with a null RateDataId is ignored
        // without any error.
        if (null == heartRate || null == heartRate.getRateDataId()) {
            return;
        }
        heartRate.setDId(deviceId);
        getHeartRateDao().update(heartRate);
    }

    @Override
    public List<HealthHeartRate> findByConditions(long deviceId, WhereCondition conditionFirst, WhereCondition... conditions) {
        QueryBuilder<HealthHeartRate> qb = getHeartRateDao().queryBuilder();
        // The device filter is always ANDed with the caller's conditions, and the varargs may be
        // empty, leaving only DId and conditionFirst.
        WhereCondition condition = qb.and(HealthHeartRateDao.Properties.DId.eq(deviceId),
                conditionFirst, conditions);
        qb.where(condition);
        qb.orderAsc(HealthHeartRateDao.Properties.Date);
        return qb.list();
    }


    @Override
    public void saveRecord(long deviceId, HealthHeartRate heartRate) {
        if (null == heartRate) {
            return;
        }
        // Example: saving two records for the same device, year, month and day finds the first row
        // here on the second call, copies its RateDataId and overwrites it, so no second row is
        // inserted.
        HealthHeartRate oldHeartRate = findByDay(deviceId, heartRate.getYear(), heartRate.getMonth(), heartRate.getDay());
        if (null == oldHeartRate) {
            // The given device id replaces whatever DId the caller set before the row is inserted.
            heartRate.setDId(deviceId);
            getHeartRateDao().insert(heartRate);
        } else {
            heartRate.setRateDataId(oldHeartRate.getRateDataId());
            updateRecord(deviceId, heartRate);
        }
    }

    private HeartRateManager() {
        super();
    }


    /**
     * Synchronized so that two threads making the first call cannot each create an instance.
     */
    public static synchronized HeartRateManager getInstance() {
        if (null == heartRateManager) {
            heartRateManager = new HeartRateManager();
        }
        return heartRateManager;
    }
}
