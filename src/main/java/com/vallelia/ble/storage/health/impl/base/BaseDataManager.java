/*
 * Shared base for data stores: one lazily opened database session for the whole process, and two
 * helpers that turn a year and month into the first and last instants of that month.
 */
package com.vallelia.ble.storage.health.impl.base;

import com.vallelia.ble.BLEManager;
import com.vallelia.ble.common.TimeUtil;
import com.vallelia.ble.data.manage.database.DaoMaster;
import com.vallelia.ble.data.manage.database.DaoSession;

import java.util.Calendar;
import java.util.Date;

/**
 * Base of the SDK's health stores: the greenDAO session of the SDK's health database (opened on
 * first use in the context handed to BLEManager) and the bounds of a calendar month (month 1-12).
 */
public abstract class BaseDataManager {
    private static final String DATABASE_NAME = "vallelia_ble_health.db";
    /**
     * Static, so every subclass shares the same session; it is created on the first call to
     * getDaoSession and then reused.
     */
    private static DaoSession daoSession;

    protected BaseDataManager() {
    }

    /**
     * Synchronized so that two threads calling at once still open the database only once; the
     * context comes from BLEManager at that first call.
     */
    protected static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(BLEManager.getApplicationContext(), DATABASE_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    /** The month's first day at 00:00:00.000. */
    protected Date getMonthStartDate(int year, int month) {
        return TimeUtil.getStartDate(year, month, 1);
    }

    /** The month's last day at 23:59:59.999. */
    protected Date getMonthEndDate(int year, int month) {
        // Works out the month's day count: clear() drops the current time's fields, and month - 1
        // converts to Calendar's 0-based months, so a February in a leap year gives 29 and
        // TimeUtil receives day 29.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return TimeUtil.getEndDate(year, month, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
