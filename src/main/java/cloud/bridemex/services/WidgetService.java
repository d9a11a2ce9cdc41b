/*
 * Runs a started service that keeps an ongoing, silent custom notification showing a key, a value
 * and an arrow-coded change, drawn the same way the home widget draws its values. onCreate
 * prepares a preferences wrapper over MyAppPrefs, the package signature and the device model.
 * onStartCommand creates the channel and the tap intent, builds small and big RemoteViews, and
 * draws a zero-valued first notification through updateNotification. It then posts an
 * UpdateRunnable that holds the same views and intent to a main-looper handler. updateNotification
 * both posts the notification under id 120 and promotes the service to the foreground with it.
 * onDestroy removes the pending runnable from that handler.
 */
package cloud.bridemex.services;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import tasks.UpdateRunnable;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import cloud.bridemex.R;
import cloud.bridemex.views.SplashActivity;

import crypto.random.PackageSignatureResolver;

import prefs.PrefsStore;

import java.util.Iterator;
import java.util.Set;

import notifications.NotificationBuilder;
import notifications.NotificationStyle;

import compat.ColorResolver;

public class WidgetService extends Service {

    public static final int DEFAULT_STATE = 0;

    /**
     * Keeps "Default" unless PackageSignatureResolver succeeds in onCreate.
     */
    public String packageSignature = "Default";
    public String deviceModel = "Default";
    public PrefsStore prefs;
    /**
     * handler and updateRunnable stay null until onStartCommand runs, which is why onDestroy
     * checks both.
     */
    public Handler handler;
    public UpdateRunnable updateRunnable;

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; the service only works when started.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        PrefsStore prefsStore = new PrefsStore();
        prefsStore.preferences = getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE);
        this.prefs = prefsStore;
        // Any exception from resolving the signature is swallowed, leaving the "Default" value.
        try {
            this.packageSignature = PackageSignatureResolver.resolve(this, getPackageName());
        } catch (Exception unused) {
        }
        this.deviceModel = Build.MODEL;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            if (updateRunnable != null) {
                // removeCallbacks drops only pending posts of this runnable; anything already
                // running finishes.
                handler.removeCallbacks(updateRunnable);
            }
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Together with the settings below, the channel makes no sound, light, vibration or badge.
        NotificationChannel notificationChannel = new NotificationChannel("lock_screen_channel",
                "Lock Screen Channel", NotificationManager.IMPORTANCE_MIN);
        notificationChannel.setDescription("Channel for lock screen updates");
        notificationChannel.enableLights(false);
        notificationChannel.enableVibration(false);
        notificationChannel.setSound(null, null);
        notificationChannel.setBypassDnd(false);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        notificationChannel.setLightColor(0);
        notificationChannel.setShowBadge(false);
        // Creating the channel again with the same id keeps the user's settings for it, so this
        // can run on every start.
        getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        Intent launchIntent = new Intent(this, SplashActivity.class);
        // NEW_TASK is needed to start an activity from a service context; CLEAR_TASK makes the
        // splash screen start a fresh task.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across starts.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_small);
        RemoteViews bigRemoteViews = new RemoteViews(getPackageName(),
                R.layout.notification_big);
        // With null JSON, keySet throws and the exception is caught, so the first notification
        // shows value "0", diff "0", no arrow and an empty label.
        updateNotification(remoteViews, bigRemoteViews, pendingIntent, null);
        Handler handler = new Handler(Looper.getMainLooper());
        this.handler = handler;
        // The runnable receives the same view objects and intent, so its later updates edit the
        // views shown here.
        UpdateRunnable updateRunnable = new UpdateRunnable(this, remoteViews, bigRemoteViews, pendingIntent, 11, false);
        this.updateRunnable = updateRunnable;
        handler.post(updateRunnable);
        // After being killed, the service is restarted with a null intent.
        return START_STICKY;
    }

    /**
     * Reads a key, value, sign and diff from json, writes them identically into both views, builds
     * a colorized custom-view notification, posts it and makes it the service's foreground
     * notification.
     */
    public final void updateNotification(RemoteViews smallView, RemoteViews largeView, PendingIntent pendingIntent, JsonObject json) {
        String value = "0";
        String diff = "0";
        String sign = "";
        String key = "";
        // Any failure ends parsing: null json, a non-object entry or a missing field; fields
        // already read keep their values. For {"a":{...},"b":{"value":"5","sign":"+","diff":"1"}}
        // the last key b is used, showing B, 5, an up arrow and "+1".
        try {
            Set<String> keys = json.keySet();
            if (!keys.isEmpty()) {
                // The last key of the object is the one shown
                Iterator<String> it = keys.iterator();
                while (it.hasNext()) {
                    key = it.next();
                    Log.i("TAG", "updateNotificationText: " + key);
                }
            }

            // With no keys, the lookup finds no object, and the exception thrown below leaves all
            // defaults in place.
            JsonElement keyObject = json.get(key);
            if (!(keyObject instanceof JsonObject)) {
                throw new IllegalStateException("Not a JSON Object: " + keyObject);
            }
            JsonObject keyObjectJson = (JsonObject) keyObject;
            // A missing field makes get return null, so getAsString throws and the remaining
            // fields keep their defaults.
            value = keyObjectJson.get("value").getAsString();
            sign = keyObjectJson.get("sign").getAsString();
            diff = keyObjectJson.get("diff").getAsString();
        } catch (Exception unused) {
        }

        // The sign rules match the home widget: only "+" or "-" after trimming shows an arrow, and
        // any other non-empty sign hides the arrow and shows diff unchanged.
        if (!sign.isEmpty()) {
            smallView.setViewVisibility(R.id.sign, View.VISIBLE);
            largeView.setViewVisibility(R.id.sign, View.VISIBLE);
            if (sign.trim().equals("+")) {
                smallView.setImageViewResource(R.id.sign, R.drawable.up);
                largeView.setImageViewResource(R.id.sign, R.drawable.up);
                smallView.setTextViewText(R.id.appwidget_text_diff, "+" + diff);
                largeView.setTextViewText(R.id.appwidget_text_diff, "+" + diff);
            } else if (sign.trim().equals("-")) {
                smallView.setImageViewResource(R.id.sign, R.drawable.down);
                largeView.setImageViewResource(R.id.sign, R.drawable.down);
                smallView.setTextViewText(R.id.appwidget_text_diff, "-" + diff);
                largeView.setTextViewText(R.id.appwidget_text_diff, "-" + diff);
            } else {
                smallView.setViewVisibility(R.id.sign, View.GONE);
                largeView.setViewVisibility(R.id.sign, View.GONE);
                smallView.setTextViewText(R.id.appwidget_text_diff, diff);
                largeView.setTextViewText(R.id.appwidget_text_diff, diff);
            }
        } else {
            smallView.setViewVisibility(R.id.sign, View.GONE);
            largeView.setViewVisibility(R.id.sign, View.GONE);
            smallView.setTextViewText(R.id.appwidget_text_diff, diff);
            largeView.setTextViewText(R.id.appwidget_text_diff, diff);
        }
        if (key != null) {
            // An empty key sets both labels to empty text.
            largeView.setTextViewText(R.id.textView6, key.toUpperCase());
            smallView.setTextViewText(R.id.textView6, key.toUpperCase());
        }
        smallView.setTextViewText(R.id.appwidget_text, value);
        largeView.setTextViewText(R.id.appwidget_text, value);
        NotificationBuilder notificationBuilder = new NotificationBuilder(this, "lock_screen_channel");
        Notification notification = notificationBuilder.notification;
        notification.icon = R.drawable.default_icon;
        // Colorizing is requested with the transparent system color as the tint.
        notificationBuilder.colorized = true;
        notificationBuilder.colorizedSet = true;
        notificationBuilder.contentIntent = pendingIntent;
        notificationBuilder.color = ColorResolver.getColor(this, android.R.color.transparent);
        NotificationStyle notificationStyle = new NotificationStyle();
        notificationBuilder.setStyle(notificationStyle);
        notificationBuilder.contentView = smallView;
        notificationBuilder.bigContentView = largeView;
        // Immediate foreground display is requested only on UPSIDE_DOWN_CAKE and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            notificationBuilder.foregroundServiceBehavior = Notification.FOREGROUND_SERVICE_IMMEDIATE;
        }
        Notification builtNotification = notificationBuilder.build();
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(120, builtNotification);
        try {
            // These extras are changed after notify, so only the copy passed to startForeground
            // carries them; any exception here is ignored.
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer.equalsIgnoreCase("xiaomi")) {
                builtNotification.extras.putString("android.substName", "Service");
            }
            if (manufacturer.equalsIgnoreCase("samsung")) {
                builtNotification.extras.putInt("android.notificationPriority", 0);
            }
        } catch (Exception unused2) {
        }
        // Runs on every update, keeping the service in the foreground with the newest content
        // under the same id.
        startForeground(120, builtNotification);
    }
}
