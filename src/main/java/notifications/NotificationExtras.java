/*
 * Each step passes straight to AudioAttributes.Builder and returns its result, so calls nest in
 * order: create, set the content type and usage, then build.
 */
package notifications;

import android.media.AudioAttributes;

/**
 * Static steps for building a notification's AudioAttributes.
 */
public abstract class NotificationExtras {
    public static AudioAttributes.Builder createBuilder() {
        return new AudioAttributes.Builder();
    }

    public static AudioAttributes.Builder setContentType(AudioAttributes.Builder builder, int contentType) {
        return builder.setContentType(contentType);
    }

    public static AudioAttributes.Builder setUsage(AudioAttributes.Builder builder, int usage) {
        return builder.setUsage(usage);
    }

    public static AudioAttributes build(AudioAttributes.Builder builder) {
        return builder.build();
    }
}
