package com.torrodex.decathlonconnect.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.torrodex.decathlonconnect.platform.notification.NotificationsQueue;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.NotificationBridge;

/**
 * F21: with notification forwarding on, the device linking service hands the phone's message
 * notifications to the queue that sends them to the watch; notifications of other categories stay
 * on the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLinkingServiceTest {

    private final Application application = RuntimeEnvironment.getApplication();

    @After
    public void forgetTheBridge() {
        NotificationBridge.instance = null;
    }

    private static StatusBarNotification posted(String category, String title) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setCategory(category).setContentTitle(title).build();
        return new StatusBarNotification("com.example.chat", "com.example.chat", 1, null, 0, 0, 0, notification, Process.myUserHandle(), 0L);
    }

    @Test
    public void aMessageGoesToTheWatchQueueOtherCategoriesDoNot() {
        Intent start = new Intent(application, DeviceLinkingService.class)
                .putExtra(DeviceLinkingService.EXTRA_SERVICE_TYPES, new ArrayList<>(Collections.singletonList(ServiceManagerType.NOTIFICATION)));
        DeviceLinkingService service = Robolectric.buildService(DeviceLinkingService.class, start).create().startCommand(0, 1).get();

        service.onNotificationPosted(posted(Notification.CATEGORY_PROGRESS, "Downloading"));
        assertNull(shadowOf(application).getNextStartedService());

        service.onNotificationPosted(posted(Notification.CATEGORY_MESSAGE, "Hello from Ana"));
        Intent queued = shadowOf(application).getNextStartedService();
        assertEquals(NotificationsQueue.class.getName(), queued.getComponent().getClassName());
        assertEquals("msg", queued.getStringExtra("category"));
        assertEquals("Hello from Ana", queued.getStringExtra("android.title"));
    }
}
