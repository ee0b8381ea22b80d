/*
 * Declares accessors only. The id and type are plain ints with no range enforced here, and enabled
 * is a flag.
 */
package unnamed;

/**
 * The stored fields of a dashboard widget's configuration: which widget, its type and whether it
 * shows.
 */
public interface WidgetConfig {
    int getWidgetId();

    void setWidgetId(int widgetId);

    int getType();

    void setType(int type);

    boolean isEnabled();

    void setEnabled(boolean enabled);
}
