/*
 * Keeps one daily sport summary per device and calendar day in the greenDAO database. It reads
 * that summary by day, by inclusive month range, by stored year and month, by year, or by extra
 * conditions. Every query includes the device id, and list results are sorted by ascending Date.
 * saveRecord upserts: findByDay locates the existing summary for the same day, and its sport data
 * id is either absent, which leads to an insert, or copied so that updateRecord overwrites that
 * row.
 */
package com.vallelia.ble.f.health.impl;

import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportDao;
import com.vallelia.ble.f.health.api.SportAccess;
import com.vallelia.ble.storage.health.impl.base.BaseDataManager;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.query.QueryBuilder;

public class HealthSportStore extends BaseDataManager implements SportAccess {
  private static HealthSportStore instance;

  private HealthSportStore() {
  }

  /**
   * The DAO is looked up from the session for each operation.
   */
  private HealthSportDao sportDao() {
    return getDaoSession().getHealthSportDao();
  }

  /**
   * Lazy singleton, guarded by the class lock.
   */
  public static synchronized HealthSportStore getInstance() {
    if (instance == null) {
      instance = new HealthSportStore();
    }
    return instance;
  }

  @Override
  public HealthSport findByDay(long deviceId, int year, int month, int day) {
    QueryBuilder<HealthSport> queryBuilder = sportDao().queryBuilder();
    queryBuilder.where(queryBuilder
        .and(HealthSportDao.Properties.DId.eq(deviceId), HealthSportDao.Properties.Year.eq(year),
            HealthSportDao.Properties.Month.eq(month), HealthSportDao.Properties.Day.eq(day)));
    // unique() gives null when there is no row and throws on duplicates. No ordering is applied
    // here.
    return queryBuilder.unique();
  }

  @Override
  public List<HealthSport> findByMonth(long deviceId, int year, int month) {
    // The month range is inclusive at both ends, using the base class's month bounds.
    Date startDate = getMonthStartDate(year, month);
    Date endDate = getMonthEndDate(year, month);
    QueryBuilder<HealthSport> queryBuilder = sportDao().queryBuilder();
    queryBuilder.where(
        queryBuilder.and(HealthSportDao.Properties.DId.eq(deviceId),
            HealthSportDao.Properties.Date.ge(startDate), HealthSportDao.Properties.Date.le(endDate)));
    queryBuilder.orderAsc(HealthSportDao.Properties.Date);
    return queryBuilder.list();
  }

  @Override
  public List<HealthSport> findByYearMonth(long deviceId, int year, int month) {
    QueryBuilder<HealthSport> queryBuilder = sportDao().queryBuilder();
    queryBuilder.where(queryBuilder
        .and(HealthSportDao.Properties.DId.eq(deviceId), HealthSportDao.Properties.Year.eq(year),
            HealthSportDao.Properties.Month.eq(month)));
    queryBuilder.orderAsc(HealthSportDao.Properties.Date);
    return queryBuilder.list();
  }

  @Override
  public List<HealthSport> findByYear(long deviceId, int year) {
    QueryBuilder<HealthSport> queryBuilder = sportDao().queryBuilder();
    queryBuilder.where(
        queryBuilder.and(HealthSportDao.Properties.DId.eq(deviceId), HealthSportDao.Properties.Year.eq(
            year)));
    queryBuilder.orderAsc(HealthSportDao.Properties.Date);
    return queryBuilder.list();
  }

  @Override
  public List<HealthSport> findByConditions(long deviceId, WhereCondition condition,
      WhereCondition... conditions) {
    QueryBuilder<HealthSport> queryBuilder = sportDao().queryBuilder();
    // The device filter is ANDed first, ahead of the caller's conditions.
    queryBuilder.where(
        queryBuilder.and(HealthSportDao.Properties.DId.eq(deviceId), condition, conditions));
    queryBuilder.orderAsc(HealthSportDao.Properties.Date);
    return queryBuilder.list();
  }

  @Override
  public void saveRecord(long deviceId, HealthSport sport) {
    if (sport == null) {
      return;
    }
    // The lookup uses the incoming summary's own date fields. Saving twice for the same device and
    // day updates one row instead of adding a second.
    HealthSport oldSport = findByDay(deviceId, sport.getYear(), sport.getMonth(), sport.getDay());
    if (oldSport == null) {
      sport.setDId(deviceId);
      sportDao().insert(sport);
    } else {
      // Copying the existing key is what turns this save into an overwrite of that row.
      sport.setSportDataId(oldSport.getSportDataId());
      updateRecord(deviceId, sport);
    }
  }

  @Override
  public void updateRecord(long deviceId, HealthSport sport) {
    // Skipped without a sport data id, because the DAO updates by primary key.
    if (sport != null && sport.getSportDataId() != null) {
      sport.setDId(deviceId);
      sportDao().update(sport);
    }
  }

  @Override
  public void deleteByDay(long deviceId, int year, int month, int day) {
    QueryBuilder<HealthSport> queryBuilder = sportDao().queryBuilder();
    // Deletes rows directly. Entities already loaded stay attached to the session.
    queryBuilder.where(queryBuilder
        .and(HealthSportDao.Properties.DId.eq(deviceId), HealthSportDao.Properties.Year.eq(year),
            HealthSportDao.Properties.Month.eq(month), HealthSportDao.Properties.Day.eq(day)))
        .buildDelete().executeDeleteWithoutDetachingEntities();
  }

}
