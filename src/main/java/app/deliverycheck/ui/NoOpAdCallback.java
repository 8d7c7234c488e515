/*
 * Video lifecycle callback that ignores every video event it receives.
 */
package app.deliverycheck.ui;

import ads.VideoController;

public final class NoOpAdCallback extends VideoController.LifecycleCallback {
    @Override
    public void onVideoEvent() {
    }
}
