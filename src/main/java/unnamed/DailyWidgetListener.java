/*
 * Callback interface with three events that carry no data; the implementer decides what each one
 * does.
 */
package unnamed;

/**
 * Told of the taps in the dashboard's daily widget, its edit footer and its pull-to-refresh header.
 */
public interface DailyWidgetListener {

    void onWidgetClick();

    void onFooterButtonClick();

    void onRefresh();
}
