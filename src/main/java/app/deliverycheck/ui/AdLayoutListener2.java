package app.deliverycheck.ui;

import android.view.ViewTreeObserver;

import com.solnerix.deliverycheck.DeliveryCheckActivity;
import com.solnerix.deliverycheck.R;

import ads.AdRequest;
import ads.AdSize;
import ads.BannerAdView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Global layout listener that sets up and loads the ending banner. Nothing here removes the
 * listener, so the endingAdRequested guard is what stops later layout passes from loading again.
 */
public final class AdLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DeliveryCheckActivity activity;
    public final Ref.ObjectRef adEndingLayout;

    public AdLayoutListener2(DeliveryCheckActivity deliveryCheckActivity, Ref.ObjectRef layoutRef) {
        this.activity = deliveryCheckActivity;
        this.adEndingLayout = layoutRef;
    }

    @Override
    public final void onGlobalLayout() {
        DeliveryCheckActivity deliveryCheckActivity = this.activity;
        Ref.ObjectRef layoutRef = this.adEndingLayout;
        Intrinsics.checkNotNullParameter(deliveryCheckActivity, "this$0");
        Intrinsics.checkNotNullParameter(layoutRef, "$adEndingLayout");
        // Loads the ending banner only once, on the first layout pass.
        if (!deliveryCheckActivity.endingAdRequested) {
            // Set before loading, so a layout pass caused by the ad itself cannot start a second
            // load.
            deliveryCheckActivity.endingAdRequested = true;
            BannerAdView bannerAdView = deliveryCheckActivity.endingAdView;
            if (bannerAdView != null) {
                // Fixed 320x480 size. The container wraps to it once AdContainerListener sees the
                // load.
                bannerAdView.setAdSize(AdSize.of(320, 480));
            }
            // Each step skips a null view. A null view leaves endingAdRequested true, so the load is never
            // retried.
            BannerAdView bannerAdView2 = deliveryCheckActivity.endingAdView;
            if (bannerAdView2 != null) {
                bannerAdView2.setAdUnitId(deliveryCheckActivity.getString(R.string.bannerUnitID2));
            }
            AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
            AdRequest adRequest = new AdRequest(builder);
            BannerAdView bannerAdView3 = deliveryCheckActivity.endingAdView;
            if (bannerAdView3 != null) {
                // The listener is attached before loadAd, so the load result reaches it.
                bannerAdView3.setAdListener(new AdContainerListener(layoutRef));
            }
            BannerAdView bannerAdView4 = deliveryCheckActivity.endingAdView;
            if (bannerAdView4 != null) {
                bannerAdView4.loadAd(adRequest);
            }
        }
    }
}
