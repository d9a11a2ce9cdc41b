// Stand-in for the activity-result launcher of androidx.activity, which no registry here serves:
// asks for a permission or starts an activity for a result from its activity, which hands the
// outcome back through onRequestPermissionsResult / onActivityResult.
package d;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class ResultLauncher {
    public final Activity activity;
    public final int requestCode;
    public final b_2 callback;

    public ResultLauncher(Activity activity, int requestCode, b_2 callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    /** A String input is a permission to ask for; an Intent is an activity to start. */
    public void a(Object input) {
        if (input instanceof Intent) {
            activity.startActivityForResult((Intent) input, requestCode);
        } else {
            activity.requestPermissions(new String[]{(String) input}, requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode == this.requestCode) {
            callback.a(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode) {
            callback.a(new a_2(resultCode, data));
        }
    }
}
