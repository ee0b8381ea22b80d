/*
 * Runs as the app's notification listener and hosts at most one ServiceController per
 * ServiceManagerType in an insertion-ordered map. Start intents decide which controllers live:
 * ACTION_STOP tears them all down and stops the service, ACTION_UPDATE_SERVICE switches one type
 * on or off, and any other intent gives the full set wanted now. After every start command, and on
 * every listener and notification callback, each live controller is told in turn, so a controller
 * only sees events while it is in the map.
 */
package com.torrodex.decathlonconnect.platform

import android.content.Context
import android.content.Intent
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationManagerCompat
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import unnamed.MediaControlService
import unnamed.NotificationBridge
import unnamed.ServiceController

/**
 * The background link between the phone and the favourite device: a notification listener (so the
 * system keeps it bound and hands it the phone's notifications and media sessions) that runs the
 * jobs DeviceLinkingManager asks for, music remote control and notification forwarding, each in
 * its ServiceController.
 */
class DeviceLinkingService : NotificationListenerService() {

    /**
     * Insertion order keeps callbacks reaching controllers in the order they were started.
     */
    private val controllers = LinkedHashMap<ServiceManagerType, ServiceController>()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_STOP -> {
                ServiceManagerType.allValues().forEach { stopController(it) }
                stopSelf()
                // Returns before the fan-out below, and START_NOT_STICKY asks the system not to
                // restart the service after this explicit stop.
                return START_NOT_STICKY
            }
            ACTION_UPDATE_SERVICE -> {
                val type = intent.getSerializableExtra(EXTRA_SERVICE_TYPE) as ServiceManagerType?
                if (type != null) {
                    // A missing state extra reads as STATE_DISABLED, so an update without it stops
                    // the controller.
                    if (intent.getIntExtra(EXTRA_SERVICE_STATE, STATE_DISABLED) == STATE_ENABLED) {
                        startController(type)
                    } else {
                        stopController(type)
                    }
                }
            }
            else -> {
                // The types handed are the jobs the favourite device needs now: the others stop.
                val types = (intent?.getSerializableExtra(EXTRA_SERVICE_TYPES) as? ArrayList<*>)
                    ?.filterIsInstance<ServiceManagerType>() ?: emptyList()
                // Unwanted types stop before wanted ones start. A null intent, as on a sticky
                // restart, gives an empty list and stops every controller.
                ServiceManagerType.allValues().filterNot { it in types }.forEach { stopController(it) }
                types.forEach { startController(it) }
            }
        }
        // Runs after both the update and the full-set branches, so a controller just started also
        // sees the intent that started it.
        controllers.values.forEach { it.onStartCommand(intent) }
        // START_STICKY has the system recreate the service after it is killed; it then arrives
        // here with a null intent.
        return START_STICKY
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        controllers.values.forEach { it.onListenerConnected() }
    }

    override fun onListenerDisconnected() {
        // Controllers hear of the disconnect before super runs, the reverse of
        // onListenerConnected, where super runs first.
        controllers.values.forEach { it.onListenerDisconnected() }
        super.onListenerDisconnected()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        controllers.values.forEach { it.onNotificationPosted(sbn) }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        controllers.values.forEach { it.onNotificationRemoved(sbn) }
    }

    override fun onDestroy() {
        ServiceManagerType.allValues().forEach { stopController(it) }
        super.onDestroy()
    }

    private fun startController(type: ServiceManagerType) {
        // An already running type keeps its instance and is not created again.
        if (controllers.containsKey(type)) {
            return
        }
        val application = application as DecathlonConnectApplication
        // The when is an expression, so it must cover every ServiceManagerType; each new type
        // needs a branch here to compile.
        val controller: ServiceController = when (type) {
            ServiceManagerType.IDO_MUSIC_CONTROLLER -> MediaControlService.getInstance(application)
            ServiceManagerType.NOTIFICATION -> NotificationBridge.getInstance(application)
        }
        controllers[type] = controller
        // onCreate runs only after the controller is in the map.
        controller.onCreate()
    }

    private fun stopController(type: ServiceManagerType) {
        // remove returns null for a type that is not running, so stopping twice does nothing;
        // onStop always runs before onDestroy.
        controllers.remove(type)?.let {
            it.onStop()
            it.onDestroy()
        }
    }

    companion object {
        const val ACTION_STOP = "com.torrodex.decathlonconnect.action.STOP_DEVICE_LINKING"
        const val ACTION_UPDATE_SERVICE = "com.torrodex.decathlonconnect.action.UPDATE_DEVICE_LINKING_SERVICE"
        const val EXTRA_SERVICE_TYPES = "com.torrodex.decathlonconnect.extra.SERVICE_TYPES"
        const val EXTRA_SERVICE_TYPE = "com.torrodex.decathlonconnect.extra.SERVICE_TYPE"
        const val EXTRA_SERVICE_STATE = "com.torrodex.decathlonconnect.extra.SERVICE_STATE"
        /**
         * The values of EXTRA_SERVICE_STATE; any value other than STATE_ENABLED, including a
         * missing one, stops the controller.
         */
        const val STATE_ENABLED = 1
        const val STATE_DISABLED = 2

        /**
         * Whether the user gave the app notification access, without which the system neither binds
         * this service nor shows it the phone's notifications and media sessions.
         */
        @JvmStatic
        fun isNotificationListenerEnabled(context: Context): Boolean =
            NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
    }
}
