/*
 * Contract for an owner of a service manager that handles incoming intents and can be stopped.
 */
package unnamed;

import android.content.Intent;

import com.torrodex.decathlonconnect.platform.ServiceManagerType;

public interface ServiceManagerHolder {
    void stop();

    void handleIntent(Intent intent);

    ServiceManagerType getServiceManager();
}
