/*
 * Configurable widget types, each tied to one DatabaseWidgetConfigType, a numeric type id and a
 * label resource. fromDatabaseType maps a stored database type back to its constant, and getAll
 * lists the five in declaration order.
 */
package com.torrodex.decathlonconnect.data.model.settings;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.DatabaseWidgetConfig;

/**
 * Enumerate the type of widget that can be configured
 */
public enum WidgetConfigType {
    /**
     * The type ids 0, 1, 4, 5 and 8 are set explicitly and, from BODY on, differ from the
     * constants' ordinal positions.
     */
    DAILY_ACTIVITY(DatabaseWidgetConfig.DatabaseWidgetConfigType.DAILY_ACTIVITY, 0, R.string.sports_datatype_dailyActivity),
    SPORT_ACTIVITY(DatabaseWidgetConfig.DatabaseWidgetConfigType.SPORT_ACTIVITY, 1, R.string.sports_datatype_sportActivity),
    BODY(DatabaseWidgetConfig.DatabaseWidgetConfigType.BODY, 4, R.string.widget_basic_body_last_weighing),
    NIGHT_ACTIVITY(DatabaseWidgetConfig.DatabaseWidgetConfigType.NIGHT_ACTIVITY, 5, R.string.generic_tab_date_night),
    DAILY_HR(DatabaseWidgetConfig.DatabaseWidgetConfigType.DAILY_HR, 8, R.string.dailyhr_feature_title);

    public final int labelResId;
    public final int typeId;
    public final DatabaseWidgetConfig.DatabaseWidgetConfigType widgetType;

    WidgetConfigType(DatabaseWidgetConfig.DatabaseWidgetConfigType widgetType, int typeId, int labelResId) {
        this.labelResId = labelResId;
        this.typeId = typeId;
        this.widgetType = widgetType;
    }

    public static WidgetConfigType[] getAll() {
        return new WidgetConfigType[]{
                DAILY_ACTIVITY,
                SPORT_ACTIVITY,
                BODY,
                NIGHT_ACTIVITY,
                DAILY_HR
        };
    }

    /**
     * Linear search comparing by reference, with the first match winning; a null argument or a
     * database type that has no constant here returns null, so callers must handle null.
     */
    public static WidgetConfigType fromDatabaseType(DatabaseWidgetConfig.DatabaseWidgetConfigType databaseType) {
        for (int i = 0; i < WidgetConfigType.values().length; i++) {
            if (WidgetConfigType.values()[i].getDatabaseType() == databaseType) {
                return WidgetConfigType.values()[i];
            }
        }
        return null;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getLabelResId() {
        return labelResId;
    }

    public DatabaseWidgetConfig.DatabaseWidgetConfigType getDatabaseType() {
        return widgetType;
    }
}
