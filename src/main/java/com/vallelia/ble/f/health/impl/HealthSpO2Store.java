/*
 * Holds one daily SpO2 summary per device and calendar day in the greenDAO database, and serves it
 * by day, by month range, by stored year and month, by year, or by extra conditions. All list
 * queries are scoped to the device and sorted by ascending Date. saveRecord first looks up the
 * same device and day with findByDay, then inserts when nothing is found or copies the old Id and
 * calls updateRecord.
 */
package com.vallelia.ble.f.health.impl;

import com.vallelia.ble.data.manage.database.HealthSpO2;
import com.vallelia.ble.data.manage.database.HealthSpO2Dao;
import com.vallelia.ble.f.health.api.base.DailyRecordAccess;
import com.vallelia.ble.storage.health.impl.base.BaseDataManager;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.query.QueryBuilder;

public class HealthSpO2Store extends BaseDataManager implements DailyRecordAccess<HealthSpO2> {
  private static HealthSpO2Store instance;

  private HealthSpO2Store() {
  }

  /**
   * The DAO is fetched from the session each time rather than stored in a field.
   */
  private HealthSpO2Dao spO2Dao() {
    return getDaoSession().getHealthSpO2Dao();
  }

  /**
   * Lazily builds the single instance under the class lock.
   */
  public static synchronized HealthSpO2Store getInstance() {
    if (instance == null) {
      instance = new HealthSpO2Store();
    }
    return instance;
  }

  @Override
  public HealthSpO2 findByDay(long deviceId, int year, int month, int day) {
    QueryBuilder<HealthSpO2> queryBuilder = spO2Dao().queryBuilder();
    queryBuilder.where(queryBuilder
        .and(HealthSpO2Dao.Properties.DId.eq(deviceId), HealthSpO2Dao.Properties.Year.eq(year),
            HealthSpO2Dao.Properties.Month.eq(month), HealthSpO2Dao.Properties.Day.eq(day)));
    // Ordering cannot change a unique() result. It still returns null when no row matches and
    // throws when more than one does.
    queryBuilder.orderAsc(HealthSpO2Dao.Properties.Date);
    return queryBuilder.unique();
  }

  @Override
  public List<HealthSpO2> findByMonth(long deviceId, int year, int month) {
    // The month is an inclusive range over the Date column, using the base class's month bounds.
    Date startDate = getMonthStartDate(year, month);
    Date endDate = getMonthEndDate(year, month);
    QueryBuilder<HealthSpO2> queryBuilder = spO2Dao().queryBuilder();
    queryBuilder.where(
        queryBuilder.and(HealthSpO2Dao.Properties.DId.eq(deviceId),
            HealthSpO2Dao.Properties.Date.ge(startDate), HealthSpO2Dao.Properties.Date.le(endDate)));
    queryBuilder.orderAsc(HealthSpO2Dao.Properties.Date);
    return queryBuilder.list();
  }

  @Override
  public List<HealthSpO2> findByYearMonth(long deviceId, int year, int month) {
    QueryBuilder<HealthSpO2> queryBuilder = spO2Dao().queryBuilder();
    queryBuilder.where(queryBuilder
        .and(HealthSpO2Dao.Properties.DId.eq(deviceId), HealthSpO2Dao.Properties.Year.eq(year),
            HealthSpO2Dao.Properties.Month.eq(month)));
    queryBuilder.orderAsc(HealthSpO2Dao.Properties.Date);
    return queryBuilder.list();
  }

  @Override
  public List<HealthSpO2> findByYear(long deviceId, int year) {
    // Matches the stored Year field only, across all months of that year.
    QueryBuilder<HealthSpO2> queryBuilder = spO2Dao().queryBuilder();
    queryBuilder.where(
        queryBuilder.and(HealthSpO2Dao.Properties.DId.eq(deviceId), HealthSpO2Dao.Properties.Year.eq(
            year)));
    queryBuilder.orderAsc(HealthSpO2Dao.Properties.Date);
    return queryBuilder.list();
  }

  @Override
  public List<HealthSpO2> findByConditions(long deviceId, WhereCondition condition,
      WhereCondition... conditions) {
    QueryBuilder<HealthSpO2> queryBuilder = spO2Dao().queryBuilder();
    // The device id condition is always part of the AND, ahead of the caller's conditions.
    queryBuilder.where(queryBuilder.and(HealthSpO2Dao.Properties.DId.eq(deviceId), condition, conditions));
    queryBuilder.orderAsc(HealthSpO2Dao.Properties.Date);
    return queryBuilder.list();
  }

  @Override
  public void saveRecord(long deviceId, HealthSpO2 spO2) {
    if (spO2 == null) {
      return;
    }
    // Looks up the existing summary using the incoming record's own year, month and day. A second
    // save for the same day therefore replaces the first rather than adding a row.
    HealthSpO2 oldSpO2 = findByDay(deviceId, spO2.getYear(), spO2.getMonth(), spO2.getDay());
    if (oldSpO2 == null) {
      spO2.setDId(deviceId);
      spO2Dao().insert(spO2);
    } else {
      // This store keys records by getId, while the sport and sleep stores use their own data-id
      // getters.
      spO2.setId(oldSpO2.getId());
      updateRecord(deviceId, spO2);
    }
  }

  @Override
  public void updateRecord(long deviceId, HealthSpO2 spO2) {
    // Without an Id the update is skipped, because the DAO locates the row by primary key.
    if (spO2 != null && spO2.getId() != null) {
      spO2.setDId(deviceId);
      spO2Dao().update(spO2);
    }
  }

  @Override
  public void deleteByDay(long deviceId, int year, int month, int day) {
    QueryBuilder<HealthSpO2> queryBuilder = spO2Dao().queryBuilder();
    // The delete runs straight against the table. Cached entities are left attached.
    queryBuilder.where(queryBuilder
        .and(HealthSpO2Dao.Properties.DId.eq(deviceId), HealthSpO2Dao.Properties.Year.eq(year),
            HealthSpO2Dao.Properties.Month.eq(month), HealthSpO2Dao.Properties.Day.eq(day)))
        .buildDelete().executeDeleteWithoutDetachingEntities();
  }
}
