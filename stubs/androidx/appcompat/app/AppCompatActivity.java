/* Stand-in: the support library's AppCompatActivity, on the framework Activity. */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    private WindowDecorActionBar supportActionBar;

    /** The action bar, or null when the theme has none. */
    public ActionBar getSupportActionBar() {
        // Wraps the framework bar, where the real class gets its bar from AppCompatDelegate.
        android.app.ActionBar bar = getActionBar();
        if (supportActionBar == null && bar != null) {
            supportActionBar = new WindowDecorActionBar(bar);
        }
        return supportActionBar;
    }
}
