/* Stand-in: the ad service's native ad; it has media content only with a main image. */
package ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdData extends NativeAd {
    public final NativeAdSource source;
    public final Image icon;
    private AdMediaContentImpl mediaContent;

    public NativeAdData(NativeAdSource source) {
        this.source = source;
        this.icon = source.icon == null ? null : new Image(source.icon);
        this.mediaContent = source.mainImage == null ? null : new AdMediaContentImpl(source);
    }

    /**
     * Here destroy only drops the media content, while the library's destroy releases the ad's
     * resources.
     */
    public void destroy() {
        mediaContent = null;
    }

    public AdMediaContentImpl getMediaContent() {
        return mediaContent;
    }

    public Double getStarRating() {
        return source.starRating;
    }

    public static final class Image {
        public final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }
}
