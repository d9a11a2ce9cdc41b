/*
 * Walks through the app's screens with Robolectric. The splash screen hands off to MainActivity,
 * which loads the site and raises two dialogs, one for the notification permission and one for
 * exact alarms. Tests find each dialog by its title, press a button, then idle the main looper so
 * the click handler finishes. Permission and settings outcomes are fed back by calling the
 * activity's result callbacks directly. Whether the widget service starts, an alarm is set or a
 * settings screen opens depends on those outcomes.
 */
package cloud.bridemex.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;

import app.listeners.NotificationCallback;

import cloud.bridemex.services.WidgetService;

import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    private final Application app = RuntimeEnvironment.getApplication();

    /** Launches the app as the launcher does and returns the screen SplashActivity opens. */
    private MainActivity launch() {
        // setup() takes the splash through create, start and resume. The splash must start
        // MainActivity and finish itself at once.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // MainActivity is built from the very intent the splash sent, so any extras in it reach
        // the activity.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private static WebView webView(MainActivity main) {
        // Assumes the WebView itself is the content view, making it the first child of
        // android.R.id.content.
        return (WebView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static AlertDialog dialogTitled(String title) {
        // Scans every dialog shown so far, because both dialogs are up at the same time; null
        // means no dialog had that title.
        for (Dialog dialog : ShadowAlertDialog.getShownDialogs()) {
            if (title.equals(shadowOf((AlertDialog) dialog).getTitle().toString())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Button handlers may post work, so the main looper is drained before the test checks the
        // outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherOpensMainScreenShowingTheSite() {
        assertEquals("http://127.0.0.1:8080/", shadowOf(webView(launch())).getLastLoadedUrl());
    }

    @Test
    public void grantedNotificationPermissionStartsWidgetService() {
        MainActivity main = launch();
        assertNull(shadowOf(app).getNextStartedService());
        click(dialogTitled("دسترسی نوتیفیکیشن"), AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{POST_NOTIFICATIONS}, request.requestedPermissions);
        // Robolectric records the permission request but never answers it, so the grant is
        // delivered by calling onRequestPermissionsResult.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("دسترسی نوتیفیکیشن فعال شد!", ShadowToast.getTextOfLatestToast());
        assertEquals(WidgetService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void refusedNotificationPermissionOpensTheAppsNotificationSettings() {
        MainActivity main = launch();
        click(dialogTitled("دسترسی نوتیفیکیشن"), AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // A denial opens the system notification settings for this package instead of starting the
        // service.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals("cloud.bridemex", settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void alreadyGrantedPermissionStartsWidgetServiceWithoutDialog() {
        // Granting before launch means MainActivity skips the notification dialog and starts the
        // service straight away.
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS);
        launch();
        assertNull(dialogTitled("دسترسی نوتیفیکیشن"));
        assertEquals(WidgetService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void laterButtonsOnlyToast() {
        MainActivity main = launch();
        click(dialogTitled("دسترسی نوتیفیکیشن"), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("میتوانید بعداً از تنظیمات دسترسی را فعال کنید.", ShadowToast.getTextOfLatestToast());
        click(dialogTitled("دسترسی آلارم دقیق"), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("بدون این دسترسی، ویجت کار نمیکند!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void exactAlarmSettingsScreenStartsTheRefreshChainOnceAllowed() {
        // Exact alarms start out disallowed, so the first settings result must schedule nothing.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        MainActivity main = launch();
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        click(dialogTitled("دسترسی آلارم دقیق"), AlertDialog.BUTTON_POSITIVE);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", settings.getAction());

        // Still not allowed: nothing is scheduled.
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());

        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // receiveResult reaches the activity's onActivityResult, and once exact alarms are allowed
        // the activity schedules the widget update alarm.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals("cloud.bridemex.ACTION_UPDATE_WIDGET",
                shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getAction());
    }

    @Test
    public void firebaseTokenIsStoredAndAFailedTaskLeavesIt() {
        MainActivity main = launch();
        String token = app.getSharedPreferences("gold_price", 0).getString("fierbase", null);
        assertNotNull(token);
        // A failed token task is handed straight to the callback, and the stored token must stay
        // as it was.
        new NotificationCallback(main, 0).onComplete(Tasks.forException(new Exception()));
        assertEquals(token, app.getSharedPreferences("gold_price", 0).getString("fierbase", null));
    }

    @Test
    public void javascriptAlertShowsADialogWhoseButtonConfirms() {
        WebView webView = webView(launch());
        boolean[] confirmed = {false};
        // The lambda records when the result is completed, so the test can tell that the dialog's
        // button confirmed it.
        JsResult result = new JsResult(r -> confirmed[0] = true);
        // Returning true tells the WebView that the app shows the alert itself.
        assertTrue(shadowOf(webView).getWebChromeClient().onJsAlert(webView, "http://127.0.0.1:8080/", "قیمت به‌روز شد", result));
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("قیمت به‌روز شد", shadowOf(alert).getMessage().toString());
        assertFalse(confirmed[0]);
        click(alert, AlertDialog.BUTTON_POSITIVE);
        assertTrue(confirmed[0]);
    }
}
