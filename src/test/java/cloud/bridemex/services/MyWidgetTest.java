/*
 * Checks the home-screen widget provider through Robolectric's widget and alarm shadows. It covers
 * what a newly placed widget draws from the JSON stored under data in MyAppPrefs, when
 * scheduleUpdate sets an exact alarm, and how firing that alarm redraws every widget and schedules
 * the next one. Data is stored before each draw because the widget reads it when it is drawn.
 */
package cloud.bridemex.services;

import static cloud.bridemex.ShownViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.os.SystemClock;

import cloud.bridemex.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class MyWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    private void store(String data) {
        app.getSharedPreferences("MyAppPrefs", 0).edit().putString("data", data).commit();
    }

    @Test
    public void placedWidgetShowsTheFirstEntryOrTheBareLayout() {
        // Of the two entries, only the first (ounce) is shown, with its key upper-cased. The
        // padded sign " - " still gives the down arrow and "-2", so the spaces around a sign don't
        // count.
        store("{\"ounce\":{\"value\":\"10\",\"sign\":\" - \",\"diff\":\"2\"},\"coin\":{\"value\":\"3\",\"sign\":\"+\",\"diff\":\"1\"}}");
        assertEquals("[OUNCE] 10 down -2", texts(widgets.getViewFor(widgets.createWidget(MyWidget.class, R.layout.home_widget))));
        // A sign that is neither + nor - gives no arrow and leaves the diff without a prefix.
        store("{\"coin\":{\"value\":\"3\",\"sign\":\"?\",\"diff\":\"1\"}}");
        assertEquals("[COIN] 3 none 1", texts(widgets.getViewFor(widgets.createWidget(MyWidget.class, R.layout.home_widget))));
        // Truncated JSON leaves the layout as inflated: empty label, empty value, no arrow and
        // empty diff.
        store("{\"coin\":");
        assertEquals("[]  none ", texts(widgets.getViewFor(widgets.createWidget(MyWidget.class, R.layout.home_widget))));
    }

    @Test
    public void refreshIsAnExactAlarmAbout45SecondsAheadOnlyWhenAllowed() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        MyWidget.scheduleUpdate(app);
        assertNull(alarms.getNextScheduledAlarm());
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        MyWidget.scheduleUpdate(app);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
        assertEquals(SystemClock.elapsedRealtime() + 45000, alarm.triggerAtTime);
    }

    @Test
    public void alarmRedrawsEveryWidgetFromStoredDataAndSchedulesTheNext() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Creating the widgets already runs the provider's update, which schedules the alarm read
        // below because permission was granted.
        int first = widgets.createWidget(MyWidget.class, R.layout.home_widget);
        int second = widgets.createWidget(MyWidget.class, R.layout.home_widget);
        store("{\"ounce\":{\"value\":\"11\",\"sign\":\"+\",\"diff\":\"1\"}}");
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Advancing 45 s makes elapsedRealtime equal the old trigger, so the rescheduled alarm
        // must land exactly 45000 ms after it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(45));
        // The alarm's PendingIntent is delivered by hand, and the main looper must then be idled
        // so the receiver actually runs.
        app.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[OUNCE] 11 up +1", texts(widgets.getViewFor(first)));
        assertEquals("[OUNCE] 11 up +1", texts(widgets.getViewFor(second)));
        assertEquals(alarm.triggerAtTime + 45000, alarms.getNextScheduledAlarm().triggerAtTime);
    }
}
