/*
 * Realm-stored settings for one widget: an id, a type stored as the ordinal of
 * DatabaseWidgetConfigType, and an enabled flag. Every constructor ends in the three-argument one,
 * which writes the values through the WidgetConfig setters. The final id and enabled wrappers
 * forward to those same accessors.
 */
package com.torrodex.decathlonconnect.data.model;

import unnamed.WidgetConfig;
import io.realm.RealmObject;
import unnamed.ManagedObject;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class DatabaseWidgetConfig extends RealmObject implements WidgetConfig {

    public int widgetId;
    public int type;
    public boolean enabled;

    public DatabaseWidgetConfig(int id, int type, boolean enabled) {
        // managed Realm proxies set up their object context first
        if (this instanceof ManagedObject) {
            ((ManagedObject) this).injectObjectContext();
        }
        setWidgetId(id);
        setType(type);
        setEnabled(enabled);
    }

    /**
     * Each mask bit replaces one argument with its default: 1 the id, 2 the type, 4 the enabled
     * flag. For example mask 2 with (5, 3, true) yields (5, 0, true), and the no-arg constructor
     * passes 7, giving (0, 0, false).
     */
    public DatabaseWidgetConfig(int id, int type, boolean enabled, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 0 : id,
                (defaultsMask & 2) != 0 ? 0 : type,
                (defaultsMask & 4) != 0 ? false : enabled);
        if (this instanceof ManagedObject) {
            ((ManagedObject) this).injectObjectContext();
        }
    }

    public DatabaseWidgetConfig() {
        this(0, 0, false, 7, null);
        if (this instanceof ManagedObject) {
            ((ManagedObject) this).injectObjectContext();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int getWidgetId() {
        return widgetId;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    public final boolean isWidgetEnabled() {
        return isEnabled();
    }

    public final int getId() {
        return getWidgetId();
    }

    /**
     * Indexes the enum by the stored int, so type 2 gives BODY. A value outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException, and reordering the enum changes the meaning of every stored
     * row.
     */
    public final DatabaseWidgetConfigType getConfigType() {
        return DatabaseWidgetConfigType.values()[getType()];
    }

    public final void setWidgetEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    public final void setId(int id) {
        setWidgetId(id);
    }

    public enum DatabaseWidgetConfigType {
        DAILY_ACTIVITY,
        SPORT_ACTIVITY,
        BODY,
        NIGHT_ACTIVITY,
        DAILY_HR
    }
}
