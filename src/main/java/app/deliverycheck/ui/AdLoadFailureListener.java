/*
 * Ad listener that ignores both outcomes; a failed load only has its error checked for null.
 */
package app.deliverycheck.ui;

import ads.AdListener;
import ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadFailureListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
    }

    @Override
    public void onAdLoaded() {
    }
}
