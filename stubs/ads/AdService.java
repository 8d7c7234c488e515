/*
 * Stand-in for the ad service (Google Mobile Ads) that the app's ads load from. A load answers on the
 * main looper: it fails with a LoadAdError when the ad unit id is empty, and succeeds otherwise.
 */
package ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class AdService {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Any non-empty id succeeds here, where the real service can also fail for no fill or network
     * errors.
     */
    public static void load(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid ad unit ID"));
            } else {
                loaded.run();
            }
        });
    }
}
