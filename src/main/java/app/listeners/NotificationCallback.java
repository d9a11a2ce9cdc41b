/*
 * Handles the results MainActivity gets back from activity-result launchers and from a completed
 * Task, and picks its behaviour by the id fixed at construction. With id 0, onActivityResult
 * treats its argument as a Boolean permission result. If granted, it starts WidgetService as a
 * foreground service. If refused, it shows a toast and opens the app's notification settings
 * screen for this package. Any other id ignores the result object and calls
 * mainActivity.handleActivityResult(). onComplete stores a successful task's String result in the
 * "gold_price" preferences under "fierbase". A failed task writes nothing.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import cloud.bridemex.services.WidgetService;
import cloud.bridemex.views.MainActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The id picks how onActivityResult() reads obj: 0 means a Boolean permission result, any other
 * id means an activity result.
 */
public final class NotificationCallback implements ActivityResultCallback, OnCompleteListener {
    public final int id;
    public final MainActivity activity;

    public NotificationCallback(MainActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainActivity mainActivity = this.activity;
        switch (this.id) {
            case 0:
                // If a launcher registered with id 0 delivers anything other than a Boolean, the
                // cast throws ClassCastException, and unboxing a null throws NullPointerException.
                Boolean granted = (Boolean) obj;
                if (granted.booleanValue()) {
                    Toast.makeText(mainActivity, "دسترسی نوتیفیکیشن فعال شد!", Toast.LENGTH_SHORT).show();
                    mainActivity.startForegroundService(new Intent(mainActivity, WidgetService.class));
                } else {
                    Toast.makeText(mainActivity, "لطفاً از طریق تنظیمات برنامه، دسترسی نوتیفیکیشن را فعال کنید !", Toast.LENGTH_LONG).show();
                    mainActivity.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", mainActivity.getPackageName()));
                }
                break;
            default:
                mainActivity.handleActivityResult();
                break;
        }
    }

    @Override
    public final void onComplete(Task task) {
        Context context = this.activity;
        if (task.isSuccessful()) {
            String token = (String) task.getResult();
            SharedPreferences.Editor edit = context.getSharedPreferences("gold_price", Context.MODE_PRIVATE).edit();
            edit.putString("fierbase", token);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a read made right after this already sees the token.
            edit.apply();
        }
    }
}
