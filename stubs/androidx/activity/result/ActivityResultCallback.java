// Stand-in for androidx.activity's activity-result callback (see ActivityResultLauncher).
package androidx.activity.result;

/**
 * Unlike the generic androidx interface, this one takes Object, so a callback must cast its
 * result.
 */
public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
