package cloud.bridemex.services;

import static cloud.bridemex.ShownViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.os.Build;
import android.os.Looper;

import cloud.bridemex.R;
import cloud.bridemex.views.SplashActivity;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetServiceTest {
    /**
     * The two entries come in order, so the notification (last entry, gold18) and the widget
     * (first entry, ounce) show different data.
     */
    private static final String PRICES = "{\"ounce\":{\"value\":\"2663.40\",\"sign\":\"+\",\"diff\":\"13.30\"},"
            + "\"gold18\":{\"value\":\"4198000\",\"sign\":\"-\",\"diff\":\"17000\"}}";
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);
    private HttpServer server;
    /**
     * Written on the server thread and read on the test thread, hence volatile; a non-null value
     * means a request arrived.
     */
    private volatile String query;

    /** Answers on the app's api_base_url as the price server would, and keeps the last query. */
    private void serve(int status, String body) throws Exception {
        // Binds the fixed port 8080 that the app calls. @After stops the server so the next test
        // can bind the port again.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/authandroid/getounce.php", exchange -> {
            query = exchange.getRequestURI().getQuery();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Waits until the answer to the first request is posted to the main looper, and handles it. */
    private void awaitAnswer() throws InterruptedException {
        // Keeps waiting while no request has come or nothing is queued on the main looper yet, for
        // about 5 s at most. If the wait runs out, idle() still runs whatever is queued.
        for (int i = 0; i < 200 && (query == null || shadowOf(Looper.getMainLooper()).isIdle()); i++) {
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shownNotification() {
        // contentView is inflated into real views so ShownViews can read them; 120 is the id under
        // which the foreground notification is posted.
        return texts(shadowOf(manager).getNotification(120).contentView.apply(app, null));
    }

    @Test
    public void startPostsTheForegroundNotificationWithDefaults() {
        WidgetService service = Robolectric.buildService(WidgetService.class).create().startCommand(0, 1).get();
        assertEquals(NotificationManager.IMPORTANCE_MIN, manager.getNotificationChannel("lock_screen_channel").getImportance());
        assertNull(manager.getNotificationChannel("lock_screen_channel").getSound());
        Notification notification = shadowOf(manager).getNotification(120);
        assertEquals(notification, shadowOf(service).getLastForegroundNotification());
        // With no data yet the notification shows the layout defaults: empty label, 0, no arrow,
        // 0.
        assertEquals("[] 0 none 0", shownNotification());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void answerShowsTheLastEntryUpdatesWidgetsAndRepeatsUntilDestroyed() throws Exception {
        serve(200, PRICES);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widgetId = widgets.createWidget(MyWidget.class, R.layout.home_widget);
        ServiceController<WidgetService> controller = Robolectric.buildService(WidgetService.class).create().startCommand(0, 1);
        WidgetService service = controller.get();
        awaitAnswer();

        // The request carries token, version and device as query parameters; with nothing stored,
        // the token is Default.
        assertEquals("token=Default&version=1.0&device=" + Build.MODEL, query);
        // Compared as parsed JSON, so key order and spacing don't matter, only that the reply's
        // content was saved under data.
        assertEquals(JsonParser.parseString(PRICES), JsonParser.parseString(service.prefs.preferences.getString("data", "")));
        assertEquals("[GOLD18] 4198000 down -17000", shownNotification());
        assertEquals("[OUNCE] 2663.40 up +13.30", texts(widgets.getViewFor(widgetId)));
        // The next poll is queued on service.handler; destroying the service must remove it, or
        // polling would go on.
        assertTrue(service.handler.hasCallbacks(service.updateRunnable));
        controller.destroy();
        assertFalse(service.handler.hasCallbacks(service.updateRunnable));
    }

    @Test
    public void serverErrorChangesNothing() throws Exception {
        serve(500, "{\"error\":\"prices unavailable\"}");
        WidgetService service = Robolectric.buildService(WidgetService.class).create().startCommand(0, 1).get();
        awaitAnswer();
        // A 500 reply saves nothing and leaves the notification at its defaults.
        assertNull(service.prefs.preferences.getString("data", null));
        assertEquals("[] 0 none 0", shownNotification());
    }

    @Test
    public void otherSignsAndMissingFieldsKeepWhatWasReadBefore() {
        WidgetService service = Robolectric.buildService(WidgetService.class).create().startCommand(0, 1).get();

        // updateNotification is called directly with the runnable's own views and a null third
        // argument, which bypasses the network entirely.
        service.updateNotification(service.updateRunnable.smallViews, service.updateRunnable.bigViews, null,
                JsonParser.parseString("{\"coin\":{\"value\":\"5\",\"sign\":\"=\",\"diff\":\"0.5\"}}").getAsJsonObject());
        // A sign of = gives no arrow, and the diff stays without a prefix.
        assertEquals("[COIN] 5 none 0.5", shownNotification());
        service.updateNotification(service.updateRunnable.smallViews, service.updateRunnable.bigViews, null,
                JsonParser.parseString("{\"coin\":{\"value\":\"7\"}}").getAsJsonObject());
        // With only a value present, the arrow is none and the diff shows 0.
        assertEquals("[COIN] 7 none 0", shownNotification());
    }
}
