package app.deliverycheck.ui;

import android.widget.FrameLayout;

import com.solnerix.deliverycheck.DeliveryCheckActivity;

import nativeads.NativeAd;
import refs.ViewRef;

/**
 * Holds the activity and the native ad's frame reference, and declares no methods of its own.
 */
public final class SkuListenerBinding implements NativeAd.AdLoadListener {
    public final DeliveryCheckActivity activity;
    public final ViewRef<FrameLayout> adFrame;

    public SkuListenerBinding(DeliveryCheckActivity deliveryCheckActivity, ViewRef<FrameLayout> adFrameRef) {
        this.activity = deliveryCheckActivity;
        this.adFrame = adFrameRef;
    }
}
