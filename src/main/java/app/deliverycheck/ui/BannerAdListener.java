package app.deliverycheck.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solnerix.deliverycheck.DeliveryCheckActivity;

import ads.AdListener;
import ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;

/**
 * Top banner listener: it hides the container on failure and shows it on load, calling
 * updateLayout in both cases.
 */
public final class BannerAdListener extends AdListener {
    public final DeliveryCheckActivity activity;
    public final LinearLayout layout;

    public BannerAdListener(LinearLayout linearLayout, DeliveryCheckActivity deliveryCheckActivity) {
        this.layout = linearLayout;
        this.activity = deliveryCheckActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        // updateLayout runs before hiding here but after showing in onAdLoaded.
        this.activity.updateLayout();
        ViewGroup viewGroup = this.activity.topAdView;
        if (viewGroup != null) {
            viewGroup.setVisibility(8);
        }
    }

    @Override
    public void onAdLoaded() {
        ViewGroup.LayoutParams layoutParams = this.layout.getLayoutParams();
        if (layoutParams != null) {
            // -2 is WRAP_CONTENT, so the layout grows to the loaded banner's height.
            layoutParams.height = -2;
        }
        ViewGroup viewGroup = this.activity.topAdView;
        if (viewGroup != null) {
            viewGroup.setVisibility(0);
        }
        this.activity.updateLayout();
    }
}
