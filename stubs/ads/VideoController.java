/* Stand-in: the ad service's video controller types. */
package ads;

public final class VideoController {
    public abstract static class LifecycleCallback {
        public void onVideoEvent() {
        }
    }
}
