/*
 * Keeps daily sleep records in the greenDAO database, scoped by device id, and answers lookups by
 * day, by calendar month, by stored year and month, by year, or by caller-supplied conditions.
 * Each method takes a fresh DAO from the shared session and builds one query that always ANDs the
 * device id with its other filters. saveRecord works as an upsert: it looks up the device's record
 * for the same day and either inserts the new one or reuses the old key and hands over to
 * updateRecord.
 */
package com.vallelia.ble.f.health.impl;

import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.data.manage.database.HealthSleepDao;
import com.vallelia.ble.f.health.api.SleepAccess;
import com.vallelia.ble.storage.health.impl.base.BaseDataManager;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.query.QueryBuilder;

public class HealthSleepStore extends BaseDataManager implements SleepAccess {
  private static HealthSleepStore instance;

  private HealthSleepStore() {
  }

  /**
   * The DAO is taken from getDaoSession() on every call and never cached, so each query uses
   * whatever session the base class holds at that moment.
   */
  private HealthSleepDao sleepDao() {
    return getDaoSession().getHealthSleepDao();
  }

  /**
   * Lazy creation under the class lock, so concurrent first callers still share a single store.
   */
  public static synchronized HealthSleepStore getInstance() {
    if (instance == null) {
      instance = new HealthSleepStore();
    }
    return instance;
  }

  @Override
  public HealthSleep findByDay(long deviceId, int year, int month, int day) {
    QueryBuilder<HealthSleep> queryBuilder = sleepDao().queryBuilder();
    queryBuilder.where(
        queryBuilder.and(HealthSleepDao.Properties.DId.eq(deviceId),
            HealthSleepDao.Properties.Year.eq(year),
            HealthSleepDao.Properties.Month.eq(month),
            HealthSleepDao.Properties.Day.eq(day)));
    // unique() returns null when no row matches and throws if more than one row does, so at most
    // one record may exist per device and day.
    return queryBuilder.unique();
  }

  @Override
  public List<HealthSleep> findByMonth(long deviceId, int year, int month) {
    // Matches on the Date column between the month's start and end, both ends inclusive (ge/le).
    // findByYearMonth instead matches the stored Year and Month fields. Neither query sets an
    // order.
    Date startDate = getMonthStartDate(year, month);
    Date endDate = getMonthEndDate(year, month);
    QueryBuilder<HealthSleep> queryBuilder = sleepDao().queryBuilder();
    queryBuilder.where(queryBuilder.and(HealthSleepDao.Properties.DId.eq(deviceId),
        HealthSleepDao.Properties.Date.ge(startDate), HealthSleepDao.Properties.Date.le(endDate)));
    return queryBuilder.list();
  }

  @Override
  public List<HealthSleep> findByYearMonth(long deviceId, int year, int month) {
    QueryBuilder<HealthSleep> queryBuilder = sleepDao().queryBuilder();
    queryBuilder.where(
        queryBuilder.and(HealthSleepDao.Properties.DId.eq(deviceId),
            HealthSleepDao.Properties.Year.eq(year),
            HealthSleepDao.Properties.Month.eq(month)));
    return queryBuilder.list();
  }

  @Override
  public List<HealthSleep> findByYear(long deviceId, int year) {
    QueryBuilder<HealthSleep> queryBuilder = sleepDao().queryBuilder();
    queryBuilder.where(
        queryBuilder.and(HealthSleepDao.Properties.DId.eq(deviceId),
            HealthSleepDao.Properties.Year.eq(year)));
    return queryBuilder.list();
  }

  @Override
  public List<HealthSleep> findByConditions(long deviceId, WhereCondition condition,
      WhereCondition... conditions) {
    QueryBuilder<HealthSleep> queryBuilder = sleepDao().queryBuilder();
    // The device filter is always ANDed in front, so caller conditions can only narrow results to
    // this device.
    queryBuilder.where(queryBuilder.and(HealthSleepDao.Properties.DId.eq(deviceId), condition, conditions));
    return queryBuilder.list();
  }

  @Override
  public void saveRecord(long deviceId, HealthSleep sleep) {
    if (sleep == null) {
      return;
    }
    // The existing record is found by the new record's own year, month and day. For example, a
    // record for 2023-05-14 on device 7 replaces device 7's 2023-05-14 row if there is one, and is
    // inserted otherwise.
    HealthSleep oldSleep = findByDay(deviceId, sleep.getYear(), sleep.getMonth(), sleep.getDay());
    if (oldSleep == null) {
      sleep.setDId(deviceId);
      sleepDao().insert(sleep);
    } else {
      // The old primary key is copied across so the update overwrites the existing row and no
      // second row is added for that day.
      sleep.setSleepDataId(oldSleep.getSleepDataId());
      updateRecord(deviceId, sleep);
    }
  }

  @Override
  public void updateRecord(long deviceId, HealthSleep sleep) {
    // A record without a key is silently ignored, because update needs a primary key to find its
    // row.
    if (sleep != null && sleep.getSleepDataId() != null) {
      sleep.setDId(deviceId);
      sleepDao().update(sleep);
    }
  }

  @Override
  public void deleteByDay(long deviceId, int year, int month, int day) {
    QueryBuilder<HealthSleep> queryBuilder = sleepDao().queryBuilder();
    // Rows are deleted directly in the database. Entities already loaded into the session cache
    // stay attached.
    queryBuilder.where(
        queryBuilder.and(HealthSleepDao.Properties.DId.eq(deviceId),
            HealthSleepDao.Properties.Year.eq(year),
            HealthSleepDao.Properties.Month.eq(month),
            HealthSleepDao.Properties.Day.eq(day))).buildDelete().executeDeleteWithoutDetachingEntities();
  }
}
