/*
 * Collects a notification's parts in public fields and in a bare Notification, whose when, icon,
 * sound, audio attributes and flags build() reads. build() copies all of them into a platform
 * Notification.Builder for channelId. colorized is passed only when colorizedSet is true, so
 * otherwise the platform default holds. Any non-null style selects the decorated custom-view
 * style, and the foreground service behaviour is applied only from API 31. Set fields, or chain
 * setAutoCancel and setStyle, before calling build().
 */
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

/**
 * Callers set the public fields, and the icon, sound and flags on notification, then build() a
 * platform Notification from them.
 */
public final class NotificationBuilder {
    // Longer texts are cut, as the platform would otherwise keep them whole in every copy.
    private static final int MAX_CHARSEQUENCE_LENGTH = 5120;

    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public RemoteViews contentView;
    public RemoteViews bigContentView;
    public int color;
    public boolean colorized;
    public boolean colorizedSet;
    public int foregroundServiceBehavior;
    public NotificationStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitCharSequenceLength(CharSequence text) {
        // Texts longer than 5120 characters are cut to their first 5120; null and shorter texts
        // come back unchanged. For example, a 6000-character text returns 5120 characters.
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public final NotificationBuilder setAutoCancel(boolean autoCancel) {
        if (autoCancel) {
            // The bit is kept in notification.flags, which build() reads to set auto-cancel.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags &= ~Notification.FLAG_AUTO_CANCEL;
        }
        return this;
    }

    public final NotificationBuilder setStyle(NotificationStyle style) {
        this.style = style;
        return this;
    }

    public final Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setCustomContentView(contentView)
                .setCustomBigContentView(bigContentView)
                .setColor(color)
                .setSound(notification.sound, notification.audioAttributes)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        if (colorizedSet) {
            builder.setColorized(colorized);
        }
        if (style != null) {
            builder.setStyle(new Notification.DecoratedCustomViewStyle());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setForegroundServiceBehavior(foregroundServiceBehavior);
        }
        return builder.build();
    }
}
