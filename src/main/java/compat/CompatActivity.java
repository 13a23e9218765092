package compat;

import android.app.Activity;

/**
 * Common base of the app's activities.
 */
public class CompatActivity extends Activity {
}
