/* Stand-in: the ad service's video controller: a = lock, b = the ad's video source or null. */
package com.google.android.gms.ads;

public final class VideoController {
    public final Object a = new Object();
    public Object b;
    /**
     * Never called here, where the real controller reports video start, pause and end.
     */
    private ads.VideoController.LifecycleCallback callback;

    /** Sets the video source. */
    public void b(Object source) {
        synchronized (a) {
            b = source;
        }
    }

    /** Sets the callback for the video's events. */
    public void setVideoLifecycleCallbacks(ads.VideoController.LifecycleCallback callback) {
        synchronized (a) {
            this.callback = callback;
        }
    }
}
