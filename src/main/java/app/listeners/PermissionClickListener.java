/*
 * Listens for dialog button clicks, and its id chooses both the action and how target is cast. Ids
 * 0 and 2 launch MainActivity's notification-permission launcher and exact-alarm launcher. Ids 1
 * and 3 only show a toast on MainActivity. Any other id confirms target as a WebView JsResult.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.JsResult;
import android.widget.Toast;

import cloud.bridemex.views.MainActivity;

public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final Object target;

    /**
     * target must have the type that id expects: MainActivity for ids 0 to 3, JsResult for
     * anything else. Nothing checks this here, so a mismatch fails only at click time with
     * ClassCastException.
     */
    public PermissionClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (id) {
            case 0:
                ((MainActivity) target).notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                Toast.makeText(mainActivity, "میتوانید بعداً از تنظیمات دسترسی را فعال کنید.", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                MainActivity mainActivity2 = (MainActivity) target;
                mainActivity2.exactAlarmLauncher.launch(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"));
                break;
            case 3:
                MainActivity mainActivity3 = (MainActivity) target;
                Toast.makeText(mainActivity3, "بدون این دسترسی، ویجت کار نمیکند!", Toast.LENGTH_LONG).show();
                break;
            default:
                ((JsResult) target).confirm();
                break;
        }
    }
}
