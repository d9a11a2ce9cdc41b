/*
 * Runs a home-screen widget that shows one entry of a JSON object stored as a string under "data"
 * in the MyAppPrefs preferences: its key as a label, its value, and an up or down arrow with the
 * change. onUpdate, onEnabled and the provider's own ACTION_UPDATE_WIDGET broadcast all lead to
 * scheduleUpdate, which arms a one-shot alarm that sends that broadcast again, so refreshes repeat
 * in a chain. onUpdate and the broadcast also re-read the stored JSON each time; if reading or
 * parsing fails, json stays null and plain default layouts are drawn.
 */
package cloud.bridemex.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import cloud.bridemex.R;

import java.util.Iterator;

import org.json.JSONObject;

public class MyWidget extends AppWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        JSONObject json = null;
        // Any failure to read or parse the stored string is swallowed, leaving json null so the
        // default branch runs.
        try {
            String jsonData = context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).getString("data", "");
            json = new JSONObject(jsonData);
        } catch (Exception ignored) { }

        if (json != null) {
            updateWidgetsWithData(context, json);
        } else {
            showDefaultWidgets(context);
        }
        // Re-arming here restarts the alarm chain even if a previous alarm was lost.
        scheduleUpdate(context);
    }

    @Override
    public final void onEnabled(Context context) {
        // Enabling only starts the alarm chain; the first drawing comes from onUpdate or the first
        // alarm broadcast.
        scheduleUpdate(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // super.onReceive first routes the standard widget broadcasts to onUpdate and onEnabled;
        // only the custom action is handled below.
        super.onReceive(context, intent);
        if (intent != null && "cloud.bridemex.ACTION_UPDATE_WIDGET".equals(intent.getAction())) {
            JSONObject json = null;
            try {
                String jsonData = context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).getString("data", "");
                json = new JSONObject(jsonData);
            } catch (Exception ignored) { }
            // Logs the whole parsed object, or null when parsing failed.
            Log.i("TAG", "onReceive: " + json);
            if (json != null) {
                updateWidgetsWithData(context, json);
            } else {
                showDefaultWidgets(context);
            }
            scheduleUpdate(context);
        }
    }

    /**
     * Redraws every placed instance of this widget with the same values; with no instances placed
     * the loop does nothing. The first key and its fields are read again for each instance.
     */
    public static void updateWidgetsWithData(Context context, JSONObject json) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, MyWidget.class));

        for (int appWidgetId : appWidgetIds) {
            // A fresh RemoteViews per instance replaces the whole previous view, so nothing set in
            // an earlier update carries over.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.home_widget);

            // Only the first key is shown. With no keys, firstKey stays "", the lookup below throws,
            // and all defaults remain.
            String firstKey = "";
            try {
                Iterator<String> keys = json.keys();
                if(keys.hasNext()){
                    firstKey = keys.next(); // returns String
                }
            } catch (Exception e) {
            }

            // These defaults show whenever the entry or one of its fields is missing.
            String sign = "";
            String diff = "0";
            String value = "0";

            // Fields are read in the order value, sign, diff; an exception part way keeps the ones
            // already read. For example, an entry with value "5" and sign "+" but no diff shows 5,
            // an up arrow and "+0".
            try{
                JSONObject firstEntry = json.getJSONObject(firstKey);
                value = firstEntry.getString("value");
                sign = firstEntry.getString("sign");
                diff = firstEntry.getString("diff");
            } catch (Exception e){

            }

            // Only an exact "+" or "-" after trimming shows an arrow. Any other sign hides it and
            // shows diff unchanged.
            if(!sign.isEmpty()){
                views.setViewVisibility(R.id.sign, View.VISIBLE);
                // For sign " + " and diff "1.5", trim matches "+", so the up arrow and the text
                // "+1.5" are shown.
                if(sign.trim().equals("+")){
                    views.setImageViewResource(R.id.sign, R.drawable.up);
                    views.setTextViewText(R.id.appwidget_text_diff, "+"+diff);
                }else if(sign.trim().equals("-")){
                    views.setImageViewResource(R.id.sign, R.drawable.down);
                    views.setTextViewText(R.id.appwidget_text_diff, "-"+diff);
                }else {
                    views.setViewVisibility(R.id.sign, View.GONE);
                    views.setTextViewText(R.id.appwidget_text_diff, diff);
                }
            }else{
                views.setViewVisibility(R.id.sign, View.GONE);
                views.setTextViewText(R.id.appwidget_text_diff, diff);
            }
            if (firstKey != null) {
                // An empty first key sets the label to empty text; toUpperCase uses the default
                // locale.
                views.setTextViewText(R.id.textView6, firstKey.toUpperCase());
            }
            views.setTextViewText(R.id.appwidget_text, value);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    /**
     * Applies the bare layout to each instance, which drops any text set earlier and shows only
     * what the layout itself contains.
     */
    public static void showDefaultWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, MyWidget.class));

        for (int appWidgetId : ids) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.home_widget);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    /**
     * Arms one exact wake-up alarm that broadcasts ACTION_UPDATE_WIDGET back to this provider;
     * each handler of that broadcast calls this again, so alarms form a repeating chain rather
     * than a repeating alarm.
     */
    public static void scheduleUpdate(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent alarmIntent = new Intent(context, MyWidget.class);
        alarmIntent.setAction("cloud.bridemex.ACTION_UPDATE_WIDGET");
        // Request code 0 and an identical intent give the same PendingIntent each time, so setting
        // the alarm again replaces the pending one instead of adding a second.
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // INTERVAL_FIFTEEN_MINUTES is 900,000 ms, so dividing by 20 gives 45,000 ms: a refresh
        // about every 45 seconds.
        long intervalMillis = AlarmManager.INTERVAL_FIFTEEN_MINUTES / 20;
        // Elapsed realtime keeps counting during deep sleep, matching the ELAPSED_REALTIME_WAKEUP
        // alarm type used below.
        long triggerAtMillis = SystemClock.elapsedRealtime() + intervalMillis;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // If exact alarms are not allowed, no alarm is set, and the chain stops until the next
            // onUpdate or onEnabled.
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        triggerAtMillis, alarmPendingIntent);
            }
        } else {
            // On older releases the exact alarm is set without the idle allowance, so device idle
            // mode may postpone it.
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtMillis, alarmPendingIntent);
        }
    }
}
