package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for AndroidX AppCompat's activity, which no reachable registry serves: a plain
 * activity.
 */
public class AppCompatActivity extends Activity {
}
