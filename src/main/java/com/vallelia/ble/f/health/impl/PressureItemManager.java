/*
 * Stores many pressure detail rows per device and day in a greenDAO database, through the session
 * held by BaseDataManager. Each query restricts to the device id (DId) and orders results by Date
 * ascending. Month and date-time lookups, and deletes by date-time, are converted into Date bounds
 * and delegated to findByDateRange or deleteByDateRange. Other lookups and deletes match the
 * stored Year, Month and Day columns instead. Writes stamp the device id onto each entity, with
 * single and batch variants. Because saveRecord never checks for existing rows, calling it twice
 * with the same data stores two rows.
 */
package com.vallelia.ble.f.health.impl;

import com.vallelia.ble.common.TimeUtil;
import com.vallelia.ble.data.manage.database.HealthPressureItem;
import com.vallelia.ble.data.manage.database.HealthPressureItemDao;
import com.vallelia.ble.storage.health.impl.base.BaseDataManager;
import com.vallelia.ble.f.health.api.base.ItemRecordAccess;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 压力(详情数据) 管理 类
 *
 */
public class PressureItemManager extends BaseDataManager implements ItemRecordAccess<HealthPressureItem> {
    /**
     * Single shared instance, created lazily by the synchronized getInstance.
     */
    private static PressureItemManager pressureItemManager;

    /**
     * The DAO is taken from the base-class session on each call instead of being kept in a field.
     */
    private HealthPressureItemDao getPressureItemDao() {
        return getDaoSession().getHealthPressureItemDao();
    }

    @Override
    public List<HealthPressureItem> findByYear(long deviceId, int year) {
        QueryBuilder<HealthPressureItem> qb = getPressureItemDao().queryBuilder();
        WhereCondition condition = qb.and(HealthPressureItemDao.Properties.DId.eq(deviceId),
                HealthPressureItemDao.Properties.Year.eq(year));
        qb.where(condition);
        qb.orderAsc(HealthPressureItemDao.Properties.Date);
        return qb.list();
    }

    @Override
    public List<HealthPressureItem> findByMonth(long deviceId, int year, int month) {
        // Month bounds come from the base class, and findByDateRange treats them as inclusive on
        // both ends.
        Date startDate = getMonthStartDate(year, month);
        Date endDate = getMonthEndDate(year, month);
        return findByDateRange(deviceId, startDate, endDate);
    }

    @Override
    public List<HealthPressureItem> findByYearMonth(long deviceId, int year, int month) {
        // Unlike findByMonth, this relies on the Year and Month columns stored in each row rather
        // than on the Date column.
        QueryBuilder<HealthPressureItem> qb = getPressureItemDao().queryBuilder();
        WhereCondition condition = qb.and(HealthPressureItemDao.Properties.DId.eq(deviceId),
                HealthPressureItemDao.Properties.Year.eq(year), HealthPressureItemDao.Properties.Month.eq(month));
        qb.where(condition);
        qb.orderAsc(HealthPressureItemDao.Properties.Date);
        return qb.list();
    }

    @Override
    public List<HealthPressureItem> findByDay(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthPressureItem> qb = getPressureItemDao().queryBuilder();
        WhereCondition condition = qb.and(HealthPressureItemDao.Properties.DId.eq(deviceId),
                HealthPressureItemDao.Properties.Year.eq(year), HealthPressureItemDao.Properties.Month.eq(month), HealthPressureItemDao.Properties.Day.eq(day));
        qb.where(condition);
        qb.orderAsc(HealthPressureItemDao.Properties.Date);
        return qb.list();
    }

    @Override
    public List<HealthPressureItem> findByDateTime(long deviceId, int year, int month, int day, int hour, int minute, int second) {
        // The range covers the day given by year, month and day from TimeUtil's start to
        // TimeUtil's end, and is then queried inclusively by findByDateRange.
        Date startDate = TimeUtil.getStartDate(year, month, day);
        Date endDate = TimeUtil.getEndDate(year, month, day);
        return findByDateRange(deviceId, startDate, endDate);
    }

    @Override
    public List<HealthPressureItem> findByConditions(long deviceId, WhereCondition conditionFirst, WhereCondition... conditions) {
        QueryBuilder<HealthPressureItem> qb = getPressureItemDao().queryBuilder();
        // The device filter is always ANDed in front of the caller's conditions, so results never
        // include other devices' rows.
        WhereCondition condition = qb.and(HealthPressureItemDao.Properties.DId.eq(deviceId),
                conditionFirst, conditions);
        qb.where(condition);
        qb.orderAsc(HealthPressureItemDao.Properties.Date);
        return qb.list();
    }

    @Override
    public List<HealthPressureItem> findByDateRange(long deviceId, Date startDate, Date endDate) {
        QueryBuilder<HealthPressureItem> qb = getPressureItemDao().queryBuilder();
        // Both bounds are inclusive through ge and le, so an item stamped exactly at startDate or
        // endDate is returned.
        WhereCondition condition =
                qb.and(HealthPressureItemDao.Properties.DId.eq(deviceId), HealthPressureItemDao.Properties.Date.ge(startDate), HealthPressureItemDao.Properties.Date.le(endDate));
        qb.where(condition);
        qb.orderAsc(HealthPressureItemDao.Properties.Date);
        return qb.list();
    }

    @Override
    public void deleteByDateTime(long deviceId, int year, int month, int day, int hour, int minute, int second) {
        // The bounds are built the same way as in findByDateTime, so a delete removes exactly the
        // rows that lookup would return.
        Date startDate = TimeUtil.getStartDate(year, month, day);
        Date endDate = TimeUtil.getEndDate(year, month, day);
        deleteByDateRange(deviceId, startDate, endDate);
    }

    @Override
    public void deleteByDay(long deviceId, int year, int month, int day) {
        QueryBuilder<HealthPressureItem> qb = getPressureItemDao().queryBuilder();
        WhereCondition condition =
                qb.and(HealthPressureItemDao.Properties.DId.eq(deviceId), HealthPressureItemDao.Properties.Year.eq(year), HealthPressureItemDao.Properties.Month.eq(month), HealthPressureItemDao.Properties.Day.eq(day));
        // Rows go through a direct SQL delete, so entities already loaded from this session remain
        // attached and keep their old values.
        qb.where(condition).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void saveRecord(long deviceId, HealthPressureItem pressureItem) {
        if (null != pressureItem) {
            pressureItem.setDId(deviceId);
            getPressureItemDao().insert(pressureItem);
        }
    }

    @Override
    public void updateRecord(long deviceId, HealthPressureItem pressureItem) {
        // Unlike the day-level managers, this does not check the key first and hands the entity
        // straight to the DAO update.
        if (null != pressureItem) {
            pressureItem.setDId(deviceId);
            getPressureItemDao().update(pressureItem);
        }
    }

    @Override
    public void deleteByDateRange(long deviceId, Date startDate, Date endDate) {
        QueryBuilder<HealthPressureItem> qb = getPressureItemDao().queryBuilder();
        WhereCondition condition =
                qb.and(HealthPressureItemDao.Properties.DId.eq(deviceId), HealthPressureItemDao.Properties.Date.ge(startDate), HealthPressureItemDao.Properties.Date.le(endDate));
        qb.where(condition).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void updateRecords(long deviceId, List<HealthPressureItem> pressureItemList) {
        // A null or empty list returns before any database work is done.
        if (null != pressureItemList && pressureItemList.size() > 0) {
            for (HealthPressureItem healthPressureItem : pressureItemList) {
                healthPressureItem.setDId(deviceId);
            }
            // updateInTx runs all the updates in a single database transaction.
            getPressureItemDao().updateInTx(pressureItemList);
        }
    }

    @Override
    public void saveRecords(long deviceId, List<HealthPressureItem> pressureItemList) {
        if (null != pressureItemList && pressureItemList.size() > 0) {
            for (HealthPressureItem healthPressureItem : pressureItemList) {
                // Each item is given the device id before the whole list is inserted in one
                // transaction by insertInTx.
                healthPressureItem.setDId(deviceId);
            }
            getPressureItemDao().insertInTx(pressureItemList);
        }
    }


    private PressureItemManager() {
        super();
    }


    /**
     * Synchronized so that concurrent first calls cannot build two managers.
     */
    public static synchronized PressureItemManager getInstance() {
        if (null == pressureItemManager) {
            pressureItemManager = new PressureItemManager();
        }
        return pressureItemManager;
    }
}
