/* Stand-in: the ad service's initialisation (MobileAds.initialize) under its shrunk name. */
package z1;

import android.content.Context;

import ads.AdService;
import results.InitializationResult;
import startup.InitializationListener;

public final class n_2 {
    public static void a(Context context, InitializationListener listener) {
        AdService.post(() -> listener.onInitialized(new InitializationResult()));
    }
}
