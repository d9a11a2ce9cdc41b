/*
 * Opens MainActivity and finishes at once, so it does not stay on the back stack behind
 * MainActivity.
 */
package cloud.bridemex.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher, and the screen every notification opens. It hands straight on to MainActivity.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
