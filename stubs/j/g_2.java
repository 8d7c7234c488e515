/* Stand-in: the support library's AppCompatActivity under its shrunk name, on the framework Activity. */
package j;

import android.app.ActionBar;
import android.app.Activity;

public class g_2 extends Activity {
    private d0_2 supportActionBar;

    /** The action bar (getSupportActionBar), or null when the theme has none. */
    public a_2 u() {
        ActionBar bar = getActionBar();
        if (supportActionBar == null && bar != null) {
            supportActionBar = new d0_2(bar);
        }
        return supportActionBar;
    }
}
