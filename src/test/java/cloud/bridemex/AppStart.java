/*
 * Runs the app end to end under Robolectric. It starts the stub price server on port 8080 from
 * stubs/prices.txt, launches SplashActivity and follows its intent into MainActivity. It then
 * prints the WebView's URL, the dialogs shown and whether a Firebase token was stored. Next it
 * grants the notification permission, builds WidgetService from the next started service intent
 * and waits for the first price fetch. Finally it prints the notification, a newly created home
 * widget and a push notification made from a RemoteMessage. The server stops in finally, so a
 * failed step does not leave the port bound.
 */
package cloud.bridemex;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RemoteViews;

import cloud.bridemex.services.MyFirebaseMessagingService;
import cloud.bridemex.services.MyWidget;
import cloud.bridemex.services.WidgetService;
import cloud.bridemex.views.MainActivity;
import cloud.bridemex.views.SplashActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;

import priceserver.PriceServer;

/**
 * The README's start command: runs the app under Robolectric beside the stub price server, as a
 * user meets it, and prints what the screens, the notification and the widget show.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        HttpServer server = PriceServer.start(8080, Paths.get("stubs/prices.txt"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // SplashActivity only starts one activity, so the next started intent is the one
            // MainActivity is built from.
            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("launcher: SplashActivity opened " + next.getComponent().getShortClassName());

            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            WebView webView = (WebView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
            System.out.println("main screen: WebView at " + shadowOf(webView).getLastLoadedUrl());
            for (android.app.Dialog dialog : ShadowAlertDialog.getShownDialogs()) {
                System.out.println("dialog: " + shadowOf((AlertDialog) dialog).getTitle() + " / "
                        + shadowOf((AlertDialog) dialog).getMessage());
            }
            System.out.println("firebase token stored: "
                    + (app.getSharedPreferences("gold_price", 0).getString("fierbase", null) != null));

            // The user allows notifications.
            AlertDialog permissionDialog = (AlertDialog) ShadowAlertDialog.getShownDialogs().get(0);
            // Takes the first dialog shown, which is the notification dialog because MainActivity
            // builds it before the exact-alarm one. Clicking its positive button and granting the
            // permission act as the user.
            permissionDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
            // Request code 1 belongs to notificationPermissionLauncher, and MainActivity forwards
            // this result to it.
            main.onRequestPermissionsResult(1, new String[]{"android.permission.POST_NOTIFICATIONS"},
                    new int[]{PackageManager.PERMISSION_GRANTED});
            Intent serviceIntent = shadowOf(app).getNextStartedService();
            WidgetService service = Robolectric.buildService(WidgetService.class, serviceIntent).create().startCommand(0, 1).get();
            NotificationManager manager = app.getSystemService(NotificationManager.class);
            printNotification("notification at start", shadowOf(manager).getNotification(120));

            // The fetch answers on another thread and is delivered through the main looper. The
            // loop therefore idles the looper and sleeps until data is stored, giving up after 100
            // rounds of 50 ms, about five seconds.
            for (int i = 0; i < 100 && service.prefs.preferences.getString("data", null) == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            System.out.println("stored data: " + service.prefs.preferences.getString("data", null));
            printNotification("notification after fetch", shadowOf(manager).getNotification(120));

            ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
            // The widget is created only after the loop above has waited for the stored data.
            int widgetId = widgets.createWidget(MyWidget.class, R.layout.home_widget);
            System.out.println("widget: " + ShownViews.texts(widgets.getViewFor(widgetId)));

            MyFirebaseMessagingService push = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
            push.onMessageReceived(new RemoteMessage(Collections.singletonMap("k", "v"), "طلا", "قیمت جدید"));
            Notification message = shadowOf(manager).getNotification(4058);
            System.out.println("push notification: " + message.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " / " + message.extras.getCharSequence(Notification.EXTRA_TEXT));
        } finally {
            server.stop(0);
        }
    }

    private static void printNotification(String label, Notification notification) {
        RemoteViews views = notification.contentView;
        // contentView is inflated into real views so that ShownViews can collect their texts; a
        // notification without one throws here.
        System.out.println(label + ": " + ShownViews.texts(views.apply(RuntimeEnvironment.getApplication(), null)));
    }
}
