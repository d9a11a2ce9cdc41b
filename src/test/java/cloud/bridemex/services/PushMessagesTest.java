/*
 * Drives the push-message service directly. A message with a title and body must post a single
 * notification that later messages replace. A data-only message must hand off to a background
 * worker without notifying, and a new token must be saved to preferences. The worker finishes off
 * the test thread, so its completion is found by polling log lines under the WorkManager tag.
 */
package cloud.bridemex.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.media.RingtoneManager;

import cloud.bridemex.views.SplashActivity;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {
    private final MyFirebaseMessagingService service =
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    private final NotificationManager manager = service.getSystemService(NotificationManager.class);

    @Test
    public void notificationMessagePostsOneReplaceableNotification() {
        // A 6000-character body checks that the posted text is cut to at most 5120 characters.
        service.onMessageReceived(new RemoteMessage(Collections.emptyMap(), "طلا", "x".repeat(6000)));
        // Every message is posted under notification id 4058, and reusing that id is what makes a
        // later message replace this one.
        Notification notification = shadowOf(manager).getNotification(4058);
        assertEquals("default_channel", notification.getChannelId());
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).length() <= 5120);
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), notification.sound);
        assertEquals(AudioAttributes.USAGE_NOTIFICATION, notification.audioAttributes.getUsage());
        assertEquals(AudioAttributes.CONTENT_TYPE_SONIFICATION, notification.audioAttributes.getContentType());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // This uses the same id, so the count stays at one and only the title changes.
        service.onMessageReceived(new RemoteMessage(Collections.emptyMap(), "سکه", "قیمت جدید"));
        assertEquals(1, shadowOf(manager).size());
        assertEquals("سکه", shadowOf(manager).getNotification(4058).extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    private static List<String> workLog() {
        return ShadowLog.getLogsForTag("WorkManager").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void dataMessageRunsTheWorkerAndAnEmptyOneDoesNothing() throws Exception {
        // A message with neither data nor a notification posts nothing, and the single log entry
        // expected below shows it enqueues no work.
        service.onMessageReceived(new RemoteMessage(Collections.emptyMap(), null, null));
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("price", "1"), null, null));
        // Polls for up to about 5 s (200 × 25 ms), because the worker reports from another thread.
        for (int i = 0; i < 200 && workLog().isEmpty(); i++) {
            Thread.sleep(25);
        }
        assertEquals(Collections.singletonList("MyWorker: SUCCESS"), workLog());
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void newTokenIsStored() {
        service.onNewToken("token-1");
        // The token is stored in gold_price under the key fierbase, spelled exactly as the service
        // writes it.
        assertEquals("token-1", service.getSharedPreferences("gold_price", 0).getString("fierbase", null));
    }
}
