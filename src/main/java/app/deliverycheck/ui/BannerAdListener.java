/*
 * Shows or hides the activity's top ad area depending on whether the banner loaded, and asks the
 * activity to update its layout in both cases. A load sizes the held layout to its content and
 * makes topAdView visible; a failure hides topAdView instead.
 */
package app.deliverycheck.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solnerix.deliverycheck.DeliveryCheckActivity;

import ads.AdListener;
import ads.LoadAdError;
import kotlin.jvm.internal.Intrinsics;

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
        // On failure updateLayout runs before topAdView is hidden, whereas onAdLoaded calls it
        // only after the view is made visible.
        this.activity.updateLayout();
        ViewGroup viewGroup = this.activity.topAdView;
        if (viewGroup != null) {
            viewGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdLoaded() {
        ViewGroup.LayoutParams layoutParams = this.layout.getLayoutParams();
        if (layoutParams != null) {
            // WRAP_CONTENT lets the layout grow to the loaded banner's height.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        ViewGroup viewGroup = this.activity.topAdView;
        if (viewGroup != null) {
            viewGroup.setVisibility(View.VISIBLE);
        }
        this.activity.updateLayout();
    }
}
