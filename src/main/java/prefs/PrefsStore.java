/*
 * Holds a SharedPreferences reference, which is null until assigned.
 */
package prefs;

import android.content.SharedPreferences;

/**
 * Holds the "MyAppPrefs" file that WidgetService stores the latest prices in.
 */
public final class PrefsStore {
    public SharedPreferences preferences;
}
