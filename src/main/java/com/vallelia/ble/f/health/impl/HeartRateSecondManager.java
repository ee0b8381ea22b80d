/*
 * Keeps one row of per-second heart-rate data per device and calendar day in a greenDAO database,
 * reached through BaseDataManager's session. Lookups always restrict to the device id and then
 * match either the stored Year, Month and Day columns or a Date interval, with results ordered by
 * Date ascending. saveRecord first calls findByDay, then inserts a new row or reuses the existing
 * row's DataId and passes the record on to updateRecord. This read-before-write keeps the
 * one-row-per-day rule only while no duplicates exist. getInstance hands out the single shared
 * manager.
 */
package com.vallelia.ble.f.health.impl;

import com.vallelia.ble.data.manage.database.HealthHeartRateSecond;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecondDao;
import com.vallelia.ble.storage.health.impl.base.BaseDataManager;
import com.vallelia.ble.f.health.api.base.DailyRecordAccess;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 心率秒数据 管理 类
 *
 */
public class HeartRateSecondManager extends BaseDataManager implements DailyRecordAccess<HealthHeartRateSecond> {
    /**
     * Shared instance, created on first request by getInstance and never replaced afterwards.
     */
    private static HeartRateSecondManager heartRateSecondManager;

    /**
     * Each call looks the DAO up anew from the session held by the base class.
     */
    private HealthHeartRateSecondDao getHeartRateSecondDao() {
        return getDaoSession().getHealthHeartRateSecondDao();
    }

    @Override
    public HealthHeartRateSecond findByDay(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthHeartRateSecond> qb = getHeartRateSecondDao().queryBuilder();
        WhereCondition condition = qb.and(HealthHeartRateSecondDao.Properties.DId.eq(deviceId),
                HealthHeartRateSecondDao.Properties.Year.eq(year), HealthHeartRateSecondDao.Properties.Month.eq(month),
                HealthHeartRateSecondDao.Properties.Day.eq(day));
        qb.where(condition);
        qb.orderAsc(HealthHeartRateSecondDao.Properties.Date);
        // unique yields null for no match and throws if several rows share this device and day, so
        // duplicates break both this method and saveRecord.
        return qb.unique();
    }

    @Override
    public List<HealthHeartRateSecond> findByYearMonth(long deviceId, int year, int month) {
        // The match is on the Year and Month columns stored in each row, not on the Date column
        // used by findByMonth.
        QueryBuilder<HealthHeartRateSecond> qb = getHeartRateSecondDao().queryBuilder();
        WhereCondition condition = qb.and(HealthHeartRateSecondDao.Properties.DId.eq(deviceId),
                HealthHeartRateSecondDao.Properties.Year.eq(year), HealthHeartRateSecondDao.Properties.Month.eq(month));
        qb.where(condition);
        qb.orderAsc(HealthHeartRateSecondDao.Properties.Date);
        return qb.list();
    }

    @Override
    public List<HealthHeartRateSecond> findByYear(long deviceId, int year) {
        QueryBuilder<HealthHeartRateSecond> qb = getHeartRateSecondDao().queryBuilder();
        WhereCondition condition = qb.and(HealthHeartRateSecondDao.Properties.DId.eq(deviceId),
                HealthHeartRateSecondDao.Properties.Year.eq(year));
        qb.where(condition);
        qb.orderAsc(HealthHeartRateSecondDao.Properties.Date);
        return qb.list();
    }

    @Override
    public void deleteByDay(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthHeartRateSecond> qb = getHeartRateSecondDao().queryBuilder();

        WhereCondition condition =
                qb.and(HealthHeartRateSecondDao.Properties.DId.eq(deviceId), HealthHeartRateSecondDao.Properties.Year.eq(year), HealthHeartRateSecondDao.Properties.Month.eq(month), HealthHeartRateSecondDao.Properties.Day.eq(day));
        // Rows are removed by a direct SQL delete, and cached entities already loaded from this
        // session stay attached with their old values.
        qb.where(condition).buildDelete().executeDeleteWithoutDetachingEntities();

    }

    @Override
    public List<HealthHeartRateSecond> findByMonth(long deviceId, int year, int month) {

        // Both month bounds are inclusive because of ge and le below, so a row exactly at either
        // boundary is included.
        Date startDate = getMonthStartDate(year, month);
        Date endDate = getMonthEndDate(year, month);
        QueryBuilder<HealthHeartRateSecond> qb = getHeartRateSecondDao().queryBuilder();

        WhereCondition condition = qb.and(HealthHeartRateSecondDao.Properties.DId.eq(deviceId), HealthHeartRateSecondDao.Properties.Date.ge(startDate), HealthHeartRateSecondDao.Properties.Date.le(endDate));
        qb.where(condition);
        qb.orderAsc(HealthHeartRateSecondDao.Properties.Date);
        return qb.list();
    }

    @Override
    public void updateRecord(long deviceId, HealthHeartRateSecond data) {
        // Without a DataId the update cannot find its row, so such records are dropped silently,
        // as is a null record.
        if (null == data || null == data.getDataId()) {
            return;
        }
        data.setDId(deviceId);
        getHeartRateSecondDao().update(data);
    }

    @Override
    public List<HealthHeartRateSecond> findByConditions(long deviceId, WhereCondition conditionFirst, WhereCondition... conditions) {
        QueryBuilder<HealthHeartRateSecond> qb = getHeartRateSecondDao().queryBuilder();
        // The caller's conditions are always combined with the device filter by AND, so they can
        // only narrow the result, never reach other devices' rows.
        WhereCondition condition = qb.and(HealthHeartRateSecondDao.Properties.DId.eq(deviceId),
                conditionFirst, conditions);
        qb.where(condition);
        qb.orderAsc(HealthHeartRateSecondDao.Properties.Date);
        return qb.list();
    }

    @Override
    public void saveRecord(long deviceId, HealthHeartRateSecond data) {
        if (null == data) {
            return;
        }
        // Example: a second save for the same device and day finds the stored row here, takes over
        // its DataId and updates it in place, so the row count for that day stays at one.
        HealthHeartRateSecond oldData = findByDay(deviceId, data.getYear(), data.getMonth(), data.getDay());
        if (null == oldData) {
            // The device argument overrides any DId the caller put on the entity.
            data.setDId(deviceId);
            getHeartRateSecondDao().insert(data);
        } else {
            data.setDataId(oldData.getDataId());
            updateRecord(deviceId, data);
        }
    }

    private HeartRateSecondManager() {
        super();
    }


    /**
     * The synchronized lazy check ensures a single instance even when first requests race.
     */
    public static synchronized HeartRateSecondManager getInstance() {
        if (null == heartRateSecondManager) {
            heartRateSecondManager = new HeartRateSecondManager();
        }
        return heartRateSecondManager;
    }
}
