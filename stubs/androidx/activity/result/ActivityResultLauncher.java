// Stand-in for androidx.activity's activity-result launcher, whose ComponentActivity needs the
// library's resources, which this build doesn't process: asks for a permission or starts an
// activity for a result from its activity, which hands the outcome back through
// onRequestPermissionsResult / onActivityResult.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * The androidx launcher is abstract and generic, is created by registerForActivityResult, and
 * passes its input to an ActivityResultContract. This one is built directly and bound to a single
 * activity and request code.
 */
public final class ActivityResultLauncher {
    public final Activity activity;
    public final int requestCode;
    public final ActivityResultCallback callback;

    public ActivityResultLauncher(Activity activity, int requestCode, ActivityResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    /** A String input is a permission to ask for; an Intent is an activity to start. */
    public void launch(Object input) {
        // In androidx the registered contract turns the input into a request. Here the input's
        // runtime type alone decides, and only a single permission is ever asked for.
        if (input instanceof Intent) {
            activity.startActivityForResult((Intent) input, requestCode);
        } else {
            activity.requestPermissions(new String[]{(String) input}, requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode == this.requestCode) {
            callback.onActivityResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode) {
            callback.onActivityResult(new ActivityResult(resultCode, data));
        }
    }
}
