/* Stand-in: what the ad service's full-screen ads share. Showing one reports it shown, and dismissed once it has been watched. */
package ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    /** How long a shown ad stays on the screen. */
    public static final long WATCH_MILLIS = 5000;
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad; whenWatched runs once it has been watched, before it is dismissed. */
    protected void present(Runnable whenWatched) {
        if (callback != null) callback.onAdShowed();
        // Dismisses itself after WATCH_MILLIS, where a real full-screen ad stays until the user
        // closes it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            whenWatched.run();
            if (callback != null) callback.onAdDismissed();
        }, WATCH_MILLIS);
    }
}
