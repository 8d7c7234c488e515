/* Stand-in: the ad service's native ad: a() destroys it, b() is its media content (none without a main image), c() its star rating. */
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

    public void a() {
        mediaContent = null;
    }

    public AdMediaContentImpl b() {
        return mediaContent;
    }

    public Double c() {
        return source.starRating;
    }

    public static final class Image {
        public final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }
}
