package app.deliverycheck.ui;

import com.solnerix.deliverycheck.DeliveryCheckActivity;

import nativeads.NativeAd;
import refs.ViewRef;

/**
 * Holds the activity and the sorted list reference, and declares no methods of its own.
 */
public final class SkuListenerBinding implements NativeAd.AdLoadListener {
    public final DeliveryCheckActivity activity;
    public final ViewRef skuSortedList;

    public SkuListenerBinding(DeliveryCheckActivity deliveryCheckActivity, ViewRef listRef) {
        this.activity = deliveryCheckActivity;
        this.skuSortedList = listRef;
    }
}
