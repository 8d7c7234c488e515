/* Stand-in: the ad service's media content of a native ad. */
package ads;

import com.google.android.gms.ads.VideoController;

public final class AdMediaContentImpl {
    public final NativeAdSource source;
    public final VideoController controller = new VideoController();

    AdMediaContentImpl(NativeAdSource source) {
        this.source = source;
    }
}
