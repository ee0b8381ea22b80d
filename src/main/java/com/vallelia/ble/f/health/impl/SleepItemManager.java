/*
 * Stores many sleep detail rows per device and day in a greenDAO database, via the session
 * provided by BaseDataManager. Queries always start from the device id (DId) and return rows
 * ordered by Date ascending. Month and date-time reads, and deletes by date-time, become inclusive
 * Date bounds handled by findByDateRange or deleteByDateRange. Year, year-month and day reads and
 * deletes match the stored calendar columns instead. Saving never checks for existing rows, so
 * callers that save the same item twice get duplicates. Batch writes stamp every item with the
 * device id before one transactional DAO call.
 */
package com.vallelia.ble.f.health.impl;

import com.vallelia.ble.common.TimeUtil;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.database.HealthSleepItemDao;
import com.vallelia.ble.storage.health.impl.base.BaseDataManager;
import com.vallelia.ble.f.health.api.SleepItemAccess;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 睡眠(详情数据) 管理 类
 *
 */
public class SleepItemManager extends BaseDataManager implements SleepItemAccess {
    /**
     * Shared instance, filled on first call to the synchronized getInstance.
     */
    private static SleepItemManager sleepItemManager;

    /**
     * The DAO is looked up from the base-class session each time it is needed.
     */
    private HealthSleepItemDao getSleepItemDao() {
        return getDaoSession().getHealthSleepItemDao();
    }

    @Override
    public List<HealthSleepItem> findByYear(long deviceId, int year) {
        QueryBuilder<HealthSleepItem> qb = getSleepItemDao().queryBuilder();
        WhereCondition condition = qb.and(HealthSleepItemDao.Properties.DId.eq(deviceId),
                HealthSleepItemDao.Properties.Year.eq(year));
        qb.where(condition);
        qb.orderAsc(HealthSleepItemDao.Properties.Date);
        return qb.list();
    }

    @Override
    public List<HealthSleepItem> findByMonth(long deviceId, int year, int month) {
        // Month start and end come from the base class, and findByDateRange includes both
        // endpoints.
        Date startDate = getMonthStartDate(year, month);
        Date endDate = getMonthEndDate(year, month);
        return findByDateRange(deviceId, startDate, endDate);
    }

    @Override
    public List<HealthSleepItem> findByYearMonth(long deviceId, int year, int month) {
        // Matches the Year and Month columns stored on each row, not the Date column that
        // findByMonth uses.
        QueryBuilder<HealthSleepItem> qb = getSleepItemDao().queryBuilder();
        WhereCondition condition = qb.and(HealthSleepItemDao.Properties.DId.eq(deviceId),
                HealthSleepItemDao.Properties.Year.eq(year), HealthSleepItemDao.Properties.Month.eq(month));
        qb.where(condition);
        qb.orderAsc(HealthSleepItemDao.Properties.Date);
        return qb.list();
    }

    @Override
    public List<HealthSleepItem> findByDay(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthSleepItem> qb = getSleepItemDao().queryBuilder();
        WhereCondition condition = qb.and(HealthSleepItemDao.Properties.DId.eq(deviceId),
                HealthSleepItemDao.Properties.Year.eq(year), HealthSleepItemDao.Properties.Month.eq(month), HealthSleepItemDao.Properties.Day.eq(day));
        qb.where(condition);
        qb.orderAsc(HealthSleepItemDao.Properties.Date);
        return qb.list();
    }

    @Override
    public List<HealthSleepItem> findByDateTime(long deviceId, int year, int month, int day, int hour, int minute, int second) {
        // The range runs from TimeUtil's start to TimeUtil's end of the given year, month and day,
        // and is queried inclusively.
        Date startDate = TimeUtil.getStartDate(year, month, day);
        Date endDate = TimeUtil.getEndDate(year, month, day);
        return findByDateRange(deviceId, startDate, endDate);
    }

    @Override
    public List<HealthSleepItem> findByConditions(long deviceId, WhereCondition conditionFirst, WhereCondition... conditions) {
        QueryBuilder<HealthSleepItem> qb = getSleepItemDao().queryBuilder();
        // The device filter is always the first ANDed term, so extra conditions narrow within one
        // device's rows.
        WhereCondition condition = qb.and(HealthSleepItemDao.Properties.DId.eq(deviceId),
                conditionFirst, conditions);
        qb.where(condition);
        qb.orderAsc(HealthSleepItemDao.Properties.Date);
        return qb.list();
    }

    @Override
    public List<HealthSleepItem> findByDateRange(long deviceId, Date startDate, Date endDate) {
        QueryBuilder<HealthSleepItem> qb = getSleepItemDao().queryBuilder();
        // ge and le make both ends inclusive, so rows stamped exactly at startDate or endDate are
        // included.
        WhereCondition condition =
                qb.and(HealthSleepItemDao.Properties.DId.eq(deviceId), HealthSleepItemDao.Properties.Date.ge(startDate), HealthSleepItemDao.Properties.Date.le(endDate));
        qb.where(condition);
        qb.orderAsc(HealthSleepItemDao.Properties.Date);
        return qb.list();
    }

    @Override
    public void deleteByDateTime(long deviceId, int year, int month, int day, int hour, int minute, int second) {
        // The bounds are built as in findByDateTime, so this deletes the same rows that lookup
        // returns.
        Date startDate = TimeUtil.getStartDate(year, month, day);
        Date endDate = TimeUtil.getEndDate(year, month, day);
        deleteByDateRange(deviceId, startDate, endDate);
    }

    @Override
    public void deleteByDay(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthSleepItem> qb = getSleepItemDao().queryBuilder();
        WhereCondition condition =
                qb.and(HealthSleepItemDao.Properties.DId.eq(deviceId), HealthSleepItemDao.Properties.Year.eq(year), HealthSleepItemDao.Properties.Month.eq(month), HealthSleepItemDao.Properties.Day.eq(day));
        // The delete runs as plain SQL, so entities already loaded through this session stay
        // attached and show their old values.
        qb.where(condition).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void saveRecord(long deviceId, HealthSleepItem healthSleepItem) {
        if (null != healthSleepItem) {
            healthSleepItem.setDId(deviceId);
            getSleepItemDao().insert(healthSleepItem);
        }
    }

    @Override
    public void updateRecord(long deviceId, HealthSleepItem healthSleepItem) {
        if (null != healthSleepItem) {
            healthSleepItem.setDId(deviceId);
            getSleepItemDao().update(healthSleepItem);
        }
    }

    @Override
    public void deleteByDateRange(long deviceId, Date startDate, Date endDate) {
        QueryBuilder<HealthSleepItem> qb = getSleepItemDao().queryBuilder();
        WhereCondition condition =
                qb.and(HealthSleepItemDao.Properties.DId.eq(deviceId), HealthSleepItemDao.Properties.Date.ge(startDate), HealthSleepItemDao.Properties.Date.le(endDate));
        qb.where(condition).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void updateRecords(long deviceId, List<HealthSleepItem> sleepItemList) {
        // Null or empty lists are skipped before the database is touched.
        if (null != sleepItemList && sleepItemList.size() > 0) {
            for (HealthSleepItem healthSleepItem : sleepItemList) {
                healthSleepItem.setDId(deviceId);
            }
            // All updates run inside one database transaction through updateInTx.
            getSleepItemDao().updateInTx(sleepItemList);
        }
    }

    @Override
    public void saveRecords(long deviceId, List<HealthSleepItem> sleepItemList) {
        if (null != sleepItemList && sleepItemList.size() > 0) {
            for (HealthSleepItem healthSleepItem : sleepItemList) {
                healthSleepItem.setDId(deviceId);
            }
            getSleepItemDao().insertInTx(sleepItemList);
        }
    }


    private SleepItemManager() {
        super();
    }


    /**
     * Synchronized so that concurrent first callers all receive the same instance.
     */
    public static synchronized SleepItemManager getInstance() {
        if (null == sleepItemManager) {
            sleepItemManager = new SleepItemManager();
        }
        return sleepItemManager;
    }
}
