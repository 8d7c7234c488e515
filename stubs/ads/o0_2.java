/* Stand-in: the ad service's error log under its shrunk name. */
package ads;

import android.util.Log;

public final class o0_2 {
    public static void a2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
