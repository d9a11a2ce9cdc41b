package notifications;

/**
 * Asks NotificationBuilder for the platform's decorated custom-view style, which keeps the
 * system's header around the custom views.
 */
public final class NotificationStyle {
}
