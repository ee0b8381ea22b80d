/*
 * A single injection method that fills a ConnectionActivity's injected fields from this component.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.firstconnection.ConnectionActivity;

/**
 * Members-injection entry point of the connection screen's component.
 */
public interface ConnectionActivityComponent {
    void inject(ConnectionActivity target);
}
