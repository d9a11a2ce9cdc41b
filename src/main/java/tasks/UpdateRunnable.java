/*
 * Builds a Retrofit ApiService once from the base URL string resource and reads the app's version
 * name. Each run() then queues a price request carrying the service's packageSignature, that
 * version and deviceModel. A response with a body is stored as JSON text under "data" in the
 * service's prefs and passed to updateNotification with the two RemoteViews and the PendingIntent.
 * It is then parsed again for the widget update. service.handler must be set before construction,
 * because the method reference binds it then.
 */
package tasks;

import android.app.PendingIntent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.RemoteViews;

import cloud.bridemex.R;
import cloud.bridemex.server.ApiService;
import cloud.bridemex.services.MyWidget;
import cloud.bridemex.services.WidgetService;

import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One refresh of WidgetService: asks the price server, then shows the answer in the notification
 * and the home-screen widgets. Unless singleRun, it reposts itself every periodSeconds.
 */
public final class UpdateRunnable implements Runnable {
    public final WidgetService service;
    public final RemoteViews smallViews;
    public final RemoteViews bigViews;
    public final PendingIntent pendingIntent;
    public final int periodSeconds;
    public final boolean singleRun;
    public final ApiService api;
    public final String version;

    public UpdateRunnable(WidgetService service, RemoteViews smallViews, RemoteViews bigViews,
                          PendingIntent pendingIntent, int periodSeconds, boolean singleRun) {
        this.service = service;
        this.smallViews = smallViews;
        this.bigViews = bigViews;
        this.pendingIntent = pendingIntent;
        this.periodSeconds = periodSeconds;
        this.singleRun = singleRun;
        // The call runs on OkHttp's thread; its result is handed back on the service's main
        // looper handler, where the views may be touched.
        this.api = new Retrofit.Builder()
                .baseUrl(service.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(service.handler::post)
                .build()
                .create(ApiService.class);
        // The app's versionName does not change while it runs, so it is read once.
        String versionName = "";
        try {
            // If the package lookup fails, the version stays empty and the request still goes out.
            versionName = service.getPackageManager().getPackageInfo(service.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        this.version = versionName;
    }

    @Override
    public final void run() {
        api.getOunceData(service.packageSignature, version, service.deviceModel).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                // An error status has no body, and changes nothing.
                if (body == null) {
                    Log.w("UpdateRunnable", "price request answered " + response.code());
                    return;
                }
                String data = body.toString();
                // apply() writes in the background, so the stored text is visible in memory at
                // once but may reach disk later.
                service.prefs.preferences.edit().putString("data", data).apply();
                service.updateNotification(smallViews, bigViews, pendingIntent, body);
                try {
                    // The body is parsed again from its text because this call takes an org.json
                    // JSONObject, not Gson's JsonObject. If parsing or the widget update fails, it
                    // is logged, and the notification stays updated.
                    MyWidget.updateWidgetsWithData(service, new JSONObject(data));
                } catch (Exception e) {
                    Log.w("UpdateRunnable", "widgets not updated", e);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.w("UpdateRunnable", "price request failed", t);
            }
        });
        // The next run is posted when the request is sent, not when it answers, so runs stay
        // periodSeconds apart even when a request is slow. For example, 60 gives a delay of 60000
        // ms, and the long literal keeps the multiplication from overflowing an int.
        if (!singleRun) {
            service.handler.postDelayed(this, periodSeconds * 1000L);
        }
    }
}
