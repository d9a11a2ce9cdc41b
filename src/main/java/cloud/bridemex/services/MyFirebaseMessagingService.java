/*
 * Handles incoming Firebase messages and token refreshes. A data payload enqueues a one-off
 * MyWorker job. A notification payload is shown as a system notification that opens SplashActivity
 * when tapped. The two checks in onMessageReceived are independent, so a message carrying both
 * does both. A new registration token is written to the gold_price preferences, where other code
 * reads it under the same key.
 */
package cloud.bridemex.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import cloud.bridemex.R;
import cloud.bridemex.views.SplashActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import notifications.NotificationBuilder;
import notifications.NotificationExtras;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // The payload itself is not handed to the worker; a message with any data entry only
        // triggers one new work request.
        if (!remoteMessage.getData().isEmpty()) {
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(MyWorker.class)
                    .build();
            WorkManager.getInstance(this).beginWith(workRequest).enqueue();
        }
        // getNotification is called again for title and body; both may be null, and they pass
        // through limitCharSequenceLength before the builder stores them.
        if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().getTitle();
            String body = remoteMessage.getNotification().getBody();
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_ONE_SHOT means the intent can be sent once; each message
            // builds a fresh one for the same activity.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    this, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationBuilder notificationBuilder =
                    new NotificationBuilder(this, channelId);
            // The builder exposes its Notification object directly, so icon, sound and audio
            // fields are set on it while title, text and tap intent go through builder fields
            // before build().
            Notification notification = notificationBuilder.notification;
            notification.icon = R.drawable.default_icon;
            // Title and body both go through limitCharSequenceLength before the builder stores
            // them.
            notificationBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
            notificationBuilder.contentText = NotificationBuilder.limitCharSequenceLength(body);
            notificationBuilder.setAutoCancel(true);
            notification.sound = defaultUri;
            // The audio attributes set below decide how the sound is played.
            notification.audioStreamType = Notification.STREAM_DEFAULT;
            notification.audioAttributes = NotificationExtras.build(
                    NotificationExtras.setUsage(NotificationExtras.setContentType(NotificationExtras.createBuilder(), AudioAttributes.CONTENT_TYPE_SONIFICATION), AudioAttributes.USAGE_NOTIFICATION));
            // Tapping the notification fires the one-shot intent, which clears activities above
            // SplashActivity and brings it to the front.
            notificationBuilder.contentIntent = pendingIntent;
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating an existing channel again keeps the user's settings for it, so this can run
            // for every message.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
            // The fixed id 4058 makes each new message replace the notification shown before it
            // instead of adding another.
            notificationManager.notify(4058, notificationBuilder.build());
        }
    }

    /**
     * Stores each refreshed token in private preferences so later code can send it, replacing any
     * earlier token.
     */
    @Override
    public final void onNewToken(String token) {
        // Readers must use the key "fierbase" exactly as spelled here.
        SharedPreferences.Editor edit =
                getApplicationContext().getSharedPreferences("gold_price", Context.MODE_PRIVATE).edit();
        edit.putString("fierbase", token);
        // apply writes to disk in the background and returns at once, so a reader in the same
        // process still sees the new value right away.
        edit.apply();
        // Only the event is logged, not the token value.
        Log.i("MyFirebaseMsgService", "onNewToken: received");
    }
}
