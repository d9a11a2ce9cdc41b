/*
 * Builds the main screen as a WebView with JavaScript on, loading the base URL string resource,
 * and shows the page's alert() calls as modal dialogs. On creation it asks for the notification
 * permission on API 33 and above when it is missing, and otherwise starts WidgetService in the
 * foreground at once. Separately, it asks for exact alarms on API 31 and above when they can't be
 * scheduled. The two launcher fields receive the platform's permission and activity results, which
 * onRequestPermissionsResult and onActivityResult forward to them, and handleActivityResult
 * schedules the widget update only if exact alarms are allowed.
 */
package cloud.bridemex.views;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.listeners.NotificationCallback;
import app.listeners.PermissionClickListener;

import cloud.bridemex.R;
import cloud.bridemex.services.MyWidget;
import cloud.bridemex.services.WidgetService;

import androidx.activity.result.ActivityResultLauncher;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Shows the price site in a WebView, and asks for the notification and exact-alarm permissions
 * that the notification and the widget need.
 */
public class MainActivity extends Activity {
    public static final String TAG = "MainActivity";

    /**
     * Request code 1; every permission result reaches it through onRequestPermissionsResult, and
     * AppStart sends code 1 for the notification permission.
     */
    public final ActivityResultLauncher notificationPermissionLauncher =
            new ActivityResultLauncher(this, 1, new NotificationCallback(this, 0));
    /**
     * Request code 2; every activity result reaches it through onActivityResult.
     */
    public final ActivityResultLauncher exactAlarmLauncher =
            new ActivityResultLauncher(this, 2, new NotificationCallback(this, 1));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // The page's alert() is shown as a dialog; its button confirms the alert.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The dialog is not cancelable, so Back can't dismiss it and leave the page's
                // alert without an answer.
                new AlertDialog.Builder(MainActivity.this)
                        .setMessage(message)
                        .setPositiveButton("باشه", new PermissionClickListener(4, result))
                        .setCancelable(false)
                        .show();
                // Returning true tells the WebView this alert is handled here, so it shows no
                // dialog of its own.
                return true;
            }
        });
        webView.loadUrl(getString(R.string.api_base_url));
        setContentView(webView);

        // Below API 33 notifications need no runtime permission, so the else branch starts the
        // service straight away, as it also does when the permission is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this)
                    .setTitle("دسترسی نوتیفیکیشن")
                    .setMessage("برای نمایش قیمت زنده در نوتیفیکیشن، دسترسی نوتیفیکیشن را فعال کنید.")
                    .setPositiveButton("فعال کردن", new PermissionClickListener(0, this))
                    .setNegativeButton("بعداً", new PermissionClickListener(1, this))
                    .show();
        } else {
            startForegroundService(new Intent(this, WidgetService.class));
        }
        // This check is independent of the one above, so both dialogs may be shown on the same
        // start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !getSystemService(AlarmManager.class).canScheduleExactAlarms()) {
            new AlertDialog.Builder(this)
                    .setTitle("دسترسی آلارم دقیق")
                    .setMessage("ویجت برای به‌روزرسانی قیمت به دسترسی آلارم دقیق نیاز دارد.")
                    .setPositiveButton("تنظیمات", new PermissionClickListener(2, this))
                    .setNegativeButton("بعداً", new PermissionClickListener(3, this))
                    .show();
        }
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new NotificationCallback(this, 0));
    }

    /** After the exact-alarm settings screen: starts the widget's refresh chain once allowed. */
    public final void handleActivityResult() {
        // Below API 31 exact alarms need no grant, so the update is scheduled without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || getSystemService(AlarmManager.class).canScheduleExactAlarms()) {
            MyWidget.scheduleUpdate(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passed on without filtering by request code.
        notificationPermissionLauncher.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on without filtering by request code.
        exactAlarmLauncher.onActivityResult(requestCode, resultCode, data);
    }
}
